/*
 * Wraps a NumberView keypad in a full-width popup and forwards each typed value and each delete to
 * a listener. Unlike the other popups, this object is itself the shown window, and it does not
 * display on construction, so the caller must show it. The keypad's cancel and finish areas both
 * just dismiss it. Nothing here dims or restores the background unless the caller uses
 * backgroundAlpha.
 */
package com.jalrevo.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.view.widget.NumberView;

/**
 *@功能描述： 输入数字
 */


public class EnterNumberPop extends PopupWindow  {

    private View mMenuView;
    private Activity mContext;

    private NumberView numberView;

    private EditText editText;

    public EnterNumberPop(final YunBaseActivity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_enter_password, null);
        numberView=(NumberView)mMenuView.findViewById(R.id.number_view);
        // Keypad events pass straight through; while no listener is set they are dropped.
        numberView.setOnInputListener(new NumberView.OnInputListener() {
            @Override
            public void input(String value) {
                if (mOnInputListener!=null) mOnInputListener.input(value);
            }

            @Override
            public void delete() {
                if (mOnInputListener!=null) mOnInputListener.delete();
            }
        });

        // Cancel and finish behave the same here: both only close the popup, so any use of the
        // entered digits has to happen in the listener as input arrives.
        numberView.getVirtualKeyboardView().getLayoutCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        numberView.getVirtualKeyboardView().getLayoutFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // 设置弹窗的View
        this.setContentView(mMenuView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setFocusable(true);

    }


    /**
     * Sets the host activity's window alpha. A caller that dims with a value below 1 must restore
     * 1f itself, since no dismiss listener does it here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    private OnInputListener mOnInputListener;

    public interface OnInputListener{

        /**
         * 输入数字
         */
        void input(String number);

        /**
         * 删除
         */
        void delete();
    }

    /**
     * May be set or replaced at any time, because the keypad callbacks read the field on every
     * event.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }
}
