/*
 * Shows a pageable product list fed by the server search API, narrowed by keyword, barcode or the
 * filter screen, with entry points to the add and detail screens. onCreate binds views, builds the
 * adapter and scroll listener, fills seven blank filter slots in list, fetches page 1, then
 * registers on EventBus. Every query goes through getProductListFromServer, which reads the shared
 * page, limit and filter slots. handlerResponse then replaces the adapter rows for page 1 or
 * appends them for later pages. Searches from the button, Enter or F2, camera scan, hardware
 * scanner and filter result all reset page to 1 and clear the adapter before querying, while add
 * and modify events patch rows without refetching.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ProductManagerAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.event.AddProductEvent;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ModifyProductEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.GetTableDataUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择商品
 * 商品管理
 * */
public class ProductManagerActivity extends YunBaseActivity
        implements ProductManagerAdapter.OnClickProductItemListener {

    @BindView (R.id.titleTextView)
    TextView titleTextView;

    @BindView (R.id.backImageView)
    ImageView backImageView;

    @BindView (R.id.rightFunction2TextView)
    TextView rightFunction2TextView;

    @BindView (R.id.rightFunction1TextView)
    TextView rightFunction1TextView;

    @BindView (R.id.et_search)
    EditText etSearch;

    @BindView (R.id.iv_scan)
    ImageView ivScan;

    @BindView (R.id.tv_search)
    ImageView tvSearch;

    @BindView (R.id.ll_root)
    LinearLayout llRoot;

    @BindView (R.id.rv_product)
    RecyclerView rvProduct;

    /**
     * Created once in initRecycler with no rows; its getList is edited in place when a product is
     * modified.
     */
    private ProductManagerAdapter adapter;

    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;

    public static final int PRODUCT_DETAIL_REQUEST_CODE = 2;

    /**
     * Page size sent with every query, and also the threshold in the load-more check, which
     * requests a page only when the adapter holds at least page * limit rows.
     */
    private int limit = 30;

    /**
     * Page number starting at 1, reset by every new search and advanced only by the scroll
     * listener; handlerResponse and onFailure read it to choose between replacing and appending
     * rows, and which toast to show.
     */
    private int page = 1;

    private int offset = 0;

    private boolean hasSearch = false;

    public static final int FILTER_REQUEST_CODE = 3;

    /**
     * Filter slots read by position: slots 0 to 4 go to the search call, while 5 and 6 are not
     * read there; starts as seven empty strings, is handed to the filter screen and is replaced
     * wholesale by that screen's result.
     */
    private List<String> list = new ArrayList<>();

    /**
     * 跳转入口
     */
    public static void startActivity(YunBaseActivity context) {
        Intent intent = new Intent(context, ProductManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        // Binding must come before initViews and initRecycler, which dereference the bound views.
        ButterKnife.bind(this);
        //初始化视图
        initViews();
        //初始化
        initRecycler();
        //初始化
        initData();
        //初始化数据,获取商品列表
        getProductListFromServer(null, false);

        //注册eventbus
        registerEvent();
    }

    /**
     * Pads list to seven empty strings so list.get(0) to list.get(4) in getProductListFromServer
     * stay in range; clickSearch clears list first, otherwise it would grow by seven each call.
     */
    private void initData() {
        for (int i =0;i < 7;i++) {
            list.add("");
        }
    }

    private void registerEvent() {
        // Registered after the first fetch starts, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every BaseEvent on the main thread at priority 100. Add events insert the product
     * into the adapter, and modify events replace or drop the row at the event's position.
     * Whatever the event type, it then logs and asks GetTableDataUtils to refresh the stored
     * product table, logging again on success.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof AddProductEvent) {
            ProductResultBean product = ((AddProductEvent) baseEvent).getBean();
            if (product != null) {
                if (adapter != null) {
                    adapter.insertProduct(product);
                }
            }
        } else if (baseEvent instanceof ModifyProductEvent) {
            int position = ((ModifyProductEvent) baseEvent).getPosition();
            ProductResultBean product = ((ModifyProductEvent) baseEvent).getBean();
            // This local list is the adapter's rows and shadows the filter-slot field. Example:
            // position 2 with a product removes row 2 and inserts the new one at index 2; with a
            // null product, rows after it shift up by one.
            List<ProductResultBean> list = adapter.getList();
            //用修改后的商品替换原位置的商品; a deleted product comes without one and its row is dropped
            list.remove(position);
            if (product != null) list.add(position,product);
            //刷新界面
            adapter.notifySearchProductDataChange(list);
        }
        //=================更新商品表数据=====================
        WriteErrorLogUtils.writeErrorLog(null,
                "",
                "=更新商品表--->>>--->>>时间" + TimeUtils.getCurrentDay(),
                "");

        // onPreLoad and onFail are empty, so a failed table refresh shows nothing to the user.
        GetTableDataUtils.getProductBean(ProductManagerActivity.this,
                "更新商品列表", new LoadDataCallBack() {
                    @Override
                    public void onPreLoad(Object... objs) {

                    }

                    @Override
                    public void onSuccess(Object... objs) {
                        //=================更新商品表数据=====================
                        WriteErrorLogUtils.writeErrorLog(null,
                                "",
                                "=更新成功商品表--->>>--->>>时间" + TimeUtils.getCurrentDay(),
                                "");
                    }

                    @Override
                    public void onFail(Object... objs) {

                    }
                });
        //=================更新商品表数据=====================
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // Keeps an existing adapter, and its rows, if this runs again.
        if (adapter == null) {
            adapter = new ProductManagerAdapter(this, null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        rvProduct.setAdapter(adapter);
        // Requests the next page when scrolling stops, the last item is fully visible, the last
        // scroll went downward and the adapter holds a full set of pages.
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the latest onScrolled delta; dy of zero or less blocks loading, so a small
            // upward settle at the bottom does nothing.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部，并且是向下滚动
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                        // 加载更多
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        //当前已有的item数目
                        int countsSize = adapter.getItemCount();
                        // Another page is asked for only when every page so far was full. Example:
                        // limit 30, page 1 with 30 rows gives 30 >= 30, so page becomes 2 and rows
                        // 31 to 60 are requested; with only 25 rows, 25 < 30 and nothing is sent.
                        // page rises before the request, so a failure takes the page != 1 path in
                        // onFailure.
                        if (countsSize >= page * limit) {
                            page++;
                            //获取网络数据,加载更多数据
                            getProductListFromServer(etSearch.getText().toString().trim(), false);
                        }
                    }
                }
            }
        });
        // Row clicks come back to clickProduct.
        adapter.setOnClickProductItemListener(this);
    }

    @OnClick ({R.id.backImageView, R.id.rightFunction2TextView,
            R.id.rightFunction1TextView, R.id.iv_scan, R.id.tv_search
    })
    public void onViewClicked(View view) {
        // Handles the five views the binding class wires to this method.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
                //打开扫码界面扫码之后返回显示商品列表
            case R.id.iv_scan:
                if (ToolsUtils.isSunMiPhone()) {//是否是商米手机
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
                } else {
                    Intent intent1 = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(intent1, SCAN_PRODUCT_REQUEST_CODE);
                }
                break;
            case R.id.rightFunction1TextView:
                filter();
                break;
                //新建商品详情界面
            case R.id.rightFunction2TextView://新增
                // The permission check answers through the callback: "0" opens the add screen with
                // an empty bean and position 0, "1" shows a no-permission toast, and any other
                // value a retry toast; cancel does nothing.
                AuthPermissionsUtils.getAuthPermission(this, "010401", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            ProductDetailAndAddActivity.startActivity(ProductManagerActivity.this, ProductDetailAndAddActivity.ADD, new ProductResultBean(), 0, "");
                        } else if ("1".equals(auth)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            case R.id.tv_search:
                //根据条件搜索筛选
                clickSearch(false);
                break;
            default:
                break;
        }
    }

    /**
     * 打开筛选界面
     */
    private void filter() {
        // Passes the current slots; the result returns to onActivityResult under
        // FILTER_REQUEST_CODE.
        ProductManagerFilterActivity.startQueryFilterActivity(this, FILTER_REQUEST_CODE, list, ProductManagerFilterActivity.PRODUCT_MANAGER);
    }

    /**
     * Starts a fresh keyword search: page goes back to 1, the adapter is emptied and the filter
     * slots reset to seven blanks, so a keyword search drops any filter chosen earlier.
     * isReceiveCode is true for key and scanner triggers, making handlerResponse clear and refocus
     * the search box after a hit.
     */
    private void clickSearch(boolean isReceiveCode) {
        //搜索关键字
        String searchString = etSearch.getText().toString().trim();
        //重置页数
        page = 1;
        offset = 0;
        adapter.clearProductList();//清空缓存数据
        list.clear();
        initData();
        //重新查询数据
        getProductListFromServer(searchString, isReceiveCode);
    }

    private void initViews() {
        titleTextView.setText("商品管理");
        rightFunction2TextView.setText("新增");
        rightFunction1TextView.setText("筛选");
        ivScan.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入商品编码/品名/拼音码");
    }

    /**
     * 从服务器获取商品list
     */
    private void getProductListFromServer(String searchString, boolean isReceiveCode) {
        // The dialog is dismissed in both onSuccess and onFailure.
        showCustomDialog("获取数据中...");
        // Arguments are positional: the keyword (null on the first load), a COLOR_SIZE preference
        // defaulting to "0", filter slots, page, limit, the stored store id and fixed values. The
        // call runs on the io scheduler, results arrive on the main thread for UI work, and
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed.
        RetrofitApi.getApi().searchProductVgood(searchString,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                list.get(1),//品牌id
                page,
                limit,
                (String) SharedPreferencesUtils.get("store_bs_id", ""),//店铺编号
                null,
                "2",
                null,
                list.get(0),
                list.get(2),//季节id
                list.get(3),//大类id
                list.get(4)//主题id
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        // isReceiveCode is captured from this call's parameter, so each response
                        // uses the flag of the request that started it.
                        handlerResponse(searchProductRootBean, isReceiveCode);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        // A failure on a later page is shown as the end of the list, and one on
                        // page 1 as a load error.
                        if (page != 1) {
                            ToastUtils.showMessage("没有更多啦");
                        }
                        if (page == 1) {
                            ToastUtils.showMessage("获取数据失败，请稍后重试");
                        }
                    }
                });

    }

    /**
     * 处理服务器响应数据
     */
    private void handlerResponse(SearchProductRootBean searchProductRootBean, boolean isPopup) {
        // Only a non-empty list counts as a hit. A null response, data or list, or an empty list,
        // only shows the not-found toast and leaves the adapter as it is, so an empty later page
        // also reports not found.
        if (searchProductRootBean != null && searchProductRootBean.getData() != null
                && searchProductRootBean.getData().getList() != null && searchProductRootBean.getData().getList().size() > 0) {
            //商品搜索成功后，关闭软键盘
            ToolsUtils.hideSoftKeyboard(etSearch);
            hasSearch = true;
            //将商品添加到list,通知刷新界面
            if (adapter != null) {
                // Page 1 replaces the rows and later pages append them, which keeps the row count
                // in step with the scroll listener's page * limit check.
                if (page == 1) {
                    adapter.notifySearchProductDataChange(searchProductRootBean.getData().getList());
                } else {
                    adapter.addProductList(searchProductRootBean.getData().getList());
                }
            }
            if (isPopup) {
                // After a key or scanner hit the box is emptied and focused, so the next code goes
                // into a blank field.
                getFocus();
            }
        } else {
            ToastUtils.showMessage("未搜索到商品");
        }
    }

    private void getFocus() {
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    /**
     * Like getFocus but keeps the text; dispatchKeyEvent calls it on every key event so typed or
     * scanned keys land in the search box.
     */
    private void getFocusNotSetText() {
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    /**
     * Results without an Intent are ignored. A scan needs resultCode 3 and the SCAN_RESULT extra;
     * a filter result needs resultCode 100 and a serializable filterlist extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            //跳转到扫码界面扫码界面返回数据
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                // The scanned code is searched from page 1 with a cleared adapter, keeping the
                // filter slots.
                String searchString = data.getStringExtra("SCAN_RESULT");
                page = 1;
                offset = 0;
                adapter.clearProductList();//清空缓存数据
                getProductListFromServer(searchString, false);
            }else if (requestCode ==PRODUCT_DETAIL_REQUEST_CODE && resultCode ==123) {
            } else if (requestCode ==FILTER_REQUEST_CODE && resultCode ==100) {
                list.clear();
                // The returned list replaces the field; the next query reads it by index 0 to 4,
                // and it goes back to the filter screen next time.
                list = (List<String>) data.getSerializableExtra("filterlist");
                page = 1;
                offset = 0;
                adapter.clearProductList();//清空缓存数据
                //关闭筛选界面，刷新页面
                String s = etSearch.getText().toString().trim();
                getProductListFromServer(s,false);
            }
        }

    }

    /**
     * 商品item点击事件
     */
    @Override
    public void clickProduct(ProductResultBean product, int position) {
        // Opens the detail screen with the tapped product and its row position.
        ProductDetailAndAddActivity.startActivity(this, ProductDetailAndAddActivity.DETAIL, product, position, "");
    }

    /**
     * 扫码回调
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before the views see the key. Enter down searches, or is swallowed when the box is
        // empty; F2 down searches and F2 up is swallowed, and both searches pass true. Keys that
        // OBMConnect.isCanscan accepts start a scan whose result comes back through handler, and
        // those and all other keys still reach the default dispatch.
        getFocusNotSetText();
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                getFocusNotSetText();
                return true;
            }
            clickSearch(true);
            return true;
        }
        //132键按下时触发搜索，抬起时直接消费
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearch(true);
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Built during construction on the main thread, so scanner results posted to it run there and
     * may touch views. A non-blank string in message.obj plays OBMConnect's sound, fills the box
     * and runs a key-style search; blank results are dropped. Returning false lets Handler go on
     * to its own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = (String) message.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(ProductManagerActivity.this);
                etSearch.setText(result);
                clickSearch(true);
            }
            return false;
        }

    });

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause for Umeng session tracking.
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
        // Removes the bus subscription made in onCreate so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
