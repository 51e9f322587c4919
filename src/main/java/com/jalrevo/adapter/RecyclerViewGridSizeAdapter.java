/*
 * Renders a grid of entries from a bean list in which tapping one marks it as the only selected
 * entry. Each bound row shows a bean's name and reflects its selected flag through the TextView's
 * selected state. A tap clears the flag on every bean, sets it on the tapped bean, rebinds all
 * rows and reports name and code through onItemClick_1. The beans are the caller's own objects, so
 * the flags written here stay on them, and setData replaces the list and redraws.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.module.ColorSizeRootBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewGridSizeAdapter extends RecyclerView.Adapter<RecyclerViewGridSizeAdapter.GridViewHolder> {

    private Context mContext;
    private List<ColorSizeRootBean.SelectedListBean> mDateBeen;
    /**
     * Used in onClick with no null check, so a listener must be set before the user taps a row.
     */
    OnItemClickListener onItemClickListener;

    public RecyclerViewGridSizeAdapter(Context context, ArrayList<ColorSizeRootBean.SelectedListBean> dates) {
        this.mContext = context;
        this.mDateBeen = dates;
    }

    /**
     * 创建一个viewHolder
     * @param viewGroup 父控件布局
     * @param position
     * @return viewHolder
     */
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating with a null root means the root's layout_ attributes from the XML are not
        // applied by the parent.
        View itemView = View.inflate(mContext, R.layout.activity_gridview, null);
        return new GridViewHolder(itemView);
    }

    /**
     * 绑定viewHolder
     * @param gridViewHolder viewHolder
     * @param position 该条目的位置
     */
    @Override
    public void onBindViewHolder(final GridViewHolder gridViewHolder, int position) {
        //当前条目
        final ColorSizeRootBean.SelectedListBean dateBean = mDateBeen.get(position);
        gridViewHolder.setData(dateBean);

        //添加点击事件
        gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every bean and then flags the tapped one; notifyDataSetChanged is what
                // redraws the row that was selected before.
                for (ColorSizeRootBean.SelectedListBean bean : mDateBeen) {
                    bean.setSelected(false);
                }
                dateBean.setSelected(true);
                notifyDataSetChanged();
                // Passes the tapped bean's name and code to the host.
                onItemClickListener.onItemClick_1(dateBean.getName(),dateBean.getCode());
            }
        });
    }

    /**
     * 获取条目总数
     * @return 条目总数
     */
    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return mDateBeen != null && mDateBeen.size() > 0 ? mDateBeen.size() : 0;
    }

    /**
     * Keeps a reference to the new list and redraws; beans that already have their flag set show
     * as selected.
     */
    public void setData(List<ColorSizeRootBean.SelectedListBean> colorgrouplist) {
        this.mDateBeen = colorgrouplist;
        notifyDataSetChanged();
    }

    /**
     * 内部类 viewHolder
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;

        public GridViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_color);
        }

        public void setData(ColorSizeRootBean.SelectedListBean data) {
            //获取每个条目的数据更新UI
            mTvName.setText(data.getName());
            // Explicitly sets both states so a reused holder does not keep the look of the row it
            // showed before.
            if (data.isSelected()){
                mTvName.setSelected(true);
            }else {
                mTvName.setSelected(false);
            }
        }
    }
    /**
     * The method name differs from RecyclerViewGridAdapter.OnItemClickListener.onItemClick, so a
     * single class can implement both listeners and tell the two adapters' taps apart.
     */
    public interface OnItemClickListener{
        void onItemClick_1(String name, String code);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
