/*
 * Presents a small centered menu of five bill-status filters and reports the chosen one to a
 * listener as a numeric code plus its label. The constructor inflates the layout, wires each
 * option, builds an inner PopupWindow around the view and shows it at once while dimming the
 * activity window. Dismissing restores full opacity. The listener must be set before a tap,
 * because a tap with no listener neither reports nor closes the menu.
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
 * Description :单据状态
 */
public class BillsStatusPop extends PopupWindow {

    private TextView tv_not_check,tv_not_pay,tv_has_pay,tv_not_back,tv_has_back;
    /**
     * The window that is actually displayed and dismissed; this object itself only carries the
     * activity and the callback.
     */
    private PopupWindow popupWindow ;
    private YunBaseActivity activity;

    public BillsStatusPop(YunBaseActivity activity) {
        this(activity,null);
    }

    public BillsStatusPop(final YunBaseActivity context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public BillsStatusPop(final YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr defaults to -1 through the shorter constructors and is passed to the
        // PopupWindow superclass unchanged.
        super(context, attrs, defStyleAttr);
        this.activity=context;
        View view= LayoutInflater.from(context).inflate(R.layout.item_bills_status_pop,null);
        tv_not_check= view.findViewById(R.id.tv_not_check);   //全部
        tv_not_pay= view.findViewById(R.id.tv_not_pay);  //未结清
        tv_has_pay= view.findViewById(R.id.tv_has_pay);   //已结清
        tv_not_back=view.findViewById(R.id.tv_not_back);  //未退款
        tv_has_back=view.findViewById(R.id.tv_has_back);  //已退款
        //全部
        tv_not_check.setOnClickListener(v -> {
            // Codes run 0 to 4 in display order: 0 全部, 1 未结清, 2 已结清, 3 未退款, 4 已退款. Dismissal sits
            // inside the null check, so without a listener the popup stays open.
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(0,"全部");
                popupWindow.dismiss();
            }
        });
        //未结清
        tv_not_pay.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(1,"未结清");
                popupWindow.dismiss();
            }
        });
        //已结清
        tv_has_pay.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(2,"已结清");
                popupWindow.dismiss();
            }
        });
        //未退款
        tv_not_back.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(3,"未退款");
                popupWindow.dismiss();
            }
        });
        //已退款
        tv_has_back.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(4,"已退款");
                popupWindow.dismiss();
            }
        });
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable plus outside-touchable lets a tap outside the menu close it, which then runs
        // the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied when the window was shown, however it was closed.
                backgroundAlpha(1f);
            }
        });
        if (popupWindow!=null){
            // The window was created just above and is not showing, so the constructor always
            // displays it centered and dims the background.
            if (!popupWindow.isShowing()){
                popupWindow.showAtLocation(view, Gravity.CENTER,0,0);
                backgroundAlpha(0.5f);
            }else{
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f fades the screen behind the popup, and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Displays the inner window at the bottom of the screen that contentView belongs to and dims
     * the activity.
     */
    public void show(View contentView){
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置单据类型，类型为2或3时隐藏退款相关状态
     * @param type 单据类型
     */
    public void setType(int type){
        // Types 2 and 3 hide both refund options, leaving codes 0 to 2. Any other type changes
        // nothing, and options hidden here are never made visible again.
        if(type==2 || type==3){
            tv_not_back.setVisibility(View.GONE);
            tv_has_back.setVisibility(View.GONE);
        }
    }

    public void setOnClickStatusListener(OnClickStatusListener mOnClickStatusListener) {
        this.mOnClickStatusListener = mOnClickStatusListener;
    }

    /**
     * Set through setOnClickStatusListener and read by every option's click handler.
     */
    private OnClickStatusListener mOnClickStatusListener;

    public interface OnClickStatusListener{
        void clickStatus(int status,String typename);
    }
}
