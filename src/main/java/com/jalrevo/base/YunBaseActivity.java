/*
 * Base activity that the app's screens extend. onCreate records the context and class-name tag,
 * draws the layout under a coloured status bar, builds one loading dialog and registers the
 * activity with the manager superclass; onDestroy unregisters it and drops the dialog. The dialog
 * helpers post their work to the UI thread, so any thread may call them. A static idle watchdog is
 * shared by every subclass: startTimer schedules a task every 10 seconds, every touch refreshes
 * the last-action time, and the task exits the process after four idle hours. Screen sizing
 * follows a 640 dp design height.
 */
package com.jalrevo.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jalrevo.R;
import com.jalrevo.manager.YunFinishActivityManager;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.FlippingLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CustomAdapt;

public class YunBaseActivity extends YunFinishActivityManager implements CustomAdapt {

    /**
     * Replaced with the subclass's simple name in onCreate, so this default appears only before
     * onCreate runs.
     */
    protected String TAG = "YunBaseActivity";
    protected Context mContext;
    private FlippingLoadingDialog mLoadingDialog;
    /**
     * Static, so one timer, one task and one last-action time serve all activities; stopTimer
     * requires startTimer to have run first.
     */
    private static Timer mTimer;
    private static MyTimerTask mTimerTask;
    private static long mLastActionTime;

    /**
     * Pass to compose(): the upstream work runs on the IO scheduler and results arrive on the main
     * thread, so subscribers may touch views.
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = this.getClass().getSimpleName();
        Log.d("LJF", TAG);
        someSettings();
        mLoadingDialog = new FlippingLoadingDialog(this, "加载中...");
        // The matching finishActivity call in onDestroy removes the activity from the manager
        // again.
        addActivity(this);//加入Activity管理
    }

    private void someSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw behind the status bar while keeping the insets stable as system
            // bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.title_bar_color));
        }
    }


    public void showCustomDialog() {
        showCustomDialog("请求中...");
    }

    public void dismissCustomDialog() {
        // Skipped once the activity is finishing; the null check also covers calls made after
        // onDestroy has cleared the dialog.
        if (!isFinishing()) {
            if (mLoadingDialog != null&&mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    public boolean showingDialog(){
        return mLoadingDialog != null&&mLoadingDialog.isShowing();
    }

    public void showCustomDialog(final String text) {
        if (!isFinishing()) {
            // The null check runs inside the posted runnable because onDestroy may clear the field
            // before the runnable executes.
            runOnUiThread(() -> {
                if (mLoadingDialog != null ) {
                    mLoadingDialog.setText(text);
                    mLoadingDialog.show();
                }
            });
        }
    }

    public void showCustomDialog(final String text,boolean isCancel){
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if(mLoadingDialog!=null){
                    // setCancel runs before show, whatever the isCancel argument.
                    setCancel();
                    mLoadingDialog.setText(text);
                    mLoadingDialog.show();
                }
            });
        }
    }

    public void setCancel(){
        if(mLoadingDialog!=null){
            mLoadingDialog.setCancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishActivity(this);
        if (mLoadingDialog != null) {
            // Clearing the field makes later show and dismiss calls do nothing.
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    // Idle watchdog: warns five minutes before the limit, then exits the app after four idle hours
    private static class MyTimerTask extends TimerTask{
        /**
         * Limit of 14,400,000 ms, which is 4 hours; the hint starts 300,000 ms, or 5 minutes,
         * earlier at 14,100,000 ms. With runs every 10 s, the toast repeats about every 10 s
         * during the last five minutes and the exit comes within 10 s after the limit.
         */
        long unused_time=14400000;
        long hint_time=14400000-300000;
        MyTimerTask(){

        }

        @Override
        public void run() {
            if(System.currentTimeMillis()-mLastActionTime>hint_time){
                ToastUtils.showMessage("长时间未操作，即将退出");
            }
            if(System.currentTimeMillis()-mLastActionTime>unused_time){
                exit();
                stopTimer();
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch events reset the idle clock; they reset it before the event is delivered.
        mLastActionTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    protected static void exit(){
        try{
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Each call replaces the static timer and task and resets the idle clock; the first check runs
     * at once, then every 10,000 ms.
     */
    public static void startTimer(){
        mTimer = new Timer();
        mTimerTask = new MyTimerTask();
        mLastActionTime = System.currentTimeMillis();
        mTimer.schedule(mTimerTask,0, 1000*10);
    }


    protected static void stopTimer(){
        mTimer.cancel();
    }

    @Override
    public float getSizeInDp() {
        // Design size in dp that the screen-adaptation library scales against, taken along the
        // height because isBaseOnWidth returns false.
        return 640f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
