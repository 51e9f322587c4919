/*
 * Supports a screen that narrows retail documents by a date range and by the chosen cashier and
 * member. The presenter keeps a Calendar created in initSet. checkDate resets that Calendar to now
 * and compares a picked year, month (1-based) and day against today; it shows a toast and returns
 * false when the pick is later than today. getStartDate and getEndDate parse text into dates,
 * returning null on failure. initSet must run first, because checkDate uses both the calendar and
 * the context.
 */
package com.jalrevo.contract;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.retail.acivity.NewScreenRetailDocActivity;
import com.jalrevo.view.BaseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewScreenRetailDocContract {
    public interface ScreenRetailDocView extends BaseView<ScreenRetailDocPresenter> {
        void showDatePickerDialog(final Activity act, final TextView tv, final int type, final Calendar calendar);
        void showTimePickerDialog(Activity activity,TextView tv,int hour,int minute,int second);
    }

    public static class ScreenRetailDocPresenter implements BasePresenter {
        @Override
        public void Destroy() {

        }

        private NewScreenRetailDocActivity context;

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * Created in initSet. checkDate overwrites its time with the current moment, so a date
         * stored through setCalendar does not survive a check.
         */
        private Calendar calendar;

        public void initSet(NewScreenRetailDocActivity context){
            this.context = context;
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
        }

        /**
         * 判断所选日期是否晚于当前日期
         */
        public boolean checkDate(int year, int month, int day) {

            // The argument month is 1-based while Calendar.MONTH is 0-based, hence the +1 below.
            // For example, if MONTH reads 4 it counts as month 5: month 6 in the same year fails
            // here, while month 5 moves on to the day check.
            calendar.setTime(new Date());
            // The checks cascade. A later year fails; the same year with a later month fails; the
            // same year and month with a later day fails. Every other date, including any earlier
            // one, returns true.
            if (calendar.get(Calendar.YEAR) < year) {
                Toast.makeText(context, "请选择"+calendar.get(Calendar.YEAR) + "年或之前的年份", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) < month) {
                Toast.makeText(context, "请选择"+calendar.get(Calendar.YEAR) + "月或之前的月份", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) == month && calendar.get(Calendar.DAY_OF_MONTH) < day) {
                Toast.makeText(context, "请选择"+calendar.get(Calendar.YEAR) + "日或之前的日子", Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }

        public Date getStartDate(String text) {
            // parse reads the date from the start of the text. Text that does not parse prints a
            // stack trace and yields null, so callers must handle null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = null;
            try {
                date = simpleDateFormat.parse(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        public Date getEndDate(String text) {
            // The pattern begins with the literal " - ", so the text must start with a space, a
            // hyphen and a space before the yyyy-MM-dd date. Without that prefix parsing fails and
            // null is returned.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(" - yyyy-MM-dd", Locale.CHINA);
            Date date = null;
            try {
                date = simpleDateFormat.parse(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        private SysUserBean sysUserBean;//收银员列表参数

        public SysUserBean getSysUserBean() {
            return sysUserBean;
        }

        public void setSysUserBean(SysUserBean sysUserBean) {
            this.sysUserBean = sysUserBean;
        }

        private MemberDataBean memberDataBean;//会员列表参数

        public MemberDataBean getMemberDataBean() {
            return memberDataBean;
        }

        public void setMemberDataBean(MemberDataBean memberDataBean) {
            this.memberDataBean = memberDataBean;
        }
    }
}
