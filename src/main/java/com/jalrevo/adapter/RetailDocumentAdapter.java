/*
 * Lists sale master records as rows, each showing the bill number coloured by bill kind, the
 * creation time, the cashier, the member, the net amount and the total item quantity. The quantity
 * is not kept on the master: every bind queries LitePal for the SaleDetailBean rows that share the
 * master's saleid and sums their qty. Tapping a row starts RetailDetailActivity with the master
 * bean as an extra. setSaleMasterBeans only swaps the reference, so the caller must call a notify
 * method afterwards for the rows to change.
 */
package com.jalrevo.adapter;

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
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.RetailDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class RetailDocumentAdapter extends RecyclerView.Adapter<RetailDocumentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SaleMasterBean> saleMasterBeans;

    public RetailDocumentAdapter(Context context, ArrayList<SaleMasterBean> saleMasterBeans) {
        this.context=context;
        this.saleMasterBeans=saleMasterBeans;
    }

    public void setSaleMasterBeans(ArrayList<SaleMasterBean> saleMasterBeans) {
        this.saleMasterBeans=saleMasterBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retail_document, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleMasterBean saleMasterBean = saleMasterBeans.get(position);
        // This runs a database query on every bind, selecting the detail rows whose saleid equals
        // this master's.
        List<SaleDetailBean> saleDetailBeans = new ArrayList<>(LitePal.where("saleid = ?", saleMasterBean.getSaleid()).find(SaleDetailBean.class));
        // Summed as a double, so details with qty 2 and 3 give 5.0, which is shown as "x5.0".
        double number = 0;
        for (SaleDetailBean saleDetailBean : saleDetailBeans) {
            number += saleDetailBean.getQty();
        }
        // A billflag of 1 or 2 marks a return bill (退货单) shown in red. Any other value is labelled
        // as a checkout bill (结账单) in purple.
        if (saleMasterBean.getBillflag()==1||saleMasterBean.getBillflag()==2){
            holder.orderNumberTextView.setText("退货单:"+saleMasterBean.getBillno());
            holder.orderNumberTextView.setTextColor(Color.parseColor("#E50000"));
        }else {
            holder.orderNumberTextView.setText("结账单:"+saleMasterBean.getBillno());
            holder.orderNumberTextView.setTextColor(Color.parseColor("#4A00CC"));
        }
        // Keeps the first 19 characters of createtime. A shorter string throws
        // StringIndexOutOfBoundsException.
        holder.dateTextView.setText(saleMasterBean.getCreatetime().substring(0, 19));
        holder.employeeTextView.setText(saleMasterBean.getCashname());
        // A non-blank vipid shows the row as "name(number)" in teal. Otherwise the row reads 非会员
        // (non-member) in grey.
        if (StringUtils.isNotBlank(saleMasterBean.getVipid())){
            holder.memberTextView.setText(saleMasterBean.getVipname()+"("+saleMasterBean.getVipno()+")");
            holder.memberTextView.setTextColor(Color.parseColor("#00767A"));
        }else {
            holder.memberTextView.setText("非会员");
            holder.memberTextView.setTextColor(Color.parseColor("#AAAAAA"));
        }
        // The net amount is payment minus change. For example, paying 100 with 12.5 change gives
        // 87.5, which is then formatted by GetNorNum.getNormalAmount with 2.
        holder.amtTextView.setText("￥"+GetNorNum.getNormalAmount(saleMasterBean.getPayment() - saleMasterBean.getChange(),2));
        holder.tv_num.setText("x"+number);
        // A new listener replaces the previous one on each bind, so a recycled row opens the bean
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RetailDetailActivity.class);
                intent.putExtra("saleMasterBean",saleMasterBean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (saleMasterBeans != null && saleMasterBeans.size() > 0) {
            return saleMasterBeans.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}
