/*
 * Edits or creates a stocktake plan. When a plan bean arrives in the intent, its values fill the
 * form and saving updates that plan; otherwise the form starts with a partial count in the current
 * store and saving adds a new plan. Method, store and category come from an options picker, a
 * store-selection screen and a three-level category picker, each writing into shared fields
 * (method, storeId/storeName, typeId/typeName) that the save call sends. The lock flag in check
 * can only be turned on for the all-categories, full-count combination and is cleared whenever
 * either choice moves away from it. Save, update and delete run on an IO thread, report back on
 * the main thread, and on success post a StockPlanEvent and close the screen.
 */
package com.jalrevo.activity.stockadjust;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.StockPlanEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.ApplySelectStoreActivity;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:盘点计划
 */
public class EditStockPlanActivity extends YunBaseActivity {

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    EditText etName;
    TextView tvMethod;
    TextView tvStore;
    TextView tvType;
    TextView tvMan;
    TextView tvTime;
    TextView tvNo;
    ImageView ivLock;
    TextView tvLock;
    Button btSave;
    Button btDelete;

    /**
     * Category tree cached after the first fetch, with an all-categories root prepended; list1,
     * list2 and list3 are rebuilt from it each time the picker opens and are indexed by the
     * picker's three option positions.
     */
    private List<ProductCategoryRootBean> list;
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;

    /**
     * Filled in initData with the two display strings; the index chosen in clickMethod is read
     * back from this list, so its order defines what each picker row means.
     */
    private List<String> methodList = new ArrayList<>();
    /**
     * Holds a display string, not a code; getMethod maps it to the value sent to the server and
     * setMethod maps the server value back.
     */
    private String method;
    private String storeName;
    private String typeName;
    private String typeId;
    private String storeId;
    ConstraintLayout clDetail;
    /**
     * Null when the screen was opened to create a plan; its presence selects update over add in
     * clickSave and shows the detail block and delete button.
     */
    private StockPlanBean.ListBean planBean;
    /**
     * Lock state sent as "1" or "0" by getLockFlag; ivLock's image is switched together with it
     * wherever it changes.
     */
    private boolean check;
    public static final String BEAN = "bean";

    /**
     * Passes the plan as a serializable extra under BEAN; passing null gives a create screen,
     * since getSerializableExtra then returns null.
     */
    public static void startActivity(YunBaseActivity activity, StockPlanBean.ListBean bean){
        Intent intent = new Intent(activity,EditStockPlanActivity.class);
        intent.putExtra(BEAN,bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_plan_edit);
        ButterKnife.bind(this);
        // initIntentData must run first because initViews branches on planBean; initData only
        // fills methodList, which is first read when the method picker opens.
        initIntentData();
        initViews();
        initData();
    }

    /**
     * Shared click handler: the label id and the icon id of the same row route to the same action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_method:
            case R.id.iv_method:
                clickMethod();
                break;
            case R.id.iv_store:
            case R.id.tv_store:
                clickStore();
                break;
            case R.id.iv_type:
            case R.id.tv_type:
                clickType();
                break;
            case R.id.iv_lock:
                clickLock();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.bt_delete:
                clickDelete();
                break;
            default:
        }
    }

    /**
     * Turning the lock on is silently ignored unless the category is "全部分类" and the method is
     * "全部盘点"; turning it off needs no condition. Example: with method "部分盘点" a tap leaves check
     * false and the icon unchanged.
     */
    private void clickLock() {
        if (!check){
            if ("全部分类".equals(typeName)&&"全部盘点".equals(method)){
                check = true;
                ivLock.setImageResource(R.mipmap.check_yes);
            }
        }else {
            ivLock.setImageResource(R.mipmap.check_no);
            check = false;
        }
    }

    private void clickMethod() {
        // options1 indexes methodList, so row 0 gives "部分盘点"; switching to anything but the full
        // count also drops an active lock so the lock rule still holds.
        OptionsPickerView pvCustomTime = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            method = methodList.get(options1);
            if (!"全部盘点".equals(method) && check){
                check = false;
                ivLock.setImageResource(R.mipmap.check_no);
            }
            tvMethod.setText(method);
        }).build();
        pvCustomTime.setPicker(methodList);
        pvCustomTime.show();
    }

    private void clickStore() {
        // The chosen store comes back in onActivityResult under SELECT_STORE_REQUEST_CODE.
        ApplySelectStoreActivity.startActivityForResult(this,0,SELECT_STORE_REQUEST_CODE);
    }

    private void clickType() {
        // Reuses the cached tree when present; otherwise the fetch callback opens the picker
        // itself once the data arrives.
        if (list!=null&&list.size()>0){
            showCategory();
        }else {
            getProductCategoryList();
        }

    }

    private void getProductCategoryList() {
        showCustomDialog("获取分类中...");
        RetrofitApi.getApi().getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The response arrives untyped, so it is serialized back to JSON with
                            // Gson and then parsed by fastjson into category beans.
                            String gson = new Gson().toJson(response);
                            list = JSONArray.parseArray(gson, ProductCategoryRootBean.class);
                            if (list == null) list = new ArrayList<>();
                            //跟目录新增一个全部商品分类选项
                            ProductCategoryRootBean childrenBean = new ProductCategoryRootBean();
                            childrenBean.setName("全部分类");
                            // Inserted at index 0 so the all-categories entry is the first root
                            // row; it carries only a name, which is why its selection is resolved
                            // by name in getTypeId.
                            list.add(0, childrenBean);
                            showCategory();
                            dismissCustomDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取分类信息失败");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取分类信息失败");
                    }
                });
    }

    private void showCategory() {

        // Rebuilt on every opening because getThreeCategoryList appends to them; reusing the old
        // lists would duplicate rows.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Resolution goes from the deepest level up. Placeholder entries named with a
                // single space carry no code, so a blank code means that column was left on its
                // placeholder and the level above decides.
                ProductCategoryRootBean.ChildrenBeanX childrenBeanX = list3.get(options1).get(option2).get(options3);
                if (childrenBeanX != null && !TextUtils.isEmpty(childrenBeanX.getCode())) {
                    typeId = childrenBeanX.getTypeid();
                    typeName = childrenBeanX.getName();
                    tvType.setText(typeName);
                    checkLock();
                    return;
                }

                childrenBeanX = list2.get(options1).get(option2);
                if (childrenBeanX != null && !TextUtils.isEmpty(childrenBeanX.getCode())) {
                    typeId = childrenBeanX.getTypeid();
                    typeName = childrenBeanX.getName();
                    tvType.setText(typeName);
                    checkLock();
                    return;
                }
                // Neither lower level gave a coded entry, so the root is found by its display
                // name; picking "全部分类" with placeholders below ends here.
                getTypeId(list1.get(options1));
                tvType.setText(typeName);
                checkLock();
            }
        }).build();

        getThreeCategoryList();

        pvOptions.setPicker(list1, list2, list3);
        pvOptions.show();
    }

    /**
     * Keeps the lock rule when the category changes: a lock set under "全部分类" is dropped if another
     * category is chosen. It never turns the lock on.
     */
    private void checkLock() {
        if (!"全部分类".equals(typeName)&&check){
            check = false;
            ivLock.setImageResource(R.mipmap.check_no);
        }
    }

    /**
     * Builds the picker columns from list: list1 holds root names, list2 holds each root's
     * second-level entries behind a leading placeholder, and list3 holds each second-level entry's
     * children behind a leading placeholder. A placeholder list is then inserted at the front of
     * each root's third-level lists so that index 0 in column two lines up with index 0 in column
     * three. Example: a root with children A and B gives the list2 row [" ", A, B] and the list3
     * row [[" "], A's list, B's list].
     */
    private void getThreeCategoryList() {
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> tempList = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> tempList2 = new ArrayList<>();

            List<ProductCategoryRootBean.ChildrenBeanX> children = list.get(i).getChildren();
            // A root without children still gets one placeholder row, so every column has
            // something to show.
            if (children != null && children.size() > 0) {
                ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                childrenBeanX.setName(" ");
                tempList.add(childrenBeanX);
                for (int i2 = 0; i2 < children.size(); i2++) {
                    tempList.add(list.get(i).getChildren().get(i2));
                    List<ProductCategoryRootBean.ChildrenBeanX> inList = new ArrayList<>();
                    List<ProductCategoryRootBean.ChildrenBeanX> inList2 = list.get(i).getChildren().get(i2).getChildren();
                    if (inList2 != null && inList2.size() > 0) {
                        // copy so the cached category data is not changed on every opening
                        inList2 = new ArrayList<>(inList2);
                        childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenBeanX.setName(" ");
                        inList2.add(0, childrenBeanX);
                        tempList2.add(inList2);
                    } else {
                        childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                        childrenBeanX.setName(" ");
                        inList.add(childrenBeanX);
                        tempList2.add(inList);
                    }
                }
            } else {
                ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
                childrenBeanX.setName(" ");
                tempList.add(childrenBeanX);
                tempList2.add(tempList);
            }

            list1.add(list.get(i).getName());
            list2.add(tempList);

            List<ProductCategoryRootBean.ChildrenBeanX> tempList3 = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
            childrenBeanX.setName(" ");
            tempList3.add(childrenBeanX);
            // Shifts the third-level lists by one to match the leading placeholder added to the
            // second-level row.
            tempList2.add(0, tempList3);
            list3.add(tempList2);
        }
    }

    private void getTypeId(String name) {
        // Takes the first root whose name matches; if none matches, typeId and typeName keep their
        // previous values.
        for (ProductCategoryRootBean productCategoryRootBean : list) {
            if (name.equals(productCategoryRootBean.getName())) {
                typeId = productCategoryRootBean.getTypeid();
                typeName = productCategoryRootBean.getName();
                break;
            }
        }
    }

    private void clickDelete() {

        // A callback value of "0" continues to the delete path, "1" shows the no-permission toast,
        // and any other value shows a retry-later error. The "0" path still has to pass
        // getCanEnterFlag before the confirmation dialog.
        AuthPermissionsUtils.getAuthPermission(this, "050103", new SureCancelCallBack<String>() {
            @Override
            public void sure(String data) {
                if ("0".equals(data)) {
                    if (getCanEnterFlag()) {
                        performDelete();
                    }
                } else if ("1".equals(data)) {
                    ToastUtils.showMessage("无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void performDelete() {
        // Deletion happens only after the confirm button is pressed; the string passed to sure is
        // ignored here.
        new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "确认删除吗?", 0,
                new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String password) {
                        deletePlan();
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
    }

    /**
     * Returns false, after showing the no-permission toast, when ToolsUtils.isCashMan() is true.
     */
    private boolean getCanEnterFlag() {
        boolean canContinue = true;

        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            canContinue = false;
        }

        return canContinue;
    }

    private void deletePlan() {
        showCustomDialog("删除中...");
        // Uses planBean's billid; the delete button is hidden in create mode, so planBean is set
        // whenever this runs.
        RetrofitApi.getApi().deleteStockPlan(planBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        // A retcode of 0 means success: StockPlanEvent is posted for EventBus
                        // subscribers and the screen closes. Other codes show the server's message
                        // and keep the form open.
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                EventBus.getDefault().post(new StockPlanEvent());
                                ToastUtils.showMessage("删除成功");
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无应答");
                        }
                        // Also runs after finish(), so the progress dialog is closed on every path
                        // through onSuccess.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除失败" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Validation order is name first, then category; method and store are not checked here.
     */
    private void clickSave() {
        String planName = etName.getText().toString().trim();
        if (StringUtils.isBlank(planName)){
            ToastUtils.showMessage("盘点计划名称不能为空");
            return;
        }

        if (StringUtils.isBlank(typeName)){
            ToastUtils.showMessage("请选择盘点类别");
            return;
        }

        // A blank typeId, for example when the chosen root carried no type id, is sent as "0".
        if (StringUtils.isBlank(typeId)) {
            typeId = "0";
        }

        if (planBean==null){
            addPlan(planName);
        }else {
            updatePlan(planName);
        }
    }

    private void updatePlan(String planName) {
        showCustomDialog("更新中...");
        // Sends the plan's billid with the current form state; the method goes as "1" or "2" and
        // the lock as "1" or "0".
        RetrofitApi.getApi().updateStockPlan(planBean.getBillid(), planName, getMethod(), storeId, typeId, typeName,getLockFlag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                EventBus.getDefault().post(new StockPlanEvent());
                                ToastUtils.showMessage("更新成功");
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无应答");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("更新失败" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private void addPlan(String planName) {
        showCustomDialog("保存中...");
        // Unlike update, add also sends the stored user name from SpHelpUtils.
        RetrofitApi.getApi().addStockPlan(planName, getMethod(), storeId, typeId, typeName, SpHelpUtils.getUserName(),getLockFlag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                EventBus.getDefault().post(new StockPlanEvent());
                                ToastUtils.showMessage("保存成功");
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无应答");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("保存失败" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private String getLockFlag() {
        return check?"1":"0";
    }

    /**
     * 获取页面之间传递的数据
     */
    private void initIntentData() {
        // A missing extra leaves planBean null, which selects create mode in initViews.
        if (getIntent() != null) {
            planBean = (StockPlanBean.ListBean) getIntent().getSerializableExtra(BEAN);

        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        if (planBean==null){
            // New plans default to the partial count, since any value other than 1 maps to "部分盘点",
            // and to the current store saved in SpHelpUtils.
            setMethod(2);
            storeId = SpHelpUtils.getCurrentStoreSid();
            storeName = SpHelpUtils.getCurrentStoreName();
            clDetail.setVisibility(View.GONE);
            btDelete.setVisibility(View.GONE);
        }else {
            setMethod(planBean.getChecktype());
            setInfo();
            clDetail.setVisibility(View.VISIBLE);
            // Lock state comes from the saved plan's lockflag, with "1" meaning locked; the icon
            // is set below once either branch has run.
            check = "1".equals(planBean.getLockflag());
        }
        tvStore.setText(storeName);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        titleTextView.setText("盘点计划");


        if (check){
            ivLock.setImageResource(R.mipmap.check_yes);
        }
    }
    public static final int SELECT_STORE_REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the store unchanged, and only the store-selection result
        // code is accepted.
        if (data!=null) {
            switch (requestCode) {
                case SELECT_STORE_REQUEST_CODE:
                    if (resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                        StoreListResultBean selectStoreInfo = (StoreListResultBean) data.getSerializableExtra("store_bean");
                        storeName = selectStoreInfo.getName();
                        // The numeric id is turned into a string because storeId is sent as text
                        // in the save calls.
                        storeId = selectStoreInfo.getId() + "";
                        tvStore.setText(storeName);
                    }
                    break;
            }
        }
    }

    /**
     * Copies the saved plan into both the form widgets and the fields that clickSave sends, so
     * saving without changes resends the same store and category.
     */
    private void setInfo() {
        tvTime.setText(planBean.getCreatetime());
        tvNo.setText(planBean.getBillno());
        tvMan.setText(planBean.getCreatename());
        tvType.setText(planBean.getTypename());
        etName.setText(planBean.getPlanname());
        storeId = planBean.getSid()+"";
        storeName = planBean.getStorename();
        typeId = planBean.getTypeid();
        typeName = planBean.getTypename();

    }
    /**
     * 初始化数据
     */
    private void initData() {
        methodList.add("部分盘点");
        methodList.add("全部盘点");

    }

    /**
     * Maps the display string back to a code: "部分盘点" gives "2", and anything else, including null,
     * gives "1".
     */
    private String getMethod() {
        if ("部分盘点".equals(method)) {
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * Turns a server value into a display string: 1 gives "全部盘点" and any other value gives "部分盘点";
     * for example, checktype 2 shows the partial count.
     */
    private void setMethod(int method) {
        if (1 == method) {
            this.method = "全部盘点";
        } else {
            this.method = "部分盘点";
        }
        tvMethod.setText(this.method);
    }

}
