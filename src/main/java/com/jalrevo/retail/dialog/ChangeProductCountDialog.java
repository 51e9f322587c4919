/*
 * Shows a numeric-entry dialog that pre-fills the current count, opens the soft keyboard and hands
 * a parsed double back through WholeBillDiscountListener.returnBack. onCreate sets the layout,
 * binds the view fields with ButterKnife, fills them in initViews, wires the buttons and finally
 * focuses the input. The fields are null until the bind step, so that order must hold. Confirming
 * validates the text, optionally rejects values at or below zero, and closes the dialog only after
 * the listener has been called.
 */
package com.jalrevo.retail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.listener.WholeBillDiscountListener;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;

public class ChangeProductCountDialog extends BaseDialogWithKeyBord {

    /**
     * These package-visible fields are filled by ButterKnife.bind in onCreate and must not be read
     * before then.
     */
    TextView titleTextView;
    TextView tvProductName;
    EditText etNum;
    TextView tvCount;
    View view2;
    Button btCancel;
    Button btSure;
    View viewMargin;

    private YunBaseActivity activity;
    private WholeBillDiscountListener listener;
    private boolean cancelCanBack;
    private double currentCount;
    private String name;
    private String title;
    private boolean filterZeroCount;
    private String hint;

    /**
     * This constructor leaves title null, so initViews keeps whatever title the layout supplies.
     */
    public ChangeProductCountDialog(YunBaseActivity activity, double currentCount, String name, boolean filterZeroCount, String hint, boolean cancelCanBack, WholeBillDiscountListener listener) {
        super(activity);
        this.activity = activity;
        this.currentCount = currentCount;
        this.name = name;
        this.filterZeroCount = filterZeroCount;
        this.hint = hint;
        this.cancelCanBack = cancelCanBack;
        this.listener = listener;
    }

    public ChangeProductCountDialog(YunBaseActivity activity, double currentCount, String name, boolean filterZeroCount, String hint,String title, boolean cancelCanBack, WholeBillDiscountListener listener) {
        super(activity);
        this.activity = activity;
        this.currentCount = currentCount;
        this.name = name;
        this.title = title;
        this.filterZeroCount = filterZeroCount;
        this.hint = hint;
        this.cancelCanBack = cancelCanBack;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alter_num);

        ButterKnife.bind(this);

        initViews();
        initListener();
        showInputTips(etNum);
    }

    private void initListener() {
        btCancel.setOnClickListener(v -> dismiss());

        btSure.setOnClickListener(v -> clickSure());
    }

    /**
     * Blank input, unparsable text and, when filterZeroCount is set, a value of zero or less each
     * show a toast and leave the dialog open. For example "2.5" returns 2.5 and "1e3" returns
     * 1000.0, since Double.parseDouble accepts exponent notation.
     */
    private void clickSure() {
        String input = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showMessage("数量不能为空");
            return;
        }
        final double sureDiscount;
        try {
            sureDiscount = Double.parseDouble(input);
            // currentCount is overwritten as soon as parsing succeeds, even if the zero check
            // below then rejects the value.
            currentCount = sureDiscount;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的数量");
            return;
        }
        if (filterZeroCount) {
            if (sureDiscount <= 0) {
                ToastUtils.showMessage("数量必须大于0");
                return;
            }
        }
        // With no listener the value is dropped and the dialog stays open, leaving cancel as the
        // only way out.
        if (listener != null) {
            listener.returnBack(sureDiscount);
            dismiss();
        }
    }

    /**
     * 自动弹出输入数字面板
     */
    private void showInputTips(EditText et_text) {
        // The view must be focusable and hold focus before showSoftInput is called, otherwise the
        // input method has no target to attach the keyboard to.
        et_text.setFocusable(true);
        et_text.setFocusableInTouchMode(true);
        et_text.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_text.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_text, 0);
    }

    private void initViews() {
        if (StringUtils.isBlank(name)) {
            tvProductName.setVisibility(View.GONE);
            viewMargin.setVisibility(View.VISIBLE);
        } else {
            tvProductName.setText(name);
        }
        if (StringUtils.isNotBlank(title)){
            titleTextView.setText(title);
        }
        // Concatenating a double uses Double.toString, so a count of 3 shows as "3.0" and the
        // cursor is placed after its third character, at the end of the text.
        etNum.setText(currentCount + "");
        etNum.setSelection((currentCount + "").length());
        if (StringUtils.isNotBlank(hint)) {
            tvCount.setText(hint);
        }
    }
}
