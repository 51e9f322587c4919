/*
 * Full-screen popup for editing one product's prices: the constructor binds the view, fills an old
 * and a new field for each of five prices from the given ProductResultBean and shows itself
 * centered on the activity's window. Tapping the confirm view copies the five new fields into the
 * bean through setPrice, passes that same bean to the listener and closes. The close view and the
 * back key only dismiss. The bean is changed in place, so the caller's object carries the new
 * prices.
 */
package com.jalrevo.activity.adjustmentprice.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.LabelIconAdapter;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.LastInputEditText;

import java.util.ArrayList;
import java.util.List;

public class AdjustPricePopupwindow extends PopupWindow implements View.OnKeyListener{

    private Activity activity;
    private LabelIconAdapter adapter;
    private LinearLayoutManager manager;
    private OnWindowItemClickListener listener;
    LastInputEditText et_old_enterPrice;
    LastInputEditText et_new_enterPrice;
    LastInputEditText et_old_sellPrice;
    LastInputEditText et_new_sellPrice;
    LastInputEditText et_old_memberPrice;
    LastInputEditText et_new_memberPrice;
    LastInputEditText et_old_lowestPrice;
    LastInputEditText et_new_lowestPrice;
    LastInputEditText et_old_pfPrice;
    LastInputEditText et_new_pfPrice;
    private View rootView;
    private int position = 0;
    private List<String> list;
    private ProductResultBean bean;

    public AdjustPricePopupwindow(Context context, ProductResultBean bean) {
        // The context must be an Activity, or the cast throws; its window is needed to show the
        // popup.
        this.activity = (Activity) context;
        this.bean = bean;
        rootView = LayoutInflater.from(context).inflate(R.layout.adjustprice_popupwindow, null);
        setContentView(rootView);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, rootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popwindow弹出窗体可点击
        setFocusable(true);
        list = new ArrayList<>();
        // Old and new fields start from the same values, so confirming without edits writes the
        // current prices back as the new ones.
        et_old_enterPrice.setText(UIUtils.getDecimal(bean.getInprice())+"");
        et_old_sellPrice.setText(UIUtils.getDecimal(bean.getSellprice())+"");
        et_old_memberPrice.setText(UIUtils.getDecimal(bean.getMprice1())+"");
        et_old_lowestPrice.setText(UIUtils.getDecimal(bean.getMinsellprice())+"");

        et_new_enterPrice.setText(UIUtils.getDecimal(bean.getInprice())+"");
        et_new_sellPrice.setText(UIUtils.getDecimal(bean.getSellprice())+"");
        et_new_memberPrice.setText(UIUtils.getDecimal(bean.getMprice1())+"");
        et_new_lowestPrice.setText(UIUtils.getDecimal(bean.getMinsellprice())+"");

        et_old_pfPrice.setText(UIUtils.getDecimal(bean.getPfprice1())+"");
        // A new wholesale price of 0 counts as not set, so the field shows the current one; e.g.
        // pfprice1 12.5 with newPfprice1 0 prefills from 12.5.
        if(bean.getNewPfprice1() == 0){
            et_new_pfPrice.setText(UIUtils.getDecimal(bean.getPfprice1())+"");
        }else{
            et_new_pfPrice.setText(UIUtils.getDecimal(bean.getNewPfprice1())+"");
        }

        // Key events reach onKey only while the root view can take focus, hence the two focus
        // flags below.
        rootView.setOnKeyListener(this);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

        // Shows at once, so constructing the popup is enough to display it.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back while showing dismisses and consumes the key; any other key, or back while hidden,
        // returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(this.isShowing()){
                dismiss();
                return true;
            }
        }
        return flag;
    }

    /**
     * Called through the view binding for tv_close and tv_true; the listener must be set before
     * confirm is tapped, since it is called directly, and onClickClose is never called here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_true:
                setPrice();
                listener.onClickSure(bean);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void setPrice() {
        // A blank new field is stored as 0; non-numeric text makes Double.parseDouble throw
        // NumberFormatException, leaving later prices unset, e.g. "abc" in the sell field keeps
        // the new in-price but never reaches the member price.
        double newInprice = StringUtils.isNotBlank(et_new_enterPrice.getText().toString().trim()) ? Double.parseDouble(et_new_enterPrice.getText().toString().trim()) : 0;
        bean.setNewInprice(newInprice);
        double newSellprice = StringUtils.isNotBlank(et_new_sellPrice.getText().toString().trim()) ? Double.parseDouble(et_new_sellPrice.getText().toString().trim()) : 0;
        bean.setNewSellprice(newSellprice);
        double newMprice1 = StringUtils.isNotBlank(et_new_memberPrice.getText().toString().trim()) ? Double.parseDouble(et_new_memberPrice.getText().toString().trim()) : 0;
        bean.setNewMprice1(newMprice1);
        double newMinsellprice = StringUtils.isNotBlank(et_new_lowestPrice.getText().toString().trim()) ? Double.parseDouble(et_new_lowestPrice.getText().toString().trim()) : 0;
        bean.setNewMinsellprice(newMinsellprice);
        double newPfprice1 = StringUtils.isNotBlank(et_new_pfPrice.getText().toString().trim()) ? Double.parseDouble(et_new_pfPrice.getText().toString().trim()) : 0;
        bean.setNewPfprice1(newPfprice1);
    }

    /**
     * Shows the popup centered in the window of the given view.
     */
    public void showView(View changeTypeView){
        showAtLocation(changeTypeView, Gravity.CENTER, 0, 0);
    }

    public interface OnWindowItemClickListener {
        void onClickClose();
        void onClickSure(final ProductResultBean bean);
    }

    public void setOnWindowItemClickListener(final OnWindowItemClickListener listener) {
        this.listener = listener;
    }
}
