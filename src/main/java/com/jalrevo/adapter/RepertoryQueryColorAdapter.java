/*
 * Shows a product's colour/size rows, each with its code, size name and quantity, and is used as
 * the nested list inside RepertoryDetailAdapter rows. The list is kept by reference. setData
 * clears and refills it and insertProduct appends to it, and both redraw every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RepertoryQueryColorViewHolder;
import com.jalrevo.module.ProductResultBean;

import java.util.ArrayList;
import java.util.List;

public class RepertoryQueryColorAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    public RepertoryQueryColorAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * 创建View
     *
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepertoryQueryColorViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_color_size_body, parent, false));
    }

    /**
     * 绑定View，一般在这里为View添加数据
     *
     * @param holder 对应的是上面返回的ViewHolder类
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, and a null bean leaves the reused holder showing its
        // previous text.
        if (list != null && list.size() > 0) {
            ProductResultBean bean = list.get(position);
            if (bean != null) {
                RepertoryQueryColorViewHolder colorViewHolder = (RepertoryQueryColorViewHolder) holder;
                // The view named tvColor shows the combined colour/size code, not a colour name.
                colorViewHolder.tvColor.setText(bean.getCscode());
                colorViewHolder.tvSize.setText(bean.getSizename());
                // The quantity is turned into text by concatenation, so a double shows with its
                // fraction, for example "3.0".
                colorViewHolder.tvQty.setText(bean.getQty() + "");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Gives back the held list itself, not a copy.
     */
    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * The held list, possibly the caller's own, is emptied and refilled with data, which must not
     * be null.
     */
    public void setData(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends rows at the end and redraws every row.
     */
    public void insertProduct(List<ProductResultBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }
}
