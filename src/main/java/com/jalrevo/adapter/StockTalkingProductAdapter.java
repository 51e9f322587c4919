/*
 * Shows a list of products where each row pairs a system stock figure with an editable entered
 * quantity and the entered quantity minus stock. onBindViewHolder fills each row from a
 * StockTalkingProductBean and wires the edit field, plus and minus buttons, remark dialog, delete
 * button and index label. Each of these writes the new quantity and difference back into the bean
 * and then reports to OnProductCountChangeListener. Two flags read once in the constructor decide
 * whether color/size labels replace batch labels and whether stock figures are masked. Callers
 * replace or append rows through setData, insertProduct and clearData, and read them back through
 * getList or getListV2.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.StockTalkingProductViewHolder;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.UpdateBatchDialog;

import java.util.ArrayList;
import java.util.List;

public class StockTalkingProductAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<StockTalkingProductBean> list;
    /**
     * Receives count changes, row taps and batch requests. It must be set before the user taps
     * delete, the row, or plus/minus on serial-flagged items, because those paths call it without
     * a null check.
     */
    private OnProductCountChangeListener mOnProductCountChangeListener;
    //是否有颜色尺码
    private boolean trade;
    //当前可以滑动的position
    private int swipePosition = -1;
    /**
     * When true, the stock and difference texts show "***". On a first bind, an entered quantity
     * that does not end in ".0" is also shown as "0".
     */
    private boolean showExistStock;

    /**
     * Both flags are read once here, so a later change to those preferences only takes effect in a
     * new adapter.
     */
    public StockTalkingProductAdapter(YunBaseActivity activity, List<StockTalkingProductBean> list) {
        this.activity = activity;
        this.list = list;
        trade = ToolsUtils.isColorSizeVersion();
        showExistStock = SpHelpUtils.getShowStockCountParam();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StockTalkingProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_stock_talking, viewGroup, false));
    }

    /**
     * Every bind builds this row's listeners again around the current position and bean, and reads
     * SNGFLAG from preferences each time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final int position = i;
            StockTalkingProductBean bean = list.get(i);
            if (bean != null) {
                // tag counts how many times this bean has been bound; the edit-field text below
                // differs on the first bind.
                bean.setTag(bean.getTag() + 1);
                // Each bind adds another TextWatcher, and the lambdas capture this position and
                // bean. Keeping the holder out of reuse stops a reused row from carrying callbacks
                // for another item.
                StockTalkingProductViewHolder holder = (StockTalkingProductViewHolder) viewHolder;
                //设置不要复用
                holder.setIsRecyclable(false);
                holder.tvProductName.setText(bean.getName() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));
                holder.tvProductBar.setText(bean.getBarcode());
                //利润数
                Double d = CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty());
                bean.setQty(d);
                //判断是否可以滑动
                if (swipePosition == i) {
                    // Only the row whose index equals swipePosition is highlighted; the initial -1
                    // highlights none.
                    holder.LL_item.setBackgroundColor(UIUtils.getResources().getColor(R.color.accountColor));
                } else {
                    holder.LL_item.setBackgroundColor(UIUtils.getResources().getColor(R.color.white));
                }
                if (showExistStock) {
                    //隐藏系统库存量
                    holder.tvNowCount.setText("***");
                    holder.tvProfitCount.setText("***");
                } else {
                    holder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getStock_qty())));
                    holder.tvProfitCount.setText(String.valueOf(UIUtils.getNumDecimal(d)));
                }
                // Whole numbers drop the trailing ".0", so 5.0 shows as "5" and 0.0 as "0". A
                // value such as 2.5 shows as is, except on the first bind with masking on, where
                // it shows "0".
                String precheckqty = "" + bean.getPrecheckqty();
                if (precheckqty.endsWith(".0")) {
                    String value = precheckqty.replace(".0", "");
                    holder.etNum.setText(value);
                } else {
                    if (bean.getTag() > 1) {
                        holder.etNum.setText(precheckqty);
                    } else {
                        if (showExistStock) {
                            holder.etNum.setText("0");
                        } else {
                            holder.etNum.setText(precheckqty);
                        }
                    }
                }
                holder.tvProductIndex.setTextColor(UIUtils.getColor(R.color.color_00767a));
                // With the color/size build, showColorSize picks the label; otherwise the batch
                // number or the no-batch placeholder is shown.
                if (trade) {
                    showColorSize(bean, holder);
                } else {
                    holder.tvProductIndex.setText(StringUtils.isNotBlank(bean.getBatchno()) ? bean.getBatchno() : "无批次");
                }
                // The tap only reaches the listener when the item has neither color nor size name;
                // see clickIndex.
                holder.tvProductIndex.setOnClickListener(v -> {
                    clickIndex(bean, position);
                });
                // Key built from barcode, color id and size id, with each missing id padded as
                // "00". For example, barcode "123" with no color and size "05" gives "1230005".
                String cscodeflag = bean.getBarcode()
                        + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid())
                        + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid());
                bean.setCscodeflag(cscodeflag);
                // With SNGFLAG "1" and snflag 1, typing is blocked and iv_xun is shown, so the
                // quantity changes only through the listener. In every other case the field is
                // editable and iv_xun is hidden.
                if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    if (bean.getSnflag() == 1) {
                        holder.etNum.setFocusable(false);
                        holder.etNum.setFocusableInTouchMode(false);
                        holder.etNum.setClickable(false);
                        holder.iv_xun.setVisibility(View.VISIBLE);
                    } else {
                        holder.etNum.setFocusable(true);
                        holder.etNum.setFocusableInTouchMode(true);
                        holder.etNum.setClickable(true);
                        holder.iv_xun.setVisibility(View.GONE);
                    }
                } else {
                    holder.etNum.setFocusable(true);
                    holder.etNum.setFocusableInTouchMode(true);
                    holder.etNum.setClickable(true);
                    holder.iv_xun.setVisibility(View.GONE);
                }

                // Fires for typing and for the setText calls in the plus and minus handlers, so
                // those paths also run this update.
                holder.etNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    /**
                     * 影响利润数
                     */
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text counts as 0. "7.0" is trimmed to "7" and parsed as int 7,
                        // while "2.5" is parsed as double. Text that fails to parse, such as "."
                        // or "-", is caught and logged, and the bean is left unchanged.
                        try {
                            if (!TextUtils.isEmpty(s.toString())) {
                                String value = s.toString();
                                if (value.endsWith(".0")) {
                                    value = value.replace(".0", "");
                                }
                                if (value.contains(".")) {
                                    bean.setPrecheckqty(Double.parseDouble(value));
                                } else {
                                    bean.setPrecheckqty(Integer.parseInt(value));
                                }
                            } else {
                                bean.setPrecheckqty(0.0);
                            }
                            // Difference is recomputed from the new quantity, and the listener is
                            // told with flag 0, the flag for an ordinary count change.
                            bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                            holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, 0);
                            }
                        } catch (Exception e) {
                            LogUtils.d("监听数量出错啦" + e.toString());
                        }
                    }
                });

                // With SNGFLAG "1" and snflag 1, nothing changes locally; the listener receives
                // the snflag value as flag. Otherwise the field text plus one becomes the new
                // quantity: empty gives 1, "3" gives 4, "2.5" goes through CalcUtils.add, and a
                // result of 4.0 shows as "4".
                holder.ivAdd.setOnClickListener(v -> {
                    try {
                        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            if (bean.getSnflag() == 1) {
                                mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                            } else {
                                String value = holder.etNum.getText().toString().trim();
                                double addValue = 1;
                                if (!TextUtils.isEmpty(value)) {
                                    if (value.endsWith(".0")) {
                                        value = value.replace(".0", "");
                                    }
                                    if (value.contains(".")) {
                                        addValue = CalcUtils.add(Double.parseDouble(value), 1);
                                    } else {
                                        addValue = Integer.parseInt(value) + 1;
                                    }
                                }
                                String addValueStr = "" + addValue;
                                if (addValueStr.endsWith(".0")) {
                                    addValueStr = addValueStr.replace(".0", "");
                                }
                                // This setText already runs the watcher, which stores the quantity
                                // and notifies the listener. The lines after it set the same
                                // values again and add opertime.
                                holder.etNum.setText(addValueStr);
                                // Moves the cursor to the end so further typing appends to the
                                // number.
                                holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                                bean.setPrecheckqty(addValue);
                                bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                                // Unlike typing, the plus and minus buttons also stamp opertime
                                // with the current time.
                                bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                                holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
                                if (mOnProductCountChangeListener != null) {
                                    mOnProductCountChangeListener.countChange(position, bean, 0);
                                }
                            }
                        } else {
                            // Same steps as the branch above, used when SNGFLAG is not "1".
                            String value = holder.etNum.getText().toString().trim();
                            double addValue = 1;
                            if (!TextUtils.isEmpty(value)) {
                                if (value.endsWith(".0")) {
                                    value = value.replace(".0", "");
                                }
                                if (value.contains(".")) {
                                    addValue = CalcUtils.add(Double.parseDouble(value), 1);
                                } else {
                                    addValue = Integer.parseInt(value) + 1;
                                }
                            }
                            String addValueStr = "" + addValue;
                            if (addValueStr.endsWith(".0")) {
                                addValueStr = addValueStr.replace(".0", "");
                            }
                            holder.etNum.setText(addValueStr);
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setPrecheckqty(addValue);
                            bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                            bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                            holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, 0);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("增加数量出错啦" + e.toString());
                    }

                });

                // Mirrors the plus button but subtracts one through CalcUtils.sub2. "3" gives 2,
                // and empty text gives 0 - 1 = -1, so results below zero are accepted.
                holder.ivReduce.setOnClickListener(v -> {
                    try {
                        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            if (bean.getSnflag() == 1) {
                                mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                            } else {
                                String value = holder.etNum.getText().toString().trim();
                                double addValue = 0;
                                if (!TextUtils.isEmpty(value)) {
                                    if (value.endsWith(".0")) {
                                        value = value.replace(".0", "");
                                    }
                                    if (value.contains(".")) {
                                        addValue = Double.parseDouble(value);
                                    } else {
                                        addValue = Integer.parseInt(value);
                                    }
                                }
                                String addValueStr = "" + CalcUtils.sub2(addValue, 1);
                                if (addValueStr.endsWith(".0")) {
                                    addValueStr = addValueStr.replace(".0", "");
                                }
                                holder.etNum.setText(addValueStr);
                                holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                                bean.setPrecheckqty(CalcUtils.sub2(addValue, 1));
                                bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                                bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                                holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
                                if (mOnProductCountChangeListener != null) {
                                    mOnProductCountChangeListener.countChange(position, bean, 0);
                                }
                            }
                        } else {
                            // Same steps as the branch above, used when SNGFLAG is not "1".
                            String value = holder.etNum.getText().toString().trim();
                            double addValue = 0;
                            if (!TextUtils.isEmpty(value)) {
                                if (value.endsWith(".0")) {
                                    value = value.replace(".0", "");
                                }
                                if (value.contains(".")) {
                                    addValue = Double.parseDouble(value);
                                } else {
                                    addValue = Integer.parseInt(value);
                                }
                            }
                            String addValueStr = "" + CalcUtils.sub2(addValue, 1);
                            if (addValueStr.endsWith(".0")) {
                                addValueStr = addValueStr.replace(".0", "");
                            }
                            holder.etNum.setText(addValueStr);
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setPrecheckqty(CalcUtils.sub2(addValue, 1));
                            bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                            bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                            holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, 0);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("减少数量出错啦" + e.toString());
                    }
                });

                // Opens the remark dialog prefilled with the current remark; empty input keeps the
                // old remark.
                holder.delete.setOnClickListener(v -> {
                    new AppendNoteDialog(activity, bean.getRemark(), new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String content) {
                            if (!TextUtils.isEmpty(content)) {
                                bean.setRemark(content);
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                });

                holder.btDelete.setOnClickListener(v -> {
                    // Two-step delete: the first tap only changes the label to the confirmation
                    // text. The second tap removes the row, redraws, and reports the removed bean
                    // with flag 0.
                    if ("删除".equals(holder.btDelete.getText().toString())) {
                        holder.btDelete.setText("确认删除");
                    } else {
                        list.remove(position);
                        notifyDataSetChanged();
                        mOnProductCountChangeListener.countChange(position, bean, 0);
                    }
                });

                //盘点数量
                holder.llModifyCount.setOnClickListener(v -> {
                    //弹出键盘
                    holder.etNum.requestFocus();
                    // Makes the quantity field focusable so the focus request can open input.
                    holder.etNum.setFocusable(true);
                    holder.etNum.setFocusableInTouchMode(true);
                });
                //重置点击事件
                holder.LL_item.setOnClickListener(v -> {
                    // Row taps go to itemOnClick only without the color/size build.
                    if (!trade) {
                        mOnProductCountChangeListener.itemOnClick(position, bean);
                    }
                });

            }
        }
    }

    /**
     * Asks the listener for a batch choice by product id. It returns early when the item has a
     * color or size name, or when ToolsUtils.onlyNoMomVersion() is true.
     */
    private void clickIndex(StockTalkingProductBean bean, int position) {
        String colorname = bean.getColorname();
        String sizename = bean.getSizename();
        boolean isExistColorSize = StringUtils.isNotBlank(colorname) || StringUtils.isNotBlank(sizename);
        if (isExistColorSize || ToolsUtils.onlyNoMomVersion()) return;
        if (mOnProductCountChangeListener != null)
            mOnProductCountChangeListener.batchNo(position, bean.getProductid());
    }

    private void showBatchDialog(StockTalkingProductViewHolder holder, StockTalkingProductBean bean, int position) {
        UpdateBatchDialog dialog = new UpdateBatchDialog<>(activity, bean, bean.getName(), 1);
        dialog.setOnUpdateFinishClickListener((price, index, count, discount, sellPrice, batch, birthdayTime, updateBatchBean) -> {
            if (StringUtils.isNotBlank(batch)) {
                bean.setBatchno(batch);
                holder.tvProductIndex.setText(batch);
            }
            if (StringUtils.isNotBlank(birthdayTime) && !"1970-01-01".equals(birthdayTime)) {
                bean.setBirthdate(birthdayTime);
                int validday = StringUtils.isNotBlank(bean.getValidday()) ?
                        Integer.parseInt(bean.getValidday()) : 0;
                bean.setValiddate(TimeUtils.getAfterDays(validday, birthdayTime));
            }
            if (bean.getPrecheckqty() == count) return;
            String value = "" + count;
            if (value.endsWith(".0")) {
                value = value.replace(".0", "");
            }
            holder.etNum.setText(value);
            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
            bean.setPrecheckqty(count);
            bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
            holder.tvProfitCount.setText(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty())));
            if (mOnProductCountChangeListener != null)
                mOnProductCountChangeListener.countChange(position, bean, 0);
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a new ArrayList holding the same beans, so adding or removing entries leaves the
     * adapter's list alone, but edits to a bean are shared. Returns null when the list is null or
     * empty.
     */
    public List<StockTalkingProductBean> getList() {
        if (list != null && list.size() > 0) {
            return new ArrayList<>(list);//地址不同
        } else {
            return null;
        }
    }

    /**
     * Returns the adapter's own list; changes made through it need a notify call before they show.
     */
    public List<StockTalkingProductBean> getListV2() {
        return this.list;
    }

    //向尾部追加数据
    public void insertProduct(List<StockTalkingProductBean> stockTalkingProductBeanList) {
        // Creates the list when null so appending works after constructing with null.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(stockTalkingProductBeanList);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so a list passed to the constructor sees the new
     * contents.
     */
    public void setData(List<StockTalkingProductBean> stockTalkingProductBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(stockTalkingProductBeanList);
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData() {
        // Leaves an empty list rather than null, so getItemCount returns 0.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Passing -1 clears the highlight; every row is rebound so the old highlight disappears.
     */
    public void setSwipePosition(int swipePosition1) {
        swipePosition = swipePosition1;
        notifyDataSetChanged();
    }

    /**
     * With both color and size the label is "color/size", e.g. "Red/M". With only one, that one is
     * shown. With neither, the batch or no-batch placeholder is shown, or a fixed placeholder when
     * onlyNoMomVersion() is true.
     */
    private void showColorSize(StockTalkingProductBean data, StockTalkingProductViewHolder holder) {
        String colorname = data.getColorname();
        String sizename = data.getSizename();
        if (StringUtils.isBlank(colorname)) {//颜色没有
            if (StringUtils.isBlank(sizename)) {//尺码没有
                if (!ToolsUtils.onlyNoMomVersion()) {
                    String value = StringUtils.isNotBlank(data.getBatchno()) ? data.getBatchno() : "无批次";
                    holder.tvProductIndex.setText(value);
                } else {
                    holder.tvProductIndex.setText("无");
                }
            } else {//尺码有
                holder.tvProductIndex.setText(sizename);
            }
        } else {//颜色有
            if (StringUtils.isBlank(sizename)) {//尺码没有
                holder.tvProductIndex.setText(colorname);
            } else {//尺码有
                holder.tvProductIndex.setText(colorname + "/" + sizename);
            }
        }
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener mOnProductCountChangeListener) {
        this.mOnProductCountChangeListener = mOnProductCountChangeListener;
    }

    /**
     * countChange gets flag 0 for typing, plus, minus and delete. For plus or minus on a
     * serial-flagged item under SNGFLAG "1", it gets the item's snflag instead.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, StockTalkingProductBean bean, int flag);

        void itemOnClick(int position, StockTalkingProductBean bean);

        void batchNo(int position, String productId);
    }
}
