/*
 * Lets the user choose filters for a retail document list (a date range, an optional time range, a
 * member, an employee and a bill number) and hands them back to the calling screen as Intent
 * extras with RESULT_OK. Every click reaches onViewClicked through the listeners set in
 * ScreenRetailDocActivity_ViewBinding. Member and employee choices return through onActivityResult
 * and are stored in the presenter, while dates and times exist only as the text of their
 * TextViews. The sure button checks that the start date is not after the end date before it
 * finishes the screen.
 */
package com.jalrevo.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.contract.ScreenRetailDocContract;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class ScreenRetailDocActivity extends YunBaseActivity implements ScreenRetailDocContract.ScreenRetailDocView {
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView dateStartTextView;
    TextView dateEndTextView;
    TextView timeStartTextView;
    TextView timeEndTextView;
    TextView memberTextView;
    TextView employeeTextView;
    EditText billnoEditText;
    /**
     * Holds the chosen member and employee between onActivityResult and the sure button.
     */
    private ScreenRetailDocContract.ScreenRetailDocPresenter presenter;
    /**
     * Set to the moment initViewSet ran and never changed afterwards, so the date wheel and both
     * time dialogs always open at that moment, not at the value currently shown.
     */
    private Calendar selectCalendar;
    /**
     * Upper bound of the date wheel, so no date after today can be picked.
     */
    private Calendar endCalendar;
    /**
     * Lower bound of the date wheel, set to the start of 2000 in initViewSet.
     */
    private Calendar startCalendar;   //开始日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_retail_doc);
        setPresenter(new ScreenRetailDocContract.ScreenRetailDocPresenter());
        // Must run before initViewSet, which writes to the view fields this call fills; without it
        // those fields are null.
        ButterKnife.bind(this);
        // Same order as the reset button: presenter state first, then the views.
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(ScreenRetailDocContract.ScreenRetailDocPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs on create and on reset. It clears the member, employee and bill number texts and sets
     * both dates to today, but leaves the two time texts as they were.
     */
    @Override
    public void initViewSet() {
        titleTextView.setText("条件筛选");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        memberTextView.setText("");
        employeeTextView.setText("");
        billnoEditText.setText("");

        selectCalendar = Calendar.getInstance();//请选择日期
        endCalendar = Calendar.getInstance();//结束时间
        startCalendar = Calendar.getInstance();//开始时间
        // Sets the year, month and day to their own values, so the hour and minute of now are
        // kept.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so 0 is January.
        startCalendar.set(2000, 0, 1);

        // With both dates set to today, the default filter covers one whole day.
        dateStartTextView.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        dateEndTextView.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Dispatches on the id of the clicked view.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.dateStartTextView:
                // false writes the start date and true writes the end date.
                clickSelectDate(false);
                break;
            case R.id.dateEndTextView:
                clickSelectDate(true);
                break;
            case R.id.timeStartTextView:
                // Theme 0 uses the default dialog theme.
                showTimePickerDialog(this, timeStartTextView, 0,
                        selectCalendar.get(Calendar.HOUR_OF_DAY), selectCalendar.get(Calendar.MINUTE));
                break;
            case R.id.timeEndTextView:
                showTimePickerDialog(this, timeEndTextView, 0,
                        selectCalendar.get(Calendar.HOUR_OF_DAY), selectCalendar.get(Calendar.MINUTE));
                break;
            case R.id.ll_member:
                // Request code 3 is what onActivityResult uses to pick the member branch.
                SelectMemberActivity.startActivity(this,3);

                break;
            case R.id.ll_employee:
                intent = new Intent(this, SelectEmployeeActivity.class);
                // onActivityResult treats any request code other than 3 as an employee result, so
                // this 2 only needs to differ from 3.
                startActivityForResult(intent, 2);
                break;
            case R.id.resetButton:
                presenter.initSet(this);
                initViewSet();
                break;
            case R.id.sureButton:
                // Adding the start and end of day lets equal dates pass: midnight is earlier than
                // 23:59:59 on the same day.
                String startDate = dateStartTextView.getText().toString().trim() + " 00:00:00";
                String endDate = dateEndTextView.getText().toString().trim() + " 23:59:59";
                // Only the dates are compared here. The time texts are not checked against each
                // other on this path.
                if (ToolsUtils.date2TimeStamp(startDate, "yyyy-MM-dd HH:mm:ss")
                        > ToolsUtils.date2TimeStamp(endDate, "yyyy-MM-dd HH:mm:ss")) {
                    ToastUtils.showMessage("起始时间不能大于结束时间");
                } else {
                    intent = new Intent();
                    intent.putExtra("MemberDataBean", presenter.getMemberDataBean());
                    intent.putExtra("SysUserBean", presenter.getSysUserBean());
                    intent.putExtra("startDate", dateStartTextView.getText().toString());
                    intent.putExtra("startTime", timeStartTextView.getText().toString());
                    // Removes the " - " prefix that the date and time dialogs write into end
                    // values. Start values are sent as shown.
                    intent.putExtra("endDate", dateEndTextView.getText().toString().replace(" - ", ""));
                    intent.putExtra("endTime", timeEndTextView.getText().toString().replace(" - ", ""));
                    // The empty-string concatenation makes sure the extra is stored as a String.
                    intent.putExtra("billno", "" + billnoEditText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3){
            if (data != null) {
                // The member arrives as a Parcelable under "select_member_result", while the
                // employee below arrives as a Serializable under "SysUserBean".
                MemberDataBean memberDataBean = data.getParcelableExtra("select_member_result");
                presenter.setMemberDataBean(memberDataBean);
                memberTextView.setText(memberDataBean.getVipname());
            }
        }else{
            if (data != null) {
                SysUserBean userBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                presenter.setSysUserBean(userBean);
                employeeTextView.setText(userBean.getName());
            }
        }
    }

    /**
     * Writes the picked date straight into the start or end view. Ordering is not checked here and
     * is left to the sure button.
     */
    private void clickSelectDate(boolean endFlag) {
        // Hides the keyboard, which the bill number field may have opened, so it does not cover
        // the wheel.
        ToolsUtils.hideSoftKeyboard(titleTextView);
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (endFlag) {
                dateEndTextView.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                dateStartTextView.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        }).isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        pvTime.show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd and writes it only when presenter.checkDate and
     * DateUtils.compareDate both accept it against the other field; an end date gets a " - "
     * prefix.
     */
    @Override
    public void showDatePickerDialog(final Activity activity, final TextView textView, int themeResId,
                                     Calendar getCalendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based. For example, picking March on the 5th
                        // gives month 2, which becomes 3 and then "03" with day "05".
                        month = month + 1;
                        String monthStr = month + "";
                        String dateStr = dayOfMonth + "";
                        if (month < 10) {
                            monthStr = "0" + month;
                        }
                        if (dayOfMonth < 10) {
                            dateStr = "0" + dayOfMonth;
                        }
                        if (presenter.checkDate(year, month, dayOfMonth)) {
                            if (textView.getId() == R.id.dateEndTextView) {
                                if (DateUtils.compareDate(ScreenRetailDocActivity.this, dateStartTextView.getText().toString(),
                                        " - " + year + "-" + monthStr + "-" + dateStr)) {
                                    textView.setText(" - " + year + "-" + monthStr + "-" + dateStr);
                                }
                            } else {
                                if (DateUtils.compareDate(ScreenRetailDocActivity.this, year + "-" + monthStr + "-" + dateStr,
                                        dateEndTextView.getText().toString())) {
                                    textView.setText(year + "-" + monthStr + "-" + dateStr);
                                }
                            }
                        }
                    }
                }, getCalendar.get(Calendar.YEAR), getCalendar.get(Calendar.MONTH), getCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void showTimePickerDialog(final Activity activity, final TextView textView, int themeResId,
                                     int hour, int minute) {
        // The final true argument selects a 24-hour dialog. Hour 9 and minute 5 become "09:05".
        // The text is written only if DateUtils.compareTime accepts it against the other time
        // field, and an end time is prefixed with " - ".
        TimePickerDialog mTimePicker = new TimePickerDialog(activity, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                String hourStr = hourOfDay + "";
                String minuteStr = minute + "";
                if (hourOfDay < 10) {
                    hourStr = "0" + hourOfDay;
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                }
                if (textView.getId() == R.id.timeEndTextView) {
                    if (DateUtils.compareTime(ScreenRetailDocActivity.this, timeStartTextView.getText().toString(),
                            " - " + hourStr + ":" + minuteStr)) {
                        textView.setText(" - " + hourStr + ":" + minuteStr);
                    }
                } else {
                    if (DateUtils.compareTime(ScreenRetailDocActivity.this, hourStr + ":" + minuteStr,
                            timeEndTextView.getText().toString())) {
                        textView.setText(hourStr + ":" + minuteStr);
                    }
                }
            }
        }, hour, minute, true);
        mTimePicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references held by the activity once it is destroyed.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
        presenter = null;
    }

    //友盟统计  在界面的onResume()中调用
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //友盟统计  在界面的onPause()中调用
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
