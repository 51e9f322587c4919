/*
 * Shows a member's purchase records in a paged list. onCreate reads the member bean from the
 * Intent, sets up the list and loads page 1. The reach-bottom listener and loadRecords share the
 * page counter. loadRecords sends page and PAGE_SIZE with the member's vip id, then passes page 1
 * to updateMemberList and later pages to insertMemberListChange. A failed later page rolls the
 * counter back, so the same page is asked for again.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.adapter.MemberRecordAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberRecordDataBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A member's purchases (YzmSvr/vip/getVipSaleDetail), newest first as the server sends them,
 * one page at a time; the next page loads when the list is scrolled to its end.
 */
public class MemberXfRecordActivity extends YunBaseActivity {

    private static final String BEAN = "bean";
    private static final int PAGE_SIZE = 20;

    private MemberTimeDataBean bean;
    private MemberRecordAdapter adapter;
    /**
     * 1-based count of the pages requested so far, including one still in flight.
     */
    private int page = 1;

    public static void startActivity(YunBaseActivity activity, MemberTimeDataBean bean) {
        Intent intent = new Intent(activity, MemberXfRecordActivity.class);
        // The bean is read back with getSerializableExtra, so MemberTimeDataBean must be
        // Serializable.
        intent.putExtra(BEAN, bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_member_xf_record);
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("消费记录");
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());
        bean = (MemberTimeDataBean) getIntent().getSerializableExtra(BEAN);

        RBCallbkRecyclerView recyclerView = findViewById(R.id.rv_views_xf_record);
        adapter = new MemberRecordAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Another page is asked for only while every page so far came back full.
        recyclerView.setOnReachBottomListener(() -> {
            // Example: page 1 returns 20 rows, and 20 == 1 * 20, so page 2 is requested. A page of
            // 13 gives 13 != 20, and paging stops. While page 2 is in flight, page is already 2
            // and 20 != 40, so repeated bottom events start no duplicate request.
            if (adapter.getItemCount() == page * PAGE_SIZE) {
                page++;
                loadRecords();
            }
        });
        // Without a bean nothing loads. The item count stays 0, which never equals page * 20, so
        // scrolling never calls loadRecords, and bean.getVipid() is never reached.
        if (bean != null) {
            loadRecords();
        }
    }

    private void loadRecords() {
        showCustomDialog("获取数据中...");
        // bindUntilEvent disposes the request when the activity is destroyed, so no callback
        // reaches a finished screen.
        RetrofitApi.getApi().queryMemberSale("1", page, PAGE_SIZE, "", "", "", bean.getVipid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<MemberRecordDataBean>() {
                    @Override
                    public void onSuccess(MemberRecordDataBean response) {
                        dismissCustomDialog();
                        List<MemberRecordDataBean.DataBean> data = response == null ? null : response.getData();
                        if (data == null || data.isEmpty()) {
                            // An empty later page leaves page raised, so the count no longer
                            // matches page * PAGE_SIZE and paging ends without a message.
                            if (page == 1) {
                                ToastUtils.showMessage("暂无消费记录");
                            }
                            return;
                        }
                        if (page == 1) {
                            adapter.updateMemberList(data);
                        } else {
                            adapter.insertMemberListChange(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        // Rolling back lets the next bottom event ask for the same page: page 2
                        // fails, page becomes 1, and 20 == 1 * 20 holds again. A failed first page
                        // keeps the count at 0, so scrolling does not retry it.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showMessage("获取数据失败");
                    }
                });
    }
}
