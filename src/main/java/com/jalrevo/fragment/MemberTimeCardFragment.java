/*
 * Shows one member's time-card records for one product in a vertical list, loaded from the server.
 * getInstance puts the tab type, member id and product id into the arguments, and onCreateView
 * reads them and builds the list with an empty adapter. Type 0 loads at once; other types load the
 * first time setUserVisibleHint reports the page visible after the view exists. getOperType turns
 * the type into the request's operation code, and the reply is reversed before it reaches the
 * adapter.
 */
package com.jalrevo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.TimeCardDetailAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：会员次卡记录
 *
 */

public class MemberTimeCardFragment extends YunBaseFragment {
    /**
     * Set as soon as a load is attempted, whether it succeeds or not, so the visibility hint never
     * starts a second load, even after a failed request.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * True once onCreateView has run, so setUserVisibleHint does not load before rvContent and the
     * adapter exist.
     */
    private boolean isCreateView = false;
    private int type = 0;
    private static final String TIME_CARD_TYPE = "time_card_type";
    private static final String VIP_ID = "vip_id";
    private static final String PRODUCT_ID = "product_id";
    private View cardFragment;
    private Unbinder unbinder;
    RecyclerView rvContent;
    private TimeCardDetailAdapter adapter;
    private String vipId;
    private String productId;
    /**
     * Prevents overlapping requests; onSuccess and onFailure both clear it.
     */
    private boolean loading =false;

    //传递值
    public static MemberTimeCardFragment getInstance(int type,String vipId,String productId){
        MemberTimeCardFragment fragment = new MemberTimeCardFragment();
        Bundle args = new Bundle();
        args.putInt(TIME_CARD_TYPE,type);
        args.putString(VIP_ID,vipId);
        args.putString(PRODUCT_ID,productId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // The inflated view is kept and reused if the view is created again, but binding and list
        // setup still run each time.
        if (cardFragment == null) {
            cardFragment = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        unbinder = ButterKnife.bind(this, cardFragment);
        isCreateView = true;
        // Arguments must be read before initRecycler and initData, because the request uses type,
        // vipId and productId.
        initIntentData();
        initRecycler();
        // Type 0 loads at once; other types wait for setUserVisibleHint.
        if (type == 0){
            initData();
        }
        return cardFragment;
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        adapter = new TimeCardDetailAdapter(mContext, null,0);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(TIME_CARD_TYPE);
            vipId = getArguments().getString(VIP_ID);
            productId = getArguments().getString(PRODUCT_ID);
        }
    }

    //获取网络数据
    private void initData() {
        // Marked done before the loading check, so a call made while a request is pending also
        // counts as completed.
        isLoadDataCompleted = true;
        if (loading)return;
        loading =true;
        LogUtils.e("请求数据类型"+type);
        RetrofitApi.getApi().getTimeCardDetail(vipId,productId,getOperType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<TimeCardBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<TimeCardBean> response) {
                        loading = false;
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                List<TimeCardBean> data = response.getData();
                                // A null or empty list leaves the adapter's current rows as they
                                // are.
                                if (data != null && data.size()>0){
                                    if (adapter != null){
                                        // Reverses the reply in place, so its last item is shown
                                        // first.
                                        Collections.reverse(data);
                                        adapter.setData(data);
                                    }
                                }
                            }else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询次卡记录失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        loading = false;
                        // A timeout gets the network message; any other error gets the generic
                        // query-failed message.
                        if (t instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else {
                            ToastUtils.showMessage("查询次卡记录失败");
                        }
                    }
                });
    }

    /**
     * Maps type to the operation code sent with the request: 1 gives "3", 2 gives "1" and 3 gives
     * "4". Any other value, including the default 0, gives an empty string.
     */
    private String getOperType(){
        String operType = "";
        switch (type){
            case 1:
                operType = "3";
                break;
            case 2:
                operType = "1";
                break;
            case 3:
                operType = "4";
                break;
        }
        return operType;
    }

    //预加载操作
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible, the view exists and no load has been tried
        // yet. A hint that arrives before onCreateView is ignored, and onCreateView then loads
        // only for type 0.
        if (isVisibleToUser && !isLoadDataCompleted) {
            boolean isVisableFlag = isCreateView & !isLoadDataCompleted;
            if (isVisableFlag) {
                initData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
