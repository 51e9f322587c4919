/*
 * Shows a list of bills that have not yet been checked for one customer, and lets the user filter
 * them, open one, or start a new bill. onCreate reads the customer and bill type from the Intent
 * and the bills from the shared IntentLargeDataUtil holder. It then loads the locally stored shops
 * on a background thread and builds the list only after that query returns. Filter results from
 * the conditions screen are applied to oldList, a copy of the passed bills that delete keeps in
 * step with removals. billType decides which screen opens a bill, and the page closes itself on
 * finish or wholesale events from EventBus.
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

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.wholesaleorder.WholeOrderActivity;
import com.jalrevo.adapter.SelectNotCheckBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.event.WholeSaleEvent;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择未审核的单据的页面，可筛选
 * <p>
 * 单据数据通过 IntentLargeDataUtil 传入
 *
 */
public class SelectNotCheckBillsActivity extends YunBaseActivity implements SelectNotCheckBillsAdapter.OnClickNotCheckBillsListener, SelectNotCheckBillsAdapter.OnDeleteBillsListener {

    public static final String TAG = "SelectNotCheckBillsActivity";

    /**
     * Intent extra keys used by startActivity and initIntentData.
     */
    public static final String CLIENT_BEAN = "client_bean";
    public static final String NOT_CHECK_BILLS_BEAN = "not_check_bills_bean";
    public static final String BILL_TYPE = "bill_type";


    /**
     * 筛选界面的code
     */
    public static final int FILTER_REQUEST_CODE = 15;

    /**
     * View fields are filled by SelectNotCheckBillsActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are null before that.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;

    RecyclerView rvSelectNotCheckBills;
    //新建单据
    Button btOpenNewBills;

    /**
     * The customer read from the Intent; it is passed unchanged to every bill screen opened from
     * here.
     */
    private SelectClientResultBean clientBean;
    // 传进来的单据数据
    private List<NotCheckBillsBean> list = new ArrayList<>();
    // 筛选使用的数据源
    private List<NotCheckBillsBean> oldList = new ArrayList<>();
    private SelectNotCheckBillsAdapter adapter;
    // 当前单据是什么类型
    private String billType;
    // 门店数据源
    private List<StoreBean> storeList;


    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers for BaseEvent.
     * Delivery is on the main thread, where finish may be called.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        // 收到完结单据或批发事件时关闭页面
        if (event instanceof FinishOrderEvent || event instanceof WholeSaleEvent) {
            finish();
        }


    }


    /**
     * The bills are put into the Intent here, but initIntentData reads them from
     * IntentLargeDataUtil. Callers therefore have to save them in that holder before starting the
     * page.
     */
    public static void startActivity(YunBaseActivity activity, SelectClientResultBean customer, ArrayList<NotCheckBillsBean> list, String billType) {
        Intent intent = new Intent(activity, SelectNotCheckBillsActivity.class);
        intent.putExtra(CLIENT_BEAN, customer);
        intent.putExtra(NOT_CHECK_BILLS_BEAN, list);
        intent.putExtra(BILL_TYPE, billType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        ButterKnife.bind(this);

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeat
        // registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Intent data must be read before initData, because initUI passes list and billType to the
        // adapter.
        initIntentData();

        initData();
    }

    /**
     * 在后台查询本地门店数据，完成后初始化界面
     */
    private void initData() {
        // StoreDaoHelper.queryAll runs on the io scheduler, and the result is delivered on the
        // main thread because initUI touches views.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            e.onNext(StoreDaoHelper.queryAll());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        // storeList has to be set before initUI, which hands it to the adapter.
                        storeList = storeBeans;
                        initUI();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });

    }

    /**
     * list takes the holder's reference directly and may be null, while oldList gets its own copy.
     * Filtering therefore always starts from the full set of bills, not from the rows on screen.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            clientBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
            List<NotCheckBillsBean> data = (List<NotCheckBillsBean>) IntentLargeDataUtil.getInstance().getData();
            list = data;
            if (data != null) {
                oldList.addAll(data);
            }
            billType = getIntent().getStringExtra(BILL_TYPE);
        }
        //清除共享内存
        IntentLargeDataUtil.getInstance().saveData(null);
    }

    /**
     * Does nothing until initUI has created the adapter.
     */
    private void showNotCheckBillsList(List<NotCheckBillsBean> notCheckList) {
        if (adapter != null) {
            adapter.notifyNotCheckBillsChange(notCheckList);
        }
    }


    private void initUI() {
        titleTextView.setText("选择未审核的单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is created only once; if initUI runs again, the existing adapter keeps its
        // current rows.
        if (adapter == null) {
            adapter = new SelectNotCheckBillsAdapter(this, list, storeList, billType);
        }
        rvSelectNotCheckBills.setLayoutManager(linearLayoutManager);
        // Adds the SwipeItemLayout touch handler to the list's touch dispatch.
        rvSelectNotCheckBills.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
        adapter.setOnDeleteBillsListener(this);
    }

    /**
     * Handles the three views that the ViewBinding wires to this method; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                //筛选
                clickFilter();
                break;
            case R.id.bt_open_new_bills:
                openNewBills();
                break;
        }
    }

    /**
     * 跳转筛选页面
     */
    private void clickFilter() {
        // The chosen conditions come back through onActivityResult under FILTER_REQUEST_CODE.
        WantProductApplyConditionsActivity.startActivityForResult(this, FILTER_REQUEST_CODE, WantProductApplyConditionsActivity.NOT_CHECK_BILL_WHOLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Filtering runs only when data is present, the result code equals the conditions
            // screen's RESULT_CODE and "bill_conditions" is non-empty. Otherwise the shown list is
            // left as it is.
            if (requestCode == FILTER_REQUEST_CODE && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
                List<String> conditions = (List<String>) data.getSerializableExtra("bill_conditions");
                if (conditions != null && conditions.size() > 0) {
                    filterList(conditions);
                }
            }
        }
    }

    /**
     * 筛选
     *
     * @param conditions
     */
    private void filterList(List<String> conditions) {
        // conditions is read by position: 0 is the start time and 1 the end time, both in
        // yyyy-MM-dd HH:mm:ss, 2 is the bill number and 3 the customer id. A bill is kept when its
        // createtime lies within the inclusive range from start to end. When item 2 is given, the
        // bsid must also match it, and when item 3 is given, the custid must match that. A blank
        // item drops its test. For example, with item 2 "105" and item 3 blank, only in-range
        // bills whose bsid becomes "105" are kept.
        try {
            List<NotCheckBillsBean> newNotCheckBillsList = new ArrayList<>();
            long startDateStamp = ToolsUtils.date2TimeStamp(conditions.get(0), "yyyy-MM-dd HH:mm:ss");
            long endDateStamp = ToolsUtils.date2TimeStamp(conditions.get(1), "yyyy-MM-dd HH:mm:ss");
            boolean billIdBlank = StringUtils.isBlank(conditions.get(2));
            String custId = conditions.get(3);
            for (NotCheckBillsBean notCheckBills : oldList) {
                long creatTimeStamp = ToolsUtils.date2TimeStamp(notCheckBills.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
                //第三个条件为空，只判断custid和日期
                if (billIdBlank) {
                    //选择了客户
                    if (StringUtils.isNotBlank(custId)) {
                        if (custId.equals(notCheckBills.getCustid()) && (creatTimeStamp >= startDateStamp && creatTimeStamp <= endDateStamp)) {
                            newNotCheckBillsList.add(notCheckBills);
                        }
                    } else {
                        if (creatTimeStamp >= startDateStamp && creatTimeStamp <= endDateStamp) {
                            newNotCheckBillsList.add(notCheckBills);
                        }
                    }
                } else {
                    //选择了客户
                    if (StringUtils.isNotBlank(custId)) {
                        // getBsid() + "" turns the id into text so it can be compared with the
                        // string from the conditions screen.
                        if (creatTimeStamp >= startDateStamp && creatTimeStamp <= endDateStamp && conditions.get(2).equals(notCheckBills.getBsid() + "") && custId.equals(notCheckBills.getCustid())) {
                            newNotCheckBillsList.add(notCheckBills);
                        }
                    } else {
                        if (creatTimeStamp >= startDateStamp && creatTimeStamp <= endDateStamp && conditions.get(2).equals(notCheckBills.getBsid() + "")) {
                            newNotCheckBillsList.add(notCheckBills);
                        }
                    }
                }
            }
            // An empty result leaves the adapter showing the previous rows and only shows a
            // message.
            if (newNotCheckBillsList.size() > 0) {
                adapter.notifyNotCheckBillsChange(newNotCheckBillsList);
            } else {
                ToastUtils.showMessage("未查询到满足筛选条件的单据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("查询单据异常");
        }
    }

    /**
     * 打开新单据界面
     */
    private void openNewBills() {
        // The dialog stays up until getStoreList's observer dismisses it on success or failure.
        showCustomDialog("获取门店信息中");
        getStoreList(billType);
    }

    /**
     * 获取所有门店数据
     */
    private void getStoreList(final String billType) {
        // Stores are fetched from the server each time a new bill is opened; the local storeList
        // loaded by initData is not used for this.
        RetrofitApi.getApi().getNewAllStoreList(2, "code", "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                               @Override
                               public void onSuccess(StoreListRootBean storeListRootBean) {
                                   dismissCustomDialog();
                                   handResponse(storeListRootBean, billType);
                               }

                               @Override
                               public void onFailure(Throwable e) {
                                   dismissCustomDialog();
                                   ToastUtils.showMessage("网络连接异常，请稍后重试");
                               }
                           }
                );
    }

    /**
     * 处理查询门店接口返回
     *
     * @param response
     * @param billType
     */
    private void handResponse(StoreListRootBean response, String billType) {
        // A null response, null data, or a null or empty store list all show the network message
        // and open nothing.
        if (null != response && null != response.getData()) {
            List<StoreListResultBean> storeList = response.getData().getList();
            if (null != storeList && storeList.size() > 0) {
                StoreListResultBean currentStore = null;
                //取名称与当前门店一致的门店
                for (StoreListResultBean storeItem : storeList) {
                    // Matches by name against the current store name from SpHelpUtils. If no name
                    // matches, currentStore stays null and the new-bill screen receives null.
                    if (storeItem.getName().equals(SpHelpUtils.getCurrentStoreName())) {
                        currentStore = storeItem;
                        break;
                    }
                }
                //跳转界面判断(批发还是批发订单)
                if ("1".equals(billType)) {
                    // billType "1" opens WholeSaleActivityV2 and "3" opens WholeOrderActivity. Any
                    // other value, including null, opens WholeSaleReturnByProductActivity.
                    WholeSaleActivityV2.startActivity(this, WholeSaleActivityV2.NEW_ADD, clientBean, null, currentStore);
                } else if ("3".equals(billType)) {
                    WholeOrderActivity.startActivity(this, WholeOrderActivity.NEW_ADD, clientBean, null, currentStore);
                } else {
                    WholeSaleReturnByProductActivity.startActivity(this, clientBean, WholeSaleReturnByProductActivity.ADD, null, currentStore);
                }

            } else {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
        } else {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
        }
    }

    /**
     * Opens the tapped bill for editing, with no store, using the same billType mapping as
     * handResponse.
     */
    @Override
    public void onClick(NotCheckBillsBean notCheckBills) {
        if ("1".equals(billType)) {
            WholeSaleActivityV2.startActivity(this, WholeSaleActivityV2.HAS_EXIST, clientBean, notCheckBills, null);
        } else if ("3".equals(billType)) {
            WholeOrderActivity.startActivity(this, WholeOrderActivity.HAS_EXIST, clientBean, notCheckBills, null);
        } else {
            WholeSaleReturnByProductActivity.startActivity(this, clientBean, WholeSaleReturnByProductActivity.UPDATE, notCheckBills, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause to report this page's resume and pause to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void delete(NotCheckBillsBean notCheckBills) {
        if (oldList.size() > 0) {
            for (NotCheckBillsBean bill : oldList) {
                if (bill.getBillid().equals(notCheckBills.getBillid())) {
                    oldList.remove(bill);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops EventBus from holding this activity after it closes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
