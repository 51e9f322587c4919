/*
 * Shows the product lines of a wholesale bill, taking the name, barcode, package count, unit price
 * and line amount from each PFSaleDetailListBean, along with a product image. The image path is
 * not in the line itself; during binding it is looked up by product id in the local LitePal table
 * of ProductDataBean. The image is then loaded with Glide, using a Referer header and the shared
 * request options.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.module.PFSaleDetailListBean;
import com.jalrevo.module.ProductDataBean;

import java.util.List;

import org.litepal.LitePal;

public class NotExamineDetailAdapter extends RecyclerView.Adapter<NotExamineDetailAdapter.ViewHolder> {
    private Context context;
    private List<PFSaleDetailListBean> data;
    /**
     * One options object serves all rows: the product-none icon shows while loading and on error,
     * decoded resources are cached on disk, and animation is off so a reused row swaps images
     * without a fade.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_product_none)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_product_none);

    public NotExamineDetailAdapter(Context context, List<PFSaleDetailListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_not_examine_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PFSaleDetailListBean bean = data.get(position);
        // A query runs on every bind; when no local product matches, an empty bean is used so
        // binding can continue, and a null image path is concatenated into the URL as the text
        // null, leaving the error icon to show if the load fails.
        ProductDataBean dataBean = LitePal.where("productid = ?", bean.getProductid()).findFirst(ProductDataBean.class);
        if (dataBean == null) {
            dataBean = new ProductDataBean();
        }
        GlideUrl glideUrl = new GlideUrl(
                "http://pic.example/" + dataBean.getImageurl(),
                new LazyHeaders.Builder().addHeader("Referer", "http://app.example/").build());
        Glide.with(context).load(glideUrl).apply(options).into(viewHolder.picImageView);
        viewHolder.nameTextView.setText(bean.getProductname());
        // Quantity is shown as the package count prefixed with x; for example, 4 becomes x4.
        viewHolder.numTextView.setText("x" + bean.getPackagenum());
        viewHolder.tmTextView.setText(bean.getBarcode());
        viewHolder.priceTextView.setText("￥" + bean.getPrice());
        viewHolder.totalTextView.setText("￥" + bean.getAmt());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picImageView)
        ImageView picImageView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.tmTextView)
        TextView tmTextView;
        @BindView(R.id.numTextView)
        TextView numTextView;
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
