/*
 * Shows a vertical list of CounterListBean list items through a ShelfNumberAdapter, and passes
 * each item click on to a listener the caller supplies. initView must be called first, because it
 * creates the layout manager, the adapter and the backing list; setData, insertData and
 * getItemCount all use the adapter and throw before then. setData swaps in a whole list, while
 * insertData appends to the list held so far and gives the grown list back to the adapter.
 */
package com.jalrevo.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.jalrevo.bean.CounterListBean;
import com.jalrevo.view.adapter.ShelfNumberAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShelfNumberRecycleView extends RecyclerView {

    private OnClickItemListener mOnClickItemListener;

    private ShelfNumberAdapter adapter;

    private List<CounterListBean.DataBean.ListBean> aboutmeList;
    private List<String> title = new ArrayList<>();

    public ShelfNumberRecycleView(Context context) {
        super(context);

    }

    public ShelfNumberRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ShelfNumberRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

    }

    /**
     * Turns off overscroll, sets a top-to-bottom linear layout, and binds a new adapter over an
     * empty list; calling it again replaces the old adapter and its items.
     */
    public void initView(Context context, OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.setLayoutManager(linearLayoutManager);
        aboutmeList = new ArrayList<>();
        // The adapter's click callback passes the tapped item to the listener given to initView,
        // so a null listener throws only when an item is clicked.
        adapter = new ShelfNumberAdapter(context, aboutmeList, new ShelfNumberAdapter.OnClickItemListener() {
            @Override
            public void clickItem(CounterListBean.DataBean.ListBean item) {
                mOnClickItemListener.clickItem(item);
            }
        });
        this.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The caller's list object itself becomes the backing list, so a later insertData appends into
     * that same list.
     */
    public void setData(List<CounterListBean.DataBean.ListBean> aboutMe, String title) {
        aboutmeList = new ArrayList<>();
        aboutmeList = aboutMe;
        adapter.setData(aboutMe);
    }

    /**
     * Appends to the current backing list, creating one if none is held, and hands the combined
     * list to the adapter; for example, 10 items held plus 5 new gives the adapter 15. aboutMe
     * must not be null, since addAll throws on it.
     */
    public void insertData(List<CounterListBean.DataBean.ListBean> aboutMe, String title) {
        if (aboutmeList == null) {
            aboutmeList = new ArrayList<>();

        }

        aboutmeList.addAll(aboutMe);
        adapter.setData(aboutmeList);
    }

    /**
     * The count comes from the adapter, not from the backing list.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    public interface OnClickItemListener {

        void clickItem(CounterListBean.DataBean.ListBean aboutMe);

    }
}
