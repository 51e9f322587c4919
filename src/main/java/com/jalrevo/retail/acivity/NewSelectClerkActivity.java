/*
 * Shows the clerks of the current store in a list, lets the user narrow it by a substring of code,
 * name or mobile number, and returns the tapped clerk to the caller. The list is read from the
 * local database on an IO thread, filtered to clerks whose sid is zero or equals the stored store
 * id, and handed to the adapter on the main thread. The first search that finds a match snapshots
 * the adapter's full list into initList; every later search filters that snapshot, and clearing
 * the search box puts it back. A tap on a row finishes with that clerk as a result extra.
 */
package com.jalrevo.retail.acivity;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.retail.adapter.NewSelectClerkAdapter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择业务员
 */
public class NewSelectClerkActivity extends YunBaseActivity implements NewSelectClerkAdapter.OnClickClerkItemListener {

    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView recyclerView;
    private NewSelectClerkAdapter adapter;
    TextView titleTextView;
    ImageView ivBack;
    EditText etSearch;
    ImageView ivSearch;
    ImageView ivScan;
    private List<SysUserBean> initList;
    private boolean hasSearchFlag = false;// 用于一下俩个地方 1.表示的是当你输入一些东西，等于空时候的一种判断，列表初始数据2.在你进行了一次搜索的时候，
    private boolean firstSearchFlag = true;// 表示的是第一次搜索，第一次搜索的时候initlist没有数据，要进行添加

    /**
     * Callers that use this helper receive the result in onActivityResult under the given request
     * code.
     */
    public static void startActivityForResult(YunBaseActivity context, int requestCode) {
        Intent intent = new Intent(context, NewSelectClerkActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        ButterKnife.bind(this);
        // Order matters: views must be set up and the adapter created before initData, because the
        // load callback ignores results while adapter is null.
        initViews();
        initRecycler();
        initData();
    }

    private void initData() {
        getClerkListFromDb();
    }

    private void getClerkListFromDb() {
        // The database query runs on an IO scheduler and its result is delivered on the main
        // thread; bindUntilEvent drops the subscription when the activity is destroyed, so no
        // callback touches views after that.
        Observable.<List<SysUserBean>>create(e -> {
            e.onNext(SysUserDaoHelper.queryClerkListV2());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<SysUserBean>>() {
                    @Override
                    public void onSuccess(List<SysUserBean> response) {
                        if (adapter != null && response != null && response.size() > 0) {
                            // The store id is passed to Integer.parseInt whenever a clerk has a
                            // nonzero sid, so the stored value must be an integer string in that
                            // case.
                            String storeId = SharedPreferencesUtil.getString("STOREID", "");
                            for (Iterator<SysUserBean> iterator = response.iterator(); iterator.hasNext(); ) {
                                SysUserBean sysUserBean = iterator.next();
                                // Clerks with sid 0 are kept for every store; any other sid must
                                // match. With store id 5, sids 0 and 5 stay and 7 is removed
                                // through the iterator, which allows removal during iteration.
                                if (sysUserBean.getSid() != 0 && sysUserBean.getSid() != Integer.parseInt(storeId)) {
                                    iterator.remove();
                                }
                            }
                            // If every clerk is filtered out, the adapter keeps the data it was
                            // created with.
                            if (response.size() > 0) {
                                adapter.setData(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private void initRecycler() {
        // The adapter starts with no data until the database load arrives.
        adapter = new NewSelectClerkAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickClerkItemListener(this);
    }

    private void initViews() {
        titleTextView.setText("选择营业员");
        etSearch.setHint("请输入业务员编码/姓名/手机号码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box after a search that found results restores the snapshot;
                // hasSearchFlag is set only after initList was filled, so it is non-null here.
                if (TextUtils.isEmpty(s)) {//如果内容为空
                    if (hasSearchFlag) {//表示只要进行过一次搜索
                        if (initList.size() > 0) {
                            adapter.setData(initList);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void clickClerk(SysUserBean sysUserBean) {
        // The clerk goes back under the key "SysUserBean", which the filter screen reads in the
        // non-member branch of its onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("SysUserBean", sysUserBean);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // Back finishes without setting a result.
                finish();
                break;
            case R.id.iv_search:
                String keyWord = etSearch.getText().toString().trim();
                clickSearch(keyWord);
                break;
        }
    }

    private void clickSearch(String keyWord) {
        // Search needs a loaded list; when the adapter is empty, a message is shown and nothing
        // changes.
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.showMessage("请输入业务员编号/名称/手机号码");
            } else {
                // The snapshot is taken only until a search has found something, so later searches
                // match against the full list rather than the narrowed one on screen.
                if (firstSearchFlag) {
                    if (initList == null) {
                        initList = new ArrayList<>();
                    } else {
                        initList.clear();
                    }
                    initList.addAll(adapter.getList());
                }
                List<SysUserBean> resultList = new ArrayList<>();
                // Matching is a case-sensitive substring test, checked in the order code, name,
                // mobile, and each clerk is added at most once; with keyword "13", a clerk with
                // code "A13" is added on the code test without the others being checked.
                for (SysUserBean bean : initList) {
                    if (StringUtils.isNotBlank(bean.getCode()) && bean.getCode().contains(keyWord)) {
                        resultList.add(bean);
                    } else if (StringUtils.isNotBlank(bean.getName()) && bean.getName().contains(keyWord)) {
                        resultList.add(bean);
                    } else if (StringUtils.isNotBlank(bean.getMobile()) && bean.getMobile().contains(keyWord)) {
                        resultList.add(bean);
                    }
                }
                // Before any hit, a search with no match leaves firstSearchFlag true and the list
                // unchanged, so the next search snapshots the same full list again.
                if (resultList.size() > 0) {
                    if (firstSearchFlag) {
                        hasSearchFlag = true;
                    }
                    firstSearchFlag = false;
                    adapter.setData(resultList);
                } else {
                    ToastUtils.showMessage("无此业务员");
                }
            }
        } else {
            ToastUtils.showMessage("当前业务员列表是空的");
        }
    }
}
