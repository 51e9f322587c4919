/*
 * Shows products with name, barcode, quantity and added price, and lets a tap toggle each row as
 * selected. The click handler flips the bean's selected flag in place and redraws the row, so the
 * ProductResultBean list is the selection state read back through getData. After setData with type
 * 2, a bean with a nonzero privilege cannot be selected once that many beans are already selected;
 * a dialog is shown instead, while deselecting is never blocked. selectAll and selectNone set
 * every flag at once.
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
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.util.ArrayList;
import java.util.List;

public class PromotionSendProductListAdapter extends RecyclerView.Adapter {

    private Context activity;

    private List<ProductResultBean> list;
    private int type;

    public PromotionSendProductListAdapter(Context activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PromotionSendProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_send_product, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // A null or empty list, or a null bean at this position, returns before the holder is
        // touched.
        if (list == null || list.size() <= 0) {
            return;
        }
        final ProductResultBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final PromotionSendProductViewHolder holder = (PromotionSendProductViewHolder) viewHolder;
        holder.tvName.setText(bean.getProductname());
        holder.tvCode.setText(bean.getBarcode());
        // Concatenating with an empty string turns the quantity into a String before it is passed
        // to setText.
        holder.tvCount.setText(bean.getQty() + "");
        holder.tvAddPrice.setText(bean.getAddmoney());

        // Rows alternate colours: even positions get the grey tone and odd positions get white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_f3f4f8));
        } else {
            holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
        }
        holder.ivCheck.setImageResource(bean.isSelected() ? R.mipmap.icon_check : R.mipmap.icon_un_check);
        holder.itemView.setOnClickListener(v -> {
            if (type == 2) {
                if (bean.getPrivilege() != 0) {
                    if (!bean.isSelected()) {
                        // Counts selected beans across the whole list. The limit comes from the
                        // tapped bean's own privilege. Example: with privilege 3, three already
                        // selected shows the dialog, while two already selected lets the tapped
                        // bean become selected.
                        int Sum = 0;
                        for (ProductResultBean item : list) {
                            if (item.isSelected()) {
                                Sum++;
                            }
                        }
                        if (Sum >= bean.getPrivilege()) {
                            TipsDialogV3 tipsDialogV3 = new TipsDialogV3(activity, R.mipmap.icon_close_red, "消息提示",
                                    "所选商品不能超过" + bean.getPrivilege() + "个",
                                    1, null);
                            tipsDialogV3.show();
                        } else {
                            bean.setSelected(!bean.isSelected());
                            notifyItemChanged(position);
                        }
                    } else {
                        bean.setSelected(!bean.isSelected());
                        notifyItemChanged(position);
                    }
                } else {
                    bean.setSelected(!bean.isSelected());
                    notifyItemChanged(position);
                }
            } else {
                bean.setSelected(!bean.isSelected());
                notifyItemChanged(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents with response and stores the type. The type stays 0 until this runs,
     * so the limit branch is skipped before then.
     */
    public void setData(List<ProductResultBean> response,int type) {
        if(list==null){
            list = new ArrayList<>();
        }
        this.type = type;
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list, so the list must already exist.
     */
    public void addData(List<ProductResultBean> response) {
        list.addAll(response);
        notifyDataSetChanged();
    }

    public List<ProductResultBean> getData() {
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
     * Returns early on a null or empty list. Otherwise it selects every bean without applying the
     * privilege count.
     */
    public void selectAll() {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        for (ProductResultBean bean : getData()) {
            bean.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns early on a null or empty list. Otherwise it clears every bean's selected flag.
     */
    public void selectNone() {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        for (ProductResultBean bean : getData()) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

}
