/*
 * Shows a general dialog with an icon, title and message plus close, cancel and sure controls, all
 * fixed at construction. onCreate sets the layout, binds views with ButterKnife, then initViews
 * sizes the root and fills the views. The click handler forwards cancel and sure to an optional
 * SureCancelCallBack<String> before closing.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

//v3全局自定义弹窗
public class TipsDialogV3 extends BaseDialog {

    private Context activity;
    private int icon;
    private String title;
    private String message;
    /**
     * Display mode: 1 hides the cancel button so only sure is left; any other value keeps both.
     */
    private int model;
    private SureCancelCallBack<String> callBack;

    public TipsDialogV3(YunBaseActivity context, int icon, String title, String message, int model, SureCancelCallBack<String> callBack) {
        super(context);
        this.activity = context;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.model = model;
        this.callBack = callBack;
    }

    public TipsDialogV3(Context context, int icon, String title, String message, int model, SureCancelCallBack<String> callBack) {
        super(context);
        this.activity = context;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_v3);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ViewGroup.LayoutParams layoutParams = llTipsRoot.getLayoutParams();
        // Root width is the screen width minus the dp2px value for 120, leaving a side margin; if
        // that conversion gives 360 on a 1080-pixel-wide screen, the dialog is 720 pixels wide.
        layoutParams.width = UIUtils.getScreenWight(activity) - ToolsUtils.dp2px(activity, 120);
        llTipsRoot.setLayoutParams(layoutParams);
        ivIcon.setImageResource(icon);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (model == 1) {//只有确定按钮
            btCancel.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon dismisses without notifying the callback, unlike cancel.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_cancel:
                if (callBack != null) {
                    callBack.cancel();
                }
                dismiss();
                break;
            case R.id.bt_sure:
                if (callBack != null) {
                    // sure always receives an empty string, since the dialog has no input to
                    // report.
                    callBack.sure("");
                }
                dismiss();
                break;
        }
    }

    LinearLayout llTipsRoot;
    ImageView ivClose;
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvMessage;
    Button btCancel;
    Button btSure;
}
