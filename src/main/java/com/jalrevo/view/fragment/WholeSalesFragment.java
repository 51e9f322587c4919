/*
 * Shows the function modules in one scrolling list under a fixed title, and scrolls to a section
 * on request. onCreateView only inflates and binds the views. onActivityCreated then fills data
 * from the full function list and builds the list through setFunctionsDataAdapter. Position events
 * posted on EventBus move the list to a section, which relies on the registration made in
 * initViewSet and removed in onDestroyView.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrevo.R;
import com.jalrevo.adapter.FunctionTypesAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.module.FixedPositionBean;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.RecyclerViewScrollUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WholeSalesFragment extends YunBaseFragment {

    private View fragment_whole_sales;
    Unbinder unbinder;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.functionRecyclerView)
    RecyclerView functionRecyclerView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;

    /**
     * Rows shown by the adapter; addAllFunctions refills this list in place rather than replacing
     * it.
     */
    public ArrayList<FunctionTypeBean> data = new ArrayList<>();
    /**
     * Cache of the full function list, fetched only while it is empty.
     */
    private ArrayList<FunctionTypeBean> allFunctionList = new ArrayList<>();
    private String functionTypeName;
    private FunctionTypesAdapter adapter;
    /**
     * Kept for setfixedPosition. It stays null until setFunctionsDataAdapter runs, and events that
     * arrive before then only log.
     */
    private VirtualLayoutManager layoutManager;

    public static final WholeSalesFragment newInstance(String functionTypeName) {

        WholeSalesFragment fragment = new WholeSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("functionTypeName", functionTypeName);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // The root is inflated once and reused when the view is recreated.
        if (fragment_whole_sales == null) {
            fragment_whole_sales = inflater.inflate(R.layout.fragment_whole_sales, container, false);
        }

        LogUtils.d("WholeSalesFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WholeSalesFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_whole_sales);


        return fragment_whole_sales;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data must be filled before the adapter is built around it.
        addAllFunctions();
        initViewSet();
    }

    /**
     * 可见时滚动到第一个模块
     *
     * @param visible
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            RecyclerViewScrollUtil.smoothMoveToPosition(functionRecyclerView, 1);
        }
    }

    public void initViewSet() {
        // initViewSet runs on every onActivityCreated, and EventBus throws when the same
        // subscriber registers twice, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        functionTypeName = getArguments().getString("functionTypeName");
        titleTextView.setText(functionTypeName);
        //隐藏返回按钮和右侧功能按钮
        backImageView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // This grid manager is replaced by the VirtualLayoutManager that setFunctionsDataAdapter
        // sets.
        functionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        //设置模块图标
        setFunctionsDataAdapter();
    }

    /**
     * 设置功能模块的adapter
     */
    public void setFunctionsDataAdapter() {
        // Builds a VirtualLayoutManager and a DelegateAdapter that holds a single
        // FunctionTypesAdapter; the manager is stored for setfixedPosition.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<DelegateAdapter.Adapter>();
        layoutManager = new VirtualLayoutManager(getActivity());
        adapters.add(getAdapter());
        functionRecyclerView.setLayoutManager(layoutManager);
        // Starts the list at position 1, the same position the visible hint scrolls to.
        layoutManager.scrollToPositionWithOffset(1, 0);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        functionRecyclerView.setRecycledViewPool(viewPool);
        // The new pool keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapters(adapters);

        functionRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initViewSet, so no event reaches the fragment after its
        // views are unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收定位事件，移动到对应的位置
     *
     * @param mFixedPositionBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setfixedPosition(FixedPositionBean mFixedPositionBean) {
        LogUtils.e("当前位置:::" + mFixedPositionBean.getPosition());
        // Maps event positions to list positions: 1 to 0, 2 to 2, 3 to 1, and any other value to
        // 0.
        int moveposition = 0;
        if (mFixedPositionBean.getPosition() == 1) {
            moveposition = 0;
        } else if (mFixedPositionBean.getPosition() == 2) {
            moveposition = 2;
        } else if (mFixedPositionBean.getPosition() == 3) {
            moveposition = 1;
        }
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(moveposition, 0);
            LogUtils.e("滑动到当前位置:::" + moveposition);
        }

    }

    public FunctionTypesAdapter getAdapter() {
        // Each call makes a new adapter over data and stores it in the field.
        adapter = new FunctionTypesAdapter((YunBaseActivity) getActivity(), new LinearLayoutHelper(), false, data, null);
        return adapter;
    }


    /**
     * 获取所有的模块数据
     */
    public void addAllFunctions() {
        // The list is fetched once per fragment instance, and clearing data first keeps repeated
        // calls from adding the modules twice.
        if (allFunctionList.size() == 0) {
            allFunctionList = GetAllFunctionsUtil.getAllFunction();
        }
        data.clear();
        data.addAll(allFunctionList);
    }


}
