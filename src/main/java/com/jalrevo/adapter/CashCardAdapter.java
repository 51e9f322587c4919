/*
 * Lays out a fixed array of strings as tappable cards sized to a four-by-four grid, and reports
 * the tapped card's text through SureCancelCallBack.sure. The constructor derives the card height
 * from the given container height. onCreateViewHolder applies that height along with a width
 * derived from the screen width.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.CashCardViewHolder;
import com.jalrevo.util.UIUtils;

public class CashCardAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private String[] list;
    private int height;

    public CashCardAdapter(YunBaseActivity activity, String[] list,int height, SureCancelCallBack<String> callback) {
        this.activity = activity;
        this.list = list;
        // A quarter of the given height after removing 10dp. For example, 410px with 10dp
        // converting to 10px gives 100px per card.
        this.height=(height-UIUtils.dp2px(10))/4;
        this.callBack=callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CashCardViewHolder holder = new CashCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cash_card, viewGroup, false));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The inflated view's layout params are changed before RecyclerView attaches it, so every
        // card gets the same fixed size.
        params.height = height;
        // The width is likewise a quarter of the screen width minus 10dp, so four cards fit
        // across.
        params.width = (UIUtils.getScreenWight(activity)-UIUtils.dp2px(10))/4;
        return holder;
    }

    private SureCancelCallBack<String> callBack;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int i) {

        if (list != null && list.length > 0) {
            CashCardViewHolder holder = (CashCardViewHolder) mHolder;
            holder.tv_text.setText(list[i]);
            // The callback is checked when the tap happens; with none set, taps are ignored.
            holder.itemView.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.sure(list[i]);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.length;
    }
}
