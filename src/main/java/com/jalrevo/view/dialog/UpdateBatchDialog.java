/*
 * Edits the batch number, production date and pre-count quantity of one product, which is a
 * ProductResultBean (type 0) or a StockTalkingProductBean (type 1). initViews fills the fields
 * from that bean. Tapping the batch row loads the product's batch list from the server once, then
 * shows it in a drop-down popup whose rows overwrite the batch and date fields. Tapping sure
 * validates the date and quantity and hands the results to the OnUpdateFinishClickListener before
 * closing.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.TextAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.CommonPopupWindow;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

//v3商品库存选择批次
public class UpdateBatchDialog<T> extends BaseDialog implements CommonPopupWindow.ViewInterface {

    private YunBaseActivity context;
    /**
     * Held as T and cast according to type; a bean that does not match type causes a
     * ClassCastException in initViews.
     */
    private T productResultBean;
    private List<SelectBatchBean.DataBeanX.DataBean> beanList;
    /**
     * Stays null unless a row is picked in the batch popup, and is then passed on with the result.
     */
    private SelectBatchBean.DataBeanX.DataBean batchBean = null;
    /**
     * Set true on the first successful response even when parsing fails; later taps then reuse
     * beanList instead of calling the server again.
     */
    private boolean getBirthdayBatchFlag;//防止重复获取关联批次，这个值关系到批次选择器的显示
    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;
    /**
     * Taken from the bean in initViews and sent as the only argument of the batch list request.
     */
    private String productId;
    private int type = 0;
    private String name;
    /**
     * Built lazily on the first showBatch and reused afterwards.
     */
    private CommonPopupWindow popupWindow_batch;

    Button btCancel;
    Button btSure;

    EditText etNewPrice;
    EditText etNewIndex;
    LinearLayout llNewPrice;
    TextView tvNewPriceTips;

    //原入库价
    TextView tvOldInPrice;

    LinearLayout llDiscount;
    EditText etDiscount;

    LinearLayout llPresent;
    EditText etPresent;
    TextView tvPresentCount;

    TextView tvProductName;
    TextView tvQty;

    LinearLayout llSellPrice;
    EditText etSellPrice;

    LinearLayout llBirthdayDate;
    EditText etBirthdayDate;
    LinearLayout llBirthdayBatch;
    ImageView ivBatchArrow;
    EditText tvBirthdayBatch;


    public UpdateBatchDialog(YunBaseActivity context, T bean, String name, int type) {
        super(context);
        this.context = context;
        this.type = type;
        this.productResultBean = bean;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_product_update);
        ButterKnife.bind(this);
        initViews();
    }
    private void initViews() {
        llNewPrice.setVisibility(View.GONE);
        llDiscount.setVisibility(View.GONE);
        // Date and batch rows appear only when onlyNoMomVersion returns false, and clickSure
        // checks them only in that case.
        if (!ToolsUtils.onlyNoMomVersion()) {
            llBirthdayDate.setVisibility(View.VISIBLE);
            llBirthdayBatch.setVisibility(View.VISIBLE);
            if (type == 1) {
                tvBirthdayBatch.setText(((StockTalkingProductBean) productResultBean).getBatchno());
                String birthdayDate = ((StockTalkingProductBean) productResultBean).getBirthdate();//生产日期
                if (StringUtils.isNotBlank(birthdayDate)) {
                    // Keeps the first ten characters when the value carries a time, so a
                    // yyyy-MM-dd HH:mm:ss value becomes yyyy-MM-dd and, after dashes are removed,
                    // the eight digits yyyyMMdd that clickSure expects.
                    if (birthdayDate.length() > 9) {
                        birthdayDate = birthdayDate.substring(0, 10);
                    }
                    birthdayDate = birthdayDate.replace("-", "");//生产日期去掉"-"
                    etBirthdayDate.setText(birthdayDate);
                }
            } else {
                tvBirthdayBatch.setText(((ProductResultBean) productResultBean).getBatchno());
                String birthdayDate = ((ProductResultBean) productResultBean).getBirthdate();//生产日期
                if (StringUtils.isNotBlank(birthdayDate)) {
                    if (birthdayDate.length() > 9) {
                        birthdayDate = birthdayDate.substring(0, 10);
                    }
                    birthdayDate = birthdayDate.replace("-", "");//生产日期去掉"-"
                    etBirthdayDate.setText(birthdayDate);
                }
            }
        }

        // Type 0 hides the pre-count label; otherwise the pre-count row is shown and prefilled
        // from getPrecheckqty.
        if (type == 0) {
            tvProductName.setText("商品名称：" + name);
            tvQty.setText("商品条码：" + (((ProductResultBean) productResultBean).getBarcode()));
            tvPresentCount.setVisibility(View.GONE);
            productId = ((ProductResultBean) productResultBean).getProductid();
        } else {
            llPresent.setVisibility(View.VISIBLE);
            tvProductName.setText("商品名称：" + name);
            tvQty.setText("商品条码：" + ((StockTalkingProductBean) productResultBean).getBarcode());
            tvPresentCount.setText("预盘数量");
            etPresent.setText("" + (((StockTalkingProductBean) productResultBean).getPrecheckqty()));
            productId = ((StockTalkingProductBean) productResultBean).getProductid();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.ll_birthday_batch:
            case R.id.tv_birthday_batch:
                clickBirthdayBatch();
                break;
        }
    }

    private void clickBirthdayBatch() {
        // After one successful load, later taps reuse the cached list.
        if (getBirthdayBatchFlag) {
            showBatch();
        } else {
            getBatchList();
        }
    }

    private void showBatch() {
        if (beanList != null && beanList.size() > 0) {
            // Prevents showing the popup again while it is already open.
            if (popupWindow_batch != null && popupWindow_batch.isShowing()) {
                return;
            }
            if (popupWindow_batch == null) {
                // The popup matches the batch row's measured width and is 180 dp tall via dp2px;
                // passing this as the listener lets getChildView fill its list.
                popupWindow_batch = new CommonPopupWindow.Builder(context)
                        .setView(R.layout.pop_select_batch)
                        .setWidthAndHeight(llBirthdayBatch.getMeasuredWidth(), ToolsUtils.dp2px(context, 180))
                        .setAnimationStyle(R.style.AnimDown)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
            }
            popupWindow_batch.showAsDropDown(llBirthdayBatch);
        } else {
            // Reached when the server returned no batches or when the list is still null because
            // the response had no data object.
            ToastUtils.showMessage("没有批次可以选择");
        }
    }

    private void getBatchList() {
        // Drops taps that isFastClick(150) reports as too close together, so a quick double tap
        // sends one request.
        if (ToolsUtils.isFastClick(150)) {
            return;
        }
        // bindUntilEvent(DESTROY) ties the request to the activity, so RxLifecycle stops delivery
        // once the activity is destroyed.
        RetrofitApi.getApi()
                .getBatchList(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody response) {
                        // Set before parsing, so even an unparsable response stops further
                        // requests; a network failure leaves it false so the next tap retries.
                        getBirthdayBatchFlag = true;
                        SelectBatchBean selectBatchBean = ResponseBodyUtils.disposeResponseBody(response, SelectBatchBean.class, "获取批次失败，请稍后重试");
                        if (selectBatchBean != null) {
                            SelectBatchBean.DataBeanX dataBeanX = selectBatchBean.getData();
                            if (dataBeanX != null) {
                                beanList = dataBeanX.getData();
                            }
                            showBatch();
                        } else {
                            ToastUtils.showMessage("获取批次失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取批次失败");
                    }
                });
    }

    private void clickSure() {
        String presentQty = etPresent.getText().toString().trim();
        String batchNo = tvBirthdayBatch.getText().toString().trim();//批次号数据
        String birthdayDate = etBirthdayDate.getText().toString().trim();//手写数据
        // When the batch row is hidden, only the quantity is checked.
        if (llBirthdayBatch.getVisibility() == View.VISIBLE) {//有批次相关信息才要判断
            // When the setting requires both, having exactly one of batch and date filled is
            // rejected; both blank or both filled pass.
            if (SpHelpUtils.birthdayBatchMustTogether()) {//如果生产日期与批次必须同时存在，需要检查
                if (StringUtils.isNotBlank(batchNo) && StringUtils.isBlank(birthdayDate)) {//有批次没有生产日期——保存提示“已设置生产日期和批次必须同时输入”
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                } else if (StringUtils.isNotBlank(birthdayDate) && StringUtils.isBlank(batchNo)) {//有生产日期没有批次——保存提示“已设置生产日期和批次必须同时输入”
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                }
            }
            if (StringUtils.isNotBlank(birthdayDate)) {
                // The date must be exactly eight characters in yyyyMMdd order: characters 0-3 are
                // the year, 4-5 the month and 6-7 the day.
                if (birthdayDate.length() != 8) {
                    ToastUtils.showMessage("请输入正确的生产日期，如" + (TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2)));
                    return;
                } else {
                    try {
                        // A month of 00 or above 12 is rejected; non-digit text makes parseInt
                        // throw, which the catch below turns into the same message.
                        int month = Integer.parseInt(birthdayDate.substring(4, 6));
                        if (month > 12 || month == 0) {
                            ToastUtils.showMessage("请输入正确的生产日期，如" + (TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2)));
                            return;
                        }
                        int day = Integer.parseInt(birthdayDate.substring(6));
                        // The day limit comes from getDaysByYearMonth for that year and month, so
                        // day 00 or a day past the month's length fails.
                        int day2 = ToolsUtils.getDaysByYearMonth(Integer.parseInt(birthdayDate.substring(0, 4)), month);
                        if (day == 0 || day > day2) {
                            ToastUtils.showMessage("请输入正确的生产日期，如" + (TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2)));
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils.showMessage("请输入正确的生产日期，如" + (TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2)));
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
        // A blank or non-numeric quantity makes parseDouble throw; the toast shows and the dialog
        // stays open for correction.
        try {
            double presentF = Double.parseDouble(presentQty);
            if (mOnUpdateFinishClickListener != null) {
                // Discount and new price go out as 0 and the discount text as empty, since this
                // dialog edits only quantity, batch and date; the date text is converted by
                // getDate first.
                mOnUpdateFinishClickListener.updateFinish(0, "", presentF, presentQty, 0, batchNo, getDate(birthdayDate), batchBean);
            }
            // Closes even when no listener was set.
            dismiss();
        } catch (Exception e) {
            ToastUtils.showMessage("请输入正确的预盘数量");
        }
    }

    /**
     * Turns eight-digit yyyyMMdd text into yyyy-MM-dd by way of a timestamp from date2TimeStamp.
     */
    private String getDate(String digit) {
        long time =  ToolsUtils.date2TimeStamp(digit, "yyyyMMdd");
        return TimeUtils.getTimeByFormat(time, "yyyy-MM-dd");
    }

    /**
     * Receives the popup's inflated view; only the batch layout is handled, where the list shows
     * beanList and a row tap fills the form.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pop_select_batch) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setAdapter(new TextAdapter(context, beanList, new SureCancelCallBack<SelectBatchBean.DataBeanX.DataBean>() {

                @Override
                public void sure(SelectBatchBean.DataBeanX.DataBean bean) {
                    if (bean != null) {
                        batchBean = bean;
                    }
                    tvBirthdayBatch.setText(bean.getBatchno());
                    String birthdayDate = bean.getBirthdate();
                    // A blank production date clears the date field; a value of ten or more
                    // characters is cut to yyyy-MM-dd and stripped of dashes.
                    if (StringUtils.isNotBlank(birthdayDate)) {
                        if (birthdayDate.length() > 9) {
                            birthdayDate = birthdayDate.substring(0, 10).replace("-", "");//生产日期去掉"-"
                        }
                    } else {
                        birthdayDate = "";
                    }
                    etBirthdayDate.setText(birthdayDate);
                    // Moves the cursor to the end of the new date text.
                    etBirthdayDate.setSelection(birthdayDate.length());
                    if (popupWindow_batch != null && popupWindow_batch.isShowing()) {
                        popupWindow_batch.dismiss();
                    }
                }

                @Override
                public void cancel() {

                }
            }));
        }
    }

    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener listener) {
        mOnUpdateFinishClickListener = listener;
    }

    /**
     * Receives the edited values on sure; the argument order must match the call in clickSure.
     */
    public interface OnUpdateFinishClickListener {

        void updateFinish(double discount, String discountText, double present, String presentText, double newPrice, String toBatchNo, String toBirthdayDate, SelectBatchBean.DataBeanX.DataBean batchBean);
    }
}
