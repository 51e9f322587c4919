/*
 * Shows a centered menu of four replenishment formulas built from purchase cycle, daily average
 * sales, current stock and an upper or lower limit. It reports the picked formula to a listener as
 * a code and its text. Construction inflates the layout, wires the options, builds an inner
 * PopupWindow and displays it immediately with the activity dimmed, restoring opacity on dismiss.
 * The setter takes BillsStatusPop's listener type, so one callback type serves both menus.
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
 * Description :计算方式
 */
public class CalculateMethodPop extends PopupWindow {

    private TextView tv_not_check,tv_not_pay,tv_has_pay,tv_not_back;
    private PopupWindow popupWindow ;
    private YunBaseActivity activity;

    public CalculateMethodPop(YunBaseActivity activity) {
        this(activity,null);
    }

    public CalculateMethodPop(final YunBaseActivity context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public CalculateMethodPop(final YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity=context;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_calculate_method,null);
        // The view ids reuse the bill-status names; the trailing comments give the formula each
        // one actually shows.
        tv_not_check= view.findViewById(R.id.tv_not_check);   //采购周期*日均销量
        tv_not_pay= view.findViewById(R.id.tv_not_pay);  //采购周期*日均销量-现库存
        tv_has_pay= view.findViewById(R.id.tv_has_pay);   //采购周期*日均销量-现库存+上限
        tv_not_back=view.findViewById(R.id.tv_not_back);  //采购周期*日均销量-现库存+下限
        //采购周期*日均销量
        tv_not_check.setOnClickListener(v -> {
            // Codes do not follow display order: the options report 1, 2, 4 and 3 from top to
            // bottom, so the upper-limit formula is 4 and the lower-limit one is 3. Without a
            // listener a tap neither reports nor closes.
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(1,"采购周期*日均销量");
                popupWindow.dismiss();
            }
        });
        //采购周期*日均销量-现库存
        tv_not_pay.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(2,"采购周期*日均销量-现库存");
                popupWindow.dismiss();
            }
        });
        //采购周期*日均销量-现库存+上限
        tv_has_pay.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(4,"采购周期*日均销量-现库存+上限");
                popupWindow.dismiss();
            }
        });
        //采购周期*日均销量-现库存+下限
        tv_not_back.setOnClickListener(v -> {
            if(mOnClickStatusListener!=null){
                mOnClickStatusListener.clickStatus(3,"采购周期*日均销量-现库存+下限");
                popupWindow.dismiss();
            }
        });
        // The displayed window; wrap-content in both directions so it sizes to the option list.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        if (popupWindow!=null){
            // Freshly created, so it is never showing yet: construction always shows it centered
            // and dims the activity.
            if (!popupWindow.isShowing()){
                popupWindow.showAtLocation(view, Gravity.CENTER,0,0);
                backgroundAlpha(0.5f);
            }else{
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Applies the alpha to the activity window: 0.5f while the menu is up, 1f from the dismiss
     * listener.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the inner window at the bottom of contentView's window and dims the background.
     */
    public void show(View contentView){
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Stores the callback that all four option handlers read; while it is null, taps do nothing.
     */
    public void setOnClickStatusListener(BillsStatusPop.OnClickStatusListener mOnClickStatusListener) {
        this.mOnClickStatusListener = mOnClickStatusListener;
    }

    private BillsStatusPop.OnClickStatusListener mOnClickStatusListener;

    public interface OnClickStatusListener{
        void clickStatus(int status,String typename);
    }
}
