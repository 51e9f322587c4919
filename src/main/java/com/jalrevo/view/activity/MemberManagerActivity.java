/*
 * Lists members for time-card lookup and lets staff search by typed text, camera scan, magnetic
 * stripe or NFC, then open a member or hand it back to the caller. onCreate binds views, reads the
 * type extra, sets up the paged list, picks a card reader from the stored "check_card_type"
 * preference, and loads page 1 with an empty query. Search and paging go through searchMember,
 * which shares the page and limit fields with the scroll listener: page 1 replaces the adapter
 * list and later pages append to it. The scan result and the magnetic reader fill the search box
 * and start a page-1 search; NFC runs a separate one-shot query that shows only the first match.
 * After each magnetic result or error, the reader is started again 500 ms later unless the
 * activity is finishing.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectMemberManagerAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.UpdateMemberEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click interface, so taps on list rows arrive in clickMemberItem.
 */
public class MemberManagerActivity extends YunBaseActivity implements SelectMemberManagerAdapter.OnClickMemberItemListener {
    /**
     * Intent extra key written by startActivity and read back in onCreate.
     */
    private static final String TYPE_NAME = "type_name";
    /**
     * Page size sent to the server; the scroll listener compares the item count with page * limit
     * to decide whether another page may exist.
     */
    private int limit = 40;
    /**
     * 1-based page index; every new query sets it back to 1 before calling searchMember.
     */
    private int page = 1;
    private SelectMemberManagerAdapter adapter;
    /**
     * getStringExtra returns null when the extra is absent, so this may become null;
     * clickMemberItem compares with a constant's equals, which handles null.
     */
    private String type = "";
    /**
     * Request code matched in onActivityResult to pick up the scanner's result.
     */
    public static final int REQUEST_SCAN_CODE = 1;//扫码
    /**
     * Created while the activity is constructed, so posted runnables run on the main looper;
     * handleResult relies on this to touch views.
     */
    private Handler handler = new Handler();
    private static final int TIME_OUT = 60;

    /**
     * An empty type makes clickMemberItem open the detail screen rather than return a result.
     */
    public static void startActivity(YunBaseActivity mActivity) {
        startActivity(mActivity, "");
    }

    /**
     * Started for result with request code 100; when type is "MemberRecordDetailActivity", the
     * caller gets result code 9000001 with the chosen member under "MemberInfo".
     */
    public static void startActivity(YunBaseActivity mActivity, String type) {
        Intent intent = new Intent(mActivity, MemberManagerActivity.class);
        intent.putExtra(TYPE_NAME, type);
        mActivity.startActivityForResult(intent, 100);
    }

    @BindView(R.id.titleTextView)
    TextView titleTextView;//标题
    @BindView(R.id.backImageView)
    ImageView backImageView;//返回箭头
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;//右侧的功能2
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;//右侧的功能1
    @BindView(R.id.et_search)
    EditText etSearch;//搜索框
    @BindView(R.id.tv_search)
    ImageView tvSearch;//搜索按钮
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;//扫码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra(TYPE_NAME);
        }
        initViews();
        initRecycler();
        initData();
        // Initial unfiltered load of page 1.
        searchMember("");
        // Paired with the unregister call in onDestroy.
        registerEventBus();
    }

    private void initData() {
        // Defaults to "1"; a stored value other than "1", "2" or "3" matches no case and starts no
        // card reader.
        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (checkCardType) {
            case "1":
                // The reader's result is cast to String and handled like a typed number: the box
                // is filled, the cursor moved to the end, and the search-button path run.
                ReadMemberCardUtils.readMemberCard(this, result -> {
                    String memberCard = (String) result;
                    etSearch.setText(memberCard);
                    etSearch.setSelection(memberCard.length());
                    onViewClicked(tvSearch);
                });
                break;
            case "2"://商米检卡
                // When the service cannot be opened, no reader is started and no message is shown.
                if (DeviceUtil.canOpenSunmiCardService())
                    checkCard();
                break;
            case "3"://NFC
                // NFC tags then reach this screen through onNewIntent, and onResume turns on
                // foreground dispatch when NfcUtils.mNfcAdapter is set.
                new NfcUtils(this);
                break;
        }
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so it can touch the adapter; any other BaseEvent subtype is
     * ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof UpdateMemberEvent) {//会员更新事件
            // Resetting page makes searchMember replace the list rather than append to it.
            page = 1;
            searchMember("");
        }
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.tv_search, R.id.iv_scan, R.id.tv_check})
    public void onViewClicked(View view) {
        // Ids bound to this method without a case here are ignored.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_search:
                String key_search = etSearch.getText().toString().trim();
                // A non-empty query clears the list first, so a slow reply never shows old rows
                // mixed with new ones.
                if (!TextUtils.isEmpty(key_search)) {
                    page = 1;
                    adapter.clearMemberList();
                    searchMember(key_search);
                } else if (adapter.getItemCount() <= 0) {
                    page = 1;
                    searchMember("");//加载更多，若已经搜索到内容，则不再加载
                }
                break;
        }
    }

    /**
     * 扫码
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            // The scanner's result comes back through onActivityResult under REQUEST_SCAN_CODE.
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_SCAN_CODE);//商米设备扫描界面
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_SCAN_CODE);//手机扫描界面
        }
    }

    /**
     * 加载更多
     */
    private void initRecycler() {
        // Starts with no data; the first searchMember reply fills it.
        adapter = new SelectMemberManagerAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(manager);
        rvProduct.setAdapter(adapter);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the last scroll moved down, so reaching the bottom by scrolling up
            // does not load a page.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast) {
                    // Only a completely full set of pages suggests more data: with limit 40 and
                    // page 2, 80 items loads page 3, while 75 means the last page was short and
                    // stops. If the total is an exact multiple, one more request is made, its
                    // empty reply shows the not-found toast and the list is left as is.
                    if (adapter.getItemCount() == page * limit) {//有可能已经没有更多了，切记
                        page++;
                        // Pages continue with whatever text is in the box now.
                        searchMember(etSearch.getText().toString().trim());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx>0时为手指向右滚动,dx<0时为手指向左滚动
                //dy>0时为手指向下滚动,dy<0时为手指向上滚动
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        adapter.setOnClickMemberItemListener(this);
    }

    /**
     * 搜索并刷新
     */
    private void searchMember(String queryStr) {
        // The dialog is dismissed in both onSuccess and onFailure.
        showCustomDialog("查询会员中...");
        // Runs the request on the IO scheduler and delivers results on the main thread;
        // bindUntilEvent disposes the subscription at DESTROY, so no callback touches the views of
        // a destroyed activity.
        RetrofitApi.getApi().queryMemberForTimeCard(queryStr, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberTimeDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberTimeDataBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                // An empty page, including a later page past the end, only shows a
                                // toast and leaves the list unchanged.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // page is read when the reply arrives, so the value at that
                                    // time decides between replacing and appending.
                                    if (page == 1) {
                                        adapter.notifyMemberListChange(response.getData());
                                    } else {
                                        adapter.insertMemberListChange(response.getData());
                                    }
                                } else {
                                    ToastUtils.showMessage("会员不存在");
                                }
                            } else {
                                // A non-zero retcode shows the server's own message.
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取会员信息失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void initViews() {
        titleTextView.setText("会员资料");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("新增");
        etSearch.setHint("请输入会员卡号/姓名/手机号码");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box empties the list, which is what lets the search button reload
                // everything.
                if (TextUtils.isEmpty(s)) {
                    adapter.clearMemberList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iv_scan.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            String checkNO;
            // A blank tag id is ignored, so no request is made.
            checkNO = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(checkNO)) {
                WriteErrorLogUtils.writeErrorLog(null, "", "会员管理nfc扫卡--->>>" + checkNO, "");
                getMemberListV1(checkNO);//查询会员列表
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询会员列表
     */
    private void getMemberListV1(String key) {
        // Unlike searchMember, this path sends no page or limit and shows at most the first member
        // returned.
        showCustomDialog();
        HttpUtil.getInstance().queryMemberForTimeCard(key, new Callback<RootDataListBean<MemberTimeDataBean>>() {
            @Override
            public void onResponse(Call<RootDataListBean<MemberTimeDataBean>> call, Response<RootDataListBean<MemberTimeDataBean>> response) {
                // A missing body or null data shows the same no-match toast as an empty list.
                if (response.body() != null && response.body().getData() != null) {
                    List<MemberTimeDataBean> data = response.body().getData();
                    List<MemberTimeDataBean> dataList = new ArrayList<>();
                    String strData = new Gson().toJson(data);
                    WriteErrorLogUtils.writeErrorLog(null, "", "queryMemberForTimeCard--->>>data.size()" + data.size(), "实体数据" + strData);
                    if (data != null && data.size() > 0) {
                        dataList.addAll(data);//加入获取的会员列表
                        if (dataList.size() > 0) {
                            // Both cardstatus and status must equal 1; otherwise the member is
                            // refused. The dialog is dismissed here because the return skips the
                            // dismiss at the end.
                            if (dataList.get(0).getCardstatus() != 1 || dataList.get(0).getStatus() != 1) {
                                ToastUtils.showMessage("会员非正常状态，不允许操作");
                                dismissCustomDialog();
                                return;
                            }
                            setMemberInfo(dataList.get(0));//设置会员信息并更新列表状态
                        } else {
                            ToastUtils.showMessage("没有符合条件的会员");
                        }
                    } else {
                        ToastUtils.showMessage("没有符合条件的会员");
                    }
                } else {
                    ToastUtils.showMessage("没有符合条件的会员");
                }
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Call<RootDataListBean<MemberTimeDataBean>> call, Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("没有符合条件的会员");
            }
        });
    }


    /**
     * 设置会员信息并更新列表状态
     */
    private void setMemberInfo(MemberTimeDataBean member) {
        // Wraps the one member in a list so the adapter shows just that row.
        List<MemberTimeDataBean> selectedMemberList = new ArrayList<>();
        selectedMemberList.add(member);
        adapter.updateMemberList(selectedMemberList);
    }

    @Override
    public void clickMemberItem(MemberTimeDataBean member) {
        LogUtils.e("1当前类型 = " + type);
        LogUtils.e("2当前类型 = " + TYPE_NAME);
        // Picker mode: the member goes back to the caller and this screen closes. In any other
        // mode the detail screen opens and this one stays.
        if ("MemberRecordDetailActivity".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("MemberInfo", member);
            setResult(9000001, intent);
            finish();
        } else {
            MemberDetailActivity.startActivity(this, member);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN_CODE:
                // data is null when the scanner returns nothing, for example on cancel, which
                // leads to the toast below.
                String scanCode = data != null ? data.getStringExtra("SCAN_RESULT") : null;
                if (StringUtils.isNotBlank(scanCode)) {
                    etSearch.setText(scanCode);
                    if (!TextUtils.isEmpty(scanCode)) {
                        // Same reset as the search button: back to page 1 with a cleared list
                        // before the new query.
                        page = 1;
                        adapter.clearMemberList();
                        searchMember(scanCode);
                    } else if (adapter.getItemCount() <= 0) {
                        searchMember("");//加载更多，若已经搜索到内容，则不再加载
                    }
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Foreground dispatch sends tags to this activity while it is visible; onPause turns it
        // off again.
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    /***********************检卡******************************/
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        // Only magnetic results feed the search; IC and RF finds are just logged, and checkCard
        // asks for magnetic cards only.
        @Override
        public void findMagCard(Bundle bundle) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(bundle));
            handleResult(bundle);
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
            String error = "onError:" + message + " -- " + code;
            LogUtils.e(error);
            ToastUtils.showMessage(error);
            handleResult(null);
        }
    };

    /**
     * Called from initData and again by handleResult after each result. Any exception, including
     * an unset reader on the application class, ends in a toast and stops the cycle.
     */
    private void checkCard() {
        try {
            // 检磁条卡，超时时间为 TIME_OUT 秒
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * The callback is reached from the card service, so work is posted to the main-thread handler
     * before it reads tracks or touches views.
     */
    private void handleResult(final Bundle bundle) {
        // Drops late results once the activity is closing.
        if (isFinishing()) {
            return;
        }
        handler.post(() -> {
            if (bundle == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed((MemberManagerActivity.this::checkCard), 500);
                }
                return;
            }
            String track1 = Utility.null2String(bundle.getString("TRACK1"));
            String track2 = Utility.null2String(bundle.getString("TRACK2"));
            String track3 = Utility.null2String(bundle.getString("TRACK3"));
            // Bundle.getInt returns 0 for a missing key, which counts as success below.
            int track1ErrorCode = bundle.getInt("track1ErrorCode");
            int track2ErrorCode = bundle.getInt("track2ErrorCode");
            int track3ErrorCode = bundle.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(), "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));
            // Each track's code must be 0 or -1: codes (0, -1, 0) give success, (0, -2, 0) give
            // failure. showResult picks the card number from the tracks either way.
            if ((track1ErrorCode == 0 || track1ErrorCode == -1) && (track2ErrorCode == 0 || track2ErrorCode == -1) && (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }

            // Restarts detection so the next card swipe is read without reopening the screen.
            if (!isFinishing()) {
                handler.postDelayed((MemberManagerActivity.this::checkCard), 500);
            }
        });
    }

    /**
     * Takes the first non-blank track in order 1, 2, 3: with track1 "" and track2 "123", the card
     * number is "123".
     */
    private void showResult(boolean success, String track1, String track2, String track3) {
        // 依次取第一个非空的磁道数据作为卡号
        String cardNo = "";
        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track1)) {
            cardNo = track1;
        }
        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track2)) {
            cardNo = track2;
        }
        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track3)) {
            cardNo = track3;
        }
        // With all tracks blank, only a toast is shown and no search starts.
        if (StringUtils.isBlank(cardNo)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        etSearch.setText(cardNo);
        etSearch.setSelection(cardNo.length());
        // Reuses the search-button path, which clears the list and queries page 1 with the card
        // number.
        onViewClicked(tvSearch);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Must be paired with the enable call in onResume.
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static adapter field that onResume and onPause check before touching NFC
        // dispatch.
        NfcUtils.mNfcAdapter = null;
        // Stops any magnetic check still waiting on its timeout.
        cancelCheckCard();
    }

    /**
     * cancel check card
     */
    private void cancelCheckCard() {
        // Errors while cancelling are only printed, so destroy always finishes.
        try {
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
