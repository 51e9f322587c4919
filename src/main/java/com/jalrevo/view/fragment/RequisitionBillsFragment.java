/*
 * Shows one tab of requisition bills in a RecyclerView and opens a bill screen when a row is
 * tapped. onCreateView binds the view, reads the tab type and filter list from the arguments, sets
 * up the adapter and may start a load; setUserVisibleHint can start the lazy load later. Every
 * load path goes through initData, which picks one of four getters. Each getter marks the load
 * flag, builds the search JSON and calls getWantProductApplyByConditions, whose result
 * handResponse writes into the adapter. search and searchKey reload with new filters or a typed
 * key, and onDestroyView unbinds the view and clears the flag.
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
import com.jalrevo.activity.RequisitionReceiveDetailActivity;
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
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.RequisitionBillActivity;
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

/**
 * Lists requisition bills for one tab. want_product_type 0 shows all bills; 1, 2 and 3 filter on
 * status 0, 1 and 2. Tab 0 loads on creation; the others load once visible, once per view.
 */
public class RequisitionBillsFragment extends YunBaseFragment implements WantProductApplyAdapter.OnClickProductListener {
    /**
     * Both keys are written in getInstance and read back in initIntentData; a missing type reads
     * as 0 (all bills) and a missing list as null.
     */
    private static final String WANT_PRODUCT_TYPE = "want_product_type";
    private static final String FILTER_CONDITIONS_LIST = "filter_conditions_list";

    /**
     * Assigned by RequisitionBillsFragment_ViewBinding during ButterKnife.bind and set to null by
     * unbind, so it is only valid between onCreateView and onDestroyView.
     */
    RecyclerView rvWantProductApply;


    /**
     * Chooses both the getter in initData and the status key in getSearchConditions; a value
     * outside 0 to 3 makes initData send no request.
     */
    private int want_product_type = 0;

    private WantProductApplyAdapter adapter;
    /**
     * Positional filters: 0 and 1 are the createtime bounds, 2 is outsid, 4 is insid and 6 is
     * instatus. Set from the arguments and replaced by search.
     */
    private List<String> conditions;

    /**
     * Becomes true when a request is started, not when it completes, and returns to false in
     * onDestroyView.
     */
    private boolean isLoadDataCompleted = false;

    Unbinder unbinder;

    /**
     * Set in onCreateView and never cleared, so it only stops setUserVisibleHint from loading
     * before the first view exists.
     */
    private boolean isCreateView = false;

    /**
     * Cached root view; a second onCreateView on the same instance reuses it instead of inflating
     * again.
     */
    private View fragment_want_product_apply;

    /**
     * The cast needs an ArrayList or null; passing any other List type throws ClassCastException
     * here.
     */
    public static RequisitionBillsFragment getInstance(int type, List<String> list) {
        RequisitionBillsFragment wantProductApplyFragment = new RequisitionBillsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(WANT_PRODUCT_TYPE, type);

        bundle.putSerializable(FILTER_CONDITIONS_LIST, (ArrayList<String>)list);

        wantProductApplyFragment.setArguments(bundle);

        return wantProductApplyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is returned, and binding, setup and loading are all
        // skipped.
        if (null == container) {
            return null;
        }
        if (null == fragment_want_product_apply) {
            fragment_want_product_apply = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }

        LogUtils.d("WantProductApplyFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WantProductApplyFragment。。。。");
        // Binding must come before initRecycler, which uses rvWantProductApply.
        unbinder = ButterKnife.bind(this, fragment_want_product_apply);

        isCreateView = true;

        // Arguments are read before the load check because want_product_type decides whether this
        // tab loads now.
        initIntentData();

        initRecycler();

        // Only the first tab loads eagerly. The other tabs wait for setUserVisibleHint so hidden
        // pages do not each fire a request, unless they are already visible.
        if (want_product_type == 0 || (getUserVisibleHint() && !isLoadDataCompleted)) {
            initData("2","");
        }
        return fragment_want_product_apply;
    }

    /**
     * 初始化列表界面
     */
    private void initRecycler() {
        adapter = new WantProductApplyAdapter(mContext, 1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWantProductApply.setLayoutManager(manager);
        rvWantProductApply.setAdapter(adapter);
        // Row taps come back to this fragment's click method.
        adapter.setOnClickProductListener(this);
    }

    /**
     * quick and cond go straight into the request; all callers here pass "2" and "". The four
     * getters do the same work and differ only in log text, because the status filter comes from
     * getSearchConditions. Example: type 2 reaches getHasSendApply and, with no filter list, sends
     * {"status":"1"}.
     */
    private void initData(String quick, String cond) {
        switch (want_product_type) {
            case 0:
                getAllWantProductApply(quick,cond);
                break;
            case 1:
                getNotCheckApply(quick,cond);
                break;
            case 2:
                getHasSendApply(quick,cond);
                break;
            case 3:
                getHasCheckApply(quick, cond);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreateView guards against calls that arrive before onCreateView, when the recycler and
        // adapter do not exist yet. isLoadDataCompleted limits the visibility trigger to one load
        // per view.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData("2","");
        }
    }

    private void getHasCheckApply(String quick, String cond) {
        LogUtils.d(TAG + "getNotSendApply()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions(cond);
        getWantProductApplyByConditions(quick, cond, searchConditions);
    }


    /**
     * 获取待审核申请
     */
    private void getNotCheckApply(String quick, String cond) {
        LogUtils.d(TAG + "getNotCheckApply()-------------->>>>>>>>>>>>>");
        // The flag is set before the request starts, so a visibility change while it runs does not
        // start a second one.
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions(cond);
        getWantProductApplyByConditions(quick, cond, searchConditions);
    }

    private void getHasSendApply(String quick, String cond) {
        LogUtils.d(TAG + "getHasSendApply()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions(cond);
        getWantProductApplyByConditions(quick, cond, searchConditions);
    }

    /**
     * 获取全部申请
     */
    private void getAllWantProductApply(String quick, String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllWantProductApply()-------------->>>>>>>>>>>>>");
        String searchConditions = getSearchConditions(cond);
        getWantProductApplyByConditions(quick, cond, searchConditions);
    }

    /**
     * 按条件获取申请单
     */
    private void getWantProductApplyByConditions(final String quick, final String cond, final String searchConditions) {
        // The dialog is dismissed in both onSuccess and onFailure.
        mContext.showCustomDialog("获取单据中...");
        RetrofitApi.getApi().queryRequisitionList(quick, cond, searchConditions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootInnerDataBean<NotCheckBillsBean> innerDataBean = (RootInnerDataBean<NotCheckBillsBean>)
                                ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootInnerDataBean<NotCheckBillsBean>>() {
                                }.getType(), "获取单据失败", true);
                        // A null parse result reaches handResponse, which then changes nothing.
                        handResponse(innerDataBean);


                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Only retcode 0 with a non-empty bill list replaces the rows. An empty or missing list clears
     * the adapter with an empty-list toast, a non-zero retcode clears it and shows the server's
     * retmsg, and a null bean leaves the rows and shows nothing.
     */
    private void handResponse(RootInnerDataBean<NotCheckBillsBean> innerDataBean) {
        if (innerDataBean != null) {
            int retcode = innerDataBean.getRetcode();
            if (retcode == 0) {
                InnerData<NotCheckBillsBean> data = innerDataBean.getData();
                if (data != null) {
                    List<NotCheckBillsBean> billList = data.getData();
                    if (billList != null && billList.size() > 0) {
                        adapter.setWantProductApplyList(billList);
                    } else {
                        // 单据为空
                        ToastUtils.showMessage("暂无单据");
                        adapter.clear();
                    }
                } else {
                    // 单据为空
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
     * 获取查询的条件json
     */
    private String getSearchConditions(String cond) {
        // Keys carry their comparison operator and the map is serialized by Gson, so key order in
        // the JSON follows the HashMap, not insertion order. Tab 0 adds no status key.
        Map<String, String> conditionsMap = new HashMap<>();
        switch (want_product_type) {
            case 1:
                conditionsMap.put("status", 0 + "");
                break;
            case 2:
                conditionsMap.put("status", 1 + "");
                break;
            case 3:
                conditionsMap.put("status", 2 + "");
                break;
        }
        // The filter list is used only with eight or more entries; a shorter list is ignored and
        // only the status key is sent. Example: type 3 with eight entries, index 2 and 6 blank and
        // index 4 "5", gives status "2", both createtime bounds, insid "5" and billno like cond.
        if (conditions != null && conditions.size() > 7) {
            conditionsMap.put("createtime >=", conditions.get(0));
            conditionsMap.put("createtime <=", conditions.get(1));
            if (!StringUtils.isBlank(conditions.get(2))) {
                conditionsMap.put("outsid", conditions.get(2));
            }
            if (!StringUtils.isBlank(conditions.get(4)))
                conditionsMap.put("insid", conditions.get(4));

            // Added whenever the filters apply, even when cond is empty.
            conditionsMap.put("billno like", cond);

            if (!StringUtils.isBlank(conditions.get(6)))
                conditionsMap.put("instatus", conditions.get(6));
        }

        LogUtils.e("json --->>>>> " + new Gson().toJson(conditionsMap));
        return new Gson().toJson(conditionsMap);

    }

    /**
     * 初始化获取数据
     */
    private void initIntentData() {
        if (getArguments() != null) {
            want_product_type = getArguments().getInt(WANT_PRODUCT_TYPE);

            // Unchecked cast of the list stored by getInstance; null when none was passed.
            conditions = (List<String>) getArguments().getSerializable(FILTER_CONDITIONS_LIST);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls rvWantProductApply; clearing the flag lets the next view load again when
        // it becomes visible.
        super.onDestroyView();
        unbinder.unbind();
        isLoadDataCompleted = false;
    }

    /**
     * Replaces the filters and reloads at once, whatever the visibility or the load flag.
     */
    public void search(List<String> list) {
        this.conditions = list;
        initData("2","");
    }

    /**
     * Status 0 checks permission 090203 and opens RequisitionReceiveDetailActivity with 1. Status
     * 1 with instatus 0, where the current store sid equals the bill's insid, checks 090202 and
     * opens RequisitionBillActivity. Every other bill checks 090203 and opens the receive detail
     * with 0. Each grant also has to pass getCanEnterFlag.
     */
    @Override
    public void click(final NotCheckBillsBean bean) {
        if (bean.getStatus() == 0) {
            AuthPermissionsUtils.getAuthPermission(mContext, "090203", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    // Result "0" opens the screen, "1" shows a no-permission toast, anything else
                    // a retry toast; cancel does nothing.
                    if ("0".equals(result)) {//成功
                        if (getCanEnterFlag()) {
                            RequisitionReceiveDetailActivity.startCurrentActivity(mContext, bean, 1);
                        }
                    } else if ("1".equals(result)) {//无权限
                        LogUtils.e("调拨单");
                        ToastUtils.showMessage(mContext, "无此权限");
                    } else {
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {
                }
            });

        } else {
            if (bean.getInstatus() == 0 && bean.getStatus() == 1) { // 未收货
                // Compared as strings; insid is appended to "" to match the stored sid text.
                if (SpHelpUtils.getCurrentStoreSid().equals(bean.getInsid() + "")) {
                    AuthPermissionsUtils.getAuthPermission(mContext, "090202", new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String result) {
                            if ("0".equals(result)) {//成功
                                if (getCanEnterFlag()) {
                                    RequisitionBillActivity.startCurrentActivity(mContext, 1, bean, true);
                                }
                            } else if ("1".equals(result)) {//无权限
                                LogUtils.e("调拨单");
                                ToastUtils.showMessage(mContext, "无此权限");
                            } else {
                                ToastUtils.showMessage("获取权限失败，请稍后重试");
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    // Ends the tap here; when the sids differ, control falls through to the 090203
                    // check below.
                    return;
                }
            }
            AuthPermissionsUtils.getAuthPermission(mContext, "090203", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {//成功
                        if (getCanEnterFlag()) {
                            RequisitionReceiveDetailActivity.startCurrentActivity(mContext, bean, 0);
                        }
                    } else if ("1".equals(result)) {//无权限
                        LogUtils.e("调拨单");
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


    }

    /**
     * Sends quick "1" with the typed text as cond and an empty search string, so neither the tab's
     * status filter nor the filter list is applied, and the load flag is left unchanged.
     */
    public void searchKey(String content) {
        getWantProductApplyByConditions("1", content, "");
    }

    /**
     * Runs only after a permission grant; when ToolsUtils.isCashMan is true it shows a
     * no-permission toast and no screen opens.
     */
    private boolean getCanEnterFlag() {
        boolean b = true;
        //判断是否是收银员
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            b = false;
        }
        return b;
    }
}
