/*
 * Binds a raw list holding MemberDataBean or either SysUserBean type into the shared two-line
 * rows. Each row takes its name, number and mobile from whichever type the item is. A tap reports
 * only the view and the row's position through ClickAndPositionCallBack, so the receiver must read
 * the item from the list this adapter shows. For that reason, setData refills the constructor's
 * list in place instead of swapping it.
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
import com.jalrevo.callback.ClickAndPositionCallBack;
import com.jalrevo.module.MemberDataBean;

import java.util.ArrayList;

/**
 * Clerks (SysUserBean of either package) or members to pick from, with name, code or card number,
 * and mobile. A tap reports the row's position; the presenter reads the item from its own list.
 */
public class SelectEmployeeAdapter extends RecyclerView.Adapter<QueryCustomerAdapter.ViewHolder> {

    private final Context context;
    /**
     * A raw list, because items of different bean types share it. The type of each item is checked
     * as it is bound.
     */
    private final ArrayList data;
    private final ClickAndPositionCallBack callBack;

    public SelectEmployeeAdapter(Context context, ArrayList data, ClickAndPositionCallBack callBack) {
        this.context = context;
        // A given list is kept by reference, and it is the same object that setData refills.
        this.data = data == null ? new ArrayList() : data;
        this.callBack = callBack;
    }

    @Override
    public QueryCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryCustomerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryCustomerAdapter.ViewHolder holder, int position) {
        Object item = data.get(position);
        // Members show getVipname and getVipno as title and subtitle. Both user types show their
        // name and code.
        if (item instanceof MemberDataBean) {
            MemberDataBean member = (MemberDataBean) item;
            bind(holder, member.getVipname(), member.getVipno(), member.getMobile());
        } else if (item instanceof com.jalrevo.module.SysUserBean) {
            com.jalrevo.module.SysUserBean user = (com.jalrevo.module.SysUserBean) item;
            bind(holder, user.getName(), user.getCode(), user.getMobile());
        } else if (item instanceof com.jalrevo.entity.SysUserBean) {
            com.jalrevo.entity.SysUserBean user = (com.jalrevo.entity.SysUserBean) item;
            bind(holder, user.getName(), user.getCode(), user.getMobile());
        }
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // NO_POSITION, which occurs while the row is being removed, is ignored.
            if (clicked != RecyclerView.NO_POSITION && callBack != null) {
                callBack.OnclickLisenter(v, clicked);
            }
        });
    }

    private static void bind(QueryCustomerAdapter.ViewHolder holder, String name, String code, String mobile) {
        // Each blank field shows "--", so no cell of the row is left empty.
        holder.title.setText(TextUtils.isEmpty(name) ? "--" : name);
        holder.subtitle.setText(TextUtils.isEmpty(code) ? "--" : code);
        holder.right.setText(TextUtils.isEmpty(mobile) ? "--" : mobile);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the rows with a search result. The list given to the constructor is refilled in
     * place, because the presenter's click handler reads the chosen item from that same list.
     */
    @SuppressWarnings("unchecked")
    public void setData(ArrayList newData) {
        // When the adapter is handed its own list, clearing first would empty it before the copy,
        // so that case only refreshes.
        if (newData != data) {
            data.clear();
            if (newData != null) {
                data.addAll(newData);
            }
        }
        // Any row may have changed, so a full refresh is used.
        notifyDataSetChanged();
    }
}
