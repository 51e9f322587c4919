/*
 * Lists requisition apply bills or purchase inbound bills for a store and lets the user pick one.
 * The launcher puts the mode, the store and a for-result flag in the intent; onCreate reads them,
 * sets up the titles and the list adapter, then loads bills. Every load goes through filterList,
 * which checks the network, shows a progress dialog and calls one of two Retrofit requests whose
 * JSON conditions come from the shared seven-slot list. handlerApplyResponse fills the adapter and
 * closes the dialog. The filter screen edits that same list and hands it back, and a tapped bill
 * is either returned to the caller or opened for editing.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.RequisitionApplyAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RequisitionApplyBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.InnerData;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RequisitionApplyActivity extends YunBaseActivity implements RequisitionApplyAdapter.OnClickItemListener {

    /**
     * Mode values stored in type; any value other than APPLY takes the purchase branch of each
     * if/else below.
     */
    public static final int APPLY = 0;
    public static final int PURCHASE = 1;
    public static final String TYPE = "type";
    public static final String STORE = "store";
    /**
     * Intent extra saying whether the screen was started for a result, which hides the bottom
     * button and makes a tap return the bill.
     */
    public static final String FOR_RESULT_FLAG = "for_result_flag";
    /**
     * Request code used when opening the filter screen; onActivityResult only accepts results that
     * carry it.
     */
    public static final int FILTER_REQUEST_CODE = 10;
    /**
     * Extra key under which onClick returns the chosen bill to the caller.
     */
    public static final String RESULT_REQUISITION_APPLY = "result_requisition_apply";
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    EditText etSearch;
    ImageView tvSearch;
    LinearLayout llRoot;
    TextView tvStatus;
    RecyclerView rvPrintList;
    Button btUpdate;
    Button btPrint;
    LinearLayout llBt;

    private int type = APPLY;
    private Store store;
    private RequisitionApplyAdapter applyAdapter;
    private boolean forResultFlag;
    /**
     * Seven filter slots shared with the filter screen: 0 and 1 hold the time range, 2 an id, 4 a
     * status and 5 a bill number fragment; onActivityResult may replace the whole list.
     */
    private List<String> list = new ArrayList();

    /**
     * Browse mode: tapping a bill opens it, and the bottom button opens a new bill.
     */
    public static void startCurrentActivity(YunBaseActivity activity, int type, Store store) {
        Intent intent = new Intent(activity, RequisitionApplyActivity.class);
        intent.putExtra(RequisitionApplyActivity.TYPE, type);
        intent.putExtra(RequisitionApplyActivity.STORE, store);
        intent.putExtra(FOR_RESULT_FLAG, false);
        activity.startActivity(intent);
    }

    /**
     * Result mode: the chosen bill comes back under RESULT_REQUISITION_APPLY with RESULT_OK.
     */
    public static void startCurrentActivity(YunBaseActivity activity, int type, Store store, int requestCode) {
        Intent intent = new Intent(activity, RequisitionApplyActivity.class);
        intent.putExtra(RequisitionApplyActivity.TYPE, type);
        intent.putExtra(RequisitionApplyActivity.STORE, store);
        intent.putExtra(FOR_RESULT_FLAG, true);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        // Binding must come before initViews, which writes to the bound views. initIntentData must
        // run before initViews and initRecycler because both read type and store. store must not
        // be null, since initData and initRecycler dereference it.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initData() {
        // Puts today's start and end in slots 0 and 1, the store name in slot 3 in apply mode, and
        // empty strings elsewhere, giving exactly seven entries.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                list.add(TimeUtils.getCurrentDayStart2());
            } else if (i == 1) {
                list.add(TimeUtils.getCurrentDayEnd2());
            } else if (type == APPLY && i == 3) {//要货时预设门店名称
                list.add(store.getName());
            } else {
                list.add("");
            }
        }
        // The first load uses quick flag "2" with no search text, so the query depends on the
        // conditions built from list.
        filterList("2", "");
    }

    /**
     * Every load starts here. With no network it only shows a toast and returns before the dialog
     * opens, so no dialog is left showing.
     */
    private void filterList(String quickFlag, String cond) {

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取" + (type == APPLY ? "要货申请单" : "采购入库单") + "...");
        if (type == APPLY) {
            getApplyBills(quickFlag, cond);
        } else {
            getPurchaseBills(quickFlag, cond);
        }
    }

    private void getPurchaseBills(String quickFlag, String cond) {
        // Read on each call, defaulting to "1" when never set, and sent unchanged with the
        // request.
        final String DeliveryPriceAdopted = (String) SharedPreferencesUtils.get("DeliveryPriceAdopted", "1");
        RetrofitApi.getApi().getRequisitionPurchaseBills(SpHelpUtils.getCurrentStoreSid(), "" + store.getId(),
                ToolsUtils.isColorSizeVersion() ? "1" : "0",
                DeliveryPriceAdopted, quickFlag, cond, getPurchaseMoreCond())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The parsed result may be null, which handlerApplyResponse tolerates.
                        RootInnerDataBean<RequisitionApplyBean> data = (RootInnerDataBean<RequisitionApplyBean>) ResponseBodyUtils.disposeResponseBody(responseBody, new TypeToken<RootInnerDataBean<RequisitionApplyBean>>() {
                        }.getType(), "获取采购入库单失败", true);
                        handlerApplyResponse(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // This path closes the dialog itself because handlerApplyResponse is not
                        // called on failure.
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取采购入库单失败");
                    }
                });
    }

    private void getApplyBills(String quickFlag, String cond) {
        // Same flow as getPurchaseBills, but the apply request takes only the quick flag, the
        // search text and the JSON conditions.
        RetrofitApi.getApi().getRequisitionApplyBills(quickFlag, cond, getApplyMoreCond())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        RootInnerDataBean<RequisitionApplyBean> data = (RootInnerDataBean<RequisitionApplyBean>) ResponseBodyUtils.disposeResponseBody(responseBody, new TypeToken<RootInnerDataBean<RequisitionApplyBean>>() {
                        }.getType(), "获取要货申请单失败", true);
                        handlerApplyResponse(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取要货申请单失败");
                    }
                });
    }

    /**
     * A non-empty list replaces the adapter data. An empty list, missing inner data or a nonzero
     * retcode only shows a toast and leaves the earlier rows in place, and a null result shows
     * nothing. The dialog is dismissed in every case.
     */
    private void handlerApplyResponse(RootInnerDataBean<RequisitionApplyBean> data) {
        if (data != null) {
            if (data.getRetcode() == 0) {
                InnerData<RequisitionApplyBean> datas = data.getData();
                if (datas != null) {
                    List<RequisitionApplyBean> data1 = datas.getData();
                    if (data1 != null && data1.size() > 0) {
                        applyAdapter.setData(data1);
                    } else {
                        ToastUtils.showMessage(type == APPLY ? "还没有要货申请单" : "还没有采购入库单");
                    }
                } else {
                    ToastUtils.showMessage(data.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(data.getRetmsg());
            }
        }
        dismissCustomDialog();
    }

    private void initRecycler() {
        // Starts with no rows; setData fills them once a request succeeds. This activity receives
        // the adapter's item taps.
        applyAdapter = new RequisitionApplyAdapter(this, null, type, store.getName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPrintList.setLayoutManager(linearLayoutManager);
        rvPrintList.setAdapter(applyAdapter);
        applyAdapter.setOnClickItemListener(this);
    }

    private void initViews() {
        // Adapts the shared layout: the first right button and the update button are hidden, and
        // the second right button becomes the filter entry.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        btUpdate.setVisibility(View.GONE);
        if (type == APPLY) {
            titleTextView.setText("选择要货申请单");
            etSearch.setHint("请输入要货申请单号");
        } else {
            titleTextView.setText("选择采购入库单");
            etSearch.setHint("请输入采购入库单号");
        }
        // In result mode the bottom button is hidden; otherwise it opens a blank apply bill.
        if (forResultFlag) {
            btPrint.setVisibility(View.GONE);
        } else {
            btPrint.setText("开新单");
        }
    }

    private void initIntentData() {
        // With no intent the defaults stay: apply mode, not for result, and a null store.
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, APPLY);
            store = (Store) getIntent().getSerializableExtra(STORE);
            forResultFlag = getIntent().getBooleanExtra(FOR_RESULT_FLAG, false);
        }
    }


    /**
     * Handles clicks on the four views the binding wires up; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                switchBills();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.bt_print:
                openNewBill();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result carries no filter list, so nothing changes.
        if (data == null)
            return;

        if (requestCode == FILTER_REQUEST_CODE && resultCode == 100) {
            List<String> list = (List<String>) data.getSerializableExtra("filter_result");
            // Takes the values and reloads only when more than five arrive, because the condition
            // builders read indexes 0 to 5; otherwise the current values stay.
            if (list != null && list.size() > 5) {
                this.list = list;
                filterList("2", "");
            }
        }
    }


    /**
     * Passes the current slots to the filter screen, choosing the filter kind by mode; the edited
     * list comes back in onActivityResult.
     */
    private void switchBills() {
        if (type == APPLY) {
            ProductManagerFilterActivity.startQueryFilterActivity(this, FILTER_REQUEST_CODE, list, ProductManagerFilterActivity.REQUISITION_APPLY_BILL);
        } else {
            ProductManagerFilterActivity.startQueryFilterActivity(this, FILTER_REQUEST_CODE, list, ProductManagerFilterActivity.REQUISITION_PURCHASE_BILL);
        }
    }

    private void openNewBill() {
        // Always opens the editor in APPLY mode with no bill, even when this screen lists purchase
        // bills.
        RequisitionActivity.startCurrentActivity(this, APPLY, null, store, null, "");
    }


    /**
     * 搜索
     */
    private void search() {
        // A text search sends quick flag "1" with the trimmed input as cond; blank input is
        // rejected before any request.
        String s = etSearch.getText().toString().trim();
        if (StringUtils.isBlank(s)) {
            ToastUtils.showMessage("搜索内容不能为空");
            return;
        }

        filterList("1", s);
    }


    /**
     * Slots 0 and 1 give the time range, slot 2 becomes applysid, slot 4 dhflag and slot 5 a
     * billno like value, and the current store sid is sent as sendsid; slot 3 is not read. With
     * the startup defaults in apply mode, applysid, dhflag and billno like are all empty strings.
     */
    private String getApplyMoreCond() {
        Map<String, Object> map = new HashMap<>();
        map.put("createtime >=", list.get(0));
        map.put("createtime <=", list.get(1));
        map.put("applysid", list.get(2));
        map.put("sendsid", SpHelpUtils.getCurrentStoreSid());
        map.put("billno like", list.get(5));
        map.put("dhflag", list.get(4));
        map.put("cond", "");
        LogUtils.e("json --->>>>> " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }

    /**
     * Uses the same slots as the apply query, but slot 2 becomes supid, slot 4 retstatus, and the
     * current store sid goes out as bsid.
     */
    private String getPurchaseMoreCond() {
        Map<String, Object> map = new HashMap<>();
        map.put("createtime >=", list.get(0));
        map.put("createtime <=", list.get(1));
        map.put("supid", list.get(2));
        map.put("retstatus", list.get(4));
        map.put("billno like", list.get(5));
        map.put("bsid", SpHelpUtils.getCurrentStoreSid());
        map.put("cond", "");
        LogUtils.e("json --->>>>> " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }

    @Override
    public void onClick(RequisitionApplyBean requisitionApplyBean) {
        // Result mode returns the tapped bill and closes; otherwise the bill opens in the editor
        // in APPLY mode together with the store.
        if (forResultFlag) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_REQUISITION_APPLY, requisitionApplyBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            RequisitionActivity.startCurrentActivity(this, APPLY, null, store, requisitionApplyBean, "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the analytics agent; the call in onPause is its pair.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
