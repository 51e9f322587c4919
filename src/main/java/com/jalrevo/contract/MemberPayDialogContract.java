/*
 * Charges a bill to a member account. searchMember looks a member up over HTTP and keeps the first
 * match in databean. getDiscount reads that member's type from the local LitePal table, computes
 * the amount to charge into discountAccountDouble and caps it at rramt. payMember asks for
 * confirmation and then either posts the payment or hands the bill to cash payment. The calls
 * depend on each other in that order: payMember needs databean from a search and charges whatever
 * amount getDiscount last stored.
 */
package com.jalrevo.contract;

import android.content.Context;
import android.widget.Toast;

import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.MemberPayDialog;
import com.jalrevo.view.dialog.TipsDialog;

import java.util.ArrayList;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberPayDialogContract {
    public interface MemberPayView extends BaseView<MemberPayPresenter>{

        void setMemberView(MemberDataBean memberDataBean);
    }

    //TypeID:会员类别ID，折扣信息从里面取
    public static class MemberPayPresenter implements BasePresenter {

        /**
         * Base amount for prefetype 0 (charged as is) and prefetype 1 (percentage applied) in
         * getDiscount.
         */
        public double totalPrice;
        /**
         * Receives returnData after a successful charge and cashPayAsk when the balance is too
         * low; it must be set before payMember confirms.
         */
        public MemberPayCallback payCallBack;

        /**
         * Upper limit for the charged amount; getDiscount lowers any larger result to this value.
         */
        public double rramt;
        /**
         * Amount to charge, written by getDiscount and read and sent by payMember.
         */
        private double discountAccountDouble;
        public RootDataListBean<MemberDataBean> data;
        public MemberDataBean databean;
        /**
         * Order lines priced by getMemberPrice for prefetype 2 to 4; it must be non-null before
         * those cases run, because the loop iterates it directly.
         */
        public ArrayList<BillOrder> billOrders;
        /**
         * The value 2 marks a return payment, which makes payMember negate the amount.
         */
        public int type;
        public String tempbillno;


        //查询会员
        public void searchMember(String trim, ReturnDataCallBack<RootDataListBean<MemberDataBean>> returnDataCallBack) {
            HttpUtil hp = HttpUtil.getInstance();
            hp.queryMember(trim, new Callback<RootDataListBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                    // The caller gets the raw body, which may be null, before databean is updated.
                    // When no member comes back, databean is cleared.
                    returnDataCallBack.returnData(response.body());
                            if(response.body()!=null&&response.body().getData()!=null&&!response.body().getData().isEmpty()){
                                databean = response.body().getData().get(0);
                            }else {
                                databean = null;
                            }
                }

                @Override
                public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {

                    // databean is cleared before the callback runs, so a failed search leaves no
                    // earlier member usable by payMember.
                    databean = null;
                    returnDataCallBack.returnData(null);

                }
            });
        }


        //支付会员(传当前dialog是为了在余额不足转现金时让dialog消失)
        public void payMember(final Context context, final String billno, final MemberPayDialog memberPayDialog, final ReturnDataCallBack<RootDataBean<MemberDataBean>> returnDataCallBack) {
            //退货会员支付时
            if(type==2){
                // The stored field itself is negated, so its sign flips on every payMember call
                // made with type 2.
                discountAccountDouble=-discountAccountDouble;
            }
            // Without a searched member, no dialog opens and only a toast is shown.
            if(databean!=null){

                // Nothing runs until the user confirms; cancelling does nothing.
                new TipsDialog(context, "确认支付吗？", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void v) {
                        // The test is strict, so a balance equal to the amount goes to cash:
                        // nowmoney 50 and amount 50 take the else branch. For a return the amount
                        // is negative, so a balance of 0 still passes (0 > -30).
                        if(databean.getNowmoney()>discountAccountDouble){
                            HttpUtil.getInstance().payMember(context,databean, billno,discountAccountDouble,new Callback<RootDataBean<MemberDataBean>>() {
                                @Override
                                public void onResponse(Call<RootDataBean<MemberDataBean>> call, Response<RootDataBean<MemberDataBean>> response) {

                                    // The caller gets the body first, even when it is null or
                                    // carries a non-zero retcode.
                                    returnDataCallBack.returnData(response.body());
                                    if(response.body()!=null){
                                        // Only retcode 0 counts as paid; any other code shows the
                                        // server's retmsg and payCallBack is not called.
                                        if(response.body().getRetcode()==0){
                                            payCallBack.returnData(billno,databean,discountAccountDouble);//确定付款
                                        }else {
                                            Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Call<RootDataBean<MemberDataBean>> call, Throwable t) {
                                    // On a transport failure the caller gets null and no
                                    // payCallBack method runs.
                                    returnDataCallBack.returnData(null);
                                    Toast.makeText(context, "支付失败，请检查余额或会员资料", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                        else {
                            // The dialog is closed before cashPayAsk, so the cash flow does not
                            // open on top of it.
                            memberPayDialog.dismiss();
                            payCallBack.cashPayAsk(billno,databean,discountAccountDouble);//余额不足转现金
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                }).show();

            }else {
                Toast.makeText(context, "请先查询会员", Toast.LENGTH_SHORT).show();
            }
        }

        //按会员类别的优惠方式计算支付金额，不超过rramt

        public double getDiscount(Context context, MemberDataBean data) {
            // Reset first, so an unknown prefetype leaves the amount at 0.
            discountAccountDouble = 0;
            // The type comes from the local database by the member's typeid, not from the server
            // response.
            MemberTypeDataBean where = LitePal.where("typeid=?", data.getTypeid()).findFirst(MemberTypeDataBean.class);
            if(where!=null){
                switch (where.getPrefetype()) {
                    case 0:
                        discountAccountDouble = totalPrice;
                        break;
                    case 1:
                        // Discount is a percentage of the total: totalPrice 200 with discount 85
                        // gives 170.
                        discountAccountDouble = totalPrice * where.getDiscount() / 100;
                        break;
                    case 2:
                        // Prefetypes 2, 3 and 4 price the order lines at member price tiers 1, 2
                        // and 3.
                        discountAccountDouble = getMemberPrice(billOrders,1);
                        break;
                    case 3:
                        discountAccountDouble = getMemberPrice(billOrders,2);
                        break;
                    case 4:
                        discountAccountDouble = getMemberPrice(billOrders,3);
                        break;
                }
                // Cap at the amount still due: rramt 150 with a computed 170 charges 150.
                if(rramt<discountAccountDouble){
                    discountAccountDouble=rramt;
                }
                return discountAccountDouble;
            }else {
                Toast.makeText(context, "无会员类别资料，请重新登录", Toast.LENGTH_SHORT).show();
                // Without a member type the uncapped total is returned, and discountAccountDouble
                // is set to that total for payMember.
                discountAccountDouble = totalPrice;
                return totalPrice;
            }



        }

        /**
         * Adds unit price times quantity per order line. A member price of exactly 0.0 falls back
         * to sellprice, and a num outside 1-3 adds nothing.
         */
        private double getMemberPrice(ArrayList<BillOrder> billOrders,int num) {
            // Example for tier 1: mprice1 0.0, sellprice 12 and num 3 add 36; mprice1 10 with num
            // 3 adds 30.
            double total = 0.0;
            for (BillOrder list : billOrders) {
                switch (num){
                    case 1:
                        total+= (list.getProductDataBean().getMprice1()!=0.0?list.getProductDataBean().getMprice1():list.getProductDataBean().getSellprice()) * list.getNum();
                        break;
                    case 2:
                        total+= (list.getProductDataBean().getMprice2()!=0.0?list.getProductDataBean().getMprice2():list.getProductDataBean().getSellprice()) * list.getNum();
                        break;
                    case 3:
                        total+= (list.getProductDataBean().getMprice3()!=0.0?list.getProductDataBean().getMprice3():list.getProductDataBean().getSellprice()) * list.getNum();
                        break;
                }
            }
            return total;
        }

        @Override
        public void Destroy() {

        }
    }
}
