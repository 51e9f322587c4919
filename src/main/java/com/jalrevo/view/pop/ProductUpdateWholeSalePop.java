/*
 * A centred dialog for editing one wholesale line. It shows the product name and a reference
 * price, and lets the user edit a new price, a discount percentage and a batch field. Two text
 * watchers share the flag field to keep the price and discount boxes in step, so typing in one
 * rewrites the other without the rewrite echoing back. setBean seeds the reference price and the
 * boxes, and the confirm button parses them and hands price, batch text and discount to the
 * registered listener.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

/**
 * 修改 批发 商品价格与折扣
 */
public class ProductUpdateWholeSalePop extends PopupWindow {
    private YunBaseActivity activity;
    /**
     * Echo guard shared by both watchers. A watcher that writes into the other box clears it
     * first. The watcher receiving that write sees false, sets it back to true and leaves its
     * partner alone.
     */
    public boolean flag = true;
    private LinearLayout ll_discount;
    private EditText et_discount;
    private TextView tv_old_inPrice;
    /**
     * Reference price set by setBean that both watchers scale against; it stays 0 until setBean
     * succeeds.
     */
    private double oldPrice;

    private EditText et_new_index;
    private EditText et_new_price;
    private TextView tv_product_name;

    private PopupWindow popupWindow;

    public interface OnUpdateFinishClickListener {
        void updateFinish(double newPrice, String newIndex, double discount);
    }

    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;

    private double endPrice;

    public ProductUpdateWholeSalePop(YunBaseActivity activity) {
        this(activity, null);
    }

    public ProductUpdateWholeSalePop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public ProductUpdateWholeSalePop(YunBaseActivity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.pop_product_update, null);
        tv_product_name = popWindow.findViewById(R.id.tv_product_name);
        tv_old_inPrice = popWindow.findViewById(R.id.tv_old_inPrice);
        ll_discount = popWindow.findViewById(R.id.ll_discount);
        ll_discount.setVisibility(View.VISIBLE);
        et_discount = popWindow.findViewById(R.id.et_discount);
        et_new_price = popWindow.findViewById(R.id.et_new_price);
        et_new_index = popWindow.findViewById(R.id.et_new_index);
        Button bt_sure = popWindow.findViewById(R.id.bt_sure);
        Button bt_cancel = popWindow.findViewById(R.id.bt_cancel);

        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Example: with oldPrice 50 and 80 typed, the price box receives getEndPrice(50 *
                // 80 / 100) = getEndPrice(40). Zero, negative or unparsable input changes nothing
                // and leaves flag as it was.
                if (flag) {
                    try {
                        double discount = Double.parseDouble(s.toString());
                        if (discount > 0) {
                            flag = false;
                            et_new_price.setText(UIUtils.getEndPrice(oldPrice * discount / 100) + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    flag = true;
                }
            }
        });

        et_new_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Reverse direction: price 45 against oldPrice 50 puts getEndPrice(45 / 50 * 100)
                // = getEndPrice(90) into the discount box. flag is cleared before parsing, so if
                // parsing throws it stays false and the next edit in either box only resets it.
                if (flag) {
                    flag = false;
                    try {
                        double newPrice = Double.parseDouble(et_new_price.getText().toString());
                        String dis = (UIUtils.getEndPrice(newPrice / oldPrice * 100) + "");
                        // If the ratio prints as NaN, as 0 divided by 0 can, the discount box
                        // falls back to 100.
                        if ("NaN".equals(dis)) {
                            dis = "100";
                        }
                        et_discount.setText(dis);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    flag = true;
                }
            }
        });

        bt_sure.setOnClickListener(v -> {
            String newPrice = et_new_price.getText().toString().trim();
            String newIndex = et_new_index.getText().toString().trim();
            String discount = et_discount.getText().toString().trim();
            // An empty price gets its own message. An empty or non-numeric discount, or a
            // non-numeric price, falls to the catch below and shows the generic format message.
            if (TextUtils.isEmpty(newPrice)) {
                ToastUtils.showMessage("现价不能为空");
                return;
            }
            try {
                double price = Double.parseDouble(newPrice);
                double disc = Double.parseDouble(discount);
                // Without a registered listener the confirm tap does nothing and the dialog stays
                // open.
                if (mOnUpdateFinishClickListener != null) {
                    mOnUpdateFinishClickListener.updateFinish(price, newIndex, disc);
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }

            } catch (Exception e) {
                ToastUtils.showMessage("请输入正确的价格/折率");
            }

        });
        bt_cancel.setOnClickListener(v -> {
            if (popupWindow != null)
                popupWindow.dismiss();
        });

        // The visible window is this inner PopupWindow, 220dp wide, not the instance itself. Its
        // ColorDrawable background together with outside touch lets a tap outside close it.
        // Closing it restores full brightness.
        popupWindow = new PopupWindow(popWindow, ToolsUtils.dp2px(activity, 220), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // The dialog is already on screen, centred and with the activity dimmed to half, by the
        // time the constructor returns.
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(popWindow, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Dims or restores the whole activity window through its alpha: the show paths pass 0.5 and
     * the dismiss listener passes 1.0.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setBean(ProductResultBean bean, SelectClientResultBean selectClientResultBean) {
        if (bean != null) {
            try {
                tv_product_name.setText(bean.getProductname());
                // The reference price is the client-adjusted price from UIUtils.getDiscountPrice,
                // rounded. Any exception here, such as from a null client bean or an unparsable
                // bean price, is printed and leaves the later fields as they were.
                double reductionMoney = UIUtils.getDiscountPrice(bean, selectClientResultBean,selectClientResultBean.getDiscount());
                oldPrice = UIUtils.getEndPrice(reductionMoney);
                tv_old_inPrice.setText("￥" + oldPrice);
                et_new_index.setText(TextUtils.isEmpty(bean.getBatchno()) ? "" : bean.getBatchno());
                endPrice = UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()));
                // Setting the price box runs its watcher, which fills the discount box. The
                // explicit discount write below then runs the discount watcher, so the boxes pass
                // through the flag handshake twice and end with flag back at true.
                et_new_price.setText(endPrice + "");

                String dis = UIUtils.getEndPrice(endPrice / oldPrice * 100) + "";
                if ("NaN".equals(dis)) {
                    dis = "100";
                }
                et_discount.setText(dis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener onUpdateFinishClickListener) {
        mOnUpdateFinishClickListener = onUpdateFinishClickListener;
    }
}
