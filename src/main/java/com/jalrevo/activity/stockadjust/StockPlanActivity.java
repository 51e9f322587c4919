/*
 * Lists stock-taking plans from the server one page at a time and lets the user search, filter,
 * open new plans and edit existing ones. State shared across methods: page tracks the last loaded
 * page, type says whether paging continues the plain or the filtered query, and list holds nine
 * filter slots. Slot 8 is the keyword; the filtered query also reads slots 0, 1, 3, 4, 6 and 7.
 * The filter screen replaces list through onActivityResult, and a StockPlanEvent on EventBus
 * resets to the plain first page. Opening or editing a plan first passes a server permission check
 * and a cashier check.
 */
package com.jalrevo.activity.stockadjust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.StockTalkingPlanAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.StockPlanEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.InnerData;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockPlanActivity extends YunBaseActivity implements StockTalkingPlanAdapter.OnClickItemListener {


    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_date_end)
    TextView tvSelectDateEnd;
    @BindView(R.id.rv_plan)
    RBCallbkRecyclerView rvPlan;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * 本页列表
     */
    private StockTalkingPlanAdapter adapter;

    /**
     * 加载第几页数据
     */
    private int page = 1;
    /**
     * 每页数据量
     */
    private int limit = 10;

    /**
     * Nine filter slots, filled with empty strings in initData. getRealValue, clickSearch,
     * getCheckType and getStatusType all index into this list up to 8, so it must hold at least
     * nine entries before the first query runs.
     */
    private List<String> list = new ArrayList<>();

    public static final int RESULT_CODE = 191118;


    /**
     * Request code for the filter screen. onActivityResult accepts a result only when it matches
     * this code and the result code is 100.
     */
    public static final int FILTER_REQUEST_CODE = 1;

    public static final String TAG = "StockPlanActivity";

    public static final String PLAN_BEAN = "plan_bean";

    /**
     * 筛选状态：0 列表，1 筛选查询
     */
    private int type = 0;


    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, StockPlanActivity.class));
    }


    /**
     * initData must run after ButterKnife.bind and initRecycler. It fills the nine slots that the
     * first getStockPlanList reads at index 8, and the adapter it feeds is created in
     * initRecycler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_talking_plan);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    /**
     * Any StockPlanEvent switches back to the plain query and reloads page 1, replacing the rows.
     * The keyword in slot 8 is still sent, because list is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(StockPlanEvent stockPlanEvent) {
        type=0;
        page = 1;
        getStockPlanList(false);
    }

    private void initData() {
        for (int i = 0; i < 9; i++) {
            list.add("");
        }
        getStockPlanList(false);
    }

    private void initRecycler() {
        adapter = new StockTalkingPlanAdapter(this, null, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlan.setLayoutManager(manager);
        rvPlan.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        // The next page loads only when the row count equals page * limit, that is, when every
        // page so far came back full. With limit 10: at page 2 with 20 rows, page becomes 3 and a
        // request goes out; with 17 rows nothing happens. After an empty third page, page stays at
        // 3 with 20 rows, so further scrolling stops loading.
        rvPlan.setOnReachBottomListener(() -> {
            LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
            if (adapter.getItemCount() == page * limit) {
                page++;
            } else {
                return;
            }
            // type decides whether paging continues the plain keyword query or the filtered one.
            if (type==0) {
                getStockPlanList(true);
            } else {
                getHighStockPlanList(true);
            }
        });
    }

    private void initViews() {
        titleTextView.setText("盘点计划");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入盘点计划单据号");
        rlTop.setVisibility(View.GONE);
    }


    @OnClick({R.id.bt_open, R.id.tv_search, R.id.backImageView, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_open://开单
                // The callback value "0" means allowed; the cashier check then still applies
                // before the new-plan editor opens. "1" shows a no-permission toast, and any other
                // value asks the user to retry. Cancel does nothing.
                AuthPermissionsUtils.getAuthPermission(this, "050101", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String s) {
                        if ("0".equals(s)) {
                            if (getCanEnterFlag()) {
                                EditStockPlanActivity.startActivity(StockPlanActivity.this,null);
                            }
                        } else if ("1".equals(s)) {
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
            case R.id.tv_search://搜索
                clickSearch();
                break;
            case R.id.backImageView://返回
                finish();
                break;
            case R.id.rightFunction2TextView:
                // Passes the current nine slots to the filter screen. Its result comes back
                // through onActivityResult under FILTER_REQUEST_CODE.
                ProductManagerFilterActivity.startQueryFilterActivity(this,FILTER_REQUEST_CODE,list,ProductManagerFilterActivity.STOCK_PLAN);
                break;
        }
    }

    /**
     * 是否可以开新单:出纳，收银不能开新单
     *
     * @return 是否可以开新单
     */
    private boolean getCanEnterFlag() {
        // The toast is shown here, so callers only need to check the returned flag.
        boolean canEnterFlag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            canEnterFlag = false;
        }
        return canEnterFlag;
    }

    /**
     * 关键字搜索
     */
    private void clickSearch() {

        // A search always goes back to plain mode and the first page, even after a filtered query.
        type = 0;
        page = 1;
        String keyword = etSearch.getText().toString().trim();
        // Removing index 8 and inserting at index 8 keeps the list at nine entries. An empty
        // keyword is stored as "", so the slot is cleared rather than kept from the last search.
        list.remove(8);
        if (!TextUtils.isEmpty(keyword)) {
            list.add(8,keyword);
        } else {
            list.add(8, "");
        }
        getStockPlanList(false);
    }

    /**
     * Plain query: sends page, limit and the keyword from slot 8, with the fixed mode value 1,
     * empty strings for the other text filters, and null for the check and status types.
     */
    private void getStockPlanList(final boolean addFlag) {

        RetrofitApi.getApi().getStockPlanList(page, "",1,"","",getRealValue(8),"",limit,null,null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootInnerDataBean<StockPlanBean.ListBean>>() {
                    @Override
                    public void onSuccess(RootInnerDataBean<StockPlanBean.ListBean> listBeanRootInnerDataBean) {
                        if (null != listBeanRootInnerDataBean) {
                            if (listBeanRootInnerDataBean.getRetcode()==0){
                                InnerData<StockPlanBean.ListBean> innerData = listBeanRootInnerDataBean.getData();
                                if (innerData != null) {
                                    List<StockPlanBean.ListBean> data = innerData.getData();
                                    if (data != null && data.size() > 0) {
                                        if (adapter != null) {
                                            // addFlag appends the next page; otherwise the rows
                                            // are replaced and page resets to 1. An empty result
                                            // on a fresh query clears the rows and shows a toast;
                                            // a missing result only shows a toast.
                                            if (addFlag) {
                                                adapter.addData(data);
                                            } else {
                                                page = 1;
                                                adapter.setData(data);
                                            }
                                        }
                                    } else {
                                        if (!addFlag && adapter != null) {
                                            adapter.setData(new ArrayList<>());
                                        }
                                        ToastUtils.showMessage(addFlag ? "没有更多了" : "暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage(addFlag ? "没有更多了" : "暂无数据");
                                }
                            }else {
                                // A non-zero retcode shows the server's own message, and the
                                // current rows stay as they were.
                                ToastUtils.showMessage(listBeanRootInnerDataBean.getRetmsg());
                            }
                        } else {
                            // A null body leaves the rows unchanged and only shows a toast.
                            ToastUtils.showMessage("服务器无应答");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取失败" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Filtered query: sends slots 6, 0, 1, 8 and 4 through getRealValue, the fixed mode value 2,
     * and the check and status codes derived from slots 3 and 7. The loading dialog is dismissed
     * on every path in both callbacks. Results are handled in the same way as in getStockPlanList.
     */
    private void getHighStockPlanList(final boolean addFlag) {
        showCustomDialog("获取数据中...");
        RetrofitApi.getApi().getStockPlanList(page, getRealValue(6),2,getRealValue(0),getRealValue(1),getRealValue(8),getRealValue(4),limit,getCheckType(),getStatusType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootInnerDataBean<StockPlanBean.ListBean>>() {
                    @Override
                    public void onSuccess(RootInnerDataBean<StockPlanBean.ListBean> listBeanRootInnerDataBean) {
                        if (null != listBeanRootInnerDataBean) {
                            if (listBeanRootInnerDataBean.getRetcode()==0){
                                InnerData<StockPlanBean.ListBean> innerData = listBeanRootInnerDataBean.getData();
                                if (innerData != null) {
                                    List<StockPlanBean.ListBean> data = innerData.getData();
                                    if (data != null && data.size() > 0) {
                                        if (adapter != null) {
                                            if (addFlag) {
                                                adapter.addData(data);
                                            } else {
                                                page = 1;
                                                adapter.setData(data);
                                            }
                                        }
                                    } else {
                                        if (!addFlag && adapter != null) {
                                            adapter.setData(new ArrayList<>());
                                        }
                                        ToastUtils.showMessage(addFlag ? "没有更多了" : "暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage(addFlag ? "没有更多了" : "暂无数据");
                                }
                            }else {
                                ToastUtils.showMessage(listBeanRootInnerDataBean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无应答");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取失败" + e.toString());
                        dismissCustomDialog();
                    }
                });

    }

    /**
     * Returns "" when StringUtils.isBlank reports the slot as blank, and the raw slot value
     * otherwise. The pos argument must be below list's size.
     */
    private String getRealValue(int pos)
    {
        if (StringUtils.isBlank(list.get(pos))) {
            return "";
        } else {
            return list.get(pos);
        }
    }

    /**
     * Slot 3 is the count scope: blank gives null, "全部盘点" gives "1", and any other non-blank text
     * gives "2".
     */
    private String getCheckType(){

        if (StringUtils.isBlank(list.get(3))){
            return null;
        }
        //盘点范围
        if ("全部盘点".equals(list.get(3))){
            return "1";
        }else {
            //部分盘点
            return "2";
        }

    }

    /**
     * Slot 7 is the review status: "已审核" gives "1", "待审核" gives "0", and anything else, blank
     * included, gives null.
     */
    private String getStatusType(){
        //审核状态
        if ("已审核".equals(list.get(7))){
            return "1";
        }else if ("待审核".equals(list.get(7))){
            return "0";
        }else {
            //全部
            return null;
        }

    }

    @Override
    public void clickItem(final StockPlanBean.ListBean bean) {
        // Uses the same permission flow as opening a new plan, with its own permission code. On
        // success the editor receives the tapped bean and this screen finishes, so going back from
        // the editor does not return to this list.
        AuthPermissionsUtils.getAuthPermission(this, "050102", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    if (getCanEnterFlag()) {
                        EditStockPlanActivity.startActivity(StockPlanActivity.this, bean);
                        finish();
                    }
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage("无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Takes the returned list as the new filter slots, replacing the whole list. The
            // returned list therefore needs the same nine-entry layout, since later queries and
            // searches index up to 8. Then it switches to filtered mode and loads the first result
            // set.
            if (requestCode == FILTER_REQUEST_CODE && resultCode == 100) {
                list = (List<String>) data.getSerializableExtra("filterlist");
                LogUtils.e("返回数据---->>>>" + list);
                type = 1;
                getHighStockPlanList(false);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call made in onCreate. Without it, EventBus would keep the
        // destroyed activity and keep delivering refresh events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session calls are paired, with onResume here and onPause below, so each visit
        // to the screen is counted once.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
