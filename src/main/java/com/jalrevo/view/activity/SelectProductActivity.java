/*
 * Screen for picking products, by typing a code or name, scanning a barcode or reading a hardware
 * scanner's key input. It searches the server when the network was usable at startup, otherwise
 * the local LitePal table, and pages results into the adapter as the list is scrolled to the end.
 * In mode 0 a tap returns one product at once or opens a colour/size screen; in mode 1 taps build
 * a deduplicated basket that is returned by the finish button. A single exact match from the
 * server, or a lone scanned hit, is instead posted on EventBus as a CloseColorSizeEvent and the
 * screen closes, because this activity also finishes on any such event it receives.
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

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SelectProductActivity extends YunBaseActivity implements SelectProductAdapter.OnClickProductItemListener {

    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    public static final String TAG = "SelectProductActivity";
    /**
     * Page size used by both the server request and the local LIMIT/OFFSET query.
     */
    private int limit = 40;
    /**
     * Next page to request. Server results advance it after each non-empty list; local results
     * advance it only when loaded at a non-zero offset.
     */
    private int page = 1;
    private int offset = 0;
    /**
     * Sampled once in initViews; later connectivity changes do not switch between server and local
     * search.
     */
    private boolean netUseful = false;
    private boolean searching = false;
    /**
     * Stays true until a local search produces a non-empty (or non-first) result; while true, an
     * empty local result only shows a toast and leaves the list as it is.
     */
    private boolean firstSearch = true;
    private int source_type = 1;
    private int select_way = 0;  // 0 表示单选，且带颜色尺码 1 表示多选，且不带颜色尺码
    private SelectProductAdapter adapter;
    public static final String SOURCE_TYPE = "source_type";
    public static final String PRE_LIST = "pre_list";
    private SelectClientResultBean bean;
    /**
     * Only read by the scroll listener, where true stops paging; the scanFlag parameters of the
     * search methods shadow it and never write to it.
     */
    private boolean scanFlag = false;
    public static final String BEAN = "bean";
    public static final String SELECT_WAY = "select_way";

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    ImageView ivScan;
    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvProduct;
    LinearLayout llRootCheckBottom;
    TextView tvCheck;
    ImageView ivShoppingCar;
    TextView tvGoodsNum;
    TextView tvShoppingCarTotal;
    /**
     * Passed on to ProductColorSizeActivity unchanged when a product with colour/size needs
     * choosing.
     */
    private List<String> preProductList;
    public static final int RESULT_CODE = 123;
    public static final String RESULT_LIST = "result_list";
    /**
     * Products chosen so far; created lazily on the first tap and returned through setResult.
     */
    private List<ProductResultBean> selectList;

    /**
     * @param select_way  0 表示单选，且带颜色尺码 1 表示多选，且不带颜色尺码
     */
    public static void startActivityForResult(YunBaseActivity activity, int source_type, SelectClientResultBean bean, int select_way, int requestCode, List<String> list) {
        // The list is cast to ArrayList to be put as a Serializable extra, so callers must pass an
        // ArrayList or null, or this throws ClassCastException.
        Intent intent = new Intent(activity, SelectProductActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(SOURCE_TYPE, source_type);
        intent.putExtra(SELECT_WAY, select_way);
        intent.putExtra(PRE_LIST, (ArrayList) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        ButterKnife.bind(this);
        // Intent data is read first because showBottom in initViews and the adapter built in
        // initRecycler depend on select_way, source_type and bean.
        initIntentData();
        initViews();
        initRecycler();
        // Registration here is paired with unregister in onDestroy.
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent dataSynEvent) {
        // Any CloseColorSizeEvent closes this screen, including the ones this class posts itself
        // just before calling finish.
        if (dataSynEvent instanceof CloseColorSizeEvent) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycler() {
        if (adapter == null) {
            // Created with a null list; searches fill it through notifySearchProductDataChange or
            // addProductList.
            adapter = new SelectProductAdapter(this, null, source_type, bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        rvProduct.setAdapter(adapter);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Remembers whether the most recent scroll moved down, so reaching the bottom by
            // scrolling up does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scanFlag) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        if (netUseful) {
                            // Requests the next server page only if the previous page came back
                            // full. Example with limit 40: after page 1 returned 40 items, page is
                            // 2 and 40 == (2-1)*40, so page 2 is fetched; if page 1 returned 25
                            // items, 25 != 40 and nothing more is requested.
                            if (adapter.getItemCount() == (page - 1) * limit) {
                                searchProductFromServer(etSearch.getText().toString().trim(), false);
                            }
                        } else {
                            //加载更多功能的代码
                            searchProduct(etSearch.getText().toString().trim(), limit, page * limit, false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy above zero means the content moved toward later items.
                if (dy > 0)  /* 向下滚动 */ {
                    isSlidingToLast = true;
                } else  /* 向上滚动 */ {
                    isSlidingToLast = false;
                }
            }
        });
        adapter.setOnClickProductItemListener(this);
    }

    private void initViews() {
        // Called after initIntentData, because it depends on select_way.
        showBottom();
        titleTextView.setText("选择商品");
        LogUtils.e("进入选择商品");
        ivScan.setVisibility(View.VISIBLE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("请输入商品编码/拼音码");
        // Decides for the whole life of the screen whether searches go to the server or to the
        // local table.
        netUseful = NetworkUtils.isNetworkUseful();
    }

    private void showBottom() {
        // 0 表示单选，且带颜色尺码 1 表示多选，且不带颜色尺码
        if (select_way == 0) {
            llRootCheckBottom.setVisibility(View.GONE);
        } else if (select_way == 1) {
            llRootCheckBottom.setVisibility(View.VISIBLE);
            tvCheck.setText("完成");
            updateTotalUI();
        }
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Missing extras fall back to source_type 1 and single-select mode 0; bean and the
            // pre-selected list may stay null.
            source_type = getIntent().getIntExtra(SOURCE_TYPE, 1);
            //  0 表示单选，且带颜色尺码 1 表示多选，且不带颜色尺码
            select_way = getIntent().getIntExtra(SELECT_WAY, 0);
            bean = (SelectClientResultBean) getIntent().getSerializableExtra(BEAN);
            preProductList = (List<String>) getIntent().getSerializableExtra(PRE_LIST);
        }
    }

    @Override
    public void clickProduct(final ProductResultBean bean) {
        // With source_type 1, products whose itemstatus is 1 are refused before any selection
        // logic runs.
        if (source_type == 1 && bean.getItemstatus() == 1) {
            ToastUtils.showMessage("该商品已停购");
            return;
        }
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        // 0 表示单选，且带颜色尺码 1 表示多选，且不带颜色尺码
        if (select_way == 0) {
            // Products with a non-zero colorsizeflag go to the colour/size screen instead of being
            // returned here, labelled with the price text for the current source_type.
            if (bean.getColorsizeflag() != 0) {
                ProductColorSizeActivity.startActivity(this, bean, getPriceText(), preProductList);
            } else {
                bean.setQty(1);
                bean.setProductname(bean.getName());
                //设置主副条码
                ToolsUtils.setCsCodeflag(bean);
                selectList.add(bean);
                // In single-select mode the first plain product ends the screen immediately with a
                // one-item list.
                setResult();
            }
        } else if (select_way == 1) {
            // 判断重复
            boolean exists = false;
            // Duplicates are detected by productid, so the same product cannot enter the basket
            // twice.
            for (ProductResultBean productResultBean : selectList) {
                if (productResultBean.getProductid().equals(bean.getProductid())) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                ToastUtils.showMessage("已经选择过了");
                return;
            }
            bean.setQty(1);
            bean.setProductname(bean.getName());
            //设置主副条码
            ToolsUtils.setCsCodeflag(bean);
            selectList.add(bean);
            // The basket stays open in multi-select mode; only the bottom totals are refreshed.
            updateTotalUI();
        }

    }


    /**
     * 获取当前价格的说明文字
     */
    private String getPriceText() {

        // Returns the label for the price shown on the colour/size screen: the purchase-price
        // label for source_type 1, the wholesale label for any other value.
        String priceText = "批发价";
        if (source_type == 1) {
            priceText = "进价";
        }
        return priceText;
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_LIST, (ArrayList<ProductResultBean>) selectList);
        // Uses the custom RESULT_CODE 123 rather than RESULT_OK, so callers must compare the
        // result code against it.
        setResult(RESULT_CODE, intent);
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                scanProduct();
                break;
            case R.id.tv_check:
                selectFinish();
                break;
            case R.id.tv_search:
                // The searching flag blocks a repeat click while it is true.
                if (!searching) {
                    clickSearchProduct(false);
                }
                break;
        }
    }

    /**
     * Starts a fresh search: resets paging and empties the list before querying, so results never
     * mix with a previous keyword. The scanFlag argument only controls whether the search box is
     * cleared and refocused afterwards.
     */
    private void clickSearchProduct(boolean scanFlag) {
        // 获取商品
        String s = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            //清理列表
            page = 1;
            offset = 0;
            adapter.clearProductList();
            if (netUseful) {
                searchProductFromServer(s, scanFlag);
            } else {
                searchProduct(s, limit, offset, scanFlag);
            }
        } else {
            ToastUtils.showMessage("请输入你要搜索商品编码/名称/拼音码");
        }
    }

    /**
     * 从服务器搜索商品
     */
    private void searchProductFromServer(String result, final boolean scanFlag) {
        showCustomDialog("获取商品中...");
        // Sends the keyword, the COLOR_SIZE preference (default "0"), the client's custid or an
        // empty string without a client, the current page and limit, and the stored store_bs_id.
        RetrofitApi.getApi().searchProduct(result,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                bean == null ? "" : bean.getCustid(),
                page, limit, "1", (String) SharedPreferencesUtils.get("store_bs_id", ""), null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response, scanFlag);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (scanFlag) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * Empties and refocuses the search box so the next scan or Enter press starts from a blank
     * keyword.
     */
    private void getFocus() {
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    /**
     * The response's data is either one product with a productid, treated as an exact match, or a
     * holder whose getList carries candidates to page into the list.
     */
    private void handlerResponse(SearchProductRootBean response, boolean scanFlag) {
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
            if (scanFlag) {
                getFocus();
            }
            return;
        }
        ProductResultBean data = response.getData();
        if (data == null) {
            if (scanFlag) {
                getFocus();
            }
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        // An exact match is filled in (quantity 1, name, barcode flag, colour/size ids from the
        // codes, price by source_type) and handed over through EventBus instead of the activity
        // result.
        if (!TextUtils.isEmpty(data.getProductid())) {
            //设置数量
            data.setQty(1);
            data.setProductname(data.getName());
            //设置主副条码
            ToolsUtils.setCsCodeflag(data);
            //设置颜色-尺码信息
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            //设置价格
            setProductPrice(data);
            List<ProductResultBean> list = new ArrayList<>();
            list.add(data);
            EventBus.getDefault().post(new CloseColorSizeEvent(list, true));
            finish();
        } else {
            //商品列表需要展示进行选择
            List<ProductResultBean> list = data.getList();
            if (list == null || list.size() <= 0) {
                if (scanFlag) {
                    getFocus();
                }
                ToastUtils.showMessage("没有找到该商品");
                return;
            }
            for (ProductResultBean productResultBean : list) {
                productResultBean.setProductname(productResultBean.getName());
            }
            // The first page replaces the list and later pages append; page is then advanced so
            // the next scroll load requests the following page.
            if (page == 1) {
                adapter.notifySearchProductDataChange(list);
            } else {
                adapter.addProductList(list);
            }
            page++;
            if (scanFlag) {
                getFocus();
            }
        }
    }

    private void scanProduct() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(SelectProductActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(SelectProductActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    private void selectFinish() {
        if (selectList == null || selectList.size() == 0) {
            ToastUtils.showMessage("请先选择商品");
        } else {
            setResult();
        }

    }

    /**
     * Searches the local table on an IO thread by matching the term anywhere in barcode, name or
     * helpcode, one LIMIT/OFFSET page at a time.
     */
    private void searchProduct(final String result, final int limit, final int offset, final boolean scanFlag) {
        Observable.create(new ObservableOnSubscribe<List<ProductResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProductResultBean>> e) throws Exception {
                List<ProductResultBean> list;
                // The same %term% pattern is bound to all three placeholders.
                list = LitePal.where("barcode like ? or name like ? or helpcode like ?", "%" + result + "%", "%" + result + "%", "%" + result + "%").limit(limit).offset(offset).find(ProductResultBean.class);

                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<List<ProductResultBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<ProductResultBean>>() {
            @Override
            public void onSuccess(List<ProductResultBean> response) {
                // A null list always shows "not found"; an empty list does so only before the
                // first normal result. After that an empty page is passed on, so at offset 0 it
                // clears the list and at a non-zero offset it appends nothing.
                if (response == null || (response.size() == 0 && firstSearch)) {
                    ToastUtils.showMessage("未搜索到商品");
                } else {
                    firstSearch = false;//属于正常结果，打开
                    // 只保留库存
                    for (Iterator<ProductResultBean> iterator = response.iterator(); iterator.hasNext(); ) {
                        ProductResultBean next = iterator.next();
                        if (next.getStockflag() != 1) {
                            iterator.remove();
                        }
                    }

                    showProductList(response, offset);
                    //如果是扫码搜索商品成功后焦点重新回到搜索框
                    if (scanFlag) {
                        getFocus();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("未搜索到商品");
                //如果是扫码搜索商品失败后焦点重新回到搜索框
                if (scanFlag) {
                    getFocus();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //处理扫描结果
        if (intent != null && requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String result = intent.getStringExtra("SCAN_RESULT");

            if (netUseful) {
                searchProductFromServerV2(result);
            } else {
                searchProductV2(result);
            }
        }
    }

    /**
     * Scan lookup against the server: always asks for page 1, does not touch the page field, and,
     * unlike the typed search, leaves the search box untouched on failure.
     */
    private void searchProductFromServerV2(String scan_result) {
        showCustomDialog("查询商品中...");
        RetrofitApi.getApi().searchProduct(scan_result,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                bean == null ? "" : bean.getCustid(),
                1, limit, "1", (String) SharedPreferencesUtils.get("store_bs_id", ""), null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponseV2(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                    }
                });
    }

    private void handlerResponseV2(SearchProductRootBean response) {
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = response.getData();
        if (data == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        // Same exact-match handling as handlerResponse: the filled product is posted on the bus
        // and the screen closes.
        if (!TextUtils.isEmpty(data.getProductid())) {
            //设置数量
            data.setQty(1);
            data.setProductname(data.getName());
            //设置主副条码
            ToolsUtils.setCsCodeflag(data);
            //设置颜色-尺码信息
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            //设置价格
            setProductPrice(data);
            List<ProductResultBean> list = new ArrayList<>();
            list.add(data);
            EventBus.getDefault().post(new CloseColorSizeEvent(list, true));
            finish();
        } else {
            //商品列表需要展示进行选择
            List<ProductResultBean> list = data.getList();
            // A candidate list is passed to handlerScanProductResult, where a single hit is
            // selected automatically and several hits replace the list.
            handlerScanProductResult(list);
        }
    }

    /**
     * Price is stored as text: the in-price for source_type 1; otherwise the client-discounted
     * price when a client bean is present, or the sell price when it is not.
     */
    private void setProductPrice(ProductResultBean data) {
        if (source_type == 1) {
            data.setPrice("" + data.getInprice());
        } else {
            if (bean != null) {
                // The discount comes from the client bean, and getEndPrice finishes the value
                // returned by getDiscountPrice.
                data.setPrice("" + UIUtils.getEndPrice(UIUtils.getDiscountPrice(data, bean, bean.getDiscount())));

            } else {
                data.setPrice("" + data.getSellprice());
            }
        }
    }

    private void handlerScanProductResult(List<ProductResultBean> list) {

        if (list != null && list.size() > 0) {
            // A single hit is completed and posted as the whole list, so listeners receive it in
            // the same shape as the exact-match case.
            if (list.size() == 1) {
                ProductResultBean productResultBean = list.get(0);
                productResultBean.setQty(1);
                productResultBean.setProductname(productResultBean.getName());
                //设置主副条码
                ToolsUtils.setCsCodeflag(productResultBean);
                // 设置价格
                setProductPrice(productResultBean);
                EventBus.getDefault().post(new CloseColorSizeEvent(list, true));
                finish();
                return;
            }
            // Several hits replace the visible list without changing page, so the user picks one
            // by tapping.
            adapter.notifySearchProductDataChange(list);
        } else {
            ToastUtils.showMessage("没有找到该商品");
        }
    }

    /**
     * 从本地获取商品
     *
     * @param result
     */
    private void searchProductV2(final String result) {
        Observable.create(new ObservableOnSubscribe<List<ProductResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProductResultBean>> e) throws Exception {
                List<ProductResultBean> list;
                // 扫描条码 limit没用
                list = LitePal.where("barcode like ?", "%" + result + "%").find(ProductResultBean.class);
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<List<ProductResultBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<ProductResultBean>>() {
            @Override
            public void onSuccess(List<ProductResultBean> response) {
                handlerScanProductResult(response);
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.d(t.toString());
                ToastUtils.showMessage("获取商品失败");
            }
        });
    }

    /**
     * Called after local searches only. A non-zero offset marks a load-more, which advances page
     * and appends; offset 0 replaces the list.
     */
    private void showProductList(List<ProductResultBean> list, int offset) {
        // 收起键盘
        ToolsUtils.hideSoftKeyboard(etSearch);
        if (offset != 0) {
            page++;
        }
        if (adapter != null) {
            if (offset == 0) {
                adapter.notifySearchProductDataChange(list);
            } else {
                adapter.addProductList(list);
            }
        }
    }

    private void updateTotalUI() {
        //设置进货、退货选物中商品数量和金额
        if (selectList != null && selectList.size() > 0) {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            // The plain list size is shown first and overwritten by the helper's first value when
            // it returns at least two entries.
            tvGoodsNum.setText(selectList.size() + "");
            String[] strings = UIUtils.getPurchasePutRepertoryBottomTotal(selectList);
            if (strings != null && strings.length >= 2) {
                tvGoodsNum.setText(strings[0]);
                // For source_type 1 the amount is masked unless ToolsUtils.canSeeInPrice allows
                // it; other source types always show it.
                if (source_type == 1) {
                    if (ToolsUtils.canSeeInPrice()) {
                        // 只有进货时用户有进价权限才显示进价
                        tvShoppingCarTotal.setText("合计：￥" + strings[1]);
                    } else {
                        tvShoppingCarTotal.setText("合计：￥ ***");
                    }
                } else {
                    tvShoppingCarTotal.setText("合计：￥" + strings[1]);
                }
            }
        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：￥ 0");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired between onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created with the activity, so its callback runs on the main thread and may update the search
     * box. A non-blank string in msg.obj plays a sound, fills the box and starts a fresh search
     * with scanFlag true.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(SelectProductActivity.this);
                etSearch.setText(result);
                clickSearchProduct(true);
            }
            return false;
        }
    });

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter on key-down starts a fresh search with scanFlag true and consumes the event, so
        // the key-up and other handlers do not see the press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearchProduct(true);
            return true;
        }
        // Key events that OBMConnect.isCanscan accepts are also handed to OBMConnect.scan with
        // obmhandler, which receives the scanned text as a message; the event is then dispatched
        // normally.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }


}
