/*
 * Binds the nine views of a CashCollectionStatisticsViewHolder row by resource id, each into the
 * holder field of the same name, and releases them in unbind. The instance keeps its target only
 * until that single permitted unbind.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashCollectionStatisticsViewHolder_ViewBinding implements Unbinder {
    private CashCollectionStatisticsViewHolder target;

    public CashCollectionStatisticsViewHolder_ViewBinding(CashCollectionStatisticsViewHolder target, View source) {
        this.target = target;

        // Types are checked per id: iv_pay_way must be an ImageView, ll_cash_item and ll_give_away
        // must be LinearLayouts, and the rest must be TextViews. Any mismatch or missing id throws
        // with the field name in the message.
        target.iv_pay_way = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'iv_pay_way'", ImageView.class);
        target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
        target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
        target.tv_sales_amount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount, "field 'tv_sales_amount'", TextView.class);
        target.ll_cash_item = Utils.findRequiredViewAsType(source, R.id.ll_cash_item, "field 'll_cash_item'", LinearLayout.class);
        target.ll_give_away = Utils.findRequiredViewAsType(source, R.id.ll_give_away, "field 'll_give_away'", LinearLayout.class);
        target.tv_give_away_num = Utils.findRequiredViewAsType(source, R.id.tv_give_away_num, "field 'tv_give_away_num'", TextView.class);
        target.tv_give_away_amount = Utils.findRequiredViewAsType(source, R.id.tv_give_away_amount, "field 'tv_give_away_amount'", TextView.class);
        target.tv_give_away_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_give_away_pay_way, "field 'tv_give_away_pay_way'", TextView.class);
    }

    @Override
    public void unbind() {
        CashCollectionStatisticsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind finds null and throws
        // IllegalStateException instead of repeating the work.
        this.target = null;

        // After this the holder's fields are null, so any adapter code that touches them must run
        // before unbind.
        target.iv_pay_way = null;
        target.tv_pay_way = null;
        target.tv_sales_num = null;
        target.tv_sales_amount = null;
        target.ll_cash_item = null;
        target.ll_give_away = null;
        target.tv_give_away_num = null;
        target.tv_give_away_amount = null;
        target.tv_give_away_pay_way = null;
    }
}
