/*
 * Shows a list of member notification rows fetched from the server, for one of two member kinds
 * passed as a bundle argument. onCreateView binds the views, reads the kind, builds the
 * RecyclerView and, for MY_MEMBER, tries a first load; setUserVisibleHint tries again when the
 * page is first shown. Every fetch goes through getMemberList, which needs at least five filters
 * (set only by filter()) and sends the current sort field, sort order, search text and filters.
 * Clicking a header cycles its arrow through three states and resets the other two headers; the
 * into-time and consume-time headers also refetch with a new sort.
 */
package com.jalrevo.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.MemberNotifyAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class MemberNotifyFragment extends YunBaseFragment {

    /**
     * Bundle key for the member kind: getInstance writes it and initIntentData reads it.
     */
    public static final String MEMBER_TYPE = "member_type";
    /**
     * Only MY_MEMBER loads from onCreateView; any other kind waits until the page becomes visible
     * or filter() is called.
     */
    public static final int MY_MEMBER = 0;
    public static final int ALL_MEMBER = 1;
    /**
     * Assigned by ButterKnife.bind in onCreateView and set to null on unbind, so these views are
     * usable only between onCreateView and onDestroyView.
     */
    TextView tvIntoTime;
    ConstraintLayout clIntoTime;
    TextView tvConsumeTime;
    ConstraintLayout clConsumeTime;
    ConstraintLayout clMemberGrade;
    RecyclerView rvMember;
    TextView tvMemberGrade;

    /**
     * Inflated once and then reused, so a recreated view gets the same hierarchy back instead of a
     * fresh inflation.
     */
    private View memberFragment;
    private Unbinder unbinder;
    /**
     * List from the last successful response; it is set even when that list is null or empty.
     */
    private List<MemberNotifyBean> data;
    private MemberNotifyAdapter adapter;

    /**
     * Keeps the default 0 (MY_MEMBER) when the fragment has no arguments.
     */
    private int member_type = 0;
    /**
     * Set true as soon as a getMemberList call passes the filter check, even if that call is then
     * dropped or its request fails; after that, becoming visible no longer triggers a load.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * Prevents setUserVisibleHint from loading before the views and the adapter exist, since that
     * callback can arrive before onCreateView.
     */
    private boolean isCreateView = false;
    /**
     * Guards against overlapping requests: it is set before the call and cleared in both onSuccess
     * and onFailure. A call made while a request is running is dropped, not queued.
     */
    private boolean loading;

    /**
     * Per-header states: -1 shows the default arrow, 0 the up arrow and 1 the down arrow; for
     * into-time and consume-time, 0 and 1 also mean asc and desc. Each click resets the other two
     * headers, so at most one of them is not -1.
     */
    private int intoType = -1;
    private int saleType = -1;
    private int memberType = -1;
    /**
     * Both are sent with every request and stay null until an into-time or consume-time header is
     * first clicked.
     */
    private String field;
    private String sort;

    /**
     * Stays null until filter() is called; getMemberList reads indexes 0, 1, 2 and 4 and does
     * nothing while the list holds fewer than five items.
     */
    private List<String> filterList;
    /**
     * Last search text; header clicks send it again with the new sort.
     */
    private String cond = "";


    /**
     * Stores the member kind in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MemberNotifyFragment getInstance(int type) {
        MemberNotifyFragment fragment = new MemberNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is created and none of the init steps run.
        if (container == null) {
            return null;
        }
        if (memberFragment == null) {
            memberFragment = inflater.inflate(R.layout.fragment_notify_member, container, false);
        }
        // Binding runs on every call, so the view fields and click handlers are attached again to
        // the reused layout.
        unbinder = ButterKnife.bind(this, memberFragment);
        isCreateView = true;
        // Binding must come first because initRecycler uses rvMember; initIntentData must run
        // before initData, which branches on member_type.
        initIntentData();
        initRecycler();
        initData();
        return memberFragment;
    }

    private void initIntentData() {
        if (getArguments() != null) {
            member_type = getArguments().getInt(MEMBER_TYPE);
        }
    }

    private void initData() {
        // Even for MY_MEMBER, the load happens only if filter() has already supplied five or more
        // filters.
        if (member_type == MY_MEMBER) {
            getMemberList("");
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter starts with no data; rows arrive through setData after a successful fetch.
        adapter = new MemberNotifyAdapter(mContext, null);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMember.setLayoutManager(manager);
        rvMember.setAdapter(adapter);
    }

    /**
     * Receives header clicks from the binding's debounced listeners and routes each one by view id
     * to its sort handler.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_consume_time:
                clickConsumeTime();
                break;
            case R.id.cl_into_time:
                clickIntoTime();
                break;
            case R.id.cl_member_grade:
                clickMemberGrade();
            default:
                break;
        }
    }

    /**
     * 入会时间
     */
    private void clickIntoTime() {
        // Cycles -1 → 0 → 1 → -1: default, ascending, descending, then back to default.
        if (intoType == -1) {
            intoType = 0;
        } else if (intoType == 0) {
            intoType = 1;
        } else {
            intoType = -1;
        }
        Drawable drawable1 = null;
        Drawable drawable2 = null;
        Drawable drawable3 = null;
        // The default arrow is always built because the other two headers are reset to it further
        // down.
        drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
        // minimum width and height.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        if (intoType == -1) {
            // Back in the default state, an empty sort string is sent, but field is still set to
            // shoottime below.
            sort = "";
            tvIntoTime.setCompoundDrawables(null, null, drawable1, null);
        } else if (intoType == 0) {
            sort = "asc";
            drawable2 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvIntoTime.setCompoundDrawables(null, null, drawable2, null);
        } else {
            sort = "desc";
            drawable3 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tvIntoTime.setCompoundDrawables(null, null, drawable3, null);
        }
        // The other two headers lose their direction, both in their state and in their arrow.
        saleType = -1;
        memberType = -1;
        tvConsumeTime.setCompoundDrawables(null, null, drawable1, null);
        tvMemberGrade.setCompoundDrawables(null, null, drawable1, null);
        field = "shoottime";
        // Example: starting from the default state, three clicks send asc, then desc, then an
        // empty sort, each time with field shoottime and the stored search text.
        getMemberList(cond);
    }

    /**
     * 消费时间
     */
    private void clickConsumeTime() {
        // Same three-state cycle as clickIntoTime, but it sorts on lastsaledate and resets the
        // into-time and grade headers.
        if (saleType == -1) {
            saleType = 0;
        } else if (saleType == 0) {
            saleType = 1;
        } else {
            saleType = -1;
        }
        Drawable drawable1 = null;
        Drawable drawable2 = null;
        Drawable drawable3 = null;
        drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        if (saleType == -1) {
            sort = "";
            tvConsumeTime.setCompoundDrawables(null, null, drawable1, null);
        } else if (saleType == 0) {
            sort = "asc";
            drawable2 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvConsumeTime.setCompoundDrawables(null, null, drawable2, null);
        } else {
            sort = "desc";
            drawable3 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tvConsumeTime.setCompoundDrawables(null, null, drawable3, null);
        }
        intoType = -1;
        memberType = -1;
        tvIntoTime.setCompoundDrawables(null, null, drawable1, null);
        tvMemberGrade.setCompoundDrawables(null, null, drawable1, null);
        field = "lastsaledate";
        getMemberList(cond);
    }

    /**
     * 会员等级
     */
    private void clickMemberGrade() {
        // Cycles the same three arrow states, but it does not change sort or field and sends no
        // request.
        if (memberType == -1) {
            memberType = 0;
        } else if (memberType == 0) {
            memberType = 1;
        } else {
            memberType = -1;
        }
        Drawable drawable1 = null;
        Drawable drawable2 = null;
        Drawable drawable3 = null;
        drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        if (memberType == -1) {
            tvMemberGrade.setCompoundDrawables(null, null, drawable1, null);
        } else if (memberType == 0) {
            drawable2 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvMemberGrade.setCompoundDrawables(null, null, drawable2, null);
        } else {
            drawable3 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tvMemberGrade.setCompoundDrawables(null, null, drawable3, null);
        }
        // The other headers are reset, yet sort and field keep whatever the last into-time or
        // consume-time click set.
        saleType = -1;
        intoType = -1;
        tvIntoTime.setCompoundDrawables(null, null, drawable1, null);
        tvConsumeTime.setCompoundDrawables(null, null, drawable1, null);
    }

    /**
     * Runs the request on an IO thread and handles the result on the main thread; bindUntilEvent
     * ties it to the host activity, so it is disposed at DESTROY. The cond parameter hides the
     * field of the same name, so each caller picks the search text that is sent.
     */
    private void getMemberList(String cond) {
        // Indexes up to 4 are read below, so with fewer than five filters the method returns
        // before any state changes.
        if (filterList == null || filterList.size() < 5) {
            return;
        }
        // This flag is set before the loading check, so a call dropped there still stops
        // setUserVisibleHint from loading later.
        isLoadDataCompleted = true;
        if(loading){
            return;
        }
        loading = true;
        // Sends field, sort, cond and filters 0, 1, 2 and 4 (index 3 is skipped), followed by the
        // fixed values 1 and 50.
        RetrofitApi.getApi()
                .getMemberNotifyList(field, sort, cond, filterList.get(0),
                        filterList.get(1),
                        filterList.get(2), filterList.get(4),
                        1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberNotifyBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberNotifyBean> response) {
                        // Cleared first so the next call can go ahead whatever the response
                        // contains.
                        loading = false;
                        if (response != null) {
                            // A retcode of 0 means success; any other code shows the server's
                            // retmsg and leaves the current rows in place.
                            if (response.getRetcode() == 0) {
                                data = response.getData();
                                // A null or empty list shows a toast and clears the adapter's
                                // previous rows.
                                if (data != null && data.size() > 0) {
                                    if (adapter != null) {
                                        adapter.setData(data);
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                    if (adapter != null) {
                                        adapter.setData(new ArrayList<MemberNotifyBean>());
                                    }
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            // A null response gets the same generic failure message as a failed
                            // request.
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        loading = false;
                        // A timeout shows a separate network message; every other error shows the
                        // generic failure text.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible, the view exists and no earlier call has yet
        // passed the filter check.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            getMemberList("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; memberFragment is kept, so the next onCreateView
        // binds the same layout again.
        unbinder.unbind();
    }

    /**
     * The text is stored even when blank, so later header clicks send it again, but only text that
     * StringUtils.isBlank rejects triggers a fetch. Example: search("") clears cond without
     * reloading.
     */
    public void search(String string) {
        cond = string;
        if (StringUtils.isBlank(string)) {
            return;
        }
        getMemberList(string);
    }

    /**
     * Replaces the contents of the existing list instead of the list object and then fetches with
     * the given text; filter must not be null, because addAll would throw.
     */
    public void filter (List<String> filter, String cond) {
        this.cond = cond;
        if (filterList != null) {
            filterList.clear();
        } else {
            filterList = new ArrayList<>();
        }
        filterList.addAll(filter);
        getMemberList(cond);
    }
}
