/*
 * Lists CustomerInfoBean rows showing name, code and mobile in a two-line layout. The scheme and
 * employee adapters also use this layout's ViewHolder. The adapter holds its own copy of the
 * customers: setData replaces it with a search result, and addData puts a new customer first. A
 * tap passes the row's current position and its customer to ReturnDatasCallBack.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.module.CustomerInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wholesale customers to choose from. A tapped row calls back with {position, customer}.
 */
public class QueryCustomerAdapter extends RecyclerView.Adapter<QueryCustomerAdapter.ViewHolder> {

    private final Context context;
    private final List<CustomerInfoBean> data;
    private final ReturnDatasCallBack callBack;

    public QueryCustomerAdapter(Context context, int type, List<CustomerInfoBean> data, ReturnDatasCallBack callBack) {
        this.context = context;
        // Copied, so setData and addData never change the caller's list, and later changes to the
        // caller's list do not show here.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerInfoBean bean = data.get(position);
        holder.title.setText(bean.getName());
        // The code is shown after a fixed label prefix. Blank codes and mobiles show as "--", but
        // the name is shown as it is.
        holder.subtitle.setText("编码：" + text(bean.getCode()));
        holder.right.setText(text(bean.getMobile()));
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // The customer is looked up by its position at tap time, so the callback still gets
            // the customer drawn in that row after addData shifts the rows.
            if (clicked != RecyclerView.NO_POSITION && callBack != null) {
                callBack.returnData(clicked, data.get(clicked));
            }
        });
    }

    private static String text(String s) {
        // Both null and empty strings give the placeholder.
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Shows a search result in place of the current rows.
     */
    public void setData(List<CustomerInfoBean> list) {
        // Clearing and then adding keeps the same internal list object. A null result leaves the
        // list empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts a newly added customer at the top of the list.
     */
    public void addData(CustomerInfoBean bean) {
        // Inserting at index 0 shifts every other row down by one, which notifyItemInserted(0)
        // reports to the RecyclerView.
        data.add(0, bean);
        notifyItemInserted(0);
    }

    /**
     * The holder is package-visible so the other two-line adapters in this package can create and
     * bind it.
     */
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
