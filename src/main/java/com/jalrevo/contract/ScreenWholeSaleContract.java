/*
 * Holds the state behind the wholesale filter screen and sends its choices back to the caller as
 * an activity result. initSet stores the activity and a shared Calendar. checkDate rejects any day
 * after today, and two parsers read the start and end date texts. sure packs the selected
 * customer, staff user, date texts, bill number and bill type into an Intent. It then sets
 * RESULT_OK and finishes.
 */
package com.jalrevo.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.ScreenWholeSaleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScreenWholeSaleContract {

    public interface ScreenWholeSaleView extends BaseView<ScreenWholeSalePresenter> {
        void showTimePickerDialog(Activity context, TextView tv, int type, int hourOfDay, int minute);

        void showDatePickerDialog(Activity context, TextView tv, int type, Calendar dateCalendar);
    }

    public static class ScreenWholeSalePresenter implements BasePresenter {

        private ScreenWholeSaleActivity context;
        private Calendar calendar;
        private CustomerInfoBean customerInfoBean;
        private SysUserBean sysUserBean;

        /**
         * -1 is the starting value. sure sends its own orderBilltype argument, not this field.
         */
        public int orderBilltype = -1;

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }


        /**
         * Must run before checkDate and sure, which both use context.
         */
        public void initSet(ScreenWholeSaleActivity context) {
            this.context = context;
            this.calendar = Calendar.getInstance();
            calendar.setTime(new Date());
        }

        /**
         * Puts the shared calendar back to now before comparing, so getCalendar reflects today
         * afterward. monthOfYear is 1-based against the 0-based Calendar.MONTH. A later year, a
         * later month in this year, or a later day in this month fails with a toast.
         */
        public boolean checkDate(int year, int monthOfYear, int dayOfMonth) {
            calendar.setTime(new Date());
            if (calendar.get(Calendar.YEAR) < year) {
                Toast.makeText(context, "请选择" + (calendar.get(Calendar.YEAR)) + "年或之前的年份", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) < monthOfYear) {
                Toast.makeText(context, "请选择" + (calendar.get(Calendar.YEAR)) + "月或之前的月份", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) == monthOfYear &&
                    calendar.get(Calendar.DAY_OF_MONTH) < dayOfMonth) {
                Toast.makeText(context, "请选择" + (calendar.get(Calendar.YEAR)) + "日或之前的日子", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }

        /**
         * Parses a leading yyyy-MM-dd and ignores any trailing text. Returns null if parsing
         * fails.
         */
        public Date getStartDate(String dateString) {
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                date = format.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        /**
         * Expects the text to start with the literal " - ", as in " - yyyy-MM-dd". Otherwise it
         * returns null.
         */
        public Date getEndDate(String dateString) {
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat(" - yyyy-MM-dd", Locale.CHINA);
            try {
                date = format.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        public void setCustomerInfoBean(CustomerInfoBean customerInfoBean) {
            this.customerInfoBean = customerInfoBean;
        }

        public void setSysUserBean(SysUserBean sysUserBean) {
            this.sysUserBean = sysUserBean;
        }

        /**
         * The date texts are passed as given, not as parsed Dates. Concatenating with "" always
         * makes billno a String extra, and unset customer or user beans are sent as null.
         */
        public void sure(String startDateString, String dateEndString, String billnoString,int orderBilltype) {
            Intent intent = new Intent();
            intent.putExtra("CustomerInfoBean", customerInfoBean);
            intent.putExtra("SysUserBean", sysUserBean);
            intent.putExtra("startDate", startDateString);
            intent.putExtra("endDate", dateEndString);
            intent.putExtra("billno", "" + billnoString);
            intent.putExtra("orderBilltype", orderBilltype);
            context.setResult(Activity.RESULT_OK, intent);
            context.finishActivity();
        }

        @Override
        public void Destroy() {

        }


    }
}
