/*
 * Lists sale bills in a RecyclerView and refunds the one a cashier picks. onBindViewHolder fills
 * each row from a SaleMasterBean and its LitePal item lines, and wires a refund button that may
 * first ask for authorization, then asks for confirmation and loops over the sale's payment lines.
 * Each line is refunded through a route chosen by its payname, and each route that succeeds goes
 * on to returnBill. returnBill saves a negated refund bill, uploads it and leaves the payload in
 * payFlowBean; success callbacks drop the sale from saleMasterBeans, and failures post payFlowBean
 * on EventBus.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.http.shouqianba.RefundUtil;
import com.jalrevo.module.PayUploadBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DLLog;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.RetailDetailActivity;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundOfBillAdapter extends RecyclerView.Adapter<RefundOfBillAdapter.ViewHolder> {
    /**
     * Declared as a plain Context but cast to YunBaseActivity wherever the progress dialog is
     * shown or hidden. The constructor only accepts a YunBaseActivity, which keeps those casts
     * valid.
     */
    Context context;
    /**
     * Rows shown by the adapter, indexed by RecyclerView position. The constructor copies into
     * this list, so removals and refresh touch only the adapter's copy; setSaleMasterBeans and
     * getData instead share the list with the caller.
     */
    ArrayList<SaleMasterBean> saleMasterBeans = new ArrayList<>();

    //上传至支付服务器接口数据
    PayFlowBean payFlowBean;

    //已生成退货单的销售单id
    private final Set<String> returnedSaleids = new HashSet<>();

    /**
     * Second half of the paytype "1" wallet refund, called from the RefundUtil listener once it
     * reports success. trade is the listener's returnMsg and reaches returnBill as its first
     * varargs value, which stores it as wxrefund on every copied payment line. On retcode 0 the
     * sale is flagged, saved and removed from the list; any other retcode or a network failure
     * posts the retry payload in payFlowBean.
     */
    final void toRefundServer(final SaleMasterBean saleMasterBean, String trade) {
        // Only exceptions thrown while returnBill runs on this call are caught here: building,
        // saving and starting the upload. Exceptions raised later inside the Retrofit callbacks
        // are not.
        try {
            returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                @Override
                public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                    if (response.body().getRetcode() == 0) {
                        ((YunBaseActivity) context).dismissCustomDialog();
                        Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                        // Setting the flag and saving persists the refund first. Removing the same
                        // object and notifying the whole set then makes the row disappear.
                        saleMasterBean.setRefund(true);
                        saleMasterBean.save();
                        saleMasterBeans.remove(saleMasterBean);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                        //退款错误，上传重试
                        EventBus.getDefault().post(payFlowBean);
                    }
                }

                @Override
                public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                    ((YunBaseActivity) context).dismissCustomDialog();
                    Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    //退款错误，上传重试
                    EventBus.getDefault().post(payFlowBean);
                }
            }, trade);
        } catch (Exception e) {
            ((YunBaseActivity) context).dismissCustomDialog();
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            DLLog.i("报错：", e.getMessage());
            LogUtils.i("乐刷退款异常：" + e);
        }
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged.
     * Afterwards, removals and refresh act on the caller's list. getItemCount and refresh tolerate
     * null.
     */
    public void setSaleMasterBeans(ArrayList<SaleMasterBean> saleMasterBeans) {
        this.saleMasterBeans = saleMasterBeans;
    }

    /**
     * Copies the given rows rather than keeping the reference, so the caller's list stays
     * untouched when rows are later removed.
     */
    public RefundOfBillAdapter(YunBaseActivity context, ArrayList<SaleMasterBean> saleMasterBeans) {
        this.context = context;
        this.saleMasterBeans.addAll(saleMasterBeans);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The ViewHolder
        // constructor binds its fields from this view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retail_refund, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SaleMasterBean saleMasterBean = saleMasterBeans.get(i);
        // A LitePal query runs on every bind to fetch the sale's item lines, and their qty values
        // are summed for the count. For example, lines of 2 and 1.5 show "x3.5", and a whole count
        // keeps the double's form, so 3 shows "x3.0".
        ArrayList<SaleDetailBean> arrayList = new ArrayList<>(LitePal.where("saleid = ?", saleMasterBean.getSaleid()).find(SaleDetailBean.class));
        //统计商品数量
        double num = 0;
        for (SaleDetailBean saleDetailBean : arrayList) {
            num = num + saleDetailBean.getQty();
        }
        // Bill flags 1 and 2 get the return-bill label, and returnBill gives its refund bills flag
        // 1, so they show this way. Any other flag gets the checkout label.
        if (saleMasterBean.getBillflag() == 2 || saleMasterBean.getBillflag() == 1) {
            viewHolder.orderNumberTextView.setText("退货单:" + saleMasterBean.getBillno());
        } else {
            viewHolder.orderNumberTextView.setText("结账单:" + saleMasterBean.getBillno());
        }
        // Keeps the first 19 characters, the length of a yyyy-MM-dd HH:mm:ss stamp like the ones
        // returnBill writes. A createtime shorter than 19 characters throws
        // StringIndexOutOfBoundsException.
        viewHolder.dateTextView.setText(saleMasterBean.getCreatetime().substring(0, 19));
        viewHolder.employeeTextView.setText(saleMasterBean.getCashname());
        // A sale counts as a member sale only when vipid is not blank. It then shows name and
        // vipno in colour; otherwise it shows the non-member text in grey.
        if (StringUtils.isNotBlank(saleMasterBean.getVipid())) {
            viewHolder.memberTextView.setText(saleMasterBean.getVipname() + "(" + saleMasterBean.getVipno() + ")");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#00767A"));
        } else {
            viewHolder.memberTextView.setText("非会员");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#AAAAAA"));
        }
        double payment = saleMasterBean.getPayment();//实付
        double change = saleMasterBean.getChange();//找零
        // The shown amount is what the customer paid net of change. For example, payment 100 and
        // change 12.5 give 87.5, which GetNorNum.getNormalAmount formats with 2 before the ￥
        // prefix.
        double actualPayment = payment - change;
        viewHolder.amtTextView.setText("￥" + GetNorNum.getNormalAmount((actualPayment), 2));
        viewHolder.tv_num.setText("x" + num);
        // Both listeners are set on every bind because holders are recycled, and each closes over
        // this position's saleMasterBean. The bean travels as an Intent extra, so it must be
        // Serializable or Parcelable for putExtra to accept it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RetailDetailActivity.class);
                intent.putExtra("saleMasterBean", saleMasterBean);
                context.startActivity(intent);
            }
        });
        viewHolder.bt_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CashFlagUtils.getCashReturnByWholeFlag() is false, a UserEmpowerDialog
                // opened with 7 must report hasEmpower true before the confirmation opens; a false
                // result does nothing. When the flag is true, the else branch opens the same
                // confirmation directly.
                if (!CashFlagUtils.getCashReturnByWholeFlag()) {
                    new UserEmpowerDialog(context, 7, hasEmpower -> {
                            if (hasEmpower) {
                                new TipsDialog(context, "是否执行退货操作？", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void obj) {
                                        ((YunBaseActivity) context).showCustomDialog("退款中");

                                        // The sale's payment lines are loaded when the cashier
                                        // confirms, and each is refunded by its payname; a payname
                                        // matching no branch is skipped. A sale split over several
                                        // lines starts one refund per line, but only the first
                                        // route to reach returnBill builds the refund bill.
                                        ArrayList<SalePaywayBean> arrayList = new ArrayList<>(LitePal.where("saleid= ?", saleMasterBean.getSaleid()).find(SalePaywayBean.class));
                                        for (SalePaywayBean salePaywayBean : arrayList) {
                                            LogUtils.e("退款支付方式::::::" + salePaywayBean.getPayname());
                                            // Wallet lines pick their route from the "paytype"
                                            // preference: "2" goes through netWorkReply and "1"
                                            // through RefundUtil. Any other value, including the
                                            // empty default, starts no refund.
                                            if (salePaywayBean.getPayname().equals("支付宝") || salePaywayBean.getPayname().equals("微信")) {
                                                String paytype = SharedPreferencesUtil.getString("paytype", "");
                                                if ("2".equals(paytype)) {
                                                    // The amount is in cents as a double and becomes
                                                    // text by concatenation. So a stored 12.5 becomes
                                                    // 1250.0 and is sent as "1250.0", unlike the rounded
                                                    // whole-cent text of the "1" branch.
                                                    double refund = salePaywayBean.getRramt();
                                                    refund = refund * 100;
                                                    //退款接口
                                                    netWorkReply(salePaywayBean.getWxtrade(), saleMasterBean.getBillno(), saleMasterBean, refund + "");
                                                } else if ("1".equals(paytype)) {
                                                    double refund = salePaywayBean.getRramt();
                                                    refund = refund * 100;
                                                    // Here the amount is rounded to an int before becoming a
                                                    // string, so 12.50 is passed as "1250". The out
                                                    // trade number is "LS" plus the current millisecond
                                                    // time.
                                                    RefundUtil refundUtil = new RefundUtil(salePaywayBean.getWxtrade(), saleMasterBean.getBillno(), (int) Math.round(refund) + "", "LS" + System.currentTimeMillis(), BYCMAppliction.getInstance().getCashier(), (YunBaseActivity) context, new AliWeChatPayReturnListener() {
                                                        // Only a success report continues, handing returnMsg
                                                        // to toRefundServer, which stores it as wxrefund on
                                                        // the refund bill's payment lines.
                                                        @Override
                                                        public void returnBack(String returnMsg, boolean success) {
                                                            if (success) {
                                                                toRefundServer(saleMasterBean, returnMsg);
                                                            }
                                                        }
                                                    });
                                                }
                                            } else if (salePaywayBean.getPayname().equals("会员卡")) {
                                                // Member-card lines take the vip id and number from
                                                // the sale, and vipnowmoney and rramt from the
                                                // payment line. vipnowmoney is sent as text, so 50
                                                // becomes "50.0".
                                                String vipNo = saleMasterBean.getVipno();
                                                String vipId = saleMasterBean.getVipid();
                                                double vipnowmoney = salePaywayBean.getVipnowmoney();
                                                String billNo = saleMasterBean.getBillno();
                                                double rramt = salePaywayBean.getRramt();
                                                // Only a response whose JSON retcode is 0 leads on
                                                // to returnBill. A non-zero code, an unreadable body
                                                // or a JSON error ends the flow after the dialog has
                                                // been dismissed.
                                                HttpUtil.getInstance().addMember(context, vipId, vipNo, vipnowmoney + "", billNo, rramt, new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        ((YunBaseActivity) context).dismissCustomDialog();
                                                        try {
                                                            // string() consumes the body, so it can be read only
                                                            // once here. An IOException from it lands in the
                                                            // outer catch.
                                                            String data = response.body().string();
                                                            LogUtils.e("会员卡退款返回::::" + data);
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(data);
                                                                // getInt throws JSONException when retcode is
                                                                // missing or not numeric, and the inner catch only
                                                                // prints it.
                                                                int code = jsonObject.getInt("retcode");
                                                                if (code == 0) {
                                                                    returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                                                                        @Override
                                                                        public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                                                                            // This try also absorbs a NullPointerException from
                                                                            // a response that has no body, as Retrofit gives for
                                                                            // a non-2xx reply.
                                                                            try {
                                                                                if (response.body().getRetcode() == 0) {
                                                                                    Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                                                                    saleMasterBean.setRefund(true);
                                                                                    saleMasterBean.save();
                                                                                    saleMasterBeans.remove(saleMasterBean);
                                                                                    notifyDataSetChanged();
                                                                                } else {
                                                                                    Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                                                                    //退款错误，上传重试
                                                                                    EventBus.getDefault().post(payFlowBean);
                                                                                }
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                                                            // The progress dialog was already dismissed when the
                                                                            // member-card response arrived, so this failure only
                                                                            // toasts and posts the retry payload.
                                                                            Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                                            //退款错误，上传重试
                                                                            EventBus.getDefault().post(payFlowBean);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        ((YunBaseActivity) context).dismissCustomDialog();
                                                        // A failed member-card call ends here without
                                                        // building a refund bill or posting a retry payload.
                                                        Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else if (salePaywayBean.getPayname().equals("现金") || salePaywayBean.getPayname().equals("银联卡")){
                                                //现金、银联卡退款
                                                returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                                                    @Override
                                                    public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                                                        // Cash and card lines make no outside refund call,
                                                        // so the upload answer alone decides the result.
                                                        // Retcode 0 flags and removes the sale; anything
                                                        // else posts payFlowBean for a retry.
                                                        if (response.body().getRetcode() == 0) {
                                                            ((YunBaseActivity) context).dismissCustomDialog();
                                                            Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                                            saleMasterBean.setRefund(true);
                                                            saleMasterBean.save();
                                                            saleMasterBeans.remove(saleMasterBean);
                                                            notifyDataSetChanged();
                                                        } else {
                                                            Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                                            //退款错误，上传重试
                                                            EventBus.getDefault().post(payFlowBean);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                                        ((YunBaseActivity) context).dismissCustomDialog();
                                                        Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                        //退款错误，上传重试
                                                        EventBus.getDefault().post(payFlowBean);
                                                    }
                                                });
                                            }
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                }).show();
                            }
                    }).show();
                } else {
                    // The whole-return flag is set, so no authorization is asked. The confirmation
                    // and per-line dispatch below run as in the authorized branch.
                    new TipsDialog(context, "是否执行退货操作？", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void obj) {
                            ((YunBaseActivity) context).showCustomDialog("退款中");

                            ArrayList<SalePaywayBean> arrayList = new ArrayList<>(LitePal.where("saleid= ?", saleMasterBean.getSaleid()).find(SalePaywayBean.class));
                            // As in the authorized branch, a second confirmation after a refund
                            // bill was built finds the sale id in returnedSaleids. returnBill then
                            // returns without saving or calling back.
                            for (SalePaywayBean salePaywayBean : arrayList) {
                                LogUtils.e("退款支付方式::::::" + salePaywayBean.getPayname());
                                if (salePaywayBean.getPayname().equals("支付宝") || salePaywayBean.getPayname().equals("微信")) {
                                    String paytype = SharedPreferencesUtil.getString("paytype", "");
                                    if ("2".equals(paytype)) {
                                        double refund = salePaywayBean.getRramt();
                                        refund = refund * 100;
                                        //退款接口
                                        netWorkReply(salePaywayBean.getWxtrade(), saleMasterBean.getBillno(), saleMasterBean, refund + "");
                                    } else if ("1".equals(paytype)) {
                                        double refund = salePaywayBean.getRramt();
                                        refund = refund * 100;
                                        // Math.round rounds half up, so a stored 0.125 becomes
                                        // 12.5 cents and is sent as "13".
                                        RefundUtil refundUtil = new RefundUtil(salePaywayBean.getWxtrade(), saleMasterBean.getBillno(), (int) Math.round(refund) + "", "LS" + System.currentTimeMillis(), BYCMAppliction.getInstance().getCashier(), (YunBaseActivity) context, new AliWeChatPayReturnListener() {
                                            @Override
                                            public void returnBack(String returnMsg, boolean success) {
                                                if (success) {
                                                    toRefundServer(saleMasterBean, returnMsg);
                                                }
                                            }
                                        });
                                    }
                                } else if (salePaywayBean.getPayname().equals("会员卡")) {
                                    String vipNo = saleMasterBean.getVipno();
                                    String vipId = saleMasterBean.getVipid();
                                    double vipnowmoney = salePaywayBean.getVipnowmoney();
                                    String billNo = saleMasterBean.getBillno();
                                    double rramt = salePaywayBean.getRramt();
                                    HttpUtil.getInstance().addMember(context, vipId, vipNo, vipnowmoney + "", billNo, rramt, new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            ((YunBaseActivity) context).dismissCustomDialog();
                                            try {
                                                String data = response.body().string();
                                                LogUtils.e("会员卡退款返回::::" + data);
                                                try {
                                                    JSONObject jsonObject = new JSONObject(data);
                                                    // Any retcode other than 0 stops here, so no refund
                                                    // bill is built for this member-card line.
                                                    int code = jsonObject.getInt("retcode");
                                                    if (code == 0) {
                                                        returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                                                            @Override
                                                            public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                                                                try {
                                                                    if (response.body().getRetcode() == 0) {
                                                                        Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                                                        saleMasterBean.setRefund(true);
                                                                        saleMasterBean.save();
                                                                        saleMasterBeans.remove(saleMasterBean);
                                                                        notifyDataSetChanged();
                                                                    } else {
                                                                        Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                                                        //退款错误，上传重试
                                                                        EventBus.getDefault().post(payFlowBean);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                                                Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                                //退款错误，上传重试
                                                                EventBus.getDefault().post(payFlowBean);
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            ((YunBaseActivity) context).dismissCustomDialog();
                                            Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else if (salePaywayBean.getPayname().equals("现金") || salePaywayBean.getPayname().equals("银联卡")) {
                                    //现金、银联卡退款
                                    returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                                        @Override
                                        public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                                            if (response.body().getRetcode() == 0) {
                                                ((YunBaseActivity) context).dismissCustomDialog();
                                                Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                                saleMasterBean.setRefund(true);
                                                saleMasterBean.save();
                                                saleMasterBeans.remove(saleMasterBean);
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                                //退款错误，上传重试
                                                EventBus.getDefault().post(payFlowBean);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                            ((YunBaseActivity) context).dismissCustomDialog();
                                            Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                            //退款错误，上传重试
                                            EventBus.getDefault().post(payFlowBean);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when setSaleMasterBeans was given null.
        return saleMasterBeans != null ? saleMasterBeans.size() : 0;
    }

    /**
     * Refills the current list in place and redraws, and does nothing while the list is null.
     * Passing the adapter's own list, as in refresh(getData()), clears it before addAll, so the
     * adapter ends up empty.
     */
    public void refresh(ArrayList<SaleMasterBean> arrayList) {
        if (saleMasterBeans != null) {
            saleMasterBeans.clear();
            saleMasterBeans.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it show after the next notify.
     */
    public List<SaleMasterBean> getData() {
        return saleMasterBeans;
    }

    /**
     * An inner class whose fields are package-private, so the binding class in this package can
     * assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;
        TextView memberTextView;
        TextView amtTextView;
        TextView employeeTextView;
        TextView orderNumberTextView;
        ConstraintLayout inConstraintLayout;
        ConstraintLayout rootConstraintLayout;
        Button bt_refund;
        TextView tv_num;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates RefundOfBillAdapter$ViewHolder_ViewBinding for this class
            // and fills every field from itemView. A missing id throws when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds and saves a local refund bill mirroring the original sale: payment lines, item lines
     * and master, with amounts and quantities negated under a fresh sale id. Only the first trade
     * value is used, stored as the refund trade on every copied payment line. The refund bill is
     * uploaded to the server, whose answer goes to callBack; the upload payload is also left in
     * payFlowBean for a retry, which each new refund bill overwrites; a sale already built is skipped.
     */
    public void returnBill(SaleMasterBean saleMasterBean, final Callback<RootDataListBean<Object>> callBack, String... trade) {
        // A bill paid by several methods gets one refund bill, built by the first payment line.
        if (!returnedSaleids.add(saleMasterBean.getSaleid())) {
            // A repeat call returns before posting, saving or uploading, so callBack is never
            // invoked for it.
            return;
        }
        // The String "CollectMoneyMainActivity" reaches EventBus subscribers before any refund row
        // is built or saved.
        EventBus.getDefault().post("CollectMoneyMainActivity");
        ArrayList<PayUploadBean> list = new ArrayList<PayUploadBean>();
        // One new sale id ties the copied payment lines, item lines and master together as the
        // refund bill.
        String refundSaleid = GetSaleIdUtil.getSaleId();
        //当前销售单退货付款方式
        List<SalePaywayBean> salePaywayBeanList = new ArrayList<>(LitePal.where("saleid = ? ", saleMasterBean.getSaleid()).find(SalePaywayBean.class));
        //退货付款方式
        ArrayList<SalePaywayBean> refundSalePaywayList = new ArrayList<>();
        for (SalePaywayBean salePaywayBean : salePaywayBeanList) {
            SalePaywayBean refundSalePayway = new SalePaywayBean();
            refundSalePayway.setSaleid(refundSaleid);
            // Money fields are negated: payamt 100 and changeamt 12.5 give -100 and -12.5. payid,
            // payname, rate and the original wxtrade are copied unchanged.
            refundSalePayway.setPayamt(-salePaywayBean.getPayamt());
            refundSalePayway.setRramt(-salePaywayBean.getRramt());
            refundSalePayway.setChangeamt(-salePaywayBean.getChangeamt());
            refundSalePayway.setFaceamt(-salePaywayBean.getFaceamt());
            refundSalePayway.setPayid(salePaywayBean.getPayid());
            refundSalePayway.setPayname(salePaywayBean.getPayname());
            refundSalePayway.setRate(salePaywayBean.getRate());
            refundSalePayway.setWxtrade(salePaywayBean.getWxtrade());
            // trade is an empty array when callers pass none, as on the cash, member-card and
            // netWorkReply routes, so wxrefund stays unset there. Only toRefundServer supplies
            // one.
            if (trade != null && trade.length > 0) {
                refundSalePayway.setWxrefund(trade[0]);
            }
            if (!StringUtils.isBlank(salePaywayBean.getVipnowmoney() + "")) {
                refundSalePayway.setVipnowmoney(salePaywayBean.getVipnowmoney());
            }
            // Each payment line is saved as soon as it is built, ahead of the item lines and
            // master. Rows saved before an exception therefore stay in the database.
            refundSalePayway.save();
            refundSalePaywayList.add(refundSalePayway);
        }
        //当前销售商品
        List<SaleDetailBean> saleDetailList = new ArrayList<>(LitePal.where("saleid = ?", saleMasterBean.getSaleid()).find(SaleDetailBean.class));
        //退货商品
        ArrayList<SaleDetailBean> refundSaleDetailList = new ArrayList<>();
        for (SaleDetailBean saleDetailBean : saleDetailList) {
            SaleDetailBean refundSaleDetail = new SaleDetailBean();
            // Quantity, sell amount, paid amount and points are negated, while unit prices such as
            // rrprice and costprice keep their sign. For example, qty 3 at rrprice 10 with rramt
            // 30 becomes qty -3, rrprice 10, rramt -30, and presentflag is set to 2 on every
            // refund line.
            refundSaleDetail.setAddpoint(saleDetailBean.getAddpoint() * -1);
            refundSaleDetail.setSaleid(refundSaleid);
            refundSaleDetail.setPresentflag(2);
            refundSaleDetail.setSellamt(-saleDetailBean.getSellamt());
            refundSaleDetail.setRramt(-saleDetailBean.getRramt());

            refundSaleDetail.setBirthdate(saleDetailBean.getBirthdate());
            refundSaleDetail.setBrand(saleDetailBean.getBrand());
            refundSaleDetail.setBxxpxxflag(saleDetailBean.getBxxpxxflag());
            refundSaleDetail.setCostprice(saleDetailBean.getCostprice());
            refundSaleDetail.setCreatetime(saleDetailBean.getCreatetime());
            refundSaleDetail.setDiscount(saleDetailBean.getDiscount());
            refundSaleDetail.setIsSelected(saleDetailBean.getIsSelected());
            refundSaleDetail.setLMWidth(saleDetailBean.getLMWidth());
            refundSaleDetail.setName(saleDetailBean.getName());
            refundSaleDetail.setPagesize(saleDetailBean.getPagesize());
            refundSaleDetail.setPricetype(saleDetailBean.getPricetype());
            refundSaleDetail.setProductcode(saleDetailBean.getProductcode());
            refundSaleDetail.setSaleno(saleDetailBean.getSaleno());
            refundSaleDetail.setProductid(saleDetailBean.getProductid());
            refundSaleDetail.setProductfalg(saleDetailBean.getProductfalg());

            refundSaleDetail.setQty(-saleDetailBean.getQty());
            refundSaleDetail.setRrprice(saleDetailBean.getRrprice());
            refundSaleDetail.setSaleductamt(saleDetailBean.getSaleductamt());
            refundSaleDetail.setSalesname(saleDetailBean.getSalesname());
            refundSaleDetail.setSid(saleDetailBean.getSid());
            refundSaleDetail.setSpid(saleDetailBean.getSpid());
            refundSaleDetail.setSpecpriceflag(saleDetailBean.getSpecpriceflag());
            refundSaleDetail.setProductno(saleDetailBean.getProductno());
            refundSaleDetail.setProductname(saleDetailBean.getProductname());
            refundSaleDetail.setCostprice(saleDetailBean.getCostprice());
            refundSaleDetail.setSupid(saleDetailBean.getSupid());
            refundSaleDetail.setSupname(saleDetailBean.getSupname());
            refundSaleDetail.setSystemStyle(saleDetailBean.getSystemStyle());
            refundSaleDetail.setTbindexnum(saleDetailBean.getTbindexnum());
            refundSaleDetail.setTypeid(saleDetailBean.getTypeid());
            refundSaleDetail.setUnit(saleDetailBean.getUnit());
            refundSaleDetail.setVialddate(saleDetailBean.getVialddate());
            refundSaleDetail.setVipcardnum(saleDetailBean.getVipcardnum());

            refundSaleDetail.setColorname(saleDetailBean.getColorname());
            refundSaleDetail.setSizename(saleDetailBean.getSizename());
            refundSaleDetail.setColorid(saleDetailBean.getColorid());
            refundSaleDetail.setSizeid(saleDetailBean.getSizeid());

            refundSaleDetail.setInPromotion(saleDetailBean.isInPromotion());
            refundSaleDetail.setPresentation(saleDetailBean.isPresentation());
            refundSaleDetail.save();
            refundSaleDetailList.add(refundSaleDetail);
        }

        // The original sale is flagged and stored by its id before the upload answer arrives, so
        // the flag is saved even when the upload fails. Its row leaves the list only in a success
        // callback.
        saleMasterBean.setRefund(true);
        saleMasterBean.saveOrUpdate("id = ? ", "" + saleMasterBean.getId());

        SaleMasterBean refundSaleMaster = new SaleMasterBean();
        refundSaleMaster.setMemo(saleMasterBean.getMemo());
        refundSaleMaster.setPresentflag(saleMasterBean.getPresentflag());
        refundSaleMaster.setCashid(saleMasterBean.getCashid());
        refundSaleMaster.setCashname(saleMasterBean.getCashname());
        refundSaleMaster.setDiscount(saleMasterBean.getDiscount());
        refundSaleMaster.setDueinamt(saleMasterBean.getDueinamt());
        refundSaleMaster.setIsSelected(saleMasterBean.getIsSelected());
        // Member fields are copied only when the original has a non-blank vipno, so a non-member
        // refund leaves them unset.
        if (!StringUtils.isBlank(saleMasterBean.getVipno())) {
            refundSaleMaster.setVipno(saleMasterBean.getVipno());
            refundSaleMaster.setVipname(saleMasterBean.getVipname());
            refundSaleMaster.setVipmobile(saleMasterBean.getVipmobile());
            refundSaleMaster.setVipid(saleMasterBean.getVipid());
        }
        refundSaleMaster.setPersonnum(saleMasterBean.getPersonnum());
        refundSaleMaster.setMachno(saleMasterBean.getMachno());
        refundSaleMaster.setMakedataflag(saleMasterBean.getMakedataflag());
        refundSaleMaster.setSaletype(saleMasterBean.getSaletype());
        refundSaleMaster.setStatus(saleMasterBean.getStatus());
        refundSaleMaster.setShowamt(saleMasterBean.getShowamt());
        refundSaleMaster.setSysmobile(saleMasterBean.getSysmobile());
        refundSaleMaster.setUpflag(saleMasterBean.getUpflag());
        // Update, create and bill times are all set to now in yyyy-MM-dd HH:mm:ss, the
        // 19-character form that onBindViewHolder trims to.
        refundSaleMaster.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));

        refundSaleMaster.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
        refundSaleMaster.setBilldate(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
        refundSaleMaster.setUserid(SharedPreferencesUtil.getString("USERID", ""));
        // Flag 1 makes onBindViewHolder label this bill as a return bill. returnbillno keeps the
        // original bill number as the link back.
        refundSaleMaster.setBillflag(1);
        refundSaleMaster.setReturnbillno(saleMasterBean.getBillno());
        refundSaleMaster.setSaleid(refundSaleid);
        refundSaleMaster.setSid(saleMasterBean.getSid());
        refundSaleMaster.setSpid(saleMasterBean.getSpid());
        // Totals are negated like the lines. Payment 100 and change 12.5 give -100 and -12.5, so
        // the refund row's shown amount works out to -87.5.
        refundSaleMaster.setDiscountamt(-saleMasterBean.getDiscountamt());
        refundSaleMaster.setRemoveZero(-saleMasterBean.getRemoveZero());
        refundSaleMaster.setAmt(-saleMasterBean.getAmt());
        refundSaleMaster.setPayment(-saleMasterBean.getPayment());
        refundSaleMaster.setRetailamt(-saleMasterBean.getRetailamt());
        refundSaleMaster.setChange(-saleMasterBean.getChange());
        refundSaleMaster.setRoundamt(-saleMasterBean.getRoundamt());
        refundSaleMaster.setRemoveZero(-saleMasterBean.getRemoveZero());
        // The refund gets its own bill number from the application's next ticket, not the
        // original's.
        refundSaleMaster.setBillno(BYCMAppliction.getInstance().getNextTicket().showTicket);
        // save assigns the LitePal id that the upload payload reads just below, so it must run
        // first.
        refundSaleMaster.save();


        PayUploadBean payUploadBean = new PayUploadBean();
        List<SaleMasterBean> saleMasterBeanList = new ArrayList<>();
        saleMasterBeanList.add(refundSaleMaster);
        payUploadBean.setId(refundSaleMaster.getId());
        payUploadBean.setSalePaywayBean(refundSalePaywayList);
        payUploadBean.setSaleMasterBean(saleMasterBeanList);
        payUploadBean.setSaleDetailBean(refundSaleDetailList);
        // The uploaded JSON is an array holding this one payload, shaped [{...}], while
        // payFlowBean keeps just the object {...}.
        list.add(payUploadBean);
        Gson gson = new Gson();
        HttpUtil.getInstance().uploadSaleData(gson.toJson(list), callBack);
        // payFlowBean holds the newest refund bill's payload, and the callbacks post whatever it
        // holds at the moment they run.
        payFlowBean = new PayFlowBean();
        payFlowBean.setData(gson.toJson(payUploadBean));
    }


    /*
     * 乐刷退款
     * */

    public void netWorkReply(final String sn, final String clientSN, final SaleMasterBean saleMasterBean, final String payment) {
        // Runs on a new thread, so the LePos call and returnBill's database saves stay off the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Terminal serial and key come from SharedPreferences and are empty when never
                // stored. merchantId is empty and the server value is fixed.
                String TERMINALSN = SharedPreferencesUtil.getString("TERMINALSN", "");
                String TERMINALKEY = SharedPreferencesUtil.getString("TERMINALKEY", "");
                String merchantId = "";
                String serverUrl = "192.168.8.1";
                LePos lePos = new LePos(TERMINALSN, TERMINALKEY, merchantId, serverUrl);
                try {
                    // clientSN, the bill number, loses its dashes, so "A-01" becomes "A01".
                    // payment is the cents text built by the caller, such as "1250.0". returnBill
                    // runs as soon as payRefund returns without throwing.
                    lePos.payRefund(sn, clientSN.replace("-", ""), payment);

                    // No trade is passed, so the refund bill's payment lines get no wxrefund on
                    // this route.
                    returnBill(saleMasterBean, new Callback<RootDataListBean<Object>>() {
                        @Override
                        public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                            if (response.body().getRetcode() == 0) {
                                ((YunBaseActivity) context).dismissCustomDialog();
                                Toast.makeText(context, "退货成功", Toast.LENGTH_SHORT).show();
                                saleMasterBean.setRefund(true);
                                saleMasterBean.save();
                                saleMasterBeans.remove(saleMasterBean);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                //退款错误，上传重试
                                EventBus.getDefault().post(payFlowBean);
                            }
                        }

                        @Override
                        public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                            ((YunBaseActivity) context).dismissCustomDialog();
                            Toast.makeText(context, "退货失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            //退款错误，上传重试
                            EventBus.getDefault().post(payFlowBean);
                        }
                    });

                } catch (Exception e) {
                    ((YunBaseActivity) context).dismissCustomDialog();
                    // An exception from payRefund skips returnBill entirely, so no refund bill is
                    // built. The error is then written to LogUtils and DLLog.
                    e.printStackTrace();
                    LogUtils.i("报错: " + e.getMessage());
                    DLLog.i("报错：", e.getMessage());
                    LogUtils.i("乐刷退款异常：" + e);
                }
            }
        }).start();
    }
}
