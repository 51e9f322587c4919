/*
 * Lets the user set up a five-slot bottom menu bar. Tapping slot 2, 3 or 4 marks it for editing,
 * and tapping one of seven app tiles then puts that app's name and icon into the marked slot and
 * asks the presenter to save the change. The presenter holds the selected slot and the stored bar
 * contents, while the activity reads them and draws them. Slots 1 and 5 cannot be changed and
 * answer taps with a toast. On startup the presenter is created and initialised before the bar is
 * drawn, and analytics sessions are reported on resume and pause.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.MenuBarSetContract;
import com.jalrevo.module.FunctionBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MenuBarSetActivity extends BaseActivity implements MenuBarSetContract.MenuBarSetView {

    /**
     * Set in onCreate and cleared in onDestroy; every handler below that reads it needs it to be
     * non-null.
     */
    private MenuBarSetContract.MenuBarSetPresenter presenter;

    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    ImageView backImageView;

    //会员 商品  库存  零售 批发 采购 统计
    LinearLayout memberLinearLayout;
    LinearLayout productLinearLayout;
    LinearLayout stockLinearLayout;
    LinearLayout retailLinearLayout;
    LinearLayout wholesaleLinearLayout;
    LinearLayout purchaseLinearLayout;
    LinearLayout statisticsLinearLayout;

    ImageView memberImageView;
    ImageView productImageView;
    ImageView retailImageView;
    ImageView wholesaleImageView;
    ImageView purchaseImageView;
    ImageView stockImageView;
    ImageView statisticsImageView;

    TextView memberTextView;
    TextView retailTextView;
    TextView wholesaleTextView;
    TextView purchaseTextView;
    TextView stockTextView;
    TextView statisticsTextView;

    //底部菜单栏
    LinearLayout selectAppLinearLayout;
    LinearLayout linearLayout6;
    ConstraintLayout selectLinearLayout1;
    ConstraintLayout selectLinearLayout2;
    ConstraintLayout selectLinearLayout3;
    ConstraintLayout selectLinearLayout4;
    ConstraintLayout selectLinearLayout5;

    TextView selectTextView1;
    TextView selectTextView2;
    TextView selectTextView3;
    TextView selectTextView4;
    TextView selectTextView5;
    TextView selectTextView8;

    ImageView selectImageView1;
    ImageView selectImageView2;
    ImageView selectImageView3;
    ImageView selectImageView4;
    ImageView selectImageView5;

    ImageView deleteImageView1;
    ImageView deleteImageView2;
    ImageView deleteImageView3;
    ImageView deleteImageView4;
    ImageView deleteImageView5;

    /**
     * Order matters: the presenter must exist before initSet, and the views must be bound before
     * initViewSet writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_bar_set);
        setPresenter(new MenuBarSetContract.MenuBarSetPresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    /**
     * Dispatches on the clicked view's id; a tile click edits whichever slot the presenter
     * currently holds as selected, so the user picks a slot first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.memberLinearLayout:
                setAppToBottomBarViews(R.mipmap.member_normal, R.mipmap.member_select, "会员");
                break;
            case R.id.productLinearLayout:
                setAppToBottomBarViews(R.mipmap.product_normal, R.mipmap.product_select, "商品");
                break;
            case R.id.retailLinearLayout:
                setAppToBottomBarViews(R.mipmap.retail_normal, R.mipmap.retail_select, "零售");
                break;
            case R.id.wholesaleLinearLayout:
                setAppToBottomBarViews(R.mipmap.wholesale_normal, R.mipmap.wholesale_select, "批发");
                break;
            case R.id.purchaseLinearLayout:
                setAppToBottomBarViews(R.mipmap.purchase_normal, R.mipmap.purchase_select, "采购");
                break;
            case R.id.stockLinearLayout:
                setAppToBottomBarViews(R.mipmap.stock_normal, R.mipmap.stock_select, "库存");
                break;
            case R.id.statisticsLinearLayout:
                setAppToBottomBarViews(R.mipmap.statistics_normal, R.mipmap.statistics_select, "统计");
                break;
            case R.id.selectLinearLayout1:
                // Slot 1 is never selected or changed; only a toast is shown.
                Toast.makeText(this, "首页不允许修改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.selectLinearLayout2:
                // The selection is stored in the presenter, then every highlight is cleared so
                // that only this slot shows the highlight and has its delete icon hidden.
                presenter.setSelectPosition(2);
                clearStatusBottomBarViews();
                selectLinearLayout2.setBackgroundResource(R.color.menu_back);
                deleteImageView2.setVisibility(View.GONE);
                break;
            case R.id.selectLinearLayout3:
                presenter.setSelectPosition(3);
                clearStatusBottomBarViews();
                selectLinearLayout3.setBackgroundResource(R.color.menu_back);
                deleteImageView3.setVisibility(View.GONE);
                break;
            case R.id.selectLinearLayout4:
                presenter.setSelectPosition(4);
                clearStatusBottomBarViews();
                selectLinearLayout4.setBackgroundResource(R.color.menu_back);
                deleteImageView4.setVisibility(View.GONE);
                break;
            case R.id.selectLinearLayout5:
                // Slot 5 is handled like slot 1: no selection, just a toast.
                Toast.makeText(this, "设置不允许修改", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void setPresenter(MenuBarSetContract.MenuBarSetPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Draws the bar from the presenter's stored functions, sets the title and hides both
     * right-hand header actions, which this screen does not use.
     */
    @Override
    public void initViewSet() {
        setBottomBarViews(presenter.getBottomBarFunctions());
        titleTextView.setText("菜单栏设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    @Override
    public void clearStatusBottomBarViews() {
        selectLinearLayout1.setBackgroundResource(R.color.transparent);
        deleteImageView1.setVisibility(View.VISIBLE);

        selectLinearLayout2.setBackgroundResource(R.color.transparent);
        deleteImageView2.setVisibility(View.VISIBLE);

        selectLinearLayout3.setBackgroundResource(R.color.transparent);
        deleteImageView3.setVisibility(View.VISIBLE);

        selectLinearLayout4.setBackgroundResource(R.color.transparent);
        deleteImageView4.setVisibility(View.VISIBLE);

        selectLinearLayout5.setBackgroundResource(R.color.transparent);
        deleteImageView5.setVisibility(View.VISIBLE);

    }

    /**
     * Proceeds only when the app is not already in slots 2 to 4. For example, with slot 3 selected
     * and showing the product name, choosing the retail tile replaces slot 3's label and icon and
     * passes the old product name and the new retail name to saveData. Choosing an app already
     * shown in any of slots 2 to 4 gives a toast and changes nothing.
     */
    @Override
    public void setAppToBottomBarViews(int resource, int resource_select, String appName) {
        if (checkSameAppInBottomBar(appName)) {
            String preAppName = null;
            // Only the unselected icon resource is drawn here; the selected-state resource only
            // goes to the presenter. A position outside 1 to 5 changes no view and leaves
            // preAppName null when it is passed to saveData.
            switch (presenter.getSelectPosition()) {
                case 1:
                    preAppName = selectTextView1.getText().toString();
                    selectTextView1.setText(appName);
                    selectImageView1.setBackgroundResource(resource);
                    break;
                case 2:
                    preAppName = selectTextView2.getText().toString();
                    selectTextView2.setText(appName);
                    selectImageView2.setBackgroundResource(resource);
                    break;
                case 3:
                    preAppName = selectTextView3.getText().toString();
                    selectTextView3.setText(appName);
                    selectImageView3.setBackgroundResource(resource);
                    break;
                case 4:
                    preAppName = selectTextView4.getText().toString();
                    selectTextView4.setText(appName);
                    selectImageView4.setBackgroundResource(resource);
                    break;
                case 5:
                    preAppName = selectTextView5.getText().toString();
                    selectTextView5.setText(appName);
                    selectImageView5.setBackgroundResource(resource);
                    break;
            }
            presenter.saveData(resource, resource_select, preAppName, appName);
        } else {
            Toast.makeText(this, "不允许应用重复，请选择其他应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when appName differs from the labels of slots 2, 3 and 4, meaning the app may
     * be added; slots 1 and 5 are not compared.
     */
    @Override
    public boolean checkSameAppInBottomBar(String appName) {
        //appName是否重复
        return !appName.equals(selectTextView2.getText().toString()) &&
                !appName.equals(selectTextView3.getText().toString()) &&
                !appName.equals(selectTextView4.getText().toString());
    }

    @Override
    public void setBottomBarViews(List<FunctionBean> functionBeans) {
        // A list shorter than five leaves the bar unchanged. Otherwise entries 1, 2 and 3 fill
        // slots 2, 3 and 4, and entries 0 and 4 are not drawn here. For example, a five-entry list
        // puts entry 1's name and icon into slot 2.
        if (functionBeans.size() >= 5) {
            selectTextView2.setText(functionBeans.get(1).getFunctionName());
            selectTextView3.setText(functionBeans.get(2).getFunctionName());
            selectTextView4.setText(functionBeans.get(3).getFunctionName());
            selectImageView2.setBackgroundResource(functionBeans.get(1).getIcon());
            selectImageView3.setBackgroundResource(functionBeans.get(2).getIcon());
            selectImageView4.setBackgroundResource(functionBeans.get(3).getIcon());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropped so the activity no longer refers to the presenter after teardown.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng analytics session for this screen; it is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
