/*
 * Lets the user choose store, product category, grocer and brand filters for a repertory query,
 * then returns them to the caller as an ordered list of strings. A caller starts it through
 * startQueryFilterActivity with the previous selection, and onCreate binds the views, reads that
 * list and shows it. Store and grocer values come back from other activities through
 * onActivityResult. Category and brand are fetched from the server once, cached, and chosen in an
 * OptionsPickerView. The current choice lives in the name/id string fields until clickComplete
 * packs them in fixed order and finishes with result code 100.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RepertoryQueryFilterActivity extends YunBaseActivity {
    ImageView ivRepertoryBack;
    TextView tvStoreName;
    ConstraintLayout clStoreName;
    TextView tvCategory;
    ConstraintLayout clProductCategory;
    TextView tvGrocersName;
    ConstraintLayout clGrocersName;
    TextView tvBrandName;
    ConstraintLayout clBrandName;
    Button btReset;
    Button btFinish;
    private static final String SELECT_STORE = "select_store";
    private static final String SELECT_GROCERS = "select_grocers";
    /**
     * Key for both the incoming extra and the returned extra, so the caller can feed a returned
     * list straight back in on the next launch.
     */
    public static final String SELECT_CONDITIONS = "select_conditions";
    /**
     * Request codes sent to the store and grocer screens; onActivityResult uses them to tell the
     * two replies apart.
     */
    public static final int SELECT_STORE_REQUEST_CODE = 0;
    public static final int SELECT_GROCERS_REQUEST_CODE = 1;

    /**
     * Selection exchanged with the caller: storeName, storeId, typeName, typeId, supName, supId,
     * brand at indexes 0 to 6. clickComplete refills this same list object before it is sent back.
     */
    private List<String> conditions;

    /**
     * Current selection. All start empty, and clickReset returns every one of them to empty.
     */
    private String storeName = "", storeId = "";
    private String typeName = "", typeId = "";
    private String supName = "", supId = "";
    private String brand = "";

    /**
     * 商品分类弹窗
     */
    private List<String> list1;
    /**
     * Indexed like list1: list2.get(i) holds the second-level entries under top-level category i,
     * and list3.get(i).get(j) holds the third-level entries for list2.get(i).get(j).
     */
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;
    /**
     * Raw category tree parsed from the server response. While it is non-empty, later clicks reuse
     * it instead of requesting it again.
     */
    private List<ProductCategoryRootBean> list;

    /**
     * Brand cache filled by handlerResponse, so later brand clicks open the picker without a
     * request.
     */
    private List<ProductBrandRootBean.ListBean> brandList;

    /**
     * @param activity 启动后的结果返回到该activity中
     * @param list     已选条件
     * @param code     requestCode
     */
    public static void startQueryFilterActivity(YunBaseActivity activity, List<String> list, int code) {
        Intent intent = new Intent(activity, RepertoryQueryFilterActivity.class);
        // The cast to ArrayList makes the list Serializable for the extra, so a caller must pass
        // an ArrayList or the cast throws ClassCastException.
        intent.putExtra(SELECT_CONDITIONS, (ArrayList) list);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_filter);
        // Binding must follow setContentView and precede initData, because setParams writes into
        // the bound TextViews.
        ButterKnife.bind(this);
        initIntentData();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            conditions = (List<String>) getIntent().getSerializableExtra(SELECT_CONDITIONS);
        }
    }

    private void initData() {
        // Restores the positions written by clickComplete. A null or short list leaves every field
        // empty and the views blank.
        if (conditions != null && conditions.size() > 5) {
            storeName = conditions.get(0);
            storeId = conditions.get(1);
            typeName = conditions.get(2);
            typeId = conditions.get(3);
            supName = conditions.get(4);
            supId = conditions.get(5);
            brand = conditions.get(6);
            setParams();
        }
    }

    private void setParams() {
        tvStoreName.setText(storeName);
        tvCategory.setText(typeName);
        tvGrocersName.setText(supName);
        tvBrandName.setText(brand);
    }

    /**
     * Single click target for the seven views wired in the view binding; it dispatches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repertory_back:
                finish();
                break;
            case R.id.cl_store_name:
                clickStore();
                break;
            case R.id.cl_product_category:
                clickCategory();
                break;
            case R.id.cl_grocers_name:
                clickGrocers();
                break;
            case R.id.cl_brand_name:
                clickBrand();
                break;
            case R.id.bt_reset:
                clickReset();
                break;
            case R.id.bt_finish:
                clickComplete();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the other screen's result code must match. A cancelled or
        // different result leaves the current selection unchanged.
        if (data != null) {
            if (requestCode == SELECT_STORE_REQUEST_CODE
                    && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                selectStoreResult(storeBean);
            } else if (requestCode == SELECT_GROCERS_REQUEST_CODE
                    && resultCode == SelectGrocersActivity.RESULT_CODE) {
                SelectClientResultBean clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                setGrocers(clientResultBean);
            }
        }
    }

    /**
     * 门店信息返回
     */
    private void selectStoreResult(StoreListResultBean selectStoreBean) {
        // Concatenating with an empty string turns the id into a String so it fits the string list
        // returned to the caller.
        storeId = "" + selectStoreBean.getId();
        storeName = selectStoreBean.getName();
        tvStoreName.setText(storeName);
    }

    private void setGrocers(SelectClientResultBean clientResultBean) {
        supId = clientResultBean.getSupid();
        supName = clientResultBean.getName();
        tvGrocersName.setText(supName);
    }

    private void clickStore() {
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 1);
    }

    private void clickCategory() {
        // A cached tree opens the picker at once. Otherwise the fetch's success handler opens it
        // once parsing yields a non-empty list.
        if (list != null && list.size() > 0) {
            showCategory();
        } else {
            getProductCategoryList();
        }
    }

    private void clickGrocers() {
        // The grocer screen opens only when ToolsUtils.isSupflag() returns true; otherwise the
        // click does nothing.
        if (ToolsUtils.isSupflag()) {
            SelectGrocersActivity.startActivityForResult(this, 5, SELECT_GROCERS_REQUEST_CODE);
        }
    }

    private void clickBrand() {
        if (brandList != null && brandList.size() > 0) {
            showBrand();
        } else {
            // The network is checked only before a fetch, so a cached brand list still opens
            // offline. The category fetch does no such check.
            if (!NetworkUtils.isNetworkUseful()) {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
                return;
            }
            getBrandList();
        }
    }

    /**
     * Clears the views and the fields, but the conditions list stays as it was until Finish
     * rebuilds it.
     */
    private void clickReset() {
        tvStoreName.setText("");
        tvGrocersName.setText("");
        tvBrandName.setText("");
        tvCategory.setText("");

        storeId = "";
        storeName = "";
        supName = "";
        supId = "";
        typeId = "";
        typeName = "";
        brand = "";
    }

    /**
     * Reuses the caller's list, or a new one, empties it, then appends the seven values in the
     * order initData reads back.
     */
    private void clickComplete() {
        if (conditions == null) {
            conditions = new ArrayList<>();
        }
        if (conditions.size() > 0) {
            conditions.clear();
        }
        conditions.add(storeName);
        conditions.add(storeId);
        conditions.add(typeName);
        conditions.add(typeId);
        conditions.add(supName);
        conditions.add(supId);
        conditions.add(brand);
        setResult();
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_CONDITIONS, (ArrayList) conditions);
        // The caller receives 100 as resultCode and must check for that value to read the extra.
        this.setResult(100, intent);
        RepertoryQueryFilterActivity.this.finish();
    }

    private void showCategory() {
        // Fresh lists on every opening, because getThreeCategoryList appends; reusing the old ones
        // would duplicate every category.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        // Resolves the deepest usable choice. With top A, children X and Y, and Y holding Y1:
        // (0,2,1) picks Y1, (0,2,0) is the blank third entry and falls back to Y, and (0,0,0)
        // falls back to A by name. Blank entries are created with only a name set, so the getCode
        // check lets them fall through.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            ProductCategoryRootBean.ChildrenBeanX childrenBeanX3 = list3.get(options1).get(option2).get(options3);
            if (null != childrenBeanX3 && !TextUtils.isEmpty(childrenBeanX3.getCode())) {
                typeId = childrenBeanX3.getTypeid();
                typeName = childrenBeanX3.getName();
                tvCategory.setText(typeName);
                return;
            }
            ProductCategoryRootBean.ChildrenBeanX childrenBeanX2 = list2.get(options1).get(option2);
            if (null != childrenBeanX2 && !TextUtils.isEmpty(childrenBeanX2.getCode())) {
                typeId = childrenBeanX2.getTypeid();
                typeName = childrenBeanX2.getName();
                tvCategory.setText(typeName);
                return;
            }
            // Top-level fallback. If getTypeId finds no match, the view shows whatever typeName
            // already held.
            getTypeId(list1.get(options1));
            tvCategory.setText(typeName);
        }).build();
        // Picker data has to be built before setPicker hands the three lists to the view.
        this.getThreeCategoryList();
        pvNoLinkOptions.setPicker(list1, list2, list3);
        pvNoLinkOptions.show();
    }

    private void showBrand() {
        // Only the brand name is kept; no brand id is stored or returned to the caller.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            brand = brandList.get(options1).getName();
            tvBrandName.setText(brand);
        }).build();
        pvNoLinkOptions.setPicker(brandList);
        pvNoLinkOptions.show();
    }

    /**
     * 商品品牌信息
     */
    private void getBrandList() {
        showCustomDialog("获取品牌中...");
        RetrofitApi.getApi()
                .getProductBrandInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                        handlerResponse(response);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取品牌失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Replaces the cache contents and opens the picker straight from the response list. The first
     * brand click after a fetch therefore opens the picker here, not through showBrand.
     */
    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {
        if (response != null && response.getData() != null) {
            List<ProductBrandRootBean.ListBean> list = response.getData().getList();
            if (list != null && list.size() > 0) {
                if (brandList == null) {
                    brandList = new ArrayList<>();
                }
                brandList.clear();
                brandList.addAll(list);

                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                    brand = list.get(options1).getName();
                    tvBrandName.setText(brand);
                }).build();
                pvNoLinkOptions.setPicker(list);
                pvNoLinkOptions.show();
            } else {
                ToastUtils.showMessage("未获取到品牌信息");
            }
        } else {
            ToastUtils.showMessage("未获取到品牌信息");
        }
    }

    /**
     * 获取商品分类信息
     */
    private void getProductCategoryList() {
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi()
                .getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The response arrives as a plain Object, so it is serialized to JSON
                            // with Gson and parsed back into typed beans with fastjson. Any parse
                            // exception is caught and reported with a toast.
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            // An empty parse result only closes the dialog: no picker opens and no
                            // message appears.
                            if (list != null && list.size() > 0) showCategory();
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    /**
     * Takes the first top-level category whose name equals the picked text. If none matches,
     * typeId and typeName keep their previous values.
     */
    private void getTypeId(String typeName) {
        for (ProductCategoryRootBean bean : list) {
            if (typeName.equals(bean.getName())) {
                this.typeId = bean.getTypeid();
                this.typeName = bean.getName();
                break;
            }
        }
    }

    /**
     * 得到3级分类
     */
    private void getThreeCategoryList() {
        // Builds the three parallel picker lists from the cached tree, putting a blank " " entry
        // first at each level so the user can stop at a shallower level. For A with children X
        // (holding X1) and Y (holding Y1), list2 gets [" ", X, Y] and list3 gets [[" "], [" ",
        // X1], [" ", Y1]].
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> list1 = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> list2 = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> children = list.get(i).getChildren();
            if (null != children && children.size() > 0) {
                // Blank second-level entry at index 0 means "stop at the top category"; real
                // children follow from index 1.
                ProductCategoryRootBean.ChildrenBeanX childrenBean = new ProductCategoryRootBean.ChildrenBeanX();
                childrenBean.setName(" ");
                list1.add(childrenBean);
                for (int j = 0; j < children.size(); j++) {
                    list1.add(children.get(j));
                    List<ProductCategoryRootBean.ChildrenBeanX> list3 = new ArrayList<>();
                    List<ProductCategoryRootBean.ChildrenBeanX> children1 = children.get(j).getChildren();
                    if (null != children1 && children1.size() > 0) {
                        ProductCategoryRootBean.ChildrenBeanX childrenBean2 = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenBean2.setName(" ");
                        // copy so the cached category data does not gain a blank entry on every picker opening
                        List<ProductCategoryRootBean.ChildrenBeanX> thirdLevel = new ArrayList<>(children1);
                        // Blank third-level entry at index 0 lets a second-level category be
                        // chosen on its own.
                        thirdLevel.add(0, childrenBean2);
                        list2.add(thirdLevel);
                    } else {
                        ProductCategoryRootBean.ChildrenBeanX childrenBean2 = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenBean2.setName(" ");
                        list3.add(childrenBean2);
                        list2.add(list3);
                    }
                }
            } else {
                ProductCategoryRootBean.ChildrenBeanX childrenBean = new ProductCategoryRootBean.ChildrenBeanX();
                childrenBean.setName(" ");
                list1.add(childrenBean);
                list2.add(list1);
            }

            this.list1.add(list.get(i).getName());
            this.list2.add(list1);

            // Inserting a blank list at index 0 shifts the third-level lists by one, so list3
            // index j+1 lines up with second-level child j, which sits at list2 index j+1 after
            // its own blank entry.
            List<ProductCategoryRootBean.ChildrenBeanX> list3_1 = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX childrenBean = new ProductCategoryRootBean.ChildrenBeanX();
            childrenBean.setName(" ");
            list3_1.add(childrenBean);
            list2.add(0, list3_1);
            this.list3.add(list2);
        }
    }
}
