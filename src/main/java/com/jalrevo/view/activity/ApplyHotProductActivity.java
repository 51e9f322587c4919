/*
 * Screen that asks for a sales rank limit, a purchase period, a calculation way and a start and
 * end date, then requests best-selling products for the store saved in shared preferences and the
 * id passed in the launch intent. Clicks reach onViewClicked through the view binding, and
 * clickSure parses and checks the inputs before getProductByHot sends them. A successful,
 * non-empty response goes through setList, which keeps the first count items, marks each as
 * editable and returns them to the caller with RESULT_CODE before finishing. The calendars from
 * initData set the bounds of the date picker.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.WantGoodsRootBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.pop.CalculateMethodPop;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 畅销商品
 */
public class ApplyHotProductActivity extends YunBaseActivity {
    public static final String TAG = "ApplyHotProductActivity";
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    EditText etSaleRank;
    TextView tvBuyTime;
    LinearLayout llBuyTime;
    TextView tvCalculate;
    LinearLayout llCalculateWay;
    Button btSure;
    TextView tvSelectDateEnd;
    TextView tvSelectDate;

    //取出传递给跳转的数据
    public static final String RESULT_VALUE = "result_value";

    /**
     * Result code passed to setResult with the product list, so a caller can tell this result
     * apart in onActivityResult.
     */
    public static final int RESULT_CODE = 5;//结果码

    /**
     * Intent extra key that startActivity writes and initIntentData reads.
     */
    private static final String ID = "id";
    private String sid;
    /**
     * Maximum number of items setList returns, parsed from etSaleRank in clickSure.
     */
    private int count;//名次
    /**
     * Stays null until the calculation-way popup reports a choice; a null value is still sent to
     * the API.
     */
    private String method;//计算方式
    /**
     * Parsed purchase period converted back to text, so input such as "07" is sent as "7".
     */
    private String week;//周期
    private String startTime;
    private String endTime;

    //时间范围 开始时间
    private Calendar startCalendar;
    //时间范围 结束时间
    private Calendar endCalendar;
    //选中的时间
    private Calendar selectCalendar;

    /**
     * 启动畅销商品页面并等待返回结果
     *
     * @param activity 上下文
     * @param code 请求码
     * @param sid 传给页面的编号
     */

    public static void startActivity(YunBaseActivity activity, int code, String sid) {
        // startActivityForResult is used so the caller gets the RESULT_CODE intent that setList
        // builds.
        Intent intent = new Intent(activity, ApplyHotProductActivity.class);
        intent.putExtra(ID, sid);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_product_hot);
        // Binding must run before initViews, which uses the bound views; initData only builds
        // calendars, so it can run last.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }


    private void initData(){
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        // Setting only year, month and day leaves today's date and the current time, so the
        // picker's upper bound is today.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Month 0 is January, so no date earlier than the first day of 2000 can be picked.
        startCalendar.set(2000, 0, 1);
    }

    private void initViews(){
        titleTextView.setText("畅销商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // Both dates start as today, so confirming without picking searches a single whole day.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
    }

    private void initIntentData(){
        // If the extra is absent, sid stays null and is sent as null.
        if (getIntent() != null){
            sid = getIntent().getStringExtra(ID);
        }
    }

    /**
     * Every bound click listener calls this; any id without a case falls to default and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_select_date:
                //选择起始日期
                clickSelectDate(false);
                break;
            case R.id.tv_select_date_end:
                //选择结束日期
                clickSelectDate(true);
                break;
            case R.id.ll_calculate_way:
                clickCalculateWay();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            default:
                break;
        }
    }

    /**
     * 点击筛选日期
     */
    private void clickSelectDate(boolean isCloseData) {
        ToolsUtils.hideSoftKeyboard(titleTextView);
        // The callback writes the formatted date into the end or start field; selectCalendar is
        // never updated, so the picker always opens on the date set in initData.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (isCloseData) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        })
                .isCyclic(true)//是否循环滚动
                .setDate(selectCalendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .build();
        pvTime.show();
    }


    /**
     * 点击计算方式
     */
    private void clickCalculateWay() {
        // The popup reports an index and a label: the index is kept as text for the request and
        // the label is shown.
        new CalculateMethodPop(this).setOnClickStatusListener((index, value) -> {
            method = index + "";
            tvCalculate.setText(value);
        });
    }

    /**
     * 点击确定
     */
    private void clickSure() {
        try {
            // Any parse failure, including empty text, shows a message and stops before the
            // request.
            week = Integer.parseInt(tvBuyTime.getText().toString().trim()) + "";
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的采购周期");
            return;
        }
        try {
            count = Integer.parseInt(etSaleRank.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的名次");
            return;
        }
        // Adding day bounds lets the same start and end date pass the check below: 00:00:00 is
        // earlier than 23:59:59 on the same day.
        startTime = tvSelectDate.getText().toString().trim() + " 00:00:00";
        endTime = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";
        // The timestamps are used only for this comparison; the request sends the strings.
        long sTime = ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss");
        long eTime = ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss");
        if (sTime > eTime) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        getProductByHot();
    }

    private void getProductByHot(){
        // The dialog is dismissed in both callbacks.
        showCustomDialog("获取数据中...");
        RetrofitApi.getApi().searchProductByUpDownLimit((String) SharedPreferencesUtils.get("store_sp_id", ""),
                sid, "2", null, null, null, startTime, endTime, week, method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<WantGoodsRootBean>() {
                    @Override
                    public void onSuccess(WantGoodsRootBean data) {
                        // handlerResponse may already finish the activity through setList before
                        // the dialog is dismissed.
                        handlerResponse(data);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取补货数据失败");
                    }
                });
    }

    private void handlerResponse(WantGoodsRootBean data){
        // A null body and an empty list show different messages, and neither closes the screen.
        if (null != data){
            List<ProductResultBean> list = data.getData();
            if (null != list && list.size() != 0){
                setList(list);
            }else {
                ToastUtils.showMessage("没有要补的货啦");
            }
        }else {
            ToastUtils.showMessage("获取补货数据失败");
        }
    }


    /**
     * 取前 count 个商品作为结果返回并关闭页面
     */
    private void setList(List<ProductResultBean> list) {
        ArrayList<ProductResultBean> newList = new ArrayList<>();
        // With 10 items and count 3, the first 3 are kept; when count is at least the size, all
        // are kept; when count is 0 or negative, the loop adds nothing and an empty list is
        // returned.
        if (list.size() > count) {
            for (int i = 0; i < count; i++) {
                newList.add(list.get(i));
            }
        } else {
            newList.addAll(list);
        }
        for (ProductResultBean bean :
                newList) {
            // Each kept bean is changed in place to also carry name, barcode and quantity in the
            // fields the receiving screen reads.
            bean.setName(bean.getProductname());
            bean.setBarcode(bean.getProductcode());
            bean.setAppqty(bean.getQty());
            //设置为可以编辑的状态
            bean.setEdit(true);
        }
        Intent intent = new Intent();
        // An ArrayList resolves to the Serializable overload of putExtra, so the beans are
        // serialized into the result.
        intent.putExtra(ApplyHotProductActivity.RESULT_VALUE, newList);
        setResult(ApplyHotProductActivity.RESULT_CODE, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session calls are paired in onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
