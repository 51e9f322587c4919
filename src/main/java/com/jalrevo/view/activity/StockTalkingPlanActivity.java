/*
 * Shows a paged, filterable list of stock-count plans fetched from the server and hands the plan
 * the user taps back to the activity that started it for a result. onCreate binds the views, sets
 * up the list, loads page one and subscribes to StockPlanEvent. Every load goes through
 * getStockTalkingPlanParams, which turns the date text views into time bounds and picks the store
 * filter before getStockTalkingPlan sends the request and fills the adapter. The page and
 * searchBillNO fields are shared between these paths: searches and events reset page to 1, and
 * reaching the bottom of the list advances page and reuses the recorded bill number.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.activity.stockadjust.EditStockPlanActivity;
import com.jalrevo.adapter.StockTalkingPlanAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.StockPlanEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockTalkingPlanActivity extends YunBaseActivity implements StockTalkingPlanAdapter.OnClickItemListener {

    /**
     * Extra key under which clickItem returns the chosen plan to the caller.
     */
    public static final String PLAN_BEAN = "plan_bean";
    /**
     * Result code that clickItem passes to setResult along with the chosen plan.
     */
    public static final int RESULT_CODE = 191118;
    public static final String TAG = "StockTalkingPlanActivity";

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ConstraintLayout rootHeadLayout;
    TextView tvDateHint;
    TextView tvSelectDateEnd;
    TextView tvLine;
    TextView tvSelectDate;
    ImageView ivBack;
    EditText etSearch;
    ImageView ivScan;
    ImageView tvSearch;
    LinearLayout llRoot;
    RBCallbkRecyclerView rvPlan;
    /**
     * Range and initial selection handed to the date picker in clickSelectDate; onDestroy nulls
     * them.
     */
    private Calendar selectCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private StockTalkingPlanAdapter adapter;
    /**
     * Page number of the next request, counted from 1; together with limit it decides in
     * initRecycler whether another page may exist.
     */
    private int page = 1;
    private int limit = 50;
    /**
     * Bill number of the last fresh load, reused by load-more so later pages keep the same filter;
     * null means no bill-number filter.
     */
    private String searchBillNO;

    /**
     * Uses startActivityForResult so that the setResult call in clickItem reaches the caller's
     * onActivityResult under requestCode.
     */
    public static void startActivity(YunBaseActivity activity, int requestCode, int fromType) {
        Intent intent = new Intent(activity, StockTalkingPlanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_talking_plan);
        // Binding must come before initViews and initRecycler, which use the bound fields;
        // initRecycler must come before initData, or the adapter null check in the response
        // callback would drop the first page.
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
        registerEventBus();
    }

    /**
     * EventBus rejects registering a subscriber a second time, so the check keeps a repeated call
     * from failing.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        getStockTalkingPlanParams(null, false);
    }

    /**
     * A start day becomes that day at 00:00:00 and an end day becomes that day at 23:59:59, so
     * picking the same day for both covers the whole day; an empty view sends null, which leaves
     * that side unbounded. Only a fresh load records billNO in searchBillNO and shows the loading
     * dialog, so load-more pages reuse the earlier filter without the dialog.
     */
    private void getStockTalkingPlanParams(String billNO, boolean isLoadMore) {
        String startDate = tvSelectDate.getText().toString().trim();
        String startTime = "";
        if (!TextUtils.isEmpty(startDate)) {
            startTime = startDate + " 00:00:00";
        } else {
            startTime = null;
        }
        String endDate = tvSelectDateEnd.getText().toString().trim();
        String endTime = "";
        if (!TextUtils.isEmpty(endDate)) {
            endTime = endDate + " 23:59:59";
        } else {
            endTime = null;
        }
        if (!isLoadMore) {
            searchBillNO = billNO;
            showCustomDialog("获取盘点计划中...");
        }
        //店员只显示本店的，总部显示全部的
        String storeId = (String) SharedPreferencesUtils.get("store_id", "");
        storeId = ToolsUtils.isHeadStore() ? null : storeId;
        getStockTalkingPlan(billNO, isLoadMore, startTime, endTime, storeId);
    }

    /**
     * The request runs on the io scheduler and reports on the main thread, and
     * bindUntilEvent(DESTROY) ensures a response arriving after destruction never reaches the
     * views. A non-empty page is appended on load-more or replaces the list on a fresh load. A
     * null body, a non-zero retcode or a failure only shows a toast and leaves the list unchanged.
     */
    private void getStockTalkingPlan(String billNO, boolean isLoadMore, String startTime, String endTime, String storeId) {
        RetrofitApi.getApi().getStockTalkingPlans(billNO, endTime, limit, null, page, startTime, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StockPlanBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StockPlanBean> rootDataBean) {
                        if (rootDataBean != null && rootDataBean.getRetcode() == 0) {
                            StockPlanBean stockPlanBean = rootDataBean.getData();
                            if (stockPlanBean != null) {
                                List<StockPlanBean.ListBean> list = stockPlanBean.getList();
                                // An empty page shows a toast; on a fresh load it also clears
                                // the rows already shown.
                                if (list != null && list.size() > 0) {
                                    if (adapter != null) {
                                        if (isLoadMore) {
                                            adapter.addData(list);
                                        } else {
                                            // This resets page to 1, so the next reach-bottom
                                            // check measures against this first page.
                                            page = 1;
                                            adapter.setData(list);
                                        }
                                    }
                                } else {
                                    if (!isLoadMore && adapter != null) {
                                        adapter.setData(new ArrayList<>());
                                    }
                                    ToastUtils.showMessage("还没有盘点计划，请前往后台新增计划");
                                }
                            } else {
                                ToastUtils.showMessage("还没有盘点计划，请前往后台新增计划");
                            }
                        } else {
                            ToastUtils.showMessage("获取盘点计划失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取盘点计划失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * The adapter starts empty. Reaching the bottom fetches more only when the row count equals
     * page * limit, which means every page so far came back full. With limit 50, 50 rows after
     * page 1 gives 50 == 1*50, so page 2 is requested with the saved bill number; 37 rows means
     * there is no more data and nothing is sent.
     */
    private void initRecycler() {
        adapter = new StockTalkingPlanAdapter(this, null, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlan.setLayoutManager(linearLayoutManager);
        rvPlan.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        rvPlan.setOnReachBottomListener(() -> {
            LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
            int itemCount = adapter.getItemCount();
            if (itemCount == page * limit) {
                // page is advanced before the request, so getStockTalkingPlan sends the new page
                // number.
                page += 1;
                getStockTalkingPlanParams(searchBillNO, true);
            }
        });
    }

    /**
     * Sets the title and the search hint, and hides both right-hand header actions.
     */
    private void initViews() {
        titleTextView.setText("选择盘点计划");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("请输入盘点计划单据号");
    }

    /**
     * Click target for the five views wired in StockTalkingPlanActivity_ViewBinding, dispatched by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_open:
                // Opening the new-plan screen needs the permission lookup to answer "0" and then
                // getCanEnterFlag to pass; "1" or any other answer only shows a toast, and cancel
                // does nothing.
                AuthPermissionsUtils.getAuthPermission(this, "050101", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String result) {
                        if ("0".equals(result)) {
                            if (getCanEnterFlag()) {
                                //跳转到新建盘点页面
                                EditStockPlanActivity.startActivity(StockTalkingPlanActivity.this, null);
                            }
                        } else if ("1".equals(result)) {
                            ToastUtils.showMessage("无此权限");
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
                clickSearch();
                break;
            case R.id.tv_select_date_end:
                clickEndTime();
                break;
            case R.id.tv_select_date:
                clickStartTime();
                break;
        }
    }

    /**
     * Returns false, with a toast, for cashier accounts; every other account may enter.
     */
    private boolean getCanEnterFlag() {
        boolean canEnter = true;
        boolean isCasher = ToolsUtils.isCashMan();
        if (isCasher) {
            canEnter = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnter;
    }

    private void clickSearch() {
        // a new search always starts from the first page
        page = 1;
        String inputSearch = etSearch.getText().toString().trim();
        // Empty input is sent as null, so the request carries no bill-number filter.
        if (TextUtils.isEmpty(inputSearch)) {
            getStockTalkingPlanParams(null, false);
        } else {
            getStockTalkingPlanParams(inputSearch, false);
        }
    }


    private void clickEndTime() {
        clickSelectDate(true);
    }


    private void clickStartTime() {
        clickSelectDate(false);
    }


    /**
     * Hides the keyboard, then shows a cyclic date picker bounded by startCalendar and endCalendar
     * that opens at selectCalendar. The chosen day is written as trimmed yyyy-MM-dd text into the
     * start or end view. Nothing reloads here; the new bound applies on the next fetch, such as a
     * search.
     */
    private void clickSelectDate(boolean isEndTime) {
        ToolsUtils.hideSoftKeyboard(titleTextView);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (isEndTime) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        });
        TimePickerView pvTime1 = pvTime.setRangDate(startCalendar, endCalendar)
                .setDate(selectCalendar)
                .isCyclic(true).build();
        pvTime1.show();
    }


    /**
     * Returns the tapped plan to the caller as the PLAN_BEAN extra with RESULT_CODE, then closes
     * the screen.
     */
    @Override
    public void clickItem(StockPlanBean.ListBean listBean) {
        Intent intent = new Intent();
        intent.putExtra(PLAN_BEAN, listBean);
        setResult(RESULT_CODE, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
        // onCreate always leaves the activity registered, so this unregister has a matching
        // register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls are paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100) // 在ui线程执行
    public void onDataSynEvent(StockPlanEvent event) {
        page = 1;
        getStockTalkingPlanParams(null, false);
    }
}
