/*
 * Binds the product lines of a stock adjustment form to editable rows. For each ProductResultBean
 * it keeps three values in step with the row's input box and its plus and minus buttons: the
 * counted quantity (qty), the current stock (nullkcqty) and the difference (modifyqty = qty −
 * nullkcqty). Each quantity change writes into the bean, redraws the stock and difference labels,
 * and calls the count listener so the host can react. The list is shared with the host through
 * getListV2 and is changed by insertProduct, setData, clear and row deletion. A batch dialog can
 * swap a row's batch and its stock figure, and serial-number items under the SNGFLAG setting have
 * manual entry locked.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.StockTalkingProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.UpdateBatchDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改库存的商品item adapter
 */
public class StockAdjustProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * Receives every quantity, batch and removal change and plain row taps.
     */
    private OnProductCountChangeListener mOnProductCountChangeListener;
    /**
     * Position of the highlighted row; -1, the initial value, highlights none.
     */
    private int swipePosition = -1;
    /**
     * When 1, the difference label is hidden on every row.
     */
    private int type;
    /**
     * Read once at construction; true switches the index label to colour/size text and disables
     * the plain row tap.
     */
    private boolean trade;

    public StockAdjustProductAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.trade = ToolsUtils.isColorSizeVersion();
    }

    @Override
    public StockTalkingProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_stock_talking, parent, false);
        return new StockTalkingProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Empty lists and null beans leave the holder unbound.
        if (list == null || list.size() <= 0) {
            return;
        }
        final ProductResultBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final StockTalkingProductViewHolder viewholder = (StockTalkingProductViewHolder) holder;

        if (type == 1) {
            viewholder.tvProfitCount.setVisibility(View.GONE);
        }

        // Keeps this holder, with the listeners attached below, from being reused for another
        // position.
        viewholder.setIsRecyclable(false);
        viewholder.tvProductName.setText(bean.getName() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));
        viewholder.tvProductBar.setText(bean.getBarcode());

        if (swipePosition == position) {
            viewholder.LL_item.setBackgroundColor(UIUtils.getResources().getColor(R.color.accountColor));
        } else {
            viewholder.LL_item.setBackgroundColor(UIUtils.getResources().getColor(R.color.white));
        }

        viewholder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getNullkcqty())));
        Log.d("ljf", "bean.getNullkcqty()>>>" + bean.getNullkcqty());

        viewholder.tvProfitCount.setText(UIUtils.getNumDecimal(bean.getModifyqty()) + "");

        // Whole quantities drop their ".0", e.g. 3.0 becomes "3.0" and is shown as "3".
        String qty = bean.getQty() + "";
        if (qty.endsWith(".0")) {
            qty = qty.replace(".0", "");
        }
        viewholder.etNum.setText(qty + "");

        viewholder.tvProductIndex.setTextColor(UIUtils.getColor(R.color.color_00767a));
        if (trade) {
            showColorSize(bean, viewholder);
        } else {
            String batchno = bean.getBatchno();
            viewholder.tvProductIndex.setText(StringUtils.isNotBlank(batchno) ? batchno : "无批次");
        }

        viewholder.tvProductIndex.setOnClickListener(view -> {
            showBatchDialog(viewholder, bean, 0);
        });

        // Key built from barcode, colour id and size id, with "00" for a missing id, e.g. barcode
        // "690", no colour and size "03" give "6900003".
        bean.setCscodeflag(bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
        // Serial-number items, when the SNGFLAG preference is "1" (default "0"), cannot be typed
        // into, and the scan icon is shown instead.
        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            viewholder.etNum.setFocusable(false);
            viewholder.etNum.setFocusableInTouchMode(false);
            viewholder.etNum.setClickable(false);
            viewholder.iv_xun.setVisibility(View.VISIBLE);
        } else {
            viewholder.etNum.setFocusable(true);
            viewholder.etNum.setFocusableInTouchMode(true);
            viewholder.etNum.setClickable(true);
            viewholder.iv_xun.setVisibility(View.GONE);
        }
        viewholder.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Empty text counts as 0. Text with a dot is parsed as a double and other text as an
            // int. E.g. typing "5" with stock 3 stores qty 5 and difference 2. A parse error is
            // only logged, so the bean keeps its previous qty.
            @Override
            public void afterTextChanged(Editable s) {
                try {

                    if (!TextUtils.isEmpty(s.toString())) {
                        String s1 = s.toString();
                        if (s1.endsWith(".0")) {
                            s1 = s1.replace(".0", "");
                        }
                        if (s1.contains(".")) {
                            bean.setQty(Double.parseDouble(s1));
                        } else {
                            bean.setQty(Integer.parseInt(s1));
                        }

                    } else {
                        bean.setQty(0.0);

                    }

                    bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                    viewholder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getNullkcqty())));
                    viewholder.tvProfitCount.setText(UIUtils.getNumDecimal(bean.getModifyqty()) + "");
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }
                } catch (Exception ex) {
                    LogUtils.d("监听数量出错啦" + ex.toString());
                }
            }
        });

        // Serial-number items skip the arithmetic and go straight to the listener.
        viewholder.ivAdd.setOnClickListener(view -> {

            try {
                if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                } else {
                    String count = viewholder.etNum.getText().toString().trim();
                    // An empty box starts from 1 and shows "1". Otherwise "2.5" becomes 3.5 and
                    // "4" becomes 5.
                    double num = 1;
                    if (!TextUtils.isEmpty(count)) {
                        if (count.endsWith(".0")) {
                            count = count.replace(".0", "");

                        }
                        if (count.contains(".")) {
                            num = CalcUtils.add(Double.valueOf(Double.parseDouble(count)), Double.valueOf(1.0)).doubleValue();
                        } else {
                            num = Integer.parseInt(count) + 1;
                        }
                        bean.setQty(num);

                    }
                    String s = num + "";
                    if (s.endsWith(".0")) {
                        s = s.replace(".0", "");
                    }

                    // Setting the text also fires the watcher above, which stores qty and calls
                    // the listener before the lines below run.
                    viewholder.etNum.setText(s);
                    viewholder.etNum.setSelection(viewholder.etNum.getText().toString().trim().length());
                    viewholder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getNullkcqty())));

                    bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                    viewholder.tvProfitCount.setText(UIUtils.getNumDecimal(bean.getModifyqty()) + "");
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }
                }
            } catch (Exception ex) {
                LogUtils.d("增加数量出错啦" + ex.toString());
            }

        });

        // Mirrors the plus button. Parsed values at or below zero are held at 0, and the shown
        // value never drops below "0", e.g. "0.5" minus 1 gives -0.5 and shows "0".
        viewholder.ivReduce.setOnClickListener(view -> {
            try {
                if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                } else {
                    String s1 = viewholder.etNum.getText().toString().trim();
                    double count = 0;
                    if (!TextUtils.isEmpty(s1)) {
                        if (s1.endsWith(".0")) {
                            s1 = s1.replace(".0", "");
                        }
                        if (s1.contains(".")) {
                            count = Double.parseDouble(s1);
                        } else {
                            count = Integer.parseInt(s1);
                        }
                        if (Double.parseDouble(s1) <= 0) {
                            count = 0;
                        }

                        // This stores the value before the decrement. The setText below fires the
                        // watcher, which stores the lowered value before the difference is
                        // recomputed.
                        bean.setQty(count);
                    }
                    String s = CalcUtils.sub2(count, 1) + "";
                    if (s.endsWith(".0")) {
                        s = s.replace(".0", "");
                    }

                    if (CalcUtils.sub2(count, 1) <= 0) {
                        viewholder.etNum.setText("0");
                    } else {
                        viewholder.etNum.setText(s);
                    }
                    viewholder.etNum.setSelection(viewholder.etNum.getText().toString().trim().length());
                    viewholder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getNullkcqty())));

                    bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));

                    viewholder.tvProfitCount.setText(UIUtils.getNumDecimal(bean.getModifyqty()) + "");
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }


                }
            } catch (Exception ex) {
                LogUtils.d("减少数量出错啦" + ex.toString());
            }

        });

        // Despite its name this button edits the line's remark; blank input leaves the old remark
        // unchanged.
        viewholder.delete.setOnClickListener(v -> {
            new AppendNoteDialog(activity, bean.getRemark(), new SureCancelCallBack<String>() {
                @Override
                public void sure(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        bean.setRemark(data);
                    }
                }

                @Override
                public void cancel() {
                }
            }).show();
        });
        // The first tap only relabels the button. The second tap removes the line from the shared
        // list, refreshes every row and reports the removal to the listener with snflag 0.
        viewholder.btDelete.setOnClickListener(v -> {
            final String s = viewholder.btDelete.getText().toString();
            if ("删除".equals(s)) {
                viewholder.btDelete.setText("确认删除");

            } else {
                list.remove(position);
                notifyDataSetChanged();
                mOnProductCountChangeListener.countChange(position, bean, 0);

            }
        });
        // Name, index and barcode taps all open the batch dialog with this row's position.
        viewholder.tvProductName.setOnClickListener(v -> {
            showBatchDialog(viewholder, bean, position);
        });
        // Replaces the earlier index listener, so a tap passes the row's position rather than 0.
        viewholder.tvProductIndex.setOnClickListener(v -> {
            showBatchDialog(viewholder, bean, position);
        });
        viewholder.tvProductBar.setOnClickListener(v -> {
            showBatchDialog(viewholder, bean, position);
        });
        // Tapping the count area moves focus to the quantity box.
        viewholder.llModifyCount.setOnClickListener(v -> {
            viewholder.etNum.requestFocus();
            viewholder.etNum.setFocusable(true);
            viewholder.etNum.setFocusableInTouchMode(true);
        });
        // Ignored in colour/size mode; otherwise the row's position and bean go to the listener.
        viewholder.LL_item.setOnClickListener(v -> {
            if (trade) {
                return;
            }
            mOnProductCountChangeListener.itemOnClick(position, bean);
        });
    }

    private void showBatchDialog(StockTalkingProductViewHolder viewholder, ProductResultBean bean, int position) {
        String colorname = bean.getColorname();
        String sizename = bean.getSizename();
        // The dialog opens only for lines with neither colour nor size, and only when
        // onlyNoMomVersion is false.
        boolean b = StringUtils.isBlank(colorname) && StringUtils.isBlank(sizename) && !ToolsUtils.onlyNoMomVersion();
        if (!b) {
            return;
        }
        UpdateBatchDialog<ProductResultBean> mUpdateBatchDialog = new UpdateBatchDialog<>(activity, bean, bean.getName(), 0);
        mUpdateBatchDialog.setOnUpdateFinishClickListener((price, index, margin, profitRate, sellPrice, batch, birthdayTime, batchBean) -> {
            // A chosen batch replaces the line's stock with that batch's current quantity and
            // recomputes the difference, e.g. qty 10 against a batch holding 7 gives 3.
            if (StringUtils.isNotBlank(batch)) {
                bean.setBatchno(batch);
                viewholder.tvProductIndex.setText(batch);
                bean.setNullkcqty(batchBean.getNowqty());
                viewholder.tvNowCount.setText(String.valueOf(UIUtils.getNumDecimal(bean.getNullkcqty())));
                bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                viewholder.tvProfitCount.setText(UIUtils.getNumDecimal(bean.getModifyqty()) + "");
            }
            // Blank dates and "1970-01-01" leave the stored birth date unchanged.
            if (StringUtils.isNotBlank(birthdayTime) && !"1970-01-01".equals(birthdayTime)) {
                bean.setBirthdate(birthdayTime);
            }
            // Called whenever the dialog reports a result, even if nothing was changed, always
            // with snflag 0.
            if (mOnProductCountChangeListener != null) {
                mOnProductCountChangeListener.countChange(position, bean, 0);
            }
        });
        mUpdateBatchDialog.show();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a shallow copy, or null rather than an empty list when there are no lines; getListV2
     * returns the live list instead.
     */
    public List<ProductResultBean> getList() {
        if (list != null && list.size() > 0) {
            return new ArrayList<>(list);
        }
        return null;
    }

    public List<ProductResultBean> getListV2() {
        return list;
    }

    /**
     * 商品插入到列表
     */
    public void insertProduct(List<ProductResultBean> products) {
        // A null list is created first, then the new products are appended after the existing
        // lines and every row is redrawn.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * 替换数据并刷新
     */
    public void setData(List<ProductResultBean> products) {
        // Replaces the contents in place, so a reference obtained from getListV2 sees the new
        // lines.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * A full refresh moves the highlight; pass -1 to clear it.
     */
    public void setSwipePosition(int position) {
        this.swipePosition = position;
        notifyDataSetChanged();
    }

    private void showColorSize(ProductResultBean bean, StockTalkingProductViewHolder viewholder) {
        String colorname = bean.getColorname();
        String sizename = bean.getSizename();
        // Colour "Red" with size "M" shows "Red/M", and a single name shows alone. With neither,
        // the label is the batch number, "无批次" when there is no batch, or "无" when
        // onlyNoMomVersion is true.
        if (StringUtils.isBlank(colorname)) {
            if (StringUtils.isBlank(sizename)) {
                if (!ToolsUtils.onlyNoMomVersion()) {
                    String batchno = bean.getBatchno();
                    String s = StringUtils.isNotBlank(batchno) ? batchno : "无批次";
                    viewholder.tvProductIndex.setText(s);

                } else {
                    viewholder.tvProductIndex.setText("无");
                }
            } else {
                viewholder.tvProductIndex.setText(sizename);
            }
        } else {
            if (StringUtils.isBlank(sizename)) {
                viewholder.tvProductIndex.setText(colorname);
            } else {
                viewholder.tvProductIndex.setText(colorname + "/" + sizename);
            }
        }
    }

    /**
     * 清除数据
     */
    public void clear() {
        // The list must not be null here, unlike in insertProduct and setData.
        list.clear();
        notifyDataSetChanged();

    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener listener) {
        mOnProductCountChangeListener = listener;
    }

    /**
     * countChange carries the bean's own snflag for quantity edits and 0 for removals and batch
     * results; itemOnClick fires only outside colour/size mode.
     */
    public interface OnProductCountChangeListener {

        void countChange(int position, ProductResultBean bean, int snflag);

        void itemOnClick(int position, ProductResultBean bean);
    }

}
