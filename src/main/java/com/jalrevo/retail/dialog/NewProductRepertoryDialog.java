/*
 * Shows a list of ProductBean rows in a centred dialog that is 85% of the display width, with a
 * confirm and a cancel choice. onCreate binds the views, sizes the window, then initViews sets
 * header visibility and initRecycler attaches a vertical list with dividers. The type string
 * changes both the header and the confirm action: for "3" the tips are hidden and confirm just
 * closes. For any other type, confirm sends "是" to the callback when one is given, then closes.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.adapter.NewProductRepertoryAdapter;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.BaseDialog;

import java.util.List;

public class NewProductRepertoryDialog extends BaseDialog {

    Button btCancel;
    Button btSure;
    ImageView ivClose;
    TextView tvTitle;
    RecyclerView rlProductRepertory;
    TextView tvTips;
    TextView tvColor;
    TextView tvSize;

    private YunBaseActivity activity;
    /**
     * "3" is the only value given special handling: it hides the tips view and makes confirm skip
     * the callback.
     */
    private String type;

    /**
     * Handed to the adapter in initRecycler.
     */
    private List<ProductBean> list;
    private NewProductRepertoryAdapter adapter;
    /**
     * May be null; confirm checks it before calling sure.
     */
    private SureCancelCallBack<String> callBack;

    public NewProductRepertoryDialog(YunBaseActivity activity,
                                     List<ProductBean> list,
                                     String type,
                                     SureCancelCallBack<String> callBack) {
        super(activity);

            this.activity = activity;
        this.list = list;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_repertory);
        ButterKnife.bind(this);
        //显示位置
        this.getWindow().setGravity(Gravity.CENTER);
        //调整大小
        Window window = this.getWindow();
        // The display width is read here to size the dialog.
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Example: a 1280px wide display gives a dialog 1088px wide.
        lp.width = (int) (d.getWidth() * 0.85);
        // Height follows the content, so a long list grows the dialog.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initViews();
        initRecycler();
    }

    private void initViews() {
        // Colour and size headers are made visible only when this check is true; otherwise they
        // keep their layout visibility.
        if (ToolsUtils.isColorSizeVersion()) {
            tvColor.setVisibility(View.VISIBLE);
            tvSize.setVisibility(View.VISIBLE);
        }
        if ("3".equals(type)) {
            tvTips.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        // A new adapter is built each time onCreate runs, over the same list.
        adapter = new NewProductRepertoryAdapter(activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlProductRepertory.setLayoutManager(manager);
        // Adds a divider line between the vertical rows.
        rlProductRepertory.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rlProductRepertory.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                // With type "3", confirm behaves like cancel: it closes without calling the
                // callback.
                if ("3".equals(type)) {
                    dismiss();
                    return;
                }
                if (callBack != null) {
                    // A fixed "是" string is the only value passed to sure.
                    callBack.sure("是");
                }
                dismiss();
                break;
            // The close icon acts like cancel: it closes without notifying the callback.
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
