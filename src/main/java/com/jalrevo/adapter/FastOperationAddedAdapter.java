/*
 * Lists FunctionBean names, one row per bean. Tapping a row hands its bean to DeleteCallBack; the
 * adapter removes nothing itself, so the callback's owner must change data and notify. data is the
 * caller's list, held by reference, and must not be null because getItemCount reads its size
 * directly.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.module.FunctionBean;

import java.util.ArrayList;

public class FastOperationAddedAdapter extends RecyclerView.Adapter<FastOperationAddedAdapter.ViewHolder> {
	private final DeleteCallBack callBack;
	private Context context;
	private ArrayList<FunctionBean> data;

	public FastOperationAddedAdapter(Context context, ArrayList<FunctionBean> data, DeleteCallBack callBack) {
		this.context = context;
		this.data = data;
		this.callBack = callBack;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fastoperation_added, viewGroup, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		viewHolder.nameTextView.setText(data.get(i).getFunctionName());
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// i is fixed at bind time. If data shrinks without a notify, data.get(i) can
				// return another bean or throw IndexOutOfBoundsException.
				callBack.delete(data.get(i));
			}
		});
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.nameTextView) TextView nameTextView;

		public ViewHolder(View itemView) {
			super(itemView);
			// ButterKnife.bind fills nameTextView through the matching _ViewBinding class.
			ButterKnife.bind(this, itemView);
		}
	}

	public interface DeleteCallBack {
		void delete(FunctionBean functionBean);
	}
}
