/*
 * Presents a filter screen for a retail product statement. The user picks a start and end date, a
 * three-level product category, a supplier and a brand, and the choices go back to the caller as
 * an ordered list of five strings. Each pick is written to SharedPreferences as it is made, and
 * initState reads these values back on the next open; clickReset clears both the labels and those
 * keys. Brand and category options come from RetrofitApi calls observed on the main thread and
 * tied to the activity's lifecycle, and the supplier comes from SelectGrocersActivity through
 * onActivityResult. onCreate binds the views before initState writes labels, and runs initData
 * before any date picker can read its calendars.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BrandBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RetailProductStatementConditionsFilterActivity extends YunBaseActivity {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.tv_select_client)
    TextView tvSelectClient;
    @BindView(R.id.tv_client_hint)
    TextView tvClientHint;
    @BindView(R.id.ll_select_client)
    LinearLayout llSelectClient;

    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.ll_select_brand)
    LinearLayout llSelectBrand;

    @BindView(R.id.tv_select_category)
    TextView tvSelectCategory;
    @BindView(R.id.ll_select_category)
    LinearLayout llSelectCategory;

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_date_end)
    TextView tvSelectDateEnd;


    @BindView(R.id.ll_select_date)
    RelativeLayout llSelectDate;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_finish)
    Button btFinish;
    /**
     * Last supplier returned by SelectGrocersActivity; only its name is shown and saved.
     */
    private SelectClientResultBean clientResultBean;


    /**
     * Default selection and the lower and upper bounds for the date picker, set in initData and
     * cleared in onDestroy.
     */
    private Calendar selectCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    public static final String TAG = "StatementConditionsFilterActivity";
    public static final String FILTER_CONDITIONS = "filterConditions";

    public static final int WHOLE = 1; //批发1
    public static final int PURCHASE = 2; //采购2
    public static final int RETAIL = 3; //零售3

    /**
     * Result list that clickFinish fills in the order start time, end time, category typeid,
     * supplier, brand; it stays null until a click handler creates it.
     */
    private List<String> filterConditions = null;
    /**
     * Read from the TYPE extra in initIntentData, falling back to WHOLE when the extra is absent,
     * as it is when the screen is started through the static helper below.
     */
    private int type = WHOLE;
    private static final String TYPE = "type";
    /**
     * Result code passed to setResult on finish, so callers must compare against this value rather
     * than RESULT_OK.
     */
    public static final int RESULT_CODE = 134;
    private static final int SELECT_GROCERS_REQUEST_CODE = 126;
    private static final int SELECT_CLIENT_REQUEST_CODE = 125;
    /**
     * Category id sent as the third filter value; empty means no category. It is set by the
     * category picker or restored from the Categories preference.
     */
    private String typeid = "";

    /**
     * Starts the screen without a TYPE extra; the filter list reaches the caller's
     * onActivityResult under FILTER_CONDITIONS.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, RetailProductStatementConditionsFilterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_product_satement_filter_conditions);
        // Binding must come before initState and initViews, which write to the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initState();
        initViews();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, WHOLE);
        }
    }

    @OnClick({R.id.backImageView, R.id.ll_select_client, R.id.ll_select_brand, R.id.ll_select_category,
            R.id.bt_reset, R.id.bt_finish, R.id.tv_select_date, R.id.tv_select_date_end})
    public void onViewClicked(View view) {
        // Most branches first make sure filterConditions exists. Back closes without setResult, so
        // the caller gets RESULT_CANCELED and no data, but picks already made stay in
        // SharedPreferences for the next open.
        switch (view.getId()) {
            case R.id.tv_select_date_end:
                createConditionsInstance();
                clickSelectDate(true);
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.ll_select_client:
                //往来单位选择
                createConditionsInstance();
                clickSelectClient();
                break;
            case R.id.ll_select_brand:
                //品牌选择
                createConditionsInstance();
                clickBrand();
                break;
            case R.id.ll_select_category:
                //分类选择
                createConditionsInstance();
                clickCategory();
                break;
            case R.id.bt_reset:
                createConditionsInstance();
                clickReset();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
            case R.id.tv_select_date:
                createConditionsInstance();
                clickSelectDate(false);
                break;

            default:
                break;
        }
    }

    private void createConditionsInstance() {
        if (filterConditions == null) {
            filterConditions = new ArrayList<>();
        }
    }

    /**
     * 1.开始时间， 2.结束时间，3.类别，4.往来单位，5.品牌
     */
    private void clickFinish() {
        if (filterConditions == null) {
            filterConditions = new ArrayList<>();
        }
        Intent intent = new Intent();
        //开始时间
        String start_Time = tvSelectDate.getText().toString().trim() + " 00:00:00";
        String end_Time = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";

        // The start label gets 00:00:00 and the end label 23:59:59, so the same day on both ends
        // gives a start just under a day before the end and passes the check below.
        long start_time = ToolsUtils.date2TimeStamp(start_Time, "yyyy-MM-dd HH:mm:ss");
        long end_time = ToolsUtils.date2TimeStamp(end_Time, "yyyy-MM-dd HH:mm:ss");

        // A start later than the end shows a toast and returns before anything is added, leaving
        // the screen open for correction.
        if (start_time > end_time) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }

        // The five entries go in a fixed order that the receiver reads by position; the padded
        // date strings are sent, not the timestamps.
        filterConditions.add(start_Time);
        //结束时间
        filterConditions.add(end_Time);
        //类别
        filterConditions.add(typeid);
        //往来单位
        String supplierName = tvSelectClient.getText().toString().trim();
        // An empty label or the placeholder that clickReset sets is sent as an empty string,
        // meaning no supplier filter; brand below follows the same rule.
        if (!TextUtils.isEmpty(supplierName) && !"全部货商".equals(supplierName)) {
            filterConditions.add(supplierName);
        } else
            filterConditions.add("");

        //品牌
        String brand = tvSelectBrand.getText().toString().trim();
        if (!TextUtils.isEmpty(brand) && !"全部品牌".equals(brand)) {
            filterConditions.add(brand);
        } else
            filterConditions.add("");


        // The cast selects the Serializable overload of putExtra; the field only ever holds an
        // ArrayList created in this class.
        intent.putExtra(FILTER_CONDITIONS, (ArrayList) filterConditions);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Restores the placeholder labels and today's date on both ends, and clears typeid so finish
     * sends no category. It also deletes the saved keys so the next open starts empty too.
     */
    private void clickReset() {
        typeid = "";
        tvSelectBrand.setText("全部品牌");
        tvSelectCategory.setText("全部分类");
        tvSelectClient.setText("全部货商");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        RemoveSharedPreferences();
    }

    /**
     * Removes the five keys that initState reads; the names must match those written by the
     * pickers and by onActivityResult.
     */
    private void RemoveSharedPreferences() {
        SharedPreferencesUtils.remove(this, "End_Time");
        SharedPreferencesUtils.remove(this, "Start_Time");
        SharedPreferencesUtils.remove(this, "Categories");
        SharedPreferencesUtils.remove(this, "Supplier");
        SharedPreferencesUtils.remove(this, "Product_Brand");
    }

    private void clickBrand() {
        // Brands are fetched on every click; bindUntilEvent(DESTROY) disposes the subscription
        // when the activity is destroyed.
        RetrofitApi.getApi().getProductBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<BrandBean>>() {

                    @Override
                    public void onSuccess(RootDataBean<BrandBean> mRootDataBean) {
                        // A null body or null data shows a failure toast, and an empty list shows
                        // a separate toast, so the picker opens only with at least one brand.
                        if (mRootDataBean != null && mRootDataBean.getData() != null) {
                            BrandBean brandBean = mRootDataBean.getData();
                            List<BrandBean.ListBean> list = brandBean.getList();
                            if (list != null && list.size() > 0) {
                                //品牌展示
                                showBrandPop(list);
                            } else {
                                ToastUtils.showMessage("没有可以选择的分类");
                            }
                        } else {
                            ToastUtils.showMessage("获取分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取分类信息失败");
                    }
                });
    }

    private void showBrandPop(List<BrandBean.ListBean> list) {
        // Single-column picker: options1 indexes straight into list, and the chosen name is shown
        // and saved under Product_Brand so initState can restore it.
        OptionsPickerView pvCategory = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                BrandBean.ListBean listBean = list.get(options1);
                if (listBean != null) {
                    tvSelectBrand.setText(listBean.getName());
                    SharedPreferencesUtils.put("Product_Brand", listBean.getName());
                }
            }
        })
                .build();
        pvCategory.setPicker(list);
        pvCategory.show();
    }

    private void clickCategory() {
        // The progress dialog is dismissed on every path below: success, parse failure and request
        // failure.
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi().getProductCategory("", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The untyped response is turned back into JSON with Gson and reparsed
                            // with fastjson into category beans. These are stored in the list
                            // field that showCategory and getTypeId read; a parse error goes to
                            // the catch and shows a toast.
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            // A null or empty list only closes the dialog, with no picker and no
                            // message.
                            if (list != null && list.size() > 0) {
                                //显示分类信息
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
     * isEnd chooses which label and which key, End_Time or Start_Time, receive the picked day
     * formatted with TimeUtils.yyyy_MM_dd. The keyboard is hidden first so it does not cover the
     * picker.
     */
    private void clickSelectDate(boolean isEnd) {
        ToolsUtils.hideSoftKeyboard(titleTextView);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            if (isEnd) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                SharedPreferencesUtils.put("End_Time", TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                SharedPreferencesUtils.put("Start_Time", TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        });
        // The picker opens on selectCalendar and is limited to the range built in initData, so
        // days after the day the screen was opened cannot be chosen.
        timePickerBuilder.isCyclic(true)//循环滚动
                .setDate(selectCalendar)// 默认选中当前时间
                .setRangDate(startCalendar, endCalendar)
                .build().show();
    }

    private void clickSelectClient() {
        // The supplier picker opens only when ToolsUtils.isSupflag() returns true; otherwise the
        // click has no effect. WHOLE is passed as the picker's type.
        if (ToolsUtils.isSupflag())
            SelectGrocersActivity.startActivityForResult(this, WHOLE, SELECT_GROCERS_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request code.
        if (data != null) {
            switch (requestCode) {
                case SELECT_GROCERS_REQUEST_CODE:
                    // Only SelectGrocersActivity's own RESULT_CODE is handled; the name from its
                    // result_bean replaces the label and is saved under Supplier.
                    if (resultCode == SelectGrocersActivity.RESULT_CODE) {
                        clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                        tvSelectClient.setText(clientResultBean.getName());
                        SharedPreferencesUtils.put("Supplier", clientResultBean.getName());
                    }
                    break;
                case SELECT_CLIENT_REQUEST_CODE:
                    break;
            }
        }
    }

    /**
     * Root categories from the last clickCategory response; each root holds second-level children,
     * which may hold third-level children.
     */
    private List<ProductCategoryRootBean> list; //最原始的数据
    /**
     * 一二三级联动的list
     */
    private List<String> list1; //一级集合
    /**
     * list2 holds, for each root, the second-level rows, and list3 holds, for each root and
     * second-level index, the third-level rows; both are rebuilt by showCategory.
     */
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;  //二级集合
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3; //三级集合
    /**
     * Name of the last chosen category, shown on the label and saved together with typeid.
     */
    private String typeName;

    private void showCategory() {
        // The three lists are replaced on every opening so that earlier responses leave no rows
        // behind; getThreeCategoryList must fill them before setPicker.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();


        OptionsPickerView pvCategory = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The deepest real item wins. Placeholder rows carry only a blank name and
                        // no code, so an empty code means the user stopped at a higher level.
                        // Choosing blank second and third rows falls through to the root, which is
                        // looked up by name.
                        if (list3.get(options1).get(options2).get(options3) != null &&
                                !TextUtils.isEmpty(list3.get(options1).get(options2).get(options3).getCode())) {
                            // Saved as typeid/name, the form that initState splits on the first
                            // slash.
                            typeid = list3.get(options1).get(options2).get(options3).getTypeid();
                            typeName = list3.get(options1).get(options2).get(options3).getName();
                            tvSelectCategory.setText(typeName);
                            SharedPreferencesUtils.put("Categories", typeid+"/"+typeName);
                        } else if (list2.get(options1).get(options2) != null && !TextUtils.isEmpty(list2.get(options1).get(options2).getCode())) {
                            //二级
                            typeid = list2.get(options1).get(options2).getTypeid();
                            typeName = list2.get(options1).get(options2).getName();
                            tvSelectCategory.setText(typeName);
                            SharedPreferencesUtils.put("Categories", typeid+"/"+typeName);
                        } else {
                            //一级
                            getTypeId(list1.get(options1));
                            tvSelectCategory.setText(typeName);
                        }
                    }
                })
                .build();
        getThreeCategoryList();
        pvCategory.setPicker(list1, list2, list3);//三级选择器
        pvCategory.show();
    }

    /*将三级数组处理*/
    private void getThreeCategoryList() {
        // For each root, list2 gets a leading blank and then the children, and list3 gets one list
        // per list2 row in the same order, so the indices line up. Example: root R with child A
        // (grandchildren x, y) and child B (none) gives list2 [" ", A, B] and list3 [[" "], [" ",
        // x, y], [" "]]; choosing (R, A, blank) selects A, and (R, A, y) selects y.
        for (int i = 0; i < list.size(); i++) {//遍历全部大类
            List<ProductCategoryRootBean.ChildrenBeanX> level_2_child_s = new ArrayList<>(); //二级集合
            List<List<ProductCategoryRootBean.ChildrenBeanX>> level_3_child_s = new ArrayList<>(); //三级集合

            //获取第2层
            List<ProductCategoryRootBean.ChildrenBeanX> child_s = list.get(i).getChildren();

            // The blank head row lets the user stop at the root level.
            if (child_s != null && child_s.size() > 0) {//第2层遍历空判断
                ProductCategoryRootBean.ChildrenBeanX mChildrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                mChildrenBeanX.setName(" ");
                level_2_child_s.add(mChildrenBeanX);
                for (int j = 0; j < child_s.size(); j++) {//遍历出全部第二层的数据，并将第二层的数据添加到二级集合中
                    level_2_child_s.add(child_s.get(j));

                    List<ProductCategoryRootBean.ChildrenBeanX> level_3_s = new ArrayList<>(); //存第3层的集合数据

                    //获取第三层中每个对应位置的list
                    List<ProductCategoryRootBean.ChildrenBeanX> child_3_s = child_s.get(j).getChildren();
                    if (child_3_s != null && child_3_s.size() > 0) {
                        //如果第3层有数据，则将这里的数据放入集合中
                        //第三层
                        ProductCategoryRootBean.ChildrenBeanX mChildrenBeanX_3 = new ProductCategoryRootBean.ChildrenBeanX();
                        mChildrenBeanX_3.setName(" ");
                        // The blank is inserted into the fetched child list itself, so the data
                        // held in list gains it too. Each successful fetch builds new beans, so
                        // the blank is added once per opening.
                        child_3_s.add(0, mChildrenBeanX_3);
                        level_3_child_s.add(child_3_s);
                    } else {
                        //如果第3层没有数据，则放入一个只含空白项的集合
                        ProductCategoryRootBean.ChildrenBeanX mChildrenBeanX_3 = new ProductCategoryRootBean.ChildrenBeanX();
                        mChildrenBeanX_3.setName(" ");
                        level_3_s.add(mChildrenBeanX_3);
                        level_3_child_s.add(level_3_s);
                    }
                }
            } else {
                //这里是第2层如果为空的情况，
                ProductCategoryRootBean.ChildrenBeanX mChildrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                // With no second level, this blank-only list serves as the second-level column and
                // is also added as a third-level entry; the default blank list is then inserted
                // ahead of it below.
                mChildrenBeanX.setName(" ");
                level_2_child_s.add(mChildrenBeanX);
                //第3层同样放入只含空白项的集合
                level_3_child_s.add(level_2_child_s);

            }
            list1.add(list.get(i).getName());//将第一层的数据放入集合
            list2.add(level_2_child_s);//将第二层的数组遍历出来存入二级集合中

            List<ProductCategoryRootBean.ChildrenBeanX> child_default_2_3 = new ArrayList<>(); //这个集合是用来放入选择第1层的时候第2层和第3层的默认显示的
            ProductCategoryRootBean.ChildrenBeanX mChildrenBeanX_2 = new ProductCategoryRootBean.ChildrenBeanX();
            mChildrenBeanX_2.setName(" ");
            child_default_2_3.add(mChildrenBeanX_2);
            // Inserted at index 0 so that the third-level column for the leading blank
            // second-level row is itself a single blank.
            level_3_child_s.add(0, child_default_2_3);
            list3.add(level_3_child_s); //三层合并处理完之后将三层的集合数据放入三级集合中
        }
    }

    /**
     * Finds the first root whose name equals the picked one and saves its id. If none matches,
     * typeid and typeName keep their earlier values.
     */
    private void getTypeId(String name) {
        for (ProductCategoryRootBean productCategoryRootBean : list) {
            if (name.equals(productCategoryRootBean.getName())) {
                typeid = productCategoryRootBean.getTypeid();
                typeName = productCategoryRootBean.getName();
                SharedPreferencesUtils.put("Categories", typeid+"/"+typeName);
                break;
            }
        }

    }

    private void initData() {

        selectCalendar = Calendar.getInstance();//当前时间
        endCalendar = Calendar.getInstance(); //结束时间
        startCalendar = Calendar.getInstance();//开始时间

        // set(year, month, day) leaves hour, minute and second untouched, so endCalendar stays at
        // the current moment.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Calendar counts months from 0, so 0 is January and the picker's lower bound is the first
        // day of that year, at the current time of day.
        startCalendar.set(2000, 0, 1);
    }


    //用保存的筛选条件初始化页面
    private void initState() {
        // An empty default means nothing was saved. In that case both dates fall back to today and
        // the other labels keep their layout text.
        String s_Time = (String) SharedPreferencesUtils.get("Start_Time", "");
        String e_Time = (String) SharedPreferencesUtils.get("End_Time", "");
        String categories = (String) SharedPreferencesUtils.get("Categories", "");
        String supplier = (String) SharedPreferencesUtils.get("Supplier", "");
        String brand = (String) SharedPreferencesUtils.get("Product_Brand", "");
        if (!s_Time.equals("")) {
            tvSelectDate.setText(s_Time);
        } else
            tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        if (!e_Time.equals("")) {
            tvSelectDateEnd.setText(e_Time);
        } else
            tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        if (!categories.equals("")) {
            // Limit 2 splits only at the first slash, so typeid is the part before it and a name
            // containing slashes stays whole.
            String[] split = categories.split("/", 2);
            typeid = split[0];
            tvSelectCategory.setText(split[1]);
        }
        if (!supplier.equals("")) {
            tvSelectClient.setText(supplier);
        }
        if (!brand.equals("")) {
            tvSelectBrand.setText(brand);
        }
    }


    private void initViews() {
        // Hides the two right-side header actions and the divider, and shows the client, brand and
        // category filter rows.
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        line_2.setVisibility(View.GONE);
        titleTextView.setText("条件筛选");
        llSelectClient.setVisibility(View.VISIBLE);
        llSelectBrand.setVisibility(View.VISIBLE);
        llSelectCategory.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records the time this page spends in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void clickUser() {
    }
}
