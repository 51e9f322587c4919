/*
 * Shows promotion-plan gift options as a single-choice row list, where each ProductBean's
 * buySendShowFlag decides whether its row looks selected. A tap runs clickItem, which moves that
 * flag from the row at preSelectedPosition to the tapped row, redraws both rows and tells the
 * OnClickItemListener. preSelectedPosition starts at 0 and setData resets it to 0, so the first
 * row is treated as the selected one even when its flag is false. The list is held by reference,
 * so setData, addData and getData all work on the caller's own list object.
 */
package com.jalrevo.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.PromotionSendViewHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 促销计划 赠商品
 */
public class PromotionPlanSendAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to convert dp values to pixels for the name width.
     */
    private Context activity;
    private List<ProductBean> list;
    /**
     * Index that clickItem clears before moving the selection, so it must always point inside the
     * list; addData only grows the list, which keeps it valid.
     */
    private int preSelectedPosition = 0;

    public PromotionPlanSendAdapter(YunBaseActivity activity, List<ProductBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view= LayoutInflater.from(activity).inflate(R.layout.item_promotion_send, viewGroup,false);
        return new PromotionSendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // A null or empty list binds nothing, which matches getItemCount returning 0 for null.
        if (list != null && list.size() > 0) {
            final ProductBean bean = list.get(position);
            if(bean != null){
                PromotionSendViewHolder holder = (PromotionSendViewHolder) viewHolder;
                // For one to three rows the name view is sized so the rows share the value from
                // getMobliewidth minus a margin of 24, 30 or 36 dp; with four or more rows the
                // width set in the layout is kept.
                if(list.size()==1){
                    double w= CalcUtils.sub((double) ToolsUtils.getMobliewidth(),(double)ToolsUtils.dp2px(activity,24f));
                    ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
                    lp.width = (int) w;
                    holder.tvName.setLayoutParams(lp);
                }
                if(list.size()==2){
                    // Example: with 1080 from getMobliewidth and 30 dp converting to 90 px, each
                    // of two names gets (1080 - 90) / 2 = 495 px, and the cast to int drops any
                    // fraction.
                    double w= CalcUtils.divide(CalcUtils.sub(Double.valueOf(ToolsUtils.getMobliewidth()),Double.valueOf(ToolsUtils.dp2px(activity,30f))),Double.valueOf(2d));
                    ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
                    lp.width = (int) w;
                    holder.tvName.setLayoutParams(lp);
                }
                if(list.size()==3){
                    double w= CalcUtils.divide(CalcUtils.sub(Double.valueOf(ToolsUtils.getMobliewidth()),Double.valueOf(ToolsUtils.dp2px(activity,36f))),Double.valueOf(3d));
                    ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
                    lp.width = (int) w;
                    holder.tvName.setLayoutParams(lp);
                }
                holder.tvName.setText(bean.getPromotionName());
                holder.tvDes.setText(bean.getPromotionDes());
                // The flag sets both the text color and the selected state of itemView, so a
                // recycled row always gets both values reset from its own bean.
                if(bean.getBuySendShowFlag()){
                    holder.tvName.setTextColor(UIUtils.getColor(R.color.white));
                    holder.itemView.setSelected(true);
                }else {
                    holder.tvName.setTextColor(UIUtils.getColor(R.color.item_text_color));
                    holder.itemView.setSelected(false);
                }
                // The check view first redraws its own row and then runs the same selection logic
                // as a tap on the whole row.
                holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyItemChanged(position);
                        clickItem(position,bean);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItem(position,bean);
                    }
                });
            }
        }
    }

    /**
     * Does nothing when the tapped row is already the remembered one, so repeated taps never call
     * the listener again.
     */
    private void clickItem(int position,ProductBean bean){
        if (position != preSelectedPosition){
            // The old flag is cleared before the new one is set, so when both refer to the same
            // bean the result is still a single selected row.
            list.get(preSelectedPosition).setBuySendShowFlag(false);
            notifyItemChanged(preSelectedPosition);
            bean.setBuySendShowFlag(true);
            notifyItemChanged(position);
            preSelectedPosition = position;
            // The listener is optional, and the selection still changes when none is set.
            if(null != mOnClickItemListener){
                mOnClickItemListener.clickItem(bean,position);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public interface OnClickItemListener {
        void clickItem(ProductBean bean, int position);
    }

    private OnClickItemListener mOnClickItemListener;

    /**
     * Empties and refills the list object given to the constructor, so the caller's list changes
     * too. Passing the list from getData empties it. preSelectedPosition is reset to the first row here.
     */
    public void setData(List<ProductBean> response) {
        if (list == null) list = new ArrayList<ProductBean>();
        preSelectedPosition = 0;
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this needs a non-null list and leaves preSelectedPosition unchanged.
     */
    public void addData(List<ProductBean> response) {
        list.addAll(response);
        notifyDataSetChanged();
    }

    public List<ProductBean> getData(){
        return list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
}
