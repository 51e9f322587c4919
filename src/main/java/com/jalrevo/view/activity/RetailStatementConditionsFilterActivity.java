/*
 * Lets the user pick a date range plus either a payment method or a document type for a retail
 * report, then hands the choices back to the caller as a list of strings. startActivityForResult
 * passes a type that decides which of the two extra rows is made visible. All clicks arrive in
 * onViewClicked; handlers other than back and finish first create filterConditions, and
 * clickFinish returns a result only when that list exists. The result holds start time, end time
 * and one type-dependent value under FILTER_CONDITIONS with result code RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 零售报表条件筛选界面
 */
public class RetailStatementConditionsFilterActivity extends YunBaseActivity {
    /**
     * Sent as the result code instead of RESULT_OK, so the caller must compare against this value.
     */
    public static final int RESULT_CODE = 134;
    public static final String FILTER_CONDITIONS = "filterConditions";
    public static final String TAG = "StatementConditionsFilterActivity";

    /**
     * Values of the type extra: CASH_COLLECTION shows the payment-method row, any other value
     * shows the document-type row.
     */
    public final static int CASH_COLLECTION = 1; // 收款类型
    public final static int PRODUCT_NAME = 2;  // 商品类型

    private final static String TYPE = "type";
    private final static int SELECT_CLERK_REQUEST_CODE = 121;
    private final static int SELECT_CLIENT_REQUEST_CODE = 125;
    private final static int SELECT_GROCERS_REQUEST_CODE = 126;
    /**
     * Stays null until the user touches a date, reset, payment-method or document-type control;
     * clickFinish reads null as nothing changed and closes without a result.
     */
    private List<String> filterConditions = null;
    private int type = CASH_COLLECTION;
    private SelectClientResultBean clientResultBean;

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;

    TextView tvSelectDateEnd;

    TextView tvSelectDate;

    Button btReset;
    Button btFinish;

    TextView tv_document_type;
    LinearLayout ll_document_type;
    LinearLayout ll_pay_way;
    TextView tv_pay_way;

    private ClerkBean clerkBean;
    private Calendar selectCalendar;
    private Calendar endCalendar;
    private Calendar startCalendar;
    private String billType = "";
    /**
     * Options of the document-type picker, built on each open; clickFinish maps the shown text to
     * a code by its index in this list, so the order of entries matters.
     */
    private ArrayList<String> list4;
    private String s;
    /**
     * Payment-method id chosen in the picker; an empty value stands for all methods and is what
     * reset sets.
     */
    private String payid = "";

    /**
     * The type extra is read back in initIntentData; a missing extra falls back to
     * CASH_COLLECTION.
     */
    public static void startActivityForResult(YunBaseActivity yunBaseActivity, int requestCode, int type) {
        Intent intent = new Intent(yunBaseActivity, RetailStatementConditionsFilterActivity.class);
        intent.putExtra(TYPE, type);

        yunBaseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and bound before initIntentData, which already changes the
        // visibility of bound rows.
        setContentView(R.layout.activity_retail_satement_filter_conditions);
        ButterKnife.bind(this);
        initIntentData();

        initViews();
        // initData must run before any date click, since clickSelectDate passes the calendars it
        // creates to the picker.
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, CASH_COLLECTION);
            if (type == CASH_COLLECTION) {
                ll_pay_way.setVisibility(View.VISIBLE);
            } else {
                ll_document_type.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared handler for every listener the binding installs; it tells the sources apart by view
     * id.
     */
    public void onViewClicked(View view) {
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
            case R.id.bt_reset:
                createConditionsInstance();
                clickReset();
                break;
            case R.id.bt_finish:
                // Finish does not create the list, so pressing it without touching any other
                // control closes the screen with no result set.
                clickFinish();
                break;
            case R.id.ll_document_type:
                createConditionsInstance();
                clickDocumentTypes();
                break;
            case R.id.ll_pay_way:
                createConditionsInstance();
                // Payment methods are read from PayWayDaoHelper again on every open, so the picker
                // reflects the current stored table.
                List<PayWayBean> payWay = getPayway();
                showPaywayPop(payWay);
                break;
            default:
                break;
        }
    }
    public List<PayWayBean> getPayway() {
        List<PayWayBean> payWayBeanList = PayWayDaoHelper.queryAll();
        return payWayBeanList;
    }
    private void createConditionsInstance() {
        if (filterConditions == null) {
            filterConditions = new ArrayList<>();
        }
    }

    private void clickDocumentTypes() {

         // Entry 0 stands for all documents; entries 1 and 2 are the two specific types that
         // clickFinish turns into codes.
         list4 = new ArrayList<>();
        list4.add("全部单据");
        list4.add("零售销售");
        list4.add("零售退货");
        showDocumentTypesPop(list4);
    }
    //显示单据类型列表

    private void showDocumentTypesPop(final List<String> list4) {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the picked row; field s only drives the shown text,
                // because clickFinish reads the text view itself.
                s = list4.get(options1);

                if (s != null) {
                    tv_document_type.setText(s);
                }


            }
        }).build();
        build.setPicker(list4);
        build.show();
    }


    private void clickFinish() {
        if (filterConditions == null) {
            finish();

            return;
        }

        Intent intent = new Intent();

        // Each shown day is widened to a whole day, start at 00:00:00 and end at 23:59:59, so
        // choosing the same day for both still passes the check below.
        String selectDateStart = tvSelectDate.getText().toString().trim() + " 00:00:00";
        String selectDateEnd = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";

        long startDate = ToolsUtils.date2TimeStamp(selectDateStart, "yyyy-MM-dd HH:mm:ss");
        long endDate = ToolsUtils.date2TimeStamp(selectDateEnd, "yyyy-MM-dd HH:mm:ss");
        // On a reversed range the toast appears and the screen stays open with nothing added to
        // the list.
        if (startDate > endDate) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        // The document-type text shown on screen, not a stored index, decides the code below.
        String s = tv_document_type.getText().toString();

        filterConditions.add(selectDateStart);
        filterConditions.add(selectDateEnd);
        if (type==CASH_COLLECTION){
            filterConditions.add(payid);
        }else {

        if (list4!=null){
            // indexOf gives -1 for text not in the list; for example showing 零售退货 gives 2 and
            // sends "1", while 全部单据 gives 0 and sends an empty string.
            int i = list4.indexOf(s);
            // 全部单据及未知类型传空
            if (i==1){
                s="0";
            }else if (i==2){
                s="1";
            }else {
                s="";
            }
            filterConditions.add(s);
        }else {
            filterConditions.add("");
        }
        }

        // The cast holds because createConditionsInstance creates an ArrayList; the list always
        // carries exactly three entries here.
        intent.putExtra(FILTER_CONDITIONS, (ArrayList<String>) filterConditions);
        setResult(RESULT_CODE, intent);

        finish();
    }
    private void showPaywayPop(final List<PayWayBean> list4) {
        // Picking a row stores its payid for clickFinish and shows its name in tv_pay_way.
        OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

            PayWayBean payWayBean = list4.get(options1);
            payid=payWayBean.getPayid();
            if (payWayBean!=null){
                tv_pay_way.setText(payWayBean.getName());
            }

        }).build();
        build.setPicker(list4);
        build.show();
    }

    private void clickReset() {
        // Puts every control back to its starting state: both dates to today, all payment methods
        // and all documents; payid is cleared so clickFinish sends an empty value.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tv_pay_way.setText("全部");
        payid = "";
        tv_document_type.setText("全部单据");
    }

    private void clickSelectDate(final boolean endFlag) {
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The callback writes only the text view chosen by endFlag; the picker opens at
        // selectCalendar and offers the range set in initData.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (endFlag) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        })
                .isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        pvTime.show();
    }

    private void clickBrand() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        // Setting year, month and day from its own values leaves endCalendar at the current
        // moment, which becomes the upper bound of the picker range.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        // Calendar months are zero-based, so 0 is the first month; this fixes the earliest day the
        // picker offers.
        startCalendar.set(2000, 0, 1);
    }

    private void initViews() {
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        titleTextView.setText("条件筛选");
        // Both dates start at today, so finishing after touching any control filters on the
        // current day unless a date is changed.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tv_pay_way.setText("全部");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendars are read only by the date picker, so they are dropped once the screen is
        // destroyed.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page session to the Umeng analytics agent; this call pairs with the one in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
