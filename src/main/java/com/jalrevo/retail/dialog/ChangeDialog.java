/*
 * Shows a keypad dialog for storing part of a sale's change. The dialog displays the change on
 * hand and pre-fills the input with that full amount. On confirm it parses the input and gives an
 * OnCashListener the part kept as change and the part stored. Cancel dismisses the dialog and then
 * notifies the listener. Input that cannot be parsed, or that is larger than the change, only
 * shows a toast and leaves the dialog open.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;

public class ChangeDialog extends BaseDialogWithKeyBord {
    private OnCashListener listener;

    EditText inputEditText;
    TextView totalMoneyTextView;
    TextView changeMoneyTextView;
    TextView titleTextView;

    Button cancelButton;
    Button sureButton;
    TextView tv_title;
    TextView tv_unit;
    ImageView ivScan;


    /**
     * changeAmt is fixed by the constructor and is the upper limit for the stored amount; saveamt
     * holds the most recently parsed input.
     */
    private double changeAmt = 0;
    private double saveamt = 0;
    private YunBaseActivity activity;

    public ChangeDialog(YunBaseActivity activity, double changeAmt, OnCashListener listener) {
        super(activity);
        this.activity = activity;
        this.changeAmt = changeAmt;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_pay);
        // Binding has to follow setContentView so the ids resolve inside this dialog's layout, and
        // initViews then uses the bound fields.
        ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        titleTextView.setText("零钱存储");
        totalMoneyTextView.setText("可存零钱：" + changeAmt);
        // Concatenating the double uses its default text form, so a change of 3 pre-fills as "3.0"
        // and 3.5 pre-fills as "3.5".
        inputEditText.setText("" + changeAmt);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // The dialog closes before cancelonclick runs, so the listener can open other UI
                // without this dialog still on screen.
                dismiss();
                listener.cancelonclick();
                break;
            case R.id.sureButton:
                try {
                    // parseDouble throws on empty or non-numeric text; the catch shows a toast and
                    // the break leaves the dialog open for correction.
                    saveamt = Double.parseDouble(inputEditText.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showMessage("请输入正确金额");
                    break;
                }
                //点击确认按钮

                if (saveamt <= changeAmt) {
                    // An input equal to the change is allowed. The remainder is the change minus
                    // the stored amount, e.g. change 3.5 and input 2 give sureonclick(1.5, 2).
                    dismiss();
                    listener.sureonclick(CalcUtils.sub2(changeAmt, saveamt), saveamt);
                } else {
                    // The message quotes the current change amount so the user can see the limit
                    // they went over.
                    ToastUtils.showMessage("存储金额不可大于" + this.changeAmt + "元");
                }
                break;
            // The scan image is also bound to this handler, and its clicks arrive here and do
            // nothing.
            default:
                break;
        }
    }

    /**
     * Implemented by the caller; sureonclick gets the remaining change first and the stored amount
     * second.
     */
    public interface OnCashListener {

        void cancelonclick();

        void sureonclick(double remainAmt, double saveAmt);
    }
}
