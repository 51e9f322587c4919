/*
 * Shows color and size variants in a grid, each cell with a combined color/size label and the
 * stock count, and passes the tapped ColorSizeBean to an OnItemClickListener. setData swaps in a
 * new list by reference and redraws every cell.
 */
package com.jalrevo.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.util.StringUtils;

import java.util.List;

public class RetailColorSizeAdapter extends RecyclerView.Adapter<RetailColorSizeAdapter.GridViewHolder> {
    private List<ColorSizeBean> mDateBeen;
    private Context mContext;
    public RetailColorSizeAdapter(Context context, List<ColorSizeBean> dates) {
        this.mContext = context;
        this.mDateBeen = dates;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root of the XML are not
        // applied to the cell.
        View view = View.inflate(mContext,R.layout.activity_gridview,null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (mDateBeen != null && mDateBeen.size() > 0) {
            final ColorSizeBean bean = mDateBeen.get(position);
            holder.setData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClickListener must be set before the first tap, because it is called
                    // without a null check.
                    onItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 cells.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        } else {
            return 0;
        }
    }

    public void setData(List<ColorSizeBean> colorSizeList) {
        // Keeps the given list by reference, and a null list shows an empty grid.
        this.mDateBeen = colorSizeList;
        notifyDataSetChanged();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvName;
        private final TextView mTvCount;

        public GridViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_color);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }
        public void setData(ColorSizeBean data) {
            mTvName.setText(getColorSizeName(data.getColorname(),data.getSizename()));
            // The %s format turns the count into text whatever its numeric type is.
            mTvCount.setText(String.format("%s",data.getRepertoryCount()));
        }
    }

    /**
     * Joins the two names with a slash when both are non-blank, uses the one non-blank name
     * otherwise, and returns an empty string when both are blank: "red" and "M" give "red/M",
     * while blank and "M" give "M".
     */
    private static String getColorSizeName(String colorName,String sizeName){
        String des = "";
        if(StringUtils.isBlank(colorName)){
            if(StringUtils.isNotBlank(sizeName)){
                des = sizeName;
            }
        }else {
            if(StringUtils.isBlank(sizeName)){
                des = colorName;
            }else {
                des = colorName + "/" + sizeName;
            }
        }
        return des;
    }
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onClickItemListener) {
        onItemClickListener = onClickItemListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ColorSizeBean bean);
    }

}
