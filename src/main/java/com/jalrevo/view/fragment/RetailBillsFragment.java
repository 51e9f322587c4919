/*
 * Shows one tab of retail sale bills, filtered by today's date range, the stored machine code and
 * a bill flag chosen by the tab type. An optional filter list from search overrides the dates and
 * adds bill number, vipid and cashid. onCreateView binds the RecyclerView, reads the type argument
 * and creates the adapter, then loads at once or waits for setUserVisibleHint. Each load rebuilds
 * the JSON conditions, sets the load flag and calls getRetailBills. handlerResponse replaces or
 * empties the rows and dismisses the progress dialog; onDestroyView unbinds and resets the flag.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.RetailBillsAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RetailBillsRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailBillsFragment extends YunBaseFragment{

    private static final String RETAIL_SALE_BILLS_TYPE = "retail_sale_bills_type";

    /**
     * Set by RetailBillsFragment_ViewBinding, which looks it up under the same id as the
     * requisition tab.
     */
    RecyclerView rvRetailBills;

    /**
     * Selects billflag: 0 sends an empty flag, 1 sends "0", 2 sends "1"; any other value sends no
     * billflag key.
     */
    private int type = 0;

    /**
     * Null until search is called; once set, indexes 0 to 4 are read: date bounds, bill number,
     * vipid and cashid.
     */
    private List<String> conditions;

    private RetailBillsAdapter adapter;

    /**
     * Set when a request starts and reset in onDestroyView, limiting the visibility trigger to one
     * load per view.
     */
    private boolean isLoadDataCompleted = false;
    private boolean isCreateView = false;
    private Unbinder unbinder;

    /**
     * Cached root view reused across onCreateView calls; it inflates the same layout as the
     * requisition tab.
     */
    private View fragment_retail_sale_bills;

    /**
     * No filter list goes into the arguments; filters arrive only through search.
     */
    public static RetailBillsFragment getInstance(int type) {
        RetailBillsFragment fragment = new RetailBillsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(RETAIL_SALE_BILLS_TYPE, type);


        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == container) {
            return null;
        }
        if (null == fragment_retail_sale_bills) {
            fragment_retail_sale_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }

        LogUtils.d("WholeSaleBillsFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WholeSaleBillsFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_retail_sale_bills);

        isCreateView = true;

        initIntentData();

        initRecycler();

        // Type 0 loads on creation; other types load here if already visible, else wait for visibility.
        if (type == 0 || (getUserVisibleHint() && !isLoadDataCompleted)) {
            initData();
        }
        return fragment_retail_sale_bills;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same lazy load as in the requisition tab, once per view: the view must exist and no
        // load may have started for it yet.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData();
        }
    }

    /**
     * Conditions are rebuilt on every load, so the date range follows the day of the call unless
     * search supplied dates.
     */
    private void initData() {
        String searchConditions = getSearchConditions();
        getRetailSaleBillsByConditions(searchConditions);
    }

    private String cond = "";
    /**
     * 按条件获取单据列表
     */
    private void getRetailSaleBillsByConditions(String conditions) {
        LogUtils.d("查询的条件是---->>>" + conditions);
        isLoadDataCompleted = true;
        // Dismissed in handlerResponse on success or in onFailure.
        mContext.showCustomDialog("获取单据中...");
        // The first argument "2" is fixed; the conditions JSON is the only part that changes
        // between loads.
        RetrofitApi.getApi().getRetailBills("2",
                conditions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RetailBillsRootBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RetailBillsRootBean>() {
                    @Override
                    public void onSuccess(RetailBillsRootBean response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * A null response shows a toast but leaves the current rows in place.
     */
    private void handlerResponse(RetailBillsRootBean response) {
        if (response == null){
            ToastUtils.showMessage("未获取到单据信息");
        }else {
            String retmsg = response.getRetmsg();
            // Success is detected by retmsg containing "成功", not by a return code. On an empty or
            // failed result a toast is shown and the adapter rows are cleared.
            if (!TextUtils.isEmpty(retmsg)&&retmsg.contains("成功")){
                RetailBillsRootBean.DataBeanX data = response.getData();
                if (data!=null&&data.getData()!=null&&data.getData().size()>0){
                    adapter.notifyBillsListChange(data.getData());
                }else {
                    adapter.notifyBillsListChange(new ArrayList<>());
                    ToastUtils.showMessage("未获取到单据信息");
                }
            }else {
                adapter.notifyBillsListChange(new ArrayList<>());
                ToastUtils.showMessage("未获取到单据信息");
            }
        }
        mContext.dismissCustomDialog();

    }

    /**
     * Keys embed SQL-style expressions with their operator. Example: type 1 with no filters gives
     * today's two date bounds, machno from preferences and billflag "0".
     */
    private String getSearchConditions() {
        Map<String, String> conditionsMap = new HashMap<>();
        conditionsMap.put("CONVERT(varchar(19),t_sale_master.billdate,120) >=", TimeUtils.getCurrentDayStart());
        conditionsMap.put("CONVERT(varchar(19),t_sale_master.billdate,120) <=", TimeUtils.getCurrentDayEnd());
        // "" is passed as the default for the stored machine code.
        String currentMachCode = (String) SharedPreferencesUtils.get("current_mach_code", "");
        conditionsMap.put("machno",currentMachCode);
        switch (type) {
            case 0:
                conditionsMap.put("billflag", "");
                break;
            case 1:
                conditionsMap.put("billflag", "0");
                break;
            case 2:
                conditionsMap.put("billflag", "1");
                break;
        }
        // Filter dates overwrite today's bounds under the same keys, since the map keeps one value
        // per key; blank entries 2 to 4 add no key.
        if (conditions != null) {
            conditionsMap.put("CONVERT(varchar(19),t_sale_master.billdate,120) >=", conditions.get(0));
            conditionsMap.put("CONVERT(varchar(19),t_sale_master.billdate,120) <=", conditions.get(1));

                if (!TextUtils.isEmpty(conditions.get(2)))
                conditionsMap.put("billno like", conditions.get(2));
                if (!TextUtils.isEmpty(conditions.get(3)))
                conditionsMap.put("vipid", conditions.get(3));
                if (!TextUtils.isEmpty(conditions.get(4)))
                conditionsMap.put("cashid", conditions.get(4));

        }

        return new Gson().toJson(conditionsMap);

    }

    /**
     * 初始化列表界面
     */
    private void initRecycler() {
        adapter = new RetailBillsAdapter(mContext, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRetailBills.setLayoutManager(manager);
        rvRetailBills.setAdapter(adapter);
    }


    /**
     * 初始化获取数据
     */
    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(RETAIL_SALE_BILLS_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As in the requisition tab, clearing the flag lets the next created view load again.
        unbinder.unbind();
        isLoadDataCompleted = false;
    }

    /**
     * Stores the filters and reloads at once, whatever the visibility or the load flag.
     */
    public void search(List<String> list) {
        this.conditions = list;
        initData();
    }

    public void clearProduct() {

    }

    public void setCond(String cond) {

    }
}
