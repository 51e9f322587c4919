/*
 * Lets the user add a new supplier (货商) record and return it to the calling screen. The form is
 * filled in by hand, and two values can be picked: a clerk, chosen in SelectClerkActivity, and a
 * category, loaded from the server and shown in a picker up to three levels deep. Saving runs in
 * order: a permission check, input validation, a request for a generated supplier code, building a
 * SelectClientResultBean, and posting it with addGrocers. The picked clerk, picked category,
 * parsed opening amount and built bean are kept in fields, so later steps can read what earlier
 * steps stored.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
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
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Reuses the client-entry layout and relabels it for suppliers in initUI; the opening-amount row
 * is shown only for this screen.
 */
public class AddGrocersActivity extends YunBaseActivity {
    public static final String TAG = "AddGrocersActivity";
    TextView titleTextView;
    ImageView backImageView;
    TextView tvTipsText;
    EditText etClientName;
    EditText etClientContact;
    EditText etClientPhone;
    EditText phoneZj;
    EditText etClientAddress;
    EditText etClientNote;
    RelativeLayout rlInitamt;
    EditText et_initamt;
    Button btSave;
    TextView tvSaleName;
    LinearLayout llSaleName;
    TextView tvName;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    TextView tvCategory;
    LinearLayout llCategory;
    /**
     * Stays null until a clerk is returned in onActivityResult; while null, the saved record has
     * no salesman fields.
     */
    private ClerkBean clerkBean;//选中的业务员
    /**
     * Parsed in toSave on the main thread and read later by getSelectClientResultBean inside the
     * save chain, which is why it is a field and not a local.
     */
    private double initamt = 0;
    public static final int SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE = 13;
    public static final int SELECT_CATEGORY_REQUEST_CODE = 0x00;
    public static final int SELECT_CLERK_REQUEST_CODE = 1;
    /** 选择客户查询 加入 返回 */
    public static final int SELECT_CLIENT_WHOLE_SALE_RESULT_CODE = 22;
    /** 选择客户查询 加入 返回 */
    public static final String SELECT_CLIENT_WHOLE_SALE_ADD_FLAG = "select_client_whole_sale_add_flag";//选择客户查询 加入

    /**
     * The caller receives SELECT_CLIENT_WHOLE_SALE_RESULT_CODE, with the saved record under
     * SELECT_CLIENT_WHOLE_SALE_ADD_FLAG, only when a save succeeds.
     */
    public static void startActivityForResult(YunBaseActivity context) {
        Intent intent = new Intent(context, AddGrocersActivity.class);
        context.startActivityForResult(intent, SELECT_CLIENT_WHOLE_SALE_REQUEST_CODE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // Binding must happen after setContentView and before initUI, because initUI writes to the
        // bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTextView.setText("货商新增");
        tvName.setText("货商名称");
        tvTipsText.setText("货商分类");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rlInitamt.setVisibility(View.VISIBLE);
    }

    /**
     * Sends each click to its action by view id; the category row fetches categories from the
     * server each time it is tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.ll_category:
                getGrocersCategoryList();
                break;
            case R.id.ll_sale_name:
                // The chosen clerk comes back through onActivityResult, under the
                // SELECT_CLERK_REQUEST_CODE branch.
                SelectClerkActivity.startActivityForResult(this,SELECT_CATEGORY_REQUEST_CODE,SELECT_CLERK_REQUEST_CODE,"");
                break;
        }
    }
    private void getGrocersCategoryList() {
        showCustomDialog("获取货商分类信息中...");
        // The request runs on the io scheduler and delivers on the main thread, and it is dropped
        // when the activity is destroyed, so the callbacks never touch views of a dead screen.
        RetrofitApi.getApi().getGrocersCategory("")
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
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取货商分类信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Accepts a response only if its message contains "成功". A successful response with an empty
     * list shows neither the picker nor an error toast.
     */
    private void handlerResponse(PeopleCategoryRootBean response) {
        if (response != null && response.getRetmsg().contains("成功")) {
            data = response.getData();
            if (data != null && data.size() > 0) {
                showCategoryPop();
            }
        }else {
            ToastUtils.showMessage("获取货商分类信息失败");
        }
    }
    /**
     * Flat category list from the server; getThreeCategoryList regroups it into the three parallel
     * picker columns below.
     */
    private List<PeopleCategoryBean> data;
    private List<PeopleCategoryBean> list1;
    private List<List<PeopleCategoryBean>> list2;
    private List<List<List<PeopleCategoryBean>>> list3;
    /**
     * The selected category. It is set either by the picker or by the category screen result, and
     * it decides suptype and suptypename when saving.
     */
    private PeopleCategoryBean peopleCategoryBean ;

    private void showCategoryPop() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        getThreeCategoryList();
        // 选项选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new
                OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int
                    options2, int options3, View v) {

                // Tries the deepest level first. An entry with an empty code, such as a blank
                // placeholder whose code was never set, falls through to its parent level. For
                // example, picking (A, B, blank) selects B, and picking (A, blank, blank) selects
                // A.
                if (list3.size() > 0) {
                    peopleCategoryBean = list3.get(options1).get(options2)
                            .get(options3);
                    if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                        tvCategory.setText(peopleCategoryBean.getName());
                        return;
                    }
                }
                if (list2.size() > 0) {
                    peopleCategoryBean = list2.get(options1).get(options2);
                    if (!TextUtils.isEmpty(peopleCategoryBean.getCode())) {
                        tvCategory.setText(peopleCategoryBean.getName());
                        return;
                    }
                }
                if (list1.size() > 0) {
                    peopleCategoryBean = list1.get(options1);
                    tvCategory.setText(peopleCategoryBean.getName());
                }
            }
        }).build();
        // With no level-1 categories, the picker offers one "全部分类" entry with typeid "0", the same
        // values saved when nothing is picked.
        if (list1.size() == 0) {
            PeopleCategoryBean bean = new PeopleCategoryBean();
            bean.setName("全部分类");
            bean.setTypeid("0");
            list1.add(bean);
            pvNoLinkOptions.setPicker(list1);//一级
        } else if (list2.size() == 0) {
            pvNoLinkOptions.setPicker(list1);//一级
        } else if (list3.size() == 0) {
            pvNoLinkOptions.setPicker(list1, list2);//二级
        } else {
            pvNoLinkOptions.setPicker(list1, list2, list3);//三级
        }
        pvNoLinkOptions.show();
    }

    /**
     * Builds list1 (level-1 entries), list2 (for each level-1 entry, its level-2 children) and
     * list3 (for each level-1 entry, a list per level-2 slot of its level-3 children). Children
     * are matched by typeid1, and level 3 also by typeid2. Every inner list starts with a blank "
     * " entry, so a column can be left unchosen. For example, A with children B and C, where only
     * B has a child x, gives list2 [" ", B, C] and list3 [[" "], [" ", x], [" "]], so index i in
     * list3 lines up with index i in list2.
     */
    private void getThreeCategoryList() {
        for (int i = 0; i < data.size(); i++) {
            List<PeopleCategoryBean> list2Item = new ArrayList<>();
            List<List<PeopleCategoryBean>> list3Item = new ArrayList<>();
            PeopleCategoryBean bean1 = data.get(i);
            // Only level-1 entries start a group. Level-2 and level-3 entries are reached through
            // the inner scans, so data is scanned again for each parent.
            if (bean1.getLevel() == 1) {
                List<PeopleCategoryBean> list2Hide = new ArrayList<>();
                for (int j = 0; j < data.size(); j++) {
                    PeopleCategoryBean categoryBean = data.get(j);
                    if (categoryBean.getLevel() == 2 && bean1.getTypeid1().equals(categoryBean.getTypeid1())) {
                        list2Hide.add(categoryBean);

                    }
                }
                // The blank is added before the children so that index 0 means "no level-2 choice"
                // and real children start at index 1.
                if (list2Hide.size() > 0) {
                    PeopleCategoryBean bean0 = new PeopleCategoryBean();
                    bean0.setName(" ");
                    list2Item.add(bean0);
                    for (int p = 0; p < list2Hide.size(); p++) {
                        PeopleCategoryBean bean3 = list2Hide.get(p);
                        list2Item.add(bean3);
                        List<PeopleCategoryBean> list3Item_1 = new ArrayList<>();
                        List<PeopleCategoryBean> list3Item2_2 = new ArrayList<>();
                        for (int k = 0; k < data.size(); k++) {
                            PeopleCategoryBean bean3_3 = data.get(k);
                            if (bean3_3.getLevel() == 3 && bean3_3.getTypeid1().equals(bean1.getTypeid1()) && bean3_3.getTypeid2().equals(bean3.getTypeid2())) {
                                list3Item2_2.add(bean3_3);
                            }
                        }
                        if (list3Item2_2.size() > 0) {
                            PeopleCategoryBean bean2 = new PeopleCategoryBean();
                            bean2.setName(" ");
                            // Inserted at index 0 so that a blank third column matches the blank
                            // second-column entry.
                            list3Item2_2.add(0, bean2);
                            list3Item.add(list3Item2_2);
                        } else {
                            PeopleCategoryBean bean2 = new PeopleCategoryBean();
                            bean2.setName(" ");
                            list3Item_1.add(bean2);
                            list3Item.add(list3Item_1);
                        }
                    }
                } else {
                    PeopleCategoryBean bean0 = new PeopleCategoryBean();
                    bean0.setName(" ");
                    list2Item.add(bean0);
                    list3Item.add(list2Item);
                }

                list1.add(bean1);
                list2.add(list2Item);
                List<PeopleCategoryBean> list3Item_1 = new ArrayList<>();
                PeopleCategoryBean bean2 = new PeopleCategoryBean();
                bean2.setName(" ");
                list3Item_1.add(bean2);
                // Put at the front to match the blank at index 0 of list2Item, shifting each
                // child's level-3 list to the same index as that child.
                list3Item.add(0, list3Item_1);
                list3.add(list3Item);
            }


        }
    }
    /**
     * The progress dialog opens before the async permission check. Each outcome other than success
     * closes it, and on success it stays open until the save finishes. "0" means granted and "1"
     * means denied; any other result is treated as a failed lookup.
     */
    private void clickSave() {
        showCustomDialog("保存数据中...");
        AuthPermissionsUtils.getAuthPermissionV2(this, "030203",
                new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String result) {
                        if ("0".equals(result)) {
                            toSave();
                        } else if ("1".equals(result)) {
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

    private void toSave() {
        String clientName = etClientName.getText().toString().trim();
        String clientContact = etClientContact.getText().toString().trim();
        String clientPhone = etClientPhone.getText().toString().trim();
        String clientAddress = etClientAddress.getText().toString().trim();
        String clientNote = etClientNote.getText().toString().trim();
        // The opening amount is required: an empty field makes parseDouble throw, so the user sees
        // the amount error. Input like "12.5" becomes 12.5. The amount is checked before the name,
        // so a bad amount is reported first.
        try {
            String s = et_initamt.getText().toString();
            initamt = Double.parseDouble(s);
        } catch (Exception e) {
            ToastUtils.showMessage("请输入正确的期初金额");
            dismissCustomDialog();
            return;
        }

        // Only the name is mandatory; contact, phone, address and note may be empty strings.
        if (TextUtils.isEmpty(clientName)) {
            ToastUtils.showMessage("请输入货商名称");
            dismissCustomDialog();
            return;
        }
        saveClient(clientName, clientContact, clientPhone, clientAddress, clientNote);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picked screen is left without choosing, leaves the current
        // selections unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            tvSaleName.setText(clerkBean.getName());
        }else if (requestCode == SELECT_CATEGORY_REQUEST_CODE && resultCode == PeopleCategoryActivity.RESULT_CODE) {
            peopleCategoryBean = (PeopleCategoryBean) data.getSerializableExtra("value");
            tvCategory.setText(peopleCategoryBean.getName());
        }
    }
    /**
     * Filled by getAddClientJson inside the save chain and read by the flatMap step and by
     * handlerResult. It keeps its last value between saves.
     */
    private SelectClientResultBean bean;
    private void saveClient(final String clientName, final String clientContact, final
    String clientPhone, final String clientAddress, final String clientNote) {
        // Runs as a chain: fetch a generated code on io, build and store the bean in map, then
        // post its fields in flatMap. The JSON string from map is passed along, but the add call
        // uses only the stored bean.
        RetrofitApi.getApi().generateGrocersCode()
                .subscribeOn(Schedulers.io())
                .map(integerRootDataBean -> getAddClientJson(integerRootDataBean, clientName, clientContact, clientPhone, clientAddress, clientNote))
                .flatMap(json -> {
                    if (bean == null) {
                        return null;
                    }
                    // initamt is sent as text by concatenation, so an amount of 0 goes out as
                    // "0.0".
                    return RetrofitApi.getApi().addGrocers(bean.getCode(), bean.getName(), bean.getLinkman(), bean.getMobile(), bean.getAddress(), bean.getRemark(), bean.getSuptype(), bean.getSuptypename(), bean.getSalesmanname(), bean.getSalesmanid(), bean.getFax(), bean.getInitamt() + "");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<SelectClientResultBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<SelectClientResultBean> rootDataBean) {
                        handlerResult(rootDataBean);
                        // Writes the whole server response, as Gson JSON, to the app's log file
                        // after each successful call.
                        WriteErrorLogUtils.writeErrorLog(AddGrocersActivity.this, null,
                                "saveClient", "数据请求" + new Gson().toJson(rootDataBean), "");

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("保存失败");
                        dismissCustomDialog();
                        WriteErrorLogUtils.writeErrorLog(AddGrocersActivity.this, null,
                                "服务器错误", "" + t, "");
                    }
                });
    }

    /**
     * A retcode of 0 still counts as a failure when the message reports a duplicate name; the form
     * stays open so the name can be changed. A nonzero retcode shows the server's own message.
     */
    private void handlerResult(RootDataBean<SelectClientResultBean> response) {
        dismissCustomDialog();
        if (response != null) {
            if (response.getRetcode() == 0) {
                if (response.getRetmsg().contains("货商名称重复")) {
                    ToastUtils.showMessage("货商名称重复");
                    return;

                }
                SelectClientResultBean resp = response.getData();
                if (resp != null) {
                    if (bean != null) {
                        Intent intent = new Intent();
                        // The server id is copied onto the local bean, but the intent carries the
                        // object returned by the server, resp.
                        bean.setId(resp.getId());
                        intent.putExtra(SELECT_CLIENT_WHOLE_SALE_ADD_FLAG, resp);
                        setResult(SELECT_CLIENT_WHOLE_SALE_RESULT_CODE, intent);
                        ToastUtils.showMessage("加入成功");
                        dismissCustomDialog();
                        finish();
                    } else {
                        ToastUtils.showMessage("保存失败");
                    }
                } else {
                    ToastUtils.showMessage("保存失败");
                }
            } else {
                ToastUtils.showMessage(response.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("保存失败");
        }
    }

    /**
     * Returns "" and leaves bean unchanged when the code response or its data is null; otherwise
     * bean is replaced and the result is a one-element JSON array.
     */
    private String getAddClientJson(RootDataBean<Integer> integerRootDataBean, String clientName, String clientContact, String clientPhone,
                                    String clientAddress, String clientNote) {
        String stringJ = "";
        if (integerRootDataBean != null && integerRootDataBean.getData() != null) {
            // The mnemonic code comes from the pinyin initials of the supplier name.
            String pinyinHeadChar = Pinyin4jUtils.getPinYinHeadChar(clientName);
            bean = getSelectClientResultBean(integerRootDataBean, clientName, clientContact, clientPhone, clientAddress, clientNote, pinyinHeadChar);
            ArrayList<SelectClientResultBean> list = new ArrayList<>();
            list.add(bean);
            stringJ = new Gson().toJson(list);
        }
        return stringJ;
    }

    /**
     * Fills the record from the form, from the first User and Mach rows in the local LitePal
     * database, and from the picked clerk and category. The code is the generated integer as text,
     * so 1005 becomes "1005".
     */
    private SelectClientResultBean getSelectClientResultBean(RootDataBean<Integer> integerRootDataBean, String clientName, String clientContact, String clientPhone, String clientAddress, String clientNote, String pinyinHeadChar) {
        SelectClientResultBean bean = new SelectClientResultBean();
        bean.setCode(integerRootDataBean.getData() + "");
        bean.setDiscount(100.0);
        bean.setName(clientName);
        bean.setLinkman(clientContact);
        bean.setMobile(clientPhone);
        bean.setAddress(clientAddress);
        bean.setRemark(clientNote);
        bean.setMnemoniccode(pinyinHeadChar);

        User user = LitePal.findFirst(User.class);
        Mach mach = LitePal.findFirst(Mach.class);
        SharedPreferencesUtil.getString("PARENTSTOREID", "");
        bean.setCreateid(user.getSpid() + "");
        bean.setCreatename(user.getName());
        bean.setOperid(user.getSpid() + "");
        bean.setOpername(user.getName());
        bean.setFax(phoneZj.getText().toString().trim());
        // Creation and update times come from two separate clock reads, so they can differ in the
        // milliseconds.
        bean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
        bean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
        bean.setAppupdateflag(1);
        // supid joins a second-resolution timestamp with the machine code, in the form
        // yyyyMMddHHmmss followed by Mach.getCode().
        bean.setSupid(DateUtils.getTimeStamp("yyyyMMddHHmmss") + mach.getCode());
        bean.setSid(user.getSid());
        bean.setSpid(StringUtils.isBlank(user.getSpid() + "") ? 0 : user.getSpid());
        bean.setStatus(1);
        bean.setInitamt(initamt);
        if (clerkBean != null) {
            bean.setSalesmanname(clerkBean.getName());
            bean.setSalesmanid(clerkBean.getId() + "");
        }
        if (peopleCategoryBean != null) {
            bean.setSuptype(peopleCategoryBean.getTypeid());
            bean.setSuptypename(peopleCategoryBean.getName());

        }else {
           bean.setSuptypename("全部分类");
           bean.setSuptype("0");
        }
        return bean;
    }
    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    //友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
