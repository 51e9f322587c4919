/*
 * Lets the user set a quantity for each color and size entry in a RecyclerView. Each row shows
 * batch quantity, size, color code and an editable count. Typing, the plus button and the minus
 * button all write the new value into the row's ColorsizelistBean and post a
 * ColorSizeQtyChangedEvent on the default EventBus. type 10 handles counts as doubles, and
 * stockFlag picks a second layout and accepts decimal or whole counts; otherwise only whole
 * numbers are accepted. A parse failure in any of these paths is caught and logged instead of
 * crashing the list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.ColorSizeQtyChangedEvent;
import com.jalrevo.holder.ColorSizeBodyViewHolder;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColorSizeBodyAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the constructor received; setData clears and refills it in place rather
     * than replacing it.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    private YunBaseActivity activity;
    /**
     * Value 10 parses counts as doubles and caps them at 9 on bind.
     */
    private int type;

    /**
     * Taken from the isOrderSale argument; selects the second layout and lets counts include
     * decimals.
     */
    private boolean stockFlag;
    /**
     * When true, the last row hides its divider line.
     */
    private boolean flag;

    public ColorSizeBodyAdapter(YunBaseActivity activity, List<ColorSizeRootBean.ColorsizelistBean> list, boolean flag, boolean isOrderSale, int type) {
        this.activity = activity;
        this.list = list;
        this.flag = flag;
        this.stockFlag = isOrderSale;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (stockFlag) {
            return new ColorSizeBodyViewHolder(LayoutInflater.from(activity).inflate(R.layout.include_color_size_body2, viewGroup, false));
        } else {
            return new ColorSizeBodyViewHolder(LayoutInflater.from(activity).inflate(R.layout.include_color_size_body, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null list or a null entry leaves the holder as it was.
        if (null == list) {
            return;
        }
        if (list.size() > 0) {
            ColorSizeRootBean.ColorsizelistBean bean = list.get(i);
            if (bean == null) {
                return;
            }
            ColorSizeBodyViewHolder holder = (ColorSizeBodyViewHolder) viewHolder;
            if (flag && i == list.size() - 1)
                holder.viewLine.setVisibility(View.GONE);
            else
                holder.viewLine.setVisibility(View.VISIBLE);

            holder.tvQty.setText(bean.getBatchqty() + "");
            holder.tvSize.setText(bean.getSizename());
            holder.tvColor.setText(bean.getCscode());

            // At bind, a count above 9 is stored back as 9, so 12 is shown and kept as 9; the
            // watcher and buttons do not apply this cap.
            if (type == 10) {
                if (bean.getQty() > 9) {
                    bean.setQty(9);
                }
                holder.etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // The watcher lives in the EditText's tag so a recycled row can drop the previous
            // bean's watcher before setText; otherwise edits would also be written into that
            // earlier bean.
            Object oldWatcher = holder.etNum.getTag();
            if (oldWatcher instanceof TextWatcher) {
                holder.etNum.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Drops a trailing .0 from the double's text, so 5.0 shows as 5 while 2.5 stays. The
            // new watcher is added only after this setText, so filling the field posts no event.
            String resultQty = bean.getQty() + "";
            if (resultQty.endsWith(".0")) {
                resultQty = resultQty.replace(".0", "");
                holder.etNum.setText(resultQty);
            } else {
                holder.etNum.setText(resultQty);
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Runs on every edit. type 10 parses any text as a double, so an empty field
                // throws and is only logged. With stockFlag, a trailing .0 is dropped, text with a
                // dot becomes a double and other text an int; without stockFlag the text must be a
                // whole number. In both of those cases an empty field stores 0. The event is
                // posted only after a parse succeeds.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (type == 10) {
                            bean.setQty(Double.parseDouble(s.toString()));
                        } else {
                            if (stockFlag) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    String quantity = s.toString();
                                    if (quantity.endsWith(".0")) {
                                        quantity = quantity.replace(".0", "");
                                    }
                                    if (quantity.contains(".")) {
                                        bean.setQty(Double.parseDouble(quantity));
                                    } else {
                                        bean.setQty(Integer.parseInt(quantity));
                                    }
                                } else {
                                    bean.setQty(0);
                                }
                            } else {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    bean.setQty(Integer.parseInt(s.toString()));
                                } else {
                                    bean.setQty(0);
                                }
                            }
                        }
                        EventBus.getDefault().post(new ColorSizeQtyChangedEvent(bean));
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }

                }
            };
            holder.etNum.addTextChangedListener(watcher);
            holder.etNum.setTag(watcher);
            // Each branch also calls setText, which runs the watcher above; that stores the parsed
            // value and posts an event before this code sets the quantity and posts again.
            holder.ivAdd.setOnClickListener(v -> {
                try {
                    if (type == 10) {
                        double quantity = 1.0;
                        quantity += bean.getQty();
                        holder.etNum.setText(quantity + "");
                        bean.setQty(quantity);
                    } else {
                        // The count is read from the field, not the bean: an empty field gives 1,
                        // whole text such as 4 becomes 5 by plain addition, and decimal text goes
                        // through CalcUtils.add; a trailing .0 is trimmed before display.
                        if (stockFlag) {
                            String number = holder.etNum.getText().toString().trim();
                            double qty = 1;
                            if (!TextUtils.isEmpty(number)) {
                                if (number.endsWith(".0")) {
                                    number = number.replace(".0", "");
                                }
                                if (number.contains(".")) {
                                    qty = CalcUtils.add(Double.parseDouble(number), 1.0);
                                } else {
                                    qty = Integer.parseInt(number) + 1;
                                }
                            }
                            String number2 = qty + "";
                            if (number2.endsWith(".0")) {
                                number2 = number2.replace(".0", "");
                            }
                            holder.etNum.setText(number2);
                            // Keeps the cursor after the last character once the text is replaced.
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setQty(qty);
                        } else {
                            String number = holder.etNum.getText().toString().trim();
                            int qty = 1;
                            if (!TextUtils.isEmpty(number)) qty += Integer.parseInt(number);
                            holder.etNum.setText(qty + "");
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setQty(qty);
                        }
                    }
                    EventBus.getDefault().post(new ColorSizeQtyChangedEvent(bean));
                } catch (Exception e) {
                    LogUtils.d("增加数量出错啦" + e.toString());
                }
            });

            holder.ivReduce.setOnClickListener(v -> {
                try {
                    // type 10 lowers the bean's count only while it is above 0.
                    if (type == 10) {
                        if (bean.getQty() > 0) {
                            double quantity = bean.getQty();
                            quantity--;
                            bean.setQty(quantity);
                            holder.etNum.setText(quantity + "");
                        }
                    } else {
                        if (stockFlag) {
                            // Parses the field like the add path, starting from 0 when it is
                            // empty, and uses the result of CalcUtils.sub2 with 1.0 for both the
                            // shown text and the stored count.
                            String number = holder.etNum.getText().toString().trim();
                            double qty = 0;
                            if (!TextUtils.isEmpty(number)) {
                                if (number.endsWith(".0")) {
                                    number = number.replace(".0", "");
                                }
                                if (number.contains(".")) {
                                    qty = Double.parseDouble(number);
                                } else {
                                    qty = Integer.parseInt(number);
                                }
                            }
                            String number2 = CalcUtils.sub2(qty, 1.0) + "";
                            if (number2.endsWith(".0")) {
                                number2 = number2.replace(".0", "");
                            }
                            holder.etNum.setText(number2);
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setQty(CalcUtils.sub2(qty, 1.0));
                        } else {
                            // Whole-number mode floors at 0: 3 becomes 2, while 0 or an empty
                            // field is rewritten as 0.
                            String number = holder.etNum.getText().toString().trim();
                            int qty = 0;
                            if (!TextUtils.isEmpty(number)) qty = Integer.parseInt(number);
                            if (qty > 0) {
                                qty--;
                                holder.etNum.setText(qty + "");
                                holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                                bean.setQty(qty);
                            } else {
                                holder.etNum.setText(qty + "");
                                bean.setQty(qty);
                            }
                        }
                    }
                    EventBus.getDefault().post(new ColorSizeQtyChangedEvent(bean));
                } catch (Exception e) {
                    LogUtils.d("减少数量出错啦" + e.toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Copies the entries into the held list, creating one if none is held. A list shared with the
     * caller since construction is emptied and refilled too, and passing null makes addAll throw.
     */
    public void setData(List<ColorSizeRootBean.ColorsizelistBean> list) {
        if (null == this.list) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, whose beans carry the edited counts.
     */
    public List<ColorSizeRootBean.ColorsizelistBean> getList() {
        return list;
    }
}
