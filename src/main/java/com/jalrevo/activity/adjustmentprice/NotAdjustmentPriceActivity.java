/*
 * Lists unapproved price-adjustment bills, fetched from the server for the current store over a
 * date range that starts as today. Two loads run at creation. The locally stored stores are read
 * on an IO thread, and when they arrive the recycler and its adapter are built with them. The bill
 * query fills the list field, and also the adapter if it already exists. The filter screen returns
 * a new date range and the search box adds a keyword, and both feed the same query. Opening a bill
 * first passes a permission check, then starts the adjustment screen with that bill and closes
 * this one.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.adapter.NotAdjustPriceAdapter;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotAdjustmentPriceActivity extends YunBaseActivity implements NotAdjustPriceAdapter.OnClickNotCheckBillsListener, NotAdjustPriceAdapter.OnDeleteBillsListener {

    /**
     * Request code for the filter screen; onActivityResult accepts that screen's result only with
     * result code 100.
     */
    public static final int SELECT_TIME_REQUEST_CODE = 111;
    /**
     * These views are assigned by NotAdjustmentPriceActivity_ViewBinding when ButterKnife.bind
     * runs, so they are null until onCreate binds them.
     */
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView rvSelectNotCheckBills;
    View search;
    Button bt_open_new_bills;
    ImageView tv_search;
    EditText et_search;
    /**
     * Intent extra key for the bill type passed by startCurrActivity.
     */
    public static String BILLTYPE = "billtype";
    private NotAdjustPriceAdapter adjustNotPriceAdapter;
    /**
     * Latest non-empty query result; it is also used when the adapter is created after the bill
     * query has already finished.
     */
    private List<MpMasterListBean.DataBean.ListBean> list;
    /**
     * Date range of the current query; kept so a keyword search reuses the range picked in the
     * filter screen.
     */
    private String startdate;
    private String enddate;
    private List<StoreBean> storeList;
    private String billtype;
    /**
     * Conditions last returned by the filter screen, passed back to it when it reopens; null until
     * the first filter.
     */
    private List<String> filterConditions = null;
    private boolean isDeletePer = true;

    public static void startCurrActivity(YunBaseActivity activity, String billtype) {
        Intent intent = new Intent(activity, NotAdjustmentPriceActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        //默认为当日
        startdate = TimeUtils.getCurrentDayStart2();
        enddate = TimeUtils.getCurrentDayEnd2();
        getNotCheckBreak("", startdate, enddate);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            billtype = getIntent().getStringExtra(BILLTYPE);
        }
        Log.d("tag_dev", "billtype===" + billtype);
        IntentLargeDataUtil.getInstance().saveData(null);
        getStoreList();
    }

    private void initViews() {
        titleTextView.setText("未审核调价单");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.VISIBLE);
        rightFunction2TextView.setText("筛选");
        search.setVisibility(View.VISIBLE);
        bt_open_new_bills.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.adjust_price_btn, null));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView://返回
                finish();
                break;
            case R.id.bt_open_new_bills://开新单
                // A click within 500 ms of the previous one is ignored, so a double tap cannot
                // open two new bills.
                if (ToolsUtils.isFastClick(500)) {
                    return;
                }
                // Passing null opens the adjustment screen with no bill, and this list is then
                // closed.
                AdjustPriceActivity.startCurrActivity(this, null);
                finish();
                break;
            case R.id.rightFunction2TextView://筛选
                AdjustPriceFilterActivity.startQueryFilterActivity(this, filterConditions, SELECT_TIME_REQUEST_CODE);
                break;
            case R.id.tv_search:
                String searchContent = et_search.getText().toString().trim();   //获取搜索内容
                // A blank keyword is rejected; a valid one is searched within the current date
                // range.
                if (StringUtils.isBlank(searchContent)) {
                    ToastUtils.showMessage("请输入搜索内容");
                    return;
                }
                getNotCheckBreak(searchContent, startdate, enddate);
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectNotCheckBills.setLayoutManager(layoutManager);
        rvSelectNotCheckBills.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Uses whatever bills have already arrived, which may still be null, together with the
        // local stores.
        adjustNotPriceAdapter = new NotAdjustPriceAdapter(this, list, storeList);
        rvSelectNotCheckBills.setAdapter(adjustNotPriceAdapter);
        adjustNotPriceAdapter.setOnClickNotCheckBillsListener(this);
        adjustNotPriceAdapter.setOnDeleteBillsListener(this);
    }


    /**
     * 查询本地门店列表
     */
    private void getStoreList() {
        // StoreDaoHelper.queryAll runs on the IO scheduler and its result is delivered on the main
        // thread, where the recycler is built; if the query fails, no recycler is created and only
        // a toast is shown.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            emitter.onNext(StoreDaoHelper.queryAll());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> result) {
                        storeList = result;
                        initRecycler();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("查询本地门店信息异常");
                    }
                });
    }

    /**
     * 获取到未审核的调价单
     */
    private void getNotCheckBreak(String searchContent, String startdate, String enddate) {
        showCustomDialog("查询未审核单据中...");
        SharedPreferencesUtil.getString("MACHNO", "");
        String storeId = SharedPreferencesUtil.getString("STOREID", "");
        String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        // STOREID and PARENTSTOREID must be stored as integer strings, because an empty default
        // makes Integer.parseInt throw NumberFormatException before any request is sent; the store
        // id fills two parameters, and an empty searchContent queries without a keyword.
        RetrofitApi.getApi().getMPMasterList(Integer.parseInt(parentStoreId), Integer.parseInt(storeId), Integer.parseInt(storeId), searchContent,  2, "createtime", "desc", startdate, enddate,0,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<MpMasterListBean>() {
                    @Override
                    public void onSuccess(MpMasterListBean result) {
                        dismissCustomDialog();
                        // Only retcode 0 with a non-empty list replaces the rows; otherwise the
                        // toast is shown and the adapter keeps its previous rows, while a null
                        // adapter picks up the list field when initRecycler runs later.
                        if (result!=null&& result.getRetcode() == 0&&result.getData()!=null&&result.getData()!=null&& result.getData().getList().size()>0) {
                            list = new ArrayList<>();
                            list.addAll(result.getData().getList());
                            if (adjustNotPriceAdapter != null) {
                                adjustNotPriceAdapter.setDate(list);
                            }
                        }else{
                            ToastUtils.showMessage("未查询到未审核调价单");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });

    }

    @Override
    public void onClick(MpMasterListBean.DataBean.ListBean listBean) {

        String signInventoryAdjustFlag = (String) SharedPreferencesUtils.get("SignInventoryAdjustFlag", "0");

        // The permission check reports its outcome to sure as a string: "0" lets the user in after
        // the cashier check, "1" means the permission is missing, and any other value is treated
        // as a failed lookup.
        AuthPermissionsUtils.getAuthPermission(this, "020402", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    if (getCanEnterFlag()) {
                        AdjustPriceActivity.startCurrActivity(NotAdjustmentPriceActivity.this, listBean);
                        finish();
                    }
                } else if ("1".equals(s)) {
                    //1：无此权限
                    ToastUtils.showMessage(mContext, "无此权限");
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
    public void delete(MpMasterListBean.DataBean.ListBean listBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only the filter screen's result with code 100 is used; index 0 of the conditions is
            // the start date and index 1 the end date, and both are stored so later keyword
            // searches use them.
            if (requestCode == SELECT_TIME_REQUEST_CODE && resultCode == 100) {
                filterConditions = new ArrayList<>();
                filterConditions = (List<String>) data.getSerializableExtra("select_conditions");
                startdate = filterConditions.get(0);
                enddate = filterConditions.get(1);
                getNotCheckBreak("", filterConditions.get(0), filterConditions.get(1));
            }
        }
    }

    /**
     * Returns false and shows a toast when ToolsUtils.isCashMan reports a cashier, which blocks
     * entry even after the permission check has passed.
     */
    private boolean getCanEnterFlag() {
        boolean canEnterFlag = true;
        if (ToolsUtils.isCashMan()) {
            canEnterFlag = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnterFlag;
    }
}
