/*
 * Lets the user pick a start and end date for the unaudited price-adjustment list and returns them
 * to the caller. Both date views start at today's values, and tapping either one opens a date
 * picker that writes the chosen day back into that view. The condition list is created on the
 * first date tap, so if no date was tapped, completing just closes the screen without a result.
 * Otherwise the range is checked and, when valid, the two dates go back under SELECT_CONDITIONS
 * with result code 100.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查询条件界面
 */
public class AdjustPriceFilterActivity extends YunBaseActivity {
    public static final int SELECT_GROCERS_REQUEST_CODE = 1;
    public static final int SELECT_STORE_REQUEST_CODE = 0;
    /**
     * Key for the list extra in both the starting intent and the returned one.
     */
    public static final String SELECT_CONDITIONS = "select_conditions";
    //选择门店界面标识
    private static final String SELECT_STORE = "select_store";
    //选择供货商标识
    private static final String SELECT_GROCERS = "select_grocers";
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    TextView tvSelectDate;
    TextView tvSelectDateEnd;
    Button btReset;
    Button btFinish;
    TextView titleTextView;
    //选择日期的dialog展示时的类型 默认时间
    private Calendar selectCalendar;
    //时间选择器的开始时间
    private Calendar startCalendar;
    //时间选择器的结束时间
    private Calendar endCalendar;
    //查询条件
    private List<String> filterConditions = null;


    public static void startQueryFilterActivity(YunBaseActivity context, List<String> conditions, int requestCode) {
        Intent intent = new Intent(context, AdjustPriceFilterActivity.class);
        // The cast requires the caller's list to be an ArrayList or null; any other List type
        // throws ClassCastException here.
        ArrayList<String> reportType = (ArrayList<String>) conditions;
        intent.putExtra(SELECT_CONDITIONS, reportType);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_price_filter);
        ButterKnife.bind(this);

        intiView();


    }

    private void intiView() {
        //默认时间
        tvSelectDate.setText(TimeUtils.getCurrentDayStart2());
        tvSelectDateEnd.setText(TimeUtils.getCurrentDayEnd2());
        titleTextView.setText("未审核调价单");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_select_date:
                // Created before the picker opens, so even a picker closed without a choice counts
                // as a chosen date.
                createConditionsInstance();
                clickSelectDate(false);
                break;
            case R.id.tv_select_date_end:
                createConditionsInstance();
                clickSelectDate(true);
                break;
            case R.id.bt_reset:
                clickReset();
                break;
            case R.id.bt_finish:
                clickComplete();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化查询条件集合
     */
    private void createConditionsInstance() {
        if (filterConditions == null) {
            filterConditions = new ArrayList<>();
        }
    }


    /**
     * 选择开始时间 或者结束时间
     */
    private void clickSelectDate(final boolean endFlag) {
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The callback formats the chosen day as yyyy_MM_dd and trims it; endFlag decides which
        // view receives it.
        new TimePickerBuilder(this, (date1, v1) -> {
            if (endFlag) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date1, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date1, TimeUtils.yyyy_MM_dd).trim());
            }
        })
                .isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build()
                .show();
    }

    /**
     * 重置开始和结束日期
     */
    private void clickReset() {
        // Only the texts are reset and the condition list is kept. If a date was tapped earlier,
        // completing after a reset still returns today's range.
        tvSelectDate.setText(TimeUtils.getCurrentDayStart2());
        tvSelectDateEnd.setText(TimeUtils.getCurrentDayEnd2());
    }


    /**
     * 未选择过日期时直接关闭，否则校验时间范围并返回查询条件
     */
    private void clickComplete() {
        if (filterConditions == null) {
            finish();
            return;
        }

        // The time-of-day suffixes make a single day a valid range. With the same date in both
        // views, the start at 00:00:00 is before the end at 23:59:59, so only a start day after
        // the end day is rejected.
        String startTime = tvSelectDate.getText().toString().trim() + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        // On the first completion the list is empty, so callers read the start date at index 0 and
        // the end date at index 1.
        filterConditions.add(tvSelectDate.getText().toString().trim());
        filterConditions.add(tvSelectDateEnd.getText().toString().trim());
        setResult();
    }

    private void setResult() {
        Intent intent = new Intent();
        ArrayList<String> conditions = (ArrayList<String>) filterConditions;
        intent.putExtra(SELECT_CONDITIONS, conditions);
        // Callers must check for result code 100. The cast back to ArrayList holds because the
        // list was created as one.
        setResult(100, intent);
        finish();
    }

}
