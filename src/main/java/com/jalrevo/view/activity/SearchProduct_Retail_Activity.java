/*
 * Product search screen that finds goods from typed text, a handheld scanner or the camera
 * scanner, and passes the chosen product back to the caller. If the network was usable at
 * start-up, queries go to RetrofitApi.searchProductV1. Otherwise LitePal reads the local
 * ProductResultBean table with limit and offset. A code of the configured scale length that starts
 * with the scale prefix counts as a scale barcode: characters 2 to 6 become the search key, and
 * later characters carry a weight or amount that fills qty, amt and sometimes sellprice. The
 * search paths and the scroll listener that loads more rows share the fields page, offset and
 * netUseful. List clicks and the colour/size screen return through setResult, while scans and the
 * price-entry dialog in showProductList post the product on EventBus and finish.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SearchProduct_Retail_Adapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.NumPriceCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.NumPriceBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.BarcodeScaleUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.NumPriceDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 搜索商品页
 */

public class SearchProduct_Retail_Activity extends YunBaseActivity
        implements SearchProduct_Retail_Adapter.OnClickProductItemListener {

    private static final String TAG = SearchProduct_Retail_Activity.class.getSimpleName();
    /**
     * limit is the page size for both server and local queries. page starts at 1 and counts the
     * pages already loaded, so page * limit is the row count expected when every page was full.
     * The offset field stays 0 and is passed only by initData and clickSearch, so a local query
     * starts at the first row; later local pages compute their own offset.
     */
    private int limit = 20, offset = 0, page = 1;
    /**
     * Set to true once showProductList has displayed a local result list.
     */
    private boolean hasSearch = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.tv_price_title)
    TextView tv_price_title;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rvSearchProduct)
    RecyclerView rvSearchProduct;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    /**
     * Built once in initRecycler with no rows. Server results on page 1 and local results at
     * offset 0 replace its rows; later pages are appended.
     */
    private SearchProduct_Retail_Adapter adapter;
    /**
     * Created on the first clickProduct. Because it is a HashSet, adding a bean equal to one
     * already held leaves the count unchanged, and selectFinish returns items in set order, not
     * click order.
     */
    private HashSet<ProductResultBean> selectProductList;
    /**
     * Member passed in by the caller. When it is null, getTotalPrice falls back to the plain sell
     * price.
     */
    private MemberDataBean dataBean;

    public final static String JUMP_TYPE_FROM = "jump_type_from";//跳转来源
    public final static int RETAIL_JUMP_TYPE = 0;//零售+赠送跳转
    public final static int WHOLE_SALE_JUMP_TYPE = 1;//批发跳转
    /**
     * Sets the adapter's display mode and the price column title. It stays WHOLE_SALE_JUMP_TYPE
     * when the caller leaves the extra out.
     */
    private int type = WHOLE_SALE_JUMP_TYPE;

    /**
     * Intent key under which the caller receives an ArrayList of ProductResultBean.
     */
    public final static String SEARCH_RESULT = "search_result";
    public final static String MEMBERBEAN = "memberbean";
    /**
     * Result code given to setResult instead of RESULT_OK, so callers must check for 814.
     */
    public static final int SEARCH_PRODUCT_RESULT_CODE = 814;
    /**
     * Extra read into index; when the caller leaves it out, the default is SALE.
     */
    public static final String SALE_REFUND = "sale_refund";//销售退货
    public static final int REFUND = 0;//退货
    public static final int SALE = 1;//销售

    /**
     * 开启该活动
     */
    public static void startSearchActivityForResult(YunBaseActivity activity,
                                                    int requestCode,
                                                    int type,
                                                    MemberDataBean dataBean,
                                                    int index) {
        // Sends the member, the jump type and the sale/refund index as extras. The caller's
        // onActivityResult gets its requestCode back with resultCode SEARCH_PRODUCT_RESULT_CODE
        // and the selection under SEARCH_RESULT.
        Intent intent = new Intent(activity, SearchProduct_Retail_Activity.class);
        intent.putExtra(MEMBERBEAN, dataBean);
        intent.putExtra(JUMP_TYPE_FROM, type);
        intent.putExtra(SALE_REFUND, index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        // Views must be bound before initUI and initRecycler use them, and initIntentData must run
        // before initRecycler because the adapter is built with type. No query runs here, so the
        // list stays empty until the user searches or scans.
        ButterKnife.bind(this);
        initIntentData();
        initUI();
        initRecycler();
    }

    private void initIntentData() {
        // When extras are missing, type falls back to WHOLE_SALE_JUMP_TYPE, index to SALE, and
        // dataBean stays null.
        if (getIntent() != null) {
            dataBean = getIntent().getParcelableExtra(MEMBERBEAN);
            type = getIntent().getIntExtra(JUMP_TYPE_FROM, WHOLE_SALE_JUMP_TYPE);
            index = getIntent().getIntExtra(SALE_REFUND, SALE);
        }
    }

    /**
     * Loads everything. The server gets an empty key, while the local query uses "%%", which a
     * LIKE test matches for every non-null column value.
     */
    private void initData() {
        if (netUseful) {
            searchProductFromServer("", "", false, false);
        } else {
            searchProduct("", "", false, limit, offset, false);
        }
    }

    private void initRecycler() {
        if (adapter == null) {
            // The adapter starts with a null list; rows arrive only through
            // notifySearchProductDataChange or addProductList.
            adapter = new SearchProduct_Retail_Adapter(this, null, type);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchProduct.setLayoutManager(layoutManager);
        rvSearchProduct.setAdapter(adapter);
        // Endless-scroll loader. When scrolling stops on the last row after a downward drag and
        // the rows fill whole pages, it asks for the next page with the same key the first search
        // used.
        rvSearchProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 是否向下滑动
             */
            boolean isSlidingToLast = false;

            /**
             * 当前的滑动状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds because initRecycler installs a LinearLayoutManager just above.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemPosition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    String search = etSearch.getText().toString().trim();
                    // The scale-barcode test is repeated here so the next page is queried with the
                    // same key as the first. With no saved prefix, "16" is used. The expected
                    // length is 18 when DigitalScaleBarSelType is "2" and 13 otherwise. For
                    // example, with prefix 16 and length 13, the text 1612345012500 becomes the
                    // key 12345, while a 12-character text stays a normal search.
                    String digitalBarcodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
                    boolean emptyBarcodeId = TextUtils.isEmpty(digitalBarcodeId);
                    String barcodeId = "16";
                    if (!emptyBarcodeId) {
                        barcodeId = digitalBarcodeId;
                    }
                    String digitalBarcodeSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                    int barcodeType;
                    if ("2".equals(digitalBarcodeSelType)) {
                        barcodeType = 18;
                    } else {//默认金额条码
                        barcodeType = 13;
                    }
                    boolean isWeighProduct = false;
                    String findSearch = search;
                    // The colour-size build never treats input as a scale barcode.
                    if (!ToolsUtils.isColorSizeVersion() && (search.length() == barcodeType && search.startsWith(barcodeId))) {
                        isWeighProduct = true;//为秤条码
                        findSearch = search.substring(2, 7);
                    }
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // A short last page means no more data. With limit 20 and page 2, 40 rows
                        // ask for page 3, while 35 rows ask for nothing.
                        if (adapter.getItemCount() == page * limit) {
                            if (netUseful) {
                                // page is raised before the server call, so handlerResponse sees
                                // page > 1 and appends instead of replacing.
                                page++;
                                searchProductFromServer(search, findSearch, isWeighProduct, false);
                            } else {
                                // This local offset shadows the field. On page 1 it gives offset
                                // 20, and showProductList then raises page to 2 because the offset
                                // is non-zero, which keeps page * limit equal to the row count.
                                int offset = page * limit;
                                searchProduct(search, findSearch, isWeighProduct, limit, offset, false);
                            }
                        }
                    }
                }
            }

            /**
             * 在滑动的过程中产生了的东西
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy, meaning movement toward the end of the list, marks the next idle
                // state as a candidate for loading; zero or upward movement clears the mark.
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        adapter.setOnClickProductItemListener(this);
    }

    private boolean netUseful = false;

    private void initUI() {
        // This is the only write to netUseful, so the online or offline choice is fixed for the
        // life of this screen.
        netUseful = NetworkUtils.isNetworkUseful();
        titleTextView.setText("商品查询");
        iv_scan.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        // Only the retail jump retitles the price column; other types keep the layout's title.
        if (type == RETAIL_JUMP_TYPE) {
            tv_price_title.setText("零售价");
        }
        etSearch.setHint("请输入商品编码/名称/拼音码");
    }

    @OnClick({R.id.backImageView, R.id.iv_back, R.id.iv_scan, R.id.iv_search, R.id.tv_back})
    public void onViewClicked(View view) {
        // The two back icons close without a result, while tv_back returns the current selection
        // through selectFinish.
        switch (view.getId()) {
            case R.id.backImageView:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                Intent intent = null;
                // Either branch opens MipcaActivityCapture, and its scan comes back to
                // onActivityResult under REQUEST_CODE.
                if (ToolsUtils.isSunMiPhone()) {
                    //到二维码扫描页面
                    intent = new Intent(this, MipcaActivityCapture.class);
                } else {//显示摄像头扫描
                    intent = new Intent(this, MipcaActivityCapture.class);
                }
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.iv_search:
                clickSearch(false);
                break;
            case R.id.tv_back:
                selectFinish();
                break;
        }
    }

    /**
     * 查询商品
     *
     * @param finish finish后是否获取焦点
     */
    private void clickSearch(boolean finish) {
        // The search icon calls this with finish false. Enter and handheld scans call it with
        // finish true, so the box is cleared and refocused for the next code.
        String search = etSearch.getText().toString().trim();
        // An empty box reloads the full list from the first page. Rows are not cleared here; they
        // are replaced when the first results arrive.
        if (TextUtils.isEmpty(search)) {//为空查询全部
            page = 1;
            offset = 0;
            initData();
        } else {//搜索
            page = 1;
            offset = 0;
            // Rows are cleared at once so the old list is not shown while the asynchronous query
            // runs.
            adapter.clearProductList();
            // 判断是否是秤条码  秤条码生成规则：总共13位，前2位指的是手持秤条码类型的号码，商品编码         5位，         金额或者重量为0
            String digitalBarcodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
            boolean emptyBarcodeId = TextUtils.isEmpty(digitalBarcodeId);
            String barcodeId = "16";
            if (!emptyBarcodeId) {
                barcodeId = digitalBarcodeId;
            }
            String digitalBarcodeSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
            // barcodeType is the expected code length, not a kind number: 18 in mode "2", where
            // the code also carries an amount, and 13 otherwise.
            int barcodeType;
            if ("2".equals(digitalBarcodeSelType)) {
                barcodeType = 18;
            } else {//默认金额条码
                barcodeType = 13;
            }
            boolean isWeighProduct = false;
            if (!ToolsUtils.isColorSizeVersion() && (search.length() == barcodeType && search.startsWith(barcodeId))) {
                isWeighProduct = true;//为秤条码
                // Keeps the five characters that follow the first two, whatever the length of the
                // saved prefix. For 1612345012500 the key is 12345.
                search = search.substring(2, 7);
            }
            if (netUseful) {
                // The full trimmed text is passed as search so the weight or amount digits from
                // position 7 onward can be read after the query. The shortened key is what is
                // actually searched.
                searchProductFromServer(etSearch.getText().toString().trim(), search, isWeighProduct, finish);
            } else {
                searchProduct(etSearch.getText().toString().trim(), search, isWeighProduct, limit, offset, finish);
            }
        }
    }

    private void searchProductFromServer(String search, String findSearch, boolean isWeighProduct, boolean finish) {
        showCustomDialog("获取商品中...");
        // Sends the key, the saved COLOR_SIZE flag (default "0"), the current page and limit, and
        // the store id from store_bs_id. The sixth argument is empty for scale barcodes and "1"
        // otherwise. The dialog shown above is dismissed in both callbacks, and bindUntilEvent
        // drops the callbacks once the screen is destroyed.
        RetrofitApi.getApi().searchProductV1(findSearch,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                null, page, limit,
                isWeighProduct ? "" : "1",
                (String) SharedPreferencesUtils.get("store_bs_id", ""),
                "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerResponse(search, searchProductRootBean, isWeighProduct, finish);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        // Only scanner and Enter searches clear and refocus the box after a
                        // failure.
                        if (finish) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 获取焦点
     */
    private void getFocus() {
        // Clears the box and takes focus so the next scan is not appended to the old code.
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    /**
     * Reads two response shapes: a single product when data carries a productid, or otherwise a
     * list from data.getList(). On page 1 the rows are replaced; later pages are appended.
     */
    private void handlerResponse(String search, SearchProductRootBean searchProductRootBean, boolean isWeighProduct, boolean finish) {
        // A null body or null data is reported with the same toast as a network failure.
        if (searchProductRootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            if (finish) {
                getFocus();
            }
            return;
        }
        ProductResultBean productResultBean = searchProductRootBean.getData();
        if (productResultBean == null) {
            ToastUtils.showMessage("获取商品失败");
            if (finish) {
                getFocus();
            }
            return;
        }
        if (!TextUtils.isEmpty(productResultBean.getProductid())) {
            List<ProductResultBean> scanProductResultList = new ArrayList<>();
            // A stopped item (itemstatus 2) is dropped, so on page 1 the list is set to empty.
            if (productResultBean.getItemstatus() != 2) {
                scanProductResultList.add(productResultBean);
            }
            if (page == 1) {
                adapter.notifySearchProductDataChange(scanProductResultList);
            } else {
                adapter.addProductList(scanProductResultList);
            }
        } else {//查询全部成功
            // Only non-scale searches drop stopped items, so an exact scale-barcode match is shown
            // even when it is stopped.
            List<ProductResultBean> list = productResultBean.getList();
            List<ProductResultBean> showList = new ArrayList<>();
            for (ProductResultBean bean : list) {
                if (!isWeighProduct) {
                    if (bean.getItemstatus() == 2) {//停售状态停止销售
                        continue;
                    }
                }
                showList.add(bean);
            }
            if (showList.size() > 0) {
                // Only scale barcodes with price type 2 or 3 get qty and amt from the code. Other
                // rows keep the server values and only have name copied into productname.
                for (ProductResultBean bean : showList) {//是秤条码商品则要根据秤设置读取重量或者金额
                    if (isWeighProduct) {
                        //2、3是计重商品
                        if (2 == bean.getPricetype() || 3 == bean.getPricetype()) {
                            bean.setIsweightProduct(true);
                            // 手持秤类型电子秤0  电子秤1
                            String scaleSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                            // 金额小数点位数
                            String doubleAmountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                            // 重量小数点位数
                            String floatWeightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                            // Mode "0" reads a weight from characters 7 to 11 and divides it, to
                            // three decimals, by the BarcodeScaleUtils value for the saved weight
                            // precision. If that value were 1000, 01250 would give 1.25, and with
                            // a sell price of 8.00 the amount would be 10.0.
                            if ("0".equals(scaleSelType)) {
                                double weigtht = Double.parseDouble(search.substring(7, 12));
                                double quotient = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                                bean.setQty(quotient);
                                bean.setAmt(CalcUtils.multiply(quotient, bean.getSellprice()));
                            } else if ("1".equals(scaleSelType)) {
                                // Mode "1" reads an amount from the same characters and sets qty
                                // to amount over sell price, so 10.00 at 8.00 gives 1.25.
                                double amount = Double.parseDouble(search.substring(7, 12));
                                double amountPrecisionDiv = CalcUtils.divide(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision), 3, RoundingMode.HALF_UP);
                                double quantity = CalcUtils.divideV2(amountPrecisionDiv, bean.getSellprice());
                                bean.setQty(quantity);
                                bean.setAmt(amountPrecisionDiv);
                            } else if ("2".equals(scaleSelType)) {
                                // Mode "2" reads weight from 7 to 11 and amount from 12 to
                                // 16, then resets sell price to amount over weight. For example,
                                // 1.25 and 5.00 give a price of 4.0. This branch needs an
                                // 18-character code, because substring(12, 17) needs at least 17
                                // characters.
                                double weigtht = Double.parseDouble(search.substring(7, 12));
                                double weigthtPrecisionDiv = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                                double amount = Double.parseDouble(search.substring(12, 17));
                                double amountPrecisionDiv = CalcUtils.divideV2(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision));
                                bean.setQty(weigthtPrecisionDiv);
                                bean.setAmt(amountPrecisionDiv);
                                bean.setSellprice(CalcUtils.divide(amountPrecisionDiv,
                                        weigthtPrecisionDiv,
                                        3, RoundingMode.HALF_UP));
                            }
                        }
                    }
                    // Copies name into productname for every shown row, scale or not.
                    bean.setProductname(bean.getName());
                }
                if (page == 1) {
                    adapter.notifySearchProductDataChange(showList);
                } else {
                    adapter.addProductList(showList);
                }
                if (finish) {
                    getFocus();
                }
            } else {
                if (finish) {
                    getFocus();
                }
                // Shown when data had no list rows or every row was a stopped item.
                ToastUtils.showMessage("没有找到该商品");
            }
        }
    }

    /**
     * 多选完成点击
     */
    private void selectFinish() {
        // Returns the selection under SEARCH_RESULT as an ArrayList copy, which is Serializable.
        // With nothing selected, it only shows a toast and the screen stays open.
        if (selectProductList != null && selectProductList.size() != 0) {
            List<ProductResultBean> beanList = new ArrayList<ProductResultBean>(selectProductList);
            Intent intent = new Intent();
            intent.putExtra(SEARCH_RESULT, (Serializable) beanList);
            setResult(SEARCH_PRODUCT_RESULT_CODE, intent);
            finish();
            return;
        }
        ToastUtils.showMessage("请先选择商品再保存");
    }

    /**
     * Runs the local query on the io scheduler and delivers the result on the main thread.
     * synchronized covers only building the chain, not the query itself. The limit and offset
     * parameters shadow the fields of the same names.
     */
    private synchronized void searchProduct(final String search, String findSearch, final boolean isWeighProduct, final int limit, final int offset, final boolean finish) {
        Observable.create((ObservableOnSubscribe<List<ProductResultBean>>) e -> {
            // 秤条码精确搜索，否则模糊搜索
            String key = isWeighProduct ? findSearch : "%" + findSearch + "%";
            // A scale key must equal barcode, name or helpcode exactly. Any other key is wrapped
            // in % so each of the three columns matches on a substring; for example, "mil" finds
            // "milk". The same key fills all three placeholders.
            List<ProductResultBean> productResultBeans = LitePal.where(isWeighProduct ? "barcode = ? or name = ? or helpcode = ?" : "barcode like ? or name like ? or helpcode like ?",
                    key, key, key)
                    .limit(limit).offset(offset).find(ProductResultBean.class);
            e.onNext(productResultBeans);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<ProductResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductResultBean>>() {
                    @Override
                    public void onSuccess(List<ProductResultBean> productDataBeans) {
                        // A page with no rows, including a scroll past the last local row, shows
                        // the not-found toast and leaves the rows as they are.
                        if (productDataBeans.size() > 0) {
                            List<ProductResultBean> list = new ArrayList<>();
                            for (ProductResultBean bean : productDataBeans) {
                                // Stopped items are dropped except on scale searches, as in
                                // handlerResponse.
                                if (!isWeighProduct) {
                                    if (bean.getItemstatus() == 2) {//停售状态停止销售
                                        continue;
                                    }
                                }
                                list.add(bean);
                            }
                            // offset tells showProductList whether to replace or append and
                            // whether to raise page.
                            showProductList(search, list, isWeighProduct, offset);
                        } else {
                            ToastUtils.showMessage("商品信息不存在，请重新输入！");
                        }
                        // On success, focus is restored whether or not rows were found.
                        if (finish) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure is logged and reported, and the rows stay as they were.
                        LogUtils.d(e.toString());
                        ToastUtils.showMessage("查询商品失败");
                        if (finish) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 更改商品列表的每一个商品的价格，重量，数据并且刷新列表
     */
    private void showProductList(String result, List<ProductResultBean> showList, boolean isWeighProduct, int offset) {
        // Walks the rows; types outside 4 to 7 may get scale values. The first row with price type
        // 4 to 7 opens NumPriceDialog and returns at once, so later rows are not processed and the
        // list is not updated.
        for (ProductResultBean bean : showList) {
            // Price types 4 to 7 need a figure typed in by the user, as listed in the comment on
            // the else branch.
            if (bean.getPricetype() < 4 || bean.getPricetype() > 7) {
                if (isWeighProduct) {
                    //2、3是计重商品
                    if (2 == bean.getPricetype() || 3 == bean.getPricetype()) {
                        bean.setIsweightProduct(true);
                        // 手持秤类型电子秤0  电子秤1
                        String scaleSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                        // 金额小数点位数
                        String doubleAmountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                        // 重量小数点位数
                        String floatWeightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                        // The three scale modes compute as in handlerResponse, reading from
                        // result, the full scanned or typed code.
                        if ("0".equals(scaleSelType)) {
                            double weigtht = Double.parseDouble(result.substring(7, 12));
                            double quotient = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                            bean.setQty(quotient);
                            bean.setAmt(CalcUtils.multiply(quotient, bean.getSellprice()));
                        } else if ("1".equals(scaleSelType)) {
                            double amount = Double.parseDouble(result.substring(7, 12));
                            double amountPrecisionDiv = CalcUtils.divide(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision), 3, RoundingMode.HALF_UP);
                            double quantity = CalcUtils.divideV2(amountPrecisionDiv, bean.getSellprice());
                            bean.setQty(quantity);
                            bean.setAmt(amountPrecisionDiv);
                        } else if ("2".equals(scaleSelType)) {
                            double weigtht = Double.parseDouble(result.substring(7, 12));
                            double weigthtPrecisionDiv = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                            double amount = Double.parseDouble(result.substring(12, 17));
                            double amountPrecisionDiv = CalcUtils.divideV2(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision));
                            bean.setQty(weigthtPrecisionDiv);
                            bean.setAmt(amountPrecisionDiv);
                            bean.setSellprice(CalcUtils.divide(amountPrecisionDiv,
                                    weigthtPrecisionDiv,
                                    3, RoundingMode.HALF_UP));
                        }
                    }
                }
            } else {//输入商品数量、输入商品售价、输入商品数量和售价、输入商品实付总金额
                // Confirming the dialog fills the bean, posts it on EventBus and closes the
                // screen. Cancel does nothing and leaves the screen with its old rows.
                new NumPriceDialog(this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure(NumPriceBean result) {
                        // A value that fails to parse is printed and the bean keeps its previous
                        // value, but the bean is still posted. For type 6, a valid count with a
                        // bad price leaves the new qty and the old price.
                        if (bean.getPricetype() == 4) {//输入商品数量
                            try {
                                bean.setQty(Double.parseDouble(result.getNum()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bean.getPricetype() == 5) {//输入商品售价
                            try {
                                bean.setSellprice(Double.parseDouble(result.getPrice()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bean.getPricetype() == 6) {//输入商品数量和售价
                            try {
                                bean.setQty(Double.parseDouble(result.getNum()));
                                bean.setSellprice(Double.parseDouble(result.getPrice()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bean.getPricetype() == 7) {//输入商品实付总金额
                            try {
                                // Type 7 takes the entered total as amt and sets qty to total over
                                // sell price, so 12.00 at 8.00 gives 1.5.
                                bean.setQty(CalcUtils.divideV2(Double.parseDouble(result.getPrice()), bean.getSellprice()));
                                bean.setAmt(Double.parseDouble(result.getPrice()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The product goes out on EventBus, not through setResult, so only an
                        // EventBus subscriber receives it.
                        EventBus.getDefault().post(bean);
                        finish();
                    }
                }).show();
                return;
            }
        }
        // Reached only when no row needed a dialog.
        ToolsUtils.hideSoftKeyboard(etSearch);
        hasSearch = true;
        // A non-zero offset means an appended page, so page is raised to keep page * limit equal
        // to the row count. The first page leaves page at 1.
        if (offset != 0) {
            page = page + 1;
        }
        if (adapter != null) {
            if (offset == 0) {
                adapter.notifySearchProductDataChange(showList);
            } else {
                adapter.addProductList(showList);
            }
        }
    }

    /**
     * 点击商品
     */
    @Override
    public void clickProduct(ProductResultBean bean) {
        // Stopped items (itemstatus 2) are rejected before anything is added.
        if (bean.getItemstatus() == 2) {//停售状态停止销售
            ToastUtils.showMessage("当前商品为停售状态停止销售");
            return;
        }
        if (selectProductList == null) {
            selectProductList = new HashSet<>();
        }
        // Price types 4 to 7 first ask for a quantity, price or total, and the selection steps
        // then run from the dialog's confirm.
        if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
            new NumPriceDialog(this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure(NumPriceBean result) {
                    if (bean.getPricetype() == 4) {//输入商品数量
                        try {
                            bean.setQty(Double.parseDouble(result.getNum()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bean.getPricetype() == 5) {//输入商品售价
                        try {
                            bean.setSellprice(Double.parseDouble(result.getPrice()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bean.getPricetype() == 6) {//输入商品数量和售价
                        try {
                            bean.setQty(Double.parseDouble(result.getNum()));
                            bean.setSellprice(Double.parseDouble(result.getPrice()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bean.getPricetype() == 7) {//输入商品实付总金额
                        try {
                            // Type 7 again sets amt to the entered total and qty to total over
                            // sell price.
                            bean.setQty(CalcUtils.divide(Double.parseDouble(result.getPrice()), bean.getSellprice()));
                            bean.setAmt(Double.parseDouble(result.getPrice()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // In the colour-size build, a product flagged for colour/size that lacks
                    // either name opens ProductColorSize_1Activity with request 124, and that
                    // screen's result becomes the returned list. Otherwise the product is added
                    // and the screen returns at once.
                    if (ToolsUtils.isColorSizeVersion() && bean.getColorsizeflag() != 0) {
                        if (bean.getColorname() == null || bean.getSizename() == null) {
                            ProductColorSize_1Activity.startActivityForResult(SearchProduct_Retail_Activity.this, 124, bean);
                        } else {
                            selectProductList.add(bean);
                            updateTotalUI();
                            selectFinish();
                        }
                    } else {
                        selectProductList.add(bean);
                        updateTotalUI();
                        selectFinish();
                    }
                }
            }).show();
            return;
        }
        // Makes the same choice as in the dialog, for price types that need no input.
        if (ToolsUtils.isColorSizeVersion() && bean.getColorsizeflag() != 0) {
            if (bean.getColorname() == null || bean.getSizename() == null) {
                ProductColorSize_1Activity.startActivityForResult(SearchProduct_Retail_Activity.this, 124, bean);
            } else {
                selectProductList.add(bean);
                updateTotalUI();
                selectFinish();
            }
        } else {
            // selectFinish runs right after the add, so the returned list normally holds just the
            // clicked product.
            selectProductList.add(bean);
            updateTotalUI();
            selectFinish();
        }
    }

    /**
     * 更新合计UI
     */
    private void updateTotalUI() {
        // Shows the selected count and the rounded sum from getTotalProductPrice.
        tvTotal.setText("合计 ：  " + selectProductList.size() + "        ￥  " + getTotalProductPrice());
    }

    /**
     * Sums sellprice per selected item, not qty times price, and rounds to two decimals: 3.456
     * becomes Math.round(345.6) = 346, then 3.46.
     */
    private double getTotalProductPrice() {
        double total = 0;
        for (ProductResultBean bean : selectProductList) {
            total = total + bean.getSellprice();
        }
        return ((double) Math.round(total * 100)) / 100;
    }

    /**
     * 获取售价或会员价
     */
    public double getTotalPrice(ProductResultBean productResultBean) {
        double sellPrice = 0;
        if (dataBean != null) {
            MemberTypeDataBean member = LitePal.where("typeid=?", dataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
            // 售价是否参加会员等级折扣 0：同售价 1：参加售价折扣 2~4：会员价1~3
            int prefetype = member.getPrefetype();
            // prefetype 1 applies discount as a percentage, so 20.00 with discount 85 gives 17.0.
            // Values 2 to 4 map to member prices 1 to 3, and any other value leaves the result at
            // 0.
            switch (prefetype) {
                case 0:
                    //同售价
                    sellPrice = productResultBean.getSellprice();
                    break;
                case 1:
                    //参加会员折扣
                    sellPrice = productResultBean.getSellprice() * member.getDiscount() / 100.0;
                    break;
                case 2:
                    //自定义
                    sellPrice = getMemberPrice(productResultBean, 1);
                    break;
                case 3:
                    //自定义
                    sellPrice = getMemberPrice(productResultBean, 2);
                    break;
                case 4:
                    //自定义
                    sellPrice = getMemberPrice(productResultBean, 3);
                    break;
            }
        } else {
            sellPrice = productResultBean.getSellprice();
        }
        return sellPrice;
    }

    /**
     * Returns member price prefe (1 to 3), falling back to sellprice when that price is 0. Any
     * other prefe returns 0.
     */
    public double getMemberPrice(ProductResultBean productResultBean, int prefe) {
        double salePrice = 0;
        switch (prefe) {
            case 1:

                //会员价格1
                if (productResultBean.getMprice1() != 0) {
                    salePrice = productResultBean.getMprice1();
                } else {
                    salePrice = productResultBean.getSellprice();
                }
                break;
            case 2:

                //会员价格2
                if (productResultBean.getMprice2() != 0) {
                    salePrice = productResultBean.getMprice2();
                } else {
                    salePrice = productResultBean.getSellprice();
                }
                break;
            case 3:

                //会员价格3
                if (productResultBean.getMprice3() != 0) {
                    salePrice = productResultBean.getMprice3();
                } else {
                    salePrice = productResultBean.getSellprice();
                }
                break;
        }
        return salePrice;
    }

    /**
     * Scan variant of the server search. It always asks for page 1 with 20 rows, leaves the page
     * field alone, and hands the answer to handlerResponse_1.
     */
    private void searchProductFromServer_1(String search, String findSearch, boolean isWeighProduct) {
        showCustomDialog("获取商品中...");
        RetrofitApi.getApi().searchProductV1(findSearch,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                null, 1, 20,
                isWeighProduct ? "" : "1",
                (String) SharedPreferencesUtils.get("store_bs_id", ""),
                "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerResponse_1(search, isWeighProduct, searchProductRootBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                    }
                });
    }

    /**
     * On a single product or a non-empty list, it marks rows as scanned, runs them through
     * showProductList, posts the product on EventBus and finishes. A stopped item only shows a
     * toast and keeps the screen open.
     */
    private void handlerResponse_1(String search, boolean isWeighProduct, SearchProductRootBean searchProductRootBean) {
        if (searchProductRootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean productResultBean = searchProductRootBean.getData();
        if (productResultBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        if (!TextUtils.isEmpty(productResultBean.getProductid())) {
            if (productResultBean.getItemstatus() == 2) {//停售状态停止销售
                ToastUtils.showMessage("当前商品为停售状态停止销售");
                return;
            }
            List<ProductResultBean> arrayList = new ArrayList<>();
            productResultBean.setScanProduct(true);
            arrayList.add(productResultBean);
            // Passes isWeighProduct as false, so no scale values are computed for a single-product
            // answer.
            showProductList(search, arrayList, false, 0);
            EventBus.getDefault().post(productResultBean);
            finish();
        } else {
            List<ProductResultBean> list = productResultBean.getList();
            if (list != null && list.size() > 0) {
                for (ProductResultBean bean : list) {
                    bean.setScanProduct(true);
                    bean.setProductname(bean.getName());
                }
                // Only the first row's status is checked and only the first row is posted, even
                // when the list holds several.
                if (list.get(0).getItemstatus() == 2) {//停售状态停止销售
                    ToastUtils.showMessage("当前商品为停售状态停止销售");
                    return;
                }
                showProductList(search, list, isWeighProduct, 0);
                EventBus.getDefault().post(list.get(0));
                finish();
            } else {
                ToastUtils.showMessage("没有找到该商品");
            }
        }
    }

    /**
     * Request code for the camera scanner; the colour/size screen uses 124.
     */
    private int REQUEST_CODE = 1;
    /**
     * Sale or refund index from the intent. SALE (1) is both the field default and the extra
     * default.
     */
    private int index = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paging restarts on any returned result, including a cancelled scan.
        page = 1;
        offset = 0;
        if (requestCode == REQUEST_CODE) { //二维码
            if (data != null) {
                //扫描到的内容
                final String barCodeString = data.getStringExtra("SCAN_RESULT");
                // A null or blank scan does nothing.
                if (!StringUtils.isNotBlank(barCodeString)) {
                    return;
                }
                // 判断是否是秤条码  秤条码生成规则：总共13位，前2位指的是手持秤条码类型的号码，商品编码         5位，         金额或者重量为0
                String digitalBarcodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
                boolean emptyBarcodeId = TextUtils.isEmpty(digitalBarcodeId);
                String barcodeId = "16";
                if (!emptyBarcodeId) {
                    barcodeId = digitalBarcodeId;
                }
                String digitalBarcodeSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                int barcodeType;
                if ("2".equals(digitalBarcodeSelType)) {
                    barcodeType = 18;
                } else {//默认金额条码
                    barcodeType = 13;
                }
                boolean isWeighProduct = false;
                String saveBarCode = barCodeString;
                // Applies the same scale-barcode test as clickSearch to the scanned text, and
                // saveBarCode becomes the five-character key.
                if (!ToolsUtils.isColorSizeVersion() && (barCodeString.length() == barcodeType && barCodeString.startsWith(barcodeId))) {
                    isWeighProduct = true;//为秤条码
                    saveBarCode = barCodeString.substring(2, 7);
                }
                if (netUseful) {
                    // Online scans go to the scan variant, which finishes the screen on a match.
                    searchProductFromServer_1(barCodeString, saveBarCode, isWeighProduct);
                } else {
                    // Offline scans search only the barcode column, exactly for scale keys and by
                    // substring otherwise, with no row limit.
                    List<ProductResultBean> listDate = LitePal.where(isWeighProduct ? " barcode= ?" : "barcode like ?", isWeighProduct ? saveBarCode : "%" + saveBarCode + "%").find(ProductResultBean.class);
                    // In continuous mode, several matches are ignored and the scanner is not
                    // reopened. Outside it, several matches fall through to the not-found toast,
                    // because only a single row is taken.
                    if (listDate.size() > 1 && "1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                        // 连续扫码时查到多个商品不做处理
                    } else if (listDate.size() == 1) {
                        if (listDate.get(0).getItemstatus() == 2) {//停售状态停止销售
                            ToastUtils.showMessage("当前商品为停售状态停止销售");
                            return;
                        }
                        for (final ProductResultBean bean : listDate) {
                            bean.setScanProduct(true);
                            // Price types 4 to 7 open the input dialog and return, so the
                            // continuous-mode rescan below is skipped. Confirming posts the row
                            // and finishes.
                            if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                                new NumPriceDialog(SearchProduct_Retail_Activity.this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sure(NumPriceBean result) {
                                        if (bean.getPricetype() == 4) {//输入商品数量
                                            try {
                                                bean.setQty(Double.parseDouble(result.getNum()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 5) {//输入商品售价
                                            try {
                                                bean.setSellprice(Double.parseDouble(result.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 6) {//输入商品数量和售价
                                            try {
                                                bean.setQty(Double.parseDouble(result.getNum()));
                                                bean.setSellprice(Double.parseDouble(result.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 7) {//输入商品实付总金额
                                            try {
                                                bean.setQty(CalcUtils.divideV2(Double.parseDouble(result.getPrice()), bean.getSellprice()));
                                                bean.setAmt(Double.parseDouble(result.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        EventBus.getDefault().post(listDate.get(0));
                                        finish();
                                    }
                                }).show();
                                return;
                            } else if (isWeighProduct) {
                                //2、3是计重商品
                                if (2 == bean.getPricetype() || 3 == bean.getPricetype()) {
                                    // The same three scale modes as in handlerResponse fill qty,
                                    // amt and, in mode "2", sellprice from the scanned code.
                                    bean.setIsweightProduct(true);
                                    // 手持秤类型电子秤0  电子秤1
                                    String scaleSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                                    // 金额小数点位数
                                    String doubleAmountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                                    // 重量小数点位数
                                    String floatWeightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                                    if ("0".equals(scaleSelType)) {
                                        double weigtht = Double.parseDouble(barCodeString.substring(7, 12));
                                        double quotient = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                                        bean.setQty(quotient);
                                        bean.setAmt(CalcUtils.multiply(quotient, bean.getSellprice()));
                                    } else if ("1".equals(scaleSelType)) {
                                        double amount = Double.parseDouble(barCodeString.substring(7, 12));
                                        double amountPrecisionDiv = CalcUtils.divide(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision), 3, RoundingMode.HALF_UP);
                                        double quantity = CalcUtils.divideV2(amountPrecisionDiv, bean.getSellprice());
                                        bean.setQty(quantity);
                                        bean.setAmt(amountPrecisionDiv);
                                    } else if ("2".equals(scaleSelType)) {
                                        double weigtht = Double.parseDouble(barCodeString.substring(7, 12));
                                        double weigthtPrecisionDiv = CalcUtils.divide(weigtht, BarcodeScaleUtils.getValue(floatWeightPrecision), 3, RoundingMode.HALF_UP);
                                        double amount = Double.parseDouble(barCodeString.substring(12, 17));
                                        double amountPrecisionDiv = CalcUtils.divideV2(amount, BarcodeScaleUtils.getValue(doubleAmountPrecision));
                                        bean.setQty(weigthtPrecisionDiv);
                                        bean.setAmt(amountPrecisionDiv);
                                        bean.setSellprice(CalcUtils.divide(amountPrecisionDiv,
                                                weigthtPrecisionDiv,
                                                3, RoundingMode.HALF_UP));
                                    }
                                }
                            }
                        }
                        // The single row goes out on EventBus whether or not it is a scale item.
                        EventBus.getDefault().post(listDate.get(0));
                        // In continuous mode, this screen stays open and the scanner is opened
                        // again 1000 ms later.
                        if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = null;
                                    if (ToolsUtils.isSunMiPhone()) {
                                        //到二维码扫描页面
                                        intent = new Intent(SearchProduct_Retail_Activity.this, MipcaActivityCapture.class);
                                    } else {//显示摄像头扫描
                                        intent = new Intent(SearchProduct_Retail_Activity.this, MipcaActivityCapture.class);
                                    }
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                            }, 1000);

                        } else {
                            finish();
                        }

                    } else {
                        Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 124) {//选择颜色尺码
            // A cancelled colour/size screen returns no data, so the selection is kept and the
            // screen stays open.
            if (data == null) {
                return;
            }
            // The copy is cleared at once, so the result holds only the bean from "productBean"
            // and none of the earlier selection.
            List<ProductResultBean> beanList = new ArrayList<ProductResultBean>(selectProductList);
            beanList.clear();
            ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("productBean");
            beanList.add(productResultBean);
            Intent intent = new Intent();
            intent.putExtra(SEARCH_RESULT, (Serializable) beanList);
            setResult(SEARCH_PRODUCT_RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * Receives the handheld scanner's code as msg.obj. A non-blank code plays a sound, fills the
     * box and runs clickSearch(true), so the box is cleared and refocused after the query.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String barCode = (String) msg.obj;
            if (StringUtils.isNotBlank(barCode)) {
                OBMConnect.playVioce(SearchProduct_Retail_Activity.this);
                etSearch.setText(barCode);
                clickSearch(true);
            }
            return false;
        }
    });

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter key-down searches the box and consumes the event; key-up and other keys fall
        // through.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clickSearch(true);
            return true;
        }
        // When OBMConnect accepts the event as scanner input, the scanned text is delivered to
        // handler, and the event still goes on to super.
        if (OBMConnect.isCanscan(event)) {//绑定手持式扫描枪监听
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics session calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
