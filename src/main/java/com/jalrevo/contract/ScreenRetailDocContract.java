/*
 * Holds the state behind the retail-document filter screen and checks the dates chosen there.
 * initSet stores the activity and a Calendar that the view can read through getCalendar. checkDate
 * rejects any day after today, and two parsers turn the start and end date texts into Date
 * objects. The chosen staff user and member are kept for the screen to read back.
 */
package com.jalrevo.contract;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.ScreenRetailDocActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScreenRetailDocContract {

    public interface ScreenRetailDocView extends BaseView<ScreenRetailDocPresenter> {
        void showTimePickerDialog(Activity context, TextView tv, int type, int hourOfDay, int minute);

        void showDatePickerDialog(Activity context, TextView tv, int type, Calendar dateCalendar);
    }

    public static class ScreenRetailDocPresenter implements BasePresenter {

        private ScreenRetailDocActivity context;
        private Calendar calendar;
        private SysUserBean sysUserBean;
        private MemberDataBean memberDataBean;

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * Must run before checkDate, which uses both context and calendar.
         */
        public void initSet(ScreenRetailDocActivity context) {
            this.context = context;
            this.calendar = Calendar.getInstance();
            calendar.setTime(new Date());
        }

        /**
         * Resets the shared calendar to now, so anything read through getCalendar afterward sees
         * today. monthOfYear is 1-based, which is why one is added to Calendar.MONTH. For example,
         * if the current month is MONTH 4, a monthOfYear of 6 in the same year is rejected. A day
         * is rejected only when the year and month match and the day is later than today.
         */
        public boolean checkDate(int year, int monthOfYear, int dayOfMonth){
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
         * Returns null when the text does not start with a yyyy-MM-dd date. Text after the date is
         * ignored by SimpleDateFormat.parse.
         */
        public Date getStartDate(String dateString){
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
         * The text must begin with the literal " - " before the yyyy-MM-dd date, or the result is
         * null.
         */
        public Date getEndDate(String dateString){
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat(" - yyyy-MM-dd", Locale.CHINA);
            try {
                date = format.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        public SysUserBean getSysUserBean() {
            return sysUserBean;
        }

        public void setSysUserBean(SysUserBean sysUserBean) {
            this.sysUserBean = sysUserBean;
        }

        public MemberDataBean getMemberDataBean() {
            return memberDataBean;
        }

        public void setMemberDataBean(MemberDataBean memberDataBean) {
            this.memberDataBean = memberDataBean;
        }

        @Override
        public void Destroy() {

        }


    }
}
