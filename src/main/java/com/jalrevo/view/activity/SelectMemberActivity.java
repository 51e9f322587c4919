/*
 * Lets the user find one member and hands it back to the calling activity through setResult with
 * SELECT_MEMBER_RESULT_CODE and the SELECT_MEMBER_RESULT extra. A search can start from typed text
 * (search icon or Enter), a camera barcode scan, an OBM hardware scanner, or a card read by
 * whichever reader the "check_card_type" preference selects. Text and barcode keys go either to a
 * single-key lookup or to a paged list query whose single first-page hit returns at once;
 * otherwise a list is shown and more pages load when the user scrolls to the bottom. Card reads
 * use an exact-match lookup on card number, mobile or RF card id. The fields page, offset,
 * showMoreLimit and searchtext are shared paging state that every new search resets before
 * querying.
 */
package com.jalrevo.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectMemberAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.util.RetailPayUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

public class SelectMemberActivity extends YunBaseActivity implements SelectMemberAdapter.OnClickMemberItemListener {

    /**
     * Same string as the literal extra key that startActivity(Activity, String, int) writes and
     * initViews reads.
     */
    public static final String SEARCHTEXT = "searchtext";
    /**
     * Extra key under which clickMemberItem stores the chosen MemberDataBean in the result Intent.
     */
    public static final String SELECT_MEMBER_RESULT = "select_member_result";
    /**
     * Passed to setResult instead of RESULT_OK, so callers must compare resultCode against this
     * value to detect a selection.
     */
    public static final int SELECT_MEMBER_RESULT_CODE = 110;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_select_member)
    RecyclerView rvSelectMember;
    @BindView(R.id.bt_finish)
    Button bt_finish;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    /**
     * Set by showMemberList once a list is on screen; the text watcher clears the list and paging
     * state only while this is true.
     */
    private boolean hasSearch = false;
    /**
     * Page size sent with every getMemberList request; the scroll listener also multiplies it by
     * page to get the offset it passes on.
     */
    private int limit = 20;
    /**
     * One-based page number sent to the server; each new search sets it to 1 and the scroll
     * listener increments it before loading more.
     */
    private int page = 1;
    /**
     * Only ever reset to 0 and handed to getMemberList by clickSearch, which makes showMemberList
     * replace the list; the scroll listener passes page * limit instead.
     */
    private int offset = 0;
    /**
     * Grows by one for each card-status-1 member that showMemberList adds, across all pages; the
     * scroll listener loads the next page only while the adapter holds at least this many rows.
     */
    private int showMoreLimit;//本地筛选会员数量
    SelectMemberAdapter adapter;

    /**
     * Last key sent by getMemberList, reused by the scroll listener so later pages query the same
     * key even if the search field has changed.
     */
    private String searchtext = "";

    /**
     * Opens the picker with an empty search; the chosen member comes back in the caller's
     * onActivityResult under requstcode.
     */
    public static void startActivity(Activity c, int requstcode) {
        c.startActivityForResult(new Intent(c, SelectMemberActivity.class), requstcode);
    }

    /**
     * A non-blank searchtext is searched immediately by initViews, so a caller can preselect by
     * card number or phone.
     */
    public static void startActivity(Activity c, String searchtext, int requstcode) {
        Intent intent = new Intent(c, SelectMemberActivity.class);
        intent.putExtra("searchtext", searchtext);
        c.startActivityForResult(intent, requstcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
    }

    public void initViews() {
        titleTextView.setText(getString(R.string.select_member));
        etSearch.setHint(getString(R.string.select_member_hint));
        iv_scan.setVisibility(View.VISIBLE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("读卡");
        // Replaces the "" default with the extra, which is null when the activity was started
        // without one.
        searchtext = getIntent().getStringExtra("searchtext");
        if (StringUtils.isNotBlank(searchtext)) {
            clickSearch(searchtext);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only clearing the field after a list search resets the list and paging, so the
                // next search starts again at page 1; typing new text keeps the old list until a
                // search runs.
                if (TextUtils.isEmpty(s)) {
                    if (hasSearch && adapter.getItemCount() > 0) {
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
            public void afterTextChanged(Editable s) {
            }
        });

        // Chooses the card reader, defaulting to "1" when unset: "1" reads through
        // ReadMemberCardUtils, "2" starts the magnetic-card check loop, "3" sets up NFC; any other
        // value starts no reader.
        String setCheckCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (setCheckCardType) {
            case "1":
                // The callback value is cast to the card number string and looked up with
                // getMemberListV1, after the paging state is reset.
                ReadMemberCardUtils.readMemberCard(this, (o) -> {
                    String cardNo = (String) o;
                    page = 1;
                    offset = 0;
                    showMoreLimit = 0;
                    getMemberListV1(cardNo, false);
                });

                break;
            case "2":
                //检测本设备是否为商米设备，并且安装了智能卡服务
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
            case "3":
                //初始化NFC
                new NfcUtils(this);
                break;
            default:
                break;
        }
    }

    /**
     * The read-card action calls ReadMemberCardUtils.checkCard directly, independent of the reader
     * chosen in initViews.
     */
    @OnClick({R.id.backImageView, R.id.iv_search, R.id.iv_scan, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.rightFunction2TextView:
                ReadMemberCardUtils.checkCard();
                break;
        }
    }

    //检测条码
    public static final int REQUEST_SCAN_CODE = 1;

    /**
     * Both branches start the same capture activity for a result.
     */
    private void clickScan() {
        //isSunmi 商米设备扫码
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(SelectMemberActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        } else {
            Intent intent = new Intent(SelectMemberActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        }
    }

    /**
     * Receives an OBM scan result string in msg.obj; a non-blank result plays a sound, sets page
     * to 1 and runs scanProductResult.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(SelectMemberActivity.this);
                page = 1;
                scanProductResult(result);
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Focus is moved to the search field on every key event, so keyboard or scanner input goes
        // into it.
        getFocus();
        // Only the key-down runs the search and is consumed; the
        // key-up still goes to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // enter Key
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                clickSearch();
                return true;
            }
        }
        //是否可以扫描
        if (OBMConnect.isCanscan(event)) {
            // The scan result is delivered later to obmhandler; the key event still continues
            // through normal dispatch.
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 处理OBM扫码结果
     */
    private void scanProductResult(String result) {
        if (StringUtils.isBlank(result)) {
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            // Empties the list, then clickSearch() searches the current text of etSearch; the
            // result string itself is not passed to the search.
            adapter.clearMemberList();
            adapter.notifyDataSetChanged();
            clickSearch();
        }
    }

    /**
     * 处理扫码结果
     */
    private void scanProductResultV2(String result) {
        if (StringUtils.isBlank(result)) {
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            // Unlike scanProductResult, the scanned string is searched directly without touching
            // the search field.
            adapter.clearMemberList();
            adapter.notifyDataSetChanged();
            clickSearch(result);
        } else {
            dismissCustomDialog();
        }
    }

    private void getFocus() {
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any return from the scanner that carries data is handled.
        // Keys that RetailPayUtils.isWxMemberCode accepts go to getWxMemberInfo, all others to the
        // list search.
        if (requestCode == REQUEST_SCAN_CODE && data != null) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            boolean isWxCode = RetailPayUtils.isWxMemberCode(scanResult);
            if (isWxCode) {
                getWxMemberInfo(scanResult);
            } else {
                LogUtils.e("scanResult：：：" + scanResult);
                showCustomDialog();
                scanProductResultV2(scanResult);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the card service, removes any pending 500 ms checkCard re-arm from handler so
        // it cannot fire after destroy, cancels the magnetic-card check, and clears the static NFC
        // adapter reference.
        super.onDestroy();
        ReadMemberCardUtils.disconnectService(this);
        handler.removeCallbacksAndMessages(null);
        cancelCheckCard();
        NfcUtils.mNfcAdapter = null;
    }

    /**
     * Searches the trimmed text of etSearch; an empty field only shows a toast and leaves the
     * paging state untouched.
     */
    private void clickSearch() {
        String searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }
        page = 1;
        offset = 0;
        showMoreLimit = 0;
        if (RetailPayUtils.isWxMemberCode(searchKey)) {
            getWxMemberInfo(searchKey);
        } else {
            getMemberList(searchKey, offset);
        }
    }

    /**
     * 根据会员条码查询会员
     */
    private void clickSearch(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }
        page = 1;
        offset = 0;
        showMoreLimit = 0;
        if (RetailPayUtils.isWxMemberCode(searchKey)) {
            getWxMemberInfo(searchKey);
        } else {
            getMemberList(searchKey, offset);
        }
    }

    /**
     * Single-key lookup: only the first returned member is considered, and it is returned to the
     * caller only when both status and card status equal 1.
     */
    private void getWxMemberInfo(String searchKey) {
        showCustomDialog("查询会员中...");
        RetrofitApi.getApi().getAllMemberList(searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberDataBean> response) {
                        // The dialog is closed first so every success outcome, including the
                        // null-response toast, leaves no dialog showing.
                        dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                List<MemberDataBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    MemberDataBean memberDataBean = data.get(0);
                                    if (memberDataBean.getStatus() == 1 && memberDataBean.getCardstatus() == 1) {
                                        clickMemberItem(memberDataBean);
                                    } else {
                                        ToastUtils.showMessage("会员状态异常");
                                    }
                                } else {
                                    ToastUtils.showMessage("不存在该微会员");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询失败啦");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询失败");
                    }
                });
    }

    /**
     * 查询会员列表
     */
    private void getMemberList(String searchKey, int offset) {
        showCustomDialog();
        searchtext = searchKey;
        RetrofitApi.getApi().getAllMemberList(searchKey, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The raw body is parsed here with a TypeToken for the generic list type;
                        // a null result from disposeResponseBody only closes the dialog.
                        Type type = new TypeToken<RootDataListBean<MemberDataBean>>() {
                        }.getType();
                        RootDataListBean<MemberDataBean> rootnionbase = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(response, type, "查询会员失败", true);
                        if (rootnionbase != null) {
                            if (rootnionbase.getRetcode() == 0) {
                                List<MemberDataBean> datas = rootnionbase.getData();
                                if (datas != null && datas.size() > 0) {
                                    // A single hit on the first page is returned to the caller at
                                    // once, with no list shown. Other hits fill or extend the list
                                    // and hide the keyboard.
                                    if (datas.size() == 1 && page == 1) {
                                        clickMemberItem(datas.get(0));
                                        dismissCustomDialog();
                                    } else {
                                        // showMemberList replaces the rows when offset is 0 and
                                        // appends them otherwise.
                                        showMemberList(datas, offset);
                                        dismissCustomDialog();
                                        KeyboardUtil.hide_keyboard_from(SelectMemberActivity.this, titleTextView);
                                    }
                                } else {
                                    dismissCustomDialog();
                                    // An empty page 1 means the key matched nobody; an empty later
                                    // page means the list has ended, and page stays at its
                                    // incremented value.
                                    if (page == 1) {
                                        ToastUtils.showMessage("会员不存在，请输入正确的会员信息！");
                                    } else {
                                        ToastUtils.showMessage("没有更多了");
                                    }
                                }
                            } else {
                                ToastUtils.showMessage(rootnionbase.getRetmsg());
                                dismissCustomDialog();
                            }

                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询会员失败");
                    }
                });
    }

    /**
     * Card and NFC lookups: queryMember returns candidates, which are then filtered here by exact
     * equality with vipno, mobile or rfcardid. For example cond "123" keeps a member whose
     * rfcardid is "123" and drops one whose vipno is "1234".
     */
    private void getMemberListV1(String cond, boolean market) {
        showCustomDialog();
        RetrofitApi.getApi().queryMember(cond, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberDataBean> response) {
                        // The dialog is closed in every branch, whether or not the response
                        // carried data.
                        if (response != null && response.getData() != null) {
                            dismissCustomDialog();
                            List<MemberDataBean> memberList = response.getData();
                            List<MemberDataBean> searchMemberList = new ArrayList<>();
                            if (memberList != null && memberList.size() > 0) {
                                for (MemberDataBean member : memberList) {
                                    LogUtils.e("cond--->>>" + member.getVipname() + "---" + member.getMobile());
                                    if (cond.equals(member.getVipno()) || cond.equals(member.getMobile()) || cond.equals(member.getRfcardid())) {
                                        searchMemberList.add(member);
                                    }
                                }
                                if (searchMemberList.size() > 0) {
                                    // Only the first exact match is checked and returned; any
                                    // later matches are ignored.
                                    if (searchMemberList.get(0).getCardstatus() != 1
                                            || searchMemberList.get(0).getStatus() != 1) {
                                        ToastUtils.showMessage("会员非正常状态，不允许操作");
                                    } else {
                                        clickMemberItem(searchMemberList.get(0));
                                    }
                                } else {
                                    ToastUtils.showMessage("没有符合条件的会员");
                                }
                            } else {
                                ToastUtils.showMessage("没有符合条件的会员");
                            }
                        } else {
                            dismissCustomDialog();
                            ToastUtils.showMessage("没有符合条件的会员");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询会员失败");
                    }
                });
    }

    /**
     * 初始化会员列表
     */
    public void initRecycler() {
        // Created once with no data; rows arrive later through notifyMemberListChange.
        if (adapter == null) {
            adapter = new SelectMemberAdapter(this, null);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectMember.setLayoutManager(llm);
        rvSelectMember.setAdapter(adapter);
        adapter.setOnClickMemberItemListener(this);
        rvSelectMember.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the last onScrolled call, true only when it moved downward,
            // so a load happens only after a downward scroll.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemposition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // For example 20 rows shown and showMoreLimit 20 passes, so page becomes 2
                        // and the offset passed is 2 * 20 = 40, which makes showMemberList append.
                        if (adapter.getItemCount() >= showMoreLimit) {
                            page++;
                            getMemberList(searchtext, (page) * limit);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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
    public void clickMemberItem(MemberDataBean memberDataBean) {
        if (memberDataBean != null) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_MEMBER_RESULT, memberDataBean);
            setResult(SELECT_MEMBER_RESULT_CODE, intent);
            finish();
        }
    }

    private void showMemberList(List<MemberDataBean> datas, int offset) {
        // Lets the text watcher reset the list once the search field is cleared.
        hasSearch = true;
        List<MemberDataBean> memberList = new ArrayList<>();
        // Only members with card status 1 are shown and counted; if 20 rows arrive and 3 have
        // another status, 17 are added and showMoreLimit grows by 17.
        for (MemberDataBean member : datas) {
            if (member.getCardstatus() == 1) {
                showMoreLimit++;
                memberList.add(member);
            }
        }
        if (adapter != null) {
            // An offset of 0 replaces the rows with this page sorted by getVipno's compareTo
            // order.
            if (offset == 0) {
                Collections.sort(memberList, new Comparator<MemberDataBean>() {
                    @Override
                    public int compare(MemberDataBean o1, MemberDataBean o2) {
                        return o1.getVipno().compareTo(o2.getVipno());

                    }
                });
                adapter.notifyMemberListChange(memberList);
            } else {
                // Appends to the adapter's own list in place and re-sorts the whole list; if
                // getData returns null the page is dropped.
                List<MemberDataBean> data = adapter.getData();
                if (data != null) {
                    data.addAll(memberList);
                    Collections.sort(data, new Comparator<MemberDataBean>() {
                        @Override
                        public int compare(MemberDataBean o1, MemberDataBean o2) {
                            return o1.getVipno().compareTo(o2.getVipno());

                        }
                    });
                    adapter.notifyMemberListChange(data);
                }
            }
        }
    }

    /*******************************NFC读卡逻辑*****************************************/
    @Override
    protected void onNewIntent(Intent intent) {
        // With foreground dispatch enabled in onResume, scanned NFC tags arrive here while the
        // activity is in front.
        super.onNewIntent(intent);
        //处理该intent
        processIntent(intent);
    }

    /**
     * A non-blank tag id resets the paging state and runs the exact-match lookup; any exception is
     * printed and the tag is ignored.
     */
    public void processIntent(Intent intent) {
        String cardNumber;
        try {
            cardNumber = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(cardNumber)) {
                page = 1;
                offset = 0;
                showMoreLimit = 0;
                getMemberListV1(cardNumber, true);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***************************商米智能卡服务读卡逻辑*******************************/
    // 读卡超时
    private static final int TIME_OUT = 60;

    /**
     * Runs card results and the 500 ms re-arm of checkCard; its pending posts are removed in
     * onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Requests magnetic cards only; any exception, such as an unset reader, is logged and shown as
     * a toast and stops the check loop.
     */
    private void checkCard() {
        try {
            int cardType = AidlConstants.CardType.MAGNETIC.getValue();
            BYCMAppliction.mReadCardOptV2.checkCard(cardType, mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡--->", "", "checkCard" + e.toString());
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Only a magnetic-card find and onError reach handleResult and re-arm the check; IC and RF
     * finds are only logged.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findMagCard--->", "", "findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findICCard--->", "", "findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findRFCard--->", "", "findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            String info = "onError:" + message + " -- " + code;
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "onError--->", "", "onError:" + info);
            LogUtils.e(info);
            ToastUtils.showMessage(info);
            // Passing null makes handleResult show the no-card-info message and still re-arm the
            // check.
            handleResult(null);
        }
    };

    private void handleResult(final Bundle bd) {
        // Once the activity is finishing, results are dropped and the check is not re-armed.
        if (isFinishing())
            return;
        // The work is posted to handler, which runs it on the main thread where the views and the
        // next checkCard are used.
        handler.post(() -> {
            // onError passes null, so this shows the "no card info" message and re-arms the check
            // 500 ms later, as after a read.
            if (bd == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            }
            String track1 = Utility.null2String(bd.getString("TRACK1"));
            String track2 = Utility.null2String(bd.getString("TRACK2"));
            String track3 = Utility.null2String(bd.getString("TRACK3"));
            int track1ErrorCode = bd.getInt("track1ErrorCode");
            int track2ErrorCode = bd.getInt("track2ErrorCode");
            int track3ErrorCode = bd.getInt("track3ErrorCode");
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "handleResult--->" + "code1:" + track1ErrorCode + "code2:" + track2ErrorCode + "code3:" + track3ErrorCode, "", "track1:" + track1 + "track2:" + track2 + "track3:" + track3);
            LogUtils.e(String.format(Locale.getDefault(), "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s", track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));
            // Every track's error code must be 0 or -1 for the flag to be true; any other code on
            // any one track makes it false.
            boolean result =
                    (track1ErrorCode == 0 || track1ErrorCode == -1) &&
                            (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                            (track3ErrorCode == 0 || track3ErrorCode == -1);
            if (result) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            // Re-arms the reader 500 ms later so it keeps waiting for the next swipe while the
            // activity is alive.
            if (!isFinishing()) {
                handler.postDelayed(() -> checkCard(), 500);
            }
        });
    }

    /**
     * 顯示查詢結果：優先取disTrack1，其次disTrack2，最後disTrack3
     */
    private void showResult(boolean result, String disTrack1, String disTrack2,
                            String disTrack3) {
        // Picks the first non-blank track in order 1, 2, 3. For example track1 blank and track2
        // "8801" puts "8801" in the search field with the cursor at its end and looks it up
        // exactly; all blank shows a toast.
        if (StringUtils.isBlank(disTrack1)) {
            disTrack1 = "";
        }
        if (StringUtils.isBlank(disTrack1)) {
            if (StringUtils.isNotBlank(disTrack2))
                disTrack1 = disTrack2;
        }
        if (StringUtils.isBlank(disTrack1)) {
            if (StringUtils.isNotBlank(disTrack3))
                disTrack1 = disTrack3;
        }
        if (StringUtils.isBlank(disTrack1)) {
            ToastUtils.showMessage("未检测到磁卡信息");
        } else {
            etSearch.setText(disTrack1);
            etSearch.setSelection(disTrack1.length());
            getMemberListV1(disTrack1, false);
        }
    }

    /**
     * The null check covers a reader that was never bound; any exception from cancelling is
     * printed and ignored.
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

    @Override
    protected void onResume() {
        // Foreground dispatch routes tags to this activity while it is visible; onPause must
        // disable it before the activity pauses.
        super.onResume();
        MobclickAgent.onResume(this);
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }


}
