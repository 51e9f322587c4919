/*
 * Shows and edits one customer or supplier record, chosen by the CLICK_TYPE extra. The form is
 * filled first from the serializable bean passed in the intent, then from a detail request whose
 * balances and salesperson data are merged in by disposeResponse. The category, salesperson and
 * price-tier pickers write their choices into the shared bean field and the matching views. Save
 * and delete each run a confirmation dialog, then a permission lookup, then a network call; on
 * success the bean is returned with CLIENT_RESULT_CODE and the screen closes. onCreate's order
 * matters: views are bound, then the intent is read, then the form is set up, and only then are
 * details fetched.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.ClientSupDetailBean;
import com.jalrevo.module.PeopleCategoryBean;
import com.jalrevo.module.PeopleCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.util.TextUtils;

/**
 * @Describe 客户详情
 */
public class ClientDetailActivity extends YunBaseActivity {
    public static final String TAG = "ClientDetailActivity";

    /**
     * Values of the CLICK_TYPE extra and of the type field; every branch between customer and
     * supplier behaviour compares against CLIENT_TYPE.
     */
    public static final int CLIENT_TYPE = 0;
    public static final int GROCERS_TYPE = 1;

    /**
     * Intent extra keys. CLIENT_INFO_BEAN carries the record both into this screen and back out in
     * setResult.
     */
    public static final String CLIENT_INFO_BEAN = "client_info_bean";
    public static final String CLICK_TYPE = "click_type";
    /**
     * Result code sent to the caller only after a successful save or delete.
     */
    public static final int CLIENT_RESULT_CODE = 0x330;

    /**
     * Request codes checked in onActivityResult. A result is handled only when the request code
     * and the expected result code both match.
     */
    public static final int SELECT_CLERK_REQUEST_CODE = 1;
    public static final int SELECT_CATEGORY_REQUEST_CODE = 0;

    /**
     * The record being edited. Pickers and update responses change it in place, and setResult
     * returns it. It stays null if the extra is absent, in which case the detail fetches and
     * setClientInfo do nothing.
     */
    private SelectClientResultBean bean;
    /**
     * Read from the intent and never changed afterwards; it chooses every customer-versus-supplier
     * branch.
     */
    private int type = CLIENT_TYPE;//客户还是货商
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.etClientName)
    EditText etClientName;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.etClientPhone)
    EditText etClientPhone;
    @BindView(R.id.etNeedMoney)
    EditText etNeedMoney;
    @BindView(R.id.etWaitMoney)
    EditText etWaitMoney;
    @BindView(R.id.etAdvanceMoney)
    EditText etAdvanceMoney;
    @BindView(R.id.etClientNote)
    EditText etClientNote;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.etClientContact)
    EditText etClientContact;
    @BindView(R.id.etClientAddress)
    EditText etClientAddress;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.et_Merchant_ID)
    EditText et_Merchant_ID;
    @BindView(R.id.et_Store_number)
    EditText et_Store_number;
    @BindView(R.id.rl_Merchant_ID)
    RelativeLayout rl_Merchant_ID;
    @BindView(R.id.rl_Store_number)
    RelativeLayout rl_Store_number;
    @BindView(R.id.view_Merchant_ID)
    View view_Merchant_ID;
    @BindView(R.id.view_Store_number)
    View view_Store_number;
    @BindView(R.id.etWholeDiscount)
    EditText etWholeDiscount;
    @BindView(R.id.ll_whole_price)
    LinearLayout llWholePrice;
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    @BindView(R.id.view_whole_price)
    View viewWholePrice;
    @BindView(R.id.rl_whole_discount)
    LinearLayout rlWholeDiscount;
    @BindView(R.id.view_whole_discount)
    View viewWholeDiscount;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTipsText)
    TextView tvTipsText;
    @BindView(R.id.tv_need_money)
    TextView tvNeedMoney;
    @BindView(R.id.tv_wait_money)
    TextView tvWaitMoney;
    @BindView(R.id.rl_Online_MinRatio)
    LinearLayout rlOnLineMinRatio;
    @BindView(R.id.etOnLineMinRatio)
    EditText etOnLineMinRatio;
    @BindView(R.id.phone_zj)
    EditText phoneZj;
    @BindView(R.id.et_credits)
    EditText et_credits;
    @BindView(R.id.rl_credits)
    LinearLayout rl_credits;
    @BindView(R.id.view_credits)
    View view_credits;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    /**
     * Picker columns built by getThreeCategoryList. list1 holds the level-1 entries. list2[i]
     * holds the second-column options under list1[i], and list3[i][j] holds the third-column
     * options under list2[i][j].
     */
    private List<PeopleCategoryBean> list1;
    private List<List<PeopleCategoryBean>> list2;
    private List<List<List<PeopleCategoryBean>>> list3;
    /**
     * Flat category list from the last successful category request; entries carry a level of 1, 2
     * or 3.
     */
    private List<PeopleCategoryBean> data;
    private PeopleCategoryBean peopleCategoryBean;
    /**
     * Salespeople assigned to a customer. It is filled from the detail response, replaced by the
     * selector result, and sent as JSON by updateClient.
     */
    private List<ClerkBean> salelist = new ArrayList<>();
    /**
     * Price-tier code taken from UIUtils.getPriceType. setClientInfo seeds it from the bean,
     * clickWholePrice changes it, and updateClient sends it.
     */
    private int priceType;
    /**
     * The customer's primary salesperson. It is passed to the multi-select screen, and its id and
     * name are copied into bean after a selection.
     */
    private ClerkBean defaultClerkBean;
    /**
     * Preference value read in initIntentData with "" as its default; initViews shows the merchant
     * id and store number rows only when it equals "1".
     */
    private String dhpt20211023;
    @BindView(R.id.rl_Init_amt)
    RelativeLayout rlInitamt;
    @BindView(R.id.et_Init_amt)
    EditText et_initamt;
    private double initamt=0.0;

    /**
     * @param baseActivity
     * @param clientInfo   客户信息
     * @param type         0-进入客户详情 1-进入货商详情
     * @param requestCode  请求code
     */
    public static void startActivityForResult(YunBaseActivity baseActivity,
                                              SelectClientResultBean clientInfo, int type, int requestCode) {
        // The caller receives CLIENT_RESULT_CODE and the updated bean in its own onActivityResult
        // only when a save or delete here succeeds.
        Intent intent = new Intent(baseActivity, ClientDetailActivity.class);
        intent.putExtra(CLIENT_INFO_BEAN, clientInfo);
        intent.putExtra(CLICK_TYPE, type);
        baseActivity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        // Binding must come first because initViews and setClientInfo write to the bound views.
        ButterKnife.bind(this);
        // initIntentData must run before initViews, which reads type, bean and the preference
        // flag.
        initIntentData();
        initViews();
        // The detail request is started last, so its response overwrites the intent values that
        // initViews has already shown.
        initData();
    }

    private void initData() {
        if (type == CLIENT_TYPE) {//客户详情
            getClientDetail();
        } else {//货商详情
            // The initial-amount row is made visible for suppliers only; disposeResponse fills it
            // and may lock it.
            rlInitamt.setVisibility(View.VISIBLE);
            getGrocerDetail();
        }
    }

    /**
     * Fetches supplier details by the bean's supid; the response is handled on the main thread by
     * disposeResponse. bindUntilEvent(DESTROY) disposes the request when the activity is
     * destroyed, so no callback reaches a dead screen. A failure is only logged, and the form
     * keeps the intent values.
     */
    private void getGrocerDetail() {
        if (bean != null) {
            RetrofitApi.getApi().getGrocerDetail(bean.getSupid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody response) {
                            disposeResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogUtils.e("货商返回--->>>" + t.toString());
                        }
                    });
        }
    }

    /**
     * The customer counterpart of getGrocerDetail, keyed by custid and using the same response
     * handler.
     */
    private void getClientDetail() {
        if (bean != null) {
            RetrofitApi.getApi().getClientDetail(bean.getCustid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody response) {
                            disposeResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogUtils.e("客户返回--->>>" + t.toString());
                        }
                    });
        }
    }

    /**
     * Parses the raw body into RootDataBean<ClientSupDetailBean>. Only retcode 0 with non-null
     * data changes the form; any other result leaves it as it is. The local bean shadows the field
     * of the same name.
     */
    private void disposeResponse(ResponseBody response) {
        RootDataBean<ClientSupDetailBean> bean = (RootDataBean<ClientSupDetailBean>) ResponseBodyUtils.disposeResponseBody(response,
                new TypeToken<RootDataBean<ClientSupDetailBean>>() {
                }.getType(), "", false);
        if (bean != null && bean.getRetcode() == 0) {
            ClientSupDetailBean data = bean.getData();
            if (data != null) {
                // The "" + value concatenation turns the numeric balances into text for the edit
                // fields.
                etAdvanceMoney.setText("" + data.getAdvance());
                etNeedMoney.setText("" + data.getBillamt());
                etWaitMoney.setText("" + data.getPrepayamt());
                et_credits.setText("" + data.getAmountowed());
                phoneZj.setText("" + data.getFax());
                if (type == CLIENT_TYPE) {
                    // salelist arrives as a JSON string. It is appended rather than replaced,
                    // which is correct because the detail request runs once, from onCreate.
                    if(StringUtils.isNotBlank(data.getSalelist())){
                        Type listType = new TypeToken<List<ClerkBean>>() {
                        }.getType();
                        List <ClerkBean>list = new Gson().fromJson(data.getSalelist(), listType);
                        salelist.addAll(list);
                    }
                    if(salelist.size()>0){
                        for (ClerkBean clerkBean:salelist) {
                            // Copies salesmanid into userid so that both ids match. setClerName
                            // does the reverse copy after a selection.
                            clerkBean.setUserid(clerkBean.getSalesmanid());
                        }
                    }
                    LogUtils.e("业务员数据大小"+salelist.size());
                    // The primary salesperson from the detail becomes the default passed to the
                    // selector.
                    defaultClerkBean=new ClerkBean(data.getSalesmanid(),data.getSalesmanname());
                    // Prefixes the primary name only when the combined name list does not already
                    // contain it. For example, a primary of "A" and a salename of "B,C" shows "A |
                    // B,C", while a salename of "A,B" shows "A,B" unchanged.
                    if(StringUtils.isNotBlank(data.getSalesmanname())&&!data.getSalename().contains(data.getSalesmanname())){
                        tvSaleName.setText(data.getSalesmanname()+" | "+data.getSalename());
                    }else {
                        tvSaleName.setText(data.getSalename());
                    }
                }
                if (type == GROCERS_TYPE) {
                    et_initamt.setText(""+data.getInitamt());
                    // An initamtflag of 1 locks the initial amount so it cannot be edited.
                    if(data.getInitamtflag()==1){
                        et_initamt.setEnabled(false);
                    }
                    // Refills the text fields from bean, as initViews did; this overwrites any
                    // supplier edits made while the request was pending.
                    setClientInfo();
                }
            }
        }
    }

    @OnClick({R.id.backImageView, R.id.ll_category, R.id.ll_sale_name, R.id.bt_save, R.id.bt_delete,
            R.id.ll_whole_price})
    public void onViewClicked(View view) {
        // Click handling is wired by the @OnClick annotation; each view id is dispatched to its
        // own handler.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.ll_category:
                clickCategory();
                break;
            case R.id.ll_sale_name:
                clickSale();
                break;
            case R.id.bt_delete:
                clickDelete();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.ll_whole_price:
                clickWholePrice();
                break;
            default:
        }
    }

    private void clickWholePrice() {
        // Options come from a string array resource. Only the first picker column is used, and the
        // picked string is mapped to its price code.
        List list = Arrays.asList(getResources().getStringArray(R.array.client_message_whole_price));
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String value = (String) list.get(options1);
            priceType = UIUtils.getPriceType(value);
            tvWholePrice.setText(value);
        })
                .build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();

    }

    /**
     * Each open fetches a fresh category list, then builds the cascading picker from it.
     */
    private void clickCategory() {
        if (type == CLIENT_TYPE) {
            showClientCategoryPop();
        } else {
            showGrocersCategoryPop();
        }
    }

    private void showClientCategoryPop() {
        getClientCategoryList();
    }

    private void showGrocersCategoryPop() {
        getGrocersCategoryList();
    }

    private void getGrocersCategoryList() {
        // The progress dialog opened here is dismissed on both the success path and the failure
        // path.
        showCustomDialog("获取货商分类信息中...");
        // Requests the supplier category list with an empty string argument; the result goes to
        // the handler shared with customer categories.
        RetrofitApi.getApi().getGrocersCategory("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PeopleCategoryRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<PeopleCategoryRootBean>() {
                    @Override
                    public void onSuccess(PeopleCategoryRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取货商分类信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void getClientCategoryList() {
        showCustomDialog("获取客户分类信息中...");
        RetrofitApi.getApi().getClientCategory("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PeopleCategoryRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<PeopleCategoryRootBean>() {
                    @Override
                    public void onSuccess(PeopleCategoryRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取客户分类信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Success is judged by retmsg containing "成功", not by a return code. An empty data list opens
     * nothing and shows no toast.
     */
    private void handlerResponse(PeopleCategoryRootBean response) {
        if (response != null && response.getRetmsg().contains("成功")) {
            data = response.getData();
            if (data != null && data.size() > 0) {
                showCategoryPop();
            }
        } else {
            if (type == CLIENT_TYPE) {
                ToastUtils.showMessage("获取客户分类信息失败");
            } else {
                ToastUtils.showMessage("获取货商分类信息失败");
            }
        }
    }

    /**
     * The three picker lists are rebuilt from data on every open. If no level-1 entry exists, the
     * picker is not shown.
     */
    private void showCategoryPop() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        getThreeCategoryList();
        if (list1.size() <= 0) {
            ToastUtils.showMessage("没有可以选择的分类");
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Prefers the deepest choice whose code is non-empty. Placeholder entries have no
                // code, so picking one falls back a level. Example: choosing (0, 0, 0) lands on
                // the column-2 and column-3 placeholders, so the level-1 entry list1[0] is
                // applied.
                peopleCategoryBean = list3.get(options1).get(option2).get(options3);
                if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                    tvCategory.setText(peopleCategoryBean.getName());
                    bean.setSuptype(peopleCategoryBean.getTypeid());
                    bean.setSuptypename(peopleCategoryBean.getName());
                } else {
                    peopleCategoryBean = list2.get(options1).get(option2);
                    if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                        tvCategory.setText(peopleCategoryBean.getName());
                        bean.setSuptype(peopleCategoryBean.getTypeid());
                        bean.setSuptypename(peopleCategoryBean.getName());
                    } else {
                        peopleCategoryBean = list1.get(options1);
                        tvCategory.setText(peopleCategoryBean.getName());
                        bean.setSuptype(peopleCategoryBean.getTypeid());
                        bean.setSuptypename(peopleCategoryBean.getName());
                    }
                }
            }
        }).build();
        // The three lists must stay index-aligned. list3[i][j] must exist for every j in list2[i],
        // which is why getThreeCategoryList pads both lists with placeholders.
        optionsPickerView.setPicker(list1, list2, list3);
        optionsPickerView.show();
    }

    /**
     * Builds the cascading picker from the flat list by matching typeid1 between levels 1 and 2,
     * and typeid1 plus typeid2 for level 3. The scan repeats over data for every entry, so cost
     * grows roughly with the square of the list size or more. Example: a level-1 entry A with a
     * level-2 entry B (which has level-3 C) and a level-2 entry D (which has none) gives list2 ["
     * ", B, D] and list3 [[" "], [" ", C], [" "]].
     */
    private void getThreeCategoryList() {
        for (int k = 0; k < data.size(); k++) {
            List<PeopleCategoryBean> list2Child1 = new ArrayList<>();//当前一级分类下的二级分类
            List<List<PeopleCategoryBean>> list3Child1 = new ArrayList<>();//当前一级分类下各二级分类的三级分类
            PeopleCategoryBean p1 = data.get(k);
            if (p1.getLevel() == 1) {
                List<PeopleCategoryBean> child2List = new ArrayList<>();//保存二级分类列表，有子级才有值
                for (int i = 0; i < data.size(); i++) {
                    PeopleCategoryBean p2 = data.get(i);
                    if (p2.getLevel() == 2 && p1.getTypeid1().equals(p2.getTypeid1())) {
                        child2List.add(p2);
                    }
                }
                // The leading " " placeholder is a "stop at this level" choice; its empty code
                // makes the selection callback fall back to the parent.
                if (child2List.size() > 0) {
                    PeopleCategoryBean queryAll = new PeopleCategoryBean();
                    queryAll.setName(" ");
                    list2Child1.add(queryAll);
                    for (int i = 0; i < child2List.size(); i++) {
                        PeopleCategoryBean child2Bean = child2List.get(i);
                        list2Child1.add(child2Bean);
                        List<PeopleCategoryBean> child3list = new ArrayList<>();
                        List<PeopleCategoryBean> noGetList = new ArrayList<>();
                        for (int m = 0; m < data.size(); m++) {
                            PeopleCategoryBean p3 = data.get(m);
                            if (p3.getLevel() == 3 && p3.getTypeid1().equals(p1.getTypeid1()) && p3.getTypeid2().equals(child2Bean.getTypeid2())) {
                                child3list.add(p3);
                            }
                        }
                        // Every level-2 entry gets a third-column list, holding at least one
                        // placeholder, so that indices into list3 match the indices into list2.
                        if (child3list.size() > 0) {
                            PeopleCategoryBean queryAll2 = new PeopleCategoryBean();
                            queryAll2.setName(" ");
                            child3list.add(0, queryAll2);
                            list3Child1.add(child3list);
                        } else {
                            PeopleCategoryBean queryAll2 = new PeopleCategoryBean();
                            queryAll2.setName(" ");
                            noGetList.add(queryAll2);
                            list3Child1.add(noGetList);
                        }
                    }
                } else {
                    PeopleCategoryBean queryAll = new PeopleCategoryBean();
                    queryAll.setName(" ");
                    list2Child1.add(queryAll);
                    list3Child1.add(list2Child1);
                }
                list1.add(p1);
                list2.add(list2Child1);
                List<PeopleCategoryBean> list3Child2 = new ArrayList<>();
                PeopleCategoryBean queryAll = new PeopleCategoryBean();
                queryAll.setName(" ");
                list3Child2.add(queryAll);
                // Inserted at index 0 to pair with the placeholder at list2Child1[0], shifting
                // each child's third-column list to its matching index.
                list3Child1.add(0, list3Child2);
                list3.add(list3Child1);
            }
        }
    }

    /**
     * Customers use the multi-select screen, seeded with the default and the current list;
     * suppliers use single selection. Both reply through onActivityResult with
     * SELECT_CLERK_REQUEST_CODE.
     */
    private void clickSale() {
        if (type == CLIENT_TYPE) {//客户
            SelectClerkActivityV2.startActivityForResult(this, 0, SELECT_CLERK_REQUEST_CODE, null,defaultClerkBean,salelist);
        } else {
            SelectClerkActivity.startActivityForResult(this, 0, SELECT_CLERK_REQUEST_CODE, null);
        }
    }

    /**
     * Deletion needs a confirmation, then a permission check for the current type; cancelling does
     * nothing.
     */
    private void clickDelete() {
        new DeleteDialog(ClientDetailActivity.this,
                "确定删除该" + (type == CLIENT_TYPE ? "客户" : "货商") + "?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void v) {
                if (type == CLIENT_TYPE) {
                    filterDeleteClientPermission();
                } else {
                    filterDeleteGrocersPermission();
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void filterDeleteGrocersPermission() {
        // The permission lookup reports "0" for allowed and "1" for denied; any other value is
        // treated as a failed lookup.
        AuthPermissionsUtils.getAuthPermission(this, "030202", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    deleteGrocers();
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void filterDeleteClientPermission() {
        AuthPermissionsUtils.getAuthPermission(this, "040202", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    deleteClient();
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void deleteGrocers() {
        showCustomDialog("正在删除中...");
        // Deletes by the bean's id. The response object's text is searched for known phrases, and
        // "成功" is checked first, so it takes precedence over the other messages.
        RetrofitApi.getApi().deleteGrocers("" + bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        String s = response.toString();
                        if (!TextUtils.isEmpty(s)) {
                            if (s.contains("成功")) {
                                ToastUtils.showMessage("删除货商成功");
                                // On success, setResult returns the bean and closes the screen.
                                setResult();
                            } else if (s.contains("存在业务数据")) {
                                ToastUtils.showMessage("该货商存在业务数据");
                            } else if (s.contains("有商品关联此货商")) {
                                ToastUtils.showMessage("有商品关联此货商,不能删除");
                            } else {
                                ToastUtils.showMessage("删除货商失败");
                            }
                        } else {
                            ToastUtils.showMessage("删除货商失败");
                        }
                        // The dialog is dismissed after every success branch, including the error
                        // messages.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("删除货商失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void deleteClient() {
        showCustomDialog("正在删除中...");
        // The customer counterpart of deleteGrocers; it has no check for the "product linked"
        // message.
        RetrofitApi.getApi().deleteClient(bean.getId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        String s = response.toString();
                        if (!TextUtils.isEmpty(s)) {
                            if (s.contains("成功")) {
                                ToastUtils.showMessage("删除客户成功");
                                setResult();
                            } else if (s.contains("存在业务数据")) {
                                ToastUtils.showMessage("该客户存在业务数据,不能删除");
                            } else {
                                ToastUtils.showMessage("删除客户失败");
                            }
                        } else {
                            ToastUtils.showMessage("删除客户失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("删除客户失败");
                        dismissCustomDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == 815) {
                if(type == CLIENT_TYPE){
                    defaultClerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                    salelist=(List) data.getSerializableExtra("select_clerk_result_list");
                    setClerName();
                    bean.setSalesmanname(defaultClerkBean.getName());
                    bean.setSalesmanid( defaultClerkBean.getUserid()+"");
                }else{
                    // Suppliers get a single salesperson, whose name and id go straight into the
                    // view and bean.
                    ClerkBean clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                    tvSaleName.setText(clerkBean.getName());
                    bean.setSalesmanname(clerkBean.getName());
                    bean.setSalesmanid(clerkBean.getUserid() +"");
                }
            } else if (requestCode == SELECT_CATEGORY_REQUEST_CODE && resultCode == PeopleCategoryActivity.RESULT_CODE) {
                // A category chosen on the separate category screen updates the view and bean in
                // the same way as the picker does.
                PeopleCategoryBean peopleCategoryBean = (PeopleCategoryBean) data.getSerializableExtra("value");
                tvCategory.setText(peopleCategoryBean.getName());
                bean.setSuptype(peopleCategoryBean.getTypeid());
                bean.setSuptypename(peopleCategoryBean.getName());
            }
        }
    }
    /**
     * Shows every selected salesperson's name joined by commas. For example, A, B and C give
     * "A,B,C", and an empty list gives "". It also copies userid into salesmanid so the JSON sent
     * by updateClient carries that id.
     */
    private void setClerName() {
        String SALE_MAME="";
        if(defaultClerkBean==null){
            defaultClerkBean= new ClerkBean("","");
        }
        if (salelist.size() > 0) {
            for (ClerkBean clerkBean:salelist) {
                clerkBean.setSalesmanid(clerkBean.getUserid());
                if(StringUtils.isNotBlank(SALE_MAME)){
                    SALE_MAME+=","+clerkBean.getName();
                }else{
                    SALE_MAME=clerkBean.getName();
                }
            }
        }
        tvSaleName.setText(SALE_MAME);
    }


    private void clickSave() {
        // Only the name is checked before confirmation; the other checks happen in updateClient. A
        // name pre-filled as two spaces by setEditTextContent trims to empty and is rejected here.
        if (TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            ToastUtils.showMessage("名称不能为空");
            return;
        }
        new DeleteDialog(ClientDetailActivity.this,"确定修改该" + (type == CLIENT_TYPE ? "客户" : "货商") + "?",
                new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void v) {
                        if (type == CLIENT_TYPE) {
                            filterUpdateClientPermissions();
                        } else {
                            filterUpdateGrocersPermissions();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

    /**
     * Same permission pattern as for deletion, using the update permission code for suppliers.
     */
    private void filterUpdateGrocersPermissions() {
        AuthPermissionsUtils.getAuthPermission(this, "030203", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    updateGrocers();
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void filterUpdateClientPermissions() {
        AuthPermissionsUtils.getAuthPermission(this, "040203", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    updateClient();
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void updateGrocers() {
        showCustomDialog("更新货商数据中...");
        // Text fields are sent trimmed. Category and salesperson are sent from bean rather than
        // from the views, so only picker or selector choices change them.
        RetrofitApi.getApi()
                .updateGrocers(bean.getCode(), bean.getId() + "", etClientName.getText().toString().trim(),
                        etClientContact.getText().toString().trim(), etClientPhone.getText().toString().trim(),
                        etClientAddress.getText().toString().trim(), etClientNote.getText().toString().trim(),
                        bean.getSuptype(), bean.getSuptypename(), bean.getSalesmanname(), bean.getSalesmanid(), bean.getSupid()
                        ,phoneZj.getText().toString().trim(),et_initamt.getText().toString().trim()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<SelectClientResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<SelectClientResultBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<SelectClientResultBean> response) {
                        if (response != null) {
                            // Retcode 0 with data stores the returned id into bean and closes the
                            // screen. A non-zero retcode shows the server's message.
                            if (response.getRetcode() == 0) {
                                SelectClientResultBean data = response.getData();
                                if (data != null) {
                                    ToastUtils.showMessage("修改货商数据成功");
                                    bean.setId(data.getId());
                                    setResult();
                                } else {
                                    ToastUtils.showMessage("修改货商数据失败,后台返回货商数据为空");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("修改货商数据失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The dialog is dismissed first; a timeout gets its own network message.
                        dismissCustomDialog();
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("修改货商数据失败");
                        }
                    }
                });
    }

    private void updateClient() {
        // A blank credit field sends 0. Unparsable text aborts before the dialog opens, so nothing
        // is left showing.
        double amountowed = 0;
        if(StringUtils.isNotBlank(et_credits.getText().toString().trim())){
            try {
                amountowed = Double.parseDouble(et_credits.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("额度格式不正确");
                return;
            }
        }
        // A customer cannot be saved without a default salesperson id on bean; after a selection,
        // onActivityResult sets that id.
        if (StringUtils.isBlank(bean.getSalesmanid())) {
            ToastUtils.showMessage("请先设置默认的业务员");
            return;
        }
        showCustomDialog("更新客户数据中...");
        RetrofitApi.getApi()
                .updateClient(bean.getCode(), bean.getId() + "", etClientName.getText().toString().trim(),
                        etClientContact.getText().toString().trim(), etClientPhone.getText().toString().trim(),
                        etClientAddress.getText().toString().trim(), etClientNote.getText().toString().trim(),
                        bean.getSuptype(), bean.getSuptypename(), bean.getSalesmanname(), bean.getSalesmanid(),
                        etOnLineMinRatio.getText().toString().trim(), getDiscount() + "",
                        priceType+"", bean.getCustid(),et_Merchant_ID.getText().toString().trim(),
                        et_Store_number.getText().toString().trim(), amountowed
                        , phoneZj.getText().toString().trim(),new Gson().toJson(salelist))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<SelectClientResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<SelectClientResultBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<SelectClientResultBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                SelectClientResultBean data = response.getData();
                                if (data != null) {
                                    ToastUtils.showMessage("修改客户数据成功");
                                    bean.setId(data.getId());
                                    setResult();
                                } else {
                                    ToastUtils.showMessage("修改客户数据失败,后台返回客户数据为空");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                        ToastUtils.showMessage("修改客户数据失败");}
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("修改客户数据失败");
                        }
                    }
                });
    }

    /**
     * Overload used by every successful save or delete: it returns the possibly modified bean to
     * the caller with CLIENT_RESULT_CODE, then finishes.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(CLIENT_INFO_BEAN, bean);
        setResult(CLIENT_RESULT_CODE, intent);
        finish();
    }

    /**
     * Copies the intent bean into the form, including priceType. Called from initViews and again
     * for suppliers after details arrive.
     */
    private void setClientInfo() {
        if (bean != null) {
            setEditTextContent(etClientName, bean.getName());
            setEditTextContent(etClientPhone, bean.getMobile());
            setEditTextContent(etClientNote, bean.getRemark());
            setEditTextContent(etClientContact, bean.getLinkman());
            setEditTextContent(etClientAddress, bean.getAddress());
            setEditTextContent(et_Merchant_ID, bean.getDhaccount());
            setEditTextContent(et_Store_number, bean.getDhcode());
            priceType = bean.getPricetype();
            tvCategory.setText(ToolsUtils.setTextViewContent(bean.getSuptypename()));
            tvSaleName.setText(ToolsUtils.setTextViewContent(bean.getSalesmanname()));
            // Puts the cursor after the name text.
            etClientName.setSelection(bean.getName().length());
        }
    }

    private void initViews() {
        // Price tier, discount, minimum online ratio and credit rows are customer-only; suppliers
        // just get relabelled headings.
        if (type == CLIENT_TYPE) {
            titleTextView.setText("客户详情");
            llWholePrice.setVisibility(View.VISIBLE);
            viewWholePrice.setVisibility(View.VISIBLE);
            rlWholeDiscount.setVisibility(View.VISIBLE);
            viewWholeDiscount.setVisibility(View.VISIBLE);
            rlOnLineMinRatio.setVisibility(View.VISIBLE);
            rl_credits.setVisibility(View.VISIBLE);
            tvNeedMoney.setText("应收金额");
            tvWaitMoney.setText("待收金额");
            if (bean != null) {
                tvWholePrice.setText(UIUtils.getPriceType(bean.getPricetype()));
                etWholeDiscount.setText("" + bean.getDiscount());
                etOnLineMinRatio.setText(bean.getWxminpayrate());
            }
            // The merchant id and store number rows appear only when the stored flag equals "1".
            if (dhpt20211023.equals("1")) {//满足条件才显示
                view_Merchant_ID.setVisibility(View.VISIBLE);
                rl_Merchant_ID.setVisibility(View.VISIBLE);
                view_Store_number.setVisibility(View.VISIBLE);
                rl_Store_number.setVisibility(View.VISIBLE);
            }
        } else {
            titleTextView.setText("货商详情");
            tvName.setText("货商名称");
            tvTipsText.setText("货商分类");
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        view_credits.setVisibility(View.VISIBLE);
        setClientInfo();


    }

    private void setEditTextContent(EditText et, String content) {
        // Empty or null content becomes two spaces rather than an empty field.
        et.setText(TextUtils.isEmpty(content) ? "  " : content);
    }

    private void initIntentData() {
        // Read before the intent is processed; initViews needs it.
        dhpt20211023=(String) SharedPreferencesUtils.get("dhpt20211023","");
        if (getIntent() != null) {
            bean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_INFO_BEAN);
            // A missing type extra falls back to customer mode.
            type = getIntent().getIntExtra(CLICK_TYPE, CLIENT_TYPE);
        }
    }
/**
 * Parses the discount field; blank or unparsable text gives 100. For example, "85" returns 85.0
 * and "abc" returns 100.
 */
private double getDiscount() {
    String discount = etWholeDiscount.getText().toString().trim();
    if(!android.text.TextUtils.isEmpty(discount)) {
        try {
            return Double.parseDouble(discount);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 100;
        }

    }
    return 100;
}

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired with onPause so that time on this screen is
        // tracked.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
