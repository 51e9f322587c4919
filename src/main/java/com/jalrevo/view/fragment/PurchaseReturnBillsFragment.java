/*
 * Shows purchase-return bills in a RecyclerView, loading them from the server and then filtering
 * them on the device. The bills type from the arguments (0 to 3) and an optional condition list
 * from the host are turned into a JSON map by getSearchConditions and sent by
 * getPurchaseBillsByConditions. The reply then passes through handResponse and the
 * settlement-status filter before it reaches the adapter. Type 0 loads as soon as its view is
 * built; other types wait until the fragment becomes visible. The host starts new loads through
 * search and filters text locally through setCond, which works on the saved copy of the last
 * reply.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.PurchaseBillsReturnAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 采购退货Fragment
 */

public class PurchaseReturnBillsFragment extends YunBaseFragment implements PurchaseBillsReturnAdapter.OnClickBillsListener {
    /**
     * Bundle keys written by getInstance and read back in initIntentData.
     */
    private static final String PURCHASE_BILLS_TYPE = "purchase_bills_type";
    private static final String STORE_INFO = "store_info";
    @BindView(R.id.rv_want_product_apply)
    RecyclerView rvWholeSaleBills;
    Unbinder unbinder;
    private PurchaseBillsReturnAdapter adapter;
    private int purchase_bills_type = 0;
    /**
     * Condition list given to search; null until then. Indexes 0 to 4 and 6 feed the request map,
     * and index 5 holds the status label used by the local filter.
     */
    private List<String> conditions;
    /**
     * Set when a request is started, not when it returns, so becoming visible again does not start
     * a second automatic load.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * Guards setUserVisibleHint, which can be called before onCreateView, when the RecyclerView is
     * not bound yet.
     */
    private boolean isCreateView = false;
    /**
     * Inflated once and kept, so a recreated view reuses the same layout and is bound again by
     * ButterKnife.
     */
    private View fragment_purchase_bills;
    private List<StoreBean> storeList;
    /**
     * Copy of the last response, after the status filter. setCond filters it and shows it again
     * when the search text is cleared.
     */
    private List<NotCheckBillsBean> billsBeanList;
    /**
     * Current search text; it is also sent with every request as the third argument.
     */
    private String cond = "";


    public PurchaseReturnBillsFragment() {
    }

    /**
     * Without these arguments, initIntentData leaves the type at 0 and the store list null.
     */
    public static PurchaseReturnBillsFragment getInstance(int purchase_bills_type, ArrayList<StoreBean> storeBeans) {
        PurchaseReturnBillsFragment purchaseReturnBillsFragment = new PurchaseReturnBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_INFO, storeBeans);
        bundle.putInt(PURCHASE_BILLS_TYPE, purchase_bills_type);
        purchaseReturnBillsFragment.setArguments(bundle);
        return purchaseReturnBillsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No parent means nothing is shown, so nothing is inflated, bound or loaded.
        if (container == null) {
            return null;
        }
        if (fragment_purchase_bills == null) {
            fragment_purchase_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }

        LogUtils.d("PurchaseBillsFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>PurchaseBillsFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_purchase_bills);
        isCreateView = true;
        initIntentData();
        initRecycler();


        // Only type 0 loads here; the other types load in setUserVisibleHint once they are shown.
        if (purchase_bills_type == 0) {
            initData();
        }
        return fragment_purchase_bills;
    }

    private void initRecycler() {

        // The adapter starts without bills; handResponse supplies them after each reply.
        adapter = new PurchaseBillsReturnAdapter(mContext, null, storeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(manager);
        rvWholeSaleBills.setAdapter(adapter);
        adapter.setOnClickBillsListener(this);

    }

    /**
     * A type outside 0 to 3 matches no case, so no request is sent.
     */
    private void initData() {
        //0 全部采购订单 1 未审核采购订单 2已审核采购订单 3已退货采购订单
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
            case 3:
                getHasBackPurchaseBillsList(cond);
                break;
        }
    }


    @Override
    public void clickBills(NotCheckBillsBean billsBean) {
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads once, and only when the page is visible and its view already exists.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData();
        }
    }

    public void setCond(String cond) {
        this.cond = cond;


        // When the text is cleared, the saved last response is put back.
        if (TextUtils.isEmpty(cond) && billsBeanList != null) {
            adapter.setPurchaseBillsList(billsBeanList);
            return;
        }

        // Filters the last loaded rows, so each call starts from all of them. Matching is a
        // case-sensitive substring test on bill number, supplier name or supplier id.
        if (billsBeanList != null && billsBeanList.size() > 0) {
            List<NotCheckBillsBean> temp = new ArrayList<>();
            for (NotCheckBillsBean bean : billsBeanList) {
                if (bean.getBillno().contains(cond) || bean.getSupname().contains(cond) || bean.getSupid().contains(cond)) {
                    temp.add(bean);
                }
            }
            adapter.setPurchaseBillsList(temp);
        } else {
            ToastUtils.showMessage("没有满足的单据");
        }
    }

    public void clearProduct() {
        adapter.clearProduct();
    }

    /**
     * 已退货
     */
    private void getHasBackPurchaseBillsList(String cond) {
        LogUtils.d(TAG + "getHasBackPurchaseBillsList()-------------->>>>>>>>>>>>>");

        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());
    }

    /**
     * 已审核
     */
    private void getHasCheckPurchaseBillsList(String cond) {
        LogUtils.d(TAG + "getHasCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());

    }

    /**
     * 未审核
     */
    private void getNotCheckPurchaseBillsList(String cond) {
        LogUtils.d(TAG + "getNotCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());
    }

    /**
     * 全部
     */
    private void getAllPurchaseBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllPurchaseBillsList()-------------->>>>>>>>>>>>>");
        getPurchaseBillsByConditions(getSearchConditions());
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread. The binding
     * to DESTROY drops the result if the fragment is destroyed before it arrives.
     */
    private void getPurchaseBillsByConditions(String searchConditions) {
        mContext.showCustomDialog("获取数据中...");
        // The store id comes from the "store_bisd" preference, with an empty string when it is
        // unset.
        RetrofitApi.purchaseReturnSearchBillsByConditions(searchConditions, SharedPreferencesUtil.getString("store_bisd", ""), cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WholeSaleBillsRootBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<WholeSaleBillsRootBean>() {
                    @Override
                    public void onSuccess(WholeSaleBillsRootBean list) {
                        // The dialog is closed before the list is handled, so it closes even when
                        // handResponse leaves the list unchanged.
                        mContext.dismissCustomDialog();
                        handResponse(list);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据信息失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * A null reply or null data changes nothing. A non-empty list is filtered in place, and a copy
     * is kept for setCond. An empty or null list clears the saved copy, and that list is passed to
     * the adapter as it is.
     */
    private void handResponse(WholeSaleBillsRootBean entity) {
        if (entity != null) {
            WholeSaleBillsRootBean.DataBeanX data = entity.getData();
            if (data != null) {
                List<NotCheckBillsBean> data1 = data.getData();
                if (data1 != null && data1.size() > 0) {
                    List<NotCheckBillsBean> list = removeSelectConditionStatus(data1);
                    billsBeanList = new ArrayList<>(list);
                    // The server sent rows, but the status filter removed all of them.
                    if (list.size() == 0) {
                        ToastUtils.showMessage("未获取到单据");
                    }
                    adapter.setPurchaseBillsList(list);
                } else {
                    ToastUtils.showMessage("未获取到单据");
                    billsBeanList = null;
                    adapter.setPurchaseBillsList(data1);
                }
            }
        }
    }

    /**
     * Removes rows in place through the iterator, so the list passed in must support removal. A
     * null condition list, an empty label, or a label that matches no branch returns the list
     * unchanged. Every branch keeps only rows with status 1.
     */
    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> data) {
        if (conditions != null) {
            if (TextUtils.isEmpty(conditions.get(5))) {
                return data;
            } else {
                if ("全部".equals(conditions.get(5))) {
                    return data;
                } else if ("未结清".equals(conditions.get(5))) {
                    Iterator<NotCheckBillsBean> it = data.iterator();
                    while (it.hasNext()) {
                        int status;
                        NotCheckBillsBean next = it.next();
                        try {
                            // A settlement status that cannot be parsed becomes 10, which matches
                            // neither branch, so the row is removed. For example, status 1 with
                            // settlement "1" is kept here but removed by the "已结清" branch.
                            status = Integer.parseInt(next.getSettlementstatus());
                        } catch (Exception e) {
                            status = 10;
                            e.printStackTrace();
                        }
                        if (next.getStatus() == 1 && (status == 1 || status == 0)) {
                            continue;
                        }
                        it.remove();
                    }

                    return data;

                } else if ("已结清".equals(conditions.get(5))) {
                    Iterator<NotCheckBillsBean> it = data.iterator();
                    while (it.hasNext()) {
                        int status;
                        NotCheckBillsBean next = it.next();
                        try {
                            status = Integer.parseInt(next.getSettlementstatus());
                        } catch (Exception e) {
                            status = 10;
                            e.printStackTrace();
                        }
                        if (next.getStatus() == 1 && status == 2) {
                            continue;
                        }
                        it.remove();
                    }
                    return data;
                } else if ("未退款".equals(conditions.get(5))) {
                    Iterator<NotCheckBillsBean> it = data.iterator();
                    while (it.hasNext()) {
                        NotCheckBillsBean next = it.next();
                        try {
                            // Here a parse failure removes the row directly in the catch block.
                            // Only settlement 0 is kept, so a row with settlement "1" is removed.
                            int status = Integer.parseInt(next.getSettlementstatus());
                            if (next.getStatus() == 1 && status == 0) {
                                continue;
                            }
                            it.remove();
                        } catch (Exception e) {
                            it.remove();
                            e.printStackTrace();
                        }
                    }
                    return data;
                } else if ("已退款".equals(conditions.get(5))) {
                    Iterator<NotCheckBillsBean> it = data.iterator();
                    while (it.hasNext()) {
                        NotCheckBillsBean next = it.next();
                        try {
                            int status = Integer.parseInt(next.getSettlementstatus());
                            if (next.getStatus() == 1 && status == 2) {
                                continue;
                            }
                            it.remove();
                        } catch (Exception e) {
                            it.remove();
                            e.printStackTrace();
                        }
                    }
                    return data;
                }
            }
        }
        return data;
    }

    /**
     * Starts with today's date range and the type's status keys. For example, type 3 adds status
     * "1" and retstatus "3". A non-null condition list then replaces both dates and adds bill
     * number, supplier, buyer and bsid, so that list needs at least 7 entries.
     */
    private String getSearchConditions() {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("billdate >=", TimeUtils.getCurrentDayStart());
        map.put("billdate <=", TimeUtils.getCurrentDayEnd());
        switch (purchase_bills_type) {
            case 0:
                break;
            case 1:
                map.put("status", "0");
                break;
            case 2:
                map.put("status", "1");
                map.put("retstatus", "");
                break;
            case 3:
                map.put("status", "1");
                map.put("retstatus", "3");
                break;
        }

        if (conditions != null) {
            map.put("billdate >=", conditions.get(0));
            map.put("billdate <=", conditions.get(1));
            map.put("billno like", conditions.get(2));
            //查询供应商ID
            map.put("supid", conditions.get(3));
            //采购人员ID
            map.put("buyerid", conditions.get(4));
            map.put("bsid", conditions.get(6));
        }
        return new Gson().toJson(map);
    }

    private void initIntentData() {
        if (getArguments() != null) {
            purchase_bills_type = getArguments().getInt(PURCHASE_BILLS_TYPE);
            storeList = (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces the conditions used by both getSearchConditions and the status filter, then reloads
     * according to the current type.
     */
    public void search(List<String> conditionList) {
        conditions = conditionList;
        initData();
    }

}
