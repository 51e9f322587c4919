/*
 * Lets the user create a product category under a chosen parent. The screen asks the server for
 * the next free category code for the current parent typeid, shows it, and on save posts the typed
 * name together with that code and typeid. Choosing a parent first downloads the category tree,
 * flattens it into picker columns in getThreeCategoryList and, on selection, stores the new typeid
 * and asks for a fresh code. The fields typeid and code are shared state: every save sends
 * whatever values the last code lookup and selection left there. Store ids are read from shared
 * preferences on each request.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AddCodeBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.ResCodeAddType;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddCategoryActivity extends BaseActivity {
    /**
     * Result code passed to setResult by finshed so the launching screen can recognise a completed
     * add.
     */
    public static int RESULT_CODE=0x123;
    /**
     * typeid starts at "0", the same id the picker's 全部分类 head row carries, so the first code
     * lookup in onCreate asks for a top-level code; code stays empty until getAddCode returns
     * data.
     */
    private String typeid ="0",typeName ="",code ="",vendorId ="",vendorName ="";
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_superior_name)
    TextView tv_superior_name;

    @BindView(R.id.tv_category_code)
    TextView tv_category_code;
    @BindView(R.id.et_category_name)
    EditText et_category_name;
    /**
     * Raw tree parsed from getProductCategory; list1, list2 and list3 are picker columns built
     * from it and indexed in parallel, so list2.get(i) holds the second-level rows under
     * list1.get(i) and list3.get(i).get(j) the rows under list2.get(i).get(j).
     */
    private List<ProductCategoryRootBean> list;
    private List<ProductCategoryRootBean.ChildrenBeanX> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);
        ButterKnife.bind(this);
        initView();
        initDate();
        // The code lookup runs right after binding so tv_category_code is filled before the user
        // can press save.
        addCategoryType();
    }

    private void initView() {
        titleTextView.setText("新增类别");
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
    }

    @OnClick({R.id.backImageView, R.id.ll_category, R.id.bt_save_contiue, R.id.bt_save, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_cancel:
                finish();
                break;
            // save(1) returns to the caller after success, while save(0) stays on the screen and
            // fetches the next code so another category can be entered.
            case R.id.bt_save:
                save(1);
                break;
            case R.id.bt_save_contiue:
                save(0);
                break;
            case R.id.ll_category:
                clickSelectCategory();
                break;
        }
    }
    /**
     * Hands the saved category back through the launching intent, carrying the last fetched code
     * and the trimmed name, then closes via BaseActivity.finishActivity.
     */
    public void finshed() {
        Intent intent=getIntent();
        Bundle bundle=new Bundle();
        bundle.putString("typeid", code);
        bundle.putString("typeName", "" + et_category_name.getText().toString().trim());
        bundle.putString("code", code);
        intent.putExtras(bundle);
        setResult(RESULT_CODE,intent);
        finishActivity();
    }

    /**
     * temp chooses what follows a successful save: 1 returns the result through finshed, any other
     * value refreshes the code for the same parent. Success means a non-null response with retcode
     * 0; otherwise the server's retmsg is shown. The progress dialog is dismissed on every path.
     */
    private void save(int temp) {
        showCustomDialog("保存商品分类中...");
        String STOREID = SharedPreferencesUtil.getString("STOREID", "");
        String PARENTSTOREID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String name = et_category_name.getText().toString().trim();
        RetrofitApi.getApi().addCategoryType(Integer.parseInt(PARENTSTOREID), Integer.parseInt(STOREID),name,code,typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<ResCodeAddType>() {
                    @Override
                    public void onSuccess(ResCodeAddType responseBeans) {
                        try {
                            if (responseBeans != null && responseBeans.getRetcode() == 0) {
                                ToastUtils.showMessage("添加商品分类信息成功");
                                if (temp == 1) {
                                    finshed();
                                } else {
                                    addCategoryType();
                                }
                            } else {
                                ToastUtils.showMessage(responseBeans.getRetmsg());
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showMessage("添加商品分类信息失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("添加商品分类信息失败");
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * The tree is fetched again on every tap, so the picker reflects the server's current
     * categories each time it opens.
     */
    private void clickSelectCategory() {
        getProductCategoryList();

    }
    private void showCategory() {
        // Fresh column lists are created on each call, so reopening the picker does not append to
        // the previous rows.
        list1=new ArrayList<>();
        list2=new ArrayList<>();
        list3=new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Checks the deepest level first and falls back upward; a row counts as chosen only if
            // its code is non-empty. Placeholder rows are given only a blank name, so with option2
            // at 0 the top-level row is used, e.g. options1 0 and option2 0 select 全部分类 and reset
            // typeid to "0". Each accepted choice triggers a new code lookup.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //子类
                ProductCategoryRootBean.ChildrenBeanX categoryBean2 = list3.get(options1).get(option2).get(options3);
                if (categoryBean2!=null&&!TextUtils.isEmpty(categoryBean2.getCode())) {
                    typeid = categoryBean2.getTypeid();
                    typeName = categoryBean2.getName();
                    addCategoryType();
                    return;
                }
                //父类
                ProductCategoryRootBean.ChildrenBeanX categoryBean1 = list2.get(options1).get(option2);
                if (categoryBean1!=null&&!TextUtils.isEmpty(categoryBean1.getCode())) {
                    typeid = categoryBean1.getTypeid();
                    typeName = categoryBean1.getName();
                    tv_superior_name.setText(typeName);
                    addCategoryType();
                    return;
                }
                //顶级
                ProductCategoryRootBean.ChildrenBeanX categoryBean = list1.get(options1);
                if (categoryBean!=null&&!TextUtils.isEmpty(categoryBean.getCode())) {
                    typeid = categoryBean.getTypeid();
                    typeName = categoryBean.getName();
                    tv_superior_name.setText(typeName);
                    addCategoryType();
                }

            }
        }).build();
        // Must run before setPicker, which reads list1 and list2; only these two columns are
        // handed to the picker.
        getThreeCategoryList();
        pvOptions.setPicker(list1,list2);//二级选择器
        pvOptions.show();
    }

    /*
   * 整理商品分类选择器数据
   * */
    private void getThreeCategoryList() {
        // A 全部分类 row with code and typeid "0" is put in front of the server list, so index 0 of
        // the first column always stands for the top level.
        List<ProductCategoryRootBean> list_ = new ArrayList<>();
        ProductCategoryRootBean head = new ProductCategoryRootBean();
        head.setName("全部分类");
        head.setCode("0");
        head.setTypeid("0");
        list_.add(head);
        list_.addAll(1,list);
        for (int i = 0; i < list_.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> list_dic = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> list_city = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> children = list_.get(i).getChildren();
            // A parent with children gets a blank placeholder as its first second-column row,
            // followed by the children, plus one blank-only third-column list per child. Example:
            // children A and B give second column [blank, A, B] and, after the insert below, third
            // column [[blank], [blank], [blank]].
            if (children != null && children.size() > 0) {

                ProductCategoryRootBean.ChildrenBeanX cityBean = new ProductCategoryRootBean.ChildrenBeanX();
                cityBean.setName(" ");
                list_dic.add(cityBean);

                for (int index=0;index<children.size();index++) {
                    list_dic.add(children.get(index));
                    List<ProductCategoryRootBean.ChildrenBeanX> list_child = new ArrayList<>();
                    ProductCategoryRootBean.ChildrenBeanX cityBean1 = new ProductCategoryRootBean.ChildrenBeanX();
                    cityBean1.setName(" ");
                    list_child.add(cityBean1);
                    list_city.add(list_child);
                }

            }else {
                // A parent without children shows only the blank row in the second column.
                ProductCategoryRootBean.ChildrenBeanX cityBean = new ProductCategoryRootBean.ChildrenBeanX();
                cityBean.setName(" ");
                list_dic.add(cityBean);

                list_city.add(list_dic);

            }


            // The first column receives a copy of the root row with only name, code and typeid,
            // held as the child bean type the picker lists use.
            ProductCategoryRootBean.ChildrenBeanX cityBean = new ProductCategoryRootBean.ChildrenBeanX();
            cityBean.setName(list_.get(i).getName());
            cityBean.setCode(list_.get(i).getCode());
            cityBean.setTypeid(list_.get(i).getTypeid());
            list1.add(cityBean);
            list2.add(list_dic);

            List<ProductCategoryRootBean.ChildrenBeanX> list__ = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX cityBean__ = new ProductCategoryRootBean.ChildrenBeanX();
            cityBean__.setName(" ");

            list__.add(cityBean__);
            // Inserting at index 0 lines the third column up with the blank row at the head of the
            // second column.
            list_city.add(0,list__);

            list3.add(list_city);
        }
    }

    /**
     * Parses the response by serializing it to JSON with Gson and reading it back with fastjson as
     * ProductCategoryRootBean rows; a null or empty result opens no picker and shows no message.
     */
    private void getProductCategoryList() {
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi().getProductCategory("","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object responseBeans) {
                        try {
                            list = JSONArray.parseArray(new Gson().toJson(responseBeans), ProductCategoryRootBean.class);
                            if (list != null && list.size() > 0) {
                                showCategory();
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }
    /**
     * Asks the server for the next free code under the current typeid and stores it in code, which
     * save later submits. When the response has no data, code keeps its previous value.
     */
    private void addCategoryType() {
        showCustomDialog("获取新增类code中...");
        String STOREID = SharedPreferencesUtil.getString("STOREID", "");
        String PARENTSTOREID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        RetrofitApi.getApi().getAddCode(Integer.parseInt(PARENTSTOREID), Integer.parseInt(STOREID),typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<AddCodeBean>() {
                    @Override
                    public void onSuccess(AddCodeBean responseBeans) {
                        try {
                            if (responseBeans != null && StringUtils.isNotEmpty(responseBeans.getData())) {
                                code=responseBeans.getData();
                                tv_category_code.setText(code);
                            } else {
                                ToastUtils.showMessage("获取新增类code信息失败");
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取新增类code信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    /**
     * Empty; onCreate calls it between initView and the first code lookup.
     */
    private void initDate() {

    }


}
