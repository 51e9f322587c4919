/*
 * Shows function sections as one vlayout block, each row a title over a four-column grid of that
 * section's functions. onBindViewHolder builds a new FunctionContentAdapter for every row, giving
 * it the row's functions, the list of a leading 我的应用 section, the edit flag and the listener. Only
 * rows named 我的应用 get drag reordering, through an ItemTouchHelper kept on the holder.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.jalrevo.R;
import com.jalrevo.callback.DragCallBack;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.view.BaseActivity;

import java.util.ArrayList;

public class FunctionTypeAdapter extends DelegateAdapter.Adapter<FunctionTypeAdapter.ViewHolder> {

    private BaseActivity context;
    private final LayoutHelper layoutHelper;
    private final boolean isEdit;
    /**
     * Held by reference: row count and contents follow this list, so the owner must notify the
     * adapter after changing it.
     */
    private ArrayList<FunctionTypeBean> data;
    private final OnAppChangeLisenter lisenter;

    public FunctionTypeAdapter(BaseActivity context, LayoutHelper layoutHelper, boolean isEdit, ArrayList<FunctionTypeBean> data, OnAppChangeLisenter lisenter) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.isEdit = isEdit;
        this.data = data;
        this.lisenter = lisenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder functionTypeHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_function_type, parent, false));
        return functionTypeHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.typeNameTextView.setText(data.get(position).getTypeName() + "");
        GridLayoutHelper contentLayoutHelper = new GridLayoutHelper(4);
        boolean isModule = "我的应用".equals(data.get(position).getTypeName());
        ArrayList<FunctionBean> modules = null;
        // modules is set only when the first section is 我的应用; otherwise every content adapter
        // receives null.
        if (data.size() > 0 && "我的应用".equals(data.get(0).getTypeName())) {
            modules = data.get(0).getFunctionBeans();
        }
        FunctionContentAdapter functionContentAdapter = new FunctionContentAdapter(context, contentLayoutHelper, isEdit, isModule, data.get(position).getFunctionBeans(), modules,lisenter);
        viewHolder.contentRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Holders are recycled, so a helper left from an earlier 我的应用 binding is detached first;
        // without this, drag would stay active on an unrelated section.
        if (viewHolder.itemHelper != null) {
            viewHolder.itemHelper.attachToRecyclerView(null);
            viewHolder.itemHelper = null;
        }
        if (data.size() > 0 && "我的应用".equals(data.get(position).getTypeName())) {
            viewHolder.itemHelper = new ItemTouchHelper(new DragCallBack(viewHolder.contentRecyclerView));
            // Stable ids have to be set before setAdapter below, because RecyclerView refuses the
            // change once the adapter has observers.
            functionContentAdapter.setHasStableIds(true);
            viewHolder.itemHelper.attachToRecyclerView(viewHolder.contentRecyclerView);
        }
        viewHolder.contentRecyclerView.setAdapter(functionContentAdapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks for this to place the block, and it is always the helper passed to the
        // constructor.
        return layoutHelper;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView typeNameTextView;

        RecyclerView contentRecyclerView;

        ItemTouchHelper itemHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter never calls these methods itself; it only hands the listener to each content
     * adapter.
     */
    public interface OnAppChangeLisenter{
        void switchData(ArrayList<FunctionBean> data);

        void notifyAdapter();

        void change(ArrayList<FunctionBean> data);
    }
}
