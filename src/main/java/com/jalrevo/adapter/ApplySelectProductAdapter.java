/*
 * Shows candidate products for an order request as selectable rows, each with size, barcode, name,
 * unit, a thumbnail and a requested quantity. Tapping a row flips the bean's edit flag and redraws
 * its check icon through setIcon. The selection state therefore lives on the ProductResultBean
 * objects and survives scrolling and rebinding. Callers read the chosen items back through
 * getProductList, replace the data with notifyApplyListChange, or append a page with
 * insertApplyList.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ApplySelectProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品信息适配器
 */

public class ApplySelectProductAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    public ApplySelectProductAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ApplySelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_apply_select_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int i) {
        if (list != null && list.size() > 0) {
            final ProductResultBean nowBean = list.get(i);
            if (nowBean != null) {
                ApplySelectProductViewHolder holder = (ApplySelectProductViewHolder) mHolder;
                holder.tvProductSize.setText(nowBean.getSize());
                holder.tvProductBar.setText(nowBean.getBarcode());
                holder.tvProductName.setText(nowBean.getProductname());
                holder.tvProductType.setText(nowBean.getUnit());
                // The icon is set from the bean's current flag on every bind, so a recycled holder
                // shows this bean's state rather than the previous bean's.
                setIcon(nowBean, holder);
                // A null or empty image path becomes an empty string, so the request below is made
                // with only the fixed host prefix. The none-product drawable is passed as both
                // placeholder and error image.
                String imageurl = "";
                if (!TextUtils.isEmpty(nowBean.getImageurl())) {
                    imageurl = nowBean.getImageurl();
                }
                // The thumbnail address is a fixed host prefix joined with the bean's relative
                // image path.
                Glide.with(activity).load("http://byyoupic.oss-cn-shenzhen.aliyuncs.com/" + imageurl)
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(holder.ivProductIcon);
                // Only a path longer than 8 characters opens the large picture view, so a
                // 5-character "a.jpg" leaves the icon unclickable. The else branch clears the
                // listener, so a recycled view does not open the previous product's image.
                if (StringUtils.isNotBlank(imageurl)&&imageurl.length() > 8){
                    // imageurl is reassigned above, so it is copied into an effectively final
                    // local that the lambda can capture.
                    String s = imageurl;
                    holder.ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, s));
                } else {
                    holder.ivProductIcon.setOnClickListener(null);
                    holder.ivProductIcon.setClickable(false);
                }
                // A zero requested quantity is shown as "1"; any other value is turned into text
                // by concatenation.
                holder.tvProductRepertoryCount.setText(nowBean.getAppqty() == 0D ? "1" : nowBean.getAppqty() + "");
                // The handler captures nowBean, not the position, and refreshes only this holder's
                // icon without notifying the adapter.
                holder.itemView.setOnClickListener(v -> {
                    nowBean.setEdit(!nowBean.getEdit());
                    setIcon(nowBean, holder);
                });
            }
        }
    }

    /**
     * Chosen rows show the choice image and unchosen rows the circle image.
     */
    private void setIcon(ProductResultBean bean, ApplySelectProductViewHolder holder) {
        if (bean.getEdit()) {
            holder.ivDelete.setImageResource(R.mipmap.choice);
        } else {
            holder.ivDelete.setImageResource(R.mipmap.circle);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 刷新订货单数据
     *
     * @param list
     */
    public void notifyApplyListChange(List<ProductResultBean> list) {
        // Keeps the adapter's own list instance and replaces its contents, then redraws all rows.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 插入订货单数据
     *
     * @param list
     */
    public void insertApplyList(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // The old size is the index of the first new row. For 10 existing items plus 5 new ones,
        // only positions 10 to 14 are announced as inserted.
        int position = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 获取订货单数据
     *
     * @return
     */
    public List<ProductResultBean> getProductList() {
        // Returns the backing list itself, so callers see the edit flags set by row taps.
        return list;
    }

    /**
     * 设置产品数量
     */
    public interface OnProductCountChangeListener {
        void countChange(int type, ProductResultBean productResultBean);
    }

    private OnProductCountChangeListener mOnProductCountChangeListener;

    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener) {
        mOnProductCountChangeListener = onProductCountChangeListener;
    }
}
