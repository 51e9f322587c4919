/*
 * Screen that collects report filters (a date range, a business type, a client or supplier, a
 * clerk and a store) and hands them back to the caller as an ordered list of strings. A caller
 * starts it through one of the static helpers and passes type WHOLE or PURCHASE; that type picks
 * the labels, the category options and which picker the client row opens. Clicks arrive in
 * onViewClicked, which opens a wheel picker or another activity. Each choice comes back through a
 * picker callback or onActivityResult and is stored in a field. clickFinish reads those fields and
 * returns them with RESULT_CODE, but closes with no result if no filter row was ever clicked.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatementInnerConditionsFilterActivity extends YunBaseActivity {

    public static final String TAG = "StatementConditionsFilterActivity";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_select_date_end)
    TextView tvSelectDateEnd;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.ll_select_date)
    RelativeLayout llSelectDate;
    @BindView(R.id.tv_select_category)
    TextView tvSelectCategory;
    @BindView(R.id.ll_select_category)
    LinearLayout llSelectCategory;
    @BindView(R.id.tv_client_hint)
    TextView tvClientHint;
    @BindView(R.id.tv_select_client)
    TextView tvSelectClient;
    @BindView(R.id.ll_select_client)
    LinearLayout llSelectClient;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.ll_select_brand)
    LinearLayout llSelectBrand;
    @BindView(R.id.tv_select_store)
    TextView tv_select_store;
    @BindView(R.id.ll_select_store)
    LinearLayout ll_select_store;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.categoryline)
    View categoryline;

    @BindView(R.id.tv_brand_hint)
    TextView tvBrandHint;
    @BindView(R.id.tv_category_hint)
    TextView tvCategoryHint;

    /**
     * selectCalendar is the date the pickers open at; startCalendar and endCalendar bound the
     * range they allow. All three are set in initData and released in onDestroy.
     */
    private Calendar selectCalendar;
    private Calendar endCalendar;
    private Calendar startCalendar;

    /**
     * Used as this screen's own result code and also as the result code expected back from the
     * store picker.
     */
    public static final int RESULT_CODE = 134;
    public static final String FILTER_CONDITIONS = "filterConditions";
    /**
     * Stays null until some filter row is clicked, so clickFinish can tell an untouched screen
     * from a used one.
     */
    private List<String> filterConditions = null;
    private static final String TYPE = "type";

    /**
     * WHOLE is also the fallback when the TYPE extra is missing.
     */
    public static final int WHOLE = 1;
    public static final int PURCHASE = 2;

    private int type = WHOLE;
    /**
     * Empty means every type; the category picker sets it to "1" for the first option of the
     * current type and "2" for the second.
     */
    private String billType = "";

    /**
     * Holds the chosen client when type is WHOLE and the chosen supplier when it is PURCHASE,
     * since both pickers return this bean type.
     */
    private SelectClientResultBean clientResultBean;
    private ClerkBean clerkBean;

    /**
     * The request codes are distinct so that onActivityResult can tell which picker answered.
     */
    private static final int SELECT_CLERK_REQUEST_CODE = 0x79;

    private static final int SELECT_CLIENT_REQUEST_CODE = 0x7D;
    private static final int SELECT_GROCERS_REQUEST_CODE = 0x7E;//选择供应商

    /**
     * Boolean extra; true hides the category row and its divider.
     */
    private static final String STATE = "state";
    private static final int SELECT_STORE_REQUEST_CODE = 0x7A;

    /**
     * Empty means no store was chosen; set from the store picker's result.
     */
    private String storeId = "";

    /**
     * Sends no STATE extra, so the category row stays visible.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, StatementInnerConditionsFilterActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startActivityForResult, but state true hides the business-type row.
     */
    public static void startOrderActivityForResult(YunBaseActivity activity, int requestCode, int type, boolean state) {
        Intent intent = new Intent(activity, StatementInnerConditionsFilterActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(STATE, state);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satement_filter_conditions);
        // Binding must come before initIntentData, which hides bound views, and initViews must
        // follow it because its labels depend on type.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // A value other than WHOLE or PURCHASE leaves the client labels at their layout text
            // and makes the client row and the category picker do nothing useful.
            type = getIntent().getIntExtra(TYPE, WHOLE);
            if (getIntent().getBooleanExtra(STATE, false)) {
                llSelectCategory.setVisibility(View.GONE);
                categoryline.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {

        selectCalendar = Calendar.getInstance();

        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();

        // Sets the year, month and day to the values already there, so endCalendar keeps the
        // current moment and the picker cannot go past today.
        endCalendar.set(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH));
        // Months count from zero, so this is January 1 of 2000, with the time of day left at the
        // current time.
        startCalendar.set(2000, 0, 1);

    }

    @OnClick({R.id.backImageView, R.id.tv_select_date_end, R.id.tv_select_date, R.id.ll_select_category, R.id.ll_select_client, R.id.ll_select_brand, R.id.bt_reset, R.id.bt_finish,R.id.ll_select_store})
    public void onViewClicked(View view) {
        // Each filter row and the reset button call createConditionsInstance first, which marks
        // the screen as used even if the picker is then cancelled.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_select_date_end:
                createConditionsInstance();
                clickSelectDate(true);
                break;
            case R.id.tv_select_date:
                createConditionsInstance();
                clickSelectDate(false);
                break;
            case R.id.ll_select_category:
                createConditionsInstance();
                clickCategory();
                break;
            case R.id.ll_select_client:
                createConditionsInstance();
                clickUser();
                break;
            case R.id.ll_select_brand:
                createConditionsInstance();
                clickBrand();
                break;
            case R.id.ll_select_store:
                createConditionsInstance();
                clickSelectStore();
                break;
            case R.id.bt_reset:
                createConditionsInstance();
                clickReset();
                break;
            // Finish does not create the list, so on an untouched screen it just closes.
            case R.id.bt_finish:
                clickFinish();
                break;

        }
    }

    private void clickSelectStore() {
        // The trailing 1 is passed to the store picker as shown.
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 1);
    }

    private void createConditionsInstance() {
        if (filterConditions == null) filterConditions = new ArrayList<>();
    }

    // Result order: start date, end date, bill type, client/supplier id, clerk id, store id
    private void clickFinish() {
        // With no list, no result is set, so the caller gets the platform's default cancelled
        // result with null data.
        if (filterConditions == null) {
            finish();
            return;
        }
        Intent intent = new Intent();

        String startTime = tvSelectDate.getText().toString().trim();
        String endTimeStamp = tvSelectDateEnd.getText().toString().trim();
        // Both texts are parsed as yyyy-MM-dd timestamps; if the start is even one day after the
        // end, a toast is shown and the screen stays open with the list unchanged.
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd") >
                ToolsUtils.date2TimeStamp(endTimeStamp, "yyyy-MM-dd")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        // Entries are appended in a fixed order that the caller reads by position.
        filterConditions.add(startTime);
        filterConditions.add(endTimeStamp);
        filterConditions.add(billType);

        // Empty when nothing is picked, otherwise the customer id for WHOLE or the supplier id for
        // PURCHASE from the same bean.
        if (clientResultBean == null) {
            filterConditions.add("");
        } else {
            if (type == WHOLE) {
                filterConditions.add(clientResultBean.getCustid());
            } else if (type == PURCHASE) {
                filterConditions.add(clientResultBean.getSupid());
            }
        }
        if (clerkBean == null) filterConditions.add("");
        else filterConditions.add(clerkBean.getId() + "");

        filterConditions.add(storeId);

        // The cast makes Java pick the Serializable overload of putExtra, since List itself has no
        // matching overload.
        intent.putExtra(FILTER_CONDITIONS, (ArrayList) filterConditions);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Clears the client, bill type and clerk and puts both dates back to today; storeId and the
     * store label are left as they are.
     */
    private void clickReset() {
        clientResultBean = null;
        billType = "";
        clerkBean = null;

        tvSelectBrand.setText("全部业务员");
        tvSelectCategory.setText("全部类型");
        if (type == WHOLE) tvSelectClient.setText("全部客户");
        else if (type == PURCHASE) tvSelectClient.setText("全部货商");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    private void clickBrand() {
        // The 0 and the empty string are passed to the clerk picker as shown.
        SelectClerkActivity.startActivityForResult(this, 0, SELECT_CLERK_REQUEST_CODE, "");
    }

    private void clickCategory() {
        // The two options depend on type, and their order decides which one maps to "1".
        final List<String> list = new ArrayList<>();
        if (type == WHOLE) {
            list.add("批发销售");
            list.add("销售退货");
        } else if (type == PURCHASE) {
            list.add("采购入库");
            list.add("采购退货");
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is filled by setPicker, so options1 is the index into list
                // and the other indices are ignored.
                final String gameContent = list.get(options1);
                if (type == WHOLE) {
                    billType = "批发销售".equals(gameContent) ? "1" : "2";
                } else if (type == PURCHASE) {
                    billType = "采购入库".equals(gameContent) ? "1" : "2";
                }
                tvSelectCategory.setText(gameContent);
            }
        }).setTitleText("业务类型")
                .build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    private void clickSelectDate(boolean endFlag) {
        // Hides the soft keyboard first so it does not cover the picker.
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The picker always opens at selectCalendar, not at the date already shown, and only
        // offers dates from startCalendar to endCalendar.
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            if (endFlag) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build();

        pickerView.show();
    }

    private void clickUser() {
        if (type == WHOLE) {
            SelectClientActivity.startActivityForResult(this, SelectClientActivity.STATEMENT_FOR_RESULT, SELECT_CLIENT_REQUEST_CODE);
        } else if (type == PURCHASE) {
            // When isSupflag is false the click returns without any message.
            if (!ToolsUtils.isSupflag()) return;
            SelectGrocersActivity.startActivityForResult(this, SelectGrocersActivity.STATEMENT_FOR_RESULT, SELECT_GROCERS_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that was left without choosing returns no data, so earlier choices stay as they
        // were.
        if (data == null) return;
        /*选择客户*/
        if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {
            clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
            tvSelectClient.setText(clientResultBean.getName());
        }

        // The supplier goes into the same field as a client, so the last picker to answer wins.
        if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
            clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
            tvSelectClient.setText(clientResultBean.getName());
        }
        /*选择业务员*/
        if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            tvSelectBrand.setText(clerkBean.getName());
        }

        // The store picker is expected to answer with this class's RESULT_CODE; its numeric id is
        // kept as a string for the result list.
        if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == RESULT_CODE) {
            StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
            storeId = storeBean.getId() + "";
            tv_select_store.setText(storeBean.getName());
        }
    }

    private void initViews() {
        // Hides both right-side actions in the header bar, which this screen does not use.
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);

        titleTextView.setText("条件筛选");
        // Both dates start at today, the same values clickReset restores.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        if (type == WHOLE) {
            tvClientHint.setText("客户");
            tvSelectClient.setText("全部客户");
        } else if (type == PURCHASE) {
            tvClientHint.setText("货商");
            tvSelectClient.setText("全部货商");
        }
        tvSelectBrand.setText("全部业务员");
        tvSelectCategory.setText("全部类型");

        tvBrandHint.setText("业务员");
        tvCategoryHint.setText("业务类型");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendars are dropped once the screen is destroyed; no picker is expected to open
        // afterwards.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking needs this call paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
