/*
 * Lets the user choose how many uses to refund from each time card. Each row shows the card's
 * details and price and has a quantity box with plus and minus buttons. Every edit, whether typed
 * or tapped, is written into the bean's qty, so the caller collects the refund amounts from the
 * beans returned by getList. The plus button caps qty at the card's remaining uses and the minus
 * button stops at zero. The box's current watcher is kept in its tag so a recycled row can detach
 * it before being rebound.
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
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.holder.TimeCardReturnViewHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeCardReturnAdapter extends RecyclerView.Adapter {
    private List<TimeCardBean> list;
    private YunBaseActivity activity;

    public TimeCardReturnAdapter(YunBaseActivity activity, List<TimeCardBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new TimeCardReturnViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_return, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardReturnViewHolder holder = (TimeCardReturnViewHolder) viewHolder;
            TimeCardBean timeCardBean = list.get(i);
            holder.tvName.setText(timeCardBean.getName());
            if (StringUtils.isNotBlank(timeCardBean.getValiddate())) {
                holder.tvValidDay.setText("有效日期:" + timeCardBean.getValiddate().substring(0, 10));
            } else {
                holder.tvValidDay.setText("有效日期: 无限制");
            }
            holder.tvLeaveCount.setText("剩余次数:" + (timeCardBean.getAddnum() - timeCardBean.getDecnum()));
            holder.tvTotalCount.setText("总次数:" + timeCardBean.getAddnum());
            holder.tvUseCount.setText("消费次数:" + timeCardBean.getDecnum());
            holder.tvDate.setText(timeCardBean.getBarcode());
            holder.tvMoney.setText("￥" + timeCardBean.getSellprice());
            // Rows are recycled, so the watcher from the previous bean must come off before
            // setText. Otherwise that text change would be written into the old bean's qty.
            if (holder.etNum.getTag() instanceof TextWatcher) {
                holder.etNum.removeTextChangedListener((TextWatcher) holder.etNum.getTag());
            }
            // This runs while no watcher is attached, so binding itself does not touch the bean.
            holder.etNum.setText(timeCardBean.getQty() + "");
            TextWatcher textWatcher = new TextWatcher() {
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
                            // Strips a trailing .0 so that a whole number shown from a double
                            // parses as an int. For example, qty 3 is displayed as 3.0 and read
                            // back as 3.
                            if (val.endsWith(".0")) val = val.replace(".0", "");
                            if (val.contains(".")) {
                                double v = Double.parseDouble(val);
                                timeCardBean.setQty(v);
                            } else {
                                int v = Integer.parseInt(val);
                                timeCardBean.setQty(v);
                            }
                        } else {
                            timeCardBean.setQty(0);
                        }
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }
                }
            };
            holder.etNum.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind of this holder can find and remove it.
            holder.etNum.setTag(textWatcher);
            holder.ivAdd.setOnClickListener(v -> {
                double qty = CalcUtils.add3(timeCardBean.getQty(), 1);
                // Caps at the remaining uses. With 10 added, 7 used and qty 3, the step gives 4,
                // which is clamped back to 3.
                timeCardBean.setQty(qty > (timeCardBean.getAddnum() - timeCardBean.getDecnum()) ? (timeCardBean.getAddnum() - timeCardBean.getDecnum()) : qty);
                // Writing the text fires the watcher, which parses it back into the same qty.
                holder.etNum.setText(timeCardBean.getQty() + "");
            });
            holder.ivReduce.setOnClickListener(v -> {
                double qty = CalcUtils.sub3(timeCardBean.getQty(), 1);
                timeCardBean.setQty(qty < 0 ? 0 : qty);
                holder.etNum.setText(timeCardBean.getQty() + "");
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void notifyDataChange(List<TimeCardBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<TimeCardBean> getList() {
        return list;
    }
}
