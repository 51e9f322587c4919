/*
 * Activity that lists retail documents across pages of a ViewPager kept in step with a tab bar.
 * The presenter supplies the pages' fragments, adapter and tab data. Three query paths feed the
 * fragment on the current page. Time shortcuts and the filter screen's result go through
 * presenter.screen, while the search icon and keyboard search query PayFlowDaoHelper directly and
 * push the list into the fragment with updateDate. The selected page index is kept in type and
 * mapped to a type filter string for searches. onCreate must set the presenter before initSet and
 * initViewSet, since both depend on it.
 */
package com.jalrevo.retail.acivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.NewRetailDocumentContract;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.fragment.NewRetailDocumentFragment;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.TimeSelectView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 零售单据页面
 */

public class NewRetailDocumentsActivity extends BaseActivity implements NewRetailDocumentContract.RetailDocumentView, View.OnKeyListener,
        TimeSelectView.OnItemClickLister {

    /**
     * Views dereferenced by initViewSet and the click and key handlers; they must be assigned
     * before initViewSet runs, since none of those paths check for null.
     */
    TextView titleTextView;
    EditText searchEditText;
    CommonTabLayout documentComomTabLayout;
    View includeTime;
    /**
     * The current item index picks which presenter fragment receives every query result in this
     * activity.
     */
    public ViewPager viewpager;
    TextView tv_today;
    TextView tv_this_week;
    TextView tv_this_month;
    TextView tv_this_year;
    private NewRetailDocumentContract.RetailDocumentPresenter presenter;
    /**
     * Index of the selected pager page, updated in onPageSelected and 0 until then. Searches map 0
     * to "", 1 to "1" and 2 to "2"; any other index also leaves "".
     */
    private int type;
    private List<String> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_documents);
        // The presenter must exist before ButterKnife binding and initSet, because initSet and
        // initViewSet both call into it.
        setPresenter(new NewRetailDocumentContract.RetailDocumentPresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();

    }

    /**
     * Handles taps for the four time shortcuts, back, the filter screen and search. Each shortcut
     * queries from the period's start to the end of today and then highlights its button using the
     * numbering 1 to 4.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
                setTime(TimeUtils.getFirstWEEK(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(2);
                break;
            case R.id.tv_this_month:
                setTime(TimeUtils.getFirstMonth(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(3);
                break;
            case R.id.tv_this_year:
                setTime(TimeUtils.getFirstYear(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(4);
                break;
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.tv_right:
                // The filter screen's result comes back through onActivityResult under the
                // SRCEENRETAIL request code.
                startActivityForResult(new Intent(this, NewScreenRetailDocActivity.class), NewRetailDocumentContract.RetailDocumentPresenter.SRCEENRETAIL);
                break;
            case R.id.iv_search:
                // The progress dialog wraps a synchronous database query on the main thread and is
                // dismissed right after the fragment is updated.
                showCustomDialog();
                String str = searchEditText.getText().toString();
                String type2 = "";
                // Example: with the second tab selected, type is 1, so type2 becomes "1" and is
                // passed to the query alongside the search text.
                switch (this.type) {
                    case 0:
                        type2 = "";
                        break;
                    case 1:
                        type2 = "1";
                        break;

                    case 2:
                        type2 = "2";
                        break;
                }
                // The cast below assumes queryClerkListByCondition returns an ArrayList; another
                // List type would throw ClassCastException.
                List<PayFlowBean> queryClerkByNumber = PayFlowDaoHelper.queryClerkListByCondition(str, type2);
                ((NewRetailDocumentFragment) presenter.getFragments().get(viewpager
                        .getCurrentItem()).getFragment())
                        .updateDate((ArrayList<PayFlowBean>) queryClerkByNumber);
                dismissCustomDialog();
                break;
        }
    }

    /**
     * Highlights one of the four time buttons: 1 today, 2 week, 3 month, 4 year. The chosen button
     * gets the bg2 background and white text, and the others get bg1 and color_333333. Any other
     * value leaves all four unchanged.
     */
    public void updataSelectTimeView(int clickNum) {
        switch (clickNum) {
            case 1:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));

                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.white));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));


                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));


                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));


                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.white));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            case 3:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));


                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));


                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.white));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            case 4:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.white));
                break;

        }
    }


    /**
     * Parses both strings with the pattern below into epoch milliseconds and passes the range to
     * presenter.screen. It also passes new empty member and salesman beans, an empty bill number
     * and the current page's fragment. If either string fails to parse, the stack trace is printed
     * and no query is sent.
     */
    private void setTime(String startTime, String endTime) {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date date = simple.parse(startTime);
            long timeStart = date.getTime();
            date = simple.parse(endTime);
            long timeend = date.getTime();
            presenter.screen(new MemberDataBean(), new SysUserBean(), timeStart, timeend, "", (NewRetailDocumentFragment) presenter.getFragments().get(viewpager
                    .getCurrentItem()).getFragment());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(NewRetailDocumentContract.RetailDocumentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void initViewSet() {
        // Only the highlight is set to today here; no query runs until a shortcut, filter or
        // search is used.
        updataSelectTimeView(1);
        ((View) searchEditText.getParent()).setFocusable(true);
        ((View) searchEditText.getParent()).setFocusableInTouchMode(true);

        includeTime.setVisibility(View.VISIBLE);
        searchEditText.setHint("请输入营业员编号/姓名/手机号");
        titleTextView.setText("零售单据");
        // Keeps up to three pages on each side alive, so the fragments returned by getFragments
        // stay attached when switching tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(presenter.getAdapter(this));
        documentComomTabLayout.setTabData(presenter.getTabData());
        // The pager and the tab bar drive each other. A page change records type and moves the
        // tab, and a tab select moves the pager, which in turn fires onPageSelected.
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
        // Routes hardware Enter and Search keys from the field to onKey.
        searchEditText.setOnKeyListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the filter screen that carries data; cancelled or empty
        // returns are ignored.
        if (requestCode == NewRetailDocumentContract.RetailDocumentPresenter.SRCEENRETAIL && resultCode == Activity.RESULT_OK && data != null) {
            MemberDataBean bean = (MemberDataBean) data.getSerializableExtra("MemberDataBean");
            SysUserBean salesMen = (SysUserBean) data.getSerializableExtra("SysUserBean");
            // Absent time extras default to 0.
            long startTime = data.getLongExtra("startTime", 0);
            long endTime = data.getLongExtra("endTime", 0);
            String billno = data.getStringExtra("billno");
            presenter
                    .screen(bean, salesMen, startTime, endTime, billno, (NewRetailDocumentFragment) presenter.getFragments().get(viewpager
                            .getCurrentItem()).getFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, presenter is null, so no click, key or result handler may run once the
        // activity is destroyed.
        presenter = null;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Enter or the search key runs the same query as the search
        // icon.
        if ((i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_SEARCH) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // This path mirrors the search-icon branch of onViewClicked, except that it shows no
            // progress dialog.
            LogUtils.e("点击搜索键响应了");
            String text = searchEditText.getText().toString();
            String type2="";
            switch (this.type) {
                case 0:
                    type2 = "";
                    break;
                case 1:
                    type2 = "1";
                    break;
                case 2:
                    type2 = "2";
                    break;
            }
            List<PayFlowBean> queryClerkByNumber = PayFlowDaoHelper.queryClerkListByCondition(text, type2);
            ((NewRetailDocumentFragment) presenter.getFragments().get(viewpager
                    .getCurrentItem()).getFragment())
                    .updateDate((ArrayList<PayFlowBean>) queryClerkByNumber);

        }
        // Returning false lets the key event continue to the EditText's own handling even after a
        // search.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause must be called as a pair for the page time
        // to be recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onClick(int postion) {
        switch (postion) {
            case 0:
                setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                break;
            case 1:
                setTime(TimeUtils.getFirstWEEK(), TimeUtils.getCurrentDayEnd());
                break;
            case 2:
                setTime(TimeUtils.getFirstMonth(), TimeUtils.getCurrentDayEnd());
                break;
            case 3:
                setTime(TimeUtils.getFirstYear(), TimeUtils.getCurrentDayEnd());
                break;
        }
    }
}
