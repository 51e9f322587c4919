/*
 * Lists products for selection, one row per ProductDataBean, showing name, barcode, sell price and
 * a picture loaded with Glide. Tapping the row or its add icon does the same thing: getPrice picks
 * a unit price for the current customer, and a BillOrder with quantity 1.0 and that price is
 * posted on the default EventBus. The host activity is then finished, so whichever subscriber
 * handles BillOrder receives the pick. The customer is fixed at construction, while setData can
 * swap the product list.
 */
package com.jalrevo.adapter;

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
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.view.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryProductsAdapter extends RecyclerView.Adapter<QueryProductsAdapter.ViewHolder> {

    private BaseActivity context;
    /**
     * May be null; getPrice then uses the plain sell price.
     */
    private final CustomerInfoBean customerInfoBean;
    /**
     * Must not be null: getItemCount and onBindViewHolder read it directly.
     */
    private List<ProductDataBean> data;
    /**
     * Shared request options: the product-none icon shows while loading and on failure, decoded
     * resources are cached on disk, and no animation runs.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_product_none)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_product_none);

    public QueryProductsAdapter(BaseActivity context, CustomerInfoBean customerInfoBean,List<ProductDataBean> data) {
        this.context = context;
        this.customerInfoBean = customerInfoBean;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_query_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductDataBean bean = data.get(position);
        holder.productNameTextView.setText(bean.getName() + "");
        holder.barcodeTextView.setText(bean.getBarcode() + "");
        // The row shows the raw sell price, not the customer price that getPrice computes for the
        // order.
        holder.totalTextView.setText(bean.getSellprice() + "");
        //商品图片
        Glide.with(context).load("http://pictures.example/" + bean.getImageurl()).apply(options).into(holder.productPicImageView);
        //添加商品到订单
        holder.addImageView.setOnClickListener(v->{
            // The price is computed at tap time from the bean captured when this row was bound.
            double totalPrice = getPrice(bean);
            EventBus.getDefault().post(new BillOrder(bean,1.0,totalPrice));
            // The activity closes right after posting, so only one product is picked per visit.
            context.finishActivity();
        });
        //点击选中商品
        holder.itemView.setOnClickListener(v->{
            double totalPrice = getPrice(bean);
            EventBus.getDefault().post(new BillOrder(bean,1.0,totalPrice));
            context.finishActivity();
        });
    }

    /**
     * Price types 1–3 use pfprice1–3, 4 the sell price, 5 the in-price, and 6–8 mprice1–3. A tier
     * of 0 falls back to the sell price, and the result is scaled by discount as a percentage.
     * Example: type 2, pfprice2 0, sellprice 40 and discount 85 give 40 × 85 / 100 = 34.
     */
    public double getPrice(ProductDataBean bean){
        double price = 0;
        if(customerInfoBean != null){
            switch (customerInfoBean.getPricetype()) {
                case 1:
                    price = bean.getPfprice1() != 0 ? bean.getPfprice1() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 2:
                    price = bean.getPfprice2() != 0 ? bean.getPfprice2() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 3:
                    price = bean.getPfprice3() != 0 ? bean.getPfprice3() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 4:
                    // 售价
                    price = bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 5:
                    // 进价
                    price = bean.getInprice()!= 0 ? bean.getInprice() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 6:
                    // 会员价1
                    price = bean.getMprice1() != 0 ? bean.getMprice1() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 7:
                    // 会员价2
                    price = bean.getMprice2() != 0 ? bean.getMprice2() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                case 8:
                    //会员价3
                    price = bean.getMprice3() != 0 ? bean.getMprice3() : bean.getSellprice();
                    price = price * customerInfoBean.getDiscount() / 100;
                    break;
                // An unknown price type leaves price at 0, so the posted order carries a zero
                // price.
                default:
                    break;
            }
        }else{
            // Without a customer the sell price is used with no discount applied.
            price = bean.getSellprice();
        }
        return price;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<ProductDataBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife through QueryProductsAdapter$ViewHolder_ViewBinding,
     * which assigns them directly from the same package, so they must stay non-private and match
     * the layout ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productPicImageView;
        TextView productNameTextView;
        TextView barcodeTextView;
        TextView totalTextView;
        ImageView addImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
