/*
 * Keeps a percentage discount in the presenter's fields and recomputes the discounted total on
 * every keystroke. onCreate sets the layout, presenter and views, then initViewSet seeds the total
 * and attaches the watcher. compute is the single place that validates the entry and writes flag,
 * discountDouble and afterDiscountTotal, and the confirm click runs it again on the field's
 * current text before deciding whether to return.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.contract.DiscountContract;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;

/**
 * Whole-bill discount of the older checkout: the user types a discount percentage (100 means no
 * discount) and sees the amount due after it. On confirm the callback gets {amount after
 * discount, percentage}.
 */
public class DiscountDialog extends BaseDialogWithKeyBord implements DiscountContract.DiscountView {

    private final Context context;
    /**
     * Pre-discount total; every computation scales this value by the entered percentage.
     */
    private final double totalPrice;
    private final ReturnDatasCallBack<Double> returnDataCallBack;
    private DiscountContract.DiscountPresenter presenter;
    private EditText discountEditText;
    private TextView afterDiscountTextView;

    public DiscountDialog(Context context, double totalPrice, ReturnDatasCallBack<Double> returnDataCallBack) {
        super(context);
        this.context = context;
        this.totalPrice = totalPrice;
        this.returnDataCallBack = returnDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_views_discount);
        // The presenter must exist before initViewSet, which writes into its fields.
        setPresenter(new DiscountContract.DiscountPresenter());
        discountEditText = findViewById(R.id.et_views_discount);
        afterDiscountTextView = findViewById(R.id.tv_views_discount_after);
        findViewById(R.id.bt_views_discount_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.bt_views_discount_sure).setOnClickListener(this::onViewClicked);
        initViewSet();
    }

    @Override
    public void setPresenter(DiscountContract.DiscountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // Until the first keystroke the shown amount is the undiscounted total.
        presenter.afterDiscountTotal = totalPrice;
        afterDiscountTextView.setText(GetNorNum.getNormalAmount(totalPrice, 2) + "");
        discountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including one that empties the field, which compute treats
                // as 100.
                compute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A blank or unreadable entry, or one outside 0 to 100, leaves the bill undiscounted and marks
     * the entry invalid. For example 85 on a total of 200 gives 170.
     */
    private void compute(String input) {
        // Resets to valid and 100 on each call so an earlier bad entry cannot carry over into this
        // one.
        presenter.flag = true;
        presenter.discountDouble = 100;
        if (StringUtils.isNotBlank(input)) {
            try {
                presenter.discountDouble = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                presenter.flag = false;
            }
        }
        // The range check runs after parsing, so 150 parses but is flagged; unreadable text keeps
        // 100 and passes here, but its flag is already false.
        if (presenter.discountDouble < 0 || presenter.discountDouble > 100) {
            presenter.flag = false;
        }
        // An invalid entry shows the full total rather than a scaled one, so 120 on a total of 200
        // shows 200, not 240.
        double percent = presenter.flag ? presenter.discountDouble : 100;
        presenter.afterDiscountTotal = GetNorNum.getNormalAmount(totalPrice * percent / 100, 2);
        afterDiscountTextView.setText(presenter.afterDiscountTotal + "");
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.bt_views_discount_cancel) {
            dismiss();
            return;
        }
        // Recomputing here makes flag and the amounts match the text at the moment of confirming,
        // whatever the watcher last saw.
        compute(discountEditText.getText().toString().trim());
        // A blank field counts as 100 and passes, so confirming with no entry returns the
        // undiscounted total.
        if (!presenter.flag) {
            Toast.makeText(context, "请输入0到100之间的折扣", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order is fixed by index: 0 is the amount after discount, 1 is the percentage.
        returnDataCallBack.returnData(new Double[]{presenter.afterDiscountTotal, presenter.discountDouble});
        dismiss();
    }
}
