/*
 * Edits one line item (a ProductResultBean) for a stock bill and hands the edited item back to the
 * screen that opened it. The static startActivity packs the item, the full item list, its
 * position, billtype and storeId into the Intent; onCreate binds the views and initViews reads
 * those extras, fills the form and wires the quantity input, plus and minus controls. The edits
 * are written into the shared bean field as the user works. Batch and serial-number edits come
 * back through onActivityResult. setResult checks the batch and dates, then returns the bean under
 * StockTalking_ProductBean_RESULT with PRODUCT_REQUEST_RESULT.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SnitemsBean;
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
 * 编辑库存调整商品
 */
public class AdjustProductDetailsActivity extends YunBaseActivity {


    /**
     * Request code for a scan; onActivityResult only reads its "SCAN_RESULT" extra when the result
     * code is 3.
     */
    public  static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * Request code the caller's onActivityResult receives; a confirmed edit comes back with
     * PRODUCT_REQUEST_RESULT and the bean under StockTalking_ProductBean_RESULT.
     */
    public static final int PRODUCT_REQUEST_CODE = 110;
    public static final String StockTalking_ProductBean = "StockTalkingProductBean";
    public static final String StockTalking_ProductBean_RESULT = "StockTalkingProductBean_RESULT";

    public static final int PRODUCT_REQUEST_RESULT = 111;
    /**
     * The same text is read back as a literal key from the serial-number screen's result in
     * onActivityResult.
     */
    public static final String RESULT_PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    public static final String BILLTYPE = "billtype";

    public static final String POSITION = "position";
    public static final String STOREID = "storeId";

    /**
     * Request code for SerialNumProDetailsActivity; its result is accepted only together with
     * SerialNumProDetailsActivity.RESULT_CODE.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Request code for InputBatchActivity; its result is accepted only together with result code
     * 100.
     */
    private static final int SELECT_INDEX_REQUEST_CODE = 66;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.img_edshop)
    ImageView imgEdshop;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.et_remark)
    TextView etRemark;

    @BindView(R.id.iv_xun)
    ImageView iv_xun;
    @BindView(R.id.bt_ture)
    TextView bt_ture;

    @BindView(R.id.ed_batch)
    TextView ed_batch;

    @BindView(R.id.tv_sz_data)
    TextView tvSzData;
    @BindView(R.id.tv_sz_unit)
    TextView tv_sz_unit;
    @BindView(R.id.ed_yx_data)
    TextView edYxData;
    @BindView(R.id.numText)
    TextView numText;


    /**
     * The item being edited, taken from the Intent; every listener, picker and result handler
     * writes into this one object, and setResult returns it.
     */
    private ProductResultBean bean;

    /**
     * Full item list of the bill; here it is only passed on to SerialNumProDetailsActivity.
     */
    private List<ProductResultBean> talkingProductBeans;

    private boolean showExistStock;

    /**
     * Index of the edited item within talkingProductBeans; defaults to 0 when the extra is absent.
     */
    private int position;

    private Calendar selectCalendar;//选中的时间
    private Calendar startCalendar;
    private Calendar endCalendar;

    private int billtype;//1 报损，2 领用，3 调整，4 出库

    /**
     * Date strings from the pickers; setResult re-reads both from their text views before checking
     * them.
     */
    private String birthdate = "";
    private String validdate = "";
    private String storeId = "";


    /**
     * The list is cast to Serializable, so a List implementation that is not Serializable makes
     * this throw ClassCastException before the screen opens.
     */
    public static void startActivity(YunBaseActivity activity, ProductResultBean bean,int position,
                                     List<ProductResultBean> talkingProductBeans, int billtype,
                                     String storeId) {

        Intent intent = new Intent(activity, AdjustProductDetailsActivity.class);
        intent.putExtra(StockTalking_ProductBean, bean);
        intent.putExtra(STOREID,storeId);
        intent.putExtra(POSITION, position);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(RESULT_PRODUCT_RESULTBEN_LIST, (Serializable) talkingProductBeans);
        activity.startActivityForResult(intent, PRODUCT_REQUEST_CODE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yp_product);
        // Views must be bound before initViews, which writes to them straight away.
        ButterKnife.bind(this);
        showExistStock = SpHelpUtils.getShowStockCountParam();
        initViews();
    }



    private void initViews() {
        titleTextView.setText("编辑商品");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        if (getIntent()!=null) {

            bean = (ProductResultBean) this.getIntent().getSerializableExtra(StockTalking_ProductBean);
            talkingProductBeans = (List<ProductResultBean>) getIntent().getSerializableExtra(RESULT_PRODUCT_RESULTBEN_LIST);
            position = getIntent().getIntExtra(POSITION,0);
            // A missing extra leaves billtype 0, so no case in the label switch below matches and
            // the change-quantity line is hidden.
            billtype = getIntent().getIntExtra(BILLTYPE,0);
            storeId = getIntent().getStringExtra(STOREID);

        }

        // With no bean in the Intent the form stays empty and no quantity listeners are attached.
        if (bean!=null){
            tv_title.setText(bean.getName());
            tv_code.setText(bean.getCode());

            // Loads the product picture from the item's image path with a Referer header;
            // icon_product_none is used as both placeholder and error image.
            GlideUrl url = new GlideUrl("http://product-images.example/"+bean.getImageurl(),
                    new LazyHeaders.Builder()
                            .addHeader("Referer", "http://android.app.example/")
                            .build());
            Glide.with(this).load(url).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none,R.mipmap.icon_product_none)).into(imgEdshop);
            if (StringUtils.isNotBlank(bean.getUnit())){
                tv_title.setText(bean.getName()+"("+bean.getUnit()+")");
            }


            tv_price.setText("现有库存："+UIUtils.getNumDecimal(bean.getNullkcqty()));
            tv_kucun.setText("变更数量："+UIUtils.getNumDecimal(bean.getModifyqty()));
            // The change-quantity line is shown only for billtype 3; the other bill types show
            // existing stock alone.
            if(billtype!=3){
                tv_kucun.setVisibility(View.GONE);
            }
            switch (billtype){
                case 1:
                    numText.setText("报损数量：");
                    break;
                case 2:
                    numText.setText("领用数量：");
                    break;
                case 3:
                    numText.setText("调整数量：");
                    break;
                case 4:
                    numText.setText("出库数量：");
                    break;
            }
            double qty = bean.getQty();
            //判断拿到的数量有没有小数点，并获取小数点点后的数字，如果为0就显示整数，不为0就显示小数
            String s1 = ""+qty;
            String batchno = "";
            if (s1.endsWith(".0")){
                s1 = s1.replace(".0","");
            }
            etNum.setText(s1);
            // Builds a key from barcode, colour id and size id, using "00" for an empty id;
            // barcode "690", no colour and size "02" give "6900002".
            bean.setCscodeflag(bean.getBarcode()+((TextUtils.isEmpty(bean.getColorid())) ? "00" :bean.getColorid() )+(!TextUtils.isEmpty(bean.getSizeid())?bean.getSizeid() :"00"));
            // Serial-number items only count when the "SNGFLAG" preference is "1"; then the
            // quantity field is locked and iv_xun is shown, because the quantity must come from
            // the serial-number screen.
            if (bean.getSnflag()==1&&SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")){
                etNum.setFocusable(false);
                etNum.setFocusableInTouchMode(false);
                etNum.setClickable(false);
                iv_xun.setVisibility(View.VISIBLE);
            }else {
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);
                etNum.setClickable(true);
                iv_xun.setVisibility(View.GONE);
            }

            // Every change to the quantity text, including the setText calls made by the plus and
            // minus controls, goes through this watcher and rewrites qty and modifyqty on the
            // bean.
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Empty text sets qty to 0. Text with a dot is parsed as a double;
                        // otherwise it is parsed as an int, so "12" gives 12.
                        if (!TextUtils.isEmpty(s.toString())) {
                            String s2 = s.toString();
                            if (s2.endsWith(".0")) {
                                s2 = s2.replace(".0", "");
                            }
                            if (s2.contains(".")){
                                bean.setQty(Double.parseDouble(s2));
                            }else {
                                bean.setQty(Integer.parseInt(s2));
                            }

                        } else {
                            bean.setQty(0);
                        }

                        // modifyqty is recomputed from the new qty and the existing stock with
                        // CalcUtils.sub2, so both labels always show the bean's current values.
                        bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                        tv_price.setText("现有库存："+ UIUtils.getNumDecimal(bean.getNullkcqty()));
                        tv_kucun.setText("变更数量："+ UIUtils.getNumDecimal(bean.getModifyqty()));
                    }catch (Exception e){
                        LogUtils.d("监听数量出错啦"+e.toString());
                    }

                }
            });

            // For serial-number items the plus control opens the serial-number screen instead, and
            // the quantity is set from its result.
            imgAdd.setOnClickListener(v -> {
                //点击增加按钮
                try {
                    if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        SerialNumProDetailsActivity.startActivityForResult(AdjustProductDetailsActivity.this, SERIAL_NUMBERS_REQUEST_CODE,"kctz",billtype,position,0, bean, talkingProductBeans, null,false,storeId);
                    } else {


                        String ss = etNum.getText().toString().trim();
                        // Starts at 1, so empty text becomes "1"; the watcher then sets qty to 1,
                        // since this branch only sets it when there was text.
                        double i = 1;
                        if (!TextUtils.isEmpty(ss)) {
                            if (ss.endsWith(".0")) {
                                ss = ss.replace(".0", "");
                            }
                            if (ss.contains(".")) {
                                i = CalcUtils.add(Double.parseDouble(ss), 1.0);
                                bean.setQty(i);
                            } else {
                                // Example: "4" gives 5, shown as "5" once ".0" is stripped; "2.5"
                                // goes through CalcUtils.add instead.
                                i = Integer.parseInt(ss) + 1;
                                bean.setQty(i);
                            }
                        }

                        //判断拿到的数量有没有小数点，并获取小数点点后的数字，如果为0就显示整数，不为0就显示小数
                        String s3 = "" + i;
                        if (s3.endsWith(".0")) {
                            s3 = s3.replace(".0", "");
                        }
                        // setText triggers the watcher, which already updates qty and modifyqty;
                        // the two lines after it set the labels again from the same bean values.
                        etNum.setText(s3);
                        tv_price.setText("现有库存：" + UIUtils.getNumDecimal(bean.getNullkcqty()));
                        bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                        tv_kucun.setText("变更数量：" + UIUtils.getNumDecimal(bean.getModifyqty()));
                    }
                } catch (Exception e) {
                    LogUtils.d("增加数量出错啦" + e.toString());
                }
            });
            // Mirrors the plus control: serial-number items open the serial-number screen, and
            // other items step down by one.
            imgJian.setOnClickListener(v -> {
                //点击减少按钮

                try {
                    if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {

                        SerialNumProDetailsActivity.startActivityForResult(AdjustProductDetailsActivity.this, SERIAL_NUMBERS_REQUEST_CODE,"kctz",billtype,position,0, bean, talkingProductBeans, null,false,storeId);

                    } else {

                        String ss = etNum.getText().toString().trim();
                        double j = 0;
                        if (!TextUtils.isEmpty(ss)) {
                            if (ss.endsWith(".0")){
                                ss = ss.replace(".0","");
                            }
                            if (ss.contains(".")){
                                j = Double.parseDouble(ss);
                            }else {
                                j = Integer.parseInt(ss);
                            }
                            // A value that is not positive is clamped to 0, so "-3" is treated as
                            // 0.
                            j = (Double.parseDouble(ss) > 0) ? j : 0;
                            // This stores the value before the decrement; the setText below fires
                            // the watcher, which then stores the decremented value.
                            bean.setQty(j);
                        }

                        //判断拿到的数量有没有小数点，并获取小数点点后的数字，如果为0就显示整数，不为0就显示小数
                        String s3 = "" + CalcUtils.sub2(j, 1.0);
                        if (s3.endsWith(".0")) {
                            s3 = s3.replace(".0", "");
                        }

                        // When subtracting 1 would leave nothing above zero, the field shows "0",
                        // so the quantity never goes below zero; empty text gives j 0 and also
                        // shows "0".
                        if (CalcUtils.sub2(j, 1.0) <= 0) {
                            etNum.setText("0");
                        } else {
                            etNum.setText(s3);
                        }
                        tv_price.setText("现有库存：" + UIUtils.getNumDecimal(bean.getNullkcqty()));
                                // Runs after setText, so bean.getQty() here already holds the
                                // decremented value set by the watcher.
                                bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));

                                tv_kucun.setText("变更数量：" + UIUtils.getNumDecimal(bean.getModifyqty()));

                    }

                } catch (Exception e) {
                    LogUtils.d("减少数量出错啦" + e.toString());
                }
            });
            // Sets the same lock state for serial-number items again, now that the listeners are
            // attached.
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



            // The batch shows the item's batch number, or the empty local batchno when the item
            // has none.
            ed_batch.setText(StringUtils.isNotBlank(bean.getBatchno())?bean.getBatchno() : batchno);

            tvSzData.setText(bean.getBirthdate());

            edYxData.setText(bean.getValiddate());

            etRemark.setText(bean.getRemark());
        }
    }

    /**
     * Dispatches the bound clicks: back, confirm, batch picker, production-date picker and
     * valid-date picker.
     */
    @OnClick({R.id.backImageView,R.id.bt_ture,R.id.ll_batch,R.id.ll_scData,R.id.ll_yxData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_ture:
                setResult();
                break;
            case R.id.ll_batch:

                // Opens the batch list for this product; the chosen batch comes back through
                // onActivityResult under SELECT_INDEX_REQUEST_CODE.
                InputBatchActivity.startBatchActivity(AdjustProductDetailsActivity.this,bean.getProductid(),0,SELECT_INDEX_REQUEST_CODE,0);

                break;

            case R.id.ll_scData:
                clickSelectDate();
                break;

            case R.id.ll_yxData:
                clickSelectDate2();
                break;
        }
    }

    /**
     * Picks the production date, shows it as yyyy_MM_dd, and fills the valid date from
     * TimeUtils.getDayAddssV2 with the item's validday, so choosing a production date overwrites
     * any valid date already chosen.
     */
    private void clickSelectDate() {
        TimePickerView mDialogAll = new TimePickerBuilder(this,(date, v) -> {//选中事件回调
            tvSzData.setText(TimeUtils.getTimeByFormat(date,TimeUtils.yyyy_MM_dd).trim());
            birthdate = tvSzData.getText().toString();

            int validday = 0;
            if (StringUtils.isNotBlank(bean.getValidday()+"")){
                validday = bean.getValidday();
            }

            edYxData.setText(TimeUtils.getDayAddssV2(birthdate,validday));
            validdate = TimeUtils.getDayAddssV2(birthdate,validday);

            bean.setBirthdate(birthdate);
        })
                .isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        mDialogAll.show();
    }

    /**
     * Picks only the valid date; the production date is left as it is.
     */
    private void clickSelectDate2() {
        TimePickerView mDialogAll = new TimePickerBuilder(this,(date, v) -> {//选中事件回调
            edYxData.setText(TimeUtils.getTimeByFormat(date,TimeUtils.yyyy_MM_dd).trim());

            validdate = edYxData.getText().toString();

            bean.setValiddate(validdate);
        })
                .isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        mDialogAll.show();
    }

    /**
     * This no-argument overload does the checks; the two-argument framework setResult below is
     * what actually delivers the result.
     */
    private void setResult() {

        // Values are read from the text views rather than from the cached fields, so dates set by
        // the batch result or the pickers are both picked up.
        String remark = etRemark.getText().toString().trim();
        String batchno = ed_batch.getText().toString().trim();
        validdate = edYxData.getText().toString();
        birthdate = tvSzData.getText().toString();

        bean.setRemark(remark);
        bean.setBatchno(batchno);

        // Accepted when both dates are blank, or when a batch is filled in; a date without a batch
        // gets the batch-name message.
        if ((!StringUtils.isNotBlank(validdate) && !StringUtils.isNotBlank(birthdate)) || !StringUtils.isEmpty(batchno)) {//时间都为空或已填写批次
            // With a batch, both dates are required; for example a batch with only a production
            // date stops at the valid-date message.
            if (StringUtils.isNotBlank(batchno)) {
                if (StringUtils.isEmpty(validdate)) {
                    ToastUtils.showMessage("请输入有效日期");

                    return;
                }
                if (StringUtils.isEmpty(birthdate)) {
                    ToastUtils.showMessage("请输入生产日期");

                    return;

                }

            }

            bean.setBirthdate(birthdate);
            bean.setValiddate(validdate);

            Intent intent = new Intent();
            intent.putExtra(StockTalking_ProductBean_RESULT, bean);
            setResult(PRODUCT_REQUEST_RESULT, intent);
            finish();



        } else {
            ToastUtils.showMessage("请输入批次名称");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes without setting a result, so the caller gets no result Intent and
        // the edits are not returned.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no Intent is ignored.
        if (data!=null) {


            if (requestCode == SCAN_PRODUCT_REQUEST_CODE&&resultCode ==3) {
                //如果是返回扫码结果
                String result_code = data.getStringExtra("SCAN_RESULT");

                LogUtils.d("获取到的条形码--->>>" + result_code);
                // A scan result is only logged; empty text shows a message, and nothing on the
                // item changes.
                if (TextUtils.isEmpty(result_code)) {
                    ToastUtils.showMessage("未获取到信息");
                }

            } else if (requestCode == SELECT_INDEX_REQUEST_CODE&&resultCode ==100) {

                //选择批次
                String batchno = data.getStringExtra("batch");
                // These locals shadow the birthdate and validdate fields; the fields are only
                // refreshed when setResult reads the text views.
                String birthdate = data.getStringExtra("birthdayTime");
                String validdate = data.getStringExtra("validdate");

                // The batch's current stock, with 0.0 when the extra is absent, is stored as
                // stock_qty.
                double stock_qty = data.getDoubleExtra("nowqty", 0.0);

                // The bean keeps its old batch when the returned one is blank, but ed_batch below
                // is always set to the returned value, and setResult later saves the text from
                // ed_batch.
                if (StringUtils.isNotBlank(batchno)){
                    bean.setBatchno(batchno);
                }

                // The dates go to the bean and to tvSzData and edYxData, which setResult reads
                // from.
                bean.setBirthdate(birthdate);
                bean.setValiddate(validdate);
                tvSzData.setText(birthdate);
                edYxData.setText(validdate);

                // Writes the chosen batch and dates to the error log.
                WriteErrorLogUtils.writeErrorLog(null,"",bean.getName()+"选择批次-->>>batch:"+batchno+"birthdayTime:"+birthdate+"validdate:"+validdate,"");


                bean.setStock_qty(stock_qty);


                ed_batch.setText(batchno);

                WriteErrorLogUtils.writeErrorLog(null,"","选择批次返回--->>>",""+TimeUtils.getCurrentDay());


            }else if(requestCode == SERIAL_NUMBERS_REQUEST_CODE&&resultCode ==SerialNumProDetailsActivity.RESULT_CODE){
                //序列号返回
                List<SnitemsBean> snitemsList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);
                int count = data.getIntExtra("count", 0);
                // The item's quantity becomes the number of returned serial items.
                bean.setSnitemsList(snitemsList);
                bean.setQty(snitemsList.size());

                // Counts the serial items whose presentflag is 1 and stores the count as text;
                // three items with one flagged give qty 3 and presentqty "1".
                int y = 0;

                if (snitemsList.size()>0){
                    for (SnitemsBean bean1:snitemsList){
                        if (bean1.getPresentflag()==1){
                            y++;
                        }
                    }
                }


                bean.setPresentqty(y+"");
            }
        }
    }

}
