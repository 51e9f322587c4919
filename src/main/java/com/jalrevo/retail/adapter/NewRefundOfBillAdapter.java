/*
 * Shows stored sales as rows and runs a whole-bill refund when a row's refund button is tapped.
 * The tap copies that row's bill into adapter fields. refundByOrder then asks for confirmation,
 * sets payment-kind flags through checkPayway and starts one refund per payment way; each refund
 * reports one result code to the handler. Once the handler holds a code for every payment way, it
 * either reports failure or calls toRefundServer. toRefundServer has returnBill build a negated
 * return bill, store it and upload it. A successful upload prints a ticket through canPrint and
 * marks the stored return record as uploaded. The row fields, resultList, refundTrade and
 * payFlowBean_1 are shared by all these steps, so they must run for one tapped row at a time.
 */
package com.jalrevo.retail.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.NewPrintDataService;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.callback.AliWeChatPayReturnListenerV2;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.NewRetailSaleEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.bypay.RefundUtil_BY;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.http.leshua.RefundUtil_les;
import com.jalrevo.http.mileyun.RefundUtil_mile;
import com.jalrevo.http.shouqianba.RefundUtil;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleFlowBean;
import com.jalrevo.retail.acivity.NewRetailDetailActivity;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.event.UploadFlowFailureEvent;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DLLog;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.NewSunmiPrintDev;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NewRefundOfBillAdapter extends RecyclerView.Adapter<NewRefundOfBillAdapter.ViewHolder> {

    /**
     * These fields are set when a row's refund button is tapped, so they describe that row.
     * Refund, printing and the handler all read them.
     */
    private List<SaleDetailBean> list;
    private PayFlowBean payFlowBean;
    private List<SalePayWayBean> paywayBeans;

    /**
     * The activity used to inflate rows, show dialogs and toasts, and start the detail screen. The
     * network and database subscriptions are tied to its DESTROY event.
     */
    private YunBaseActivity context;
    private SaleMasterBean saleMasterBean;
    /**
     * The return record built by returnBill. Once it is set, later returnBill calls upload its
     * stored JSON again instead of building another return bill. A tap on a refund button clears it.
     */
    private PayFlowBean payFlowBean_1;
    /**
     * The rows shown, one stored sale each. Each row's data field holds a SaleLocalBean as JSON.
     * The constructor copies the given list into this one rather than keeping the caller's list.
     */
    private ArrayList<PayFlowBean> payFlowBeans = new ArrayList<>();

    public NewRefundOfBillAdapter(YunBaseActivity context, ArrayList<PayFlowBean> payFlowBeans){
        this.context = context;
        this.payFlowBeans.addAll(payFlowBeans);
    }

    /**
     * Replaces the row list with the caller's own list, not a copy. A later refresh therefore
     * clears and refills that same list object. No redraw is requested here.
     */
    public void setSaleMasterBeans(ArrayList<PayFlowBean> payFlowBeans) {
        this.payFlowBeans = payFlowBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_retail_refund without attaching it to the parent. The ViewHolder
        // constructor then binds its views.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retail_refund, viewGroup,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Each bind parses the row's JSON again, so the display always reflects the stored data
        // rather than a cached copy.
        final PayFlowBean payFlowBean = payFlowBeans.get(position);
        String data = payFlowBean.getData();
        SaleLocalBean bean = new Gson().fromJson(data, SaleLocalBean.class);
        // Only the first master entry supplies the header fields. A bill with an empty master list
        // would throw here.
        final SaleMasterBean saleMasterBean = bean.getMasterList().get(0);
        final List<SaleDetailBean> list = bean.getDetailList();

        final List<SalePayWayBean> paywayBeans = bean.getPayWayList();
        // Sums the quantity of all detail lines. For example, lines of 2 and 1.5 show as "x3.50".
        double qty = 0;
        for (SaleDetailBean saleDetailBean : list) {
            qty += saleDetailBean.getQty();
        }
        // Any nonzero billflag labels the row as a return bill. The bills that returnBill builds
        // carry billflag 1.
        if (saleMasterBean.getBillflag() != 0){
            viewHolder.orderNumberTextView.setText("退货单:"+saleMasterBean.getBillno());
        } else {
            viewHolder.orderNumberTextView.setText("结账单:"+saleMasterBean.getBillno());
        }
        // Keeps the first 19 characters, the length of "yyyy-MM-dd HH:mm:ss". A shorter createtime
        // throws here.
        viewHolder.dateTextView.setText(saleMasterBean.getCreatetime().substring(0, 19));
        viewHolder.employeeTextView.setText(saleMasterBean.getCashname());

        // A nonblank vipid shows the member name with the card number in brackets, in teal.
        // Otherwise the row reads as non-member, in grey.
        if (StringUtils.isNotBlank(saleMasterBean.getVipid())) {
            viewHolder.memberTextView.setText(saleMasterBean.getVipname() + "(" + saleMasterBean.getVipno() + ")");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#00767A"));
        }else {
            viewHolder.memberTextView.setText("非会员");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#AAAAAA"));
        }

        // Shows the amount actually kept: payment minus change. For example, 100 paid with 12.5
        // change gives 87.5, which is passed to GetNorNum with 2.
        viewHolder.amtTextView.setText("￥"+ GetNorNum.getNormalAmount(saleMasterBean.getPayment()-saleMasterBean.getChange(),2));
        viewHolder.tv_num.setText("x"+String.format("%.2f",qty));

        // Tapping anywhere else on the row opens the detail screen, with the stored sale passed as
        // the "payFlowBean" extra.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewRetailDetailActivity.class);
                intent.putExtra("payFlowBean", payFlowBean);
                context.startActivity(intent);
            }
        });
        viewHolder.bt_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the refund is refused before any shared state is touched, so an earlier
                // refund's fields stay as they were.
                if (!NetworkUtils.isNetworkUseful()) {
                    ToastUtils.showMessage("网络连接异常，请稍后重试");
                    return;
                }
                // These final locals belong to this row. Copying them into the fields is what
                // makes refundByOrder, the handler, returnBill and the printing code all work on
                // the tapped bill.
                NewRefundOfBillAdapter.this.payFlowBean = payFlowBean;
                NewRefundOfBillAdapter.this.saleMasterBean = saleMasterBean;
                NewRefundOfBillAdapter.this.list = list;
                NewRefundOfBillAdapter.this.paywayBeans = paywayBeans;
                // Resetting these makes returnBill build a fresh return bill rather than re-upload
                // the previous one. It also makes the handler count result codes from zero for
                // this refund.
                payFlowBean_1 = null;
                resultList.clear();
                refundTrade = null;

                // When whole-bill cash returns are not freely allowed, the user must pass the
                // authorization dialog (mode 7) first. A failed check starts nothing.
                if (!CashFlagUtils.getCashReturnByWholeFlag()){
                    new UserEmpowerDialog(context, 7, hasPass -> {
                        if (hasPass){
                            refundByOrder();
                        }
                    }).show();
                } else {
                    refundByOrder();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void vipCardPay(String vipid, String vipno, double vipPayAmt, String oldamt, String billno) {
        RetrofitFactory.getInstance().API()
                .payMember(vipid, vipno, "02", "会员卡", -vipPayAmt + "", oldamt, "R" + billno, "0", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                context.dismissCustomDialog();
                                handler.sendEmptyMessage(3);
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                                context.dismissCustomDialog();
                                handler.sendEmptyMessage(33);
                            }
                        } else {
                            ToastUtils.showMessage("退货失败");
                            context.dismissCustomDialog();
                            handler.sendEmptyMessage(33);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("退货失败");
                        context.dismissCustomDialog();
                        handler.sendEmptyMessage(33);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void vipOverMoney(String vipid, String vipno, String method, String methodName, String payamt, String oldamt, String billno) {
        RetrofitApi.getApi().vipOverMoney(vipid, vipno, method, methodName, "-" + payamt, oldamt, "R" + billno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {

                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        if (bean != null && bean.getRetcode() == 0) {
                            handler.sendEmptyMessage(4);
                            context.dismissCustomDialog();
                        } else {
                            handler.sendEmptyMessage(44);
                            ToastUtils.showMessage(bean.getRetmsg());
                            context.dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        handler.sendEmptyMessage(44);
                        ToastUtils.showMessage("退货失败");
                        context.dismissCustomDialog();
                    }
                });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return payFlowBeans != null ? payFlowBeans.size():0;
    }

    /**
     * Null input is ignored. Otherwise the current list is cleared and refilled in place, and the
     * whole view is redrawn. Nothing happens if the field itself is null.
     */
    public void refresh(ArrayList<PayFlowBean> payFlowBeans) {
        if (payFlowBeans == null){
            return;
        }
        if (this.payFlowBeans != null){
            this.payFlowBeans.clear();
            this.payFlowBeans.addAll(payFlowBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes the caller makes show up in the adapter.
     */
    public List<PayFlowBean> getData() {
        return payFlowBeans;
    }

    /**
     * Holds the views of one row. They are bound by ButterKnife in the constructor through the
     * generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.memberTextView)
        TextView memberTextView;
        @BindView(R.id.amtTextView)
        TextView amtTextView;
        @BindView(R.id.employeeTextView)
        TextView employeeTextView;
        @BindView(R.id.orderNumberTextView)
        TextView orderNumberTextView;
        @BindView(R.id.inConstraintLayout)
        ConstraintLayout inConstraintLayout;
        @BindView(R.id.rootConstraintLayout)
        ConstraintLayout rootConstraintLayout;
        @BindView(R.id.bt_refund)
        Button bt_refund;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("CheckResult")
    public void returnBill(PayFlowBean payFlowBean, final retrofit2.Callback<RootDataListBean<SaleFlowBean>> callBack, String... trade) {
        List<SaleMasterBean> list1 = new ArrayList<>();
        List<SaleDetailBean> list2 = new ArrayList<>();
        List<SalePayWayBean> list3 = new ArrayList<>();
        List<SaleLocalBean> list = null;
        String json = null;
        if (payFlowBean_1 == null) {
            // One timestamp serves as the creation, update and bill date of the header and as the
            // creation time of every detail line.
            String saleTime = DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss");

            EventBus.getDefault().post("CollectMoneyMainActivity");
            // All three lists of the return bill carry this one sale id.
            String saleId = GetSaleIdUtil.getSaleId();

            String data = payFlowBean.getData();
            SaleLocalBean bean = new Gson().fromJson(data, SaleLocalBean.class);
            List<SalePayWayBean> payWayList = bean.getPayWayList();
            // Copies each payment way with its amounts negated, e.g. payamt 50 and changeamt 5
            // become -50 and -5. Ids, names, rate, original trade and points are kept.
            for (SalePayWayBean payway : payWayList) {
                SalePayWayBean wuhao = new SalePayWayBean();

                wuhao.setSaleid(saleId);
                wuhao.setPayamt(-payway.getPayamt());
                wuhao.setRramt(-payway.getRramt());
                wuhao.setChangeamt(-payway.getChangeamt());
                wuhao.setFaceamt(-payway.getFaceamt());
                wuhao.setPayid(payway.getPayid());
                wuhao.setPayname(payway.getPayname());
                wuhao.setRate(payway.getRate());
                wuhao.setWxtrade(payway.getWxtrade());
                wuhao.setPoint(payway.getPoint());

                if (trade != null && trade.length > 0)
                    wuhao.setWxrefund(trade[0]);

                if (!StringUtils.isBlank("" + payway.getOldAmt()))
                    wuhao.setOldAmt(payway.getOldAmt());

                list3.add(wuhao);
            }
            List<SaleDetailBean> detailList = bean.getDetailList();
            for (SaleDetailBean detail : detailList) {
                SaleDetailBean wuhao = new SaleDetailBean();

                // Negates the added points, and below also the quantity and rramt. Prices,
                // product, colour, size and member attributes are copied unchanged.
                wuhao.setAddpoint(detail.getAddpoint() * -1);

                wuhao.setSaleid(saleId);
                wuhao.setPresentflag(2);
                wuhao.setRramt(-detail.getRramt());
                wuhao.setBirthdate(detail.getBirthdate());
                wuhao.setBrand(detail.getBrand());
                wuhao.setBxxpxxflag(detail.getBxxpxxflag());
                wuhao.setCostprice(detail.getCostprice());
                wuhao.setCreatetime(saleTime);
                wuhao.setDiscount(detail.getDiscount());
                wuhao.setProductcode(detail.getProductcode());
                wuhao.setSaleno(detail.getSaleno());
                wuhao.setProductid(detail.getProductid());
                wuhao.setQty(-detail.getQty());
                wuhao.setRrprice(detail.getRrprice());
                wuhao.setSaleductamt(detail.getSaleductamt());
                wuhao.setSalesname(detail.getSalesname());
                wuhao.setSid(detail.getSid());
                wuhao.setSpid(detail.getSpid());
                wuhao.setSpecpriceflag(detail.getSpecpriceflag());
                wuhao.setProductno(detail.getProductno());
                wuhao.setProductname(detail.getProductname());
                wuhao.setCostprice(detail.getCostprice());
                wuhao.setSupid(detail.getSupid());
                wuhao.setSupname(detail.getSupname());
                wuhao.setTypeid(detail.getTypeid());
                wuhao.setUnit(detail.getUnit());
                wuhao.setVialddate(detail.getVialddate());
                wuhao.setColorname(detail.getColorname());
                wuhao.setSizename(detail.getSizename());
                wuhao.setColorid(detail.getColorid());
                wuhao.setSizeid(detail.getSizeid());
                wuhao.setVipname(detail.getVipname());
                wuhao.setVipmobile(detail.getVipmobile());
                wuhao.setVipid(detail.getVipid());
                wuhao.setVipno(detail.getVipno());

                list2.add(wuhao);
            }
            // Builds the header of the return bill. The cashier fields copied here are overwritten
            // below by the current user. The discount set here is replaced below by its negation.
            SaleMasterBean bean1 = bean.getMasterList().get(0);
            SaleMasterBean wuhao = new SaleMasterBean();

            wuhao.setMemo(bean1.getMemo());
            wuhao.setCashid(bean1.getCashid());
            wuhao.setCashname(bean1.getCashname());
            wuhao.setDiscountamt(bean1.getDiscountamt());
            // Member data is copied only when the original sale had a card number.
            if (!StringUtils.isBlank(bean1.getVipno())) {
                wuhao.setVipno(bean1.getVipno());
                wuhao.setVipname(bean1.getVipname());
                wuhao.setVipmobile(bean1.getVipmobile());
                wuhao.setVipid(bean1.getVipid());
                wuhao.setMemberBean(bean1.getMemberBean());
            }
            wuhao.setPersonnum(bean1.getPersonnum());
            wuhao.setMachno(bean1.getMachno());
            wuhao.setMakedataflag(bean1.getMakedataflag());
            wuhao.setSaletype(bean1.getSaletype());
            wuhao.setStatus(bean1.getStatus());
            wuhao.setUpflag(bean1.getUpflag());
            wuhao.setUpdatetime(saleTime);
            wuhao.setCreatetime(saleTime);
            wuhao.setBilldate(saleTime);
            wuhao.setCashid(SharedPreferencesUtil.getString("USER_ID", ""));
            wuhao.setCashname(SharedPreferencesUtil.getString("USER_NAME", ""));

            // billflag 1 is what onBindViewHolder labels as a return bill. returnbillno links the
            // bill to the original sale.
            wuhao.setBillflag(1);
            wuhao.setReturnbillno(bean1.getBillno());//注意--原始的销售单号
            wuhao.setSaleid(saleId);
            wuhao.setSid(bean1.getSid());
            wuhao.setSpid(bean1.getSpid());
            wuhao.setDiscountamt(-bean1.getDiscountamt());

            wuhao.setAmt(-bean1.getAmt());
            wuhao.setPayment(-bean1.getPayment());
            wuhao.setRetailamt(-bean1.getRetailamt());
            wuhao.setChange(-bean1.getChange());
            wuhao.setRoundamt(-bean1.getRoundamt());
            wuhao.setBillno(BillUtils.getNextBillNo());//注意--新的流水单号，

            list1.add(wuhao);
            // Wraps the three lists into one local bill keyed by the new bill number. The upload
            // sends a JSON array holding just this bill.
            SaleLocalBean salelocalbean = new SaleLocalBean(list1, list2, list3, wuhao.getBillno() );
            salelocalbean.setId(wuhao.getId());
            if (list == null) {
                list = new ArrayList<>();
                list.add(salelocalbean);
            }
            // Creates the stored return record with saleFlag "2" and canReturnFlag "2".
            // hasUploadFlag stays "0" until updateSaleFlowInDb marks it uploaded. Clerk, member
            // and pay-name fields come from the original row.
            payFlowBean_1 = new PayFlowBean();
            payFlowBean_1.setData(new Gson().toJson(salelocalbean));
            long createTime = System.currentTimeMillis();
            payFlowBean_1.setCreateTime(createTime);
            payFlowBean_1.setCreateTimeStr(wuhao.getCreatetime());
            payFlowBean_1.setCashMan(SpHelpUtils.getUserName());
            payFlowBean_1.setCashId(SpHelpUtils.getUserId());
            payFlowBean_1.setSaleId(wuhao.getBillno());
            payFlowBean_1.setSaleFlag("2");
            payFlowBean_1.setAmt(wuhao.getAmt());
            payFlowBean_1.setClerkName(payFlowBean.getClerkName());
            payFlowBean_1.setClerkId(payFlowBean.getClerkId());
            payFlowBean_1.setMemberName(payFlowBean.getMemberName());
            payFlowBean_1.setMemberCardNum(payFlowBean.getMemberCardNum());
            payFlowBean_1.setMemberId(payFlowBean.getMemberId());
            payFlowBean_1.setPhone(payFlowBean.getPhone());
            payFlowBean_1.setCanReturnFlag("2");
            payFlowBean_1.setHasUploadFlag("0");
            payFlowBean_1.setPayName(payFlowBean.getPayName());

            // The record is saved, and its bill number kept as BILLNOMAX, before the upload
            // starts. The original row is also marked with canReturnFlag "2". The local return
            // therefore exists even if the upload later fails.
            PayFlowDaoHelper.insertOne(payFlowBean_1);
            SharedPreferencesUtil.putString("BILLNOMAX", payFlowBean_1.getSaleId());
            payFlowBean.setCanReturnFlag("2");
            PayFlowDaoHelper.updateOne(payFlowBean);
            // Posts the original sale's master bean to EventBus subscribers.
            EventBus.getDefault().post(bean1);
            json = new Gson().toJson(list);
        } else {
            // Retry path: re-serializes the stored bill as a one-element array, the same shape the
            // first upload sends.
            List<SaleLocalBean> localBeans = new ArrayList<>();
            String data = payFlowBean_1.getData();
            SaleLocalBean saleLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
            localBeans.add(saleLocalBean);
            json = new Gson().toJson(localBeans);
        }

        HttpUtil.getInstance().uploadSaleDataV1(json, callBack);
    }

    @SuppressLint("SetTextI18n")
    private void toRefundServer(PayFlowBean payFlowBean, String trade) {
        try {
            returnBill(payFlowBean, new retrofit2.Callback<RootDataListBean<SaleFlowBean>>() {
                @Override
                public void onResponse(Call<RootDataListBean<SaleFlowBean>> call, Response<RootDataListBean<SaleFlowBean>> response) {
                    // Dismissed first, so that every outcome below leaves no progress dialog
                    // behind.
                    context.dismissCustomDialog();
                    if (response.body() != null && response.body().getRetcode() == 0) {
                        if (response.body().getData().size() > 0) {
                            if (response.body().getData().get(0).getStatus().equals("1")) {
                                Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                printTicket();
                                updateSaleFlowInDb();
                            }else {
                                Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new UploadFlowFailureEvent());
                            }
                        }
                    } else {
                        Toast.makeText(context, response.body() != null ? response.body().getRetmsg() : "退货失败", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UploadFlowFailureEvent());
                    }
                }

                @Override
                public void onFailure(Call<RootDataListBean<SaleFlowBean>> call, Throwable t) {
                    context.dismissCustomDialog();
                    Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new UploadFlowFailureEvent());
                }
            }, trade);
        } catch (Exception e) {
            context.dismissCustomDialog();
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            DLLog.i("报错：", e.getMessage());
            LogUtils.i("乐刷退款异常：" + e);
        }
    }

    /**
     * Result codes received from payment refunds since the last tap. Codes 1 to 6 mean success and
     * 11 to 66 failure. Code 0 comes from payment ways that need no remote refund.
     */
    ArrayList<Integer> resultList = new ArrayList<>();
    /**
     * Holds the trade id of the last message that carried one. It becomes the refund trade stored
     * on every payment way of the return bill.
     */
    String refundTrade;
    /**
     * Cleared and then set by checkPayway for each payment kind the bill used.
     */
    boolean receivePay;
    boolean lesPay;
    boolean memberPay;
    boolean overMoneyPay;
    boolean point2amt;
    boolean milePay;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            resultList.add(msg.what);
            if (msg.obj != null) {
                // When several wallet refunds succeed, only the trade id that arrives last is
                // kept.
                refundTrade = (String) msg.obj;
            }
            LogUtils.e("list的长度::::;" + resultList.size());
            // Nothing happens until every payment way has reported. A wallet payment with a
            // paytype other than "1" to "4" is refused in refundByOrder instead.
            if (resultList.size() == getPaywaySize()) {
                LogUtils.e("全部退完了");
                // Each flag term reduces to flag && !contains(code), so the refund fails when a used
                // payment kind has no success code, and any failure code also fails it. Code 2 is
                // the success of payType "2" and "4".
                if ((receivePay && (!receivePay || (!resultList.contains(1)))) ||
                        (lesPay && (!lesPay || (!resultList.contains(2)))) ||
                        (memberPay && (!memberPay || (!resultList.contains(3)))) ||
                        (overMoneyPay && (!overMoneyPay || (!resultList.contains(4)))) ||
                        (milePay && (!milePay || (!resultList.contains(5)))) ||
                        (point2amt && (!point2amt || (!resultList.contains(6)))) ||
                        resultList.contains(11) || resultList.contains(22) || resultList.contains(33) ||
                        resultList.contains(44) || resultList.contains(55) || resultList.contains(66)) {
                    context.dismissCustomDialog();
                    ToastUtils.showMessage("退货失败");
                } else {
                    // The row is removed from the list as soon as the upload starts, before the
                    // server replies.
                    toRefundServer(payFlowBean, refundTrade);
                    payFlowBeans.remove(payFlowBean);
                    notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Refunds a 乐刷 payment on a new thread through LePos, using the terminal serial and key stored
     * in preferences. The client serial is sent without dashes, e.g. "a-b-c" becomes "abc". The
     * returned leshua_order_id goes to the handler with code 2, and any exception sends 22.
     */
    public void netWorkReply(final String sn, final String clientSN, final PayFlowBean payFlowBean, final String payment) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String terminalSn = SharedPreferencesUtil.getString("TERMINALSN", "");
                String terminalKey = SharedPreferencesUtil.getString("TERMINALKEY", "");
                final LePos lePos = new LePos(terminalSn, terminalKey, "", "192.168.8.1");
                try {
                    String originalSn = sn;
                    String originalClientSn = clientSN;
                    String amount = payment;
                    String trade = lePos.payRefund(originalSn, originalClientSn.replace("-", ""), amount).get("leshua_order_id");
                    Message message = handler.obtainMessage();
                    message.obj = trade;
                    message.what = 2;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(22);
                    context.dismissCustomDialog();
                    e.printStackTrace();
                    LogUtils.i("报错: " + e.getMessage());
                    DLLog.i("报错：", e.getMessage());
                    LogUtils.i("乐刷退款异常：" + e);
                }
            }
        }).start();
    }

    /**
     * Runs only after a successful upload. It announces the return record with NewRetailSaleEvent
     * and sets hasUploadFlag "1". It then writes the record on an io thread and only logs whether
     * the update worked. payFlowBean_1 is always set here, because returnBill fills it before
     * uploading.
     */
    private void updateSaleFlowInDb() {
        EventBus.getDefault().post(new NewRetailSaleEvent(payFlowBean_1));
        payFlowBean_1.setHasUploadFlag("1");
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(PayFlowDaoHelper.updateOne(payFlowBean_1));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            LogUtils.d("更新本地收银流水上传状态成功");
                        } else {
                            LogUtils.d("更新本地收银流水上传状态失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("更新本地收银流水上传状态失败" + e.toString());
                    }
                });
    }

    /**
     * Prints the return ticket according to the print-prompt setting. No member data is passed.
     */
    public void printTicket() {
        canPrint(null);
    }

    /**
     * Reads PrintSettingsTipsWay_retail. "自动打印" prints at once and "询问提示" asks first. Any other
     * non-empty value shows that printing is disabled, and an empty value does nothing.
     */
    private void canPrint(MemberDataBean memberDataBean) {
        String bluetoothName1 = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String usbOpen;
        if (SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印").equals("蓝牙打印")) {
            usbOpen = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            usbOpen = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(usbOpen)) {
            if ("自动打印".equals(usbOpen)) {
                toPrintTicket(bluetoothName1, printTicketWay, memberDataBean);
            } else if ("询问提示".equals(usbOpen)) {
                askPrint(printTicketWay, bluetoothName1, memberDataBean);
            } else {
                ToastUtils.showMessage("无法打印,已设置禁止打印");
            }
        }
    }
    /**
     * Dispatches on the printer kind from PrintSmallTicketUtils. Kind 2 means no printer is set
     * up. Kinds 1, 6, 7, 4, 10 and 3 hand the job to printer services through EventBus. Kind 9
     * prints on SrH6PrintDev directly, and every other kind prints through NewSunmiPrintDev. The
     * copy count comes from PrintPageCount_retail, or from its _remote variant when the printer
     * type is not "蓝牙打印". Paper type "1" selects the 58 layout and any other value the 80 layout.
     */
    private void toPrintTicket(String bluetoothName, int prtTyp, MemberDataBean bean) {
        // Only the last, direct-print branch uses this value.
        String roundamt = "" + saleMasterBean.getRoundamt();
        String itemCode = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String IPAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (prtTyp == 2) {
            ToastUtils.showMessage("请先设置打印机");
        } else {
            if (prtTyp == 1 || prtTyp == 6 || prtTyp == 7) {
                // Event-based kinds need either a Bluetooth address or an IP address saved;
                // without one, nothing is printed.
                if (TextUtils.isEmpty(bluetoothName) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int sum = 1;
                if (itemCode.equals("蓝牙打印")) {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }
                List<byte[]> printPage;
                String printPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPageType.equals("1")) {
                    // Builds the page from payFlowBean, the tapped row's stored sale. The last
                    // argument is true only for kind 7.
                    printPage = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, prtTyp == 7);
                } else {
                    printPage = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, prtTyp == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(printPage, sum));
            } else if (prtTyp == 9) {
                int sum = 1;
                if (itemCode.equals("蓝牙打印")) {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }
                String printPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // SrH6PrintDev prints by itself, so the copy count becomes a loop here rather than
                // an event field.
                for (int i = 0; i < sum; i++) {
                    if (printPageType.equals("1")) {
                        SrH6PrintDev.getInstance(context);
                        SrH6PrintDev.getReturnPrintPage58(1, payFlowBean, prtTyp == 7);
                    } else {
                        SrH6PrintDev.getInstance(context);
                        SrH6PrintDev.getReturnPrintPage80(1, payFlowBean, prtTyp == 7);
                    }
                }
            } else if (prtTyp == 4) {
                if (TextUtils.isEmpty(bluetoothName) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int sum = 1;
                if (itemCode.equals("蓝牙打印")) {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }
                List<byte[]> printPage;
                String printPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPageType.equals("1")) {
                    printPage = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false);
                } else {
                    printPage = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, false);
                }
                EventBus.getDefault().post(new XyprintEvent(printPage, sum));
            }else if (prtTyp == 10){//美团打印机
                if (TextUtils.isEmpty(bluetoothName) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int sum = 1;
                if (itemCode.equals("蓝牙打印")) {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }
                List<byte[]> printPage;
                String printPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPageType.equals("1")) {
                    printPage = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false);
                } else {
                    printPage = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent(printPage, sum));
            } else if (prtTyp == 3) {
                if (TextUtils.isEmpty(bluetoothName) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int sum = 1;
                if (itemCode.equals("蓝牙打印")) {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }
                // Kind 3 passes the stored sale and the copy count in a GprintEvent, with from set
                // to 1.
                GprintEvent gprintEvent = new GprintEvent(null, "", null, false, sum, 1, null, "", null, false, payFlowBean, "", "", "");
                gprintEvent.setFrom(1);
                EventBus.getDefault().post(gprintEvent);
            } else {
                // The remaining kinds print directly. The header and member come from the stored
                // sale, and the detail and payment lines from the fields set by the tap. The copy
                // count here is always read from the Bluetooth key, whatever the printer type.
                String data = payFlowBean.getData();
                SaleLocalBean saleLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
                SaleMasterBean masterBean = saleLocalBean.getMasterList().get(0);
                MemberDataBean memberDataBean = masterBean.getMemberBean();
                int sum = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                String printPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                WriteErrorLogUtils.writeErrorLog(null, null, "商米蓝牙-机型", "num:" + sum + "ppt:" + printPageType);
                for (int i = 0; i < sum; i++) {
                    if (printPageType.equals("1")) {
                        NewSunmiPrintDev.getInstance(context).pirntReturn58Ticket(true, 1, masterBean.getBillno(), "" + masterBean.getRetailamt(), "" + masterBean.getAmt(),
                                "" + masterBean.getPayment(), "" + masterBean.getChange(), roundamt, memberDataBean, list, paywayBeans);
                    } else {
                        NewSunmiPrintDev.getInstance(context).pirntReturn80Ticket(true, 1, masterBean.getBillno(), "" + masterBean.getRetailamt(), "" + masterBean.getAmt(),
                                "" + masterBean.getPayment(), "" + masterBean.getChange(), roundamt, memberDataBean, list, paywayBeans);
                    }
                }
            }
        }
    }

    /**
     * Asks before printing. Cancel prints nothing.
     */
    private void askPrint(final int prtTyp, final String bluetoothName, final MemberDataBean bean) {
        DeleteDialog deleteDialog = new DeleteDialog(context, "是否打印退货结算单?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void model) {
                toPrintTicket(bluetoothName, prtTyp, bean);
            }

            @Override
            public void cancel() {
            }
        });
        deleteDialog.show();
    }

    /**
     * After confirmation, shows the progress dialog, sets the payment flags, then starts one
     * refund per payment way of the tapped bill. Wallet payments go to the provider chosen by the
     * paytype preference. Member card, credit-account and points payments go to the member API.
     * Any other payment way reports code 0 at once. The handler, not this loop, decides the
     * outcome once every payment way has answered.
     */
    public void refundByOrder() {
        new TipsDialog(context, "是否执行退货操作？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void model) {
                context.showCustomDialog("退款中");
                checkPayway();
                for (SalePayWayBean paywayBean : paywayBeans) {
                    LogUtils.e("退款支付方式::::::" + paywayBean.getPayname());
                    // Reads the paytype preference per payment way. checkPayway reads it the same
                    // way, so its flags match the providers chosen here.
                    if (paywayBean.getPayname().equals("支付宝") || paywayBean.getPayname().equals("微信")) {
                        String payType = SharedPreferencesUtil.getString("paytype", "");
                        if ("2".equals(payType)) {//乐刷
                            // Converts yuan to cents as a double, e.g. 12.5 becomes 1250.0. 乐刷 and
                            // payType "3" get the string "1250.0". 收钱吧 and payType "4" get
                            // it rounded to whole cents, "1250".
                            Double v = CalcUtils.multiply(paywayBean.getRramt(), 100.0);
                            RefundUtil_les refundUtil_les = new RefundUtil_les(paywayBean.getWxtrade(), saleMasterBean.getBillno(), "" + v, paywayBean.getLeshua_refund_id(), context, new AliWeChatPayReturnListenerV2() {
                                @Override
                                public void returnBack(String trade, boolean isSuccess, String leshua_refund_id) {
                                    if (isSuccess) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(22);
                                        ToastUtils.showMessage("退货失败");
                                        context.dismissCustomDialog();
                                    }
                                }
                            });
                        } else if ("1".equals(payType)) {//收钱吧

                            Double v = paywayBean.getRramt() * 100;

                            // The refund request number is "LS" plus the current time in
                            // milliseconds. Success reports code 1 with the trade id, and failure
                            // reports 11.
                            RefundUtil refundUtil = new RefundUtil(paywayBean.getWxtrade(), saleMasterBean.getBillno(), "" + Math.round(v), "LS" + System.currentTimeMillis(), BYCMAppliction.getInstance().getCashier(), context, new AliWeChatPayReturnListener() {
                                @Override
                                public void returnBack(String trade, boolean isSuccess) {
                                    if (isSuccess) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(11);
                                        ToastUtils.showMessage("退货失败");
                                        context.dismissCustomDialog();
                                    }
                                }
                            });
                        } else if ("3".equals(payType)) {
                            Double v = CalcUtils.multiply(paywayBean.getRramt(), 100.0);
                            // The original serial comes from the payment way's sn. payWay "1" is
                            // sent for "支付宝" and "3" for the other wallet name. Success reports 5
                            // and failure 55.
                            String originalOsn = paywayBean.getSn();
                            String payWay;
                            if ("支付宝".equals(paywayBean.getPayname()))
                                payWay = "1";
                            else
                                payWay = "3";
                            new RefundUtil_mile(originalOsn, payWay, "" + v, context, new AliWeChatPayReturnListener() {
                                @Override
                                public void returnBack(String trade, boolean isSuccess) {
                                    if (isSuccess) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 5;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(55);
                                        ToastUtils.showMessage("退货失败");
                                        context.dismissCustomDialog();
                                    }
                                }
                            });
                        } else if ("4".equals(payType)) {
                            Double v = paywayBean.getRramt() * 100;
                            int i = (int) Math.round(v);
                            // The whole-cent amount is passed twice, together with the stored
                            // refund id and the third-party order id.
                            new RefundUtil_BY(paywayBean.getWxtrade(), saleMasterBean.getBillno(), "" + i, "" + i, paywayBean.getLeshua_refund_id(), context, paywayBean.getThird_order_id(), new AliWeChatPayReturnListenerV2() {
                                @Override
                                public void returnBack(String trade, boolean isSuccess, String leshua_refund_id) {
                                    if (isSuccess) {
                                        Message message = handler.obtainMessage();
                                        message.obj = trade;
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(22);
                                        ToastUtils.showMessage("退货失败");
                                        context.dismissCustomDialog();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showMessage("退货失败");
                            context.dismissCustomDialog();
                        }

                    } else if (paywayBean.getPayname().equals("会员卡")) {
                        String vipno = saleMasterBean.getVipno();
                        String vipno1 = saleMasterBean.getVipid();
                        double oldAmt = paywayBean.getOldAmt();
                        final String billno = saleMasterBean.getBillno();
                        double rramt = paywayBean.getRramt();
                        // Passes the bill's vipid first, then its vipno, then the refunded amount,
                        // and the payment's oldAmt as text.
                        vipCardPay(vipno1, vipno, rramt, oldAmt + "", billno);
                    } else if (paywayBean.getPayname().equals("会员挂账")) {
                        String vipno = saleMasterBean.getVipno();
                        String vipno1 = saleMasterBean.getVipid();
                        final String billno = saleMasterBean.getBillno();
                        double rramt = paywayBean.getRramt();
                        // Sends method "10" with the refunded amount as both payamt and oldamt.
                        vipOverMoney(vipno1, vipno, "10", "会员挂账", rramt + "", rramt + "", billno);
                    } else if (paywayBean.getPayname().equals("积分抵现")) {
                        String mb_id = saleMasterBean.getVipid();
                        String billno = saleMasterBean.getBillno();
                        String mt_point = paywayBean.getPoint();
                        // Sends the payment's point string prefixed with "-", e.g. "200" becomes
                        // "-200".
                        vipReducePoint("-" + mt_point, mb_id, billno);
                    } else {
                        // Payment ways with no remote refund still send one code, so the handler's
                        // count can reach the number of payment ways.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    @SuppressLint("CheckResult")
    private void vipReducePoint(String point, String mb_id, String billno) {
        RetrofitApi.getApi().vipReducePoint(point, mb_id, "R" + billno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {

                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        if (bean != null && bean.getRetcode() == 0) {
                            handler.sendEmptyMessage(6);
                            context.dismissCustomDialog();
                        } else {
                            handler.sendEmptyMessage(66);
                            ToastUtils.showMessage(bean.getRetmsg());
                            context.dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        handler.sendEmptyMessage(66);
                        context.dismissCustomDialog();
                        ToastUtils.showMessage("退货失败");
                    }
                });
    }

    /**
     * Clears every flag, then sets those of the payment kinds the bill used.
     */
    public void checkPayway() {
        receivePay = false;
        lesPay = false;
        memberPay = false;
        overMoneyPay = false;
        point2amt = false;
        milePay = false;
        for (SalePayWayBean bean : paywayBeans) {
            if (bean.getPayname().equals("支付宝") || bean.getPayname().equals("微信")) {
                String payType = SharedPreferencesUtil.getString("paytype", "");
                // paytype "2" and "4" share lesPay because both report success with code 2. An
                // unknown paytype sets no flag.
                if ("2".equals(payType) || "4".equals(payType)) {//乐刷
                    lesPay = true;
                } else if ("1".equals(payType)) {//收钱吧
                    receivePay = true;
                }else if ("3".equals(payType)){
                    milePay = true;
                }
            } else if (bean.getPayname().equals("会员卡")) {
                memberPay = true;
            } else if (bean.getPayname().equals("会员挂账")) {
                overMoneyPay = true;
            } else if (bean.getPayname().equals("积分抵现")) {
                point2amt = true;
            }

        }

    }

    /**
     * Counts the payment ways of the row whose refund was tapped.
     */
    public int getPaywaySize() {
        // Includes payment ways that report code 0, so it equals the number of messages a complete
        // refund produces.
        return paywayBeans.size();
    }
}
