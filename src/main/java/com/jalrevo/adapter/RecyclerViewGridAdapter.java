/*
 * Shows a grid of named entries where a click leaves only the tapped entry selected.
 * onBindViewHolder fills each GridViewHolder from the shared bean list and attaches a click
 * handler. The handler clears the selected flag on every bean in that list, sets it on the tapped
 * one, redraws every row and then passes the tapped entry's name and code to the
 * OnItemClickListener. The list is kept by reference, so the flag changes land on the caller's
 * beans, and setData swaps in another list and redraws.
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

public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> {

    private Context mContext;
    private List<ColorSizeRootBean.SelectedListBean> mDateBeen;
    /**
     * onClick calls this without a null check, so setOnItemClickListener has to be called before
     * any item can be tapped.
     */
    OnItemClickListener onItemClickListener;

    public RecyclerViewGridAdapter(Context context, ArrayList<ColorSizeRootBean.SelectedListBean> dates) {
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
        // The view is inflated with a null parent, so the parent does not apply the layout_width
        // and layout_height set on the layout's root.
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
                // Clearing every flag before setting the tapped one keeps a single selection, and
                // notifyDataSetChanged then rebinds all rows so the previously selected row loses
                // its selected look.
                for (ColorSizeRootBean.SelectedListBean bean : mDateBeen) {
                    bean.setSelected(false);
                }
                dateBean.setSelected(true);
                notifyDataSetChanged();
                // The bean's code is passed as the second argument, which the interface calls id.
                onItemClickListener.onItemClick(dateBean.getName(),dateBean.getCode());
            }
        });
    }

    /**
     * 获取条目总数
     * @return 条目总数
     */
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list's size otherwise.
        return mDateBeen != null && mDateBeen.size() > 0 ? mDateBeen.size() : 0;
    }

    /**
     * Keeps the given list itself rather than a copy, and shows whatever selected flags its beans
     * already carry.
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
            // Sets the TextView's selected state, which selector drawables or colors on that view
            // can react to; both branches are needed because holders are reused for other rows.
            if (data.isSelected()){
                mTvName.setSelected(true);
            }else {
                mTvName.setSelected(false);
            }
        }
    }
    /**
     * Tells the host which entry was just selected, by name and code.
     */
    public interface OnItemClickListener{
        void onItemClick(String name, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
