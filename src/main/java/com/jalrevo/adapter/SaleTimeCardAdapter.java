/*
 * Shows time-card beans as rows in which the user sets a quantity per card, and stores that
 * quantity in each TimeCardBean. The quantity reaches the bean in three ways: text typed into
 * etNum, parsed by a TextWatcher; the add button, capped according to saleFlag; and the reduce
 * button, floored at zero. A tap on the salesperson line is reported with the row position through
 * OnClickItemListener. notifyDataChange refills the held list in place, and getList returns that
 * same list, so callers read the edited quantities from it.
 */
package com.jalrevo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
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

public class SaleTimeCardAdapter extends RecyclerView.Adapter {
    private List<TimeCardBean> list;
    private YunBaseActivity activity;
    /**
     * Chooses the add button's cap: the remaining count (addnum minus decnum) when true, the used
     * count (decnum) when false.
     */
    private boolean saleFlag = true;//默认销售
    private SaleTimeCardAdapter.OnClickItemListener mOnClickItemListener;


    public SaleTimeCardAdapter(YunBaseActivity activity, List<TimeCardBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeCardReturnViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_return, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast always holds, because onCreateViewHolder creates no other holder type.
            TimeCardReturnViewHolder timeCardReturnViewHolder = (TimeCardReturnViewHolder) holder;
            TimeCardBean timeCardBean = list.get(position);
            timeCardReturnViewHolder.tvName.setText(timeCardBean.getName());
            if (StringUtils.isNotBlank(timeCardBean.getValiddate())) {
                // Only the first 10 characters of validdate are shown. A blank value reads as
                // unlimited (无限制).
                timeCardReturnViewHolder.tvSaleName.setText("有效日期:" + timeCardBean.getValiddate().substring(0, 10));
            } else {
                timeCardReturnViewHolder.tvSaleName.setText("有效日期: 无限制");
            }
            // The remaining count is addnum minus decnum. For example, 10 total with 3 used shows
            // 剩余次数:7.
            timeCardReturnViewHolder.tvLeaveCount.setText("剩余次数:" + (timeCardBean.getAddnum() - timeCardBean.getDecnum()));
            timeCardReturnViewHolder.tvTotalCount.setText("总次数:" + timeCardBean.getAddnum());
            timeCardReturnViewHolder.tvUseCount.setText("消费次数:" + timeCardBean.getDecnum());
            String string;
            if (StringUtils.isNotBlank(timeCardBean.getSalename())) {
                string = "业务员:" + timeCardBean.getSalename();
            } else {
                string = "业务员:选择业务员";
            }
            SpannableString ss = new SpannableString(string);
            // The span starts at index 4, just past the four-character prefix "业务员:", so only the
            // salesperson name or the "选择业务员" prompt is tinted blue.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00a7fa")), 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeCardReturnViewHolder.tvValidDay.setText(ss);
            timeCardReturnViewHolder.tvSaleName.setVisibility(View.VISIBLE);
            timeCardReturnViewHolder.tvDate.setText(timeCardBean.getBarcode());
            timeCardReturnViewHolder.tvMoney.setVisibility(View.GONE);
            timeCardReturnViewHolder.etNum.setText(timeCardBean.getQty() + "");
            // Writing text to etNum, whether by typing or by the buttons below, passes through
            // this watcher, which sets qty on the bean.
            timeCardReturnViewHolder.etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //有输入框修改的操作则修改
                    try {
                        // Empty text sets qty to 0. Text that fails to parse, such as "-", is
                        // caught and logged, and the bean's qty is left unchanged.
                        if (!TextUtils.isEmpty(s.toString())) {
                            String str = s.toString();
                            // The buttons write a double, so the text comes back as, for example,
                            // "3.0". Stripping the ".0" turns that into "3", which is parsed as an
                            // int, while "2.5" still takes the double branch.
                            if (str.endsWith(".0")) {
                                str = str.replace(".0", "");
                            }
                            if (str.contains(".")) {
                                double qty = Double.parseDouble(str);
                                timeCardBean.setQty(qty);
                            } else {
                                int qty = Integer.parseInt(str);
                                timeCardBean.setQty(qty);
                            }
                        } else {
                            timeCardBean.setQty(0);
                        }
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }
                }
            });
            timeCardReturnViewHolder.ivAdd.setOnClickListener(v -> {
                // Adds 1 to the current qty, then caps it. In sale mode, a card with addnum 10 and
                // decnum 3 at qty 7 would reach 8 and is held at 7; in the other mode the cap is
                // decnum, here 3.
                double qty = CalcUtils.add3(timeCardBean.getQty(), 1);
                if (saleFlag) {
                    if (qty > timeCardBean.getAddnum() - timeCardBean.getDecnum()) {
                        qty = timeCardBean.getAddnum() - timeCardBean.getDecnum();
                    }
                } else {
                    if (qty > timeCardBean.getDecnum()) {
                        qty = timeCardBean.getDecnum();
                    }
                }
                list.get(position).setQty(qty);
                timeCardReturnViewHolder.etNum.setText(qty + "");
            });
            timeCardReturnViewHolder.ivReduce.setOnClickListener(v -> {
                // Subtracts 1 and floors the result at zero, so 0 minus 1 stays 0.
                double qty = CalcUtils.sub3(timeCardBean.getQty(), 1);
                if (qty < 0) {
                    qty = 0;
                }
                list.get(position).setQty(qty);
                timeCardReturnViewHolder.etNum.setText(qty + "");
            });
            timeCardReturnViewHolder.tvValidDay.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickProduct(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView reuses holders only
     * within a type, so a holder is only ever bound again to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Copies data into the held list instead of replacing the reference. A null argument leaves
     * zero rows, and if data is the held list itself, clear() empties it before addAll, so zero
     * rows remain.
     */
    public void notifyDataChange(List<TimeCardBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so it carries the quantities edited in the rows.
     */
    public List<TimeCardBean> getList() {
        return list;
    }

    public void setSaleFlag(boolean saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setOnClickItemListener(SaleTimeCardAdapter.OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void clickProduct(int position);
    }


}
