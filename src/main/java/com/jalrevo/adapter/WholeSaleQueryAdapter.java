/*
 * Lists wholesale sale master records; each row shows date, customer, salesperson, bill number,
 * amount, a status badge and one action label. onBindViewHolder picks the action label from audit
 * status, settlement status and bill type. The click handler later dispatches on that same label
 * text to continue, settle, refund or return the bill. Every action, and the row tap, first
 * fetches the bill detail through HttpUtil.wholeSaleGetInfo and parses it with Gson into
 * RootDataBean<PFSaleDetailBean>. It then starts another screen with that detail plus an integer
 * mode in the Intent. getOrderType supplies the mode for audited bills opened from a row tap.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.PFSaleMasterBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.ExamineSelloutActivity;
import com.jalrevo.view.WholeSaleOrderDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeSaleQueryAdapter extends RecyclerView.Adapter<WholeSaleQueryAdapter.ViewHolder>{

    /**
     * Held by reference and never null-checked, so getItemCount and onBindViewHolder require a
     * non-null list.
     */
    private List<PFSaleMasterBean> data;
    private Context context;

    public WholeSaleQueryAdapter(Context context, List<PFSaleMasterBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wholesale_query, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final PFSaleMasterBean bean = data.get(position);
        // Reset to VISIBLE first because the settled non-type-1 branch below hides the label, and
        // holders are recycled.
        viewHolder.operateTextView.setVisibility(View.VISIBLE);
        viewHolder.dateTextView.setText(bean.getCreatetime()+"");
        viewHolder.customerTextView.setText(bean.getCustname()+"("+bean.getCustid()+")");
        viewHolder.employeeTextView.setText(bean.getSalename()+"("+bean.getSaleid()+")");
        viewHolder.orderNumberTextView.setText("单号:"+bean.getBillno());
        viewHolder.amtTextView.setText("￥"+bean.getBillamt());

        // Status 0 covers bills not yet audited or rejected in audit, as the row-tap branch notes.
        // Such bills only offer 继续.
        if(bean.getStatus()==0){
            viewHolder.statusTextView.setBackgroundResource(R.mipmap.unaudited);
            viewHolder.operateTextView.setVisibility(View.VISIBLE);
            viewHolder.operateTextView.setText("继续");
        }else {
            // Settlement status 0 and 1 are handled alike. Bill type 1 offers 结算, and any other
            // bill type offers 退款.
            switch (bean.getSettlementstatus()) {
                case 0:
                case 1:
                    if(bean.getBilltype()==1){
                        viewHolder.statusTextView.setBackgroundResource(R.mipmap.uncleared);
                        viewHolder.operateTextView.setText("结算");
                    }else {
                        viewHolder.statusTextView.setBackgroundResource(R.mipmap.unsettled_refund);
                        viewHolder.operateTextView.setText("退款");
                    }
                    break;
                // A settled type-1 bill offers 退货. Any other settled bill gets an empty, invisible
                // label, which the click handler's default branch ignores.
                case 2:
                    if(bean.getBilltype()==1){
                        viewHolder.statusTextView.setBackgroundResource(R.mipmap.cleared_up);
                        viewHolder.operateTextView.setVisibility(View.VISIBLE);
                        viewHolder.operateTextView.setText("退货");
                    }else {
                        viewHolder.statusTextView.setBackgroundResource(R.mipmap.refund);
                        viewHolder.operateTextView.setText("");
                        viewHolder.operateTextView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }

        viewHolder.operateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by the displayed text, so each case string must match exactly a
                // label set in the branches above.
                String strQuery = viewHolder.operateTextView.getText().toString().trim();
                switch (strQuery) {
                    case "继续":
                        continueOrder(bean);
                        LogUtils.d("WholeSaleQueryAdapter----继续");
                        break;
                    case "退货":
                        returnOrder(bean);
                        LogUtils.d("WholeSaleQueryAdapter----退货");
                        break;
                    case "退款":
                        LogUtils.d("WholeSaleQueryAdapter----退款");
                        refundOrder(bean);
                        break;
                    case "结算":
                        settlementOrder(bean);
                        LogUtils.d("WholeSaleQueryAdapter----结算");
                        break;
                    default:
                        LogUtils.d("WholeSaleQueryAdapter----default");
                        break;
                }
            }
        });
        //查看订单详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the same detail as the action buttons, then opens the detail screen.
                // orderType is 1 for status-0 bills and comes from getOrderType otherwise.
                HttpUtil.getInstance().wholeSaleGetInfo(bean.getBillid(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx response, so string()
                            // throws and the catch shows the toast. The same catch covers
                            // malformed JSON and a failing startActivity.
                            String result = response.body().string();
                            Log.i("获取审核中的单据:",""+result);
                            Type type = new TypeToken<RootDataBean<PFSaleDetailBean>>() {}.getType();
                            RootDataBean<PFSaleDetailBean> rootDataBean = new Gson().fromJson(result, type);
                            Intent intent = new Intent(context, WholeSaleOrderDetailActivity.class);
                            intent.putExtra("data",rootDataBean.getData());
                            if(bean.getStatus()==0){
                                //未审核和审核不通过的单据
                                intent.putExtra("orderType",1);
                            }else {
                                //查询到的单据类型
                                intent.putExtra("orderType",getOrderType(bean));
                            }
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,"获取单个订单失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Maps settlement status and bill type to a detail-screen mode. Status 0 or 1 gives 2 for bill
     * type 1 and 3 otherwise; status 2 gives 4 for bill type 1 and 5 otherwise; any other status
     * gives 0. For example, settlementstatus 2 with billtype 7 returns 5. The initial 2 is
     * overwritten on every path.
     */
    public int getOrderType(PFSaleMasterBean bean){
        int result = 2;
        switch (bean.getSettlementstatus()){
            case 0:
            case 1:
                if(bean.getBilltype()==1){
                    result= 2;
                }else {
                    result= 3;
                }
                break;
            case 2:
                if(bean.getBilltype()==1){
                    result= 4;
                }else {
                    result= 5;
                }
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 退款
     * @param bean 销售单主单
     */
    private void refundOrder(PFSaleMasterBean bean) {
        // Refund opens ExamineSelloutActivity with the detail under not_examine_data and type 4.
        getWholeSaleOrderInfo(bean, new ReturnDataCallBack<RootDataBean<PFSaleDetailBean>>() {
            @Override
            public void returnData(RootDataBean<PFSaleDetailBean> saleDetailBean) {
                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                intent.putExtra("not_examine_data",saleDetailBean.getData());
                intent.putExtra("type",4);
                context.startActivity(intent);
            }
        });
    }

    private void settlementOrder(PFSaleMasterBean bean){
        // Opens the same screen as refundOrder with the same data key, but without a type extra.
        getWholeSaleOrderInfo(bean, new ReturnDataCallBack<RootDataBean<PFSaleDetailBean>>() {
            @Override
            public void returnData(RootDataBean<PFSaleDetailBean> saleDetailBean) {
                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                intent.putExtra("not_examine_data",saleDetailBean.getData());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 退货
     * @param bean
     */
    private void returnOrder(PFSaleMasterBean bean){
        // Return opens CollectMoneyMainActivity with type 4. continueOrder opens the same screen
        // with type 3 and also adds the customer record.
        getWholeSaleOrderInfo(bean, new ReturnDataCallBack<RootDataBean<PFSaleDetailBean>>() {
            @Override
            public void returnData(RootDataBean<PFSaleDetailBean> saleDetailBean) {
                Intent intent = new Intent(context, CollectMoneyMainActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("data",saleDetailBean.getData());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 继续
     * @param bean
     */
    private void continueOrder(PFSaleMasterBean bean){
        getWholeSaleOrderInfo(bean, new ReturnDataCallBack<RootDataBean<PFSaleDetailBean>>() {
            @Override
            public void returnData(RootDataBean<PFSaleDetailBean> saleDetailBean) {
                Intent intent = new Intent(context, CollectMoneyMainActivity.class);
                intent.putExtra("type",3);
                // Looks up the locally stored customer by the custid in the fetched detail.
                // findFirst yields null when no row matches, and the extra then carries null.
                CustomerInfoBean infoBean= LitePal.where("custid = ?",saleDetailBean.getData().getInfo().getCustid()).findFirst(CustomerInfoBean.class);
                intent.putExtra("CustomerInfoBean",infoBean);
                intent.putExtra("data",saleDetailBean.getData());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 获取批发销售单详情
     * @param bean
     * @param callBack
     */
    private void getWholeSaleOrderInfo(PFSaleMasterBean bean,final ReturnDataCallBack<RootDataBean<PFSaleDetailBean>>callBack){
        // Shared fetch for the four actions. callBack receives the parsed RootDataBean only when
        // the body reads and parses without error. Any exception from reading, parsing or from
        // callBack itself is caught and shown as a toast. onFailure does nothing, so callBack is
        // not called on a transport failure either.
        HttpUtil.getInstance().wholeSaleGetInfo(bean.getBillid(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    Log.i("获取退货单据:",""+result);
                    Type type = new TypeToken<RootDataBean<PFSaleDetailBean>>() {}.getType();
                    RootDataBean<PFSaleDetailBean> rootDataBean = new Gson().fromJson(result, type);
                    callBack.returnData(rootDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context,"获取单个订单失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner holder; ButterKnife.bind fills the annotated fields through
     * WholeSaleQueryAdapter$ViewHolder_ViewBinding, which throws if any id is missing from the row
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.customerTextView)
        TextView customerTextView;
        @BindView(R.id.amtTextView)
        TextView amtTextView;
        @BindView(R.id.employeeTextView)
        TextView employeeTextView;
        @BindView(R.id.orderNumberTextView)
        TextView orderNumberTextView;
        @BindView(R.id.statusTextView)
        TextView statusTextView;
        @BindView(R.id.operateTextView)
        TextView operateTextView;
        @BindView(R.id.precentTextView)
        TextView precentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
