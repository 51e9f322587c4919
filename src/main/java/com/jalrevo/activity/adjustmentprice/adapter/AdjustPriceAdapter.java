/*
 * Shows a list of products as expandable rows, where each row holds five pairs of editable old and
 * new prices, a note button and a two-tap delete button. Binding a row fills its texts and price
 * fields from the product bean, then attaches text watchers that parse each edit back into the
 * same bean. In this way the shared list doubles as the edited data returned by getList and
 * getListV2. Only one row is meant to be open at a time: clickPosition records the tapped index,
 * and clearSelect plus a full refresh redraw every row's expanded state. Removing a row updates
 * the list first and then reports a count of 0 through the listener registered with
 * setOnProductCountChangeListener.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.UpdateBatchDialog;
import com.jalrevo.view.widget.LastInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list directly, not a copy, so edits, insertions and removals made here change
 * the caller's list too.
 */
public class AdjustPriceAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * Index of the row tapped last, or -1 before any tap. clearSelect reads it to decide which row
     * toggles and which rows collapse.
     */
    private int clickPosition = -1;
    private boolean trade;

    /**
     * Toggles the show flag of the item at clickPosition and sets every other item's flag to
     * false. For example, with clickPosition 1 and flags [true, false, true], the result is
     * [false, true, false]. Tapping the same row again gives [false, false, false]. It works on
     * the list argument rather than the field, and it does nothing if clickPosition is outside
     * that list's range.
     */
    public void clearSelect(List<ProductResultBean> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (clickPosition == i) {
                    if (list.get(clickPosition).isShow()) {
                        list.get(clickPosition).setShow(false);
                    } else {
                        list.get(clickPosition).setShow(true);
                    }
                } else {
                    list.get(i).setShow(false);
                }
            }
        }
    }

    /**
     * Row mode. When it is 1, the new-price editors are made non-focusable, so only the old-price
     * fields can be typed into.
     */
    private int type;

    public AdjustPriceAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        trade = ToolsUtils.isColorSizeVersion();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_adjust_price, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // When the list is empty or the bean is null, the row is left showing whatever it was
        // bound to before, and no listeners are attached.
        if (list == null || list.size() <= 0) return;
        ProductResultBean bean = list.get(position);
        if (bean == null) return;
        AdjustViewHolder holder = (AdjustViewHolder) holder1;
        // Marks the holder as not recyclable, so RecyclerView will not put it in the recycle pool
        // for reuse by another position.
        holder.setIsRecyclable(false);
        // The row title is the product name followed by the bracketed unit and size text built by
        // ToolsUtils.
        holder.tvProductName.setText(bean.getName() + " " + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));

        holder.tvProductBar.setText(bean.getBarcode());

        String qty = bean.getQty() + "";
        if (qty.endsWith(".0")) {
            qty.replace(".0", "");
        }
        // 根据展开状态显示价格区域
        showItemPrice(bean, holder);
        // Each listener keeps the position it was bound with. The full notifyDataSetChanged
        // rebinds every row, so the listeners are created again with current positions after each
        // change.
        holder.ll_adjust_price_item.setOnClickListener(view -> {
            clickPosition = position;
            clearSelect(list);
            notifyDataSetChanged();
        });

        //  价格初始化
        setPrice(bean, holder);

        // 生成条码、颜色、尺码组合标识
        bean.setCscodeflag(bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));

        // Opens the note dialog with the current remark. An empty result is ignored, so the remark
        // can be replaced but not cleared here, and cancel leaves it as it was.
        holder.delete.setOnClickListener(v -> {
            // 备注
            new AppendNoteDialog(activity, bean
                    .getRemark(), new SureCancelCallBack<String>() {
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

        // Delete takes two taps. The first tap only relabels the button to the confirm text; the
        // second tap removes the item, refreshes all rows and reports the removal with count 0.
        // The listener is called without a null check, so it must be set before any confirmed
        // delete.
        holder.btDelete.setOnClickListener(view -> {
            if ("删除".equals(holder.btDelete.getText().toString())) {
                holder.btDelete.setText("确认删除");
            } else {
                list.remove(position);
                notifyDataSetChanged();
                mOnProductCountChangeListener.countChange(position, bean, 0);
            }
        });


        // setFocusable(false) stops these fields from taking focus, so they cannot be edited in
        // mode 1. They still show the values filled in by setPrice.
        if (type == 1) {
            holder.et_new_enterPrice.setFocusable(false);
            holder.et_new_sellPrice.setFocusable(false);
            holder.et_new_memberPrice.setFocusable(false);
            holder.et_new_lowestPrice.setFocusable(false);
            holder.et_new_PfPrice.setFocusable(false);
        }

        // 商品的各项价格监听事件
        holder.et_old_enterPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setInprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setInprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setInprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setInprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        // New purchase price. This watcher still runs in mode 1 if the text changes without user
        // input.
        holder.et_new_enterPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setNewInprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setNewInprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setNewInprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setNewInprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_old_sellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setSellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setSellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setSellprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setSellprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_new_sellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setNewSellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setNewSellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setNewSellprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setNewSellprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_old_memberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setMprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setMprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setMprice1(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setMprice1(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_new_memberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setNewMprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setNewMprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setNewMprice1(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setNewMprice1(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_old_lowestPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setMinsellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setMinsellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setMinsellprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setMinsellprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_new_lowestPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setNewMinsellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setNewMinsellprice(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setNewMinsellprice(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setNewMinsellprice(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_old_pfPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setPfprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setPfprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setPfprice1(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setPfprice1(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });

        holder.et_new_PfPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (type == 0)
                        bean.setNewPfprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                    else
                        bean.setNewPfprice1(getPrice(UIUtils.getDecimal(parseInput(s.toString()))));
                } else {
                    if (type == 0)
                        bean.setNewPfprice1(getPrice(UIUtils.getDecimal(0.0)));
                    else
                        bean.setNewPfprice1(getPrice(UIUtils.getDecimal(0.0)));
                }
            }
        });
    }

    /**
     * Expanded rows show the price area with the pull-up icon; collapsed rows hide it with
     * View.GONE, so it takes no space, and show the pull-down icon.
     */
    private void showItemPrice(ProductResultBean bean, AdjustViewHolder holder) {
        if (bean.isShow()) {
            holder.ll_price_content.setVisibility(View.VISIBLE);
            holder.imgPull.setImageResource(R.mipmap.pull_up);
        } else {
            holder.ll_price_content.setVisibility(View.GONE);
            holder.imgPull.setImageResource(R.mipmap.pull_down);
        }
    }

    /**
     * Turns a formatted price string into a Double and caps its length before parsing. A string
     * without a dot is cut to 12 characters, so "1234567890123" becomes 123456789012.0. A string
     * with a dot is cut to 17 characters. Blank input gives 0.0, and any exception, including one
     * from a null price or text that does not parse, is caught and also gives 0.0.
     */
    private Double getPrice(String price) {
        try {
            if (StringUtils.isNotBlank(price.toString())) {
                if (price.toString().indexOf(".") == -1) {
                    if (price.toString().length() > 12) {
                        return Double.parseDouble(price.toString().substring(0, 12));
                    }
                    return Double.parseDouble(price.toString());
                } else {
                    if (price.toString().length() > 17) {
                        return Double.parseDouble(price.toString().substring(0, 17));
                    }
                    return Double.parseDouble(price.toString());
                }
            }
            return Double.parseDouble("0");
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Returns 0.0 for text Double.parseDouble rejects, such as "." or "-", so a half-typed number
     * is stored as zero instead of throwing inside the watcher.
     */
    private double parseInput(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Writes all ten bean prices into their editors as strings formatted by UIUtils.getDecimal,
     * each paired with its watcher in onBindViewHolder.
     */
    private void setPrice(ProductResultBean bean, AdjustViewHolder holder) {
        holder.et_old_enterPrice.setText(UIUtils.getDecimal(bean.getInprice()) + "");
        holder.et_new_enterPrice.setText(UIUtils.getDecimal(bean.getNewInprice()) + "");
        holder.et_old_sellPrice.setText(UIUtils.getDecimal(bean.getSellprice()) + "");
        holder.et_new_sellPrice.setText(UIUtils.getDecimal(bean.getNewSellprice()) + "");
        holder.et_old_memberPrice.setText(UIUtils.getDecimal(bean.getMprice1()) + "");
        holder.et_new_memberPrice.setText(UIUtils.getDecimal(bean.getNewMprice1()) + "");
        holder.et_old_lowestPrice.setText(UIUtils.getDecimal(bean.getMinsellprice()) + "");
        holder.et_new_lowestPrice.setText(UIUtils.getDecimal(bean.getNewMinsellprice()) + "");
        holder.et_old_pfPrice.setText(UIUtils.getDecimal(bean.getPfprice1()) + "");
        holder.et_new_PfPrice.setText(UIUtils.getDecimal(bean.getNewPfprice1()) + "");
    }

    /**
     * Returns early unless the product has both a blank color name and a blank size name and
     * ToolsUtils.onlyNoMomVersion() is false. Only in that case does it create an
     * UpdateBatchDialog for the bean.
     */
    private void showBatchDialog(AdjustViewHolder holder, ProductResultBean bean, int position) {
        String colorName = bean.getColorname();
        String sizeName = bean.getSizename();
        // 有颜色或尺码，或为无母版版本时不处理
        if (!(StringUtils.isBlank(colorName) && StringUtils.isBlank(sizeName) && !ToolsUtils.onlyNoMomVersion())) {
            return;
        }
        new UpdateBatchDialog<>(activity, bean, bean.getName(), 0);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a new ArrayList holding the same bean objects, or null when the list is null or
     * empty. Callers must handle null, and any change they make to a bean also changes what the
     * adapter shows.
     */
    public List<ProductResultBean> getList() {
        if (list != null && list.size() > 0) {
            return new ArrayList<>(list);
        }

        return null;
    }

    /**
     * Returns the adapter's own list, which may be null or empty. Changing it without a notify
     * call leaves the rows out of sync.
     */
    public List<ProductResultBean> getListV2() {
        return list;
    }

    /**
     * Row holder; its fields are filled through ButterKnife.bind in the constructor.
     */
    public class AdjustViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        @BindView(R.id.tv_product_bar)
        public TextView tvProductBar;
        @BindView(R.id.tv_norm)
        public TextView tvNorm;
        @BindView(R.id.img_pull)
        public ImageView imgPull;
        @BindView(R.id.ll_price_content)
        public LinearLayout ll_price_content;
        @BindView(R.id.ll_adjust_price_item)
        public LinearLayout ll_adjust_price_item;
        // 商品的新旧价格
        @BindView(R.id.et_old_enterPrice)
        LastInputEditText et_old_enterPrice;
        @BindView(R.id.et_new_enterPrice)
        LastInputEditText et_new_enterPrice;
        @BindView(R.id.et_old_sellPrice)
        LastInputEditText et_old_sellPrice;
        @BindView(R.id.et_new_sellPrice)
        LastInputEditText et_new_sellPrice;
        @BindView(R.id.et_old_memberPrice)
        LastInputEditText et_old_memberPrice;
        @BindView(R.id.et_new_memberPrice)
        LastInputEditText et_new_memberPrice;
        @BindView(R.id.et_old_lowestPrice)
        LastInputEditText et_old_lowestPrice;
        @BindView(R.id.et_new_lowestPrice)
        LastInputEditText et_new_lowestPrice;
        @BindView(R.id.et_old_pfPrice)
        LastInputEditText et_old_pfPrice;
        @BindView(R.id.et_new_PfPrice)
        LastInputEditText et_new_PfPrice;
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.delete)
        Button delete;

        public AdjustViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds to the end of the existing list, so the caller's original list grows too. A null list
     * is first replaced with a new empty one.
     */
    public void insertProduct(List<ProductResultBean> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than swapping the reference. If the argument is the
     * adapter's own list, clear empties it first and nothing is added back.
     */
    public void setData(List<ProductResultBean> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list; unlike insertProduct and setData, it does not create one.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Called after a confirmed delete, with the removed position, the removed bean and count 0.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, ProductResultBean bean, int count);
    }

    private OnProductCountChangeListener mOnProductCountChangeListener;

    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener) {
        mOnProductCountChangeListener = onProductCountChangeListener;
    }

}
