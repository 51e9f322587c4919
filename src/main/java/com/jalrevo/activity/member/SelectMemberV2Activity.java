/*
 * Lets the user pick one member, starting from a list the caller passes in through startActivity.
 * The user can look members up by typed card number or phone, by a QR scan, or by presenting a
 * card to the reader chosen by the "check_card_type" preference. Every lookup goes through
 * getMemberList, which queries on an IO thread and passes non-empty successful results to
 * showMemberList on the main thread. Tapping a row returns that member to the caller and finishes.
 * The search fields hasSearch, page, offset and showMoreLimit are shared between the text watcher
 * and the list code, and onDestroy stops every reader that initViews started.
 */
package com.jalrevo.activity.member;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectMemberAdapterV2;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * 选择会员界面
 */
public class SelectMemberV2Activity extends YunBaseActivity implements SelectMemberAdapterV2.OnClickMemberItemListener {

    /**
     * Intent extra key under which startActivity stores the initial list and initData reads it
     * back. The field has the same name as the bean type, so wherever MemberDataBean is used as an
     * expression it means this string.
     */
    public static final String MemberDataBean = "MemberDataBean_result";
    /**
     * Extra key for the single member that clickMemberItem sends back to the caller.
     */
    public static final String SELECT_MEMBER_RESULT = "select_member_result";
    /**
     * 选择会员结果码
     */
    public static final int SELECT_MEMBER_RESULT_CODE = 110;
    /**
     * Bound by ButterKnife.bind in onCreate, so these are null until that call returns; initViews
     * and initRecycler depend on that order.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView ivBack;
    EditText etSearch;
    ImageView iv_scan;
    ImageView ivSearch;
    LinearLayout llRoot;
    RecyclerView rvSelectMember;
    Button bt_finish;
    /**
     * Created once in initRecycler. The text watcher and showMemberList use it without a null
     * check in the watcher, so the watcher must not fire before initRecycler runs.
     */
    SelectMemberAdapterV2 adapter;
    private List<MemberDataBean> data;
    /**
     * Set to true by showMemberList and back to false by the text watcher. It keeps an emptied
     * search box from clearing the caller's initial list before any search has run.
     */
    private boolean hasSearch = false;
    private int limit = 20;
    /**
     * Decides the toast for an empty result: 1 means no such member, any other value means no more
     * results.
     */
    private int page = 1;
    /**
     * getMemberList and showMemberList take their own offset parameter, which hides this field
     * inside those methods.
     */
    private int offset = 0;
    /**
     * Counts the valid members (card status 1) added by showMemberList since the text watcher last
     * reset it.
     */
    private int showMoreLimit;
    /**
     * Request code for the scan screen, matched in onActivityResult.
     */
    public static final int REQUEST_SCAN_CODE = 1;
    /**
     * Created with the activity on the main thread, so posted card-check work runs where views may
     * be touched. onDestroy empties its queue to end the polling loop.
     */
    private Handler handler = new Handler();

    /**
     * The cast to Serializable throws ClassCastException if the given List implementation is not
     * Serializable. The chosen member comes back to the caller's onActivityResult under
     * requstcode.
     */
    public static void startActivity(Activity activity, List<MemberDataBean> data, int requstcode) {
        Intent intent = new Intent(activity, SelectMemberV2Activity.class);
        intent.putExtra(MemberDataBean, (Serializable) data);
        activity.startActivityForResult(intent, requstcode);
    }

    /**
     * Order matters: views are bound before initViews touches them, and initData runs before
     * initRecycler so the adapter is built with the caller's list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        initData();
        initViews();
        initRecycler();
    }

    /**
     * With no extra present, data stays null and the adapter is built with a null list.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            data = (List<MemberDataBean>) intent.getSerializableExtra(MemberDataBean);
        }
    }

    public void initViews() {
        titleTextView.setText(getString(R.string.select_member));
        etSearch.setHint(getString(R.string.select_member_hint2));
        iv_scan.setVisibility(View.VISIBLE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("读卡");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Resets search state only when the box becomes empty after a search and the list
            // shows rows. Scans and card reads write non-empty text into the box, so they never
            // trigger this reset.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence) && hasSearch) {
                    if (adapter.getItemCount() > 0) {
                        adapter.clearMemberList();
                        adapter.notifyDataSetChanged();
                        hasSearch = false;
                        page = 1;
                        offset = 0;
                        showMoreLimit = 0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Defaults to "1". A value matching no case starts no card reader, and only typed search
        // and scanning stay available.
        String check_card_type = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (check_card_type) {
            case "1"://REMOTE_V1
                // A card number read by the remote reader is queried directly, replacing the list.
                ReadMemberCardUtils.readMemberCard(SelectMemberV2Activity.this, result -> getMemberList((String) result, 0));
                break;

            case "2"://	SUNMI_CARD_SERVICE
                // Reading starts only on devices that report the card service. From then on
                // checkCard re-arms itself through handleResult until the screen closes.
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;

            case "3"://COMMON_NFC
                // The instance is not kept; onResume and onPause work through the static NfcUtils
                // fields instead.
                new NfcUtils(this);
                break;
        }
    }

    /**
     * Reached through the listeners that SelectMemberV2Activity_ViewBinding sets. Ids that match
     * no case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;

            case R.id.iv_scan://扫码
                //打开二维码扫描界面
                Intent intent = new Intent(SelectMemberV2Activity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE);
                break;

            case R.id.iv_search:
                clickSearch();
                break;

            // initViews hides this view, so this case runs only once the view is shown.
            case R.id.rightFunction2TextView:
                ReadMemberCardUtils.checkCard();
                break;
        }
    }

    /**
     * resultCode is not checked, so any return from the scan screen that carries data is handled.
     * The text is put in the box first so the search field shows what was queried.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CODE && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(result)) {
                //搜索
                etSearch.setText(result);
                getMemberList(result, 0);
            } else {
                ToastUtils.showMessage("未扫码到会员卡号");
            }
        }
    }

    /**
     * Pending checkCard posts are removed so the polling loop cannot restart after destroy.
     * Nulling the static NFC adapter makes onResume and onPause skip foreground dispatch until
     * NfcUtils is constructed again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReadMemberCardUtils.disconnectService(this);
        handler.removeCallbacksAndMessages(null);
        cancelCheckCard();
        NfcUtils.mNfcAdapter = null;
    }

    /**
     * The key is trimmed, so input made only of spaces shows the prompt and sends no request.
     */
    private void clickSearch() {
        String searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }
        getMemberList(searchKey, 0);
    }

    /**
     * Shows the progress dialog, and every success and failure branch below dismisses it.
     * bindUntilEvent(DESTROY) disposes the subscription, so these callbacks never run on a
     * destroyed activity. All callers shown pass offset 0, so a hit always replaces the list.
     */
    private void getMemberList(String searchKey, int offset) {
        showCustomDialog();
        RetrofitApi.getApi().queryMemberForRecharge(searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        RootDataListBean<MemberDataBean> bean = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(responseBody,
                                new TypeToken<RootDataListBean<MemberDataBean>>() {
                                }.getType(),
                                "获取会员信息失败", true);
                        // A null bean means the response could not be turned into a list; only the
                        // dialog is dismissed here.
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                //获取会员数据成功
                                List<MemberDataBean> tempData = bean.getData();
                                if (tempData != null && tempData.size() > 0) {//显示会员数据
                                    showMemberList(tempData, offset);
                                    dismissCustomDialog();
                                    //搜索到会员后隐藏键盘
                                    KeyboardUtil.hide_keyboard_from(SelectMemberV2Activity.this, titleTextView);
                                } else {//没有会员数据
                                    dismissCustomDialog();
                                    if (page == 1) {//搜索无结果
                                        ToastUtils.showMessage("会员不存在，请输入正确的会员信息！");
                                    } else {
                                        ToastUtils.showMessage("没有更多了");
                                    }
                                }
                            } else {
                                //获取会员信息失败
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * The null check lets a repeated call reuse the existing adapter and its rows. The activity
     * registers itself as the row-click listener.
     */
    public void initRecycler() {
        if (adapter == null) {
            adapter = new SelectMemberAdapterV2(SelectMemberV2Activity.this, data);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectMemberV2Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectMember.setLayoutManager(layoutManager);
        rvSelectMember.setAdapter(adapter);
        adapter.setOnClickMemberItemListener(this);
        rvSelectMember.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * A null item is ignored. The result code is the custom SELECT_MEMBER_RESULT_CODE rather than
     * RESULT_OK, so callers must compare against that constant.
     */
    @Override
    public void clickMemberItem(MemberDataBean memberDataBean) {
        if (memberDataBean != null) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_MEMBER_RESULT, memberDataBean);
            setResult(SELECT_MEMBER_RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * 组装会员列表
     *
     * @param newMemberArray
     */
    private void showMemberList(List<MemberDataBean> newMemberArray, int offset) {
        hasSearch = true;
        List<MemberDataBean> tempMemberList = new ArrayList<>();
        for (MemberDataBean bean : newMemberArray) {
            if (bean.getCardstatus() == 1) {//有效会员
                showMoreLimit++;
                tempMemberList.add(bean);
            }
        }

        if (adapter != null) {
            if (offset == 0) {//首次搜索
                Collections.sort(tempMemberList, new Comparator<MemberDataBean>() {
                    public int compare(MemberDataBean member1, MemberDataBean member2) {
                        //升序排列
                        return member1.getVipno().compareTo(member2.getVipno());
                    }
                });
                adapter.notifyMemberListChange(tempMemberList);
            } else {//分页
                List<MemberDataBean> oldDatas = adapter.getData();
                if (oldDatas != null) {
                    oldDatas.addAll(tempMemberList);
                    Collections.sort(oldDatas, new Comparator<MemberDataBean>() {
                        public int compare(MemberDataBean member1, MemberDataBean member2) {
                            //升序排列
                            return member1.getVipno().compareTo(member2.getVipno());
                        }
                    });
                    adapter.notifyMemberListChange(oldDatas);
                }
            }
        }
    }

    /**
     * Tag intents from NFC foreground dispatch arrive here while the activity is in front.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * A blank tag id sends no query. Read errors are printed and swallowed, so a bad tag does not
     * close the screen.
     */
    public void processIntent(Intent intent) {
        try {
            String nfcId = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(nfcId)) {
                getMemberList(nfcId, 0);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 商米的操作
     */
    private static final int TIME_OUT = 60;

    /**
     * Asks only for magnetic cards. If the card service object is null, the resulting exception is
     * caught and reported in a toast.
     */
    private void checkCard() {
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * IC and RF card callbacks are only logged, so only a magnetic read or an error reaches
     * handleResult and re-arms the check.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            //刷卡结果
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
            String msg = "onError:" + message + " -- " + code;
            LogUtils.e(msg);
            ToastUtils.showMessage(msg);
            handleResult(null);
        }
    };

    /**
     * Callbacks come from the card service, so the work is posted to handler before any view is
     * touched. Track error codes 0 and -1 on all three tracks count as success. Either branch
     * passes the track text on, and showResult picks what to query from the tracks alone. After
     * each read, another checkCard is posted 500 ms later while the activity is not finishing, so
     * the reader keeps polling.
     */
    private void handleResult(final Bundle bundle) {
        if (isFinishing()) {
            return;
        }
        handler.post(() -> {
            //显示读卡结果
            if (bundle == null) {
                showResult(false, "", "", "");
                // After onError or an empty read the card check is re-armed as after a read.
                if (!isFinishing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            } else {
                String track1 = Utility.null2String(bundle.getString("TRACK1"));
                String track2 = Utility.null2String(bundle.getString("TRACK2"));
                String track3 = Utility.null2String(bundle.getString("TRACK3"));
                int track1ErrorCode = bundle.getInt("track1ErrorCode");
                int track2ErrorCode = bundle.getInt("track2ErrorCode");
                int track3ErrorCode = bundle.getInt("track3ErrorCode");
                LogUtils.e(String.format(Locale.getDefault(),
                        "track1ErrorCode:%d,track1:%s\n" +
                                "track2ErrorCode:%d,track2:%s\n" +
                                "track3ErrorCode:%d,track3:%s",
                        track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));

                if ((track1ErrorCode == 0 || track1ErrorCode == -1)
                        && (track2ErrorCode == 0 || track2ErrorCode == -1)
                        && (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                    showResult(true, track1, track2, track3);
                } else {
                    showResult(false, track1, track2, track3);
                }
            }
            if (!isFinishing()) {
                //循环
                handler.postDelayed(() -> checkCard(), 500);
            }
        });
    }

    /**
     * Uses the first non-blank track, in the order track1, track2, track3. Example: track1 "",
     * track2 "12345", track3 "999" gives "12345". The cursor moves to the end of the text, and the
     * value is then queried as a search.
     */
    private void showResult(boolean succ,
                            String track1, String track2, String track3) {
        String result = "";
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track1)) {
            result = track1;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track2)) {
            result = track2;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track3)) {
            result = track3;
        }
        if (StringUtils.isBlank(result)) {
            ToastUtils.showMessage("未检测到磁卡信息");
        } else {
            etSearch.setText(result);
            etSearch.setSelection(result.length());
            getMemberList(result, 0);
        }
    }

    /**
     * Skipped if the card service was never connected. Errors are swallowed so destroy always
     * continues.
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
     * Foreground dispatch sends NFC tag intents to onNewIntent while this screen is in front.
     * Android requires it to be switched off before the activity leaves the foreground, which is
     * why onPause mirrors this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
