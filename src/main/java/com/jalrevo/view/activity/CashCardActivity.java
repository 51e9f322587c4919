/*
 * Runs a member stored-value card checkout screen on a payment terminal that reads cards through
 * the pay service's hardware interface. initViews connects the pay service, and its connect
 * callback stores hardwareOpt and starts checkCard. Read results arrive on a binder callback and
 * are passed to mHandler, which turns the card UUID into a ten-digit number and calls
 * getMemberInfo. A validated member is kept in memberBean until the "扣款" key runs clickSettle,
 * then toSettle, then disposeSettleResult. That path resets the screen and may print a ticket.
 * After each success, rejection or error the code calls checkCard again, so the reader keeps
 * waiting for the next card.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.CashCardAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import sunmi.payservicelib.SunmiPayService;

public class CashCardActivity extends YunBaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.rv_keyboard)
    RecyclerView rvKeyboard;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_card)
    EditText etCard;

    private CashCardAdapter adapter;
    /**
     * Not read or written by any method here; key routing goes through focusType instead.
     */
    private int keyType = 0;
    private SunmiPayService sunmiPayService;
    private HardwareOpt hardwareOpt;
    /**
     * The three ccs credentials are loaded from preferences in getMemberInfo and reused by
     * toSettle. A charge can only follow a successful lookup, so they are always filled before
     * use.
     */
    private String ccsAccount;
    private String ccsCode;
    private String ccsKey;
    /**
     * The member whose card was last accepted. It is null until disposeResult accepts a card, and
     * it is cleared again by rejection or resetUI; clickSettle refuses to charge while it is null.
     */
    private MemberBean memberBean;
    private String machNo;
    private String currentStoreName;
    private String currentUserName;
    private String currentUserId;
    /**
     * Chooses which field the on-screen keyboard edits: 0 means etPrice, 1 means etCard. It is
     * updated only by the focus listeners set in initViews.
     */
    private int focusType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_card);
        ButterKnife.bind(this);
        initViews();
        // Posting delays the keyboard setup until after the first layout pass, so
        // llMemberInfo.getMeasuredHeight() returns a real height instead of 0.
        llMemberInfo.post(this::initRecycler);
        initListener();
    }

    private void initListener() {
        ivClear.setOnClickListener(v -> etPrice.setText(""));
        ivSetting.setOnClickListener(v -> startActivity(new Intent(CashCardActivity.this, CashCardSettingActivity.class)));

    }

    /**
     * Does nothing until onServiceConnected has set hardwareOpt, so any earlier call is silently
     * dropped. It is safe to call repeatedly, because every result path ends up calling it again.
     */
    private void checkCard() {
        try {
            if (hardwareOpt != null) {
                hardwareOpt.checkCard(8, readCardCallback, 120);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a binder thread, not the UI thread, so each result is wrapped in a Message and
     * handled by mHandler: what 1 carries the PayCardInfo and what 2 carries an error text.
     */
    private ReadCardCallback readCardCallback = new ReadCardCallback.Stub() {
        /**
         * 成功返回接口
         */
        @Override
        public void onCardDetected(PayCardInfo cardInfo) throws RemoteException {
            LogUtils.e("onCardDetected:" + cardInfo.toString());
            Message msg = new Message();
            msg.what = 1;
            msg.obj = cardInfo;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(int errorCode, String error) throws RemoteException {
            LogUtils.e("onError:" + errorCode + " " + error);
            final Message msg = new Message();
            msg.what = 2;
            msg.obj = "code:" + errorCode + " message:" + error;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onStartCheckCard() throws RemoteException {
            LogUtils.e("onStartCheckCard:" + "正在检卡");
        }
    };

    /**
     * 连接付款服务
     */
    private SunmiPayService.ConnCallback connCallback = new SunmiPayService.ConnCallback() {
        @Override
        public void onServiceConnected() {
            LogUtils.e("onServiceConnected");
            hardwareOpt = sunmiPayService.mHardwareOpt;
            checkCard();
        }

        @Override
        public void onServiceDisconnected() {
            LogUtils.e("onServiceDisconnected");
        }
    };

    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs on the
     * main looper and may touch views safely.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://读卡成功
                    PayCardInfo obj = (PayCardInfo) msg.obj;
                    String cardNo = "";
                    if (obj != null) {
                        try {
                            // Only the first four UUID bytes are used, read little-endian. They
                            // are widened to an unsigned value and left-padded to exactly 10
                            // digits. Example: uuid "01020304" gives bytes 1,2,3,4, then
                            // 0x04030201 = 67305985, then "0067305985". A UUID shorter than four
                            // bytes throws, leaving cardNo empty.
                            String cardNumber = (bytes2Int(hexStringToByte(obj.uuid)) & 0xFFFFFFFFL) + "";
                            cardNumber = "0000000000" + cardNumber;
                            cardNo = cardNumber.substring(cardNumber.length() - 10);
                        } catch (Exception e) {
                            LogUtils.i("读卡--读卡号转换出错" + e.getMessage());
                        }
                        etCard.setText(cardNo);
                        // An empty cardNo means the conversion failed. No lookup starts in that
                        // case, and no new read is started either.
                        if (cardNo.length() > 0) {//读卡完成后查询会员信息
                            getMemberInfo(cardNo);
                        }
                    } else {
                        etCard.setText("");
                    }
                    break;
                case 2://读卡失败
                    // On a read error the pending check is cancelled before a new one starts, so
                    // that only one check is ever outstanding.
                    if (hardwareOpt != null) {
                        try {
                            hardwareOpt.cancelCheckCard();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    checkCard();//重新读卡
                    break;
            }
        }
    };

    /**
     * Converts pairs of upper-case hex digits into bytes, with the high nibble first; a trailing
     * odd character is ignored. Example: "A1F0" gives 0xA1, 0xF0.
     */
    public static byte[] hexStringToByte(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static byte toByte(char c) {
        // Returns the digit's position in the upper-case table; a character not found there gives
        // -1.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    /**
     * byte[]转int
     */
    public static int bytes2Int(byte[] bytes) {
        // Treats bytes[0] as the least significant byte, so {1,2,3,4} gives 0x04030201. The array
        // needs at least four elements, and any extra ones are ignored.
        int int1 = bytes[0] & 0xff;
        int int2 = (bytes[1] & 0xff) << 8;
        int int3 = (bytes[2] & 0xff) << 16;
        int int4 = (bytes[3] & 0xff) << 24;
        return int1 | int2 | int3 | int4;
    }

    private void setMemberInfo(MemberBean memberInfo) {
        tvNumber.setText("会员卡号：" + memberInfo.getVipno());
        tvName.setText("会员姓名：" + memberInfo.getVipname());
        tvPhone.setText("手机号码：" + memberInfo.getMobile());
        tvType.setText("会员类型：" + memberInfo.getTypename());
        tvMoney.setText("储值余额：" + memberInfo.getNowmoney());
        // The next check starts right away, so a new card can replace the displayed member before
        // checkout.
        checkCard();//读下张卡
    }


    private void initRecycler() {
        int keyboardHeight = ToolsUtils.dp2px(this, 349.5f);
        LogUtils.e("dex --- >>>" + keyboardHeight);
        int memberHeight = llMemberInfo.getMeasuredHeight();
        LogUtils.e("height --- >>>" + memberHeight);
        int screenHeight = UIUtils.getScreenHeight(this);
        LogUtils.e("screenHeight --- >>>" + screenHeight);
        // The keyboard rows get whatever height is left after the member panel, a fixed 349.5dp
        // block and the status bar. Example: screen 1920px, panel 300px, keyboard 699px at density
        // 2 and status bar 50px give 871px for the adapter.
        int rvHeight = screenHeight - memberHeight - keyboardHeight - UIUtils.getStatusBarHeight();
        LogUtils.e("rvHeight --- >>>" + rvHeight);

        // Each entry becomes one key, in a grid 4 columns wide. The labels "退格", "清空", "下一项" and
        // "扣款" are treated as commands by setTextDetail, and every other label is appended as
        // text.
        String[] strings = UIUtils.getStringArray(R.array.cash_card_keyboard);

        adapter = new CashCardAdapter(this, strings, rvHeight, new SureCancelCallBack<String>() {
            @Override
            public void sure(String key) {
                disposeKeyboardResult(key);
            }

            @Override
            public void cancel() {

            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvKeyboard.setLayoutManager(gridLayoutManager);
        rvKeyboard.setAdapter(adapter);
    }

    private void disposeKeyboardResult(String key) {
        switch (focusType) {
            case 0:

                setTextDetail(key, etPrice);

                break;
            case 1:

                setTextDetail(key, etCard);
                break;
        }
    }

    /**
     * Edits the given field in place, always trimming first and moving the cursor to the end after
     * a change. Example: "12" plus key "5" gives "125", and "退格" on "125" gives "12".
     */
    private void setTextDetail(String key, EditText editText) {
        String s = editText.getText().toString().trim();
        if (key.equals("退格")) {
            if (!TextUtils.isEmpty(s)) {
                editText.setText(s.substring(0, s.length() - 1));
                String string = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {//设置游标从后面展示
                    editText.setSelection(string.length());
                }
            }
        } else if ("清空".equals(key)) {
            editText.setText("");
        } else if ("下一项".equals(key)) {
            // "下一项" toggles focus between the two fields. The focus listeners then update
            // focusType, so the next key goes to the other field.
            if (focusType == 0) {
                etCard.requestFocus();
                etCard.setFocusable(true);
                etCard.setFocusableInTouchMode(true);
                String string = etCard.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {//设置游标从后面展示
                    etCard.setSelection(string.length());
                }
            } else {
                etPrice.requestFocus();
                etPrice.setFocusable(true);
                etPrice.setFocusableInTouchMode(true);
                String string = etPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {//设置游标从后面展示
                    etPrice.setSelection(string.length());
                }
            }
        } else if ("扣款".equals(key)) {//点击结算
            clickSettle();
        } else {
            String text;
            if (!TextUtils.isEmpty(s)) {
                text = s + key;
            } else {
                text = key;
            }
            editText.setText(text);
            String string = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(string)) {//设置游标从后面展示
                editText.setSelection(string.length());
            }
        }

    }

    private void clickSettle() {
        if (memberBean == null) {
            ToastUtils.showMessage("请先刷会员卡");
            return;
        }
        // An empty or non-numeric amount makes parseDouble throw, and the catch shows the
        // invalid-amount toast. The balance check runs on the locally cached nowmoney, before any
        // request is sent.
        String s = etPrice.getText().toString().trim();
        try {
            double price = Double.parseDouble(s);
            if (memberBean.getNowmoney() >= price) {
                toSettle(price);
            } else {
                ToastUtils.showMessage("会员卡余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的消费金额");
        }
    }

    private void toSettle(double price) {
        showCustomDialog("扣款中...");
        // A new 20-character order number is generated for each attempt. The same value is passed
        // to the request and to the ticket, so the printed receipt matches the charge.
        String orNum = getBillNo();
        // The cached balance is sent as a string together with the price. On failure nothing is
        // reset, so the same member and amount stay on screen for a retry.
        RetrofitApi.getApi().ccsMemberPay(ccsAccount, orNum, ccsKey, "0", memberBean.getNowmoney() + "",
                price + "", "03", "会员卡", "0", ccsCode, memberBean.getVipid(), memberBean.getVipno(),
                currentUserId, currentUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<MemberBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<MemberBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<MemberBean> memberBeanRootData) {
                        LogUtils.e("response--->>>" + memberBeanRootData);
                        disposeSettleResult(memberBeanRootData, orNum, price);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("Throwable--->>>" + e);
                        dismissCustomDialog();
                        ToastUtils.showMessage("扣款失败");
                    }
                });
    }

    /**
     * Only retcode 0 counts as success; any other code shows the server's retmsg and keeps the
     * current member. The member returned in the success response, not the cached one, is what
     * gets printed.
     */
    private void disposeSettleResult(RootDataBean<MemberBean> response, String orderNum, double price) {
        if (response != null) {
            if (response.getRetcode() == 0) {
                ToastUtils.showMessage("扣款成功");
                resetUI();
                printTicket(response.getData(), orderNum, price);
            } else {
                ToastUtils.showMessage(response.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("扣款失败");
        }
    }

    private void printTicket(MemberBean data, String orderNum, double price) {
        // Printing depends on a stored mode string: "自动打印" prints at once, and "询问提示" asks first
        // through a dialog. An empty or any other value skips printing.
        String printSettings_tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_card", "");
        if (!TextUtils.isEmpty(printSettings_tipsWay)) {
            if ("自动打印".equals(printSettings_tipsWay)) {//自动打印
                toPrintTicket(data, orderNum, price);
            } else if ("询问提示".equals(printSettings_tipsWay)) {//询问提示
                askPrint(data, orderNum, price);
            }
        }
    }

    private void askPrint(MemberBean data, String orderNum, double price) {
        new DeleteDialog(this, "是否打印会员消费凭证？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                toPrintTicket(data, orderNum, price);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    private void toPrintTicket(MemberBean data, String orderNum, double price) {
        PrintSmallTicketUtils.printECTicket(orderNum, currentStoreName, machNo, currentUserName, price, data);
    }

    /**
     * Clears the member so that a second "扣款" cannot charge again without a new card read. It also
     * restores the bare labels and restarts card detection.
     */
    private void resetUI() {
        memberBean = null;
        etPrice.setText("");
        etCard.setText("");
        tvNumber.setText("会员卡号：");
        tvName.setText("会员姓名：");
        tvPhone.setText("手机号码：");
        tvType.setText("会员类型：");
        tvMoney.setText("储值余额：");
        checkCard();//读下张卡
    }



    private static String getBillNo() {
        String date = System.currentTimeMillis() + "";
        // Thirteen-digit millisecond timestamps are padded with 7 random digits to reach exactly
        // 20 characters. Example: "1700000000000" plus "4821937". If the timestamp were 20 digits
        // or longer, no digits would be added.
        return date + getRandom(20 - date.length());
    }

    private static String getRandom(int length) {
        StringBuilder buffer = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            buffer.append(random.nextInt(10));
        }
        return buffer.toString();
    }

    private void initViews() {
        machNo = SharedPreferencesUtil.getString("MACHNO", "");
        sunmiPayService = SunmiPayService.getInstance();
        // This connection is asynchronous. Card reading begins only in
        // connCallback.onServiceConnected, not here.
        sunmiPayService.connectPayService(this, connCallback);
        {//初始化门店数据
            currentStoreName = (String) SharedPreferencesUtils.get("store_name", "");
            // The labels show the names cut by getLimitText to 8 and 4, while the full names are
            // kept in fields for the payment request and the ticket.
            tvStoreName.setText("门店：" + UIUtils.getLimitText(currentStoreName, 8));
        }
        {//初始化用户数据
            currentUserName = (String) SharedPreferencesUtils.get("handler_name", "");
            currentUserId = SharedPreferencesUtil.getString("USERID", "");
            tvUser.setText("操作员：" + UIUtils.getLimitText(currentUserName, 4));
        }
        etPrice.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                focusType = 0;
            }
        });
        etCard.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                focusType = 1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sunmiPayService != null) {
            // Releases the pay service binding taken in initViews; the two network requests also
            // stop at DESTROY through bindUntilEvent.
            sunmiPayService.unbindPayService(this);
        }
    }

    private void getMemberInfo(String cardNum) {
        showCustomDialog("获取会员信息中...");
        // The credentials are read again on every lookup, so changes made in the settings screen
        // apply to the next card without restarting this screen.
        ccsAccount = (String) SharedPreferencesUtils.get("ccsaccount", "");
        ccsCode = (String) SharedPreferencesUtils.get("ccscode", "");
        ccsKey = (String) SharedPreferencesUtils.get("ccskey", "");
        RetrofitApi.getApi().getVipInfo(ccsAccount, ccsKey, cardNum, ccsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataListBean<MemberBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberBean> response) {
                        disposeResult(response);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("未获取到会员信息");
                        dismissCustomDialog();
                        checkCard();//重新读卡
                    }
                });
    }

    private void disposeResult(RootDataListBean<MemberBean> response) {
        if (response != null && response.getRetcode() == 0) {
            List<MemberBean> data = response.getData();
            if (data != null && data.size() > 0) {
                // The manually typed card text is cleared once a member is found. The member
                // panel, not etCard, then shows the number.
                etCard.setText("");
                memberBean = data.get(0);
                // A card is accepted only if status is non-zero and cardstatus is 1. When
                // validflag is 1, validdate (format "yyyy-MM-dd HH:mm:ss") must also not be
                // earlier than the current time. Each rejection clears memberBean and restarts
                // reading.
                if (memberBean.getStatus() != 0 && memberBean.getCardstatus() == 1) {
                    if (memberBean.getValidflag() == 1) {
                        long l = ToolsUtils.date2TimeStamp(memberBean.getValiddate(), "yyyy-MM-dd HH:mm:ss");
                        long l1 = System.currentTimeMillis();
                        if (l1 > l) {
                            memberBean = null;
                            ToastUtils.showMessage("会员卡已过期");
                            checkCard();//重新读卡
                        } else {
                            setMemberInfo(memberBean);
                        }
                    } else {
                        setMemberInfo(memberBean);
                    }
                } else {
                    memberBean = null;
                    ToastUtils.showMessage("会员卡异常");
                    checkCard();//重新读卡
                }
            } else {
                ToastUtils.showMessage("未获取到会员信息");
                checkCard();//重新读卡
            }
        } else {
            ToastUtils.showMessage("未获取到会员信息");
            checkCard();//重新读卡
        }
    }
}
