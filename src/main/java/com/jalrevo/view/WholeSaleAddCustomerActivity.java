/*
 * Form screen for adding a customer. It collects name, contact, mobile, address and memo text and
 * passes them to the presenter's setData when the confirm button is tapped. onCreate must set the
 * presenter before presenter.initSet runs, and initViewSet needs the views that ButterKnife.bind
 * has filled in. The presenter is released in onDestroy, and page visits are reported to the Umeng
 * analytics agent in onResume and onPause.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.WholeSaleAddCustomerContract;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新建客户
 */
public class WholeSaleAddCustomerActivity extends BaseActivity implements
        WholeSaleAddCustomerContract.WholeSaleAddCustomerView {

    //实现关联Presenter
    private WholeSaleAddCustomerContract.WholeSaleAddCustomerPresenter presenter;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by unbind; they are
     * null outside that span.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    EditText nameEditText;
    EditText contactsEditText;
    EditText mobileEditText;
    EditText addrEditText;
    EditText memoEditText;

    @Subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale_add_customer);
        // Must come before presenter.initSet below, which would otherwise throw on a null
        // presenter.
        setPresenter(new WholeSaleAddCustomerContract.WholeSaleAddCustomerPresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }


    /**
     * Handles the back icon and the confirm button; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.sureButton:
                // The fields are read as raw text with no trimming, so an empty field reaches the
                // presenter as an empty string.
                String name = nameEditText.getText().toString();
                String contacts = contactsEditText.getText().toString();
                String mobile = mobileEditText.getText().toString();
                String addr = addrEditText.getText().toString();
                String memo = memoEditText.getText().toString();
                presenter.setData(this, name, contacts, mobile, addr, memo);
                break;
        }
    }

    /**
     * 设置关联的Presenter
     * @param presenter presenter
     */
    @Override
    public void setPresenter(WholeSaleAddCustomerContract.WholeSaleAddCustomerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 页面及UI初始化
     */
    @Override
    public void initViewSet() {
        //标题
        titleTextView.setText("客户新增");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter at the end of the screen's life; nothing may use it afterwards.
        presenter = null;
    }

    @Override
    protected void onResume() {
        // Pairs with the MobclickAgent.onPause call in onPause so the agent can bound each visit
        // to this page.
        super.onResume();
        /**
         * 页面开始时调用函数
         * 注意：
         * 参数1 - Context 可以是当前页面的Activity或者Application Context
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 页面结束时调用函数
         * 注意：
         * 参数1 - Context 可以是当前页面的Activity或者Application Context
         */
        MobclickAgent.onPause(this);
    }
}
