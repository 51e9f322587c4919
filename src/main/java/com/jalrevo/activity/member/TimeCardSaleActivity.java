/*
 * Runs the screen where a member's count-based cards are consumed or returned. A member is found
 * by a typed or scanned keyword, or by the card reader chosen in preferences (the reader utility,
 * a Sunmi magnetic-stripe loop, or NFC foreground dispatch). Each successful lookup ends in
 * disposeMemberResult, which stores the member and fills the adapter with its cards. The user sets
 * quantities and optional clerks in the list. The confirm button then validates them, may ask for
 * authorization, calls payNum or refundNum and, on success, prints a ticket before closing.
 * saleFlag selects consume or return mode everywhere, and printFlag decides whether a ticket is
 * printed.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.SaleTimeCardAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.GprintSaleTimeCardEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.MemberBean;
import com.jalrevo.module.RootDataBean_1;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.view.dialog.MoreMemberDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that also listens for row clicks from SaleTimeCardAdapter. Item clicks arrive in
 * clickProduct, which attaches a clerk to one card row. The adapter's list is only ever filled
 * from the current member's cards, so a non-empty list implies member is set.
 */
public class TimeCardSaleActivity extends YunBaseActivity implements SaleTimeCardAdapter.OnClickItemListener {
    /**
     * Request code shared by clickScan and onActivityResult; only results carrying this code are
     * treated as scanned member codes.
     */
    public static final int REQUEST_SCAN_CODE = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sale_switch)
    TextView tvSaleSwitch;
    @BindView(R.id.iv_sale_switch)
    ImageView ivSaleSwitch;
    @BindView(R.id.tv_print_switch)
    TextView tvPrintSwitch;
    @BindView(R.id.iv_print_switch)
    ImageView ivPrintSwitch;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cl_member_info)
    ConstraintLayout clMemberInfo;
    @BindView(R.id.tv_Des)
    TextView tvDes;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Shows the current member's cards; each TimeCardBean's qty is the amount chosen for this
     * operation, not a stored balance.
     */
    private SaleTimeCardAdapter adapter;
    /**
     * Member picked by the last successful lookup; toSale, toReturn and canPrint all read it.
     */
    private MemberTimeDataBean member;
    /**
     * true means consume mode and false means return mode; resetUI and both request paths branch
     * on it.
     */
    private boolean saleFlag = true;
    /**
     * Whether a ticket is printed after success; it mirrors the preference that belongs to the
     * current mode.
     */
    private boolean printFlag;
    /**
     * Cache of clerks loaded from the local database on first use; an empty result is stored too,
     * so the next click queries again.
     */
    private List<SysUserBean> clerkList;
    private String clerkName;
    private String clerkId;

    /**
     * Passed unchanged to the Sunmi checkCard call as its timeout argument.
     */
    private static final int TIME_OUT = 60;

    /**
     * Entry point for other screens; it passes no extras, because the member is always chosen
     * inside this screen.
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, TimeCardSaleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initViews, because initViews writes to etSearch,
        // ivPrintSwitch and ivScan, which are null until bound.
        setContentView(R.layout.activity_time_card_sale);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    private void initViews() {
        // Reader mode comes from preferences and defaults to "1". Any value other than "1", "2" or
        // "3" starts no reader, leaving only search and scan.
        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (checkCardType) {
            case "1":
                // The reader utility hands back a card number that is searched as a keyword, the
                // same way as typed text, so several matches open the picker dialog.
                ReadMemberCardUtils.readMemberCard(this, cardNo -> queryMemberByVipNo((String) cardNo));
                break;
            case "2":
                // Starts the magnetic-stripe loop only when the Sunmi card service can be opened;
                // handleResult re-arms it after every swipe or error.
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
            case "3":
                // Only constructs the NFC helper; reading works through the static adapter fields
                // enabled in onResume and the intents delivered to onNewIntent.
                new NfcUtils(this);
                break;
        }
        etSearch.setHint("请输入会员卡号/名称/手机号");
        // The activity starts in consume mode, so the consume-mode print preference is the one
        // loaded here.
        printFlag = (boolean) SharedPreferencesUtils.get("time_card_consume", false);
        ivPrintSwitch.setImageResource(printFlag ? R.mipmap.check_yes : R.mipmap.check_no);
        ivScan.setVisibility(View.VISIBLE);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickScan();
            }
        });
    }

    private void initRecycler() {
        // Created with no data; rows appear only after disposeMemberResult calls notifyDataChange.
        adapter = new SaleTimeCardAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    private void clickScan() {
        // Both branches open the same capture screen; the code comes back through onActivityResult
        // under REQUEST_SCAN_CODE.
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(TimeCardSaleActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        } else {
            startActivityForResult(new Intent(TimeCardSaleActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a magnetic-card check that may still be pending in the Sunmi service, so its
        // callback does not target a destroyed screen.
        cancelCheckCard();
    }
    @OnClick({R.id.iv_back, R.id.iv_sale_switch, R.id.iv_print_switch, R.id.iv_search, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sale_switch:
                // Ignores a second tap within 500 ms so one quick double tap cannot flip the mode
                // twice.
                if (ToolsUtils.isFastClick(500)) {
                    return;
                }
                saleFlag = !saleFlag;
                resetUI();
                break;
            case R.id.iv_print_switch:
                if (ToolsUtils.isFastClick(500)) {
                    return;
                }
                // The new state is saved under the preference key of the current mode, so consume
                // and return each keep their own print choice.
                printFlag = !printFlag;
                ivPrintSwitch.setImageResource(printFlag ? R.mipmap.check_yes : R.mipmap.check_no);
                if (saleFlag) {
                    SharedPreferencesUtils.put("time_card_consume", printFlag);
                } else {
                    SharedPreferencesUtils.put("time_card_consume_return", printFlag);
                }
                break;
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }

    private void resetUI() {
        // The icon is inverted relative to saleFlag: consume mode shows check_no and return mode
        // shows check_yes.
        ivSaleSwitch.setImageResource(saleFlag ? R.mipmap.check_no : R.mipmap.check_yes);
        // Reloads printFlag from the new mode's key, for example switching to return loads
        // time_card_consume_return.
        printFlag = saleFlag ? (boolean) SharedPreferencesUtils.get("time_card_consume", false) : (boolean) SharedPreferencesUtils.get("time_card_consume_return", false);
        ivPrintSwitch.setImageResource(printFlag ? R.mipmap.check_yes : R.mipmap.check_no);
        tvTitle.setText(saleFlag ? "次卡消费" : "次卡退货");
        adapter.setSaleFlag(saleFlag);
        List<TimeCardBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            // Zeroes every quantity so amounts chosen in one mode are not submitted in the other.
            for (TimeCardBean bean : list) {
                bean.setQty(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void clickSure() {
        // Submits only rows with qty above zero; when the list is empty or null nothing happens
        // and no toast is shown.
        List<TimeCardBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            List<TimeCardBean> result = new ArrayList<>();
            for (TimeCardBean bean : list) {
                if (bean.getQty() > 0) {
                    result.add(bean);
                }
            }
            if (result.size() > 0) {
                filterResult(result);
            } else {
                ToastUtils.showMessage("请先选择项目");
            }
        }
    }

    /**
     * Validates every selected row against its balance, then runs the mode's request, behind an
     * authorization dialog when preferences require one.
     */
    private void filterResult(List<TimeCardBean> result) {
        String name = "";
        for (TimeCardBean bean : result) {
            // Copies the name and addnum into the fields the request and tickets use. This copying
            // stops at the first failing row, but a failure aborts the submit anyway.
            bean.setProductname(bean.getName());
            bean.setSurplus(bean.getAddnum());
            if (saleFlag) {
                // Consume limit is addnum minus decnum: with addnum 10 and decnum 7 only 3 remain,
                // so qty 4 stops here with the shortage tip.
                if (bean.getQty() > (bean.getAddnum() - bean.getDecnum())) {
                    name = bean.getName();
                    break;
                }
            } else {
                // A return may not exceed what was already consumed: with decnum 7, qty 7 passes
                // and qty 8 fails.
                if (bean.getQty() > bean.getDecnum()) {
                    name = bean.getName();
                    break;
                }
            }
        }
        if (StringUtils.isNotBlank(name)) {
            ToastUtils.showMessage("[" + name + "]" + getTips());
        } else {
            if (saleFlag) {
                // A non-system user needs authorization when the preference holds "0". The
                // dialog's callback runs toSale with the same list; with any other value the sale
                // proceeds directly.
                if (!ToolsUtils.isSysMan() && "0".equals(SharedPreferencesUtils.get("cash_card_more_consume", ""))) {
                    new UserEmpowerDialog(this, 117, empower -> toSale(result)).show();
                } else {
                    toSale(result);
                }
            } else {
                // Same authorization rule for returns, using its own preference key and dialog
                // code.
                if (!ToolsUtils.isSysMan() && "0".equals(SharedPreferencesUtils.get("cash_card_more_return", ""))) {
                    new UserEmpowerDialog(this, 118, empower -> toReturn(result)).show();
                } else {
                    toReturn(result);
                }
            }
        }

    }

    /**
     * Suffix for the toast that names the first offending card, chosen by mode.
     */
    private String getTips() {
        return saleFlag ? "剩余次数不足" : "退货数量不能大于消费次数";
    }

    /**
     * Returns false at the first selected card whose valid date is set, is not contained in the
     * string "1900-01-01", and compares as 1 against today's date. Only consume calls this;
     * returns skip the date check.
     */
    private boolean checkValidCard(List<TimeCardBean> result) {
        for (int i = 0; i < result.size(); i++) {
            TimeCardBean bean = result.get(i);
            if (!StringUtils.isEmpty(bean.getValiddate()) && !("1900-01-01").contains(bean.getValiddate())
                    && DateUtils.compare_date_v2(DateUtils.getcurrentDate(), bean.getValiddate()) == 1) {
                return false;
            }
        }
        return true;
    }



    /**
     * Rejects expired cards before any request. It then sends the selected rows as JSON with a
     * bill number made of "XFCK" plus the current milliseconds.
     */
    private void toSale(List<TimeCardBean> result) {
        if (!checkValidCard(result)) {
            ToastUtils.showMessage("次卡过期，无法销售");
            return;
        }
        showCustomDialog("请求数据中...");
        RetrofitApi.getApi().payNum(member.getVipid(), member.getVipno(), "XFCK" + System.currentTimeMillis(), "", new Gson().toJson(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean_1<MemberBean, TimeCardBean>>() {
                    @Override
                    public void onSuccess(RootDataBean_1<MemberBean, TimeCardBean> response) {
                        dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("次卡消费成功");
                                // Printing runs before finish while member and saleFlag still
                                // describe the completed operation.
                                canPrint(result);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("次卡消费失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("次卡消费失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Return request: the same JSON body as consume, with a "THCK" bill number and the remaining
     * string arguments left empty.
     */
    private void toReturn(List<TimeCardBean> result) {
        showCustomDialog("请求数据中...");
        RetrofitApi.getApi().refundNum(member.getVipid(), member.getVipno(),  "", "",
                "", "", "THCK" + System.currentTimeMillis(), "",
                "", new Gson().toJson(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean_1<MemberBean, TimeCardBean>>() {
                    @Override
                    public void onSuccess(RootDataBean_1<MemberBean, TimeCardBean> response) {
                        dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("次卡退货成功");
                                canPrint(result);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("次卡退货失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("次卡退货失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void clickSearch() {
        // The trimmed keyword may be a card number, name or phone; the loading dialog opened here
        // is closed by handlerResponse or onFailure.
        String key = etSearch.getText().toString().trim();
        if (StringUtils.isNotBlank(key)) {
            showCustomDialog("获取会员信息中...");
            queryMemberByVipNo(key);
        } else {
            ToastUtils.showMessage("请输入会员卡号/名称/手机号");
        }
    }

    private void queryMemberByVipNo(String key) {
        // Asks for page 1 with up to 50 matches; handlerResponse decides between direct selection
        // and the picker dialog.
        RetrofitApi.getApi().queryMemberForTimeCard(key, 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberTimeDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberTimeDataBean> response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * One match is applied directly and several open MoreMemberDialog. An empty list or non-zero
     * retcode shows the server message. The loading dialog is dismissed on every path.
     */
    private void handlerResponse(RootDataListBean<MemberTimeDataBean> dataBean) {
        if (dataBean != null) {
            if (dataBean.getRetcode() == 0) {
                List<MemberTimeDataBean> list = dataBean.getData();
                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        disposeMemberResult(list.get(0));
                    } else {
                        showMoreMemberResult(list);
                    }
                } else {
                    ToastUtils.showMessage(dataBean.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(dataBean.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("查询失败");
        }
        dismissCustomDialog();
    }

    private void showMoreMemberResult(List<MemberTimeDataBean> list) {
        // Cancel does nothing, which leaves any earlier member and list on screen.
        new MoreMemberDialog<>(this, list, 0, new SureCancelCallBack<MemberTimeDataBean>() {
            @Override
            public void sure(MemberTimeDataBean result) {
                disposeMemberResult(result);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Lookup by card identifier for NFC and magnetic reads. It uses a plain callback rather than
     * the lifecycle-bound stream and applies the first record returned.
     */
    private void queryById(String vipId) {
        showCustomDialog();
        HttpUtil.getInstance().queryMemberForTimeCard(vipId, new Callback<RootDataListBean<MemberTimeDataBean>>() {
            @Override
            public void onResponse(Call<RootDataListBean<MemberTimeDataBean>> call, Response<RootDataListBean<MemberTimeDataBean>> response) {
                // Every empty case (no body, no data, or an empty list) ends in the same "no
                // matching member" toast.
                if (response.body() != null && response.body().getData() != null) {
                    List<MemberTimeDataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        disposeMemberResult(data.get(0));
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
     * Replaces the current member and refreshes the header fields and list. Quantities from the
     * server are reset to zero so nothing is preselected.
     */
    private void disposeMemberResult(MemberTimeDataBean bean) {
        member = bean;
        tvMemberName.setText("会员名称：" + bean.getVipname());
        tvMemberNo.setText("会员卡号：" + bean.getVipno());
        tvPhone.setText("手机号码：" + bean.getMobile());
        tvType.setText("会员分类：" + bean.getTypename());
        tvMoney.setText("会员储值：" + bean.getNowmoney());
        tvPoint.setText("会员积分：" + bean.getNowpoint());
        if (member.getOtherData() != null && member.getOtherData().size() > 0) {
            List<TimeCardBean> list = member.getOtherData();
            for (TimeCardBean b : list) {
                b.setQty(0);
            }
        }
        adapter.notifyDataChange(member.getOtherData());
    }

    @Override
    public void clickProduct(int position) {
        // Uses the cached clerks when available; otherwise it loads them first and opens the
        // picker from that load's callback.
        if (clerkList != null && clerkList.size() > 0) {
            showClerkList(position);
        } else {
            getClerkList(position);
        }
    }

    private void showClerkList(int position) {
        // options1 is the index of the chosen clerk. The choice is written onto the row at the
        // clicked position and only that row is redrawn.
        OptionsPickerView view = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            SysUserBean clerkBean = clerkList.get(options1);
            clerkName = clerkBean.getName();
            clerkId = clerkBean.getUserid();
            TimeCardBean bean = adapter.getList().get(position);
            bean.setSaleid(clerkId);
            bean.setSalename(clerkName);
            adapter.notifyItemChanged(position);

        }).build();
        view.setPicker(clerkList);
        view.show();
    }

    private void getClerkList(int position) {
        Observable.create(new ObservableOnSubscribe<List<SysUserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SysUserBean>> emitter) throws Exception {
                // Runs the database query on the io scheduler; the result comes back to the main
                // thread through the observer.
                List<SysUserBean> list = SysUserDaoHelper.queryMemberClerkList();
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<SysUserBean>>() {
            @Override
            public void onSuccess(List<SysUserBean> response) {
                clerkList = response;
                if (clerkList != null && clerkList.size() > 0) {
                    showClerkList(position);
                } else {
                    ToastUtils.showMessage("没有业务员可以选择");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("查询业务员失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // NFC foreground dispatch is active only while the screen is resumed, and onPause turns it
        // off again. That pairing stops tag intents from reaching a paused screen.
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tag intents delivered by foreground dispatch arrive here rather than through a new
        // activity.
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            // A blank identifier is ignored. Any failure while reading is only printed, so a bad
            // tag does nothing visible.
            String UIDStr = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(UIDStr)) {
                queryById(UIDStr);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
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


    private void checkCard() {
        try {
            // Watches for magnetic cards only. Results come to mCheckCardCallback, and any
            // exception from the service becomes a connection-failure toast.
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so posted
     * work runs on the main looper.
     */
    private Handler handler = new Handler();

    /**
     * Only findMagCard and onError feed handleResult. IC and RF detections are only logged, so
     * they neither query a member nor re-arm reading.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        /**
         * 检测到磁卡(包括异常情况返回的参数）
         */
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard," + "bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard," + "atr:" + atr);
        }

        /**
         * 检测到RF卡
         */
        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard," + "uuid:" + uuid);
        }

        /**
         * 异常错误回调
         */
        @Override
        public void onError(int code, String message) throws RemoteException {
            String msg = "onError:" + message + " -- " + code;
            LogUtils.e(msg);
            ToastUtils.showMessage(msg);
            handleResult(null);
        }
    };

    /**
     * Moves card results onto the main thread through handler. Returning early while finishing
     * keeps a late callback from starting a query or another check.
     */
    private void handleResult(final Bundle bundle) {
        if (isFinishing()) {
            return;
        }
        handler.post(() -> {
            int track1ErrorCode = -1, track2ErrorCode = -1, track3ErrorCode = -1;

            //磁条卡返回错误码
            if (bundle == null) {
                // A null bundle comes only from onError. It ends in the "no card data" toast, and
                // reading is re-armed 500 ms later just as after a swipe.
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(() -> {
                        checkCard();
                    }, 500);
                }
                return;
            }
            String track1 = Utility.null2String(bundle.getString("TRACK1"));
            String track2 = Utility.null2String(bundle.getString("TRACK2"));
            String track3 = Utility.null2String(bundle.getString("TRACK3"));
            // Bundle.getInt gives 0 when a key is missing, so an absent error code counts as
            // success below.
            track1ErrorCode = bundle.getInt("track1ErrorCode");
            track2ErrorCode = bundle.getInt("track2ErrorCode");
            track3ErrorCode = bundle.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode,
                    track1,
                    track2ErrorCode,
                    track2,
                    track3ErrorCode,
                    track3));
            // A track passes with code 0 or -1. For example codes 0, -1 and -1 call showResult as
            // success, while a 5 on any track does not.
            if ((track1ErrorCode == 0 || track1ErrorCode == -1)
                    && (track2ErrorCode == 0 || track2ErrorCode == -1)
                    && (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            // Re-arms reading 500 ms later so the next card can be swiped without leaving the
            // screen; the finishing check stops the loop once the activity closes.
            if (!isFinishing()) {
                handler.postDelayed(() -> {
                    checkCard();
                }, 500);
            }
        });
    }

    // Uses the first non-blank track as the card number
    private void showResult(boolean success, String a, String b, String c) {
        // Example: tracks "", "" and "123" give b = "123" at the second check, then a = "123" at
        // the third, so "123" is queried.
        if (StringUtils.isBlank(a) && StringUtils.isNotBlank(b)) {
            a = b;
        }
        if (StringUtils.isBlank(b) && StringUtils.isNotBlank(c)) {
            b = c;
        }
        if (StringUtils.isBlank(a) && StringUtils.isNotBlank(b)) {
            a = b;
        }
        String cardNo = a;
        // All three tracks blank ends with the no-card toast and no query.
        if (StringUtils.isBlank(cardNo)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        queryById(cardNo);
    }

    private void cancelCheckCard() {
        try {
            // Guarded because the service field may be null when the Sunmi reader was never
            // available.
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless printFlag is set. Otherwise the configured ticket way picks the printer
     * path, and each path receives the member, the submitted rows and the mode.
     */
    private void canPrint(List<TimeCardBean> list) {
        if (printFlag) {
            String blueAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
            int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
            // Way 2 shows only the printer-setup toast and prints nothing.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            }
            // Ways 1, 6 and 7 need a Bluetooth or IP address. Paper type "1" builds the 58 page
            // and any other value the 80 page. The last argument is true only for way 7.
            if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    List data = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getSaleTimeCard58Page(member, list, saleFlag, printTicketWay == 7) : PrintDataService.getSaleTimeCard80Page(member, list, saleFlag, printTicketWay == 7);
                    EventBus.getDefault().post(new PrintBillEvent(data, 1));
                }
            } else if (printTicketWay == 9) {
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getSaleTimeCard58Page(member, list, saleFlag, printTicketWay == 7);
                } else {
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getSaleTimeCard80Page(member, list, saleFlag, printTicketWay == 7);
                }
            } else if (printTicketWay == 4) {
                if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    List data = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getSaleTimeCard58Page(member, list, saleFlag, false) : PrintDataService.getSaleTimeCard80Page(member, list, saleFlag, false);
                    EventBus.getDefault().post(new XyprintEvent<>(data, 1));
                }
            } else if (printTicketWay == 10) {
                List data = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getSaleTimeCard58Page(member, list, saleFlag, false) : PrintDataService.getSaleTimeCard80Page(member, list, saleFlag, false);
                EventBus.getDefault().post(new MTuanPrintEvent<>(data, 1));
            } else if (printTicketWay == 3) {
                if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    EventBus.getDefault().post(new GprintSaleTimeCardEvent(member, list, saleFlag));
                }
            } else if (printTicketWay == 8) {
                ZQPrintDev.printSaleTimeCardTicket(member, saleFlag, list);
            } else if (printTicketWay == 11) {
                // Way 11 always uses the 58 layout, whatever the paper preference says.
                OBMConnect.printSpecFormatText(PrintDataService.getSaleTimeCard58Page(member, list, saleFlag, false));
            } else {
                // Every way not handled above falls through to PrintSmallTicketUtils.
                PrintSmallTicketUtils.printSaleTimeCardTicket(member, saleFlag, list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under REQUEST_SCAN_CODE that carries data is read. The code is written into
        // the search box and searched like typed text.
        if (requestCode == REQUEST_SCAN_CODE && data != null) {
            String code = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(code)) {
                etSearch.setText(code);
                showCustomDialog("获取会员信息中...");
                queryMemberByVipNo(code);
            } else {
                ToastUtils.showMessage("未扫码到会员卡号");
            }
        }
    }

    private void initData() {

    }
}
