/*
 * Shows one product from a stock-count list for editing and hands the edited product back to the
 * caller as the activity result. The product, its list position and the whole list arrive as
 * intent extras in initViews, which fills the views and wires the quantity field and the
 * plus/minus buttons. Each change to the counted quantity recomputes the profit/loss quantity with
 * CalcUtils.sub2 from the counted and stock quantities and stores it on the same bean. When the
 * SNGFLAG preference is "1" and the product's snflag is 1, the buttons open
 * SerialNumProDetailsActivity3 instead of changing the number, and onActivityResult takes the
 * count from what that screen returns. Batch and date choices land in the birthdate and validdate
 * fields, which setResult checks against the batch number before returning the bean.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 编辑商品信息
 */

public class YpdProductDetailsActivity extends YunBaseActivity {
    /**
     * startActivity launches with this code; setResult answers with PRODUCT_REQUEST_RESULT and
     * puts the edited bean under StockTalking_ProductBean_RESULT.
     */
    public static final int PRODUCT_REQUEST_CODE = 110;  //请求码
    public static final int PRODUCT_REQUEST_RESULT = 111;  //返回码
    public static final String StockTalking_ProductBean = "StockTalkingProductBean";
    public static final String StockTalking_ProductBean_RESULT = "StockTalkingProductBean_RESULT";
    /**
     * Used to open InputBatchActivity; onActivityResult only accepts the batch reply when it comes
     * with result code 100.
     */
    private static final int SELECT_INDEX_REQUEST_CODE = 66;
    public static final String POSITION = "position";
    public static final String RESULT_PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;   //扫码请求码
    /**
     * Paired in onActivityResult with SerialNumProDetailsActivity3.RESULT_CODE.
     */
    public static final int  SERIAL_NUMBERS_REQUEST_CODE3 = 3333; //序列号录入请求码
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView backImageView;

    ImageView imgEdshop;
    TextView tv_title;
    TextView tv_code;
    TextView tv_price;
    TextView tv_unit;
    TextView tv_kucun;

    TextView tv_sz_unit;

    TextView etNum;
    TextView ed_batch;    //批次号
    TextView tvSzData;    //生产日期
    TextView edYxData;    //有效日期

    TextView etRemark;

    TextView bt_ture;
    ImageView imgJian;
    ImageView imgAdd;

    ImageView iv_xun;

    /**
     * The product being edited; every handler changes this one object in place, and setResult
     * returns it.
     */
    private StockTalkingProductBean bean;

    /**
     * Index of the bean in talkingProductBeans; both are passed on to the serial-number screen,
     * and the index picks the entry read back from its reply.
     */
    private int position;
    private List<StockTalkingProductBean> talkingProductBeans; //盘点数据

    //时间选择器
    private Calendar selectCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * The dates are kept apart from the bean; setResult checks these two values and then writes
     * them onto the bean, so they decide which dates are returned.
     */
    private String birthdate = "";   //生产日期
    private String validdate = "";   //有效日期

    /**
     * When true, the stock and profit/loss labels show "***" instead of numbers.
     */
    private boolean showExistStock;

    /**
     * The list is cast to Serializable so it can travel as an intent extra, and initViews reads it
     * back under the same key.
     */
    public static void startActivity(YunBaseActivity context, StockTalkingProductBean bean,int position, List<StockTalkingProductBean> resultProductBenList) {
        Intent intent = new Intent(context, YpdProductDetailsActivity.class);
        intent.putExtra(StockTalking_ProductBean, bean);
        intent.putExtra(POSITION, position);
        intent.putExtra(RESULT_PRODUCT_RESULTBEN_LIST, (Serializable) resultProductBenList);
        context.startActivityForResult(intent, PRODUCT_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yp_product);
        // The views must be bound before initViews runs, because until then every view field is
        // null.
        ButterKnife.bind(this);

        showExistStock = SpHelpUtils.getShowStockCountParam();
        initViews();
    }

    private void initViews() {
        titleTextView.setText("编辑商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // Position falls back to 0 when the extra is absent.
        if (getIntent() != null) {
            bean = (StockTalkingProductBean) getIntent().getSerializableExtra(StockTalking_ProductBean);
            talkingProductBeans=(List<StockTalkingProductBean>)getIntent().getSerializableExtra(RESULT_PRODUCT_RESULTBEN_LIST);
            position=getIntent().getIntExtra(POSITION,0);
        }
        if (bean != null) {
            tv_title.setText(bean.getName());
            tv_code.setText(bean.getCode());
            String baseUrl = "http://img.shop.example/" + bean.getImageurl();
            GlideUrl glideUrl = new GlideUrl(baseUrl, new LazyHeaders.Builder().addHeader("Referer", "http://android.shop.example/").build());
            Glide.with(this).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(imgEdshop);


            if (StringUtils.isNotBlank(bean.getUnit())) {
                String title = bean.getName() + "(" + bean.getUnit() + ")";
                tv_title.setText(title);
            }
            // The profit/loss quantity is set once on open, so the returned bean carries it even
            // when nothing is edited.
            Double qty = CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty());  //盈亏数量
            bean.setQty(qty);
            if (showExistStock) {
                tv_price.setText("现有库存：***");
                tv_kucun.setText("盈亏数量：***");
            } else {
                tv_price.setText("现有库存：" + String.valueOf(UIUtils.getNumDecimal(bean.getStock_qty())));
                tv_kucun.setText("盈亏数量：" + String.valueOf(UIUtils.getNumDecimal(qty)));
            }

            //显示实盘数量，整数去掉末尾的.0

            double precheckqty1 = bean.getPrecheckqty();
            // The double is turned into text and a trailing ".0" is dropped, so 12.0 shows as "12"
            // while 2.5 stays "2.5".
            String percheckqty1 = precheckqty1 + "";
            if (percheckqty1.endsWith(".0")) {
                percheckqty1 = percheckqty1.replace(".0", "");
                etNum.setText(percheckqty1);
            } else {
                // For a non-integer count with tag 1 or less, the field shows "0" when stock is
                // hidden; otherwise it shows the real count.
                if (bean.getTag() > 1) {
                    etNum.setText(percheckqty1);
                } else {
                    etNum.setText(showExistStock ? "0" : percheckqty1);
                }

            }


            //数量输入框监听
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // The watcher is added after the field's first setText, so filling the field on
                // open does not fire it. Example: typing "7.0" loses the ".0", has no dot left and
                // goes through Integer.parseInt, so the count becomes 7.
                @Override
                public void afterTextChanged(Editable s) {
                    // On text that does not parse, the exception is logged and the bean keeps its
                    // previous counts.
                    try {
                        if (!TextUtils.isEmpty(s.toString())) {
                            String numStr = s.toString();
                            if (numStr.endsWith(".0")) {
                                numStr = numStr.replace(".0", "");
                            }
                            if (numStr.contains(".")) {
                                bean.setPrecheckqty(Double.parseDouble(numStr));  //更改实盘数量
                            } else {
                                bean.setPrecheckqty(Integer.parseInt(numStr));  //更改实盘数量
                            }

                        } else {
                            // An empty field counts as 0.
                            bean.setPrecheckqty(0);  //更改实盘数量
                        }

                        Double qty=CalcUtils.sub2(bean.getPrecheckqty(),bean.getStock_qty()); //盈亏数量
                        bean.setQty(qty);
                        tv_kucun.setText("盈亏数量:"+(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty()))));
                    } catch (Exception e) {
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }


                }
            });

            //增加的点击事件
            imgAdd.setOnClickListener(v -> {
                try {
                    // In serial-number mode the count comes from the serial screen, so the button
                    // only opens it.
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {

                        SerialNumProDetailsActivity3.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE3, "ypd", 0, position, 0, bean, talkingProductBeans, null);

                    } else {
                        String num = etNum.getText().toString().trim();
                        // Starts at 1 so that an empty field becomes 1 after one press.
                        double sum = 1;
                        if (!TextUtils.isEmpty(num)) {
                            if (num.endsWith(".0")) {
                                num = num.replace(".0", "");
                            }
                            if (num.contains(".")) {
                                sum = CalcUtils.add(Double.parseDouble(num), 1);
                            } else {
                                int temp = Integer.parseInt(num);
                                sum = temp + 1;
                            }

                        }

                        // Example: "4" takes the integer path, 4 + 1 gives 5.0, which becomes "5".
                        String sumStr = sum + "";
                        if (sumStr.endsWith(".0")) {
                            sumStr = sumStr.replace(".0", "");
                        }
                        // setText also fires the watcher above, which sets the same count from the
                        // new text before the lines below set it again.
                        etNum.setText(sumStr);
                        bean.setPrecheckqty(sum);  //更改实盘数量
                        Double newQty=CalcUtils.sub2(bean.getPrecheckqty(),bean.getStock_qty()); //盈亏数量
                        bean.setQty(newQty);
                        // The plus and minus buttons stamp the edit time; typing in the field does
                        // not.
                        bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss)); //更改时间
                        tv_kucun.setText("盈亏数量:"+(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty()))));
                    }

                } catch (Exception e) {
                    LogUtils.d("增加数量出错啦" + e.toString());
                }

            });

            imgJian.setOnClickListener(v -> {

                try {
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                        SerialNumProDetailsActivity3.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE3, "ypd", 0, position, 0, bean, talkingProductBeans, null);
                    } else {
                        String num = etNum.getText().toString().trim();

                        // An empty field starts from 0, so a press computes CalcUtils.sub2(0, 1);
                        // no lower bound is checked here.
                        double sum = 0;
                        if (!TextUtils.isEmpty(num)) {
                            if (num.endsWith(".0")) {
                                num = num.replace(".0", "");
                            }
                            if (num.contains(".")) {
                                sum = Double.parseDouble(num);
                            } else {
                                sum = Integer.parseInt(num);
                            }

                        }
                        // The same result is used for the displayed text and for the bean's count.
                        String numStr = CalcUtils.sub2(sum, 1) + "";

                        if (numStr.endsWith(".0")) {
                            numStr = numStr.replace(".0", "");
                        }

                        etNum.setText(numStr);

                        bean.setPrecheckqty(CalcUtils.sub2(sum, 1));  //更改实盘数量
                        Double newQty=CalcUtils.sub2(bean.getPrecheckqty(),bean.getStock_qty()); //盈亏数量
                        bean.setQty(newQty);


                        bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss)); //更改时间
                        tv_kucun.setText("盈亏数量:"+(showExistStock ? "***" : String.valueOf(UIUtils.getNumDecimal(bean.getQty()))));
                    }


                } catch (Exception e) {
                    LogUtils.d("减少数量出错啦" + e.toString());
                }

            });

            // In serial-number mode the field cannot take focus or typing, and iv_xun is shown.
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                etNum.setFocusable(false);
                etNum.setFocusableInTouchMode(false);
                etNum.setClickable(false);
                iv_xun.setVisibility(View.VISIBLE);
            } else {
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);
                etNum.setClickable(true);
                iv_xun.setVisibility(View.GONE);
            }

            // The batch field is left blank when the bean has no batch number; setResult later
            // reads this field back.
            ed_batch.setText(StringUtils.isNotBlank(bean.getBatchno())?bean.getBatchno():"");

            tvSzData.setText(bean.getBirthdate());  //生产日期
            edYxData.setText(bean.getValiddate());  //有效日期
            // Blank dates are stored as "", which setResult treats as not entered.
            birthdate = StringUtils.isNotBlank(bean.getBirthdate()) ? bean.getBirthdate() : "";
            validdate = StringUtils.isNotBlank(bean.getValiddate()) ? bean.getValiddate() : "";
            etRemark.setText(bean.getRemark());  //备注

        }


    }

    /**
     * Reached through the click listeners set in YpdProductDetailsActivity_ViewBinding; the case
     * is chosen by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_ture:
                setResult(); //完成
                break;
            case R.id.ll_batch://选择批次
                // The product id and bsid are passed to the batch screen; its reply is handled in
                // onActivityResult.
                InputBatchActivity.startBatchActivity(this, bean.getProductid(), bean.getBsid() + "", 0, SELECT_INDEX_REQUEST_CODE,0);
                break;
            case R.id.ll_scData://生产日期
                clickSelectDate();
                break;

            case R.id.ll_yxData://有效日期
                clickSelectDate2();
                break;

        }
    }

    //生产日期选择
    private void clickSelectDate() {

        // Picking a production date also sets the expiry date, from TimeUtils.getDayAddssV2 given
        // the new date and the product's validday.
        TimePickerBuilder timePickerView = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            tvSzData.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            birthdate = tvSzData.getText().toString();
            int validDay=0;
            // A blank validday counts as 0 days.
            if(StringUtils.isNotBlank(bean.getValidday())){
                validDay=Integer.parseInt(bean.getValidday());   //将有效时间加在生产日期上
            }
            edYxData.setText(TimeUtils.getDayAddssV2(birthdate,validDay));
            validdate = TimeUtils.getDayAddssV2(birthdate,validDay);
            // Only the production date is written to the bean here; the computed expiry date
            // reaches the bean in setResult.
            bean.setBirthdate(birthdate); //保存生产日期

        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar);
        // The picker starts at selectCalendar and is limited to startCalendar through endCalendar.
        TimePickerView pvTime = timePickerView.build();
        pvTime.show();
    }

    //有效日期选择
    private void clickSelectDate2() {

        // Sets only the expiry date and leaves the production date unchanged.
        TimePickerBuilder timePickerView = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            edYxData.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            validdate= edYxData.getText().toString();
            bean.setValiddate(validdate);  //保存有效日期


        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar);
        TimePickerView pvTime = timePickerView.build();
        pvTime.show();
    }

    /**
     *
     * 返回数据
     */
    private void setResult() {
        // Remark and batch are copied to the bean before the checks, so they stay on the bean even
        // when a check stops the return.
        String remark = etRemark.getText().toString().trim();
        String batchNo=ed_batch.getText().toString().trim();
        bean.setRemark(remark);  //备注
        bean.setBatchno(batchNo);  //批次号
        // If either date is set, a batch number is needed.
        if(StringUtils.isNotBlank(validdate)||StringUtils.isNotBlank(birthdate)){
            if(StringUtils.isEmpty(batchNo)){
                ToastUtils.showMessage("请输入批次名称");
                return;
            }
        }

        // If a batch number is set, both dates are needed, expiry first. Example: batch "B1" with
        // no expiry date shows the expiry prompt and returns.
        if(StringUtils.isNotBlank(batchNo)){
           if(StringUtils.isEmpty(validdate)){
               ToastUtils.showMessage("请输入有效日期");
               return;
           }else if(StringUtils.isEmpty(birthdate)){
               ToastUtils.showMessage("请输入生产日期");
               return;
           }
        }

        // Overwrites the bean's dates with the values picked on this screen or by batch selection.
        bean.setBirthdate(birthdate);
        bean.setValiddate(validdate);

        Intent intent = new Intent();
        intent.putExtra(StockTalking_ProductBean_RESULT,bean);
        // The result code is PRODUCT_REQUEST_RESULT rather than RESULT_OK, so callers must compare
        // against that value.
        setResult(PRODUCT_REQUEST_RESULT, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on key down without setting a result, so no edited bean is returned.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reply with no data is ignored for every request code.
        if (data != null) {
            // The scan branch only reports an empty barcode and does nothing more.
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String barCode = data.getStringExtra("SCAN_RESULT");
                LogUtils.d("获取到的条形码--->>>" + barCode);
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtils.showMessage("未获取到信息");
                    return;
                }

            } else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) { //选择批次返回
                // The batch reply replaces both dates on the bean and in the fields, even when the
                // reply leaves them null.
                String batch = data.getStringExtra("batch");
                String birthdayTime = data.getStringExtra("birthdayTime");
                String validdate = data.getStringExtra("validdate");
                // A missing nowqty reads as 0.
                double nowqty=data.getDoubleExtra("nowqty",0l);
                // A blank batch leaves the bean's batch number as it was, but the field below is
                // still set, and setResult copies the field back to the bean.
                if(StringUtils.isNotBlank(batch)) {
                    bean.setBatchno(batch);
                }
                bean.setBirthdate(birthdayTime);
                bean.setValiddate(validdate);
                this.birthdate = birthdayTime;
                this.validdate = validdate;
                tvSzData.setText(birthdayTime);
                edYxData.setText(validdate);
                WriteErrorLogUtils.writeErrorLog(null, "",bean.getName() + "选择批次-->>>batch:" + batch + "birthdayTime:" + birthdayTime + "validdate:" + validdate,"");
                // The bean's stock quantity becomes the chosen batch's stock.
                bean.setStock_qty(nowqty);   //更新为批次库存
                bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                ed_batch.setText(batch);
                WriteErrorLogUtils.writeErrorLog(null, "", "选择批次返回--->>>", "" + TimeUtils.getCurrentDay());
            } else if(requestCode == SERIAL_NUMBERS_REQUEST_CODE3&&resultCode==SerialNumProDetailsActivity3.RESULT_CODE){
                //序列录入返回
                List snitemsList=(List)data.getSerializableExtra("result_snitemsList");
                // The reply carries the updated list; the entry at the returned position supplies
                // the new counted quantity.
                List<StockTalkingProductBean> resultProductBenList = (List<StockTalkingProductBean>) data.getSerializableExtra("ProductResultBeanList");
                int tempPositon = data.getIntExtra("position", 0);
                int size = data.getIntExtra("count", 0);

                bean.setSnitemsList(snitemsList);
                bean.setQty(snitemsList.size()*1l);
                // The counted quantity is taken from that list entry, and the profit/loss quantity
                // is then computed again from it.
                bean.setPrecheckqty(resultProductBenList.get(tempPositon).getQty());  //更改实盘数量
                //更改盈亏数量
                Double qty=CalcUtils.sub2(bean.getPrecheckqty(),bean.getStock_qty()); //盈亏数量
                bean.setQty(qty);

                bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss)); //更改时间

                WriteErrorLogUtils.writeErrorLog(null, "", "盘点单序列号返回--->>>", "" + TimeUtils.getCurrentDay());
            }

        }
    }
}
