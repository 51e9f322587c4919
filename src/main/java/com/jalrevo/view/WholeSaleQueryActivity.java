/*
 * Shows wholesale document queries as a tab bar over a paged fragment view, with a search box, a
 * filter button and a back button. onCreate sets the presenter, binds the views, lets the
 * presenter initialise itself and then wires the widgets. Each later step reads the presenter, so
 * that order must hold. The presenter supplies the pager adapter, tab titles, fragment list and
 * search key listener, and two listeners keep the tab bar and pager in step. Filter criteria come
 * back from a separate screen and are handed to the presenter.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.WholeSaleQueryContract;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.view.fragment.WholeSaleQueryFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

public class WholeSaleQueryActivity extends BaseActivity implements WholeSaleQueryContract.WholeSaleQueryView {
    ImageView imageView;
    EditText searchEditText; //搜索单号编辑框
    ImageView scanImageView; //扫描按钮
    ImageView backImageView;   //返回按钮
    TextView screenTextView; //筛选按钮
    ConstraintLayout constraintLayout;
    ViewPager viewpager;   //显示区域
    CommonTabLayout documentComomTabLayout;    //tab导航栏

    /**
     * Created in onCreate and cleared in onDestroy; every view setup and callback below goes
     * through it.
     */
    private WholeSaleQueryContract.WholeSaleQueryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale_query);
        setPresenter(new WholeSaleQueryContract.WholeSaleQueryPresenter());
        // Binding must come before initViewSet, which reads the bound views; the presenter is set
        // earlier because initSet and initViewSet both call it.
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(WholeSaleQueryContract.WholeSaleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        searchEditText.setHint("请输入单据号");
        // Adapter and tab data both come from the presenter, so page index i and tab index i refer
        // to the same entry.
        viewpager.setAdapter(presenter.getAdapter(this));
        documentComomTabLayout.setTabData(presenter.getTabData());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the pager moves the tab highlight; the tab listener below handles the
                // other direction.
                documentComomTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        documentComomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting a tab pages to it, then re-initialises that page's fragment through
                // the fragment's own presenter; the fragment at index i must be a
                // WholeSaleQueryFragment or the cast throws.
                viewpager.setCurrentItem(i);
                ((WholeSaleQueryFragment) presenter.getFragments().get(i).getFragment()).getPresenter().initSet((WholeSaleQueryFragment) presenter.getFragments().get(i).getFragment());
                ((WholeSaleQueryFragment) presenter.getFragments().get(i).getFragment()).initViewSet();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Key handling for the search box is left to the presenter, which also receives the tab
        // bar.
        searchEditText.setOnKeyListener(presenter.getKeyListener(searchEditText, documentComomTabLayout));
    }

    /**
     * 描述：单击事件处理
     */
    public void onViewClicked(View view) {
        // Reached through the click listeners set up in the view binding class.
        switch (view.getId()) {
            case R.id.scanImageView:
                break;
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.screenTextView:
                //进入筛选页页面
                startActivityForResult(new Intent(this, ScreenWholeSaleActivity.class), 0);
                break;
        }
    }

    /**
     * 返回码为-1的时候筛选数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one returning no Intent, leaves
        // the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            CustomerInfoBean customerInfoBean = (CustomerInfoBean) data.getSerializableExtra("CustomerInfoBean");
            SysUserBean user = (SysUserBean) data.getSerializableExtra("SysUserBean");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            String billno = data.getStringExtra("billno");
            // A missing bill type yields the default -1 and becomes an empty string; any other
            // value is turned into text, e.g. 3 becomes "3".
            String orderBilltype = data.getIntExtra("orderBilltype", -1) == -1 ? "" : data.getIntExtra("orderBilltype", -1) + "";
            // Filter results are always applied through the fragment at index 0, whichever tab is
            // current.
            presenter.screen(customerInfoBean, user, startDate, endDate, billno, orderBilltype, (WholeSaleQueryFragment) presenter.getFragments().get(0).getFragment(), documentComomTabLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference once the activity is gone.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计点
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics session for this screen is closed.
        MobclickAgent.onPause(this);
    }
}
