/*
 * Shows one member's balance or point records as a paged list, loading 20 rows per request and
 * appending further pages as the user scrolls to the end. The record type comes from the fragment
 * arguments, and the query filters come from a string list supplied through setList or filterList,
 * which is read by fixed index. getList checks the member id and network state and then calls the
 * balance or point query. Each response goes through disposeResponse, which replaces or appends
 * adapter data and advances the page counter. A loading flag keeps at most one request in flight,
 * and the first data load happens either right after the view is created (balance type) or when
 * the fragment becomes visible.
 */
package com.jalrevo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.MemberRecordDetailAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.MemberRecordDetailBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 会员记录详情
 */
public class MemberRecordDetailFragment extends YunBaseFragment {

    /**
     * Argument keys used by getInstance; only RECORD_TYPE is read back in this class.
     */
    private static final String RECORD_TYPE = "RECORD_TYPE";
    private static final String BEAN = "bean";
    public static final int BALANCE_RECORD = 0;
    public static final int POINT_RECORD = 1;
    /**
     * Either BALANCE_RECORD or POINT_RECORD. Bundle.getInt returns 0 when the key is absent, so a
     * fragment built without arguments behaves as BALANCE_RECORD.
     */
    private int type;
    RecyclerView rvContent;
    LinearLayout ll_no_data;

    private MemberRecordDetailAdapter adapter;
    private View recordFragment;
    private Unbinder unbinder;
    /**
     * Set as soon as a query starts, not when it succeeds, so setUserVisibleHint triggers at most
     * one automatic load even if that load fails.
     */
    private boolean isLoadDataCompleted = false;
    private boolean isCreateView = false;
    /**
     * Filter values read by index: 0 start time, 1 end time, 2 store sid (blank means the current
     * store), 4 passed through to the query, 6 member sid. Any query path needs at least seven
     * entries, or get throws.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Next page to request, 1-based. It grows only when a response brings rows, so it also records
     * how many full pages have been loaded.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean loading = false;

    public MemberRecordDetailFragment() {
        // Required empty public constructor
    }

    public static MemberRecordDetailFragment getInstance(int type, MemberDataBean bean) {
        MemberRecordDetailFragment recordFragment = new MemberRecordDetailFragment();
        Bundle args = new Bundle();
        args.putInt(RECORD_TYPE, type);
        args.putSerializable(BEAN, bean);
        recordFragment.setArguments(args);
        return recordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is created and none of the
        // setup below runs.
        if (container == null) {
            return null;
        }
        // The inflated view is cached across view recreations, but binding, intent data, adapter
        // and scroll listener are set up again each time.
        if (recordFragment == null) {
            recordFragment = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        LogUtils.d("MemberRecordDetailFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>" + "MemberRecordDetailFragment。。。。");
        unbinder = ButterKnife.bind(this, recordFragment);
        isCreateView = true;
        initIntentData();
        initRecycler();
        // Balance records load at once; point records wait for setUserVisibleHint to call getList.
        if (type == BALANCE_RECORD) {
            getBalanceRecord();
        }
        return recordFragment;
    }

    private void initRecycler() {
        // The adapter starts with no data; disposeResponse fills it.
        adapter = new MemberRecordDetailAdapter(mContext, null, type);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the most recent scroll moved downward (dy > 0); an idle state at the
            // bottom after an upward scroll does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        //加载更多功能的代码
                        if (isSlidingToLast) {
                            LogUtils.d("列表商品数--->>>" + adapter.getItemCount() + " = " + ((page - 1) * pageSize));
                            // Loads the next page only when every loaded page was full. Example:
                            // after two full pages page is 3 and the count is 40 = (3-1)*20, so
                            // page 3 is fetched; if page 2 had held only 13 rows the count would
                            // be 33, not 40, and nothing more is requested.
                            if (adapter.getItemCount() == (page - 1) * pageSize) {
                                getList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only once, and only after onCreateView has run, since the views and adapter do
            // not exist before that.
            if (!isLoadDataCompleted && isCreateView) {//未获取过数据
                getList();
            }
        }
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(RECORD_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings; the cached recordFragment view itself is kept for the
        // next onCreateView.
        unbinder.unbind();
    }

    public void setList(List<String> list) {
        // Stores the caller's list object itself, so filterList later rewrites that same object in
        // place.
        this.list = list;
    }

    public void filterList(List<String> list) {
        // Copies first because the caller may pass the very list held in this.list; clearing it
        // would otherwise empty the source before addAll.
        List<String> tempList = new ArrayList<>(list);
        this.list.clear();
        this.list.addAll(tempList);
        // Restarting at page 1 makes disposeResponse replace the adapter data instead of appending
        // to it.
        page = 1;
        getList();
    }

    private  void  getList(){
        String sid = list.get(6);
        Log.e("会员信息",sid);
        if (TextUtils.isEmpty(sid)) {
            ToastUtils.showMessage("请选择会员");
            return;
        } else if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后再试");
        } else if (type == BALANCE_RECORD) {
            getBalanceRecord();
        } else {
            getPointRecord();
        }
    }

    private void getPointRecord() {
        // Marked before the loading check, so a call skipped because a request is running still
        // counts as the first load.
        isLoadDataCompleted = true;
        if (loading) {
            return;
        }
        loading = true;
        // The progress dialog appears only for the first page; later pages load without it.
        if (page == 1) {
            mContext.showCustomDialog("获取积分记录中...");
        }
        // A blank entry falls back to the current store's sid; any value that is not a whole
        // number makes parseInt throw.
        int storeSid = Integer.parseInt(StringUtils.isBlank(list.get(2)) ? SpHelpUtils.getCurrentStoreSid() : list.get(2));
        String startT = list.get(0);
        String endT = list.get(1);
        // Missing times, or strings shorter than four characters, are replaced by today's start
        // and end. The balance query below passes entries 0 and 1 unchanged.
        String startTime = (TextUtils.isEmpty(startT) || startT.length() < 4) ? TimeUtils.getCurrentDayStart() : startT;
        String endTime = (TextUtils.isEmpty(endT) || endT.length() < 4) ? TimeUtils.getCurrentDayEnd() : endT;
        Log.e("开始时间", "开始时间 = " + startTime + "  结束时间 = " + endTime);
        RetrofitApi.getApi().queryMemberPointRecord(list.get(6), storeSid, startTime, endTime, list.get(4), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull ResponseBody value) {
                        // Reset first so that another page can be requested even if the response
                        // turns out to be unusable.
                        loading = false;
                        RootDataListBean dataBean = (RootDataListBean) ResponseBodyUtils.disposeResponseBody(value, new TypeToken<RootDataListBean<MemberRecordDetailBean>>() {
                        }.getType(), "获取积分记录失败", true);
                        // A null result from disposeResponseBody means parsing failed; only the
                        // dialog is dismissed here.
                        if (dataBean != null) {
                            if (dataBean.getRetcode() == 0) {
                                disposeResponse(dataBean);
                            } else {
                                ToastUtils.showMessage(dataBean.getRetmsg());
                            }
                        }
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(@io.reactivex.annotations.NonNull Throwable e) {
                        loading = false;
                        ToastUtils.showMessage("获取积分记录失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    private void getBalanceRecord() {
        String sid = list.get(6);
        Log.e("会员信息",sid);
        // Returns silently without a toast, unlike getList, and before isLoadDataCompleted is set,
        // so a later visibility change can still trigger the first load.
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        isLoadDataCompleted = true;
        if (loading) {
            return;
        }
        loading = true;
        if (page == 1) {
            mContext.showCustomDialog("获取储值记录中...");
        }
        int storeSid = Integer.parseInt(StringUtils.isBlank(list.get(2)) ? SpHelpUtils.getCurrentStoreSid() : list.get(2));
        RetrofitApi.getApi().queryMemberMoneyRecord(list.get(6), storeSid, list.get(0), list.get(1), list.get(4), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull ResponseBody value) {
                        loading = false;
                        RootDataListBean dataBean = (RootDataListBean) ResponseBodyUtils.disposeResponseBody(value, new TypeToken<RootDataListBean<MemberRecordDetailBean>>() {
                        }.getType(), "获取储值记录失败", true);
                        if (dataBean != null) {
                            if (dataBean.getRetcode() == 0) {
                                disposeResponse(dataBean);
                            } else {
                                ToastUtils.showMessage(dataBean.getRetmsg());
                            }
                        }
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(@io.reactivex.annotations.NonNull Throwable e) {
                        loading = false;
                        ToastUtils.showMessage("获取储值记录失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    private void disposeResponse(RootDataListBean<MemberRecordDetailBean> dataBean) {
        List<MemberRecordDetailBean> data = dataBean.getData();
        // For page 1 the rows replace the adapter contents, and for later pages they are appended;
        // page advances only in this branch.
        if (data != null && data.size() > 0) {
            if (page == 1) {//当前页为1   替换
                adapter.setData(data);
            } else {
                adapter.insertProduct(data);
            }
            page++;
            rvContent.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            // An empty first page clears the old rows and shows the no-data view; an empty later
            // page keeps the rows and only reports that nothing more is available.
            if (page == 1) {
                adapter.clear();
                if (type == BALANCE_RECORD) {
                    ToastUtils.showMessage("暂无余额记录");
                } else {
                    ToastUtils.showMessage("暂无积分记录");
                }
                rvContent.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showMessage("没有更多了");
            }
        }
    }
}
