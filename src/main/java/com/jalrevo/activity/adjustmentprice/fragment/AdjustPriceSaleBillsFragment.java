/*
 * Shows a list of price-adjustment bills for the current store in a RecyclerView, fetched over
 * Retrofit and filtered by a search text, a time range and an optional flag. getInstance puts a
 * tab type and a store list into the arguments, and onCreateView reads them and builds the
 * adapter. Type 0 loads at once; other types load the first time setUserVisibleHint reports the
 * page visible after its view exists. setCond and search change the shared filter fields and
 * reload. Each successful load with retcode 0 and data ends in handResponse, which hands the
 * received list to the adapter.
 */
package com.jalrevo.activity.adjustmentprice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.adapter.AdjustPriceSaleBillsAdapter;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdjustPriceSaleBillsFragment extends YunBaseFragment{

    /**
     * Argument keys shared by getInstance and initIntentData; if a key is absent, getInt yields
     * type 0 and the store list stays null.
     */
    private static final String WHOLE_SALE_BILLS_TYPE = "whole_sale_bills_type";
    private static final String STORE_INFO = "store_info";
    RecyclerView rvWholeSaleBills;
    Unbinder unbinder;
    private View fragment_whole_sale_bills;
    private AdjustPriceSaleBillsAdapter adapter;
    private List<MpMasterListBean.DataBean.ListBean> billsBeanList;
    /**
     * Chooses the query in initData: 0 asks for all bills, 1 sends flag 0 and 2 sends flag 1; any
     * other value loads nothing.
     */
    private int whole_sale_bills_type = 0;
    /**
     * Set by each fetch method before its request, so setUserVisibleHint loads at most once per
     * instance; setCond and search reload regardless of it.
     */
    private boolean isLoadDataCompleted = false;//已有数据
    private Activity activity;
    /**
     * Guards setUserVisibleHint, which can run before onCreateView; without it a load could start
     * before the adapter and RecyclerView exist.
     */
    private boolean isCreateView = false;
    private List<String> conditions;
    private List<StoreBean> storeList;
    private String cond = "";
    /**
     * The query range defaults to the current day until search replaces both ends.
     */
    private String startTime = TimeUtils.getCurrentDayStart2();
    private String endTime = TimeUtils.getCurrentDayEnd2();

    /**
     * Only the type and the store list go into the arguments, and initIntentData reads them back
     * from the Bundle.
     */
    public static AdjustPriceSaleBillsFragment getInstance(int whole_sale_bills_type, ArrayList<StoreBean> storeBeens){
        AdjustPriceSaleBillsFragment fragment = new AdjustPriceSaleBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHOLE_SALE_BILLS_TYPE,whole_sale_bills_type);
        bundle.putSerializable(STORE_INFO,storeBeens);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container no view is created, and no binding, adapter or load happens.
        if(container==null){
            return null;
        }
        // The inflated view is kept and reused if onCreateView runs again for this instance, while
        // binding and adapter setup are redone each time.
        if(fragment_whole_sale_bills ==null){
            fragment_whole_sale_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }
        LogUtils.d("WholeSaleBillsFragment getUserVisibleHint()"+getUserVisibleHint());
        LogUtils.d(TAG+"---->>>WholeSaleBillsFragment。。。。");
        // Binding must come before initRecycler, which uses the bound RecyclerView; onDestroyView
        // releases it.
        unbinder = ButterKnife.bind(this, fragment_whole_sale_bills);
        isCreateView = true;
        initIntentData();
        initRecycler();
        // Type 0 loads here; a type 1 or 2 page loads later, the first time it becomes visible.
        if(whole_sale_bills_type ==0){
            initData();

        }
        return fragment_whole_sale_bills;
    }

    private void initRecycler() {
        // The adapter starts with no bills; handResponse fills it after each request.
        adapter = new AdjustPriceSaleBillsAdapter(mContext, null,storeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(manager);
        rvWholeSaleBills.setAdapter(adapter);
    }

    private void initData(){
        switch (whole_sale_bills_type){
            case 0:
                getAllWholeSaleBillsList(cond);
                break;
            case 1:
                getNotCheckWholeSaleBillsList(cond);
                break;
            case 2:
                getHasCheckWholeSaleBillsList(cond);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a type-2 page made visible after its view exists and before any load calls
        // getHasCheckWholeSaleBillsList; showing it again later does nothing.
        if(isVisibleToUser && !isLoadDataCompleted && isCreateView){
                initData();
        }
    }

    /**
     * Replaces the search text for every later load and reloads now; onCreateView must have run,
     * since the response goes to the adapter.
     */
    public void setCond(String cond){
        this.cond=cond;
        initData();
    }

    /**
     * The adapter exists only after onCreateView.
     */
    public void clearProduct(){
        adapter.clearProduct();
    }

    //获取已审核的批发单
    private void getHasCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG+"getHasCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        // The flag "1" is sent as the integer 1.
        getWholeSaleBillsByConditions(cond,"1");
    }

    //获取未审核的批发单
    private void getNotCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG+"getNotCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        // The flag "0" is sent as the integer 0.
        getWholeSaleBillsByConditions(cond,"0");
    }

    private void getAllWholeSaleBillsList(String cond){
        isLoadDataCompleted = true;
        LogUtils.d(TAG+"getAllWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        // An empty flag makes the request send null for the flag argument.
        getWholeSaleBillsByConditions(cond,"");
    }


    /**
     * Shows a progress dialog, reads the saved store ids and requests bills sorted by createtime
     * descending between startTime and endTime; the call runs on the IO scheduler, the callbacks
     * on the main thread, and both callbacks close the dialog.
     */
    private void getWholeSaleBillsByConditions(String search,String singflag) {
        mContext.showCustomDialog("获取数据中...");
        String storeid = SharedPreferencesUtil.getString("STOREID", "");
        String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        // Both saved ids must be integer strings, or Integer.parseInt throws NumberFormatException
        // before any request is made.
        RetrofitApi.getApi().getMPMasterList(Integer.parseInt(parentstoreid),Integer.parseInt(storeid),Integer.parseInt(storeid),search,2
                ,"createtime","desc",startTime,endTime,StringUtils.isBlank(singflag) ? null : Integer.valueOf(Integer.parseInt(singflag)) ,"0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<MpMasterListBean>() {
                               @Override
                               public void onSuccess(MpMasterListBean response) {
                                   mContext.dismissCustomDialog();
                                   // Only a non-null response with retcode 0 and data reaches
                                   // handResponse; any other response leaves the shown list as it
                                   // was.
                                   if(response!=null && response.getRetcode()==0 && response.getData()!=null){
                                       handResponse(response);
                                   }

                               }

                               @Override
                               public void onFailure(Throwable e) {
                                   mContext.dismissCustomDialog();
                               }
                           }
                );
    }

    /**
     * A non-empty list goes to the adapter and is copied into the billsBeanList field only while
     * that field is still null; a null or empty list shows the no-bills toast and is still passed
     * to the adapter.
     */
    private void handResponse(MpMasterListBean response) {
        if(response!=null){
            MpMasterListBean.DataBean data = response.getData();
            if(data!=null){
                List<MpMasterListBean.DataBean.ListBean> billsBeanList = data.getList();
                if(billsBeanList != null && billsBeanList.size()>0){
                    if (this.billsBeanList==null) {
                        this.billsBeanList = new ArrayList<>();
                        this.billsBeanList.addAll(billsBeanList);
                    }
                    if(billsBeanList.size()==0){
                        ToastUtils.showMessage("未获取到单据");
                    }
                    adapter.setWholeSaleBillsList(billsBeanList);
                }else{
                    ToastUtils.showMessage("未获取到单据");
                    adapter.setWholeSaleBillsList(billsBeanList);
                }
            }
        }
    }

    private void initIntentData() {
        if(getArguments()!=null){
            whole_sale_bills_type =getArguments().getInt(WHOLE_SALE_BILLS_TYPE);
            // The store list is cast back from the Serializable put in by getInstance and passed
            // to the adapter in initRecycler.
            storeList= (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field; the cached root view stays in its field.
        unbinder.unbind();
    }

    /**
     * conditions needs at least two entries, index 0 the new start time and index 1 the new end
     * time; fewer throws IndexOutOfBoundsException.
     */
    public void search(List<String> conditions) {
        this.conditions = conditions;
        startTime = conditions.get(0);
        endTime = conditions.get(1);
        initData();
    }
}
