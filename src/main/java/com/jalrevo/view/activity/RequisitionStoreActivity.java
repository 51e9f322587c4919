/*
 * Shows a searchable list of stores fetched from the server and acts on the store the user taps,
 * according to the mode the caller put in the intent. onCreate reads the extras, sets up the views
 * and the adapter, then loads all stores; a search reloads the list filtered by the typed key. In
 * modes REQUISITION and REQUISITION_APPLY_MAIN, a tap queries the not-checked bills between the
 * tapped store and the current store. If any exist, the not-checked screen opens; otherwise a
 * new-bill screen opens, and each path first passes a permission check. In modes
 * REQUISITION_APPLY_BILLS and REQUISITION_WANT_BILLS, the tapped store is returned to the caller
 * as the activity result.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.RequisitionStoreAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.RootInner2DataBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RequisitionStoreActivity extends YunBaseActivity implements RequisitionStoreAdapter.OnClickItemListener {

    /**
     * Intent extra keys: CLICK_TYPE carries the mode, isAll_Store says whether to add an
     * all-stores entry, and SELECT_STORE_RESULT holds the chosen Store in the returned intent.
     */
    public static final String CLICK_TYPE = "click_type";
    public static final String SELECT_STORE_RESULT = "select_store_result";
    public static final String isAll_Store = "isAll_Store";

    private RequisitionStoreAdapter adapter;
    ImageView backImageView;

    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvPrintList;

    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    LinearLayout llBt;

    TextView titleTextView;

    /**
     * 单据模块类型标识
     */
    public static final int REQUISITION = 0;                       //门店调拨
    /**
     * Mode values for CLICK_TYPE. onClick handles exactly these four values, and with any other
     * value a tap on a store does nothing.
     */
    public static final int REQUISITION_APPLY_BILLS = 1;           //调拨申请单
    public static final int REQUISITION_APPLY_MAIN = 2;
    public static final int REQUISITION_WANT_BILLS = 4;

    /**
     * Both are read from the intent in initIntentData. type falls back to REQUISITION (0) and
     * isAllStore to false when the extra is absent.
     */
    private boolean isAllStore = false;
    private int type;

    /**
     * type参数为0表示从门店调拨进入的，点击门店需要到调拨单据(未审核单据列表)
     * @param context
     * @param type
     */
    public static void startCurrentActivity(YunBaseActivity context,
                                            int type,
                                            int requestCode) {
        // The caller gets the outcome in onActivityResult under requestCode. Only modes
        // REQUISITION_APPLY_BILLS and REQUISITION_WANT_BILLS set a result here; other exits come
        // back without one.
        Intent intent = new Intent(context, RequisitionStoreActivity.class);
        intent.putExtra(CLICK_TYPE, type);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * type参数为0表示从门店调拨进入的，点击门店需要到调拨单据(未审核单据列表)
     * @param context
     * @param type
     */
    public static void startCurrentActivity(YunBaseActivity context,
                                            int type,
                                            boolean isAllStore,
                                            int requestCode) {
        // Same as the other overload, but also passes isAllStore, which puts an all-stores entry
        // at the top of the list.
        Intent intent = new Intent(context, RequisitionStoreActivity.class);
        intent.putExtra(CLICK_TYPE, type);
        intent.putExtra(isAll_Store, isAllStore);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before initViews and initRecycler use them, and the
        // adapter exists before the response from initData reaches handlerStoreResult.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }


    private void initData() {
        // The dialog stays up until handlerStoreResult or onFailure dismisses it.
        showCustomDialog("获取门店数据...");
        getStoreList("");
    }

    private void getStoreList(String key) {
       // An empty key loads the whole list, while search passes the trimmed text. The call runs on
       // an IO thread, delivers results on the main thread, and is disposed on DESTROY, so no
       // callback arrives after the activity is destroyed.
       RetrofitApi.getApi().getNewStoreInList(
               null,key,
               "1","1",2,"code","asc","1")
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
               .subscribe(new YunObserver<ResponseBody>() {
                   @Override
                   public void onSuccess(ResponseBody responseBody) {
                       handlerStoreResult(responseBody);
                   }

                   @Override
                   public void onFailure(Throwable e) {
                       dismissCustomDialog();
                       ToastUtils.showMessage("获取门店数据失败");
                       WriteErrorLogUtils.writeErrorLog(null, "", "获取门店数据失败"+e.toString(), "");

                   }
               });
    }

    private void handlerStoreResult(ResponseBody responseBody) {
        // Parses the body into RootInner2DataBean<Store> using the Gson type token. A null result
        // is treated as a failure below.
        RootInner2DataBean<Store> store  = (RootInner2DataBean<Store>) ResponseBodyUtils.disposeResponseBody(
                responseBody, new TypeToken<RootInner2DataBean<Store>>() {}.getType(),
                "获取门店数据失败",true);
        // The parsed result is serialized and written to the error log on every response,
        // including successful ones and a null parse.
        WriteErrorLogUtils.writeErrorLog(null, "", "获取门店数据"+new Gson().toJson(store), "");
        if(null != store){
            if(store.getRetcode()==0){
                if(null != store.getData()){

                    List<Store> stores =  store.getData().getList();
                    if(null != stores&& stores.size()>0){
                        // The added entry has id 0 and an empty code and goes in at index 0. For
                        // example, with isAllStore true, 3 stores from the server show as 4 rows
                        // with this entry first. It is not added when the server returns no
                        // stores.
                        if(isAllStore){
                            Store s = new Store();
                            s.setName("全部门店");
                            s.setId(0);
                            s.setCode("");
                            stores.add(0,s);
                        }
                        // Replaces the adapter's rows. An empty or null list leaves the previous
                        // rows in place and only shows a toast, so a search with no matches keeps
                        // the earlier results on screen.
                        adapter.setData(stores);
                    }else {
                        ToastUtils.showMessage("未获取到门店数据");
                    }
                    // Every branch of this method dismisses the dialog itself, so no outcome
                    // leaves it showing.
                    dismissCustomDialog();

                }else {
                    dismissCustomDialog();
                    ToastUtils.showMessage("获取门店数据失败");
                }

            }else {
                dismissCustomDialog();
                ToastUtils.showMessage(store.getRetmsg());
            }
        }else {
            dismissCustomDialog();
            ToastUtils.showMessage("获取门店数据失败");
        }
    }

    @OnClick({R.id.backImageView, R.id.tv_search})
    public void onViewClicked(View view) {
        // Only the back image and the search view send clicks here. Back finishes the activity
        // without setting a result.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            default:

                break;
        }
    }

    private void search() {
        // Input that is blank after trimming is rejected with a toast and no request is made, so
        // clearing the box does not reload the full list.
        String key = etSearch.getText().toString().trim();
        if(StringUtils.isBlank(key)){
            ToastUtils.showMessage("请输入搜索的内容");
        }else {
            getStoreList(key);
        }
    }

    private void initRecycler() {
        // The adapter starts with no data, and handlerStoreResult fills it. The activity registers
        // itself so that taps reach onClick(Store).
        adapter = new RequisitionStoreAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPrintList.setLayoutManager(linearLayoutManager);
        rvPrintList.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    private void initViews() {
        // Hides the right-side header actions and the llBt row, leaving the title, the search box
        // and the list.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llBt.setVisibility(View.GONE);
        titleTextView.setText("选择门店");
        etSearch.setHint("请输入门店编号/名称");

    }

    private void initIntentData() {
        if (null != getIntent()) {
            type = getIntent().getIntExtra(CLICK_TYPE,REQUISITION);
            isAllStore = getIntent().getBooleanExtra(isAll_Store,false);
        }
    }


    @Override
    public void onClick(Store store) {
        // Dispatches on the mode from the intent. Type 0 checks for not-checked transfer bills and
        // type 2 for not-checked want-apply bills. Types 1 and 4 return the tapped store as
        // RESULT_OK with the Store under SELECT_STORE_RESULT.
        switch (type) {
            case REQUISITION:
                findNotCheckBills(store);
                break;
            case REQUISITION_APPLY_MAIN:
                getNotCheckApplyBills(store);
                break;
            case REQUISITION_WANT_BILLS:
            case REQUISITION_APPLY_BILLS:
                Intent intent = new Intent();
                intent.putExtra(SELECT_STORE_RESULT,store);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:

                break;
        }
    }

    private void getNotCheckApplyBills(Store store) {
        // Compares the tapped store's id, as a string, with the current store's sid. Equal ids
        // stop here with a toast, so the receiving store cannot be the sending store.
        if ((store.getId() + "").equals(SpHelpUtils.getCurrentStoreSid())) {
            ToastUtils.showMessage("配入门店不能与配出门店相同");
        } else {
            // The filter JSON comes from getWantMoreCond. On failure, a SocketTimeoutException
            // gets a network message and any other error gets a general query-failed message.
            RetrofitApi.getApi().searchWantProductApply("2","",
                    getWantMoreCond(store))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            handlerWantNotCheckResult(responseBody,store);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            dismissCustomDialog();
                            if(e instanceof SocketTimeoutException){
                                ToastUtils.showMessage("网络连接异常，请稍后重试");
                            }else {
                                ToastUtils.showMessage("查询未审核单据异常");
                            }
                        }
                    });
        }
    }

    private void findNotCheckBills(Store store) {
        // Applies the same same-store check as getNotCheckApplyBills before any request is made.
        if ((store.getId() + "").equals(SpHelpUtils.getCurrentStoreSid())) {
            ToastUtils.showMessage("配入门店不能与配出门店相同");
        } else {
            //获取未审核的调拨单据
            showCustomDialog("获取未审核单据...");
            getNotCheckBill(store);
        }
    }

    private void getNotCheckBill(Store store) {
        // The filter JSON from getMoreCond selects bills for this pair of stores. Every callback
        // path closes the dialog that findNotCheckBills opened.
        RetrofitApi.getApi().queryRequisitionList("2","",
                getMoreCond(store))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        handlerNotCheckResult(responseBody,store);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        if(e instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else {
                            ToastUtils.showMessage("查询未审核单据异常");
                        }

                    }
                });
    }

    private void handlerNotCheckResult(ResponseBody responseBody, Store store) {
        // Branches on the result. A non-empty bill list opens the not-checked screen, and an empty
        // list or null data opens a new bill. A nonzero retcode shows the server's message, and a
        // null parse result only closes the dialog.
        RootInnerDataBean<NotCheckBillsBean> bill  = (RootInnerDataBean<NotCheckBillsBean>) ResponseBodyUtils.disposeResponseBody(
                responseBody, new TypeToken<RootInnerDataBean<NotCheckBillsBean>>() {}.getType(),
                "获取门店数据失败",true);
        if(null != bill){
            if(bill.getRetcode()==0){
                if(null != bill.getData()){

                    // The bills are at data.data here, while the store list is at data.list,
                    // because this response uses RootInnerDataBean and not RootInner2DataBean.
                    List<NotCheckBillsBean> notCheckBillsBeans = bill.getData().getData();
                    if(null != notCheckBillsBeans && notCheckBillsBeans.size()>0){
                        dismissCustomDialog();
                        openNotCheckActivity(notCheckBillsBeans,store);
                    }else {
                        dismissCustomDialog();
                        openNewBills(store);
                    }
                }else {
                    //新增单据
                    dismissCustomDialog();
                    openNewBills(store);
                }

            }else {
                ToastUtils.showMessage(bill.getRetmsg());
                dismissCustomDialog();
            }
        }else {
            dismissCustomDialog();
        }
    }
    private void handlerWantNotCheckResult(ResponseBody responseBody, Store store) {
        // Uses the same branching as handlerNotCheckResult, but leads to the want-apply screens.
        RootInnerDataBean<NotCheckBillsBean> bill  = (RootInnerDataBean<NotCheckBillsBean>) ResponseBodyUtils.disposeResponseBody(
                responseBody, new TypeToken<RootInnerDataBean<NotCheckBillsBean>>() {}.getType(),
                "获取门店数据失败",true);
        if(null != bill){
            if(bill.getRetcode()==0){
                if(null != bill.getData()){

                    List<NotCheckBillsBean> notCheckBillsBeans = bill.getData().getData();
                    if(null != notCheckBillsBeans && notCheckBillsBeans.size()>0){
                        dismissCustomDialog();
                        openWantNotCheckActivity(notCheckBillsBeans,store);
                    }else {
                        dismissCustomDialog();
                        openWantNewBills(store);
                    }
                }else {
                    //新增单据
                    dismissCustomDialog();
                    openWantNewBills(store);
                }

            }else {
                ToastUtils.showMessage(bill.getRetmsg());
                dismissCustomDialog();
            }
        }else {
            dismissCustomDialog();
        }
    }

    private void openNotCheckActivity(List<NotCheckBillsBean> notCheckBillsBeans, Store store) {
        // The permission lookup answers through a callback. msg "0" lets the user go on, "1" shows
        // a no-permission toast, and any other value reports that the lookup failed. A user who
        // passes can still be stopped by getCanEnterFlag.
        AuthPermissionsUtils.getAuthPermission(this, "090203", new SureCancelCallBack<String>() {
            @Override
            public void sure(String msg) {
                if ("0".equals(msg)) {
                    if (getCanEnterFlag()) {
                        // Passes the fetched bills and the tapped store, with TYPE_REQUISITION
                        // choosing that screen's mode.
                        RequisitionNotCheckActivity.startCurrentActivity(RequisitionStoreActivity.this,
                                notCheckBillsBeans,store,RequisitionNotCheckActivity.TYPE_REQUISITION);
                    }
                } else if ("1".equals(msg)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            // Cancel does nothing, so the user stays on the store list.
            @Override
            public void cancel() {

            }
        });
    }
    private void openWantNotCheckActivity(List<NotCheckBillsBean> notCheckBillsBeans, Store store) {
        // Uses a different permission code from the transfer path and opens the same not-checked
        // screen in TYPE_WANT_APPLY mode.
        AuthPermissionsUtils.getAuthPermission(this, "090103", new SureCancelCallBack<String>() {
            @Override
            public void sure(String msg) {
                if ("0".equals(msg)) {
                    if (getCanEnterFlag()) {
                        RequisitionNotCheckActivity.startCurrentActivity(RequisitionStoreActivity.this,
                                notCheckBillsBeans,store,RequisitionNotCheckActivity.TYPE_WANT_APPLY);
                    }
                } else if ("1".equals(msg)) {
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

    private void openNewBills(Store store) {
        // Checks the same permission code as openNotCheckActivity. On success it opens
        // RequisitionActivity in ADD mode for the tapped store, with null for the bill arguments.
        AuthPermissionsUtils.getAuthPermission(this, "090203", new SureCancelCallBack<String>() {
            @Override
            public void sure(String msg) {
                if ("0".equals(msg)) {
                    if (getCanEnterFlag()) {
                        RequisitionActivity.startCurrentActivity(RequisitionStoreActivity.this,
                                RequisitionActivity.ADD,null,store,null,"");
                    }
                } else if ("1".equals(msg)) {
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
    private void openWantNewBills(Store store) {
        // On success, opens RequisitionWantApplyActivity in ADD mode for the tapped store, with
        // null for the bill argument.
        AuthPermissionsUtils.getAuthPermission(this, "090101", new SureCancelCallBack<String>() {
            @Override
            public void sure(String msg) {
                if ("0".equals(msg)) {
                    if (getCanEnterFlag()) {
                        RequisitionWantApplyActivity.startCurrentActivity(RequisitionStoreActivity.this,
                                RequisitionWantApplyActivity.ADD,null,store);
                    }
                } else if ("1".equals(msg)) {
                    LogUtils.e("要货申请");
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

    private String getMoreCond(Store store) {
        // Builds the transfer filter with status "0", the tapped store as insid and the current
        // store as outsid. For example, tapping store 12 from store 5 gives status "0", insid "12"
        // and outsid "5", and HashMap does not fix the key order.
        Map<String, String> map = new HashMap();
        map.put("status", "0");
        map.put("insid", store.getId() + "");
        map.put("outsid", SpHelpUtils.getCurrentStoreSid());
        LogUtils.e("json --->>>>> " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }

    private String getWantMoreCond(Store store) {
        // Builds the want-apply filter: the tapped store goes in applysid, the current store in
        // sendsid, and the date, bill-number and dhflag keys are sent empty. Some keys have a
        // comparison or "like" after the field name and are sent exactly as written.
        Map<String, String> map = new HashMap();
        map.put("createtime >=", "");
        map.put("createtime <=", "");
        map.put("status", "0");
        map.put("applysid", store.getId() + "");
        map.put("sendsid", SpHelpUtils.getCurrentStoreSid());
        map.put("billno like", "");
        map.put("dhflag", "");
        LogUtils.e("json --->>>>> " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }

    /**
     * Shows a toast and returns false when ToolsUtils.isCashMan() is true. Each open method calls
     * this only after the permission check has passed.
     */
    private boolean getCanEnterFlag() {
        boolean flag = false;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
        } else {
            flag = true;
        }
        return flag;
    }
    @Override
    protected void onResume() {
        // Paired with onPause so the analytics agent records when this screen starts and stops
        // being shown.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
