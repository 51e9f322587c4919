/*
 * Shows the salesperson list held by the presenter and lets the user search it by code, name or
 * phone, or open the barcode scanner. onCreate creates the presenter and reads the "type" extra
 * into it. Only when that type is EMPLOYEE does it load the presenter's employee data and set up
 * the title, header buttons and RecyclerView. Searches from the search icon or from the
 * Search/Enter key are passed to the presenter's searchProduct. A scan result coming back is only
 * shown in a toast.
 */
package com.jalrevo.retail.acivity;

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

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.contract.NewSelectEmployeeContract;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

public class NewSelectEmployeeActivity extends YunBaseActivity implements NewSelectEmployeeContract.SelectEmployeeView, View.OnKeyListener {

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    RecyclerView recyclerView;
    EditText et_search;

    private NewSelectEmployeeContract.SelectEmployeePresenter presenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        // The presenter is set first because every later step, including setType and initSet,
        // reads the presenter field.
        setPresenter(new NewSelectEmployeeContract.SelectEmployeePresenter());
        ButterKnife.bind(this);//绑定Butterknife

        // Defaults to EMPLOYEE when the caller passes no "type" extra.
        presenter.setType(getIntent().getIntExtra("type", NewSelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE));
        // For any other type, no data is loaded and initViewSet is not run, so the title and list
        // keep their layout defaults.
        if (presenter.getType() == NewSelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE) {
            // initSet runs before initViewSet so that presenter.adapter is ready when the
            // RecyclerView is given it.
            presenter.initSet(this,presenter.getEmployeeData());//查询presenter中的员工数据
            initViewSet();//初始化视图
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both scan launches in onViewClicked; resultCode is not checked,
        // so any returned intent with a non-blank SCAN_RESULT is shown.
        if (requestCode == 1 && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(result)) {
                Toast.makeText(this, "result:" + result, Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Dispatches clicks by view id: back closes the screen, scan opens MipcaActivityCapture, and
     * the search icon passes the typed text to the presenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();//返回
                break;
            case R.id.scanImageView:
                //扫一扫
                if (ToolsUtils.isSunMiPhone()){
                    //扫一扫进入下一个有关扫一扫功能的页面
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    // Both branches start the same capture screen with request code 1, which
                    // onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }else {
                    //扫一扫进入下一个有关扫一扫功能的页面
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(intent, 1);
                }
                
                break;
            case R.id.iv_search:
                //搜索
                String searchContent = et_search.getText().toString();//用searchContent来接收搜索的内容
                // TextUtils.isEmpty only rejects a zero-length string, so text made only of spaces
                // still reaches searchProduct.
                if (TextUtils.isEmpty(searchContent)) {//如果在搜索的时候没有输入任何内容，则提示必须要输入搜索的内容
                    ToastUtils.showMessage("请输入营业员编号/姓名/手机号");
                    return;
                }
                presenter.searchProduct(searchContent);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void setPresenter(NewSelectEmployeeContract.SelectEmployeePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void initViewSet() {
        if (presenter.getType() == NewSelectEmployeeContract.SelectEmployeePresenter.EMPLOYEE) {
            titleTextView.setText("选择营业员");
        } else {
            titleTextView.setText("选择会员");
        }
        // Both right-hand header actions are hidden on this screen.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses the adapter the presenter built in initSet; the list contents and updates come from
        // the presenter.
        recyclerView.setAdapter(presenter.adapter);
        et_search.setHint("请输入业务员编码/姓名/手机号码");
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // This path runs the
        // search without the empty check used by the search icon.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            // 按下搜索键或回车键时搜索
            String searchContent = et_search.getText().toString();
            presenter.searchProduct(searchContent);
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it as
        // usual.
        return false;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference once the activity is destroyed.
        presenter = null;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The analytics onResume/onPause calls are paired per activity so that time on this screen
        // is tracked.
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
