/*
 * Shows promotion deduction tiers as a list of rows the user can check and uncheck.
 * onBindViewHolder draws each PromotionBean's label, striped background and check icon. Its click
 * handler flips the bean's checked flag in place, so the list from the constructor or setData is
 * the selection state that getData hands back. After setData with type 2, a tapped bean with a
 * nonzero privilege cannot be checked once that many beans are already checked; a dialog is shown
 * instead. The type field is 0 until setData runs.
 */
package com.jalrevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.PromotionSendProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.util.ArrayList;
import java.util.List;

public class PromotionFullDeductiontAdapter extends RecyclerView.Adapter {

    private Context activity;

    private List<PromotionBean> list;
    private int type;

    public PromotionFullDeductiontAdapter(Context activity, List<PromotionBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PromotionSendProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_full_deduction, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // A null or empty list, or a null bean at this position, returns before the holder is
        // touched.
        if (list == null || list.size() <= 0) {
            return;
        }
        final PromotionBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final PromotionSendProductViewHolder holder = (PromotionSendProductViewHolder) viewHolder;

        // The label is built from the bean's upmoney and decmoney values around two fixed
        // characters.
        holder.tvName.setText("满" + bean.getUpmoney() + "减" + bean.getDecmoney());

        // Rows alternate colours: even positions (0, 2, 4) get the grey tone and odd positions get
        // white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_f3f4f8));
        } else {
            holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
        }
        holder.ivCheck.setImageResource(bean.isChecked() ? R.mipmap.icon_check : R.mipmap.icon_un_check);
        // The lambda captures this bean and position. Each branch that changes the flag calls
        // notifyItemChanged so the check icon is redrawn.
        holder.itemView.setOnClickListener(v -> {
            if (type == 2) {
                if (bean.getPrivilege() != 0) {
                    if (!bean.isChecked()) {
                        // Counts checked beans across the whole list, including rows off screen.
                        // Example: with privilege 2 and two beans already checked, Sum is 2, so
                        // the tap shows the dialog and nothing changes.
                        int Sum = 0;
                        for (PromotionBean item : list) {
                            if (item.isChecked()) {
                                Sum++;
                            }
                        }
                        if (Sum >= bean.getPrivilege()) {
                            TipsDialogV3 tipsDialogV3 = new TipsDialogV3(activity, R.mipmap.icon_close_red, "消息提示",
                                    "所选商品不能超过" + bean.getPrivilege() + "个",
                                    1, null);
                            tipsDialogV3.show();
                        } else {
                            bean.setChecked(!bean.isChecked());
                            notifyItemChanged(position);
                        }
                    } else {
                        bean.setChecked(!bean.isChecked());
                        notifyItemChanged(position);
                    }
                } else {
                    bean.setChecked(!bean.isChecked());
                    notifyItemChanged(position);
                }
            } else {
                bean.setChecked(!bean.isChecked());
                notifyItemChanged(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents with the single response bean and stores the type read by the click
     * limit. A null list is created first.
     */
    public void setData(PromotionBean response, int type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.type = type;
        list.clear();
        list.add(response);

        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list, so a list must already exist from the constructor or setData.
     */
    public void addData(List<PromotionBean> response) {
        list.addAll(response);
        notifyDataSetChanged();
    }

    public List<PromotionBean> getData() {
        return list;
    }

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void clickItem(ProductResultBean resultBean);
    }

    /**
     * Sets every bean checked directly; the privilege count from the click handler is not applied
     * here.
     */
    public void selectAll() {
        for (PromotionBean bean : getData()) {
            bean.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void selectNone() {
        for (PromotionBean bean : getData()) {
            bean.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
