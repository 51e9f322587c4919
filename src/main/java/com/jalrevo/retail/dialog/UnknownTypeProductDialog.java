/*
 * Shows a dialog for a product whose price, quantity or amount must be entered by hand, and writes
 * the entered value back into the given ProductBean. The constructor stores the product, a mode
 * code and a callback, and onCreate inflates the layout, binds views and calls initViews, which
 * shows the input rows for that mode. Pressing confirm runs clickSure, which parses the field or
 * fields for the mode, updates the same bean, passes it to the listener and closes the dialog. Bad
 * input keeps the dialog open and shows a toast.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.listener.UnknownTypeBackListener;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.BaseDialog;

public class UnknownTypeProductDialog extends BaseDialog {

    private YunBaseActivity activity;
    private ProductBean bean;
    /**
     * Mode code, compared against COUNT, PRICE, COUNT_PRICE and MONEY in both initViews and
     * clickSure.
     */
    private int type;
    private UnknownTypeBackListener listener;
    /**
     * These mode codes are instance fields that nothing here reassigns, so the caller must pass
     * one of the values 4 to 7. Any other value gets the else layout in initViews, and confirm
     * then does nothing.
     */
    private int COUNT = 4;
    private int PRICE = 5;
    private int COUNT_PRICE = 6;
    private int MONEY = 7;//录金额

    /**
     * Only stores its arguments. Views are bound later in onCreate, so no view may be touched
     * until the dialog has been created.
     */
    public UnknownTypeProductDialog(YunBaseActivity activity, ProductBean bean, int type,UnknownTypeBackListener listener) {
        super(activity);
        this.activity=activity;
        this.listener=listener;
        this.bean = bean;
        this.type = type;
    }

    @BindView(R.id.iv_clear_input_count)
    ImageView ivClearInputCount;
    @BindView(R.id.et_input_count)
    EditText etInputCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_unknown_root)
    LinearLayout llUnknownRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.iv_clear_input_content)
    ImageView ivClearInputContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.iv_clear_input_money)
    ImageView ivClearInputMoney;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the view ids in
        // the inflated content. initViews runs last because it reads the bound views.
        setContentView(R.layout.dialog_unknown_type);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.iv_clear_input_content, R.id.bt_cancel, R.id.bt_sure,R.id.iv_clear_input_count,R.id.iv_close,R.id.iv_clear_input_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_clear_input_count:
                etInputCount.setText("");
                break;
            case R.id.iv_clear_input_content:
                etInputContent.setText("");
                break;
            case R.id.iv_clear_input_money:
                etInputMoney.setText("");
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }

    /**
     * The bean is changed in place, and the listener receives that same object, not a copy.
     */
    private void clickSure() {
        if (type == PRICE) {
            try{
                // An empty or non-numeric field makes parseDouble throw. The catch below then
                // shows a toast and skips dismiss, so the user can correct the input.
                double sellprice = Double.parseDouble(etInputContent.getText().toString().trim());
                bean.setSellprice(sellprice);
                if (listener!=null){
                    listener.unknownPrice(bean);
                }
                dismiss();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showMessage("请输入正确的价格");
            }
        }else if (type == COUNT_PRICE){
            try{
                // Both fields are parsed before either setter runs. If either field is bad, the
                // bean is left unchanged.
                double sellprice = Double.parseDouble(etInputContent.getText().toString().trim());
                double count = Double.parseDouble(etInputCount.getText().toString().trim());
                // The parsed count is passed through CalcUtils.add3 with 0 before it is stored as
                // the quantity.
                bean.setQty(CalcUtils.add3(0,count));
                bean.setSellprice(sellprice);
                if (listener!=null){
                    listener.unknownPrice(bean);
                }
                dismiss();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showMessage("请输入正确的价格/数量");
            }
        }else if (type ==COUNT){
            try{
                double count = Double.parseDouble(etInputCount.getText().toString().trim());
                bean.setQty(CalcUtils.add3(0,count));
                if (listener!=null){
                    listener.unknownPrice(bean);
                }
                dismiss();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showMessage("请输入正确的价格");
            }
        }else if (type == MONEY){
            try {
                double money = Double.parseDouble(etInputMoney.getText().toString().trim());
                // The quantity comes from CalcUtils.divideV3 applied to the entered amount and the
                // bean's current sell price, so the price must already be set on the bean. Any
                // exception from the parse or the calculation falls into the catch below.
                bean.setQty(CalcUtils.divideV3(money,bean.getSellprice()));
                if (listener!=null){
                    listener.unknownPrice(bean);
                }
                dismiss();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showMessage("请输入正确的金额");
            }
        }
    }

    private void initViews() {
        // Focus goes to the content field whatever the mode, including COUNT and MONEY where its
        // row is hidden.
        etInputContent.setFocusable(true);
        etInputContent.setFocusableInTouchMode(true);
        etInputContent.requestFocus();

        ViewGroup.LayoutParams layoutParams = llUnknownRoot.getLayoutParams();
        // The dialog is the screen width minus 60dp. On a 1080px-wide screen where dp2px gives
        // 180px for 60dp, the root is 900px wide.
        layoutParams.width = UIUtils.getScreenWight(activity)- ToolsUtils.dp2px(activity,60);
        llUnknownRoot.setLayoutParams(layoutParams);
        tvProductName.setText(bean.getName());
        if (type == PRICE) {
            String content = etInputContent.getText().toString().trim();
            // Moves the cursor to the end of any text already in the field. This is skipped when
            // the field is empty.
            if (!TextUtils.isEmpty(content)) {
                etInputContent.setSelection(content.length());
            }
        } else if (type ==COUNT){
            tvTitle.setText("数量");
            llPrice.setVisibility(View.GONE);
            llCount.setVisibility(View.VISIBLE);

            String count = etInputCount.getText().toString().trim();
            if (!TextUtils.isEmpty(count)) {
                etInputCount.setSelection(count.length());
            }
        }else if (type == MONEY){
            llPrice.setVisibility(View.GONE);
            llMoney.setVisibility(View.VISIBLE);
            String money = etInputMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(money)) {
                etInputMoney.setSelection(money.length());
            }
        }else {
            llCount.setVisibility(View.VISIBLE);
            String count = etInputContent.getText().toString().trim();
            if (!TextUtils.isEmpty(count)) {
                etInputContent.setSelection(count.length());
            }
        }
    }
}
