/*
 * Lets the user pick one person from a list loaded from the server, and hands the choice back to
 * the calling screen as an activity result. The mode comes from the SELECT_CLERK_TYPE extra: 2
 * shows recipients through SelectEmployerAdapter, and any other value shows clerks through
 * SelectClerkAdapter. Both modes share one RecyclerView and one search box. onCreate reads the
 * intent, sets up titles and the matching adapter, and only then starts the request, since the
 * response handlers fill whichever adapter exists. Searching filters an in-memory snapshot of the
 * loaded list, clearing the box restores it, and tapping a row returns it with result code 815.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectClerkAdapter;
import com.jalrevo.adapter.SelectEmployerAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.ClerkRootBean;
import com.jalrevo.module.EmployerBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择业务员
 */
public class SelectClerkActivity extends YunBaseActivity implements SelectClerkAdapter.OnClickClerkItemListener, SelectEmployerAdapter.OnClickClerkItemListener {

    /**
     * These are values for the SELECT_CLERK_TYPE extra. This class only branches on the value 2,
     * so 0 and 1 both lead to the clerk list.
     */
    public static final int SELECT_CLERK_OPEN_NEW_BILLS = 1;//添加业务员业务单标示
    public static final int SELECT_CLERK_EXIST_BILLS = 0;//现有业务单添加业务员业务单标示
    public static final String SELECT_CLERK_TYPE = "select_clerk_type";
    public static final String TAG = "SelectClerkActivity";
    public static final String SELECT_CLERK_RESULT = "select_clerk_result";
    /**
     * Passed to setResult instead of RESULT_OK, so the caller's onActivityResult has to compare
     * resultCode with 815 before reading SELECT_CLERK_RESULT.
     */
    public static final int SELECT_CLERK_RESULT_CODE = 815;
    public static final String STORE_ID = "store_id";
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_select_client)
    RecyclerView rvSelectClient;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    ImageView tvSearch;

    private int type = SELECT_CLERK_EXIST_BILLS;// 0 现有业务单添加业务员  1 添加业务员业务单  2 选择领用人
    /**
     * Snapshot of the clerk list taken on the first successful search. Later searches filter this
     * copy rather than the already-filtered adapter contents, and clearing the search box shows it
     * again. It stays null until a search runs.
     */
    private List<ClerkBean> initList;
    /**
     * Same role as initList, for the recipient list in mode 2.
     */
    private List<EmployerBean.DataBeanX.DataBean> initList2;
    private SelectClerkAdapter adapter;
    private SelectEmployerAdapter employeradapter;
    private boolean hasSearchFlag = false;//主要表示 是否之前有过搜索状态
    private boolean firstSearchFlag = true;//主要表示 是否第一次点击搜索

    /**
     * Read from the STORE_ID extra; null when the caller did not supply one.
     */
    private String store_id;

    /**
     * Starts this screen for a result. type picks the mode (2 for recipients, anything else for
     * clerks), and requestCode comes back unchanged to the given activity's onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity activity, int type,int requestCode,String store_id) {
        Intent intent = new Intent(activity, SelectClerkActivity.class);
        intent.putExtra(SELECT_CLERK_TYPE, type);
        intent.putExtra(STORE_ID,store_id);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_client);
        ButterKnife.bind(this);
        // The intent has to be read first, because initViews and the recycler choice below both
        // branch on type.
        initIntentData();
        initViews();
        if (type == 2) {
            initEmployerRecycler();
        } else {
            initRecycler();
        }
        // Runs after the adapter exists, because showClerkList and showEmployerList skip the
        // update when their adapter is null.
        initData();
    }

    private void initData() {
        // Both requests start with an empty query string, so the first load is not narrowed by any
        // text.
        if (type == 2) {
            getSysUserList("");
        } else {
            getClerkListFromServer("");
        }
    }

    /**
     * 从服务端获取业务员列表
     */
    private void getClerkListFromServer(String param) {
        // The progress dialog is dismissed in both onSuccess and onFailure, so a finished request
        // always closes it.
        showCustomDialog();
        // Sends the query, 0, 100 and "0" and runs the request on the io scheduler, delivering the
        // result on the main thread so the adapter can be touched. bindUntilEvent(DESTROY)
        // disposes the subscription when the activity is destroyed, so no callback reaches the
        // views after that.
        RetrofitApi
                .getApi()
                .getClerkList(param, 0, 100, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ClerkRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ClerkRootBean>() {
                    @Override
                    public void onSuccess(ClerkRootBean clerkRootBean) {
                        if (null != clerkRootBean) {
                            ClerkRootBean.DataBeanX dataBeanX = clerkRootBean.getData();
                            if (dataBeanX != null) {
                                List<ClerkBean> clerkBeans = dataBeanX.getData();
                                // A null or empty list leaves the adapter as it was, so the screen
                                // keeps what it had (initially nothing) and no message appears.
                                if (null != clerkBeans && clerkBeans.size() > 0) {
                                    showClerkList(clerkBeans);
                                }
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("初始化业务员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 从服务端获取领用人列表
     */
    private void getSysUserList(String param) {
        showCustomDialog();
        // Same pattern as getClerkListFromServer, but it sends only the query, 0 and 100, and
        // unwraps the result through EmployerBean's getDataBeanX and getDataBean.
        RetrofitApi
                .getApi()
                .getSysUserList(param, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<EmployerBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<EmployerBean>() {
                    @Override
                    public void onSuccess(EmployerBean clerkRootBean) {
                        if (null != clerkRootBean) {
                            EmployerBean.DataBeanX dataBeanX = clerkRootBean.getDataBeanX();
                            if (dataBeanX != null) {
                                List<EmployerBean.DataBeanX.DataBean> clerkBeans = dataBeanX.getDataBean();
                                if (null != clerkBeans && clerkBeans.size() > 0) {
                                    showEmployerList(clerkBeans);
                                }
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("初始化业务员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    @OnClick({R.id.backImageView, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                // Search dispatches on the same type that chose the adapter, so each search
                // touches only the adapter onCreate built.
                if (type == 2) {
                    clickSearchEmployer();
                } else {
                    clickSearch();
                }
                break;
        }
    }

    /**
     * 搜索点击事件
     */
    public void clickSearch() {
        // Searching needs a loaded list. If the request failed or returned nothing, a toast is
        // shown and nothing changes.
        if (null != adapter.getList() && adapter.getList().size() > 0) {
            String str = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showMessage("请输入业务员编号/名称/手机号码");
                return;
            }
            // The snapshot is taken only while firstSearchFlag is true, and that stays true until
            // a search finds at least one match. A search with no hits therefore leaves the next
            // search to snapshot again from the still-unfiltered list.
            if (firstSearchFlag) {
                if (null == initList) {
                    initList = new ArrayList<>();
                } else {
                    initList.clear();
                }
                initList.addAll(adapter.getList());
            }
            List<ClerkBean> tempList = new ArrayList<>();
            // A clerk matches when its code, name or mobile contains the query as a case-sensitive
            // substring. Blank fields are skipped, and continue keeps a clerk that matches on
            // several fields from being added twice. Example: with A (code "1001") and B (code
            // "2002", mobile "1380"), query "100" keeps A only. A following query "138" filters
            // the snapshot, not [A], and yields B.
            for (ClerkBean clerkBean : initList) {
                if (StringUtils.isNotBlank(clerkBean.getCode()) && clerkBean.getCode().contains(str)) {
                    tempList.add(clerkBean);
                    continue;
                }
                if (StringUtils.isNotBlank(clerkBean.getName()) && clerkBean.getName().contains(str)) {
                    tempList.add(clerkBean);
                    continue;
                }
                if (StringUtils.isNotBlank(clerkBean.getMobile()) && clerkBean.getMobile().contains(str)) {
                    tempList.add(clerkBean);
                }
            }
            // Only a non-empty result replaces the adapter contents. With no hits a toast is shown
            // and the current list stays, so a search never leaves the list empty.
            if (tempList.size() > 0) {
                if (firstSearchFlag) {
                    hasSearchFlag = true;
                }
                firstSearchFlag = false;
                adapter.notifyClerkListChange(tempList);
            } else {
                ToastUtils.showMessage("没有找到满足的业务员");
            }
        } else {
            ToastUtils.showMessage("当前业务员列表是空的");
        }
    }

    /**
     * Same algorithm as clickSearch, working on employeradapter and initList2 for mode 2, and
     * sharing the two search flags with it.
     */
    public void clickSearchEmployer() {
        if (null != employeradapter.getList() && employeradapter.getList().size() > 0) {
            String str = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showMessage("请输入业务员编号/名称/手机号码");
                return;
            }
            if (firstSearchFlag) {
                if (null == initList2) {
                    initList2 = new ArrayList<>();
                } else {
                    initList2.clear();
                }
                initList2.addAll(employeradapter.getList());
            }
            List<EmployerBean.DataBeanX.DataBean> tempList = new ArrayList<>();
            for (EmployerBean.DataBeanX.DataBean clerkBean : initList2) {
                if (StringUtils.isNotBlank(clerkBean.getCode()) && clerkBean.getCode().contains(str)) {
                    tempList.add(clerkBean);
                    continue;
                }
                if (StringUtils.isNotBlank(clerkBean.getName()) && clerkBean.getName().contains(str)) {
                    tempList.add(clerkBean);
                    continue;
                }
                if (StringUtils.isNotBlank(clerkBean.getMobile()) && clerkBean.getMobile().contains(str)) {
                    tempList.add(clerkBean);
                }
            }
            if (tempList.size() > 0) {
                if (firstSearchFlag) {
                    hasSearchFlag = true;
                }
                firstSearchFlag = false;
                employeradapter.notifyClerkListChange(tempList);
            } else {
                ToastUtils.showMessage("没有找到满足的业务员");
            }
        } else {
            ToastUtils.showMessage("当前业务员列表是空的");
        }
    }


    /**
     * Skips the update when initRecycler has not created the clerk adapter.
     */
    private void showClerkList(List<ClerkBean> list) {
        if (null != adapter) {
            adapter.notifyClerkListChange(list);
        }
    }

    private void showEmployerList(List<EmployerBean.DataBeanX.DataBean> list) {
        if (null != employeradapter) {
            employeradapter.notifyClerkListChange(list);
        }
    }

    private void initRecycler() {
        // The adapter starts with a null list and is filled later by showClerkList. It is reused
        // if it already exists.
        if (null == adapter) {
            adapter = new SelectClerkAdapter(this, null);
        }
        rvSelectClient.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(manager);
        rvSelectClient.setAdapter(adapter);
        // Registers this activity so that a tap on a row calls clickClerkItem(ClerkBean).
        adapter.setOnClickClerkItemListener(this);
    }

    private void initEmployerRecycler() {
        if (null == employeradapter) {
            employeradapter = new SelectEmployerAdapter(this, null);
        }
        rvSelectClient.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(manager);
        rvSelectClient.setAdapter(employeradapter);
        // Taps call the clickClerkItem overload that takes the recipient bean.
        employeradapter.setOnClickClerkItemListener(this);
    }

    private void initViews() {
        if (type == 2) {
            titleTextView.setText("选择领用人");
            etSearch.setHint("请输入领用人编号/姓名");
        } else {
            titleTextView.setText("选择业务员");
            etSearch.setHint("请输入业务员编号/姓名/手机号码");
        }
        // Neither right-side title action is used on this screen.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully cleared box restores the full list; typing a new query does nothing
                // until the search button is pressed. hasSearchFlag is set only on the path that
                // fills the snapshot for the current mode, so when it is true the snapshot is
                // non-null.
                if (TextUtils.isEmpty(s)) {
                    if (type == 2) {
                        if (hasSearchFlag && initList2.size() > 0) {
                            employeradapter.notifyClerkListChange(initList2);
                        }
                    } else {
                        if (hasSearchFlag && initList.size() > 0) {
                            adapter.notifyClerkListChange(initList);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initIntentData() {
        // Missing extras fall back to mode 0 and a null store id.
        if (null != getIntent()) {
            type = getIntent().getIntExtra(SELECT_CLERK_TYPE, SELECT_CLERK_EXIST_BILLS);
            store_id = getIntent().getStringExtra(STORE_ID);
        }
    }

    @Override
    public void clickClerkItem(ClerkBean clerkBean) {
        // A null bean is ignored and the screen stays open.
        if (null != clerkBean) {
            Intent intent = new Intent();
            // The bean itself goes into the result intent under SELECT_CLERK_RESULT. finish then
            // returns control to the caller with that intent.
            intent.putExtra(SELECT_CLERK_RESULT, clerkBean);
            this.setResult(SELECT_CLERK_RESULT_CODE, intent);
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume to Umeng analytics, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void clickClerkItem(EmployerBean.DataBeanX.DataBean clerkBean) {
        if (null != clerkBean) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_CLERK_RESULT, clerkBean);
            this.setResult(SELECT_CLERK_RESULT_CODE, intent);
            this.finish();
        }
    }

    /**
     * Returns its argument unchanged; nothing is stored.
     */
    private ClerkRootBean saveClerkListInDb(ClerkRootBean clerkRootBean) {
        return clerkRootBean;
    }
}
