/*
 * Shows a list of purchase orders for one tab; the tab type from the arguments (0, 1 or 2) picks
 * the status filter sent to the server. A seven-entry conditions list supplies the date range,
 * bill number, supplier, buyer, a status label and the store. Type 0 loads in onCreateView with
 * today's range, other types load the first time they become visible after the view exists, and
 * search() reloads with new conditions. Each response passes through handResponse, which may drop
 * rows by the status label, caches a copy in billsBeanList and hands the rows to the adapter.
 * setCond then filters that cache locally by text without another request.
 */
package com.jalrevo.activity.purchaseorder.fragment;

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
import com.jalrevo.activity.purchaseorder.adapter.PurchaseOrderBillsAdapter;
import com.jalrevo.activity.purchaseorder.bean.NotCheckPurchaseOrderBean;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurchaseOrderBillsFragment extends YunBaseFragment implements PurchaseOrderBillsAdapter.OnClickBillsListener {
    /**
     * Inflated once and kept across view re-creation; onCreateView inflates only while this is
     * null, then binds again to the same view.
     */
    private View   fragment_purchase_bills;
    RecyclerView   rvWholeSaleBills;
    Unbinder unbinder;

    private      PurchaseOrderBillsAdapter adapter;
    private      int                 purchase_bills_type  = 0; // fragment 类型
    private      boolean             isLoadDataCompleted  = false; // 是否加载完相应类型的数据
    private      boolean             isCreateView         = false; // 控件是否已创建
    private static final String PURCHASE_BILLS_TYPE = "purchase_bills_type";
    private static final String STORE_INFO          = "store_info";
    /**
     * Replaced by each response (null when empty), after the status filter. It is a separate
     * copy, so changes to the shown list do not shrink it.
     */
    private List<NotCheckBillsBean> billsBeanList; //保存所有数据
    /**
     * Read by index, seven entries: 0 begin date, 1 end date, 2 bill number, 3 supplier id, 4
     * buyer id, 5 status label, 6 store id. Null means no search yet, and the request then falls
     * back to today's range and the store id saved under "store_bisd".
     */
    private List<String>          conditions;   // 查询条件的值
    /**
     * Text term from setCond, used for local filtering and also sent with every request.
     */
    private String cond = "";

    private List<StoreBean> storeList;

    /**
     * storeList travels as a Serializable argument and is read back in initIntentData before the
     * adapter is built.
     */
    public static PurchaseOrderBillsFragment getInstance(int type, ArrayList<StoreBean> storeList){
        PurchaseOrderBillsFragment fragment = new PurchaseOrderBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PURCHASE_BILLS_TYPE,type);
        bundle.putSerializable(STORE_INFO, storeList);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent there is nothing to show, so nothing is inflated, bound or loaded.
        if (container == null){
            return null;
        }
        if (fragment_purchase_bills == null){
            fragment_purchase_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }
        LogUtils.d("PurchaseBillsFragment getUserVisibleHint()"+getUserVisibleHint());
        LogUtils.d(TAG+"---->>>PurchaseBillsFragment。。。。");
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, fragment_purchase_bills);
        isCreateView = true;
        // Must run after binding and before initRecycler, because the adapter is built with
        // storeList from the arguments and initRecycler uses rvWholeSaleBills.
        initIntentData();

        initRecycler();

        // Only type 0 starts with a conditions list: today's start and end, then empty strings. An
        // empty status label sends condDataSource "". Other types keep conditions null until
        // search() sets them.
        if (purchase_bills_type == 0){
            conditions = new ArrayList<>();
            conditions.add(TimeUtils.getCurrentDayStart());
            conditions.add(TimeUtils.getCurrentDayEnd());
            conditions.add("");
            conditions.add("");
            conditions.add("");
            conditions.add("");
            conditions.add("");
            initData();
        }


        return fragment_purchase_bills;
    }

    private void initRecycler() {
        // Starts with a null list; rows arrive later through setPurchaseBillsList.
        adapter = new PurchaseOrderBillsAdapter(mContext, null, storeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(layoutManager);
        rvWholeSaleBills.setAdapter(adapter);
        adapter.setOnClickBillsListener(this);
    }

    private void initData() {
        switch (purchase_bills_type) {
            case 0:
                getAllPurchaseBillsList(cond);
                break;
            case 1:
                getNotCheckPurchaseBillsList(cond);
                break;
            case 2:
                getHasCheckPurchaseBillsList(cond);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once per fragment: the flag is set when a request starts, not when it succeeds, so
        // a failed load is not retried by switching tabs. isCreateView covers calls that come
        // before onCreateView, when the view and adapter do not yet exist.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView){
            initData();
        }
    }

    /**
     * Filters the cached last list, so each term starts from all of it. The cached list comes
     * back when cond is empty. Every bean needs non-null billno, supname and supid.
     */
    public void setCond(String cond) {
        this.cond = cond;
        if (TextUtils.isEmpty(cond) && billsBeanList != null){
            adapter.setPurchaseBillsList(billsBeanList);
        }else {
            // Also reached when cond is empty but nothing is cached; a null or empty cache gives
            // only a toast and leaves the adapter's list as it is.
            if (billsBeanList != null && billsBeanList.size()>0){
                List<NotCheckBillsBean> noteList = new ArrayList<>() ;
                for (NotCheckBillsBean bean : billsBeanList) {
                    // Case-sensitive substring match on any of the three fields; for example cond
                    // "A1" keeps a bean with billno "PO-A12" and drops one where none of the three
                    // contains "A1".
                    if (bean.getBillno().contains(cond) || bean.getSupname().contains(cond) || bean.getSupid().contains(cond)){
                        noteList.add(bean);
                    }
                }
                adapter.setPurchaseBillsList(noteList);
            }else {
                ToastUtils.showMessage("没有满足的单据");
            }
        }
    }

    public void clearProduct() {
        adapter.clearProduct();
    }

    private void getHasBackPurchaseBillsList(String cond) {
        LogUtils.d(TAG+"getHasBackPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions();
    }

    /**
     * Like the other loaders called from initData, this marks the tab as loaded before the request
     * and leaves the work to getPurchaseBillsByConditions, which reads the tab type and conditions
     * from fields.
     */
    private void getHasCheckPurchaseBillsList(String cond) {
        LogUtils.d(TAG+"getHasCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions();
    }

    private void getNotCheckPurchaseBillsList(String cond) {
        LogUtils.d(TAG+"getNotCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions();
    }

    private void getAllPurchaseBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG+"getAllPurchaseBillsList()-------------->>>>>>>>>>>>>");

        getPurchaseBillsByConditions();

    }

    private void getPurchaseBillsByConditions() {
        // Dismissed in both onSuccess and onFailure, so every finished request closes it.
        mContext.showCustomDialog("获取数据中...");
        String condDataSource = null; // 单据状态条件，"" 表示全部，null 表示未指定

        Integer condStatus = null;  // 按 fragment 类型查询：null 全部，0 未审核，1 已审核

        Integer type = 0;
        String beginDate = TimeUtils.getCurrentDayStart();
        String endDate = TimeUtils.getCurrentDayEnd();
        String bsid = SharedPreferencesUtil.getString("store_bisd", "");
        String billno = null, buyerid = null, supid = null;
        // With conditions present, every value comes from the list, including bsid, which replaces
        // the value read from SharedPreferences; the list needs at least seven entries.
        if (conditions != null) {
            beginDate = conditions.get(0);
            endDate = conditions.get(1);
            billno = conditions.get(2);
            supid = conditions.get(3);
            buyerid = conditions.get(4);
            bsid = conditions.get(6);
            // Maps the status label to condDataSource; for example "部分完成" sends "2". Both "全部" and
            // "" send "", and any other label, including the settlement and refund labels used in
            // removeSelectConditionStatus, sends null. The label must not be null, because a
            // switch on a null String throws NullPointerException.
            switch (conditions.get(5)) {
                case "全部":
                case "":
                    condDataSource = "";
                    break;
                case "未完成":
                    condDataSource = "1";
                    break;
                case "部分完成":
                    condDataSource = "2";
                    break;
                case "已完成":
                    condDataSource = "3";
                    break;
                case "已终止":
                    condDataSource = "4";
                    break;
                default:
                    condDataSource = null;
                    break;
            }
        }
        // Tab type decides condStatus: 0 sends null, 1 sends 0, 2 sends 1, and any other type
        // keeps null.
        switch (purchase_bills_type){
            case 0:
                condStatus = null;
                break;
            case 1:
                condStatus = 0;
                break;
            case 2:
                condStatus = 1;
                break;
        }

        // The request runs on the IO scheduler and reports on the main thread;
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback arrives after that.
        RetrofitApi.getApi().getPurchaseOrderList("code","asc","2", bsid,beginDate, endDate, billno,buyerid,supid,
                cond,condStatus,condDataSource, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCheckPurchaseOrderBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckPurchaseOrderBean>() {
                    @Override
                    public void onSuccess(NotCheckPurchaseOrderBean response) {
                        mContext.dismissCustomDialog();
                        handResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据信息失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    private void handResponse(NotCheckPurchaseOrderBean response) {
        // A null response or null data changes nothing: no toast, and the cache and the shown list
        // stay as they were.
        if (response != null) {
            NotCheckPurchaseOrderBean.DataBean data = response.getData();
            if (data != null){
                List<NotCheckBillsBean> list = data.getList();
                if (list != null && list.size()>0){
                    // Filters list in place; the cache is a copy of what is shown.
                    List<NotCheckBillsBean> showLists = removeSelectConditionStatus(list);
                    billsBeanList = new ArrayList<>(showLists);
                    // The label filter can remove every row, so a non-empty response can still end
                    // in an empty list and this toast.
                    if (showLists.size() == 0){
                        ToastUtils.showMessage("未获取到单据");
                    }
                    adapter.setPurchaseBillsList(showLists);
                }else {
                    ToastUtils.showMessage("未获取到单据");
                    // Clearing the cache makes a later setCond show a toast instead of filtering
                    // old rows.
                    billsBeanList = null;
                    adapter.setPurchaseBillsList(list);
                }
            }
        }
    }

    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> list) {
        if (conditions != null){
            // Only the four settlement and refund labels drop rows, and a kept row must also have
            // status 1. An empty label, "全部", any other label or a null conditions list returns
            // the list unchanged.
            if (TextUtils.isEmpty(conditions.get(5))){
                return list;
            }else {
                if ("全部".equals(conditions.get(5))){
                    return list;
                }else if ("未结清".equals(conditions.get(5))){
                    Iterator<NotCheckBillsBean> iterator = list.iterator();
                    NotCheckBillsBean bean;
                    while (iterator.hasNext()){
                        bean = iterator.next();
                        int status =10;
                        try {
                            // A null or non-numeric settlement status is caught and stays 10,
                            // which fails both checks below, so such rows are removed. Under "未结清"
                            // values "0" and "1" are kept; under "已结清" only "2" is kept.
                            status  = Integer.parseInt(bean.getSettlementstatus());
                        }catch (Exception e){
                            e.printStackTrace();;
                        }
                        if (bean.getStatus()!=1 || (status!=1 && status!=0)){
                            iterator.remove();
                        }
                    }
                    return list;
                }else if ("已结清".equals(conditions.get(5))){
                    Iterator<NotCheckBillsBean> iterator = list.iterator();
                    NotCheckBillsBean bean;
                    while (iterator.hasNext()){
                        bean = iterator.next();
                        int status =10;
                        try {
                            status  = Integer.parseInt(bean.getSettlementstatus());
                        }catch (Exception e){
                            e.printStackTrace();;
                        }
                        if (bean.getStatus()!=1 || status!=2){
                            iterator.remove();
                        }
                    }
                    return list;
                }else if ("未退款".equals(conditions.get(5))){
                    Iterator<NotCheckBillsBean> iterator = list.iterator();
                    NotCheckBillsBean bean;
                    while (iterator.hasNext()){
                        bean = iterator.next();
                        // Refund labels test retstatus instead: "未退款" keeps 1 and "已退款" keeps 3.
                        if (bean.getStatus()!=1 || bean.getRetstatus()!=1){
                            iterator.remove();
                        }
                    }
                    return list;
                } else if ("已退款".equals(conditions.get(5))){
                    Iterator<NotCheckBillsBean> iterator = list.iterator();
                    NotCheckBillsBean bean;
                    while (iterator.hasNext()){
                        bean = iterator.next();
                        if (bean.getStatus()!=1 || bean.getRetstatus()!=3){
                            iterator.remove();
                        }
                    }
                    return list;
                }
            }
        }
        return list;
    }

    private String getSearchConditions() {
        Map<String, String> map = new HashMap<>();
        map.put("billdate >=", TimeUtils.getCurrentDayStart());
        map.put("billdate <=", TimeUtils.getCurrentDayEnd());
        switch (purchase_bills_type){
            case  1:
                map.put("status", "0");
                break;

            case 2:
                map.put("status", "1");
                map.put("retstatus", "");
                break;
            case  3:
                map.put("status", "1");
                map.put("retstatus", "3");
                break;
        }
        if (conditions != null){
            map.put("billdate >=", conditions.get(0));
            map.put("billdate <=", conditions.get(1));
            map.put("billno like", conditions.get(2));
            map.put("supid", conditions.get(3));
            map.put("buyerid", conditions.get(4));
            map.put("bsid", conditions.get(6));
        }

        if (!ToolsUtils.isHeadStore()){
            map.put("bsid", SpHelpUtils.getCurrentStoreSid());
        }
        return new Gson().toJson(map);
    }

    @Override
    public void clickBills(NotCheckBillsBean billsBean) {

    }

    private void initIntentData() {
        Bundle argument = getArguments();
        if (argument != null) {
            purchase_bills_type = argument.getInt(PURCHASE_BILLS_TYPE);
            storeList = (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls rvWholeSaleBills, but the inflated view stays in fragment_purchase_bills
        // for the next onCreateView.
        super.onDestroyView();
        //解除绑定
        unbinder.unbind();
    }

    /**
     * Replaces the conditions and reloads at once, whether or not the tab is visible. The caller's
     * list is kept by reference, so later changes to it show up in the next load.
     */
    public void search(List<String> list) {
        this.conditions = list;
        initData();
    }
}
