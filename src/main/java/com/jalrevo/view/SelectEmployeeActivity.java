/*
 * Shows a searchable list for picking either a salesman or a member, chosen by the intent's type
 * extra with EMPLOYEE as the default. For employees the presenter is filled at once from
 * getEmployeeData. Otherwise the member list is fetched with an empty query and the screen is set
 * up only in the callback, so the views stay unconfigured until that data arrives. The search icon
 * and the search and enter keys all go to presenter.searchProduct. A scan screen can also be
 * opened, and its result is only shown as a toast.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.SelectEmployeeContract;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectEmployeeActivity extends YunBaseActivity implements SelectEmployeeContract.SelectEmployeeView, View.OnKeyListener {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    private SelectEmployeeContract.SelectEmployeePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        setPresenter(new SelectEmployeeContract.SelectEmployeePresenter());
        ButterKnife.bind(this);
        // The type must be set before setup, because the branch here and initViewSet both read
        // getType.
        presenter.setType(getIntent().getIntExtra("type", SelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE));
        if (presenter.getType() == SelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE) {
            presenter.initSet(this, presenter.getEmployeeData());
            initViewSet();
        } else {
            presenter.getMemberList("", new ReturnDataCallBack<ArrayList<MemberDataBean>>() {
                @Override
                public void returnData(ArrayList<MemberDataBean> data) {
                    presenter.initSet(SelectEmployeeActivity.this, data);
                    initViewSet();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the scan screen, is handled. A blank or missing SCAN_RESULT shows
        // nothing, and the result is not used beyond the toast.
        if (requestCode == 1) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(result)) {
                    Toast.makeText(this, "result:" + result, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.backImageView, R.id.scanImageView, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.scanImageView:
                if (ToolsUtils.isSunMiPhone()) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), 1);
                } else {
                    startActivityForResult(new Intent(SelectEmployeeActivity.this, MipcaActivityCapture.class), 1);
                }
                break;
            case R.id.iv_search:
                String name = et_search.getText().toString();
                // An empty query is rejected with a toast and returns before searchProduct. The
                // key handler, by contrast, searches with whatever text is present.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMessage("请输入营业员编号/姓名/手机号");
                    return;
                }
                presenter.searchProduct(name);
                break;
        }
    }

    @Override
    public void setPresenter(SelectEmployeeContract.SelectEmployeePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        if (presenter.getType() == SelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE) {
            titleTextView.setText("选择营业员");
            LogUtils.e("选择营业员进来了");
        } else {
            titleTextView.setText("选择会员");
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from the presenter, which initSet has prepared before this runs. The
        // same search hint is used in both modes.
        recyclerView.setAdapter(presenter.adapter);
        et_search.setHint("请输入业务员编码/姓名/手机号码");
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Runs for any key event with the search or enter code, whatever its action. It returns
        // false so the event still reaches the view's normal handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || KeyEvent.KEYCODE_ENTER == keyCode) {
            String name = et_search.getText().toString();
            presenter.searchProduct(name);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent is told of resume and pause in the matching lifecycle calls, so the
        // analytics session covers the time this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
