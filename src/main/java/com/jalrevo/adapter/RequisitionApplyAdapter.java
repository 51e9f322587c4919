/*
 * Binds a list of RequisitionApplyBean bills to rows of item_requisition_not_check, one
 * RequisitionNotCheckViewHolder per row. The type given to the constructor chooses each row's
 * labels and status text. Callers fill the list through setData, which refills it in place and
 * redraws, and receive row taps through the listener set with setOnClickItemListener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RequisitionApplyBean;
import com.jalrevo.holder.RequisitionNotCheckViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RequisitionApplyAdapter extends RecyclerView.Adapter {

    private List<RequisitionApplyBean> list;
    private YunBaseActivity activity;
    private OnClickItemListener mOnClickItemListener;
    /**
     * 0 shows requisition bills with the requesting store and the shipping status; any other value
     * shows purchase bills with the supplier name and the return status.
     */
    private int type;
    private String storeName;

    public RequisitionApplyAdapter(YunBaseActivity activity, List<RequisitionApplyBean> list, int type, String storeName) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.storeName = storeName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RequisitionNotCheckViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_requisition_not_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A row is bound only when the list has items and its bean is not null; for a null bean
        // the row's views are left untouched.
        if (list != null && list.size() > 0) {
            final RequisitionApplyBean bean = list.get(i);
            if (bean != null) {
                final RequisitionNotCheckViewHolder holder = (RequisitionNotCheckViewHolder) viewHolder;
                holder.tvBillNo.setText((type == 0 ? "要货单号: " : "采购单号: ") + bean.getBillno());
                holder.tvOutStore.setText(type == 0 ? "要货门店: " + bean.getApplysname() : "货商名称: " + bean.getSupname());
                holder.tvInStore.setText("制单日期: " + bean.getCreatetime());
                holder.tvCreateTime.setText("有效日期: " + bean.getExpire());
                holder.tvCreateMan.setText("制单人: " + bean.getCreatename());
                holder.tvTel.setText("单据状态: " + (type == 0 ? getStatus(bean) : getStatus2(bean)));
                // The listener field is read when the row is tapped, not when it is bound, so a
                // listener set after binding still gets taps; while none is set, a tap does
                // nothing.
                holder.clRoot.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick(bean);
                    }
                });
            }
        }
    }

    /**
     * Maps retstatus for purchase bills: "1" is not returned, "2" is partially returned, and
     * anything else, null included, gives "--".
     */
    private String getStatus2(RequisitionApplyBean bean) {
        String status;
        if ("1".equals(bean.getRetstatus())) {
            status = "未退货";
        } else if ("2".equals(bean.getRetstatus())) {
            status = "部分退货";
        } else {
            status = "--";
        }
        return status;
    }

    /**
     * Same mapping for dhflag on requisition bills: "1" is not shipped and "2" is partially
     * shipped. Comparing from the literal side keeps a null flag from throwing.
     */
    private String getStatus(RequisitionApplyBean bean) {
        String status;
        if ("1".equals(bean.getDhflag())) {
            status = "未发货";
        } else if ("2".equals(bean.getDhflag())) {
            status = "部分发货";
        } else {
            status = "--";
        }
        return status;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the same list object and replaces its contents, so a list passed to the constructor is
     * emptied and refilled; a null field is first replaced with a new ArrayList.
     */
    public void setData(List<RequisitionApplyBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        void onClick(RequisitionApplyBean bean);
    }

    public void setOnClickItemListener(OnClickItemListener onItemClickListener) {
        this.mOnClickItemListener = onItemClickListener;
    }
}
