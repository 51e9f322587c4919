/*
 * Lets the user pick one store from a list fetched from the server, and hands the choice back to
 * the caller as an activity result. onCreate reads the show type from the intent, sets up the
 * views and the RecyclerView, then requests the list through one of two endpoints chosen by that
 * type; handResponse passes the list to the adapter. Search filters in memory by name or code:
 * until a search finds a match, each search copies the adapter's list into initList, and later
 * searches filter that copy. Clearing the search box restores the copy. Tapping a row calls click,
 * which puts the chosen bean in the result and finishes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ApplySelectStoreAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.StoreListRootBean;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApplySelectStoreActivity extends YunBaseActivity implements ApplySelectStoreAdapter.OnClickStoreListener {

    public static final String TAG = "ApplySelectStoreActivity";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.rv_select_store)
    RecyclerView rvSelectStore;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    /**
     * Read from the SHOW_TYPE extra. A value of 1 selects the V2 endpoint and allows the extra
     * all-stores row; any other value uses the plain endpoint.
     */
    private int type;//0 目前未拓展，1:默认


    private ApplySelectStoreAdapter adapter;
    private int page = 1, limit = 100;//纯粹分页
    //存放初始化信息
    private List<StoreListResultBean> initList;
    //控制列表和范围列表
    private boolean hasSearchFlag = false;
    /**
     * Stays true until a search finds at least one match. While it is true, every search re-copies
     * the adapter's current list into initList. hasSearchFlag turns true at that same moment and
     * then stays true.
     */
    private boolean firstSearchFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initData() {
        if (type == 1) {
            getStoreListV2();
        } else
            getStoreList();
    }

    /**
     * Requests the store list with 2, "code", "asc" on the io scheduler and delivers the result on
     * the main thread. The subscription is dropped when the activity is destroyed, so a late
     * response never reaches the views. On failure only the dialog is dismissed, and the list
     * stays as it was.
     */
    private void getStoreList() {
        showCustomDialog("获取门店数据中...");
        RetrofitApi.getApi().getNewAllStoreList(2, "code", "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StoreListRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                    @Override
                    public void onSuccess(StoreListRootBean body) {
                        dismissCustomDialog();
                        handResponse(body);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Same flow as getStoreList, but through the V2 endpoint with an extra "1" argument; used when
     * type is 1.
     */
    private void getStoreListV2() {
        showCustomDialog("获取门店数据中...");
        RetrofitApi.getApi().getNewAllStoreListV2(2, "code", "asc", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StoreListRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                    @Override
                    public void onSuccess(StoreListRootBean body) {
                        dismissCustomDialog();
                        handResponse(body);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Does nothing if the body, its data or the list is null or empty, so the RecyclerView keeps
     * its earlier visibility and rows. When type is 1 and ToolsUtils.isHeadStore() is true, a row
     * named "全部门店" (all stores) with id 0 is inserted at index 0 of the response's own list. For
     * example, 5 stores from the server show as 6 rows.
     */
    private void handResponse(StoreListRootBean body) {
        if (body != null && body.getData() != null) {
            List<StoreListResultBean> list = body.getData().getList();
            if (list != null && list.size() > 0) {
                if (type == 1 && ToolsUtils.isHeadStore()) {
                    StoreListResultBean bean = new StoreListResultBean();
                    bean.setName("全部门店");
                    bean.setId(0);
                    list.add(0, bean);
                }
                rvSelectStore.setVisibility(View.VISIBLE);
                adapter.notifyStoreListChange(list);
            }
        }
    }

    private void initRecycler() {
        // Starts with a null list; rows arrive later through notifyStoreListChange.
        adapter = new ApplySelectStoreAdapter(this, null);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectStore.setLayoutManager(llm);
        rvSelectStore.setAdapter(adapter);
        adapter.setOnClickStoreListener(this);

        //搜索框内容改变事件监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Restores the full list only when the text becomes empty after a search has matched;
            // hasSearchFlag ensures initList was filled by then. Typing new text does not filter
            // by itself; the search icon must be tapped.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断返回 若原始列表集合存在值，则进行重置
                if (TextUtils.isEmpty(s) && hasSearchFlag) {
                    if (initList.size() > 0) {
                        adapter.notifyStoreListChange(initList);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only these three ids are routed here; clicks on iv_back and the other bound views have no
     * handler in this class.
     */
    @OnClick({R.id.backImageView, R.id.bt_sure, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }

    private void clickSearch() {
        searchStoreByKeyWord();
    }

    private void clickSure() {
    }

    //根据关键字搜索门店
    private void searchStoreByKeyWord() {
        // Needs a non-empty adapter list and a non-blank trimmed keyword; if either is missing, a
        // toast is shown and the method returns.
        if (adapter.getStoreList() == null || adapter.getStoreList().size() <= 0) {
            Toast.makeText(ApplySelectStoreActivity.this, "当前门店列表是空的", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ApplySelectStoreActivity.this, "请输入要查询的门店名称/编号", Toast.LENGTH_SHORT).show();
            return;
        }

        //获取原始列表信息
        if (firstSearchFlag) {  //若为第一次搜索，重置值源列表信息
            // Until a search succeeds, initList is refilled from whatever the adapter shows. After
            // that it is kept as the unfiltered source, so a second search filters all stores, not
            // just the previous hits.
            if (initList == null) {
                initList = new ArrayList<>();
            } else {
                initList.clear();
            }
            initList.addAll(adapter.getStoreList());
        }

        List<StoreListResultBean> searchList = new ArrayList<>();  //搜索列表信息
        // Case-sensitive substring match on name or code; an empty field is skipped. For example,
        // the keyword "01" matches code "A010" and also name "Store 01".
        for (int i = 0; i < initList.size(); i++) {
            if ((!TextUtils.isEmpty(initList.get(i).getName()) && initList.get(i).getName().contains(name))
                    || (!TextUtils.isEmpty(initList.get(i).getCode()) && initList.get(i).getCode().contains(name))) {
                searchList.add(initList.get(i));
            }

        }
        // With no match, a toast is shown, the adapter keeps its current rows and both flags stay
        // unchanged.
        if (searchList.size() > 0) {  //若搜索到的列表大小大于0
            if (firstSearchFlag) {
                hasSearchFlag = true;
            }
            //重置标志位
            firstSearchFlag = false;
            adapter.notifyStoreListChange(searchList);
        } else {
            Toast.makeText(ApplySelectStoreActivity.this, "没有找到满足的门店", Toast.LENGTH_SHORT).show();
        }

    }

    private void initViews() {
        // The confirm button is hidden; a store is chosen by tapping its row, which goes through
        // click.
        btSure.setVisibility(View.GONE);
        titleTextView.setText("选择门店");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("输入门店名称/编码");
    }

    /**
     * 跳转到下一个页面
     *
     * @param activity
     * @param reCode
     * @param type
     */
    public static void startActivityForResult(YunBaseActivity activity, int reCode, int type) {
        // type travels under SHOW_TYPE. The caller gets the pick in onActivityResult with reCode
        // as the requestCode and STORE_RESULT_CODE as the resultCode.
        Intent intent = new Intent(activity, ApplySelectStoreActivity.class);
        intent.putExtra(SHOW_TYPE, type);
        activity.startActivityForResult(intent, reCode);

    }

    public static final String SHOW_TYPE = "show_type";

    private void initIntentData() {

        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent.
            type = getIntent().getIntExtra(SHOW_TYPE, 0);//0=目前未拓展，1=全部门店
        }
    }

    /**
     * Passed to setResult as the resultCode, so callers compare resultCode with 134 rather than
     * with RESULT_OK.
     */
    public static final int STORE_RESULT_CODE = 134;
    public static final String STORE_BEAN = "store_bean";

    @Override
    public void click(StoreListResultBean bean) {
        Intent intent = new Intent();
        // The bean may be the all-stores row with id 0; the caller receives it under STORE_BEAN.
        intent.putExtra(STORE_BEAN, bean);
        setResult(STORE_RESULT_CODE,intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page start and pause to Umeng analytics, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
