/*
 * Lists a supplier's unapproved bills, so that one can be opened, deleted or filtered by date and
 * store, or a new bill started. onCreate binds the views and reads the supplier, the bill type and
 * the bill list, then loads stores from the local database; only when they arrive does initViews
 * build the adapter. The filter page sends its conditions back through onActivityResult to
 * filterList, which always works from oldList, and delete keeps oldList in step. billType picks
 * the screen that opens, both for an existing bill in onClick and for a new one after getStoreList
 * has fetched the stores.
 */
package com.jalrevo.view.activity;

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
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseDingHuoActivity;
import com.jalrevo.adapter.PurchaseNotCheckBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.StoreListRootBean;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择未审核的单据
 */
public class PurchaseNotCheckBillsActivity extends YunBaseActivity implements PurchaseNotCheckBillsAdapter.OnClickNotCheckBillsListener,
        PurchaseNotCheckBillsAdapter.OnDeleteBillsListener {
    /**
     * Log tag taken from the class name, so it follows the class if renamed.
     */
    public static final String TAG = PurchaseNotCheckBillsActivity.class.getSimpleName();
    /**
     * Intent传递的值对应的key
     */
    public static final String CLIENT_BEAN = "client_bean";
    /**
     * Key for the bill list put by startActivity; initIntentData reads the list from
     * IntentLargeDataUtil instead.
     */
    public static final String NOT_CHECK_BILLS_BEAN = "not_check_bills_bean";
    /**
     * The values follow startActivity's type: "1", "3" or anything else. The same string later
     * chooses the screen in onClick and handResponse.
     */
    public static final String BILL_TYPE = "bill_type";
    /**
     * 筛选的请求码
     */
    public static final int FILTER_REQUEST_CODE = 15;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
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
     * 供应商选择的单据适配器
     */
    private PurchaseNotCheckBillsAdapter adapter;
    /**
     * 选择的供应商的信息
     */
    private SelectClientResultBean clientBean;
    /**
     * 拿到的单据
     */
    private List<NotCheckBillsBean> list;
    /**
     * 复制的单据列表
     */
    private List<NotCheckBillsBean> oldList = new ArrayList<>();
    /**
     * 操作单据的类型
     */
    private String billType;
    /**
     * 门店列表信息
     */
    private List<StoreBean> storeList;

    /**
     * 跳转到不同界面
     *
     * @param activity
     * @param clientBean 选择的sup信息
     * @param list       原单单据
     * @param type       1：新建入库，3：采购订单，其他：入库退货
     */
    public static void startActivity(YunBaseActivity activity, SelectClientResultBean clientBean, ArrayList<NotCheckBillsBean> list, String type) {
        // The list is put as a Serializable extra, so every NotCheckBillsBean must be
        // serializable.
        Intent intent = new Intent(activity, PurchaseNotCheckBillsActivity.class);
        // 供应商
        intent.putExtra(CLIENT_BEAN, clientBean);
        // 单据
        intent.putExtra(NOT_CHECK_BILLS_BEAN, list);
        // 操作单据的类型
        intent.putExtra(BILL_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        // Must come after setContentView, because binding looks the ids up in the layout just set.
        ButterKnife.bind(this);
        // 初始化Intent数据
        initIntentData();
        // 处理数据
        initData();
    }

    /**
     * 处理数据
     */
    private void initData() {
        // The store list is read from the local database on an io thread, because the adapter
        // needs it when it is built.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            // Runs off the main thread, and initViews waits for its result.
            List<StoreBean> storeBeans = StoreDaoHelper.queryAll();
            // RxJava 2 turns a null onNext into an error, so a null from queryAll ends in
            // onFailure and initViews is not called.
            emitter.onNext(storeBeans);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        // Views are set up only after the store query succeeds, since initViews
                        // passes storeList into the adapter.
                        storeList = storeBeans;
                        initViews();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // 标题
        titleTextView.setText("选择未审核的单据");
        // 右上角筛选
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // 单据列表
        if (adapter == null) {
            // 初始化adapter
            adapter = new PurchaseNotCheckBillsAdapter(this, list, storeList, billType);
        }
        rvSelectNotCheckBills.setLayoutManager(manager);
        // Enables the swipe rows. Each initViews call adds another touch listener.
        rvSelectNotCheckBills.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvSelectNotCheckBills.setAdapter(adapter);
        // Both callbacks come back to this activity: taps go to onClick and deletions go to
        // delete.
        adapter.setOnClickNotCheckBillsListener(this);
        adapter.setOnDeleteBillsListener(this);
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.bt_open_new_bills})
    public void onViewClicked(View view) {
        // The ids match the @OnClick set; any other id passes through the switch with no effect.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                clickFilter();
                break;
            case R.id.bt_open_new_bills:
                openNewBills();
                break;
        }
    }

    /**
     * 打开筛选条件页面
     */
    private void clickFilter() {
        // The last argument 8 is passed through to the conditions page unchanged.
        WantProductApplyConditionsActivity.startActivityForResult(this, FILTER_REQUEST_CODE, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 筛选
        if (data != null && requestCode == FILTER_REQUEST_CODE && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            // Unchecked cast: the extra must be a serializable List of String.
            List<String> conditions = (List<String>) data.getSerializableExtra("bill_conditions");
            if (conditions != null && conditions.size() > 0) {
                filterList(conditions);
            }
        }
    }

    /**
     * 根据筛选的条件过滤单据
     *
     * @param conditions 0：开始时间，1：结束时间，2：门店id（为空时不限门店）
     */
    private void filterList(List<String> conditions) {
        // Parse errors and a conditions list with fewer than three entries are caught below and
        // shown as "查询单据异常".
        try {
            List<NotCheckBillsBean> filterList = new ArrayList<>();
            // Both bounds and each bill's createtime are parsed with the same pattern, so they
            // compare as plain longs.
            long startTime = ToolsUtils.date2TimeStamp(conditions.get(0), "yyyy-MM-dd HH:mm:ss");
            long endTime = ToolsUtils.date2TimeStamp(conditions.get(1), "yyyy-MM-dd HH:mm:ss");
            // A blank store id means bills from all stores match.
            boolean containAllBsid = StringUtils.isBlank(conditions.get(2));
            // Filtering always starts from oldList, not from what is on screen, so each new filter
            // replaces the last one rather than narrowing it further.
            for (NotCheckBillsBean order : oldList) {
                long itemCreateTime = ToolsUtils.date2TimeStamp(order.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
                // With a store id, a bill must also match it. For example, the condition "12"
                // matches a bill whose bsid is 12, because "" + 12 gives "12".
                if (containAllBsid) {
                    // Both ends are inclusive. For example, a bill created at exactly 2020-01-01
                    // 00:00:00 matches when that is the start time.
                    if (itemCreateTime >= startTime && itemCreateTime <= endTime) {
                        filterList.add(order);
                    }
                } else {
                    // Store ids are compared as strings, so the bsid is turned into text before
                    // the equals check.
                    if (itemCreateTime >= startTime && itemCreateTime <= endTime && conditions.get(2).equals("" + order.getBsid())) {
                        filterList.add(order);
                    }
                }
            }
            // If nothing matches, the adapter is not told, so the previous list stays on screen
            // and only a toast is shown.
            if (filterList.size() > 0) {
                // The adapter receives a new list each time, and oldList stays untouched for the
                // next filter.
                adapter.notifyNotCheckBillsChange(filterList);
            } else {
                ToastUtils.showMessage("未查询到满足筛选条件的单据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("查询单据异常");
        }
    }

    /**
     * 新建单据
     */
    private void openNewBills() {
        // 获取当前用户的所有门店，从中获取到选中的门店
        showCustomDialog("获取门店信息中");
        // billType decides which bill page opens once the store list arrives.
        getStoreList(billType);
    }

    /**
     * 从网络获取门店列表
     *
     * @param type 1：新建入库，3：采购订单，其他：入库退货
     */
    private void getStoreList(String type) {
        // Every callback closes the progress dialog opened in openNewBills. Without that the
        // dialog would stay on screen after an error.
        RetrofitApi.getApi().getNewAllStoreList(2, "code", "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                    @Override
                    public void onSuccess(StoreListRootBean storeListRootBean) {
                        dismissCustomDialog();
                        // type is the billType passed in from openNewBills.
                        handResponse(storeListRootBean, type);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("网络连接异常，请稍后重试");
                    }
                });
    }

    /**
     * 处理返回信息
     *
     * @param storeListRootBean
     * @param type              1：新建入库，3：采购订单，其他：入库退货
     */
    private void handResponse(StoreListRootBean storeListRootBean, String type) {
        if (storeListRootBean != null && storeListRootBean.getData() != null) {
            // This local list hides the field list; only the server's store list is read here.
            List<StoreListResultBean> list = storeListRootBean.getData().getList();
            if (list != null && list.size() > 0) {
                // 从获取到的门店列表中筛选当前登录门店的信息
                StoreListResultBean storeBean = null;
                // The current store is matched by name, not by id, and only the first match is
                // used.
                String currentStoreName = SpHelpUtils.getCurrentStoreName();
                // If no store has the current store's name, storeBean stays null and the new-bill
                // screen gets null.
                for (StoreListResultBean resultBean : list) {
                    // 筛选到当前登录门店的信息
                    if (resultBean.getName().equals(currentStoreName)) {
                        storeBean = resultBean;
                        break;
                    }
                }
                // 打开码单页面
                if ("1".equals(type)) {
                    // A new bill gets the matched store and null for the bill, the reverse of what
                    // onClick passes.
                    PurchasePutRepertoryActivity.startActivity(this, PurchasePutRepertoryActivity.NEW_ADD, clientBean, null, storeBean);
                } else if ("3".equals(type)) {
                    PurchaseDingHuoActivity.startActivity(this, PurchaseDingHuoActivity.NEW_ADD, clientBean, null, storeBean);
                } else {
                    // The argument order differs here: clientBean comes before the mode ADD.
                    PurchaseReturnByProductActivity.startActivity(this, clientBean, PurchaseReturnByProductActivity.ADD, null, storeBean);
                }
            } else {
                // An empty store list shows the same message as a failed request.
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
        } else {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
        }
    }

    /**
     * 初始化Intent传递过来的数据
     */
    @SuppressWarnings("unchecked")
    private void initIntentData() {
        // Without an Intent the fields keep their defaults. billType is then null, which sends
        // onClick and handResponse to the return-goods branch.
        if (getIntent() != null) {
            Intent intent = getIntent();
            // 供应商信息
            clientBean = (SelectClientResultBean) intent.getSerializableExtra(CLIENT_BEAN);
            // The bills come through a shared holder rather than the Intent, which avoids the
            // Intent size limit for long lists.
            list = (List<NotCheckBillsBean>) IntentLargeDataUtil.getInstance().getData();
            if (list != null) {
                // oldList is a separate copy that backs filtering and deletion, independent of
                // what the adapter is showing.
                oldList.addAll(list);
            }
            // 操作的单据类型
            billType = intent.getStringExtra(BILL_TYPE);
        }
        // 清除数据
        IntentLargeDataUtil.getInstance().saveData(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the call in onPause, so MobclickAgent records the time this screen is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the chosen bill for editing in the screen of its bill type.
     */
    @Override
    public void onClick(NotCheckBillsBean billsBean) {
        // A null billType, or any value other than "1" and "3", opens
        // PurchaseReturnByProductActivity in UPDATE mode.
        if ("1".equals(billType)) {
            PurchasePutRepertoryActivity.startActivity(this, PurchasePutRepertoryActivity.HAS_EXIST, clientBean, billsBean, null);
        } else if ("3".equals(billType)) {
            PurchaseDingHuoActivity.startActivity(this, PurchaseDingHuoActivity.HAS_EXIST, clientBean, billsBean, null);
        } else {
            PurchaseReturnByProductActivity.startActivity(this, clientBean, PurchaseReturnByProductActivity.UPDATE, billsBean, null);
        }
    }

    @Override
    public void delete(NotCheckBillsBean billsBean) {
        // Only the first bill with a matching billid is removed.
        if (oldList.size() > 0) {
            for (NotCheckBillsBean order : oldList) {
                // Only oldList changes here, not list, so later filters leave the deleted bill
                // out. Each stored bill needs a non-null billid for this equals call.
                if (order.getBillid().equals(billsBean.getBillid())) {
                    oldList.remove(order);
                    // The loop must stop right after remove. Going on with the for-each would
                    // throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }
}
