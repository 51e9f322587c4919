// Stand-in for RollViewPager's RollPagerView (not served): a ViewPager that turns to the next picture every play delay, with a row of dots.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout hint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
            startPlay();
        }
    };
    private PagerAdapter adapter;
    private int playDelay;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getCount() <= 1 || playDelay <= 0) return;
            int item = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(item >= adapter.getCount() ? 0 : item, true);
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only reaches RelativeLayout. RollViewPager's own XML attributes, such as
     * the play delay and hint settings, are ignored, so the delay comes only from setPlayDelay and
     * the dots are always centered white ones.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hint = new LinearLayout(context);
        hint.setOrientation(LinearLayout.HORIZONTAL);
        hint.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(hint, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Milliseconds each picture stays before the next; 0 or less stops turning. */
    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        startPlay();
    }

    /** Ignored: pages turn with the ViewPager's own smooth-scroll speed. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) adapter.registerDataSetObserver(observer);
        updateHint();
        startPlay();
    }

    private void startPlay() {
        handler.removeCallbacks(next);
        if (adapter != null && adapter.getCount() > 1 && playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(next, playDelay);
        }
    }

    /**
     * The dots are rebuilt here whenever the page count changes. RollViewPager's setHintView and
     * hint color settings have no counterpart in this stub, so the dots' look cannot be changed.
     */
    private void updateHint() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (hint.getChildCount() != count) {
            hint.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = lp.rightMargin = dp(4);
                hint.addView(dot, lp);
            }
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            hint.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
