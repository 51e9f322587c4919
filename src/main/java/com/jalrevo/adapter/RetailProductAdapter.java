/*
 * Runs the line-item list of a retail checkout screen, one row per BillOrder_s plus a single
 * footer row after the last line. onBindViewHolder picks a plain or clothing row, shows the sell
 * price, the paid unit price and the line total, and wires buttons for price change, gift,
 * quantity entry, add, reduce and delete. Most of these actions first read a CashFlagUtils
 * permission flag; when it is false, a UserEmpowerDialog must approve before the bean changes.
 * Every change edits the shared list in place, then calls activity.getAllPrice or the callBack so
 * the host can recompute totals, and then calls notifyDataSetChanged. Row selection (flag) and
 * edit-mode marks (isEdit) live on the beans, so they survive rebinding and show again on the next
 * bind.
 */
package com.jalrevo.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.holder.ClothingOrderViewHolder;
import com.jalrevo.holder.DetailProductViewHolder;
import com.jalrevo.holder.FootViewHolder;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.module.User;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.RetailPayActivity;
import com.jalrevo.view.dialog.AlterNumDialog;
import com.jalrevo.view.dialog.ChangePriceAndDiscount_sDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Adapter for the checkout lines. The list is created empty in the constructor and owned here, but
 * getData hands out that same instance, so the host activity and the click handlers below all
 * change one shared list.
 */
public class RetailProductAdapter extends RecyclerView.Adapter {
    /**
     * View type for product rows. It is returned for every position except the last.
     */
    static final int TYPE_ITEM = 0;
    /**
     * View type for the one trailing row that getItemCount adds after the last line.
     */
    static final int TYPE_FOOTER = 1;
    /**
     * Glide options shared by every product image. Placeholder and error both use the no-product
     * icon, the disk cache keeps the decoded resource, and dontAnimate shows images without a
     * transition.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_product_none)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)//设置位图的格式
            .error(R.mipmap.icon_product_none);
    /**
     * Host screen. It serves as the context for inflating views, dialogs and Glide, and it
     * supplies getAllPrice, getPrice_1, specialSaleStatus and amoutPrice, which the pricing code
     * reads.
     */
    private RetailPayActivity activity;
    /**
     * Lines in display order. Index i is adapter position i, and position list.size() is the
     * footer.
     */
    private ArrayList<BillOrder_s> list;
    /**
     * Host listener. Quantity, gift and delete changes call changeOnActivity(true); a price-dialog
     * result calls changePriceAndDiscount(true).
     */
    private CollectMoneyMainCallBack callBack;
    /**
     * Stored by setSpecialSaleStatus together with the special-sale status and the detail bean.
     */
    PromotionBean promotionBean;
    PromotionDetailBean promotionDetailBean;
    /**
     * Operator set through setSysUserBean. Its dsc value is passed to the price dialog; while it
     * is null, 0 is passed instead.
     */
    private User user;
    /**
     * Edit mode flag, set only through edit(). When true, bound rows hide their quantity controls.
     */
    private boolean isEdit;
    private final int type;
    /**
     * Written by setSpecialSaleStatus.
     */
    private int specialPriceStatus;

    /**
     * Starts with an empty list, so until addData or addList runs, getItemCount is 1 and only the
     * footer shows.
     */
    public RetailProductAdapter(RetailPayActivity activity, int type, CustomerInfoBean customerInfoBean, CollectMoneyMainCallBack callBack) {
        this.activity = activity;
        this.list = new ArrayList<>();
        this.callBack = callBack;
        this.type = type;
    }

    /**
     * Sets the operator whose dsc the price dialog receives. Rows that are already bound keep the
     * old value until they are bound again, because dsc is read at bind time.
     */
    public void setSysUserBean(User user) {
        this.user = user;
    }


    /**
     * Creates the row view. ToolsUtils.isColorSizeVersion decides at creation time between the
     * clothing layout and the plain product layout, and the matching holder class then selects the
     * branch in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM) {
            // This check does not look at the row, so while it returns true every item row uses
            // ClothingOrderViewHolder.
            if (ToolsUtils.isColorSizeVersion()) {
                return new ClothingOrderViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_detail_clothing, viewGroup, false));
            }
            return new DetailProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_detail_product, viewGroup, false));
        } else if (viewType == TYPE_FOOTER) {
            // The footer is inflated without a parent, so it gets no layout params from the
            // RecyclerView at inflate time.
            View view = View.inflate(activity, R.layout.footview, null);
            return new FootViewHolder(view);
        }
        // Reached only for a view type other than the two constants, and getItemViewType never
        // returns one.
        return null;
    }

    /**
     * Binds a row by holder class. A FootViewHolder matches neither branch and stays as inflated.
     * The listeners set here capture both the bean and position, and the price and delete handlers
     * index list with that position when they run.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Plain product row. Besides the clothing branch below, it also handles weight products
        // and opening the large picture.
        if (viewHolder instanceof DetailProductViewHolder) {
            final DetailProductViewHolder holder = (DetailProductViewHolder) viewHolder;
            // position is below list.size() here, because the last position is the footer and gets
            // FootViewHolder.
            final BillOrder_s bean = list.get(position);
            if (bean != null) {
                holder.productNameTextView.setText(bean.getProductDataBean().getName());
                holder.priceTextView.setText("￥" + bean.getProductDataBean().getSellprice());
                // The badge is reset first because the holder may be recycled. Each later check
                // overrides the earlier one: promotion, then presentation, then discount. A
                // presented line therefore shows the presentation badge even when it is also in
                // promotion.
                holder.iv_flag.setVisibility(View.GONE);
                if (bean.isInPromotion()) {
                    holder.iv_flag.setVisibility(View.VISIBLE);
                    holder.iv_flag.setImageResource(R.mipmap.promotion);
                } else {
                    holder.iv_flag.setVisibility(View.GONE);
                }
                if (bean.isPresentation()) {
                    holder.iv_flag.setVisibility(View.VISIBLE);
                    holder.iv_flag.setImageResource(R.mipmap.presentation);
                }
                // For weight products, no unit price is derived from the total; only the sell
                // price shows and the crossed-out original is hidden.
                if (!bean.getProductDataBean().isIsweightProduct()) {
                    // Paid unit price is rramt / num, rounded to 2 places by GetNorNum. For
                    // example, rramt 17.00 and num 2 give 8.50; against a sellprice of 10.00, the
                    // row gets the discount badge and a struck-through 10.00.
                    double discountPrice = GetNorNum.getNormalAmount(bean.getRramt() / bean.getNum(), 2);
                    // The discount badge is shown only when no promotion or presentation badge
                    // applies, so those two badges keep priority.
                    if (!bean.isInPromotion() && !bean.isPresentation() && discountPrice != bean.getProductDataBean().getSellprice()) {
                        holder.iv_flag.setVisibility(View.VISIBLE);
                        holder.iv_flag.setImageResource(R.mipmap.dis);
                    }
                    // The comparison is exact on doubles after rounding. For example, rramt 20.00
                    // and num 2 give 10.0, which equals a sellprice of 10.0, so only one price
                    // shows.
                    if (discountPrice != bean.getProductDataBean().getSellprice()) {
                        holder.priceTextView.setVisibility(View.VISIBLE);
                        // setFlags replaces all paint flags with strike-through. In the else
                        // branch the view is hidden, so the flag that stays on a recycled view's
                        // paint is not seen.
                        holder.priceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.discountPriceTextView.setVisibility(View.VISIBLE);
                        holder.discountPriceTextView.setText("￥" + GetNorNum.getNormalAmount(bean.getRramt() / bean.getNum(), 2));
                    } else {
                        holder.priceTextView.setVisibility(View.GONE);
                        holder.discountPriceTextView.setText("￥" + bean.getProductDataBean().getSellprice());
                    }
                } else {
                    holder.priceTextView.setVisibility(View.GONE);
                    holder.discountPriceTextView.setText("￥" + bean.getProductDataBean().getSellprice());
                }

                // The line total shows rramt exactly as stored, without the 2-place rounding used
                // for the unit price.
                holder.totalTextView.setText("合计: ￥" + bean.getRramt());

                holder.barcodeTextView.setText("" + bean.getProductDataBean().getBarcode());
                holder.tv_num.setText("" + bean.getNum());
                // The discount level for the price dialog is read once per bind and kept final so
                // the listener can capture it.
                int dsc = 0;
                if (this.user != null) dsc = this.user.getDsc();
                final int finalDsc = dsc;
                // Price change runs its checks in order: product allows it (changepriceflag not
                // 0), then the cash permission flag (authorize if false), then not a promotion
                // product, then the dialog opens.
                holder.tv_change_price.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getProductDiscountFlag returns true only when changepriceflag is 0,
                        // which blocks the change for every operator.
                        if (getProductDiscountFlag(bean)) {
                            ToastUtils.showMessage("此商品或者操作员不支持改价打折!");
                            return;
                        }
                        // Without the cash change-price permission, an authorization dialog (code
                        // 1) must succeed first; a refusal ends the action with no message.
                        if (!CashFlagUtils.getCashUpdateChangePriceFlag()) {
                            new UserEmpowerDialog(activity, 1, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    // In this path the promotion check comes after authorization,
                                    // so an operator can be authorized and still be refused for a
                                    // promotion product.
                                    if (bean.getProductDataBean().isPromotion()) {
                                        ToastUtils.showMessage("促销商品不允许改价打折!");
                                        return;
                                    }
                                    // The dialog gets the bean at list.get(position) at click
                                    // time, plus the operator's dsc.
                                    new ChangePriceAndDiscount_sDialog(activity, finalDsc, list.get(position), new ReturnDataCallBack<BillOrder_s>() {
                                        @Override
                                        public void returnData(BillOrder_s returnBean) {
                                            // Only discount, product data and rramt are copied
                                            // back from the dialog result; num, flags and
                                            // presentation are kept. The list is rebound both
                                            // before and after the host callback, so the row
                                            // reflects the new amount and anything the callback
                                            // changes.
                                            list.get(position).setDiscount(returnBean.getDiscount());
                                            list.get(position).setProductDataBean(returnBean.getProductDataBean());
                                            list.get(position).setRramt(returnBean.getRramt());
                                            notifyDataSetChanged();
                                            callBack.changePriceAndDiscount(true);
                                            notifyDataSetChanged();
                                        }
                                    }).show();
                                }
                            }).show();
                        } else {
                            // Same promotion rule as the authorized path, checked right away
                            // because no authorization is needed.
                            if (bean.getProductDataBean().isPromotion()) {
                                ToastUtils.showMessage("促销商品不允许改价打折!");
                                return;
                            }
                            // Same dialog and write-back as the authorized path.
                            new ChangePriceAndDiscount_sDialog(activity, finalDsc, list.get(position), new ReturnDataCallBack<BillOrder_s>() {
                                @Override
                                public void returnData(BillOrder_s returnBean) {
                                    list.get(position).setDiscount(returnBean.getDiscount());
                                    list.get(position).setProductDataBean(returnBean.getProductDataBean());
                                    list.get(position).setRramt(returnBean.getRramt());
                                    notifyDataSetChanged();
                                    callBack.changePriceAndDiscount(true);
                                    notifyDataSetChanged();
                                }
                            }).show();
                        }
                    }
                });
                // Gift button. A presentflag of 0 shows a toast, 1 marks the line as given, and
                // any other value does nothing.
                holder.tv_presentation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getProductDataBean().getPresentflag() == 0) {
                            ToastUtils.showMessage("商品未启用赠送");
                        } else if (bean.getProductDataBean().getPresentflag() == 1) {
                            // Without the cash present permission, an authorization dialog with
                            // code 6 must succeed first.
                            if (!CashFlagUtils.getCashPresentFlag()) {
                                new UserEmpowerDialog(activity, 6, new UserEmpowerReturnListener() {
                                    @Override
                                    public void userEmpower(boolean isEmpower) {
                                        if (!isEmpower) {
                                            return;
                                        }
                                        // A gift line keeps its quantity but has rramt 0, so the
                                        // unit price computed on rebind is 0 / num = 0 and the
                                        // presentation badge shows.
                                        bean.setPresentation(true);
                                        bean.setRramt(0);
                                        notifyDataSetChanged();
                                        callBack.changeOnActivity(true);
                                    }
                                }).show();
                            } else {
                                // Same gift change as the authorized path.
                                bean.setPresentation(true);
                                bean.setRramt(0);
                                notifyDataSetChanged();
                                callBack.changeOnActivity(true);
                            }

                        }
                    }
                });
                // Quantity entry. AlterNumDialog returns the new quantity as text. The string "0"
                // leads to a delete confirmation; any other string rescales the line.
                holder.tv_alter_num.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlterNumDialog dialog = new AlterNumDialog(activity, bean, new SureCancelCallBack<String>() {

                            @Override
                            public void sure(String result) {
                                // Only the exact text "0" starts a delete. Other text, such as
                                // "0.0", goes to the rescaling branch.
                                if (result.equals("0")) {
                                    new TipsDialog(activity, "确定删除该商品吗?", new SureCancelCallBack<Void>() {

                                        @Override
                                        public void sure(Void t) {
                                            // Deleting needs the cash delete permission; without
                                            // it, an authorization dialog with code 18 must
                                            // succeed. Every delete path in this adapter uses the
                                            // same check.
                                            if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                                new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                    @Override
                                                    public void userEmpower(boolean isEmpower) {
                                                        if (!isEmpower) {
                                                            return;
                                                        }
                                                        // Removes the line at the captured position, lets
                                                        // getAllPrice recompute totals from the remaining
                                                        // lines, and then rebinds.
                                                        getData().remove(position);
                                                        activity.getAllPrice(getData());
                                                        notifyDataSetChanged();
                                                        callBack.changeOnActivity(true);
                                                    }
                                                }).show();
                                            } else {
                                                getData().remove(position);
                                                activity.getAllPrice(getData());
                                                notifyDataSetChanged();
                                                callBack.changeOnActivity(true);
                                            }


                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                                } else {
                                    // The typed quantity is shown at once, before the bean is
                                    // changed.
                                    holder.tv_num.setText(result);
                                    // When num is 0 the rescaling is skipped, because it divides
                                    // by num. Only the text changes, and no callback runs.
                                    if (bean.getNum() != 0) {
                                        if (!bean.getProductDataBean().isPromotionProduct()) {
                                            // The total scales in proportion: round2(result ×
                                            // rramt / num), computed before num is overwritten.
                                            // For example, rramt 15.00, num 3 and result "5" give
                                            // 25.00.
                                            bean.setRramt(GetNorNum.getNormalAmount(Double.parseDouble(result) * bean.getRramt() / bean.getNum(),2));
                                            bean.setNum(Double.parseDouble(result));
                                            // Only the bare number is written here; the labelled
                                            // text comes back when the row is next bound.
                                            holder.totalTextView.setText("" + bean.getRramt());
                                        } else {
                                            // A promotion product does not scale its own rramt.
                                            // getAllPrice reprices the whole list, and the rebind
                                            // is posted 300 ms later through UIUtils.postDelayed.
                                            bean.setNum(Double.parseDouble(result));
                                            activity.getAllPrice(getData());
                                            UIUtils.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            }, 300);
                                        }

                                        // Runs for both branches, but only when num was not 0.
                                        callBack.changeOnActivity(true);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.show();
                    }
                });

                // Delete button, with the same permission check and removal steps as the delete
                // confirmation path.
                holder.tv_delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                            new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    getData().remove(position);
                                    activity.getAllPrice(getData());
                                    notifyDataSetChanged();
                                    callBack.changeOnActivity(true);
                                }
                            }).show();
                        } else {
                            getData().remove(position);
                            activity.getAllPrice(getData());
                            notifyDataSetChanged();
                            callBack.changeOnActivity(true);
                        }


                    }
                });

                // Tapping the quantity text opens the same AlterNumDialog flow as the quantity
                // button, with the same delete and rescaling rules.
                holder.tv_num.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlterNumDialog dialog = new AlterNumDialog(activity, bean, new SureCancelCallBack<String>() {

                            @Override
                            public void sure(String result) {
                                if (result.equals("0")) {
                                    new TipsDialog(activity, "确定删除该商品吗?", new SureCancelCallBack<Void>() {

                                        @Override
                                        public void sure(Void t) {
                                            // Same delete permission rule (code 18) as the other
                                            // delete paths.
                                            if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                                new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                    @Override
                                                    public void userEmpower(boolean isEmpower) {
                                                        if (!isEmpower) {
                                                            return;
                                                        }
                                                        getData().remove(position);
                                                        activity.getAllPrice(getData());
                                                        notifyDataSetChanged();
                                                        callBack.changeOnActivity(true);
                                                    }
                                                }).show();
                                            } else {
                                                getData().remove(position);
                                                activity.getAllPrice(getData());
                                                notifyDataSetChanged();
                                                callBack.changeOnActivity(true);
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                                } else {
                                    holder.tv_num.setText(result);
                                    if (bean.getNum() != 0) {
                                        // Same proportional rescale as the quantity button: rramt
                                        // is computed from the old num before num is replaced.
                                        if (!bean.getProductDataBean().isPromotionProduct()) {
                                            bean.setRramt(GetNorNum.getNormalAmount(Double.parseDouble(result) * bean.getRramt() / bean.getNum(),2));
                                            bean.setNum(Double.parseDouble(result));
                                            holder.totalTextView.setText("" + bean.getRramt());
                                        } else {
                                            // Promotion lines leave pricing to getAllPrice and
                                            // rebind after the same 300 ms delay.
                                            bean.setNum(Double.parseDouble(result));
                                            activity.getAllPrice(getData());
                                            UIUtils.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            }, 300);
                                        }
                                        callBack.changeOnActivity(true);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.show();
                    }
                });

                // Add one unit. A promotion product only raises num and has the whole list
                // repriced; any other line scales rramt by (num+1)/num first. For example, rramt
                // 6.00 and num 2 give 9.00. Unlike the quantity dialog, this path does not round.
                holder.addImageView.setOnClickListener(new OnClickListener() {
                    private double price_1;

                    @Override
                    public void onClick(View v) {
                        // Without the cash add-count permission, an authorization dialog with code
                        // 3 must succeed first.
                        if (!CashFlagUtils.getCashAddCountFlag()) {
                            new UserEmpowerDialog(activity, 3, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    // For a promotion product, getAllPrice sets the amounts, so
                                    // the line's rramt is not touched here.
                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                        bean.setNum(bean.getNum() + 1);
                                        activity.getAllPrice(getData());
                                    } else {
                                        // rramt is computed from the old num before num is
                                        // incremented; reversing the two lines would scale by the
                                        // wrong ratio.
                                        bean.setRramt(bean.getRramt() * (bean.getNum() + 1) / bean.getNum());
                                        bean.setNum(bean.getNum() + 1);
                                    }
                                    callBack.changeOnActivity(true);
                                    notifyDataSetChanged();
                                }
                            }).show();
                        } else {
                            // With permission granted, the same add steps run without a dialog.
                            if (bean.getProductDataBean().isPromotionProduct()) {
                                bean.setNum(bean.getNum() + 1);
                                activity.getAllPrice(getData());
                            } else {

                                bean.setRramt(bean.getRramt() * (bean.getNum() + 1) / bean.getNum());
                                bean.setNum(bean.getNum() + 1);
                            }
                            callBack.changeOnActivity(true);
                            notifyDataSetChanged();
                        }

                    }
                });

                // Remove one unit. The isInPromotion check blocks lines marked as in a promotion.
                // The isPromotionProduct checks inside only choose how the amount is recomputed.
                holder.reduceImageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (bean.isInPromotion()) {
                            ToastUtils.showMessage("促销商品不允许减少数量!");
                            return;
                        }
                        // Without the cash reduce-count permission, an authorization dialog with
                        // code 4 must succeed first.
                        if (!CashFlagUtils.getCashReduceCountFlag()) {
                            new UserEmpowerDialog(activity, 4, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    // When the quantity is at most 1, reducing removes the row instead of
                                    // going to 0 or below. Removal also needs delete permission, checked
                                    // with the same dialog code as the other delete paths.
                                    if (bean.getNum() <= 1) {
                                        if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                            new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                @Override
                                                public void userEmpower(boolean isEmpower) {
                                                    if (!isEmpower) {
                                                        return;
                                                    }
                                                    // Removing through list works the same as
                                                    // getData().remove, because both refer to the same
                                                    // list. Only promotion products get a full reprice;
                                                    // other lines leave totals to the callback.
                                                    list.remove(position);
                                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                                        activity.getAllPrice(getData());
                                                    }
                                                    callBack.changeOnActivity(true);
                                                    notifyDataSetChanged();
                                                }
                                            }).show();
                                            // The inner dialog's listener does its own callback
                                            // and rebind, so returning here keeps the outer
                                            // callback and rebind from running before the user
                                            // answers.
                                            return;
                                        } else {
                                            // With the delete permission, the line is removed at
                                            // once, and the callback and rebind after the if-else
                                            // finish the change.
                                            list.remove(position);
                                            if (bean.getProductDataBean().isPromotionProduct()) {
                                                activity.getAllPrice(getData());
                                            }
                                        }


                                    } else {
                                        // For a promotion product, the quantity drops and
                                        // getAllPrice reprices the whole list instead of scaling
                                        // rramt.
                                        if (bean.getProductDataBean().isPromotionProduct()) {
                                            bean.setNum(bean.getNum() - 1);
                                            activity.getAllPrice(getData());
                                        }
                                        else {
                                            // The total is scaled by (num-1)/num. For example,
                                            // rramt 9.00 and num 3 give 6.00. Here num is above
                                            // 1, so the new quantity stays positive.
                                            bean.setRramt(bean.getRramt() * (bean.getNum() - 1) / bean.getNum());
                                            bean.setNum(bean.getNum() - 1);
                                        }
                                    }
                                    callBack.changeOnActivity(true);
                                    notifyDataSetChanged();
                                }
                            }).show();
                        } else {
                            // With the reduce permission, the same rules run without the first
                            // authorization dialog, including the removal case when num is at most
                            // 1.
                            if (bean.getNum() <= 1) {
                                // Removal still needs the delete permission even though reducing
                                // was allowed.
                                if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                    new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean isEmpower) {
                                            if (!isEmpower) {
                                                return;
                                            }
                                            list.remove(position);
                                            if (bean.getProductDataBean().isPromotionProduct()) {
                                                activity.getAllPrice(getData());
                                            }
                                            callBack.changeOnActivity(true);
                                            notifyDataSetChanged();
                                        }
                                    }).show();
                                    // Return for the same reason as in the authorized path: the
                                    // inner listener finishes the removal itself.
                                    return;
                                } else {
                                    list.remove(position);
                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                        activity.getAllPrice(getData());
                                    }
                                }

                            } else {
                                if (bean.getProductDataBean().isPromotionProduct()) {
                                    bean.setNum(bean.getNum() - 1);
                                    activity.getAllPrice(getData());
                                } else {
                                    // The total scales by (num-1)/num before the decrement. For
                                    // example, rramt 10.00 and num 2 give 5.00.
                                    bean.setRramt(bean.getRramt() * (bean.getNum() - 1) / bean.getNum());
                                    bean.setNum(bean.getNum() - 1);
                                }
                            }
                            callBack.changeOnActivity(true);
                            notifyDataSetChanged();
                        }
                    }
                });
                // flag marks the single selected line. Only that row shows its bottom action bar
                // and the selected frame; the others get the plain item background.
                if (bean.isFlag()) {
                    holder.ll_bottom.setVisibility(View.VISIBLE);
                    holder.cl.setBackgroundResource(R.drawable.item_shape_selected);
                    holder.itemView.setBackgroundResource(0);
                } else {
                    holder.ll_bottom.setVisibility(View.GONE);
                    holder.cl.setBackgroundResource(0);
                    holder.itemView.setBackgroundResource(R.drawable.item_shape);
                }
                // Tapping an unselected row clears flag on every line and sets it on this one.
                // Tapping the selected row does nothing, so this listener never clears the
                // selection.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.deleteMarkImageView.setVisibility(View.GONE);
                        // The loop over getData makes sure at most one line keeps flag set after
                        // the tap.
                        if (!bean.isFlag()) {
                            for (BillOrder_s orderBean : getData()) {
                                orderBean.setFlag(false);
                            }
                            bean.setFlag(true);
                            notifyDataSetChanged();
                        }
                    }
                });
                // In edit mode, the price, quantity and add/reduce controls are hidden. The delete
                // mark is also hidden here, but its background is still set from bean.isEdit:
                // circle when unmarked, choice when marked.
                if (isEdit) {
                    holder.changPriceAndDiscountTextView.setVisibility(View.GONE);
                    holder.reduceImageView.setVisibility(View.GONE);
                    holder.addImageView.setVisibility(View.GONE);
                    holder.tv_num.setVisibility(View.GONE);
                    holder.deleteMarkImageView.setVisibility(View.GONE);
                    if (!bean.isEdit()) {
                        holder.deleteMarkImageView.setBackgroundResource(R.mipmap.circle);
                    } else {
                        holder.deleteMarkImageView.setBackgroundResource(R.mipmap.choice);
                    }
                }
                //默认情况
                else {
                    // INVISIBLE keeps the price-change text's layout space, while the quantity
                    // controls stay visible.
                    holder.changPriceAndDiscountTextView.setVisibility(View.INVISIBLE);
                    holder.reduceImageView.setVisibility(View.VISIBLE);
                    holder.addImageView.setVisibility(View.VISIBLE);
                    holder.tv_num.setVisibility(View.VISIBLE);
                    holder.deleteMarkImageView.setVisibility(View.GONE);
                }
                // The image address is a fixed base string joined with imageurl, loaded with the
                // shared options, so a failed load shows the no-product icon.
                Glide.with(activity)
                        .load("http://pic.example/" + bean.getProductDataBean().getImageurl())
                        .apply(options)
                        .into(holder.productPicImageView);
                // The large picture opens only for an imageurl that is not blank and is longer
                // than 8 characters.
                if (StringUtils.isNotBlank(bean.getProductDataBean().getImageurl()) && bean.getProductDataBean().getImageurl().length() > 8) {
                    holder.productPicImageView.setOnClickListener(v -> {
                        LargePicActivity.startCurrActivity(activity, bean.getProductDataBean().getImageurl());
                    });
                } else {
                    // Holders are recycled, so the listener and clickability left from an earlier
                    // row with a picture are cleared here.
                    holder.productPicImageView.setOnClickListener(null);
                    holder.productPicImageView.setClickable(false);
                }

            }
        } else if (viewHolder instanceof ClothingOrderViewHolder) {
            // Clothing row. It shows the same prices and badges as the plain row, plus color and
            // size. It has no weight-product branch and no large-picture tap, and its price change
            // checks getUserDiscountFlag instead of the cash change-price flag.
            final ClothingOrderViewHolder holder = (ClothingOrderViewHolder) viewHolder;
            final BillOrder_s bean = list.get(position);
            if (bean != null) {
                holder.productNameTextView.setText(bean.getProductDataBean().getName());
                holder.singlePrice.setText("￥" + bean.getProductDataBean().getSellprice());
                // The badge is reset, then overridden in order: promotion, presentation, then the
                // discount badge.
                holder.iv_flag.setVisibility(View.GONE);
                if (bean.isInPromotion()) {
                    holder.iv_flag.setVisibility(View.VISIBLE);
                    holder.iv_flag.setImageResource(R.mipmap.promotion);
                } else {
                    holder.iv_flag.setVisibility(View.GONE);
                }
                if (bean.isPresentation()) {
                    holder.iv_flag.setVisibility(View.VISIBLE);
                    holder.iv_flag.setImageResource(R.mipmap.presentation);
                }
                // The unit price is always rramt / num rounded to 2 places. For example, rramt
                // 27.00 and num 3 give 9.00.
                double discountPrice = GetNorNum.getNormalAmount(bean.getRramt() / bean.getNum(), 2);
                if (!bean.isInPromotion() && !bean.isPresentation() && discountPrice != bean.getProductDataBean().getSellprice()) {
                    holder.iv_flag.setVisibility(View.VISIBLE);
                    holder.iv_flag.setImageResource(R.mipmap.dis);
                }
                // When the paid unit price differs from sellprice, the sell price is struck
                // through and the paid price is shown next to it.
                if (discountPrice != bean.getProductDataBean().getSellprice()) {
                    holder.singlePrice.setVisibility(View.VISIBLE);
                    holder.singlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.discountPrice.setVisibility(View.VISIBLE);
                    holder.discountPrice.setText("￥" + GetNorNum.getNormalAmount(bean.getRramt() / bean.getNum(), 2));
                } else {
                    holder.singlePrice.setVisibility(View.GONE);
                    holder.discountPrice.setText("￥" + bean.getProductDataBean().getSellprice());
                }

                // The line total shows the stored rramt with its label.
                holder.totalPrice.setText("合计: ￥" + bean.getRramt());
                holder.barcodeTextView.setText("" + bean.getProductDataBean().getBarcode());
                holder.tv_num.setText("" + bean.getNum());
                // Color and size both present show "color/size", only one shows that one, and
                // neither hides the text but keeps its space.
                if (bean.getProductDataBean().getColorname() != null && bean.getProductDataBean().getSizename() != null) {
                    holder.colorSize.setVisibility(View.VISIBLE);
                    holder.colorSize.setText(bean.getProductDataBean().getColorname() + "/" + bean.getProductDataBean().getSizename());
                } else if (bean.getProductDataBean().getColorname() == null && bean.getProductDataBean().getSizename() != null) {
                    holder.colorSize.setVisibility(View.VISIBLE);
                    holder.colorSize.setText(bean.getProductDataBean().getSizename());
                } else if (bean.getProductDataBean().getColorname() != null && bean.getProductDataBean().getSizename() == null) {
                    holder.colorSize.setVisibility(View.VISIBLE);
                    holder.colorSize.setText(bean.getProductDataBean().getColorname());
                } else {
                    holder.colorSize.setVisibility(View.INVISIBLE);
                }

                // Gift button, with the same presentflag rules and authorization code 6 as the
                // plain row.
                holder.tv_presentation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getProductDataBean().getPresentflag() == 0) {
                            ToastUtils.showMessage("商品未启用赠送");
                        } else if (bean.getProductDataBean().getPresentflag() == 1) {
                            if (!CashFlagUtils.getCashPresentFlag()) {
                                new UserEmpowerDialog(activity, 6, new UserEmpowerReturnListener() {
                                    @Override
                                    public void userEmpower(boolean isEmpower) {
                                        if (!isEmpower) {
                                            return;
                                        }
                                        // The line becomes a gift with rramt 0, and the host is
                                        // told after the rebind.
                                        bean.setPresentation(true);
                                        bean.setRramt(0);
                                        notifyDataSetChanged();
                                        callBack.changeOnActivity(true);
                                    }
                                }).show();
                            } else {
                                bean.setPresentation(true);
                                bean.setRramt(0);
                                notifyDataSetChanged();
                                callBack.changeOnActivity(true);
                            }

                        }
                    }
                });
                // The dsc for the price dialog is read at bind time; it is 0 when no operator has
                // been set.
                int dsc = 0;
                if (this.user != null) dsc = this.user.getDsc();
                final int finalDsc = dsc;
                holder.tv_change_price.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks the change when the product's changepriceflag is 0.
                        if (getProductDiscountFlag(bean)) {
                            ToastUtils.showMessage("此商品不支持改价打折!");
                            return;
                        }
                        // getUserDiscountFlag reads the first stored User from LitePal, not
                        // this.user. It returns true when authorization code 1 is required.
                        if (getUserDiscountFlag()) {
                            new UserEmpowerDialog(activity, 1, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    // After authorization, a promotion product is still refused.
                                    if (bean.getProductDataBean().isPromotion()) {
                                        ToastUtils.showMessage("促销商品不允许改价打折!");
                                        return;
                                    }
                                    new ChangePriceAndDiscount_sDialog(activity, finalDsc, list.get(position), new ReturnDataCallBack<BillOrder_s>() {
                                        @Override
                                        public void returnData(BillOrder_s returnBean) {
                                            // Discount, product data and rramt are copied back,
                                            // and the list is rebound around the host callback, as
                                            // in the plain row.
                                            list.get(position).setDiscount(returnBean.getDiscount());
                                            list.get(position).setProductDataBean(returnBean.getProductDataBean());
                                            list.get(position).setRramt(returnBean.getRramt());
                                            notifyDataSetChanged();
                                            callBack.changePriceAndDiscount(true);
                                            notifyDataSetChanged();
                                        }
                                    }).show();
                                }
                            }).show();
                        } else {
                            // Without the need for authorization, the promotion check runs right
                            // away.
                            if (bean.getProductDataBean().isPromotion()) {
                                ToastUtils.showMessage("促销商品不允许改价打折!");
                                return;
                            }
                            new ChangePriceAndDiscount_sDialog(activity, finalDsc, list.get(position), new ReturnDataCallBack<BillOrder_s>() {
                                @Override
                                public void returnData(BillOrder_s returnBean) {
                                    list.get(position).setDiscount(returnBean.getDiscount());
                                    list.get(position).setProductDataBean(returnBean.getProductDataBean());
                                    list.get(position).setRramt(returnBean.getRramt());
                                    notifyDataSetChanged();
                                    callBack.changePriceAndDiscount(true);
                                    notifyDataSetChanged();
                                }
                            }).show();
                        }
                    }

                });
                // Quantity entry, with the same "0"-means-delete rule and proportional rescale as
                // the plain row.
                holder.tv_alter_num.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlterNumDialog dialog = new AlterNumDialog(activity, bean, new SureCancelCallBack<String>() {

                            @Override
                            public void sure(String result) {
                                if (result.equals("0")) {
                                    new TipsDialog(activity, "确定删除该商品吗?", new SureCancelCallBack<Void>() {

                                        @Override
                                        public void sure(Void t) {
                                            // Deleting needs the cash delete permission or a
                                            // successful code 18 authorization.
                                            if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                                new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                    @Override
                                                    public void userEmpower(boolean isEmpower) {
                                                        if (!isEmpower) {
                                                            return;
                                                        }
                                                        getData().remove(position);
                                                        activity.getAllPrice(getData());
                                                        notifyDataSetChanged();
                                                        callBack.changeOnActivity(true);
                                                    }
                                                }).show();
                                            } else {
                                                getData().remove(position);
                                                activity.getAllPrice(getData());
                                                notifyDataSetChanged();
                                                callBack.changeOnActivity(true);
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                                } else {
                                    holder.tv_num.setText(result);
                                    // The num 0 guard skips rescaling and the callback, because
                                    // the scale divides by num.
                                    if (bean.getNum() != 0) {
                                        if (!bean.getProductDataBean().isPromotionProduct()) {
                                            // For example, rramt 30.00, num 2 and result "3" give
                                            // 45.00. rramt is set before num.
                                            bean.setRramt(GetNorNum.getNormalAmount(Double.parseDouble(result) * bean.getRramt() / bean.getNum(),2));
                                            bean.setNum(Double.parseDouble(result));
                                            holder.totalPrice.setText("" + bean.getRramt());
                                        } else {
                                            // Promotion lines are repriced by getAllPrice, and the
                                            // rebind is posted 300 ms later.
                                            bean.setNum(Double.parseDouble(result));
                                            activity.getAllPrice(getData());
                                            UIUtils.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            }, 300);
                                        }
                                        callBack.changeOnActivity(true);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.show();
                    }
                });

                // Delete button, with the code 18 permission rule and a reprice after removal.
                holder.tv_delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                            new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    getData().remove(position);
                                    activity.getAllPrice(getData());
                                    notifyDataSetChanged();
                                    callBack.changeOnActivity(true);
                                }
                            }).show();
                        } else {
                            getData().remove(position);
                            activity.getAllPrice(getData());
                            notifyDataSetChanged();
                            callBack.changeOnActivity(true);
                        }
                    }
                });

                // Tapping the quantity text runs the same dialog flow as the quantity button.
                holder.tv_num.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlterNumDialog dialog = new AlterNumDialog(activity, bean, new SureCancelCallBack<String>() {

                            @Override
                            public void sure(String result) {
                                if (result.equals("0")) {
                                    new TipsDialog(activity, "确定删除该商品吗?", new SureCancelCallBack<Void>() {

                                        @Override
                                        public void sure(Void t) {
                                            if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                                new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                    @Override
                                                    public void userEmpower(boolean isEmpower) {
                                                        if (!isEmpower) {
                                                            return;
                                                        }
                                                        getData().remove(position);
                                                        activity.getAllPrice(getData());
                                                        notifyDataSetChanged();
                                                        callBack.changeOnActivity(true);
                                                    }
                                                }).show();
                                            } else {
                                                getData().remove(position);
                                                activity.getAllPrice(getData());
                                                notifyDataSetChanged();
                                                callBack.changeOnActivity(true);
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                                } else {
                                    holder.tv_num.setText(result);
                                    if (bean.getNum() != 0) {
                                        if (!bean.getProductDataBean().isPromotionProduct()) {
                                            // Proportional rescale from the old num, rounded to 2
                                            // places.
                                            bean.setRramt(GetNorNum.getNormalAmount(Double.parseDouble(result) * bean.getRramt() / bean.getNum(),2));
                                            bean.setNum(Double.parseDouble(result));
                                            holder.totalPrice.setText("" + bean.getRramt());
                                        } else {
                                            bean.setNum(Double.parseDouble(result));
                                            activity.getAllPrice(getData());
                                            UIUtils.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            }, 300);
                                        }
                                        callBack.changeOnActivity(true);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.show();
                    }
                });

                // Add one unit, with the same rules as the plain row: promotion products are
                // repriced as a list, and other lines scale rramt by (num+1)/num.
                holder.addImageView.setOnClickListener(new OnClickListener() {
                    private double price_1;

                    @Override
                    public void onClick(View v) {
                        // Without the cash add-count permission, authorization code 3 is required.
                        if (!CashFlagUtils.getCashAddCountFlag()) {
                            new UserEmpowerDialog(activity, 3, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                        bean.setNum(bean.getNum() + 1);
                                        activity.getAllPrice(getData());
                                    } else {
                                        // For example, rramt 4.50 and num 1 give 9.00 before num
                                        // becomes 2.
                                        bean.setRramt(bean.getRramt() * (bean.getNum() + 1) / bean.getNum());
                                        bean.setNum(bean.getNum() + 1);
                                    }
                                    callBack.changeOnActivity(true);
                                    notifyDataSetChanged();
                                }
                            }).show();

                        } else {
                            if (bean.getProductDataBean().isPromotionProduct()) {
                                bean.setNum(bean.getNum() + 1);
                                activity.getAllPrice(getData());

                            } else {
                                bean.setRramt(bean.getRramt() * (bean.getNum() + 1) / bean.getNum());
                                bean.setNum(bean.getNum() + 1);
                            }
                            callBack.changeOnActivity(true);
                            notifyDataSetChanged();
                        }


                    }
                });

                // Remove one unit. It is blocked for in-promotion lines and removes the line when
                // num is at most 1.
                holder.reduceImageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (bean.isInPromotion()) {
                            ToastUtils.showMessage("促销商品不允许减少数量!");
                            return;
                        }
                        // Without the cash reduce-count permission, authorization code 4 is
                        // required before anything changes.
                        if (!CashFlagUtils.getCashReduceCountFlag()) {
                            new UserEmpowerDialog(activity, 4, new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isEmpower) {
                                    if (!isEmpower) {
                                        return;
                                    }
                                    // A quantity of at most 1 removes the line, and that also
                                    // needs the delete permission.
                                    if (bean.getNum() <= 1) {
                                        if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                            new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                                @Override
                                                public void userEmpower(boolean isEmpower) {
                                                    if (!isEmpower) {
                                                        return;
                                                    }
                                                    list.remove(position);
                                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                                        activity.getAllPrice(getData());
                                                    }
                                                    callBack.changeOnActivity(true);
                                                    notifyDataSetChanged();
                                                }
                                            }).show();
                                            // The inner listener does its own callback and rebind,
                                            // so the outer ones are skipped.
                                            return;
                                        } else {
                                            list.remove(position);
                                            if (bean.getProductDataBean().isPromotionProduct()) {
                                                activity.getAllPrice(getData());
                                            }
                                        }

                                    } else {
                                        if (bean.getProductDataBean().isPromotionProduct()) {
                                            bean.setNum(bean.getNum() - 1);
                                            activity.getAllPrice(getData());
                                        } else {
                                            // For example, rramt 12.00 and num 4 give 9.00, then
                                            // num becomes 3.
                                            bean.setRramt(bean.getRramt() * (bean.getNum() - 1) / bean.getNum());
                                            bean.setNum(bean.getNum() - 1);
                                        }
                                    }
                                    callBack.changeOnActivity(true);
                                    notifyDataSetChanged();
                                }
                            }).show();

                        } else {
                            // With the reduce permission, the same removal and scaling rules run
                            // without the first dialog.
                            if (bean.getNum() <= 1) {
                                if (!CashFlagUtils.getCashDeleteScanProductFlag()) {
                                    new UserEmpowerDialog(activity, 18, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean isEmpower) {
                                            if (!isEmpower) {
                                                return;
                                            }
                                            list.remove(position);
                                            if (bean.getProductDataBean().isPromotionProduct()) {
                                                activity.getAllPrice(getData());
                                            }
                                            callBack.changeOnActivity(true);
                                            notifyDataSetChanged();
                                        }
                                    }).show();
                                    // Return so the removal waits for the delete authorization
                                    // result.
                                    return;
                                } else {
                                    list.remove(position);
                                    if (bean.getProductDataBean().isPromotionProduct()) {
                                        activity.getAllPrice(getData());
                                    }
                                }


                            } else {
                                if (bean.getProductDataBean().isPromotionProduct()) {
                                    bean.setNum(bean.getNum() - 1);
                                    activity.getAllPrice(getData());
                                } else {
                                    // The total scales by (num-1)/num before the decrement, as in
                                    // the authorized path.
                                    bean.setRramt(bean.getRramt() * (bean.getNum() - 1) / bean.getNum());
                                    bean.setNum(bean.getNum() - 1);
                                }
                            }
                            callBack.changeOnActivity(true);
                            notifyDataSetChanged();
                        }

                    }
                });
                // The selected line shows its action bar and the selected frame.
                if (bean.isFlag()) {
                    holder.ll_bottom.setVisibility(View.VISIBLE);
                    holder.cl.setBackgroundResource(R.drawable.item_shape_selected);
                    holder.itemView.setBackgroundResource(0);
                } else {
                    holder.ll_bottom.setVisibility(View.GONE);
                    holder.cl.setBackgroundResource(0);
                    holder.itemView.setBackgroundResource(R.drawable.item_shape);
                }
                // Single-selection tap: every line's flag is cleared, then this line's is set and
                // the list rebinds.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.deleteMarkImageView.setVisibility(View.GONE);

                        if (!bean.isFlag()) {
                            for (BillOrder_s orderBean : getData()) {
                                orderBean.setFlag(false);
                            }
                            bean.setFlag(true);
                            notifyDataSetChanged();
                        }
                    }
                });
                // Edit mode hides the quantity controls and chooses the delete-mark background
                // from bean.isEdit.
                if (isEdit) {
                    holder.changPriceAndDiscountTextView.setVisibility(View.GONE);
                    holder.reduceImageView.setVisibility(View.GONE);
                    holder.addImageView.setVisibility(View.GONE);
                    holder.tv_num.setVisibility(View.GONE);
                    holder.deleteMarkImageView.setVisibility(View.GONE);
                    if (!bean.isEdit()) {
                        holder.deleteMarkImageView.setBackgroundResource(R.mipmap.circle);
                    } else {
                        holder.deleteMarkImageView.setBackgroundResource(R.mipmap.choice);
                    }
                }
                //默认情况
                else {
                    // Default mode: the quantity controls are visible, the price-change text keeps
                    // its space, and the delete mark is hidden.
                    holder.changPriceAndDiscountTextView.setVisibility(View.INVISIBLE);
                    holder.reduceImageView.setVisibility(View.VISIBLE);
                    holder.addImageView.setVisibility(View.VISIBLE);
                    holder.tv_num.setVisibility(View.VISIBLE);
                    holder.deleteMarkImageView.setVisibility(View.GONE);
                }
                // Same image load as the plain row, but no tap-to-enlarge listener is set here.
                Glide.with(activity)
                        .load("http://pic.example/" + bean.getProductDataBean().getImageurl())
                        .apply(options)
                        .into(holder.productPicImageView);
            }
        }
    }

    /**
     * 当前单品是否不允许折扣或改价
     */
    private boolean getProductDiscountFlag(BillOrder_s billOrder_s) {
        // Only a changepriceflag of exactly 0 blocks price change and discount; any other value
        // allows them.
        if (billOrder_s.getProductDataBean().getChangepriceflag() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 当前操作员是否没有折扣或改价权限
     */
    private boolean getUserDiscountFlag() {
        // Permission comes from the first User row in the LitePal store. A first character of '0'
        // in cashprvi means the operator lacks the right, and any other character grants it.
        User firstUser = LitePal.findFirst(User.class);
        String cashflagOno = firstUser.getCashprvi();
        if (cashflagOno.charAt(0) == '0') {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Switches edit mode for all rows and rebinds, so every visible row hides or shows its
     * controls together.
     */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Marks every line for deletion. Nothing here clears the marks, so deleteItems afterwards
     * removes all lines.
     */
    public void selectAll() {
        for (BillOrder_s orderBean : list) {
            orderBean.setEdit(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every line whose isEdit mark is set. It does not call getAllPrice or the callback,
     * so totals are left for the caller to refresh.
     */
    public void deleteItems() {
        ArrayList<BillOrder_s> deleteList = new ArrayList<>();
        ArrayList<Object> deleteProductList = new ArrayList<>();
        for (BillOrder_s orderBean : list) {
            if (orderBean.isEdit()) {
                deleteList.add(orderBean);
                deleteProductList.add(orderBean.getProductDataBean());
            }
        }
        // removeAll matches through equals, so any line equal to a marked one is removed as well.
        list.removeAll(deleteList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so the count is always size + 1. An empty list
        // gives 1, the footer alone.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 3 lines the count is 4 and position 3
        // is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * The argument is not used; the current list is simply rebound.
     */
    public void notifyProductListChange(List<BillOrder_s> lm) {
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits by callers change the adapter's data directly and show after
     * the next notify.
     */
    public ArrayList<BillOrder_s> getData() {
        return this.list;
    }

    /**
     * Appends without notifying, so the new row appears only after a later notify call.
     */
    public void addData(BillOrder_s bean) {
        list.add(bean);
    }

    /**
     * Clears selection on the existing lines before appending. The new lines keep their own flag
     * values, so one of them can arrive as the selected row.
     */
    public void addList(ArrayList<BillOrder_s> goodList) {
        for (BillOrder_s orderBean : list) {
            orderBean.setFlag(false);
        }
        this.list.addAll(goodList);
        notifyDataSetChanged();
    }

    /**
     * Adds one unit to the first line whose barcode matches the scanned product and reprices it.
     * It stops at the first match, and when nothing matches it changes nothing and adds no line.
     */
    public void addNumSameProduct(ProductResultBean data) {
        for (BillOrder_s bean : getData()) {
            if (bean.getProductDataBean().getBarcode().equals(data.getBarcode())) {
                // When isChangePrice is 1, the total is recomputed from the sell price and the
                // percent discount for the new quantity. For example, sellprice 20.00, discount 90
                // and num 1 give 20 × 0.9 × 2 = 36.00.
                if (data.isChangePrice() == 1) {
                    double discountPrice = bean.getProductDataBean().getSellprice() * (bean.getDiscount() / 100.0) * (bean.getNum() + 1);//计算原价*折扣的金额
                    bean.setRramt(discountPrice);
                } else {
                    // Otherwise the host prices the (num+1)th unit, and the price is stored in
                    // priceMap under that unit number as a double key.
                    double price = activity.getPrice_1(bean, bean.getNum() + 1);
                    bean.getPriceMap().put(bean.getNum() + 1, price);
                    //混合特价时每件单价不超过 amoutPrice
                    if (activity.specialSaleStatus == 3) {
                        // Mixed special price: the total is the sum of priceMap entries 1 through
                        // num+1, each capped at amoutPrice. For example, entries 12, 12 and 8 with
                        // a cap of 10 give 28. Every key in that range must be present, because a
                        // missing entry would unbox null.
                        double temp = 0;
                        // With a whole num, i runs from 1 to num+1, including the entry just
                        // added.
                        for (int i = 1; i < bean.getNum() + 2; i++) {
                            double tempDouble = bean.getPriceMap().get((double) i);
                            if (tempDouble < activity.amoutPrice) {
                            } else {
                                tempDouble = activity.amoutPrice;
                            }
                            temp += tempDouble;
                        }
                        bean.setRramt(temp);
                    } else {
                        // For any other status, the new unit's price is added to the existing
                        // total.
                        bean.setRramt(bean.getRramt() + price);
                    }
                }
                // num is incremented last, because every amount above was computed from the old
                // quantity.
                bean.setNum(bean.getNum() + 1);
                notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * Stores the special-sale status and its promotion beans. It does not rebind; rows pick up any
     * effect on their next bind.
     */
    public void setSpecialSaleStatus(int specialSaleStatus, PromotionBean promotionBean, PromotionDetailBean promotionDetailBean) {
        this.specialPriceStatus = specialSaleStatus;
        this.promotionBean = promotionBean;
        this.promotionDetailBean = promotionDetailBean;
    }
}
