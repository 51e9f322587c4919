/*
 * Shows a server-loaded clerk list where the user ticks clerks and picks one default, then hands
 * both back to the calling activity. The static starter packs the mode, store id, default clerk
 * and current selection into the intent. onCreate reads them, fetches the full list once and hands
 * it to the adapter, with selected clerks marked and moved to the top. The adapter calls back into
 * clickClerkItem and setItem, which keep selectList and defaultClerkBean current. Search filters a
 * stored copy of the list in memory, and the confirm button returns both values under a custom
 * result code.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectClerkAdapterV2;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*业务员选择*/
public class SelectClerkActivityV2 extends YunBaseActivity implements SelectClerkAdapterV2.OnClickClerkItemListener {

    public static final String TAG = "SelectClerkActivity";
    public static final int SELECT_CLERK_OPEN_NEW_BILLS = 1;
    public static final int SELECT_CLERK_EXIST_BILLS = 0;
    public static final String SELECT_CLERK_RESULT = "select_clerk_result";  //选择结果
    public static final String SELECT_CLERK_LIST_RESULT = "select_clerk_result_list";  //选择结果
    public static final String SELECT_CLERK_TYPE = "select_clerk_type";
    public static final String STORE_ID = "store_id";  //店id
    /**
     * Passed to setResult instead of RESULT_OK, so the caller must compare the result code against
     * this value.
     */
    public static final int SELECT_CLERK_RESULT_CODE = 815; //返回结果code
    public static final String SELECTLIST = "selectList";
    public static final String DEFAULT_CLERKBEAN = "defaultClerkBean";

    /*进入判断*/
    private int type = 0;
    /**
     * Becomes true only when the first search finds matches, and nothing in this class resets it.
     * It allows the text watcher to restore initList.
     */
    private boolean hasSearchFlag = false;  //是否已经搜索过
    /**
     * Stays true until a search finds matches. Until then, each search copies the adapter's
     * current list into initList again. After that, initList stays fixed, so later searches filter
     * the full list and not the last result.
     */
    private boolean firstSearchFlag = true;
    private List<ClerkBean> initList;  //记录初始的列表 方便搜索后恢复
    private List<EmployerBean.DataBeanX.DataBean> initList2;
    /*传递过来的业务员 查看是否有默认选中项  或者多选的项*/
    private List<ClerkBean> selectList = new ArrayList<>();
    /**
     * Placeholder with empty fields, used until a default is passed in or chosen. setItem(null)
     * resets to this form.
     */
    private ClerkBean defaultClerkBean = new ClerkBean("", "");

    private SelectClerkAdapterV2 adapter;
    private String store_id;  //门店id


    /***
     * @param activity
     * @param type     开单  其他
     * @param reqCode  调用activity的请求code
     * @param store_id 门店id
     */
    public static void startActivityForResult(YunBaseActivity activity, int type, int reqCode,
                                              String store_id, ClerkBean defaultClerkBean, List<ClerkBean> selectList) {
        // The cast to Serializable throws if the caller's List implementation is not serializable.
        Intent intent = new Intent(activity, SelectClerkActivityV2.class);
        intent.putExtra(SELECT_CLERK_TYPE, type);
        intent.putExtra(STORE_ID, store_id);
        intent.putExtra(DEFAULT_CLERKBEAN, defaultClerkBean);
        intent.putExtra(SELECTLIST, (Serializable) selectList);
        activity.startActivityForResult(intent, reqCode);
    }

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_select_client)
    RecyclerView rvSelectClient;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_open_new_bills)
    Button bt_open_new_bills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches them. initIntentData must run before
        // initViews because initViews reads type. initRecycler must run before initData because
        // the fetch result goes to the adapter.
        setContentView(R.layout.activity_select_clientv2);
        ButterKnife.bind(this);
        initIntentData();  //获取传递过来的数据
        initViews();
        initRecycler();
        initData();
    }

    /**
     * Loads the caller's default and selection before fetching, so showClerkList can mark them
     * when the response arrives.
     */
    private void initData() {
        if(getIntent()!=null){
            defaultClerkBean = (ClerkBean) getIntent().getSerializableExtra(DEFAULT_CLERKBEAN);
            selectList = (List<ClerkBean>) getIntent().getSerializableExtra(SELECTLIST);
        }
        // Requests with an empty keyword. Searching is done later in memory, not by a new request.
        getClerkListFromServer("");
    }


    /**
     * 从服务器查询业务员列表
     *
     * @param key 搜索关键字
     */
    private void getClerkListFromServer(String key) {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        showCustomDialog();
        // The request runs on the io scheduler and delivers on the main thread. bindUntilEvent
        // ends the subscription on DESTROY, so callbacks never reach views of a destroyed
        // activity.
        RetrofitApi.getApi()
                .getClerkList(key, 0, 1000, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ClerkRootBean>() {
                    @Override
                    public void onSuccess(ClerkRootBean result) {
                        if (result != null) {
                            ClerkRootBean.DataBeanX dataBeanX = result.getData();
                            if (dataBeanX != null) {
                                List<ClerkBean> list = dataBeanX.getData();
                                // A missing or empty list leaves the adapter unchanged, with no
                                // message shown.
                                if (list != null && list.size() > 0) {
                                    showClerkList(list);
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
     * 原样返回业务员列表
     *
     * @param result
     */
    private ClerkRootBean saveClerkListInDb(ClerkRootBean result) {
        return result;
    }


    @OnClick({R.id.backImageView, R.id.bt_open_new_bills, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller gets no result intent.
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_open_new_bills:
                //返回选择结果
                Intent intent = new Intent();
                // Returns the whole selection and the default together, whatever the list
                // currently shows.
                intent.putExtra(SELECT_CLERK_LIST_RESULT, (Serializable) selectList);
                intent.putExtra(SELECT_CLERK_RESULT, defaultClerkBean);
                setResult(SELECT_CLERK_RESULT_CODE, intent);
                finish();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
        }
    }

    /*点击搜索*/
    public void clickSearch() {
        // Searching needs a loaded list, because the first search copies it from the adapter.
        if (adapter.getList() == null || adapter.getList().size() <= 0) {
            ToastUtils.showMessage("当前业务员列表是空的");
            return;
        }

        String searchContent = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(searchContent)){
            ToastUtils.showMessage("请输入业务员编号/名称/手机号码");
            return;
        }

        if (firstSearchFlag) {
            if (initList == null) {
                initList = new ArrayList<>();
            } else {
                initList.clear();
            }
            // Copies the adapter's list, which was already sorted with selected clerks first.
            initList.addAll(adapter.getList());
        }

        //从initList里查找具有此特征的项目，添加到新list里
        List<ClerkBean> destination = new ArrayList<>();
        // Case-sensitive substring match on code, then name, then mobile. The else-if chain adds
        // each clerk at most once. Example: searching "13" matches a clerk with code "A130" or
        // mobile "1380000", and that clerk is added once even if both match.
        for (ClerkBean bean : initList) {
            if (StringUtils.isNotBlank(bean.getCode()) && bean.getCode().contains(searchContent)) {
                destination.add(bean);
            } else if (StringUtils.isNotBlank(bean.getName()) && bean.getName().contains(searchContent)) {
                destination.add(bean);
            } else if(StringUtils.isNotBlank(bean.getMobile()) && bean.getMobile().contains(searchContent)){
                destination.add(bean);
            }

        }
        // When nothing matches, the list and both flags stay as they were, so the next search
        // copies the adapter list again.
        if (destination.size() > 0) {
            if (firstSearchFlag) {
                hasSearchFlag = true;
            }
            firstSearchFlag = false;
            adapter.notifyClerkListChange(destination);
        } else {
            ToastUtils.showMessage("没有找到满足的业务员");
        }

    }

    @Override
    public void clickClerkItem(ClerkBean classBean) {
        if (classBean != null) {
            if (classBean.isSelect()) {
                selectList.add(classBean);
            } else {
                if(selectList.size()>0){
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop, and removes every entry with that userid.
                    Iterator<ClerkBean> it = selectList.iterator();
                    while(it.hasNext()){
                        ClerkBean cb = it.next();
                        if(cb.getUserid().equals(classBean.getUserid())){
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setItem(ClerkBean classBean) {
        if(classBean==null){
            defaultClerkBean = new ClerkBean("","");
        }else {
            defaultClerkBean = classBean;
            if (selectList.size() > 0) {
                boolean isRepeat = false;
                for (ClerkBean cb : selectList) {
                    if (cb.getUserid().equals(defaultClerkBean.getUserid())) {
                        //已经存在
                        isRepeat = true;
                    }
                }
                if (!isRepeat) {
                    selectList.add(defaultClerkBean);
                }
            } else {
                selectList.add(defaultClerkBean);
            }
        }
    }

    /**
     * Marks each server clerk that appears in selectList as selected, and copies the server name
     * into the matching selectList entry. When a default userid is set, the matching clerk is
     * marked selected and default and all others are marked not default. When no default userid is
     * set, default flags are left untouched.
     */
    private void showClerkList(List<ClerkBean> list) {
        if (adapter != null) {
            for (ClerkBean bean : list) {
                if (selectList.size() > 0) {
                    for (ClerkBean classBean : selectList) {
                        if (classBean.getUserid().equals(bean.getUserid())) {
                            bean.setSelect(true);
                            classBean.setName(bean.getName());
                        }
                    }
                }
                if (defaultClerkBean != null && StringUtils.isNotBlank(defaultClerkBean.getUserid())) {
                    if (bean.getUserid().equals(defaultClerkBean.getUserid().toString())) {
                        bean.setSelect(true);
                        bean.setDefault(true);
                        defaultClerkBean.setName(bean.getName());
                    } else {
                        bean.setDefault(false);
                    }
                }
            }
        }

        // Puts selected clerks first so they appear at the top.
        List<ClerkBean> destination = sortClerkBean(list);
        adapter.notifyClerkListChange(destination);
    }

    /**
     * Builds the result from clerks whose userid appears in selectList, in server order, then
     * appends the rest. Note that the method empties those clerks out of the list passed in.
     * Example: list [A, B, C] with selectList [C] returns [C, A, B] and leaves the argument as [A,
     * B].
     */
    private List<ClerkBean> sortClerkBean(List<ClerkBean> list) {
        List<ClerkBean> destination = new ArrayList<>();
        Iterator<ClerkBean> it = list.iterator();
        while (it.hasNext()) {
            ClerkBean bean = it.next();
            boolean flag = false;
            if (selectList.size() > 0) {
                for (ClerkBean classBean : selectList) {
                    if (bean.getUserid().equals(classBean.getUserid())) {
                        flag = true;
                        destination.add(bean);
                    }
                }
            }
            if (flag) {
                it.remove();

            }
        }

        destination.addAll(list);
        return destination;
    }


    private void initRecycler() {
        // Starts with a null list. Data arrives later through notifyClerkListChange.
        if (adapter == null) {
            adapter = new SelectClerkAdapterV2(this, null);
        }
        rvSelectClient.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(layoutManager);
        rvSelectClient.setAdapter(adapter);
        // Registers this activity as the receiver for clickClerkItem and setItem.
        adapter.setOnClickClerkItemListener(this);

    }

    private void initViews() {
        // Type 2 changes only the title and hint, to recipient wording. The list and search work
        // the same as for other types.
        if (type == 2) {
            titleTextView.setText("选择领用人");
            etSearch.setHint("请输入领用人编号/姓名");
        } else {
            titleTextView.setText("选择业务员");
            etSearch.setHint("请输入业务员编号/姓名/手机号码");
        }

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the text matters here. Typing does not filter, because filtering
                // runs only when the search icon is clicked. After a successful search, clearing
                // the field shows the stored full list again.
                if (TextUtils.isEmpty(s)) {
                    if (hasSearchFlag) {
                        //为空时恢复原状
                        if (initList.size() > 0) {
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
        if (getIntent() != null) {
            // Defaults to mode 0 when the caller leaves the extra out.
            type = getIntent().getIntExtra(SELECT_CLERK_TYPE, 0);
            store_id = getIntent().getStringExtra(STORE_ID);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking requires onResume and onPause calls in pairs for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
