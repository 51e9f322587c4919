/*
 * Shows retail bills on tabbed pages and filters them. The pager and tab strip stay in step, and
 * the current page index is kept in type. A search key press runs a LitePal query over
 * SaleMasterBean chosen by that index and gives the rows to the fragment on the visible page. The
 * screening activity, opened from screenTextView, returns a member, salesman, date and time range
 * and bill number, which go to the presenter's screen method along with the current fragment.
 * initSet runs before initViewSet because the adapter and tab data come from the presenter.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.RetailDocumentContract;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.fragment.RetailDocumentFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.litepal.LitePal;

public class RetailDocumentsActivity extends BaseActivity implements RetailDocumentContract.RetailDocumentView,
        View.OnKeyListener {


    EditText searchEditText;
    public ViewPager viewpager;
    CommonTabLayout documentComomTabLayout;
    ArrayList<SaleMasterBean> saleMasterBeans;

    private RetailDocumentContract.RetailDocumentPresenter presenter;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_documents);
        setPresenter(new RetailDocumentContract.RetailDocumentPresenter());
        ButterKnife.bind(this);
        presenter.initSet(RetailDocumentsActivity.this);
        initViewSet();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.screenTextView:
                startActivityForResult(new Intent(RetailDocumentsActivity.this, ScreenRetailDocActivity.class), RetailDocumentContract.RetailDocumentPresenter.SRCEENRETAIL);
                break;
        }
    }

    @Override
    public void setPresenter(RetailDocumentContract.RetailDocumentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        ((View) searchEditText.getParent()).setFocusable(true);
        ((View) searchEditText.getParent()).setFocusableInTouchMode(true);
        searchEditText.setHint("请输入营业员编号/姓名/手机号");
        viewpager.setAdapter(presenter.getAdapter(RetailDocumentsActivity.this));
        documentComomTabLayout.setTabData(presenter.getTabData());
        // A page swipe updates type and the tab. A tab tap sets the pager item, which in turn
        // fires onPageSelected, so type follows either path. type starts at 0, matching the first
        // page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                type = position;
                documentComomTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        documentComomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        searchEditText.setOnKeyListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the screening request with RESULT_OK is handled, so a cancelled screen leaves the
        // list as it was.
        if (requestCode == RetailDocumentContract.RetailDocumentPresenter.SRCEENRETAIL && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            MemberDataBean vip = data.getParcelableExtra("MemberDataBean");
            SysUserBean salesman = (SysUserBean) data.getSerializableExtra("SysUserBean");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String billno = data.getStringExtra("billno");
            // The fragment for the page now showing is passed in, so the screening is tied to the
            // visible tab.
            presenter.screen(vip, salesman, startDate, endDate, startTime, endTime, billno, (RetailDocumentFragment) presenter.getFragments().get(viewpager.getCurrentItem()).getFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP runs the search, so one key press queries once. Returning false lets
        // normal key handling continue.
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_UP) {
            LogUtils.e("点击搜索键响应了");
            String msg = searchEditText.getText().toString();
            // Page 0 searches all bills, page 1 only billflag 0, and page 2 billflag 2 or 1. The
            // parentheses make the flag filter apply to all three LIKE tests. For the input 138 on
            // page 1, the condition becomes billflag=0 and (cashid like %138% or cashname like
            // %138% or vipmobile like %138%).
            if (type == 0) {
                // An empty search becomes %%, which matches any row where at least one of the
                // three columns is non-null. The results are copied into a new ArrayList.
                saleMasterBeans = new ArrayList<>(LitePal.where("cashid like ? or cashname like ? or vipmobile like ?", "%" + msg + "%", "%" + msg + "%", "%" + msg + "%").find(SaleMasterBean.class));
            } else if (type == 2) {
                saleMasterBeans = new ArrayList<>(LitePal.where("billflag in (?,?) and (cashid like ? or cashname like ? or vipmobile like ?)", "2", "1", "%" + msg + "%", "%" + msg + "%", "%" + msg + "%").find(SaleMasterBean.class));
            } else if (type == 1) {
                saleMasterBeans = new ArrayList<>(LitePal.where("billflag=? and (cashid like ? or cashname like ? or vipmobile like ?)", "0", "%" + msg + "%", "%" + msg + "%", "%" + msg + "%").find(SaleMasterBean.class));
            }
            // For any other page index no query runs, and the fragment receives the previous
            // saleMasterBeans, which is null before the first search.
            RetailDocumentFragment retailDocumentFragment = (RetailDocumentFragment) presenter.getFragments().get(viewpager.getCurrentItem()).getFragment();
            retailDocumentFragment.updateDate(saleMasterBeans);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
