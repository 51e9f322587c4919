/*
 * Lets the user enter per-colour, per-size quantities for one product passed in the launching
 * Intent and returns them as one ProductResultBean per colour/size. onCreate reads the extras
 * first, then builds the views and the adapter, then groups the product's colour/size list by
 * colour name into map and seeds resultList with every entry at quantity zero. Quantities typed
 * into the adapter's rows arrive as ColorSizeQtyChangedEvent and update resultList. The batch
 * button overwrites every quantity, and the colour button reorders the rows. Finishing validates
 * prices for the types that show them, then either sets an activity result or posts a
 * CloseColorSizeEvent, depending on whether FOR_RESULT was supplied.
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
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.IntentLargeDataUtil;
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
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品-颜色尺码选择
 */
public class ProductColorSizeActivity extends YunBaseActivity {
    /**
     * What this screen hands over through IntentLargeDataUtil, which holds it only weakly: kept
     * here so that it is still there when the next screen reads it.
     */
    private Object handedOver;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_color_size)
    RecyclerView rvColorSize;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_modify_all)
    EditText etModifyAll;
    @BindView(R.id.bt_modify_all)
    Button btModifyAll;
    @BindView(R.id.et_modify_send)
    EditText etModifySend;
    @BindView(R.id.et_modify_price)
    EditText etModifyPrice;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;
    @BindView(R.id.backImageView)
    ImageView backImageView;

    /**
     * Intent携带商品数据的key -> serializable
     */
    public static final String PRODUCT_BEAN = "product_bean";
    /**
     * Intent携带普通数据的key -> string
     */
    public static final String PRODUCT_PRICE_TEXT = "product_price_text";
    /**
     * Key for a list of product ids already chosen on the caller's side; if it holds this
     * product's id, finishing asks for confirmation through a dialog instead of returning
     * directly.
     */
    public static final String PRODUCT_SELECT_ID = "product_select_id";
    public static final String PRODUCT_SELECT_LIST = "product_select_list";
    /**
     * Only its presence matters: a non-empty value makes serResult return data through setResult,
     * and without it the screen posts a CloseColorSizeEvent.
     */
    public static final String FOR_RESULT = "for_result";
    public static final String TYPE = "type";

    /**
     * Declared here but not used in this class: the result list goes through IntentLargeDataUtil,
     * and only the total count is put in the result Intent.
     */
    public static final String RESULT_COLOR_SIZE = "result_color_size";
    public static final String RESULT_COLOR_SIZE_COUNT = "result_color_size_count";
    /**
     * Result code set on the way back to the caller; SELECT_COLOR_REQUEST_CODE pairs this screen's
     * request with SelectProductColorActivity's reply.
     */
    public static final int RESULT_CODE = 123;
    public static final int SELECT_COLOR_REQUEST_CODE = 124;

    /**
     * Colour name to all colour/size entries of that colour, in the order each colour first
     * appears in the product's list. It shares entry objects with list and resultList, so a
     * quantity set on one is seen by all three.
     */
    private LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> map = new LinkedHashMap<>();
    private ProductColorSizeAdapter adapter;
    /**
     * Copied from the FOR_RESULT extra; it stays null when the screen was opened with
     * startActivity.
     */
    private String for_result;

    private String priceText;
    /**
     * 商品的基本信息，以及库存的阶梯价
     */
    private ProductResultBean bean;
    /**
     * 界面类型 0补单，1批发前台，2批发开单，3进销补单 4新品调入，5新品调拨 6 新品新建
     */
    private int type;

    /**
     * The product's full, ungrouped colour/size list taken from bean in getMap; filterList and
     * clickSelectColor read it.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    /**
     * 颜色组
     */
    private List<ColorSizeRootBean.ColorsizelistBean> selectedList;
    //最终数量保存

    private List<ColorSizeRootBean.ColorsizelistBean> resultList = new ArrayList<>();

    /**
     * 之前存在不能选择的
     */
    private List<String> preExistList;
    /**
     * Products already selected on the caller's side, handed to the adapter. The initial empty
     * list is replaced in initIntentData, by null when the extra is missing.
     */
    private List<ProductResultBean> selectProductList = new ArrayList<>();
    private Delete3Dialog dialog;


    /**
     * 进销补单没有批发价格
     *
     * @param activity
     * @param bean
     * @param priceText
     * @param type
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, ProductResultBean bean, String priceText, int type) {
        // No PRODUCT_SELECT_ID is sent, so preExistList stays null and finishing never shows the
        // duplicate dialog.
        Intent intent = new Intent(activity, ProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, bean);
        intent.putExtra(TYPE, type);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);
        intent.putExtra(FOR_RESULT, FOR_RESULT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above, plus the caller's already-selected products, which initRecycler
     * passes to the adapter. The cast requires the argument to be an ArrayList, because the Intent
     * extra must be Serializable.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, ProductResultBean bean, String priceText, List<ProductResultBean> newSelectProduct, int type) {
        Intent intent = new Intent(activity, ProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, bean);
        intent.putExtra(TYPE, type);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);
        // 已选择的商品
        intent.putExtra(PRODUCT_SELECT_LIST, (ArrayList) newSelectProduct);
        intent.putExtra(FOR_RESULT, FOR_RESULT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 新品调拨
     *
     * @param activity
     * @param bean
     * @param priceText
     */
    public static void startActivity(
      YunBaseActivity activity, ProductResultBean bean, String priceText,
      List<String> list
    ) {
        // Sends neither TYPE nor FOR_RESULT, so type reads as 0 (price validation still runs on
        // finish) and the outcome is delivered only as a posted CloseColorSizeEvent.
        Intent intent = new Intent(activity, ProductColorSizeActivity.class);
        intent.putExtra(PRODUCT_BEAN, bean);
        intent.putExtra(PRODUCT_PRICE_TEXT, priceText);
        intent.putExtra(PRODUCT_SELECT_ID, (ArrayList) list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_color_size);
        ButterKnife.bind(this);
        // Order matters: initViews and initRecycler read type, bean and selectProductList set by
        // initIntentData, and initData needs the adapter that initRecycler creates.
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
     * Priority 100 makes EventBus deliver this before lower-priority subscribers on the same
     * thread, and MAIN delivery keeps the edits to resultList on the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof ColorSizeQtyChangedEvent) {
            // Upserts by cscode. If resultList already has an entry with the same cscode, only its
            // quantity is copied; otherwise the event's bean itself is appended. For example, qty
            // 3 for cscode "X" updates the existing "X" entry, while an unseen code becomes a new
            // row.
            ColorSizeRootBean.ColorsizelistBean bean = ((ColorSizeQtyChangedEvent) event).getBean();
            boolean find = false;
            if (resultList.size() > 0) {
                for (ColorSizeRootBean.ColorsizelistBean localBean : resultList) {
                    if (bean.getCscode().equals(localBean.getCscode())) {
                        find = true;
                        localBean.setQty(bean.getQty());
                        break;
                    }
                }
                if (!find) {
                    resultList.add(bean);
                }
            } else {
                resultList.add(bean);
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The selected-product list is passed in so the adapter can use the caller's choices; the
        // colour map is supplied later through notifyMapChanged.
        adapter = new ProductColorSizeAdapter(
          this, null, null, null,
          selectProductList, false, 1
        );
        rvColorSize.setLayoutManager(manager);
        rvColorSize.setAdapter(adapter);

    }

    private void initViews() {
        titleTextView.setText("颜色尺码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("颜色");
        // Only type 3 shows the batch-edit block with an editable purchase price. Users who may
        // not see purchase prices get "***" and a field that cannot take focus, and verifyPrice
        // then uses bean's own price instead of reading this text.
        if (type == 3) {
            llModify.setVisibility(View.VISIBLE);
            if (ToolsUtils.canSeeInPrice()) {
                etModifyPrice.setText(ToolsUtils.setTextViewContent(bean.getInprice() + ""));
            } else {
                etModifyPrice.setText("***");
                etModifyPrice.setClickable(false);
                etModifyPrice.setFocusable(false);
                etModifyPrice.setFocusableInTouchMode(false);
            }
        }
        etModifyAll.requestFocus();
        etModifyAll.setFocusable(true);
        etModifyAll.setFocusableInTouchMode(true);
        viewLine.setVisibility(View.VISIBLE);
        // The selling-price field is prefilled for every type, so verifyPrice always has a value
        // to parse unless the user clears it.
        etModifySend.setText(bean.getSellprice() + "");
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.bt_modify_all, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                clickSelectColor();
                break;
            case R.id.bt_modify_all:
                clickModifyAll();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 新品调入和调拨和新建不需要显示价格
     */
    private void clickFinish() {
        // Types 4, 5 and 6 skip price checks entirely; -1 tells mergeResult to keep each cloned
        // bean's original prices.
        if (type == 4 || type == 5 || type == 6) {
            mergeResult(-1, -1);
        } else {
            verifyPrice();
        }
    }

    /**
     * 校验进价和售价
     */
    private void verifyPrice() {
        String inprice;
        // The typed purchase price is read only when the field was editable (type 3 and
        // permission). In every other case the product's stored purchase price is formatted and
        // used, so the "***" mask is never parsed.
        if (ToolsUtils.canSeeInPrice() && type == 3) {
            inprice = etModifyPrice.getText().toString().trim();
        } else {
            inprice = ToolsUtils.setTextViewContent(bean.getInprice() + "");
        }
        String sellprice = etModifySend.getText().toString().trim();
        try {
            double inPrice = Double.parseDouble(inprice);
            double sellPrice = Double.parseDouble(sellprice);
            // The check fires when the new purchase price is more than twice the original.
            // Example: original 10, typed 25, 25 > 20. The stored "InpriceDoubleToTips" setting
            // then decides: "1" asks for confirmation, "3" blocks with a toast, and any other
            // value proceeds.
            if (inPrice > bean.getInprice() * 2) {
                String inpriceDoubleToTips = (String) SharedPreferencesUtils.get("InpriceDoubleToTips", "");
                if ("1".equals(inpriceDoubleToTips)) {
                    new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", "现进价超过原进价的两倍,是否继续？", 1, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String s) {
                            mergeResult(inPrice, sellPrice);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                } else if ("3".equals(inpriceDoubleToTips)) {
                    ToastUtils.showMessage("现进价不能超过原进价的两倍");
                } else {
                    mergeResult(inPrice, sellPrice);
                }
            } else {
                mergeResult(inPrice, sellPrice);
            }
        } catch (Exception e) {
            ToastUtils.showMessage("请输入正确的价格");
        }
    }

    /**
     * Builds one clone of bean per resultList entry carrying that cell's colour, size, quantity
     * and batch quantity. count sums every quantity, and zero cells add nothing. If bean is null
     * or resultList is empty, an empty list with count 0 is returned.
     */
    private void mergeResult(double inprice, double sellprice) {
        List<ProductResultBean> tempList = new ArrayList<>();
        double count = 0;
        if (bean != null) {
            if (resultList.size() > 0) {
                for (ColorSizeRootBean.ColorsizelistBean bean1 : resultList) {
                    ProductResultBean productResultBean = bean.clone();
                    productResultBean.setColorid(bean1.getColorcode());
                    productResultBean.setColorname(bean1.getColorname());
                    productResultBean.setSizeid(bean1.getSizecode());
                    productResultBean.setProductname(productResultBean.getName());
                    productResultBean.setSizename(bean1.getSizename());

                    // The flag is the barcode followed by colour code and size code; for example
                    // barcode "B1", colour "01", size "M" give "B101M".
                    productResultBean.setCscodeflag(bean.getBarcode()
                      + bean1.getColorcode() + bean1.getSizecode());
                    productResultBean.setQty(bean1.getQty());
                    // -1 is the sentinel from clickFinish meaning "leave prices as cloned".
                    // Otherwise both the purchase price and the string price take the validated
                    // purchase price, and the selling price is replaced too.
                    if (inprice != -1) {
                        productResultBean.setInprice(inprice);
                        productResultBean.setPrice(inprice + "");
                        productResultBean.setSellprice(sellprice);
                    }
                    productResultBean.setBatchqty(bean1.getBatchqty());
                    count += productResultBean.getQty();
                    tempList.add(productResultBean);
                }
                boolean isContain = false;
                // If the caller reported this productid as already chosen, the user is asked
                // through a dialog; otherwise, or without such a list, the result is returned
                // directly.
                if (preExistList != null && preExistList.size() > 0) {
                    for (String productId : preExistList) {
                        if (productId.equals(bean.getProductid())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) {
                        showDialog(tempList);
                    } else {
                        serResult(tempList, count);
                    }
                } else {
                    serResult(tempList, count);
                }
            } else {
                serResult(tempList, count);
            }
        } else {
            serResult(tempList, count);
        }
    }

    /**
     * Drops cells whose quantity is zero before handing results back. count was summed before the
     * drop, and since zeros add nothing the total still matches the list.
     */
    private void serResult(List<ProductResultBean> tempList, double count) {
        if (tempList.size() > 0) {
            Iterator<ProductResultBean> iterator = tempList.iterator();
            while (iterator.hasNext()) {
                ProductResultBean bean = iterator.next();
                if (bean.getQty() == 0) {
                    iterator.remove();
                }
            }
        }
        // With FOR_RESULT, the list goes through IntentLargeDataUtil and is also kept in
        // handedOver, and only the total count travels in the Intent. Without it, the list is
        // posted as a CloseColorSizeEvent with the flag false.
        if (!TextUtils.isEmpty(for_result)) {
            Intent intent = new Intent();
            IntentLargeDataUtil.getInstance().saveData(handedOver = tempList);
            intent.putExtra(RESULT_COLOR_SIZE_COUNT, count);
            setResult(RESULT_CODE, intent);
            finish();
        } else {
            EventBus.getDefault().post(new CloseColorSizeEvent(tempList, false));
            finish();
        }
    }

    private void showDialog(List<ProductResultBean> tempList) {
        // Confirming posts tempList with the dialog's checked value as the event flag and closes
        // the screen. Cancel does nothing, so the user stays here to edit.
        dialog = new Delete3Dialog(ProductColorSizeActivity.this, "已经存在该商品", new SureCancelCallBack<Boolean>() {
            @Override
            public void sure(Boolean checked) {
                EventBus.getDefault().post(new CloseColorSizeEvent(tempList, checked));
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }

    /**
     * 批量编辑
     */
    private void clickModifyAll() {
        // Applies one quantity to every colour/size cell in map. Example: typing 2 sets all cells
        // to 2 and rebuilds resultList from them in map order.
        String modify = etModifyAll.getText().toString().trim();
        if (TextUtils.isEmpty(modify)) {
            ToastUtils.showMessage("请输入正确的数量");
            return;
        }
        try {
            int count = Integer.parseInt(modify);
            // Zero is ignored silently, leaving current quantities as they are; non-numeric input
            // fails parseInt and is reported by the catch below.
            if (count == 0) {
                return;
            }
            if (map.size() > 0) {
                resultList.clear();
                Set<String> keys = map.keySet();
                List<String> keyList = new ArrayList<>(keys);
                for (String key : keyList) {
                    List<ColorSizeRootBean.ColorsizelistBean> list = map.get(key);
                    if (list != null && list.size() > 0) {
                        for (ColorSizeRootBean.ColorsizelistBean bean1 : list) {
                            bean1.setQty(count);
                            resultList.add(bean1);
                        }
                    }
                }
                // The adapter is refreshed from the same entry objects, so the rows show the new
                // quantities; hiding the keyboard uses the title view only as a window anchor.
                adapter.notifyMapChange(map);
                ToolsUtils.hideSoftKeyboard(titleTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的数量");
        }
    }


    /**
     * 点击颜色按钮
     * 1.选择颜色
     */
    private void clickSelectColor() {
        // Guards against opening the picker when the product has no colour/size entries at all.
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("没有可以选择的颜色");
            return;
        }
        if (selectedList == null || selectedList.size() == 0) {
            SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, filterList());
        } else {
            // filterList yields one entry per colour name. Each is marked selected if a previously
            // chosen colour has the same name, so the picker reopens with the last choice ticked.
            List<ColorSizeRootBean.ColorsizelistBean> localList = filterList();
            for (ColorSizeRootBean.ColorsizelistBean localBean : localList) {
                localBean.setSelected(false);
                for (ColorSizeRootBean.ColorsizelistBean selectBean : selectedList) {
                    if (localBean.getColorname().equals(selectBean.getColorname())) {
                        localBean.setSelected(true);
                    }
                }
            }
            SelectProductColorActivity.startActivityForResult(this, SELECT_COLOR_REQUEST_CODE, localList);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the colour picker carrying data is handled; backing out of the picker
        // without data leaves the current order.
        if (data != null && requestCode == SELECT_COLOR_REQUEST_CODE && resultCode == SelectProductColorActivity.RESULT_CODE) {
            List<ColorSizeRootBean.ColorsizelistBean> selectedList = (List<ColorSizeRootBean.ColorsizelistBean>) data.getSerializableExtra("selected_color_list");
            if (selectedList != null && selectedList.size() > 0) {
                if (this.selectedList == null) {
                    this.selectedList = new ArrayList<>();
                }
                this.selectedList.clear();
                this.selectedList.addAll(selectedList);
                // A non-empty choice replaces the remembered selection and moves those colours to
                // the top. An empty choice clears it and restores the default colour order.
                sortMap(selectedList);
            } else {
                if (this.selectedList != null) {
                    this.selectedList.clear();
                }
                adapter.notifyMapChanged(map, filterList(), null);
                rvColorSize.scrollToPosition(0);
            }
        }
    }

    /**
     * Moves the chosen colours to the front in filterList order and keeps the rest after them.
     * Example: colours [black, blue, red] with red chosen give [red, black, blue]. Nothing is
     * redrawn if none of the chosen names matches.
     */
    private void sortMap(List<ColorSizeRootBean.ColorsizelistBean> selectedList) {
        // 排序：把选过的颜色上移
        List<String> orderList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> sortList = new ArrayList<>();
        List<ColorSizeRootBean.ColorsizelistBean> localList = filterList();
        Iterator<ColorSizeRootBean.ColorsizelistBean> localIterator = localList.iterator();
        while (localIterator.hasNext()) {
            ColorSizeRootBean.ColorsizelistBean localBean = localIterator.next();
            for (int j = 0; j < selectedList.size(); j++) {
                String color = selectedList.get(j).getColorname();
                // orderList gets each selected colour name once per list entry scanned; it is
                // passed to the adapter along with the reordered list.
                orderList.add(color);
                if (color.equals(localBean.getColorname())) {
                    sortList.add(localBean);
                    localIterator.remove();
                }
            }
        }

        if (sortList.size() > 0) {
            sortList.addAll(localList);
            localList.clear();
            localList.addAll(sortList);
            adapter.notifyMapChanged(map, localList, orderList);
            rvColorSize.scrollToPosition(0);

        }
    }

    /**
     * 过滤List中颜色名重复的元素
     */
    private List<ColorSizeRootBean.ColorsizelistBean> filterList() {
        // Dedupes by colour name using a TreeSet ordered by name, so the result is sorted
        // alphabetically and holds the first entry seen for each name. Both branches give the same
        // result; the stream form needs API 24.
        List<ColorSizeRootBean.ColorsizelistBean> newList = new ArrayList<>(list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newList = newList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ColorSizeRootBean.ColorsizelistBean::getColorname))), ArrayList::new));
        } else {
            Set<ColorSizeRootBean.ColorsizelistBean> set = new TreeSet<>((o1, o2) -> o1.getColorname().compareTo(o2.getColorname()));
            set.addAll(newList);
            newList = new ArrayList<>(set);
        }
        return newList;
    }


    private void initData() {
        // Without a product bean there is nothing to show, so the screen stays empty apart from
        // the toast.
        if (bean == null) {
            ToastUtils.showMessage("获取颜色尺码失败");
        } else {
            showProductBasicInfo();
            // 获取商品颜色尺码
            getProductColorSize();
        }
    }

    /**
     * 展示商品的基本信息
     */
    private void showProductBasicInfo() {
        Glide.with(this).load("http://product-images.example/" + bean.getImageurl())
          .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
          .into(ivIcon);
        // A tap opens the large image only when the image path is non-blank and longer than eight
        // characters; shorter values get no click handler.
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            ivIcon.setOnClickListener(v -> {
                LargePicActivity.startCurrActivity(this, bean.getImageurl());
            });
        }
        tvCode.setText("条码: " + bean.getBarcode());
        tvName.setText("品名: " + bean.getProductname());
        // The price line is hidden when no label is given or when the label is "进价"; otherwise it
        // shows the label followed by the bean's price.
        if (StringUtils.isBlank(priceText)) {
            tvPrice.setVisibility(View.GONE);
        } else if ("进价".equals(priceText)) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText(ToolsUtils.setTextViewContent(priceText + "：" + bean.getPrice()));
        }
        tvUnit.setText(ToolsUtils.setTextViewContent("单位：" + bean.getUnit()));
    }

    /**
     * 获取商品颜色尺码
     */
    private void getProductColorSize() {
        // getMap already refreshes the adapter when it finds colours; this second refresh uses the
        // same map and list.
        getMap();
        if (map.size() > 0) {
            adapter.notifyMapChanged(map, filterList(), null);
        } else {
            ToastUtils.showMessage("未获取到颜色尺码");
        }
    }

    /**
     * Groups list by colour name. It takes the first remaining entry's name, pulls every entry
     * with that name into one group, and repeats until none are left. Example: red-S, blue-S,
     * red-M give red:[S, M] then blue:[S]. Blank colour names are rewritten to an empty string
     * before comparison.
     */
    private Map<String, List<ColorSizeRootBean.ColorsizelistBean>> getMap() {
        if (bean != null) {
            list = bean.getColorsizelist();
            if (list != null && list.size() > 0) {
                List<ColorSizeRootBean.ColorsizelistBean> copyList = new ArrayList<>(list);
                // 按颜色名分组
                while (copyList.size() > 0) {
                    String colorName = copyList.get(0).getColorname();
                    Iterator<ColorSizeRootBean.ColorsizelistBean> iterator = copyList.iterator();
                    List<ColorSizeRootBean.ColorsizelistBean> tempList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        ColorSizeRootBean.ColorsizelistBean bean = iterator.next();
                        if (StringUtils.isBlank(bean.getColorname())) {
                            bean.setColorname("");
                        }
                        if (bean.getColorname().equals(colorName)) {
                            tempList.add(bean);
                            iterator.remove();
                        }
                    }
                    map.put(colorName, tempList);
                }
            }
            if (map.size() > 0) {
                adapter.notifyMapChanged(map, filterList(), null);
                Set<String> keys = map.keySet();
                List<String> keyList = new ArrayList<>(keys);
                // Every cell starts at quantity zero and is listed in resultList. Finishing
                // without entering anything therefore produces only zero cells, which serResult
                // removes, so the result is empty.
                resultList.clear();
                for (String key : keyList) {
                    List<ColorSizeRootBean.ColorsizelistBean> list = map.get(key);
                    if (list != null && list.size() > 0) {
                        for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                            bean.setQty(0);
                            resultList.add(bean);
                        }
                    }
                }
            } else {
                ToastUtils.showMessage("未获取到颜色尺码");
            }
        }
        return map;
    }


    private void initIntentData() {
        if (getIntent() != null) {
            // Each extra is read independently and comes back null (or 0 for TYPE) when the
            // launcher did not send it; the three start methods each send a different subset.
            bean = (ProductResultBean) getIntent().getSerializableExtra(PRODUCT_BEAN);
            priceText = getIntent().getStringExtra(PRODUCT_PRICE_TEXT);
            preExistList = (List<String>) getIntent().getSerializableExtra(PRODUCT_SELECT_ID);
            selectProductList = (List<ProductResultBean>) getIntent().getSerializableExtra(PRODUCT_SELECT_LIST);
            for_result = getIntent().getStringExtra(FOR_RESULT);
            type = getIntent().getIntExtra(TYPE, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in onCreate, so a destroyed screen stops receiving quantity
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics library's page session; onPause ends it, and the two calls must
        // stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
