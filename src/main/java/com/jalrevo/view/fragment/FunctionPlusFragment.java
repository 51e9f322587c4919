/*
 * Shows the full list of functions in one scrolling list and jumps to the section for the chosen
 * category. onActivityCreated first copies all functions into data. initViewSet then reads the
 * category name from the arguments, registers for EventBus events, and installs a
 * VirtualLayoutManager with a single FunctionTypeAdapter over data. A scroll target arrives either
 * from setUserVisibleHint, which maps the category name to a fixed index, or from
 * setfixedPosition, which takes a posted FixedPositionBean. Both scroll only once layoutManager
 * exists.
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
import com.jalrevo.adapter.FunctionTypeAdapter;
import com.jalrevo.module.FixedPositionBean;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionPlusFragment extends BaseFragment {


  TextView titleTextView;
  ImageView backImageView;
  TextView rightFunction2TextView;
  TextView rightFunction1TextView;
  RecyclerView functionRecyclerView;
  Unbinder unbinder;
  private View view;
  private FunctionTypeAdapter adapter;
  /**
   * Shared list handed to the adapter; addAllFunctions refills it in place, so the adapter keeps
   * the same list instance.
   */
  public ArrayList<FunctionTypeBean> data = new ArrayList<>();
  /**
   * Cache of every function, loaded only while it is empty.
   */
  private ArrayList<FunctionTypeBean> allFunctionList = new ArrayList<>();
  private VirtualLayoutManager layoutManager;
  private String functionTypeName;


  public static final FunctionPlusFragment newInstance(String functionTypeName) {
    FunctionPlusFragment f = new FunctionPlusFragment();
    Bundle bundle = new Bundle();
    bundle.putString("functionTypeName", functionTypeName);
    f.setArguments(bundle);
    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_function_plus, null);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    addAllFunctions();
    initViewSet();
  }

  /**
   * When the page becomes visible, the name picks the scroll target. The first, second and third
   * names tested map to 1, 2 and 3, and any other name, or null, maps to 0, the top. For example,
   * the second name leads to scrollToPositionWithOffset(2, 0).
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    int i = 0;
    if (isVisibleToUser) {
      // functionTypeName is still null when this runs before initViewSet
      if ("批发".equals(functionTypeName)) {
        i = 1;
      } else if ("采购".equals(functionTypeName)) {
        i = 2;
      } else if ("库存".equals(functionTypeName)) {
        i = 3;
      }
      // Before setFunctionsDataAdapter has run there is no layout manager, so a visibility change
      // that early does not scroll.
      if (layoutManager != null) {
        layoutManager.scrollToPositionWithOffset(i, 0);
        LogUtils.e("滑动到当前位置:::" + i);
      }
    }
  }

  public void initViewSet() {
    // Checking first avoids the EventBus exception raised when the same subscriber registers
    // twice, since initViewSet runs again whenever the view is recreated.
    if (!EventBus.getDefault().isRegistered(this)) {//加上判断
      EventBus.getDefault().register(this);
    }
    // Arguments must have been set through newInstance; without them getArguments returns null and
    // this line throws.
    functionTypeName = getArguments().getString("functionTypeName");
    titleTextView.setText(functionTypeName);
    rightFunction1TextView.setVisibility(View.GONE);
    rightFunction2TextView.setVisibility(View.GONE);
    backImageView.setVisibility(View.GONE);
    // This grid manager is replaced by the VirtualLayoutManager that setFunctionsDataAdapter
    // installs next.
    functionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    setFunctionsDataAdapter();
  }

  public void setFunctionsDataAdapter() {
    // A new manager and adapter are created on each call, and layoutManager is the object both
    // scroll paths use.
    layoutManager = new VirtualLayoutManager(getActivity());
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    adapters.add(getAdapter());
    functionRecyclerView.setLayoutManager(layoutManager);
    /**设置视图缓存效果*/
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    functionRecyclerView.setRecycledViewPool(viewPool);
    // Up to ten recycled views of view type 0 are kept in a pool owned by this list.
    viewPool.setMaxRecycledViews(0, 10);
    DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
    delegateAdapter.addAdapters(adapters);
    functionRecyclerView.setAdapter(delegateAdapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Unregistering here pairs with the registration in initViewSet, so no events reach the
    // fragment while it has no view.
    EventBus.getDefault().unregister(this);
  }


  /**
   * Runs on the main thread because it touches the layout manager; the posted position is passed
   * straight through with no range check.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setfixedPosition(FixedPositionBean fixedPositionBean) {
    LogUtils.e("当前位置:::" + fixedPositionBean.getPosition());
    if (layoutManager != null) {
      layoutManager.scrollToPositionWithOffset(fixedPositionBean.getPosition(), 0);
      LogUtils.e("滑动到当前位置:::" + fixedPositionBean.getPosition());
    }

  }

  /**
   * 填充adapter
   */
  public FunctionTypeAdapter getAdapter() {
    // The adapter is given data itself, so it sees whatever addAllFunctions placed there.
    adapter = new FunctionTypeAdapter((BaseActivity) getActivity(), new LinearLayoutHelper(), false, this.data, null);
    return adapter;
  }

  public void addAllFunctions() {
    // The list from GetAllFunctionsUtil is fetched only while the cache is empty; clear followed
    // by addAll copies it into data, so the adapter's list reference stays the same.
    if (allFunctionList.size() == 0) {
      allFunctionList = GetAllFunctionsUtil.getAllFunction();
    }
    data.clear();
    data.addAll(allFunctionList);
  }
}
