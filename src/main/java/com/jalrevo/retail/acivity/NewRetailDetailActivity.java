/*
 * Shows one stored cashier bill and, for a sale, runs a whole-order return across all of its pay
 * ways. The presenter supplies the bill master, detail lines, pay ways and local flow record;
 * initViewSet fills the labels from them, and onViewClicked starts a reprint or a return. A return
 * asks for confirmation, sets boolean fields for the refund channels it needs, then refunds each
 * pay way: wallet pay ways through the channel picked by the stored paytype setting, and member
 * card, member credit or points through member calls. Each refund result posts a numeric code to
 * the main-thread handler, which collects the codes in list. Once there is one code per pay way,
 * the handler either reports failure or calls toRefundServer, which prints the return ticket and
 * marks the local flow uploaded when the server accepts the return.
 */
package com.jalrevo.retail.acivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.callback.AliWeChatPayReturnListenerV2;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.NewRetailDetailContract;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.event.NewRetailSaleEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.bypay.RefundUtil_BY;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.http.leshua.RefundUtil_les;
import com.jalrevo.http.mileyun.RefundUtil_mile;
import com.jalrevo.http.shouqianba.RefundUtil;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleFlowBean;
import com.jalrevo.retail.adapter.RetailPayWayAdapter;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.event.UploadFlowFailureEvent;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DLLog;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works as the view side of the contract. The presenter is created in onCreate and released in
 * onDestroy, and every label, adapter and refund call reads bill data through it.
 */
public class NewRetailDetailActivity extends YunBaseActivity implements NewRetailDetailContract.RetailDetailView{

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.createTimeTextView)
    TextView createTimeTextView;
    @BindView(R.id.memberTextView)
    TextView memberTextView;
    @BindView(R.id.cashTextView)
    TextView cashTextView;
    @BindView(R.id.salessalesTextView)
    TextView salessalesTextView;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.memoTextView)
    TextView memoTextView;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.detailRecyclerView)
    RecyclerView detailRecyclerView;
    @BindView(R.id.printButton)
    Button printButton;
    @BindView(R.id.returnButton)
    Button returnButton;
    @BindView(R.id.billnoOldTextView)
    TextView billnoOldTextView;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    /**
     * Result codes from handler messages for the current return round. 0 means a pay way that
     * needs no refund call, 1 to 7 mean a channel succeeded, and 11 to 77 mean it failed. The list
     * is cleared before each attempt, and its size reaching getPaywaySize() ends the round.
     */
    ArrayList<Integer> list = new ArrayList<>();
    /**
     * Trade string from the last handler message that carried one; toRefundServer passes it to the
     * server. It is reset to null along with list, so a return with no wallet pay way sends null.
     */
    String refundTrade;
    private NewRetailDetailContract.RetailDetailPresenter presenter;
    /**
     * These flags mark the refund channels this bill needs. checkPayway sets them from the pay way
     * names and the stored paytype, and for each flag that is set the handler requires the
     * matching success code.
     */
    boolean memberPay;
    boolean overMoneyPay;
    boolean milePay;
    boolean lesPay;
    boolean receivePay;
    boolean boYouPay;
    boolean point2amt;

    /**
     * The presenter must be created and given initSet before any view setup, because initViewSet
     * and both adapters read from it. The pay way list is sized to at most two 30 dp rows: no pay
     * ways gives 0 dp, one gives 30 dp, and three or more give 60 dp.
     */
    @Override
    @Subscribe
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_detail);
        ButterKnife.bind(this);
        setPresenter(new NewRetailDetailContract.RetailDetailPresenter());
        presenter.initSet(this);
        List<SalePayWayBean> salePayWayBeans = presenter.getSalePayWayBeans();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvPayWay.getLayoutParams();
        layoutParams.height = UIUtils.dp2px(Math.min(salePayWayBeans.size(), 2) * 30);
        rvPayWay.setLayoutParams(layoutParams);
        initViewSet();
        initRecycler();
    }

    /**
     * Shows the bill's pay ways in a vertical list, using the list the presenter returns.
     */
    private void initRecycler() {
        RetailPayWayAdapter adapter = new RetailPayWayAdapter(this, presenter.getSalePayWayBeans());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayWay.setLayoutManager(layoutManager);
        rvPayWay.setAdapter(adapter);
    }

    @Override
    public void setPresenter(NewRetailDetailContract.RetailDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Optional lines (member, sales clerk, cashier, memo) keep their layout text when the value is
     * blank. A return bill relabels the screen and hides the return button, and a sale whose
     * canReturnFlag is "2" hides it too.
     */
    @Override
    public void initViewSet() {
        titleTextView.setText("单据详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        billnoTextView.setText("收银单号: "+presenter.getSaleMasterBean().getBillno());
        if(StringUtils.isNotBlank(presenter.getSaleMasterBean().getVipname())){
            memberTextView.setText("会员信息: "+presenter.getSaleMasterBean().getVipname()+"("+
                    presenter.getSaleMasterBean().getVipno()+")");
        }
        // The sales clerk name comes from the last detail line only.
        if(presenter.getSaleDetailBeans().size()>0&&StringUtils.isNotBlank(presenter.getSaleDetailBeans().
                get(presenter.getSaleDetailBeans().size()-1).getSalesname())){
            salessalesTextView.setText("营业员: "+(presenter.getSaleDetailBeans()
                    .get(presenter.getSaleDetailBeans().size()-1)).getSalesname());
        }
        if(StringUtils.isNotBlank(presenter.getSaleMasterBean().getCashname())){
            // The name comes from the bill, but the code in brackets is the cashier the
            // application currently holds, not one stored on the bill.
            cashTextView.setText("收银员: "+presenter.getSaleMasterBean().getCashname()+"("+ BYCMAppliction.getInstance().getCashier()+")");
        }
        if(StringUtils.isNotBlank(presenter.getSaleMasterBean().getMemo())){
            memoTextView.setText("销售备注: "+presenter.getSaleMasterBean().getMemo());
        }
        if(presenter.getSaleDetailBeans()!=null){
            totalNumTextView.setText("合计数量: "+presenter.getSaleDetailBeasQty());
        }
        if(presenter.getSaleMasterBean()!=null){
            totalTextView.setText("合计金额: "+presenter.getSaleMasterBean().getRetailamt());
        }
        if(presenter.getSaleMasterBean()!=null){
            // The discount is the retail total minus what was actually kept, with rounding left
            // out. With retailamt 100, payment 100, change 5 and roundamt 0.5 it is 100 - 100 + 5
            // - 0.5 = 4.5, and the collected total below is 100 - 5 = 95.
            tvDiscountAmount.setText("优惠金额: "+GetNorNum.getNormalAmount(presenter.getSaleMasterBean().getRetailamt()-
                    presenter.getSaleMasterBean().getPayment()
                    +presenter.getSaleMasterBean().getChange()
                    -presenter.getSaleMasterBean().getRoundamt(),2));
            textView14.setText("抹零金额: "+presenter.getSaleMasterBean().getRoundamt());
            collectTotalTextView.setText(""+GetNorNum.getNormalAmount(presenter.getSaleMasterBean().getPayment()
                    -presenter.getSaleMasterBean().getChange(),2));

        }
        // saleFlag "2" marks a return bill, which cannot itself be returned, so the return button
        // goes.
        if(presenter.getPayFlowBean().getSaleFlag().equals("2")){
            billnoOldTextView.setVisibility(View.VISIBLE);
            billnoOldTextView.setText("原单号: "+presenter.getSaleMasterBean().getReturnbillno());
            returnButton.setVisibility(View.GONE);
            billnoTextView.setText("退货单号: "+presenter.getSaleMasterBean().getBillno());
            tvCollect.setText("实退金额: ");
            // substring(0,19) keeps the first 19 characters of createtime and throws
            // StringIndexOutOfBoundsException if the string is shorter.
            createTimeTextView.setText("退货时间: "+presenter.getSaleMasterBean().getCreatetime().substring(0,19));
            collectTotalTextView.setText(""+GetNorNum.getNormalAmount(presenter.getSaleMasterBean().getPayment()
                    -presenter.getSaleMasterBean().getChange(),2));
        }else{
            createTimeTextView.setText("结算时间: "+presenter.getSaleMasterBean().getCreatetime().substring(0,19));
            if(presenter.getPayFlowBean().getCanReturnFlag().equals("2")){
                returnButton.setVisibility(View.GONE);
            }
        }
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailRecyclerView.setAdapter(presenter.getAdapter(this));
    }

    /**
     * Printing always reprints the sale ticket with printTicket(false). When the reprint flag is
     * off, authorization dialog 15 must grant permission first.
     */
    @OnClick({R.id.backImageView, R.id.printButton, R.id.returnButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.printButton:
                if (!CashFlagUtils.getCashPrintTicketAgainFlag()) {
                    new UserEmpowerDialog(NewRetailDetailActivity.this, 15, hasEmpower -> {
                        if (hasEmpower) {
                            presenter.printTicket(false);
                        }
                    }).show();
                } else {
                    presenter.printTicket(false);
                }
                break;
            case R.id.returnButton:
                // This check comes before any state changes, so an offline tap leaves list and
                // refundTrade as they were.
                if(!NetworkUtils.isNetworkUseful()){
                    ToastUtils.showMessage("网络连接异常，请稍后重试");
                    return;
                }
                // The round is reset before authorization is asked, so codes left from an earlier
                // attempt cannot finish this one early.
                list.clear();
                refundTrade = null;
                // Without the whole-return flag, authorization dialog 7 must grant permission; if
                // it is refused, nothing is refunded.
                if (!CashFlagUtils.getCashReturnByWholeFlag()) {
                    new UserEmpowerDialog(NewRetailDetailActivity.this, 7, hasEmpower -> {
                        if (hasEmpower) {
                            refundByOrder();
                        }
                    }).show();
                } else {
                    refundByOrder();
                }
                break;
        }
    }


    /**
     * This is the last step of a return, called from the handler once every pay way has reported.
     * Success needs retcode 0 and a first data item with status "1"; then the return ticket is
     * printed and the local flow is marked uploaded. Any other result, except an empty data list,
     * posts UploadFlowFailureEvent and logs presenter.jsonStr against the saleflow endpoint. An
     * empty list with retcode 0 only closes the progress dialog.
     */
    private void toRefundServer(String trade) {
        presenter.returnBill(new Callback<RootDataListBean<SaleFlowBean>>() {
            @Override
            public void onResponse(@NonNull Call<RootDataListBean<SaleFlowBean>> call, @NonNull Response<RootDataListBean<SaleFlowBean>> response) {
                dismissCustomDialog();
                if (response.body() != null && response.body().getRetcode() == 0) {
                    if (response.body().getData().size() > 0) {
                        if(response.body().getData().get(0).getStatus().equals("1")){
                            presenter.printTicket(true);
                            Toast.makeText(NewRetailDetailActivity.this, "退货成功", Toast.LENGTH_SHORT).show();
                            updateSaleFlowInDb();
                        }else{
                            Toast.makeText(NewRetailDetailActivity.this, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                            /**
                             * 上传数据
                             */
                            EventBus.getDefault().post(new UploadFlowFailureEvent());
                            WriteErrorLogUtils.writeErrorLog(NewRetailDetailActivity.this, null, "YzmSvr/sale/saleflow",presenter.jsonStr, "上传收银流水失败");
                        }
                    }
                }else{
                    // A null body also lands here and shows the generic failure text.
                    Toast.makeText(NewRetailDetailActivity.this, response.body() != null ? response.body().getRetmsg() : "退货失败", Toast.LENGTH_SHORT).show();
                    /**
                     * 上传数据
                     */
                    EventBus.getDefault().post(new UploadFlowFailureEvent());
                    WriteErrorLogUtils.writeErrorLog(NewRetailDetailActivity.this, null, "YzmSvr/sale/saleflow",presenter.jsonStr, "上传收银流水失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<RootDataListBean<SaleFlowBean>> call, @NonNull Throwable t) {
                dismissCustomDialog();
                Toast.makeText(NewRetailDetailActivity.this, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                /**
                 * 上传数据
                 */
                EventBus.getDefault().post(new UploadFlowFailureEvent());
                WriteErrorLogUtils.writeErrorLog(NewRetailDetailActivity.this, t, "YzmSvr/sale/saleflow",presenter.jsonStr, "上传收银流水失败");
            }
        }, trade);
    }

    /**
     * The Rx requests in this class are bound to DESTROY, so their callbacks stop here. The
     * presenter is released and set to null after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.Destroy();
        presenter = null;
    }

    /**
     * Refunds a member-card pay way by sending a negative payment: a vipPayAmt of 30.0 goes out as
     * "-30.0", and the bill number gets an "R" prefix. It posts 3 on retcode 0 and 33 on anything
     * else, including a null response or a request failure.
     */
    private void vipCardPay(String vipid, String vipno, double vipPayAmt, String oldamt, String billno) {
        RetrofitFactory.getInstance().API().payMember(vipid, vipno, "02", "会员卡", "" + (-vipPayAmt), oldamt, "R" + billno, "0", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                handler.sendEmptyMessage(3);
                                dismissCustomDialog();
                            } else {
                                handler.sendEmptyMessage(33);
                                ToastUtils.showMessage(response.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            handler.sendEmptyMessage(33);
                            ToastUtils.showMessage("退货失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        handler.sendEmptyMessage(33);
                        ToastUtils.showMessage("退货失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Reverses a member-credit pay way by putting a "-" in front of payamt and an "R" in front of
     * the bill number. The caller passes the same amount as payamt and oldamt. It posts 4 on
     * retcode 0 and 44 otherwise.
     */
    private void vipOverMoney(String vipid, String vipno, String payid, String payname, String payamt, String oldamt, String billno) {
        RetrofitApi.getApi().vipOverMoney(vipid, vipno, payid, payname, "-" + payamt, oldamt, "R" + billno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {

                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        if (bean != null && bean.getRetcode() == 0) {
                            handler.sendEmptyMessage(4);
                            dismissCustomDialog();
                        } else {
                            handler.sendEmptyMessage(44);
                            ToastUtils.showMessage(bean != null ? bean.getRetmsg() : "退货失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        handler.sendEmptyMessage(44);
                        ToastUtils.showMessage("退货失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Takes back redeemed points. voucherPoint arrives already signed by the caller, so a stored
     * point value of "200" is sent as "-200", and the bill number gets the "R" prefix. It posts 6
     * on retcode 0 and 66 otherwise.
     */
    private void vipReducePoint(String voucherPoint, String vipid, String billno) {
        RetrofitApi.getApi().vipReducePoint(voucherPoint, vipid, "R" + billno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        if (bean != null && bean.getRetcode() == 0) {
                            handler.sendEmptyMessage(6);
                            dismissCustomDialog();
                        } else {
                            handler.sendEmptyMessage(66);
                            ToastUtils.showMessage(bean != null ? bean.getRetmsg() : "退货失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        handler.sendEmptyMessage(66);
                        dismissCustomDialog();
                        ToastUtils.showMessage("退货失败");
                    }
                });
    }

    /**
     * Runs a LePos refund on a new thread, using the terminal serial and key kept in shared
     * preferences, and strips dashes from clientSN before sending. The leshua_order_id from the
     * result map travels on message 2, which the handler keeps as the trade; any exception posts
     * 22 instead.
     */
    public void netWorkReply(final String sn, final String clientSN, final SaleMasterBean saleMasterBean, final String payment) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String TERMINALSN = SharedPreferencesUtil.getString("TERMINALSN", "");
                String TERMINALKEY = SharedPreferencesUtil.getString("TERMINALKEY", "");
                LePos lePos = new LePos(TERMINALSN, TERMINALKEY, "", "192.168.8.1");
                try {
                    String leshua_order_id = lePos.payRefund(sn, clientSN.replace("-", ""), payment).get("leshua_order_id");
                    Message message = handler.obtainMessage();
                    message.obj = leshua_order_id;
                    message.what = 2;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(22);
                    e.printStackTrace();
                    LogUtils.i("报错: " + e.getMessage());
                    DLLog.i("报错：", e.getMessage());
                    LogUtils.i("乐刷退款异常：" + e);
                    ToastUtils.showMessage("乐刷退款异常:" + e.getMessage());
                }
            }
        }).start();

    }

    /**
     * The handler is built with the no-argument constructor while the activity is being created,
     * so it runs on the main thread, and results from background threads are counted there one at
     * a time. Each message adds its code to list, and a non-null obj replaces refundTrade, so when
     * several messages carry a trade the last one processed wins. Nothing happens until list has
     * exactly one entry per pay way.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            list.add(msg.what);
            if (msg.obj != null) {
                refundTrade = (String) msg.obj;
            }
            LogUtils.e("list的长度::::;" + list.toString());
            if (list.size()==getPaywaySize()) {
                LogUtils.e("全部退完了");
                // Each flag term reduces to "flag set and success code absent", and any failure
                // code also fails the return. For example, a sale
                // paid by member card and points passes only when both 3 and 6 are in the list.
                if (receivePay && !(receivePay && list.contains(1)) ||
                        lesPay && !(lesPay && list.contains(2)) ||
                        memberPay && !(memberPay && list.contains(3)) ||
                        overMoneyPay && !(overMoneyPay && list.contains(4)) ||
                        milePay && !(milePay && list.contains(5)) ||
                        boYouPay && !(boYouPay&&list.contains(7))||
                        point2amt && !(point2amt&&list.contains(6)) ||
                        list.contains(11) || list.contains(22) || list.contains(33) || list.contains(44) ||
                        list.contains(55) || list.contains(66) || list.contains(77)
                        ) {
                    // On failure the return button is left as it was, so another attempt can start
                    // from onViewClicked.
                    dismissCustomDialog();
                    ToastUtils.showMessage("退货失败");
                } else {
                    //请求服务器
                    toRefundServer(refundTrade);
                    // The button is hidden as soon as the server call starts, before its result
                    // arrives, so it stays hidden even if toRefundServer then reports a failure.
                    returnButton.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Analytics session tracking is paired between onResume and onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * 修改本地数据库流水表上传状态
     */
    @SuppressLint("CheckResult")
    private void updateSaleFlowInDb() {
        // The flag is set and the event posted before the database write, so listeners see the
        // bill as uploaded whether or not updateOne succeeds.
        presenter.payFlowBean_1.setHasUploadFlag("1");
        EventBus.getDefault().post(new NewRetailSaleEvent(presenter.payFlowBean_1));
        // updateOne runs on an io thread, and its boolean result is only logged.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(PayFlowDaoHelper.updateOne(presenter.payFlowBean_1));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                if (response) {
                    LogUtils.d("更新本地收银流水上传状态成功");
                } else {
                    LogUtils.d("更新本地收银流水上传状态失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.d("更新本地收银流水上传状态失败" + t.toString());
            }
        });
    }
    /**
     * Runs after the network and authorization checks in onViewClicked and only delegates.
     */
    public void refundByOrder() {
        executeWholeReturnResult();
    }

    /**
     * Asks for confirmation, then starts one refund per pay way. Cancelling does nothing and
     * leaves list empty. Each pay way is expected to end in exactly one handler message, because
     * the handler waits for getPaywaySize() codes.
     */
    private void executeWholeReturnResult() {
        TipsDialog dialog = new TipsDialog(this, "是否执行退货操作？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                showCustomDialog("退款中");
                // checkPayway sets the channel flags from the same pay ways before any refund
                // starts, so the handler checks each result against the full set of needed
                // channels.
                checkPayway();
                SaleMasterBean saleMasterBean = presenter.getSaleMasterBean();
                for (SalePayWayBean paywayBean : presenter.getSalePayWayBeans()) {
                    LogUtils.e("退款支付方式::::::"+paywayBean.getPayname());
                    // Wallet pay ways are routed by the paytype preference. This is the same key
                    // checkPayway read, so the flag it set matches the success code this branch
                    // posts.
                    if (paywayBean.getPayname().equals("支付宝")||paywayBean.getPayname().equals("微信")) {
                        String payType = SharedPreferencesUtil.getString("paytype", "");
                        if ("2".equals(payType)) {
                            // The amount is in cents but kept as a double, and the string keeps
                            // its decimal part: rramt 12.5 becomes something like "1250.0", unlike
                            // the whole-number strings of paytypes "1" and "4".
                            double amt = CalcUtils.multiply(paywayBean.getRramt(), 100.0);
                            // The pay way's stored leshua_refund_id is passed in, and any new id
                            // returned by the callback is saved back onto the same pay way object.
                            new RefundUtil_les(paywayBean.getWxtrade(), saleMasterBean.getBillno(), "" + (amt), paywayBean.getLeshua_refund_id(), NewRetailDetailActivity.this, new AliWeChatPayReturnListenerV2() {
                                @Override
                                public void returnBack(String trade, boolean flag,String leshua_refund_id) {
                                    LogUtils.e("leshua_refund_id::::::>>>>>>"+leshua_refund_id);
                                    //更新本地数据库
                                    if(!TextUtils.isEmpty(leshua_refund_id)){
                                        paywayBean.setLeshua_refund_id(leshua_refund_id);
                                        List<SaleMasterBean> saleMasterBeans = new ArrayList<>();
                                        saleMasterBeans.add(presenter.getSaleMasterBean());
                                        SaleLocalBean saleLocalBean = new SaleLocalBean(saleMasterBeans,presenter.getSaleDetailBeans(),presenter.getSalePayWayBeans(),saleMasterBean.getBillno());
                                        saleLocalBean.setId(presenter.getSaleMasterBean().getId());
                                        presenter.getPayFlowBean().setData(new Gson().toJson(saleLocalBean));
                                        LogUtils.e("插入乐刷退款单号::::::"+PayFlowDaoHelper.updateOne(presenter.getPayFlowBean()));
                                        LogUtils.e("data数据::::::"+presenter.getPayFlowBean().getData());
                                    }
                                    // Success posts 2 with the trade. Failure posts 22 and closes
                                    // the progress dialog, even if other pay ways are still
                                    // running.
                                    if (flag) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(22);
                                        ToastUtils.showMessage("退货失败," + trade);
                                        dismissCustomDialog();
                                    }
                                }
                            });

                        } else if ("1".equals(payType)) {
                            // This channel sends whole cents, rounded to the nearest cent,
                            // so 12.5 becomes "1250".
                            double amt = paywayBean.getRramt() * 100;
                            // The refund request number is "LS" plus the current time in
                            // milliseconds, and the current cashier is sent along. The result
                            // posts 1 or 11.
                            new RefundUtil(paywayBean.getWxtrade(), saleMasterBean.getBillno(),
                                    "" + ((int) Math.round(amt)), "LS" + System.currentTimeMillis(),
                                    BYCMAppliction.getInstance().getCashier(), NewRetailDetailActivity.this, new AliWeChatPayReturnListener() {

                                @Override
                                public void returnBack(String trade, boolean flag) {
                                    if (flag) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(11);
                                        ToastUtils.showMessage("退货失败," + trade);
                                        dismissCustomDialog();
                                    }
                                }
                            });
                        } else if ("3".equals(payType)) {
                            // This channel refunds by the pay way's sn. ways is "1" for 支付宝 and
                            // "3" for any other name reaching this branch, and the amount string
                            // is built as in the paytype "2" branch. The result posts 5 or 55.
                            double amt = CalcUtils.multiply(paywayBean.getRramt(), 100.0);
                            String sn = paywayBean.getSn();
                            LogUtils.e("米乐云退款sn:::::"+sn);
                            String ways ="支付宝".equals(paywayBean.getPayname())?"1":"3";
                            new RefundUtil_mile(sn, ways, ""+amt, NewRetailDetailActivity.this, new AliWeChatPayReturnListener() {
                                @Override
                                public void returnBack(String trade, boolean flag) {
                                    if (flag) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 5;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(55);
                                        ToastUtils.showMessage("退货失败," + trade);
                                        dismissCustomDialog();
                                    }
                                }
                            });
                        } else if ("4".equals(payType)) {//博游支付
                            // Whole cents, rounded, are sent as both amount arguments: rramt 12.5
                            // gives 1250. The callback stores any returned refund id as the
                            // paytype "2" branch does, then posts 7 or 77.
                            int amt = (int) Math.round(paywayBean.getRramt() * 100);
                            new RefundUtil_BY(paywayBean.getWxtrade(), saleMasterBean.getBillno(), amt + "", amt + "", paywayBean.getLeshua_refund_id(),NewRetailDetailActivity.this,paywayBean.getThird_order_id() , new AliWeChatPayReturnListenerV2() {
                                @Override
                                public void returnBack(String trade, boolean flag,String leshua_refund_id) {
                                    LogUtils.e("leshua_refund_id::::::>>>>>>"+leshua_refund_id);
                                    //更新本地数据库
                                    if(!TextUtils.isEmpty(leshua_refund_id)){
                                        paywayBean.setLeshua_refund_id(leshua_refund_id);
                                        List<SaleMasterBean> saleMasterBeans = new ArrayList<>();
                                        saleMasterBeans.add(presenter.getSaleMasterBean());
                                        SaleLocalBean saleLocalBean = new SaleLocalBean(saleMasterBeans,presenter.getSaleDetailBeans(),presenter.getSalePayWayBeans(),saleMasterBean.getBillno());
                                        saleLocalBean.setId(presenter.getSaleMasterBean().getId());
                                        presenter.getPayFlowBean().setData(new Gson().toJson(saleLocalBean));
                                        LogUtils.e("插入乐刷退款单号::::::"+PayFlowDaoHelper.updateOne(presenter.getPayFlowBean()));
                                        LogUtils.e("data数据::::::"+presenter.getPayFlowBean().getData());
                                    }
                                    if (flag) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 7;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(77);
                                        ToastUtils.showMessage("退货失败," + trade);
                                        dismissCustomDialog();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showMessage("退货失败");
                            dismissCustomDialog();
                        }
                    } else if (paywayBean.getPayname().equals("会员卡")) {
                        String vipno = saleMasterBean.getVipno();
                        String vipid = saleMasterBean.getVipid();
                        double oldamt = paywayBean.getOldAmt();
                        String billno = saleMasterBean.getBillno();
                        double vipPayAmt = paywayBean.getRramt();
                        // oldAmt and rramt come from the pay way, and the member identity and bill
                        // number come from the bill master.
                        vipCardPay(vipid, vipno, vipPayAmt, oldamt+"", billno);
                    } else if (paywayBean.getPayname().equals("会员挂账")) {
                        String vipno = saleMasterBean.getVipno();
                        String vipid = saleMasterBean.getVipid();
                        String billno = saleMasterBean.getBillno();
                        double amt = paywayBean.getRramt();
                        // Sends pay id "10" and name 会员挂账, with rramt as both amounts: 12.5
                        // becomes "12.5".
                        vipOverMoney(vipid, vipno, "10", "会员挂账", ""+amt, ""+amt, billno);
                    } else if (paywayBean.getPayname().equals("积分抵现")) {
                        String vipid = saleMasterBean.getVipid();
                        String billno = saleMasterBean.getBillno();
                        String point = paywayBean.getPoint();
                        vipReducePoint("-" + point, vipid, billno);
                    } else {
                        // Any pay way name not matched above needs no refund call. It posts 0 at
                        // once, so it still counts toward the total the handler waits for.
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }

                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Sets a flag for each refund channel the bill's pay ways need, using the same names and
     * paytype values as the refund loop. A wallet pay way whose paytype is outside "1" to "4" sets
     * no flag. Flags are only ever set to true in this class, so once set they stay set for later
     * attempts on the same screen.
     */
    public void checkPayway() {
        for (SalePayWayBean bean : presenter.getSalePayWayBeans()) {
            if (bean.getPayname().equals("支付宝")||bean.getPayname().equals("微信")) {
                String payType = SharedPreferencesUtil.getString("paytype", "");
                if ("2".equals(payType)) {
                    lesPay = true;
                } else if ("1".equals(payType)) {
                    receivePay = true;
                }else if("3".equals(payType)){
                    milePay=true;
                }else if("4".equals(payType)){   //博宇支付
                    boYouPay=true;
                }
            } else if (bean.getPayname().equals("会员卡")) {
                memberPay = true;
            }else if (bean.getPayname().equals("会员挂账")) {
                overMoneyPay = true;
            }else if (bean.getPayname().equals("积分抵现")) {
                point2amt = true;
            }
        }
    }
    /**
     * This is the number of codes the handler waits for. A bill with no pay ways gets no messages
     * from the refund loop, so the handler's check never runs for it.
     */
    public int getPaywaySize(){
        return presenter.getSalePayWayBeans().size();
    }


}
