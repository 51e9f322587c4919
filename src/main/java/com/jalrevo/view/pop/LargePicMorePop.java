/*
 * Presents a bottom sheet of five image actions (take a photo, pick from the phone album, pick
 * from the cloud album, clear, cancel) and reports the tapped one as a code from 0 to 4.
 * Construction builds an inner full-width PopupWindow, shows it at the bottom straight away and
 * dims the activity. Dismissal restores opacity. Unlike the other menus, no option handler here
 * closes the window, so it stays open after a choice.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;

/**
 * Description :图片多选项选择
 */
public class LargePicMorePop extends PopupWindow {

    private PopupWindow popupWindow ;
    private YunBaseActivity activity;

    public LargePicMorePop(YunBaseActivity activity) {
        this(activity,null);
    }

    public LargePicMorePop(final YunBaseActivity context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public LargePicMorePop(final YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity=context;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_large_pic_more,null);

        TextView tv_photo=view.findViewById(R.id.tv_photo);  //拍照
        TextView tv_select_phone=view.findViewById(R.id.tv_select_phone);  //手机相册选择
        TextView tv_yun_pic=view.findViewById(R.id.tv_yun_pic);  //云相册选择
        TextView tv_clear=view.findViewById(R.id.tv_clear);  //清除
        TextView tv_cancel=view.findViewById(R.id.tv_cancel);  //取消
        // Codes follow the layout order: 0 photo, 1 phone album, 2 cloud album, 3 clear, 4 cancel.
        // Even cancel only reports 4 and leaves the window open.
        tv_photo.setOnClickListener(v -> {
            if(mOnUpdateFinishClickListener!=null){
                mOnUpdateFinishClickListener.updateFinish(0);
            }
        });

        tv_select_phone.setOnClickListener(v -> {
            if(mOnUpdateFinishClickListener!=null){
                mOnUpdateFinishClickListener.updateFinish(1);
            }
        });

        tv_yun_pic.setOnClickListener(v -> {
            if(mOnUpdateFinishClickListener!=null){
                mOnUpdateFinishClickListener.updateFinish(2);
            }
        });

        tv_clear.setOnClickListener(v -> {
            if(mOnUpdateFinishClickListener!=null){
                mOnUpdateFinishClickListener.updateFinish(3);
            }
        });
        tv_cancel.setOnClickListener(v -> {
            if(mOnUpdateFinishClickListener!=null){
                mOnUpdateFinishClickListener.updateFinish(4);
            }
        });

        // Full screen width and content height, so it sits as a sheet along the bottom edge.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Restores full opacity however the window closes.
        popupWindow.setOnDismissListener(()->backgroundAlpha(1f));
        if (popupWindow!=null){
            // The window is new and not showing, so it is always displayed at construction.
            if (!popupWindow.isShowing()){
                popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
                backgroundAlpha(0.5f);
            }else{
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Alpha on the activity window: 0.5f dims the screen behind the sheet, and 1f undoes it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the inner window at the bottom of contentView's window and dims the activity again.
     */
    public void show(View contentView){
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Every option reads this field when tapped; while it is null, taps have no effect.
     */
    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener mOnUpdateFinishClickListener) {
        this.mOnUpdateFinishClickListener = mOnUpdateFinishClickListener;
    }

    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;

    public interface OnUpdateFinishClickListener{
        /**
         * update 选择
         */
        void updateFinish(int type);
    }
}
