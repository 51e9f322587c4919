/*
 * Dialog that lets the user enter an amount to take off the received amount rramt, showing the
 * remainder live and handing the entered amount back on confirm. ButterKnife binds the edit text,
 * the display and the two button clicks in onCreate. A TextWatcher then recomputes the remainder
 * on every edit and caps any entry larger than rramt at rramt, using flag to skip the change event
 * its own setText raises. On confirm the entered amount is checked against the limit from
 * SpHelpUtils.getMaxRoundMoney and, if within it, passed to the callback.
 */
package com.jalrevo.retail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.MoneyValueFilter;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;

public class WipeZeroDialog extends BaseDialogWithKeyBord {


    //实收金额
    private final double rramt;
    private final Context context;
    /**
     * Last parsed entry; starts at 0 and is what the confirm button checks and returns.
     */
    private double wipezeroDouble;
    /**
     * Normally true; set false just before a programmatic setText so the resulting change callback
     * is ignored once and resets it.
     */
    boolean flag = true;
    private final ReturnDatasCallBack<Double> returnDataCallBack;
    EditText wipeZeroEditText;
    TextView trueInputTextView;

    public WipeZeroDialog(Context context, double rramt, ReturnDatasCallBack<Double> returnDataCallBack) {
        super(context);
        this.context = context;
        this.rramt = rramt;
        this.returnDataCallBack = returnDataCallBack;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wipe_zero);
        // Must follow setContentView, since the binding searches the window's views; the two view
        // fields stay null until this runs.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        wipeZeroEditText.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Nothing is taken off yet, so the display starts at the full rramt.
        trueInputTextView.setText("" + rramt);
        wipeZeroEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (flag) {
                    if (StringUtils.isNotBlank(s.toString())) {
                        try {
                            wipezeroDouble = Double.parseDouble(s.toString());
                            // Example: with rramt 10.5 and input 0.3, the display shows 10.5 - 0.3
                            // passed through getNormalAmount with 2; an input equal to rramt gives
                            // 0.
                            if (rramt >= wipezeroDouble) {
                                trueInputTextView.setText("" + GetNorNum.getNormalAmount((rramt - wipezeroDouble), 2));
                            } else {
                                // skip the change event raised by the setText below
                                flag = false;
                                // Example: with rramt 10.5 and input 12, the field is replaced by
                                // "10.5" and the display becomes "0"; setText fires onTextChanged
                                // again at once, where the false flag only resets it.
                                wipeZeroEditText.setText("" + rramt);
                                trueInputTextView.setText("0");
                                wipezeroDouble = rramt;
                            }
                        } catch (Exception e) {
                            // An unparsable entry such as "." leaves wipezeroDouble and the
                            // display at their previous values.
                            e.printStackTrace();
                        }
                    } else {
                        // An empty field means nothing is taken off, so the display goes back to
                        // rramt.
                        wipezeroDouble = 0;
                        trueInputTextView.setText("" + GetNorNum.getNormalAmount((rramt - wipezeroDouble), 2));
                    }
                } else {
                    flag = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reached only through the listeners that the binding class attaches to the cancel and confirm
     * buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                if (StringUtils.isNotBlank(trueInputTextView.getText().toString())) {
                    double erasureaccuracy = SpHelpUtils.getMaxRoundMoney();
                    // The limit is inclusive: with a limit of 1.0, an entry of 1.0 is returned and
                    // 1.01 is rejected.
                    if (wipezeroDouble <= erasureaccuracy) {
                        returnDataCallBack.returnData(new Double[]{wipezeroDouble});
                    } else {
                        Toast.makeText(context, "超过营业员抹零金额限制请重新输入", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both branches, so a rejected amount shows the toast and closes the
                    // dialog without calling back.
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入抹零金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
