/*
 * Drives three time-card screens chosen by the type argument: 0 sells packages, 1 returns cards
 * and 2 extends cards, each with its own adapter on the same list view. For type 0, onCreateView
 * loads sellable packages and their detail lines from the local database and zips them. It then
 * fills product name, size and price from the product table, groups the details by typeid and
 * passes both to TimeCardSaleAdapter; saleTimeCard later opens settlement for the picked package.
 * For types 1 and 2 the list stays empty until setBean supplies the member, whose other data fills
 * the return or delay adapter. The hosting screen reads the edited lists back with getReturnList
 * or getDelayList.
 */
package com.jalrevo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.member.TimeCardSettleActivity;
import com.jalrevo.adapter.MemberExchangeProductAdapter;
import com.jalrevo.adapter.TimeCardDelayAdapter;
import com.jalrevo.adapter.TimeCardReturnAdapter;
import com.jalrevo.adapter.TimeCardSaleAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bean.ZipTimeCardBean;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.TimeCardDetailDaoHelper;
import com.jalrevo.db.TimeCardMasterDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：次卡销售、退卡、延期管理
 *
 */

public class TimeCardManagerFragment extends YunBaseFragment implements MemberExchangeProductAdapter.OnProductCountChangeListener, CompoundButton.OnCheckedChangeListener {

    private boolean isLoadDataCompleted = false;
    private boolean isCreateView = false;
    private int type = 0;
    private static final String POINT_MANAGER_TYPE = "point_manager_type";
    private View pointFragment;
    private Unbinder unbinder;
    RecyclerView rvContent;
    /**
     * The member passed in by setBean. saleTimeCard hands it to settlement, so it is null there if
     * setBean has not been called.
     */
    private MemberTimeDataBean member;
    private TimeCardSaleAdapter adapter;
    private TimeCardReturnAdapter returnAdapter;
    private TimeCardDelayAdapter delayAdapter;
    /**
     * Packages from the last successful load, with the first one marked selected.
     */
    private List<TimeCardMasterBean> masterList;
    /**
     * The last isCardId value given to notifyCheckCardResult.
     */
    private boolean isCardIdFlag = false;

    //传递值
    public static TimeCardManagerFragment getInstance(int type){
        TimeCardManagerFragment fragment = new TimeCardManagerFragment();
        Bundle args = new Bundle();
        args.putInt(POINT_MANAGER_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (pointFragment == null) {
            pointFragment = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        unbinder = ButterKnife.bind(this, pointFragment);
        isCreateView = true;
        initIntentData();
        // Must follow initIntentData, because the adapter that is built depends on type.
        initData();
        return pointFragment;
    }

    private void initData() {
        // Only the adapter that matches type is created. The other two stay null, which is why
        // getReturnList and getDelayList return null for them.
        switch (type){
            case 0:
                setRecyclerSale();
                getList();
                break;
            // Types 1 and 2 receive their rows later, from setBean.
            case 1:
                setRecyclerReturn();
                break;
            case 2:
                setRecyclerDelay();
                break;
        }
    }

    //获取本地列表数据集
    private void getList(){
        // zip pairs the single emission of each source into one ZipTimeCardBean. setProductInfo
        // then runs on a background thread, and the result is delivered on the main thread.
        Observable.zip(getMasterList(),getDetailList(),(master,detail)->
                new ZipTimeCardBean(detail,master))
                .map(zipTimeCardBean -> setProductInfo(zipTimeCardBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ZipTimeCardBean>(){

                    @Override
                    public void onSuccess(ZipTimeCardBean response) {
                        if (response != null) {
                            List<TimeCardDetailBean> detailList = response.getDetailList();
                            if (detailList != null && detailList.size()>0){
                                // An empty detail list leaves the adapter's grouped details unset.
                                adapter.setMapList(getMapList(detailList));
                            }

                            List<TimeCardMasterBean> masterList = response.getMasterList();
                            if (masterList != null && masterList.size() >0){
                                TimeCardManagerFragment.this.masterList = masterList;
                                for (TimeCardMasterBean bean : masterList){
                                    // Clears the pitch flag on every package, so saleTimeCard
                                    // finds no picked package unless one is set after this. The
                                    // first package is marked selected separately.
                                    bean.setPitch(false);
                                }
                                TimeCardManagerFragment.this.masterList.get(0).setSelected(true);
                                adapter.notifyDataChange(TimeCardManagerFragment.this.masterList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //查询商品本地数据库信息
    private ZipTimeCardBean setProductInfo(ZipTimeCardBean zipTimeCardBean){
        // Each detail takes its name, size and sell price from the first product row with the same
        // product id. A detail with no matching product keeps its own values.
        List<TimeCardDetailBean> detailList = zipTimeCardBean.getDetailList();
        if (detailList != null && detailList.size() >0){
            for (TimeCardDetailBean bean : detailList){
                List<ProductBean> list = ProductDaoHelper.queryByProductId(bean.getProductid());
                if (list != null && list.size() >0){
                    bean.setProductName(list.get(0).getName());
                    bean.setSize(list.get(0).getSize());
                    bean.setSellprice(list.get(0).getSellprice());
                }
            }
        }
        return zipTimeCardBean;
    }

    //次卡明细分类
    private Map<String,List<TimeCardDetailBean>> getMapList(List<TimeCardDetailBean> dList){
        // Groups details by typeid, keeping input order within each group. It also resets each
        // detail's qty to its cardnum and clears its selection. For typeids A, A, B the result is
        // {A: [first, second], B: [third]}.
        Map<String,List<TimeCardDetailBean>> map = new HashMap<>();
        for (TimeCardDetailBean bean :dList){
            bean.setQty(bean.getCardnum());
            bean.setSelected(false);
            List<TimeCardDetailBean> list = map.get(bean.getTypeid());
            if (list == null || list.size() <=0)
                list = new ArrayList<>();
            list.add(bean);
            map.put(bean.getTypeid(),list);
        }
        return map;
    }

    //次卡明细
    private Observable<List<TimeCardDetailBean>> getDetailList(){
        try{
            // just takes an already computed value, so queryAll runs here on the calling thread
            // when getDetailList is called. The catch turns a failing query into an empty list,
            // and onErrorReturn does the same for later stream errors.
            return Observable.just(TimeCardDetailDaoHelper.queryAll())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(throwable -> new ArrayList<>());
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("获取次卡主表失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    //次卡主表
    private Observable<List<TimeCardMasterBean>> getMasterList(){
        try{
            // Only masters with saleflag "1" are offered. As in getDetailList, the query runs when
            // this method is called, not on subscription.
            return Observable.just(TimeCardMasterDaoHelper.queryBySaleflag("1"))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(throwable -> new ArrayList<>());
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("获取次卡明细表失败--->>>"+e.getMessage());
            return Observable.just(new ArrayList<>());
        }
    }

    private void setRecyclerSale() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        adapter = new TimeCardSaleAdapter(mContext, null);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
    }

    private void setRecyclerDelay() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        delayAdapter = new TimeCardDelayAdapter(mContext, null);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(delayAdapter);
    }

    private void setRecyclerReturn() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        returnAdapter = new TimeCardReturnAdapter(mContext, null);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(returnAdapter);
    }

    //预加载操作
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            boolean isVisibleFlag = isCreateView & !isLoadDataCompleted;
        }
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(POINT_MANAGER_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void countChange(double points) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to the checked state triggers anything.
        if (isChecked) {//本地读卡
            UIUtils.getPrintMachStatus();
        }
    }

    //读卡完毕后
    public void notifyCheckCardResult(String cardNo, boolean isCardId) {
        // Only isCardId is kept.
        this.isCardIdFlag = isCardId;
    }

    //次卡套餐销售
    public void saleTimeCard(){
        // Uses the sale adapter, so this works only when type is 0.
        List<TimeCardMasterBean> list = adapter.getList();
        if (list != null && list.size() >0){
            TimeCardMasterBean bean = null;
            // Takes the first package whose pitch flag is set; any later ones are ignored.
            for (TimeCardMasterBean masterBean:list){
                if (masterBean.isPitch()){
                    bean = masterBean;
                    break;
                }
            }
            if (bean != null){
                // Opens settlement with the picked package, the detail lines grouped under its
                // typeid, and the current member.
                TimeCardSettleActivity.startCurrActivity(mContext,adapter.getDetailList(bean.getTypeid()),bean,member);
            }else {
                ToastUtils.showMessage("请先选择套餐");
            }
        }else {
            ToastUtils.showMessage("次卡套餐为空！");
        }
    }

    //获取会员信息
    public void setBean(MemberTimeDataBean data){
        member = data;
        // For types 1 and 2 the member's data fills the list; for type 0 the member is only stored
        // for saleTimeCard. onCreateView must have run first, so that the return or delay adapter
        // exists.
        if (type == 1 || type == 2){//次卡退卡或延期
            getReturnTimeCardList();
        }
    }

    //获取退卡次卡列表
    private void getReturnTimeCardList(){
        List<TimeCardBean> timeList = member.getOtherData();
        // A null or empty list leaves the adapter unchanged.
        if (timeList != null && timeList.size() >0){
            for (TimeCardBean bean : timeList){
                // Every card's qty starts at 0 before it is shown for return or delay.
                bean.setQty(0.0);
            }
            if (type == 1)
                returnAdapter.notifyDataChange(timeList);
            else
                delayAdapter.notifyDataChange(timeList);
        }
    }

    //获取本地退次卡列表
    public List<TimeCardBean> getReturnList(){
        // Null unless type is 1 and the view has been created.
        return returnAdapter != null ?returnAdapter.getList(): null;
    }

    //获取本地次卡延期列表
    public List<TimeCardBean> getDelayList(){
        // Null unless type is 2 and the view has been created.
        return delayAdapter != null ? delayAdapter.getList(): null;
    }
}
