/*
 * Lets the user build filter conditions for a statement screen and returns them to the calling
 * screen as an ordered list of strings. The caller picks a mode with startActivityForResult; in
 * onCreate that mode hides either the supplier row or the brand and category rows. Each tap on a
 * condition first creates filterConditions, which clickFinish then uses as the marker that
 * something was touched. Brands and categories are fetched over the network on each tap and shown
 * in option pickers, while client and store come back from other screens through onActivityResult.
 * clickFinish checks the date range, appends six values in a fixed order, sets RESULT_CODE and
 * closes.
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BrandBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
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
import java.util.Date;
import java.util.List;

/**
 * 条件筛选
 */
public class StatementConditionsFilterActivity extends YunBaseActivity{

    /**
     * Request codes used to match results arriving in onActivityResult; each must differ from the
     * others so the branches there stay apart.
     */
    private static final int SELECT_CLIENT_REQUEST_CODE = 125;
    private static final int SELECT_GROCERS_REQUEST_CODE = 126;
    public static final String TAG = "StatementConditionsFilterActivity";
    /**条件筛选**/
    public static final String FILTER_CONDITIONS = "filterConditions";
    /**
     * Mode values passed through the TYPE extra: WHOLE is 1 and PURCHASE is 2, and WHOLE is also
     * the default when the extra is absent.
     */
    public static final int WHOLE = 1;
    public static final int PURCHASE = WHOLE+1;
    /**
     * Result code set on the returned Intent; the caller must compare against this value, not
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 134;
    private static final String TYPE = "type";
    private static final int SELECT_STORE_REQUEST_CODE = 122;
    @BindView(R.id.backImageView) ImageView backImageView;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.rightFunction1TextView) TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView) TextView rightFunction2TextView;
    @BindView(R.id.tv_select_date) TextView tvSelectDate;
    @BindView(R.id.tv_select_date_end) TextView tvSelectDateEnd;
    @BindView(R.id.ll_select_date) RelativeLayout llSelectDate;
    @BindView(R.id.tv_select_client) TextView tvSelectClient;
    @BindView(R.id.tv_client_hint) TextView tvClientHint;
    @BindView(R.id.ll_select_client) LinearLayout llSelectClient;
    @BindView(R.id.tv_select_brand) TextView tvSelectBrand;
    @BindView(R.id.ll_select_brand) LinearLayout llSelectBrand;
    @BindView(R.id.tv_select_category) TextView tvSelectCategory;
    @BindView(R.id.ll_select_category) LinearLayout llSelectCategory;
    @BindView(R.id.bt_reset) Button btReset;
    @BindView(R.id.bt_finish) Button btFinish;
    /**
     * Stays null until the user taps any condition or reset; clickFinish treats null as "nothing
     * changed" and closes without setting a result, so the caller sees a cancelled result.
     */
    private List<String> filterConditions = null;
    /**
     * Filled from either the client or the grocer selection screen; its getSupid value becomes the
     * fourth returned condition, or an empty string when none was chosen.
     */
    private SelectClientResultBean clientResultBean;
    private Calendar selectCalendar;
    private Calendar endCalendar;
    private Calendar startCalendar;
    private int type=WHOLE;//整单 进货

    /**
     * Category id sent back as the third condition; an empty string means all categories.
     */
    private String typeid="";
    private String typeName;
    /**
     * Category tree parsed from the last category response; getThreeCategoryList and getTypeId
     * both read it.
     */
    private List<ProductCategoryRootBean> list;
    /**
     * Parallel picker columns rebuilt by showCategory: list1 holds root names, list2 the
     * second-level entries per root, and list3 the third-level entries per root and second-level
     * index.
     */
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;
    /**
     * Sixth returned condition; stays an empty string until a store is picked.
     */
    private String storeId="";//选择门店id
    @BindView(R.id.ll_select_store) LinearLayout ll_select_store;
    @BindView(R.id.tv_select_store) TextView tv_select_store;


    /**
     * Static launcher that stores the mode under TYPE so initIntentData can read it back in the
     * new activity.
     */
    public static void startActivityForResult(YunBaseActivity fromActivity, int requestCode, int type) {
        Intent intent = new Intent(fromActivity, StatementConditionsFilterActivity.class);
        intent.putExtra(TYPE, type);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satement_filter_conditions);
        ButterKnife.bind(this);
        // Mode must be read before initViews, because initViews hides rows based on it.
        initIntentData();
        initViews();
        initData();

    }

    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, WHOLE);
        }
    }

    /**
     * 第一次创建筛选条件实例
     */
    private void createConditionsInstance(){
        // Creates the list only once, so several taps keep the same instance and the "changed"
        // marker stays set.
        if(filterConditions == null){
            filterConditions = new ArrayList<>();
        }
    }

    @OnClick({R.id.backImageView, R.id.tv_select_date, R.id.tv_select_date_end, R.id.ll_select_client, R.id.bt_finish,R.id.bt_reset,
            R.id.ll_select_brand, R.id.ll_select_category,R.id.ll_select_store})
    public void onViewClicked(View view) {
        // Every branch except back and finish creates the conditions list before acting, so
        // opening a picker counts as a change even if nothing is chosen.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_reset:
                createConditionsInstance();
                clickReset();
                break;
            case R.id.ll_select_brand:
                createConditionsInstance();
                clickBrand();
                break;
            case R.id.ll_select_category:
                createConditionsInstance();
                clickCategory();
                break;
            case R.id.tv_select_date:
                createConditionsInstance();
                clickSelectDate(false);
                break;
            case R.id.tv_select_date_end:
                createConditionsInstance();
                clickSelectDate(true);
                break;

            case R.id.ll_select_client:
                createConditionsInstance();
                clickUser();
                break;
            case R.id.ll_select_store:
                createConditionsInstance();
                clickSelectStore();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
            default:
                break;
        }
    }



    /**
     * Opens the store selector with the mode argument 1; its answer arrives in onActivityResult
     * under SELECT_STORE_REQUEST_CODE.
     */
    private void clickSelectStore() {
        ApplySelectStoreActivity.startActivityForResult(this,SELECT_STORE_REQUEST_CODE,1);

    }

    /**
     * 获取选择
     */
    private void clickFinish() {
        if (filterConditions == null) {
            finish();//没有作出任何更改
            return;
        }
        Intent intent = new Intent();

        // The start date is widened to the start of its day and the end date to the last second of
        // its day, so choosing the same day for both covers that whole day and passes the check
        // below.
        String param1 = tvSelectDate.getText().toString().trim()+ " 00:00:00";
        String param2 = tvSelectDateEnd.getText().toString().trim()+ " 23:59:59";
        // Both strings are parsed with the same pattern and compared as timestamps; if the start
        // is later, a toast is shown and the activity stays open with the list still unchanged.
        if (ToolsUtils.date2TimeStamp(param1,"yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(param2,"yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }

        // Order matters to the caller: 0 start time, 1 end time, 2 category id, 3 supplier id, 4
        // brand name, 5 store id.
        filterConditions.add(param1);
        filterConditions.add(param2);
        filterConditions.add(typeid);
        if (clientResultBean==null){
            filterConditions.add("");
        }else {
            filterConditions.add(clientResultBean.getSupid());
        }

        String param5 = tvSelectBrand.getText().toString().trim();

        // The reset placeholder label 全部品牌 and an empty label both map to an empty string, meaning
        // no brand filter.
        if (TextUtils.isEmpty(param5) || "全部品牌".equals(param5)) {
            filterConditions.add("");
        } else {
            filterConditions.add(param5);
        }
        filterConditions.add(storeId);
        // The cast relies on filterConditions being created as an ArrayList in
        // createConditionsInstance, which putExtra needs for a string list extra.
        intent.putExtra(FILTER_CONDITIONS, (ArrayList<String>) filterConditions);
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void clickReset(){

        // Clears client and category choice and sets both dates back to today; the client label,
        // store id and store label are not touched here.
        clientResultBean = null;
        typeid="";
        tvSelectBrand.setText("全部品牌");
        tvSelectCategory.setText("全部分类");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));

    }
    /**
     * 选择品牌
     */
    private void clickBrand() {


        // Brands are fetched on each tap on the IO scheduler and delivered on the main thread;
        // bindUntilEvent drops the callback once the activity is destroyed, so views are not
        // touched after that.
        RetrofitApi.getApi().getProductBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<BrandBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<BrandBean> response) {
                        // A null response or null data shows a failure toast; an empty list shows
                        // a different message and no picker.
                        if (response != null && response.getData()!=null) {
                            final List<BrandBean.ListBean> list = response.getData().getList();
                            if(list!=null&&list.size()>0){
                                showBrandPop(list);
                            }else{
                                ToastUtils.showMessage("没有可以选择的分类");
                            }

                        } else {
                            ToastUtils.showMessage("获取分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showMessage("获取分类信息失败");
                    }
                });

    }

    /**
     * Single-column picker over the brand beans; only the chosen bean's name is kept, as the text
     * later read back by clickFinish.
     */
    private void showBrandPop(List<BrandBean.ListBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                BrandBean.ListBean record = list.get(options1);
                if (record != null) {
                    tvSelectBrand.setText(record.getName());
                }

            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    //选择分类
    private void clickCategory() {
        // A progress dialog is shown before the request and dismissed on success, on parse failure
        // and on network failure.
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi().getProductCategory("","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The untyped response is turned back into JSON with Gson and parsed
                            // by fastjson into category beans; any parse exception falls into the
                            // catch and shows a failure toast.
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            // An empty or null list just closes the dialog with no picker and no
                            // message.
                            if (list != null && list.size()>0) {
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
                    public void onFailure(Throwable throwable) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    //选择日期
    private void clickSelectDate(boolean isEnd) {
        // Hides the soft keyboard so it does not cover the date picker.
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // One picker serves both dates; isEnd, captured by the listener, decides which label
        // receives the chosen day in yyyy-MM-dd form.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isEnd){
                    tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date,TimeUtils.yyyy_MM_dd).trim());
                }else {
                    tvSelectDate.setText(TimeUtils.getTimeByFormat(date,TimeUtils.yyyy_MM_dd).trim());
                }
            }
        })
                .isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();

        // The picker opens on today (selectCalendar) and limits choices to the range built in
        // initData.
        pvTime.show();
    }

    //选择用户
    private void clickUser() {
        // The grocer selector opens only when ToolsUtils.isSupflag returns true; otherwise this
        // tap does nothing except mark the conditions as touched.
        if (ToolsUtils.isSupflag()){
            SelectGrocersActivity.startActivityForResult(this,SelectGrocersActivity.STATEMENT_FOR_RESULT,SELECT_GROCERS_REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as one from pressing back in the child screen, skips all branches.
        if (data != null) {
            // Each branch needs both the request code and that screen's own result code to match
            // before it reads its extra.
            if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {
                clientResultBean = (SelectClientResultBean)data.getSerializableExtra("client_info_bean");
                tvSelectClient.setText(clientResultBean.getName());
            }

            if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                clientResultBean = (SelectClientResultBean)data.getSerializableExtra("result_bean");
                tvSelectClient.setText(clientResultBean.getName());
            }

            if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean clientResultBean = (StoreListResultBean)data.getSerializableExtra("store_bean");
                // The store id is turned into a string by concatenation, so a numeric id such as
                // 42 becomes "42".
                storeId=clientResultBean.getId()+"";
                tv_select_store.setText(clientResultBean.getName());
            }
        }

    }

    //选择商品分类
    private void showCategory() {

        // In WHOLE mode only root categories are offered in one column, and the chosen root name
        // is looked up again in getTypeId.
        if (type == WHOLE) {//整单
            list1 = new ArrayList<>();
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    getTypeId(list1.get(options1));
                    tvSelectCategory.setText(typeName);
                }
            }).build();
            // The columns must be filled before setPicker, since the picker reads the lists at
            // that point.
            getThreeCategoryList();//1级分类转3级分类
            pvOptions.setPicker(list1);
            pvOptions.show();
        }else { //选择进货
            list1 = new ArrayList<>();
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    // The deepest chosen entry wins when it has a code; otherwise the second-level
                    // entry is tried, and otherwise the root name is resolved through getTypeId.
                    ProductCategoryRootBean.ChildrenBeanX childrenBeanX = list3.get(options1).get(options2).get(options3);

                    if (childrenBeanX != null && !TextUtils.isEmpty(childrenBeanX.getCode())) {
                        typeid = childrenBeanX.getTypeid();
                        typeName = childrenBeanX.getName();
                        tvSelectCategory.setText(typeName);
                    } else {
                        // Index options2 is used against list2 because list2 and each list3 row
                        // share the same leading blank entry, so indexes line up.
                        childrenBeanX = list2.get(options1).get(options2);
                        if (childrenBeanX != null && !TextUtils.isEmpty(childrenBeanX.getCode())) {
                            typeid = childrenBeanX.getTypeid();
                            typeName = childrenBeanX.getName();
                            tvSelectCategory.setText(typeName);
                        } else {
                            //一级分类
                            getTypeId(list1.get(options1));
                            // If getTypeId finds no matching name, typeName keeps its previous
                            // value, which is what gets shown.
                            tvSelectCategory.setText(typeName);
                        }
                    }

                }
            }).build();
            // Unlike the WHOLE branch, all three columns are passed, so the picker links each
            // column to the selection in the one before.
            getThreeCategoryList();//1级分类转3级分类
            pvOptions.setPicker(list1, list2, list3);
            pvOptions.show();
        }

    }

    //组装三级分类
    private void getThreeCategoryList() {
        // Each root gets a blank first entry at levels two and three so "no sub-category" can be
        // chosen. For a root with children A (with child a1) and B (no children): listA becomes
        // [blank, A, B] and listB becomes [[blank], [blank, a1], [blank]], so listB index j
        // matches listA index j.
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> listA = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> listB = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> childList = list.get(i).getChildren();

            // Only roots that have children get real second-level rows; others take the else
            // branch with a lone blank.
            if (childList != null && childList.size() > 0) {

                //第二级分类前面添加一个空的标识
                ProductCategoryRootBean.ChildrenBeanX childrenDemo = new ProductCategoryRootBean.ChildrenBeanX();
                childrenDemo.setName(" ");
                listA.add(childrenDemo);

                for (int j = 0; j < childList.size(); j++) {

                    listA.add(childList.get(j));

                    List<ProductCategoryRootBean.ChildrenBeanX> childrenBeanXList = new ArrayList<>();
                    List<ProductCategoryRootBean.ChildrenBeanX> children = childList.get(j).getChildren();
                    if (children != null && children.size() > 0) {

                        ProductCategoryRootBean.ChildrenBeanX childrenNullB = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenNullB.setName(" ");
                        // The blank is inserted into the parsed bean's own child list, which then
                        // serves directly as the third-level row.
                        children.add(0, childrenNullB);

                        listB.add(children);
                    } else {
                        //第三级分类前面添加一个空的标识
                        ProductCategoryRootBean.ChildrenBeanX childrenNullB = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenNullB.setName(" ");
                        childrenBeanXList.add(childrenNullB);
                        listB.add(childrenBeanXList);
                    }

                }

            } else {
                // A root with no children gets listA = [blank] and listB = [listA]; after the
                // blank row is prepended below, listB holds two rows.
                ProductCategoryRootBean.ChildrenBeanX childrenA = new ProductCategoryRootBean.ChildrenBeanX();
                childrenA.setName(" ");
                listA.add(childrenA);
                listB.add(listA);
            }
            // list1, list2 and list3 grow by one entry per root, keeping the same index for the
            // same root across all three.
            list1.add(list.get(i).getName());
            list2.add(listA);

            List<ProductCategoryRootBean.ChildrenBeanX> childrenBeanXList = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX childrenA = new ProductCategoryRootBean.ChildrenBeanX();
            childrenA.setName(" ");
            childrenBeanXList.add(childrenA);
            // This leading blank row pairs with the blank entry at index 0 of listA.
            listB.add(0, childrenBeanXList);

            list3.add(listB);

        }
    }

    private void getTypeId(String name) {
        // Matches by display name and stops at the first match, so with duplicate root names the
        // earliest root's id is used.
        for (ProductCategoryRootBean rootBean : list) {
            // name must not be null; it always comes from list1, which holds the root names.
            if (name.equals(rootBean.getName())) {
                typeid = rootBean.getTypeid();
                typeName = rootBean.getName();
                break;
            }
        }
    }

    private void initData() {
        //默认今天
        selectCalendar = Calendar.getInstance();
        // The picker range ends today; set with year, month and day leaves the time of day as it
        // was.
        endCalendar = Calendar.getInstance();
        //默认2000年
        startCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        // Calendar months start at 0, so this is the first day of the year given.
        startCalendar.set(2000, 0, 1);
    }

    private void initViews() {
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        titleTextView.setText("条件筛选");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
        // WHOLE hides the supplier row and PURCHASE hides brand and category; any other mode value
        // shows every row.
        if (type == WHOLE){
            //整单不显示选择供应商
            llSelectClient.setVisibility(View.GONE);
        }else if(type == PURCHASE){
            //进货不显示品牌和分类
            llSelectBrand.setVisibility(View.GONE);
            llSelectCategory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the calendars once the activity is destroyed; nothing may read them afterwards.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }
    @Override
    protected void onResume() {
        // Paired with the onPause call below so the analytics agent can time how long this page
        // was visible.
        super.onResume();
        /**页面统计**/
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        /**页面统计**/
        MobclickAgent.onPause(this);
    }
}
