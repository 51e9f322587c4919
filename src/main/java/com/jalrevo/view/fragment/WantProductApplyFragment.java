/*
 * Shows one tab of want-product bills in a RecyclerView, filtered by a type read from the fragment
 * arguments. Loading starts from onCreateView for type 0 and from setUserVisibleHint for the other
 * types. Both paths go through initData, which picks a per-type method that builds a JSON
 * condition string and calls getWantProductApplyByConditions. handResponse unpacks the result and
 * either fills or clears the adapter. The host can re-query with search or searchKey, and tapping
 * a bill checks a permission before opening RequisitionWantActivity.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.RequisitionWantActivity;
import com.jalrevo.adapter.WantProductApplyAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.InnerData;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class WantProductApplyFragment extends YunBaseFragment implements WantProductApplyAdapter.OnClickProductListener {

    private static final String WANT_PRODUCT_TYPE = "want_product_type";
    private static final String FILTER_CONDITIONS_LIST = "filter_conditions_list";
    RecyclerView rvWantProductApply;
    /**
     * 要货单类型
     * 0.全部
     * 1.未审核
     * 2.已审核
     */
    private int want_product_type = 0;
    private WantProductApplyAdapter adapter;
    Unbinder unbinder;
    private View fragment_want_product_apply;
    /**
     * isLoadDataCompleted is set by every per-type loader and stops setUserVisibleHint from
     * loading again. isCreateView marks that the view is bound and the adapter exists, because the
     * visibility hint can arrive before onCreateView.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * Filter values indexed by position; getSearchConditions reads them only when there are at
     * least eight entries.
     */
    private List<String> conditions;
    private boolean isCreateView = false;

    public static WantProductApplyFragment getInstance(int want_product_type, List<String> conditions) {

        WantProductApplyFragment wantProductApplyFragment = new WantProductApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WANT_PRODUCT_TYPE, want_product_type);
        // conditions must be an ArrayList or null, or this cast throws ClassCastException; as a
        // Serializable argument it is kept with the fragment's arguments.
        bundle.putSerializable(FILTER_CONDITIONS_LIST, (ArrayList) conditions);
        wantProductApplyFragment.setArguments(bundle);
        return wantProductApplyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // The inflated view is cached in the field and reused when the view is created again,
        // which is why it is bound again below on every call.
        if (fragment_want_product_apply == null) {
            fragment_want_product_apply = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }
        LogUtils.d("WantProductApplyFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WantProductApplyFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_want_product_apply);
        isCreateView = true;
        // Arguments must be read before initData, because the loaders depend on want_product_type
        // and conditions.
        initIntentData();
        initRecycler();
        // Type 0 loads at once; the other types wait until setUserVisibleHint reports them
        // visible.
        if (want_product_type == 0) {
            initData("2", "");
        }

        return fragment_want_product_apply;
    }

    private void initRecycler() {
        adapter = new WantProductApplyAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWantProductApply.setLayoutManager(linearLayoutManager);
        rvWantProductApply.setAdapter(adapter);
        adapter.setOnClickProductListener(this);

    }

    /**
     * quick and cond are passed straight to the request, and callers in this class pass "2" and an
     * empty cond. A type other than 0, 1 or 2 loads nothing.
     */
    private void initData(String quick, String cond) {
        switch (want_product_type) {
            case 0:
                getAllWantProductApply(quick, cond);
                break;
            case 1:
                getNotCheckApply(quick, cond);
                break;
            case 2:
                getHasCheckApply(quick, cond);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Neither flag is reset in this class, so this path loads at most once per fragment
        // instance; later refreshes come from search or searchKey.
        if (isVisibleToUser) {
            //加载数据
            if (!isLoadDataCompleted && isCreateView) {
                initData("2", "");
            }
        }
    }

    /**
     * 得到已审核的单据
     */
    private void getHasCheckApply(String quick, String cond) {
        LogUtils.d(TAG + "getNotSendApply()-------------->>>>>>>>>>>>>");
        // The flag is set before the request starts, so a failed request is not retried by a later
        // visibility change.
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions(cond);

        getWantProductApplyByConditions(quick, cond, searchConditions);
    }

    /**
     * 得到没有审核的单据
     */
    private void getNotCheckApply(String quick, String cond) {
        LogUtils.d(TAG + "getNotCheckApply()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        getWantProductApplyByConditions(quick, cond, getSearchConditions(cond));

    }

    /**
     * 得到所有要货单据
     */
    private void getAllWantProductApply(String quick, String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllWantProductApply()-------------->>>>>>>>>>>>>");
        getWantProductApplyByConditions(quick, cond, getSearchConditions(cond));
    }

    /**
     * Shows a progress dialog, runs the request on the io scheduler and delivers the result on the
     * main thread. The subscription is disposed when the fragment reaches DESTROY. Both callbacks
     * dismiss the dialog.
     */
    private void getWantProductApplyByConditions(String quick, String cond, String searchConditions) {
        mContext.showCustomDialog("获取单据中...");
        RetrofitApi.getApi().searchWantProductApply(quick, cond, searchConditions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The body is parsed into a RootInnerDataBean of NotCheckBillsBean; a null
                        // result makes handResponse do nothing, so the list stays as it was.
                        RootInnerDataBean<NotCheckBillsBean> innerDataBean = (RootInnerDataBean<NotCheckBillsBean>) ResponseBodyUtils.disposeResponseBody
                                (responseBody, new
                                        TypeToken<RootInnerDataBean<NotCheckBillsBean>>
                                                () {
                                        }.getType(), "获取单据失败", true);

                        handResponse(innerDataBean);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据失败");
                        mContext.dismissCustomDialog();
                    }

                });

    }

    /**
     * 处理搜索提交后的成功回调
     */
    private void handResponse(RootInnerDataBean<NotCheckBillsBean> innerDataBean) {
        // Only a retcode of 0 with a non-empty list fills the adapter. An empty or missing list,
        // or any other retcode, shows a toast and clears the adapter, so a non-null failed
        // response does not leave bills from an earlier query.
        if (innerDataBean != null) {

            if (innerDataBean.getRetcode() == 0) {
                InnerData<NotCheckBillsBean> data = innerDataBean.getData();
                if (data != null) {
                    List<NotCheckBillsBean> dataList = data.getData();
                    if (dataList != null && dataList.size() > 0) {
                        adapter.setWantProductApplyList(dataList);
                    } else {
                        ToastUtils.showMessage("暂无单据");
                        adapter.clear();
                    }

                } else {

                    ToastUtils.showMessage("暂无单据");
                    adapter.clear();
                }
            } else {
                ToastUtils.showMessage(innerDataBean.getRetmsg());
                adapter.clear();
            }
        }

    }

    /**
     * 适用于搜索的查询条件
     */
    private String getSearchConditions(String cond) {
        // Example: type 1 with null conditions gives {"status":"0"}, and type 0 with fewer than
        // eight conditions gives {}.
        Map<String, String> conditionMap = new HashMap<>();
        if (want_product_type == 1) {
            conditionMap.put("status", "0");
        } else if (want_product_type == 2) {
            conditionMap.put("status", "1");
        }
        // 筛选条件
        if (conditions != null && conditions.size() > 7) {
            conditionMap.put("createtime >=", conditions.get(0));
            conditionMap.put("createtime <=", conditions.get(1));

            if (!StringUtils.isBlank(conditions.get(2))) {

                conditionMap.put("sendsid", conditions.get(2));
            }
            // 要货门店
            if (!StringUtils.isBlank(conditions.get(4))) {

                conditionMap.put("applysid", conditions.get(4));
            }
            // 单据编号
            conditionMap.put("billno like", cond);
            // pos配货状态
            if (!StringUtils.isBlank(conditions.get(6))) {
                conditionMap.put("dhflag", conditions.get(6));
            }
        }


        // HashMap gives no fixed key order, so the order of keys in the JSON can vary.
        return new Gson().toJson(conditionMap);
    }

    /**
     * 初始化传递过来的值
     */
    private void initIntentData() {
        if (getArguments() != null) {
            want_product_type = getArguments().getInt(WANT_PRODUCT_TYPE);
            conditions = (List<String>) getArguments().getSerializable(FILTER_CONDITIONS_LIST);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view outlives this call, so onCreateView binds it again if the view is
        // created again.
        unbinder.unbind();
    }

    /**
     * 按筛选条件重新查询
     *
     * @param list
     */
    public void search(List<String> list) {
        conditions = list;
        initData("2", "");
    }

    @Override
    public void click(final NotCheckBillsBean bean) {
      // Opening a bill needs permission code 090103 and, through getCanEnterFlag, a user who is
      // not a cashier; cancel does nothing.
      AuthPermissionsUtils.getAuthPermission(mContext, "090103", new SureCancelCallBack<String>() {
          @Override
          public void sure(String type) {
            // 0:有权限 1:无权限 其他:获取失败
            if ("0".equals(type)) {
              if (getCanEnterFlag()) {
                // A bill with status 0 opens the activity in mode 1, and any other status opens it
                // in mode 0.
                if (bean.getStatus() == 0) {
                  //要货单审核
                  RequisitionWantActivity.startCurrentActivity(mContext, bean, 1);
                } else {
                  //查看要货单
                  RequisitionWantActivity.startCurrentActivity(mContext, bean, 0);
                }

              }
            } else if ("1".equals(type)) {
              LogUtils.e("要货单据");
              ToastUtils.showMessage(mContext, "无此权限");
            } else {
              ToastUtils.showMessage("获取权限失败，请稍后重试");
            }
          }

          @Override
          public void cancel() {

          }
        });

    }

    /**
     * 通过搜索关键字搜索
     *
     * @param content
     */
    public void searchKey(String content) {

        // Uses quick "1", sends the keyword as cond and an empty condition string, so neither the
        // tab's type nor the filter list is applied.
        getWantProductApplyByConditions("1", content, "");
    }

    /**
     * Returns false and shows a toast when ToolsUtils reports a cashier; otherwise returns true.
     */
    private boolean getCanEnterFlag() {
        boolean canEnter = true;

        //收银员没有任何权限
        if (ToolsUtils.isCashMan()) {
            canEnter = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnter;
    }
}
