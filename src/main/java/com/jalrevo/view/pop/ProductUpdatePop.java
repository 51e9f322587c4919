/*
 * Lets the user edit a product's price and batch text in a centered dialog and hands the parsed
 * values to a listener. setBean fills in the name, the old purchase price and the two edit fields
 * from a ProductResultBean. The confirm button validates the price text before calling back and
 * closing. As with the other popups, construction builds an inner PopupWindow, shows it at once
 * and dims the activity until it is dismissed.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

/**
 * Description :修改商品
 */
public class ProductUpdatePop extends PopupWindow {

    private TextView tv_product_name,tv_old_inPrice;
    private EditText et_new_price,et_new_index;
    private PopupWindow popupWindow ;
    private YunBaseActivity activity;

    public ProductUpdatePop(YunBaseActivity activity) {
        this(activity,null);
    }

    public ProductUpdatePop(final YunBaseActivity context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public ProductUpdatePop(final YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity=context;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_product_update,null);
        tv_product_name= view.findViewById(R.id.tv_product_name);
        tv_old_inPrice= view.findViewById(R.id.tv_old_inPrice);

        et_new_price= view.findViewById(R.id.et_new_price);
        et_new_index= view.findViewById(R.id.et_new_index);
        Button bt_sure=view.findViewById(R.id.bt_sure);
        Button bt_cancel=view.findViewById(R.id.bt_cancel);
        bt_sure.setOnClickListener(v -> {
            // Both values are trimmed. Only the price is required; the index may be passed on
            // empty.
            String price=et_new_price.getText().toString().trim();
            String index=et_new_index.getText().toString().trim();
            // An empty price shows a toast and keeps the dialog open. A non-numeric price such as
            // "12a" fails parseDouble and shows the format toast instead.
            if(TextUtils.isEmpty(price)){
                ToastUtils.showMessage("进价不能为空");
                return;
            }
            // The try also wraps the listener call, so an exception thrown by the listener shows
            // the same price message and leaves the dialog open.
            try{
                double dPrice=Double.parseDouble(price);
                // The dialog closes only after a listener has received the values; with none set,
                // a valid price leaves it open.
                if(mOnUpdateFinishClickListener!=null){
                    mOnUpdateFinishClickListener.updateFinish(dPrice,index);
                    //如果弹窗活着就销毁
                    if(popupWindow!=null)popupWindow.dismiss();
                }
            }catch (Exception e){
                ToastUtils.showMessage("请输入正确的价格");
            }
        });
        // Cancel closes without calling the listener; the dismiss listener then restores the
        // background.
        bt_cancel.setOnClickListener(v -> {
            if(popupWindow!=null)popupWindow.dismiss();
        });
        // Fixed width of 220 dp, converted to pixels by ToolsUtils.dp2px, with the height
        // following the content.
        popupWindow=new PopupWindow(view, ToolsUtils.dp2px(activity,220.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // The window is new and not yet showing, so construction always displays it centered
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
     * Alpha on the host activity window: 0.5f while the dialog is up, 1f on dismiss.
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
     * A null bean leaves the fields as they are. Otherwise the old price is shown with a ￥ prefix
     * and a missing batch becomes an empty field. The price string is parsed and reformatted
     * through UIUtils.getEndPrice before it fills the edit box.
     */
    public void setBean(ProductResultBean bean){
        if(bean!=null){
            tv_product_name.setText(bean.getProductname());
            tv_old_inPrice.setText("￥"+ UIUtils.getEndPrice(bean.getInprice()));
            et_new_index.setText(TextUtils.isEmpty(bean.getBatchno())?"":bean.getBatchno());
            et_new_price.setText(""+UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())));
        }

    }

    /**
     * Read on each confirm tap, so it can be set before or after setBean.
     */
    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener mOnUpdateFinishClickListener) {
        this.mOnUpdateFinishClickListener = mOnUpdateFinishClickListener;
    }

    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;

    public interface OnUpdateFinishClickListener{
        /**
         * update 完成
         */
        void updateFinish(double newPrice, String newIndex);
    }
}
