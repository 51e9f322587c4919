/*
 * Screen for entering a new client and sending it to the server, handing the saved record back to
 * whichever activity launched it through startActivityForResult. Category and price-type choices
 * come from wheel pickers, and the salesperson comes back from SelectClerkActivityV2 through
 * onActivityResult; these choices are kept in fields until saving. Saving runs as a chain:
 * clickSave validates, toSave checks a permission, getClientCode fetches a new code from the
 * server, saveClient posts the form, and handlerResult returns the result. The progress dialog
 * opened in toSave stays up across that chain and is dismissed at each exit.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.jalrevo.bean.AddClientBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.Mach;
import com.jalrevo.module.PeopleCategoryBean;
import com.jalrevo.module.PeopleCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.User;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.Pinyin4jUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * Form screen whose result is delivered with SELECT_CLIENT_WHOLE_SALE_RESULT_CODE, and the saved
 * client goes in the SELECT_CLIENT_WHOLE_SALE_ADD_FLAG extra.
 */
public class AddClientActivity extends YunBaseActivity {

    public static final String TAG = "AddClientActivity";
    /**
     * Intent extra key under which handlerResult puts the saved SelectClientResultBean for the
     * caller.
     */
    public static final String SELECT_CLIENT_WHOLE_SALE_ADD_FLAG = "select_client_whole_sale_add_flag";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.title_TextView)
    TextView titleTextView;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.et_client_contact)
    EditText etClientContact;
    @BindView(R.id.et_client_phone)
    EditText etClientPhone;
    @BindView(R.id.phone_zj)
    EditText phoneZj;
    @BindView(R.id.tv_pf_price)
    TextView tvPfPrice;
    @BindView(R.id.ll_pf_price)
    LinearLayout llPfPrice;
    @BindView(R.id.et_pf_discount)
    EditText etPfDiscount;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.rl_pf_discount)
    RelativeLayout rlPfDiscount;
    @BindView(R.id.et_on_line_less_ratio)
    EditText etOnLineLessRatio;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.rl_on_line_less_ratio)
    RelativeLayout rlOnLineLessRatio;
    @BindView(R.id.cb_manager_repertory)
    CheckBox cbManagerRepertory;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.et_client_address)
    EditText etClientAddress;
    @BindView(R.id.et_client_note)
    EditText etClientNote;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.view_credits)
    View view_credits;
    @BindView(R.id.rl_credits)
    RelativeLayout rl_credits; //新增赊销信用占用
    @BindView(R.id.et_credits)
    EditText et_credits; //新增赊销信用占用输入框
    @BindView(R.id.view_Merchant_ID)
    View view_Merchant_ID;
    @BindView(R.id.rl_Merchant_ID)
    RelativeLayout rl_Merchant_ID;
    @BindView(R.id.et_Merchant_ID)
    EditText et_Merchant_ID;


    @BindView(R.id.view_Store_number)
    View view_Store_number;
    @BindView(R.id.rl_Store_number)
    RelativeLayout rl_Store_number;
    @BindView(R.id.et_Store_number)
    EditText et_Store_number;
    @BindView(R.id.ll_open_wx)
    LinearLayout llOpenWx;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_tips_text)
    TextView tvTipsText;

    /**
     * Category last picked, from the wheel or from a category screen's result; when null,
     * saveClient falls back to type id "0" and the all-categories name.
     */
    private PeopleCategoryBean peopleCategoryBean;
    /**
     * Primary salesperson from the clerk picker; its user id and name are sent as salesmanId and
     * salesmanName.
     */
    private ClerkBean clerkBean;


    /**
     * Flat category list from the server, holding levels 1 to 3 mixed together;
     * getThreeCategoryList regroups it into the three picker columns below.
     */
    private List<PeopleCategoryBean> data;
    /**
     * First picker column: the level-1 categories, in the order they appear in the server list.
     */
    private List<PeopleCategoryBean> list1;
    /**
     * Second picker column: for each level-1 entry, a blank placeholder followed by its level-2
     * children.
     */
    private List<List<PeopleCategoryBean>> list2;
    /**
     * Third picker column: for each level-1 entry, one list per second-column item, each starting
     * with a blank placeholder followed by level-3 children.
     */
    private List<List<List<PeopleCategoryBean>>> list3;

    public static final int SELECT_CLERK_REQUEST_CODE = 1;
    public static final int SELECT_CATEGORY_REQUEST_CODE = 0;


    /**
     * Client code fetched by getClientCode; saveClient sends it, so it must be set before
     * saveClient runs.
     */
    private String code;
    /**
     * Only assigned by getAddClientJson.
     */
    private SelectClientResultBean bean;
    /**
     * Price type sent with the client; starts at 1 and changes only when the wholesale price
     * picker maps a choice through UIUtils.getPriceType.
     */
    private int priceType = 1;
    /**
     * Preference value read in initUI; only the exact string "1" shows the merchant ID and store
     * number rows.
     */
    private String dhpt20211023;

    /**
     * Extra salespeople from the clerk picker; it starts empty, so a client saved without picking
     * is sent with the JSON of an empty list.
     */
    private List<ClerkBean> salelist = new ArrayList<>();

    /**
     * Launches this screen with SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE, so the caller can match the
     * result in its own onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity activity) {
        Intent intent = new Intent(activity, AddClientActivity.class);
        activity.startActivityForResult(intent, SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the inflated layout; initUI then relies on those fields being non-null.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Request code 12 (3 * 4) used when this screen is launched; the result code below is 21 (7 *
     * 3).
     */
    public static final int SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE = 3 * 4;
    public static final int SELECT_CLIENT_WHOLE_SALE_RESULT_CODE = 7 * 3;


    /**
     * Hides the unused toolbar actions and makes the wholesale, discount, online-ratio, WeChat and
     * credit sections visible.
     */
    private void initUI() {
        dhpt20211023 = (String) SharedPreferencesUtils.get("dhpt20211023", "");

        titleTextView.setText("客户新增");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        viewOne.setVisibility(View.VISIBLE);
        viewTwo.setVisibility(View.VISIBLE);
        viewThree.setVisibility(View.VISIBLE);
        viewFour.setVisibility(View.VISIBLE);

        llPfPrice.setVisibility(View.VISIBLE);
        rlPfDiscount.setVisibility(View.VISIBLE);
        rlOnLineLessRatio.setVisibility(View.VISIBLE);
        llOpenWx.setVisibility(View.VISIBLE);

        rl_credits.setVisibility(View.VISIBLE);
        view_credits.setVisibility(View.VISIBLE);
        // Comparing with equals on the stored value works because the preference read defaults to
        // an empty string rather than null.
        if (dhpt20211023.equals("1")){
            view_Merchant_ID.setVisibility(View.VISIBLE);
            rl_Merchant_ID.setVisibility(View.VISIBLE);
            view_Store_number.setVisibility(View.VISIBLE);
            rl_Store_number.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A single click handler dispatches on the id of the clicked view; ids not listed in the
     * annotation never reach it.
     */
    @OnClick({R.id.backImageView, R.id.ll_category, R.id.bt_save, R.id.ll_pf_price, R.id.ll_sale_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.ll_category:
                getClientCategoryList();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.ll_pf_price:
                clickWholePrice();
                break;
            case R.id.ll_sale_name:

                // Opens the clerk picker with an empty ClerkBean and an empty list; the reply is
                // handled in onActivityResult when SELECT_CLERK_REQUEST_CODE comes back with the
                // clerk screen's result code.
                SelectClerkActivityV2.startActivityForResult(this,
                        SELECT_CATEGORY_REQUEST_CODE,
                        SELECT_CLERK_REQUEST_CODE,
                        null,
                        new ClerkBean(),
                        new ArrayList<>());
                break;
        }
    }

    /**
     * 批发选择价格
     */
    private void clickWholePrice() {
        // Picker entries come from a string array resource, so the chosen index maps directly to a
        // label, and that label is turned into priceType.
        final List<String> list = Arrays.asList(getResources().getStringArray(R.array.client_message_whole_price));

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String returnData = list.get(options1);
            priceType = UIUtils.getPriceType(returnData);
            tvPfPrice.setText(returnData);
        }).build();
        pvNoLinkOptions.setPicker(list);//条件选择器
        pvNoLinkOptions.show();
    }

    /**
     * 获取客户分类信息
     */
    private void getClientCategoryList() {
        // The dialog is dismissed in both callbacks; bindUntilEvent drops the response if the
        // activity is destroyed first.
        showCustomDialog("获取客户分类信息中...");
        RetrofitApi.getApi().getClientCategory("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PeopleCategoryRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<PeopleCategoryRootBean>() {

                    @Override
                    public void onSuccess(PeopleCategoryRootBean peopleCategoryRootBean) {
                        dismissCustomDialog();
                        handlerResponse(peopleCategoryRootBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取客户分类信息失败");
                        dismissCustomDialog();
                    }

                });
    }

    /**
     * @param response 处理返回结果
     */
    private void handlerResponse(PeopleCategoryRootBean response) {
        // A reply counts as valid only if its retmsg contains the success marker text; a null
        // reply or any other message shows the failure toast and opens no picker.
        if (response == null || !response.getRetmsg().contains("成功")) {
            ToastUtils.showMessage("获取客户分类信息失败");
            return;
        }
        data = response.getData();
        // An empty or missing list opens no picker and shows no message.
        if (data != null && data.size() > 0) {
            showCategoryPop();
        }


    }

    /**
     * 展示分类弹框
     */
    private void showCategoryPop() {
        // The three column lists are rebuilt on each opening, so repeated taps do not stack
        // entries from earlier replies.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        getThreeCategoryList();
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Tries the deepest column first and keeps the first bean that has a non-empty
                // code. Placeholder entries get only a name, so picking one falls through to the
                // level above. For example, with B and D under A, choosing A, the placeholder,
                // then another placeholder ends at A.
                if (list3.size() > 0) {
                    peopleCategoryBean = list3.get(options1).get(option2).get(options3);
                    if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                        tvCategory.setText(peopleCategoryBean.getName());
                        return;
                    }
                }
                if (list2.size() > 0) {
                    peopleCategoryBean = list2.get(options1).get(option2);
                    if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                        tvCategory.setText(peopleCategoryBean.getName());
                        return;
                    }
                }

                // Level-1 entries are used without a code check, so this branch always ends with a
                // selection when the first column has items.
                if (list1.size() > 0) {
                    peopleCategoryBean = list1.get(options1);
                    tvCategory.setText(peopleCategoryBean.getName());
                }
            }
        }).build();

        // When the server list has no level-1 entry, a single all-categories item with type id "0"
        // is offered, matching the default saveClient uses.
        if (list1.size() == 0) {
            PeopleCategoryBean bean = new PeopleCategoryBean();
            bean.setName("全部分类");
            bean.setTypeid("0");
            list1.add(bean);
            pvNoLinkOptions.setPicker(list1);
        } else if (list2.size() == 0) {
            pvNoLinkOptions.setPicker(list1);
        } else if (list3.size() == 0) {
            pvNoLinkOptions.setPicker(list1, list2);
        } else {
            pvNoLinkOptions.setPicker(list1, list2, list3);
        }
        pvNoLinkOptions.show();
    }

    /**
     * Groups the flat list by typeid1 and typeid2; each of the three nested loops scans the whole
     * list, so the cost grows with the cube of its size in the worst case.
     */
    private void getThreeCategoryList() {
        for (int i = 0; i < data.size(); i++) {
            List<PeopleCategoryBean> beanListRoot = new ArrayList<>();
            List<List<PeopleCategoryBean>> listBeans = new ArrayList<>();
            PeopleCategoryBean bean = data.get(i);
            // Only level-1 beans start a group; level-2 and level-3 beans are reached through the
            // inner scans.
            if (bean.getLevel() == 1) {
                //第一级，创建二级菜单
                List<PeopleCategoryBean> list11 = new ArrayList<>();
                for (int k = 0; k < data.size(); k++) {
                    PeopleCategoryBean bean1 = data.get(k);
                    // A level-2 bean belongs to this parent when its typeid1 matches the parent's;
                    // a null typeid1 on the parent would throw here.
                    if (bean1.getLevel() == 2 && bean.getTypeid1().equals(bean1.getTypeid1())) {
                        list11.add(bean1);
                    }
                }
                // The placeholder at index 0 lets the user stop at level 1. For example, A with
                // children B and D gives the second column [blank, B, D].
                if (list11.size() > 0) {
                    PeopleCategoryBean penopleCateGoryTemp = new PeopleCategoryBean();
                    penopleCateGoryTemp.setName(" ");
                    beanListRoot.add(penopleCateGoryTemp);
                    //遍历二级菜单添加到一级菜单中
                    for (int k = 0; k < list11.size(); k++) {
                        PeopleCategoryBean bean1 = list11.get(k);
                        beanListRoot.add(bean1);
                        List<PeopleCategoryBean> listChildrenInside = new ArrayList<>();
                        List<PeopleCategoryBean> listChildrenFinal = new ArrayList<>();
                        //创建第三级集合
                        for (int y = 0; y < data.size(); y++) {
                            PeopleCategoryBean bean2 = data.get(y);
                            // A level-3 bean needs both typeid1 and typeid2 to match, so equal
                            // typeid2 values under different level-1 parents are kept apart.
                            if (bean2.getLevel() == 3 && bean2.getTypeid1().equals(bean.getTypeid1()) && bean2.getTypeid2().equals(bean1.getTypeid2())) {
                                listChildrenFinal.add(bean2);
                            }
                        }
                        //第三级前面补一个空白项，没有第三级时只放空白项
                        if (listChildrenFinal.size() > 0) {
                            PeopleCategoryBean penopleCateGoryTempInside = new PeopleCategoryBean();
                            penopleCateGoryTempInside.setName(" ");
                            listChildrenFinal.add(0, penopleCateGoryTempInside);
                            listBeans.add(listChildrenFinal);
                        } else {
                            PeopleCategoryBean penopleCateGoryTempInside = new PeopleCategoryBean();
                            penopleCateGoryTempInside.setName(" ");
                            listChildrenInside.add(penopleCateGoryTempInside);
                            listBeans.add(listChildrenInside);
                        }
                    }
                } else {
                    PeopleCategoryBean penopleCateGoryTemp = new PeopleCategoryBean();
                    penopleCateGoryTemp.setName(" ");
                    beanListRoot.add(penopleCateGoryTemp);
                    // With no level-2 children, the second column for this parent holds only the
                    // placeholder.
                    listBeans.add(beanListRoot);
                }
                //循环添加
                list1.add(bean);
                list2.add(beanListRoot);
                List<PeopleCategoryBean> listthreeInside = new ArrayList<>();
                PeopleCategoryBean bean2 = new PeopleCategoryBean();
                bean2.setName(" ");
                listthreeInside.add(bean2);
                // Putting a placeholder list at index 0 lines the third column up with the
                // placeholder in the second column. For example, B with child C and D with none
                // give [[blank], [blank, C], [blank]].
                listBeans.add(0, listthreeInside);
                list3.add(listBeans);
            }
        }
    }

    /**
     * 保存编辑信息 确认按钮点击
     */
    private void clickSave() {
        // Contact, phone, address and note are read but not checked; only name and category are
        // required, and saveClient reads all fields again itself.
        String name = etClientName.getText().toString().trim();
        String contact = etClientContact.getText().toString().trim();
        String phone = etClientPhone.getText().toString().trim();
        String address = etClientAddress.getText().toString().trim();
        String note = etClientNote.getText().toString().trim();
        String category = tvCategory.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMessage("请输入客户名称");
            return;
        }

        // Checks the category label's text rather than peopleCategoryBean, so any text already in
        // tvCategory passes.
        if (StringUtils.isBlank(category)) {
            ToastUtils.showMessage("请选择客户分类");
            return;
        }

        // Reaching this point starts the network chain; the progress dialog opens inside toSave.
        toSave();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is backed out of, leaves the earlier choices
        // untouched.
        if (data != null) {
            if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivityV2.SELECT_CLERK_RESULT_CODE) {
                //经办人信息
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");

                // The list extra is used without a null check, while a null single clerk is
                // replaced by an empty ClerkBean.
                salelist = (List<ClerkBean>) data.getSerializableExtra("select_clerk_result_list");
                if (clerkBean == null) {
                    clerkBean = new ClerkBean("", "");
                }
                // The label joins names with commas, primary clerk first. For example, a primary
                // clerk "A" with list entries "B" and "C" gives "A,B,C"; with an empty primary
                // name it gives "B,C".
                String saleName = clerkBean.getName();
                if (salelist.size() > 0) {
                    for (ClerkBean bean : salelist) {
                        // Copies each user id into salesmanid, since the list is later sent to the
                        // server as JSON in saveClient.
                        bean.setSalesmanid(bean.getUserid());
                        if (StringUtils.isNotBlank(saleName)) {
                            saleName = saleName + "," + bean.getName();
                        } else {
                            saleName = bean.getName();
                        }
                    }
                }

                tvSaleName.setText(saleName);
            } else if (requestCode == SELECT_CATEGORY_REQUEST_CODE && resultCode == PeopleCategoryActivity.RESULT_CODE) {
                //选择大类的返回结果
                peopleCategoryBean = (PeopleCategoryBean) data.getSerializableExtra("value");
                // Only the picked bean and its label change; the wheel lists are left as they are.
                tvCategory.setText(peopleCategoryBean.getName());
            }
        }
    }

    private void toSave() {
        showCustomDialog("保存数据中...");
        // The callback string selects the path: "0" continues to the code request, "1" means the
        // permission is missing, and any other value is treated as a failed check.
        AuthPermissionsUtils.getAuthPermissionV2(this, "040201", new SureCancelCallBack<String>() {
            @Override
            public void sure(String success) {
                if ("0".equals(success)) {
                    getClientCode();
                } else if ("1".equals(success)) {
                    ToastUtils.showMessage(mContext, "无此权限");
                    dismissCustomDialog();
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                    dismissCustomDialog();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * 生成用户的编号
     */
    private void getClientCode() {
        // Fetches a new client code from the server; saveClient is called only when retcode is 0
        // and the data is non-null.
        RetrofitApi.getApi().generateCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<String>>() {

                    @Override
                    public void onSuccess(RootDataBean<String> stringRootDataBean) {
                        if (stringRootDataBean == null) {
                            ToastUtils.showMessage("生成用户编号失败");
                            dismissCustomDialog();
                            return;
                        }
                        if (stringRootDataBean.getRetcode() == 0) {
                            if (stringRootDataBean.getData() != null) {
                                code = stringRootDataBean.getData();
                                saveClient();
                                // The log entry is written after saveClient has only started its
                                // request, so it records the generated code, not the save outcome.
                                WriteErrorLogUtils.writeErrorLog(AddClientActivity.this, null,
                                        "cust/custinfo/generateCode",
                                        "用户编号" + code, "获取用户编号" + new Gson().toJson(stringRootDataBean));
                            }
                        } else {
                            // A nonzero retcode shows the server's own message and ends the chain.
                            ToastUtils.showMessage(stringRootDataBean.getRetmsg());
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("生成用户编号失败");
                        dismissCustomDialog();
                    }

                });
    }

    /**
     * 添加一个人的信息
     */
    private void saveClient() {
        // Reads the form again instead of reusing what clickSave read, so edits made while the
        // permission check was running are included.
        String name = etClientName.getText().toString().trim();
        String typeId = "0";
        String peopleCategoryName = "全部分类";
        if (peopleCategoryBean != null) {
            typeId = peopleCategoryBean.getTypeid();
            peopleCategoryName = peopleCategoryBean.getName();
        }

        String linkMan = etClientContact.getText().toString().trim();
        String mobile = etClientPhone.getText().toString().trim();
        int priceType = this.priceType;
        // Defaults to 100 when the discount field is empty or not a number, so a bad discount
        // never stops the save.
        double discount = getDiscount();
        String salesmanName = "";
        String salesmanId = "";
        if (clerkBean != null) {
            salesmanId = clerkBean.getUserid();
            salesmanName = clerkBean.getName();
        }
        // An empty online-ratio field becomes "0" in getWxMinPayRate; text that is not a number
        // stops the save here with a toast before any request is sent.
        double selfPayRate;
        try {
            selfPayRate = Double.parseDouble(getWxMinPayRate());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的线上比例");
            dismissCustomDialog();
            return;
        }
        String address = etClientAddress.getText().toString().trim();
        String remark = etClientNote.getText().toString().trim();
        int stockFlag = cbManagerRepertory.isChecked() ? 1 : 0;

        String dhaccount = et_Merchant_ID.getText().toString().trim();
        String dhcode = et_Store_number.getText().toString().trim();
        // An empty credit field means 0.0; text that is not a number stops the save in the same
        // way as the ratio.
        Double availcredit = 0.0;
        if (StringUtils.isNotBlank(et_credits.getText().toString().trim())) {
            try {
                availcredit = Double.parseDouble(et_credits.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入正确的赊销信用额度");
                dismissCustomDialog();
                return;
            }
        }



        // The arguments follow the parameter order of newAddClient; besides the form fields, the
        // trimmed phoneZj text and the JSON of salelist are added at the end.
        RetrofitApi.getApi().newAddClient(code, name, typeId, peopleCategoryName, linkMan, mobile, priceType, discount, salesmanId,
                salesmanName, selfPayRate, address, remark, stockFlag, dhaccount, dhcode,availcredit,phoneZj.getText().toString().trim(),new Gson().toJson(salelist))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AddClientBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<AddClientBean>() {

                    @Override
                    public void onSuccess(AddClientBean addClientBean) {
                        // A retcode of 0 hands the data to handlerResult, which closes the dialog;
                        // any other code shows the server message.
                        if (addClientBean.getRetcode() == 0) {
                            handlerResult(addClientBean.getData());
                        } else {
                            ToastUtils.showMessage(addClientBean.getRetmsg());
                            dismissCustomDialog();
                        }
                        // Logged for both outcomes; name is captured from this method's local, so
                        // it is the value that was sent.
                        WriteErrorLogUtils.writeErrorLog(AddClientActivity.this, null, "cust/custinfo/add",
                                "用户姓名：" + name + "  用户编号：" + code, "保存客户" + new Gson().toJson(addClientBean));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("新增失败");
                        dismissCustomDialog();
                    }

                });
    }

    /**
     * @param response 保存客户的返回
     */
    private void handlerResult(SelectClientResultBean response) {
        dismissCustomDialog();

        // With a non-null bean, the result is set before finishing, so the caller gets result code
        // 21 with the client under SELECT_CLIENT_WHOLE_SALE_ADD_FLAG. With null data, the screen
        // stays open and keeps the form for a retry.
        if (response != null) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_CLIENT_WHOLE_SALE_ADD_FLAG, response);
            setResult(SELECT_CLIENT_WHOLE_SALE_RESULT_CODE, intent);
        } else {
            ToastUtils.showMessage("保存失败");
            return;
        }

        ToastUtils.showMessage("加入成功");
        dismissCustomDialog();
        finish();
    }

    /**
     * Returns an empty string when there is no response or no data; otherwise it returns a JSON
     * array holding one client built from the form and stores that client in the bean field.
     */
    private String getAddClientJson(RootDataBean<Integer> response, String name, String linkMan, String mobile, String address, String remark) {
        String dhaccount = et_Merchant_ID.getText().toString().trim();
        String dhcode = et_Store_number.getText().toString().trim();
        String json = "";
        if (response == null || response.getData() == null)
            return json;

        bean = getSelectClientResultBean(response, name, linkMan, mobile, address, remark, cbManagerRepertory.isChecked() ? "1" : "0", Pinyin4jUtils.getPinYinHeadChar(name), dhaccount, dhcode);
        List<SelectClientResultBean> data = new ArrayList<>();
        data.add(bean);
        json = new Gson().toJson(data);
        return json;
    }

    /**
     * Builds a client record locally from the form and the first stored User and Mach rows, so
     * both tables need at least one row. The discount set to 100 is replaced by getDiscount a few
     * lines later.
     */
    private SelectClientResultBean getSelectClientResultBean(RootDataBean<Integer> response, String name, String linkMan, String mobile, String address, String remark, String wxCustOrderFlag, String mnemonicCode, String dhaccount, String dhcode) {
        SelectClientResultBean bean = new SelectClientResultBean();
        bean.setCode("" + response.getData());
        bean.setDiscount(100d);
        bean.setName(name);
        bean.setLinkman(linkMan);
        bean.setMobile(mobile);
        bean.setAddress(address);
        bean.setRemark(remark);
        bean.setMnemoniccode(mnemonicCode);

        User user = LitePal.findFirst(User.class);
        Mach mach = LitePal.findFirst(Mach.class);
        bean.setCreateid("" + user.getSpid());
        bean.setCreatename(user.getName());
        bean.setOperid("" + user.getSpid());
        bean.setOpername(user.getName());
        bean.setPricetype(priceType);
        bean.setDiscount(getDiscount());
        bean.setWxminpayrate(getWxMinPayRate());
        bean.setWxcustorderflag(wxCustOrderFlag);
        // Creation and update times are read separately, so they can differ if a time boundary
        // falls between the two calls.
        bean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
        bean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
        bean.setAppupdateflag(1);
        // The client id is a second-resolution timestamp with the device code appended, so two
        // records made in the same second on one device get the same id.
        bean.setCustid(DateUtils.getTimeStamp("yyyyMMddHHmmss") + mach.getCode());
        bean.setSid(user.getSid());
        bean.setSpid(user.getSpid());
        bean.setStatus(1);
        if (clerkBean != null) {
            bean.setSalesmanname(clerkBean.getName());
            bean.setSalesmanid("" + clerkBean.getUserid());
        }
        // Without a chosen category, the same "0" type and all-categories name used in saveClient
        // are filled in.
        if (peopleCategoryBean != null) {
            bean.setSuptype(peopleCategoryBean.getTypeid());
            bean.setSuptypename(peopleCategoryBean.getName());
        } else {
            bean.setSuptypename("全部分类");
            bean.setSuptype("0");
        }

        bean.setDhaccount(dhaccount);
        bean.setDhcode(dhcode);

        return bean;
    }

    /**
     * Returns the trimmed text unchanged, or "0" when it is empty; callers that parse it must
     * handle text that is not a number.
     */
    private String getWxMinPayRate() {
        String wxMinPayRate = etOnLineLessRatio.getText().toString().trim();
        if (!TextUtils.isEmpty(wxMinPayRate)) {
            return wxMinPayRate;
        } else {
            wxMinPayRate = "0";
        }
        return wxMinPayRate;
    }

    /**
     * Any parse failure is logged and treated like an empty field, giving a discount of 100.
     */
    private double getDiscount() {
        String discountStr = etPfDiscount.getText().toString().trim();
        if (!TextUtils.isEmpty(discountStr)) {
            try {
                return Double.parseDouble(discountStr);
            } catch (Exception e) {
                e.printStackTrace();
                return 100d;
            }
        }
        return 100d;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics pairs this call with onPause to measure time spent on the screen; both
        // calls must stay in place.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
