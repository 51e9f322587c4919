/*
 * Drives the editable product list of a requisition: each row shows name, barcode, a color/size or
 * spec/unit label, price, a quantity field and a line total. The user can change the quantity by
 * typing or with plus and minus buttons, add a remark, or delete the row. Each quantity change is
 * written straight into the row's ProductResultBean and reported through
 * OnProductCountChangeListener. Prices and totals show asterisks when canSeeCost is false, and the
 * row at swipePosition gets a highlight color.
 */
package com.jalrevo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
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
import com.jalrevo.holder.RequisitionProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;

import java.util.ArrayList;
import java.util.List;

public class RequisitionWantProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * Index of the highlighted row; the constructor sets it to -1, which matches no position, so
     * no row is highlighted until setSwipePosition is called.
     */
    private int swipePosition;
    private boolean isColorSizeVersion;
    private boolean canSeeCost;

    public RequisitionWantProductAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.swipePosition = -1;
        this.activity = activity;
        this.list = list;
        // Both flags are read once here, so a change to the version or to the cost permission only
        // shows in an adapter built afterwards.
        this.isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        this.canSeeCost = ToolsUtils.canSeeCost();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_requisition_product, viewGroup, false);
        return new RequisitionProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            ProductResultBean bean = list.get(position);

            if (bean == null) {
                return;
            }

            RequisitionProductViewHolder holder = (RequisitionProductViewHolder) viewHolder;
            // 设置不可回收 这样在设置选中背景的时候不会因为RecyclerView的复用机制造成多个item出现选中背景
            holder.setIsRecyclable(false);

            //设置商品名
            holder.tvProductName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));
            holder.tvProductBar.setText(bean.getBarcode());

            // Color-size builds label the row by color and size, other builds by spec and unit;
            // both write into tvProductIndex.
            if (this.isColorSizeVersion) {
                //色码版 颜色尺码
                showColorSize(bean, holder);
            } else {
                //非色码版 单位规格
                showUnitSpec(bean, holder);
            }

            //价格
            double totalPrice = bean.getTotalPrice();
            // With cost hidden, the price, the subtotal and every later total show *** instead of
            // a number.
            holder.tvPrice.setText("￥" + (this.canSeeCost ? UIUtils.getDecimal(totalPrice) : "***"));
            //数量
            double requisitionQty = bean.getRequisitionQty();
            // Quantities become text with a trailing ".0" removed, so 3.0 shows as "3" while 2.5
            // stays "2.5".
            String s = requisitionQty + "";
            if (s.endsWith(".0")) {
                s = s.replace(".0", "");
            }

            // The highlight is set on every bind, so a row that lost swipePosition goes back to
            // white.
            if (swipePosition == position) {
                holder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.accountColor));
            } else {
                holder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.white));
            }

            // The quantity field is made focusable and clickable again on each bind, so it stays
            // editable.
            holder.etNum.setFocusable(true);
            holder.etNum.setFocusableInTouchMode(true);
            holder.etNum.setClickable(true);

            // The text is set before the watcher below is attached, so filling the field does not
            // fire a count change for the value being bound.
            holder.etNum.setText(s);
            //设置合计
            holder.tvTotal.setText("小计: ￥" + (this.canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiply(requisitionQty, totalPrice).doubleValue()) : "***"));

            //edittext
            holder.etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Parses each edit into the bean. Text without a dot goes through Integer.parseInt
                // and text with one through Double.parseDouble, while an empty field stores 0; for
                // example "4.0" is trimmed to "4" and stored as 4. The total is then recomputed
                // and the listener gets the new count.
                @Override
                public void afterTextChanged(Editable s) {
                    // Text that does not parse, such as "." or a lone "-", lands in the catch and
                    // is only logged, so the bean keeps its previous quantity.
                    try {
                        if (!TextUtils.isEmpty(s.toString())) {
                            String str = s.toString();
                            if (str.endsWith(".0")) {
                                str = str.replace(".0", "");
                            }

                            if (str.contains(".")) {
                                bean.setRequisitionQty(Double.parseDouble(str));
                            } else {
                                bean.setRequisitionQty(Integer.parseInt(str));
                            }
                        } else {
                            bean.setRequisitionQty(0);
                        }

                        double totalPrice = bean.getTotalPrice();

                        holder.tvTotal.setText("合计：￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(totalPrice, bean.getRequisitionQty()).doubleValue()) : "***"));

                        if (mOnProductCountChangeListener != null) {
                            mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                        }
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }

                }
            });

            // The plus button first stops when the field holds exactly the product's cap from
            // getShopapplyqtymax, showing a toast, and shows an error toast if the text is not a
            // number.
            holder.ivAdd.setOnClickListener(v -> {

                LogUtils.e("要货上限 数量 = " + bean.getShopapplyqtymax());

                String qty = holder.etNum.getText().toString().trim();
                try {
                    // For example, with a cap of 10, "10" in the field stops the click here, while
                    // "9" passes and becomes 10.
                    if (!TextUtils.isEmpty(qty) && (Double.parseDouble(qty) == bean.getShopapplyqtymax())) {
                        ToastUtils.showMessage("要货最大数量上限" + bean.getShopapplyqtymax());
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showMessage("数量错误");
                    return;
                }

                try {
                    String str = holder.etNum.getText().toString().trim();
                    double num = 0;
                    if (!TextUtils.isEmpty(str)) {
                        if (str.endsWith(".0")) {
                            str = str.replace(".0", "");
                        }

                        if (str.contains(".")) {
                            // Decimal quantities go through CalcUtils.add and whole ones through
                            // int addition, so "2" becomes 3 and "1.5" becomes 2.5.
                            num = CalcUtils.add(Double.parseDouble(str), 1);
                        } else {
                            num = Integer.parseInt(str) + 1;
                        }
                    } else {
                        // An empty field counts as 0, so the first tap gives 1.
                        num += 1;
                    }
                    String s1 = num + "";
                    if (s1.endsWith(".0")) {
                        s1 = s1.replace(".0", "");
                    }
                    // setText fires the watcher above, which parses and stores the same value and
                    // calls the listener before the explicit setRequisitionQty and listener call
                    // below run.
                    holder.etNum.setText(s1);
                    // Puts the cursor after the new text so further typing appends.
                    holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                    bean.setRequisitionQty(num);

                    double totalPrice1 = bean.getTotalPrice();
                    holder.tvTotal.setText("合计：￥" + (this.canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(totalPrice1, bean.getRequisitionQty()).doubleValue()) : "***"));

                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }
                } catch (Exception e) {
                    LogUtils.d("增加数量出错啦" + e.toString());
                }

            });

            // The minus button subtracts 1 only while the quantity is above 1; for example, 2.5
            // becomes 1.5 and 2 becomes 1.
            holder.ivReduce.setOnClickListener(v -> {
                try {
                    double qty = 0;
                    String str = holder.etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        if (str.endsWith(".0")) {
                            str = str.replace(".0", "");
                        }

                        if (str.contains(".")) {
                            qty = Double.parseDouble(str);
                        } else {
                            qty = Integer.parseInt(str);
                        }
                    }

                    double totalPrice1 = bean.getTotalPrice();
                    if (qty > 1) {
                        String s1 = CalcUtils.sub(qty, 1) + "";
                        if (s1.endsWith(".0")) {
                            s1 = s1.replace(".0", "");
                        }
                        holder.etNum.setText(s1);
                        holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                        bean.setRequisitionQty(CalcUtils.sub(qty, 1));
                        holder.tvTotal.setText("合计：￥" + (this.canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(totalPrice1, bean.getRequisitionQty()).doubleValue()) : "***"));
                    } else {
                        // At 1 or below the value is written untrimmed, so 1 shows as "1.0"; the
                        // watcher still strips it and stores 1.
                        holder.etNum.setText(qty + "");
                        bean.setQty(qty);
                        holder.tvTotal.setText("合计：￥" + (this.canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(totalPrice1, bean.getRequisitionQty()).doubleValue()) : "***"));
                    }

                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }
                } catch (Exception e) {
                    LogUtils.d("减少数量出错啦" + e.toString());
                }


            });

            // The remark dialog opens with the current remark. An empty result from sure leaves
            // the old remark, and cancel changes nothing.
            holder.delete.setOnClickListener(v -> new AppendNoteDialog(this.activity, bean.getRemark(), new SureCancelCallBack<String>() {
                @Override
                public void sure(String str) {
                    if (!TextUtils.isEmpty(str)) {
                        bean.setRemark(str);
                    }
                }

                @Override
                public void cancel() {
                }
            }).show());

            // Deleting takes two taps: the first turns the button text into the confirm label, and
            // the second removes the row at the bound position, redraws all rows and reports
            // position 0 with snflag 0.
            holder.btDelete.setOnClickListener(v -> {
                String text = holder.btDelete.getText().toString();
                if ("删除".equals(text)) {
                    holder.btDelete.setText("确认删除");
                } else {
                    list.remove(position);
                    notifyDataSetChanged();
                    mOnProductCountChangeListener.countChange(0, bean, 0);
                }
            });

            // Tapping the row body focuses the quantity field and opens the soft keyboard on it.
            holder.llContent.setOnClickListener(v -> {
                holder.etNum.requestFocus();
                holder.etNum.setFocusable(true);
                holder.etNum.setFocusableInTouchMode(true);
                //设置获取键盘焦点
                ToolsUtils.showSoftKeyboard(holder.etNum);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents of the held list in place and redraws every row.
     */
    public void setData(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. On an empty list the whole view is refreshed; otherwise only the
     * new range is announced, so 3 existing rows plus 2 new ones notify an insert of 2 items at
     * index 3.
     */
    public void insertProduct(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int size = list.size();
        list.addAll(data);
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, data.size());
        }
    }

    /**
     * Picks the row label: with both color and size it shows "color/size", with one it shows just
     * that one, and with neither it shows the placeholder "无".
     */
    @SuppressLint("SetTextI18n")
    private void showColorSize(ProductResultBean entity, RequisitionProductViewHolder holder) {
        String colorname = entity.getColorname();//颜色
        String sizename = entity.getSizename();//尺码
        String c;
        if (StringUtils.isBlank(colorname)) {
            if (StringUtils.isBlank(sizename)) {
                c = "无";
                holder.tvProductIndex.setText(c);
            } else {
                c = sizename;
                holder.tvProductIndex.setText(c);
            }
        } else {
            if (StringUtils.isBlank(sizename)) {
                c = colorname;
                holder.tvProductIndex.setText(c);
            } else {
                c = colorname + "/" + sizename;
                holder.tvProductIndex.setText(c);
            }
        }
    }

    /**
     * Same choice for spec and unit, with spec first, so spec "500ml" and unit "bottle" give
     * "500ml/bottle".
     */
    @SuppressLint("SetTextI18n")
    private void showUnitSpec(ProductResultBean entity, RequisitionProductViewHolder holder) {
        String u = entity.getUnit();
        String s = entity.getSize();

        String b;
        if (StringUtils.isBlank(s)) {
            if (StringUtils.isBlank(u)) {
                b = "无";
                holder.tvProductIndex.setText(b);
            } else {
                b = u;
                holder.tvProductIndex.setText(b);
            }
        } else {
            if (StringUtils.isBlank(u)) {
                b = s;
                holder.tvProductIndex.setText(b);
            } else {
                b = s + "/" + u;
                holder.tvProductIndex.setText(b);
            }
        }
    }

    /**
     * Has the same effect as setData: the held list is refilled in place and every row is redrawn.
     */
    public void notifyPurchaseChange(List<ProductResultBean> data) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so callers cannot add or remove rows through it, but the beans inside
     * are shared and edits to them show in the rows.
     */
    public List<ProductResultBean> getList() {
        List<ProductResultBean> datas = new ArrayList<>();
        if (list != null && list.size() > 0) {
            datas.addAll(list);
        }
        return datas;
    }


    /**
     * Redraws all rows, which clears the old highlight and draws the new one.
     */
    public void setSwipePosition(int swipePosition) {
        this.swipePosition = swipePosition;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no list is held.
     */
    public void clear() {
        if(list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    private OnProductCountChangeListener mOnProductCountChangeListener;

    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener) {
        this.mOnProductCountChangeListener = onProductCountChangeListener;
    }

    /**
     * Receives the row position, the bean carrying the updated quantity, and that bean's snflag.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, ProductResultBean productResultBean, int snflag);
    }
}
