/*
 * Shows the lines of a checkout bill in a RecyclerView, one BillOrder per row, and lets the user
 * change quantity, price and discount, or mark rows for deletion. onBindViewHolder fills each row
 * from the order's product data. It also attaches listeners that change the BillOrder in place,
 * redraw the whole list and report the change through CollectMoneyMainCallBack. edit() switches
 * every row between quantity controls and a selection mark, and deleteItems() drops the marked
 * orders. The list is shared by reference through getData and setData, so callers and the adapter
 * see the same objects.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.view.dialog.ChangePriceAndDiscountDialog;

import java.util.ArrayList;

public class CollectMoneyAdapter extends RecyclerView.Adapter<CollectMoneyAdapter.CollectMoneyHolder> {
    /**
     * Told of price or discount edits through changePriceAndDiscount, and of quantity changes or
     * row removals through changeOnActivity.
     */
    private final CollectMoneyMainCallBack callback;
    private Context context;
    private ArrayList<BillOrder> data;
    /**
     * Shared Glide options for every row: the same mipmap serves as placeholder and error image,
     * and the decoded image is cached on disk.
     */
    private RequestOptions options = new RequestOptions().skipMemoryCache(false)
            .placeholder(R.mipmap.icon_product_none)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_product_none);
    private CustomerInfoBean customerInfoBean;
    /**
     * Set by edit(); read on each bind and on each row click to choose between the quantity
     * controls and the delete mark.
     */
    private boolean isEdit;
    /**
     * Optional; when null the price dialog receives a dsc of 0. The setter does not redraw, so a
     * new value only reaches rows bound afterwards.
     */
    private SysUserBean sysUserBean;
    /**
     * Chooses the sign of the shown total: 1 and 3 show rramt as stored, and any other value shows
     * it negated, so an rramt of 12.5 with type 2 prints ￥-12.5.
     */
    private final int type;

    public CollectMoneyAdapter(Context context, int type, CustomerInfoBean customerInfoBean, CollectMoneyMainCallBack callBack) {
        this.context = context;
        data = new ArrayList<>();
        this.type = type;
        this.customerInfoBean = customerInfoBean;
        this.callback = callBack;
    }


    @Override
    public CollectMoneyHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params apply.
        return new CollectMoneyHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_collect_money, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final CollectMoneyHolder collectMoneyHolder, final int position) {
        // The listeners below capture this bean and this position; every change calls
        // notifyDataSetChanged, so rows are rebound and the captured values refreshed.
        BillOrder bean = data.get(position);
        if (bean.getProductDataBean() != null) {
            collectMoneyHolder.productNameTextView.setText(bean.getProductDataBean().getName());
            collectMoneyHolder.priceTextView.setText("￥" + bean.getProductDataBean().getSellprice());
            if (type==1||type==3)   collectMoneyHolder.totalTextView.setText("￥" + bean.getRramt());
            else  collectMoneyHolder.totalTextView.setText("￥" + -bean.getRramt());
            collectMoneyHolder.barcodeTextView.setText("" + bean.getProductDataBean().getBarcode());
            collectMoneyHolder.numTextView.setText("" + bean.getNum());

            // Read once per bind, so the dialog uses the user's dsc as it was when this row was
            // last bound.
            final int finalDsc = sysUserBean != null ? sysUserBean.getDsc() : 0;
            collectMoneyHolder.changPriceAndDiscountTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean userDiscountFlag = getUserDiscountFlag();
                    if (userDiscountFlag){
                        getProductDiscountFlag();
                    }
                    // The dialog is handed this row's order and the captured dsc; on return,
                    // discount, product data and rramt are copied onto the order at this position
                    // rather than replacing the object in the list.
                    new ChangePriceAndDiscountDialog(context, finalDsc, data.get(position), new ReturnDataCallBack<BillOrder>() {
                        @Override
                        public void returnData(BillOrder returnBean) {
                            data.get(position).setDiscount(returnBean.getDiscount());
                            data.get(position).setProductDataBean(returnBean.getProductDataBean());
                            data.get(position).setRramt(returnBean.getRramt());
                            notifyDataSetChanged();
                            callback.changePriceAndDiscount(true);
                            notifyDataSetChanged();
                        }
                    }).show();
                }
            });
            collectMoneyHolder.addImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unit price is derived from the line total before the quantity changes, so
                    // the total scales with it: rramt 30 at quantity 3 gives 10, then quantity 4
                    // gives rramt 40.
                    double price = bean.getRramt() / bean.getNum();
                    bean.setNum(bean.getNum() + 1);
                    bean.setRramt(bean.getNum() * price);
                    callback.changeOnActivity(true);
                    notifyDataSetChanged();
                }
            });
            collectMoneyHolder.reduceImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quantity above 0 and up to 1 removes the row instead of dropping it to 0
                    // or below; a quantity of 0 or less leaves the row unchanged.
                    if (bean.getNum() > 0 && bean.getNum() <= 1) {
                        // Removing by position shifts later rows up; the full refresh rebinds them
                        // so their listeners get the new positions.
                        data.remove(position);
                        notifyDataSetChanged();
                        callback.changeOnActivity(true);
                    } else if (bean.getNum() > 0) {
                        // Same unit-price derivation as adding: rramt 40 at quantity 4 gives 10,
                        // so quantity 3 gives rramt 30.
                        double price = bean.getRramt() / bean.getNum();
                        bean.setNum(bean.getNum() - 1);
                        bean.setRramt(bean.getNum() * price);
                        callback.changeOnActivity(true);
                        notifyDataSetChanged();
                    }
                }
            });
            // In edit mode a tap flips the order's edit flag, which deleteItems reads, and updates
            // the mark directly without a rebind; outside edit mode it only hides the mark.
            collectMoneyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        collectMoneyHolder.deleteMarkImageView.setVisibility(View.VISIBLE);
                        bean.setEdit(!bean.isEdit());
                        if (bean.isEdit()) {
                            collectMoneyHolder.deleteMarkImageView.setBackgroundResource(R.mipmap.choice);
                        } else {
                            collectMoneyHolder.deleteMarkImageView.setBackgroundResource(R.mipmap.circle);
                        }
                    } else {
                        collectMoneyHolder.deleteMarkImageView.setVisibility(View.GONE);
                    }
                }
            });

            // Edit mode swaps the quantity and price controls for the delete mark, which shows
            // the row's current mark on every bind.
            if (isEdit) {
                collectMoneyHolder.changPriceAndDiscountTextView.setVisibility(View.GONE);
                collectMoneyHolder.reduceImageView.setVisibility(View.GONE);
                collectMoneyHolder.addImageView.setVisibility(View.GONE);
                collectMoneyHolder.numTextView.setVisibility(View.GONE);
                collectMoneyHolder.deleteMarkImageView.setVisibility(View.VISIBLE);
                collectMoneyHolder.deleteMarkImageView.setBackgroundResource(bean.isEdit() ? R.mipmap.choice : R.mipmap.circle);
            } else {
                collectMoneyHolder.changPriceAndDiscountTextView.setVisibility(View.VISIBLE);
                collectMoneyHolder.reduceImageView.setVisibility(View.VISIBLE);
                collectMoneyHolder.addImageView.setVisibility(View.VISIBLE);
                collectMoneyHolder.numTextView.setVisibility(View.VISIBLE);
                collectMoneyHolder.deleteMarkImageView.setVisibility(View.GONE);
            }


            // The product's image path is appended to a fixed host; the placeholder shows while
            // loading and on failure.
            Glide.with(context)
                    .load("http://images.example/" + bean.getProductDataBean().getImageurl())
                    .apply(options)
                    .into(collectMoneyHolder.productPicImageView);
        } else {
            // Holders are recycled, so a row without product data clears the text and listeners a
            // previous row may have left on it.
            collectMoneyHolder.productNameTextView.setText("");
            collectMoneyHolder.priceTextView.setText("");
            collectMoneyHolder.totalTextView.setText("");
            collectMoneyHolder.barcodeTextView.setText("");
            collectMoneyHolder.numTextView.setText("");
            collectMoneyHolder.changPriceAndDiscountTextView.setOnClickListener(null);
            collectMoneyHolder.addImageView.setOnClickListener(null);
            collectMoneyHolder.reduceImageView.setOnClickListener(null);
            collectMoneyHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(BillOrder bean) {
        data.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call before they
     * show.
     */
    public ArrayList<BillOrder> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so later changes by either side affect both.
     */
    public void setData(ArrayList<BillOrder> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Its fields stay package-visible so the generated
     * CollectMoneyAdapter$CollectMoneyHolder_ViewBinding can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    class CollectMoneyHolder extends RecyclerView.ViewHolder {


        ImageView productPicImageView;
        TextView productNameTextView;
        TextView barcodeTextView;
        TextView priceTextView;
        TextView discountPriceTextView;
        TextView totalTextView;
        TextView changPriceAndDiscountTextView;
        ImageView reduceImageView;
        ImageView addImageView;
        TextView numTextView;
        ImageView deleteMarkImageView;

        public CollectMoneyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Redraws all rows so they swap controls; marks set on orders before leaving edit mode stay on
     * those orders.
     */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Marked orders are gathered first and removed after the loop, since removing from an
     * ArrayList while iterating it with for-each throws ConcurrentModificationException.
     */
    public void deleteItems() {
        ArrayList<BillOrder> deleteDatas = new ArrayList<>();
        for (BillOrder bean :
                data) {
            if (bean.isEdit()) {
                deleteDatas.add(bean);
            }
        }
        data.removeAll(deleteDatas);
        notifyDataSetChanged();
    }

    public void setSysUserBean(SysUserBean sysUserBean) {
        this.sysUserBean = sysUserBean;
    }

    private boolean getProductDiscountFlag() {
        return false;
    }

    private boolean getUserDiscountFlag() {
        return true;
    }
}
