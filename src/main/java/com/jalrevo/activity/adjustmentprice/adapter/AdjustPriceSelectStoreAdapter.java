/*
 * Shows selectable stores as SelectClientViewHolder rows with name, address, phone and a checkbox
 * that mirrors each StoreListResultBean's select flag. Tapping a row flips both the flag and the
 * checkbox, then reports the store to the OnClickStoreListener through click or cancel.
 * notifyStoreListChange replaces the held list's contents, while insertApplyList appends to it and
 * refreshes only the new range.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClientViewHolder;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店的 recyclerView 的适配器
 */
public class AdjustPriceSelectStoreAdapter extends RecyclerView.Adapter  {

    private YunBaseActivity activity;
    private List<StoreListResultBean> list;

  public AdjustPriceSelectStoreAdapter(YunBaseActivity activity, List<StoreListResultBean> list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new SelectClientViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.item_query_customer, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (list == null || list.size() <= 0) {
      return;
    }
    SelectClientViewHolder holder = (SelectClientViewHolder) viewHolder;
    // Set on every bind because holders are reused with the shared customer layout.
    holder.detailImageView.setVisibility(View.GONE);
    holder.checkBox.setVisibility(View.VISIBLE);
    StoreListResultBean resultBean = list.get(position);
    if (null != resultBean) {
      holder.customerNameTextView.setText(resultBean.getName());
      holder.phoneTextView.setText("地址:" + ToolsUtils.setTextViewContent(resultBean.getLinkaddr()));
      holder.contactsTextView.setText("联系电话:" + ToolsUtils.setTextViewContent(resultBean.getLinkmobile()));
      // The checkbox is reset from the bean on each bind so a recycled holder never shows another
      // row's selection.
      if (resultBean.isSelect()) {
        holder.checkBox.setChecked(true);
      } else {
        holder.checkBox.setChecked(false);
      }

      // With no listener set, a tap changes neither flag nor checkbox. The checkbox state, not the
      // bean flag, decides whether click or cancel is sent.
      holder.itemView.setOnClickListener(v -> {
        if (mOnClickStoreListener != null) {
          if (holder.checkBox.isChecked()) {
            resultBean.setSelect(false);
            holder.checkBox.setChecked(false);
            mOnClickStoreListener.cancel(resultBean);
          } else {
            resultBean.setSelect(true);
            holder.checkBox.setChecked(true);
            mOnClickStoreListener.click(resultBean);
          }
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return list == null ? 0 : list.size();
  }

  public void notifyStoreListChange(List<StoreListResultBean> list) {
    if (this.list == null) {
      this.list = new ArrayList<>();
    }
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  public void insertApplyList(List<StoreListResultBean> list) {
    if (this.list == null) {
      this.list = new ArrayList<>();
    }
    // New rows start at the old size: with 10 held and 5 added, rows 10 to 14 are reported as
    // inserted after addAll.
    int start = this.list.size();
    this.list.addAll(list);
    notifyItemRangeInserted(start, list.size());
  }

  public List<StoreListResultBean> getStoreList() {
    return list;
  }

  /**
   * Receives a store when it becomes selected (click) or deselected (cancel), after its flag has
   * been updated.
   */
  public interface OnClickStoreListener {
    void click(StoreListResultBean resultBean);

    void cancel(StoreListResultBean resultBean);
  }

  private OnClickStoreListener mOnClickStoreListener;

  public void setOnClickStoreListener(OnClickStoreListener listener) {
    mOnClickStoreListener = listener;
  }
}
