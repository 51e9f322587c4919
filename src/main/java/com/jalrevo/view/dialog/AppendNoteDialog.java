/*
 * Edits a free-text note. The dialog opens prefilled with the existing note and, optionally, a
 * replacement title. On confirm it hands the trimmed text to the callback before closing; cancel
 * closes without calling the callback at all.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.StringUtils;

public class AppendNoteDialog extends BaseDialog {

    EditText etNote;
    TextView titleTextView;
    Button btCancel;
    Button btSure;
    private YunBaseActivity activity;
    private SureCancelCallBack<String> callBack;
    private String oldNote;
    /**
     * Empty by default, so the constructor without a title leaves the layout's own title text in
     * place.
     */
    private String title = "";


    /**
     * @param activity
     * @param note               初始化的附加说明
     * @param sureCancelCallBack 回调
     */
    public AppendNoteDialog(YunBaseActivity activity, String note, SureCancelCallBack<String> sureCancelCallBack) {
        super(activity);
        this.activity = activity;
        this.oldNote = note;
        this.callBack = sureCancelCallBack;
    }

    /**
     * @param activity
     * @param note               初始化的附加说明
     * @param title              标题
     * @param sureCancelCallBack 回调
     */
    public AppendNoteDialog(YunBaseActivity activity, String note, String title, SureCancelCallBack<String> sureCancelCallBack) {
        super(activity);
        this.activity = activity;
        this.oldNote = note;
        this.title = title;
        this.callBack = sureCancelCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_append_note);
        // Binding must follow setContentView so the lookups find the inflated views.
        ButterKnife.bind(this);

        initViews();

        if (StringUtils.isNotBlank(title)) {
            titleTextView.setText(title);
        }
    }

    private void initViews() {
        if (!TextUtils.isEmpty(oldNote)) {
            etNote.setText(oldNote);
            // Places the cursor after the last character, so further typing appends to the old
            // note.
            etNote.setSelection(oldNote.length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                // A null callback is tolerated, and the dialog still closes.
                if (null != callBack) {
                    // An all-whitespace entry is passed on as an empty string.
                    callBack.sure(etNote.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }
}
