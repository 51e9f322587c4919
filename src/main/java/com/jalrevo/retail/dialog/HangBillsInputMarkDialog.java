/*
 * Asks for a free-text remark and passes the trimmed text to a RetailCallBack<String>. Views are
 * bound by ButterKnife in onCreate before the button listeners are set, since the fields are null
 * until then. Blank or whitespace-only input is refused with a toast.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.listener.RetailCallBack;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialog;

public class HangBillsInputMarkDialog extends BaseDialog {
    TextView titleTextView;
    EditText etNum;
    Button btCancel;
    Button btSure;

    private YunBaseActivity activity;
    private RetailCallBack<String> callBack;

    public HangBillsInputMarkDialog(YunBaseActivity activity, RetailCallBack<String> callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hang_bills_input_mark);

        ButterKnife.bind(this);

        initListener();
    }

    private void initListener() {
        btCancel.setOnClickListener(v -> dismiss());

        btSure.setOnClickListener(v -> clickSure());
    }

    /**
     * Input is trimmed before the blank check, so "  a  " is passed on as "a"; without a callback
     * the text is dropped and the dialog stays open.
     */
    private void clickSure() {
        String input = etNum.getText().toString().trim();
        if (StringUtils.isBlank(input)) {
            ToastUtils.showMessage("备注不能为空");
            return;
        }
       if (callBack!=null){
           callBack.callBack(input);
            dismiss();
       }
    }
}
