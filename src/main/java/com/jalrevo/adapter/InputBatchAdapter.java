/*
 * Lists stock batches for a product, showing the batch number, production date, valid date and
 * quantity on hand in each row. A click on a row passes that batch's fields to the registered
 * listener. setData replaces the contents of the held list and insertProduct appends to it.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.holder.InputBatchViewHolder;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InputBatchAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<SelectBatchBean.DataBeanX.DataBean> list;
    private OnClickItemListener mOnClickItemListener;

    public InputBatchAdapter(YunBaseActivity activity, List<SelectBatchBean.DataBeanX.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InputBatchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_intput_batch, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // An empty or missing list draws nothing, which is consistent with getItemCount.
        if (list == null || list.size() <= 0)
            return;
        final SelectBatchBean.DataBeanX.DataBean bean = list.get(i);
        if (bean != null) {
            InputBatchViewHolder inputBatchViewHolder = (InputBatchViewHolder) viewHolder;
            inputBatchViewHolder.tvBatch.setText("批次信息 : " + bean.getBatchno());
            inputBatchViewHolder.tvBirthDate.setText("生产日期 : " + getDate(bean.getBirthdate()));
            inputBatchViewHolder.tvValidDate.setText("有效日期 : " + getDate(bean.getValiddate()));
            inputBatchViewHolder.tvQty.setText("库存数量 : " + bean.getNowqty());
            // Captures the bind-time index i, so the position reported is the one from the last
            // bind of this row.
            inputBatchViewHolder.itemView.setOnClickListener(view -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(i, bean.getBatchno(), bean.getBirthdate(), bean.getValiddate(), bean.getNowqty());
                }
            });
        }
    }

    private String getDate(String date) {
        // Keeps the first 10 characters only when the value is longer than 10. A 19-character
        // value gives its first 10 characters, and a value of exactly 10 characters, a blank value
        // or null gives "".
        return StringUtils.isNotBlank(date) && date.length() > 10 ? date.substring(0, 10) : "";
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the existing list object, which may be the one passed to the constructor,
     * so the caller's list changes too. dataList must not be null.
     */
    public void setData(List<SelectBatchBean.DataBeanX.DataBean> dataList) {
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, for loading further pages, then redraws all rows.
     */
    public void insertProduct(List<SelectBatchBean.DataBeanX.DataBean> result) {
        if (list == null) list = new ArrayList<>();
        list.addAll(result);
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    /**
     * Receives the clicked row's index and its batch number, both dates (untrimmed) and quantity.
     */
    public interface OnClickItemListener {
        void clickItem(int position, String batchNo, String birthDate, String validDate, double qty);
    }
}
