/*
 * Lists NotCheckBillsBean bills in one of two modes chosen by the constructor's type. Type 0
 * labels the row for an application, cuts dates with getTime and picks a status icon with
 * showIcon. Any other type shows the raw time, distributor, bill number and receiving store, with
 * an icon from showIcon2. The list starts null and is filled by setWantProductApplyList. Tapping a
 * row passes its bean to the listener set by setOnClickProductListener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WantProductApplyViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 要货申请列表
 **/

public class WantProductApplyAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    private OnClickProductListener mOnClickProductListener;
    /**
     * The display mode is fixed at construction and has no setter, so every row of one adapter
     * takes the same branch.
     */
    private int type;

    /**
     * Defaults to mode 0.
     */
    public WantProductApplyAdapter(YunBaseActivity activity) {
        this(activity, 0);
    }

    public WantProductApplyAdapter(YunBaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
    /**
     * Creates the list on first use, then clears it and copies data into it. The adapter therefore
     * holds its own list, separate from the caller's.
     */
    public void setWantProductApplyList(List<NotCheckBillsBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_want_product_apply, parent, false);
        return new WantProductApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final NotCheckBillsBean bean = list.get(position);
            if (bean != null) {
                WantProductApplyViewHolder viewHolder = (WantProductApplyViewHolder) holder;

                // Mode 0 cuts both dates with getTime. The other mode shows createtime uncut and
                // removes the valid-date view from the layout.
                if (type == 0) {
                    viewHolder.tvApplyDate.setText("申请日期: " + getTime(bean.getCreatetime()));
                    viewHolder.tvApplyValid.setText("有效日期: " + getTime(bean.getValiddate()));
                    viewHolder.tvApplyPeople.setText("申请人: " + ToolsUtils.setTextViewContent(bean.getCreatename()));
                    viewHolder.tvBillNumber.setText("要货单号: " + bean.getBillno());
                    viewHolder.tvProvideStore.setText("要货门店: " + bean.getApplysname());
                    showIcon(viewHolder, bean);
                } else {
                    viewHolder.tvApplyDate.setText("时间: " + bean.getCreatetime());
                    viewHolder.tvApplyValid.setVisibility(View.GONE);
                    viewHolder.tvApplyPeople.setText("配送人: " + ToolsUtils.setTextViewContent(bean.getCreatename()));
                    viewHolder.tvBillNumber.setText("单号: " + bean.getBillno());
                    viewHolder.tvProvideStore.setText("配入门店: " + bean.getInsname());
                    showIcon2(viewHolder, bean);
                }
                // bean is final and captured at each bind, so a recycled row reports the bean it
                // currently shows. With no listener set, the tap is ignored.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnClickProductListener != null) {
                        mOnClickProductListener.click(bean);
                    }
                });


            }
        }
    }

    /**
     * Returns the first 10 characters of a longer value, so a 19-character timestamp keeps only
     * its first 10. Blank input, as judged by StringUtils.isBlank, gives an empty string. Anything
     * of 10 characters or fewer is returned unchanged.
     */
    private String getTime(String createtime) {
        if (StringUtils.isBlank(createtime)) {
            return "";
        }
        if (createtime.length() > 10) {
            return createtime.substring(0, 10);
        }
        return createtime;
    }


    /**
     * Picks the mode 0 status icon. Status 0 shows one icon regardless of dhflag. Otherwise dhflag
     * "1", "3" or "2" each selects its own icon. Any other value, null included, makes the icon
     * INVISIBLE, which keeps its space in the row.
     */
    private void showIcon(WantProductApplyViewHolder viewHolder, NotCheckBillsBean bean) {

        if (bean.getStatus() == 0) {
            //没有审核
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_want_apply_not_check);
        } else {
            //审核了
            if ("1".equals(bean.getDhflag())) {
                //未发货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_want_apply_not_send);
            } else if ("3".equals(bean.getDhflag())) {
                //完成发货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_want_apply_complete);
            } else if ("2".equals(bean.getDhflag())) {
                //部分发货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_want_apply_send_some);
            }else{
                //未知
                viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Picks the status icon for the other mode. Status 0 shows the same icon as in showIcon.
     * Otherwise instatus 0, 1 or 2 each selects its own icon, and any other number hides it while
     * keeping its space.
     */
    private void showIcon2(WantProductApplyViewHolder viewHolder, NotCheckBillsBean bean) {
        if(bean.getStatus() == 0){
            //没有审核
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_want_apply_not_check);
        }else{
            //审核了
            if(bean.getInstatus() == 0){
                //未收货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_not_receive);
            }else  if(bean.getInstatus() == 1){
                //完成收货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_receive_all);
            }else  if(bean.getInstatus() == 2){
                //部分收货
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setImageResource(R.mipmap.icon_receive_some);
            }else{
                //未知
                viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Replaces any earlier listener. Null is allowed and stops tap handling.
     */
    public void setOnClickProductListener(OnClickProductListener onClickProductListener) {
        mOnClickProductListener = onClickProductListener;
    }

    public interface OnClickProductListener {
        void click(NotCheckBillsBean bean);
    }
}
