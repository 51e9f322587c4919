/*
 * Shows a popup where the user types how many copies to print, and passes the number to a
 * registered OnUpdateFinishClickListener. The constructor inflates the layout, wires both buttons
 * and opens an inner PopupWindow centered on screen. While the popup is open, the host activity's
 * window is dimmed to half opacity. Every way of dismissing the popup restores full opacity
 * through the dismiss listener.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

/**
 * The instance is itself a PopupWindow, but all showing and dismissing goes through the inner
 * popupWindow field.
 */
public class UpdatePrintQtyPop extends PopupWindow {
    private EditText etPrintQty;
    private PopupWindow popupWindow;
    private YunBaseActivity activity;

    public UpdatePrintQtyPop(YunBaseActivity context) {
        this(context, null);
    }

    public UpdatePrintQtyPop(YunBaseActivity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UpdatePrintQtyPop(YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_update_print_qty, null);
        etPrintQty = contentView.findViewById(R.id.et_print_qty);
        Button bt_cancel = contentView.findViewById(R.id.bt_cancel);
        Button bt_sure = contentView.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        bt_sure.setOnClickListener(v -> clickSure());
        // The width is fixed at 220dp converted to pixels, and the height wraps the inflated
        // content.
        this.popupWindow = new PopupWindow(contentView, ToolsUtils.dp2px(activity, 220.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty ColorDrawable background together with outside touchability lets a tap outside
        // the content close the popup, which also fires the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Runs for cancel, confirm, an outside tap or back, so the dimming never outlives the
        // popup.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        // The window was created two lines above and is not showing yet, so the constructor always
        // takes the show branch here.
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }


    /**
     * Read only when the confirm button is tapped, so it can be registered after construction.
     */
    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;

    /**
     * Trims the input first. Typing "12" shows a toast saying the limit is 9, resets the field to
     * "9" and keeps the popup open. Typing "3" calls updateFinish(3) and then dismisses. The cap
     * and the callback only run when a listener is registered. Blank input only prompts for a
     * count.
     */
    private void clickSure() {
        String printQty = etPrintQty.getText().toString().trim();
        if (StringUtils.isNotBlank(printQty)) {
            int qty = Integer.parseInt(printQty);
            if (mOnUpdateFinishClickListener != null) {
                if (qty > 9) {
                    ToastUtils.showMessage("打印份数不能超过9");
                    etPrintQty.setText("9");
                    return;
                }
                mOnUpdateFinishClickListener.updateFinish(qty);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        } else {
            ToastUtils.showMessage("请输入打印份数");
        }
    }


    /**
     * Changes the alpha of the whole activity window, not of the popup: 0.5 while open, 1.0 after
     * dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Anchors to the window of the given view at the bottom edge, unlike the centered placement
     * used in the constructor.
     */
    public void show(View location) {
        popupWindow.showAtLocation(location, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener onFinishClickListener) {
        this.mOnUpdateFinishClickListener = onFinishClickListener;
    }

    public interface OnUpdateFinishClickListener {
        void updateFinish(int printQty);
    }
}
