/*
 * Shows goods records in a RecyclerView, one row per ProductResultBean, with a summary line and an
 * expandable block of extra prices and details. Each row's expanded state is stored on its bean
 * through setUnfold, so it survives view recycling, and the arrow click changes both the bean and
 * the visible views. An edit flag, set through edit, makes a row click toggle a delete mark. Lists
 * can be replaced with setData or appended with addData, and both redraw every row. Product images
 * load through Glide with shared request options.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SysUserBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoAdapter extends RecyclerView.Adapter<GoodsInfoAdapter.GoodsInfoHolder> {

    private Context context;
    private List<ProductResultBean> data;
    /**
     * Shared Glide options: the same product-none image serves as placeholder and error image,
     * transformed results are cached on disk, and no fade animation runs on recycled rows.
     */
    private RequestOptions options = new RequestOptions().skipMemoryCache(false).placeholder(R.mipmap.icon_product_none).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().format(DecodeFormat.PREFER_ARGB_8888).error(R.mipmap.icon_product_none);
    private CustomerInfoBean customerInfoBean;
    private SysUserBean sysUserBean;
    /**
     * Read when a row is clicked, so a change through edit affects every row's next click.
     */
    private boolean isEdit;

    /**
     * Keeps the caller's list itself, so addData later appends into that same list object.
     */
    public GoodsInfoAdapter(Context mContext, ArrayList<ProductResultBean> mData) {
        this.context = mContext;
        this.data = mData;
    }

    @Override
    public GoodsInfoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new GoodsInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final GoodsInfoHolder holder, final int position) {
        // With no list there are no rows, because getItemCount reports 0.
        if (data == null) return;
        final ProductResultBean bean = data.get(position);
        if (bean != null) {
            //商品名称
            holder.productNameTextView.setText(bean.getName());
            //价格
            holder.priceTextView.setText("￥" + bean.getSellprice());
            //商品编号
            holder.barcodeTextView.setText(bean.getBarcode() + "");

            holder.tv_units.setText("单位:" + bean.getUnit());
            holder.tv_purchase_price.setText("进价:" + bean.getInprice());
            holder.tv_vip_price.setText("会员价:" + bean.getSellprice());
            holder.tv_supplier.setText("货商:" + bean.getVendorname());
            holder.tv_brand.setText("品牌:" + bean.getBrandname());
            holder.tv_standard.setText("规格:" + bean.getSize());
            holder.tv_whole_price.setText("批发价:" + bean.getMinsellprice());
            holder.tv_promotion_price.setText("促销价:" + bean.getPsprice());
            holder.tv_repertory.setText("库存:" + bean.getDeductvalue());
            holder.tv_production_place.setText("产地:" + bean.getHome());

            // Both branches set all four views because a recycled row keeps the visibility from
            // its last bean.
            if (bean.isUnfold()) {
                holder.iv_arrow.setBackgroundResource(R.mipmap.pull_up);
                holder.line.setVisibility(View.VISIBLE);
                holder.ll_left.setVisibility(View.VISIBLE);
                holder.ll_right.setVisibility(View.VISIBLE);
            } else {
                holder.iv_arrow.setBackgroundResource(R.mipmap.pull_down);
                holder.line.setVisibility(View.GONE);
                holder.ll_left.setVisibility(View.GONE);
                holder.ll_right.setVisibility(View.GONE);
            }

            // Toggles the bean's flag and applies the same view changes directly, so the row
            // updates without a rebind.
            holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.isUnfold()) {
                        bean.setUnfold(true);
                        holder.iv_arrow.setBackgroundResource(R.mipmap.pull_up);
                        holder.line.setVisibility(View.VISIBLE);
                        holder.ll_left.setVisibility(View.VISIBLE);
                        holder.ll_right.setVisibility(View.VISIBLE);
                    } else {
                        bean.setUnfold(false);
                        holder.iv_arrow.setBackgroundResource(R.mipmap.pull_down);
                        holder.line.setVisibility(View.GONE);
                        holder.ll_left.setVisibility(View.GONE);
                        holder.ll_right.setVisibility(View.GONE);
                    }
                }
            });

            // In edit mode each click flips the mark's selected state, and the icon follows it.
            // The selection is held only in the ImageView's selected flag, not in the bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside edit mode a click only hides the mark.
                    if (isEdit) {
                        holder.deleteMarkImageView.setVisibility(View.VISIBLE);
                        //记录选择状态
                        holder.deleteMarkImageView.setSelected(!holder.deleteMarkImageView.isSelected());
                        if (holder.deleteMarkImageView.isSelected()) {
                            holder.deleteMarkImageView.setBackgroundResource(R.mipmap.choice);
                        } else {
                            holder.deleteMarkImageView.setBackgroundResource(R.mipmap.circle);
                        }
                    } else {
                        holder.deleteMarkImageView.setVisibility(View.GONE);
                    }
                }
            });

            //商品图片
            GlideUrl glideUrl = new GlideUrl("http://images.example/" + bean.getImageurl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "http://app.example/")
                    .build());
            // The image address is a fixed host followed by bean.getImageurl(), and the request
            // sends a Referer header. options supplies the placeholder and error image.
            Glide.with(context).load(glideUrl).apply(options).
                    into(holder.productPicImageView);

        }
    }

    @Override
    public int getItemCount() {
        // Matches the null guard in onBindViewHolder, so a null list shows no rows instead of
        // throwing.
        return data == null ? 0 : data.size();
    }

    public List<ProductResultBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference without copying it, then redraws all rows. Passing null empties
     * the view.
     */
    public void setData(List<ProductResultBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, then appends and redraws everything. A null argument
     * throws NullPointerException.
     */
    public void addData(List<ProductResultBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        data.size();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }


    /**
     * Holds the row's views. ButterKnife fills every field from the layout, using the ids listed
     * in the matching binding class.
     */
    class GoodsInfoHolder extends RecyclerView.ViewHolder {
        ImageView productPicImageView;
        TextView productNameTextView;
        TextView barcodeTextView;
        TextView priceTextView;
        ImageView iv_arrow;
        View line;
        LinearLayout ll_left;
        LinearLayout ll_right;
        TextView tv_units;
        TextView tv_purchase_price;
        TextView tv_vip_price;
        TextView tv_supplier;
        TextView tv_brand;
        TextView tv_standard;
        TextView tv_whole_price;
        TextView tv_promotion_price;
        TextView tv_repertory;
        TextView tv_production_place;
        ImageView deleteMarkImageView;

        public GoodsInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the edit flag and rebinds all rows. The delete mark's visibility changes only on a
     * later row click.
     */
    public void edit(boolean isChange) {
        this.isEdit = isChange;
        notifyDataSetChanged();
    }

    /**
     * Stores the user bean; the binding code shown here does not read it.
     */
    public void setSysUserBean(SysUserBean sysUserBean) {
        this.sysUserBean = sysUserBean;
    }

}
