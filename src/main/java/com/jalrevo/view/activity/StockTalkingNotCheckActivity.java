/*
 * Lists unreviewed stock-taking bills handed over by the caller, and lets the user open one for
 * review or start a new bill, each after a permission check. startActivity puts the list into the
 * Intent, initIntentData reads it back, and initRecycler hands it to the adapter. When the
 * recycler reports reaching the bottom and the adapter holds exactly page times limit items, the
 * next page is fetched and passed to the adapter. Row taps arrive in onClick through the adapter's
 * listener interface, and header and button taps arrive in onViewClicked through the view binding.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.StockTalkingNotCheckAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.StockTalkingBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StockTalkingNotCheckActivity extends YunBaseActivity implements StockTalkingNotCheckAdapter.OnClickNotCheckBillsListener {

    public static final String TAG = "StockTalkingNotCheckActivity";
    /**
     * Intent extra key shared by startActivity, which writes the list, and initIntentData, which
     * reads it.
     */
    public static final String LIST = "list";
    /**
     * These fields are assigned by the view binding during ButterKnife.bind in onCreate; they are
     * null before that and again after unbind.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ConstraintLayout rootHeadLayout;
    ImageView ivBack;
    EditText etSearch;
    ImageView ivScan;
    ImageView tvSearch;
    LinearLayout llRoot;
    RBCallbkRecyclerView rvSelectNotCheckBills;
    Button btOpenNewBills;

    private List<StockTalkingBean.ListBean> list;
    private StockTalkingNotCheckAdapter adapter;
    /**
     * page starts at 1 and only grows; multiplied by limit it gives the item count that a run of
     * full pages would hold.
     */
    private int page = 1;
    private int limit = 50;

    public static void startActivity(YunBaseActivity activity, List<StockTalkingBean.ListBean> list) {
        Intent intent = new Intent(activity, StockTalkingNotCheckActivity.class);
        // The cast requires the caller to pass an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        intent.putExtra(StockTalkingNotCheckActivity.LIST, (ArrayList<StockTalkingBean.ListBean>) list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_not_check_bills);
        // bind must run after setContentView so the views exist, and before initViews, which
        // writes to the bound fields; initIntentData runs before initRecycler so the adapter is
        // built with the received list.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
    }

    /**
     * 获取传递的数据
     */
    private void initIntentData() {
        // getSerializableExtra gives null when the extra is absent, and in that case null is what
        // the adapter receives.
        if (getIntent() != null) {
            list = (List<StockTalkingBean.ListBean>) getIntent().getSerializableExtra(StockTalkingNotCheckActivity.LIST);
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is created only once, so a repeated call keeps the existing adapter and its
        // data.
        if (adapter == null) {
            adapter = new StockTalkingNotCheckAdapter(this, list);
        }
        rvSelectNotCheckBills.setLayoutManager(layoutManager);
        rvSelectNotCheckBills.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvSelectNotCheckBills.setAdapter(adapter);
        // The activity itself handles row taps, through onClick.
        adapter.setOnClickNotCheckBillsListener(this);
        rvSelectNotCheckBills.setOnReachBottomListener(() -> {
            int count = adapter.getItemCount();
            // A full last page suggests more rows exist. With limit 50, 50 items on page 1 fetch
            // page 2, 100 items on page 2 fetch page 3, and 73 items stop paging. page is raised
            // before the request, so the request asks for the new page.
            if (count == page * limit) {
                page++;
                getStockTalkingNotCheckBills();
            }
        });
    }

    /**
     * 获取库存盘点单据
     */
    private void getStockTalkingNotCheckBills() {
        showCustomDialog("查询单据中...");
        // Requests 50 rows for the current page, filtered by the saved store_id; the call runs on
        // the io scheduler and the result is handled on the main thread, so the adapter and dialog
        // can be touched safely from the observer.
        RetrofitApi.getApi()
                .getStockTalkingBills(null, null, 50, null, page
                        , null, 0, (String) SharedPreferencesUtils.get("store_id", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<StockTalkingBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StockTalkingBean> stockTalkingBeanRootDataBean) {
                        // setList is called only for a non-null response with retcode 0 and a
                        // non-empty list; in every other case the adapter is left as it was.
                        if (stockTalkingBeanRootDataBean != null &&
                                stockTalkingBeanRootDataBean.getRetcode() == 0) {
                            StockTalkingBean stockTalkingBean = stockTalkingBeanRootDataBean.getData();
                            if (stockTalkingBean != null) {
                                List<StockTalkingBean.ListBean> list = stockTalkingBean.getList();
                                if (list != null && list.size() > 0) {
                                    if (adapter != null) {
                                        adapter.setList(list);
                                    }
                                }
                            }
                        }
                        // The dialog is dismissed on success whether or not any data was used, and
                        // also in onFailure.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    private void initViews() {
        titleTextView.setText("未审核的单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    /**
     * Dispatches by view id: the back image closes this screen and the button starts a new bill.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_open_new_bills:
                openNewBills();
                break;
        }
    }

    /**
     * 开启一张新的单据
     */
    private void openNewBills() {
        // The permission lookup returns a string. "0" opens StockTalkingActivity in ADD mode with
        // no bill, "1" means the permission is not held, and any other value is reported as a
        // lookup failure; each branch calls dismissCustomDialog first.
        AuthPermissionsUtils.getAuthPermission(this, "050201", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    dismissCustomDialog();
                    StockTalkingActivity.startActivity(StockTalkingNotCheckActivity.this
                            , null, StockTalkingActivity.ADD);
                } else if ("1".equals(result)) {
                    dismissCustomDialog();
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    dismissCustomDialog();
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            // Cancelling the permission lookup does nothing.
            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 点击一张尚未审核的单据去详情审核
     */
    @Override
    public void onClick(StockTalkingBean.ListBean bean) {
        // Same result handling as openNewBills, but it checks a different permission code and
        // passes the tapped bean in UPDATE mode, so the existing bill opens for review.
        AuthPermissionsUtils.getAuthPermission(this, "050202", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    dismissCustomDialog();
                    StockTalkingActivity.startActivity(StockTalkingNotCheckActivity.this
                            , bean, StockTalkingActivity.UPDATE);
                } else if ("1".equals(result)) {
                    dismissCustomDialog();
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    dismissCustomDialog();
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking is paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
