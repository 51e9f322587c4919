/*
 * Shows a paged list of wholesale sales-order bills for one client and returns the bill the user
 * taps to the calling screen. onCreate binds the views, sets up the list and its scroll listener,
 * then seeds four filter conditions and runs the first query. getWholeSaleOrder reads the shared
 * fields page, startdate, enddate, billno, dhflag and clientId, so each caller sets them before
 * calling it. Reaching the bottom of the list increments page and loads the next batch, while a
 * filter result resets page to 1 and runs the query again.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeSaleOrderAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WholeSaleOrderActivity extends YunBaseActivity implements WholeSaleOrderAdapter.OnClickNotCheckBillsListener {

    /**
     * Extra key used in two directions: for the condition list coming back from the filter screen,
     * and for the selected bill sent back to this screen's caller.
     */
    public static final String FILTER_RESULT = "filter_result";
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
    Button btOpenNewBills;
    /**
     * Page size sent with each request; the scroll listener also treats a list holding exactly
     * limit * page rows as a sign that another page may exist.
     */
    final int limit = 10;

    /**
     * Positional filter list that is handed to the filter screen and replaced by its answer;
     * getFilterConditions reads indexes 0 to 3, so it must hold at least four entries.
     */
    private List<String> conditions = new ArrayList<>();
    /**
     * Stays null until a filter supplies a non-blank value in slot 2, so the first query sends
     * null here.
     */
    private Integer dhflag;
    private WholeSaleOrderAdapter adapter;
    private String startdate;
    private String enddate;
    private String billno;
    private String clientId;

    public static final int CONDITIONS_SELECT_REQUEST_CODE = 23;
    /**
     * One-based number of the last requested page; it is sent with each request and used in the
     * load-more check.
     */
    int page = 1;

    /**
     * 跳转到销售订单界面
     *
     * @param baseActivity baseActivity
     * @param clientId     clientId
     * @param requestCode  requestCode
     */
    public static void startCurrActivityForResult(YunBaseActivity baseActivity, String clientId, int requestCode) {
        // The caller's clientId travels as a string extra and is read back in initViews.
        Intent intent = new Intent(baseActivity, WholeSaleOrderActivity.class);
        intent.putExtra("clientId", clientId);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    private void initViews() {
        // If the extra is absent, getStringExtra gives null and clientId is sent as null.
        if (getIntent() != null)
            clientId = getIntent().getStringExtra("clientId");
        titleTextView.setText("销售订单");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        btOpenNewBills.setVisibility(View.GONE);
        backImageView.setOnClickListener(v -> finish());
        // Passes the current conditions to the filter screen; its answer arrives in
        // onActivityResult under CONDITIONS_SELECT_REQUEST_CODE.
        rightFunction2TextView.setOnClickListener(v -> {
            //筛选
            ProductManagerFilterActivity.startQueryFilterActivity(WholeSaleOrderActivity.this
                    , CONDITIONS_SELECT_REQUEST_CODE, conditions, ProductManagerFilterActivity.WHOLE_SALE_ORDER);
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no rows; the first successful response fills it.
        adapter = new WholeSaleOrderAdapter(this, null);
        rvSelectNotCheckBills.setLayoutManager(linearLayoutManager);
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
        //监听上拉加载
        rvSelectNotCheckBills.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the most recent scroll event moved with dy > 0, so loading more needs the
            // user to have been scrolling toward the end just before the list settled.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //RecyclerView完整显示出来的最后一个子项目的位置，从0开始数
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (manager.getItemCount() - 1) && isSlidingToLast) {
                    //到达底部
                    LogUtils.d("采购单据数---" + adapter.getItemCount());
                    // A full last page suggests more rows: with limit 10 and page 2, a list of 20
                    // rows asks for page 3, while 15 rows means the last page came back short and
                    // the user is told there is no more data.
                    if (adapter.getItemCount() == limit * page) {
                        showCustomDialog("加载更多啦");
                        page++;
                        getWholeSaleOrder();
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
                if (dy > 0)
                    isSlidingToLast = true;
                else
                    isSlidingToLast = false;
            }
        });
    }

    private void initData() {
        // The default range is the current day, the same two values setDefaultConditions puts in
        // slots 0 and 1.
        startdate = TimeUtils.getCurrentDayStart();
        enddate = TimeUtils.getCurrentDayEnd();
        setDefaultConditions();
        getWholeSaleOrder();
    }

    private void setDefaultConditions() {
        // Appends four slots: 0 and 1 get the day's start and end, 2 and 3 stay empty so
        // getFilterConditions leaves dhflag and billno unset; it relies on conditions being empty,
        // as it is on the single call from initData.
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

    private void getWholeSaleOrder() {
        // For later pages the scroll listener has already shown its own dialog, so the loading
        // message here is only for the first page.
        if (page == 1)
            showCustomDialog("获取数据中...");
        RetrofitApi.getApi()
                .getWholeBillsList("2", "", SpHelpUtils.getCurrentStoreSid(), page, limit, startdate, enddate, billno, dhflag, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean2>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean2 notCheckBillsRootBean2) {
                        dismissCustomDialog();
                        if (notCheckBillsRootBean2 != null) {
                            // Retcode 0 is the success case; any other code shows the server's
                            // retmsg instead.
                            if (notCheckBillsRootBean2.getRetcode() == 0) {
                                NotCheckBillsRootBean2.DataBeanX data = notCheckBillsRootBean2.getData();
                                if (data != null) {
                                    List<NotCheckBillsBean> purchaseApply = data.getData();
                                    if (purchaseApply != null && purchaseApply.size() > 0) {
                                        // Page 1 replaces the list, for a first load or a new
                                        // filter; later pages append to it.
                                        if (page == 1)
                                            adapter.setData(purchaseApply);
                                        else
                                            adapter.insertData(purchaseApply);
                                    } else {
                                        adapter.setData(purchaseApply);
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                }
                            } else {
                                ToastUtils.showMessage(notCheckBillsRootBean2.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询批发订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询批发订单失败");
                    }
                });
    }

    private void getFilterConditions() {
        //格式为：开始时间，结束时间，调货标识，单据号
        startdate = conditions.get(0);
        enddate = conditions.get(1);
        // Blank slots are skipped; a non-numeric value in slot 2 makes Integer.parseInt throw
        // NumberFormatException.
        if (StringUtils.isNotBlank(conditions.get(3))) {
            billno = conditions.get(3);
        }
        if (StringUtils.isNotBlank(conditions.get(2))) {
            dhflag = Integer.parseInt(conditions.get(2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // 100 is the result code treated as a filter answer; a null intent has already been turned
        // away above.
        if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
            // Resetting page makes the next response replace the list instead of appending to it.
            page = 1;
            // The returned list becomes the stored conditions, so the filter screen opens with
            // these values next time.
            conditions = (List<String>) data.getSerializableExtra(FILTER_RESULT);
            getFilterConditions();
            getWholeSaleOrder();
        }
    }

    @Override
    public void onClick(NotCheckBillsBean notCheckBillsBean) {
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, notCheckBillsBean);
        // The caller receives the bill under FILTER_RESULT with result code 100, the same code
        // this screen accepts from its own filter screen.
        setResult(100, intent);
        finish();
    }
}
