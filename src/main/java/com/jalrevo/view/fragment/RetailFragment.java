/*
 * Displays the full set of app functions, loaded from GetAllFunctionsUtil, as a single
 * FunctionTypesAdapter inside a vlayout DelegateAdapter, under a title taken from the
 * functionTypeName argument. The inflated layout is cached in a field and reused when the view is
 * recreated, while the ButterKnife binding is renewed each time. onActivityCreated fills data
 * first and then builds the list and registers with EventBus. After that, FixedPositionBean events
 * scroll the list to a mapped position, and becoming visible smooth-scrolls it back to the top.
 * onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class RetailFragment extends YunBaseFragment{
    /**
     * Backing list handed to each new adapter; addAllFunctions empties and refills it instead of
     * replacing it.
     */
    public ArrayList<FunctionTypeBean> data = new ArrayList<>();//所有功能list
    /**
     * Cache of GetAllFunctionsUtil.getAllFunction(), loaded only while it is empty.
     */
    private ArrayList<FunctionTypeBean> allFunctionList = new ArrayList<>();//原始所有功能list
    /**
     * Stays null until setFunctionsDataAdapter runs, which setfixedPosition checks before
     * scrolling.
     */
    private VirtualLayoutManager layoutManager;
    private FunctionTypesAdapter adapter;
    TextView titleTextView;
    ImageView backImageView;
    RecyclerView functionRecyclerView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    Unbinder unbinder;
    private View fragment_retail;
    private String functionTypeName;

    public static final RetailFragment newInstance(String functionTypeName) {
        RetailFragment retailFragment = new RetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("functionTypeName", functionTypeName);
        retailFragment.setArguments(bundle);
        return retailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container there is no parent to lay out against, so no view is created.
        if (container == null) {
            return null;
        }
        // Inflating only once keeps the same view tree for every later onCreateView on this
        // instance, while the binding below is redone each time.
        if (fragment_retail == null) {
            fragment_retail = inflater.inflate(R.layout.fragment_retail, container, false);
        }

        LogUtils.d("RetailFragment getUserVisibleHint()"+getUserVisibleHint());

        LogUtils.d(TAG+"---->>>RetailFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_retail);
        return fragment_retail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addAllFunctions();
        initViewSet();
    }

    /**
     * 页面可见时将列表滚动到顶部
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            RecyclerViewScrollUtil.smoothMoveToPosition(functionRecyclerView, 0);
        }
    }

    public void initViewSet() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        functionTypeName = getArguments().getString("functionTypeName");
        titleTextView.setText(functionTypeName);
        backImageView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // A four-column grid is set here, but setFunctionsDataAdapter below swaps in a
        // VirtualLayoutManager.
        functionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        setFunctionsDataAdapter();
    }

    /**
     * Builds a fresh VirtualLayoutManager, view pool and DelegateAdapter on every call, so the
     * list starts again at position 0 with a newly created FunctionTypesAdapter over data.
     */
    public void setFunctionsDataAdapter() {
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        adapters.add(getAdapter());
        functionRecyclerView.setLayoutManager(layoutManager);
        layoutManager.scrollToPositionWithOffset(0, 0);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        functionRecyclerView.setRecycledViewPool(viewPool);
        // 设置复用大小
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapters(adapters);
        functionRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 滑动到事件指定的位置
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setfixedPosition(FixedPositionBean event) {
        LogUtils.e("当前位置:::" + event.getPosition());
        int position = 0;
        // Maps the event's position to an adapter position: 1 to 0, 2 to 2, 3 to 1, and anything
        // else to 0. For example, an event carrying 3 scrolls so that item 1 sits at the top with
        // zero offset.
        switch (event.getPosition()){
            case 1:
                position = 0;
                break;
            case 2:
                position = 2;
                break;
            case 3:
                position = 1;
                break;
            default:
                position = 0;
                break;
        }
        // Events that arrive before the list is built are ignored.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            LogUtils.e("滑动到当前位置:::" + position);
        }
    }

    public FunctionTypesAdapter getAdapter() {
        // Creates a new adapter on each call and keeps it in adapter, replacing any earlier one.
        adapter = new FunctionTypesAdapter((YunBaseActivity) getActivity(), new LinearLayoutHelper(), false, data, null);
        return adapter;
    }

    public void addAllFunctions() {
        // An empty cache triggers a load, so if the util returns an empty list it is called again
        // on the next call.
        if (allFunctionList.size() == 0) {
            allFunctionList = GetAllFunctionsUtil.getAllFunction();
        }
        // data is cleared and refilled in place, so the same list object stays with whatever
        // already holds it.
        data.clear();
        data.addAll(allFunctionList);
    }
}
