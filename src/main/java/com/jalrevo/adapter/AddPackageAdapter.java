/*
 * Adapter for a RecyclerView of a product's package entries, each row showing unit, count, spec
 * and the sell, delivery, in, wholesale and member prices. Rows expand or collapse through setUI:
 * the first row starts expanded, and the status arrow flips a row's edit flag to toggle it. The
 * delete button asks for confirmation, sends the delete request and, on success, removes the row.
 * The update button hands the row to an outside listener. The row list is shared with the caller
 * and changed in place by the refresh, insert and append methods, each of which then notifies the
 * view.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.AddPackageProViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 添加包装适配器
 *
 */

public class AddPackageAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows, held by reference: the constructor stores the caller's list, so the clear and
     * add calls below change that same list. It can be null until one of the lazily creating
     * methods runs.
     */
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    /**
     * Read once at construction, so a change in this permission only shows in a newly created
     * adapter.
     */
    private boolean canSeeInPrice;
    private OnClickProductItemListener mOnClickProductItemListener;

    public AddPackageAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    /**
     * Replaces the contents in place with clear then addAll, creating the list first if it is
     * null, rather than swapping the reference; the whole view redraws.
     */
    public void notifySearchProductDataChange(List<ProductResultBean> stringList) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(stringList);
        notifyDataSetChanged();
    }

    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * Replaces every row like the search refresh, but the list must already exist here because
     * there is no null check.
     */
    public void notifyItemChange(List<ProductResultBean> productResultBeens, int position) {
        list.clear();
        list.addAll(productResultBeens);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is null or already empty, which avoids a needless redraw.
     */
    public void clearProductList() {
        if (null != list && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the new package at the top. Example: with 3 rows the new one goes to index 0 and
     * notifyItemInserted(0) animates it in; from 0 rows a full redraw is used instead.
     */
    public void insertProduct(ProductResultBean productResultBean) {
        if (null == list) {
            list = new ArrayList<>();
        }
        int listSize = list.size();
        if (list.size() > 0) {
            list.add(0, productResultBean);
        } else {
            list.add(productResultBean);
        }
        if (listSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(0);
        }
    }

    /**
     * Appends at the end. Example: 5 rows plus 3 new gives notifyItemRangeInserted(5, 3); from an
     * empty list a full redraw. list2 must not be null, since addAll throws on null.
     */
    public void addProductList(List<ProductResultBean> list2) {
        if (null == list) {
            list = new ArrayList<>();
        }
        int listSize = list.size();
        list.addAll(list2);
        if (listSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(listSize, list2.size());
        }
    }

    /**
     * Unlike getList, this never returns null: an empty list is created on the first call if
     * needed.
     */
    public List<ProductResultBean> getdteList() {
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated against the parent to get its layout params, but not attached, because
        // RecyclerView attaches the view itself.
        return new AddPackageProViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_package_pro, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list != null && list.size() > 0) {
            final AddPackageProViewHolder holder = (AddPackageProViewHolder) viewHolder;
            final ProductResultBean bean = list.get(position);
            if (bean == null) return;
            // Only the first row starts expanded; every other row is collapsed on bind, whatever
            // its edit flag holds.
            if (position == 0) {
                show(holder);
            } else {
                    hide(holder);
            }
            holder.tvProductUnit.setText("包装单位：" + ToolsUtils.setTextViewContent(bean.getUnit()));
            holder.tvProductCount.setText("商品数量：" + bean.getQty());
            holder.tvSellPrice.setText("包装售价：" + bean.getSellprice());
            holder.tvSendPrice.setText("配送价：" + bean.getPsprice());
            holder.tvSpec.setText("规    格：" +ToolsUtils.setTextViewContent(bean.getSize()));
            // Without the in-price permission the value is masked with asterisks.
            if (canSeeInPrice){
                holder.tvInPrice.setText("进    价："+ToolsUtils.setTextViewContent(bean.getInprice()+""));
            }else{
                holder.tvInPrice.setText("进    价：***");
            }
            holder.tvPf1Price.setText("批发价1：" + bean.getPfprice1());
            holder.tvPf2Price.setText("批发价2：" + bean.getPfprice2());
            holder.tvPf3Price.setText("批发价3：" + bean.getPfprice3());
            holder.tvMem1Price.setText("会员价1：" + bean.getMprice1());
            holder.tvMem2Price.setText("会员价2：" + bean.getMprice2());
            holder.tvMem3Price.setText("会员价3：" + bean.getMprice3());
            // Checked only when the flag is exactly "1". A package just added comes back without
            // one.
            holder.cbOpenScale.setChecked("1".equals(bean.getPackageflag()));
            holder.tvProductName.setText(bean.getName());
            holder.tvProductBarcode.setText(bean.getBarcode());
            // The arrow flips the bean's edit flag and expands or collapses this row to match the
            // new value.
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean b= !bean.getEdit();
                    bean.setEdit(b);
               if (b){
                    show(holder);
               }else{
                    hide(holder);
               }
                }
            });
            holder.btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteProduct( bean);
                }
            });
            // Passes the bean and the position captured at this bind to the listener, and does
            // nothing if no listener is set.
            holder.btUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (mOnClickProductItemListener != null){
                      mOnClickProductItemListener.clickProduct(bean ,position);
                  }
                }
            });
        }
    }

    private void refash(ProductResultBean bean) {
        if (list.size() > 0) {
            for (ProductResultBean temp : list) {
                if(temp.getProductid().equals(bean.getProductid())){
                    if (temp.getPackageflag().equals("0")) {
                        temp.setPackageflag("1");
                    } else {
                        temp.setPackageflag("0");
                    }
                }else{
                    temp.setPackageflag("0");
                }

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Asks for confirmation first; only the sure button sends the delete request, and cancel
     * leaves everything unchanged.
     */
    private void deleteProduct(final ProductResultBean bean) {
        new DeleteDialog(activity, "确定删除该商品？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void value) {
                delete(bean);
            }
            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * The request runs on an io thread and its result is handled on the main thread; binding to
     * DESTROY ends the subscription once the activity is destroyed.
     */
    private void delete(final ProductResultBean bean) {
        activity.showCustomDialog("删除商品中...");
        RetrofitApi.getApi().deleteProduct(bean.getProductid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Success is judged by the result text containing 成功; anything else,
                        // including a null result, is reported as a failure and the row stays.
                        if (result != null && result.toString().contains("成功")) {
                            ToastUtils.showMessage("删除商品成功");
                            // Removes the row by equals, then redraws everything so the rows after
                            // the removed one rebind with their new positions.
                            list.remove(bean);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showMessage("删除商品失败");
                        }
                        // The progress dialog is dismissed on both the success and the failure
                        // path.
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除商品失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    private void hide(AddPackageProViewHolder holder) {
        setUI(holder, View.GONE);
    }

    private void show(AddPackageProViewHolder holder) {
        setUI(holder, View.VISIBLE);
    }

    /**
     * Shows or hides eight sections together; the arrow icon points down when collapsed and up
     * when expanded.
     */
    private void setUI(AddPackageProViewHolder holder, int visibility) {
        holder.viewLine.setVisibility(visibility);
        holder.llFive.setVisibility(visibility);
        holder.rlBottom.setVisibility(visibility);
        holder.viewLine2.setVisibility(visibility);
        holder.llFour.setVisibility(visibility);
        holder.llThree.setVisibility(visibility);
        holder.llOne.setVisibility(visibility);
        holder.llTwo.setVisibility(visibility);
        if (visibility==View.GONE){
            holder.tvStatus.setImageResource(R.mipmap.pull_down);
        }else{
            holder.tvStatus.setImageResource(R.mipmap.pull_up);
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Returns a copy, so changes to it don't reach the adapter, but returns null rather than an
     * empty list when there are no rows.
     */
    public List<ProductResultBean> getList2() {
        if (null != list && list.size() > 0) {
            return new ArrayList<>(list);
        }
        return null;
    }

    /**
     * Implemented by the screen that handles the update button of a row.
     */
    public interface OnClickProductItemListener {
        void clickProduct(ProductResultBean info, int postion);
    }

    public void setOnClickProductItemListener(OnClickProductItemListener listener) {
        this.mOnClickProductItemListener = listener;
    }
}
