/*
 * A RecyclerView that lists YunPictureBean.DataDTO items through YunPictureSelectAdapter, as a
 * three-column grid (initView) or a vertical list (initViewV2). One of the two init methods must
 * run first, because setData, clearData, insertData and getItemCount all use the adapter it
 * creates. The view keeps its own reference to the current list. getSelect scans that list, and
 * setData, clearData and insertData replace or grow it before handing it to the adapter.
 * Decorations are chosen through ItemDecorationEnum, and a swipe-item touch listener is attached
 * for each init call.
 */
package com.jalrevo.view.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.jalrevo.bean.YunPictureBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.adapter.YunPictureSelectAdapter;
import com.jalrevo.view.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class YunPictureSelectRecycleview extends RecyclerView {

    private SureCancelCallBack listener;
    private YunPictureSelectAdapter adapter;
    /**
     * Stays null after initView and initViewV2, which give the list only to the adapter. getSelect
     * therefore finds nothing until setData or insertData runs.
     */
    private List<YunPictureBean.DataDTO> listems;


    public YunPictureSelectRecycleview(Context context) {
        super(context);
    }

    public YunPictureSelectRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YunPictureSelectRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only delegates to RecyclerView.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    /**
     * Builds a three-column vertical grid with the SPACE decoration. Calling it again adds another
     * decoration and touch listener on top of the earlier ones.
     */
    public void initView(Context context, List<YunPictureBean.DataDTO> listems, SureCancelCallBack listener) {
        this.listener = listener;
        this.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        this.setNestedScrollingEnabled(true);//可滑动+流畅
        this.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        adapter = new YunPictureSelectAdapter(context, listems, listener);
        this.setAdapter(adapter);

        addItemDecoration(ItemDecorationEnum.SPACE);
        // 绑定item侧滑点击事件处理器
        addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        adapter.notifyDataSetChanged();
    }

    /**
     * Same setup as initView, but with a single-column vertical list and a caller-chosen
     * decoration.
     */
    public void initViewV2(BaseActivity context, List<YunPictureBean.DataDTO> listems, ItemDecorationEnum itemDecorationEnum, SureCancelCallBack listener) {
        this.listener = listener;
        this.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        this.setNestedScrollingEnabled(true);//可滑动+流畅
        this.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new YunPictureSelectAdapter(context, listems, listener);
        this.setAdapter(adapter);

        addItemDecoration(itemDecorationEnum);
        // 绑定item侧滑点击事件处理器
        addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        adapter.notifyDataSetChanged();
    }

    /**
     * The new ArrayList is replaced at once. The field ends up referencing the caller's own list,
     * so a later insertData appends into that list.
     */
    public void setData(List<YunPictureBean.DataDTO> listems) {
        this.listems = new ArrayList<>();
        this.listems = listems;
        adapter.setData(listems);
    }


    /**
     * Gives the adapter a fresh empty list, which also clears what getSelect scans.
     */
    public void clearData() {
        this.listems = new ArrayList<>();
        adapter.setData(listems);
    }

    /**
     * Returns the first selected item in list order. It returns null when the list is null, empty,
     * or has no item flagged as selected.
     */
    public YunPictureBean.DataDTO getSelect() {
        if (listems != null && listems.size() > 0) {
            for (YunPictureBean.DataDTO bean : listems) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Appends to the existing list, or to a new one if none exists, then passes the whole list to
     * the adapter. For example, 4 items plus 3 more gives the adapter 7.
     */
    public void insertData(List<YunPictureBean.DataDTO> listems) {
        if (this.listems == null) {
            this.listems = new ArrayList<>();
        }
        this.listems.addAll(listems);
        adapter.setData(this.listems);
    }

    /**
     * LINE uses a vertical line divider and SPACE uses a 9-unit vertical spacing. The -1 index
     * appends the decoration after any already added.
     */
    public void addItemDecoration(ItemDecorationEnum itemDecorationEnum) {
        RecyclerView.ItemDecoration decoration = null;
        switch (itemDecorationEnum) {
            case LINE:
                decoration = new LineItemDecoratior(getContext(), LinearLayoutManager.VERTICAL);
                break;
            case SPACE:
                decoration = new SpacesItemDecoration(9, LinearLayoutManager.VERTICAL);
                break;
        }
        addItemDecoration(decoration, -1);
    }

    /**
     * Delegates to the adapter, so it requires an init method to have run.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
