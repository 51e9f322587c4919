/*
 * Shows a paged, tabbed list of orders for one supplier and lets the user either pick an order to
 * return or open a flash-batch order's detail. The selected tab sets refbilltype to "1", "2" or
 * "3", and initData, the scroll listener and onActivityResult all use that value to pick one of
 * three Retrofit queries whose results fill PurchaseOrderAdapter ten rows per page. All three
 * queries read shared fields: startdate, enddate, billno and dhflag come from the filter screen,
 * cond from the search box, and supId and bsid from the launching intent. A scanned code is bound
 * to an order on the server and then opened, and a KcSellOrderEvent on the event bus closes the
 * screen.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.PurchaseOrderAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.KcSellOrderEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BindspBillsBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean2;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理：采购订单、订货平台、闪批订单
 */
public class PurchaseOrderActivity extends YunBaseActivity
        implements PurchaseOrderAdapter.OnClickNotCheckBillsListener {
    /**
     * Extra key used both to read the condition list sent back by the filter screen and to return
     * the chosen NotCheckBillsBean to the caller.
     */
    public static final String FILTER_RESULT = "filter_result";
    /**
     * Request code for the filter screen; its answer is only acted on when the result code is 100.
     */
    public static final int CONDITIONS_SELECT_REQUEST_CODE = 23;
    /**
     * Request code for the scanner; its answer is only acted on when the result code is 3, and the
     * code is read from the SCAN_RESULT extra.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 4;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rv_select_not_check_bills)
    RecyclerView rvSelectNotCheckBills;
    @BindView(R.id.bt_open_new_bills)
    LinearLayout btOpenNewBills;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.include_search)
    View include_search;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.et_search)
    EditText et_search;

    public static final String BSID = "bsid";
    public static final String GROCERS_BEAN = "grocers_bean";

    /**
     * Tab captions; initViews replaces this array with three or two captions, and the tab listener
     * compares titles[1] with a caption to tell which order type position 1 stands for.
     */
    private String[] titles = {"采购订单", "订货平台", "闪批订单"};

    private String supId;
    private String bsid;
    private String startdate;
    private String enddate;
    private Integer dhflag;
    private String billno;


    /**
     * Page size; it must match the 10 passed to each query, since the scroll listener takes a
     * count of exactly page * limit rows as a sign that more pages may exist.
     */
    final int limit = 10;
    /**
     * One-based page of the next request; initData and a new filter result reset it to 1, and only
     * the scroll listener raises it.
     */
    int page = 1;

    private PurchaseOrderAdapter adapter;
    /**
     * Filter values by index: 0 start date, 1 end date, 2 dhflag, 3 bill number, which is the
     * layout getFilterConditions reads; the list is handed to the filter screen and replaced by
     * the one it returns.
     */
    private List<String> conditions = new ArrayList<>();

    /**
     * Launches this screen for a result, putting the ids, the order type and the serialized bean
     * under the same extra keys initViews reads; the caller gets result code 100 and the chosen
     * order under FILTER_RESULT when the user taps a type 1 or 2 order.
     */
    public static void startCurrActivityForResult(YunBaseActivity activity, String bsid,
                                                  String clientId, int requestCode, String refbilltype,
                                                  SelectClientResultBean bean) {
        Intent intent = new Intent(activity, PurchaseOrderActivity.class);
        intent.putExtra("supId", clientId);
        intent.putExtra("bsid", bsid);
        intent.putExtra("refbilltype", refbilltype);
        intent.putExtra(PurchaseOrderActivity.GROCERS_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives every BaseEvent on the main thread once registerEvent has run; only a
     * KcSellOrderEvent closes the screen, and other event types are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof KcSellOrderEvent) {
            finish();
        }
    }

    /**
     * Search text for flash-batch orders; it is set only when the search icon is tapped and passed
     * only to getSPBillsList.
     */
    private String cond = "";
    private SelectClientResultBean clientResultBean;
    /**
     * Current order type; it chooses the query, the adapter's display mode and what tapping a row
     * does.
     */
    private String refbilltype = "1"; //单据类型：1=采购订单；2=订货平台；3=闪批订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_billsv2);
        ButterKnife.bind(this);

        // Order matters: initRecycler must create the adapter before initData, whose callbacks
        // write to it, and the date range must be set before the first query reads startdate and
        // enddate.
        initViews();
        initRecycler();
        startdate = TimeUtils.getCurrentDayStart();
        enddate = TimeUtils.getCurrentDayEnd();
        initData();
        registerEvent();
    }

    private void registerEvent() {
        // Paired with the unregister in onDestroy so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the launch extras, builds the tabs and wires every click handler; it runs before
     * initRecycler, so these handlers may only touch the adapter once the user acts.
     */
    private void initViews() {
        if (getIntent() != null) {
            supId = getIntent().getStringExtra("supId");
            // Replaces the default type with whatever the caller passed in, which also becomes the
            // adapter's starting type.
            refbilltype = getIntent().getStringExtra("refbilltype");
            bsid = getIntent().getStringExtra("bsid");
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(GROCERS_BEAN);
        }
        titleTextView.setText("订单管理");
        // A non-empty stored dhspid adds the ordering-platform tab; without it only two tabs exist
        // and position 1 means flash-batch orders.
        String dh = (String) SharedPreferencesUtils.get("dhspid", "");
        if (StringUtils.isNotEmpty(dh)) {
            titles = new String[]{"采购订单", "订货平台", "闪批订单"};
        } else {
            titles = new String[]{"采购订单", "闪批订单"};
        }

        rightFunction1TextView.setVisibility(View.GONE);

        rightFunction2TextView.setText("筛选");
        btOpenNewBills.setVisibility(View.GONE);
        backImageView.setOnClickListener(view -> finish());
        // Opens the purchase-order filter screen with the current condition list; its answer comes
        // back in onActivityResult under CONDITIONS_SELECT_REQUEST_CODE.
        rightFunction2TextView.setOnClickListener(view -> {
            ProductManagerFilterActivity.startQueryFilterActivity(PurchaseOrderActivity.this, CONDITIONS_SELECT_REQUEST_CODE, conditions, ProductManagerFilterActivity.PURCHASE_ORDER);
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Registered after the tabs are added, so only selections made after that point reach it,
        // and the first page comes from the initData call in onCreate.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("tab.getPosition()" + tab.getPosition());
                // Maps the tab position to an order type. For example, with two tabs, position 1
                // is captioned 闪批订单 and gives "3", while with three tabs it gives "2". The search
                // bar and scan icon are shown only for type "3".
                switch (tab.getPosition()) {
                    case 0:
                        refbilltype = "1";//采购订单
                        include_search.setVisibility(View.GONE);
                        iv_scan.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (StringUtils.isEquals(titles[1], "订货平台")) {//订货平台显示 订货平台
                            refbilltype = "2";
                        } else if (StringUtils.isEquals(titles[1], "闪批订单")) {
                            refbilltype = "3";//闪批订单
                        } else {
                            refbilltype = "2"; //订货平台
                        }
                        include_search.setVisibility(refbilltype.equals("3") ? View.VISIBLE : View.GONE);
                        iv_scan.setVisibility(refbilltype.equals("3") ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        refbilltype = "3";//闪批订单
                        include_search.setVisibility(View.VISIBLE);
                        iv_scan.setVisibility(View.VISIBLE);
                        break;
                }
                // Empties the list and tells the adapter the new type before page 1 of that type
                // is requested.
                adapter.setData(new ArrayList<>());
                adapter.setRefbilltype(refbilltype);
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btOpenNewBills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PurchaseOrderActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            }
        });
        // Stores the typed text in cond and reloads page 1; cond reaches only the flash-batch
        // query.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cond = et_search.getText().toString();
                initData();
            }
        });
        // The scanner's answer returns through onActivityResult with SCAN_PRODUCT_REQUEST_CODE and
        // leads to bindSPBills.
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PurchaseOrderActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            }
        });
    }

    /**
     * Sets up a vertical list that reports row taps to this activity's onClick and uses a scroll
     * listener to load further pages.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new PurchaseOrderAdapter(this, null, refbilltype);
        rvSelectNotCheckBills.setLayoutManager(linearLayoutManager);
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
        rvSelectNotCheckBills.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the last scroll step, kept by onScrolled so that only a downward drag
            // to the end asks for more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtils.d("采购单据数---" + adapter.getItemCount());
                    // More rows load only when the list has stopped, the last row is fully in
                    // view, the last move was downward, and every page so far came back full. With
                    // page 1 and 10 rows, 10 == 1 * 10, so page 2 is requested. If page 2 adds 7
                    // rows, 17 != 20, and the user is told there is no more data.
                    if (adapter.getItemCount() == page * limit) {
                        showCustomDialog("加载更多啦");
                        // Raised before the query because each fetch method reads page both for
                        // the request and to choose between replacing and appending rows.
                        page++;
                        if (refbilltype.equals("1")) {
                            getWholeSaleOrder();
                        } else if (refbilltype.equals("2")) {
                            getDhWholeSaleOrder();
                        } else {
                            getSPWholeSaleOrder();
                        }
                    } else {
                        LogUtils.d("采购单据数--->>>" + adapter.getItemCount());
                        LogUtils.d("page * limit--->>>" + page * limit);
                        ToastUtils.showMessage("没有更多数据了");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                //大于0表示向右或向下滑动
                //小于0表示向左或者向上滑动
                //监听用户是否是向下滑动（dy > 0）
                if (dy > 0) {
                    //大于0表示正在向下滑动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滑动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * Restarts from page 1 with the current type, dates, filters and search text; startdate,
     * enddate, billno and dhflag are not reset, so they keep the last filter result.
     */
    private void initData() {
        page = 1;
        setDefaultConditions();
        if (refbilltype.equals("1")) {
            getWholeSaleOrder();
        } else if (refbilltype.equals("2")) {
            getDhWholeSaleOrder();
        } else {
            getSPWholeSaleOrder();
        }
    }

    //四个默认条件：开始日期、结束日期、dhflag、单号
    private void setDefaultConditions() {
        // Adds today's start and end, then two blanks for dhflag and bill number, in the order
        // getFilterConditions reads them.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                conditions.add(TimeUtils.getCurrentDayStart());
            } else if (i == 1) {
                conditions.add(TimeUtils.getCurrentDayEnd());
            } else {
                conditions.add("");
            }

        }
    }

    //refbilltype	          1=采购单据；2=订货平台
//采购订单
    private void getWholeSaleOrder() {
        // The loading dialog is shown here only for page 1; later pages use the dialog the scroll
        // listener opens, and every callback below dismisses it.
        if (page == 1) {
            showCustomDialog("获取数据中...");
        }
                // Purchase orders are queried for bsid, or for the current store when bsid is
                // blank, with the shared date, bill number, dhflag and supplier filters; binding
                // to DESTROY disposes the request so no callback runs after the activity is
                // destroyed.
                RetrofitApi.getApi()
                .getPurchaseBillsList("2", "", StringUtils.isBlank(bsid) ? SpHelpUtils.getCurrentStoreSid() : bsid, page, 10, startdate, enddate, billno, dhflag, supId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean2>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean2 response) {
                        dismissCustomDialog();
                        if (response != null) {
                            // Retcode 0 means success; any other code shows the server's message
                            // and leaves the list unchanged.
                            if (response.getRetcode() == 0) {
                                NotCheckBillsRootBean2.DataBeanX dataBeanX = response.getData();
                                if (dataBeanX != null) {
                                    List<NotCheckBillsBean> dataBeans = dataBeanX.getData();
                                    if (dataBeans != null && dataBeans.size() > 0) {
                                        // Page 1 replaces the list and later pages append, which
                                        // keeps the item count at page * limit while every page is
                                        // full.
                                        if (page == 1) {
                                            adapter.setData(dataBeans);
                                        } else {
                                            adapter.insertData(dataBeans);
                                        }
                                    } else {
                                        // An empty first page still replaces the list, so rows
                                        // from the previous type or filter disappear. An empty
                                        // later page leaves both the list and page unchanged, so
                                        // at the next bottom check the count is short, for example
                                        // 10 != 20, and loading stops.
                                        if (page == 1) adapter.setData(dataBeans);
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询采购订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询采购订单失败");
                    }

                });
    }

    //订货平台
    private void getDhWholeSaleOrder() {
        if (page == 1) {
            showCustomDialog("获取数据中...");
        }
        // Same flow as getWholeSaleOrder, but ordering-platform orders always use the current
        // store id and ignore bsid.
        RetrofitApi.getApi()
                .getDhBillsList("2", SpHelpUtils.getCurrentStoreSid(), page, 10, startdate, enddate, billno, dhflag,supId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean2>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean2 response) {
                        dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                NotCheckBillsRootBean2.DataBeanX dataBeanX = response.getData();
                                if (dataBeanX != null) {
                                    List<NotCheckBillsBean> dataBeans = dataBeanX.getData();
                                    if (dataBeans != null && dataBeans.size() > 0) {
                                        if (page == 1) {
                                            adapter.setData(dataBeans);
                                        } else {
                                            adapter.insertData(dataBeans);
                                        }
                                    } else {
                                        if (page == 1) adapter.setData(dataBeans);
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询采购订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询采购订单失败");
                    }

                });
    }

    //闪批订单
    private void getSPWholeSaleOrder() {
        if (page == 1) {
            showCustomDialog("获取数据中...");
        }
                    // Flash-batch orders take the search text cond instead of billno and dhflag;
                    // the response is handled the same way as in the other two queries.
                    RetrofitApi.getApi()  //闪批订单
                    .getSPBillsList(cond, page, 10, startdate, enddate,supId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<NotCheckBillsRootBean2>() {
                        @Override
                        public void onSuccess(NotCheckBillsRootBean2 response) {
                            dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() == 0) {
                                    NotCheckBillsRootBean2.DataBeanX dataBeanX = response.getData();
                                    if (dataBeanX != null) {
                                        List<NotCheckBillsBean> dataBeans = dataBeanX.getData();
                                        if (dataBeans != null && dataBeans.size() > 0) {
                                            if (page == 1) {
                                                adapter.setData(dataBeans);
                                            } else {
                                                adapter.insertData(dataBeans);
                                            }
                                        } else {
                                            if (page == 1) adapter.setData(dataBeans);
                                            ToastUtils.showMessage("暂无数据");
                                        }
                                    } else {
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage(response.getRetmsg());
                                }
                            } else {
                                ToastUtils.showMessage("查询采购订单失败");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            dismissCustomDialog();
                            ToastUtils.showMessage("查询采购订单失败");
                        }
                    });
    }

    /**
     * Sends the scanned code with the supplier id to the server; on success with data, it opens
     * the detail screen for the bill the server returned, using request code 1001.
     */
    private void bindSPBills(String spid) {
        RetrofitApi.getApi().bindSPBills(supId, spid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<BindspBillsBean>() {

                    @Override
                    public void onSuccess(BindspBillsBean response) {
                        dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                // A successful response without data ends here with no message.
                                if(response.getData() != null){
                                    KcSellDetailActivity.startCurrActivityForResult(PurchaseOrderActivity.this, bsid, response.getData().getBillid(), response.getData().getBillno(), 1001,clientResultBean);
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("绑定单据失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("绑定单据失败");
                    }

                });
    }

    //根据条件筛选列表
    private void getFilterConditions() {
        // Reads the returned list by index, so it needs at least four entries. The dates are
        // always overwritten, while billno and dhflag change only when their entry is non-blank
        // and otherwise keep their last value.
        startdate = conditions.get(0);
        enddate = conditions.get(1);
        if (StringUtils.isNotBlank(conditions.get(3))) {
            billno = conditions.get(3);
        }
        if (StringUtils.isNotBlank(conditions.get(2))) {
            // The dhflag entry must be blank or an integer string, or parseInt throws
            // NumberFormatException.
            dhflag = Integer.parseInt(conditions.get(2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches below need result data, so a screen closed without data returns here.
        if (data == null) return;
        //筛选条件返回
        if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
            page = 1;
            // Replaces the condition list with the one the filter screen sent back, so the next
            // filter screen opens with these values.
            conditions = (List<String>) data.getSerializableExtra(FILTER_RESULT);
            // Page was reset just above, so the query chosen below replaces the list instead of
            // appending to it.
            getFilterConditions();
            if (refbilltype.equals("1")) {
                getWholeSaleOrder();
            } else if (refbilltype.equals("2")) {
                getDhWholeSaleOrder();
            } else {
                getSPWholeSaleOrder();
            }
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            WriteErrorLogUtils.writeErrorLog(null, null, "扫描返回","");
            String code = data.getStringExtra("SCAN_RESULT");
            // The scanned text is sent as the flash-batch order id to bind.
            bindSPBills(code);
        }
    }

    /**
     * Row tap from the adapter: flash-batch orders open their detail screen, while other types
     * return the chosen bean to the caller with result code 100 and close this screen.
     */
    @Override
    public void onClick(NotCheckBillsBean notCheckBillsBean) {
        if (refbilltype.equals("3")) {
            KcSellDetailActivity.startCurrActivityForResult(PurchaseOrderActivity.this, bsid, notCheckBillsBean.getBillid(), notCheckBillsBean.getBillno(), 1001,clientResultBean);
        } else {
            Intent result = new Intent();
            result.putExtra(FILTER_RESULT, notCheckBillsBean);
            setResult(100, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent so the bus no longer delivers events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
