/*
 * Shows the time-card items a member is returning, totals their quantity and value, lets the user
 * pick a refund payment method and an optional clerk, and sends the return to the server. onCreate
 * reads the item list and the member from the Intent, then fills the header, the totals, the list
 * and the filtered payment methods; every later step reads those fields again. All clicks pass
 * through onViewClicked. The settle button parses the typed amount, and pay hands it to toSettle.
 * A successful response prints a ticket when the print box is ticked, then opens the main screen
 * and closes this one.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.TimeCardReturnSettleAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.GprintTimeCardEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.YunMainActivity;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeCardReturnSettleActivity extends YunBaseActivity {
    /**
     * Bound fields stay package-visible so the view binding class can assign them; they are null
     * until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.cl_sale_man)
    ConstraintLayout clSaleMan;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.iv_check_print)
    ImageView ivCheckPrint;
    @BindView(R.id.et_pay_way)
    TextView etPayWay;
    @BindView(R.id.cl_pay_way)
    ConstraintLayout clPayWay;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    private TimeCardReturnSettleAdapter adapter;
    /**
     * Whether a ticket is printed after a successful return. It is loaded from and saved to the
     * preference key time_card_return_card, with false as the default.
     */
    private boolean checkPrint;

    /**
     * Intent extra keys shared by startCurrActivity and initIntentData; both sides must use the
     * same names or the extras read back as null.
     */
    private static final String DETAIL = "detail";
    private static final String MEMBER = "member";

    /**
     * Items being returned. They drive the totals, the list adapter, the JSON detail sent to the
     * server and the printed ticket, and are read only once, in onCreate.
     */
    private List<TimeCardBean> detail;
    private MemberTimeDataBean member;
    /**
     * Payment method picker, built on first use by clickPayPay and reused for every later tap.
     */
    private OptionsPickerView<PayWayBean> pvOptions;

    /**
     * The cast to ArrayList is needed because putExtra takes a Serializable; a List of any other
     * class throws ClassCastException here, so callers must pass an ArrayList.
     */
    public static void startCurrActivity(YunBaseActivity activity, List<TimeCardBean> detail, MemberTimeDataBean member) {
        Intent intent = new Intent(activity, TimeCardReturnSettleActivity.class);
        intent.putExtra(DETAIL, (ArrayList<TimeCardBean>) detail);
        intent.putExtra(MEMBER, member);
        activity.startActivity(intent);
    }

    /**
     * Running sums filled by setMoneyValue. They start at zero and are only ever added to, so
     * setMoneyValue must run once per screen or the totals would double.
     */
    private double totalMoney = 0;
    private double totalnum = 0;

    /**
     * Order matters. Views must be bound before initViews writes to them, and initIntentData must
     * fill member and detail before initViews, initRecycler and initData read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_card_settle);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * initViews reads member and detail without a null check, so this screen must be opened
     * through startCurrActivity with both extras set.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            detail = (List<TimeCardBean>) getIntent().getSerializableExtra(DETAIL);
            member = (MemberTimeDataBean) getIntent().getSerializableExtra(MEMBER);
        }
    }

    private void initViews() {
        titleTextView.setText("结算");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        tvMemberName.setText("会员姓名:" + member.getVipname());
        tvMemberNo.setText("会员卡号:" + member.getVipno());

        setMoneyValue();
        // The icon mirrors the stored flag, so the screen opens showing the last choice made on
        // any earlier return.
        checkPrint = (boolean) SharedPreferencesUtils.get("time_card_return_card", false);
        ivCheckPrint.setImageResource(checkPrint ? R.mipmap.check_yes : R.mipmap.check_no);
    }

    private void initRecycler() {
        adapter = new TimeCardReturnSettleAdapter(this, detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billOrderRecyclerView.setLayoutManager(layoutManager);
        billOrderRecyclerView.setAdapter(adapter);
    }

    /**
     * The cached payment methods are copied into a new ArrayList so that getPayWayList can remove
     * entries without changing the shared cached list. The first remaining method becomes the
     * default. When none remain, hasFitPayWayFlag turns false: clickPayPay then refuses to open
     * the picker, and settling falls back to the cash name and the id 01.
     */
    private void initData() {
        List<PayWayBean> payWayList = getPayWayList(new ArrayList<>(InitNeedDbListUtils.getPayWayList()));
        this.payWayList = payWayList;
        if (payWayList != null && payWayList.size() > 0) {
            payWayBean = payWayList.get(0);
            etPayWay.setText(payWayBean.getName());
        } else {
            hasFitPayWayFlag = false;
        }
    }


    /**
     * Keeps only methods whose vipaddflag is the string 1 and that canUse accepts, removing the
     * rest in place through the iterator; removing through the list inside the loop would throw
     * ConcurrentModificationException. A null or empty input returns null, but an input whose
     * entries are all dropped returns an empty list, and initData treats both as having no usable
     * method. For example, with cash flagged 1 and a paytype-2 method flagged 0, only cash is
     * kept, because the second fails the flag check before canUse is tried.
     */
    private List<PayWayBean> getPayWayList(List<PayWayBean> payWayList) {
        if (payWayList != null && payWayList.size() > 0) {
            Iterator<PayWayBean> iterator = payWayList.iterator();
            while (iterator.hasNext()) {
                PayWayBean next = iterator.next();
                if ("1".equals(next.getVipaddflag())) {
                    if (!canUse(next)) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        } else {
            return null;
        }
        return payWayList;
    }

    /**
     * A method qualifies when its name equals 现金 exactly or when its paytype is 2. Both
     * comparisons are exact, so a name with extra spaces fails the first check.
     */
    private boolean canUse(PayWayBean payWayBean) {
        return "现金".equals(payWayBean.getName()) || payWayBean.getPaytype() == 2;
    }

    /**
     * Adds quantity times sell price for each item through CalcUtils.multiply, and adds each
     * quantity cast to int to the count. For items (qty 2, price 15.5) and (qty 1, price 10),
     * totalMoney becomes 41.0 and totalnum becomes 3.0, which shows as 3.0 because the field is a
     * double. An empty list gives 0.0 for both totals.
     */
    private void setMoneyValue() {
        for (TimeCardBean bean : detail) {
            totalMoney += CalcUtils.multiply(Double.valueOf(bean.getQty()), Double.valueOf(bean.getSellprice()));
            totalnum += (int) bean.getQty();
        }
        totalNumTextView.setText("合计数量：" + totalnum);
        totalTextView.setText("合计金额 ￥" + totalMoney);
        // The amount-to-refund label shows the same total as the sum label; the amount actually
        // sent is whatever the user types into etPayMoney.
        collectTotalTextView.setText("待退金额 ￥" + totalMoney);
    }

    /**
     * One click handler serves all five wired ids; any other id falls through to default and does
     * nothing.
     */
    @OnClick({R.id.backImageView, R.id.cl_sale_man, R.id.iv_check_print, R.id.cl_pay_way, R.id.bt_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.cl_sale_man:
                clickSaleMan();
                break;
            case R.id.iv_check_print:
                // Toggling saves the new state at once, so the choice carries over to the next
                // return even if this one is never settled.
                checkPrint = !checkPrint;
                ivCheckPrint.setImageResource(checkPrint ? R.mipmap.check_yes : R.mipmap.check_no);
                SharedPreferencesUtils.put("time_card_return_card", checkPrint);
                break;
            case R.id.cl_pay_way:
                clickPayPay();
                break;
            case R.id.bt_settle:
                clickSettle();
                break;
            default:
                break;
        }
    }

    /**
     * Clerks come from the database only until a non-empty list has been cached. An empty or
     * failed load leaves the next tap to query again.
     */
    private void clickSaleMan() {
        if (clerkList != null && clerkList.size() > 0) {
            showClerkList();
        } else {
            getClerkList();
        }
    }

    /**
     * Only blank text and text that Double.parseDouble rejects are stopped here. Zero, negative
     * values and forms such as 1e2 (parsed as 100.0) are passed on unchanged.
     */
    private void clickSettle() {
        String money = etPayMoney.getText().toString().trim();
        if (StringUtils.isBlank(money)) {
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }
        double payMoney;
        try {
            payMoney = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }
        // With no payment method selected, the cash name and the id 01 are used.
        pay(payMoney, payWayBean == null ? "现金" : payWayBean.getName(), payWayBean == null ? "01" : payWayBean.getPayid());
    }

    /**
     * The picker is built once and its items are set only at that point; this works because
     * payWayList does not change after initData. A selection replaces payWayBean, which
     * clickSettle reads.
     */
    private void clickPayPay() {
        if (!hasFitPayWayFlag) {
            ToastUtils.showMessage("没有参与充值的支付方式可以选择");
            return;
        }
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(TimeCardReturnSettleActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into the same payWayList that was handed to setPicker.
                    payWayBean = payWayList.get(options1);
                    etPayWay.setText(payWayBean.getName());
                }
            }).build();
            pvOptions.setPicker(payWayList);
        }
        pvOptions.show();
    }

    private void showClerkList() {
        // Builds a fresh picker on every call. The local pvOptions hides the field of the same
        // name, so the payment picker is left untouched. Picking a clerk stores both the name and
        // the id, and toSettle sends both.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(TimeCardReturnSettleActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                SysUserBean sysUserBean = clerkList.get(options1);
                clerkName = sysUserBean.getName();
                clerkId = sysUserBean.getUserid();
                tvSale.setText(clerkName);
            }
        }).build();
        pvOptions.setPicker(clerkList);
        pvOptions.show();
    }

    private List<SysUserBean> clerkList;
    /**
     * clerkId and clerkName stay null until a clerk is picked and are sent as they are, so
     * choosing a clerk is optional.
     */
    private String clerkId;
    private String clerkName;

    private void getClerkList() {
        // Runs the database query on the io scheduler and handles the result on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callback cannot open a picker on a closed screen.
        Observable.create((ObservableOnSubscribe<List<SysUserBean>>) emitter -> {
            emitter.onNext(SysUserDaoHelper.queryMemberClerkList());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<SysUserBean>>() {
                    @Override
                    public void onSuccess(List<SysUserBean> response) {
                        clerkList = response;
                        if (clerkList != null && clerkList.size() > 0) {
                            showClerkList();
                        } else {
                            ToastUtils.showMessage("没有业务员可以选择");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("查询业务员失败");
                    }
                });
    }


    private String memo;
    private List<PayWayBean> payWayList;
    /**
     * The selected refund method; it is null only when initData found no usable method, and
     * clickSettle then applies the defaults.
     */
    private PayWayBean payWayBean;
    private boolean hasFitPayWayFlag = true;

    /**
     * Passes the amount twice, as payamt and payRMB. payName maps to payModeNo and payId maps to
     * payModeId, so from here on payModeNo holds the method's display name, which is also what
     * gets printed.
     */
    private void pay(double zzMoney, String payName, String payId) {
        String cardCmboFlag = (String) SharedPreferencesUtils.get("CardCmboFlag", "0");

        toSettle(member.getVipno(), member.getVipname(), zzMoney, payId, zzMoney, payName, "", "");
    }

    /**
     * Sends the vip id, the card number, the memo text, the amount as a string (41.0 becomes
     * "41.0"), the payment name and id, the clerk, the items as JSON and a new bill number. The
     * progress dialog is shown first and dismissed on every outcome. A non-zero retcode shows the
     * server's retmsg and keeps the user on this screen to retry.
     */
    private void toSettle(String cardNo, String userName, double payamt, String payModeId, double payRMB, String payModeNo, String snCode, String authNo) {
        showCustomDialog("上传数据中...");
        RetrofitApi.getApi()
                .returnTimeCard(member.getVipid(), cardNo, memoEditText.getText().toString(), payamt + "", payModeNo, payModeId, clerkId, clerkName, getDetailList(), getBillNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                // Printing runs before finish, so it still sees this activity's
                                // member and detail.
                                toPrintTicket(payModeNo, payamt);
                                YunMainActivity.startActivity(TimeCardReturnSettleActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("结算失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("结算失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void toSettleV2(String cardNo, String userName, double payamt, String payModeId, double payRMB, String payModeNo, String snCode, String authNo) {
        showCustomDialog("上传数据中...");
        RetrofitApi.getApi()
                .returnTimeCardV2(member.getVipid(), cardNo, memoEditText.getText().toString(), payamt + "", payModeNo, payModeId, clerkId, clerkName, getDetailList(), getBillNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                toPrintTicket(payModeNo, payamt);
                                YunMainActivity.startActivity(TimeCardReturnSettleActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("结算失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("结算失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Builds the bill number from TCK plus the current time in milliseconds, so each attempt, a
     * retry after failure included, gets a new number. Two calls within the same millisecond would
     * produce the same one.
     */
    private String getBillNo() {
        return "TCK" + System.currentTimeMillis();
    }

    /**
     * Serializes the whole item list with Gson, so every serialized field of each TimeCardBean
     * reaches the server inside one JSON string.
     */
    private String getDetailList() {
        return new Gson().toJson(detail);
    }


    /**
     * 打印小票
     */
    private void toPrintTicket(String payModeNo, double payamt) {
        // Returns at once when the print box is unticked, so a successful return prints only when
        // the user asked for it.
        if (!checkPrint) return;
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String blueAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");

        // The configured way chooses the printing route; way 2 only asks the user to set up a
        // printer.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            return;
        } else if (printTicketWay == 1
                || printTicketWay == 6
                || printTicketWay == 7) {
            // Ways 1, 6 and 7 need a saved Bluetooth or IP address, and either one is enough.
            if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                return;
            }
            // A print_paper_type of 1, which is the default, picks the 58 layout; any other value
            // picks the 80 layout. The last argument is true only for way 7.
            List pageLists = !((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getTimeCardReturn80Page(member, detail, payModeNo, payamt, printTicketWay == 7)
                    : PrintDataService.getTimeCardReturn58Page(member, detail, payModeNo, payamt, printTicketWay == 7);
            EventBus.getDefault().post(new PrintBillEvent(pageLists, 1));
        } else if (printTicketWay == 8) {
            // Way 8 prints directly, with no address check.
            ZQPrintDev.printTimeCardReturnTicket(member, payModeNo, payamt, detail);
        } else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                return;
            }
            // Way 4 builds the same pages with the last argument false and posts them as an
            // XyprintEvent.
            List pageList = !((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getTimeCardReturn80Page(member, detail, payModeNo, payamt, false)
                    : PrintDataService.getTimeCardReturn58Page(member, detail, payModeNo, payamt, false);
            EventBus.getDefault().post(new XyprintEvent(pageList, 1));
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(blueAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                return;
            }
            // Way 3 posts the member, the items, the payment name and the amount instead of page
            // lists, with null as the second argument.
            EventBus.getDefault().post(new GprintTimeCardEvent(member, null, detail, payModeNo, payamt));
        } else if (printTicketWay == 10) {
            // Way 10 skips the address check and posts the pages as an MTuanPrintEvent.
            List pageList = !((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getTimeCardReturn80Page(member, detail, payModeNo, payamt, false)
                    : PrintDataService.getTimeCardReturn58Page(member, detail, payModeNo, payamt, false);
            EventBus.getDefault().post(new MTuanPrintEvent(pageList, 1));
        } else if (printTicketWay == 11) {
            // Way 11 always uses the 58 layout, whatever print_paper_type says.
            OBMConnect.printSpecFormatText(PrintDataService.getTimeCardReturn58Page(member, detail, payModeNo, payamt, false));
        } else {
            // Any way not matched above falls back to PrintSmallTicketUtils.
            PrintSmallTicketUtils.printTimeCardReturnTicket(member, payModeNo, payamt, detail);
        }
    }

}
