/*
 * Displays stock-take product rows in which tapping a row flips that product's edit flag, and the
 * flag's state drives the row's check icon. onBindViewHolder fills in the barcode, name and
 * pre-check quantity. In colour/size mode it also builds a combined colour/size label through
 * getBarcodeAndColorSize. The row background follows the product's isSelect flag, while the icon
 * follows its edit flag; the two flags are independent. The list reference passed in is kept and
 * mutated in place by notifyApplyListChange and insertApplyList. Callers read the toggled flags
 * back through getProductList (the live list) or getProductListV2 (a shallow copy).
 */
package com.jalrevo.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.DeleteSelectProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDeleteSelectProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    /**
     * May be null. getItemCount then reports 0, and the two list mutators create an empty
     * ArrayList on first use.
     */
    private List<StockTalkingProductBean> list;

    private OnProductCountChangeListener mOnProductCountChangeListener;

    /**
     * 是否为颜色尺码版本
     */
    private boolean trade;

    public StockDeleteSelectProductAdapter(YunBaseActivity activity, List<StockTalkingProductBean> list) {
        this.activity = activity;
        this.list = list;

        // Read once at construction, so the colour/size mode stays fixed for the life of this
        // adapter.
        this.trade = ToolsUtils.isColorSizeVersion();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeleteSelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_delete_select_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            StockTalkingProductBean product = list.get(i);
            if (product != null) {

                DeleteSelectProductViewHolder holder = ((DeleteSelectProductViewHolder) viewHolder);
                // The size view is always hidden; in colour/size mode the size appears inside the
                // combined colour label instead.
                holder.tvProductSize.setVisibility(View.GONE);

                holder.tvProductBar.setText(product.getBarcode());

                if (trade) {
                    holder.tvProductColor.setVisibility(View.VISIBLE);
                    //获取颜色尺码组合名称
                    String colorSizeCon = getBarcodeAndColorSize(product);
                    holder.tvProductColor.setText(colorSizeCon);
                } else {
                    holder.tvProductColor.setVisibility(View.GONE);
                }

                // The background comes from isSelect and the icon from getEdit, so a row can be
                // highlighted without being checked, and the reverse.
                Drawable drawableSelect;
                if (product.isSelect()) {
                    drawableSelect = UIUtils.getDrawable(R.drawable.shape_blue_line_blue_body);
                } else {
                    drawableSelect = UIUtils.getDrawable(R.drawable.shape_blue_line_white_body);
                }
                holder.itemView.setBackground(drawableSelect);

                holder.tvProductName.setText(product.getName());
                try {
                    holder.tvProductSelectCount.setText("" + product.getPrecheckqty());
                } catch (Exception e) {
                    holder.tvProductRepertoryCount.setText("0");
                    e.printStackTrace();
                }
                holder.tvProductType.setVisibility(View.GONE);

                setIcon(product,holder);

                // The product image is never shown in this list.
                holder.ivProductIcon.setVisibility(View.GONE);

                // The listener captures the bean rather than the position, so the toggle writes
                // straight into the list element. Only the icon is redrawn; the background is not
                // refreshed.
                holder.itemView.setOnClickListener(v->{
                        product.setEdit(!product.getEdit());
                        setIcon(product,holder);
                });
            }
        }
    }

    /**
     * Returns colour, size, "colour/size" or "无". For example, colour "Red" with an empty size
     * gives "Red"; both empty gives "无"; "Red" with "L" gives "Red/L".
     */
    private String getBarcodeAndColorSize(StockTalkingProductBean product) {
        //颜色与尺码的组合
        String colorSizeCon;
        if (TextUtils.isEmpty(product.getColorname())) {
            //为空，说明没有颜色,取尺码
            if (!TextUtils.isEmpty(product.getSizename())) {
                //尺码不为空，显示尺码
                colorSizeCon = product.getSizename();
            } else {
                //尺码为空
                colorSizeCon = "无";
            }
        } else {
            //颜色不为空，说明有颜色
            if (TextUtils.isEmpty(product.getSizename())) {
                //尺码为空
                colorSizeCon = product.getColorname();
            } else {
                //尺码不为空
                colorSizeCon = product.getColorname() + "/" + product.getSizename();
            }
        }
        // Whitespace-only values pass TextUtils.isEmpty. For example, colour " " and size " "
        // produce " / ", which trims to "/" and is replaced by "无" here.
        if ("/".equals(colorSizeCon.trim())) {
            colorSizeCon = "无";
        }
        return colorSizeCon;
    }


    /**
     * Sets the row icon to the choice mipmap when the edit flag is set and to the circle mipmap
     * otherwise; both the bind and the click paths call this.
     */
    private void setIcon(StockTalkingProductBean product,DeleteSelectProductViewHolder holder){
        if(product.getEdit()){
            holder.ivDelete.setImageResource(R.mipmap.choice);
        }else{
            holder.ivDelete.setImageResource(R.mipmap.circle);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents in place, so a list shared with the caller changes as well.
     * productList must be non-null, because addAll(null) throws.
     */
    public void notifyApplyListChange(List<StockTalkingProductBean> productList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(productList);
        notifyDataSetChanged();
    }

    public void insertApplyList(List<StockTalkingProductBean>  productList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends and announces only the new range. For example, with 10 existing rows and 5 new
        // ones this notifies an insert at start 10 with count 5.
        int addStart = list.size();
        list.addAll(productList);
        notifyItemRangeInserted(addStart, productList.size());
    }

    /**
     * 返回原始数据
     */
    public List<StockTalkingProductBean> getProductList() {
        // The live list, so edit flags toggled by row clicks are visible through it.
        return list;
    }

    /**
     * 返回一份新的拷贝数据
     */
    public List<StockTalkingProductBean> getProductListV2() {
        // A new ArrayList holding the same bean references, so flag changes on the beans still
        // show through. It throws if the list is null.
        return new ArrayList<>(list);
    }


    /**
     * 刷新指定位置的商品
     */
    public void updateDrawable(boolean isAdd, int position) {
        // Rebinds only this row, which re-reads the background and the icon from the bean's
        // current flags.
        notifyItemChanged(position);
    }

    public interface OnProductCountChangeListener {
        void countChange(int addCount, ProductResultBean productResultBean);
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener) {
        this.mOnProductCountChangeListener = onProductCountChangeListener;
    }

}
