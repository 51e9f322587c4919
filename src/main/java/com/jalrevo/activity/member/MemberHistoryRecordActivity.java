/*
 * Lists a member's change records page by page, can filter them by card number, and opens a
 * record's detail when a row is tapped. onCreate binds the views, builds the list and asks for the
 * first page with an empty card id. Scrolling down to the last fully visible row asks for the next
 * page while the current search text is still in place. When the card setting allows it, a Sunmi
 * magnetic reader is armed. Each swipe writes the first non-blank track into the search box and
 * runs a search, then the reader is re-armed after 500 ms. The fields page and loading hold the
 * paging state shared by the search, the scroll and the reader paths.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.MemberHistoryRecordAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListOtherBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * Implements the adapter's item listener, so a tapped row comes back here through clickItem.
 */
public class MemberHistoryRecordActivity extends YunBaseActivity implements MemberHistoryRecordAdapter.OnClickItemListener{

    /**
     * These are read directly: rvRecord in initRecycler, and etSearch in searches and in swipe
     * handling. They must be non-null once ButterKnife.bind has run in onCreate.
     */
    ImageView ivBack, ivSearch;
    EditText etSearch;
    RecyclerView rvRecord;
    TextView tvCount, tvPoint, tvBalance;
    private MemberHistoryRecordAdapter adapter;
    /**
     * page is the 1-based number of the next page to request, and it only advances after a page
     * with rows. pageSize is the number of rows requested per call.
     */
    private int page = 1, pageSize = 50;
    /**
     * Set while a request is in flight. getRecordList drops any call made during that time; the
     * call is not queued.
     */
    private boolean loading = false;
    /**
     * The Handler is created while the activity is being built on the main thread, so its posts
     * run there. This is what lets the reader's callbacks update views.
     */
    private Handler handler = new Handler();
    /**
     * Passed unchanged to checkCard as its timeout argument.
     */
    private static final int TIME_OUT = 60;

    /**
     * Starts this screen from another YunBaseActivity and passes no extras.
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, MemberHistoryRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_history_record);
        // Binding must come before initRecycler, because initRecycler calls methods on rvRecord.
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
        // As on the other member screens, the magnetic reader is armed only with card type "2".
        if ("2".equals(SharedPreferencesUtils.get("check_card_type", "1")) && DeviceUtil.canOpenSunmiCardService()) {
            checkCard();
        }
    }

    private void initViews() {
    }

    private void initRecycler() {
        adapter = new MemberHistoryRecordAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(manager);
        rvRecord.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        rvRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent onScrolled moved downward. Reaching the bottom by
            // scrolling up does not trigger a load.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // A next page is fetched only while every page so far came back full.
                        // Example: after one page of 50 rows, page is 2 and the count 50 equals
                        // (2-1)*50, so page 2 loads. After a first page of 30 rows, 30 is not 50,
                        // so loading stops.
                        if (adapter.getItemCount() == (page - 1) * pageSize) {
                            // The current search text is sent again, so later pages keep the same
                            // card filter. A blank box sends "", the same value initData used.
                            getRecordList(etSearch.getText().toString().trim());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    private void initData() {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后再试");
            return;
        }
        // An empty card id asks for records without a card filter.
        getRecordList("");
    }

    private void getRecordList(String memberCardId) {
        if (loading) {
            return;
        }
        loading = true;
        // The progress dialog is shown only for page 1. Later pages load without it, and
        // disposeResponse or the error branches close it.
        if (page == 1) {
            showCustomDialog("获取数据中...");
        }
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response never reaches a destroyed screen. The query runs on the io scheduler and
        // its result is delivered on the main thread.
        RetrofitApi.getApi().queryMemberChangeRecord(memberCardId, "1", page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(MemberHistoryRecordActivity.this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The flag is cleared before the body is parsed, so a parse problem still
                        // lets the next scroll or search send a request.
                        loading = false;
                        RootDataListOtherBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, RootDataListOtherBean.class, "获取数据失败", true);
                        if (bean != null) {
                            // Only retcode 0 is treated as data. Any other code shows the server's
                            // message and leaves page unchanged, so the same page is asked for
                            // next time.
                            if (bean.getRetcode() == 0) {
                                disposeResponse(bean);
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        loading = false;
                        ToastUtils.showMessage("获取数据失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Merges one page into the list. Page 1 replaces the adapter's rows and later pages are
     * appended. page moves forward only when rows came back.
     */
    private void disposeResponse(RootDataListOtherBean data) {
        List<MemberDataBean> data1 = data.getData();
        RootDataListOtherBean.OtherdataBean otherdata = data.getOtherdata();
        if (otherdata != null) {
            // The totals come only from the first page's otherdata and are not updated on later
            // pages.
            if (page == 1) {
                setCountAndPrice(otherdata);
            }
        }
        if (data1 != null && data1.size() > 0) {
            if (page == 1) {
                adapter.setData(data1);
            } else {
                adapter.insertProduct(data1);
            }
            // This is the only place page advances. An empty reply leaves it alone, which also
            // keeps the scroll check from matching again.
            page++;
        } else {
            if (page == 1) {
                // 设置无数据界面
                adapter.clear();
                ToastUtils.showMessage("暂无数据");
            } else {
                ToastUtils.showMessage("没有更多了");
            }
        }
        // The dialog is closed on every path through this method, including the empty-data
        // messages.
        dismissCustomDialog();
    }

    private void setCountAndPrice(RootDataListOtherBean.OtherdataBean sumData) {
    }

    @Override
    public void clickItem(MemberDataBean bean) {
        MemberRecordDetailActivity.startCurrentActivity(this, bean);
    }

    /**
     * Handles the back and search icons: back finishes the activity and search runs clickSearch.
     * Other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                clickSearch();
                break;
        }
    }

    private void clickSearch() {
        String search = etSearch.getText().toString().trim();
        // An empty box is refused here. An unfiltered list is only requested by initData, or by
        // scrolling when the box is blank.
        if (StringUtils.isBlank(search)) {
            ToastUtils.showMessage("请输入会员卡号");
            return;
        }
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // Resetting to page 1 makes the reply replace the current rows, shows the dialog, and
        // reloads the totals.
        page = 1;
        getRecordList(search);
    }


    // =================商米读卡器===============

    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        // Only magnetic cards are handled. IC and RF detections are logged and nothing else
        // happens.
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            // The error is logged and shown as a toast. It is then passed on as a null result so
            // the reader still gets re-armed.
            String msg = "onError:" + message + " -- " + code;
            LogUtils.e(msg);
            ToastUtils.showMessage(msg);
            handleResult(null);
        }
    };

    /**
     * Turns one reader result into a search and schedules the next read. It can be called from the
     * reader's thread, so all UI work is posted to handler.
     */
    private void handleResult(Bundle info) {
        // If the activity is already finishing, nothing is posted and the reader is not re-armed.
        if (isFinishing()) {
            return;
        }
        handler.post(() -> {
            // A null result comes from onError. It shows the no-card message and is re-armed
            // 500 ms later just as after a swipe.
            if (info == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(this::checkCard, 500);
                }
                return;
            }
            // null2String turns missing tracks into strings, so the later blank checks and the log
            // format have no nulls to deal with.
            String track1 = Utility.null2String(info.getString("TRACK1"));
            String track2 = Utility.null2String(info.getString("TRACK2"));
            String track3 = Utility.null2String(info.getString("TRACK3"));

            int track1ErrorCode = info.getInt("track1ErrorCode");
            int track2ErrorCode = info.getInt("track2ErrorCode");
            int track3ErrorCode = info.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));
            // All three tracks must report 0 or -1 for the swipe to count as clean. Any other code
            // on any one track makes it count as failed.
            boolean ignoredError = false;
            if ((track1ErrorCode == 0 || track1ErrorCode == -1) &&
                    (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                    (track3ErrorCode == 0 || track3ErrorCode == -1)){
                ignoredError = true;
            }
            if(ignoredError){
                showResult(true, track1, track2, track3);
            }else {
                showResult(false, track1, track2, track3);
            }
            // 重新寻卡
            if (!isFinishing()) {
                handler.postDelayed(this::checkCard, 500);
            }
        });
    }

    /**
     * Takes the first non-blank track in the order 1, 2, 3. Example: track1 "" and track2 "123"
     * give "123", and track3 is ignored. If all three are blank, only the no-card toast is shown.
     */
    private void showResult(boolean isSwipeSuccess, String track1, String track2, String track3) {
        String track = "";
        if (StringUtils.isBlank(track) && StringUtils.isNotBlank(track1)) {
            track = track1;
        }
        if (StringUtils.isBlank(track) && StringUtils.isNotBlank(track2)) {
            track = track2;
        }
        if (StringUtils.isBlank(track) && StringUtils.isNotBlank(track3)) {
            track = track3;
        }
        if (StringUtils.isBlank(track)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        // The cursor is moved to the end of the filled text. clickSearch then resets page to 1 and
        // searches for that card.
        etSearch.setText(track);
        etSearch.setSelection(track.length());
        clickSearch();
    }

    /**
     * Exceptions are swallowed, so a reader that is missing or failing cannot interrupt onDestroy.
     */
    private void cancelCheckCard() {
        try {
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arms a magnetic-only read that reports back to mCheckCardCallback. Any exception is caught
     * and shown as a toast, and that includes a null mReadCardOptV2.
     */
    private void checkCard() {
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback,
                    TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The read is cancelled after super.onDestroy. A re-arm that was already posted still
        // checks isFinishing before it is scheduled.
        cancelCheckCard();
    }

}
