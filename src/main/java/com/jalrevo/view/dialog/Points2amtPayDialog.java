/*
 * Lets a member pay part of an amount with points. It shows the card number and current points,
 * fills in the amount (payamt) and the points for it (point), and recomputes the points as the
 * amount is typed on an on-screen keypad; the system keyboard is suppressed. The points scale in
 * proportion to point/payamt unless GetProductPointUtils.deductibleGoodList has entries, in which
 * case getUsePoint charges each deductible good's own rate. Editing is allowed only when the
 * member's type has usepointflag 1 and the member's nowpoint reaches usepointmin. Confirming sends
 * the displayed amount and points as strings in a VipReducePointBean.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.entity.DeductibleGoodsBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.VipReducePointBean;
import com.jalrevo.retail.util.GetProductPointUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Points2amtPayDialog extends BaseDialog {
    /**
     * Declared as the raw type although the constructor takes a typed callback; it may be null,
     * which bt_sure checks.
     */
    SureCancelCallBack callBack;
    Context context;
    /**
     * payamt is the largest amount that can be entered, and point is the points matching that full
     * amount.
     */
    double payamt;
    double point;
    MemberDataBean bean;
    TextView vipno;
    TextView currentPoint;
    EditText et_amt;
    ImageView iv_delete;
    TextView tv_consume_point;

    public Points2amtPayDialog(Context context, MemberDataBean bean, double point, double payamt, SureCancelCallBack<VipReducePointBean> callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.bean = bean;
        this.point = point;
        this.payamt = payamt;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_point2amt);
        // Views must be bound before initView, which writes to them straight away.
        ButterKnife.bind(this);
        initView();
        // Reads the shared static list, which must be non-null by the time the dialog is created.
        Log.d("DBG", "" + GetProductPointUtils.deductibleGoodList.size());
    }

    public void initView() {
        // The amount is entered only through the keypad buttons, which route into setText.
        hideSoftInputMethod(et_amt);
        vipno.setText("会员卡号:" + bean.getVipno());
        currentPoint.setText("当前积分:" + bean.getNowpoint());
        List<MemberTypeBean> list = MemberTypeDaoHelper.queryBytypeid(bean.getTypeid());
        // When no member type matches, nothing is prefilled and no watcher is attached, so the
        // points stay empty and bt_sure refuses to confirm.
        if (list.size() > 0) {
            MemberTypeBean typeBean = list.get(0);
            if (typeBean.getUsepointflag() == 1) {
                if (bean.getNowpoint() >= typeBean.getUsepointmin()) {
                    typeBean.getUsepoints();
                    typeBean.getUsepointtomoney();
                    // Prefilling happens before the watcher is attached, so the initial points
                    // come straight from point and not from a recalculation.
                    et_amt.setText("" + payamt);
                    et_amt.setSelection(et_amt.getText().toString().length());
                    tv_consume_point.setText("" + point);
                    et_amt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            String str = s.toString();
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    // An amount above payamt is replaced by payamt. setText
                                    // re-enters this watcher with that value, which is no longer
                                    // greater, so the nesting stops after one level. For example,
                                    // with payamt 50, typing "500" becomes "50.0".
                                    if (Double.parseDouble(str) > payamt) {
                                        et_amt.setText("" + payamt);
                                        str = payamt + "";
                                    }
                                    // Proportional rate: with point 200 and payamt 50, an amount
                                    // of 20 gives 200/50*20 = 80 points.
                                    double actualPoint = CalcUtils.multiplyV2(CalcUtils.divideV2(point, payamt), Double.parseDouble(str));
                                    //判断是否有抵扣商品，若有，计算抵扣商品的积分
                                    if (GetProductPointUtils.deductibleGoodList.size() > 0) {
                                        // When deductible goods exist, their per-good rates
                                        // replace the proportional figure.
                                        actualPoint = getUsePoint(Double.parseDouble(str));
                                        tv_consume_point.setText(actualPoint + "");

                                    } else {
                                        tv_consume_point.setText(actualPoint + "");
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    tv_consume_point.setText("");

                                }
                            } else {
                                tv_consume_point.setText("");
                            }

                        }
                    });
                } else {
                    ToastUtils.showMessage("该会员积分不够最小积分抵现额度");
                    et_amt.setEnabled(false);
                }


            } else {

                ToastUtils.showMessage("该会员未启动积分抵现功能");
                et_amt.setEnabled(false);
            }
        }


    }

    /**
     * 计算积分抵现时实际使用的积分
     */
    private double getUsePoint(double exchangeMoney) {
        // Walks a copy of the shared list in order. A good priced below the remaining money is
        // charged in full at finalPrice*exchangepoints, and that price is subtracted from the
        // money. The first good that covers the rest is charged for the remainder, and the flag
        // stops the loop on the next pass. Example: goods (10, 2) and (30, 1) with money 25 give
        // 10*2 + 15*1 = 35. Money left over after all goods adds no points.
        double usePoint = 0;
        List<DeductibleGoodsBean> deductibleGoodList = new ArrayList<>();
        deductibleGoodList.addAll(GetProductPointUtils.deductibleGoodList);
        boolean flag = false;
        for (int i = 0; i < deductibleGoodList.size(); i++) {
            // A price equal to the remaining money takes the else branch, so that good ends the
            // walk.
            if (exchangeMoney > deductibleGoodList.get(i).getFinalPrice()) {

                if (flag) break;
                exchangeMoney = exchangeMoney - deductibleGoodList.get(i).getFinalPrice();
                usePoint += CalcUtils.multiplyV2(deductibleGoodList.get(i).getFinalPrice(), deductibleGoodList.get(i).getExchangepoints());
            } else {
                if (flag) break;
                usePoint += CalcUtils.multiplyV2(exchangeMoney, deductibleGoodList.get(i).getExchangepoints());
                flag = true;
            }
        }

        return usePoint;

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                this.dismiss();
                break;
            case R.id.iv_delete:
                et_amt.setText("");
                break;
            case R.id.bt_sure:
                // The points and amount are sent as the displayed strings. The dialog closes even
                // when callBack is null. No points shown means the amount did not parse.
                if (TextUtils.isEmpty(et_amt.getText().toString().trim()) || TextUtils.isEmpty(tv_consume_point.getText().toString().trim())) {
                    ToastUtils.showMessage("还未填金额");
                } else {
                    if (callBack != null) {
                        VipReducePointBean pointBean = new VipReducePointBean();
                        pointBean.setPoint(tv_consume_point.getText().toString().trim());
                        pointBean.setAmt(et_amt.getText().toString().trim());
                        callBack.sure(pointBean);

                    }
                    this.dismiss();
                }

                break;

            // The digit, "00" and point keys append through setText, and each change runs the
            // amount watcher when it is attached.
            case R.id.bt_0:
                setText("0");
                break;
            case R.id.bt_1:
                setText("1");
                break;
            case R.id.bt_2:
                setText("2");
                break;
            case R.id.bt_3:
                setText("3");
                break;
            case R.id.bt_4:
                setText("4");
                break;
            case R.id.bt_5:
                setText("5");
                break;
            case R.id.bt_6:
                setText("6");
                break;
            case R.id.bt_7:
                setText("7");
                break;
            case R.id.bt_8:
                setText("8");
                break;
            case R.id.bt_9:
                setText("9");
                break;
            case R.id.bt_00:
                setText("00");
                break;
            case R.id.bt_point:
                setText(".");
                break;
            case R.id.bt_back:
                // "-1" acts as the backspace marker in setText; it is never typed literally.
                setText("-1");
                break;
        }
    }

    /**
     * Edits et_amt only while it has focus in touch mode; otherwise key presses are ignored. The
     * value is appended, or removes the last character when it is "-1", and the cursor then moves
     * to the end. Example: "12" plus "00" becomes "1200", which the watcher then limits to payamt.
     */
    private void setText(String value) {
        EditText editText = null;
        EditText[] editTextArr = new EditText[]{et_amt};
        for (int i = 0; i < editTextArr.length; i++) {
            EditText boxValue = editTextArr[i];
            if (boxValue.isFocusable() && boxValue.hasFocus() && boxValue.isInTouchMode()) {
                editText = boxValue;
            }
        }

        if (editText == null) {
            return;
        }

        String num = editText.getText().toString().trim();
        if (value.equals("-1")) {
            if (!TextUtils.isEmpty(num)) {
                num = num.substring(0, num.length() - 1);
                editText.setText(num);
                num = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    editText.setSelection(num.length());
                }
            }
        } else {
            if (!TextUtils.isEmpty(num)) {
                num = num + value;
            } else {
                num = value;
            }
            editText.setText(num);
            num = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(num)) {
                editText.setSelection(num.length());
            }
        }
    }

    /**
     * Keeps the system keyboard hidden for this window. From API 16 it calls
     * setShowSoftInputOnFocus(false), and on API 14–15 setSoftInputShownOnFocus(false), both by
     * reflection. Below 14, or when the method is not found, it falls back to InputType.TYPE_NULL.
     * The other reflection errors are only printed, and the field keeps its input type.
     */
    public void hideSoftInputMethod(EditText ed) {
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus = null;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
