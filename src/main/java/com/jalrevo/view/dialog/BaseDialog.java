/*
 * Plain Dialog base that applies the full-screen light theme unless a caller passes its own theme
 * resource.
 */
package com.jalrevo.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrevo.R;

/**
 * Description:基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
