/*
 * Shows the products queued for label printing, one row per product with barcode, name, member,
 * promotion and retail prices, unit and an editable label count. Each row changes its bean's qty
 * directly through the minus, plus and delete buttons and through a text watcher on the count
 * field. Every such edit posts a LabelModificationEvent on the default EventBus so listeners can
 * re-read the list. Counts are capped at 20 unless setCanUpdateCountMoreNine(true) has been
 * called; the flag is read when a button is clicked or text is typed, so changing it also affects
 * rows already bound.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.LabelModificationEvent;
import com.jalrevo.holder.LabelViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签打印适配器
 */
public class LabelPrintAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    /**
     * Read once in the constructor; when false, onBindViewHolder never touches the color/size row,
     * so that row keeps whatever the layout gives it.
     */
    private boolean colorSizeVersion ;//是否是颜色尺码版本
    /**
     * When false, counts stop at 20 for both the plus button and typed input.
     */
    private boolean canUpdateCountMoreNine;

    /**
     * The list is stored by reference, so setData, insertProduct and the delete button all change
     * the caller's list.
     */
    public LabelPrintAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        this.colorSizeVersion = ToolsUtils.isColorSizeVersion() ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LabelViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_label_product, viewGroup,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (null != list && list.size() > 0) {
            final ProductResultBean bean = list.get(position);
            final LabelViewHolder holder = (LabelViewHolder) viewHolder;
            // Each bind adds another TextWatcher and click listeners that capture this row's bean;
            // keeping the holder out of recycling stops a reused holder from writing into a
            // different product.
            holder.setIsRecyclable(false);
            if(colorSizeVersion) {
                String color_size = getColorSize(bean);
                // getColorSize returns "--/--" only when both names are blank, so the row is
                // hidden only then; color "Red" with no size gives "Red/--" and is shown.
                if (!"--/--".equals(color_size)) {
                    holder.llColorSize.setVisibility(View.VISIBLE);
                    holder.tvColorSize.setText(color_size);
                } else {
                    holder.llColorSize.setVisibility(View.GONE);
                }
            }

            ToolsUtils.setCsCodeflag(bean);
            holder.tvCode.setText(bean.getBarcode());
            holder.tvName.setText(bean.getName());
            holder.tvMember.setText(getMemberPrice(bean));
            // The price is appended only when both times are non-blank and DateUtils.checkInDate
            // returns true for them; otherwise only the label is shown.
            if (StringUtils.isNotBlank(bean.getPromotionbegintime()) && StringUtils.isNotBlank(bean.getPromotionendtime())) {
                if (DateUtils.checkInDate(bean.getPromotionbegintime(), bean.getPromotionendtime())) {
                    holder.tvPromotion.setText("促销价:  " + getPromotionPrice(bean));
                } else {
                    holder.tvPromotion.setText("促销价:  ");
                }
            } else {
                holder.tvPromotion.setText("促销价:  ");
            }
            holder.tvSell.setText("零售价:  " + bean.getSellprice());

            holder.tvUnit.setText(bean.getUnit());
            // qty is cast to int for display, so 2.7 would show as 2.
            holder.etNum.setText((int) bean.getQty() + "");

            // Setting the text to "0" fires the watcher below, which turns it back into 1, so
            // pressing minus at 1 leaves the count at 1; the event is posted even when nothing
            // changed.
            holder.ivReduce.setOnClickListener(v -> {
                if(bean.getQty() > 0){
                    bean.setQty(bean.getQty() - 1);
                    holder.etNum.setText((int) bean.getQty() + "");
                }
                EventBus.getDefault().post(new LabelModificationEvent());//通知标签列表已修改
            });

            // Removes the row at the position captured when this row was bound, then
            // notifyDataSetChanged rebinds every row with fresh positions and listeners.
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new LabelModificationEvent());//通知标签列表已修改
                }
            });

            holder.ivAdd.setOnClickListener(v -> {
                // Below 20 plus always adds one; at 20 or more it adds one only when
                // canUpdateCountMoreNine is true, so 20 stays 20 when it is false.
                if(bean.getQty() < 20){
                    bean.setQty(bean.getQty() + 1);
                    // setText re-enters the TextWatcher, which also stores qty and posts its own
                    // event.
                    holder.etNum.setText((int) bean.getQty() + "");
                }else {
                    if(canUpdateCountMoreNine){
                        bean.setQty(bean.getQty() + 1);
                        holder.etNum.setText((int) bean.getQty() + "");
                    }
                }

                EventBus.getDefault().post(new LabelModificationEvent());//通知标签列表已修改
            });

            holder.etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Input rules: blank becomes 1, exactly "0" becomes 1, above 20 is clamped
                        // to 20 unless the flag allows more, and other numbers are stored as
                        // typed.
                        if(StringUtils.isNotBlank(s.toString())){
                            int num = Integer.parseInt(s.toString());
                            if (num > 20) {
                                if(canUpdateCountMoreNine){
                                    bean.setQty(num);
                                }else {
                                    bean.setQty(20);
                                    // setText inside onTextChanged re-enters this watcher with
                                    // "20", which takes the plain branch and stores 20 again.
                                    holder.etNum.setText(20 + "");
                                }
                            }  else if ("0".equals(s.toString())) {
                                bean.setQty(1);
                                holder.etNum.setText(1 + "");
                            }else {
                                bean.setQty(num);
                            }
                        }else {
                            bean.setQty(1);
                            holder.etNum.setText(1 + "");
                        }

                        EventBus.getDefault().post(new LabelModificationEvent());//通知标签列表已修改
                    } catch (Exception e) {
                        ToastUtils.showMessage("数量监听出错哦！" + e.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Builds "color/size" with "--" for each blank part; blank color and size "L" give "--/L".
     */
    private String getColorSize(ProductResultBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(bean.getColorname())) {
            stringBuilder.append(bean.getColorname());
            stringBuilder.append("/");
        } else {
            stringBuilder.append("--/");
        }
        if (StringUtils.isNotBlank(bean.getSizename())) {
            stringBuilder.append(bean.getSizename());
        } else {
            stringBuilder.append("--");
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the first non-zero of mprice1, mprice2 and mprice3 as text, in that order; when all
     * three are zero it returns "0.00".
     */
    private String getMemberPrice(ProductResultBean bean) {
        if (bean.getMprice1() != 0) {
            return bean.getMprice1() + "";
        } else if (bean.getMprice2() != 0) {
            return bean.getMprice2() + "";
        } else if (bean.getMprice3() != 0) {
            return bean.getMprice3() + "";
        }

        return "0.00";
    }

    /**
     * Converts the promotion price to text; "0.00" replaces it only when that text is blank.
     */
    private String getPromotionPrice(ProductResultBean bean) {
        String promotionprice = bean.getPromotionprice() + "";
        if (StringUtils.isBlank(promotionprice)) {
            promotionprice = "0.00";
        }
        return promotionprice;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so a list passed to
     * the constructor changes too.
     */
    public void setData(List<ProductResultBean> orderBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end without checking for duplicates and redraws every row.
     */
    public void insertProduct(List<ProductResultBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next plus click or edit in any bound row, because the listeners read
     * this field rather than a copy of it.
     */
    public void setCanUpdateCountMoreNine(boolean canUpdateCountMoreNine) {
        this.canUpdateCountMoreNine = canUpdateCountMoreNine;
    }

}
