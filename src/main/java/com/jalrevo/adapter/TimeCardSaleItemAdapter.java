/*
 * Shows the inner list for one expanded sale type. Each row shows a product, the date its validity
 * would end if bought today, and a quantity box with plus and minus buttons. Typed and tapped
 * quantities are written straight into the TimeCardDetailBean objects of the list it was given,
 * which is how the outer adapter's map sees them. The quantity box keeps its current watcher in
 * its tag so a recycled row can detach it before rebinding.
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
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.holder.TimeCardComboViewHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

public class TimeCardSaleItemAdapter extends RecyclerView.Adapter {
    private List<TimeCardDetailBean> list;
    private YunBaseActivity activity;

    public TimeCardSaleItemAdapter(YunBaseActivity activity, List<TimeCardDetailBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new TimeCardComboViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_sale_combo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardComboViewHolder holder = (TimeCardComboViewHolder) viewHolder;
            TimeCardDetailBean detailBean = list.get(i);
            holder.tvName.setText(detailBean.getProductName());
            // Today's date as yyyy-MM-dd and the card's validday count are passed to
            // TimeUtils.getAfterDays to get the end date shown.
            holder.tvDate.setText("有效日期:" + TimeUtils.getAfterDays(detailBean.getValidday(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), "yyyy-MM-dd")));
            // This must run before setText. Otherwise the watcher left from the bean this holder
            // last showed would write this row's quantity into that bean.
            if (holder.etNum.getTag() instanceof TextWatcher) {
                holder.etNum.removeTextChangedListener((TextWatcher) holder.etNum.getTag());
            }
            holder.etNum.setText(detailBean.getQty() + "");

            TextWatcher watcher = new TextWatcher() {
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
                            String val = s.toString();
                            // Drops a trailing .0 so the text produced from a double qty, like
                            // 2.0, is read back as the int 2.
                            if (val.endsWith(".0")) val = val.replace(".0", "");
                            if (val.contains(".")) {
                                double v = Double.parseDouble(val);
                                detailBean.setQty(v);
                            } else {
                                int v = Integer.parseInt(val);
                                detailBean.setQty(v);
                            }
                        } else {
                            detailBean.setQty(0);
                        }
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }
                }
            };
            holder.etNum.addTextChangedListener(watcher);
            holder.etNum.setTag(watcher);
            // Unlike the minus button, this has no upper bound.
            holder.ivAdd.setOnClickListener(v -> {
                detailBean.setQty(CalcUtils.add3(detailBean.getQty(), 1));
                holder.etNum.setText(detailBean.getQty() + "");
            });
            holder.ivReduce.setOnClickListener(v -> {
                // Clamps at zero: qty 0.5 minus 1 gives -0.5, which is stored as 0.
                double qty = CalcUtils.sub3(detailBean.getQty(), 1);
                detailBean.setQty(qty < 0 ? 0 : qty);
                holder.etNum.setText(detailBean.getQty() + "");
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
