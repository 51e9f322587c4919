/*
 * Lets the user pick products for a bill of the operation type passed in the intent, keeping every
 * chosen line in selectProductList and showing a distinct-product count and a money total at the
 * bottom. onCreate reads the extras, sets up the views, then requests the category tree; its
 * level-1 nodes become the left list, with an added "全部分类" entry of id "00" at index 0, and each
 * entry gets a SelectProductFragment created the first time it is shown. Fragments report quantity
 * changes through the two clickItem callbacks. Color/size results come back through
 * onActivityResult or a WholeCloseColorSizeEvent, and both paths replace that product's lines and
 * then recompute the totals. Search and scan always switch to index 0, and "选好了" hands the list to
 * IntentLargeDataUtil before returning RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jalrevo.R;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.adapter.SelectProductCategoryLeftAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.ProductTypeTwoBean;
import com.jalrevo.event.AddProductEvent;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.fragment.SelectProductFragment;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 选择商品界面 V3
 */
public class SelectProductActivityV3 extends YunBaseActivity implements SelectProductFragment.OnClickItemListener, SelectProductFragment.OnClickColorSizeListener {
    //零售
    public static final int TYPE_RETAIL = 1;
    //批发
    public static final int TYPE_WHOLE = 2;
    //进货
    public static final int TYPE_PURCHASE = 3;
    //领用
    public static final int TYPE_REQUISITION = 4;
    //报损报溢
    public static final int TYPE_STOCK_ADJUST = 5;
    // 要货申请
    public static final int TYPE_WANT_APPLY = 6;
    // 调价
    public static final int TYPE_ADJUST_PRICE = 7;

    /** 订货 */
    public static final int TYPE_PURCHASE_DINGHUO = 8;

    /**
     * Assigned in initViews, which onCreate runs before the category request, so setFragment can
     * rely on it once categories arrive.
     */
    private FragmentManager fragmentManager;
    public static final String MY_TAG = "MYTAG";
    /**
     * Extra keys for the distribution price and rate; they are read back as int and double with a
     * default of 0.
     */
    public final static String DIST_PRICE = "dist_price";
    public final static String DIST_PRICE_RATE = "dist_price_rate";

    /**
     * Extra keys written by startActivityForResult and read back under the same names in
     * initIntentData.
     */
    public static final String TYPE = "type";
    public final static String CLIENT_BEAN = "client_bean";
    public final static String STORE_ID = "store_id";
    public static final String BILLTYPE = "billtype";
    public static final String OUTTYPE = "outtype";

    /**
     * Request code for ProductColorSizeActivity; onActivityResult only accepts it together with
     * ProductColorSizeActivity.RESULT_CODE.
     */
    public static final int COLOR_SIZE_REQUEST_CODE = 1129;
    /**
     * Result code returned both by clickFinish (list held in IntentLargeDataUtil) and by the
     * retail single-item path (bean under RESULT_LIST).
     */
    public static final int RESULT_CODE = 20191129;
    public static final String RESULT_LIST = "result_list";
    /**
     * Scan request; onActivityResult expects result code 3 and the code text under "SCAN_RESULT".
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;

    @BindView(R.id.backImageView) ImageView backImageView;
    @BindView(R.id.rightFunction1TextView) TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView) TextView rightFunction2TextView;


    ImageView ivBack;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_search) ImageView tvSearch;

    @BindView(R.id.rv_left) RecyclerView rvLeft;
    @BindView(R.id.fl_content) FrameLayout flContent;
    @BindView(R.id.iv_shopping_car) ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num) TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total) TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check) TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom) LinearLayout llRootCheckBottom;
    @BindView(R.id.root_head_layout) ConstraintLayout rootHeadLayout;
    @BindView(R.id.iv_scan) ImageView ivScan;
    @BindView(R.id.rl_icon) RelativeLayout rlIcon;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.titleTextView) TextView titleTextView;

    /**
     * One slot per entry of typeList, holding null until that category is first shown, so slot i
     * always matches left-list position i. It stays null until the categories load, which is why
     * every caller checks it.
     */
    private List<SelectProductFragment> fragments;
    /**
     * Falls back to retail when the intent carries no type.
     */
    private int type = TYPE_RETAIL;
    private SelectClientResultBean clientResultBean;
    /**
     * Level-1 categories; getProductTypeBean inserts the "00" entry at index 0.
     */
    private List<ProductTypeBean> typeList = new ArrayList<>();
    private List<ProductCategoryRootBean> list;
    /**
     * Flat list of second-level categories, each tagged with its parent id; the whole list is
     * handed to every fragment.
     */
    private List<ProductTypeTwoBean> typeList2 = new ArrayList<>();
    private SelectProductCategoryLeftAdapter leftAdapter;
    /**
     * The cart. One product can have several lines, one per color/size combination. The same list
     * object is passed to fragments in setFragment and clickSearch.
     */
    private List<ProductResultBean> selectProductList = new ArrayList<>();
    private boolean canSeeInPriceFlag;
    /**
     * Only queried for requisition, stock adjust and want-apply; for other types it stays false,
     * and getSelectListPrice reads it only for those same three types.
     */
    private boolean canSeeCostFlag;
    /**
     * Price label for the color/size screens, set lazily on the first clickItem that needs it.
     */
    private String priceText;
    /**
     * Row of the product whose color/size screen was opened last; handlerColorSizeResult refreshes
     * that row. It is -1 until a screen is opened.
     */
    private int colorSizeProductPosition = -1;
    /**
     * Index of the category shown on the right; search resets it to 0.
     */
    private int leftTypeCurrentPosition = 0;

    private int distPrice;
    private double distPriceRate;

    private String store_id;
    private boolean clickSearchFlag = false;
    private int billtype;
    private String outtype;
    private String itemtypeprv = "0";

    //type:操作类型，零售，批发等
    //clientResultBean:客户信息
    //STORE_ID：门店ID
    public static void startActivityForResult(YunBaseActivity activity, int type, int requestCode,
                                              SelectClientResultBean clientResultBean, String bsid, int distPrice, double distPriceRate,
                                              int billtype, String outtype) {
        // bsid travels under STORE_ID. The result reaches the caller's onActivityResult with the
        // given requestCode.
        Intent intent = new Intent(activity, SelectProductActivityV3.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(CLIENT_BEAN, clientResultBean);
        intent.putExtra(STORE_ID, bsid);
        intent.putExtra(DIST_PRICE, distPrice);
        intent.putExtra(DIST_PRICE_RATE, distPriceRate);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(OUTTYPE, outtype);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_v3);
        ButterKnife.bind(this);
        // Order matters: the extras must be read before initViews checks type. initData comes last
        // because its network callback needs fragmentManager and the bound views.
        initIntentData();
        initViews();
        initData();
        registerEvent();
    }


    private void registerEvent() {
        // Stays registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, ahead of lower-priority subscribers, and handles only the two event
     * types below.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof WholeCloseColorSizeEvent) {
            //颜色尺码选择结果回传
            WholeCloseColorSizeEvent changeEvent = (WholeCloseColorSizeEvent) event;
            // Color/size events from other operation types are ignored.
            if (changeEvent.getType() == TYPE_RETAIL || changeEvent.getType() == TYPE_STOCK_ADJUST || changeEvent.getType() == TYPE_WHOLE) {
                //仅零售、批发与报损报溢处理颜色尺码结果
                List<ProductResultBean> list = changeEvent.getList();
                double count = changeEvent.getCount();
                if (list != null && list.size() > 0) {
                    // Drops every existing line for the returned product before the new lines are
                    // appended, so the event replaces rather than adds. Example: the cart holds P
                    // red-S qty 2 and P red-M qty 1, and the event brings P red-S qty 3;
                    // afterwards only red-S qty 3 remains.
                    if (selectProductList.size() > 0) {
                        //先删除这个商品的原始记录
                        String productId = list.get(0).getProductid();
                        Iterator<ProductResultBean> iterator = selectProductList.iterator();
                        while (iterator.hasNext()) {
                            ProductResultBean next = iterator.next();
                            if (next.getProductid().equals(productId)) {
                                iterator.remove();
                            }
                        }
                    }
                    handlerColorSizeResult(list, count);
                }
            }
        } else if (event instanceof AddProductEvent) {
            //新增商品后按其条码搜索
            ProductResultBean productResultBean = ((AddProductEvent) event).getBean();
            // Searches for the barcode of the newly added product so it appears under the "00"
            // category.
            String scanResult = productResultBean.getBarcode();
            clickSearch(scanResult);
        }
    }

    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.tv_check, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                //扫描
                clickScan();
                break;
            case R.id.tv_check:
                //选好了
                clickFinish();
                break;
            case R.id.tv_search:
                //搜索
                String searchText = etSearch.getText().toString().trim();
                clickSearch(searchText);
                break;
        }
    }

    /**
     * The scanned code comes back through onActivityResult under SCAN_PRODUCT_REQUEST_CODE.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    private void clickSearch(String scanResult) {
        // leftAdapter is created only after categories load, so searching earlier does nothing.
        if (leftAdapter == null) {
            return;
        }
        clickSearchFlag = true;
        // Moves to the "00" tab and highlights it. setFragment creates that fragment if needed, so
        // slot 0 is filled by the time it is read below.
        leftTypeCurrentPosition = 0;
        leftAdapter.setCurrentClickPosition(0);
        setFragment("00", 0);
        if (fragments != null && fragments.size() > 0) {
            SelectProductFragment fragment = fragments.get(0);
            if (fragment != null) {
                // Passes the search text together with the current cart to the all-categories
                // fragment.
                fragment.notifySearchKey(scanResult, selectProductList);
            }
        }
    }

    private void clickFinish() {
        // An empty cart shows a toast and keeps the screen open.
        if (selectProductList.size() == 0) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        Intent intent = new Intent();
        // The list goes through the IntentLargeDataUtil singleton instead of the Intent, which
        // carries no extras.
        IntentLargeDataUtil.getInstance().saveData(selectProductList);
        setResult(RESULT_CODE, intent);
        finishActivity();
    }

    private void initData() {
        getCategoryList();
    }

    private void getCategoryList() {
        // Requests the category tree for this store with an empty first argument.
        RetrofitApi.getApi().getProductCategory("", store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            // Serializes the generic response with Gson, then parses that JSON
                            // with fastjson into typed beans.
                            list = JSONArray.parseArray(new Gson().toJson(object), ProductCategoryRootBean.class);
                            if (list != null && list.size() > 0) {
                                for (ProductCategoryRootBean bean : list) {
                                    // Compares the level as text, so only level-1 nodes are used;
                                    // their direct children become typeList2 entries. A null
                                    // children list throws and lands in the catch below with the
                                    // failure toast.
                                    if ("1".equals("" + bean.getLevel())) {
                                        ProductTypeBean category = new ProductTypeBean();
                                        category.setTypeid(bean.getTypeid());
                                        category.setName(bean.getName());
                                        typeList.add(category);
                                        for (ProductCategoryRootBean.ChildrenBeanX childBean : bean.getChildren()) {
                                            ProductTypeTwoBean category2 = new ProductTypeTwoBean();
                                            category2.setTypeid1(bean.getTypeid());
                                            category2.setTypeid2(childBean.getTypeid());
                                            category2.setName(childBean.getName());
                                            typeList2.add(category2);
                                        }
                                    }
                                }
                                // Builds the left list and shows the first fragment; this runs
                                // only when at least one node came back.
                                getProductTypeBean();
                            } else {
                                ToastUtils.showMessage("未获取到商品分类信息");
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    /**
     * Does nothing until fragments exist or when i is out of range. A new fragment receives the
     * category id, the intent values and typeList2, and is told false; an existing one is told
     * true. Both receive the current cart.
     */
    private void setFragment(String typeId, int i) {
        if (fragments != null && fragments.size() > i) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Hides every existing fragment, including the target, which is then shown or added in
            // the same transaction.
            hideFragments(ft, i);
            SelectProductFragment fragment = fragments.get(i);
            if (fragment == null) {
                fragment = SelectProductFragment.getInstance(typeId, clientResultBean, type, store_id, distPrice, distPriceRate, billtype, outtype, typeList2);
                ft.add(R.id.fl_content, fragment);
                // Swaps the null placeholder for the new fragment at the same index, keeping slots
                // aligned with the left list.
                fragments.remove(i);
                fragments.add(i, fragment);
                fragment.setClickSearchFlag(selectProductList, false);
            } else {
                ft.show(fragment);
                fragment.setClickSearchFlag(selectProductList, true);
            }
            // commitAllowingStateLoss lets a tab switch after the state was saved commit instead
            // of throwing.
            ft.commitAllowingStateLoss();
            // Listeners are set again on each switch, which also covers newly created fragments.
            fragment.setOnOnClickItemListener(this);
            fragment.setOnClickColorSizeListener(this);
        }
    }

    private void hideFragments(FragmentTransaction ft, int position) {
        for (int i = 0; i < fragments.size(); i++) {
            SelectProductFragment fragment = fragments.get(i);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
    }

    /**
     * Runs after typeList is filled. Index 0 becomes the "00" all-categories entry, and fragments
     * gets one null slot per entry.
     */
    private void getProductTypeBean() {
        LogUtils.e("一级分类个数--->>>" + typeList.size());
        ProductTypeBean productTypeBean = new ProductTypeBean();
        productTypeBean.setName("全部分类");
        productTypeBean.setTypeid("00");
        typeList.add(0, productTypeBean);
        fragments = new ArrayList<>();
        for (ProductTypeBean bean : typeList) {
            // Clears all selection flags, then only index 0 is marked selected below.
            bean.setSelected(false);
            fragments.add(null);
        }
        LinearLayoutManager leftManager = new LinearLayoutManager(this);
        leftManager.setOrientation(LinearLayoutManager.VERTICAL);
        ProductTypeBean typeBean = typeList.get(0);
        typeBean.setSelected(true);
        leftAdapter = new SelectProductCategoryLeftAdapter(this, typeList);
        rvLeft.setLayoutManager(leftManager);
        rvLeft.setAdapter(leftAdapter);
        // Tapping a category records its index and switches to, or lazily creates, that category's
        // fragment.
        leftAdapter.setOnOnClickItemListener(position -> {
            leftTypeCurrentPosition = position;
            //切换到点击的分类
            ProductTypeBean productTypeBean1 = typeList.get(position);
            setFragment(productTypeBean1.getTypeid(), position);
        });
        // Shows the all-categories fragment first.
        setFragment(typeBean.getTypeid(), 0);
    }


    private void initViews() {
        titleTextView.setText("选择商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // Only wholesale shows the "新增" button.
        if (type == TYPE_WHOLE) {
            rightFunction2TextView.setText("新增");
            rightFunction2TextView.setVisibility(View.VISIBLE);
        }

        rightFunction2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Color/size builds open ProductDetailAndAddActivity. Others open
                // NewAddProductActivity with request 10, whose result (code 13) onActivityResult
                // handles.
                if (ToolsUtils.isColorSizeVersion()) {
                    ProductDetailAndAddActivity.startActivity(SelectProductActivityV3.this, ProductDetailAndAddActivity.ADD, new ProductResultBean(), 0, "");
                } else {
                    NewAddProductActivity.startCurrentActivity(SelectProductActivityV3.this, 10, "");
                }
            }
        });
        llRootCheckBottom.setVisibility(View.VISIBLE);
        tvCheck.setText("选好了");
        ivScan.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入条码/自编码/商品名称/拼音简码/辅助条码");
        // Must be set before the category callback calls setFragment.
        fragmentManager = getSupportFragmentManager();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, TYPE_RETAIL);
            // billtype also falls back to TYPE_RETAIL (1) when missing.
            billtype = getIntent().getIntExtra(BILLTYPE, TYPE_RETAIL);
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
            store_id = getIntent().getStringExtra(STORE_ID);
            outtype = getIntent().getStringExtra(OUTTYPE);
            distPrice = getIntent().getIntExtra(DIST_PRICE, 0);
            distPriceRate = getIntent().getDoubleExtra(DIST_PRICE_RATE, 0);
        }
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        // Cost visibility is only checked for the three stock-style types.
        if (type == TYPE_REQUISITION || type == TYPE_STOCK_ADJUST || type == TYPE_WANT_APPLY) {
            canSeeCostFlag = ToolsUtils.canSeeCost();
        }
    }


    @Override
    public void clickItem(int position, Double count, List<ProductResultBean> fragList) {
        // Bean reported by the fragment; count is the new quantity and is unboxed below, so a null
        // count would throw.
        ProductResultBean bean = fragList.get(position);
        if (selectProductList.size() > 0) {
            boolean flag = false;
            Iterator<ProductResultBean> iterator = selectProductList.iterator();
            while (iterator.hasNext()) {
                ProductResultBean next = iterator.next();
                // A zero count removes the first line with the same product id. Any other count
                // updates the first line with the same cscodeflag; for serial-number items (snflag
                // 1) the serial list is copied too.
                if (count == 0) {
                    if (next.getProductid().equals(bean.getProductid())) {
                        //先删除这个商品的原始记录
                        iterator.remove();
                        flag = true;
                        break;
                    }
                } else {
                    if (next.getCscodeflag().equals(bean.getCscodeflag())) {
                        next.setQty(count);
                        if (next.getSnflag() == 1) {
                            next.setSnitemsList(bean.getSnitemsList());
                        }
                        flag = true;
                        break;
                    }
                }
            }
            // No matching line (this also covers a zero count for a product not in the cart) adds
            // the bean with that count. addProductInSelectList recomputes the totals itself, hence
            // the early return. Example: a line with cscodeflag "A" and qty 1 is reported with
            // count 3, so its qty becomes 3 and the totals are redrawn.
            if (!flag) {
                addProductInSelectList(count, bean);
                return;
            }
            computeCountPrice();
        } else {
            //没有选中任何商品时候的逻辑
            addProductInSelectList(count, bean);
        }
    }


    /**
     * Adds the fragment's own bean object, not a copy, after setting its qty and copying name into
     * productname.
     */
    private void addProductInSelectList(Double count, ProductResultBean bean) {
        bean.setQty(count);
        bean.setProductname(bean.getName());
        selectProductList.add(bean);
        computeCountPrice();
    }

    private void computeCountPrice() {
        // Empty cart: hides the count badge, shows the empty-cart icon and a total of 0.
        if (selectProductList.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：￥ " + UIUtils.getAmtDecimal(0.0));
        } else {
            tvGoodsNum.setVisibility(View.VISIBLE);
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            getSelectListPrice();
        }
    }

    /**
     * Sums price × qty over all lines and counts distinct product ids for the badge. Example: P
     * red qty 2 at "10" and P blue qty 1 at "10" give a total of 30 and a badge of 1.
     */
    private void getSelectListPrice() {
        double totalPrice = 0;
        Set<String> set = new HashSet<>();
        for (ProductResultBean bean : selectProductList) {
            double price = 0;
            switch (type) {
                // The stock-style types price each line by getTotalPrice(). All other types parse
                // the getPrice() string, where empty counts as 0 and non-numeric text throws
                // NumberFormatException.
                case TYPE_REQUISITION:
                case TYPE_STOCK_ADJUST:
                case TYPE_WANT_APPLY:
                    price = CalcUtils.multiply(bean.getTotalPrice(), bean.getQty());
                    break;
                case TYPE_RETAIL:
                case TYPE_WHOLE:
                case TYPE_PURCHASE:
                case TYPE_ADJUST_PRICE:
                default:
                    String priceStr = bean.getPrice();
                    double dPrice = TextUtils.isEmpty(priceStr) ? 0 : Double.parseDouble(priceStr);
                    price = CalcUtils.multiply(dPrice, bean.getQty());
                    break;
            }
            totalPrice += price;
            set.add(bean.getProductid());
        }

        // The fee is always 0 here, so add4 leaves the total unchanged.
        Double sender_fee = 0.0;
        switch (type) {
            case TYPE_PURCHASE:
            case TYPE_PURCHASE_DINGHUO:
                // Purchase and ordering totals need the in-price permission, and the stock-style
                // types need the cost permission; otherwise "***" is shown.
                if (canSeeInPriceFlag) {
                    tvShoppingCarTotal.setText("合计：￥ " + UIUtils.getAmtDecimal(CalcUtils.add4(sender_fee, totalPrice)));
                } else {
                    tvShoppingCarTotal.setText("合计：￥ ***");
                }
                break;
            case TYPE_WANT_APPLY:
            case TYPE_REQUISITION:
            case TYPE_STOCK_ADJUST:
                if (canSeeCostFlag) {
                    tvShoppingCarTotal.setText("合计：￥ " + UIUtils.getAmtDecimal(CalcUtils.add4(sender_fee, totalPrice)));
                } else {
                    tvShoppingCarTotal.setText("合计：￥ ***");
                }
                break;
            default:
                tvShoppingCarTotal.setText("合计：￥ " + UIUtils.getAmtDecimal(CalcUtils.add4(sender_fee, totalPrice)));
                break;
        }
        tvGoodsNum.setText("" + set.size());
    }


    @Override
    public void clickItem(int position, ProductResultBean bean) {
        // Retail returns the single tapped bean at once under RESULT_LIST and bypasses the cart.
        if (type == TYPE_RETAIL) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_LIST, bean);
            setResult(RESULT_CODE, intent);
            finish();
            return;
        }
        //颜色尺码
        if (TextUtils.isEmpty(priceText)) {
            // Types without a case leave priceText empty, so this switch runs again on the next
            // call.
            switch (type) {
                case TYPE_RETAIL:
                    priceText = "零售价";
                    break;
                case TYPE_WHOLE:
                    priceText = "批发价";
                    break;
                case TYPE_PURCHASE:
                case TYPE_PURCHASE_DINGHUO:
                    priceText = "进价";
                    break;
            }
        }
        colorSizeProductPosition = position;
        bean.setProductname(bean.getName());
        List<ProductResultBean> colorSizeSelectList = new ArrayList<>();

        // Preselects this product's cart lines that have a positive quantity, so the color/size
        // screen opens with them.
        if (selectProductList.size() > 0) {
            for (ProductResultBean b : selectProductList) {
                if (b.getProductid().equals(bean.getProductid()) && b.getQty() > 0) {
                    colorSizeSelectList.add(b);
                }
            }
        }
        // Wholesale and stock adjust use WholeProductColorSizeActivity, started without a request
        // code; onDataSynEvent accepts WholeCloseColorSizeEvent for these types. Other types use
        // the request-code path handled in onActivityResult.
        if (type == TYPE_WHOLE || type == TYPE_STOCK_ADJUST) {
            WholeProductColorSizeActivity.startActivity(this, bean, priceText, bean.getColorsizelist(), colorSizeSelectList, type);
        } else {
            ProductColorSizeActivity.startActivityForResult(this, COLOR_SIZE_REQUEST_CODE, bean, priceText, colorSizeSelectList, type);
        }
    }

    //region 颜色尺码的数据返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled scan, are ignored.
        if (data == null) {
            return;
        }
        if (requestCode == COLOR_SIZE_REQUEST_CODE && resultCode == ProductColorSizeActivity.RESULT_CODE) {
            // The returned lines come from IntentLargeDataUtil, and only the total count travels
            // in the Intent. Existing lines of that product are dropped first, as in
            // onDataSynEvent.
            List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            double count = data.getDoubleExtra("result_color_size_count", 0);
            if (list != null && list.size() > 0) {
                if (selectProductList.size() > 0) {
                    //先删除这个商品的原始记录
                    String productId = list.get(0).getProductid();
                    Iterator<ProductResultBean> iterator = selectProductList.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean next = iterator.next();
                        if (next.getProductid().equals(productId)) {
                            iterator.remove();
                        }
                    }
                }
                handlerColorSizeResult(list, count);
            }
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            clickSearch(scanResult);
        } else if (requestCode == 10 && resultCode == 13) {
            ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_info");
            selectProductList.add(productResultBean);
            clickFinish();
        }
    }

    /**
     * Appends the returned lines, then refreshes row colorSizeProductPosition of the category
     * currently shown with the combined count. If that fragment is null, the cart changes but the
     * totals are not redrawn.
     */
    private void handlerColorSizeResult(List<ProductResultBean> list, double colorCount) {
        selectProductList.addAll(list);
        if (fragments != null && fragments.size() > leftTypeCurrentPosition) {
            SelectProductFragment fragment = fragments.get(leftTypeCurrentPosition);
            if (fragment != null) {
                fragment.notifyItemChanged(colorSizeProductPosition, colorCount);
                //计算统计的东西
                computeCountPrice();
            }
        }
    }
    //endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key asks for confirmation, while the toolbar back button finishes
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sureBack() {
        if (selectProductList.size() == 0) {
            finish();
            return;
        }
        // Confirming finishes and drops the selection; cancel keeps the screen and the cart as
        // they are.
        DeleteDialog dialog = new DeleteDialog(this, "返回将清除选择记录，确定返回吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerEvent so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
