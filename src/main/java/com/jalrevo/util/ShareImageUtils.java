/*
 * Renders every row of a RecyclerView's adapter, not only the rows on screen, into one tall
 * bitmap. Each row is bound off screen, drawn into its own bitmap, and the rows are then stacked
 * in adapter order.
 */
package com.jalrevo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A picture of every row of a list, one under another, for sharing.
 */
public class ShareImageUtils {

    /**
     * Binds each row of the adapter into a view of the list's width and draws them all on white;
     * null when the list has no rows.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap generateRecyclerViewScreenshot(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A width of 0 means the list has not been laid out yet, so there would be no width to
        // measure rows against.
        if (adapter == null || adapter.getItemCount() == 0 || recyclerView.getWidth() <= 0) {
            return null;
        }
        int width = recyclerView.getWidth();
        int count = adapter.getItemCount();
        Bitmap[] rows = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            // Each row gets a new holder of its own view type instead of a view taken from the
            // list's recycled views.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View view = holder.itemView;
            // The width is fixed to the list's width and the height is left unspecified, so each
            // row takes its natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // A row of zero height is skipped; its slot in rows stays null and is passed over when
            // the rows are stacked.
            if (view.getMeasuredHeight() <= 0) {
                continue;
            }
            // RGB_565 uses two bytes per pixel and has no transparency, so each row is first
            // filled with white before it is drawn.
            rows[i] = Bitmap.createBitmap(width, view.getMeasuredHeight(), Bitmap.Config.RGB_565);
            Canvas rowCanvas = new Canvas(rows[i]);
            rowCanvas.drawColor(Color.WHITE);
            view.draw(rowCanvas);
            height += view.getMeasuredHeight();
        }
        if (height == 0) {
            return null;
        }
        // The height is the sum of the drawn rows, e.g. rows of 120 px and 80 px give a 200 px
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap row : rows) {
            if (row != null) {
                canvas.drawBitmap(row, 0, top, null);
                top += row.getHeight();
                // Each row bitmap is recycled as soon as it is copied, which frees its pixels
                // before the next row is copied.
                row.recycle();
            }
        }
        return bitmap;
    }
}
