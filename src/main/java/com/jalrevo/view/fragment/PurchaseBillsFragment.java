/*
 * Lists purchase bills fetched from the server and narrowed on the device, with a type number (0
 * to 3) from the arguments deciding which status keys each request carries. onCreateView reads the
 * arguments and builds the adapter. Type 0 loads at once with today's default conditions; the
 * other types load the first time they become visible. Each load turns the type, the conditions
 * list and the store into a JSON condition map and sends it with the text in cond. It then drops
 * rows by the status label at conditions index 5 and caches the result for setCond. search
 * replaces the conditions and reloads, while setCond only filters the cache by text.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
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
import com.jalrevo.adapter.PurchaseBillsAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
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

public class PurchaseBillsFragment extends YunBaseFragment implements PurchaseBillsAdapter.OnClickBillsListener {
    @BindView(R.id.rv_want_product_apply)
    RecyclerView rvWholeSaleBills;

    /**
     * Inflated root kept for the fragment's life; later onCreateView calls rebind and return this
     * same view instead of inflating again.
     */
    private View fragment_purchase_bills;

    private PurchaseBillsAdapter adapter;

    private static final String PURCHASE_BILLS_TYPE = "purchase_bills_type";

    private static final String STORE_INFO = "store_info";

    /**
     * Selects the request in initData and getSearchConditions; only 1, 2 and 3 add status keys,
     * and only 0 also builds default conditions and loads during onCreateView.
     */
    private int purchase_bills_type = 0;
    Unbinder unbinder;

    private  List<StoreBean> storeList;

    /**
     * Copy of the last server result, after the status filter. setCond filters it and uses it to
     * refill the list when the filter text is cleared.
     */
    private List<NotCheckBillsBean> billsBeanList;

    //判断Fragment 界面数据是否加载完毕
    private boolean isLoadDataCompleted = false;

    /**
     * Guards setUserVisibleHint, which may be called before onCreateView has bound the
     * RecyclerView and built the adapter that a load fills.
     */
    private boolean isCreateView = false;

    /**
     * Search conditions by position: 0 start and 1 end of bill date, 2 bill number pattern, 3
     * supplier id, 4 buyer id, 5 settlement or refund label applied locally, 6 store id. Once set
     * it needs at least seven entries; while null, only today's dates and the type keys are sent.
     */
    private List<String> conditions;
    //查询条件
    private String cond = "";

    /**
     * Puts the type and store list into the arguments, which survive fragment recreation;
     * initIntentData reads them back on every onCreateView.
     */
    public static PurchaseBillsFragment getInstance(int purchase_bills_type, ArrayList<StoreBean> storeInfo) {
        PurchaseBillsFragment f = new PurchaseBillsFragment();
        Bundle args = new Bundle();
        args.putInt(PURCHASE_BILLS_TYPE, purchase_bills_type);
        args.putSerializable(STORE_INFO, storeInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container there is nothing to attach to, so no view is made and no binding or
        // loading happens.
        if (container == null) {
            return null;
        }

        // 缓存view
        if (fragment_purchase_bills == null) {
            fragment_purchase_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }
        LogUtils.d("PurchaseBillsFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>PurchaseBillsFragment。。。。");
        // Bound again on every call even though the view is cached, because onDestroyView unbinds
        // and nulls rvWholeSaleBills.
        unbinder = ButterKnife.bind(this, fragment_purchase_bills);
        isCreateView = true;
        // Arguments must be read before initRecycler, which hands storeList to the adapter, and
        // before the type check below.
        initIntentData();
        initRecycler();
        // Type 0 loads at once with seven defaults: today's start and end, then empty bill number,
        // supplier, buyer, status label and store, so no local status filter applies.
        if(purchase_bills_type == 0){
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

    /**
     * The adapter starts with a null list; rows arrive later through setPurchaseBillsList, and
     * taps are routed to clickBills.
     */
    private void initRecycler() {
        adapter = new PurchaseBillsAdapter(mContext, null,storeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(layoutManager);
        rvWholeSaleBills.setAdapter(adapter);
        adapter.setOnClickBillsListener(this);
    }

    /**
     * Every branch ends in the same request; the type's effect lies in getSearchConditions. Types
     * outside 0 to 3 load nothing.
     */
    private void initData() {
        switch (purchase_bills_type){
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
            default:
                break;
        }
    }

    //当界面可见的时候才加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the page becomes visible after its view exists; later visits
        // keep the rows, and search is the way to reload.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData();
        }

    }

    /**
     * Filters rows locally, keeping those whose bill number, supplier name or supplier id contains
     * cond. An empty cond matches every row. The cond is also sent with the next server request.
     * Filtering starts from the last loaded rows each time, so after "12" a later "1" searches
     * them all.
     */
    public void setCond(String cond){
        this.cond = cond;
        // An empty text restores the whole cache; if nothing was ever loaded, control falls
        // through to the message below.
        if (TextUtils.isEmpty(cond) && billsBeanList != null){
            adapter.setPurchaseBillsList(billsBeanList);
            return;
        }
        // A new list is built instead of changing the cache, so clearing the text can restore it.
        // Example: bill numbers "A12" and "B34" with other fields lacking "3" and cond "3" keep
        // only B34.
        if (billsBeanList != null && billsBeanList.size() > 0){
            List<NotCheckBillsBean> list1 = new ArrayList<>();
            for (NotCheckBillsBean bean :
                    billsBeanList) {
                if (bean.getBillno().contains(cond) || bean.getSupname().contains(cond) || bean.getSupid().contains(cond)){
                    list1.add(bean);
                }
            }
            adapter.setPurchaseBillsList(list1);
        }else {
            // With no cached rows the shown list is left as it is and only a message appears.
            ToastUtils.showMessage("没有满足的单据");
        }
    }


    @Override
    public void clickBills(NotCheckBillsBean billsBean) {

    }

    public void clearProduct(){
        adapter.clearProduct();
    }

    private void getHasBackPurchaseBillsList(String cond) {
        LogUtils.d(TAG + "getHasBackPurchaseBillsList()-------------->>>>>>>>>>>>>");
        // Like the other three loaders, marks the page loaded before the request returns, so a
        // failed request is not retried by setUserVisibleHint.
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());
    }

    private void getHasCheckPurchaseBillsList(String cond) {
        LogUtils.d(TAG + "getHasCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());
    }

    private void getNotCheckPurchaseBillsList(String cond ) {
        LogUtils.d(TAG + "getNotCheckPurchaseBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getPurchaseBillsByConditions(getSearchConditions());
    }

    private void getAllPurchaseBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllPurchaseBillsList()-------------->>>>>>>>>>>>>");
        getPurchaseBillsByConditions(getSearchConditions());
    }

    private void getPurchaseBillsByConditions(String searchConditions) {
        // The dialog opened here is closed in both onSuccess and onFailure.
        mContext.showCustomDialog("获取数据中...");
        // Sends the JSON conditions, the store id saved under "store_bisd" (empty when absent) and
        // the current text filter; work runs on the io scheduler, results arrive on the main
        // thread, and the subscription ends when the fragment is destroyed.
        RetrofitApi.purchaseSearchBillsByConditions(searchConditions, SharedPreferencesUtil.getString("store_bisd", ""), cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<WholeSaleBillsRootBean>() {
                    @Override
                    public void onSuccess(WholeSaleBillsRootBean response) {
                        mContext.dismissCustomDialog();
                        handResponse(response);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据信息失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * A null response or null data leaves list and cache unchanged. A non-empty page is
     * status-filtered, copied into billsBeanList and shown, with a message when the filter removes
     * every row. An empty or null page clears the cache, so setCond then reports no bills.
     */
    private void handResponse(WholeSaleBillsRootBean response) {
        if (response != null) {
            WholeSaleBillsRootBean.DataBeanX data = response.getData();
            if (data != null) {
                List<NotCheckBillsBean> data1 = data.getData();
                if (data1 != null && data1.size() > 0) {
                    List<NotCheckBillsBean> list = removeSelectConditionStatus(data1);
                    // The cache is its own list object, separate from the one handed to the
                    // adapter.
                    billsBeanList = new ArrayList<>(list);
                    if (list.size() == 0){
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

    //按所选的结清/退款状态条件去除不符合的单据
    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> list) {
        // Changes the given list in place through the iterator and returns it. An empty label,
        // "全部", any other unknown label or a null conditions list keeps every row.
        if(conditions != null){
            if (TextUtils.isEmpty(conditions.get(5))){
                return list;
            }else if ("全部".equals(conditions.get(5))){
                return list;
            }else if ("未结清".equals(conditions.get(5))){
                Iterator<NotCheckBillsBean> iterator = list.iterator();
                while (iterator.hasNext()){
                    NotCheckBillsBean bean = iterator.next();
                    // 10 lies outside 0 to 2, so a settlement status that is missing or not a
                    // number drops the row under both settlement labels. Example: status 1 with
                    // settlement "1" stays; settlement "abc" gives 10 and is removed.
                    int prepaystatus = 10;
                    try {
                        prepaystatus = Integer.parseInt(bean.getSettlementstatus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (bean.getStatus() != 1 || !(prepaystatus == 1 || prepaystatus == 0)){
                        iterator.remove();
                    }
                }
                return list;
            }else if ("已结清".equals(conditions.get(5))){
                Iterator<NotCheckBillsBean> iterator = list.iterator();
                while (iterator.hasNext()){
                    NotCheckBillsBean bean = iterator.next();
                    int prepaystatus = 10;
                    try {
                        prepaystatus = Integer.parseInt(bean.getSettlementstatus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Keeps only status 1 rows whose settlement parses to 2.
                    if (bean.getStatus() != 1 || prepaystatus != 2){
                        iterator.remove();
                    }
                }
                return list;
            }else if ("未退款".equals(conditions.get(5))){
                Iterator<NotCheckBillsBean> iterator = list.iterator();
                while (iterator.hasNext()){
                    NotCheckBillsBean bean = iterator.next();
                    // Refund labels test retstatus directly: 1 is kept here and 3 under the next
                    // label, always together with status 1.
                    if (bean.getStatus() != 1 || bean.getRetstatus() != 1){
                        iterator.remove();
                    }
                }
                return list;
            }else if ("已退款".equals(conditions.get(5))){
                Iterator<NotCheckBillsBean> iterator = list.iterator();
                while (iterator.hasNext()){
                    NotCheckBillsBean bean = iterator.next();
                    if (bean.getStatus() != 1 || bean.getRetstatus() != 3){
                        iterator.remove();
                    }
                }
                return list;
            }
        }
        return list;
    }

    /**
     * Keys carry the comparison, such as "billdate >=". Later puts overwrite earlier ones, so
     * today's dates stand only until conditions supplies its own, and a branch store ends with its
     * own store id.
     */
    private String getSearchConditions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("billdate >=", TimeUtils.getCurrentDayStart());
        map.put("billdate <=", TimeUtils.getCurrentDayEnd());
        // Type 0 and unknown types add no status keys, so any status matches; type 2 sends an
        // empty retstatus.
        switch (purchase_bills_type) {
            case 1://未审核
                map.put("status", "0");
                break;
            case 2://已审核
                map.put("status", "1");
                map.put("retstatus", "");
                break;
            case 3://退货单
                map.put("status", "1");
                map.put("retstatus", "3");//已退款
                break;
        }
        if(conditions != null){
            // Index 5 is not sent; it is applied after the response in
            // removeSelectConditionStatus.
            map.put("billdate >=", conditions.get(0));
            map.put("billdate <=", conditions.get(1));
            map.put("billno like", conditions.get(2));
            map.put("supid", conditions.get(3));
            map.put("buyerid", conditions.get(4));
            map.put("bsid", conditions.get(6));
        }
        //如果是门店,查询自己门店的单据
        if (!ToolsUtils.isHeadStore()) {
            // Replaces any bsid from conditions index 6, so a store that is not the head store
            // queries only its own bills.
            map.put("bsid", SpHelpUtils.getCurrentStoreSid());
        }
        // HashMap keeps no key order, so the order of keys in the JSON object is not fixed.
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    private void initIntentData() {
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, which selects the load-at-once path.
            purchase_bills_type = getArguments().getInt(PURCHASE_BILLS_TYPE);
            storeList = (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view stays cached in fragment_purchase_bills; only the bound field is released.
        unbinder.unbind();
    }

    /**
     * Keeps the caller's list as given (seven entries expected) and reloads at once, whatever the
     * visibility or earlier loads.
     */
    public void search(List<String> list) {
        conditions = list;
        initData();
    }
}
