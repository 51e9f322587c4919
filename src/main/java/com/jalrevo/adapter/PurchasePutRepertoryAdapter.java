/*
 * Binds a list of products being received into stock to editable rows that show price, quantity,
 * gift quantity and a line total. The quantity can be changed by typing or with plus and minus
 * buttons, and each change is written back into the row's ProductResultBean and reported to an
 * OnProductCountChangeListener. Tapping price, gift or final price opens an edit dialog, whose
 * result updates the bean and, in the colour/size mode, copies the new prices to every row of the
 * same product. The list, the swiped-row index and two flags read once at construction
 * (colour/size mode and whether purchase prices may be shown) are shared by every bind. The owner
 * reads the edited beans back through getList.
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
import com.jalrevo.holder.PurchasePutRepertoryViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.WholePurchaseUpdateProductDialog;

import java.util.ArrayList;
import java.util.List;

public class PurchasePutRepertoryAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference, so clearing, removing and adding here also change the caller's list.
     */
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    //数量监听
    private OnProductCountChangeListener mOnProductCountChangeListener;
    //是否是服饰版
    private boolean trade;
    /**
     * Compared against "1" to decide whether serial-numbered products may have their quantity
     * edited directly.
     */
    private String type = "0";
    /**
     * Index of the row drawn with the highlight background; -1 matches no position, so no row is
     * highlighted.
     */
    private int swipePosition = -1;//左滑位置
    /**
     * When false, every price and total is drawn as a masked placeholder instead of an amount.
     */
    private boolean canSeeInPrice;

    /**
     * Both flags are read once here, so a change to either setting only shows after a new adapter
     * is built.
     */
    public PurchasePutRepertoryAdapter(YunBaseActivity activity, List<ProductResultBean> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.trade = ToolsUtils.isColorSizeVersion();
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    /**
     * Replaces the contents in place rather than the reference, so the list passed to the
     * constructor stays in use.
     */
    public void notifyPurchaseChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchasePutRepertoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_put_repertory, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early on an empty or null list, leaving the holder as inflated.
        if ((null == list || list.size() <= 0)) return;
        PurchasePutRepertoryViewHolder viewHolder = (PurchasePutRepertoryViewHolder) holder;
        // A holder marked this way is not put back into the pool for reuse at another position.
        viewHolder.setIsRecyclable(false);
        viewHolder.viewLine.setVisibility(View.VISIBLE);
        viewHolder.tvFinalPrice.setVisibility(View.VISIBLE);
        final ProductResultBean bean = list.get(position);
        if (bean == null) return;
        viewHolder.tvFinalPrice.setText(UIUtils.getDecimal(bean.getSellprice()));//最终售价
        viewHolder.tvProductName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));//品名
        viewHolder.tvProductBar.setText(bean.getBarcode());//条码
        viewHolder.tvProductIndex.setTextColor(UIUtils.getColor(R.color.color_00767a));//默认就是这个颜色

        // In colour/size mode the index text comes from colour and size; otherwise it shows the
        // batch number and a tap on the name asks the listener for package products.
        if (trade) {
            showColorSize(bean, viewHolder);
        } else {
            viewHolder.tvProductIndex.setText(StringUtils.isNotBlank(bean.getBatchno()) ? bean.getBatchno() : "无批次");//显示批次
            viewHolder.tvProductName.setOnClickListener(v -> selectPackageProduct(bean.getProductid(), position));
        }

        // Only the row equal to swipePosition gets the highlight colour; all other rows are reset
        // to white so stale colours are cleared.
        if (swipePosition == position) {
            viewHolder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.accountColor));
        } else {
            viewHolder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.white));
        }

        ToolsUtils.setCsCodeflag(bean);

        String prices = bean.getPrice();//价格
        // An empty price string counts as 0, so the total shows as zero instead of failing to
        // parse.
        double price = TextUtils.isEmpty(prices) ? 0 : Double.parseDouble(prices);

        String presentStr = bean.getPresentqty();//赠送
        // setPresent always returns a parseable string, so this parse cannot fail even on empty or
        // malformed gift input.
        double present = Double.parseDouble(setPresent(presentStr));
        viewHolder.tvPresent.setText(UIUtils.getNumDecimal(present));

        // The total is quantity times price passed through CalcUtils.add4 before formatting; for
        // example qty 3 and price 2.5 give 7.5.
        if (canSeeInPrice) {
            viewHolder.tvPrice.setText("￥" + UIUtils.getDecimal(price));
            viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * price), Double.valueOf(0.0))));
        } else {
            viewHolder.tvPrice.setText("￥***");
            viewHolder.tvTotal.setText("￥***");
        }

        // Writes the formatted price back into the bean, so later parses in the watcher, the
        // buttons and the dialog read the formatted value.
        bean.setPrice(UIUtils.getDecimal(price));
        // A whole quantity such as 3.0 becomes "3" for display, while 2.5 is left unchanged.
        String qtyStr = bean.getQty() + "";
        if (qtyStr.endsWith(".0")) {
            qtyStr = qtyStr.replace(".0", "");
        }
        // Set before the watcher is attached below, so filling in the field during bind does not
        // write back to the bean or notify the listener.
        viewHolder.etNum.setText(qtyStr);
        // Serial-number mode: the preference flag is "1", the product has snflag 1 and type is not
        // "1". The field is then not focusable or clickable and a marker icon is shown instead.
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1 && !type.equals("1")) {
            viewHolder.etNum.setFocusable(false);
            viewHolder.etNum.setFocusableInTouchMode(false);
            viewHolder.etNum.setClickable(false);
            viewHolder.iv_xun.setVisibility(View.VISIBLE);
        } else {
            viewHolder.etNum.setFocusable(true);
            viewHolder.etNum.setFocusableInTouchMode(true);
            viewHolder.etNum.setClickable(true);
            viewHolder.iv_xun.setVisibility(View.GONE);
        }

        // Parses whatever the field holds into bean.qty, redraws the total and notifies the
        // listener. A parse failure is caught and logged, which leaves the bean and listener
        // untouched.
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Clearing the field sets the quantity to 0 rather than keeping the old value.
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setQty(0.0);
                    } else {
                        String text = s.toString();
                        // Removes a trailing ".0" so "4.0" is parsed as the integer 4, while "4.5"
                        // takes the decimal branch.
                        if (text.endsWith(".0")) {
                            text = text.replace(".0", "");
                        }

                        if (text.contains(".")) {//小数
                            double num = Double.parseDouble(text);
                            bean.setQty(num);
                        } else {//整数
                            int num = Integer.parseInt(text);
                            bean.setQty(num);
                        }
                    }
                    // The price is re-read from the bean instead of captured, so a price changed
                    // in the dialog is used for later typing.
                    String prices = bean.getPrice();//价格
                    double price = TextUtils.isEmpty(prices) ? 0 : Double.parseDouble(prices);
                    LogUtils.d("最大库存：" + bean.toString());
                    //金额计算
                    if (canSeeInPrice) {
                        viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(price * bean.getQty()), Double.valueOf(0.0))));
                    } else {
                        viewHolder.tvTotal.setText("￥***");
                    }
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean,bean.getSnflag());
                    }
                } catch (Exception e) {
                    LogUtils.d("监听数量出错啦" + e.toString());
                }
            }
        };

        viewHolder.etNum.addTextChangedListener(mTextWatcher);

        // The plus button adds one to the field's current text; an empty field becomes 1, "2"
        // becomes 3 and "2.5" becomes 3.5.
        viewHolder.ivAdd.setOnClickListener(v -> {
            try {
                // In serial-number mode the button changes nothing itself and only hands the row
                // to the listener.
                if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1 && !type.equals("1")) {
                    mOnProductCountChangeListener.countChange(position, bean,bean.getSnflag());
                } else {
                    String str = viewHolder.etNum.getText().toString().trim();
                    double num = 1;
                    if (TextUtils.isEmpty(str)) {
                        num = 1;
                    } else {
                        if (str.endsWith(".0")) {
                            str = str.replace(".0", "");
                        }
                        if (str.contains(".")) {//小数
                            num = CalcUtils.add(Double.parseDouble(str), 1.0);
                        } else {//整数
                            num = Integer.parseInt(str) + 1;
                        }
                    }
                    // num is a double, so 3 becomes "3.0" and is trimmed back to "3" before it is
                    // shown.
                    String qtyStr1 = num + "";
                    if (qtyStr1.endsWith(".0")) {
                        qtyStr1 = qtyStr1.replace(".0", "");
                    }
                    // setText also runs the watcher added above, so the bean quantity, the total
                    // and the listener are updated there before the steps below run again.
                    viewHolder.etNum.setText(qtyStr1);
                    viewHolder.etNum.setSelection(viewHolder.etNum.getText().toString().trim().length());
                    bean.setQty(num);
                    String prices1 = bean.getPrice();//价格
                    LogUtils.d("库存数量：" + bean.getBatchqty());

                    double price1 = TextUtils.isEmpty(prices1) ? 0 : Double.parseDouble(prices1);
                    //金额显示
                    if (canSeeInPrice) {
                        viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(price1 * num), Double.valueOf(0.0))));
                    } else {
                        viewHolder.tvTotal.setText("￥***");
                    }
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean,bean.getSnflag());
                    }
                }
            } catch (Exception e) {
                LogUtils.d("增加数量出错啦" + e.toString());
            }
        });

        // The minus button subtracts one only when the current value is above 1. A value of 1 or
        // less, such as 1 or 0.5, is written back unchanged, so this button never takes the
        // quantity below its current value when that is 1 or less.
        viewHolder.ivReduce.setOnClickListener(v -> {
            try {
                if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1 && !type.equals("1")) {
                    mOnProductCountChangeListener.countChange(position, bean,bean.getSnflag());
                } else {
                    // An empty field is read as 0.
                    String str1 = viewHolder.etNum.getText().toString().trim();
                    double num1 = 0;
                    if (!TextUtils.isEmpty(str1)) {
                        if (str1.endsWith(".0")) {
                            str1 = str1.replace(".0", "");
                        }
                        if (str1.contains(".")) {//小数
                            num1 = Double.parseDouble(str1);
                        } else {//整数
                            num1 = Integer.parseInt(str1);
                        }
                    }
                    String prices1 = bean.getPrice();//价格
                    double price1 = TextUtils.isEmpty(prices1) ? 0 : Double.parseDouble(prices1);
                    // Example: "1.5" becomes 0.5 through CalcUtils.sub, and "3" becomes 2.
                    if (num1 > 1) {
                        String qtyStr1 = CalcUtils.sub(num1, 1.0) + "";
                        if (qtyStr1.endsWith(".0")) {
                            qtyStr1 = qtyStr1.replace(".0", "");
                        }
                        viewHolder.etNum.setText(qtyStr1);
                        viewHolder.etNum.setSelection(viewHolder.etNum.getText().toString().trim().length());
                        bean.setQty(CalcUtils.sub(num1, 1.0));
                        if (canSeeInPrice) {
                            viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(price1 * CalcUtils.sub(Double.valueOf(num1), Double.valueOf(1.0)).doubleValue()), Double.valueOf(0.0))));
                        } else {
                            viewHolder.tvTotal.setText("￥***");
                        }
                    } else {
                        // num1 is a double, so this writes text such as "1.0", which the watcher
                        // trims to "1" when it parses.
                        viewHolder.etNum.setText(num1 + "");
                        bean.setQty(num1);
                        if (canSeeInPrice) {
                            viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(price1 * num1), Double.valueOf(0.0))));
                        } else {
                            viewHolder.tvTotal.setText("￥***");
                        }
                    }
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange(position, bean,bean.getSnflag());
                    }
                }
            } catch (Exception e) {
                LogUtils.d("减少数量出错啦" + e.toString());
            }
        });

        //弹框开始
        viewHolder.tvPrice.setOnClickListener(v -> {
            // The price, gift quantity and final price taps all open the same edit dialog for this
            // row.
            showPop(bean, viewHolder, position);
        });

        viewHolder.tvPresent.setOnClickListener(v -> {
            showPop(bean, viewHolder, position);
        });

        // This view opens a note dialog seeded with the row's remark.
        viewHolder.delete.setOnClickListener(v -> {
            AppendNoteDialog dialog = new AppendNoteDialog(activity, bean.getRemark(), new SureCancelCallBack<String>() {
                @Override
                public void sure(String remark) {
                    // An empty note is ignored, so the dialog cannot clear an existing remark.
                    if (!TextUtils.isEmpty(remark)) {
                        bean.setRemark(remark);
                    }
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        });

        // Deleting takes two taps: the first only relabels the button, the second removes the row.
        viewHolder.btDelete.setOnClickListener(v -> {
            if ("删除".equals(viewHolder.btDelete.getText().toString())) {
                viewHolder.btDelete.setText("确认删除");
            } else {
                // Uses the position captured at bind time, then rebinds every row so the remaining
                // rows get fresh positions.
                list.remove(position);
                this.notifyDataSetChanged();
                // After a removal the listener is called with position 0 and snflag 0, with the
                // removed bean.
                mOnProductCountChangeListener.countChange(0, bean,0);
            }
        });

        viewHolder.tvFinalPrice.setOnClickListener(v -> {
            showPop(bean, viewHolder, position);
        });

        // Tapping anywhere on the row focuses the quantity field and opens the soft keyboard.
        viewHolder.itemView.setOnClickListener(v -> {
            viewHolder.etNum.requestFocus();
            viewHolder.etNum.setFocusable(true);
            viewHolder.etNum.setFocusableInTouchMode(true);
            ToolsUtils.showSoftKeyboard(viewHolder.etNum);
        });
    }

    /**
     * Normalises the gift quantity to a parseable string: empty or non-numeric input gives "0",
     * and "3" gives "3.0".
     */
    private String setPresent(String presentStr) {
        String present = "0";
        if (!TextUtils.isEmpty(presentStr)) {
            try {
                present = Double.parseDouble(presentStr) + "";
            } catch (Exception e) {
                present = "0";
            }
        }
        return present;
    }

    /**
     * 尺码和颜色
     *
     * @param bean
     * @param holder
     */
    private void showColorSize(ProductResultBean bean, PurchasePutRepertoryViewHolder holder) {
        // Chooses the index label: colour/size when both are set, else whichever one is set. With
        // neither, it shows the batch number (or a no-batch label), or a plain "none" label when
        // ToolsUtils.onlyNoMomVersion() is true.
        String colorname = bean.getColorname();
        String sizename = bean.getSizename();
        if (StringUtils.isBlank(colorname)) {
            if (StringUtils.isBlank(sizename)) {
                if (!ToolsUtils.onlyNoMomVersion()) {
                    String batchno = StringUtils.isNotBlank(bean.getBatchno()) ? bean.getBatchno() : "无批次";
                    holder.tvProductIndex.setText(batchno);//序号
                } else {
                    holder.tvProductIndex.setText("无");//序号
                }
            } else {
                holder.tvProductIndex.setText(sizename);//序号
            }
        } else {
            if (StringUtils.isBlank(sizename)) {
                holder.tvProductIndex.setText(colorname);//序号
            } else {
                holder.tvProductIndex.setText(colorname + "/" + sizename);//序号
            }
        }
    }

    /**
     * 弹出窗
     *
     * @param bean
     * @param viewHolder
     */
    private void showPop(ProductResultBean bean, PurchasePutRepertoryViewHolder viewHolder, int position) {
        // The dialog edits this bean; the result arrives through the finish listener below and is
        // applied to the bean and the visible holder.
        WholePurchaseUpdateProductDialog updateProductDialog = new WholePurchaseUpdateProductDialog(activity, bean, null, 1);
        updateProductDialog.setOnUpdateFinishClickListener((price, index, discount, present, sellPrice, batch, birthdayTime, validDate, allAmt, qty, specid) -> {
            try {
                // The new price goes through CalcUtils.add4 and is stored as a string, since the
                // bean keeps its price as text.
                bean.setPrice(CalcUtils.add4(price, 0.0) + "");
                bean.setSellprice(sellPrice);
                // Rewriting the quantity runs the watcher, which redraws the total from the new
                // price and notifies the listener.
                viewHolder.etNum.setText(bean.getQty() + "");
                if (StringUtils.isNotBlank(batch)) {
                    bean.setBatchno(batch);
                    viewHolder.tvProductIndex.setText(batch);
                }
                // A blank date or the epoch default date string is treated as no date and leaves
                // the bean's existing date unchanged.
                if (StringUtils.isNotBlank(birthdayTime) && !"1970-01-01".equals(birthdayTime)) {
                    bean.setBirthdate(birthdayTime);
                }
                if (StringUtils.isNotBlank(validDate) && !"1970-01-01".equals(validDate)) {
                    bean.setValiddate(validDate);
                }
                if (canSeeInPrice){
                    viewHolder.tvPrice.setText("￥" + UIUtils.getDecimal(Double.parseDouble(bean.getPrice())));
                    // This total uses the price returned by the dialog, multiplied by the bean's
                    // current quantity.
                    viewHolder.tvTotal.setText("￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * price), Double.valueOf(0.0))));
                }else{
                    viewHolder.tvPrice.setText("￥***");
                    viewHolder.tvTotal.setText("￥***");
                }

                viewHolder.tvPresent.setText(present);
                viewHolder.tvFinalPrice.setText(UIUtils.getDecimal(sellPrice) + "");//最终售价
                bean.setPresentqty(present);
                // In colour/size mode the new purchase and sell prices are copied to all rows of
                // the same product, and the list is redrawn.
                if (trade) {//服饰情况要计算价格然后显示
                    calculatePrice(bean.getPrice(), bean.getSellprice(), bean.getProductid());
                }
                if (mOnProductCountChangeListener != null) {
                    // Reported with snflag 0 whatever the bean's own flag is.
                    mOnProductCountChangeListener.countChange(position, bean, 0);
                }
            } catch (Exception exception) {
                LogUtils.d("修改价格出错啦" + exception.toString());
            }
        });
        updateProductDialog.show();
    }

    /**
     * 同一商品统一价格
     *
     * @param price
     * @param sellPrice
     * @param productid
     */
    private void calculatePrice(String price, double sellPrice, String productid) {
        // Matches rows by product id, so every colour/size variant of a product ends up with one
        // price pair.
        for (ProductResultBean bean : list) {
            String productId = bean.getProductid();
            if (productid.equals(productId)) {
                bean.setPrice(price);
                bean.setSellprice(sellPrice);
            }
        }
        this.notifyDataSetChanged();
    }


    private String getTotalPrice(String price) {
        if (price.endsWith(".0")) {
            price = price.substring(0, price.length() - 2);
        }
        if (price.endsWith(".00")) {
            price = price.substring(0, price.length() - 3);
        }
        return price;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a new list holding the current beans; it is empty when the adapter has no data,
     * never null.
     */
    public List<ProductResultBean> getList() {
        List<ProductResultBean> result = new ArrayList<>();
        if (null != list && list.size() > 0) {
            result.addAll(list);
        }
        return result;
    }

    /**
     * 清空数据
     */
    public void clear() {
        if (null != list && list.size() > 0) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }


    public void setSwipePosition(int swipePosition) {
        this.swipePosition = swipePosition;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void insertProduct(List<ProductResultBean> data) {
        // Appends at the end and notifies only the new range; for example 3 existing rows plus 2
        // new ones report items 3 and 4 as inserted.
        if (null == list) {
            list = new ArrayList<>();
        }
        int startIndex = list.size();
        list.addAll(data);
        notifyItemRangeInserted(startIndex, data.size());//局部刷新
    }

    public void insertProduct(ProductResultBean data) {
        if (null == list) {
            list = new ArrayList<>();
        }
        int startIndex = list.size();
        list.add(data);
        notifyItemInserted(startIndex);//局部刷新
    }

    /**
     * Replaces all rows in place and redraws everything.
     */
    public void insertProductAll(List<ProductResultBean> data) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no listener is set.
     */
    private void selectPackageProduct(String productId, int position) {
        if (mOnProductCountChangeListener != null) {
            mOnProductCountChangeListener.requestPackage(position, productId);
        }
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener listener) {
        mOnProductCountChangeListener = listener;
    }

    /**
     * 规格数量或者价格改变
     */
    public interface OnProductCountChangeListener {
        /**
         * Called after any change to quantity, price or gift quantity, and after a delete. snflag
         * carries the bean's flag from quantity edits and 0 from the dialog or a delete.
         */
        void countChange(int position, ProductResultBean resultBean, int  snflag);

        /**
         * Asked for when the product name is tapped outside colour/size mode, with the row
         * position and product id.
         */
        void requestPackage(int position, String productId);
    }

}
