/*
 * Shows one product's color and size variants, grouped by color, and builds one product line per
 * variant with the quantities entered. onCreate reads the intent extras, fills the header views,
 * creates the adapter, and groups the variants by color into map. Every variant's quantity is
 * reset to 0 and collected into resultList. Per-variant edits arrive as ColorSizeQtyChangedEvent
 * and update resultList; the bulk button overwrites every quantity at once. On finish, resultList
 * is cloned into products and posted as a WholeCloseColorSizeEvent. Types 4 and 5 skip the price
 * check, and the color picker only reorders the grouped list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.ProductColorSizeAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.ColorSizeQtyChangedEvent;
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.Delete3Dialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WholeProductColorSizeActivity extends YunBaseActivity {

    /**
     * Intent extra keys written by the two static starters and read back in initIntentData.
     */
    public static final String TYPE = "type";
    public static final String PRODUCT_BEAN = "product_bean";
    public static final String COLOR_SIZE_LIST = "color_size_list";
    public static final String RESULT_COLOR_SIZE = "result_color_size";
    public static final String PRODUCT_SELECT_LIST = "product_select_list";
    public static final int RESULT_CODE = 123;

    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.iv_icon_img)
    ImageView ivIconImg;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.rv_color_size)
    RecyclerView rvColorSize;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.et_modify_all)
    EditText etModifyAll;
    @BindView(R.id.bt_modify_all)
    Button btModifyAll;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;
    @BindView(R.id.et_modify_price)
    EditText etModifyPrice;
    @BindView(R.id.et_modify_send)
    EditText etModifySend;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.ll_price_sale)
    LinearLayout llPriceSale;

    /**
     * Raw variant list from the intent. It is the source for both the grouping in initData and the
     * per-color deduplication in filterList.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    /**
     * Only the values 4 and 5 change behaviour here: both hide the price and finish without a
     * price override, and 5 also relabels the count as an adjustment.
     */
    private int type;
    private ProductResultBean bean;
    public static final String PRODUCT_PRICE_TEXT = "product_price_text";
    private String priceText;
    private ProductColorSizeAdapter adapter;
    /**
     * 此map 用于布局
     * key为颜色名称
     * valueList为具体尺码
     */
    private LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> map = new LinkedHashMap<>();
    /**
     * 用于计算数量
     */
    private List<ColorSizeRootBean.ColorsizelistBean> resultList = new ArrayList<>();
    private Delete3Dialog dialog;

    /**
     * 选择颜色的请求码
     **/
    public static final int SELECT_COLOR_REQUEST_CODE = 124;
    /**
     * 选中的颜色list（传递过来的）
     **/
    private List<ColorSizeRootBean.ColorsizelistBean> selectedList;
    /**
     * 选中的商品集合
     **/
    private List<ProductResultBean> selectProductList = new ArrayList<>();

    /**
     * The list is cast to ArrayList so that putExtra stores it as a Serializable. Passing any
     * other List implementation fails with a ClassCastException at this cast.
     */
    public static void startActivity(YunBaseActivity context, ProductResultBean product, String priceText, List<ColorSizeRootBean.ColorsizelistBean> list, int type) {
        Intent intent = new Intent(context, WholeProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, product);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);
        intent.putExtra(COLOR_SIZE_LIST, (ArrayList) list);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Same as the starter above, but also passes the selected products; initViews prefers the
     * first one's price over the product's own price.
     */
    public static void startActivity(YunBaseActivity context, ProductResultBean product, String priceText, List<ColorSizeRootBean.ColorsizelistBean> list, List<ProductResultBean> selectProductList, int type) {
        Intent intent = new Intent(context, WholeProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, product);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);
        intent.putExtra(PRODUCT_SELECT_LIST, (ArrayList) selectProductList);
        intent.putExtra(COLOR_SIZE_LIST, (ArrayList) list);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_color_size);
        ButterKnife.bind(this);
        // Intent data must be read first because initViews and initData depend on bean, type and
        // priceText. initRecycler must run before initData, which calls into the adapter.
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
     * 处理被EventBus观察者观察到的事件
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {

        if (event instanceof ColorSizeQtyChangedEvent) {
            //这里就是颜色尺码的更改数据
            ColorSizeQtyChangedEvent colorEvent = (ColorSizeQtyChangedEvent) event;
            ColorSizeRootBean.ColorsizelistBean changedBean = colorEvent.getBean();
            // An empty list takes the shortcut straight to add; the loop below would reach the
            // same result.
            if (resultList.size() > 0) {
                boolean isReplace = false;
                for (ColorSizeRootBean.ColorsizelistBean findBean : resultList) {
                    if (StringUtils.isNotBlank(changedBean.getCscode()) && changedBean.getCscode().equals(findBean.getCscode())) {
                        findBean.setQty(changedBean.getQty());
                        isReplace = true;
                        break;
                    }
                }
                if (!isReplace) {
                    resultList.add(changedBean);
                }
            } else {
                resultList.add(changedBean);
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // selectProductList here is whatever initIntentData read from the extras, so it is null
        // when the starter without a selection list was used.
        adapter = new ProductColorSizeAdapter(WholeProductColorSizeActivity.this, null, null, null, selectProductList, true, 1);
        rvColorSize.setLayoutManager(manager);
        rvColorSize.setAdapter(adapter);
    }

    private void initViews() {
        titleTextView.setText("颜色尺码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("颜色");
        // A null or empty price label means the screen is used for pre-count quantities.
        if (TextUtils.isEmpty(priceText)) {
            tvCount.setText("预盘数量");
        }
        if (type == 4 || type == 5) {
            tvPrice.setVisibility(View.GONE);
        }

        // For every type except 5, the bulk-modify area is shown. The price/sale row is hidden but
        // still takes up its space. The fields are seeded from the product's sell price and price.
        if (type == 5) {
            tvCount.setText("调整数量");
        } else {
            llModify.setVisibility(View.VISIBLE);
            llPriceSale.setVisibility(View.INVISIBLE);
            tvPriceTips.setText("批发价");
            if (bean != null) {
                etModifySend.setText(bean.getSellprice() + "");
                etModifyPrice.setText(bean.getPrice());
            }
            // A non-empty selection list overrides the price field with the first selected
            // product's price.
            if (selectProductList != null && selectProductList.size() > 0) {
                etModifyPrice.setText(selectProductList.get(0).getPrice());
            }
        }
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.bt_modify_all, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // 返回按钮回调
                finish();
                break;
            case R.id.rightFunction2TextView:
                // 跳转到选择颜色去
                clickSelectColor();
                break;
            case R.id.bt_modify_all:
                clickModifyAll();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
        }
    }

    /**
     * Passing -1 to mergeResult means that no entered price is applied to the products.
     */
    private void clickFinish() {
        if (type == 4 || type == 5) {
            mergeResult(-1);
        } else {
            verifyPrice();
        }
    }


    /**
     * 处理修改价格后的显示
     */
    private void verifyPrice() {
        // An empty or non-numeric entry makes parseDouble throw, and the catch below only shows a
        // toast. When the entered price is below the product's in-price, the SalePriceLessInPrice
        // preference decides: "2" asks for confirmation, "3" refuses, and any other value
        // proceeds. Example: in-price 50, entry 40, setting "2" shows a dialog, and confirming
        // calls mergeResult(40.0).
        String price = etModifyPrice.getText().toString().trim();
        double inPrice;
        try {
            inPrice = Double.parseDouble(price);
            if (inPrice < bean.getInprice()) {
                String priceSale = (String) SharedPreferencesUtils.get("SalePriceLessInPrice", "");
                if ("2".equals(priceSale)) {
                    //用户设置批发价可以低于进价销售
                    new TipsDialogV3(this, R.mipmap.icon_close_red,
                            "消息提示",
                            "批发价低于进价销售,是否继续？",
                            1, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String s) {
                            // inPrice is assigned exactly once, so it is effectively final and can
                            // be captured by this anonymous callback.
                            mergeResult(inPrice);
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                } else if ("3".equals(priceSale)) {
                    ToastUtils.showMessage("批发价不能低于进价");
                } else {
                    //可以低于进价
                    mergeResult(inPrice);
                }
            } else {
                mergeResult(inPrice);
            }
        } catch (Exception ex) {
            ToastUtils.showMessage("请输入正确的价格");
        }
    }

    /**
     * Clones bean once per entry in resultList and copies in that entry's color, size and
     * quantities. The local resultList shadows the field of the same name. If bean is null or
     * nothing was collected, no event is posted, but the screen still closes.
     */
    private void mergeResult(double price) {
        List<ProductResultBean> resultList = new ArrayList<>();
        double totalqty = 0;
        if (bean != null && this.resultList.size() > 0) {
            for (ColorSizeRootBean.ColorsizelistBean csBean : this.resultList) {
                ProductResultBean product = bean.clone();
                product.setColorid(csBean.getColorcode());
                product.setColorname(csBean.getColorname());
                product.setSizeid(csBean.getSizecode());
                product.setSizename(csBean.getSizename());
                // The flag is barcode + color code + size code joined as strings. Example: "690" +
                // "01" + "M" gives "69001M".
                product.setCscodeflag(bean.getBarcode() + csBean.getColorcode() + csBean.getSizecode());
                // An entered price is stored as its double text, so 40 becomes "40.0", and the
                // product is marked as price-modified.
                if (price != -1) {
                    product.setModifyPriceFlag(true);
                    product.setPrice(price + "");
                }
                product.setQty(csBean.getQty());
                product.setBatchqty(csBean.getBatchqty());
                // Zero-quantity entries add nothing to the total, so removing them below leaves
                // totalqty correct.
                totalqty += csBean.getQty();
                resultList.add(product);
            }
            // Drops variants left at quantity 0, so only variants the user actually filled are
            // posted.
            if (resultList.size() > 0) {
                Iterator iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean bean = (ProductResultBean) iterator.next();
                    if (bean.getQty() == 0) {
                        iterator.remove();
                    }
                }
            }
            EventBus.getDefault().post(new WholeCloseColorSizeEvent(resultList, false, totalqty, type));
        }
        finish();
    }

    /**
     * Asks about a product that already exists. Confirming posts a CloseColorSizeEvent with the
     * dialog's flag and then closes this screen; cancelling does nothing.
     */
    private void showDialog(final List<ProductResultBean> tempList) {
        dialog = new Delete3Dialog(this, "已经存在该商品", new SureCancelCallBack<Boolean>() {
            @Override
            public void sure(Boolean flag) {
                EventBus.getDefault().post(new CloseColorSizeEvent(tempList, flag));
                WholeProductColorSizeActivity.this.finish();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Applies one quantity to every variant. An empty entry shows a toast. Non-numeric text, or a
     * value outside the int range, makes parseInt throw and is caught with the same toast. A value
     * of 0 is silently ignored. Example: entry 2 with map {Red:[S,M], Blue:[L]} rebuilds
     * resultList as those three beans, each with qty 2.
     */
    private void clickModifyAll() {
        String modifyAllStr = etModifyAll.getText().toString().trim();
        if (TextUtils.isEmpty(modifyAllStr)) {
            ToastUtils.showMessage("请输入正确的数量");
            return;
        }
        try {
            int modifyAllInt = Integer.parseInt(modifyAllStr);
            if ((modifyAllInt != 0) && (map.size() > 0)) {
                this.resultList.clear();
                Set<String> keySet = map.keySet();
                ArrayList<String> listKey = new ArrayList<>(keySet);
                for (String key : listKey) {
                    List<ColorSizeRootBean.ColorsizelistBean> groupList = map.get(key);
                    if (groupList != null && groupList.size() > 0) {
                        for (ColorSizeRootBean.ColorsizelistBean listBean : groupList) {
                            listBean.setQty(modifyAllInt);
                            this.resultList.add(listBean);
                        }
                    }
                }
                adapter.notifyMapChange(map);
                // Hides the keyboard once the change has been applied.
                ToolsUtils.hideSoftKeyboard(titleTextView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showMessage("请输入正确的数量");
        }
    }

    /**
     * Opens the color picker with one bean per color. filterList copies only references, so
     * setSelected marks the shared beans. When a previous selection exists, a bean is marked when
     * its color name matches a selected one.
     */
    private void clickSelectColor() {
        if (list != null && list.size() > 0) {
            if ((selectedList == null) || (selectedList.size() == 0)) {
                SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, filterList());
            } else {
                List<ColorSizeRootBean.ColorsizelistBean> selectBeans = filterList();
                for (ColorSizeRootBean.ColorsizelistBean bean : selectBeans) {
                    bean.setSelected(false);
                    for (ColorSizeRootBean.ColorsizelistBean select : selectedList) {
                        if (bean.getColorname().equals(select.getColorname())) {
                            bean.setSelected(true);
                        }
                    }
                }
                SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, selectBeans);
            }
        } else {
            ToastUtils.showMessage("没有可以选择的颜色");
        }
    }

    /**
     * A non-empty selection replaces selectedList and reorders the list. An empty selection clears
     * it and restores the default color order with no titles. Results arriving without data are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_COLOR_REQUEST_CODE && resultCode == SelectProductColorActivity.RESULT_CODE) {
                List<ColorSizeRootBean.ColorsizelistBean> selectList = (List<ColorSizeRootBean.ColorsizelistBean>) data.getSerializableExtra("selected_color_list");
                if (selectList != null && selectList.size() > 0) {
                    if (selectedList == null) {
                        selectedList = new ArrayList<>();
                    }
                    selectedList.clear();
                    selectedList.addAll(selectList);
                    sortMap(selectList);
                } else {
                    if (selectedList != null) {
                        selectedList.clear();
                    }
                    adapter.notifyMapChanged(map, filterList(), null);
                    rvColorSize.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Moves the beans whose color was selected to the front, keeping their relative order from
     * originList, and appends the rest. Example: origin [Black, Blue, Red] with Red selected gives
     * [Red, Black, Blue]. If no color matches, the adapter is left unchanged. titleList collects
     * the selected color names for the adapter.
     */
    private void sortMap(List<ColorSizeRootBean.ColorsizelistBean> selectList) {
        List<String> titleList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> sortList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> originList = filterList();
        Iterator<ColorSizeRootBean.ColorsizelistBean> originIter = originList.iterator();
        while (originIter.hasNext()) {
            ColorSizeRootBean.ColorsizelistBean bean = originIter.next();
            for (int i = 0; i < selectList.size(); i++) {
                ColorSizeRootBean.ColorsizelistBean selectBean = selectList.get(i);
                String colorName = selectBean.getColorname();
                titleList.add(colorName);
                if ((StringUtils.isNotBlank(colorName) && colorName.equals(bean.getColorname()))) {
                    sortList.add(bean);
                    originIter.remove();
                }
            }
        }
        if (sortList.size() > 0) {
            sortList.addAll(originList);
            originList.clear();
            originList.addAll(sortList);
            adapter.notifyMapChanged(map, originList, titleList);
            rvColorSize.scrollToPosition(0);
        }
    }

    /**
     * 根据 getColorname 去重
     */
    private List<ColorSizeRootBean.ColorsizelistBean> filterList() {
        List<ColorSizeRootBean.ColorsizelistBean> listTemp = new ArrayList<>(list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return listTemp.stream().collect(Collectors.collectingAndThen
                    (Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ColorSizeRootBean.ColorsizelistBean::getColorname))), ArrayList::new));
        } else {
            Set<ColorSizeRootBean.ColorsizelistBean> set = new TreeSet<>((o1, o2) -> o1.getColorname().compareTo(o2.getColorname()));
            set.addAll(listTemp);
            return new ArrayList<>(set);
        }
    }

    /**
     * Groups the variants by color name. Example: [Red S, Blue S, Red M] takes key Red, removes
     * Red S and Red M from the copy, then takes Blue. The result is map {Red:[S,M], Blue:[S]}, in
     * the order each color first appears. The copy holds the same bean objects as list, so the
     * renaming below also applies to list.
     */
    private void initData() {

        if (bean == null) {
            ToastUtils.showMessage("获取颜色尺码失败");
            return;
        }

        showProductBasicInfo();

        //开始分组,并创建 'key-value' 关系 (key为颜色名称,value为具体尺码)
        //这里处理颜色尺码数据(上个页面上来) 并创建 'key-value' 关系
        if (list != null && list.size() > 0) {
            List<ColorSizeRootBean.ColorsizelistBean> copyList = new ArrayList<>(list);
            while (copyList.size() > 0) {
                String colorNameKey = copyList.get(0).getColorname();

                // Blank names become "" so that equals works without nulls and all unnamed
                // variants fall into one group.
                if (StringUtils.isBlank(colorNameKey)) {
                    copyList.get(0).setColorname("");
                    colorNameKey = "";
                }
                //获取相同的颜色的对应尺码,而且相同的颜色已经在集合中去掉了
                Iterator iterator = copyList.iterator();
                List<ColorSizeRootBean.ColorsizelistBean> groupList = new ArrayList<>();
                while (iterator.hasNext()) {
                    ColorSizeRootBean.ColorsizelistBean b = (ColorSizeRootBean.ColorsizelistBean) iterator.next();
                    if (StringUtils.isBlank(b.getColorname())) {
                        b.setColorname("");
                    }
                    if (colorNameKey.equals(b.getColorname())) {
                        groupList.add(b);
                        iterator.remove();
                    }
                }
                //将相同的颜色名称为键 对应的具体尺码为value 的'key-value'的map集合
                map.put(colorNameKey, groupList);
            }
        }

        // After handing the map to the adapter, every variant is zeroed and resultList is rebuilt
        // from the same objects held in map. Later cscode-matched events therefore update those
        // beans.
        if (map.size() > 0) {
            //通过map为数据源设置适配器 (此map 用于布局 key为颜色名称 valueList为具体尺码)
            adapter.notifyMapChanged(map, filterList(), null);

            //获取map对应的集合 (具体尺码) 并全部设置数量为 0
            Set<String> keySet = map.keySet();
            List<String> listKey = new ArrayList<>(keySet);
            resultList.clear();
            for (String key : listKey) {
                List<ColorSizeRootBean.ColorsizelistBean> groupList = map.get(key);
                if (groupList != null && groupList.size() > 0) {
                    for (ColorSizeRootBean.ColorsizelistBean listBean : groupList) {
                        listBean.setQty(0);
                        resultList.add(listBean);
                    }
                }
            }

        } else {
            ToastUtils.showMessage("未获取到颜色尺码");
        }
    }

    /**
     * 展示商品信息
     */
    private void showProductBasicInfo() {
        // The image path is appended to a fixed host prefix, with the same placeholder used while
        // loading and on error. Tapping opens the large picture only when the path is longer than
        // 8 characters.
        LogUtils.e("Imageurl2http://pictures.example/" + bean.getImageurl());
        Glide.with(this).load("http://pictures.example/" + bean.getImageurl())
                .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(ivIconImg);
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            ivIconImg.setOnClickListener(v -> LargePicActivity.startCurrActivity(WholeProductColorSizeActivity.this, bean.getImageurl()));
        }
        tvCode.setText("条码: " + bean.getBarcode());
        tvName.setText("品名: " + bean.getProductname());
        // With no price label, the price line is hidden; otherwise it shows the label and the
        // product price.
        if (TextUtils.isEmpty(priceText)) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText(ToolsUtils.setTextViewContent(priceText + "：" + bean.getPrice()));
        }
        tvUnit.setText(ToolsUtils.setTextViewContent("单位：" + bean.getUnit()));
    }

    /**
     * 获取上一个页面传递过来的数据
     */
    private void initIntentData() {
        // Missing extras leave the fields null and type 0. A null bean makes initData stop after a
        // toast.
        if (getIntent() != null) {
            bean = (ProductResultBean) getIntent().getSerializableExtra(PRODUCT_BEAN);
            type = getIntent().getIntExtra(TYPE, 0);
            priceText = getIntent().getStringExtra(PRODUCT_PRICE_TEXT);
            selectProductList = (List<ProductResultBean>) getIntent().getSerializableExtra(PRODUCT_SELECT_LIST);
            list = (List<ColorSizeRootBean.ColorsizelistBean>) getIntent().getSerializableExtra(COLOR_SIZE_LIST);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onCreate, so the destroyed screen stops receiving
        // quantity events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts and ends the analytics page session together with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
