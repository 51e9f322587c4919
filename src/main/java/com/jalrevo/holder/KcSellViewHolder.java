/*
 * Row holder for a RecyclerView list that exposes one row's text views and one layout as public
 * fields for an adapter to fill. The constructor hands itemView to ButterKnife, which fills each
 * annotated field through KcSellViewHolder_ViewBinding.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class KcSellViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_shop_name)
    public TextView tv_shop_name;
    @BindView(R.id.btn_glShop)
    public TextView btn_glShop;
    @BindView(R.id.tv_shopCode)
    public TextView tv_shopCode;
    @BindView(R.id.tv_shopNum)
    public TextView tv_shopNum;
    @BindView(R.id.tv_shopSpe)
    public TextView tv_shopSpe;
    @BindView(R.id.tv_rkNum)
    public TextView tv_rkNum;
    /**
     * This is the only field that is not a TextView, so the view under ll_glDate must be a
     * LinearLayout or binding fails.
     */
    @BindView(R.id.ll_glDate)
    public LinearLayout ll_glDate;
    @BindView(R.id.tv_glshopName)
    public TextView tv_glshopName;
    @BindView(R.id.tv_glshopCode)
    public TextView tv_glshopCode;
    @BindView(R.id.tv_glshopSpe)
    public TextView tv_glshopSpe;
    @BindView(R.id.tv_glshopNum)
    public TextView tv_glshopNum;


    public KcSellViewHolder(View itemView) {
        super(itemView);
        // This runs after super so that itemView is already set. If the layout lacks any annotated
        // id, this call throws.
        ButterKnife.bind(this, itemView);
    }
}
