/*
 * Lists the detail rows of a promotion plan, each with a check mark, and chooses the row text from
 * the type given to the constructor. Type 2 shows the UpMoney threshold and the DecMoney amount,
 * type 3 shows dcprice and limitnum, and any other value shows name, barcode, gift count and
 * add-on price. A tap changes the selected flag on the ProductBean itself, using the row's
 * promotion type as the rule: type 2 toggles up to the cap from getPrivilege, type 4 keeps only
 * one row selected, and other types toggle freely. Callers read the choices back from the list
 * through getData.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.PromotionSendProductViewHolder;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 促销计划 赠商品 明细
 */
public class PromotionPlanSendDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductBean> list;
    /**
     * Display mode fixed for the adapter's lifetime: 2 and 3 choose the promotion-amount text, and
     * any other value chooses the product text.
     */
    private int type;

    public PromotionPlanSendDetailAdapter(YunBaseActivity activity, List<ProductBean> list,int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    /**
     * Selects only the row at position and clears every other row; a position outside the list
     * clears them all.
     */
    private void selectPosition(int position){
        for(int i = 0; i<list.size();i++){
            if(position == i){
                list.get(i).setSelected(true);
            }else {
                list.get(i).setSelected(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view= LayoutInflater.from(activity).inflate(R.layout.item_send_product, viewGroup,false);
        return new PromotionSendProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list != null && list.size() > 0) {
            final ProductBean bean = list.get(position);
            if(bean != null){
                PromotionSendProductViewHolder holder = (PromotionSendProductViewHolder) viewHolder;
                // Because type never changes, views hidden here never need to be shown again when
                // a row is recycled.
                if(type==2){
                    holder.viewCount.setVisibility(View.GONE);
                    holder.tvAddPrice.setVisibility(View.GONE);
                    // Promotion type 3 shows DecMoney in yuan, and other types label it as a
                    // discount.
                    if(bean.getPromotionType() == 3){
                        holder.tvName.setText(bean.getUpMoney() + "元");
                        holder.tvCode.setText(bean.getPromotionName());
                        holder.tvCount.setText(bean.getDecMoney() + "元");
                    }else {
                        holder.tvName.setText(bean.getUpMoney() + "元");
                        holder.tvCode.setText(bean.getPromotionName());
                        holder.tvCount.setText(bean.getDecMoney() + "/折");//促销减去的折扣
                    }
                }else if(type==3){
                    holder.viewCount.setVisibility(View.GONE);
                    holder.tvAddPrice.setVisibility(View.GONE);
                    // Concatenating with an empty string turns the numbers into text as Java
                    // prints them.
                    holder.tvName.setText(""+bean.getDcprice());
                    holder.tvCode.setText(bean.getPromotionName());
                    holder.tvCount.setText(""+bean.getLimitnum());
                }else {
                    holder.tvName.setText(bean.getName());
                    holder.tvCode.setText(bean.getBarcode());
                    holder.tvCount.setText("" + bean.getPromotionSendCount());
                    holder.tvAddPrice.setText("" + bean.getPromotionAddPrice());
                }

                // Even rows are tinted and odd rows are white, so rows 0, 2 and 4 share the f3f4f8
                // background.
                if(position%2 ==0){
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_f3f4f8));
                }else {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                }
                // The icon is read from isSelected on every bind, so notifyItemChanged is enough
                // to show a new state.
                holder.ivCheck.setImageResource(bean.isSelected()?  R.mipmap.icon_check : R.mipmap.icon_un_check);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.getPromotionType()==2){
                            //做判断，可以选择多个，多了 还能选择的总数
                            if( bean.getPrivilege()!=0){
                                // Only selecting a row is checked against the cap; deselecting is
                                // never blocked.
                                if(!bean.isSelected()){
                                    // Counts selected rows across the whole list. With a privilege
                                    // of 2 and two rows already selected, a third tap shows the
                                    // tip dialog and leaves the row unchanged. The loop variable
                                    // hides the tapped bean only inside the loop, so the
                                    // comparison after it uses the tapped row's privilege.
                                    int count = 0;
                                    for(ProductBean bean:list){
                                        if(bean.isSelected()){
                                            count++;
                                        }
                                    }
                                    if(count>=bean.getPrivilege()){
                                        //提示
                                        new TipsDialogV3(activity, R.mipmap.icon_close_red, "消息提示", "所选商品不能超过" + bean.getPrivilege() + "个",
                                                1, null).show();
                                    }else {
                                        bean.setSelected(!bean.isSelected());
                                        notifyItemChanged(position);
                                    }
                                }else {
                                    bean.setSelected(!bean.isSelected());
                                    notifyItemChanged(position);
                                }
                            }else {
                                bean.setSelected(!bean.isSelected());
                                notifyItemChanged(position);
                            }
                        }else if(bean.getPromotionType()==4){
                            // selectPosition can change every row, so the whole list is redrawn
                            // instead of one item.
                            selectPosition(position);
                            notifyDataSetChanged();
                        }else {
                            bean.setSelected(!bean.isSelected());
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public interface OnClickItemListener {
        void clickItem(ProductBean bean);
    }

    private OnClickItemListener mOnClickItemListener;

    /**
     * Refills the list object the constructor received, so the caller's list changes too; passing
     * the list from getData would empty it before the copy.
     */
    public void setData(List<ProductBean> response) {
        if (list == null) list = new ArrayList<ProductBean>();
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list, because unlike setData it does not create one.
     */
    public void addData(List<ProductBean> response) {
        list.addAll(response);
        notifyDataSetChanged();
    }

    public List<ProductBean> getData(){
        return list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
}
