/*
 * Shows retail bills from the local LitePal database in three pager tabs (all bills, checkout
 * bills and return bills), each a RetailDocumentFragment, and refills the tab on screen after a
 * keyword search or after the filter screen returns. onCreate binds the views, then initSet builds
 * the tab list, then initViewSet wires the pager, the tab strip and the search key listener. The
 * selected pager index is kept in type, and both the search icon and the keyboard search read it
 * to choose the bill-flag filter. Every result goes only to the fragment at the pager's current
 * item, through updateDate.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.ScreenRetailDocActivity;
import com.jalrevo.view.fragment.RetailDocumentFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * 描述:  零售单据
 */

public class RetailDocuments_sActivity extends YunBaseActivity implements View.OnKeyListener {

    /**
     * Request code for ScreenRetailDocActivity; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    public static final int SRCEENRETAIL = 1;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.documentComomTabLayout)
    CommonTabLayout documentComomTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Set by initSet to this activity itself; initViewSet later passes it to getAdapter.
     */
    private RetailDocuments_sActivity context;
    /**
     * Tab list shared by the pager adapter and the tab strip, so both show the same order: index i
     * is both pager page i and tab i.
     */
    private ArrayList<FunctionBean> fragments = new ArrayList<>();
    /**
     * Index of the selected pager page, updated in onPageSelected. It starts at 0, the first page,
     * and chooses the keyword-search filter: 0 adds no flag filter, 1 keeps billflag 0, and 2
     * keeps billflag 2 or 1.
     */
    private int type;
    /**
     * Last keyword-search result, overwritten by each search from the icon or the keyboard.
     */
    ArrayList<SaleMasterBean> saleMasterBeans;

    public ArrayList<FunctionBean> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<FunctionBean> fragments) {
        this.fragments = fragments;
    }

    /**
     * Builds the tabs in the order all, checkout, return, and the index passed to newInstance
     * equals the tab position. It must run before initViewSet, which hands this list to the
     * adapter and the tab strip; a second call would append three more tabs.
     */
    public void initSet(RetailDocuments_sActivity retailDocumentsActivity) {
        context = retailDocumentsActivity;
        fragments.add(new FunctionBean("全部", RetailDocumentFragment.newInstance(0), 0, 0, 4));
        fragments.add(new FunctionBean("结账单", RetailDocumentFragment.newInstance(1), 0, 0, 4));
        fragments.add(new FunctionBean("退货单", RetailDocumentFragment.newInstance(2), 0, 0, 4));
    }

    public PagerAdapter getAdapter(RetailDocuments_sActivity activity) {
        // Built over the same list, so page i shows fragments.get(i).getFragment().
        PagerAdapter pagerAdapter = new FlycoPageAdapter(getSupportFragmentManager(), fragments);
        return pagerAdapter;
    }

    public ArrayList<CustomTabEntity> getTabData() {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        // FunctionBean is a CustomTabEntity, so the tab entries can be copied straight in; the
        // list is new, but the beans in it are shared.
        arrayList.addAll(fragments);
        return arrayList;
    }

    /**
     * Filters bills by member, cashier, a bill-number substring and a time range, using the bill
     * kind of the given page's type, and orders them newest first.
     */
    public void screen(MemberDataBean memberDataBean, SysUserBean sysUserBean,
                       String startDate, String endDate, String startTime, String endTime,
                       String billno, RetailDocumentFragment page) {
        // A chosen member id must match exactly. With no member, any vipid matches.
        String vipid = memberDataBean == null ? "" : memberDataBean.getId() + "";
        // Empty when no cashier is chosen, which gives the pattern %%; that pattern matches any
        // non-null cashid.
        String cashid = sysUserBean == null ? "" : sysUserBean.getUserid() + "";
        // Both flags stay empty for type 0, so both billflag patterns become %% and no bill kind
        // is excluded.
        String billflag="", billflag2="";
        switch (page.presenter.getType()) {
            case 1:
                billflag = "0";
                billflag2 = "0";
                break;
            // Return tab: the OR of the patterns %2% and %1% keeps bills whose flag contains 2 or
            // contains 1.
            case 2:
                billflag = "2";
                billflag2 = "1";
                break;
        }

        // The bounds are the strings startDate + space + startTime and endDate + space + endTime,
        // so between compares createtime against them in text order.
        ArrayList<SaleMasterBean> saleMasterBeans = new ArrayList<>(LitePal.where("vipid like ? and cashid like ?  and " +
                        "billno like ?  and createtime between ? " +
                        "and ?  and (billflag like ? or billflag like ?)",
                vipid.isEmpty() ? "%%" : vipid, "%" + cashid + "%", "%" + billno + "%",
                startDate + " " + startTime, endDate + " " + endTime, "%" + billflag + "%", "%" + billflag2 + "%").order("createtime desc").
                find(SaleMasterBean.class));

        // Only the page passed in is updated, as search updates only the page on screen.
        page.updateDate(saleMasterBeans);

    }

    /**
     * Order matters: the views must be bound before initViewSet uses them, and initSet must fill
     * the tabs before the adapter is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_documents);
        ButterKnife.bind(this);
        initSet(this);
        initViewSet();
    }

    @OnClick({R.id.backImageView, R.id.iv_search, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.iv_search://点击搜索图标
                String keyword = searchEditText.getText().toString();

                // The branch follows the selected tab, so the list handed to that tab holds only
                // its own bill kind. The keyword is matched as a substring of cashier id, cashier
                // name, phone or bill number.
                if (type == 0) {
                    saleMasterBeans = new ArrayList<>(LitePal.where("cashid like ? or cashname like ? or sysmobile like ? or billno like ?",
                            "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                            find(SaleMasterBean.class));

                } else if (type == 2) {
                    // Flags 2 and 1 together make up the return tab; the parentheses keep the
                    // keyword ORs inside the flag filter.
                    saleMasterBeans = new ArrayList<>(LitePal.where("billflag in (?,?) and (cashid like ? or cashname like ? or sysmobile like ? or billno like ?)",
                            "2","1","%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                            find(SaleMasterBean.class));

                } else if (type == 1) {
                    // Checkout tab: billflag must equal 0 exactly, whereas screen matches the flag
                    // with a substring pattern.
                    saleMasterBeans = new ArrayList<>(LitePal.where("billflag=? and (cashid like ? or cashname like ? or sysmobile like ? or billno like ?)",
                            "0","%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                            find(SaleMasterBean.class));
                }

                // Only the page on screen gets the list, filtered for its tab. The other pages keep
                // their own bills.
                ((RetailDocumentFragment) fragments.get(viewpager.getCurrentItem()).getFragment()).updateDate(saleMasterBeans);


                break;
            // Opens the filter screen; its answer arrives in onActivityResult under SRCEENRETAIL.
            case R.id.tv_right:
                Intent intent = new Intent(RetailDocuments_sActivity.this, ScreenRetailDocActivity.class);
                startActivityForResult(intent, SRCEENRETAIL);
                break;
        }
    }


    /**
     * Needs the views bound and the fragments filled. Making the search field's parent focusable
     * in touch mode lets the container hold focus instead of the field.
     */
    public void initViewSet() {
        ((View) searchEditText.getParent()).setFocusable(true);
        ((View) searchEditText.getParent()).setFocusableInTouchMode(true);

        titleTextView.setText("零售单据");
        searchEditText.setHint(("请输入操作员编号/姓名/手机号"));

        viewpager.setAdapter(getAdapter(context));
        // With three pages, a limit of 3 keeps every page's fragment alive while off screen,
        // because no page is more than 2 pages away from another.
        viewpager.setOffscreenPageLimit(3);
        documentComomTabLayout.setTabData(getTabData());
        // Pager to tabs: a swipe updates type and moves the highlighted tab.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                type = i;
                documentComomTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tabs to pager: a tab tap moves the pager, which then fires onPageSelected and updates
        // type.
        documentComomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The Enter or search key on the field runs the same search as the icon, through onKey.
        searchEditText.setOnKeyListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null intent are all ignored.
        if (requestCode == SRCEENRETAIL && resultCode == RESULT_OK) {
            if (data != null) {
                // Member and cashier may be absent; screen treats null as no filter on that field.
                MemberDataBean memberDataBean = data.getParcelableExtra("MemberDataBean");
                SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String billno = data.getStringExtra("billno");
                // The filter applies to the page now shown, and that page's own type chooses the
                // bill kind.
                screen(memberDataBean, sysUserBean, startDate, endDate, startTime, endTime, billno,
                        (RetailDocumentFragment) fragments.get(viewpager.getCurrentItem()).getFragment());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only key-up runs the search, so a single press does not query twice, once on down and
        // once on up.
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                && event.getAction() == KeyEvent.ACTION_UP) {//点击搜索键
            LogUtils.e("点击搜索键响应了");

            String keyword = searchEditText.getText().toString();

            if (type == 0) {
                saleMasterBeans = new ArrayList<>(LitePal.where("cashid like ? or cashname like ? or sysmobile like ? or billno like ?",
                        "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                        find(SaleMasterBean.class));

            } else if (type == 2) {
                saleMasterBeans = new ArrayList<>(LitePal.where("billflag in (?,?) and (cashid like ? or cashname like ? or sysmobile like ? or billno like ?)",
                        "2","1","%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                        find(SaleMasterBean.class));

            } else if (type == 1) {
                saleMasterBeans = new ArrayList<>(LitePal.where("billflag = ? and (cashid like ? or cashname like ? or sysmobile like ? or billno like ?)",
                        "0","%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%").order("createtime desc").
                        find(SaleMasterBean.class));
            }

            ((RetailDocumentFragment) fragments.get(viewpager.getCurrentItem()).getFragment()).updateDate(saleMasterBeans);
        }
        // Returning false lets the key event continue to the field's default handling.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics agent records while this
        // screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
