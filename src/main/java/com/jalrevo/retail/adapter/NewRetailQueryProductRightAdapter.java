/*
 * Shows the products of the chosen category as cards and routes each tap to one of two listeners.
 * Each bind shows the name with size, the barcode, the price, and an image loaded by Glide. The
 * flag read once from ToolsUtils.isColorSizeVersion decides whether products with a non-zero
 * color-size flag go to OnClickColorSizeListener instead of OnClickItemListener. setList replaces
 * the contents in place, insertList appends, and clear empties the list. getList hands out the
 * live list, while getListV2 returns a copy.
 */
package com.jalrevo.retail.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.SelectProductCategoryRightViewHolder;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewRetailQueryProductRightAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductBean> list;
    private OnClickItemListener mOnClickItemListener;
    private OnClickColorSizeListener mOnClickColorSizeListener;
    /**
     * Set only in the constructor, so a later change to the setting is not seen by this adapter.
     */
    private boolean colorSizeVersionFlag;

    public NewRetailQueryProductRightAdapter(YunBaseActivity activity, List<ProductBean> list) {
        this.activity = activity;
        this.list = list;
        this.colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
    }

    public List<ProductBean> getList() {
        return list;
    }

    /**
     * Returns a new ArrayList, so callers can add or remove entries without affecting the rows.
     * The beans inside are shared, and the result is empty when the list is null or empty.
     */
    public List<ProductBean> getListV2() {
        List<ProductBean> resultList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            resultList.addAll(list);
        }
        return resultList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectProductCategoryRightViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            ProductBean bean = list.get(i);
            LogUtils.e("getImageurl"+ bean.getImageurl());
            // Called with the bean on every bind, before any text or flag below is read from it.
            ToolsUtils.setCsCodeflagV2(bean);

            SelectProductCategoryRightViewHolder selectProductCategoryRightViewHolder= (SelectProductCategoryRightViewHolder)viewHolder;
            // Every bind resets the background and hides ivAdd and tvQty, so a recycled card never
            // shows another product's state.
            selectProductCategoryRightViewHolder.itemView.setBackground(UIUtils.getDrawable(R.drawable.shape_retail_query_product));
            selectProductCategoryRightViewHolder.ivAdd.setVisibility(View.GONE);
            // A name "Tee" with size "M" shows "Tee(M)", and a blank size shows just the name.
            if(StringUtils.isNotBlank(bean.getSize())){
                selectProductCategoryRightViewHolder.tvName.setText(bean.getName()+"("+bean.getSize()+")");
            }else{
                selectProductCategoryRightViewHolder.tvName.setText(bean.getName());
            }
            selectProductCategoryRightViewHolder.tvCode.setText(bean.getBarcode());
            // The image address is the item's imageurl appended to a fixed base and sent with a
            // Referer header. Glide shows icon_product_none both as the placeholder and on error.
            GlideUrl imageUrl = new GlideUrl("http://images.example/"+bean.getImageurl(),
                    new LazyHeaders.Builder()
                            .addHeader("Referer", "http://pos.example/")
                            .build());
            // 图片
            Glide.with(activity)
                    .load(imageUrl)
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(selectProductCategoryRightViewHolder.ivIcon);

            // 图片地址长度大于8个字符时才允许点击放大
            if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                selectProductCategoryRightViewHolder.ivIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, bean.getImageurl()));
            } else {
                // setOnClickListener(null) still marks the view clickable, so setClickable(false)
                // is needed to make the image actually ignore taps.
                selectProductCategoryRightViewHolder.ivIcon.setOnClickListener(null);
                selectProductCategoryRightViewHolder.ivIcon.setClickable(false);
            }
            // The mark shows only when the product's snflag is "1" and the stored SNGFLAG
            // preference is also "1". A missing preference counts as "0".
            if (StringUtils.isNotEmpty(bean.getSnflag()) && bean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                selectProductCategoryRightViewHolder.iv_xun.setVisibility(View.VISIBLE);
            } else {
                selectProductCategoryRightViewHolder.iv_xun.setVisibility(View.GONE);
            }
            selectProductCategoryRightViewHolder.tvQty.setVisibility(View.GONE);
            // The price is shown exactly as getSellprice returns it, with no rounding.
            selectProductCategoryRightViewHolder.tvPrice.setText("￥"+ bean.getSellprice());
            selectProductCategoryRightViewHolder.itemView.setOnClickListener(v -> {
                // Outside color-size mode, every tap goes to OnClickItemListener with 1 as the
                // second argument. In that mode, a non-zero color-size flag goes to
                // OnClickColorSizeListener and zero falls back to OnClickItemListener. A null
                // listener drops the tap.
                if (!colorSizeVersionFlag) {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(i, 1, bean,bean.getSnflag());
                    }
                    return;
                }
                if (bean.getColorsizeflag() != 0) {
                    if (mOnClickColorSizeListener != null) {
                        mOnClickColorSizeListener.clickItem(i, bean);
                    }
                } else {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(i, 1, bean,bean.getSnflag());
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * response must be non-null. Clears and refills the held list, which is the one passed to the
     * constructor whenever that list was non-null.
     */
    public void setList(List<ProductBean> response) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Requires list to be non-null. The inserted range starts at the old size: 20 rows plus 10 new
     * ones notifies positions 20 to 29 only, so existing rows are not rebound.
     */
    public void insertList(List<ProductBean> response) {
        int count = list.size();
        list.addAll(response);
        notifyItemRangeInserted(count, response.size());
    }

    /**
     * Does nothing when list is null.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
    public void setOnClickColorSizeListener(OnClickColorSizeListener onClickColorSizeListener) {
        mOnClickColorSizeListener = onClickColorSizeListener;
    }
    public interface OnClickItemListener {
        /**
         * Every call in this adapter passes 1 as isAddProduct and the bean's snflag string as
         * isSnFlag.
         */
        void clickItem(int position, int isAddProduct, ProductBean productBean, String isSnFlag);
    }
    public interface OnClickColorSizeListener {
        void clickItem(int position, ProductBean productBean);
    }
}
