/*
 * Shows read-only bill lines: name, barcode, unit price, quantity, line subtotal and batch number
 * for each ProductResultBean. The held list is the caller's own and is refilled in place by
 * notifyProductListChange.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.DeliveryBillDetailViewHolder;
import com.jalrevo.holder.WholeBillsDetailViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryBillDetailAdapter extends RecyclerView.Adapter {
	private Context activity;
	private List<ProductResultBean> list;

	public DeliveryBillDetailAdapter(Context activity, List<ProductResultBean> list) {
		this.activity = activity;
		this.list = list;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new DeliveryBillDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_delivery_bill_detail, parent, false));

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (list != null && list.size() > 0) {
			WholeBillsDetailViewHolder vh = (WholeBillsDetailViewHolder) holder;
			ProductResultBean bean = list.get(position);
			if (bean != null) {
				vh.tvName.setText(bean.getProductname());
				vh.tvBar.setText(bean.getBarcode());
				// The price arrives as a string. Null or empty leaves actualPrice at 0.0, so the
				// row shows a zero price and a zero subtotal. A non-numeric string makes
				// parseDouble throw NumberFormatException.
				String price = bean.getPrice();
				double actualPrice=0.0;
				if (!TextUtils.isEmpty(price)) {
					actualPrice = CalcUtils.add4(Double.parseDouble(price), 0.0);
				}
				vh.tvSellPrice.setText("￥" + actualPrice);
				vh.tvCount.setText(bean.getQty() + "");
				// The subtotal is quantity times the unit price, for example qty 3 at 2.5 gives
				// 7.5. It passes through the same add4 call as the unit price.
				vh.tvPrice.setText("小计 ：￥" + CalcUtils.add4(bean.getQty() * actualPrice, 0.0));

				// A missing batch number still writes a no-batch label, so a recycled row never
				// keeps the previous row's batch.
				if (!TextUtils.isEmpty(bean.getBatchno())) {
					vh.tvIndex.setText("批次：" + bean.getBatchno());
				} else {
					vh.tvIndex.setText("批次：无批次");
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return (list == null) ? 0 : list.size();
	}

	/**
	 * Clears and refills the held list; passing that same list would leave it empty.
	 */
	public void notifyProductListChange(List<ProductResultBean> list) {
		if (this.list == null) {
			this.list = new ArrayList<>();
		}
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ProductResultBean> getList() {
		return list;
	}
}
