/*
 * Shows payment-method beans as rows inflated from item_other_way_pay, each labelled with the
 * bean's name. The holder's TextView is filled by ButterKnife when the holder is built, and
 * tapping a row passes the bound bean to the listener set through setOnItemClickListener. The list
 * is held by reference, so the adapter shows changes to it only after the caller notifies it.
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
import com.jalrevo.module.PaywayDataBean;

import java.util.List;

public class OtherWayPayAdapter extends RecyclerView.Adapter<OtherWayPayAdapter.OtherWayPayViewHolder> {
    private Context context;
    private List<PaywayDataBean> data;
    private OnItemClickListener mOnItemClickListener;

    public OtherWayPayAdapter(Context context, List<PaywayDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OtherWayPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OtherWayPayViewHolder holder = new OtherWayPayViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_other_way_pay, parent, false)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(OtherWayPayViewHolder holder, int position) {
        // The bean is captured final for the click handler, and each rebind replaces that handler,
        // so a tap reports the bean the row currently shows.
        final PaywayDataBean bean = data.get(position);
        holder.tv_pay_way.setText(bean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setOnItemClickListener must be
                // called before any row is tapped.
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built without data shows no rows instead of
        // failing.
        return data == null ? 0 : data.size();
    }


    class OtherWayPayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_way)
        TextView tv_pay_way;

        OtherWayPayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PaywayDataBean data);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
