/*
 * Shows the order total, accepts an amount to wipe off it and passes the reduced total back
 * through the callback. The entered amount lives in the presenter's wipezeroDouble field. The text
 * watcher writes it on every edit, and the confirm handler reads it to check the user's limit.
 * onCreate must set the content view and presenter before binding and initViewSet, because the
 * watcher and handler use both the bound views and the presenter.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.contract.WipeZeroContract;
import com.jalrevo.module.User;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.MoneyValueFilter;
import com.jalrevo.util.StringUtils;

public class WipeZeroDialog extends BaseDialog implements WipeZeroContract.WipeZeroView {

    /**
     * Holds wipezeroDouble, the amount currently entered. It is shared between the text watcher
     * and the confirm handler.
     */
    private WipeZeroContract.WipeZeroPresenter presenter;
    private final Context context;
    private final double totalPrice;
    /**
     * Supplies getMaxround, the wipe-off limit; when null no limit is applied.
     */
    private User sysUserBean;

    @BindView(R.id.inputEditText)
    EditText wipeZeroEditText;
    @BindView(R.id.trueInputTextView)
    TextView trueInputTextView;

    private final ReturnDatasCallBack<Double> returnDataCallBack;

    public WipeZeroDialog(Context context, double totalPrice, User sysUserBean, ReturnDatasCallBack<Double> returnDataCallBack) {
        super(context);
        this.context = context;
        this.totalPrice = totalPrice;
        this.sysUserBean = sysUserBean;
        this.returnDataCallBack = returnDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wipe_zero);
        // Must run before initViewSet, since the watcher it installs dereferences presenter on the
        // first keystroke.
        setPresenter(new WipeZeroContract.WipeZeroPresenter());
        ButterKnife.bind(this);
        initViewSet();
    }

    @Override
    public void setPresenter(WipeZeroContract.WipeZeroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        wipeZeroEditText.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Plain concatenation, so the initial value is not formatted; after an edit the text is
        // passed through GetNorNum.getNormalAmount with 2.
        trueInputTextView.setText(totalPrice + "");
        wipeZeroEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNotBlank(s.toString())) {
                    // Text here has already passed MoneyValueFilter.
                    presenter.wipezeroDouble = Double.parseDouble(s.toString());
                    // For example, a total of 25.37 with 0.37 entered shows getNormalAmount(25.0,
                    // 2); an entry of 30 would give a negative result, so zero is shown instead.
                    if (totalPrice > presenter.wipezeroDouble) {
                        trueInputTextView.setText(GetNorNum.getNormalAmount(totalPrice - presenter.wipezeroDouble, 2) + "");
                    } else {
                        trueInputTextView.setText(GetNorNum.getNormalAmount(0.00, 2) + "");
                    }
                } else {
                    // Clearing the field resets the amount so the full total is shown again.
                    presenter.wipezeroDouble = 0.00;
                    trueInputTextView.setText(GetNorNum.getNormalAmount(totalPrice - presenter.wipezeroDouble, 2) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // The view is filled at 65, so this reads the displayed remaining total, not the
                // raw input.
                if (StringUtils.isNotBlank(trueInputTextView.getText().toString())) {
                    if(sysUserBean != null) {
                        double maxround = sysUserBean.getMaxround();
                        // The comparison is inclusive: with a limit of 5, an entry of 5 passes and
                        // 5.01 is rejected.
                        if (presenter.wipezeroDouble <= maxround) {
                            // Index 0 is the remaining total parsed back from the displayed text;
                            // index 1 is the wiped-off amount.
                            returnDataCallBack.returnData(new Double[]{Double.parseDouble(trueInputTextView.getText().toString()), presenter.wipezeroDouble});
                        } else {
                            Toast.makeText(context, "超过营业员抹零金额限制请重新输入", Toast.LENGTH_SHORT).show();
                            // keep the dialog open so the amount can be re-entered
                            return;
                        }
                    }else{
                        returnDataCallBack.returnData(new Double[]{Double.parseDouble(trueInputTextView.getText().toString()), presenter.wipezeroDouble});
                    }
                    // Reached only after the callback has run, on both the limited and unlimited
                    // paths.
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入抹零金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
