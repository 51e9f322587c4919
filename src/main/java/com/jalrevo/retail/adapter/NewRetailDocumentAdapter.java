/*
 * Shows stored payment-flow records as receipt rows and opens a detail screen when a row is
 * tapped. Each PayFlowBean carries its sale as a JSON string in getData. onBindViewHolder parses
 * that string with Gson into a SaleLocalBean, then reads the first master record and every detail
 * line to fill one row. The adapter holds the caller's list itself, and setSaleMasterBeans swaps
 * the reference without notifying the RecyclerView.
 */
package com.jalrevo.retail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.retail.acivity.NewRetailDetailActivity;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NewRetailDocumentAdapter extends RecyclerView.Adapter<NewRetailDocumentAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private ArrayList<PayFlowBean> payFlowBeans;

    public NewRetailDocumentAdapter(Context context, ArrayList<PayFlowBean> payFlowBeans) {
        this.context = context;
        this.payFlowBeans = payFlowBeans;
    }

    public void setSaleMasterBeans(ArrayList<PayFlowBean> payFlowBeans) {
        this.payFlowBeans = payFlowBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retail_document, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PayFlowBean payFlowBean = payFlowBeans.get(i);
        String data = payFlowBean.getData();
        // The data string must parse to a SaleLocalBean whose master list has at least one entry,
        // because get(0) on an empty list throws.
        SaleLocalBean saleLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
        SaleMasterBean saleMasterBean = saleLocalBean.getMasterList().get(0);
        double total = 0;
        // Sums quantity over every detail line. For example, lines of 2 and 1.5 give 3.5, which is
        // shown below as "x3.50".
        for (SaleDetailBean saleDetailBean :
                saleLocalBean.getDetailList()) {
            total += saleDetailBean.getQty();
        }
        // getSaleFlag must be non-null here. "2" selects the 退货单 prefix in red, and any other
        // value selects 结账单 in purple.
        if (payFlowBean.getSaleFlag().equals("2")) {
            viewHolder.orderNumberTextView.setText("退货单:" + saleMasterBean.getBillno());
            viewHolder.orderNumberTextView.setTextColor(Color.parseColor("#E50000"));
        } else {
            viewHolder.orderNumberTextView.setText("结账单:" + saleMasterBean.getBillno());
            viewHolder.orderNumberTextView.setTextColor(Color.parseColor("#4A00CC"));
        }
        // Keeps the first 19 characters of createtime. A shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.dateTextView.setText(saleMasterBean.getCreatetime().substring(0, 19));
        viewHolder.employeeTextView.setText(saleMasterBean.getCashname());
        // A non-blank vip id shows the member as name(number) in teal. Otherwise the row shows 非会员
        // in grey.
        if (StringUtils.isNotBlank(saleMasterBean.getVipid())) {
            viewHolder.memberTextView.setText(saleMasterBean.getVipname() + "(" + saleMasterBean.getVipno() + ")");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#00767A"));
        } else {
            viewHolder.memberTextView.setText("非会员");
            viewHolder.memberTextView.setTextColor(Color.parseColor("#AAAAAA"));
        }
        // The shown amount is payment minus change. For example, 100 paid with 12.5 change gives
        // 87.5, which GetNorNum formats to 2 decimal places.
        viewHolder.amtTextView.setText("￥" + GetNorNum.getNormalAmount(saleMasterBean.getPayment() - saleMasterBean.getChange(), 2));
        viewHolder.tv_num.setText("x" + String.format("%.2f", total));
        // The listener captures this position's bean, and rebinding a recycled row replaces it, so
        // a tap always opens the bean last bound to that row. putExtra accepts the bean only
        // because PayFlowBean is Serializable or Parcelable.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewRetailDetailActivity.class);
            intent.putExtra("payFlowBean", payFlowBean);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (payFlowBeans != null && payFlowBeans.size() > 0) {
            return payFlowBeans.size();
        }
        return 0;
    }

    /**
     * Row views assigned by ButterKnife.bind in the constructor through the matching ViewBinding
     * class. The fields are package-private so that class can set them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateTextView;
        TextView memberTextView;
        TextView amtTextView;
        TextView employeeTextView;
        TextView orderNumberTextView;
        ConstraintLayout inConstraintLayout;
        ConstraintLayout rootConstraintLayout;
        TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
