/*
 * Displays stock-query results in a RecyclerView: each row shows a product image, name, shelf,
 * code, size, stock quantity and retail price, plus cost price and stock amount when
 * ToolsUtils.canSeeCost allows. Tapping the image opens LargePicActivity for that image, and
 * tapping the row hands its QueryRepertoryBean to the listener set through
 * setOnClickItemsListener. setData replaces the list held by the adapter, insertProduct appends to
 * it and clear empties it, and each is followed by a full redraw.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.QueryRepertoryBean;
import com.jalrevo.holder.NewRepertoryQueryViewHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewRepertoryQueryAdapter extends RecyclerView.Adapter {
    private List<QueryRepertoryBean> list;
    private YunBaseActivity activity;

    public NewRepertoryQueryAdapter(YunBaseActivity activity, List<QueryRepertoryBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewRepertoryQueryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_repertory_query, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final QueryRepertoryBean bean = list.get(i);

            if (bean != null) {
                NewRepertoryQueryViewHolder holder = (NewRepertoryQueryViewHolder) viewHolder;

                // The image path is appended to a fixed host and loaded whether or not it is
                // blank; the product-none icon is passed as both arguments of the request options.
                Glide.with(activity).load("http://pic.example/" + bean.getImageurl())
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                        .into(holder.ivProductIcon);

                // Only a path that is not blank and is longer than 8 characters opens the large
                // picture; otherwise the listener is removed and the view made unclickable, so a
                // reused holder does not keep the previous row's listener.
                if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                    holder.ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, bean.getImageurl()));

                } else {
                    holder.ivProductIcon.setOnClickListener(null);
                    holder.ivProductIcon.setClickable(false);
                }

                holder.tvRepertoryName.setText(bean.getProductname());
                // The shelf label is cleared when blank, so a reused holder does not show another
                // product's shelf.
                if(StringUtils.isNotBlank(bean.getShelves())){
                    holder.tv_repertory_hjNo.setText("货架号:"+bean.getShelves());
                } else {
                    holder.tv_repertory_hjNo.setText("");
                }
                holder.tvRepertoryCode.setText(bean.getProductcode());
                // When cost may not be seen, both cost fields show a masked value instead of
                // numbers.
                if (ToolsUtils.canSeeCost()) {
                    holder.tvRepertoryPrice.setText("库存单价: " + UIUtils.getDecimal(CalcUtils.add4(0.00, bean.getCostprice())));
                    holder.tvRepertoryMoney.setText("库存金额: " + UIUtils.getAmtDecimal(CalcUtils.add4(0.00, bean.getKcamtnew())));
                } else {
                    holder.tvRepertoryPrice.setText("￥***");
                    holder.tvRepertoryMoney.setText("￥***");
                }

                holder.tvRepertoryQty.setText("库存数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00, bean.getKcqty())));
                holder.tvRepertorySize.setText(bean.getSize());

                holder.tvRepertorySell.setText("零售价: " + UIUtils.getDecimal(CalcUtils.add4(0.00, bean.getSellprice())));

                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickItemsListener != null) {
                        mOnClickItemsListener.onClick(bean);
                    }
                });

                //-------------------根据新返回的库存数量的返回列表分别设置数量---------解析错误时显示无-----
                try{
                    List<String> packkcqty = bean.getPackkcqty();
                    // packkcqty is read as two numeric strings, the first shown as the
                    // whole-package quantity and the second as the loose quantity; for example,
                    // ["3", "5"] shows 3 and 5 after formatting. A null list or a list of any
                    // other length shows zero for both.
                    if(packkcqty !=null && packkcqty.size() == 2){ //返回列表的长度为2时
                        double packageQty= Double.parseDouble(packkcqty.get(0));
                        double oddQty= Double.parseDouble(packkcqty.get(1));
                        holder.tv_packageqty.setText("整件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00, packageQty)));
                        holder.tv_oddqty.setText("散件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00, oddQty)));
                    }else{
                        holder.tv_packageqty.setText("整件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00,0.00)));
                        holder.tv_oddqty.setText("散件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00, 0.00)));
                    }
                }catch (NumberFormatException e){
                    holder.tv_packageqty.setText("整件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00,0.00)));
                    holder.tv_oddqty.setText("散件数量: " + UIUtils.getNumDecimal(CalcUtils.add4(0.00, 0.00)));
                    holder.tv_packageqty.setVisibility(View.GONE);
                    holder.tv_oddqty.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<QueryRepertoryBean> getList() {
        return list;
    }

    public void setData(List<QueryRepertoryBean> result) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(result);
        LogUtils.d("数据查询 = " + list.size());
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing and redraws all rows, unlike setData, which replaces the contents.
     */
    public void insertProduct(List<QueryRepertoryBean> result) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no list was ever set.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    private OnClickItemsListener mOnClickItemsListener;

    public interface OnClickItemsListener {
        void onClick(QueryRepertoryBean bean);
    }

    public void setOnClickItemsListener(OnClickItemsListener listener) {
        this.mOnClickItemsListener = listener;
    }


}
