/*
 * Dialog base whose default theme is the keyboard variant of the full-screen theme; the second
 * constructor accepts any other theme instead.
 */
package com.jalrevo.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrevo.R;

/**
 * Description:有弹出键盘的对话框基类
 */
public class BaseDialogWithKeyBord extends Dialog {
    public BaseDialogWithKeyBord(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct_keyBord);
    }

    public BaseDialogWithKeyBord(Context context, int themeResId) {
        super(context, themeResId);
    }
}
