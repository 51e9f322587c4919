/*
 * Shows the products of an order for one client, each row with image, name, barcode, count, base
 * price, discounted unit price and line total, all priced through UIUtils helpers using the
 * client's discount. Rows bind only while a client is set. The plus and minus buttons change the
 * quantity in whole steps, and the price dialog stores a rate and redraws prices; each of these
 * notifies the count-change listener. In edit mode a tap toggles a row's edit flag, shown by the
 * ivDelete icon. getProductListToServer writes the computed price fields back into every bean
 * before returning them.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ProductListViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.ProductDiscountDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {

    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    /**
     * When true, rows show the selection icon and a row tap toggles the bean's edit flag.
     */
    private boolean isEdit = false;
    private SelectClientResultBean clientBean;
    private static final String TAG = "ProductListAdapter";

    public ProductListAdapter(YunBaseActivity activity, List<ProductResultBean> list, SelectClientResultBean clientBean) {
        this.activity = activity;
        this.list = list;
        this.clientBean = clientBean;
    }

    public void notifyProductListChange(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void notifyClientChange(SelectClientResultBean bean) {
        clientBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Appends and announces only the new range; with 3 existing items and 2 inserted, it calls
     * notifyItemRangeInserted(3, 2).
     */
    public void insertProduct(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int oldSize = list.size();
        list.addAll(data);
        notifyItemRangeInserted(oldSize, data.size());
    }

    /**
     * removeAll matches by equals on ProductResultBean; unlike the other mutators, this one
     * requires list to be non-null.
     */
    public void deleteItems(List<ProductResultBean> tempList) {
        list.removeAll(tempList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_product_list, viewGroup, false);
        return new ProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // With no client, nothing is bound, so a row keeps whatever its layout or previous binding
        // showed.
        if (list != null && list.size() > 0 && clientBean != null) {
            ProductListViewHolder holder = (ProductListViewHolder) viewHolder;
            ProductResultBean bean = list.get(i);
            if (bean != null) {
                if (isEdit) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(v -> {
                        bean.setEdit(!bean.getEdit());
                        setIcon(bean.getEdit(), holder);
                    });
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                }
                setContent(holder, bean);
                holder.ivAdd.setOnClickListener(v -> {
                    // The count is read from the text view, which setContent fills with a double
                    // such as "2.0".
                    String countStr = holder.tvCount.getText().toString().trim();
                    if (TextUtils.isEmpty(countStr)) {
                        return;
                    }
                    // Adds one, then truncates: "2.0" becomes 3 and "2.5" also becomes 3. The
                    // bean's qty is set to 3.0, and the displayed text becomes "3".
                    int count = (int) (Double.parseDouble(countStr) + 1);
                    holder.tvCount.setText(count + "");
                    double countTotal = Double.parseDouble(count + "");
                    bean.setQty(countTotal);
                    // The line total is the client's discounted unit price times the new quantity,
                    // recomputed from the bean rather than taken from the shown price.
                    double discount = UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientBean, clientBean.getDiscount()));
                    holder.tvTotalPrice.setText("￥" + discount * countTotal);
                    if (mOnProductCountChangeListener != null) {
                        mOnProductCountChangeListener.countChange();
                    }
                });
                holder.ivSubtract.setOnClickListener(v -> {
                    String countStr = holder.tvCount.getText().toString().trim();
                    if (TextUtils.isEmpty(countStr)) {
                        return;
                    }
                    // the count may be shown as a decimal, e.g. "1.0"
                    if (Double.parseDouble(countStr) > 1) {
                        // Decrements only while the shown count exceeds 1, so "3.0" becomes "2"
                        // while "1.0" leaves the view, the bean and the listener untouched.
                        int count = (int) (Double.parseDouble(countStr) - 1);
                        holder.tvCount.setText(count + "");
                        double countTotal = Double.parseDouble(count + "");
                        bean.setQty(countTotal);
                        double discount = UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientBean, clientBean.getDiscount()));
                        holder.tvTotalPrice.setText("￥" + discount * countTotal);
                        if (mOnProductCountChangeListener != null) {
                            mOnProductCountChangeListener.countChange();
                        }
                    }
                });
                // The dialog receives the base price, the current discounted price, the minimum
                // sell price and the product name.
                holder.tvChangePrice.setOnClickListener(v -> new ProductDiscountDialog(activity,
                        UIUtils.getPrice(bean, clientBean),
                        UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientBean, clientBean.getDiscount())),
                        bean.getMinsellprice(),
                        bean.getProductname(),
                        new ProductDiscountDialog.SureCancelCallBack() {
                            @Override
                            public void sure(String price, String rate) {
                                // Only the rate is stored on the bean. The prices are written to
                                // the views from the dialog's price string, so price "8.5" with
                                // count "2" shows a unit price of ￥8.5 and a total of ￥17.0.
                                bean.setRate(rate);
                                double count = Double.parseDouble(holder.tvCount.getText().toString().trim());
                                double disCountPrice = Double.parseDouble(price);
                                holder.tvTotalPrice.setText("￥" + disCountPrice * count);
                                holder.tvDiscountPrice.setText("￥" + disCountPrice);
                                if (mOnProductCountChangeListener != null) {
                                    mOnProductCountChangeListener.countChange();
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show());
            }
        }
    }

    /**
     * Shows the choice icon for a bean marked in edit mode and the empty circle otherwise.
     */
    private void setIcon(boolean isChooice, ProductListViewHolder holder) {
        if (isChooice) {
            holder.ivDelete.setImageResource(R.mipmap.choice);
        } else {
            holder.ivDelete.setImageResource(R.mipmap.circle);
        }
    }

    /**
     * Returns the live list, including any quantity and rate changes made through the rows.
     */
    public List<ProductResultBean> getProductList() {
        return list;
    }

    /**
     * Mutates each bean in place and returns a new list holding the same beans. costprice is the
     * base price; price is the discounted price as a string; rate is price divided by base price
     * times 100; presentqty is "0"; amt is qty times price. For example, base 10, discounted 8 and
     * qty 3 give a rate of getEndPrice(80) and an amt of 24.
     */
    public List<ProductResultBean> getProductListToServer() {
        List<ProductResultBean> dataList = new ArrayList<>();
        for (ProductResultBean bean : list) {
            bean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(bean, clientBean)));
            bean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientBean, clientBean.getDiscount())) + "");
            // The rate parses the price string set on the previous line, so these two steps must
            // stay in this order.
            bean.setRate(UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()) / UIUtils.getPrice(bean, clientBean) * 100) + "");
            bean.setPresentqty("0");
            bean.setAmt(bean.getQty() * Double.parseDouble(bean.getPrice()));
        }
        dataList.addAll(list);
        return dataList;
    }

    /**
     * Writes every visible field from the bean and client; any exception is printed and leaves the
     * remaining fields unset.
     */
    private void setContent(ProductListViewHolder holder, ProductResultBean bean) {
        if (clientBean != null) {
            try {
                setIcon(bean.getEdit(), holder);
                Glide.with(activity).load("http://product-images.example/" + bean.getImageurl()).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(holder.ivProductIcon);
                // Only image paths longer than 8 characters open the large picture. Otherwise the
                // listener is removed and clicking disabled, because a recycled holder may still
                // carry a previous row's listener.
                if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                    holder.ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, bean.getImageurl()));
                } else {
                    holder.ivProductIcon.setOnClickListener(null);
                    holder.ivProductIcon.setClickable(false);
                }
                holder.tvProductName.setText(bean.getProductname());
                double count = bean.getQty();
                // Shown as a double such as "2.0", which is the format the plus and minus handlers
                // parse back.
                holder.tvCount.setText(count + "");
                holder.tvOldPrice.setText("￥" + UIUtils.getEndPrice(UIUtils.getPrice(bean, clientBean)));
                holder.tvBarCode.setText(bean.getBarcode());
                holder.tvDiscountPrice.setVisibility(View.VISIBLE);
                // A zero base price shows zero unit and total prices without computing a discount.
                if (UIUtils.getPrice(bean, clientBean) == 0) {
                    holder.tvDiscountPrice.setText("￥0");
                    holder.tvTotalPrice.setText("￥0");
                } else {
                    double disCountPrice = UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientBean, clientBean.getDiscount()));//tvDiscountPrice价格
                    holder.tvDiscountPrice.setText("￥" + disCountPrice);
                    holder.tvTotalPrice.setText("￥" + disCountPrice * count);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Switches edit mode and rebinds all rows so the delete icon and row-tap behaviour update
     * together.
     */
    public void setEditFlag(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Package-private and optional; while null, count and price changes notify no one.
     */
    OnProductCountChangeListener mOnProductCountChangeListener;

    public void setOnProductCountChangeListener(OnProductCountChangeListener listener) {
        mOnProductCountChangeListener = listener;
    }

    public interface OnProductCountChangeListener {
        void countChange();
    }
}
