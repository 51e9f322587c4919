/*
 * Shows a vertical list of product categories fetched from the server and hands the tapped one
 * back to the screen that opened it. onCreate binds the views, sets up the title bar, creates the
 * adapter with no data and then requests the categories. The network result is parsed into the
 * list field and pushed into the adapter. When the adapter reports a click, the typeId and type
 * strings go back through setResult with RESULT_CODE and the screen closes. testCategory builds a
 * three-column picker from the same list field, so it needs initData's callback to have filled
 * that list first.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.ProductCategoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ProductCategoryActivity extends YunBaseActivity implements ProductCategoryAdapter.OnClickProductListener {

    /**
     * Extra keys under which click stores typeId and type in the result intent, so callers read
     * the values back with these same names.
     */
    public static final String KEY = "key";
    public static final String VALUE = "value";

    public static final String TAG = "ProductCategoryActivity";
    /**
     * Passed to setResult on a pick, so the caller's onActivityResult sees 134 as resultCode
     * rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 134;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rv_product_category)
    RecyclerView rvProductCategory;

    private ProductCategoryAdapter adapter;

    /**
     * Holds the categories from the last successful response; it stays null until initData's
     * callback runs and is replaced as a whole on each parse.
     */
    private List<ProductCategoryRootBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        ButterKnife.bind(this);
        // Order matters: views must be bound before initViews uses them, and initRecycler must
        // create the adapter before initData's callback calls notifyProductListChange on it.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * Three parallel picker columns: index i in each list refers to the same root category, and
     * level3Lists.get(i).get(j) holds the children of that root's j-th child.
     */
    List<String> names;//一级
    List<List<ProductCategoryRootBean.ChildrenBeanX>> level2Lists;//二级
    List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> level3Lists;//三级

    /**
     * 测试多级
     */
    private void testCategory() {
        names = new ArrayList<>();
        level2Lists = new ArrayList<>();
        level3Lists = new ArrayList<>();
        // The listener indexes all three lists with the selected positions. This stays in range
        // because every root and every second-level entry gets at least one child, using a blank
        // placeholder when needed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ToastUtils.showMessage(names.get(options1)+"----"+level2Lists.get(options1).get(option2)+"----"+level3Lists.get(options1).get(option2).get(options3));

            }
        }).build();
        // Example: a root with children A (grandchildren x, y) and B (no grandchildren) yields
        // names2 [A, B] and names3 [[x, y], [" "]].
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> names2 = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> names3 = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> children = list.get(i).getChildren();
            if (children !=null && children.size()>0){
            for (int j = 0; j < children.size(); j++) {
                    names2.add(children.get(j));
                    List<ProductCategoryRootBean.ChildrenBeanX> placeholderList = new ArrayList<>();
                    List<ProductCategoryRootBean.ChildrenBeanX> children1 = children.get(j).getChildren();
                    if (children1 != null && children1.size() >0){
                        names3.add(children1);
                    }else{
                        ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenBeanX.setName(" ");
                        placeholderList.add(childrenBeanX);
                        names3.add(placeholderList);
                    }
            }
            }else {
                // A root without children gets one blank second-level entry, and that same list is
                // reused as its only third-level list.
                ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                childrenBeanX.setName(" ");
                names2.add(childrenBeanX);
                names3.add(names2);
            }
            names.add(list.get(i).getName());
            level2Lists.add(names2);
            level3Lists.add(names3);
        }

        pvOptions.setPicker(names, level2Lists, level3Lists);
        pvOptions.show();
    }

    /**
     * 获取商品类别数据
     */
    private void initData() {
        showCustomDialog("获取商品分类中...");
        // Both arguments are empty strings. The response is observed on the main thread so the
        // adapter can be updated, and bindUntilEvent drops it once the activity is destroyed.
        RetrofitApi.getApi().getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            Gson gson = new Gson();
                            // The untyped response is turned back into JSON with Gson and then
                            // parsed by fastjson into category beans. A parse error lands in the
                            // catch, which still closes the dialog.
                            list = JSONArray.parseArray(gson.toJson(o), ProductCategoryRootBean.class);
                            // On a null or empty result the adapter keeps its initial null data.
                            if (list !=null && list.size() > 0) {
                                adapter.notifyProductListChange(list);
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only the dialog is closed, and list keeps whatever it already
                        // held.
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // Starts with null data that initData fills later. The activity registers itself as
        // listener so that click receives the selections.
        adapter = new ProductCategoryAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductCategory.setLayoutManager(layoutManager);
        rvProductCategory.setAdapter(adapter);
        adapter.setOnClickProductListener(this);
        // The divider sizes are converted from dp to pixels before they are passed on.
        rvProductCategory.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                RecyclerView.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8)));

    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleTextView.setText("商品分类");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // Back closes without calling setResult, so the caller gets RESULT_CANCELED and no extras.
        backImageView.setOnClickListener(v -> finish());
    }


    /**
     * 初始化传递数据
     */
    private void initIntentData() {

    }

    /**
     * Opens this screen for a result; requestCode comes back unchanged in the caller's
     * onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity baseActivity, int requestCode) {
        Intent intent = new Intent(baseActivity, ProductCategoryActivity.class);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the adapter on a tap. It puts both values into a new intent, returns them with
     * RESULT_CODE and closes the screen.
     */
    @Override
    public void click(String typeId, String type) {
        Intent intent = new Intent();
        intent.putExtra(KEY, typeId);
        intent.putExtra(VALUE, type);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library can time this page; each resume
        // needs a matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
