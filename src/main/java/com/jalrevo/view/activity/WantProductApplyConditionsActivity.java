/*
 * Lets the user pick filter conditions for one of several bill lists and hands them back to the
 * caller as an ordered list of strings. A caller starts it through the static
 * startActivityForResult with a type code, and onCreate reads that code so initViews can show the
 * rows that type uses. Taps open date and option pickers or other selection screens, and
 * onActivityResult stores their answers in clerkBean, clientResultBean and storeId and shows them
 * in labels. clickFinish then reads those fields and the labels, checks the date range, and
 * returns the list under "bill_conditions" with result code RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 备注:单据条件筛选
 */
public class WantProductApplyConditionsActivity extends YunBaseActivity {

    public static final String TAG = "WantProductApplyConditionsActivity";

    /**
     * Intent extra key that carries the caller's type code; initIntentData reads it and falls back
     * to WANT_PRODUCT_APPLY when it is absent.
     */
    public static final String CLICK_FORM_TYPE = "click_form_type";

    //门店进货申请,门店要货申请（请货申请）单据条件筛选
    public static final int WANT_PRODUCT_APPLY = 0;

    //门店进货、退货单据条件筛选
    public static final int PURCHASE_PUT_REPERTORY = 2;
    /**
     * Follows the supplier flow of PURCHASE_PUT_REPERTORY: the client row gets supplier wording, a
     * tap opens SelectGrocersActivity and the supplier id goes into the list, but its status
     * picker offers refund states.
     */
    public static final int PURCHASE_PUT_REPERTORY_RETURN = 7;

    //门店要货、退货单据条件筛选
    public static final int PURCHASE_PUT_REPERTORY_WANT_RETURN = 3;

    //相互调配单据条件筛选
    public static final int WHOLE_SALE_BILLS_WANT_RETURN = 4;

    //零售销售单单据条件筛选
    public static final int RETAIL_SALE_BILLS = 5;

    //批发销售/批发退货单据条件筛选
    public static final int WHOLE_SALE_BILLS = 1;
    /**
     * Sends the customer's custid like WHOLE_SALE_BILLS, but its status picker offers refund
     * states instead of settlement states.
     */
    public static final int WHOLE_SALE_BILLS_RETURN = 6;

    //未盘点单据条件筛选
    public static final int NOT_CHECK_BILL_WHOLE = 8;
    /**
     * Together with NOT_CHECK_BILL_WHOLE this gives a four-item list; this variant relabels the
     * client hint for suppliers and picks through SelectGrocersActivity.
     */
    public static final int NOT_CHECK_BILL_PURCHASE = 9;

    //请货申请单据条件筛选
    public static final int REQUISITION_APPLY_BILL = 10;

    //请货调配单据条件筛选
    public static final int REQUISITION_PURCHASE_BILL = 11;
    //采购下单
    public static final int PURCHASE_PUT_ORDER_REPERTORY = 12;
    // 货商订单（货商订单列表）
    public static final int WHOLE_SALE_ORDER_BILLS = 13;

    /**
     * clickFinish sets this code for every type; the back arrow finishes without setting a result,
     * so the caller then gets the platform's cancelled code.
     */
    public static final int RESULT_CODE = 1;

    /**
     * ButterKnife.bind in onCreate fills all the bound views below, and they are null before that
     * call.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_date_end)
    TextView tvSelectDateEnd;
    @BindView(R.id.ll_select_client)
    LinearLayout llSelectClient;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.ll_select_clerk)
    LinearLayout llSelectClerk;
    @BindView(R.id.ll_select_status)
    LinearLayout llSelectStatus;
    /**
     * Order-status label used only by PURCHASE_PUT_ORDER_REPERTORY and WHOLE_SALE_ORDER_BILLS; the
     * other types read tvSelectStatus instead.
     */
    @BindView(R.id.tv_order_status) //订单状态
            TextView tv_order_status;
    @BindView(R.id.ll_order_status) //订单状态
            LinearLayout ll_order_status;
    @BindView(R.id.ll_select_store)
    LinearLayout llSelectStore;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    /**
     * Field where the user types a bill number; clickFinish sends its trimmed text unchanged,
     * which is empty when nothing was typed.
     */
    @BindView(R.id.tv_select_bill_order)
    EditText tvSelectBillOrder;
    @BindView(R.id.ll_select_bill_oder)
    LinearLayout llSelectBillOder;
    @BindView(R.id.tv_select_status)
    TextView tvSelectStatus;
    @BindView(R.id.tv_select_client)
    TextView tvSelectClient;
    @BindView(R.id.tv_select_clerk)
    TextView tvSelectClerk;
    /**
     * Label beside the client row; initViews switches it to supplier wording for the purchase-side
     * types.
     */
    @BindView(R.id.tv_client_hint)
    TextView tvClientHint;
    @BindView(R.id.tv_status) //单据状态 结算状态
            TextView tvStatus;
    @BindView(R.id.tv_billOrders) //单据编号 订单编号
            TextView tvBillOrders;
    @BindView(R.id.view_select_store)
    View viewSelectStore;
    @BindView(R.id.view_select_clerk)
    View viewSelectClerk;
    @BindView(R.id.view_select_client)
    View viewSelectClient;
    @BindView(R.id.view_select_bill_oder)
    View viewSelectBillOder;
    @BindView(R.id.view_order_clerk)
    View view_order_clerk;
    //默认0请货申请
    private int type = 0;
    /**
     * Clerk picked through SelectClerkActivity; it is null until a pick or after a reset, and
     * clickFinish then sends an empty user id.
     */
    private ClerkBean clerkBean;

    /**
     * Rebuilt from scratch on each clickFinish; which entries it holds, and in what order, depends
     * on type, and that is what the caller receives.
     */
    private List<String> conditions;
    /**
     * Store id kept as text; it is empty until a store is picked or after a reset, and that value
     * goes into the store entry.
     */
    private String storeId = "";
    private int position;

    /**
     * Date the picker opens on. It is set at creation and picks never change it, so every picker
     * opens on the day the screen was created.
     */
    private Calendar selectCalendar;
    /**
     * Upper bound of the picker range, which is today at creation; startCalendar is the lower
     * bound.
     */
    private Calendar endCalendar;
    private Calendar startCalendar;
    /**
     * Holds either a customer from SelectClientActivity or a supplier from SelectGrocersActivity;
     * clickFinish reads getCustid or getSupid from it depending on type.
     */
    private SelectClientResultBean clientResultBean;

    /**
     * Request codes let onActivityResult tell which picker answered, so each must differ from the
     * others.
     */
    private static final int SELECT_CLERK_REQUEST_CODE = 121;
    private static final int SELECT_STORE_REQUEST_CODE = 122;
    private static final int SELECT_CLIENT_REQUEST_CODE = 123;
    private static final int SELECT_GROCERS_REQUEST_CODE = 124;//供应商

    /**
     * Order matters here: views must be bound before initViews touches them, and the type must be
     * read first because initViews uses it to choose rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply_conditions);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
        setCalendar();
    }

    /**
     * If the intent is null or lacks the extra, type keeps its default, WANT_PRODUCT_APPLY.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(CLICK_FORM_TYPE, WANT_PRODUCT_APPLY);
        }
    }

    /**
     * The calendars are needed only when a date picker opens, so building them after initViews is
     * enough.
     */
    private void initData() {
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        // Calendar months start at 0, so this is January 1, 2000, the earliest date the picker
        // allows.
        startCalendar.set(2000, 0, 1);
    }

    private void setCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -1);
        // 这便是前一年的今天
        Log.e("LJF", "calendar.getTime()>>>" + calendar.getTime());
    }

    /**
     * Each type branch shows the rows whose values clickFinish reads for that type; rows a branch
     * leaves alone keep the visibility set in the layout.
     */
    private void initViews() {
        titleTextView.setText("条件筛选");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        if (type == WANT_PRODUCT_APPLY) {
            llSelectStore.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.GONE);
            llSelectBillOder.setVisibility(View.GONE);
            viewSelectClient.setVisibility(View.GONE);
            viewSelectBillOder.setVisibility(View.GONE);
            viewSelectStore.setVisibility(View.VISIBLE);
        } else if (type == NOT_CHECK_BILL_WHOLE || type == NOT_CHECK_BILL_PURCHASE) {// 门店批发盘点单, 门店进货盘点单
            llSelectStore.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.GONE);
            llSelectBillOder.setVisibility(View.GONE);
            viewSelectClient.setVisibility(View.GONE);
            viewSelectBillOder.setVisibility(View.GONE);
            viewSelectStore.setVisibility(View.VISIBLE);
            if (type == NOT_CHECK_BILL_PURCHASE) {
                tvClientHint.setText("货商");
            }
        } else if (type == WHOLE_SALE_BILLS) {
            // The store row appears only when ToolsUtils.isHeadStore() is true, so for other
            // stores storeId normally stays empty in the list.
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
        /*
          门店批发单单据条件筛选
         */
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);//结算状态
            viewSelectBillOder.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
        } else if (type == WHOLE_SALE_BILLS_RETURN) {
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
            /*
                门店批发单退货单据条件筛选
             */
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);//结算状态
            viewSelectBillOder.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
        }else if (type == PURCHASE_PUT_REPERTORY) {
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
        /*
          门店进货单单据条件筛选

         */
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);//经办人
            llSelectClient.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);//结算状态
            viewSelectBillOder.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
            tvClientHint.setText("货商名");
        }  else if (type == PURCHASE_PUT_REPERTORY_RETURN) {
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
        /*
          门店退货单单据条件筛选
         */
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);//结算状态
            viewSelectBillOder.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
            tvClientHint.setText("货商名");
        } else if (type == PURCHASE_PUT_ORDER_REPERTORY) {// 采购下单
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.VISIBLE);
            ll_order_status.setVisibility(View.VISIBLE);
            viewSelectBillOder.setVisibility(View.VISIBLE);
            view_order_clerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
            tvClientHint.setText("货商名");
        } else if (type == WHOLE_SALE_ORDER_BILLS) {// 货商订单
            if (ToolsUtils.isHeadStore()) {
                llSelectStore.setVisibility(View.VISIBLE);
            }
            llSelectBillOder.setVisibility(View.VISIBLE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectClient.setVisibility(View.VISIBLE);
            ll_order_status.setVisibility(View.VISIBLE);//订单状态
            viewSelectBillOder.setVisibility(View.VISIBLE);
            view_order_clerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.VISIBLE);
        } else if (type == WHOLE_SALE_BILLS_WANT_RETURN) {
        /*
          门店进货申请,门店要货申请单据条件筛选
         */
            llSelectClient.setVisibility(View.GONE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.GONE);
            // The two application types use the status row for bill state and preset it to 全部, so
            // the list carries that text unless the user picks another.
            tvStatus.setText("单据状态");
            tvSelectStatus.setText("全部");
        }  else if (type == PURCHASE_PUT_REPERTORY_WANT_RETURN) {
        /*
          门店进货申请,门店要货申请单据条件筛选
         */
            llSelectClient.setVisibility(View.GONE);
            llSelectClerk.setVisibility(View.VISIBLE);
            llSelectStatus.setVisibility(View.VISIBLE);
            viewSelectClerk.setVisibility(View.VISIBLE);
            viewSelectClient.setVisibility(View.GONE);
            tvStatus.setText("单据状态");
            tvSelectStatus.setText("全部");
        }
        // Both labels start at today, so finishing at once filters one day, from 00:00:00 to
        // 23:59:59.
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * ButterKnife sends taps on the listed ids here; the clerk row opens SelectClerkActivity
     * directly, while the other ids go to helper methods.
     */
    @OnClick({R.id.backImageView, R.id.bt_finish, R.id.bt_reset, R.id.ll_order_status, R.id.ll_select_clerk,
            R.id.ll_select_client, R.id.ll_select_status, R.id.ll_select_store, R.id.tv_select_date, R.id.tv_select_date_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                clickSelectDate(false);
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_select_date_end:
                clickSelectDate(true);
                break;
            case R.id.ll_select_store:
                clickSelectStore();
                break;
            case R.id.bt_reset:
                clickReset();
                break;
            case R.id.bt_finish:
                clickFinish();
                break;
            case R.id.ll_select_clerk:
                // The chosen clerk comes back to onActivityResult under SELECT_CLERK_REQUEST_CODE;
                // the other arguments are passed through unchanged.
                SelectClerkActivity.startActivityForResult(WantProductApplyConditionsActivity.this, 0, SELECT_CLERK_REQUEST_CODE, "");
                break;
            case R.id.ll_select_client:
                clickSelectClient();
                break;
            case R.id.ll_select_status:
            // Both status rows share one handler, and clickBillStatus chooses the option set and
            // target label by type.
            case R.id.ll_order_status:
                clickBillStatus();
                break;
        }
    }

    /**
     * 点击单据状态
     */
    private void clickBillStatus() {
        // There are three option sets: refund states for the two return types, order states for
        // the two order types, and settlement states for every other type. The label receives the
        // chosen text itself, not its index: picking index 2 of the refund list shows 已退款, and
        // clickFinish later sends that text.
        if (type == WHOLE_SALE_BILLS_RETURN || type == PURCHASE_PUT_REPERTORY_RETURN) {
            //临时隐藏软键盘
            ToolsUtils.hideSoftKeyboard(tvBillOrders);
            List<String> list = new ArrayList<>();
            list.add("全部");
            list.add("未退款");
            list.add("已退款");
            // options1 is the index picked in list, and the lambda turns it back into that entry's
            // text.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                tvSelectStatus.setText(list.get(options1));
            }).setTitleText("结算状态").build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else if (type == PURCHASE_PUT_ORDER_REPERTORY || type == WHOLE_SALE_ORDER_BILLS) {// 采购下单以及货商订单
            //临时隐藏软键盘
            ToolsUtils.hideSoftKeyboard(tvBillOrders);
            List<String> list = new ArrayList<>();
            list.add("全部");
            list.add("未完成");
            list.add("部分完成");
            list.add("已完成");
            list.add("已终止");
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Writes the order-status label, which clickFinish reads only for the two order
                // types.
                tv_order_status.setText(list.get(options1));
            }).setTitleText("订单状态").build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else {
            //临时隐藏软键盘
            ToolsUtils.hideSoftKeyboard(tvBillOrders);

            List<String> list = new ArrayList<>();
            list.add("全部");
            list.add("未结清");
            list.add("已结清");
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                tvSelectStatus.setText(list.get(options1));
            }).setTitleText("单据状态").build();
            pvOptions.setPicker(list);
            pvOptions.show();
        }
    }

    /**
     * 点击选择客户
     */
    private void clickSelectClient() {
        // Purchase-side types pick a supplier and sale-side types pick a customer; both answers
        // land in clientResultBean. The supplier screen opens only when ToolsUtils.isSupflag() is
        // true, otherwise the tap does nothing. Types in neither list, such as RETAIL_SALE_BILLS,
        // also do nothing.
        if (type == PURCHASE_PUT_REPERTORY || type == PURCHASE_PUT_ORDER_REPERTORY ||
                type == PURCHASE_PUT_REPERTORY_WANT_RETURN || type == PURCHASE_PUT_REPERTORY_RETURN || type == NOT_CHECK_BILL_PURCHASE) { //选择供应商
            if (ToolsUtils.isSupflag()) {
                // The supplier comes back to onActivityResult under SELECT_GROCERS_REQUEST_CODE.
                SelectGrocersActivity.startActivityForResult(this, 0x01, SELECT_GROCERS_REQUEST_CODE);
            }
        } else if (type == WHOLE_SALE_BILLS || type == WHOLE_SALE_ORDER_BILLS || type == WANT_PRODUCT_APPLY
                || type == WHOLE_SALE_BILLS_WANT_RETURN || type == WHOLE_SALE_BILLS_RETURN || type == NOT_CHECK_BILL_WHOLE) { //选择客户
            SelectClientActivity.startActivityForResult(this, 0x02, SELECT_CLIENT_REQUEST_CODE);
        }
    }

    /**
     * 选择日期
     */
    private void clickSelectDate(boolean isEnd) {
        // Hides the keyboard from the bill-number field before the picker shows.
        ToolsUtils.hideSoftKeyboard(titleTextView);

        // One picker serves both labels; isEnd chooses which label gets the picked date. The date
        // uses the same format as initViews' defaults, so clickFinish can parse either.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (isEnd) {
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

    /**
     * 点击选择门店
     */
    private void clickSelectStore() {
        // The chosen store comes back under SELECT_STORE_REQUEST_CODE; the last argument is passed
        // through unchanged.
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 1);
    }

    /**
     * 点击重置
     */
    private void clickReset() {
        // Sets placeholder hints by type, and for the bill types clears the clerk and status
        // labels; the two application types set status back to 全部. The lines after the branches
        // clear the picked clerk, client or supplier and store for every type.
        tvSelectDate.setHint("选择起始时间");
        tvSelectDateEnd.setHint("选择结束时间");

        if (type == WANT_PRODUCT_APPLY) {

            tvSelectStore.setHint("选择门店");
        } else if(type == NOT_CHECK_BILL_WHOLE || type == NOT_CHECK_BILL_PURCHASE) { //门店批发盘点单, 门店进货盘点单
            tvSelectStore.setHint("选择门店");
            if (type == NOT_CHECK_BILL_PURCHASE){
                tvSelectClient.setHint("输入货商");
            } else {
                tvSelectClient.setHint("输入客户");
            }
        } else if (type == WHOLE_SALE_BILLS) {

            tvSelectBillOrder.setHint("输入单据号");
            tvSelectClient.setHint("输入客户名");
            tvSelectClerk.setText("");
            tvSelectStatus.setText("");
            tvSelectStore.setHint("选择门店");
        } else if (type == WHOLE_SALE_BILLS_RETURN) {
            tvSelectBillOrder.setHint("输入单据号");
            tvSelectClient.setHint("输入客户名");
            tvSelectClerk.setText("");
            tvSelectStatus.setText("");
            tvSelectStore.setHint("选择门店");
        }else if (type == PURCHASE_PUT_REPERTORY) {
            tvSelectBillOrder.setHint("输入单据号");
            tvSelectClient.setHint("输入货商名");
            tvSelectClerk.setText("");
            tvSelectStatus.setText("");
            tvSelectStore.setHint("选择门店");
        }  else if (type == PURCHASE_PUT_REPERTORY_RETURN) {
            tvSelectBillOrder.setHint("输入单据号");
            tvSelectClient.setHint("输入货商名");
            tvSelectClerk.setText("");
            tvSelectStatus.setText("");
            tvSelectStore.setHint("选择门店");
        } else if (type == PURCHASE_PUT_REPERTORY_WANT_RETURN) {//门店要货申请
            tvSelectClerk.setText("");
            tvSelectStatus.setText("全部");
        } else if (type == WHOLE_SALE_BILLS_WANT_RETURN) {//门店请货申请
            tvSelectClerk.setText("");
            tvSelectStatus.setText("全部");
        }
        // Clearing these three fields is what drops those filters from the next clickFinish list,
        // since the ids come from the fields and not from the labels.
        clerkBean = null;
        clientResultBean = null;
        storeId = "";
    }

    /**
     * Each branch needs both its own request code and that picker's result code; a return with
     * null data changes nothing. Customer and supplier picks overwrite the same clientResultBean,
     * so the latest pick wins.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSelectClerk.setText(clerkBean.getName());
            }
            //单据条件筛选返回StoreBean
            if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // Appending "" turns the id into a string, whatever its type, so it fits the
                // string list.
                storeId = storeBean.getId() + "";
                tvSelectStore.setText(storeBean.getName());
            }
            //单据条件筛选返回ClientInfo
            if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
                tvSelectClient.setText(clientResultBean.getName());
            }
            // Supplier picks have their own request code but are stored in the same field as
            // customers.
            if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                tvSelectClient.setText(clientResultBean.getName());
            }
        }
    }

    /**
     * Builds the list by type. WANT_PRODUCT_APPLY sends start, end and store. The two
     * uncounted-bill types add a fourth id. The seven-entry bill and order lists send start, end,
     * bill number, client or supplier id, clerk user id, status text and store id. The two
     * application types send start, end, clerk user id and status. A type that matches no branch
     * still returns RESULT_CODE, but with no bill_conditions extra.
     */
    private void clickFinish() {
        Intent data = new Intent();
        // Appending times widens the range to whole days. The same day on both labels gives a
        // start of 00:00:00 and an end of 23:59:59, one second short of a full day apart, so equal
        // days pass the check below.
        String selectDateStart = tvSelectDate.getText().toString().trim() + " 00:00:00";
        String selectDateEnd = tvSelectDateEnd.getText().toString().trim() + " 23:59:59";

        // The pattern must match the appended text, so each label must hold a date in yyyy-MM-dd
        // form for the parse to line up.
        long startTime = ToolsUtils.date2TimeStamp(selectDateStart, "yyyy-MM-dd HH:mm:ss");
        long endTime = ToolsUtils.date2TimeStamp(selectDateEnd, "yyyy-MM-dd HH:mm:ss");

//        不能选择起始时间大于结束时间
        if (startTime > endTime) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }

        if (type == WANT_PRODUCT_APPLY) {


            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        }
       else if (type == NOT_CHECK_BILL_WHOLE || type == NOT_CHECK_BILL_PURCHASE) { // 门店批发盘点单, 门店进货盘点单
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(storeId);
            if (type == NOT_CHECK_BILL_PURCHASE){
                conditions.add(clientResultBean != null ? clientResultBean.getCustid() : "");
            } else {
                conditions.add(clientResultBean != null ? clientResultBean.getSupid() : "");
            }
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        } else if (type == WHOLE_SALE_BILLS) {

            /*
              门店批发单单据条件筛选
             */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            // The bill number is the trimmed raw text, and it is empty when the field was left
            // blank.
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            conditions.add(clientResultBean != null ? clientResultBean.getCustid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);

        } else if (type == WHOLE_SALE_BILLS_RETURN) {
            /*
              门店批发单退货单据条件筛选
             */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            conditions.add(clientResultBean != null ? clientResultBean.getCustid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);

        }else if (type == PURCHASE_PUT_REPERTORY) {

            /*
          门店进货单单据条件筛选
         */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            // Purchase types send the supplier id, read from the same field that sale types read
            // custid from.
            conditions.add(clientResultBean != null ? clientResultBean.getSupid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);

        } else if (type == PURCHASE_PUT_REPERTORY_RETURN) {
            /*
          门店退货单单据条件筛选
         */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            conditions.add(clientResultBean != null ? clientResultBean.getSupid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);

        } else if (type == PURCHASE_PUT_REPERTORY_WANT_RETURN) {
            /*
          门店进货申请,门店要货申请单据条件筛选
         */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            // There are no bill-number, client or store entries here, so this list has four items.
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        } else if (type == WHOLE_SALE_BILLS_WANT_RETURN) {
            /*
          门店进货申请,门店要货申请单据条件筛选
         */
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tvSelectStatus.getText().toString().trim());
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        }else if (type == PURCHASE_PUT_ORDER_REPERTORY) {// 采购下单
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            conditions.add(clientResultBean != null ? clientResultBean.getSupid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            // The order types send the order-status label rather than tvSelectStatus.
            conditions.add(tv_order_status.getText().toString().trim());//订单状态
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        } else if (type == WHOLE_SALE_ORDER_BILLS) {// 货商订单
            conditions = new ArrayList<>();
            conditions.add(selectDateStart);
            conditions.add(selectDateEnd);
            conditions.add(tvSelectBillOrder.getText().toString().trim());
            conditions.add(clientResultBean != null ? clientResultBean.getCustid() : "");
            conditions.add(clerkBean == null ? "" : clerkBean.getUserid());
            conditions.add(tv_order_status.getText().toString().trim());//订单状态
            conditions.add(storeId);
            data.putExtra("bill_conditions", (ArrayList<String>) conditions);
        }
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the three calendars once the screen is destroyed.
        super.onDestroy();
        selectCalendar = null;
        endCalendar = null;
        startCalendar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics tracks page time here, and the onResume and onPause calls must come in
        // pairs for a visit to be counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Entry point for callers. type decides which rows show and how the list is laid out, and
     * requestCode returns in the caller's onActivityResult together with RESULT_CODE and the
     * bill_conditions list.
     */
    public static void startActivityForResult(YunBaseActivity context, int requestCode, int type) {
        Intent intent = new Intent(context, WantProductApplyConditionsActivity.class);
        intent.putExtra(CLICK_FORM_TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }
}
