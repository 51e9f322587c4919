/*
 * A row of four tappable period labels: today, this week, this month and this year. The chosen
 * label gets the teller_time_selection_bg2 background and white text, and the other three get bg1
 * and color_333333 text. Only the constructors that take an AttributeSet inflate the layout and
 * wire the clicks, which covers creation from XML. Each tap first reports its index, 0 to 3, to
 * the listener set by setOnClickItemListener and then moves the highlight, so the listener must be
 * set before the first tap. setTimeView can also be called directly to preselect a label without
 * telling the listener.
 */
package com.jalrevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrevo.R;

import java.util.List;

/**
 * Description: 时间选择控件，今日，本周，本月，本年
 */

public class TimeSelectView extends FrameLayout {

    /**
     * Index of the highlighted label, updated by setTimeView; it starts at 0, but nothing here
     * applies a highlight until setTimeView runs.
     */
    private int selectPosition = 0;
    private View mView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private List<String> texts;
    /**
     * Gets the tapped index; it is null until setOnClickItemListener is called, and every click
     * handler calls it without a check.
     */
    private OnItemClickLister onItemClickLister;

    /**
     * Only calls the super constructor, so no layout is inflated and all four label fields stay
     * null; setTimeView would then throw.
     */
    public TimeSelectView(Context context) {
        super(context);
    }

    /**
     * Passes style 0 along so that instances created from XML also run init.
     */
    public TimeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the labels become children of this FrameLayout and the returned
        // view is this view itself, which the lookups below search.
        mView = mInflater.inflate(R.layout.layout_time_selection_btn, this, true);
        textView1 = (TextView) mView.findViewById(R.id.tv_today);
        textView2 = (TextView) mView.findViewById(R.id.tv_this_week);
        textView3 = (TextView) mView.findViewById(R.id.tv_this_month);
        textView4 = (TextView) mView.findViewById(R.id.tv_this_year);
        // Each of the four handlers notifies the listener before restyling, so work done in the
        // callback runs while the old label is still highlighted.
        textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickLister.onClick(0);
                setTimeView(0);
            }
        });
        textView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickLister.onClick(1);
                setTimeView(1);
            }
        });
        textView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickLister.onClick(2);
                setTimeView(2);
            }
        });
        textView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickLister.onClick(3);
                setTimeView(3);
            }
        });
    }

    /**
     * Restyles all four labels at once: the given index gets bg2 and white text, and the rest get
     * bg1 and color_333333 text. For example, 2 highlights the month label and resets today, week
     * and year. A value outside 0 to 3 still updates selectPosition but matches no case, so the
     * labels keep their previous look.
     */
    public void setTimeView(int postion) {
        selectPosition = postion;
        switch (postion) {
            case 0:
                textView1.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                textView2.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView3.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView4.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView1.setTextColor(getResources().getColor(R.color.white));
                textView2.setTextColor(getResources().getColor(R.color.color_333333));
                textView3.setTextColor(getResources().getColor(R.color.color_333333));
                textView4.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 1:
                textView1.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView2.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                textView3.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView4.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView1.setTextColor(getResources().getColor(R.color.color_333333));
                textView2.setTextColor(getResources().getColor(R.color.white));
                textView3.setTextColor(getResources().getColor(R.color.color_333333));
                textView4.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2:
                textView1.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView2.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView3.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                textView4.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView1.setTextColor(getResources().getColor(R.color.color_333333));
                textView2.setTextColor(getResources().getColor(R.color.color_333333));
                textView3.setTextColor(getResources().getColor(R.color.white));
                textView4.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3:
                textView1.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView2.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView3.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                textView4.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                textView1.setTextColor(getResources().getColor(R.color.color_333333));
                textView2.setTextColor(getResources().getColor(R.color.color_333333));
                textView3.setTextColor(getResources().getColor(R.color.color_333333));
                textView4.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnClickItemListener(OnItemClickLister onClickItemListener) {
        this.onItemClickLister = onClickItemListener;
    }

    //点击事件
    public interface OnItemClickLister {
        /**
         * Receives 0 for today, 1 for week, 2 for month and 3 for year, matching the cases in
         * setTimeView.
         */
        void onClick(int position);
    }


}
