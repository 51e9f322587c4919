/*
 * Shows a page titled with the functionTypeName argument whose single list holds all functions
 * from GetAllFunctionsUtil, laid out by a VirtualLayoutManager through a DelegateAdapter.
 * onCreateView inflates the view once and binds its fields. onActivityCreated then fills data,
 * registers with EventBus and builds the list, in that order. FixedPositionBean events scroll the
 * list to a mapped item, and each time the page becomes visible it smooth-scrolls to item 2.
 * onDestroyView unbinds and unregisters.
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

public class PurchaseFragment extends YunBaseFragment {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.functionRecyclerView)
    RecyclerView functionRecyclerView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    /**
     * Inflated once and returned again by later onCreateView calls.
     */
    private View fragment_purchase;


    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    private FunctionTypesAdapter adapter;
    private String functionTypeName;
    private VirtualLayoutManager layoutManager;


    /**
     * Handed to the adapter as its rows; addAllFunctions refills this same list object rather than
     * replacing it.
     */
    public ArrayList<FunctionTypeBean> data = new ArrayList<>();
    /**
     * Cache of the full function list, fetched only while empty.
     */
    private ArrayList<FunctionTypeBean> allFunctionList = new ArrayList<>();

    Unbinder unbinder;

    public static final PurchaseFragment newInstance(String functionTypeName) {
        PurchaseFragment f = new PurchaseFragment();
        Bundle bdl = new Bundle();
        bdl.putString("functionTypeName", functionTypeName);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is made and nothing is bound.
        if (container == null) {
            return null;
        }

        // 缓存view
        if (fragment_purchase == null) {
            fragment_purchase = inflater.inflate(R.layout.fragment_purchase, container, false);
        }
        LogUtils.d("PurchaseFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>PurchaseFragment。。。。");
        // Rebinds on each call because onDestroyView unbinds the cached view.
        unbinder = ButterKnife.bind(this, fragment_purchase);

        return fragment_purchase;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // data must be filled before initViewSet builds the adapter from it.
        addAllFunctions();
        initViewSet();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each visit smooth-scrolls to item 2, the same place setFunctionsDataAdapter starts
            // at.
            RecyclerViewScrollUtil.smoothMoveToPosition(functionRecyclerView, 2);
        }
    }

    public void initViewSet() {
        // The check stops a second registration when the view is rebuilt, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs the arguments set by newInstance; without them getArguments returns null.
        functionTypeName = getArguments().getString("functionTypeName");
        titleTextView.setText(functionTypeName);
        backImageView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        functionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        setFunctionsDataAdapter();
    }


    public void setFunctionsDataAdapter() {
        //使用recycleView
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // A new layout manager on each call replaces the grid set in initViewSet and is kept in
        // the field that setfixedPosition scrolls.
        layoutManager = new VirtualLayoutManager(getActivity());
        adapters.add(getAdapter());
        functionRecyclerView.setLayoutManager(layoutManager);
        layoutManager.scrollToPositionWithOffset(2, 0);
        // A view pool of its own, keeping up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        functionRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapters(adapters);
        functionRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register in initViewSet, which runs again when the view is recreated.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setfixedPosition(FixedPositionBean bean) {
        LogUtils.e("当前位置:::" + bean.getPosition());
        // Maps event position 1 to 0, 2 to 2, 3 to 1 and anything else to 0, so the starting 2 is
        // always replaced. Example: position 3 scrolls to item 1.
        int position = 2;
        if (bean.getPosition() == 1) {
            position = 0;
        } else if (bean.getPosition() == 2) {
            position = 2;
        } else if (bean.getPosition() == 3) {
            position = 1;
        } else {
            position = 0;
        }
        // Events that arrive before the list is built find no layout manager and are ignored.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            LogUtils.e("滑动到当前位置:::" + position);
        }
    }

    public FunctionTypesAdapter getAdapter() {
        FunctionTypesAdapter adapter = new FunctionTypesAdapter((YunBaseActivity) getActivity(),
                new LinearLayoutHelper(), false, data, null);
        // Kept in the field as well as returned, so the fragment holds the adapter that the
        // DelegateAdapter wraps.
        this.adapter = adapter;
        return adapter;
    }

    public void addAllFunctions() {
        // Fetched only the first time; later calls reuse the cache but still clear data first, so
        // repeated calls never duplicate rows.
        if (allFunctionList.size() == 0) {
            allFunctionList = GetAllFunctionsUtil.getAllFunction();
        }
        data.clear();
        data.addAll(allFunctionList);
    }


}
