/*
 * Shows business bills as rows of bill number, supplier name, creator and creation time, and opens
 * BillDetailActivity for a tapped bill. The billtype string passed to the constructor stays fixed
 * for the adapter's life. It decides whether the supplier line is shown and is passed on to the
 * detail screen. setData replaces the rows and addData appends a page; both redraw the whole list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.BusinessBillsViewHolder;
import com.jalrevo.module.PrintOrderBean;
import com.jalrevo.view.activity.BillDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessBillAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    private List<PrintOrderBean> list;

    /**
     * Bill type code: "2" and "3" hide the supplier name, and every value is forwarded to
     * BillDetailActivity.
     */
    private String billtype;

    public BusinessBillAdapter(YunBaseActivity activity, List<PrintOrderBean> list, String billtype) {
        this.activity = activity;
        this.list = list;
        this.billtype = billtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_business_bills,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position comes from getItemCount, so it lies inside the list; a null bean leaves the
        // row's text unset.
        PrintOrderBean bean= list.get(position);

        BusinessBillsViewHolder viewHolder= (BusinessBillsViewHolder) holder;

        // billtype never changes after construction, so in an adapter for type "2" or "3", every
        // row hides the supplier line the same way.
        if ("2".equals(billtype) || "3".equals(billtype)){

            viewHolder.grocersName.setVisibility(View.GONE);

        }

        if (bean!=null){

            viewHolder.billNo.setText("业务单号: "+bean.getBillno());

            viewHolder.grocersName.setText("货商名称: "+bean.getSupname());

            viewHolder.createMan.setText("制单人: "+bean.getCreatename());

            viewHolder.createIime.setText("制单时间: "+bean.getCreatetime());

            viewHolder.itemView.setOnClickListener(view -> {
                // The lambda captures this row's bean, so the detail screen receives the tapped
                // bill together with the adapter's bill type.
                BillDetailActivity.startActivity(activity,billtype,bean);
            });

        }

    }

    @Override
    public int getItemCount() {

        return list==null?0:list.size();

    }

    public void setData(List<PrintOrderBean> data) {

        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, then redraws every row rather than only the inserted range.
     */
    public void addData(List<PrintOrderBean> data) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(data);
        notifyDataSetChanged();
    }

}
