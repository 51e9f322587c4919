/*
 * Lets the user choose one category from a server-fetched list of one of two kinds and hands the
 * chosen PeopleCategoryBean back to the calling activity. onCreate reads the kind from the
 * CLICK_TYPE extra, titles the screen, sets up an empty list and starts the matching request. A
 * good response fills the RecyclerView and opens a three-level picker built from the same data.
 * Tapping a row or confirming the picker both end in click(), which returns RESULT_CODE with the
 * bean under VALUE and closes the screen.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.PeopleCategoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.PeopleCategoryBean;
import com.jalrevo.module.PeopleCategoryRootBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PeopleCategoryActivity extends YunBaseActivity implements PeopleCategoryAdapter.OnClickProductListener {

    private PeopleCategoryAdapter adapter;

    TextView titleTextView;

    ImageView backImageView;

    TextView rightFunction2TextView;

    TextView rightFunction1TextView;

    RecyclerView rvProductCategory;

    /**
     * Defaults to CLIENT, matching the default in initIntentData, so a missing extra loads the
     * client categories.
     */
    private int type = 2;

    public static final String TAG = "PeopleCategoryActivity";

    public static final String CLICK_TYPE = "click_type";

    public static final int RESULT_CODE = 134;

    public static final int GROCERS = 1;

    public static final int CLIENT = 2;

    private List<PeopleCategoryBean> data;

    public static final String VALUE = "value";

    public static final String KEY = "key";

    /**
     * The three picker lists are parallel, indexed by the picker's positions: level2Beans.get(i)
     * and level3Beans.get(i) belong to level1Beans.get(i), and both inner lists always have the
     * same size.
     */
    List<PeopleCategoryBean> level1Beans;

    List<List<PeopleCategoryBean>> level2Beans;

    List<List<List<PeopleCategoryBean>>> level3Beans;

    /**
     * clickType should be GROCERS or CLIENT; the caller gets the selection back in
     * onActivityResult with RESULT_CODE.
     */
    public static void startActivityForResult(YunBaseActivity yunBaseActivity, int clickType, int requestCode) {
        Intent intent = new Intent(yunBaseActivity, PeopleCategoryActivity.class);
        intent.putExtra(CLICK_TYPE, clickType);
        yunBaseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        // Binding must come before initViews, which uses the bound views; initIntentData must
        // precede initViews and initData because both branch on type.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        // The adapter has to exist before initData, since handlerResponse pushes the data into it.
        initRecycler();
        initData();
    }

    private void initData() {
        if (type == CLIENT) {
            showCustomDialog("获取客户分类中...");
            getClientCategory();
        } else {
            showCustomDialog("获取货商分类中...");
            getGrocersCategory();
        }
    }

    private void getGrocersCategory() {
        RetrofitApi
                .getApi()
                .getGrocersCategory("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<PeopleCategoryRootBean>() {
                    @Override
                    public void onSuccess(PeopleCategoryRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取货商分类失败");
                        dismissCustomDialog();
                    }


                });
    }

    private void handlerResponse(PeopleCategoryRootBean response) {
        // A null response or a retmsg without the success text is treated as failure; the toast is
        // chosen by type because both requests share this method.
        if (null == response || !response.getRetmsg().contains("成功")) {

            if (type == CLIENT) {
                ToastUtils.showMessage("获取客户分类失败");
            } else {
                ToastUtils.showMessage("获取货商分类失败");
            }
        } else {
            data = response.getData();
            // An empty or null list leaves the screen blank and opens no picker; the loading
            // dialog was already dismissed by the caller.
            if (null != data && data.size() > 0) {
                adapter.notifyProductListChange(data);

                showCategoryPop();
            }
        }
    }

    private void showCategoryPop() {
         // Reset on every call so a second response never appends to the previous picker data.
         level1Beans = new ArrayList<>();
         level2Beans = new ArrayList<>();
         level3Beans = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                PeopleCategoryBean selected = level3Beans.get(options1).get(option2).get(options3);
                if (" ".equals(selected.getName())) {
                    selected = level2Beans.get(options1).get(option2);
                }
                if (" ".equals(selected.getName())) {
                    selected = level1Beans.get(options1);
                }
                click(selected);
            }
        })
                .build();

        // Only level-1 entries start a column; level-2 and level-3 entries are picked up by the
        // inner scans. Example: A(level 1, typeid1 x), B(level 2, x, typeid2 y), C(level 3, x, y)
        // gives [A], [[B]], [[[C]]].
        for (int i = 0; i < data.size(); i++) {
            // This local shadows the field; this.level2Beans below is the field.
            List<PeopleCategoryBean> level2Beans = new ArrayList<>();
            List<List<PeopleCategoryBean>> thirdLevel = new ArrayList<>();


            PeopleCategoryBean level1 = data.get(i);
            if (level1.getLevel() == 1) {
                List<PeopleCategoryBean> temp = new ArrayList<>();
                for (int b = 0; b < data.size(); b++) {
                    PeopleCategoryBean peopleCategoryBean2 = data.get(b);
                    // Level-2 children are matched by typeid1 only.
                    if (peopleCategoryBean2.getLevel() == 2 && level1.getTypeid1().equals(peopleCategoryBean2.getTypeid1())) {
                        temp.add(peopleCategoryBean2);
                    }
                }
                if (temp.size() > 0) {
                    for (int c = 0; c < temp.size(); c++) {
                        PeopleCategoryBean peopleCategoryBean2 = temp.get(c);
                        level2Beans.add(peopleCategoryBean2);

                        List<PeopleCategoryBean> peopleCategoryBeans3_1 = new ArrayList<>();
                        List<PeopleCategoryBean> peopleCategoryBeans3 = new ArrayList<>();
                        for (int d = 0; d < data.size(); d++) {
                            PeopleCategoryBean peopleCategoryBean3 = data.get(d);
                            // Level-3 children must match both the level-1 typeid1 and this
                            // level-2 typeid2.
                            if (peopleCategoryBean3.getLevel() == 3 && peopleCategoryBean3.getTypeid1().equals(level1.getTypeid1()) && peopleCategoryBean3.getTypeid2().equals(peopleCategoryBean2.getTypeid2())) {
                                peopleCategoryBeans3.add(peopleCategoryBean3);
                            }
                        }

                        if (peopleCategoryBeans3.size() > 0) {
                            thirdLevel.add(peopleCategoryBeans3);
                        } else {
                            PeopleCategoryBean b = new PeopleCategoryBean();
                            b.setName(" ");
                            peopleCategoryBeans3_1.add(b);
                            thirdLevel.add(peopleCategoryBeans3_1);
                        }

                    }
                } else {
                    PeopleCategoryBean b = new PeopleCategoryBean();
                    b.setName(" ");
                    level2Beans.add(b);
                    // With no level-2 children, the same one-item placeholder list serves as both
                    // the second and the third column.
                    thirdLevel.add(level2Beans);
                }


                this.level1Beans.add(level1);
                this.level2Beans.add(level2Beans);
                this.level3Beans.add(thirdLevel);


            }


        }


        pvOptions.setPicker(this.level1Beans, this.level2Beans, this.level3Beans);//三级选择器
        pvOptions.show();

    }

    private void getClientCategory() {
        RetrofitApi
                .getApi()
                .getClientCategory("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<PeopleCategoryRootBean>() {
                    @Override
                    public void onSuccess(PeopleCategoryRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取客户分类失败");
                        dismissCustomDialog();
                    }


                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics needs this onResume/onPause pair to track time spent on the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initRecycler() {
        // Starts with no list; handlerResponse supplies the items later through
        // notifyProductListChange.
        adapter = new PeopleCategoryAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductCategory.setLayoutManager(linearLayoutManager);
        rvProductCategory.setAdapter(adapter);
        adapter.setOnClickProductListener(this);
        // A 0.5dp divider in color DDDDDD; the last argument is 8dp converted to pixels.
        rvProductCategory.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8f)));
    }

    private void initViews() {
        switch (type) {
            case GROCERS:
                titleTextView.setText("货商分类");
                break;
            case CLIENT:
                titleTextView.setText("客户分类");

                break;
            default:
                break;
        }
        // The two header buttons on the right are unused here; back closes the screen without
        // setting a result.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        backImageView.setOnClickListener(v -> finish());
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            type = intent.getIntExtra(CLICK_TYPE, CLIENT);
        }
    }

    @Override
    public void click(PeopleCategoryBean data) {
        Intent intent = new Intent();
        // putExtra accepts the bean only because it is Serializable or Parcelable, so the caller
        // reads it back under VALUE the same way.
        intent.putExtra(VALUE, data);
        setResult(RESULT_CODE, intent);
        finish();
    }


}
