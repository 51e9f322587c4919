/*
 * Shows the current store's clients in a paged list from the server, hides stopped clients, and
 * lets the user search, add a client, or tap one. What a tap does depends on the source type read
 * from the launching Intent. It may return the client to the caller, open the client's detail
 * screen, or check the client for open bills before opening a billing screen. When open bills
 * exist, the bill check hands them to a bill selection screen. Otherwise it fetches the store
 * list, matches the current store by name and opens the sale, order or return screen. The page and
 * cond fields drive every list fetch, and position remembers the tapped row until the detail
 * screen reports back.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.bean.NotCheckPurchaseOrderBean;
import com.jalrevo.activity.wholesaleorder.WholeOrderActivity;
import com.jalrevo.adapter.SelectClientAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootSelectClientBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.StoreListRootBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

public class SelectClientActivity extends YunBaseActivity implements SelectClientAdapter.OnClickClientItemListener{
    /**
     * What this screen hands over through IntentLargeDataUtil, which holds it only weakly: kept
     * here so that it is still there when the next screen reads it.
     */
    private Object handedOver;

    public static final String TAG = "SelectClientActivity";
    /**
     * Intent extra key for the source type. initIntentData reads it with a default of 0
     * (WHOLE_SALE_TYPE), and the title, the add button and the tap handling all depend on it.
     */
    public static final String WHOLE_SALE_SOURCE = "whole_sale_source";
    public static final int WHOLE_SALE_TYPE = 0;//通过批发开单界面-》选则客户列表进入
    public static final int WHOLE_SALE_CLIENT_DETAIL_TYPE = 1;
    public static final int WHOLE_SALE_CLIENT_OPEN_NEW_TYPE = 2;
    public static final int WHOLE_SALE_TYPE_RETURN = 3;
    public static final int CLIENT_MANAGER = 4;//通过客户管理->选则客户列表进入
    /**
     * A request code for the client detail screen, not a source type, even though it shares the
     * numbering with the constants around it.
     */
    public static final int CLIENT_DETAIL_REQUEST_CODE = 5;
    public static final int STATEMENT_FOR_RESULT = 6;
    public static final int WHOLE_ORDER_TYPE = 7;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.rvSelectClient)
    RecyclerView rvSelectClient;

    /**
     * page is 1-based and is reset to 1 by a search. Load-more asks for the next page only when
     * the adapter holds exactly page*pageSize rows.
     */
    private int page = 1, pageSize = 10;
    private SelectClientAdapter adapter;
    private List<SelectClientResultBean> initList;
    private List<SelectClientResultBean> Clientlist = new ArrayList<>();
    private boolean hasSearchFlag = false;
    private boolean firstSearchFlag = true;
    /**
     * Source type, one of the constants above. It stays 0 when the extra is missing.
     */
    private int type = 0;
    /**
     * Row index of the last tapped client. onActivityResult removes this row when the detail
     * screen reports a deletion.
     */
    private int position;

    /**
     * Kept between requests, so load-more pages are fetched with the same search text as the first
     * page.
     */
    private String cond = "";//查询条件

    /**
     * Callers that expect a picked client back use this. Types 1 and 2 and STATEMENT_FOR_RESULT
     * return the client under "client_info_bean", with result code 22 for type 1 and 23 for the
     * other two.
     */
    public static void startActivityForResult(YunBaseActivity activity,int type,int requestCode) {
        Intent intent = new Intent(activity, SelectClientActivity.class);
        intent.putExtra(WHOLE_SALE_SOURCE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches without a result, for source types whose tap goes on to another screen instead of
     * returning.
     */
    public static void startActivity(YunBaseActivity activity,int type) {
        Intent intent = new Intent(activity, SelectClientActivity.class);
        intent.putExtra(WHOLE_SALE_SOURCE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_client);
        ButterKnife.bind(this);
        // Order matters: initUI reads type, so the intent is read first, and the adapter must
        // exist before initData fetches, because showClientList writes into it.
        initIntentData();
        initUI();
        initData();
    }

    private void initData() {
        getClientListFromServer();
    }

    private void getClientListFromServer() {
        // Sends the store sid, page, pageSize and cond, plus a fixed "0". The dialog appears on
        // subscribe and is dismissed in both callbacks. Binding to DESTROY drops the result if the
        // activity is gone.
        RetrofitApi.getApi().getClientListV3(SpHelpUtils.getCurrentStoreSid(), page, pageSize, cond,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<RootSelectClientBean>>() {

                    @Override
                    public void onSuccess(RootDataBean<RootSelectClientBean> rootSelectClientBean) {
                        dismissCustomDialog();
                        if (rootSelectClientBean != null){
                            // The inner list goes to showClientList, which uses the current page
                            // to decide between replacing and appending.
                            List<SelectClientResultBean> list = rootSelectClientBean.getData().getData();
                            showClientList(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("初始化客户信息失败");
                    }
                });
    }

    private RootSelectClientBean saveClientListInDb(RootSelectClientBean rootBean) {
        if (rootBean != null && rootBean.getData() != null && rootBean.getData().size() > 0) {
            LitePal.saveAll(rootBean.getData());
            SharedPreferencesUtils.put(SelectClientActivity.this,"has_save_client",true);
            LogUtils.d("客户列表保存到本地成功啦--->>>" + rootBean.getData().size());
        }
        return rootBean;
    }

    private void getClientListFromDb() {
        Observable.create((ObservableOnSubscribe<List<SelectClientResultBean>>) emitter -> {
            emitter.onNext(LitePal.findAll(SelectClientResultBean.class));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<SelectClientResultBean>>() {

                    @Override
                    public void onSuccess(List<SelectClientResultBean> response) {
                        if (response != null && response.size() > 0) {
                            showClientList(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Filters a copy, so the list passed in is never modified. Example: 10 clients received, 2
     * with stopflag 1, gives 8 rows.
     */
    private void showClientList(List<SelectClientResultBean> list) {
        List<SelectClientResultBean> tempList = new ArrayList<>();
        tempList.addAll(list);
        Iterator<SelectClientResultBean> it = tempList.iterator();
        while (it.hasNext()){
            SelectClientResultBean item = it.next();
            if (item.getStopflag() == 1){
                it.remove();
            }
        }
        // An empty result after filtering shows a toast and leaves the adapter as it is. This also
        // happens on a later page that has no active clients.
        if (tempList.size() <= 0) {
            ToastUtils.showMessage("未查询到客户");
        } else if (page == 1) {
            adapter.notifyClientDataChange(tempList);
        } else {
            adapter.insertRepertoryList(tempList);
        }
    }

    private void initUI() {
        // Client management gets its own title. Every other source uses the picker title, and the
        // statement picker also hides the add button.
        if (type == CLIENT_MANAGER){
            titleTextView.setText("客户管理");
        } else {
            titleTextView.setText("选择客户");
        }
        if (type == STATEMENT_FOR_RESULT){
            rightFunction2TextView.setVisibility(View.GONE);
        }
        etSearch.setHint("客户编号/名称/手机号码/助记码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("新增");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(layoutManager);
        // The adapter is created once with no data; the first server response fills it.
        if (adapter == null) {
            adapter = new SelectClientAdapter(this, null,1);
        }
        // Loads the next page when scrolling stops, the last item is fully visible and the last
        // scroll moved downward.
        rvSelectClient.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = lm.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // Example: with pageSize 10 on page 2, exactly 20 rows requests page 3. 17
                        // rows means the last page was short, so nothing more is fetched.
                        if (adapter.getItemCount() == (page * pageSize)) {
                            page++;
                            getClientListFromServer();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the direction of the most recent scroll delta, so load-more is not
                // triggered by scrolling up to the bottom edge.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        rvSelectClient.setAdapter(adapter);
        rvSelectClient.setVisibility(View.VISIBLE);
        adapter.setOnClickClientItemListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) && hasSearchFlag && initList.size() > 0) {
                    adapter.notifyClientDataChange(initList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.backImageView, R.id.tv_search, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        // Back finishes without setting a result. The search icon runs a server search and the
        // right text button adds a client.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                searchClientList();
                break;
            case R.id.rightFunction2TextView:
                addClient();
                break;
        }
    }

    /**
     * 查询客户
     */
    public void searchClientList() {
        // A search is allowed only when the list already has rows. cond is updated from the
        // trimmed input before the empty check.
        if (adapter.getClientDataList() != null && adapter.getClientDataList().size() > 0) {
            cond = etSearch.getText().toString().trim();
            //搜索时，非空检验
            if (TextUtils.isEmpty(cond)) {
                ToastUtils.showMessage("请输入客户编号/名称/手机号码");
                return;
            }
            // Resets to page 1 so the search results replace the current rows instead of being
            // appended.
            page = 1;
            getClientListFromServer();
        } else {
            ToastUtils.showMessage("当前客户列表是空的");
        }
    }

    /**
     * 新增客户
     */
    private void addClient() {
        // Checks permission code "040201" first. Any result other than "0" or "1", for example a
        // failed lookup, gives a retry toast, and cancel does nothing.
        AuthPermissionsUtils.getAuthPermission(SelectClientActivity.this, "040201", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {//0-有权限，1-无权限
                    //跳转到新增客户
                    AddClientActivity.startActivityForResult(SelectClientActivity.this);
                } else if ("1".equals(result)) {
                    ToastUtils.showMessage(SelectClientActivity.this.mContext,"无此权限");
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
        // If no Intent comes back, the list is left as it is.
        if (data != null) {
            // A client created by AddClientActivity is inserted straight into the adapter, without
            // a refetch.
            if (requestCode == AddClientActivity.SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE && resultCode == AddClientActivity.SELECT_CLIENT_WHOLE_SALE_RESULT_CODE) {
                //新增客户返回
                SelectClientResultBean bean = (SelectClientResultBean) data.getSerializableExtra("select_client_whole_sale_add_flag");
                if (adapter != null) {
                    adapter.insertClientData(bean);
                }
            }
            if (requestCode == CLIENT_DETAIL_REQUEST_CODE && resultCode == ClientDetailActivity.CLIENT_RESULT_CODE) {
                SelectClientResultBean bean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
                //删除客户
                if (bean == null) {
                    // Relies on position set in clickClientItem before the detail screen was
                    // opened.
                    adapter.getClientDataList().remove(position);
                    adapter.notifyItemRemoved(position);
                } else {
                    // An edited client triggers a refetch with the current page and cond.
                    getClientListFromServer();
                }
            }
        }
    }

    private void saveClientInDb(SelectClientResultBean bean) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(bean.save());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean response) {
                if (response){
                    SharedPreferencesUtils.put(SelectClientActivity.this,"has_save_client",true);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initIntentData() {
        if (getIntent() != null){
            type = getIntent().getIntExtra(SelectClientActivity.WHOLE_SALE_SOURCE,0);
        }
    }

    @Override
    public void clickClientItem(SelectClientResultBean bean, int position) {
        this.position = position;
        switch (type){
            case WHOLE_SALE_TYPE:
                findHasNotCheckBillsV2(bean,"1");
                break;
            case WHOLE_ORDER_TYPE:
                findHasNotCheckBillsV3(bean,"3");
                break;
            case WHOLE_SALE_CLIENT_DETAIL_TYPE:
                //返回当前客户编号信息
                Intent intent = new Intent();
                intent.putExtra("client_info_bean",bean);
                // Result code 22 identifies the detail-type picker. The caller receives the client
                // in "client_info_bean".
                setResult(22,intent);
                finish();
                break;
            case WHOLE_SALE_CLIENT_OPEN_NEW_TYPE:
            case STATEMENT_FOR_RESULT:
                //返回当前客户编号信息
                Intent intentNew = new Intent();
                intentNew.putExtra("client_info_bean",bean);
                // Both the open-new picker and the statement picker finish with result code 23.
                setResult(23,intentNew);
                finish();
                break;
            case WHOLE_SALE_TYPE_RETURN:
                findHasNotCheckBillsV2(bean,"2");
                break;
            case CLIENT_MANAGER:
                ClientDetailActivity.startActivityForResult(this,bean,ClientDetailActivity.CLIENT_TYPE,CLIENT_DETAIL_REQUEST_CODE);
                break;
        }
    }

    /**
     * 判断是否有未对账或审核的单据
     * @param bean 客户信息
     * @param billType 1-销货单 2-退货单
     */
    private void findHasNotCheckBillsV2(SelectClientResultBean bean,String billType) {
        // When the network check fails, the method shows a toast and returns without navigating,
        // so nothing opens.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("billtype",billType);
        params.put("custid",bean.getCustid());
        params.put("status","0");
        params.put("bsid",SpHelpUtils.getCurrentStoreSid());
        // The bill type, client id, status "0" and store sid are sent together as one JSON string.
        String json = new Gson().toJson(params);
        LogUtils.e("json--->>>"+json);
        String onlyLookSelf = (String) SharedPreferencesUtils.get("only_look_self", "");
        String userId = null;//0-能查看所有
        // When "only_look_self" is "1", the query is limited to the logged-in user's id. Otherwise
        // userId stays null.
        if (!TextUtils.isEmpty(onlyLookSelf) && "1".equals(onlyLookSelf)) {
            userId = SharedPreferencesUtil.getString("USERID", "");//USERID
        }
        RetrofitApi.getApi().getBillsListV2("2", json, userId,billType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean>() {

                    @Override
                    public void onSuccess(NotCheckBillsRootBean notCheckBillsRootBean) {
                        dismissCustomDialog();
                        if (notCheckBillsRootBean != null){
                            NotCheckBillsRootBean.DataBeanX dataBeanX = notCheckBillsRootBean.getData();
                            if (dataBeanX != null){
                                List<NotCheckBillsBean> list = dataBeanX.getData();
                                if (list != null && list.size() > 0){
                                    // The list is stored in IntentLargeDataUtil and also kept in
                                    // handedOver before the bill selection screen starts and reads
                                    // it.
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = list);
                                    SelectNotCheckBillsActivity.startActivity(SelectClientActivity.this,bean,null,billType);
                                } else {
                                    //跳转到开单页
                                    jumpOpenNewBillsActivity(bean,billType);
                                }
                            } else {
                                //跳转到开单页
                                jumpOpenNewBillsActivity(bean,billType);
                            }
                        } else {
                            //跳转到开单页
                            jumpOpenNewBillsActivity(bean,billType);
                        }
                    }

                    // A failed lookup does not block billing; it falls through to the new-bill
                    // path, whose store fetch dismisses the dialog.
                    @Override
                    public void onFailure(Throwable t) {
                        //跳转到开单页
                        jumpOpenNewBillsActivity(bean,billType);
                    }
                });
    }

    /**
     * 判断是否有未对账或审核的单据
     * @param bean 客户信息
     * @param billType 单据类型
     */
    private void findHasNotCheckBillsV3(SelectClientResultBean bean,String billType) {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        String onlyLookSelf = (String) SharedPreferencesUtils.get("only_look_self", "");
        String userId = null;//0-能查看所有
        if (!TextUtils.isEmpty(onlyLookSelf) && "1".equals(onlyLookSelf)) {
            userId = SharedPreferencesUtil.getString("USERID", "");//USERID
        }
        // Looks up bills by the client's supid, unlike V2, which uses custid and the JSON filter.
        RetrofitApi.getApi().getCustBillsList("2", "code", "asc",bean.getSupid(),0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckPurchaseOrderBean>() {

                    @Override
                    public void onSuccess(NotCheckPurchaseOrderBean notCheckBillsRootBean) {
                        dismissCustomDialog();
                        if (notCheckBillsRootBean != null){
                            NotCheckPurchaseOrderBean.DataBean dataBeanX = notCheckBillsRootBean.getData();
                            if (dataBeanX != null){
                                // The bills come from getList() here, where V2 reads getData().
                                // The rest of the flow matches V2: a non-empty list opens bill
                                // selection, and anything else goes to a new bill.
                                List<NotCheckBillsBean> list = dataBeanX.getList();
                                if (list != null && list.size() > 0){
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = list);
                                    SelectNotCheckBillsActivity.startActivity(SelectClientActivity.this,bean,null,billType);
                                } else {
                                    //跳转到开单页
                                    jumpOpenNewBillsActivity(bean,billType);
                                }
                            } else {
                                //跳转到开单页
                                jumpOpenNewBillsActivity(bean,billType);
                            }
                        } else {
                            //跳转到开单页
                            jumpOpenNewBillsActivity(bean,billType);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //跳转到开单页
                        jumpOpenNewBillsActivity(bean,billType);
                    }
                });
    }

    /**
     * 获取门店信息后跳转到开单页
     */
    private void jumpOpenNewBillsActivity(SelectClientResultBean bean,String billType){
        // The dialog stays up until getStoreList gets a success or failure callback.
        this.showCustomDialog("获取门店信息中");
        getStoreList(bean,billType);
    }

    private void getStoreList(SelectClientResultBean bean,String billType) {
        // Fetches every store, sorted by code, so the current store's full record can be passed to
        // the billing screen.
        RetrofitApi.getApi().getNewAllStoreList(2,"code","asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {

                    @Override
                    public void onSuccess(StoreListRootBean response) {
                        dismissCustomDialog();
                        handResponse(response,bean,billType);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure, only a toast is shown and no billing screen opens.
                        dismissCustomDialog();
                        ToastUtils.showMessage("网络连接异常，请稍后重试");
                    }
                });
    }

    private void handResponse(StoreListRootBean response,SelectClientResultBean bean,String billType) {
        if (response != null && response.getData() != null){
            List<StoreListResultBean> list = response.getData().getList();
            if (list != null && list.size() > 0){
                StoreListResultBean resultBean = null;
                // Matches the current store by name and stops at the first match. If no name
                // matches, resultBean stays null and null is passed on.
                for (StoreListResultBean storeListResultBean : list){
                    if (storeListResultBean.getName().equals(SpHelpUtils.getCurrentStoreName())){
                        resultBean = storeListResultBean;
                        break;
                    }
                }
                // "1" opens a new wholesale bill and "3" opens a new order. Any other value, in
                // practice "2" from the return source, opens the return-by-product screen.
                if ("1".equals(billType)){
                    WholeSaleActivityV2.startActivity(SelectClientActivity.this, WholeSaleActivityV2.NEW_ADD,bean, null,resultBean);
                } else if ("3".equals(billType)){
                    WholeOrderActivity.startActivity(SelectClientActivity.this, WholeOrderActivity.NEW_ADD,bean, null,resultBean);
                } else {
                    WholeSaleReturnByProductActivity.startActivity(SelectClientActivity.this, bean,WholeSaleReturnByProductActivity.ADD, null,resultBean);
                }
            } else {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
        } else {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page session start to Umeng analytics. It must stay paired with the onPause
        // call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page session that onResume started.
        MobclickAgent.onPause(this);
    }
}
