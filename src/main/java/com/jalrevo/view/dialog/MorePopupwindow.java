/*
 * A drop-down popup menu offering copy, share and save-image entries. The constructor inflates and
 * binds the layout and picks the visible entries from state; setType can later reveal the
 * save-image entry. onClick sends copy and share to OnWindowItemClickListener and save image to
 * OnMoreItemClickListener, and every branch dismisses the popup. The back key also dismisses it
 * through onKey.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;

public class MorePopupwindow extends PopupWindow implements View.OnKeyListener {

    private Context context;
    private View rootView;
    private OnWindowItemClickListener listener;


    TextView tv_copy;

    TextView tv_share;

    TextView tv_save_image;

    View line1, line2;

    /**
     * Changed only by setType, which can run only after construction, so the constructor's checks
     * see 0. The save-image entry is revealed through setType.
     */
    private int billType = 0;

    /**
     * In the shown code only MORE_SAVE_IMAGE is passed to onClickItem.
     */
    public static final int MORE_COPY = 0;
    public static final int MORE_SHARE = 1;
    public static final int MORE_SAVE_IMAGE = 2;

    private OnMoreItemClickListener moreListener;

    public MorePopupwindow(Context context, String state) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.more_popupwindow, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // 设置弹出窗体的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹框的宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹框的可聚焦性
        setFocusable(true);//设置popupwindow能够获取焦点，如果不设置则点击事件无效
        // "0" shows only copy; "2" and every other value also show line1 and share. A null state
        // throws NullPointerException.
        if (state.equals("0")) {
            tv_copy.setVisibility(View.VISIBLE);
        } else if (state.equals("2")) {
            tv_copy.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
            if (billType == 1) {
                line2.setVisibility(View.VISIBLE);
                tv_save_image.setVisibility(View.VISIBLE);
            }
        } else {
            tv_copy.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
            if (billType == 1) {
                line2.setVisibility(View.VISIBLE);
                tv_save_image.setVisibility(View.VISIBLE);
            }
        }

        // The root view must be focusable to receive key events, which is how the back key reaches
        // onKey.
        rootView.setOnKeyListener(this);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
    }

    public void setType(int type) {
        billType = type;
        // Only type 1 reveals line2 and save image. Other values leave them as they are and do not
        // hide them again.
        if (type == 1) {
            line2.setVisibility(View.VISIBLE);
            tv_save_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //返回键关闭弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isShowing()) {
            dismiss();
            // Returning true consumes the back press, but only while the popup is showing.
            return true;
        }
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // setOnWindowItemClickListener must have been called before copy or share is tapped,
            // because listener is used without a check.
            case R.id.tv_copy:
                listener.onClickCopy();
                dismiss();
                break;
            case R.id.tv_share:
                listener.onClickShare();
                dismiss();
                break;
            case R.id.tv_save_image:
                // Save image notifies only when billType is 1 and a listener is set, but the popup
                // closes in either case.
                if (billType == 1 && moreListener != null) {
                    moreListener.onClickItem(MORE_SAVE_IMAGE);
                }
                dismiss();
                break;

        }
    }


    public void showView(View view) {
        // Opens under the anchor, shifted 50 pixels right and 0 down.
        showAsDropDown(view, 50, 0);
    }

    //点击事件
    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }

    //点击事件
    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreListener = listener;
    }

    public interface OnWindowItemClickListener {
        void onClickCopy();

        void onClickShare();
    }

    public interface OnMoreItemClickListener {
        void onClickItem(int position);
    }
}
