/*
 * Shows one product's color and size variants grouped by color, lets the user set a quantity for
 * each variant, and returns the chosen variants as copies of the product. The launcher packs the
 * product, a price label, the variant list and a type into intent extras. onCreate reads them,
 * groups the variants into map by color name, hands the groups to the adapter and seeds resultList
 * with default quantities. Quantity edits arrive as ColorSizeQtyChangedEvent over EventBus and are
 * merged into resultList by cscode. The color picker only reorders the color groups. Finish turns
 * resultList into product clones, drops zero quantities and posts a CloseColorSizeEvent before
 * closing.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.ProductColorSizeAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.ColorSizeQtyChangedEvent;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockProductColorSizeActivity extends YunBaseActivity {

    /**
     * Intent extra keys read back in initIntentData; RESULT_COLOR_SIZE and PRODUCT_SELECT_LIST are
     * not read in this class.
     */
    public static final String PRODUCT_BEAN = "product_bean";
    public static final String PRODUCT_PRICE_TEXT = "product_price_text";
    public static final String COLOR_SIZE_LIST = "color_size_list";
    public static final String TYPE = "type";
    public static final String PRODUCT_SELECT_LIST = "product_select_list";
    public static final String RESULT_COLOR_SIZE = "result_color_size";
    /**
     * Request code for SelectProductColorActivity, checked in onActivityResult.
     */
    public static final int SELECT_COLOR_REQUEST_CODE = 124;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_color_size)
    RecyclerView rvColorSize;
    @BindView(R.id.et_modify_all)
    EditText etModifyAll;
    @BindView(R.id.bt_modify_all)
    Button btModifyAll;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;

    public static final int RESULT_CODE = 123;
    /**
     * Product passed in by the caller; on finish it is cloned once per chosen variant.
     */
    private ProductResultBean bean;
    /**
     * Full variant list from the intent, several entries per color; it is the source for both map
     * and filterList.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    // <颜色, 该颜色下的尺码列表>
    private LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> map = new LinkedHashMap<>();
    private String priceText;
    private ProductColorSizeAdapter adapter;
    /**
     * Defaults to 0 when the extra is absent; the value 10 changes the count label and makes the
     * default quantity 0 instead of 1.
     */
    private int type;
    /**
     * Variants whose quantities are submitted on finish. After initData it holds the same bean
     * objects as the map groups, so a setQty on one is seen through the other.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> resultList = new ArrayList<>();

    // 用于记录上一个页面选择的颜色, 当修改选择颜色的SET时, 根据此来判断, 属于不属于此颜色
    private List<ColorSizeRootBean.ColorsizelistBean> selectedList;

    /**
     * Casts list to ArrayList so it can go in as a Serializable extra, so callers must pass an
     * ArrayList or null. It is started without a result; the chosen variants come back through
     * CloseColorSizeEvent.
     */
    public static void startActivity(YunBaseActivity activity, ProductResultBean bean, String priceText, List<ColorSizeRootBean.ColorsizelistBean> list, int type) {
        Intent intent = new Intent(activity, StockProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, bean);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);

        intent.putExtra(COLOR_SIZE_LIST, (ArrayList<ColorSizeRootBean.ColorsizelistBean>) list);
        intent.putExtra(TYPE, type);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: intent data must be read before initViews and initRecycler use type
        // and priceText, and the adapter must exist before initData pushes the grouped map into
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_color_size);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * 数量变化时, 同步到结果列表
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {

        if (event instanceof ColorSizeQtyChangedEvent) {
            ColorSizeRootBean.ColorsizelistBean bean = ((ColorSizeQtyChangedEvent) event).getBean();

            if (resultList.size() > 0) {
                boolean flag = false;
                for (ColorSizeRootBean.ColorsizelistBean listBean : resultList) {
                    if (bean.getCscode().equals(listBean.getCscode())) {
                        flag = true;
                        listBean.setQty(bean.getQty());
                        break;
                    }
                }
                if (!flag) {
                    resultList.add(bean);
                }
            } else {
                resultList.add(bean);
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no data; initData supplies the grouped map and the color order
        // through notifyMapChanged.
        adapter = new ProductColorSizeAdapter(this, null, null, null, null, true, type);
        rvColorSize.setLayoutManager(linearLayoutManager);
        rvColorSize.setAdapter(adapter);
    }

    private void initViews() {
        titleTextView.setText("颜色尺码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("颜色");
        // Type 10 labels the count as print copies. An empty price label labels it as pre-count
        // quantity. Otherwise the layout's own text stays.
        if (type == 10) {
            tvCount.setText("打印份数");
        } else if (TextUtils.isEmpty(priceText)) {
            tvCount.setText("预盘数量");
        }
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.bt_finish, R.id.bt_modify_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_modify_all:   // 确定
                clickModifyAll();
                break;
            case R.id.rightFunction2TextView:  // 颜色选择
                clickSelectColor();
                break;
            case R.id.bt_finish:  // 完成
                clickFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Each result variant becomes a clone of the product carrying that variant's color, size,
     * quantity and batch quantity. cscodeflag joins barcode, color code and size code, so barcode
     * B1, color 01 and size M give B101M. If bean is null, an empty list is posted.
     */
    private void clickFinish() {
        List<ProductResultBean> list = new ArrayList<>();
        if (this.bean != null) {
            if (resultList.size() > 0) {
                for (ColorSizeRootBean.ColorsizelistBean bean2 : resultList) {
                    ProductResultBean bean1 = bean.clone();
                    bean1.setColorid(bean2.getColorcode());
                    bean1.setColorname(bean2.getColorname());
                    bean1.setSizeid(bean2.getSizecode());
                    bean1.setSizename(bean2.getSizename());
                    bean1.setCscodeflag(bean.getBarcode() + bean2.getColorcode() + bean2.getSizecode());
                    bean1.setQty(bean2.getQty());
                    bean1.setBatchqty(bean2.getBatchqty());

                    list.add(bean1);
                }

            }
        }

        // 数量为0时, 直接删除剔除
        if (list.size() > 0) {
            // The iterator's remove is used so that entries can be dropped while iterating without
            // a ConcurrentModificationException.
            Iterator<ProductResultBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductResultBean next = iterator.next();
                if (next.getQty() == 0) {
                    iterator.remove();
                }
            }
        }

        // The false flag is passed as is to the receiver; finish() is called right after the post.
        EventBus.getDefault().post(new CloseColorSizeEvent(list, false));
        finish();
    }

    /**
     * Sets one typed quantity on every variant of every color. Text that is not an integer lands
     * in the catch and shows the same toast as empty input. Zero returns silently and leaves all
     * quantities unchanged. Negative numbers are accepted.
     */
    private void clickModifyAll() {
        // 输入修改数量
        String str = etModifyAll.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showMessage("请输入正确的数量");
            return;
        }

        try {
            int modifiedQty = Integer.parseInt(str);
            if (modifiedQty == 0) {
                return;
            }
            if (map.size() > 0) {
                // resultList is rebuilt from scratch in map order, so each variant appears once
                // and earlier per-row edits are replaced by the typed value.
                resultList.clear();
                Set<String> integers = map.keySet();
                ArrayList<String> strings = new ArrayList<>(integers);
                for (String color : strings) {
                    List<ColorSizeRootBean.ColorsizelistBean> list = map.get(color);
                    if (list != null && list.size() > 0) {
                        for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                            bean.setQty(modifiedQty);
                            resultList.add(bean);
                        }
                    }
                }
                // The keyboard is hidden only when there were groups to update.
                adapter.notifyMapChange(map);
                // 收起键盘
                ToolsUtils.hideSoftKeyboard(titleTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的数量");
        }
    }

    /**
     * 选择颜色
     */
    private void clickSelectColor() {
        if (list != null && list.size() > 0) {
            if (selectedList == null || selectedList.size() == 0) {
                SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, filterList());
            } else {
                List<ColorSizeRootBean.ColorsizelistBean> list = filterList();
                // 重置颜色选中的状态
                for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                    bean.setSelected(false);
                    for (ColorSizeRootBean.ColorsizelistBean bean1 : selectedList) {
                        if (StringUtils.isNotBlank(bean.getColorname()) && bean.getColorname().equals(bean1.getColorname())) {
                            // selectedList 是上次选择的颜色
                            bean.setSelected(true);
                        }
                    }
                }
                SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, list);
            }
        } else {
            ToastUtils.showMessage("没有可以选择的颜色");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the color picker that carry data are handled. A non-empty pick
        // replaces selectedList and reorders the groups. An empty pick clears the selection and
        // restores the plain color-name order with no checked colors.
        if (data != null && requestCode == SELECT_COLOR_REQUEST_CODE && resultCode == SelectProductColorActivity.RESULT_CODE) {
            List<ColorSizeRootBean.ColorsizelistBean> list = (List<ColorSizeRootBean.ColorsizelistBean>) data.getSerializableExtra("selected_color_list");
            if (list != null && list.size() > 0) {
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                selectedList.clear();
                selectedList.addAll(list);
                sortMap(list);
            } else {
                if (selectedList != null) {
                    selectedList.clear();
                }
                adapter.notifyMapChanged(map, filterList(), null);
                rvColorSize.scrollToPosition(0);
            }
        }
    }

    /**
     * 调整集合与展示顺序
     *
     * @param list1 选择的颜色列表
     */
    private void sortMap(List<ColorSizeRootBean.ColorsizelistBean> list1) {
        // Splits the representatives into picked and unpicked, then puts the picked ones first,
        // keeping filterList's name order in both parts. With representatives Black, Red, White
        // and picks White, Black, the result is Black, White, Red. If nothing matches, the adapter
        // is not refreshed.
        List<String> checkedColorList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> checkedList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> list = filterList();
        Iterator<ColorSizeRootBean.ColorsizelistBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ColorSizeRootBean.ColorsizelistBean bean = iterator.next();
            for (int i = 0; i < list1.size(); i++) {
                String colorname = list1.get(i).getColorname();
                checkedColorList.add(colorname);
                if (StringUtils.isNotBlank(colorname) && colorname.equals(bean.getColorname())) {
                    // 选中的颜色单独放一组, 稍后排到最前面
                    checkedList.add(bean);
                    // Removing through the iterator keeps the unpicked representatives in list, so
                    // they can be appended after the picked ones.
                    iterator.remove();
                }
            }

        }
        if (checkedList.size() > 0) {
            checkedList.addAll(list);
            list.clear();
            list.addAll(checkedList);
            adapter.notifyMapChanged(map, list, checkedColorList);
            rvColorSize.scrollToPosition(0);
        }
    }

    // 按颜色名去重并排序
    private List<ColorSizeRootBean.ColorsizelistBean> filterList() {
        ArrayList<ColorSizeRootBean.ColorsizelistBean> objects = new ArrayList<>(list);

        List<ColorSizeRootBean.ColorsizelistBean> doubleObjects;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            doubleObjects = objects.stream().collect(Collectors.collectingAndThen(Collectors
                            .toCollection(() -> new TreeSet<>(Comparator.comparing(ColorSizeRootBean.ColorsizelistBean::getColorname))),
                    ArrayList::new));

        } else {
            Set<ColorSizeRootBean.ColorsizelistBean> treeSet = new TreeSet<>((o1, o2) -> o1.getColorname().compareTo(o2.getColorname()));
            treeSet.addAll(objects);
            doubleObjects = new ArrayList<>(treeSet);
        }
        return doubleObjects;

    }

    /**
     * Without a product it shows a toast and returns, leaving map empty. Grouping repeatedly takes
     * the first remaining variant's color and moves every variant with that name into one group.
     * For example, Red/S, Black/S and Red/M give Red with S and M, then Black with S, in order of
     * first appearance.
     */
    private void initData() {
        if (bean == null) {
            ToastUtils.showMessage("获取颜色尺码失败");
            return;
        }
        showProductBasicInfo();

        if (list != null && list.size() > 0) {
            List<ColorSizeRootBean.ColorsizelistBean> tempList = new ArrayList<>(list);
            while (tempList.size() > 0) {
                String color = tempList.get(0).getColorname();
                // Blank color names become empty strings, so the equals comparison below groups
                // them together instead of failing on null.
                if (StringUtils.isBlank(color)) {// 颜色判空, 并重新赋值
                    tempList.get(0).setColorname("");
                    color = "";
                }

                Iterator<ColorSizeRootBean.ColorsizelistBean> iterator = tempList.iterator();
                List<ColorSizeRootBean.ColorsizelistBean> listTemp = new ArrayList<>();
                while (iterator.hasNext()) {
                    ColorSizeRootBean.ColorsizelistBean bean = iterator.next();
                    if (StringUtils.isBlank(bean.getColorname())) {
                        bean.setColorname("");
                    }
                    if (bean.getColorname().equals(color)) {
                        listTemp.add(bean);
                        iterator.remove();// 遍历时使用迭代器删除
                    }
                }
                map.put(color, listTemp);
            }
        }
        // Every variant starts in resultList with quantity 1, or 0 when type is 10. In the type 10
        // case, any variant left untouched is dropped on finish.
        if (map.size() > 0) {
            adapter.notifyMapChanged(map, filterList(), null);
            // 设置默认数量
            Set<String> colorSet = map.keySet();
            ArrayList<String> strColor = new ArrayList<>(colorSet);
            resultList.clear();
            for (String color : strColor) {
                List<ColorSizeRootBean.ColorsizelistBean> list = map.get(color);
                if (list != null && list.size() > 0) {
                    for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                        if (type != 10) {
                            bean.setQty(1);
                        } else {
                            bean.setQty(0);
                        }
                        resultList.add(bean);
                    }
                }
            }
        } else {
            ToastUtils.showMessage("未获取到颜色尺码");
        }
    }

    private void showProductBasicInfo() {
        // The placeholder and the error image are both the same icon, so a missing or broken image
        // URL still shows that icon.
        Glide.with(this).load("http://product-images.example/" + bean.getImageurl()).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivIcon);
        // Tapping opens the large picture only when the image path is non-blank and longer than 8
        // characters.
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            ivIcon.setOnClickListener(v -> {
                LargePicActivity.startCurrActivity(this, bean.getImageurl());
            });
        }
        tvCode.setText("条码: " + bean.getBarcode());
        tvName.setText("品名: " + bean.getProductname());
        if (TextUtils.isEmpty(priceText)) {
            tvPrice.setVisibility(View.GONE);
        } else {
            // The price line shows the caller's label, then the product price.
            tvPrice.setText(ToolsUtils.setTextViewContent(priceText + "：" + bean.getPrice()));
        }
        tvUnit.setText(ToolsUtils.setTextViewContent("单位：" + bean.getUnit()));
    }

    /**
     * Fills the map field from a response bean and also replaces list with its variant list.
     * Unlike initData, it does not turn blank color names into empty strings. New groups are added
     * to whatever map already holds, and that same field is returned.
     */
    private Map<String, List<ColorSizeRootBean.ColorsizelistBean>> getMap(RootDataBean<ColorSizeRootBean> dataBean) {
        if (dataBean != null
                && dataBean.getData() != null
                && dataBean.getData().getColorsizelist() != null) {
            list = dataBean.getData().getColorsizelist();

            if (list != null && list.size() > 0) {
                List<ColorSizeRootBean.ColorsizelistBean> tempList = new ArrayList<>(list);
                while (tempList.size() > 0) {
                    String color = tempList.get(0).getColorname();
                    Iterator<ColorSizeRootBean.ColorsizelistBean> iterator = tempList.iterator();
                    List<ColorSizeRootBean.ColorsizelistBean> listTemp = new ArrayList<>();
                    while (iterator.hasNext()) {
                        ColorSizeRootBean.ColorsizelistBean bean = iterator.next();
                        if (bean.getColorname().equals(color)) {
                            listTemp.add(bean);
                            iterator.remove();// 遍历时使用迭代器删除
                        }
                    }
                    map.put(color, listTemp);
                }
            }
        }

        return map;
    }

    private void initIntentData() {
        if (getIntent() != null) {
            bean = (ProductResultBean) getIntent().getSerializableExtra(PRODUCT_BEAN);
            priceText = getIntent().getStringExtra(PRODUCT_PRICE_TEXT);
            list = (List<ColorSizeRootBean.ColorsizelistBean>) getIntent().getSerializableExtra(COLOR_SIZE_LIST);
            // The type defaults to 0 when the extra is absent.
            type = getIntent().getIntExtra(TYPE, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page-session tracking; it must stay paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
