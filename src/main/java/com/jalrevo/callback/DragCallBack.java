package com.jalrevo.callback;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalrevo.adapter.FunctionContentAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for the function grid: a dragged cell moves in every direction and its entry
 * moves with it in the adapter's list.
 */
public class DragCallBack extends ItemTouchHelper.Callback {

    private final RecyclerView recyclerView;

    public DragCallBack(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!(adapter instanceof FunctionContentAdapter) || from < 0 || to < 0) {
            return false;
        }
        List<?> list = ((FunctionContentAdapter) adapter).getList();
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Scrolls the list sideways along with a running int animation (the animated value is the
     * distance covered so far).
     */
    public static class SimpleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private final RecyclerView recyclerView;
        private int last;

        public SimpleAnimatorListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            recyclerView.scrollBy(value - last, 0);
            last = value;
        }
    }
}
