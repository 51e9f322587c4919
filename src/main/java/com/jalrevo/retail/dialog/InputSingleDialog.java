/*
 * Collects a single line of text, optionally pre-filled with defaultText, and hands the trimmed
 * result to InputSingleListener.returnBack. onCreate sets the layout and binds the fields with
 * ButterKnife before initViews and initListener touch them. Unlike the count dialog, the input
 * stays text, no keyboard is forced open, and only empty input is rejected.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.listener.InputSingleListener;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;

public class InputSingleDialog extends BaseDialogWithKeyBord {

    TextView titleTextView;
    TextView tvProductName;
    EditText etNum;
    TextView tvCount;
    View view2;
    Button btCancel;
    Button btSure;
    View viewMargin;

    private YunBaseActivity activity;
    private InputSingleListener listener;
    private boolean cancelCanBack;
    private String name;
    private String defaultText;
    private String title;
    private String hint;

    public InputSingleDialog(YunBaseActivity activity, String defaultText,
                             String name, String hint, String title, boolean cancelCanBack, InputSingleListener listener) {
        super(activity);
        this.activity = activity;
        this.defaultText = defaultText;
        this.name = name;
        this.title = title;
        this.hint = hint;
        this.cancelCanBack = cancelCanBack;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_input);

        ButterKnife.bind(this);

        initViews();
        initListener();
    }

    private void initListener() {
        btCancel.setOnClickListener(v -> dismiss());

        btSure.setOnClickListener(v -> clickSure());
    }

    /**
     * Trimming before the emptiness check means whitespace-only input is refused; with a null
     * listener the value is dropped and the dialog stays open.
     */
    private void clickSure() {
        String input = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showMessage("请输入商户号");
            return;
        }
        if (listener != null) {
            listener.returnBack(input);
            dismiss();
        }
    }

    private void initViews() {
        // When no name is given, the name row is hidden and viewMargin is shown in its place.
        if (StringUtils.isBlank(name)) {
            tvProductName.setVisibility(View.GONE);
            viewMargin.setVisibility(View.VISIBLE);
        } else {
            tvProductName.setText(name);
        }
        if (StringUtils.isNotBlank(title)) {
            titleTextView.setText(title);
        }
        // The cursor goes to the end of the pre-filled text, so for "A12" it sits at position 3
        // and typing appends to it.
        if (StringUtils.isNotBlank(defaultText)) {
            etNum.setText(defaultText);
            etNum.setSelection(defaultText.length());
        }
        // Title and hint replace the layout's text only when they contain non-whitespace
        // characters.
        if (StringUtils.isNotBlank(hint)) {
            tvCount.setText(hint);
        }
    }
}
