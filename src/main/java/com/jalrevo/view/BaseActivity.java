/*
 * A base activity that owns a single loading dialog, created in onCreate. It registers itself
 * through addActivity, reports resume and pause to Umeng analytics, and tells AutoSize to scale
 * layouts against 640 dp of screen height rather than width. Each show call is posted to the UI
 * thread and skipped once the activity is finishing. onDestroy cancels and clears the dialog.
 */
package com.jalrevo.view;

import android.os.Bundle;

import com.jalrevo.view.dialog.FlippingLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseActivity extends FinishActivityManager implements CustomAdapt {
    private FlippingLoadingDialog mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per activity; each show call replaces this default text with its own.
        mLoadingDialog = new FlippingLoadingDialog(this, "加载中...");
        addActivity(BaseActivity.this);
    }


    public void showCustomDialog() {
        showCustomDialog("请求中...");
    }


    public void dismissCustomDialog() {
        // No UI-thread hop here, unlike the show methods, so callers must already be on the main
        // thread.
        if (!isFinishing()) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

    }

    public boolean showingDialog(){
        return mLoadingDialog!=null&&mLoadingDialog.isShowing();
    }

    public void showCustomDialog(final String text) {
        if (!isFinishing()) {
            // Posting lets background threads show the dialog. The null check inside covers a post
            // that runs after onDestroy has cleared the field.
            runOnUiThread(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {
                    if (mLoadingDialog == null) {
                        return;
                    }
                    setCancel();
                    mLoadingDialog.setText(text);
                    mLoadingDialog.show();
                }

            });
        }
    }

    public void showCustomDialog(final String text, boolean cancelable) {
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    setCancel();
                    mLoadingDialog.setText(text);
                    mLoadingDialog.show();
                }
            });
        }
    }

    public void setCancel() {
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        finishActivity();

        // After this, only showingDialog and the showCustomDialog overloads taking text check for a
        // null dialog.
        mLoadingDialog.cancel();
        mLoadingDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so Umeng can measure the time each screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public float getSizeInDp() {
        // Measured along the height, because isBaseOnWidth returns false.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
