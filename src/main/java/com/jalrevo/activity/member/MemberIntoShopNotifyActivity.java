/*
 * Shows a list of members for an in-store reminder screen, fetched from the server and sorted or
 * filtered by what the user picks. onCreate binds the views, seeds six empty filter slots and
 * makes the first request with no keyword. Later requests come from the search button, the column
 * headers and the filter screen's result. Every request goes through getMemberList, which reads
 * the shared field, sort and filterList state and will not start while another request is still in
 * flight. The three column headers share one sort state, so choosing one resets the other two and
 * their arrows.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.MemberNotifyAdapter;
import com.jalrevo.base.YunBaseActivity;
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

/**
 * 会员进店提醒
 */
public class MemberIntoShopNotifyActivity extends YunBaseActivity {

    /**
     * Filled in by the generated binding class when ButterKnife.bind runs in onCreate, so these
     * are null before that call.
     */
    TextView tvTitle;
    TextView tvFilter;
    EditText etSearch;
    TextView tvIntoTime;
    TextView tvConsumeTime;
    TextView tvMemberGrade;
    RecyclerView rvMember;


    /**
     * Request code for the filter screen; onActivityResult accepts a result only when it carries
     * this code and result code 100.
     */
    private static final int CONDITIONS_SELECT_REQUEST_CODE = 0x01;


    /**
     * Each header state cycles -1, 0, 1 and back: -1 means no ordering on that column, 0 ascending
     * and 1 descending; after any header click at most one of the three is not -1.
     */
    private int intoType = -1;//进店时间
    private int saleType = -1;//消费时间
    private int memberType = -1;//会员等级
    /**
     * Both are sent as they are with every request; until a time header is tapped they are still
     * null, which is what the first request from onCreate carries.
     */
    private String field;//排序类型   shoottime(进店时间),lastsaledate(消费时间)
    private String sort;//正序 asc   desc  倒序

    private MemberNotifyAdapter adapter;
    /**
     * True while a request is in flight; getMemberList drops calls in that window instead of
     * queuing them.
     */
    private boolean loading;
    private List<MemberNotifyBean> data;
    /**
     * Positional filter values exchanged with the filter screen; getMemberList sends entries 0, 1,
     * 2 and 4, never 3.
     */
    private List<String> filterList = new ArrayList<>();

    /**
     * Static launcher so callers need not build the Intent themselves.
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, MemberIntoShopNotifyActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_into_notify);
        ButterKnife.bind(this);
        // initData must run before the first getMemberList, which returns early when filterList
        // has fewer than five entries.
        initData();
        initRecycler();
        getMemberList("");

    }


    private void initRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Starts with no rows; the adapter gets data only through setData in the request callback.
        adapter = new MemberNotifyAdapter(this, null);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvMember.setLayoutManager(layoutManager);
        rvMember.setAdapter(adapter);
    }

    private void initData() {
        // Six empty strings give the first request blank filter values and pass the size checks in
        // getMemberList and onActivityResult.
        for (int i = 0; i < 6; i++) {
            filterList.add("");
        }
    }

    /**
     * Click target for every bound view, wired by the generated binding class; the filter tap
     * opens the filter screen and hands it the current filterList.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.tv_filter:
                MemberNotifyFilterActivity.startCurrentActivity(this, filterList, CONDITIONS_SELECT_REQUEST_CODE);
                break;
            case R.id.cl_into_time:
                clickIntoTime();
                break;
            case R.id.cl_consume_time:
                clickConsumeTime();
                break;

            case R.id.cl_member_grade:
                clickMemberGrade();
                break;
            default:
                break;
        }
    }


    /**
     * 搜索
     */
    private void clickSearch() {
        String words = etSearch.getText().toString().trim();
        // A blank box shows a prompt and sends nothing, whereas the header clicks request with
        // whatever text is there, blank included.
        if (StringUtils.isBlank(words)) {
            ToastUtils.showMessage("请输入会员卡号/姓名/手机号");
            return;
        }

        getMemberList(words);
    }


    /**
     * 进店时间
     */
    private void clickIntoTime() {
        // Tapping cycles none, ascending, descending, none; for example, three taps from the start
        // give "asc", then "desc", then an empty sort string.
        if (intoType == -1) {
            intoType = 0;
        } else if (intoType == 0) {
            intoType = 1;
        } else {
            intoType = -1;
        }
        // This default arrow is also put on the other two headers below, because their states are
        // reset.
        Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (intoType == -1) {
            sort = "";
            tvIntoTime.setCompoundDrawables(null, null, drawable, null);
        } else if (intoType == 0) {
            sort = "asc";
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvIntoTime.setCompoundDrawables(null, null, drawable1, null);
        } else {
            sort = "desc";
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvIntoTime.setCompoundDrawables(null, null, drawable1, null);
        }

        saleType = -1;
        memberType = -1;

        tvConsumeTime.setCompoundDrawables(null, null, drawable, null);
        tvMemberGrade.setCompoundDrawables(null, null, drawable, null);
        // field stays "shoottime" even when the cycle returns to none, so the empty sort goes out
        // together with it.
        field = "shoottime";
        getMemberList(etSearch.getText().toString().trim());
    }


    /*消费时间*/
    private void clickConsumeTime() {
        // Same three-step cycle as clickIntoTime, but the request is ordered by lastsaledate.
        if (saleType == -1) {
            saleType = 0;
        } else if (saleType == 0) {
            saleType = 1;
        } else {
            saleType = -1;
        }

        Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (saleType == -1) {
            sort = "";
            tvConsumeTime.setCompoundDrawables(null, null, drawable, null);
        } else if (saleType == 0) {
            sort = "asc";
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvConsumeTime.setCompoundDrawables(null, null, drawable1, null);
        } else {
            sort = "desc";
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvConsumeTime.setCompoundDrawables(null, null, drawable1, null);
        }
        intoType = -1;
        memberType = -1;
        tvIntoTime.setCompoundDrawables(null, null, drawable, null);
        tvMemberGrade.setCompoundDrawables(null, null, drawable, null);

        field = "lastsaledate";
        getMemberList(etSearch.getText().toString().trim());
    }


    /*会员等级*/
    private void clickMemberGrade() {
        // Same cycle and arrow handling as the other headers, but field and sort are left as they
        // were and no request is made, so only the arrows and the other two states change.
        if (memberType == -1) {
            memberType = 0;
        } else if (memberType == 0) {
            memberType = 1;
        } else {
            memberType = -1;
        }

        Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_arrow_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (memberType == -1) {
            tvMemberGrade.setCompoundDrawables(null, null, drawable, null);
        } else if (memberType == 0) {
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_up);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvMemberGrade.setCompoundDrawables(null, null, drawable1, null);
        } else {
            Drawable drawable1 = UIUtils.getDrawable(R.mipmap.icon_arrow_down);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvMemberGrade.setCompoundDrawables(null, null, drawable1, null);
        }
        saleType = -1;
        intoType = -1;
        tvIntoTime.setCompoundDrawables(null, null, drawable, null);
        tvConsumeTime.setCompoundDrawables(null, null, drawable, null);
    }




    /**
     * 根据条件获取会员提醒列表
     *
     * @param str 搜索关键字
     */
    private void getMemberList(String str) {
        // A null list or one with fewer than five entries blocks every request, including those
        // from search and the header clicks.
        if (filterList == null || filterList.size() < 5) {
            return;
        }
        // Drops this call rather than queuing it; a keyword or ordering chosen meanwhile is not
        // resent when the running request ends.
        if (loading) {
            return;
        }
        loading = true;
        // Always asks for page 1 with 50 rows; the result replaces the shown list rather than
        // adding to it.
        RetrofitApi.getApi().getMemberNotifyList(field, sort, str, filterList.get(0), filterList.get(1), filterList.get(2), filterList.get(4), 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberNotifyBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberNotifyBean> memberNotifyBeanRootDataListBean) {
                        // Cleared first in both callbacks so a later tap can start a new request
                        // whatever the response holds.
                        loading = false;
                        if (memberNotifyBeanRootDataListBean != null) {
                            // A non-zero retcode shows the server's retmsg and leaves the current
                            // rows untouched.
                            if (memberNotifyBeanRootDataListBean.getRetcode() == 0) {
                                data = memberNotifyBeanRootDataListBean.getData();
                                // An empty result shows a toast and clears the rows the adapter
                                // already had.
                                if (data == null || data.size() <= 0) {
                                    ToastUtils.showMessage("暂无数据");
                                    if (adapter != null) {
                                        adapter.setData(new ArrayList<MemberNotifyBean>());
                                    }
                                } else {
                                    if (adapter != null) {
                                        adapter.setData(data);
                                    }
                                }
                            } else {
                                ToastUtils.showMessage(memberNotifyBeanRootDataListBean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loading = false;
                        // Timeouts get a retry message and any other error a generic failure one;
                        // in both cases the list keeps its old rows.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent leaves filterList and the list unchanged.
        if (data != null) {
            if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
                // Replaces filterList as a whole with the list returned by the filter screen.
                List<String> list = (List<String>) data.getSerializableExtra("filter_result");
                filterList = list;
                // Reloads only for more than five entries; a list of exactly five is kept without
                // a reload but lets later requests through, while null or fewer than five blocks
                // them all.
                if (filterList != null && filterList.size() > 5) {
                    getMemberList(etSearch.getText().toString().trim());
                }
            }
        }
    }
}
