/*
 * Builds a filter screen for wholesale orders with a start and end date, bill number, customer,
 * salesman and order status, and the confirm button hands these to the presenter's sure method.
 * The presenter owns a Calendar that fills the default date labels and opens every date picker, so
 * it is repositioned before each dialog. Customer and salesman come back from other activities
 * through onActivityResult and are stored on the presenter. The order status comes from a dialog
 * callback. The presenter must be set and the views bound before initSet and initViewSet run, and
 * reset replays that same pair.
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
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.ScreenWholeSaleContract;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.view.dialog.WholeSaleOrderStatusDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ScreenWholeSaleActivity extends BaseActivity implements ScreenWholeSaleContract.ScreenWholeSaleView {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.dateStartTextView)
    TextView dateStartTextView;
    /**
     * The end label always carries a leading " - " separator: the date picker writes it with that
     * prefix and the confirm step strips it before passing the date on.
     */
    @BindView(R.id.dateEndTextView)
    TextView dateEndTextView;
    @BindView(R.id.timeStartTextView)
    TextView timeStartTextView;
    @BindView(R.id.timeEndTextView)
    TextView timeEndTextView;
    @BindView(R.id.customerTextView)
    TextView customerTextView;
    @BindView(R.id.salesmanTextView)
    TextView salesmanTextView;
    @BindView(R.id.orderStatusTextView)
    TextView orderStatusTextView;
    @BindView(R.id.billnoEditText)
    EditText billnoEditText;
    /**
     * Created in onCreate and cleared in onDestroy. Click handlers and callbacks read shared
     * filter state from it, such as orderBilltype and the calendar.
     */
    private ScreenWholeSaleContract.ScreenWholeSalePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_whole_sale);
        // The presenter is set before binding and before initSet. initViewSet runs last because it
        // reads the presenter's calendar and writes into the bound views.
        setPresenter(new ScreenWholeSaleContract.ScreenWholeSalePresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(ScreenWholeSaleContract.ScreenWholeSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("条件筛选");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The end label shows the calendar's current day, and the next step moves that same
        // calendar back one day for the start label. For day D the range reads D-1 to D, and the
        // shared calendar is left on D-1.
        dateEndTextView.setText(" - " + sdf.format(presenter.getCalendar().getTime()));
        presenter.getCalendar().add(Calendar.DAY_OF_MONTH, -1);
        dateStartTextView.setText(sdf.format(presenter.getCalendar().getTime()));
        // Blanking the text fields here lets the reset button reuse this method to clear the bill
        // number, customer, salesman and status.
        billnoEditText.setText("");
        customerTextView.setText("");
        salesmanTextView.setText("");
        orderStatusTextView.setText("");
    }

    @OnClick({R.id.backImageView, R.id.dateStartTextView, R.id.dateEndTextView, R.id.timeStartTextView
            , R.id.timeEndTextView, R.id.customerTextView, R.id.salesmanTextView
            , R.id.orderStatusTextView, R.id.resetButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.dateStartTextView:
                // The calendar is moved to the date parsed from the label, so the picker opens on
                // the start date now shown rather than wherever an earlier dialog left the
                // calendar.
                presenter.getCalendar().setTime(presenter.getStartDate(dateStartTextView.getText().toString()));
                showDatePickerDialog(this, dateStartTextView, 3, presenter.getCalendar());
                break;
            case R.id.dateEndTextView:
                presenter.getCalendar().setTime(presenter.getEndDate(dateEndTextView.getText().toString()));
                showDatePickerDialog(this, dateEndTextView, 3, presenter.getCalendar());
                break;
            case R.id.customerTextView:
                // Request code 4 marks the customer pick in onActivityResult, and the isReturn
                // extra is passed to the customer screen.
                Intent intent = new Intent(this, WholeSaleChoiceCustomerActivity.class);
                intent.putExtra("isReturn", true);
                startActivityForResult(intent, 4);
                break;
            case R.id.salesmanTextView:
                // Request code 2 marks the salesman pick; onActivityResult treats any code other
                // than 4 as this case.
                startActivityForResult(new Intent(this, SelectEmployeeActivity.class),
                        2);
                break;
            case R.id.orderStatusTextView:
                new WholeSaleOrderStatusDialog(this, new ReturnDataCallBack<Integer>() {
                    @Override
                    public void returnData(Integer data) {
                        // The chosen value is stored even when it falls outside 0 to 4, and in
                        // that case the label keeps its previous text.
                        presenter.orderBilltype = data;
                        switch (presenter.orderBilltype) {
                            case 0://未审核
                                orderStatusTextView.setText("未审核");
                                break;
                            case 1://未结清
                                orderStatusTextView.setText("未结清");
                                break;
                            case 2://已结清
                                orderStatusTextView.setText("已结清");
                                break;
                            case 3://退未结
                                orderStatusTextView.setText("退未结");
                                break;
                            case 4://已退款
                                orderStatusTextView.setText("已退款");
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.resetButton:
                // Replays the onCreate setup: presenter.initSet first, then initViewSet, which
                // rebuilds the default date range from the presenter's calendar and clears the
                // text fields.
                presenter.initSet(this);
                initViewSet();
                break;
            case R.id.sureButton:
                // The end date is sent without its " - " prefix, so both dates go out as plain
                // yyyy-MM-dd label text. The bill number is an empty string when nothing was
                // typed.
                presenter.sure(dateStartTextView.getText().toString()
                        , dateEndTextView.getText().toString().replace(" - ", "")
                        , billnoEditText.getText().toString() + ""
                        , presenter.orderBilltype);
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择日期的对话框
     *
     * @param activity activity
     * @param to       要设置的TextView
     *                 themeResId 背景效果id
     *                 calendar   初始显示的日期
     */
    @Override
    public void showDatePickerDialog(Activity activity, final TextView to, int themeResId, final Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker reports months from 0, so one is added. Month and day are zero-padded
                // to match the yyyy-MM-dd label text; for example, month index 2 and day 5 become
                // "03" and "05".
                String monthStr = (month + 1) + "";
                String dayStr = day + "";
                if ((month + 1) < 10)
                    monthStr = "0" + (month + 1);
                if (day < 10)
                    dayStr = "0" + day;
                //比较大小
                if (presenter.checkDate(year, month + 1, day)) {
                    // The candidate end date is built with the " - " prefix so compareDate sees it
                    // in the same form as the label. If either presenter.checkDate or the
                    // comparison returns false, the label stays as it was.
                    if (to.getId() == R.id.dateEndTextView) {//结束时间
                        if (DateUtils.compareDate(ScreenWholeSaleActivity.this, dateStartTextView.getText().toString()
                                , " - " + year + "-" + monthStr + "-" + dayStr)) {
                            to.setText(" - " + year + "-" + monthStr + "-" + dayStr);
                        }
                    } else {//开始时间
                        // A new start date is checked by compareDate against the current end label
                        // text, and it is written only when that returns true.
                        if (DateUtils.compareDate(ScreenWholeSaleActivity.this
                                , year + "-" + monthStr + "-" + dayStr, dateEndTextView.getText().toString())) {
                            to.setText(year + "-" + monthStr + "-" + dayStr);
                        }
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * 显示选择时间的对话框
     *
     * @param activity context
     * @param to       要设置的TextView
     */
    @Override
    public void showTimePickerDialog(Activity activity, final TextView to, int themeResId, int hour, int minute) {
        // 直接创建一个TimePickerDialog对话框实例，并将它显示出来
        new TimePickerDialog(activity, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hours and minutes are zero-padded, so 9:05 becomes "09" and "05". The final true
                // argument creates the dialog in 24-hour mode.
                String hourStr = hourOfDay + "";
                String minuteStr = minute + "";
                if (hourOfDay < 10)
                    hourStr = "0" + hourOfDay;
                if (minute < 10)
                    minuteStr = "0" + minute;
                //比较大小
                if (to.getId() == R.id.timeEndTextView) {//结束时间
                    // As with dates, the end time carries a " - " prefix both in the comparison
                    // and in the label, and a false compareTime leaves the label unchanged.
                    if (DateUtils.compareTime(ScreenWholeSaleActivity.this, timeStartTextView.getText().toString()
                            , " - " + hourStr + ":" + minuteStr)) {
                        to.setText(" - " + hourStr + ":" + minuteStr);
                    }
                } else {//开始时间
                    if (DateUtils.compareTime(ScreenWholeSaleActivity.this, hourStr + ":" + minuteStr
                            , timeEndTextView.getText().toString())) {
                        to.setText(hourStr + ":" + minuteStr);
                    }
                }
            }
        }, hour, minute, true).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null data intent skips the update. Code 4 carries a
        // CustomerInfoBean and any other code a SysUserBean, and each is stored on the presenter
        // and shown by name.
        if (requestCode == 4) {
            //选择客户回调
            if (data != null) {
                CustomerInfoBean customerInfoBean = (CustomerInfoBean) data.getSerializableExtra("CustomerInfoBean");
                presenter.setCustomerInfoBean(customerInfoBean);
                customerTextView.setText(customerInfoBean.getName());
            }
        } else {
            //选择营业员回调
            if (data != null) {
                SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                presenter.setSysUserBean(sysUserBean);
                salesmanTextView.setText(sysUserBean.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }
}
