/*
 * Shows a cashier's collection statistics for a time range and prints them as a reconciliation
 * ticket. onCreate binds the views, fills in today's range, builds the payment-category list and
 * requests today's figures. The quick-range buttons, the custom date picker and the query button
 * all write into the start and end text views. The query and the list-item taps later read their
 * range back from those two views. Each successful response fills the category list and the
 * summary panel and is kept in cashProductListBean. The print button later reads that stored
 * response. Printing reads printer type, strategy and copy count from preferences, then either
 * posts an EventBus print event or prints directly, depending on the print way.
 */
package com.jalrevo.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.CashierCategoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.GprintReconciliationEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收银员收银情况统计
 */


public class CashCollectionStatisticsActivity extends YunBaseActivity implements CashierCategoryAdapter.OnClickItemListener {

    /**
     * Sent with the filter screen request; onActivityResult only handles a result carrying this
     * same code.
     */
    private static final int REQUEST_CODE = 13;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_cash_store_information)
    TextView tv_cash_store_information;
    @BindView(R.id.tv_cash_name)
    TextView tv_cash_name;
    @BindView(R.id.tv_cash_no)
    TextView tv_cash_no;
    @BindView(R.id.tv_Print)
    TextView tv_Print;
    @BindView(R.id.tv_custom_made)
    TextView tv_custom_made;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_select_start_time)
    TextView tv_select_start_time;
    @BindView(R.id.tv_select_end_time)
    TextView tv_select_end_time;
    @BindView(R.id.tv_Inquire)
    TextView tv_Inquire;
    @BindView(R.id.tv_first_order_time)
    TextView tv_first_order_time;
    @BindView(R.id.ll_first_order_time)
    LinearLayout ll_first_order_time;
    @BindView(R.id.tv_ll_last_order_time)
    TextView tv_ll_last_order_time;
    @BindView(R.id.ll_last_order_time)
    LinearLayout ll_last_order_time;
    @BindView(R.id.tv_reconciliation_time)
    TextView tv_reconciliation_time;
    @BindView(R.id.ll_reconciliation_time)
    LinearLayout ll_reconciliation_time;
    @BindView(R.id.rv_cash_category)
    RecyclerView rv_cash_category;
    @BindView(R.id.tv_total_payable)//应付总计
    TextView tv_total_payable;
    @BindView(R.id.tv_total_collection)//实收总计
    TextView tv_total_collection;

    @BindView(R.id.tv_sales_number)
    TextView tv_sales_number;
    @BindView(R.id.tv_sales_amount)
    TextView tv_sales_amount;
    @BindView(R.id.tv_refund_number)
    TextView tv_refund_number;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_presentation_number)
    TextView tv_presentation_number;

    /*-----------------------------------------------零售情况---------------------------------------*/
    @BindView(R.id.tv_Transaction_qty)//成交数量
    TextView tv_Transaction_qty;
    @BindView(R.id.tv_Transaction_amt)//成交金额
    TextView tv_Transaction_amt;
    @BindView(R.id.tv_return_qty)//退款数量
    TextView tv_return_qty;
    @BindView(R.id.tv_return_amt)//退款金额
    TextView tv_return_amt;
    @BindView(R.id.tv_giveaway_qty)//赠送数量
    TextView tv_giveaway_qty;
    @BindView(R.id.tv_giveaway_amt)//赠送金额
    TextView tv_giveaway_amt;
    @BindView(R.id.tv_wipeoff_qty)//抹零数量
    TextView tv_wipeoff_qty;
    @BindView(R.id.tv_wipeoff_amt)//抹零金额
    TextView tv_wipeoff_amt;

    @BindView(R.id.tv_text_cash)
    TextView tv_text_cash;


    private int limit = 20;

    /**
     * selectCalendar is the picker's initial date, and startCalendar and endCalendar bound the
     * range it allows. All three are created in initView and cleared in onDestroy.
     */
    private Calendar selectCalendar, endCalendar, startCalendar;
    /**
     * page and offset are set back to 1 and 0 before each fresh query, whether it starts from
     * initData, the query button or a filter result.
     */
    private int page = 1;
    private int offset = 0;
    /**
     * Recomputed by getProductList on every request: "1" while morecond is empty, "2" once a query
     * or filter has stored conditions.
     */
    private String quick = "1";
    /**
     * JSON object mapping condition keys such as "a.billdate >= " to values. It stays an empty
     * string until the query button or a filter result replaces it.
     */
    String morecond = "";
    /**
     * Created once in initRecycler. The response handler writes rows into it through
     * showProductList.
     */
    CashierCategoryAdapter cashierCategoryAdapter;

    /**
     * Filled from the filter screen's result. It is only acted on when it holds exactly three
     * entries: start time, end time and payid.
     */
    public List<String> filterConditions;//条件搜索
    /**
     * Last successful response, replaced on each success and read by the print button. It is null
     * until the first request succeeds.
     */
    private CashProductListBean cashProductListBean;
    private List<String> list;

    /**
     * ButterKnife must bind before initView touches any view. initRecycler must create the adapter
     * before initData starts the request whose callback fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collection_statistics);
        ButterKnife.bind(this);
        initView();
        initRecycler();
        initData();
    }

    /**
     * Starts the screen without extras; the screen always opens on today's range.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CashCollectionStatisticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler for all header, range and action buttons, dispatched by view id.
     */
    @OnClick({R.id.tv_custom_made, R.id.backImageView, R.id.tv_this_week, R.id.tv_yesterday, R.id.tv_today, R.id.tv_select_start_time,
            R.id.tv_Inquire, R.id.tv_select_end_time, R.id.tv_right, R.id.tv_Print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_Print:
                // Prints whatever response was stored last. Before any request has succeeded, it
                // passes null on to the print strategy check.
                canPrint(cashProductListBean);
                break;
            case R.id.tv_custom_made:
                // Custom mode highlights its own button and makes both time fields clickable. It
                // also empties the fields, so the query button refuses to run until both ends are
                // picked.
                updataSelectTimeView(4);
                tv_select_start_time.setText("");
                tv_select_start_time.setHint("选择起始时间");
                tv_select_end_time.setText("");
                tv_select_end_time.setHint("选择结束时间");

                break;
            case R.id.tv_this_week:
                updataSelectTimeView(3);
                TimeUtils.getWeekDate();
                // This week runs from TimeUtils.getWeekDate() through the end of the current day.
                setSelectTimeData(TimeUtils.getWeekDate(), TimeUtils.getCurrentDayEnd());
                break;
            case R.id.tv_yesterday:
                updataSelectTimeView(2);
                setSelectTimeData(TimeUtils.getYesterdayStart(), TimeUtils.getYesterdayEnd());
                break;
            case R.id.tv_today:
                updataSelectTimeView(1);
                setSelectTimeData(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                break;
            case R.id.tv_right:
                // initView hides tv_right, so this case only runs if that view is made visible
                // again. The filter result comes back through onActivityResult.
                RetailStatementConditionsFilterActivity.startActivityForResult(this, REQUEST_CODE, 1);
                break;
            case R.id.tv_select_start_time:
                // false makes the picker write the start field; true, in the next case, makes it
                // write the end field.
                clickSelectDate(false);
                break;
            case R.id.tv_select_end_time:
                clickSelectDate(true);
                break;
            case R.id.tv_Inquire:
                // The visible field texts are the source of the range, whichever button filled
                // them.
                String startTime = tv_select_start_time.getText().toString().trim();
                String endTime = tv_select_end_time.getText().toString().trim();
                if (!startTime.isEmpty() && !endTime.isEmpty()) {
                    // Both texts are parsed with the same pattern and compared as timestamps. A
                    // start one minute later than the end shows a toast and sends no request.
                    // Equal times pass.
                    if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
                        ToastUtils.showMessage("起始时间不能大于结束时间");
                        return;
                    } else {

                        // A new range always starts again from the first page.
                        page = 1;
                        offset = 0;
                        // The keys keep their trailing space and operator. The JSON goes into the
                        // field (the local map shadows it, hence this.), so the next request
                        // computes quick as "2".
                        Map<String, String> morecond = new ArrayMap<>();
                        morecond.put("a.billdate >= ", startTime);
                        morecond.put("a.billdate <= ", endTime);
                        this.morecond = new Gson().toJson(morecond);
                        showCustomDialog();
                        getProductList(startTime, endTime, offset);
                    }
                } else {
                    // Shown when either end of the range is empty, which happens after pressing
                    // the custom button and before picking both times.
                    ToastUtils.showMessage("请选择时间范围");
                }
                break;
        }
    }

    /**
     * 筛选条件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is read with an unchecked cast from the serializable extra. It is used only
        // when both the request code and the filter screen's RESULT_CODE match.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RetailStatementConditionsFilterActivity.RESULT_CODE) {
            filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
            // The three entries are start, end and payid, the order getMoreCond reads. A list of
            // any other size leaves the paging and conditions as they were.
            if (filterConditions != null && filterConditions.size() == 3) {
                page = 1;
                offset = 0;
                morecond = getMoreCond(filterConditions);
                showCustomDialog();
            }
        }
    }

    /**
     * Starts in the "today" state: today highlighted, today's range filled in, and both time
     * fields locked until custom mode is chosen.
     */
    public void initView() {
        tv_right.setVisibility(View.GONE);
        titleTextView.setText("收银情况统计");
        tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
        tv_today.setTextColor(getResources().getColor(R.color.white));
        setSelectTimeData(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
        tv_select_start_time.setClickable(false);
        tv_select_end_time.setClickable(false);
        // 选择的日期
        selectCalendar = Calendar.getInstance();
        // 结束日期,不超过当前日期
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        // set(year, month, day) leaves the time-of-day from getInstance untouched, so the picker's
        // upper bound is the current moment.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so 0 is the first month. This fixes the earliest day the
        // picker allows.
        startCalendar.set(2000, 0, 1);
    }

    /**
     * 选择时间
     */
    private void clickSelectDate(boolean flag) {

        // Hides the keyboard so it cannot cover the picker.
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The callback formats the picked Date with seconds into the start or end field. The flag
        // is captured from this call.
        TimePickerView pvTime = new TimePickerBuilder(CashCollectionStatisticsActivity.this, ((date, v) -> {
            if (flag) {
                tv_select_end_time.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd_HH_mm_ss).trim());
            } else {
                tv_select_start_time.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd_HH_mm_ss).trim());
            }
        }))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(true)// 是否循环滚动
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        // The picker shows year through minute with seconds hidden. It wraps around while
        // scrolling and opens at selectCalendar.
        pvTime.show();

    }

    /***
     * 设置开始时间，结束时间
     */
    public void setSelectTimeData(String startTime, String endTime) {
        // These two texts are read back by the query button and by clickItem, so any range change
        // has to go through them.
        tv_select_start_time.setText(startTime);
        tv_select_end_time.setText(endTime);
    }

    /**
     * 筛选的时间点击的刷新
     */
    public void updataSelectTimeView(int position) {
        // The callers pass 1 for today, 2 for yesterday, 3 for this week and 4 for custom. Only 4
        // unlocks the time fields. Any other value changes nothing.
        switch (position) {
            case 1:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_yesterday.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_custom_made.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.white));
                tv_yesterday.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_custom_made.setTextColor(getResources().getColor(R.color.color_333333));
                tv_select_start_time.setClickable(false);
                tv_select_end_time.setClickable(false);
                break;
            case 2:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_yesterday.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_custom_made.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_yesterday.setTextColor(getResources().getColor(R.color.white));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_custom_made.setTextColor(getResources().getColor(R.color.color_333333));
                tv_select_start_time.setClickable(false);
                tv_select_end_time.setClickable(false);
                break;
            case 3:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_yesterday.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_custom_made.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_yesterday.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.white));
                tv_custom_made.setTextColor(getResources().getColor(R.color.color_333333));
                tv_select_start_time.setClickable(false);
                tv_select_end_time.setClickable(false);
                break;
            case 4:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_yesterday.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_custom_made.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));

                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_yesterday.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_custom_made.setTextColor(getResources().getColor(R.color.white));
                tv_select_start_time.setClickable(true);
                tv_select_end_time.setClickable(true);
                break;
        }

    }

    /**
     * Header fields come from preferences, not from the response. The reconciliation time is the
     * device's current time when the data arrives.
     */
    private void setDate(CashProductListBean.DataBeanX.SumdataBean data) {
        String machno = SharedPreferencesUtil.getString("MACHNO", "");
        String storeName = SharedPreferencesUtil.getString("STORENAME", "");
        String handler_name = "" + SharedPreferencesUtils.get("handler_name", "");
        tv_cash_store_information.setText(storeName);
        tv_cash_name.setText(handler_name);
        tv_cash_no.setText(machno);
        tv_reconciliation_time.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        // The first and last order rows are hidden when the server sends null or an empty string.
        if (data.getFirstSaleTime() != null && !data.getFirstSaleTime().isEmpty()) {
            tv_first_order_time.setText(data.getFirstSaleTime());
            ll_first_order_time.setVisibility(View.VISIBLE);
        } else {
            ll_first_order_time.setVisibility(View.GONE);
        }
        if (data.getEndSaleinfoTime() != null && !data.getEndSaleinfoTime().isEmpty()) {
            tv_ll_last_order_time.setText(data.getEndSaleinfoTime());
            ll_last_order_time.setVisibility(View.VISIBLE);
        } else {
            ll_last_order_time.setVisibility(View.GONE);
        }
        // Each figure is parsed with Double.parseDouble and formatted, counts with getNumDecimal
        // and amounts with getAmtDecimal. A missing cashSuminfo or a null or empty field shows a
        // formatted zero. A non-numeric string makes parseDouble throw NumberFormatException.
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_billnum() != null && !data.getCashSuminfo().getSum_billnum().isEmpty()) {
            tv_Transaction_qty.setText("" + UIUtils.getNumDecimal(Double.parseDouble(data.getCashSuminfo().getSum_billnum())));
        } else {
            tv_Transaction_qty.setText("" + UIUtils.getNumDecimal(0.0));//成交数量
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_rramt() != null && !data.getCashSuminfo().getSum_rramt().isEmpty()) {
            tv_Transaction_amt.setText("" + UIUtils.getAmtDecimal(Double.parseDouble(data.getCashSuminfo().getSum_rramt())));
        } else {
            tv_Transaction_amt.setText("" + UIUtils.getAmtDecimal(0.0));//成交金额
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_billnumrtn() != null && !data.getCashSuminfo().getSum_billnumrtn().isEmpty()) {
            tv_return_qty.setText("" + UIUtils.getNumDecimal(Double.parseDouble(data.getCashSuminfo().getSum_billnumrtn())));
        } else {
            tv_return_qty.setText("" + UIUtils.getNumDecimal(0.0));//退款数量
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_returnamt() != null && !data.getCashSuminfo().getSum_returnamt().isEmpty()) {
            tv_return_amt.setText("" + UIUtils.getAmtDecimal(Double.parseDouble(data.getCashSuminfo().getSum_returnamt())));
        } else {
            tv_return_amt.setText("" + UIUtils.getAmtDecimal(0.0));//退款金额
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_presentqty() != null && !data.getCashSuminfo().getSum_presentqty().isEmpty()) {
            tv_giveaway_qty.setText("" + UIUtils.getNumDecimal(Double.parseDouble(data.getCashSuminfo().getSum_presentqty())));
        } else {
            tv_giveaway_qty.setText("" + UIUtils.getNumDecimal(0.0));//赠送数量
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_presentamt() != null && !data.getCashSuminfo().getSum_presentamt().isEmpty()) {
            tv_giveaway_amt.setText("" + UIUtils.getAmtDecimal(Double.parseDouble(data.getCashSuminfo().getSum_presentamt())));
        } else {
            tv_giveaway_amt.setText("" + UIUtils.getAmtDecimal(0.0));//赠送金额
        }
        // The round-off row shows sum_roundamt in amount format; the row below shows sum_yhamt.
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_roundamt() != null && !data.getCashSuminfo().getSum_roundamt().isEmpty()) {
            tv_wipeoff_qty.setText("" + UIUtils.getAmtDecimal(Double.parseDouble(data.getCashSuminfo().getSum_roundamt())));
        } else {
            tv_wipeoff_qty.setText("" + UIUtils.getAmtDecimal(0.0));//抹零数量
        }
        if (data.getCashSuminfo() != null && data.getCashSuminfo().getSum_yhamt() != null && !data.getCashSuminfo().getSum_yhamt().isEmpty()) {
            tv_wipeoff_amt.setText("" + UIUtils.getAmtDecimal(Double.parseDouble(data.getCashSuminfo().getSum_yhamt())));
        } else {
            tv_wipeoff_amt.setText("" + UIUtils.getAmtDecimal(0.0));//抹零金额
        }
        // Both totals are also gated on cashSuminfo being non-null. With no cashSuminfo they show
        // a ￥ zero even if total_amt or payable_amt is present.
        if (data.getCashSuminfo() != null && data.getTotal_amt() != null && !data.getTotal_amt().isEmpty()) {
            tv_total_collection.setText("￥" + UIUtils.getAmtDecimal(Double.parseDouble(data.getTotal_amt())));//实收总计
        } else {
            tv_total_collection.setText("￥" + UIUtils.getAmtDecimal(0.0));//实收总计
        }
        if (data.getCashSuminfo() != null && data.getPayable_amt() != null && !data.getPayable_amt().isEmpty()) {
            tv_total_payable.setText("￥" + UIUtils.getAmtDecimal(Double.parseDouble(data.getPayable_amt())));//应付总计
        } else {
            tv_total_payable.setText("￥" + UIUtils.getAmtDecimal(0.0));//应付总计
        }
    }

    /**
     * 显示列表
     */
    public void initRecycler() {

        // Created only once and with no rows. Data arrives later through addData.
        if (cashierCategoryAdapter == null)
            cashierCategoryAdapter = new CashierCategoryAdapter(this, null);

        // Default rows fill the width and wrap their height.
        final LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure with nested scrolling turned off lets the list take its full content height
        // instead of scrolling on its own.
        manager.setAutoMeasureEnabled(true);
        rv_cash_category.setLayoutManager(manager);
        rv_cash_category.setNestedScrollingEnabled(false);

        rv_cash_category.setAdapter(cashierCategoryAdapter);
        // Row taps call clickItem with the row's payid.
        cashierCategoryAdapter.setOnClickItemListener(this);
        // Adds a divider between rows, with 0.5dp and 8dp converted to pixels for the current
        // screen density.
        rv_cash_category.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                0,
                ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8f)));
        rv_cash_category.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.findLastCompletelyVisibleItemPosition();
                    layoutManager.getItemCount();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // isSlidingToLast becomes true on a downward scroll (positive dy) and false on an
                // upward or zero scroll.
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    public void initData() {
        // Paging is reset as for any fresh query.
        page = 1;
        offset = 0;
        // The range is today's date in yyyy-MM-dd followed by " 00:00:00" and " 23:59:59",
        // matching the pattern the query button parses.
        String startTime = DateUtils.getTimeStamp("yyyy-MM-dd") + " 00:00:00";
        String endTime = DateUtils.getTimeStamp("yyyy-MM-dd") + " 23:59:59";
        showCustomDialog();
        getProductList(startTime, endTime, offset);
    }

    public void getProductList(String startTime, String endTime, int offset) {


        // TextUtils.isEmpty treats both null and "" as empty, so the first request on a new screen
        // gets "1".
        if (TextUtils.isEmpty(morecond)) {
            quick = "1";
        } else {
            quick = "2";
        }
        String machno = SharedPreferencesUtil.getString("MACHNO", "");
        // Sends the start, the end and the MACHNO preference. Work runs on the io scheduler, the
        // callback runs on the main thread, and the subscription ends when the activity is
        // destroyed.
        RetrofitApi.getApi().getCashStistics(startTime, endTime, machno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<CashProductListBean>() {
                    @Override
                    public void onSuccess(CashProductListBean response) {
                        // The loading dialog is closed on every outcome, including retcode
                        // failures and errors.
                        dismissCustomDialog();
                        LogUtils.d("88888888888----------->>>>" + response.toString());
                        // Only retcode 0 is success. The list and the summary are filled, and then
                        // the response is kept for printing.
                        if (response.getRetcode() == 0) {
                            showProductList(response.getData().getData());
                            setDate(response.getData().getSumdata());
                            cashProductListBean = new CashProductListBean();
                            cashProductListBean = response;
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * 列表数据为空的判断
     */
    public void showProductList(List<CashProductListBean.DataBeanX.DataBean> data) {
        // An empty or null list only shows a toast. The adapter still receives the list either
        // way.
        if (data == null || data.size() == 0) {
            ToastUtils.showMessage("没有查询到相关数据");
        }
        cashierCategoryAdapter.addData(data);
    }

    /**
     * 获取选择的条件
     */
    private String getMoreCond(List<String> filterConditions) {
        // Called with start, end and payid. For example ["s", "e", ""] gives three keys, with
        // "b.payid" set to an empty string.
        Map<String, String> morecond = new ArrayMap<>();
        if (filterConditions != null && filterConditions.size() > 1) {
            morecond.put("a.billdate >= ", filterConditions.get(0));//开始时间
            morecond.put("a.billdate <= ", filterConditions.get(1));//结束时间

            if (!TextUtils.isEmpty(filterConditions.get(2))) {
                morecond.put("b.payid", filterConditions.get(2));
            } else {
                morecond.put("b.payid", "");
            }
        } else if (filterConditions != null && filterConditions.size() == 1) {
            morecond.put("b.payid", filterConditions.get(0));
        }
        // Logs every key and value before serializing.
        for (String string : morecond.keySet()) {
            LogUtils.d("---" + string + "------>>>" + morecond.get(string));
        }
        return new Gson().toJson(morecond);
    }

    /**
     * The strategy key depends on the printer type. "蓝牙打印", "接口打印" and "网口打印" read
     * PrintSettingsTipsWay_cash; any other type reads PrintSettingsTipsWay_cash_remote. The type
     * defaults to "蓝牙打印" when unset.
     */
    private void canPrint(CashProductListBean cashProductListBean) {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String machno = SharedPreferencesUtil.getString("MACHNO", "");
        String storename = SharedPreferencesUtil.getString("STORENAME", "");
        String print_tpye = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String sp_print_strategy = "";
        if (print_tpye.equals("蓝牙打印") || print_tpye.equals("接口打印")) {
            //获取蓝牙/接口打印策略
            sp_print_strategy = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash", "");
        } else if (print_tpye.equals("网口打印")) {
            //获取网口打印策略
            sp_print_strategy = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash", "");
        } else {
            //获取远程打印策略
            sp_print_strategy = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash_remote", "");
        }
        // The print way is read once here and passed unchanged to toPrintTicket or askPrint.
        int print_status = PrintSmallTicketUtils.getPrintTicketWay();
        // "自动打印" prints at once and "询问提示" asks first. Any other non-empty value and an empty
        // value each show a different toast and print nothing.
        if (!TextUtils.isEmpty(sp_print_strategy)) {
            if ("自动打印".equals(sp_print_strategy)) {//自动打印
                toPrintTicket(address, print_status, cashProductListBean, machno, storename);
            } else if ("询问提示".equals(sp_print_strategy)) {//询问打印
                askPrint(print_status, address, cashProductListBean, machno, storename);
            } else {
                ToastUtils.showMessage("禁止打印请前往打印设置");
            }
        } else {
            ToastUtils.showMessage("请前往打印设置");
        }
    }

    /**
     * Only the "蓝牙打印"/"网口打印" group and "接口打印" are handled. For any other printer type this method
     * does nothing.
     */
    private void toPrintTicket(String address, int print_status, CashProductListBean cashProductListBean, String machno, String storename) {

        String print_tpye = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");//蓝牙连接网络连接
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (print_tpye.equals("蓝牙打印") || print_tpye.equals("网口打印")) {
            // Status 2 only shows a toast asking for printer setup.
            if (print_status == 2) {
                ToastUtils.showMessage("请先设置打印机");
            } else if (print_status == 1 || print_status == 6 || print_status == 7) {
                // Needs either a Bluetooth address or an IP address; one is enough. The copy count
                // comes from PrintPageCount_cash for "蓝牙打印" and from PrintPageCount_cash_remote
                // otherwise, with "1" as the default.
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(ipAddress)) {
                    String num = "";
                    num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Paper type "1" picks the 58 layout; any other value picks the 80 layout. The
                    // last argument is true only for status 7.
                    List cashierPrintPage = print_paper_type.equals("1") ? PrintDataService.getCashierPrintPage58(cashProductListBean, machno, storename, print_status == 7) : PrintDataService.getCashierPrintPage80(cashProductListBean, machno, storename, print_status == 7);
                    // Printing happens in whichever subscriber handles PrintBillEvent. The copy
                    // count goes with the event and is parsed with Integer.parseInt, so a
                    // non-numeric setting throws.
                    EventBus.getDefault().post(new PrintBillEvent(cashierPrintPage, Integer.parseInt(num)));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
            } else if (print_status == 4) {
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(ipAddress)) {
                    String num = "";
                    num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List cashierPrintPage = print_paper_type.equals("1") ? PrintDataService.getCashierPrintPage58(cashProductListBean, machno, storename, false) : PrintDataService.getCashierPrintPage80(cashProductListBean, machno, storename, false);
                    EventBus.getDefault().post(new XyprintEvent<>(cashierPrintPage, Integer.parseInt(num)));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
            } else if (print_status == 10) {
                String num = "";
                num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List cashierPrintPage = print_paper_type.equals("1") ? PrintDataService.getCashierPrintPage58(cashProductListBean, machno, storename, false) : PrintDataService.getCashierPrintPage80(cashProductListBean, machno, storename, false);
                EventBus.getDefault().post(new MTuanPrintEvent<>(cashierPrintPage, Integer.parseInt(num)));
            } else if (print_status == 3) {
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(ipAddress)) {
                    String num = "";
                    num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                    EventBus.getDefault().post(new GprintReconciliationEvent(cashProductListBean, machno, storename, Integer.parseInt(num)));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
            } else {
                String num = "";
                num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                for (int i = 0; i < Integer.parseInt(num); i++) {
                    PrintSmallTicketUtils.printReconciliationTicket(cashProductListBean, machno, storename);
                }
            }
        } else if (print_tpye.equals("接口打印")) {
            // In this branch the type is never "蓝牙打印", so each ternary below always reads
            // PrintPageCount_cash_remote.
            if (print_status == 8) {
                String num = "";
                num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                for (int i = 0; i < Integer.parseInt(num); i++) {

                    // Status 8 prints through ZQPrintDev, calling it once per copy.
                    ZQPrintDev.printReconciliationTicket(cashProductListBean, machno, storename);
                }
            } else if (print_status == 11) {
                String num = "";
                num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                for (int i = 0; i < Integer.parseInt(num); i++) {

                    // Status 11 always sends the 58 layout, with the flag false, once per copy.
                    OBMConnect.printSpecFormatText(PrintDataService.getCashierPrintPage58(cashProductListBean, machno, storename, false));
                }
            } else {
                String num = "";
                num = print_tpye.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
                for (int i = 0; i < Integer.parseInt(num); i++) {

                    // Any other status falls back to PrintSmallTicketUtils, as in the first group.
                    PrintSmallTicketUtils.printReconciliationTicket(cashProductListBean, machno, storename);
                }
            }
        }
    }

    private void askPrint(int print_status, String address, CashProductListBean cashProductListBean, String machno, String storename) {
        /**询问打印*/
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void var) {
                toPrintTicket(address, print_status, cashProductListBean, machno, storename);
            }

            @Override
            public void cancel() {
            }
        });
        deleteDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics page tracking; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; the picker and initView are the only readers.
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    public void clickItem(String payid) {
        String startTime = tv_select_start_time.getText().toString().trim();
        String endTime = tv_select_end_time.getText().toString().trim();
        List<String> list = new ArrayList<>();
        list.add(startTime);
        list.add(endTime);
        list.add(payid);
        CashCollectionDetailActivity.startActivity(this, (ArrayList<String>) list);
    }
}
