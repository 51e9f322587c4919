/*
 * Shows wholesale bills fetched from the server for one tab, chosen by an int and a store list
 * passed through the fragment arguments. onCreateView reads the arguments and builds the list. For
 * type 0 it sets up default conditions for today and loads at once; other types load the first
 * time the tab becomes visible. search() replaces the seven-slot conditions list and reloads. Each
 * load ends in getWholeSaleBillsByConditions, and handResponse filters the result and keeps a copy
 * that setCond() narrows by text on the device.
 */
package com.jalrevo.activity.wholesaleorder.fragment;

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
import com.jalrevo.activity.purchaseorder.bean.NotCheckPurchaseOrderBean;
import com.jalrevo.activity.wholesaleorder.adapter.WholeOrderBillsAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WholeOrderBillsFragment extends YunBaseFragment {


    private static final String WHOLE_SALE_BILLS_TYPE = "whole_sale_bills_type";
    private static final String STORE_INFO = "store_info";

    /**
     * Read from the arguments; it selects the loader in initData and the review status sent with
     * the request. getSearchConditions also handles a type 3.
     */
    private int whole_sale_bills_type = 0; //0 全部 1 未审核 2 已审核
    /**
     * Cached root view, so a second onCreateView returns the same inflated layout instead of
     * inflating again.
     */
    private View fragment_whole_sale_bills;
    Unbinder unbinder;
    RecyclerView rvWholeSaleBills;
    private WholeOrderBillsAdapter adapter;
    private List<StoreBean> storeList;
    private List<NotCheckBillsBean> billsBeanList;
    /**
     * Each loader sets this before sending its request, not on success, so a failed load is not
     * retried by setUserVisibleHint.
     */
    private boolean isLoadDataCompleted = false;
    private boolean isCreateView = false;
    /**
     * Slots by index: 0 start time, 1 end time, 2 bill number, 3 customer, 4 sale, 5 status label,
     * 6 store id. Readers call get(0..6), so the list needs at least seven entries. It stays null
     * until search() runs, or until onCreateView runs for type 0.
     */
    private List<String> conditions;
    /**
     * Text from setCond(); it is also sent as a parameter on every request.
     */
    private String cond = "";

    /**
     * The store list must be an ArrayList because it is stored as a Serializable.
     */
    public static WholeOrderBillsFragment getInstance(int type, ArrayList<StoreBean> storeBeanList) {
        WholeOrderBillsFragment fragment = new WholeOrderBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHOLE_SALE_BILLS_TYPE, type);
        bundle.putSerializable(STORE_INFO, storeBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container, nothing is inflated or bound, so rvWholeSaleBills stays null.
        if (container == null) {
            return null;
        }
        if (fragment_whole_sale_bills == null) {
            fragment_whole_sale_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }
        LogUtils.d("WholeSaleBillsFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WholeSaleBillsFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_whole_sale_bills);
        isCreateView = true;
        // Must run before initRecycler, which passes storeList to the adapter, and before the type
        // check below.
        initIntentData();
        initRecycler();
        // Type 0 loads immediately: slots 0 and 1 hold today's range, and the empty slot 5 means
        // no pay-status code and no local status filtering.
        if (whole_sale_bills_type == 0) {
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
        return fragment_whole_sale_bills;
    }

    private void initRecycler() {
        // The adapter starts with no bills; handResponse supplies them.
        adapter = new WholeOrderBillsAdapter(mContext, null, storeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(manager);
        rvWholeSaleBills.setAdapter(adapter);
    }


    /**
     * Each branch sends the same request; the type-specific parts are applied inside it through
     * whole_sale_bills_type. Any other type, such as 3, loads nothing.
     */
    private void initData() {
        switch (whole_sale_bills_type) {
            case 0: //全部
                getAllWholeSaleBillsList(cond);
                break;
            case 1: //未审核
                getNotCheckWholeSaleBillsList(cond);
                break;
            case 2://已审核
                getHasCheckWholeSaleBillsList(cond);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否在当前Fragment可见状态
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData();
        }
    }

    /**
     * A non-empty text filters the last fetched list, so each call starts from all of it. An
     * empty text restores that list.
     */
    public void setCond(String cond) {
        this.cond = cond;
        // An empty text with no stored list takes the else branch and shows the toast.
        if (TextUtils.isEmpty(cond) && billsBeanList != null) {
            adapter.setWholeSaleBillsList(billsBeanList);
        } else {
            if (billsBeanList != null && billsBeanList.size() > 0) {
                List<NotCheckBillsBean> list = new ArrayList<>();
                for (NotCheckBillsBean notCheckBillsBean : billsBeanList) {
                    // Case-sensitive substring match on bill number, customer name or customer id.
                    // For example, "12" keeps bill "WS120".
                    if (notCheckBillsBean.getBillno().contains(cond) ||
                            notCheckBillsBean.getCustname().contains(cond) ||
                            notCheckBillsBean.getCustid().contains(cond)) {
                        list.add(notCheckBillsBean);
                    }
                }
                adapter.setWholeSaleBillsList(list);
            } else {
                // Shown when no list is stored or the stored list is empty, for example after a
                // fetch that returned no bills.
                ToastUtils.showMessage("没有满足的单据");
            }
        }
    }

    /**
     * Only the adapter is cleared; billsBeanList stays, so setCond() can show it again.
     */
    public void clearProduct() {
        adapter.clearProduct();
    }

    private void getHasBackWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasBackWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getWholeSaleBillsByConditions(getSearchConditions());
    }

    private void getHasCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getWholeSaleBillsByConditions(getSearchConditions());
    }

    private void getNotCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getNotCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getWholeSaleBillsByConditions(getSearchConditions());
    }
    private void getAllWholeSaleBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        getWholeSaleBillsByConditions(getSearchConditions());
    }

    /**
     * Without conditions the request uses today's range and the store id saved in preferences.
     * With conditions, slots 0 to 4 and 6 replace those values.
     */
    private void getWholeSaleBillsByConditions(String searchConditions) {
        String startTime = TimeUtils.getCurrentDayStart();
        String endTime = TimeUtils.getCurrentDayEnd();
        String billNo = null;
        String custno = null;
        String saleNo = null;
        String payStatus = null;
        String sid = SharedPreferencesUtil.getString("store_bisd", "");
        if (conditions != null) {
            startTime = conditions.get(0);
            endTime = conditions.get(1);
            billNo = conditions.get(2);
            custno = conditions.get(3);
            saleNo = conditions.get(4);
            sid = conditions.get(6);
            // Turns the slot 5 label into a pay-status code; for example, the partly completed
            // label sends "2". Labels not listed here, such as the settlement and refund labels,
            // leave payStatus null and are filtered after the response in
            // removeSelectConditionStatus.
            switch (conditions.get(5)) {
                case "全部":
                case "":
                    payStatus = "";
                    break;
                case "部分完成":
                    payStatus = "2";
                    break;
                case "已完成":
                    payStatus = "3";
                    break;
                case "已终止":
                    payStatus = "4";
                    break;
                case "未完成":
                    payStatus = "1";
                    break;
            }
        }
        // Review status to send: type 1 sends 0, type 2 sends 1, and type 0 sends null.
        Integer paystatus = 0;
        switch (whole_sale_bills_type) {
            case 1: //未审核
                paystatus = 0;
                break;
            case 2://已审核
                paystatus = 1;
                break;
            default:
                paystatus = null;
                break;
        }

        // The dialog is dismissed in both callbacks.
        mContext.showCustomDialog("获取数据中...");
        RetrofitApi.getApi()
                .getPurchaseCustOrderList("code", "asc", "2", sid, startTime, endTime, billNo, saleNo, custno, cond,
                        paystatus, payStatus, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckPurchaseOrderBean>() {
                    @Override
                    public void onSuccess(NotCheckPurchaseOrderBean response) {
                        mContext.dismissCustomDialog();
                        handResponse(response);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mContext.dismissCustomDialog();
                    }
                });


    }

    /**
     * If the response or its data is null, the adapter and billsBeanList keep their current
     * contents.
     */
    private void handResponse(NotCheckPurchaseOrderBean response) {
        if (response == null) {
            return;
        }
        NotCheckPurchaseOrderBean.DataBean dataBeans = response.getData();
        if (dataBeans != null) {
            List<NotCheckBillsBean> data = dataBeans.getList();
            if (data != null && data.size() > 0) {
                // Filters the response list in place; a copy is kept as the list that setCond()
                // filters and restores.
                data = removeSelectConditionStatus(data);
                billsBeanList = new ArrayList<>(data);
                // If local filtering removed every bill, the adapter still gets the empty list,
                // and billsBeanList is empty rather than null.
                if (data.size() == 0) {
                    ToastUtils.showMessage("未获取到单据");
                }
                adapter.setWholeSaleBillsList(data);

            } else {
                ToastUtils.showMessage("未获取到单据");
                billsBeanList = null;
                adapter.setWholeSaleBillsList(data);
            }
        }
    }

    //按所选的结清、退款状态过滤单据，只保留已审核且状态相符的单据
    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> data) {
        // Each label keeps only bills with status 1 plus one more field. For example, under the
        // settled label a bill with status 1 and paystatus 2 stays, and a bill with status 0 is
        // removed. Labels handled by the pay-status switch fall through and return the list
        // unchanged.
        if (conditions!=null){
            if (TextUtils.isEmpty(conditions.get(5))){
                return data;
            }
            if ("全部".equals(conditions.get(5))){
                return data;
            }
            if ("未结清".equals(conditions.get(5))) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean bean = (NotCheckBillsBean) it.next();
                    if (bean.getStatus() == 1 && Integer.parseInt(bean.getSettlementstatus()) == 0){
                        continue;
                    }
                    it.remove();
                }
                return data;
            }
            if ("已结清".equals(conditions.get(5))) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean bean = (NotCheckBillsBean) it.next();
                    if (bean.getStatus() == 1 && bean.getPaystatus() == 2){
                        continue;
                    }
                    it.remove();
                }
                return data;
            }

            if ("未退款".equals(conditions.get(5))) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean bean = (NotCheckBillsBean) it.next();
                    if (bean.getStatus() == 1 && bean.getRetstatus() == 1){
                        continue;
                    }
                    it.remove();
                }
                return data;
            }
            if ("已退款".equals(conditions.get(5))) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    NotCheckBillsBean bean = (NotCheckBillsBean) it.next();
                    if (bean.getStatus() == 1 && bean.getRetstatus() == 3){
                        continue;
                    }
                    it.remove();
                }
                return data;
            }
        }
        return data;
    }

    /**
     * Builds a JSON map of filter keys. Example: type 1 with no conditions gives both billdate
     * bounds for today, "status":"0" and the current store's bsid. Gson writes a HashMap in no
     * fixed key order.
     */
    private String getSearchConditions() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("billdate >=", TimeUtils.getCurrentDayStart());
        hashMap.put("billdate <=", TimeUtils.getCurrentDayEnd());

        switch (whole_sale_bills_type) {
            case 1: //未审核
                hashMap.put("status", "0");
                break;
            case 2://已审核
                hashMap.put("status", "1");
                hashMap.put("retstatus", "");
                break;
            case 3://已退单
                hashMap.put("status", "1");
                hashMap.put("retstatus", "3");
                break;
            default:
                break;
        }
        if (conditions != null) {
            // These replace the default date bounds put above.
            hashMap.put("billdate >=", conditions.get(0));
            hashMap.put("billdate <=", conditions.get(1));
            if (!TextUtils.isEmpty(conditions.get(2))) {
                hashMap.put("billno like", conditions.get(2));
            }
            if (!TextUtils.isEmpty(conditions.get(3))) {
                hashMap.put("custid", conditions.get(3));
            }
            if (!TextUtils.isEmpty(conditions.get(4))) {
                hashMap.put("saleid", conditions.get(4));
            }
            if (StringUtils.isNotBlank(conditions.get(6))) {
                hashMap.put("bsid", conditions.get(6));
            } else {
                // A blank store slot falls back to the current store.
                hashMap.put("bsid", SpHelpUtils.getCurrentStoreSid());
            }
        } else {
            hashMap.put("bsid", SpHelpUtils.getCurrentStoreSid());
        }
        Gson gson = new Gson();
        return gson.toJson(hashMap);
    }

    /**
     * If there are no arguments, the type stays 0 and storeList stays null.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            whole_sale_bills_type = getArguments().getInt(WHOLE_SALE_BILLS_TYPE);
            storeList = (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvWholeSaleBills, but the cached root view is kept and bound again on
        // the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Keeps the caller's list and reloads even if a load already happened. The current cond text
     * is sent along with it.
     */
    public void search(List<String> conditions) {
        this.conditions = conditions;
        initData();
    }
}
