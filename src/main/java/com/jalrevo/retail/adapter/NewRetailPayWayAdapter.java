/*
 * Lists payment methods as tappable rows and reports the tapped PayWayBean through the callback's
 * sure method. Each row shows the method name, limited by UIUtils.getLimitText to 4, followed by
 * the amount when that amount is non-zero. notifyStoreColorSizeListChanged refills the held list
 * in place and redraws every row.
 */
package com.jalrevo.retail.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.retail.holder.NewRetailPayWayViewHolder;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewRetailPayWayAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<PayWayBean> list;
    /**
     * May be null, in which case taps are ignored.
     */
    private SureCancelCallBack<PayWayBean> cancelCallBack;

    public NewRetailPayWayAdapter(YunBaseActivity activity, List<PayWayBean> list, SureCancelCallBack<PayWayBean> cancelCallBack) {
        this.activity = activity;
        this.list = list;
        this.cancelCallBack = cancelCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewRetailPayWayViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_other_pay_way, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding with a null or empty list, or with a null entry, returns without touching the
        // row.
        if (list == null || list.size() <= 0) {
            return;
        }
        PayWayBean payWayBean = list.get(i);
        if (payWayBean == null) {
            return;
        }
        NewRetailPayWayViewHolder newRetailPayWayViewHolder = (NewRetailPayWayViewHolder) viewHolder;
        String simple = getText(payWayBean, newRetailPayWayViewHolder);
        newRetailPayWayViewHolder.tv_pay_way.setText(simple);
        newRetailPayWayViewHolder.itemView.setOnClickListener(view -> {
            if (cancelCallBack != null) {
                cancelCallBack.sure(payWayBean);
            }
        });
    }

    /**
     * A zero amount yields only the limited name. Otherwise the label is the name, a space and the
     * amount: a name with 30.0 gives "name 30.0", and the span from the end of the name to the end
     * of the text colours " 30.0" red.
     */
    private String getText(PayWayBean payWayBean, NewRetailPayWayViewHolder newRetailPayWayViewHolder) {
        if (payWayBean.getPayAmt() == 0.0) {
            return UIUtils.getLimitText(payWayBean.getName(), 4);
        } else {
            String payWayName = UIUtils.getLimitText(payWayBean.getName(), 4);
            SpannableString simple = new SpannableString(payWayName + " " + payWayBean.getPayAmt());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of the
            // colour.
            simple.setSpan(new ForegroundColorSpan(Color.parseColor("#E40000")), payWayName.length(), simple.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            newRetailPayWayViewHolder.tv_pay_way.setText(simple);
            return simple.toString();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * data must be non-null, since addAll(null) throws. The method clears before copying, so the
     * list given to the constructor is emptied and refilled, and anyone else holding that list
     * sees the change. Passing that same list as data would clear it before the copy and leave it
     * empty.
     */
    public void notifyStoreColorSizeListChanged(List<PayWayBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
