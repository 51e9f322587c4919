/*
 * Lists a customer's wholesale bills so one can be picked for a return, starting from a JSON bill
 * list passed in the launch Intent. The filter button opens the conditions screen. Its returned
 * list is kept in conditions and turned, together with the customer id, into a JSON query for a
 * bills request. The reply is pruned by settlement status before it replaces the adapter rows. The
 * search box narrows the rows by customer name, customer id or bill number, working from a
 * snapshot of the adapter rows. Tapping a bill opens the return-by-bill screen for it.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.PurchaseReturnBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 批发退货-选择客户单据
 */
public class WholeSaleReturnBillsListActivity extends YunBaseActivity implements PurchaseReturnBillsAdapter.OnClickNotCheckBillsListener {

    public static final String TAG = "WholeSaleReturnBillsListActivity";

    /**
     * Extra key for the JSON array of bills that initIntentData decodes.
     */
    public static final String BILL_LIST = "bill_list";
    /**
     * Key under which the conditions screen returns its selection list.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";
    /**
     * Extra key for the customer id, which every filter request sends as custid.
     */
    public static final String SUP_ID = "sup_id";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.rvSelectNotCheckBills)
    RecyclerView rvSelectNotCheckBills;
    @BindView(R.id.btOpenNewBills)
    Button btOpenNewBills;

    /**
     * Built with a null list and the value 1. Rows arrive through notifyDataChanged, and its
     * getList is what clickSearch reads.
     */
    private PurchaseReturnBillsAdapter adapter;

    /**
     * Bills decoded from the launch Intent. They are pushed into the adapter once in initData and
     * not touched afterwards.
     */
    private List<NotCheckBillsBean> list = new ArrayList<>();

    /**
     * Snapshot of adapter rows that searches filter; it is null until the first search with
     * non-empty text.
     */
    private List<NotCheckBillsBean> initList;

    private boolean hasSearchFlag = false;

    /**
     * True when the next search should take a fresh snapshot: at the start, after a filter reply
     * with bills, and while searches keep finding nothing.
     */
    private boolean firstSearchFlag = true;

    //查询后的单据列表对应的查询条件
    private List<String> conditions;

    //客户id
    private String supId;

    /**
     * billList must be the JSON of a List<NotCheckBillsBean>, and a blank string gives an empty
     * screen. sup_id is stored and sent as custid.
     */
    public static void startActivity(YunBaseActivity activity, String billList, String sup_id) {
        Intent intent = new Intent(activity, WholeSaleReturnBillsListActivity.class);
        intent.putExtra(BILL_LIST, billList);
        intent.putExtra(SUP_ID, sup_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        ButterKnife.bind(this);
        // The Intent is read first so list is filled. initRecycler has to come before initData,
        // because initData pushes list into the adapter.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initRecycler() {
        adapter = new PurchaseReturnBillsAdapter(this, null, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectNotCheckBills.setLayoutManager(linearLayoutManager);
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
    }

    private void initData() {
        // With no bills passed in, the adapter keeps the null it was built with, so clickSearch
        // reports an empty list until a filter reply brings bills.
        if (list != null && list.size() > 0) {
            adapter.notifyDataChanged(list);
        }
    }

    //条件返回时
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request code 15 matches clickFilterBills. conditions is replaced even when the returned
        // list is null, and the request then goes out without dates or saleid.
        if (requestCode == 15 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            conditions = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
            getBillsByFilterConditions();
        }
    }

    /**
     * 通过筛选条件调用接口获取数据，刷新界面
     */
    private void getBillsByFilterConditions() {
        showCustomDialog("查询单据中...");
        // Sends the JSON from getFilterConditions on an IO thread and handles the reply on the
        // main thread. bindUntilEvent(DESTROY) drops the reply if the activity is gone, and both
        // callbacks close the dialog opened above.
        RetrofitApi.getApi().getBillsList("2", getFilterConditions(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean value) {
                        dismissCustomDialog();
                        handlerResponse(value);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showMessage("获取单据失败");
                        LogUtils.d(WholeSaleReturnBillsListActivity.TAG + "获取单据失败getPurchaseBillsList--->>>" + throwable.toString());
                        //关闭进度条
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 通过筛选条件调用接口获取单据列表后，界面进行相应的变化
     *
     * @param response
     */
    private void handlerResponse(NotCheckBillsRootBean response) {
        // A null response, missing data or an empty bill list leaves the current rows on screen,
        // so a filter that matches nothing still shows the previous bills.
        if (response != null) {
            List<NotCheckBillsBean> billList;
            NotCheckBillsRootBean.DataBeanX data = response.getData();
            if (data != null) {
                billList = data.getData();
                if (billList != null && billList.size() > 0) {
                    //按结清状态对单据进行过滤
                    billList = filterBillsBySettlementStatus(billList);
                    adapter.notifyDataChanged(billList);
                    // Makes the next search snapshot these new rows instead of reusing the older
                    // snapshot.
                    firstSearchFlag = true;
                }
            }
        }
    }

    /**
     * 按结清状态对单据进行过滤
     *
     * @param data
     */
    private List<NotCheckBillsBean> filterBillsBySettlementStatus(List<NotCheckBillsBean> data) {
        // Runs only when exactly four conditions came back, with index 3 holding the settlement
        // choice. The list is pruned in place through its iterator, and the same object is
        // returned.
        if (conditions != null && conditions.size() == 4) {
            LogUtils.d(TAG + "filterBillsBySettlementStatus-->>>");
            //查询条件中选择的是"未结清"
            if ("未结清".equals(conditions.get(3))) {
                Iterator<NotCheckBillsBean> it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean next = it.next();
                    int settlementStatus;
                    try {
                        // A null or non-numeric value falls back to 10, which is not 2. For
                        // example, "" becomes 10, and that bill is kept under 未结清 if its status is
                        // 1.
                        settlementStatus = Integer.parseInt(next.getSettlementstatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                        settlementStatus = 10;
                    }
                    // Keeps status 1 bills whose settlement value is anything but 2; every other
                    // bill is removed.
                    if (next.getStatus() == 1 && settlementStatus != 2) {

                    } else {
                        it.remove();
                    }
                }
            } else if ("已结清".equals(conditions.get(3))) {
                Iterator<NotCheckBillsBean> it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean next = it.next();
                    int settlementStatus;
                    try {
                        settlementStatus = Integer.parseInt(next.getSettlementstatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                        settlementStatus = 10;
                    }
                    if (next.getStatus() == 1 && settlementStatus == 2) {

                    } else {
                        it.remove();
                    }
                }
            }
        }
        return data;
    }

    /**
     * 获取搜索需要的条件数据，json的String类型
     *
     * @return json数据String
     */
    private String getFilterConditions() {
        // retstatus, custid and status are always sent. The date bounds come from conditions 0 and
        // 1 when there are four conditions, and saleid only when condition 2 is not empty. Each
        // comparison operator is written into its key, so the two date bounds are separate
        // entries.
        Map<String, String> map = new HashMap<>();//请求参数map
        map.put("retstatus", "1");
        map.put("custid", supId);
        map.put("status", "1");
        if (conditions != null && conditions.size() == 4) {
            map.put("createtime >=", conditions.get(0));
            map.put("createtime <=", conditions.get(1));
            if (!TextUtils.isEmpty(conditions.get(2))) {
                map.put("saleid", conditions.get(2));
            }
        }
        LogUtils.d(TAG + "filterBillsBySettlementStatus-->>>");
        String json;
        Gson gson = new Gson();
        json = gson.toJson(map);
        return json;
    }

    /**
     * ButterKnife routes clicks on these three view ids to this method.
     */
    @OnClick({R.id.backImageView, R.id.tv_search, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;

            case R.id.tv_search:
                clickSearch();
                break;

            case R.id.rightFunction2TextView:
                clickFilterBills();
                break;

        }
    }

    /**
     * 通过单据号，客户编码，客户名称搜索单据
     */
    private void clickSearch() {
        // A search needs rows in the adapter; a null or empty list stops here with a message.
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            String search = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                ToastUtils.showMessage("请输入单据号/客户编码/客户名称");
            } else {
                // The first search, and the first one after the filter loads new bills, copies the
                // adapter rows into initList. Every later search filters that copy rather than the
                // narrowed list, so searches replace each other instead of stacking.
                // firstSearchFlag turns false only once a search finds matches, so a search with
                // no hits takes the copy again next time.
                if (firstSearchFlag) {
                    if (initList == null) {
                        initList = new ArrayList<>();
                    } else {
                        initList.clear();
                    }
                    initList.addAll(adapter.getList());
                }
                List<NotCheckBillsBean> searchList = new ArrayList<>();
                // Matching uses String.contains, so it is case-sensitive and any substring counts.
                // For example, "12" matches the bill number X0120.
                for (int i = 0; i < initList.size(); i++) {
                    //根据客户名称、客户编码、单据号 进行搜索
                    if (initList.get(i).getCustname().contains(search)
                            || initList.get(i).getCustid().contains(search)
                            || initList.get(i).getBillno().contains(search)) {
                        searchList.add(initList.get(i));
                    }
                }
                // When nothing matches, the rows on screen stay as they were and firstSearchFlag
                // is left unchanged.
                if (searchList.size() > 0) {
                    if (firstSearchFlag) {
                        hasSearchFlag = true;
                    }
                    firstSearchFlag = false;
                    adapter.notifyDataChanged(searchList);
                } else {
                    ToastUtils.showMessage("没有找到满足的单据");
                }
            }
        } else {
            ToastUtils.showMessage("当前单据列表是空的");
        }
    }

    /**
     * 筛选销售单据
     */
    private void clickFilterBills() {
        // Request code 15 sends the result to onActivityResult; the third argument, 4, is passed
        // as it is.
        WantProductApplyConditionsActivity.startActivityForResult(this, 15, 4);
    }


    private void initViews() {
        titleTextView.setText("批发单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号/客户编码/客户名称");
        // Hides the new-bill button of the shared layout; this screen only picks existing bills.
        btOpenNewBills.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            String billList = getIntent().getStringExtra(WholeSaleReturnBillsListActivity.BILL_LIST);
            // Gson decodes the JSON into beans; a blank or null string skips decoding and leaves
            // list empty.
            if (StringUtils.isNotBlank(billList)) {
                Type jsonType = new TypeToken<List<NotCheckBillsBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<NotCheckBillsBean> notCheckBills = gson.fromJson(billList, jsonType);
                list.addAll(notCheckBills);
            }
            // Read even when no bill list was passed, so filter requests still carry custid.
            supId = getIntent().getStringExtra(SUP_ID);
        }

    }

    /**
     * Called by the adapter when a bill row is tapped, as registered in initRecycler; the third
     * argument passed on is null.
     */
    @Override
    public void onClick(NotCheckBillsBean notCheckBillsBean) {
        //跳转到按单据退货-选择商品
        WholeSaleReturnByBillsActivity.startActivity(this, notCheckBillsBean, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
