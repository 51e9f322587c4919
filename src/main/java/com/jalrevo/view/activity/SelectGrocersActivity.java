package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseDingHuoActivity;
import com.jalrevo.activity.purchaseorder.bean.NotCheckPurchaseOrderBean;
import com.jalrevo.adapter.SelectClientAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.module.RootSelectClientBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.StoreListRootBean;
import com.jalrevo.module.SupInfoBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Supplier picker reached from several screens. The int under CLICK_FROM_TYPE decides the title,
 * whether the add button shows, and what a tap on a supplier does.
 */
public class SelectGrocersActivity extends YunBaseActivity implements SelectClientAdapter.OnClickClientItemListener{
    /**
     * What this screen hands over through IntentLargeDataUtil, which holds it only weakly: kept
     * here so that it is still there when the next screen reads it.
     */
    private Object handedOver;

    /**
     * 采购 从哪里跳过来的标识
     */
    public static final String CLICK_FROM_TYPE = "click_from_type";
    public static final String TAG = "SelectGrocersActivity";

    /**
     * 从采购进入
     */
    public static final int PURCHASE_PUT_REPERTORY = 0;
    /**
     * 从采购入库类单据进入
     */
    public static final int PURCHASE_PUT_REPERTORY_FOR_RESULT = 1;
    /**
     * 从采购退货进入
     */
    public static final int PURCHASE_PUT_REPERTORY_RETURN = 2;
    public static final int STATEMENT_FOR_RESULT = 5;
    public static final int STATEMENT_FOR_RESULT6 = 6;
    /**
     * 从采购订单进入
     */
    public static final int PURCHASE_PUT_Order = 7;

    /**
     * 从供应商管理进入
     */
    public static final int GROCERS_MANAGER = 9;
    /**
     * 外部返回结果bean的key
     */
    public static final String RESULT_BEAN = "result_bean";
    /**
     * 外部返回的结果码
     */
    public static final int RESULT_CODE = 13;
    /**
     * 供应商管理跳转到详情的请求码
     */
    public static final int GROCERS_MANAGER_REQUEST_CODE = 19;
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvSelectClient;
    /**
     * Used when the starting intent carries no CLICK_FROM_TYPE extra.
     */
    private int type = PURCHASE_PUT_REPERTORY;
    private SelectClientAdapter adapter;
    /**
     * Snapshot of the full list taken at the first successful search. Later searches filter this
     * snapshot, and clearing the search box restores it.
     */
    private List<SelectClientResultBean> initList;
    /**
     * Becomes true only after the first search that found matches. Until then, clearing the box
     * does not touch the list.
     */
    private boolean hasSearchFlag = false;
    /**
     * While true, each search re-snapshots the adapter list into initList. It is cleared after the
     * first search with matches, so later searches never narrow an already narrowed list.
     */
    private boolean firstSearchFlag = true;
    /**
     * Adapter position of the last tapped item. onActivityResult uses it to refresh or remove that
     * row after the detail screen returns.
     */
    private int position;

    public static void startActivity(YunBaseActivity activity, int type){
        Intent intent = new Intent(activity, SelectGrocersActivity.class);
        intent.putExtra(CLICK_FROM_TYPE, type);
        activity.startActivity(intent);
    }
    /**
     * @param type 标识用于有几个入口的标识
     * @param requestCode 请求码
     */
    public static void startActivityForResult(YunBaseActivity activity, int type, int requestCode){
        Intent intent = new Intent(activity, SelectGrocersActivity.class);
        intent.putExtra(CLICK_FROM_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_client);
        // Views must be bound before initViews touches them. initIntentData must run before
        // initViews, because the title and the add button depend on type.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        // The adapter is created in initViews, so it already exists when this response arrives.
        initDataV2();
    }

    @SuppressWarnings("unchecked")
    private void initData(){
        showCustomDialog("获取货商数据中...");
        RetrofitApi.getApi()
                .getClientListV2("t_supplier_info", "", 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootSelectClientBean>() {
                    @Override
                    public void onSuccess(RootSelectClientBean rootSelectClientBean) {
                        dismissCustomDialog();
                        if (rootSelectClientBean != null){
                            if (rootSelectClientBean.getRetcode() == 0){
                                // 过滤掉停用的
                                List<SelectClientResultBean> list = new ArrayList<>();
                                // Suppliers whose stopflag is not 0 are dropped. If none remain,
                                // the adapter keeps its previous contents and only a toast is
                                // shown.
                                if (rootSelectClientBean.getData().size() > 0){
                                    for (SelectClientResultBean resultBean : rootSelectClientBean.getData()){
                                        if (resultBean.getStopflag() == 0){
                                            list.add(resultBean);
                                        }
                                    }
                                }
                                if (list.size() > 0){
                                    adapter.notifyClientDataChange(list);
                                }else {
                                    ToastUtils.showMessage("很抱歉，未查到货商信息");
                                }
                            }else {
                                ToastUtils.showMessage(rootSelectClientBean.getRetmsg());
                            }
                        }else {
                            ToastUtils.showMessage("获取货商信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable rx) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取货商信息失败");
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void initDataV2(){
        showCustomDialog("获取货商数据中...");
        RetrofitApi.getApi()
                .getSupInfo("2", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SupInfoBean>() {
                    @Override
                    public void onSuccess(SupInfoBean rootSelectClientBean) {
                        dismissCustomDialog();
                        if (rootSelectClientBean != null){
                            if (rootSelectClientBean.getRetcode() == 0){
                                // 过滤掉停用的
                                List<SelectClientResultBean> list = new ArrayList<>();
                                // Same filtering as initData: only entries with stopflag == 0 are
                                // shown. An empty result leaves the list unchanged and shows a
                                // toast.
                                if (rootSelectClientBean.getData().getList().size() > 0){
                                    for (SelectClientResultBean resultBean : rootSelectClientBean.getData().getList()){
                                        if (resultBean.getStopflag() == 0){
                                            list.add(resultBean);
                                        }
                                    }
                                }
                                if (list.size() > 0){
                                    adapter.notifyClientDataChange(list);
                                }else {
                                    ToastUtils.showMessage("很抱歉，未查到货商信息");
                                }
                            }else {
                                ToastUtils.showMessage(rootSelectClientBean.getRetmsg());
                            }
                        }else {
                            ToastUtils.showMessage("获取货商信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable rx) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取货商信息失败");
                    }
                });
    }

    private void initViews(){
      if (type == GROCERS_MANAGER){
          titleTextView.setText("货商管理");
      }else {
          titleTextView.setText("选择货商");
      }
        etSearch.setHint("请输入货商编号/名称/手机号码");
        // 该入口不显示新增按钮
        if (type == STATEMENT_FOR_RESULT){
            rightFunction2TextView.setVisibility(View.GONE);
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("新增");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(manager);
        if (adapter == null){
            adapter = new SelectClientAdapter(this, null, 0);
        }
        rvSelectClient.setAdapter(adapter);
        rvSelectClient.setVisibility(View.VISIBLE);

        adapter.setOnClickClientItemListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restores the full list only after a search has succeeded. By then initList is
                // already non-null, because hasSearchFlag is set after the snapshot is taken.
                if (TextUtils.isEmpty(s)&&hasSearchFlag){
                    if (initList.size() > 0){
                        adapter.notifyClientDataChange(initList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs only when the adapter holds data and the trimmed query is not empty. The match is a
     * case-sensitive substring test on name, code, mobile or mnemonic code. Mobile and mnemonic
     * code are skipped when empty; name and code are read without a null check.
     */
    public void searchClientList(){
        if (adapter.getClientDataList() != null && adapter.getClientDataList().size() > 0){
            String searchName = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchName)){
                ToastUtils.showMessage("请输入货商编号/名称/手机号码/助记码");
                return;
            }

            // The snapshot is retaken on each search until one finds a match. After that it is
            // frozen, and new suppliers reach it only through onActivityResult.
            if (firstSearchFlag){
                if (initList == null){
                    initList = new ArrayList<>();
                }else {
                    initList.clear();
                }
                initList.addAll(adapter.getClientDataList());
            }

            List<SelectClientResultBean> searchList = new ArrayList<>();
            for (int i = 0; i < initList.size(); i++) {
                SelectClientResultBean supplierBean = initList.get(i);
                // Example: the query "13" matches any supplier whose code or mobile contains "13"
                // anywhere, not only at the start.
                if (supplierBean.getName().contains(searchName)||
                        supplierBean.getCode().contains(searchName)||
                        (!TextUtils.isEmpty(supplierBean.getMobile()) && supplierBean.getMobile().contains(searchName))||
                        (!TextUtils.isEmpty(supplierBean.getMnemoniccode()) && supplierBean.getMnemoniccode().contains(searchName))){
                    searchList.add(supplierBean);
                }
            }
            if (searchList.size() > 0){
                if (firstSearchFlag){
                    hasSearchFlag = true;
                }
                firstSearchFlag = false;
                adapter.notifyClientDataChange(searchList);
            }else {
                ToastUtils.showMessage("没有找到满足的货商");
            }
        }else {
            ToastUtils.showMessage("当前货商列表是空的");
        }
    }

    /**
     * Called from the generated view binding for the back button, the add button and the search
     * icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                addClient();
                break;
            case R.id.tv_search:
                searchClientList();
                break;
        }
    }
    private void addClient(){
        // The add screen opens only when the permission lookup returns "0". "1" means denied; any
        // other value is treated as a failed lookup. Cancel does nothing.
        AuthPermissionsUtils.getAuthPermission(SelectGrocersActivity.this,"030201" , new SureCancelCallBack<String>() {
            @Override
            public void sure(String t) {
                if ("0".equals(t)){
                    AddGrocersActivity.startActivityForResult(SelectGrocersActivity.this);
                }else if ("1".equals(t)){
                    ToastUtils.showMessage(mContext,"无此权限");
                }else {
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
        if (data != null){
            // Result of the add-supplier screen (request 13, result 22). The new bean is also
            // appended to initList, so it still appears after a search is cleared.
            if (requestCode == RESULT_CODE && resultCode == AddGrocersActivity.SELECT_CLIENT_WHOLE_SALE_RESULT_CODE){
                SelectClientResultBean addClientResultBean = (SelectClientResultBean) data.getSerializableExtra("select_client_whole_sale_add_flag");
                // 防止搜索的时候展示内容和添加之后不一样也能加上
                if (initList != null){
                    initList.add(addClientResultBean);
                }
                if (adapter != null){
                    adapter.insertClientData(addClientResultBean);
                }
            }
            // Result of the detail screen (request 19, result 816). A null bean means the row at
            // position is notified as removed; otherwise it is notified as changed.
            if (requestCode == GROCERS_MANAGER_REQUEST_CODE && resultCode == ClientDetailActivity.CLIENT_RESULT_CODE){
                SelectClientResultBean clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
                if (clientResultBean == null){
                    adapter.notifyItemRemoved(position);
                }else {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    private void initIntentData() {
        if (getIntent() != null){
            // A missing extra falls back to PURCHASE_PUT_REPERTORY, the same as the field default.
            type = getIntent().getIntExtra(CLICK_FROM_TYPE, PURCHASE_PUT_REPERTORY);
        }
    }

    /**
     * 点击选择货商
     */
    @Override
    public void clickClientItem(SelectClientResultBean selectClientResultBean, int position) {
        // Types 1, 5 and 6 return the bean under RESULT_BEAN with RESULT_CODE and close. Types 0,
        // 2 and 7 check unreviewed bills first, using bill types "1", "2" and "3". Type 9 opens
        // the detail screen. Any other type ignores the tap.
        this.position = position;
        if (type == PURCHASE_PUT_REPERTORY){
            findGrocersHasNotCheckBills(selectClientResultBean, "1");
        }else if (type == PURCHASE_PUT_REPERTORY_FOR_RESULT){
            Intent intent = new Intent();
            intent.putExtra(RESULT_BEAN, selectClientResultBean);
            this.setResult(RESULT_CODE, intent);
            finish();
        }else if (type == PURCHASE_PUT_REPERTORY_RETURN){
            findGrocersHasNotCheckBills(selectClientResultBean, "2");
        }else if (type == GROCERS_MANAGER){
            ClientDetailActivity.startActivityForResult(this, selectClientResultBean, ClientDetailActivity.GROCERS_TYPE, GROCERS_MANAGER_REQUEST_CODE);
        }else if (type == STATEMENT_FOR_RESULT){
            Intent intent = new Intent();
            intent.putExtra(RESULT_BEAN, selectClientResultBean);
            this.setResult(RESULT_CODE, intent);
            finish();
        }else if (type == STATEMENT_FOR_RESULT6){
            Intent intent = new Intent();
            intent.putExtra(RESULT_BEAN, selectClientResultBean);
            this.setResult(RESULT_CODE, intent);
            finish();
        }else if (type == PURCHASE_PUT_Order) {
            findOrderNotCheckBills(selectClientResultBean, "3");
        }
    }

    /**
     * 查询货商有无未审核单据
     */
    private void findGrocersHasNotCheckBills(final SelectClientResultBean selectClientResultBean, String type){

        // With no network this stops here: nothing is opened and the dialog is never shown.
        if (!NetworkUtils.isNetworkUseful()){
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("查询未审核单据中...");

        Map<String, Object> paramMap = new HashMap<>();
        // 查询该货商未审核的单据
        paramMap.put("supid", selectClientResultBean.getSupid());
        paramMap.put("status", "0");

        RetrofitApi.getApi()
                .getPurchaseBillsList("2", new Gson().toJson(paramMap), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean notCheckBillsRootBean) {
                        dismissCustomDialog();
                        if (notCheckBillsRootBean != null){
                            NotCheckBillsRootBean.DataBeanX dataBeanX = notCheckBillsRootBean.getData();
                            if (dataBeanX != null){
                                List<NotCheckBillsBean> checkBillsBeanList = dataBeanX.getData();
                                if (checkBillsBeanList != null && checkBillsBeanList.size() > 0){
                                    // The bill list is handed over through IntentLargeDataUtil
                                    // instead of intent extras. It must be saved before the next
                                    // screen starts.
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = checkBillsBeanList);
                                    // 有数据跳转
                                    PurchaseNotCheckBillsActivity.startActivity(SelectGrocersActivity.this, selectClientResultBean, null, type);
                                }else {
                                    // 没数据也需要进入到操作界面
                                    jumpOpenNewBillsActivity(selectClientResultBean, type);
                                }
                            }else {
                                jumpOpenNewBillsActivity(selectClientResultBean, type);
                            }
                        }else {
                            jumpOpenNewBillsActivity(selectClientResultBean, type);
                        }
                    }

                    @Override
                    public void onFailure(Throwable rx) {
                        dismissCustomDialog();
                        // A failed query or an empty, null result never blocks the user. It falls
                        // through to opening a new bill.
                        jumpOpenNewBillsActivity(selectClientResultBean, type);
                    }
                });
    }

    /**
     * 采购订单查询未审核单据
     */
    private void findOrderNotCheckBills(final SelectClientResultBean selectClientResultBean, String type){

        // Same flow as findGrocersHasNotCheckBills, but for purchase orders. The supplier id is
        // passed as a direct argument, not as a JSON filter.
        if (!NetworkUtils.isNetworkUseful()){
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("查询未审核单据中...");

        RetrofitApi.getApi().getPurchaseOrderBillsList("2", "code", "asc",
                selectClientResultBean.getSupid(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckPurchaseOrderBean>() {
                    @Override
                    public void onSuccess(NotCheckPurchaseOrderBean notCheckBillsRootBean) {
                        dismissCustomDialog();
                        if (notCheckBillsRootBean != null){
                            NotCheckPurchaseOrderBean.DataBean dataBeanX = notCheckBillsRootBean.getData();
                            if (dataBeanX != null){
                                List<NotCheckBillsBean> checkBillsBeanList = dataBeanX.getList();
                                if (checkBillsBeanList != null && checkBillsBeanList.size() > 0){
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = checkBillsBeanList);
                                    // 有数据跳转
                                    PurchaseNotCheckBillsActivity.startActivity(SelectGrocersActivity.this, selectClientResultBean, null, type);
                                }else {
                                    // 没数据也需要进入到操作界面
                                    jumpOpenNewBillsActivity(selectClientResultBean, type);
                                }
                            }else {
                                jumpOpenNewBillsActivity(selectClientResultBean, type);
                            }
                        }else {
                            jumpOpenNewBillsActivity(selectClientResultBean, type);
                        }
                    }

                    @Override
                    public void onFailure(Throwable rx) {
                        dismissCustomDialog();
                        jumpOpenNewBillsActivity(selectClientResultBean, type);
                    }
                });
    }

    /**
     * 新开单据
     */
    private void jumpOpenNewBillsActivity(SelectClientResultBean selectClientResultBean, String type){
        // The dialog shown here is dismissed in either callback of getStoreList.
        showCustomDialog("获取门店信息中");
        getStoreList(selectClientResultBean, type);
    }

    /**
     * 获取门店列表信息
     */
    private void getStoreList(final SelectClientResultBean selectClientResultBean, final String type){

        RetrofitApi.getApi()
                .getNewAllStoreList(2, "code", "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                    @Override
                    public void onSuccess(StoreListRootBean response) {
                        dismissCustomDialog();
                        handResponse(response, selectClientResultBean, type);
                    }

                    @Override
                    public void onFailure(Throwable rx) {
                        // Unlike the bill check, a failed store lookup stops the flow: no bill
                        // screen opens.
                        dismissCustomDialog();
                        ToastUtils.showMessage("网络连接异常，请稍后重试");
                    }
                });
    }

    private void handResponse(StoreListRootBean response, SelectClientResultBean selectClientResultBean, String type){
        if (response != null && response.getData() != null){
            List<StoreListResultBean> storeBeanList = response.getData().getList();
            if (storeBeanList != null && storeBeanList.size() > 0){
                // 查找当前门店，找不到时为null
                StoreListResultBean storeBean;
                // Walks the list until a store name equals the current store name. If nothing
                // matches, the loop ends with storeBean == null and that null is passed on.
                Iterator<StoreListResultBean> iterator = storeBeanList.iterator();
                do {
                    if (!iterator.hasNext()){
                        storeBean = null;
                        break;
                    }
                    storeBean = iterator.next();
                } while (!storeBean.getName().equals(SpHelpUtils.getCurrentStoreName()));

                // "1" opens a stock-in bill and "3" opens a purchase order. Any other value, which
                // here means "2", opens a purchase return.
                if ("1".equals(type)){
                    PurchasePutRepertoryActivity.startActivity(this, PURCHASE_PUT_REPERTORY, selectClientResultBean, null, storeBean);
                }else if ("3".equals(type)){
                    PurchaseDingHuoActivity.startActivity(this, PURCHASE_PUT_REPERTORY,selectClientResultBean, null, storeBean);
                }else {
                    PurchaseReturnByProductActivity.startActivity(this, selectClientResultBean, PurchaseReturnByProductActivity.ADD, null, storeBean);
                }
            }else {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
        }else {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so analytics sessions open and close with the
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
