/*
 * Shows a supplier's purchase bills that can be returned, and opens a return screen for the bill
 * the user taps. The user can narrow the list with a local text search, or with filter conditions
 * sent to the server. onCreate takes the starting bills and the supplier id, sets up the views and
 * the adapter, and then shows the bills. Filter conditions come back from
 * WantProductApplyConditionsActivity under request code 14 as a four-item list. That list is
 * turned into a JSON query for the server and then used again to drop bills by settlement status
 * on the client. The text search copies the shown list into initList once after each load, and
 * every later search filters that copy.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.PurchaseReturnBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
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
 * description：采购退货单据
 */
public class PurchaseReturnBillsListActivity extends YunBaseActivity implements PurchaseReturnBillsAdapter.OnClickNotCheckBillsListener {


    public static final String TAG = "PurchaseReturnBillsListActivity";


    /**
     * View fields are package-visible so that PurchaseReturnBillsListActivity_ViewBinding can
     * assign them by id and set them back to null in unbind.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;

    EditText etSearch;
    ImageView ivScan;
    ImageView tvSearch;
    View llRoot;
    RecyclerView rvSelectNotCheckBills;
    Button btOpenNewBills;

    /**
     * Starting bills taken in initIntentData; initData shows them only when the list is non-empty.
     */
    private List<NotCheckBillsBean> list;
    private PurchaseReturnBillsAdapter adapter;
    private String supId;
    /**
     * Copy of the adapter's list, taken on the first search after a load; each search filters this
     * copy rather than the rows currently shown.
     */
    private List<NotCheckBillsBean> initList;
    /**
     * BILL_CONDITIONS has the same value as the literal key read in onActivityResult.
     */
    static public final String SUP_ID = "sup_id";
    static public final String BILL_CONDITIONS = "bill_conditions";
    static public final String BILL_LIST = "bill_list";
    // 是否进行了搜索过程【为了进行分步骤搜索】
    private boolean hasSearchFlag = false;
    // 是否第一次进行搜索操作标记【为了标识分步骤搜索是从初始搜索还是从一个搜索完成后的结果搜索】
    private boolean firstSearchFlag = true;
    /**
     * Four strings from the filter screen, in this order: start time, end time, buyer id (may be
     * empty) and settlement choice. The field is null until the screen returns, and a list of any
     * other size is ignored by both getFilterConditions and filterBillsBySettlementStatus.
     */
    private List<String> conditions;


    /**
     * The list is cast to ArrayList so it can go in as a Serializable extra; any other List
     * implementation fails here with ClassCastException.
     */
    public static void startActivity(YunBaseActivity activity, List<NotCheckBillsBean> list, String supId) {
        Intent intent = new Intent(activity, PurchaseReturnBillsListActivity.class);
        intent.putExtra(BILL_LIST, (ArrayList<NotCheckBillsBean>) list);
        intent.putExtra(SUP_ID, supId);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        ButterKnife.bind(this);

        // initData must run last, because it needs list from initIntentData and the adapter
        // created in initRecycler.
        initIntentData();
        initViews();
        initRecycler();
        initData();

    }


    private void initRecycler() {
        // The adapter starts with no rows; rows arrive only through notifyDataChanged.
        adapter = new PurchaseReturnBillsAdapter(this, null, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectNotCheckBills.setLayoutManager(manager);
        //设置Adapter
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);

    }

    private void initData() {
        if (list != null && list.size() > 0) {
            adapter.notifyDataChanged(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the filter screen, with request code 14 and its RESULT_CODE, stores
        // new conditions and triggers a reload; any other result is ignored.
        if (data != null && requestCode == 14 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            conditions = (List<String>) data.getSerializableExtra("bill_conditions");
            getBillsByFilterConditions();
        }
    }

    private void getBillsByFilterConditions() {
        // The dialog opened here is closed in both onSuccess and onFailure.
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so neither
        // callback runs after that.
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().getPurchaseBillsList("2", getFilterConditions(), "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean data) {
                        dismissCustomDialog();
                        handlerResponse(data);
                    }


                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据失败");
                        LogUtils.d(TAG + "获取单据失败getPurchaseBillsList--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * A null body, a null inner object or an empty bill list leaves the current rows on screen
     * unchanged, with no message. Only a non-empty result replaces the rows and resets
     * firstSearchFlag, so the next search backs up the new list.
     */
    private void handlerResponse(NotCheckBillsRootBean data) {
        if (data != null) {
            NotCheckBillsRootBean.DataBeanX billsRootBean = data.getData();
            if (billsRootBean != null) {
                List<NotCheckBillsBean> beans = billsRootBean.getData();
                if (beans != null && beans.size() > 0) {
                    adapter.notifyDataChanged(filterBillsBySettlementStatus(beans));
                    firstSearchFlag = true;
                }
            }
        }
    }

    /**
     * Works only when conditions has four items and the fourth is exactly "未结清" or "已结清";
     * otherwise the list comes back as it was. It removes bills from the passed list in place and
     * returns that same list. Example: a bill with status 1 and settlementstatus "2" is kept under
     * 已结清 and removed under 未结清, and a bill whose status is not 1 is removed in both branches.
     */
    private List<NotCheckBillsBean> filterBillsBySettlementStatus(List<NotCheckBillsBean> data) {
        if (conditions != null && conditions.size() == 4) {
            LogUtils.d(TAG + "filterBillsBySettlementStatus-->>>");
            if ("未结清".equals(conditions.get(3))) {
                Iterator<NotCheckBillsBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    NotCheckBillsBean notCheckBillsBean = iterator.next();
                    // If the value is null or not a number, parseInt throws, the catch keeps 10,
                    // and the bill counts as not settled because 10 differs from 2.
                    int settlementstatus = 10;
                    try {
                        settlementstatus = Integer.parseInt(notCheckBillsBean.getSettlementstatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 单据状态已审核：1，结算状态已结清：2
                    if (notCheckBillsBean.getStatus() == 1 && settlementstatus != 2) {
                        continue;
                    }
                    iterator.remove();
                }
                return data;
            } else if ("已结清".equals(conditions.get(3))) {
                Iterator<NotCheckBillsBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    NotCheckBillsBean notCheckBillsBean = iterator.next();
                    int settlementstatus = 10;
                    try {
                        settlementstatus = Integer.parseInt(notCheckBillsBean.getSettlementstatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 单据状态已审核：1，结算状态已结清：2
                    if (notCheckBillsBean.getStatus() == 1 && settlementstatus == 2) {
                        continue;
                    }
                    iterator.remove();
                }
                return data;
            }
        }
        return data;
    }

    /**
     * Builds a JSON object holding retstatus, supid and status. When there are four conditions it
     * adds two createtime keys whose names carry the comparison operator, and it adds buyerid only
     * when that item is non-empty. Example: conditions [a, b, "", x] give the three fixed keys
     * plus "createtime >=":a and "createtime <=":b, with no buyerid. HashMap gives no fixed key
     * order, and with Gson's default settings a null supId is left out of the JSON.
     */
    private String getFilterConditions() {
        Map<String, String> conditionsMap = new HashMap<>();
        conditionsMap.put("retstatus", "1");
        conditionsMap.put("supid", supId);
        conditionsMap.put("status","1");//审核完成的单据可以退货
        if (conditions != null && conditions.size() == 4) {
            conditionsMap.put("createtime >=", conditions.get(0));
            conditionsMap.put("createtime <=", conditions.get(1));
            if (!TextUtils.isEmpty(conditions.get(2))) {
                conditionsMap.put("buyerid", conditions.get(2));
            }
        }
        LogUtils.d(TAG + "filterBillsBySettlementStatus-->>>");
        return new Gson().toJson(conditionsMap);
    }


    /**
     * Called by the binding class for the back icon, the search icon and the filter label; any
     * other id does nothing.
     */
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

    @SuppressWarnings("unchecked")
    private void clickSearch() {
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            String condition = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(condition)) {
                Toast.makeText(this, "请输入单据号/货商编码/货商名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // 如果是第一次搜索还是从第一个搜索完成的结果上搜索
            if (firstSearchFlag) {
                // 初始化备份搜索列表为空
                if (initList == null) {
                    initList = new ArrayList<>();
                } else {
                    initList.clear();
                }
                // 备份原本的单据列表
                initList.addAll(adapter.getList());
            }
            List<NotCheckBillsBean> searchGoodSaleBills = new ArrayList<NotCheckBillsBean>();
            // Each search runs over initList, so searching "A" and then "B" tests B against the
            // backed-up list, not against A's results.
            for (int i = 0; i < initList.size(); i++) {
                if (initList.get(i).getSupname().contains(condition)
                        || initList.get(i).getSupid().contains(condition)
                        || initList.get(i).getBillno().contains(condition)) {
                    searchGoodSaleBills.add(initList.get(i));
                }
            }


            // 将筛选后的单据列表刷新显示
            if (searchGoodSaleBills.size() > 0) {
                // 如果搜索到，则说明进行了搜索且找到了内容
                if (firstSearchFlag) {
                    hasSearchFlag = true;
                }
                // After one search that finds bills, the backup is not taken again until
                // handlerResponse loads new data. A search with no matches leaves the flag as it
                // was.
                firstSearchFlag = false;
                adapter.notifyDataChanged(searchGoodSaleBills);
            } else {
                Toast.makeText(this, "没有找到满足的单据", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "当前单据列表是空的", Toast.LENGTH_SHORT).show();
        }

    }

    private void clickFilterBills() {
        // Request code 14 must match the check in onActivityResult; 3 is passed through unchanged.
        WantProductApplyConditionsActivity.startActivityForResult(this, 14, 3);
    }

    private void initViews() {
        // Hides the first header action and the new-bill button, and shows the search bar.
        titleTextView.setText("采购单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        llRoot.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入单据号/货商编码/货商名称");
        btOpenNewBills.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // The bills are read from the shared IntentLargeDataUtil holder, not from the intent
            // extras, through an unchecked cast.
            list = (List<NotCheckBillsBean>) IntentLargeDataUtil.getInstance().getData();
            supId = getIntent().getStringExtra(SUP_ID);
        }
        // Empties the holder even when getIntent() returns null, so the list is not kept there
        // after this screen reads it.
        IntentLargeDataUtil.getInstance().saveData(null);
    }


    @Override
    public void onClick(NotCheckBillsBean notCheckBillsBean) {
        // Opens the return screen for the tapped bill, passing null as the third argument.
        PurchaseReturnByBillsActivity.startActivity(this, notCheckBillsBean, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below form a pair that marks when this screen is
        // visible for analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
