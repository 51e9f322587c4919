/*
 * Shows and edits one member record in a tabbed screen: a basic tab, a time-card tab and a "more"
 * tab holding up to ten configurable extension rows. The member bean arrives as an intent extra,
 * and onCreate fills the views from it before starting the background loads: store name from the
 * local database, extension column definitions, required-field flags and the time-card list. Edits
 * stay in the views until save, when clickSave checks required fields and writes views, extension
 * map and picked type and store back into the bean. It then posts the bean as JSON and, on
 * success, broadcasts UpdateMemberEvent and closes.
 */
package com.jalrevo.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.MemberTimeCardAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberExtraBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.UpdateMemberEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.Store;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailActivity extends YunBaseActivity {
    /**
     * Reports the page resume to the analytics agent; it is paired with the onPause call below so
     * the agent can time the visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Counterpart of onResume; the analytics pause call must run on every pause or the agent's
     * session timing is left open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Intent extra key under which startActivity stores the member bean and initIntentData reads
     * it back.
     */
    private static final String BEAN = "bean";
    /**
     * Request code for the store picker; onActivityResult only accepts a store result when this
     * code comes back with RESULT_OK.
     */
    public static final int SELECT_STORE_REQUEST_CODE = 1;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    /**
     * Issuing store id written into the bean on save; starts as the bean's issuesid and is
     * replaced when a store is picked in onActivityResult.
     */
    private String storeId;
    @BindView(R.id.llXfRecord)
    LinearLayout llXfRecord;
    @BindView(R.id.et_member_num)
    EditText etMemberNum;
    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.et_category)
    EditText etCategory;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_save_balance)
    EditText etSaveBalance;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.et_total_take)
    EditText etTotalTake;
    @BindView(R.id.et_status)
    EditText etStatus;
    @BindView(R.id.et_introduce_num)
    EditText etIntroduceNum;
    @BindView(R.id.et_arrears)
    TextView etArrears;
    @BindView(R.id.ll_hairpin_store)
    LinearLayout llHairpinStore;
    @BindView(R.id.et_arrears_value)
    EditText etArrearsValue;
    @BindView(R.id.et_category_date)
    EditText etSendCardDate;
    @BindView(R.id.et_last_buy_time)
    EditText etNoConsume;
    @BindView(R.id.et_join_date)
    EditText etUsefulLife;
    @BindView(R.id.et_hairpin_store)
    EditText etSendCardStore;
    @BindView(R.id.bt_basic)
    TextView btBasic;
    @BindView(R.id.bt_time_card)
    TextView btTimeCard;
    @BindView(R.id.bt_more)
    TextView btMore;
    @BindView(R.id.root_time_card)
    ConstraintLayout rootTimeCard;
    @BindView(R.id.scroll_basic)
    ScrollView scrollBasic;
    @BindView(R.id.scroll_more)
    ScrollView scrollMore;
    @BindView(R.id.ll_arrears_value)
    LinearLayout llArrearsValue;
    @BindView(R.id.view_arrears_value)
    View viewArrearsValue;
    @BindView(R.id.tv_type_birthday)
    TextView tvTypeBirthday;
    TextView tvArrears;
    TextView tvBirthday;
    TextView tvUsefulLife;

    @BindView(R.id.tv_member_label)
    TextView tvMemberLabel;
    @BindView(R.id.tv_xf_num)
    TextView tvxfNum;
    @BindView(R.id.et_extra_one)
    EditText etExtraOne;
    @BindView(R.id.et_extra_two)
    EditText etExtraTwo;
    @BindView(R.id.et_extra_three)
    EditText etExtraThree;
    @BindView(R.id.et_extra_four)
    EditText etExtraFour;
    @BindView(R.id.et_extra_five)
    EditText etExtraFive;
    @BindView(R.id.et_extra_six)
    EditText etExtraSix;
    @BindView(R.id.et_extra_seven)
    EditText etExtraSeven;
    @BindView(R.id.et_extra_eight)
    EditText etExtraEight;
    @BindView(R.id.et_extra_nine)
    EditText etExtraNine;
    @BindView(R.id.et_extra_ten)
    EditText etExtraTen;
    @BindView(R.id.rl_arrears)
    LinearLayout rlArrears;
    @BindView(R.id.rl_category)
    LinearLayout rlCategory;
    @BindView(R.id.rl_status)
    LinearLayout rlStatus;
    @BindView(R.id.rl_useful_life)
    LinearLayout rlUsefulLife;
    @BindView(R.id.rl_extra_one)
    LinearLayout rlExtraOne;
    @BindView(R.id.view_extra_one)
    View viewExtraOne;
    @BindView(R.id.rl_extra_two)
    LinearLayout rlExtraTwo;
    @BindView(R.id.view_extra_two)
    View viewExtraTwo;
    @BindView(R.id.rl_extra_three)
    LinearLayout rlExtraThree;
    @BindView(R.id.view_extra_three)
    View viewExtraThree;
    @BindView(R.id.rl_extra_four)
    LinearLayout rlExtraFour;
    @BindView(R.id.view_extra_four)
    View viewExtraFour;
    @BindView(R.id.rl_extra_five)
    LinearLayout rlExtraFive;
    @BindView(R.id.view_extra_five)
    View viewExtraFive;
    @BindView(R.id.rl_extra_six)
    LinearLayout rlExtraSix;
    @BindView(R.id.view_extra_six)
    View viewExtraSix;
    @BindView(R.id.rl_extra_seven)
    LinearLayout rlExtraSeven;
    @BindView(R.id.view_extra_seven)
    View viewExtraSeven;
    @BindView(R.id.rl_extra_eight)
    LinearLayout rlExtraEight;
    @BindView(R.id.view_extra_eight)
    View viewExtraEight;
    @BindView(R.id.rl_extra_nine)
    LinearLayout rlExtraNine;
    @BindView(R.id.view_extra_nine)
    View viewExtraNine;
    @BindView(R.id.rl_extra_ten)
    LinearLayout rlExtraTen;
    @BindView(R.id.view_extra_ten)
    View viewExtraTen;
    @BindView(R.id.tv_extra_one)
    TextView tvExtraOne;
    @BindView(R.id.tv_extra_two)
    TextView tvExtraTwo;
    @BindView(R.id.tv_extra_three)
    TextView tvExtraThree;
    @BindView(R.id.tv_extra_four)
    TextView tvExtraFour;
    @BindView(R.id.tv_extra_five)
    TextView tvExtraFive;
    @BindView(R.id.tv_extra_six)
    TextView tvExtraSix;
    @BindView(R.id.tv_extra_seven)
    TextView tvExtraSeven;
    @BindView(R.id.tv_extra_eight)
    TextView tvExtraEight;
    @BindView(R.id.tv_extra_nine)
    TextView tvExtraNine;
    @BindView(R.id.tv_extra_ten)
    TextView tvExtraTen;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_member)
    TextView Tvmember;
    @BindView(R.id.tv_memberName)
    TextView TvmemberName;
    @BindView(R.id.tv_address)
    TextView Tvaddress;
    @BindView(R.id.tv_wx_bind)
    TextView tvWxBind;
    @BindView(R.id.tv_dian_one)
    TextView tvDian_one;
    @BindView(R.id.tv_dian_two)
    TextView tvDian_two;
    @BindView(R.id.tv_dian_three)
    TextView tvDian_three;
    @BindView(R.id.tv_dian_four)
    TextView tvDian_four;
    @BindView(R.id.tv_dian_five)
    TextView tvDian_five;
    @BindView(R.id.tv_dian_six)
    TextView tvDian_six;
    @BindView(R.id.tv_dian_seven)
    TextView tvDian_seven;
    @BindView(R.id.tv_dian_eight)
    TextView tvDian_eight;
    @BindView(R.id.tv_dian_nine)
    TextView tvDian_nine;
    @BindView(R.id.tv_dian_ten)
    TextView tvDian_ten;

    @BindView(R.id.tv_phone)
    TextView Tvphone;
    @BindView(R.id.tv_birthday)
    TextView Tvbirthday;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_time_card)
    RecyclerView rvTimeCard;

    /**
     * Parallel lists of the ten extension rows, filled in the same order by showExtraData, so
     * index i in each list belongs to the same on-screen row.
     */
    private List<TextView> tvList;
    private List<EditText> etList;
    private List<View> viewList;
    private List<LinearLayout> relativeLayoutList;
    /**
     * Row numbers of the four extension rows that open a date picker instead of taking typed text;
     * clickExtraDate switches on them to pick the field to fill.
     */
    private static final int EXTRA_SEVEN = 7;
    private static final int EXTRA_EIGHT = 8;
    private static final int EXTRA_NINE = 9;
    private static final int EXTRA_TEN = 10;
    /**
     * Date picker state built in initViews: the picker opens on the current time and is limited to
     * the range between startCalendar and endCalendar.
     */
    private Calendar selectCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Member type currently chosen; seeded from the bean in initData, replaced by the type picker,
     * and written back to the bean only when saving.
     */
    private String memberTypeId;
    private String memberTypeName;
    //会员类型数据源
    private List<MemberTypeBean> memberTypeList;
    private List<MemberTypeBean> newList;
    /**
     * The member being shown, taken from the intent; every save writes into this same object
     * before it is serialised.
     */
    private MemberTimeDataBean bean;
    //扩展参数flag
    private boolean loadExtraFlag;
    /**
     * Extension values keyed by column name, such as extrainfos1 or extrainfodt4; created in
     * showExtraData, refreshed from the rows by setViewMart and copied into the bean by
     * setExtraInfo.
     */
    private Map<String, String> map;
    /**
     * Flat snapshot of basic and extension field values, rebuilt by setViewMart before each save
     * so the required-field check can look values up by column name.
     */
    private Map<String, String> dataMap = new HashMap<String, String>();
    /**
     * Index of the visible tab: 0 basic, 1 time card, 2 more. The int default of 0 matches the
     * basic tab being the one shown first.
     */
    private int basic;
    private MemberTimeCardAdapter adapter;
    /**
     * True while a time-card refresh request is in flight; getTimeCardAgain returns early while it
     * is set, so repeated taps on the tab start only one request.
     */
    private boolean canRequestTimeCard;
    /**
     * Column name to required-marker view; setViewDian fills it and getvipInfoMore makes the
     * marker visible for each column flagged as required.
     */
    private Map<String, TextView> dianMap = new HashMap<>();
    /**
     * Field definitions from getvipInfoMore carrying the required flag; while it stays empty,
     * clickSave does no required-field check.
     */
    private List<MemberExtraBean> extraBeans = new ArrayList<>();
    // Extension columns in the order showExtraData placed them in the rows.
    private List<MemberExtraBean> extraColumns;

    /**
     * Set to false here and not changed in this class.
     */
    private boolean isAddress = false;
    private boolean isBirthday = false;
    private boolean isIdcardno = false;
    private boolean isMobile = false;
    private boolean isSex = false;
    private boolean isVipname = false;


    /**
     * Launches the detail screen for a member; the bean must be Serializable-compatible because it
     * travels as an intent extra under BEAN.
     */
    public static void startActivity(YunBaseActivity activity, MemberTimeDataBean bean) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        intent.putExtra(BEAN, bean);
        activity.startActivity(intent);
    }
    private  String  VipNOByPhone="";

    /**
     * Order matters: views are bound before any use, the bean is read before initData and the
     * loaders use it, and setViewDian fills dianMap before getvipInfoMore can mark required
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);

        ButterKnife.bind(this);
          // Reads a stored value with an empty-string default, so the field is never null after
          // onCreate.
          VipNOByPhone  =  (String)   SharedPreferencesUtils.get("VipNOByPhone","");
        LogUtils.e("进来会员详情");
        initIntentData();
        initViews();
        initData();
        getStoreName();
        getMemberMore();
        getTimeCard();
        setViewDian();
        getvipInfoMore();
    }

    /**
     * Shows the time cards already carried by the intent bean without a network call. The
     * color/size version has no time-card tab at all, and an empty or null list shows the no-data
     * text instead of the list.
     */
    private void getTimeCard() {
        if (ToolsUtils.isColorSizeVersion()) {
            btTimeCard.setVisibility(View.GONE);
        } else {
            if (bean != null) {
                List<TimeCardBean> otherData = bean.getOtherData();
                if (otherData != null && otherData.size() > 0) {
                    initTimeCardList(otherData);
                    rvTimeCard.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    rvTimeCard.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fetches per-field settings for member info and lights the required marker of each field
     * whose notnull flag is "1". The result also replaces extraBeans, which clickSave later uses
     * to block saving blank required fields.
     */
    private void getvipInfoMore() {
        showCustomDialog("");
        RetrofitApi.getApi().getvipInfoMore("t_vip_info_more_set", "", 0, 0)
                .subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).compose(this.<RootDataListBean<MemberExtraBean>>bindUntilEvent
                (ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataListBean<MemberExtraBean>>() {
            @Override
            public void onSuccess(RootDataListBean<MemberExtraBean> rootSelectClientBean) {
                dismissCustomDialog();
                // A null result and a failed call both show the same failure toast; a non-zero
                // retcode shows the server's message instead.
                if (rootSelectClientBean != null) {
                    if (rootSelectClientBean.getRetcode() == 0) {
                        if (rootSelectClientBean.getData().size() > 0) {
                            extraBeans = new ArrayList<>();
                            extraBeans.addAll(rootSelectClientBean.getData());
                            for (MemberExtraBean bean : rootSelectClientBean.getData()
                                    ) {
                                for (String key : dianMap.keySet()) {
                                    System.out.println("key: " + key + " value: " + dianMap.get(key));
                                    // Each definition is matched against every marker key; a
                                    // definition whose column has no entry in dianMap, such as
                                    // sex, simply lights nothing.
                                    if (bean.getExtracolumn().equals(key) && bean.getNotnull().equals("1")) {
                                        dianMap.get(key).setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        }
                    } else {
                        ToastUtils.showMessage(rootSelectClientBean.getRetmsg());
                    }
                } else {
                    ToastUtils.showMessage("获取会员信息失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("获取会员信息失败");
            }
        });

    }


    /**
     * Rebuilds dataMap from the current view contents just before the required-field check in
     * clickSave. Sex comes from the picker text view, the rest from the edit fields, all trimmed.
     */
    private void setViewMart() {

        if (dataMap == null) {
            dataMap = new HashMap<String, String>();
        }
        dataMap.clear();
        dataMap.put("address", etAddress.getText().toString().trim());
        dataMap.put("birthday", etBirthday.getText().toString().trim());
        dataMap.put("mobile", etPhone.getText().toString().trim());
        dataMap.put("sex", tvSex.getText().toString().trim());
        dataMap.put("vipname", etMemberName.getText().toString().trim());

        // etList is only non-null once showExtraData has run, which also set extraColumns and map,
        // so the loop below never sees them unset. Example: columns extrainfos3 then extrainfodt1
        // store row 0's text under extrainfos3 and row 1's under extrainfodt1.
        if (etList != null && etList.size() > 0) {
            // Row i is read under the column showExtraData placed in it; columns without a row
            // keep the member's values. The keys are the column names that the required-field
            // check in clickSave looks up, and setExtraInfo writes map back.
            for (int i = 0; i < extraColumns.size(); i++) {
                map.put(extraColumns.get(i).getExtracolumn(), UIUtils.getText(etList.get(i)));
            }
            // Extension entries are added after the basic ones, so they sit in dataMap next to
            // address, birthday, mobile, sex and vipname under their own column names.
            dataMap.putAll(map);
        }
    }

    /**
     * Maps each server column name to the red marker view beside its field. The six text columns
     * and four date columns follow the on-screen rows one to ten in order.
     */
    private void setViewDian() {
        if (dianMap == null) {
            dianMap = new HashMap<String, TextView>();
        }
        dianMap.clear();
        dianMap.put("address", Tvaddress);
        dianMap.put("birthday", Tvbirthday);
        dianMap.put("mobile", Tvphone);
        dianMap.put("vipname", TvmemberName);

        dianMap.put("extrainfos1", tvDian_one);
        dianMap.put("extrainfos2", tvDian_two);
        dianMap.put("extrainfos3", tvDian_three);
        dianMap.put("extrainfos4", tvDian_four);
        dianMap.put("extrainfos5", tvDian_five);
        dianMap.put("extrainfos6", tvDian_six);
        dianMap.put("extrainfodt1", tvDian_seven);
        dianMap.put("extrainfodt2", tvDian_eight);
        dianMap.put("extrainfodt3", tvDian_nine);
        dianMap.put("extrainfodt4", tvDian_ten);

    }

    /**
     * Builds a fresh vertical list for the given time cards; getTimeCardAgain calls it only when
     * no adapter exists yet and otherwise just swaps the adapter's data.
     */
    private void initTimeCardList(List<TimeCardBean> otherData) {
        adapter = new MemberTimeCardAdapter(this, otherData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvTimeCard.setLayoutManager(manager);
        rvTimeCard.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the extension column definitions that decide which of the ten extension rows appear
     * and with which titles. The progress dialog shown here is closed by handlerResponse or
     * showExtraData, or by onFailure.
     */
    private void getMemberMore() {
        showCustomDialog("获取数据中...");
        RetrofitApi.getApi().getMemberMore("1").subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).compose(this.<ResponseBody>bindUntilEvent
                (ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // The anonymous TypeToken subclass keeps the generic element type, so the body
                // parses as a list of MemberExtraBean rather than untyped maps.
                Type type = new TypeToken<RootDataListBean<MemberExtraBean>>() {
                }.getType();
                RootDataListBean<MemberExtraBean> listBean = (RootDataListBean<MemberExtraBean>) ResponseBodyUtils
                        .disposeResponseBody(response, type, "获取会员扩展信息失败", true);
                handlerResponse(listBean);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("获取会员扩展信息失败");
                dismissCustomDialog();
            }
        });
    }

    /**
     * Only a successful, non-empty result reaches showExtraData, which then closes the dialog
     * itself; every other branch closes it here so it never stays up.
     */
    private void handlerResponse(RootDataListBean<MemberExtraBean> listBean) {
        if (listBean != null) {
            if (listBean.getRetcode() == 0) {
                List<MemberExtraBean> data = listBean.getData();
                if (data != null && data.size() > 0) {
                    showExtraData(data);
                } else {
                    dismissCustomDialog();
                }
            } else {
                ToastUtils.showMessage(listBean.getRetmsg());
                dismissCustomDialog();
            }
        } else {
            dismissCustomDialog();
        }

    }

    /**
     * Lays the server's column list onto the fixed rows in order: column i goes to row i, gets its
     * title, and shows the member's current value for that column. Rows beyond the list length
     * keep their layout visibility.
     */
    private void showExtraData(List<MemberExtraBean> data) {
        // Marks that map now holds extension values, which clickSave needs before it calls
        // setExtraInfo.
        loadExtraFlag = true;
        extraColumns = data;
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.clear();
        // Seeds map with the bean's stored values for all ten columns, so columns the server did
        // not list are still saved unchanged.
        map.put("extrainfos1", bean.getExtrainfos1());
        map.put("extrainfos2", bean.getExtrainfos2());
        map.put("extrainfos3", bean.getExtrainfos3());
        map.put("extrainfos4", bean.getExtrainfos4());
        map.put("extrainfos5", bean.getExtrainfos5());
        map.put("extrainfos6", bean.getExtrainfos6());
        map.put("extrainfodt1", bean.getExtrainfodt1());
        map.put("extrainfodt2", bean.getExtrainfodt2());
        map.put("extrainfodt3", bean.getExtrainfodt3());
        map.put("extrainfodt4", bean.getExtrainfodt4());

        if (relativeLayoutList == null) {
            relativeLayoutList = new ArrayList<>();
        }
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        if (tvList == null) {
            tvList = new ArrayList<>();
        }
        if (etList == null) {
            etList = new ArrayList<>();
        }
        // Clearing before re-adding keeps each list at exactly ten entries even if this method
        // runs more than once.
        relativeLayoutList.clear();
        viewList.clear();
        tvList.clear();
        etList.clear();
        addRelativeLayout(rlExtraOne, rlExtraTwo, rlExtraThree, rlExtraFour, rlExtraFive,
                rlExtraSix, rlExtraSeven, rlExtraEight, rlExtraNine, rlExtraTen);
        addView(viewExtraOne, viewExtraTwo, viewExtraThree, viewExtraFour, viewExtraFive,
                viewExtraSix, viewExtraSeven, viewExtraEight, viewExtraNine, viewExtraTen);
        addTextView(tvExtraOne, tvExtraTwo, tvExtraThree, tvExtraFour, tvExtraFive, tvExtraSix,
                tvExtraSeven, tvExtraEight, tvExtraNine, tvExtraTen);
        addEditText(etExtraOne, etExtraTwo, etExtraThree, etExtraFour, etExtraFive, etExtraSix,
                etExtraSeven, etExtraEight, etExtraNine, etExtraTen);
        // Example: three columns make rows one to three visible and leave rows four to ten as they
        // were.
        for (int i = 0; i < data.size(); i++) {
            relativeLayoutList.get(i).setVisibility(View.VISIBLE);
            viewList.get(i).setVisibility(View.VISIBLE);
            tvList.get(i).setText(data.get(i).getTitle());

            String value = getValue(data.get(i).getExtracolumn());
            // Column type 2 holds a date: a longer value such as date plus time keeps only its
            // first ten characters, the date part.
            if (data.get(i).getColumntype() == 2) {//时间控件
                if (StringUtils.isNotBlank(value) && value.length() > 9) {
                    value = value.substring(0, 10);
                }
                // This placeholder date, the same day startCalendar is set to, is shown as an
                // empty field rather than as a real date.
                if ("1900-01-01".equals(value)) {
                    value = "";
                }
                etList.get(i).setText(value);
            } else {
                etList.get(i).setText(value);
            }

        }
        dismissCustomDialog();
    }

    /**
     * Looks up the member's value for a column and passes it through ToolsUtils.setTextViewContent
     * before it goes into a row.
     */
    private String getValue(String extracolumn) {
        return ToolsUtils.setTextViewContent(map.get(extracolumn));
    }

    /**
     * Resolves the issuing store's name from the local database off the main thread. initData
     * first sets a one-space placeholder, which stays if no store matches or the query fails.
     */
    private void getStoreName() {
        Observable.create(new ObservableOnSubscribe<List<StoreBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StoreBean>> emitter) throws Exception {
                emitter.onNext(StoreDaoHelper.queryById(bean.getIssuesid()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this
                .<List<StoreBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<StoreBean>>() {
            @Override
            public void onSuccess(List<StoreBean> response) {
                // Only the first matching store is used; an empty result leaves the placeholder in
                // place.
                if (response != null && response.size() > 0) {
                    StoreBean bean = response.get(0);
                    etSendCardStore.setText(ToolsUtils.setTextViewContent(bean.getName()));
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Both the field and its whole row are bound for category and for date rows seven to ten, so
     * tapping anywhere on those rows opens the same picker.
     */
    @OnClick({R.id.llXfRecord, R.id.backImageView, R.id.et_category, R.id.et_birthday, R.id.ll_hairpin_store,
            R.id.tv_type_birthday, R.id.rl_arrears, R.id.bt_save, R.id.rl_category, R.id.bt_basic, R.id.bt_time_card,
            R.id.bt_more, R.id.tv_sex, R.id.et_extra_seven, R.id.rl_extra_seven, R.id.et_extra_eight, R.id
            .rl_extra_eight, R.id.et_extra_nine, R.id.rl_extra_nine, R.id.et_extra_ten, R.id.rl_extra_ten})
    public void onViewClicked(View view) {
        // Tabs map to clickBasic indexes 0, 1 and 2; the other cases open pickers or screens, and
        // only bt_save sends data.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.llXfRecord:
                MemberXfRecordActivity.startActivity(this, bean);
                break;
            case R.id.bt_more:
                clickBasic(2);
                break;
            case R.id.bt_time_card:
                clickBasic(1);
                break;
            case R.id.bt_basic:
                clickBasic(0);
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.et_category:
            case R.id.rl_category:
                clickCategory();
                break;
            case R.id.et_birthday:
                clickBirthday();
                break;
            case R.id.ll_hairpin_store:
                clickHairpinStore();
                break;
            case R.id.tv_type_birthday:
                clickBirthdayType();
                break;
            case R.id.et_extra_seven:
            case R.id.rl_extra_seven:
                clickExtraDate(EXTRA_SEVEN);
                break;
            case R.id.et_extra_eight:
            case R.id.rl_extra_eight:
                clickExtraDate(EXTRA_EIGHT);
                break;
            case R.id.et_extra_nine:
            case R.id.rl_extra_nine:
                clickExtraDate(EXTRA_NINE);
                break;
            case R.id.et_extra_ten:
            case R.id.rl_extra_ten:
                clickExtraDate(EXTRA_TEN);
                break;
            case R.id.tv_sex:
                clickSex();
                break;
            case R.id.rl_arrears:
                arrearsList();
                break;
        }
    }

    /**
     * Lets the user switch whether the member may run arrears. The chosen option is written
     * straight into bean.overflag: 0 for not supported, 1 for supported.
     */
    private void arrearsList() {
        final List<String> list = new ArrayList<>();
        list.add("支持");
        list.add("不支持");
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = list.get(options1);
                etArrears.setText(s);
                // Hiding the value row does not reset overmoney; the last amount stays in the
                // bean.
                if ("不支持".equals(s)) {
                    llArrearsValue.setVisibility(View.GONE);
                    viewArrearsValue.setVisibility(View.GONE);
                    bean.setOverflag(0);
                } else {
                    llArrearsValue.setVisibility(View.VISIBLE);
                    viewArrearsValue.setVisibility(View.VISIBLE);
                    // Setting the text triggers the amount watcher from initViews, which parses it
                    // and writes the same value back into bean.overmoney.
                    etArrearsValue.setText(String.valueOf(UIUtils.getEndPrice(bean.getOvermoney())));
                    bean.setOverflag(1);
                }
            }
        }).build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * Two-option picker for sex; the label goes straight to tvSex and is read back from there by
     * setViewMart and setBasicInfo.
     */
    private void clickSex() {
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = list.get(options1);
                tvSex.setText(s);
            }
        }).build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }


    /**
     * Picks solar or lunar birthday; setBasicInfo reads this label to decide which bean field
     * receives the date.
     */
    private void clickBirthdayType() {
        final List<String> list = new ArrayList<>();
        list.add("阳历");
        list.add("阴历");
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = list.get(options1);
                tvTypeBirthday.setText(s);
            }
        }).build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * Date picker for extension rows seven to ten, sharing the range and start date of the
     * birthday picker. extraType picks the row to fill, formatted as year-month-day.
     */
    private void clickExtraDate(final int extraType) {
        ToolsUtils.hideSoftKeyboard(etExtraEight);
        TimePickerView builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (extraType) {
                    case EXTRA_SEVEN:
                        etExtraSeven.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                        break;
                    case EXTRA_EIGHT:
                        etExtraEight.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                        break;
                    case EXTRA_NINE:
                        etExtraNine.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                        break;
                    case EXTRA_TEN:
                        etExtraTen.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
                        break;
                }
            }
        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build();
        builder.show();
    }

    /**
     * Save flow: refresh dataMap, reject blank required fields, require a card number, copy
     * extension and basic fields into the bean, then send it. The first failing check shows a
     * toast and stops before the bean is changed.
     */
    private void clickSave() {
        if (bean == null) {
            ToastUtils.showMessage("会员信息异常");
            return;
        }

        // Must run before the check below, which reads only dataMap.
        setViewMart();
        if (extraBeans.size() > 0) {
            for (MemberExtraBean bean : extraBeans
                    ) {
                for (String key : dataMap.keySet()) {
                    System.out.println("key: " + key + " value: " + dataMap.get(key));
                    // Example: a definition for extrainfos2 with notnull "1" and a blank row value
                    // stops the save with that field's label followed by "cannot be empty".
                    if (bean.getExtracolumn().equals(key) && bean.getNotnull().equals("1") && StringUtils.isBlank(dataMap.get(key))) {
                        ToastUtils.showMessage(bean.getExtratext() + "不能为空");
                        return;
                    }
                }
            }
        }

        String memberName = etMemberName.getText().toString().trim();
        String memberNum = etMemberNum.getText().toString().trim();
        // The card number is the only basic field checked here; an empty name passes.
        if (StringUtils.isBlank(memberNum)) {
            ToastUtils.showMessage("会员卡号不能为空");
            return;
        }
        // Without loaded extension columns map is null, so the bean's extension fields are left as
        // they came.
        if (loadExtraFlag) {
            setExtraInfo();
        }
        setBasicInfo(memberName, memberNum);
        updateMember();
    }

    /**
     * Writes the basic-tab fields into the bean. Member type and store come from the fields set by
     * the pickers, not from the visible text.
     */
    private void setBasicInfo(String memberName, String memberNum) {
        bean.setVipname(memberName);
        bean.setVipno(memberNum);
        bean.setTypeid(memberTypeId);
        bean.setTypename(memberTypeName);
        bean.setSex(tvSex.getText().toString().trim());
        bean.setMobile(etPhone.getText().toString().trim());
        String birthday = etBirthday.getText().toString().trim();
        String typeBirthday = tvTypeBirthday.getText().toString().trim();
        bean.setIssuesid(storeId);
        // A blank birthday leaves both birthday fields untouched. Otherwise the date goes to
        // birthdaylan for 阴历 and to birthday for anything else, and the other field is cleared.
        if (StringUtils.isNotBlank(birthday)) {
            if ("阴历".equals(typeBirthday)) {
                bean.setBirthdaylan(birthday);
                bean.setBirthday("");
            } else {
                bean.setBirthday(birthday);
                bean.setBirthdaylan("");
            }
        }
        bean.setAddress(etAddress.getText().toString().trim());
    }

    /**
     * Copies all ten extension values from map into the bean, including columns the server did not
     * list, whose values showExtraData seeded from the bean.
     */
    private void setExtraInfo() {
        bean.setExtrainfos1(map.get("extrainfos1"));
        bean.setExtrainfos2(map.get("extrainfos2"));
        bean.setExtrainfos3(map.get("extrainfos3"));
        bean.setExtrainfos4(map.get("extrainfos4"));
        bean.setExtrainfos5(map.get("extrainfos5"));
        bean.setExtrainfos6(map.get("extrainfos6"));
        bean.setExtrainfodt1(map.get("extrainfodt1"));
        bean.setExtrainfodt2(map.get("extrainfodt2"));
        bean.setExtrainfodt3(map.get("extrainfodt3"));
        bean.setExtrainfodt4(map.get("extrainfodt4"));
    }

    /**
     * Opens the store picker; its result comes back through onActivityResult with
     * SELECT_STORE_REQUEST_CODE.
     */
    private void clickHairpinStore() {
        RequisitionStoreActivity.startCurrentActivity(this, SELECT_STORE_REQUEST_CODE, 1);
    }

    /**
     * Birthday picker bounded between startCalendar and endCalendar; the chosen day is written as
     * year-month-day text.
     */
    private void clickBirthday() {
        ToolsUtils.hideSoftKeyboard(etBirthday);
        TimePickerView builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etBirthday.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build();
        builder.show();
    }

    /**
     * Uses the cached type list when present, otherwise loads it once through InitNeedDbListUtils;
     * an empty load shows "no member categories available".
     */
    private void clickCategory() {
        ToolsUtils.hideSoftKeyboard(etCategory);
        if (memberTypeList != null && memberTypeList.size() > 0) {
            showMemberType();
        } else {
            memberTypeList = InitNeedDbListUtils.getMemberTypeList();
            if (memberTypeList.size() > 0) {
                showMemberType();
            } else {
                ToastUtils.showMessage("暂没有可以选择的会员分类");
            }
        }
    }

    /**
     * Switches tabs by visibility and recolours the three tab buttons so the active one is
     * highlighted. Tapping the current tab does nothing.
     */
    private void clickBasic(int type) {
        if (basic == type) {
            return;
        }
        switch (type) {
            case 0:
                scrollMore.setVisibility(View.GONE);
                scrollBasic.setVisibility(View.VISIBLE);
                rootTimeCard.setVisibility(View.GONE);
                btBasic.setBackgroundColor(UIUtils.getColor(R.color.color_027B81));
                btBasic.setTextColor(UIUtils.getColor(R.color.white));
                btMore.setBackgroundColor(UIUtils.getColor(R.color.white));
                btMore.setTextColor(UIUtils.getColor(R.color.color_333333));
                btTimeCard.setBackgroundColor(UIUtils.getColor(R.color.white));
                btTimeCard.setTextColor(UIUtils.getColor(R.color.color_333333));
                break;
            case 1:
                scrollMore.setVisibility(View.GONE);
                scrollBasic.setVisibility(View.GONE);
                rootTimeCard.setVisibility(View.VISIBLE);
                btBasic.setBackgroundColor(UIUtils.getColor(R.color.white));
                btBasic.setTextColor(UIUtils.getColor(R.color.color_333333));
                btMore.setBackgroundColor(UIUtils.getColor(R.color.white));
                btMore.setTextColor(UIUtils.getColor(R.color.color_333333));
                btTimeCard.setBackgroundColor(UIUtils.getColor(R.color.color_027B81));
                btTimeCard.setTextColor(UIUtils.getColor(R.color.white));
                // Each switch to the time-card tab refreshes the list from the server.
                getTimeCardAgain();
                break;
            case 2:
                scrollMore.setVisibility(View.VISIBLE);
                scrollBasic.setVisibility(View.GONE);
                rootTimeCard.setVisibility(View.GONE);
                btBasic.setBackgroundColor(UIUtils.getColor(R.color.white));
                btBasic.setTextColor(UIUtils.getColor(R.color.color_333333));
                btMore.setBackgroundColor(UIUtils.getColor(R.color.color_027B81));
                btMore.setTextColor(UIUtils.getColor(R.color.white));
                btTimeCard.setBackgroundColor(UIUtils.getColor(R.color.white));
                btTimeCard.setTextColor(UIUtils.getColor(R.color.color_333333));
                break;
        }
        // Stored last, so a repeat tap on the same tab is ignored by the check at the top.
        basic = type;
    }

    /**
     * Re-queries the member's time cards by card number, first page of ten, and updates the list
     * in place. Only the entry whose vipno equals this member's is used; an empty card list keeps
     * what is already shown.
     */
    private void getTimeCardAgain() {
        if (canRequestTimeCard) {
            return;
        }
        canRequestTimeCard = true;
        // The flag is cleared in both onSuccess and onFailure, so a failed request never blocks
        // later refreshes.
        RetrofitApi.getApi().queryMemberForTimeCard(bean.getVipno(), 1, 10).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<RootDataListBean<MemberTimeDataBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataListBean<MemberTimeDataBean>>() {
            @Override
            public void onSuccess(RootDataListBean<MemberTimeDataBean> response) {
                canRequestTimeCard = false;
                if (response != null) {
                    if (response.getRetcode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            for (MemberTimeDataBean bean : response.getData()
                                    ) {
                                // The outer bean is named explicitly because the loop variable
                                // shadows the field.
                                if (MemberDetailActivity.this.bean.getVipno().equals(bean.getVipno())) {
                                    List<TimeCardBean> otherData = bean.getOtherData();
                                    if (otherData != null && otherData.size() > 0) {
                                        if (adapter == null) {
                                            initTimeCardList(otherData);
                                            rvTimeCard.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                        } else {
                                            // With an adapter already attached only its data is
                                            // replaced, keeping the existing layout manager.
                                            adapter.setData(otherData);
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showMessage("刷新次卡信息失败");
                        }
                    } else {
                        ToastUtils.showMessage(response.getRetmsg());
                    }
                } else {
                    ToastUtils.showMessage("刷新次卡信息失败");
                }
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                canRequestTimeCard = false;
                ToastUtils.showMessage("刷新次卡信息失败");
                dismissCustomDialog();
            }
        });
    }

    /**
     * Sends the whole bean as one Gson JSON string, so every field the save flow wrote, and every
     * untouched one, goes to the server.
     */
    private void updateMember() {
        showCustomDialog("更新会员中...");
        String json = new Gson().toJson(bean);
        LogUtils.e("更新会员的信息json--->>>" + json);
        RetrofitApi.getApi().updateMember(json).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).compose(this.<ResponseBody>bindUntilEvent
                (ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                NotCareResultBean bean = (NotCareResultBean) ResponseBodyUtils
                        .disposeResponseBody(response, NotCareResultBean.class, "更新会员失败", true);
                handlerUpdateResponse(bean);
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("更新会员失败");
            }
        });
    }

    /**
     * A null response means the body could not be parsed; retcode 0 means success, any other code
     * shows the server's message and keeps the screen open for another try.
     */
    private void handlerUpdateResponse(NotCareResultBean response) {
        if (response == null) {
            ToastUtils.showMessage("更新会员失败");
        } else {
            if (response.getRetcode() == 0) {
                // Other screens subscribed to UpdateMemberEvent can reload; the event is posted
                // before finish so it is sent even as this screen closes.
                EventBus.getDefault().post(new UpdateMemberEvent());
                finish();
            } else {
                ToastUtils.showMessage(response.getRetmsg());
            }
        }
    }

    /**
     * Fills the views from the bean and seeds memberTypeId, memberTypeName and storeId, which save
     * writes back. With no bean nothing is filled.
     */
    private void initData() {
        if (bean == null) {
            return;
        }

        memberTypeId = bean.getTypeid();
        memberTypeName = bean.getTypename();
        storeId = bean.getIssuesid();
        etMemberNum.setText(ToolsUtils.setTextViewContent(bean.getVipno()));
        etMemberName.setText(ToolsUtils.setTextViewContent(bean.getVipname()));
        // 男女根据后台返回的值（男/女）显示
        if (StringUtils.isNotBlank(bean.getSex())) {
            // A blank sex from the server shows as male, and that label is what save sends.
            tvSex.setText(bean.getSex());
        } else {
            tvSex.setText("男");
        }
        etCategory.setText(ToolsUtils.setTextViewContent(bean.getTypename()));
        etPhone.setText(ToolsUtils.setTextViewContent(bean.getMobile()));

        // Dates keep their first ten characters, the date part. When both fields are set, the
        // lunar check runs second and wins, showing the lunar date and label.
        if (StringUtils.isNotBlank(bean.getBirthday())) {
            etBirthday.setText(bean.getBirthday().substring(0, 10));
            tvTypeBirthday.setText("阳历");
        }
        if (StringUtils.isNotBlank(bean.getBirthdaylan())) {
            etBirthday.setText(bean.getBirthdaylan().substring(0, 10));
            tvTypeBirthday.setText("阴历");
        }

        etAddress.setText(bean.getAddress());

        etSaveBalance.setText(String.valueOf(UIUtils.getEndPrice(bean.getNowmoney())));
        etChange.setText(String.valueOf(UIUtils.getEndPrice(bean.getPocketmoney())));
        etIntegral.setText(ToolsUtils.setTextViewContent(String.valueOf(bean
                .getNowpoint())));
        etTotalTake.setText(String.valueOf(UIUtils.getEndPrice(bean.getAllsalemoney())));

        tvxfNum.setText(String.valueOf(UIUtils.getEndPrice(bean.getAllsalenumber())));

        // Card status 0 to 3 becomes a label; any other value shows an empty field.
        etStatus.setText(getMemberStatus(bean.getCardstatus()));
        etIntroduceNum.setText(ToolsUtils.setTextViewContent(bean.getJscardid()));
        // overflag 0 shows not supported and hides the amount row; any other value shows supported
        // with the amount.
        String arrearsFlag = getArrearsFlag(bean.getOverflag());
        etArrears.setText(arrearsFlag);
        //是否允许欠款
        if ("不支持".equals(arrearsFlag)) {
            llArrearsValue.setVisibility(View.GONE);
            viewArrearsValue.setVisibility(View.GONE);
        } else {
            etArrearsValue.setText(String.valueOf(UIUtils.getEndPrice(bean.getOvermoney())));
        }
        // One-space placeholder until getStoreName finds the store's name.
        etSendCardStore.setText(" ");
        etSendCardDate.setText(ToolsUtils.setTextViewContent(bean.getUsedate()));
        etNoConsume.setText(ToolsUtils.setTextViewContent(bean.getLastsaledate()));
        etUsefulLife.setText(getUsefulLife(bean.getValidflag()));
        tvWxBind.setText(getWxStatus(bean.getWxopenid()));
        // Label names are joined with commas and no trailing comma: labels A, B and C show as
        // "A,B,C".
        if (bean.getLabelinfo() != null && bean.getLabelinfo().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bean.getLabelinfo().size(); i++) {
                if (i == bean.getLabelinfo().size() - 1) {
                    builder.append(bean.getLabelinfo().get(i).getName());
                } else {
                    builder.append(bean.getLabelinfo().get(i).getName()).append(",");
                }
            }
            tvMemberLabel.setText(builder.toString());
        }
        // All three callbacks are empty, so typing in the phone field triggers nothing here.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Any non-blank WeChat open id counts as bound; blank or null shows unbound.
     */
    private String getWxStatus(String wxopenid) {
        if (StringUtils.isBlank(wxopenid)) {
            return "未绑定";
        } else {
            return "已绑定";
        }
    }

    /**
     * 获取使用期限
     */
    private String getUsefulLife(int validflag) {
        // validflag 0 shows "long-term valid"; any other value shows the bean's validdate text as
        // it is.
        if (validflag == 0) {
            return "长期有效";
        } else {
            return bean.getValiddate();
        }
    }

    /**
     * Sets the title, hides both right-side actions, prepares the date picker bounds and attaches
     * the arrears amount watcher.
     */
    private void initViews() {
        titleTextView.setText("会员详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        // Re-sets the end calendar to its own year, month and day, which leaves its time of day
        // unchanged, so the pickers end on today.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar
                .DAY_OF_MONTH));
        // Month is zero-based in Calendar, so 0 here is January.
        startCalendar.set(1900, 0, 1);

        // Keeps bean.overmoney in step with the arrears amount field on every edit.
        etArrearsValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                try {
                    // Blank text, text starting with a dot, and text that fails to parse (for
                    // example "1.2.3") all reset the field to "0". Setting "0" runs this watcher
                    // again, which parses 0 and stops there.
                    if (StringUtils.isNotBlank(str) && !str.startsWith(".")) {
                        bean.setOvermoney(Double.parseDouble(str));
                    } else {
                        etArrearsValue.setText("0");
                        bean.setOvermoney(0);
                    }
                } catch (Exception e) {
                    etArrearsValue.setText("0");
                    bean.setOvermoney(0);
                }
            }
        });
    }

    /**
     * The bean stays null when the extra is missing; initData then returns early.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            bean = (MemberTimeDataBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    /**
     * 设置扩展参数
     */
    private void addRelativeLayout(LinearLayout... layouts) {
        // Appends in argument order, which is what keeps the row lists aligned by index.
        relativeLayoutList.addAll(Arrays.asList(layouts));
    }

    private void addView(View... views) {
        viewList.addAll(Arrays.asList(views));
    }

    private void addTextView(TextView... textViews) {
        tvList.addAll(Arrays.asList(textViews));
    }

    private void addEditText(EditText... editTexts) {
        etList.addAll(Arrays.asList(editTexts));
    }

    /**
     * 获取会员类别筛选
     */
    private void showMemberType() {
        // Reuses one list so the picker's index in the callback points into the same filtered
        // list.
        if (newList == null) {
            newList = new ArrayList<>();
        } else {
            newList.clear();
        }
        for (MemberTypeBean typeBean : memberTypeList
                ) {
            LogUtils.e("会员分类标记 = " + typeBean.getNewflag());
            // Only types whose newflag is "1" are offered; when none qualify the method returns
            // without showing a picker or a message.
            if ("1".equals(typeBean.getNewflag())) {
                newList.add(typeBean);
            }
        }
        if (newList.size() == 0) {
            return;
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes newList, not memberTypeList, because the picker was given the
                // filtered list.
                MemberTypeBean memberTypeBean = newList.get(options1);
                memberTypeName = memberTypeBean.getName();
                memberTypeId = memberTypeBean.getTypeid();
                etCategory.setText(memberTypeName);
            }
        }).build();
        pvCustomOptions.setPicker(newList);
        pvCustomOptions.show();
    }

    /**
     * Handles the store picker result: the chosen store's id becomes storeId as text, and its name
     * replaces the store field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data; such a result is ignored and the old store
        // stays.
        if (data != null) {
            if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                Store store = (Store) data.getSerializableExtra("select_store_result");
                storeId = store.getId() + "";
                etSendCardStore.setText(store.getName());
            }
        }
    }

    /**
     * 0 means arrears are not supported; every other value, including negatives, means supported.
     */
    private String getArrearsFlag(int arrears) {
        if (arrears == 0) {
            return "不支持";
        } else {
            return "支持";
        }
    }

    /**
     * 设置会员卡状态
     *
     * @param cardstatus 会员卡状态
     * @return 根据参数返回会员卡状态
     */
    private String getMemberStatus(int cardstatus) {
        String status = "";
        // 0 unissued, 1 normal, 2 reported lost, 3 voided.
        switch (cardstatus) {
            // 未发行
            case 0:
                status = "未发行";
                break;
            //正常
            case 1:
                status = "正常";
                break;
            //挂失
            case 2:
                status = "挂失";
                break;
            //作废
            case 3:
                status = "作废";
                break;
            // Unknown codes fall through to the empty string set above.
            default:
                break;
        }
        return status;
    }
}
