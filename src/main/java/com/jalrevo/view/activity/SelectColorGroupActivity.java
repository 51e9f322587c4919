/*
 * Lets the user pick a color group or a size group for a product, choose items inside that group,
 * and return the chosen items to the caller. Callers launch it through startActivityForResult,
 * which puts the product id, the mode, the items already in use and the preselected group into the
 * intent. onCreate reads these back, then builds a horizontal list of groups and a vertical list
 * of the current group's details. One network request fills the shared group list and shows the
 * preselected group or the first one, and group taps swap the detail list. The confirm button
 * collects the ticked details and sets them as the activity result together with the group's name
 * and id.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectColorGroupAdapter;
import com.jalrevo.adapter.SelectColorGroupHorAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectColorGroupActivity extends YunBaseActivity implements SelectColorGroupHorAdapter.OnClickGroupListener {

  /**
   * Passed to setResult only when at least one detail is ticked; in every other case the caller
   * gets no result data.
   */
  public static final int RESULT_CODE = 126;
  public static final String CAN_SELECTED_GROUP = "can_selected_group";
  public static final String SELECTED_GROUP = "selected_group";
  public static final String SELECTED_GROUP_ID = "selected_group_id";
  public static final String TYPE = "type";
  /**
   * Values for the TYPE extra; initData and initViews treat any value other than COLOR as SIZE.
   */
  public static final int COLOR = 0;
  public static final int SIZE = 1;
  public static final String PRODUCT_ID = "product_id";
  public static final String RESULT_COLOR_GROUP = "result_color_group";
  public static final String SELECTED_LIST = "selected_list";
  public static final String RESULT_COLOR_GROUP_NAME = "result_color_group_name";
  public static final String RESULT_COLOR_GROUP_ID = "result_color_group_id";
  TextView titleTextView;
  ImageView backImageView;
  TextView rightFunction2TextView;
  TextView rightFunction1TextView;
  RecyclerView rvGroup;
  ImageView ivAllSelect;
  RelativeLayout rlSelectAll;
  RecyclerView rvColorDetail;
  Button btInvert;
  Button btSure;
  /**
   * Defaults to COLOR (0), which is also the fallback when the intent has no TYPE extra.
   */
  private int type = 0;
  private String productId;
  private SelectColorGroupHorAdapter adapter;
  private SelectColorGroupAdapter detailAdapter;
  /**
   * Group list shared by the group adapter, initGroup and clickGroup. Responses append to it, so
   * it holds a single request's groups only because initData runs once.
   */
  private List<SelectColorGroupRootBean> list = new ArrayList<>();
  private String selectedGroup;
  /**
   * When false, taps on other groups only show a message and the detail list stays on the starting
   * group.
   */
  private boolean canSelectGroup = true;
  /**
   * Items already in use, taken from the intent. getCanRemove ticks each detail whose name matches
   * one of them and locks it when isOK is "1".
   */
  private List<ColorSizeRootBean.SelectedListBean> selectedList;
  /**
   * Index in list of the group whose details are showing; clickGroup ignores a tap on this same
   * index.
   */
  private int currentPosition = 0;


  /**
   * Name and id sent back with the result. They start as the preselected group from the intent and
   * then follow the last tapped group.
   */
  private String name,id;
  /**
   * The list must be an ArrayList or null, because it is cast to one so the intent can carry it as
   * a Serializable extra; any other List type throws ClassCastException.
   */
  public static void startActivityForResult(YunBaseActivity context, int requestCode, String productId, int type,
                                            List<ColorSizeRootBean.SelectedListBean> list, String selectedGroup, boolean canSelectGroup,String selectedGroupId) {
    Intent intent = new Intent(context, SelectColorGroupActivity.class);
    intent.putExtra(PRODUCT_ID, productId);
    intent.putExtra(TYPE, type);
    ArrayList<ColorSizeRootBean.SelectedListBean> selectedList = (ArrayList<ColorSizeRootBean.SelectedListBean>) list;
    intent.putExtra(SELECTED_LIST, selectedList);
    intent.putExtra(SELECTED_GROUP, selectedGroup);
    intent.putExtra(SELECTED_GROUP_ID, selectedGroupId);
    intent.putExtra(CAN_SELECTED_GROUP, canSelectGroup);
    context.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_color_group);
    // Order matters here. The fields are bound before initViews sets their text. Intent data is
    // read first because initRecycler passes canSelectGroup to the group adapter and initData
    // needs type and productId.
    ButterKnife.bind(this);
    initIntentData();
    initViews();
    initRecycler();
    initData();
  }

  private void initRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // Both adapters start with no data; the network response fills them later.
    adapter = new SelectColorGroupHorAdapter(this, null, canSelectGroup);
    rvGroup.setLayoutManager(layoutManager);
    rvGroup.setAdapter(adapter);
    adapter.setOnClickGroupListener(this);

    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
    detailAdapter = new SelectColorGroupAdapter(this, null, null);
    rvColorDetail.setLayoutManager(layoutManager1);
    rvColorDetail.setAdapter(detailAdapter);

  }

  /**
   * Single click handler for the bound views; initViews labels rightFunction2TextView as
   * select-all.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImageView:
        finish();
        break;
      case R.id.rightFunction2TextView:
        //全选
        clickSelectAll();
        break;
      case R.id.bt_invert:
        //反选
        clickInvert();
        break;
      case R.id.bt_sure:
        clickSure();
        break;
      default:
        break;
    }
  }

  /**
   * Returns nothing unless some group in the group adapter is marked selected. After that, only
   * the ticked items among the details now showing are returned. If none are ticked, the activity
   * finishes without setResult, and the caller receives a cancelled result.
   */
  private void clickSure() {
    if (adapter != null) {
      List<SelectColorGroupRootBean> list = adapter.getList();
      boolean hasSelected = false;
      for (SelectColorGroupRootBean bean : list) {
        if (bean.getSelected()) {
          hasSelected = true;
          break;
        }
      }

      if (!hasSelected) {
        ToastUtils.showMessage("请先选择颜色/尺码组");
        return;
      }
    }
    if (detailAdapter != null) {
      List<SelectColorGroupRootBean.DetailListBean> currentShowList = detailAdapter.getCurrentShowList();
      List<SelectColorGroupRootBean.DetailListBean> selectedList = new ArrayList<>();
      if (currentShowList != null && currentShowList.size() > 0) {
        for (SelectColorGroupRootBean.DetailListBean detailListBean : currentShowList) {
          if (detailListBean.getSelected()) {
            selectedList.add(detailListBean);
          }
          LogUtils.d("---------->>>" + detailListBean.getName()+"-----");
        }
      }
      // For example, with three details showing and two ticked, the result carries those two, plus
      // name and id.
      if (selectedList.size() > 0) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_COLOR_GROUP, (ArrayList<SelectColorGroupRootBean.DetailListBean>) selectedList);
        intent.putExtra(RESULT_COLOR_GROUP_NAME, name);
        intent.putExtra(RESULT_COLOR_GROUP_ID, id);
        setResult(RESULT_CODE, intent);
      }
      finish();
    }
  }

  private void clickInvert() {
    if (detailAdapter != null) {
      detailAdapter.invertAll();
    }
  }

  private void clickSelectAll() {
    if (detailAdapter != null) {
      detailAdapter.selectAll();
    }
  }

  /**
   * The progress dialog opened here is closed in both the success and the failure callback of
   * whichever request runs.
   */
  private void initData() {
    showCustomDialog("获取数据中...");
    if (type == COLOR) {
      getColorList();
    } else {
      getSizeList();
    }
  }

  private void getSizeList() {
    // The request runs on an IO thread, results arrive on the main thread, and delivery stops once
    // the activity is destroyed, so the handlers do not touch views after onDestroy.
    RetrofitApi.getApi().getSizeGroupInfo(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<RootDataListBean<SelectColorGroupRootBean>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new YunObserver<RootDataListBean<SelectColorGroupRootBean>>() {
          @Override
          public void onSuccess(RootDataListBean<SelectColorGroupRootBean> rootBean) {
            handlerResponse(rootBean);
            dismissCustomDialog();
          }

          @Override
          public void onFailure(Throwable e) {
            dismissCustomDialog();
          }
        });
  }

  private void getColorList() {
    // The color endpoint wraps the list in one more layer that carries a return code, so its
    // response goes to handlerResponse1 instead of handlerResponse.
    RetrofitApi.getApi().getColorGroupInfo(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<RootDataBean<RootDataListBean<SelectColorGroupRootBean>>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new YunObserver<RootDataBean<RootDataListBean<SelectColorGroupRootBean>>>() {
          @Override
          public void onSuccess(RootDataBean<RootDataListBean<SelectColorGroupRootBean>> rootDataBean) {
            handlerResponse1(rootDataBean);
            dismissCustomDialog();
          }

          @Override
          public void onFailure(Throwable e) {
            dismissCustomDialog();
          }
        });
  }

  /**
   * Appends the groups, shows them, and picks the group whose name equals selectedGroup, marking
   * it selected. Example: with groups A, B, C and selectedGroup "B", position is 1. With no match,
   * or with an empty selectedGroup, the first group is shown but no group is marked selected.
   */
  private void handlerResponse(RootDataListBean<SelectColorGroupRootBean> rootBean) {
    if (rootBean != null) {
      List<SelectColorGroupRootBean> data = rootBean.getData();
      if (data != null && data.size() > 0) {
        list.addAll(data);
        adapter.notifyGroupColorChanged(list);

        int position = 0;
        for (int i = 0; i < list.size(); i++) {
          SelectColorGroupRootBean bean = list.get(i);
          if (!TextUtils.isEmpty(selectedGroup) && selectedGroup.equals(bean.getName())) {
            bean.setSelected(true);
            position = i;
            break;
          }
        }
        currentPosition = position;
        initGroup(position);
      }
    }
  }

  private void handlerResponse1(RootDataBean<RootDataListBean<SelectColorGroupRootBean>> rootBean) {
    // Only a return code of 0 is accepted. Any other code leaves both lists empty, though the
    // caller still closes the dialog.
    if (rootBean != null && rootBean.getRetcode() == 0) {
      RootDataListBean<SelectColorGroupRootBean> listBean = rootBean.getData();
      if (listBean != null) {
        List<SelectColorGroupRootBean> data = listBean.getData();
        if (data != null && data.size() > 0) {
          list.addAll(data);
          adapter.notifyGroupColorChanged(list);
          int position = 0;
          for (int i = 0; i < list.size(); i++) {
            SelectColorGroupRootBean bean = list.get(i);
            if (!TextUtils.isEmpty(selectedGroup) && selectedGroup.equals(bean.getName())) {
              bean.setSelected(true);
              position = i;
              break;
            }
          }
          currentPosition = position;
          initGroup(position);
        }
      }
    }
  }

  /**
   * Sorts the group's detail list in place in ascending order of getCode, then works out each
   * detail's tick and lock state before handing the list to the detail adapter. A missing or empty
   * list clears the adapter instead.
   */
  private void initGroup(int i) {
    if (list != null && list.size() > 0) {
      SelectColorGroupRootBean rootBean = list.get(i);
      List<SelectColorGroupRootBean.DetailListBean> detailList = rootBean.getDetailList();
      if (detailList != null) {
        Collections.sort(detailList, new Comparator<SelectColorGroupRootBean.DetailListBean>() {
          @Override
          public int compare(SelectColorGroupRootBean.DetailListBean o1, SelectColorGroupRootBean.DetailListBean o2) {
            return o1.getCode().compareTo(o2.getCode());
          }
        });
      }
      if (detailList == null || detailList.size() == 0) {
        detailAdapter.clear();
      } else {
        if (detailAdapter != null) {
          for (SelectColorGroupRootBean.DetailListBean detailListBean : detailList) {
            detailListBean.setCanRemove(getCanRemove(detailListBean.getName(), detailListBean));
          }
          detailAdapter.notifyColorGroupChanged(detailList);
        }
      }
    }
  }

  private void initIntentData() {
    if (getIntent() != null) {
      productId = getIntent().getStringExtra(PRODUCT_ID);
      type = getIntent().getIntExtra(TYPE, 0);
      // Unchecked cast. The value is null when the caller passed no list, and getCanRemove then
      // treats nothing as in use.
      selectedList = (List<ColorSizeRootBean.SelectedListBean>) getIntent().getSerializableExtra(SELECTED_LIST);
      selectedGroup = getIntent().getStringExtra(SELECTED_GROUP);
      id = getIntent().getStringExtra(SELECTED_GROUP_ID);
      this.name = selectedGroup;
      // Defaults to true, so a caller that leaves out the flag allows switching groups.
      canSelectGroup = getIntent().getBooleanExtra(CAN_SELECTED_GROUP, true);
    }
  }

  private void initViews() {
    if (type == COLOR) {
      titleTextView.setText("颜色组");
    } else {
      titleTextView.setText("尺码组");
    }
    // The first right-hand text is hidden; the second becomes the select-all control handled in
    // onViewClicked.
    rightFunction1TextView.setVisibility(View.GONE);
    rightFunction2TextView.setText("全选");
  }

  @Override
  public void clickGroup(int position, String name,String id) {
    this.name = name;
    this.id = id;
    if (position == currentPosition) {
      return;
    }
    currentPosition = position;
    if (canSelectGroup) {
      if (list != null && list.size() > 0) {
        SelectColorGroupRootBean rootBean = list.get(position);
        List<SelectColorGroupRootBean.DetailListBean> detailList = rootBean.getDetailList();
        if (detailList == null || detailList.size() == 0) {
          detailAdapter.clear();
        } else {
          if (detailAdapter != null) {
            for (SelectColorGroupRootBean.DetailListBean detailListBean : detailList) {
              detailListBean.setCanRemove(getCanRemove(detailListBean.getName(), detailListBean));
            }
            detailAdapter.notifyColorGroupChanged(detailList);
          }
        }
      }
    } else {
      ToastUtils.showMessage("已有业务数据，不能选择其他组");
    }
  }


  /**
   * Compares the detail's name with the in-use items. The first match ticks the detail and, when
   * that item's isOK is "1", makes the detail non-removable. Example: an in-use item Red with isOK
   * "1" leaves detail Red ticked and returns false; with isOK "0" it is ticked and returns true;
   * with no match the tick stays as it was and the result is true.
   */
  private boolean getCanRemove(String groupName, SelectColorGroupRootBean.DetailListBean detailListBean) {
    boolean canRemove = true;

    if (selectedList != null && selectedList.size() > 0) {
      for (ColorSizeRootBean.SelectedListBean bean : selectedList) {
        String name = bean.getName();
        if (groupName.equals(name)) {
          detailListBean.setSelected(true);
          if ("1".equals(bean.getIsOK())) {
            canRemove = false;
          }
          break;
        }
      }
    }
    return canRemove;
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Pairs Umeng analytics tracking with this activity's resume and pause.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
