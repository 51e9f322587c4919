/*
 * Shows the products of a transfer-out order in a RecyclerView and lets the user edit each row's
 * quantity, price, remark and batch. onBindViewHolder fills a row from a ProductResultBean and
 * wires its listeners. Those listeners write changes straight back into that bean and report them
 * through OnProductCountChangeListener, so the host screen can recompute totals or open a batch
 * picker. The backing list is the one passed in, and it is replaced or extended through setData,
 * insertProduct and notifyPurchaseChange. Costs show as "***" unless ToolsUtils.canSeeCost was
 * true when the adapter was built, and status 1 blocks deletion.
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
import com.jalrevo.holder.RequisitionProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.UpdateProductPriceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 调出商品数据
 */
public class RequisitionProductAdapter extends RecyclerView.Adapter {
    /**
     * Receives row changes and batch requests from the host screen; set through
     * setOnProductCountChangeListener.
     */
    private OnProductCountChangeListener mOnProductCountChangeListener;
    /**
     * Held by reference, so the caller's own list is the one this adapter clears, fills and
     * removes rows from.
     */
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    /**
     * Index of the row drawn in the highlight colour; the start value -1 matches no row, so
     * nothing is highlighted.
     */
    private int swipePosition = -1;
    private int distPrice;
    private double distPriceRate;
    private boolean inFlag;
    private boolean isColorSizeVersion;
    private boolean canSeeCost;


    /**
     * Set through setStatus; when it equals 1, the delete button only shows a message instead of
     * removing the row.
     */
    private int status;//状态  1 已调出

    /**
     * The colour/size mode and cost visibility are read once here, so a later change to those
     * settings is not seen until a new adapter is built.
     */
    public RequisitionProductAdapter(YunBaseActivity activity, List<ProductResultBean> list, int distPrice,
                                     double distPriceRate) {
        this.activity = activity;
        this.list = list;
        this.distPrice = distPrice;
        this.distPriceRate = distPriceRate;

        isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        canSeeCost = ToolsUtils.canSeeCost();
    }

    public void setDistPrice(int distPrice, double distPriceRate) {
        this.distPrice = distPrice;
        this.distPriceRate = distPriceRate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates item_requisition_product into a RequisitionProductViewHolder;
        // viewType is ignored because all rows share one layout.
        return new RequisitionProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_requisition_product,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Binding does nothing when the list is null or empty.
        if (list == null || list.size() <= 0) {
            return;
        }
        final ProductResultBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final RequisitionProductViewHolder holder = (RequisitionProductViewHolder) viewHolder;
        // Stops RecyclerView from reusing this holder for another row, so the listeners below,
        // which capture this bean and position, stay with the row they were made for.
        holder.setIsRecyclable(false);

        holder.tvProductName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(),
                bean.getSize()));
        holder.tvProductBar.setText(bean.getBarcode());
        holder.tvProductIndex.setTextColor(UIUtils.getColor(R.color.color_00767a));
        // In colour/size mode the index text comes from showColorSize; otherwise it is the batch
        // number, or "无批次" when the batch is blank.
        if (isColorSizeVersion) {
            showColorSize(bean, holder);
        } else {
            if (StringUtils.isBlank(bean.getBatchno())) {
                holder.tvProductIndex.setText("无批次");
            } else {
                holder.tvProductIndex.setText(bean.getBatchno());
            }
        }

        // Only the row set through setSwipePosition gets the highlight; every other row is set
        // back to white so an earlier highlight does not stay.
        if (swipePosition == position) {
            holder.llContent.setBackgroundColor(UIUtils.getResources()
                    .getColor(R.color.accountColor));
        } else {
            holder.llContent.setBackgroundColor(UIUtils.getResources()
                    .getColor(R.color.white));
        }

        // getTotalPrice is used as the unit price here: the subtotal below is this value times the
        // quantity.
        double price = bean.getTotalPrice();
        holder.tvPrice.setText("￥" + (canSeeCost ? UIUtils.getDecimal(price) : "***"));
        double qty = bean.getRequisitionQty();
        // A double always prints with a decimal part, so a whole quantity such as 3.0 is trimmed
        // to "3", while 2.5 stays "2.5".
        String stringQty = qty + "";
        if (stringQty.endsWith(".0")) {
            stringQty = stringQty.replace(".0", "");
        }
        // With the SNGFLAG preference set to "1", a product whose snflag is 1 is counted by unique
        // code: its quantity field cannot be typed into, and iv_xun is shown.
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
            //如果只有启用唯一码的商品才设置不可输入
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
        holder.etNum.setText(stringQty);
        // The subtotal is price times quantity through CalcUtils.multiply, for example 12.5 × 3 =
        // 37.5, or "***" when cost is hidden.
        holder.tvTotal.setText("小计: ￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiply(qty, price).doubleValue()) : "***"));

        //数量修改后的监听
        holder.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text containing a dot is parsed as a double and other text as an int, while
                    // an empty field sets the quantity to 0. Input that fails to parse, such as
                    // "1.2.3" or an integer beyond int range like 99999999999, throws into the
                    // catch below. That catch only logs, so the bean keeps its previous quantity.
                    if (!TextUtils.isEmpty(s.toString())) {
                        String qty = s.toString();
                        if (qty.endsWith(".0")) {
                            qty = qty.replace(".0", "");
                        }
                        if (qty.contains(".")) {
                            bean.setRequisitionQty(Double.parseDouble(qty));
                        } else {
                            bean.setRequisitionQty(Integer.parseInt(qty));
                        }
                    } else {
                        bean.setRequisitionQty(0.00);
                    }
                    double price = bean.getTotalPrice();
                    // The line total is recomputed from the bean's price and new quantity, and the
                    // row is then reported so the screen can update its totals.
                    holder.tvTotal.setText("合计：￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(price, bean.getRequisitionQty()).doubleValue()) : "***"));
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    }

                } catch (Exception e) {
                    LogUtils.d("监听数量出错啦" + e.toString());
                }
            }
        });

        //数量增加的监听
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double qtyAdd = 0;
                    // A unique-code product is not incremented here; the click is only passed to
                    // the listener.
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    } else {
                        // An empty field counts as 0, so the first tap gives 1. A decimal such as
                        // 2.5 goes through CalcUtils.add and gives 3.5, and a whole number uses
                        // int addition.
                        String stringQty = holder.etNum.getText().toString().trim();
                        if (!TextUtils.isEmpty(stringQty)) {
                            if (stringQty.endsWith(".0")) {
                                stringQty = stringQty.replace(".0", "");
                            }
                            if (stringQty.contains(".")) {
                                qtyAdd = CalcUtils.add(Double.parseDouble(stringQty), 1.0D);
                            } else {
                                qtyAdd = Integer.parseInt(stringQty) + 1;
                            }
                        } else {
                            qtyAdd = 1;
                        }

                        String stringQtyAdd = qtyAdd + "";
                        if (stringQtyAdd.endsWith(".0")) {
                            stringQtyAdd = stringQtyAdd.replace(".0", "");
                        }
                        // Setting the text also fires the quantity watcher, which updates the bean
                        // and notifies the listener before the same steps run again below.
                        holder.etNum.setText(stringQtyAdd);
                        // Puts the cursor after the last character of the new value.
                        holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                        bean.setRequisitionQty(qtyAdd);
                        double price = bean.getTotalPrice();
                        holder.tvTotal.setText("合计：￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(price, bean.getRequisitionQty()).doubleValue()) : "***"));
                        if (mOnProductCountChangeListener != null) {
                            mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                        }
                    }

                } catch (Exception e) {
                    LogUtils.d("增加数量出错啦" + e.toString());
                }

            }
        });
        //数量减少的监听
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double qtyReduce = 0.00;
                    // Same unique-code rule as the add button: only the listener is told.
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                        mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                    } else {
                        String stringQty = holder.etNum.getText().toString().trim();
                        if (!TextUtils.isEmpty(stringQty)) {
                            if (stringQty.endsWith(".0")) {
                                stringQty = stringQty.replace(".0", "");
                            }
                            if (stringQty.contains(".")) {
                                qtyReduce = Double.parseDouble(stringQty);
                            } else {
                                qtyReduce = Integer.parseInt(stringQty);
                            }
                        } else {
                            qtyReduce = 0.00;
                        }
                        double price = bean.getTotalPrice();
                        // Only a value of at least 1 is lowered, so 3 becomes 2 and 1.5 becomes
                        // 0.5. A value under 1, such as 0.5, is left as it is, so this button
                        // never takes a non-negative count below zero.
                        if (qtyReduce >= 1) {
                            double reduceQty = CalcUtils.sub(qtyReduce, 1);
                            String stringQtyReduce = reduceQty + "";
                            if (stringQtyReduce.endsWith(".0")) {
                                stringQtyReduce = stringQtyReduce.replace(".0", "");
                            }
                            holder.etNum.setText(stringQtyReduce);
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            bean.setRequisitionQty(CalcUtils.sub(qtyReduce, 1));
                            holder.tvTotal.setText("合计：￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(price, bean.getRequisitionQty()).doubleValue()) : "***"));
                        } else {
                            holder.etNum.setText(qtyReduce + "");
                            bean.setQty(qtyReduce);
                            holder.tvTotal.setText("合计：￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.multiplyV2(price, bean.getRequisitionQty()).doubleValue()) : "***"));
                        }
                        if (mOnProductCountChangeListener != null) {
                            mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                        }
                    }

                } catch (Exception e) {
                    LogUtils.d("减少数量出错啦" + e.toString());
                }

            }
        });
        //点击添加备注的监听
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppendNoteDialog(activity, bean.getRemark(), new SureCancelCallBack<String>() {

                    @Override
                    public void sure(String remark) {
                        if (!TextUtils.isEmpty(remark)) {
                            bean.setRemark(remark);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        });
        //点击删除的监听
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion takes two taps: the first only relabels the button from "删除" to "确认删除",
                // and the second removes the row.
                if (status == 1) {
                    ToastUtils.showMessage("已调出商品不可删除！");
                } else {
                    if ("删除".equals(holder.btDelete.getText().toString())) {
                        holder.btDelete.setText("确认删除");
                    } else {
                        // position is the one captured at bind time. notifyDataSetChanged rebinds
                        // every row so the remaining rows pick up their new positions, and the
                        // listener then gets the removed bean with position 0 and snFlag 0.
                        list.remove(position);
                        notifyDataSetChanged();
                        mOnProductCountChangeListener.countChange(0, bean, 0);
                    }
                }
            }
        });
        // Tapping the name, the index or the barcode asks for a batch, subject to the checks in
        // showBatchDialog.
        holder.tvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBatchDialog(holder, bean, position);
            }
        });
        holder.tvProductIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBatchDialog(holder, bean, position);
            }
        });
        holder.tvProductBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBatchDialog(holder, bean, position);
            }
        });
        // Tapping elsewhere on the row focuses the quantity field and opens the soft keyboard.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.etNum.requestFocus();
                holder.etNum.setFocusable(true);
                holder.etNum.setFocusableInTouchMode(true);
                ToolsUtils.showSoftKeyboard(holder.etNum);
            }
        });
        // Tapping the price area opens the price dialog through showPop.
        holder.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(bean, holder, position);
            }
        });
    }

    //修改商品价格
    private void showPop(final ProductResultBean productBean, final RequisitionProductViewHolder holder, final int position) {
        // Opens UpdateProductPriceDialog for this bean. On finish, the bean takes the new unit
        // price, amount and quantity, the row shows them, and the listener gets the row with
        // snFlag 0. An exception is logged and the rest of the update is skipped.
        UpdateProductPriceDialog updateProductPriceDialog = new UpdateProductPriceDialog(activity, productBean, 0);
        updateProductPriceDialog.setOnUpdateFinishClickListener(new UpdateProductPriceDialog.OnUpdateFinishClickListener() {
            @Override
            public void updateFinish(double price, String batchNo, double discount, String presentQty, double discountPrice, String prdRemark, String produceDate, String invalidDate, double allAmount, double qty) {
                try {
                    productBean.setTotalPrice(CalcUtils.add4(price, 0.00));
                    holder.tvPrice.setText("￥" + (canSeeCost ? UIUtils.getDecimal(price) : "***"));
                    holder.tvTotal.setText("￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.add4(allAmount, 0.00)) : "***"));
                    productBean.setAmt(allAmount);
                    productBean.setRequisitionQty(qty);
                    // Setting this text also fires the quantity watcher, which sets the quantity
                    // again, rewrites the total text from price times quantity and notifies the
                    // listener.
                    holder.etNum.setText(qty + "");

                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, productBean, 0);
                    }
                } catch (Exception e) {
                    LogUtils.d("修改价格出错啦" + e.toString());
                }
            }
        });
        updateProductPriceDialog.show();
    }

    private void calculatePrice(String price, double sellprice, String productid) {
        for (ProductResultBean temp : list) {
            if (productid.equals(temp.getProductid())) {
                temp.setPrice(price);
                temp.setSellprice(sellprice);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Asks the listener for a batch only when the product has neither colour nor size and
     * ToolsUtils.onlyNoMomVersion is false. In every other case it returns without doing anything.
     */
    private void showBatchDialog(RequisitionProductViewHolder holder, ProductResultBean bean, int position) {
        String colorName = bean.getColorname();
        String sizeName = bean.getSizename();
        boolean isNoMomlVersion = ToolsUtils.onlyNoMomVersion();

        boolean shouldReturn = false;

        // 仅在无颜色尺码且非无码版本时选择批次
        if (!(StringUtils.isBlank(colorName) && StringUtils.isBlank(sizeName) && !isNoMomlVersion)) {
            shouldReturn = true;
        }

        if (shouldReturn) {
            return;
        }
        if (mOnProductCountChangeListener != null) {
            mOnProductCountChangeListener.batchNo(position, bean.getProductid());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Callback to the host screen: countChange reports a row whose quantity, price or presence
     * changed, and batchNo asks for a batch for the given product id.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, ProductResultBean bean, int snFlag);

        void batchNo(int position, String productId);
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener point) {
        mOnProductCountChangeListener = point;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces the rows with the elements of presult, creating the list first if it is null.
     * presult must not be this adapter's own list, such as the one from getList2, because the list
     * is cleared before copying and would end up empty.
     */
    public void setData(List<ProductResultBean> presult) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(presult);
        notifyDataSetChanged();
    }

    /**
     * Appends the given beans after the existing rows, creating the list first if it is null.
     */
    public void insertProduct(List<ProductResultBean> resultBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int size = list.size();
        list.addAll(resultBeanList);
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            // An empty list gets a full refresh. Otherwise, only the added rows, from the old size
            // onward, are notified as inserted.
            notifyItemRangeInserted(size, resultBeanList.size());
        }
    }

    /**
     * Behaves exactly like setData: it clears and refills the backing list, then redraws every
     * row.
     */
    public void notifyPurchaseChange(List<ProductResultBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * In colour/size mode the index shows "colour/size" when both are set, and whichever one is
     * set otherwise. With neither, it shows the batch number or "无批次", or "无" when
     * ToolsUtils.onlyNoMomVersion is true.
     */
    private void showColorSize(ProductResultBean productResultBean, RequisitionProductViewHolder holder) {
        String colorName = productResultBean.getColorname();
        String sizeName = productResultBean.getSizename();
        if (StringUtils.isBlank(colorName)) {
            if (StringUtils.isBlank(sizeName)) {
                // 均为空
                String batchNo;
                boolean isNoMomlVersion = ToolsUtils.onlyNoMomVersion();
                if (!isNoMomlVersion) {
                    batchNo = StringUtils.isNotBlank(productResultBean.getBatchno()) ? productResultBean.getBatchno() : "无批次";
                    holder.tvProductIndex.setText(batchNo);
                } else {
                    batchNo = "无";
                    holder.tvProductIndex.setText(batchNo);
                }
            } else {
                // 颜色为空显示尺码
                holder.tvProductIndex.setText(sizeName);
            }

        } else {
            if (StringUtils.isBlank(sizeName)) {
                // 尺码为空显示颜色
                holder.tvProductIndex.setText(colorName);
            } else {
                // 都不为空
                holder.tvProductIndex.setText(colorName + "/" + sizeName);
            }
        }
    }

    private void showUnitSpec(ProductResultBean productResultBean, RequisitionProductViewHolder holder) {
        String unit = productResultBean.getUnit();
        String spec = productResultBean.getSize();
        if (StringUtils.isBlank(spec)) {
            if (StringUtils.isBlank(unit)) {
                holder.tvProductIndex.setText("无");
            } else {
                holder.tvProductIndex.setText(unit);
            }
        } else {
            if (StringUtils.isBlank(unit)) {
                holder.tvProductIndex.setText(spec);
            } else {
                holder.tvProductIndex.setText(spec + "/" + unit);
            }
        }
    }

    /**
     * Returns a new list holding the same beans, so adding to it or removing from it leaves the
     * adapter alone, while edits to a bean still show in the rows.
     */
    public List<ProductResultBean> getList() {
        List<ProductResultBean> resultBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            resultBeanList.addAll(list);
        }
        return resultBeanList;
    }

    /**
     * Returns the backing list itself; additions or removals by the caller are not seen by
     * RecyclerView until a notify call.
     */
    public List<ProductResultBean> getList2() {
        return list;
    }

    /**
     * Marks one row for the highlight colour and redraws every row; passing -1 clears the
     * highlight.
     */
    public void setSwipePosition(int position) {
        swipePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is null.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setInFlag(boolean inFlag) {
        this.inFlag = inFlag;
    }

}
