/*
 * Lists the products of an apply bill in a RecyclerView and lets the user edit each row's current
 * quantity, writing every edit straight back into that row's ProductResultBean. The adapter holds
 * the list passed in, so notifyProductListChange and insertProductListChange change that same
 * list, and getProductList returns it with the edited quantities.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.NewAddApplyBillsViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增删除申请单
 **/
public class NewAddApplyBillsAdapter extends RecyclerView.Adapter {
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    private int type;

    public NewAddApplyBillsAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewAddApplyBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_delete_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final ProductResultBean bean = list.get(i);
            if (bean == null) {
                return;
            }
            NewAddApplyBillsViewHolder holder = (NewAddApplyBillsViewHolder) viewHolder;
            // Keeps this holder from being recycled for another row, so the TextWatcher added
            // below, which captures this row's bean, is never left on a view showing a different
            // product.
            holder.setIsRecyclable(false);
            holder.tvProductType.setText(bean.getUnit());
            holder.tvProductName.setText(bean.getProductname());
            holder.tvProductRepertoryCount.setText(bean.getBatchqty() == 0 ? "0" : bean.getBatchqty() + "");
            holder.tvProductCurrentCount.setText(ToolsUtils.setTextViewContent(bean.getQty() + ""));
            holder.tvProductSize.setText(bean.getSize());
            holder.tvProductBar.setText(bean.getBarcode());
            holder.tvProductCurrentCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (!TextUtils.isEmpty(s.toString())) {
                            bean.setQty(Integer.parseInt(s.toString()));
                        } else {
                            holder.tvProductCurrentCount.setText("1");
                            holder.tvProductCurrentCount.setSelection(1);
                            bean.setQty(1);
                        }

                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Replaces the contents in place and redraws every row; a null list is created first, so the
     * call works before any data exists.
     */
    public void notifyProductListChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void insertProductListChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Read before addAll, so it is the index of the first new row; with 3 rows and 2 added,
        // rows 3 and 4 are reported as inserted.
        int startPosition = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    public List<ProductResultBean> getProductList() {
        return list;
    }
}
