/*
 * Builds and shows a bottom popup from the pop_views_share_bill layout in its constructor, dimming
 * the activity's window to half opacity and restoring it through the dismiss listener. The two
 * choice rows go through finish, which dismisses first. It then hands the listener the index and
 * the link that ToolsUtils.getShareUrl builds from the bill's id and spid. Cancel only dismisses.
 * Because the popup shows inside the constructor, setOnFinishListener has to be called right after
 * construction, before the user can pick.
 */
package com.jalrevo.view.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.ToolsUtils;

/**
 * Share choices for a bill. It shows at the bottom as soon as it is built, with the screen dimmed.
 * A choice closes it and reports 0 for WeChat or 1 for copying the link, together with the bill's
 * share link.
 */
public class SharePopWindow extends PopupWindow {

    private final YunBaseActivity activity;
    private final NotCheckBillsBean bean;
    private OnFinishListener mOnFinishListener;

    public SharePopWindow(YunBaseActivity activity, NotCheckBillsBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_views_share_bill, null);
        view.findViewById(R.id.tv_views_share_wx).setOnClickListener(v -> finish(0));
        view.findViewById(R.id.tv_views_share_copy).setOnClickListener(v -> finish(1));
        view.findViewById(R.id.tv_views_share_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With focusable and outside-touchable set and a background drawable present, a touch
        // outside the popup dismisses it, and that dismiss runs the alpha reset.
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(() -> backgroundAlpha(1f));
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void finish(int index) {
        dismiss();
        if (mOnFinishListener != null) {
            // Appending an empty string turns spid into its string form, whatever its type.
            mOnFinishListener.onFinish(index, ToolsUtils.getShareUrl(bean.getBillid(), bean.getSpid() + ""));
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    public interface OnFinishListener {
        /**
         * @param index  0 share to WeChat, 1 copy the link
         * @param result the bill's share link
         */
        void onFinish(int index, String result);
    }
}
