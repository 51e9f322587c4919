/*
 * Shows one tab of today's wholesale sale bills, or of the range set through search. The type from
 * getInstance picks the status filters that getSearchConditions adds to a JSON map, which
 * getWholeSaleBillsByConditions sends with the current store id. handResponse trims the reply by
 * the settlement choice in conditions, keeps a copy in billsBeanList for local text filtering by
 * setCond, and fills the four totals at the bottom. Loads start from onCreateView,
 * setUserVisibleHint or search. The views and adapter exist only after onCreateView, so setCond
 * and clearProduct need the view built first.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeSaleBillsAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WholeSaleBillsFragment extends YunBaseFragment {

    /**
     * Bundle key written by getInstance and read back by initIntentData.
     */
    private static final String WHOLE_SALE_BILLS_TYPE = "whole_sale_bills_type";
    /**
     * Bundle key for the store list, paired with getSerializable in initIntentData.
     */
    private static final String STORE_INFO = "store_info";
    @BindView(R.id.tv_hjamt)
    TextView tv_hjamt;
    @BindView(R.id.tv_qkamt)
    TextView tv_qkamt;
    @BindView(R.id.tv_yjamt)
    TextView tv_yjamt;
    @BindView(R.id.tv_mfamt)
    TextView tv_mfamt;

    @BindView(R.id.rv_want_product_apply)
    RecyclerView rvWholeSaleBills;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    Unbinder unbinder;


    private View fragment_whole_sale_bills;
    private WholeSaleBillsAdapter adapter;
    /**
     * Taken from the arguments: 0 all, 1 not checked, 2 checked, 3 returned. Any other value makes
     * initData send nothing.
     */
    private int whole_sale_bills_type = 0;
    /**
     * Also lets onCreateView reload a rebuilt view for a tab that has already loaded once.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * setUserVisibleHint can arrive before onCreateView, so it checks this flag and leaves the
     * unbound views and null adapter alone until then.
     */
    private boolean isCreateView = false;
    /**
     * Read by index: 0 and 1 date bounds, 2 the billno like value, 3 custid, 4 saleid, 5
     * settlement choice, 6 store. Null until search is called, so requests cover only today and
     * the current store.
     */
    private List<String> conditions;
    /**
     * Last text given to setCond. It is passed into the fetch methods but plays no part in the
     * request they build.
     */
    private String cond = "";


    /**
     * Kept copy of the last reply after status trimming, so setCond can filter without a new
     * request. It is set to null after an empty reply.
     */
    private List<NotCheckBillsBean> billsBeanList;
    /**
     * Store list from the arguments; it is passed to each new adapter.
     */
    private List<StoreBean> storeList;

    /**
     * The type and stores go into the Bundle, not fields, so initIntentData can restore them when
     * the system recreates the fragment.
     */
    public static WholeSaleBillsFragment getInstance(int whole_sale_bills_type, ArrayList<StoreBean> storeBeans) {
        WholeSaleBillsFragment fragment = new WholeSaleBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHOLE_SALE_BILLS_TYPE, whole_sale_bills_type);
        bundle.putSerializable(STORE_INFO, storeBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container nothing is inflated or bound, and no load starts.
        if (container == null) {
            return null;
        }
        // The root is inflated once and reused when the view is rebuilt. The bindings below are
        // renewed each time because onDestroyView unbinds them.
        if (fragment_whole_sale_bills == null) {
            fragment_whole_sale_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }

        LogUtils.d("WholeSaleBillsFragment getUserVisibleHint()" + getUserVisibleHint());

        LogUtils.d(TAG + "---->>>" + "WholeSaleBillsFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_whole_sale_bills);
        isCreateView = true;
        // The arguments must be read first. initRecycler hands storeList to the adapter, and
        // initData switches on the type.
        initIntentData();
        initRecycler();
        // Only the "all" list loads at once. The other types wait for their first
        // setUserVisibleHint(true), unless already visible, and reload here when their view is
        // rebuilt after a load.
        if (whole_sale_bills_type == 0 || isLoadDataCompleted || getUserVisibleHint()) {
            initData();
        }
        return fragment_whole_sale_bills;
    }


    private void initRecycler() {
        // Each new adapter starts with no bills; handResponse fills it once a reply arrives.
        adapter = new WholeSaleBillsAdapter(mContext, null, storeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(manager);
        rvWholeSaleBills.setAdapter(adapter);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    private void initData() {

        // Every case ends in the same request. The type only changes the status filters added in
        // getSearchConditions.
        switch (whole_sale_bills_type) {
            case 0:
                getAllWholeSaleBillsList(cond);
                break;
            case 1:

                getNotCheckWholeSaleBillsList(cond);
                break;
            case 2:
                getHasCheckWholeSaleBillsList(cond);
                break;
            case 3:

                getHasBackWholeSaleBillsList(cond);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each fetch method sets isLoadDataCompleted before its request returns. This hint
            // therefore loads a page only once, even if that request fails. search() reloads by
            // calling initData directly.
            if (!isLoadDataCompleted && isCreateView) {
                initData();
            }
        }
    }

    /**
     * Filtering is local. For example, with cond "A1" a bill is shown when its billno, custname or
     * custid contains "A1". The others are hidden from the adapter but stay in billsBeanList.
     */
    public void setCond(String cond) {
        this.cond = cond;
        // adapter is created in onCreateView, so this method must not be called before the view
        // exists. An empty cond restores the current search result kept in billsBeanList.
        if (TextUtils.isEmpty(cond) && billsBeanList != null) {
            adapter.setWholeSaleBillsList(new ArrayList<>(billsBeanList));
            return;
        }
        //进行条件筛选
        if (billsBeanList != null && billsBeanList.size() > 0) {
            List<NotCheckBillsBean> list1 = new ArrayList<>();
            for (NotCheckBillsBean bean : billsBeanList) {
                if (bean.getBillno().contains(cond)
                        || bean.getCustname().contains(cond)
                        || bean.getCustid().contains(cond)) {
                    list1.add(bean);
                }
            }
            adapter.setWholeSaleBillsList(list1);
        } else {
            ToastUtils.showMessage("没有满足的单据");
        }
    }

    /**
     * Delegates to the adapter, which exists only after onCreateView.
     */
    public void clearProduct() {
        adapter.clearProduct();
    }


    /**
     * 获取所有已退货单据
     */
    private void getHasBackWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasBackWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }


    /**
     * 获取所有已审核单据
     */
    private void getHasCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * 获取所有未审核单据
     */
    private void getNotCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getNotCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * 获取所有单据
     */
    private void getAllWholeSaleBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, where the views may be
     * changed. bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so neither
     * callback runs after that.
     */
    private void getWholeSaleBillsByConditions(String searchConditions) {
        Log.d("批发销售单据参数：", searchConditions);
        Log.d("bisd参数->", SharedPreferencesUtil.getString("store_bisd", ""));
        Log.d("当前门店id参数->", SpHelpUtils.getCurrentStoreSid());
        // The loading dialog is shown only when a context is present; both callbacks close it
        // again.
        if (mContext != null) {
            mContext.showCustomDialog("获取数据中...");
        }
        RetrofitApi.wholeSaleSearchBillsByConditions(searchConditions, SpHelpUtils.getCurrentStoreSid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WholeSaleBillsRootBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<WholeSaleBillsRootBean>() {
                    @Override
                    public void onSuccess(WholeSaleBillsRootBean response) {
                        // The list and totals are updated before the dialog is closed.
                        handResponse(response);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * A null response or null data leaves the list, the kept copy and the totals as they were.
     */
    private void handResponse(WholeSaleBillsRootBean response) {
        if (response != null) {
            WholeSaleBillsRootBean.DataBeanX data = response.getData();
            if (data != null) {
                List<NotCheckBillsBean> data1 = data.getData();
                if (data1 != null && data1.size() > 0) {
                    // Each response replaces the kept copy, taken after removeSelectConditionStatus
                    // has removed entries from data1 in place.
                    List<NotCheckBillsBean> list = removeSelectConditionStatus(data1);
                    billsBeanList = new ArrayList<>(list);
                    // A non-empty reply can be trimmed to nothing by the settlement choice. That
                    // case shows the same message as an empty reply, but still keeps the empty
                    // copy.
                    if (list.size() == 0) {
                        ToastUtils.showMessage("未获取到单据");
                    }
                    adapter.setWholeSaleBillsList(list);

                } else {
                    ToastUtils.showMessage("未获取到单据");
                    // With the copy cleared, any later setCond call, even with empty text, only
                    // shows the no-matching-bills message.
                    billsBeanList = null;
                    adapter.setWholeSaleBillsList(data1);
                }

                // Blank amounts count as 0. All parsing happens before any setText, so a value
                // that fails to parse skips to the empty catch and none of the four totals
                // changes. Example: prepayamt "12.5" and payamt blank give 12.5 in the second line
                // and 0 in the third.
                if (data.getSumdata() != null) {
                    try {
                        double amt = 0, prepayamt = 0, free = 0;
                        if (StringUtils.isNotBlank(data.getSumdata().getPrepayamt())) {
                            prepayamt = Double.parseDouble(data.getSumdata().getPrepayamt());
                        }
                        if (StringUtils.isNotBlank(data.getSumdata().getPayamt())) {
                            amt = Double.parseDouble(data.getSumdata().getPayamt());
                        }

                        if (StringUtils.isNotBlank(data.getSumdata().getFreeamt())) {
                            free = Double.parseDouble(data.getSumdata().getFreeamt());
                        }

                        tv_hjamt.setText("合计金额：￥" + UIUtils.getAmtDecimal(data.getSumdata().getBillamt()));
                        tv_qkamt.setText("欠款金额：￥" + UIUtils.getAmtDecimal(prepayamt));
                        tv_yjamt.setText("已结金额：￥" + UIUtils.getAmtDecimal(amt));
                        tv_mfamt.setText("免付金额：￥" + UIUtils.getAmtDecimal(free));
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Removes bills in place through the iterator, so the caller's list is changed as well as
     * returned. With no conditions, a blank choice at index 5, 全部 or an unknown choice, every bill
     * is kept.
     */
    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> list) {

        if (conditions != null) {
            if (TextUtils.isEmpty(conditions.get(5))) {
                return list;
            }
            if ("全部".equals(conditions.get(5))) {
                return list;
            }
            // Each choice below keeps only bills with status 1 plus one more field. 未结清 needs
            // settlementstatus 0, 已结清 paystatus 2, 未退款 retstatus 1 and 已退款 retstatus 3.
            if ("未结清".equals(conditions.get(5))) {
                for (Iterator<NotCheckBillsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                    NotCheckBillsBean bean = iterator.next();
                    // Because || short-circuits, settlementstatus is parsed only for bills whose
                    // status is 1.
                    if (bean.getStatus() != 1 || Integer.parseInt(bean.getSettlementstatus()) != 0)
                        iterator.remove();
                }
                return list;
            }
            if ("已结清".equals(conditions.get(5))) {
                for (Iterator<NotCheckBillsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                    NotCheckBillsBean bean = iterator.next();
                    if (bean.getStatus() != 1 || bean.getPaystatus() != 2)
                        iterator.remove();
                }
                return list;
            }
            if ("未退款".equals(conditions.get(5))) {
                for (Iterator<NotCheckBillsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                    NotCheckBillsBean bean = iterator.next();
                    if (bean.getStatus() != 1 || bean.getRetstatus() != 1)
                        iterator.remove();
                }
                return list;
            }
            if ("已退款".equals(conditions.get(5))) {
                for (Iterator<NotCheckBillsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                    NotCheckBillsBean bean = iterator.next();
                    if (bean.getStatus() != 1 || bean.getRetstatus() != 3)
                        iterator.remove();
                }
                return list;
            }
        }


        return list;
    }

    /**
     * Starts from today's range and the type's status filters, then lets conditions replace the
     * dates and add optional keys. Gson turns the map into the JSON string that is sent. Example:
     * type 3 with no conditions gives billdate >=, billdate <=, status "1", retstatus "3" and bsid
     * set to the current store.
     */
    private String getSearchConditions() {
        Map map = new HashMap();
        map.put("billdate >=", TimeUtils.getCurrentDayStart());
        map.put("billdate <=", TimeUtils.getCurrentDayEnd());
        switch (whole_sale_bills_type) {
            //未审核
            case 1:
                map.put("status", "0");
                break;
            //已审核
            case 2:
                map.put("status", "1");
                map.put("retstatus", "");
                break;
            //已退货
            case 3:
                map.put("status", "1");
                map.put("retstatus", "3");
                break;
            case 0:
            default:
                break;
        }

        // Each key carries its operator, as in "billno like". Indices 0 and 1 always replace
        // today's bounds, even when empty; the other fields are added only when non-empty.
        if (conditions != null) {
            map.put("billdate >=", conditions.get(0));
            map.put("billdate <=", conditions.get(1));

            if (!TextUtils.isEmpty(conditions.get(2))) {
                map.put("billno like", conditions.get(2));
            }
            if (!TextUtils.isEmpty(conditions.get(3))) {
                map.put("custid", conditions.get(3));
            }
            if (!TextUtils.isEmpty(conditions.get(4))) {
                map.put("saleid", conditions.get(4));
            }
            // Index 6 picks the store. "0" goes under the key "bsid in(" with value "0", any other
            // id goes under bsid, and a blank value falls back to the current store.
            if (StringUtils.isNotBlank(conditions.get(6))) {
                if (conditions.get(6).equals("0")) {
                    //请求全部门店
                    map.put("bsid in(", conditions.get(6));
                } else {
                    //请求指定门店
                    map.put("bsid", conditions.get(6));
                }
            } else {
                //请求当前门店
                map.put("bsid", SpHelpUtils.getCurrentStoreSid());
            }
        } else {
            map.put("bsid", SpHelpUtils.getCurrentStoreSid());
        }
        String json = new Gson().toJson(map);
        return json;
    }

    private void initIntentData() {
        // Without arguments the type stays 0, so all bills load, and storeList stays null.
        if (getArguments() != null) {
            whole_sale_bills_type = getArguments().getInt(WHOLE_SALE_BILLS_TYPE);
            storeList = (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are cleared; the cached root stays in fragment_whole_sale_bills for
        // the next onCreateView.
        unbinder.unbind();
    }


    /**
     * 接收筛选参数，并且进行筛选查询
     *
     * @param list
     */
    public void search(List<String> list) {
        //接收到参数后进行请求网络
        conditions = list;
        // Reloads even after an earlier load. The caller's list object is stored, not copied, so
        // later changes to it also affect the next request.
        initData();
    }
}
