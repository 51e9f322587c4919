/*
 * Lets the user optionally pick a supplier and a product category, then asks the server for the
 * store's products under a stock limit and returns them to the caller. A caller starts it through
 * startActivity with the limit type and sid, and onCreate reads those extras and sets the title.
 * Picking a supplier goes through another activity whose answer arrives in onActivityResult;
 * picking a category fetches the category tree and shows a three-column picker built from it. Both
 * choices are kept in supId and typeid, which the confirm button reads when it builds the search;
 * a non-empty result is sent back under RESULT_CODE and the activity finishes.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.WantGoodsRootBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品库存上下限选择
 */

public class ApplyProductRepertoryUpLimitActivity extends YunBaseActivity {
    private static final String CLICK_TYPE = "click_type";
    private static final String ID = "id";
    public static final int SELECT_GROCERS_REQUEST_CODE = 0;
    public static final int SELECT_TYPE_REQUEST_CODE = 1;
    public static final int RESULT_CODE = 3;
    public static final String RESULT_VALUE = "result_value";
    /**
     * Values carried in the CLICK_TYPE extra; only the title depends on them, and any value other
     * than UP_LIMIT shows the lower-limit title.
     */
    public static final int UP_LIMIT = 0;
    public static final int DOWN_LIMIT = 1;
    public static final String TAG = "ApplyProductRepertoryUpLimitActivity";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_select_grocers)
    TextView tvSelectGrocers;
    @BindView(R.id.ll_select_grocers)
    LinearLayout llSelectGrocers;
    @BindView(R.id.tv_product_category)
    TextView tvProductCategory;
    @BindView(R.id.ll_product_category)
    LinearLayout llProductCategory;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Stays UP_LIMIT unless the launching intent carries another type.
     */
    private int type = UP_LIMIT;
    /**
     * Supplier id chosen in SelectGrocersActivity; null means no supplier filter, and it is passed
     * to the search as is.
     */
    private String supId = null;
    /**
     * Read from the ID extra and sent to the search as its second argument.
     */
    private String sid;
    /**
     * Top-level categories parsed from the server; replaced on every category click, and getTypeId
     * searches it by name.
     */
    private List<ProductCategoryRootBean> list;
    /**
     * Three parallel picker columns rebuilt by showCategory: list1 holds top-level names,
     * list2.get(i) the second-level entries under list1 item i, and list3.get(i).get(j) the
     * third-level entries under list2.get(i).get(j).
     */
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;
    /**
     * Category id picked from the picker or returned under the "key" extra; null means no category
     * filter.
     */
    private String typeid = null;
    private String typeName;

    /**
     * 创建启动活动的静态方法
     *
     * @param activity
     * @param type
     * @param requestCode
     * @param sid
     */
    public static void startActivity(YunBaseActivity activity, int type, int requestCode, String sid) {
        // The picker type and sid travel as extras and are read back in initIntentData; the caller
        // gets the result through its own onActivityResult with requestCode.
        Intent intent = new Intent(activity, ApplyProductRepertoryUpLimitActivity.class);
        intent.putExtra(CLICK_TYPE, type);
        intent.putExtra(ID, sid);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.backImageView, R.id.ll_select_grocers, R.id.ll_product_category, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.ll_select_grocers:
                clickSelectGrocers();
                break;
            case R.id.ll_product_category:
                clickProductCategory();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            default:
                break;
        }
    }

    /**
     * 点击确定
     */
    private void clickSure() {
        // With neither a category nor a supplier chosen, nothing is queried and the activity
        // closes without calling setResult.
        if (typeid == null && supId == null) {
            this.finish();
            return;
        }
        searchProductByConditions();
    }

    /**
     * 根据条件查找商品
     */
    private void searchProductByConditions() {
        // The dialog is closed in both callbacks, and the request is dropped if the activity is
        // destroyed first.
        showCustomDialog("查询数据中...");
        RetrofitApi.getApi().
                searchProductByUpDownLimit((String) SharedPreferencesUtils.get("store_sp_id", ""),
                        sid, "1", typeid, supId,
                        "1", null, null,
                        null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<WantGoodsRootBean>() {
                    @Override
                    public void onSuccess(WantGoodsRootBean response) {
                        // handlerResponse may finish the activity before the dialog is dismissed;
                        // a null response or an empty data list only shows a toast and the screen
                        // stays open.
                        handlerResponse(response);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 处理查询分店要补的商品
     *
     * @param response
     */
    private void handlerResponse(WantGoodsRootBean response) {
        if (response != null) {
            List<ProductResultBean> list = response.getData();

            if (list != null && list.size() != 0) {
                setList(list);
            } else
                ToastUtils.showMessage("没有要补的货啦");
        } else
            ToastUtils.showMessage("获取补货数据失败");
    }

    private void setList(List<ProductResultBean> list) {
        // Each product's name and barcode are copied from its productname and productcode, and
        // every row is marked editable before the list goes back to the caller.
        for (ProductResultBean bean : list) {
            bean.setName(bean.getProductname());
            bean.setBarcode(bean.getProductcode());
            bean.setEdit(true);
        }

        Intent data = new Intent();
        // The list is sent as one Serializable extra under RESULT_VALUE, paired with RESULT_CODE
        // so the caller can tell it apart.
        data.putExtra(RESULT_VALUE, (ArrayList) list);
        setResult(RESULT_CODE, data);
        this.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for both request codes, so a cancelled pick keeps the
        // earlier choice.
        if (data != null) {
            if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                SelectClientResultBean resultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                this.supId = resultBean.getSupid();
                tvSelectGrocers.setText(resultBean.getName());
            }

            // Category answers count only with result code 134; "key" becomes typeid and "value"
            // is only shown.
            if (requestCode == SELECT_TYPE_REQUEST_CODE && resultCode == 134) {
                this.typeid = data.getStringExtra("key");
                tvProductCategory.setText(data.getStringExtra("value"));
            }
        }
    }


    /**
     * 点击选择杂货店
     */
    private void clickSelectGrocers() {
        // When ToolsUtils.isSupflag() returns false, tapping the supplier row does nothing and
        // supId stays null.
        if (ToolsUtils.isSupflag())
            SelectGrocersActivity.startActivityForResult(this, 1, SELECT_GROCERS_REQUEST_CODE);
    }

    /**
     * 点击商品分类
     */
    private void clickProductCategory() {
        // The tree is fetched again on every tap, so the picker always starts from freshly parsed
        // data.
        getProductCategoryList();
    }

    /**
     * 获取商品分类列表
     */
    private void getProductCategoryList() {
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi().getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The untyped response is turned back into JSON with Gson and parsed
                            // by fastjson into category beans; a parse error lands in the catch
                            // and shows the failure toast.
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            // An empty or null list closes the dialog without opening a picker.
                            if (list != null && list.size() > 0)
                                showCategory();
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
     * 展示商品分类
     */
    private void showCategory() {
        // The columns are cleared first so that repeated taps do not append a second copy of the
        // tree.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX result3 = list3.get(options1).get(options2).get(options3);
                // Placeholder entries are built with only a blank name, so an entry with an empty
                // code means "no deeper choice" and the selection falls back one level. For
                // example, picking (2, 0, 0) lands on the placeholders in columns two and three,
                // so the top-level category list1.get(2) is resolved by name through getTypeId.
                if (result3 != null && !TextUtils.isEmpty(result3.getCode())) {
                    typeid = result3.getTypeid();
                    typeName = result3.getName();
                    tvProductCategory.setText(typeName);
                } else {
                    com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX result2 = list2.get(options1).get(options2);
                    if (result2 != null && !TextUtils.isEmpty(result2.getCode())) {
                        typeid = result2.getTypeid();
                        typeName = result2.getName();
                        tvProductCategory.setText(typeName);
                    } else {
                        getTypeId(list1.get(options1));
                        // If getTypeId finds no match, typeName still holds the previous choice,
                        // so the old text is shown again.
                        tvProductCategory.setText(typeName);
                    }
                }
            }
        }).build();
        // The columns must be filled before setPicker, because the picker reads them when it is
        // set.
        getThreeCategoryList();
        pvOptions.setPicker(list1, list2, list3);
        pvOptions.show();
    }

    /**
     * Flattens the tree into list1, list2 and list3 and puts a blank placeholder first in every
     * second- and third-level column, so that one of the first entries can stand for "choose only
     * the level above". Index 0 of list2.get(i) is that blank, and index 0 of list3.get(i) is a
     * blank list added last, so list3.get(i).get(j) lines up with list2.get(i).get(j).
     */
    private void getThreeCategoryList() {
        for (int i = 0; i < list.size(); i++) {//遍历第一级
            List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX> list2s = new ArrayList<>();
            List<List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX>> list3s = new ArrayList<>();//第三级，第二级空数据占位
            List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX> children1 = list.get(i).getChildren();//第一级的children
            if (children1 != null && children1.size() > 0) {
                com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX f = new com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX();
                f.setName(" ");
                list2s.add(f);//list2 front point
                for (int j = 0; j < children1.size(); j++) {//遍历第二级
                    list2s.add(children1.get(j));
                    List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX> list3ss = new ArrayList<>();
                    List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX> children2 = children1.get(j).getChildren();//第二级的children
                    if (children2 != null && children2.size() > 0) {//如果有第三级
                        com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX frontBean = new com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX();
                        frontBean.setName(" ");
                        // The blank is inserted directly into the parsed children list; this is
                        // only safe to repeat because each tap parses a new list.
                        children2.add(0, frontBean);//list3最前面插入空点
                        list3s.add(children2);
                    } else {//如果没有第三级
                        com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX frontBean = new com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX();
                        frontBean.setName(" ");
                        list3ss.add(frontBean);
                        list3s.add(list3ss);
                    }
                }
            } else {//如果没有第二级
                com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX f = new com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX();
                f.setName(" ");
                // A top-level category without children gets a single blank second-level entry,
                // and that same list is also used as its third-level column.
                list2s.add(f);
                list3s.add(list2s);
            }
            list1.add(list.get(i).getName());
            list2.add(list2s);//第二级
            List<com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX> list2ss = new ArrayList<>();
            com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX frontBean = new com.jalrevo.module.ProductCategoryRootBean.ChildrenBeanX();
            frontBean.setName(" ");
            list2ss.add(frontBean);//第三级的最前面插入一空点
            // Inserted at index 0 after the loop so it sits under the leading blank of list2s and
            // shifts each child's list to index j + 1, matching list2s.
            list3s.add(0, list2ss);//第三级
            list3.add(list3s);
        }
    }

    /**
     * Takes the first top-level category whose name equals s, so of two categories with the same
     * name only the first can be chosen; if none matches, typeid and typeName are left unchanged.
     */
    private void getTypeId(String s) {
        for (ProductCategoryRootBean labelGroup : list) {
            if (s.equals(labelGroup.getName())) {
                typeid = labelGroup.getTypeid();
                typeName = labelGroup.getName();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_product_repertory_limit);
        ButterKnife.bind(this);
        // Reads the intent before initViews because the title depends on type.
        initIntentData();
        initViews();
    }

    private void initViews() {
        if (type == UP_LIMIT)
            titleTextView.setText("商品库存上限");
        else
            titleTextView.setText("商品库存下限");

        // Both optional title-bar actions are hidden on this screen.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(CLICK_TYPE, UP_LIMIT);
            sid = getIntent().getStringExtra(ID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics SDK so that sessions are tracked
        // for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
