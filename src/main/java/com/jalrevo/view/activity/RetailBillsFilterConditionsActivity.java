/*
 * Shows a filter form for retail bill lists and returns the chosen conditions to the caller as a
 * list of strings. A caller opens it through the static starter with a type. onCreate binds the
 * views, reads that type, fills both date fields with today and sets the picker bounds from 1
 * January 2000 to today. The member and salesperson rows open other screens, whose answers arrive
 * in onActivityResult and are kept as IDs, while the date fields open a picker in place. Finish
 * widens the dates to whole days, checks their order and sends the list back under RESULT_CODE;
 * Reset restores the defaults.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.SelectEmployeeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RetailBillsFilterConditionsActivity extends YunBaseActivity {

    // 视图由 RetailBillsFilterConditionsActivity_ViewBinding 绑定
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvSelectDateEnd;
    TextView tvLine;
    TextView tvSelectDate;
    RelativeLayout llSelectDate;
    TextView tvCategoryHint;
    TextView tvSelectCategory;
    LinearLayout llSelectCategory;
    TextView tvClientHint;
    TextView tvSelectClient;
    LinearLayout llSelectClient;
    TextView tvBrandHint;
    TextView tvSelectBrand;
    LinearLayout llSelectBrand;
    Button btReset;
    Button btFinish;
    TextView tvDateHint;
    View viewBillsNum;
    TextView tvBillOrders;
    EditText tvSelectBillOrder;
    LinearLayout llSelectBillOder;
    View viewSelectBillOder;
    View viewSelectBrand;

    /**
     * Intent extra key for the returned ArrayList<String>. The list behind it stays null until the
     * user touches a date, member, salesperson or Reset, or types a bill number; while it is null,
     * Finish closes without a result.
     */
    public static final String FILTER_CONDITIONS = "filterConditions";
    // 多选筛选条件
    private List<String> filterConditions = null;

    private static final String TYPE = "type";
    /**
     * Finish sets this code instead of RESULT_OK, so a caller must compare against this value.
     */
    public static final int RESULT_CODE = 134;// 返回结果码
    /**
     * Only RETAIL_BILLS selects behaviour in this class. With any other type the retail rows keep
     * their layout defaults and Finish returns just the two time strings.
     */
    public static final int WHOLE_BILLS = 1;
    public static final int PURCHASE_BILLS = 2;
    public static final int RETAIL_BILLS = 3;

    //零售会员id，零售业务员ID
    private String retail_bills_memberID = "";
    /**
     * Both IDs start empty, matching the label "全部". When nothing was picked, they are sent as
     * empty strings.
     */
    private String retail_bills_saleNameId = "";

    //零售单据   零售业务员和会员选择的回调
    public static final int RETAIL_BILLS_SELECT_MEMBER_REQUEST_CODE = 11;
    /**
     * These codes tell the two pickers apart in onActivityResult. The member screen answers with
     * its own result code, the employee screen with RESULT_OK.
     */
    public static final int RETAIL_BILLS_SELECT_SALE_MAN_REQUEST_CODE = 12;

    private int type = RETAIL_BILLS;// 默认为零售单据

    // 时间控件
    private Calendar selectCalendar;// 当前时间,在选时间中表示默认选择的时间;在选日期中表示默认选择的日期, 用来显示
    private Calendar endCalendar;// 表示结束时间,时间控件能选择的最大时间
    private Calendar startCalendar;// 表示时间控件能选择的最小时间

    /**
     * Stores type under TYPE and starts this screen for a result on the given activity. Without
     * the extra, the screen falls back to RETAIL_BILLS.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, RetailBillsFilterConditionsActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satement_filter_conditions);
        // Binding must happen before initViews, which writes to the bound fields.
        ButterKnife.bind(this);

        // type must be read before initViews, because setUI branches on it.
        initIntentData();
        initViews();
        initData();
    }

    /**
     * Click dispatcher wired up by the view binding. Every branch except Back and Finish first
     * creates the condition list, so merely touching one of those controls makes Finish return a
     * result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.bt_reset:// 重置
                createConditionsInstance();
                clickReset();
                break;
            case R.id.bt_finish:// 完成
                clickFinish();
                break;
            case R.id.ll_select_category:// 会员
                createConditionsInstance();
                clickCategory();
                break;
            case R.id.ll_select_client:// 营业员
                createConditionsInstance();
                clickUser();
                break;
            case R.id.tv_select_date:// 开始时间
                createConditionsInstance();
                clickSelectDate(false);
                break;
            case R.id.tv_select_date_end:// 结束时间
                createConditionsInstance();
                clickSelectDate(true);
                break;
            default:
                break;
        }
    }

    private void clickFinish() {
        // A typed bill number counts as a change and forces a fresh list. Any list replaced here
        // is empty, since entries are only added just before the screen finishes.
        String mBillOrder = tvSelectBillOrder.getText().toString().trim();
        if (!TextUtils.isEmpty(mBillOrder)) {
            filterConditions = new ArrayList<>();
        }
        // Nothing was touched and no bill number was typed: the screen closes with no result and
        // no FILTER_CONDITIONS.
        if (filterConditions == null) {
            finish();
            return;
        }

        Intent intent = new Intent();

        // The fields hold only yyyy-MM-dd, so each is widened to a whole day. With the same day on
        // both sides, 00:00:00 precedes 23:59:59, so the check below passes.
        String startTime = tvSelectDate.getText().toString().trim() + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";
        long startTimeStamp = ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss");
        long endTimeStamp = ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss");
        // On a reversed range the toast shows and the screen stays open, with the list still
        // non-null, so a later Finish returns a result.
        if (startTimeStamp > endTimeStamp) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        //开始时间
        filterConditions.add(startTime);
        //结束时间
        filterConditions.add(endTime);
        //零售单据单号、会员id、营业员id
        if (type == RETAIL_BILLS) {
            // The retail order is fixed: 0 start, 1 end, 2 bill number, 3 member ID, 4 salesperson
            // ID. An empty string in the last three means no filter.
            filterConditions.add(mBillOrder);
            filterConditions.add(retail_bills_memberID);
            filterConditions.add(retail_bills_saleNameId);
        }
        // The cast holds because both places that create filterConditions create an ArrayList.
        intent.putExtra(FILTER_CONDITIONS, (ArrayList<String>) filterConditions);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 重置
     */
    private void clickReset() {
        // Restores the same defaults that initViews shows on open: today on both sides.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));

        if (type == RETAIL_BILLS) {
            resetRetailBills();
        }
    }

    /**
     * 重置零售单据
     */
    private void resetRetailBills() {
        tvSelectBillOrder.setText("");
        tvSelectCategory.setText("全部");
        tvSelectClient.setText("全部");
        retail_bills_saleNameId = "";
        retail_bills_memberID = "";
    }

    /**
     * 选择营业员
     */
    private void clickUser() {
        // Only retail mode opens the employee list. The picked user returns under
        // RETAIL_BILLS_SELECT_SALE_MAN_REQUEST_CODE.
        if (type == RETAIL_BILLS) {
            startActivityForResult(new Intent(this, SelectEmployeeActivity.class), RETAIL_BILLS_SELECT_SALE_MAN_REQUEST_CODE);
        }
    }

    /**
     * 选择会员
     */
    private void clickCategory() {
        // Only retail mode opens the member list. Its answer is matched against
        // SelectMemberActivity.SELECT_MEMBER_RESULT_CODE.
        if (type == RETAIL_BILLS) {
            SelectMemberActivity.startActivity(this, RETAIL_BILLS_SELECT_MEMBER_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent leaves the previous selection and label unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == RETAIL_BILLS_SELECT_MEMBER_REQUEST_CODE
                && resultCode == SelectMemberActivity.SELECT_MEMBER_RESULT_CODE) {
            //零售选择会员回调
            MemberDataBean memberDataBean = data.getParcelableExtra("select_member_result");
            // Shows the member's name and keeps the ID for index 3 of the result.
            tvSelectCategory.setText(memberDataBean.getVipname());
            retail_bills_memberID = memberDataBean.getVipid();
            return;
        }

        if (requestCode == RETAIL_BILLS_SELECT_SALE_MAN_REQUEST_CODE
                && resultCode == RESULT_OK) {
            //零售选择营业员回调
            SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
            tvSelectClient.setText(sysUserBean.getName());
            // The ID is concatenated with an empty string so it fits the String field used at
            // index 4.
            retail_bills_saleNameId = sysUserBean.getId() + "";
            return;
        }
    }

    /**
     * Both date fields share one picker. It opens on selectCalendar, which only initData sets, so
     * it starts at the moment the screen was created rather than at the shown date. The choice is
     * bounded by startCalendar and endCalendar.
     */
    private void clickSelectDate(final boolean isEndDate) {
        // 隐藏软键盘
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // 选择日期
        new TimePickerBuilder(RetailBillsFilterConditionsActivity.this, (date, v) -> {
            // The date is written as yyyy-MM-dd so that clickFinish can append the time of day.
            if (isEndDate) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        })
                .isCyclic(true)// 是否循环
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build()
                .show();

    }

    /**
     * 创建过滤器条件
     */
    private void createConditionsInstance() {
        // An existing list is kept, so repeated clicks don't throw away its state.
        if (filterConditions == null) {
            filterConditions = new ArrayList<String>();
        }
    }

    private void initData() {
        // Setting endCalendar's own year, month and day leaves its time of day at now, so today is
        // the last selectable day. Month 0 in startCalendar is January.
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();

        // 设置结束时间为今天
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH));
        // 设置最早可选日期为2000年1月1日
        startCalendar.set(2000, 0, 1);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Falls back to RETAIL_BILLS when the extra is absent.
            type = getIntent().getIntExtra(TYPE, RETAIL_BILLS);
        }
    }

    private void initViews() {
        // This screen uses neither right-side title-bar action.
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);

        titleTextView.setText("条件筛选");

        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));

        setUI();
    }

    private void setUI() {
        // Retail mode uses the category and client rows as member and salesperson, shows the
        // bill-number row and its divider, and hides the brand row and its divider.
        if (type == RETAIL_BILLS) {
            tvDateHint.setText("日期范围");
            llSelectBillOder.setVisibility(View.VISIBLE);
            viewBillsNum.setVisibility(View.VISIBLE);

            tvCategoryHint.setText("会员");
            tvClientHint.setText("营业员");
            llSelectBrand.setVisibility(View.GONE);
            viewSelectBrand.setVisibility(View.GONE);
            tvSelectCategory.setText("全部");
            tvSelectClient.setText("全部");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the picker calendars once the screen is gone.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause, reports this page's visible period to MobclickAgent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
