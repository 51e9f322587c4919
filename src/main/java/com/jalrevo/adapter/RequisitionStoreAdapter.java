/*
 * Shows Store records as cards in a RecyclerView, reusing the requisition-bill card layout and
 * holder, with each store's name, code, area, contact and phone written into that card's
 * bill-number, store, man and phone slots. The list passed in is held by reference, and setData
 * refills that same list. A tap on a card hands its Store to the listener set through
 * setOnClickItemListener.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RequisitionNotCheckViewHolder;
import com.jalrevo.module.Store;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class RequisitionStoreAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<Store> list;

    public RequisitionStoreAdapter(YunBaseActivity activity, List<Store> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_requisition_not_check, viewGroup, false);
        return new RequisitionNotCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is skipped when the list is null or empty, and a null Store also skips it, so
        // the card keeps whatever it showed before.
        if (list != null && list.size() > 0) {
            Store entity = list.get(i);
            if (entity != null) {
                RequisitionNotCheckViewHolder holder = (RequisitionNotCheckViewHolder) viewHolder;
                //门店名称：x
                holder.tvBillNo.setText("门店名称: " + ToolsUtils.setTextViewContent(entity.getName()));
                //门店编号：x
                holder.tvOutStore.setText("门店编号: " + ToolsUtils.setTextViewContent(entity.getCode()));
                //所属区域：x
                holder.tvInStore.setText("所属区域: " + ToolsUtils.setTextViewContent(entity.getAreaname()));
                //创建时间：x
                holder.tvCreateTime.setVisibility(View.GONE);
                //联系人：x
                holder.tvCreateMan.setText("联系人: " + ToolsUtils.setTextViewContent(entity.getLinkman()));
                //电话：x
                holder.tvTel.setText("联系电话: " + ToolsUtils.setTextViewContent(entity.getLinkmobile()));
                // The listener field is read when the card is tapped, not when it is bound, so a
                // listener set after binding still gets the click; with none set the tap does
                // nothing.
                holder.clRoot.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick(entity);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the existing list instead of replacing it, so a list handed to the
     * constructor changes as well; a null argument makes addAll throw.
     */
    public void setData(List<Store> data) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(Store store);
    }
}
