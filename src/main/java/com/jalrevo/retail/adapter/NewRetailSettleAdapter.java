/*
 * Shows the bill's product lines in a RecyclerView, one two-line row each, built from a private
 * copy of the list it is given. The owning screen calls addList to replace the lines and
 * refreshData after editing the same beans in place. It reads the lines back through getList, or
 * their total quantity through getProductQty. Every change redraws the whole list.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.CalcUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of the retail bill on the settlement screens: name, quantity times unit price and the
 * final line price. Gift lines (bxxpxxflag 2) are marked as such. The screens read the lines back
 * through getList to total and pay the bill.
 */
public class NewRetailSettleAdapter extends RecyclerView.Adapter<NewRetailSettleAdapter.ViewHolder> {

    private final YunBaseActivity activity;
    /**
     * A private copy, so later changes to the caller's list do not show here. The ProductBean
     * objects themselves are shared, so editing one needs refreshData.
     */
    private final List<ProductBean> list = new ArrayList<>();

    public NewRetailSettleAdapter(YunBaseActivity activity, List<ProductBean> list) {
        this.activity = activity;
        // A null list gives an empty bill instead of failing.
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductBean bean = list.get(position);
        // Only bxxpxxflag exactly 2 gets the prefix: a bean named Tea with flag 2 shows "[赠] Tea",
        // and with any other flag it shows just Tea.
        holder.title.setText(bean.getBxxpxxflag() == 2 ? "[赠] " + bean.getName() : bean.getName());
        holder.subtitle.setText(bean.getQty() + " x ￥" + bean.getUnitPrice());
        holder.right.setText("￥" + bean.getFinalPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live internal list, not a copy; changes made through it show only after
     * refreshData or addList.
     */
    public List<ProductBean> getList() {
        return list;
    }

    /**
     * Replaces the lines, for example after promotions or a rounding changed the prices.
     */
    public void addList(List<ProductBean> newList) {
        // The identity check matters when getList() is passed back in: clearing first would empty
        // the very list about to be copied and leave no lines.
        if (newList != list) {
            list.clear();
            if (newList != null) {
                list.addAll(newList);
            }
        }
        // Runs in both branches, so passing the adapter's own list just redraws it.
        notifyDataSetChanged();
    }

    /**
     * Redraws the lines after their prices were changed in place.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    /**
     * Total quantity of all lines, gifts included.
     */
    public double getProductQty() {
        // Summed with CalcUtils.add starting from 0, so an empty bill gives 0. Lines of qty 1 and
        // 2 plus a gift of 1 give 4.
        double count = 0;
        for (ProductBean bean : list) {
            count = CalcUtils.add(count, bean.getQty());
        }
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final TextView right;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_views_row_title);
            subtitle = itemView.findViewById(R.id.tv_views_row_subtitle);
            right = itemView.findViewById(R.id.tv_views_row_right);
        }
    }
}
