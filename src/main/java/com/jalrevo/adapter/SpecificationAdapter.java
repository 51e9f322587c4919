/*
 * Lists product specifications in a RecyclerView, with delete, edit and default-spec controls in
 * each row. Each bind fills labelled text fields from the bean, shows empty text for a null name
 * or code, and maps the pricing type code to a label. Delete and edit taps pass the row position
 * to the listener. A tap on the default switch, made only while a listener is set, rewrites
 * defsizeflag across the whole list so that at most one spec stays default, then redraws. The list
 * can be replaced in place or appended to.
 */
package com.jalrevo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.bean.SpecificationBean;
import com.jalrevo.holder.ItemSpecificationViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private OnClickItemListener mOnClickItemListener;
    private List<SpecificationBean> list;

    /**
     * The listener can come in here or later through setOnClickItemListener. Every control checks
     * it for null at tap time.
     */
    public SpecificationAdapter(Activity activity, List<SpecificationBean> list, OnClickItemListener listener) {
        this.activity = activity;
        this.mOnClickItemListener = listener;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemSpecificationViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_specification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list != null && list.size() > 0) {
            final SpecificationBean bean = list.get(position);
            if (bean != null) {
                ItemSpecificationViewHolder holder = (ItemSpecificationViewHolder) viewHolder;
                String sizename = bean.getSizename();
                String sizecode = bean.getSizecode();
                // The null checks keep Java string concatenation from printing the word null after
                // the label.
                holder.tv_product_sizename.setText("商品规格名称：" + (sizename == null ? "" : sizename));
                holder.tv_product_sizecode.setText("规格条码：" + (sizecode == null ? "" : sizecode));
                String pricingtypeStr = "";
                // Only codes 1 and 4 have labels. Any other pricing type shows the label with
                // nothing after it.
                if (bean.getPricingtype() == 1) {
                    pricingtypeStr = "普通商品";
                } else if (bean.getPricingtype() == 4) {
                    pricingtypeStr = "不定量";
                }
                holder.tv_pricingtype.setText("计价方式：" + pricingtypeStr);
                // Stock and price values are appended as the bean returns them, with no
                // formatting.
                holder.tv_stockout.setText("库存扣减：" + bean.getStockout());
                holder.tv_sellprice.setText("规格售价：" + bean.getSellprice());
                holder.tv_mprice1.setText("会员价1：" + bean.getMprice1());
                holder.tv_mprice2.setText("会员价2：" + bean.getMprice2());
                holder.tv_mprice3.setText("会员价3：" + bean.getMprice3());
                if (bean.getDefsizeflag() == 1) {
                    holder.sw_defsizeflag.setChecked(true);
                } else {
                    holder.sw_defsizeflag.setChecked(false);

                }

                holder.rl_delete.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onDeletClick(position);
                    }
                });
                holder.rl_edit.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onEditClick(position);
                    }
                });
                // The switch follows the bean's flag, not its own checked state. Example: flags
                // [1,0,0] and a tap on row 1 clear all and set row 1, giving [0,1,0]. A tap on row
                // 0 while it is 1 clears all, giving [0,0,0]. Nothing changes unless a listener is
                // set.
                holder.sw_defsizeflag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickItemListener != null) {
                            if (bean.getDefsizeflag() == 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setDefsizeflag(0);
                                }
                                bean.setDefsizeflag(1);
                                // A full redraw is needed because other rows' switches change too,
                                // not just this one.
                                notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setDefsizeflag(0);
                                }
                                notifyDataSetChanged();
                            }

                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public void notifyDataChange(List<SpecificationBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends one spec and redraws every row. A null list is first replaced by an empty ArrayList.
     */
    public void addNotifyDataChange(SpecificationBean datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including defsizeflag changes made by switch taps.
     */
    public List<SpecificationBean> getList() {
        return list;
    }

    /**
     * Delete and edit receive the position captured when the row was bound.
     */
    public interface OnClickItemListener {
        void onDeletClick(int position);

        void onEditClick(int position);

        void onDefsizeClick(int position);

    }

}
