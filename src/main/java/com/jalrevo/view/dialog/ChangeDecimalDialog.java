/*
 * Lets the user pick how many decimal places to keep, from whole numbers up to four, and stores
 * the choice under the "KeepDecimals" preference. onCreate builds a five-item option list with the
 * stored choice marked, then shows it in a three-column grid. A tap in the grid updates a pending
 * type and the label. Only the sure button writes that type back, so cancel leaves the stored
 * value unchanged.
 */
package com.jalrevo.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ChangeDecimalAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ChangeDecimalBean;
import com.jalrevo.util.GridSpacingItemDecoration;
import com.jalrevo.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeDecimalDialog extends BaseDialog {
    RecyclerView choose_recyclerView;
    TextView Text_View;
    private int type = 0;
    private List<ChangeDecimalBean> list = new ArrayList<>();
    private ChangeDecimalAdapter adapter;
    /**
     * Held as an Activity because the adapter needs a YunBaseActivity. The constructor casts, so
     * passing any other kind of Context throws ClassCastException.
     */
    private Activity context;

    public ChangeDecimalDialog(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_decimal);
        // Binding must come after setContentView, since views are looked up in the window's
        // content, and before initDataSet, which writes to Text_View.
        ButterKnife.bind(this);
        // The list is filled before the adapter is built, so the grid opens with all five options
        // and the current one marked.
        initDataSet();
        setRecycleView();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // Saves the pending type chosen in the grid. If nothing was tapped, it writes back
                // the value read when the dialog opened.
                SharedPreferencesUtils.put("KeepDecimals", type);
                dismiss();
                break;
        }
    }

    public void setRecycleView() {
        adapter = new ChangeDecimalAdapter((YunBaseActivity) context, list);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        choose_recyclerView.setLayoutManager(layoutManager);
        choose_recyclerView.setAdapter(adapter);
        choose_recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));

        // Only updates the dialog's own state; nothing is persisted until sure is pressed.
        adapter.setOnProductCountChangeListener((typeid, name, resultBeans) -> {
            Text_View.setText(name);
            type = typeid;
        });
    }

    public void initDataSet() {
        // Defaults to 0, the whole-number option. A stored 2 gives the label "2位小数" and marks the
        // item whose type is 2. A value outside 0 to 4 leaves every item unmarked.
        type = (int) SharedPreferencesUtils.get("KeepDecimals", 0);
        if (type != 0) {
            Text_View.setText(type + "位小数");
        } else {
            Text_View.setText("整数位");
        }
        ChangeDecimalBean changeDecimalBean = new ChangeDecimalBean(0, "整数位");
        list.add(changeDecimalBean);

        changeDecimalBean = new ChangeDecimalBean(1, "1位小数");
        list.add(changeDecimalBean);

        changeDecimalBean = new ChangeDecimalBean(2, "2位小数");
        list.add(changeDecimalBean);

        changeDecimalBean = new ChangeDecimalBean(3, "3位小数");
        list.add(changeDecimalBean);

        changeDecimalBean = new ChangeDecimalBean(4, "4位小数");
        list.add(changeDecimalBean);
        // Types 0 to 4 are distinct, so exactly one item is selected when type is in range, and
        // the adapter can draw the current choice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                list.get(i).setSecletItem(true);
            } else {
                list.get(i).setSecletItem(false);
            }
        }
    }
}
