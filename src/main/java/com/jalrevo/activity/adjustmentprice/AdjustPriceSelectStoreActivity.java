/*
 * Shows every store fetched from the server as a selectable list and returns the stores the user
 * picked to the caller. The caller passes a show type and the current selection through the
 * intent. The adapter's click and cancel callbacks keep that selection list up to date, and it is
 * marked onto each fetched or filtered store before the store reaches the adapter. A keyword
 * search narrows a snapshot of the loaded list, and clearing the search text restores that
 * snapshot. Leaving by the back image or by the hardware back key hands the selection back under
 * STORE_RESULT_CODE.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.jalrevo.activity.adjustmentprice.adapter.AdjustPriceSelectStoreAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.StoreListRootBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdjustPriceSelectStoreActivity extends YunBaseActivity implements AdjustPriceSelectStoreAdapter.OnClickStoreListener {

    public static final String TAG = "ApplySelectStoreActivity";

    /**
     * Key under which the selected stores go back to the caller in the result intent.
     */
    public static final String STORE_BEAN = "store_bean";

    /**
     * Intent key for the show type; a value of 1 makes the list start with an extra entry of id 0
     * ahead of the fetched stores.
     */
    public static final String SHOW_TYPE = "show_type";

    /**
     * Intent key for the stores already selected when the screen opens.
     */
    public static final String SELECT_LIST = "selectList";

    /**
     * Result code set on both exit paths, so callers must match 134 rather than RESULT_OK.
     */
    public static final int STORE_RESULT_CODE = 134;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_search)
    ImageView tvSearch;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_select_store)
    RecyclerView rvSelectStore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private AdjustPriceSelectStoreAdapter adapter;
    /**
     * Show type read from the intent, 0 when the extra is absent.
     */
    private int type;
    private int page = 1;
    private int limit = 100;

    /**
     * 返回的门店对象
     */

    private List<StoreListResultBean> selectList = new ArrayList<>();

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a serializable
     * implementation such as ArrayList or the cast throws ClassCastException; the picked stores
     * come back in the caller's onActivityResult under STORE_BEAN.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode,
                                              int showType, List<StoreListResultBean> selectList) {
        Intent intent = new Intent(activity, AdjustPriceSelectStoreActivity.class);
        intent.putExtra(SHOW_TYPE, showType);
        intent.putExtra(SELECT_LIST, (Serializable) selectList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        // Intent data is read first because handResponse uses type and filterStoreList uses
        // selectList; initRecycler must run before initData because the response handler pushes
        // the stores into the adapter.
        initIntentData();
        initViews();

        initRecycler();
        initData();
    }
    
    private void initData() {
        getStoreList();
    }

    private void getStoreList() {
        showCustomDialog("获取门店数据中...");
        // The subscription is bound to the DESTROY event, so a late response is dropped once the
        // activity is gone; the loading dialog is dismissed on both success and failure.
        RetrofitApi.getApi().getNewAllStoreList(2, "code", "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreListRootBean>() {
                    @Override
                    public void onSuccess(StoreListRootBean response) {
                        dismissCustomDialog();
                        handResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Does nothing for a null response, null data or an empty list, so the recycler is made
     * visible only when at least one store arrived; for show type 1 an entry with id 0 is inserted
     * at index 0 so it can be selected like any other store.
     */
    private void handResponse(StoreListRootBean response) {
        if(response != null ) {
            if(response.getData() != null) {
                List<StoreListResultBean> storeList = response.getData().getList();
                if(storeList != null && storeList.size() > 0) {
                    if(type == 1) {
                        StoreListResultBean bean = new StoreListResultBean();
                        bean.setName("全部门店");
                        bean.setId(0);
                        storeList.add(0,bean);
                    }

                    rvSelectStore.setVisibility(View.VISIBLE);
                    filterStoreList(storeList);
                }
            }
        }
    }

    /**
     * 遍历和设置选中的门店，让门店列表显示哪些门店被选中了，并设置有在adapter中
     */
    private void filterStoreList(List<StoreListResultBean> storeList) {
        // isContain is recomputed for each store: a match breaks out with true, otherwise the last
        // miss leaves it false, and with an empty selection the inner loop never runs so it stays
        // false; for example with selected ids 3 and 7, store 7 is marked selected and store 5 is
        // not.
        boolean isContain = false;
        for (StoreListResultBean bean : storeList) {
            for (int i = 0; i < selectList.size(); i++) {
                if(bean.getId() == selectList.get(i).getId()) {
                    isContain = true;
                    break;
                }
                isContain = false;
            }
            if(isContain) {
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
            }
        }
        // The same store objects go to the adapter, so the flags set above are what it renders.
        adapter.notifyStoreListChange(storeList);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // The adapter starts with a null list; the stores arrive later through
        // notifyStoreListChange.
        adapter = new AdjustPriceSelectStoreAdapter(AdjustPriceSelectStoreActivity.this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectStore.setLayoutManager(layoutManager);
        rvSelectStore.setAdapter(adapter);
        adapter.setOnClickStoreListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box after a successful search shows the full snapshot again and
                // re-marks the selection, so picks made while filtered appear; before any
                // successful search hasSearchFlag is false and clearing does nothing.
                if(TextUtils.isEmpty(s.toString())&& hasSearchFlag) {
                    if (initList.size()>0) {
                        filterStoreList(initList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Set once the first search finds a match; it enables restoring the snapshot when the search
     * text is cleared.
     */
    private boolean hasSearchFlag = false;
    @OnClick({ R.id.backImageView,
        R.id.bt_sure,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // The current selection is returned even when nothing changed.
                Intent intent1 = new Intent();
                intent1.putExtra(STORE_BEAN, (Serializable) selectList);
                setResult(STORE_RESULT_CODE, intent1);
                finish();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
        }
    }

    private void clickSearch() {
        searchStoreByKeyWord();
    }

    /**
     * Snapshot of the full adapter list taken before the first matching search, so later searches
     * filter all stores rather than the previous results.
     */
    private List<StoreListResultBean> initList;
    /**
     * Stays true until a search finds at least one match, so a search with no hits takes a fresh
     * snapshot next time.
     */
    private boolean firstSearchFlag = true;
    private void searchStoreByKeyWord() {
        // Searching is refused while the adapter holds no stores, which includes the case where
        // the load failed.
        if(adapter.getStoreList() == null || adapter.getStoreList().size() <=0) {
            Toast.makeText(this, "当前门店列表是空的", Toast.LENGTH_SHORT).show();
            return;
        }
        String keyWord = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(keyWord)) {
            Toast.makeText(this, "请输入要查询的门店名称/编号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The snapshot is copied only while no search has matched yet; after that the adapter may
        // hold a filtered subset.
        if(firstSearchFlag) {
            if(initList == null) {
                initList = new ArrayList<>();
            }else {
                initList.clear();
            }

            initList.addAll(adapter.getStoreList());
        }

        List<StoreListResultBean> resultList = new ArrayList<>();
        for (int i = 0; i < initList.size(); i++) {
            // A store matches when the keyword is a case-sensitive substring of its name or its
            // code; for example, keyword "01" matches code "A01", and a null or empty name or code
            // never matches.
            if(!TextUtils.isEmpty(initList.get(i).getName()) && initList.get(i).getName().contains(keyWord) ||
                    !TextUtils.isEmpty(initList.get(i).getCode()) && initList.get(i).getCode().contains(keyWord) ) {
                resultList.add(initList.get(i));
            }
        }

        if(resultList.size() >0) {
            if(firstSearchFlag) {
                hasSearchFlag = true;
            }
            firstSearchFlag = false;

            filterStoreList(resultList);
        }else {
            Toast.makeText(this, "没有找到满足的门店", Toast.LENGTH_SHORT).show();
        }

    }

    private void clickSure() {

    }

    private void initViews() {
        btSure.setVisibility(View.GONE);
        titleTextView.setText("选择门店");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("输入门店名称/编码");
    }

    private void initIntentData(){
        if(getIntent() == null) {
            return;
        }
        type = getIntent().getIntExtra(SHOW_TYPE, 0);
        selectList = (List<StoreListResultBean>) getIntent().getSerializableExtra(SELECT_LIST);
    }

    @Override
    public void click(StoreListResultBean bean) {
        // Appends the store as given; cancel removes it again by id.
        selectList.add(bean);
    }

    @Override
    public void cancel(StoreListResultBean bean) {
        // Removes only the first entry with the same id; an id that is not in the list leaves the
        // list unchanged.
        if(selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if(selectList.get(i).getId() == bean.getId()) {
                    selectList.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired so time on this screen is
        // tracked.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the selection the same way as the back image, and super still runs
        // afterwards with the same key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra(STORE_BEAN, (Serializable) selectList);
            setResult(STORE_RESULT_CODE, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
