/*
 * Builds a filter screen for retail documents with a start and end date, an optional member, an
 * optional clerk and a bill number, and returns them to its caller as result extras. The date
 * views are set through a wheel date picker bounded between a fixed earliest day and today. Member
 * and clerk come back from picker screens through onActivityResult and are stored on the
 * presenter. The confirm button turns the two dates into a whole-day range before finishing, and
 * reset asks the presenter to reinitialise before restoring the view defaults. The overridden
 * dialog-based date and time methods check order against the opposite view before writing.
 */
package com.jalrevo.retail.acivity;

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
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.contract.NewScreenRetailDocContract;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class NewScreenRetailDocActivity extends YunBaseActivity implements NewScreenRetailDocContract.ScreenRetailDocView {

    /**
     * These view fields are filled by the binding class when ButterKnife.bind runs in onCreate,
     * and stay null until then.
     */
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

    private NewScreenRetailDocContract.ScreenRetailDocPresenter presenter;

    /**
     * 开始结束日期
     */
    private Calendar startCalendar;
    /**
     * endCalendar is the latest selectable day and selectCalendar is the picker's initial
     * position; all three calendars are built in initViewSet and cleared in onDestroy.
     */
    private Calendar endCalendar;
    private Calendar selectCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_retail_doc);
        setPresenter(new NewScreenRetailDocContract.ScreenRetailDocPresenter());
        // Binding must come before initViewSet, which writes to the bound views; the presenter is
        // attached first so that initSet can be called on it.
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(NewScreenRetailDocContract.ScreenRetailDocPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("条件筛选");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        memberTextView.setText("");
        employeeTextView.setText("");
        billnoEditText.setText("");

        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        // Re-setting only year, month and day leaves the current hour and minute in place, so the
        // upper bound stays today at the present time.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        // Calendar months are zero-based, so month index 0 is the first month; this is the
        // earliest day the picker allows.
        startCalendar.set(2000, 0, 1);

        // Both ends default to today, so confirming without changes filters a single whole day.
        dateStartTextView.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        dateEndTextView.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.dateStartTextView:
                clickSelectDate(false);
                break;
            case R.id.dateEndTextView:
                clickSelectDate(true);
                break;
            // The time views open the same date picker as the date views, so a tap on the start
            // time writes to dateStartTextView and a tap on the end time writes to
            // dateEndTextView.
            case R.id.timeStartTextView:
                clickSelectDate(false);
                break;
            case R.id.timeEndTextView:
                clickSelectDate(true);
                break;
            // Request code 2 is answered in the else branch of onActivityResult, and code 3 from
            // the member picker in its first branch.
            case R.id.ll_employee:
                startActivityForResult(new Intent(NewScreenRetailDocActivity.this, NewSelectClerkActivity.class), 2);
                break;
            case R.id.ll_member:
                SelectMemberActivity.startActivity(NewScreenRetailDocActivity.this, 3);
                break;
            case R.id.resetButton:
                // Reset repeats the startup sequence: presenter state first, then the texts and
                // calendars go back to their defaults.
                presenter.initSet(this);
                initViewSet();
                break;
            case R.id.sureButton:
                // The start date is padded to midnight and the end date to the last second of its
                // day, so picking the same day for both passes the check below and covers that
                // whole day.
                String GLdateTimeDefault000 = dateStartTextView.getText().toString().trim() + " 00:00:00";
                String GLdateTimeDefault23590 = dateEndTextView.getText().toString().trim() + " 23:59:59";
                long startTime = ToolsUtils.date2TimeStamp(GLdateTimeDefault000, "yyyy-MM-dd HH:mm:ss");
                long endTime = ToolsUtils.date2TimeStamp(GLdateTimeDefault23590, "yyyy-MM-dd HH:mm:ss");
                // Equal days cannot trigger this; only an end date earlier than the start date
                // does.
                if (startTime > endTime) {
                    ToastUtils.showMessage("起始时间不能大于结束时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("MemberDataBean", presenter.getMemberDataBean());
                    intent.putExtra("SysUserBean", presenter.getSysUserBean());
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    // Concatenating an empty string keeps the extra a String even when the field
                    // is empty.
                    intent.putExtra("billno", billnoEditText.getText().toString() + "");
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is tested before reading the extras; the bean is stored on the
        // presenter and its name shown right away.
        if (requestCode == 3) {
            if (data != null) {
                MemberDataBean memberDataBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                presenter.setMemberDataBean(memberDataBean);
                memberTextView.setText(memberDataBean.getVipname());
            }
        } else {
            // Every request code other than 3, including 2 from the clerk picker, is read as a
            // clerk result under the key "SysUserBean".
            if (data != null) {
                SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                presenter.setSysUserBean(sysUserBean);
                employeeTextView.setText(sysUserBean.getName());
            }
        }
    }

    private void clickSelectDate(boolean endFlag) {
        // The keyboard is hidden first so it does not cover the wheel picker when the bill number
        // field had focus.
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The chosen date is formatted as year-month-day and written to the end or start view
        // according to endFlag; no order check happens here, only later on confirm.
        new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (endFlag) {
                dateEndTextView.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                dateStartTextView.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build().show();
    }

    @Override
    public void showDatePickerDialog(final Activity activity, final TextView textView, int themeResId, Calendar calendar) {
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1; month and day are then padded,
                // so month 2 and day 5 become "03" and "05".
                int monthFix = month + 1;
                String monthStr = monthFix + "";
                String dayStr = day + "";
                if (monthFix < 10) {
                    monthStr = "0" + monthFix;
                }
                if (day < 10) {
                    dayStr = "0" + day;
                }
                // Dates the presenter rejects are dropped without touching the view.
                if (!presenter.checkDate(year, monthFix, day)) {
                    return;
                }
                // The end view's text carries a " - " prefix, and either view is updated only when
                // DateUtils.compareDate accepts the start and end pair.
                if (textView.getId() == R.id.dateEndTextView) {
                    if (DateUtils.compareDate(NewScreenRetailDocActivity.this, dateStartTextView.getText().toString(), " - " + year + "-" + monthStr + "-" + dayStr)) {
                        textView.setText(" - " + year + "-" + monthStr + "-" + dayStr);
                    }
                } else {
                    if (DateUtils.compareDate(NewScreenRetailDocActivity.this, year + "-" + monthStr + "-" + dayStr, dateEndTextView.getText().toString())) {
                        textView.setText(year + "-" + monthStr + "-" + dayStr);
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showTimePickerDialog(final Activity activity, final TextView textView, int themeResId, int hourOfDay, int minute) {
        new TimePickerDialog(activity, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // Hour and minute are padded the same way, so 9 and 5 give "09:05"; the dialog
                // runs in 24-hour mode.
                String hourStr = hour + "";
                String minuteStr = minute + "";
                if (hour < 10) {
                    hourStr = "0" + hour;
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                }
                // As with dates, the end value carries a " - " prefix and is written only if
                // compareTime accepts the pair with the other view's text.
                if (textView.getId() == R.id.timeEndTextView) {
                    if (DateUtils.compareTime(NewScreenRetailDocActivity.this, timeStartTextView.getText().toString(), " - " + hourStr + ":" + minuteStr)) {
                        textView.setText(" - " + hourStr + ":" + minuteStr);
                    }
                } else {
                    if (DateUtils.compareTime(NewScreenRetailDocActivity.this, hourStr + ":" + minuteStr, timeEndTextView.getText().toString())) {
                        textView.setText(hourStr + ":" + minuteStr);
                    }
                }
            }
        }, hourOfDay, minute, true).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the references after super.onDestroy means any later use of these fields in
        // this instance sees null.
        if (selectCalendar != null) {
            selectCalendar = null;
        }
        if (endCalendar != null) {
            endCalendar = null;
        }
        if (startCalendar != null) {
            startCalendar = null;
        }
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired on each screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
