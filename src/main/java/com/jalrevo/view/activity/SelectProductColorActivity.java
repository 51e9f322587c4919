/*
 * Shows the colour list passed in by the caller in a four-column grid, lets the user narrow it
 * with a substring search and toggle selections, and returns the chosen items.
 * startActivityForResult puts the list into the intent. onCreate binds the views, reads that list
 * and keeps a copy in originalList, sets up the header and search box, then builds the adapter
 * over the list. Finish sends back the items whose getSelected is true. Back closes the screen
 * without setting a result.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectColorAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectProductColorActivity extends YunBaseActivity {
    //颜色列表
    public static final String COLOR_LIST = "color_list";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_finish)
    Button btFinish;

    //选中的颜色列表
    public static final String SELECTED_COLOR_LIST = "selected_color_list";
    //返回选中颜色时的resultCode
    public static final int RESULT_CODE = 123;

    /**
     * Full list from the intent. Search always filters this list, not what the grid currently
     * shows, so each search starts from every colour.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> list;

    /**
     * Separate copy of the incoming list, used to refill the grid when the search box is cleared.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> originalList = new ArrayList<>();
    private SelectColorAdapter adapter;
    /**
     * Rebuilt by clickFinish just before it is returned to the caller.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> selectedList;

    /**
     * description：
     * 启动该activity
     */

    public static void startActivityForResult(YunBaseActivity activity, int requestCode, List<ColorSizeRootBean.ColorsizelistBean> list) {
        Intent intent = new Intent(activity, SelectProductColorActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException. Its items must also be serializable for the extra to be written.
        intent.putExtra(COLOR_LIST, (ArrayList) list);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_color);
        ButterKnife.bind(this);
        // The order matters: initRecycler builds the adapter from list, so initIntentData must run
        // before it.
        initIntentData();
        initViews();
        initRecycler();
    }

    @OnClick({R.id.backImageView, R.id.tv_search, R.id.bt_reset, R.id.bt_finish})
    public void onViewClicked(View view) {
        // Ids other than the four bound ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.bt_reset:
                clickReset();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
        }
    }

    private void clickSearch() {
        // The key is trimmed, so text made only of spaces counts as empty and shows the prompt
        // toast.
        String searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showMessage("请输入要选择的颜色");
            return;
        }
        if (list != null && list.size() > 0) {
            List<ColorSizeRootBean.ColorsizelistBean> newList = new ArrayList<>();
            for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                // This is a case-sensitive substring match. For example, the key "red" keeps "dark
                // red" but not "Red".
                if (bean.getColorname().contains(searchKey)) {
                    newList.add(bean);
                }
            }
            // Only a non-empty result reaches the adapter. A search with no hits leaves the grid
            // unchanged and only shows a toast.
            if (newList.size() > 0) {
                if (adapter != null) {
                    adapter.insertColor(newList);
                } else {
                    ToastUtils.showMessage("数据异常");
                }
            } else {
                ToastUtils.showMessage("没有可选择的颜色");
            }
        } else {
            ToastUtils.showMessage("没有可选择的颜色");
        }
    }

    private void clickFinish() {
        if (adapter != null) {
            // Reads the adapter's list, which holds the selection flags, rather than this
            // activity's list.
            List<ColorSizeRootBean.ColorsizelistBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                // Built fresh on each finish. If nothing is selected, an empty list is still
                // returned with RESULT_CODE.
                selectedList = new ArrayList<>();
                for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                    if (bean.getSelected()) {
                        selectedList.add(bean);
                    }
                }
                setSelectedList();
            } else {
                // With nothing shown, the screen closes without setResult, so the caller gets
                // RESULT_CANCELED.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * description：点击完成后，把选中的颜色返回给上一个界面
     */

    private void setSelectedList() {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_COLOR_LIST, (ArrayList) selectedList);
        // Returns 123 instead of RESULT_OK, so the caller's onActivityResult must compare
        // resultCode with RESULT_CODE.
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void clickReset() {
        if (adapter != null) {
            // Selection state lives in the adapter, so resetting is left entirely to it.
            adapter.clearAllColorStatus();
        } else {
            ToastUtils.showMessage("没有可以重置的颜色");
        }
    }

    private void initRecycler() {
        // Four equal columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new SelectColorAdapter(this, list);
        rvColor.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that content changes do not resize the view itself,
        // which lets it skip some layout passes.
        rvColor.setHasFixedSize(true);
        rvColor.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        titleTextView.setText("颜色筛选");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("请输入要选择的颜色");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers anything: originalList is put back, so clearing the
                // text undoes a filter. Typing text does not filter until the search icon is
                // clicked.
                if (TextUtils.isEmpty(editable)) {
                    if (adapter != null) {
                        adapter.insertColor(originalList);
                    }
                }
            }
        });
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Unchecked cast from the Serializable extra, relying on startActivityForResult having
            // stored a list of ColorsizelistBean.
            list = (List<ColorSizeRootBean.ColorsizelistBean>) getIntent().getSerializableExtra(COLOR_LIST);
            originalList.addAll(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng onResume and onPause calls are made in pairs so the analytics library can mark
        // when this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
