/*
 * Shows one filter form that is reused by eleven list screens; the integer passed under TYPE picks
 * which rows are shown and what each row means. The same few rows (item type, category, supplier,
 * brand, price type, date range, bill number) are hidden or relabeled per type in initViews. The
 * caller's current filter arrives as a positional string list under LIST, and setFilterContent
 * copies it into the rows and into id fields such as typeId, wantStoreId, outStoreId, dhflag,
 * supId and retStatus. Pickers, network lookups and child-activity results then change those
 * fields, and finish rebuilds the list in the same layout and returns it with result code 100.
 * onCreate must bind views, read the intent, shape the UI and then restore values, in that order.
 */
package com.jalrevo.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every dispatcher below switches on type, so a type with no case in a given switch gets no layout
 * change, no restored values, or a finish, reset or row click that does nothing.
 */
public class ProductManagerFilterActivity extends YunBaseActivity {

    /**
     * Default mode: getIntExtra falls back to 0, so an intent without TYPE opens the product
     * filter, which hides the date and bill rows and keeps the four selector rows plus price type.
     */
    public static final int PRODUCT_MANAGER = 0;
    /**
     * ButterKnife assigns these fields inside ButterKnife.bind in onCreate; they are null before
     * that call, so no code may touch them earlier.
     */
    @BindView(R.id.iv_repertory_back)
    ImageView ivRepertoryBack;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.cl_store_name)
    ConstraintLayout clStoreName;
    @BindView(R.id.cl_brand_name)
    ConstraintLayout clBrandName;
    @BindView(R.id.cl_grocers_name)
    ConstraintLayout clGrocersName;
    @BindView(R.id.cl_product_category)
    ConstraintLayout clProductCategory;
    /**
     * First selector row; depending on type it holds product type, a store, a supplier, an order
     * status or a stock-count method, matching the label initViews puts in tvItemTypeTips.
     */
    @BindView(R.id.tv_item_type)
    TextView tvItemType;

    /**
     * Holds the brand name for products and the review-status label for stock plans; other types
     * hide this row.
     */
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    /**
     * Holds the supplier name for products, the delivery or receiving status for the two bill
     * types, and the count store for stock plans.
     */
    @BindView(R.id.tv_grocers_name)
    TextView tvGrocersName;
    /**
     * Holds a category name, an order or return status, a member business type, a target store or
     * a count category, depending on type.
     */
    @BindView(R.id.tv_category)
    TextView tvCategory;
    /**
     * Start and end date text in the TimeUtils.yyyy_MM_dd form; each finish method appends a
     * start-of-day or end-of-day clock time to it before comparing.
     */
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_date_end)
    TextView tvSelectDateEnd;

    @BindView(R.id.ll_select_date)
    RelativeLayout llSelectDate;
    @BindView(R.id.tv_bill_orders)
    TextView tvBillOrders;
    /**
     * Free-text bill number; its trimmed text is copied into the result by the types that keep the
     * bill row visible.
     */
    @BindView(R.id.tv_select_bill_order)
    EditText tvSelectBillOrder;
    @BindView(R.id.ll_select_bill_oder)
    LinearLayout llSelectBillOder;
    @BindView(R.id.tv_repertory_title)
    TextView tvRepertoryTitle;
    /**
     * Quick-range bar (today, this week, this month, custom) that initIntentData shows only for
     * the two member record types, in place of the date row.
     */
    @BindView(R.id.time_select_ll)
    LinearLayout time_select_ll;

    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.tv_this_year)
    TextView tv_this_year;
    @BindView(R.id.tv_item_type_tips)
    TextView tvItemTypeTips;
    @BindView(R.id.tv_price_type_tips)
    TextView tvPriceTypeTips;
    @BindView(R.id.tv_brand_tips)
    TextView tvBrandTips;
    @BindView(R.id.tv_grocers_tips)
    TextView tvGrocersTips;
    @BindView(R.id.tv_category_tips)
    TextView tvCategoryTips;

    @BindView(R.id.cl_price_type)
    ConstraintLayout clPriceType;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;

    /**
     * Divider lines hidden together with their rows so no stray separator stays where a row was
     * removed.
     */
    @BindView(R.id.view_grocers)
    View viewGrocers;
    @BindView(R.id.view_category)
    View viewCategory;
    @BindView(R.id.view_brand)
    View viewBrand;
    @BindView(R.id.view_store)
    View viewStore;
    @BindView(R.id.view_bill)
    View viewBill;
    @BindView(R.id.view_time)
    View viewTime;

    /**
     * Type selectors; a caller passes one under TYPE, and each value has its own case in
     * initViews, setFilterContent, clickFinish and clickReset.
     */
    public static final int REQUISITION_APPLY_BILL = 1;//要货申请查询

    public static final int REQUISITION_PURCHASE_BILL = 2;//要货管理底部采购退货单

    public static final int MEMBER_POINT_CHANGE_RECORD = 3;//会员积分变动记录

    public static final int MEMBER_BALANCE_CHANGE_RECORD = 4;//会员余额变动记录

    public static final int APPLY_PRODUCT_BILL = 5;//要货单

    public static final int REQUISITION_BILL = 6;//调货单

    public static final int HANG_BILLS_FILTER = 7;//挂单筛选

    public static final int WHOLE_SALE_ORDER = 8;//批发销售

    public static final int PURCHASE_ORDER = 9;//采购订单

    public static final int STOCK_PLAN = 10;//盘点计划

    /**
     * Result extra key for every type except PRODUCT_MANAGER and STOCK_PLAN, which put their list
     * under "filterlist" instead.
     */
    public static final String FILTER_RESULT = "filter_result";

    /**
     * Supplier-chooser request code; it must differ from the two store request codes so
     * onActivityResult can tell the three results apart.
     */
    public static final int SELECT_GROCERS_REQUEST_CODE = 0x7e;
    /**
     * Bounds for the date wheel, set by initTime; they stay null for PRODUCT_MANAGER, whose date
     * row is hidden.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Read from ToolsUtils in initData; when true, the product type and price type pickers offer
     * shorter option lists.
     */
    private boolean isColorSizeFlag;

    /**
     * Launches this screen for a result. The cast lets the list travel as a Serializable extra, so
     * the caller must pass an ArrayList or the cast throws ClassCastException. The list should
     * follow the positional layout this screen returns for the same type, because the restore
     * methods read it by index.
     */
    public static void startQueryFilterActivity(YunBaseActivity activity, int requestCode, List<String> filterList, int type) {
        Intent intent = new Intent(activity, ProductManagerFilterActivity.class);
        intent.putExtra(LIST, (ArrayList<String>) filterList);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Extra keys shared by startQueryFilterActivity and initIntentData; changing one side alone
     * breaks the hand-off.
     */
    public static final String LIST = "list";
    public static final String TYPE = "type";

    /**
     * Mode read once in initIntentData and then consulted by every dispatcher and by several
     * picker callbacks.
     */
    private int type;
    /**
     * The initializer is replaced by whatever the intent carries, which is null when LIST is
     * missing; the finish methods clear and refill this same list and return it.
     */
    private List<String> filterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initIntentData, which already changes view visibility
        // for member types; initViews runs before initData so values are restored into rows
        // already shaped and labeled for the type.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager_filter);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }

    private void initViews() {
        // Each case hides rows the type does not use and relabels the tips so shared rows read
        // correctly; every case except PRODUCT_MANAGER reaches initTime here, which the date
        // picker depends on.
        switch (type) {
            case PRODUCT_MANAGER:
                setProductManagerUI();
                break;
            case REQUISITION_APPLY_BILL:
                setRequisitionApplyUI();
                // These labels are set after the helper runs, so they override the layout's own
                // text for this type.
                tvItemTypeTips.setText("要货门店");
                tvCategoryTips.setText("订单状态");
                break;
            case REQUISITION_PURCHASE_BILL:
                setRequisitionPurchaseUI();
                break;
            case MEMBER_POINT_CHANGE_RECORD:
            case MEMBER_BALANCE_CHANGE_RECORD:

                setMemberChangeRecordUI();
                break;
            case APPLY_PRODUCT_BILL:
                setApplyBillUI();
                break;
            case REQUISITION_BILL:
                setRequisitionBillUI();
                break;
            case HANG_BILLS_FILTER:
                setHangBillUI();
                break;
            case WHOLE_SALE_ORDER:
            case PURCHASE_ORDER:
                setWholeSaleOrderUI();
                break;
            case STOCK_PLAN:
                setStockPlanUI();
                break;
        }
    }

    /**
     * Keeps all four selector rows but relabels them: item row for count method, category row for
     * count category, supplier row for count store, brand row for review status.
     */
    private void setStockPlanUI() {
        clPriceType.setVisibility(View.GONE);
        initTime();
        tvItemTypeTips.setText("盘点方式");
        tvCategoryTips.setText("盘点类别");
        tvGrocersTips.setText("盘点门店");
        tvBrandTips.setText("审核状态");
    }

    /**
     * Shared by wholesale and purchase orders; only the first row (order status), the dates and
     * the bill number remain.
     */
    private void setWholeSaleOrderUI() {
        clPriceType.setVisibility(View.GONE);
        clGrocersName.setVisibility(View.GONE);
        clBrandName.setVisibility(View.GONE);
        clProductCategory.setVisibility(View.GONE);
        initTime();
        tvItemTypeTips.setText("订单类型");
    }

    /**
     * Leaves only the date range; every selector row and the bill row are hidden.
     */
    private void setHangBillUI() {
        clPriceType.setVisibility(View.GONE);
        clGrocersName.setVisibility(View.GONE);
        clBrandName.setVisibility(View.GONE);
        clProductCategory.setVisibility(View.GONE);
        clStoreName.setVisibility(View.GONE);
        llSelectBillOder.setVisibility(View.GONE);
        initTime();
    }

    /**
     * Uses the item row for the source store, the category row for the target store and the
     * supplier row for receiving status; bill number and brand are hidden.
     */
    private void setRequisitionBillUI() {
        clBrandName.setVisibility(View.GONE);
        viewBrand.setVisibility(View.GONE);
        clPriceType.setVisibility(View.GONE);
        initTime();
        llSelectBillOder.setVisibility(View.GONE);
        viewBill.setVisibility(View.GONE);

        tvItemTypeTips.setText("调出门店");
        tvCategoryTips.setText("调入门店");
        tvGrocersTips.setText("收货状态");
    }

    /**
     * Same row set as setRequisitionBillUI with labels for shipping store, requesting store and
     * delivery status.
     */
    private void setApplyBillUI() {
        clBrandName.setVisibility(View.GONE);
        viewBrand.setVisibility(View.GONE);
        clPriceType.setVisibility(View.GONE);
        initTime();
        llSelectBillOder.setVisibility(View.GONE);
        viewBill.setVisibility(View.GONE);
        tvItemTypeTips.setText("发货门店");
        tvCategoryTips.setText("要货门店");
        tvGrocersTips.setText("配送状态");
    }

    /**
     * Written by the quick-range buttons; the finish methods declare locals with the same names,
     * so those methods take their range from the date views or TimeUtils rather than from these
     * fields.
     */
    private String startTime = TimeUtils.getCurrentDayStart();
    private String endTime = TimeUtils.getCurrentDayStart();

    /**
     * Starts from the requisition-apply layout and then removes the bill row; the date row itself
     * was already swapped for the quick-range bar in initIntentData.
     */
    private void setMemberChangeRecordUI() {
        setRequisitionApplyUI();
        llSelectBillOder.setVisibility(View.GONE);
        viewBill.setVisibility(View.GONE);
        tvItemTypeTips.setText("门店");
        tvCategoryTips.setText("业务类型");
    }

    /**
     * Same rows as requisition apply, with the first row relabeled for the supplier.
     */
    private void setRequisitionPurchaseUI() {
        setRequisitionApplyUI();
        tvItemTypeTips.setText("供货商");
    }

    /**
     * Shared base for three types: hides the supplier, brand and price rows with their dividers
     * and prepares the date wheel bounds.
     */
    private void setRequisitionApplyUI() {
        clGrocersName.setVisibility(View.GONE);
        viewGrocers.setVisibility(View.GONE);
        clBrandName.setVisibility(View.GONE);
        viewBrand.setVisibility(View.GONE);
        clPriceType.setVisibility(View.GONE);
        initTime();
    }

    /**
     * Hides dates and bill number; initTime is not called, so the calendar fields stay null for
     * this type.
     */
    private void setProductManagerUI() {
        llSelectDate.setVisibility(View.GONE);
        viewTime.setVisibility(View.GONE);
        llSelectBillOder.setVisibility(View.GONE);
        viewBill.setVisibility(View.GONE);
    }

    /**
     * The unchecked cast assumes the extra is a List of String. For member types it swaps the date
     * row for the quick-range bar and highlights the button for index, which still holds its
     * initial value 1 (today) at this point.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            filterList = (List<String>) getIntent().getSerializableExtra(LIST);
            type = getIntent().getIntExtra(TYPE, 0);
            if (type == MEMBER_BALANCE_CHANGE_RECORD || type == MEMBER_POINT_CHANGE_RECORD) {
                time_select_ll.setVisibility(View.VISIBLE);
                llSelectDate.setVisibility(View.GONE);
                updataSelectTimeView(index);
            }
        }
    }

    /**
     * Routes to the restore method whose index layout matches what the same type's finish method
     * writes; APPLY_PRODUCT_BILL shares REQUISITION_BILL's restore because both finish methods
     * write the same eight entries.
     */
    private void setFilterContent() {
        switch (type) {
            case PRODUCT_MANAGER:
                setProductManagerFilterValue();
                break;
            case REQUISITION_APPLY_BILL:
                setRequisitionApplyBillFilterValue();
                break;
            case REQUISITION_PURCHASE_BILL:
                setRequisitionPurchaseBillFilterValue();
                break;

            case MEMBER_BALANCE_CHANGE_RECORD:
            case MEMBER_POINT_CHANGE_RECORD:
                setMemberRecordFilterValue();
                break;

            case APPLY_PRODUCT_BILL:
            case REQUISITION_BILL:
                setRequisitionBillFilterValue();
                break;
            case HANG_BILLS_FILTER:
                setHangBillFilterValue();
                break;
            case WHOLE_SALE_ORDER:
            case PURCHASE_ORDER:
                setWholeSaleOrderFilterValue();
                break;
            case STOCK_PLAN:
                setStockFilterValue();
                break;
        }

    }

    /**
     * Expects the nine entries setStockPlanFinish writes: 0 start, 1 end, 2 count method label, 3
     * category name, 4 typeId, 5 store name, 6 wantStoreId, 7 review status label, 8 bill number.
     * A shorter non-empty list throws IndexOutOfBoundsException.
     */
    private void setStockFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                // substring(0, 10) keeps only the date part of a stored "yyyy-MM-dd HH:mm:ss"
                // value and needs at least ten characters; a blank entry falls back to today's
                // date.
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            // Method and status come back as their labels because this type stores labels, not
            // ids, for them.
            tvItemType.setText(filterList.get(2));
            tvCategory.setText(filterList.get(3));
            typeId = filterList.get(4);
            tvGrocersName.setText(filterList.get(5));
            wantStoreId = (filterList.get(6));
            tvBrandName.setText(filterList.get(7));
            tvSelectBillOrder.setText(filterList.get(8));
        }
    }


    /**
     * Expects four entries, as setWholeSaleOrderFinish writes: start, end, status id and bill
     * number.
     */
    private void setWholeSaleOrderFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            // getPurchaseStatus turns the stored id back into a picker label: "1" gives "未完成", "2"
            // gives "部分完成"; a blank id shows "全部".
            if (StringUtils.isNotBlank(filterList.get(2))) {
                if (type == WHOLE_SALE_ORDER) {
                    tvItemType.setText(getPurchaseStatus(filterList.get(2)));
                } else if (type == PURCHASE_ORDER) {
                    tvItemType.setText(getPurchaseStatus(filterList.get(2)));
                }
            } else {
                tvItemType.setText("全部");
            }
            if (StringUtils.isNotBlank(filterList.get(3))) {
                tvSelectBillOrder.setText(filterList.get(3));
            }
        }
    }

    /**
     * Only the two dates are kept for this type.
     */
    private void setHangBillFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
        }
    }

    /**
     * Eight entries: 0 start, 1 end, 2 outStoreId, 3 source store name, 4 wantStoreId, 5 target
     * store name, 6 dhflag, 7 status label. A store name is restored only when its id is not
     * blank.
     */
    private void setRequisitionBillFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            String id = filterList.get(2);
            if (StringUtils.isNotBlank(id)) {
                tvItemType.setText(filterList.get(3));
                outStoreId = id;
            }
            String id2 = filterList.get(4);
            if (StringUtils.isNotBlank(id2)) {
                tvCategory.setText(filterList.get(5));
                wantStoreId = id2;
            }
            // A blank status leaves dhflag untouched and shows "全部" in the status row.
            String status = filterList.get(6);
            if (StringUtils.isNotBlank(status)) {
                dhflag = status;
                tvGrocersName.setText(filterList.get(7));
            } else {
                tvGrocersName.setText("全部");
            }
        }
    }

    private void setApplyBillFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            String id = filterList.get(2);
            if (StringUtils.isNotBlank(id)) {
                tvItemType.setText(filterList.get(3));
                wantStoreId = (id);
            }
            String status = filterList.get(4);
            if (StringUtils.isNotBlank(status)) {
                dhflag = status;
                tvCategory.setText(filterList.get(5));
            } else {
                tvCategory.setText("全部");
            }
        }
    }

    /**
     * Reads entries 0 to 5 of those setMemberChangeRecordFinish writes: start, end, store id,
     * store name, typeId and typeName.
     */
    private void setMemberRecordFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            String id = filterList.get(2);
            if (StringUtils.isNotBlank(id)) {
                tvItemType.setText(filterList.get(3));
                wantStoreId = (id);
            }
            String status = filterList.get(4);
            if (StringUtils.isNotBlank(status)) {
                // typeName is restored with typeId so a later finish returns both together.
                typeId = status;
                typeName = filterList.get(5);
                tvCategory.setText(typeName);
            } else {
                tvCategory.setText("全部");
            }
        }
    }

    /**
     * Six entries: start, end, supId, supplier name, retStatus and bill number, as
     * setRequisitionPurchaseFinish writes.
     */
    private void setRequisitionPurchaseBillFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            String id = filterList.get(2);
            if (StringUtils.isNotBlank(id)) {
                tvItemType.setText(filterList.get(3));
                supId = id;
            }
            String status = filterList.get(4);
            if (StringUtils.isNotBlank(status)) {
                // getRetStatus maps "1" and "2" to the same labels showRequisitionPurchaseStatus
                // offers, and anything else to "全部".
                tvCategory.setText(getRetStatus(status));
                retStatus = status;

            } else {
                tvCategory.setText("全部");
            }
            if (StringUtils.isNotBlank(filterList.get(5))) {
                tvSelectBillOrder.setText(filterList.get(5));
            }
        }
    }

    /**
     * Six entries: start, end, wantStoreId, store name, dhflag and bill number; getStatus mirrors
     * the labels of showRequisitionApplyStatus.
     */
    private void setRequisitionApplyBillFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvSelectDate.setText(filterList.get(0).substring(0, 10));
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            if (StringUtils.isNotBlank(filterList.get(1))) {
                tvSelectDateEnd.setText(filterList.get(1).substring(0, 10));
            } else {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
            }
            String id = filterList.get(2);
            if (StringUtils.isNotBlank(id)) {
                tvItemType.setText(filterList.get(3));
                wantStoreId = id;
            }
            String status = filterList.get(4);
            if (StringUtils.isNotBlank(status)) {
                tvCategory.setText(getStatus(status));
                dhflag = status;
            } else {
                tvCategory.setText("全部");
            }
            if (StringUtils.isNotBlank(filterList.get(5))) {
                tvSelectBillOrder.setText(filterList.get(5));
            }
        }
    }

    /**
     * Seven entries as setProductManagerFinish writes: 0 product type code, 1 typeId, 2
     * groceresId, 3 brand, 4 price method code, 5 category name, 6 supplier name. Codes become
     * picker labels again; the two ids go into fields without being shown.
     */
    private void setProductManagerFilterValue() {
        if (filterList != null && filterList.size() > 0) {
            if (StringUtils.isNotBlank(filterList.get(0))) {
                tvItemType.setText(getProductType(filterList.get(0)));
            } else {
                tvItemType.setText("");
            }
            tvCategory.setText(ToolsUtils.setTextViewContent(filterList.get(5)));
            tvGrocersName.setText(ToolsUtils.setTextViewContent(filterList.get(6)));
            tvBrandName.setText(ToolsUtils.setTextViewContent(filterList.get(3)));

            if (StringUtils.isNotBlank(filterList.get(4))) {
                tvPriceType.setText(getPriceMethodByType(filterList.get(4)));
            } else {
                tvPriceType.setText("");
            }

            // Blank ids keep the empty-string defaults, so finish never adds a null for them.
            if (StringUtils.isNotBlank(filterList.get(1))) {
                typeId = filterList.get(1);
            }
            if (StringUtils.isNotBlank(filterList.get(2))) {
                groceresId = filterList.get(2);
            }

        }

    }

    /**
     * The flag is only consulted when the price or product type pickers open, so reading it after
     * initViews is enough.
     */
    private void initData() {
        isColorSizeFlag = ToolsUtils.isColorSizeVersion();
        setFilterContent();
    }

    /**
     * Initial wheel position; it is the moment initTime ran, not the date currently shown in the
     * row.
     */
    private Calendar selectCalendar;
    /**
     * Supplier id for the product filter, set from the supplier chooser or restored from entry 2.
     */
    private String groceresId = "";
    /**
     * Category id for products and stock plans, business-type id for member records; it starts
     * empty rather than null.
     */
    private String typeId = "";

    /**
     * Calendar.set(year, month, day) keeps the current hour and minute, so endCalendar is
     * effectively now and the wheel cannot go past today; the start bound's month argument is
     * zero-based, so 0 means January.
     */
    private void initTime() {
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        startCalendar.set(2000, 0, 1);
    }

    /**
     * One ButterKnife handler for every clickable row; row handlers switch on type themselves, so
     * a row with no case for the current type does nothing.
     */
    @OnClick({R.id.iv_repertory_back, R.id.bt_reset, R.id.bt_finish, R.id.cl_store_name, R.id.cl_brand_name, R.id.cl_grocers_name,
            R.id.cl_product_category, R.id.tv_select_date, R.id.tv_select_date_end, R.id.tv_this_week, R.id.tv_today, R.id.tv_this_month,
            R.id.tv_this_year, R.id.cl_price_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repertory_back:
                finish();
                break;
            case R.id.tv_select_date:
                // false writes the chosen day to the start view, true to the end view.
                clickSelectDate(false);
                break;

            case R.id.tv_select_date_end:
                clickSelectDate(true);
                break;
            case R.id.bt_finish:
                //筛完成
                clickFinish();
                break;
            case R.id.bt_reset:
                clickReset();
                break;
            case R.id.cl_product_category:
                clickProductCategory();
                break;
            case R.id.cl_grocers_name:
                clickGrocersName();
                break;
            case R.id.cl_brand_name:
                //品牌查询
                clickProductBrand();
                break;
            case R.id.cl_store_name:
                clickProductType();
                break;
            case R.id.tv_today:
                // The quick buttons set index 1 to 3 and hide the date row;
                // setMemberChangeRecordFinish recomputes the range from index, so for these
                // choices the date views do not supply the returned range.
                startTime = TimeUtils.getCurrentDayStart();
                endTime = TimeUtils.getCurrentDayEnd();
                llSelectDate.setVisibility(View.GONE);
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
                startTime = TimeUtils.getFirstWEEK();
                endTime = TimeUtils.getCurrentDayEnd();
                llSelectDate.setVisibility(View.GONE);
                updataSelectTimeView(2);
                break;
            case R.id.tv_this_month:
                startTime = TimeUtils.getFirstMonth();
                endTime = TimeUtils.getCurrentDayEnd();
                llSelectDate.setVisibility(View.GONE);
                updataSelectTimeView(3);
                break;
            case R.id.tv_this_year:
                // Custom range: reveals the date row; the one-year limit is checked only at
                // finish.
                llSelectDate.setVisibility(View.VISIBLE);
                updataSelectTimeView(4);
                break;
            case R.id.cl_price_type:
                clickPriceType();
                break;
        }
    }

    /**
     * 1 today, 2 this week, 3 this month, 4 custom; starts at 1 and changes only through
     * updataSelectTimeView.
     */
    private int index = 1;

    /**
     * Highlights the button for index with bg2 and white text and resets the other three to bg1
     * and color_333333; a value outside 1 to 4 is stored but changes no style.
     */
    public void updataSelectTimeView(int index) {
        this.index = index;
        switch (index) {
            case 1:
                tv_today.setBackgroundResource(R.drawable.teller_time_selection_bg2);
                tv_this_week.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_month.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_year.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_today.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_this_week.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_month.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_year.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case 2:
                tv_today.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_week.setBackgroundResource(R.drawable.teller_time_selection_bg2);
                tv_this_month.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_year.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_today.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_week.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_this_month.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_year.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case 3:
                tv_today.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_week.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_month.setBackgroundResource(R.drawable.teller_time_selection_bg2);
                tv_this_year.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_today.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_week.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_month.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_this_year.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case 4:
                tv_today.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_week.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_month.setBackgroundResource(R.drawable.teller_time_selection_bg1);
                tv_this_year.setBackgroundResource(R.drawable.teller_time_selection_bg2);
                tv_today.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_week.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_month.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_this_year.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
    }

    private void clickSelectDate(boolean isend) {
        // The keyboard is hidden first so it does not cover the wheel.
        ToolsUtils.hideSoftKeyboard(tvItemType);

        // The picker hands back a Date, formatted to the TimeUtils.yyyy_MM_dd form; isCyclic lets
        // the wheels wrap, and setRangDate limits choices to the bounds from initTime, so this
        // needs initTime to have run.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (isend) {
                tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            } else {
                tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
            }
        }).isCyclic(true).setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build();
        pvTime.show();
    }

    /**
     * Each finish method validates first, then clears and refills filterList in its type's layout,
     * sets result 100 and closes; a failed check only shows a toast, keeping the screen open with
     * filterList unchanged.
     */
    private void clickFinish() {
        switch (type) {
            case PRODUCT_MANAGER:
                setProductManagerFinish();
                break;
            case REQUISITION_APPLY_BILL:
                setRequisitionApplyFinish();
                break;
            case REQUISITION_PURCHASE_BILL:
                setRequisitionPurchaseFinish();
                break;
            case MEMBER_POINT_CHANGE_RECORD:
            case MEMBER_BALANCE_CHANGE_RECORD:
                setMemberChangeRecordFinish();

                break;

            case APPLY_PRODUCT_BILL:
                setApplyBillFinish();
                break;
            case REQUISITION_BILL:
                setRequisitionBillFinish();
                break;
            case HANG_BILLS_FILTER:
                setHangBillFinish();
                break;
            case WHOLE_SALE_ORDER:
            case PURCHASE_ORDER:
                setWholeSaleOrderFinish();
                break;
            case STOCK_PLAN:
                setStockPlanFinish();
                break;
        }

    }

    /**
     * A start view of yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00" and the end "yyyy-MM-dd 23:59:59",
     * so the same day for both passes the check and covers that whole day.
     */
    private void setStockPlanFinish() {
        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        String stockType = tvItemType.getText().toString().trim();
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        String inStore = tvGrocersName.getText().toString().trim();
        String itemType = tvCategory.getText().toString().trim();
        String status = tvBrandName.getText().toString().trim();
        String billOrder = tvSelectBillOrder.getText().toString().trim();
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(stockType);
        filterList.add(itemType);
        // A blank typeId is stored as an empty string.
        if (StringUtils.isBlank(typeId)) {
            typeId = "";
        }
        filterList.add(typeId);
        filterList.add(inStore);
        // wantStoreId has no initializer, so it goes in as null when no store was picked or
        // restored.
        filterList.add(wantStoreId);
        filterList.add(status);
        filterList.add(billOrder);
        Intent intent = new Intent();
        // Stock plans return under "filterlist", not FILTER_RESULT.
        intent.putExtra("filterlist", (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();

    }


    /**
     * Four entries: start, end, status id and bill number; getPurchaseStatusId turns "未完成" into
     * "1", "部分完成" into "2", and "全部" or anything else into "".
     */
    private void setWholeSaleOrderFinish() {
        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        String status = tvItemType.getText().toString().trim();
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        if (type == WHOLE_SALE_ORDER) {
            filterList.add("" + getPurchaseStatusId(status));
        } else if (type == PURCHASE_ORDER) {
            filterList.add("" + getPurchaseStatusId(status));
        }
        filterList.add(tvSelectBillOrder.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Only the checked date range is returned for this type.
     */
    private void setHangBillFinish() {
        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Reset only changes views and id fields; it neither closes the screen nor sets a result, so
     * the caller sees a cleared filter only after finish.
     */
    private void clickReset() {
        switch (type) {
            case PRODUCT_MANAGER:
                setProductManagerReset();
                break;
            case REQUISITION_APPLY_BILL:
                setRequisitionApplyReset();
                break;
            case REQUISITION_PURCHASE_BILL:
                setRequisitionPurchaseReset();
                break;
            case MEMBER_POINT_CHANGE_RECORD:
            case MEMBER_BALANCE_CHANGE_RECORD:
                setMemberRecordReset();

                break;

            case APPLY_PRODUCT_BILL:
                setApplyBillReset();
                break;
            case REQUISITION_BILL:
                setRequisitionBillReset();
                break;
            case HANG_BILLS_FILTER:
                setHangBillReset();
                break;
            case WHOLE_SALE_ORDER:
            case PURCHASE_ORDER:
                setWholeSaleOrderReset();
                break;
            case STOCK_PLAN:
                setStockPlanReset();
                break;
        }
    }

    /**
     * The store is cleared only when ToolsUtils.isHeadStore() is true, otherwise the store name
     * and wantStoreId are kept; the count method returns to the "部分盘点" option.
     */
    private void setStockPlanReset() {
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        if (ToolsUtils.isHeadStore()) {
            wantStoreId = "";
            tvGrocersName.setText("");
        }
        typeId = "";
        tvCategory.setText("");
        tvBrandName.setText("");
        tvSelectBillOrder.setText("");
        tvItemType.setText("部分盘点");
    }

    /**
     * Dates go to today, status to "全部" and the bill number is emptied.
     */
    private void setWholeSaleOrderReset() {
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvItemType.setText("全部");
        tvSelectBillOrder.setText("");
    }

    private void setHangBillReset() {
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Options are rebuilt on every click; the callback stores only the label, and that label, not
     * its position, is what setProductManagerFinish passes to ToolsUtils.getPriceMethod.
     */
    private void clickPriceType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("普通商品");
        if (isColorSizeFlag) {
            options1Items.add("不定价");
        } else {
            options1Items.add("计重");
            options1Items.add("计份");
            options1Items.add("不定量");
            options1Items.add("不定价");
            options1Items.add("不定量+不定价");
            options1Items.add("不定金额(油品)");
        }

        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            tvPriceType.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();

    }

    /**
     * The brand row means brand for products and review status for stock plans; other types have
     * no case here.
     */
    private void clickProductBrand() {
        switch (type) {
            case PRODUCT_MANAGER:
                setBrandName();
                break;
            case STOCK_PLAN:
                setCheckType();
                break;
        }


    }

    /**
     * Uses the cached brandList when it has entries; otherwise loads brands under a progress
     * dialog, and handlerResponse fills the cache and opens the picker, so later clicks reuse the
     * list once a non-empty one has arrived.
     */
    private void setBrandName() {
        if (brandList != null && brandList.size() > 0) {

            //条件选择器
            final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String name = brandList.get(options1).getName();
                tvBrandName.setText(name);
            }).build();
            pvOptions.setPicker(brandList);//一级选择器
            pvOptions.show();
        } else {
            showCustomDialog("获取品牌中...");
            // Work runs on the io scheduler and results on the main thread; bindUntilEvent
            // disposes the subscription on destroy, so callbacks do not touch views after that.
            RetrofitApi.getApi()
                    .getProductBrandInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {
                        @Override
                        public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                            // The dialog is dismissed after handlerResponse, so it stays up while
                            // the picker is built.
                            handlerResponse(response);
                            dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("获取品牌失败");
                            dismissCustomDialog();
                        }
                    });
        }
    }

    /**
     * For products, the supplier chooser opens only when ToolsUtils.isSupflag() is true; otherwise
     * the click does nothing.
     */
    private void clickGrocersName() {
        switch (type) {
            case PRODUCT_MANAGER:
                if (ToolsUtils.isSupflag()) {
                    SelectGrocersActivity.startActivityForResult(this, 5, SELECT_GROCERS_REQUEST_CODE);
                }
                break;
            case APPLY_PRODUCT_BILL:
                //配送状态
                showApplyBillType();
                break;
            case REQUISITION_BILL:
                //收货状态
                showInStatus();
                break;
            case STOCK_PLAN:
                setWantStore();
                break;
        }

    }

    /**
     * Choice 0 clears dhflag; the others send their position minus one: "未收货" "0", "全部收货" "1",
     * "部分收货" "2".
     */
    private void showInStatus() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("未收货");
        options1Items.add("全部收货");
        options1Items.add("部分收货");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 == 0) {
                dhflag = "";
            } else {
                dhflag = (options1 - 1) + "";
            }
            tvGrocersName.setText(options1Items.get(options1));
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();

    }

    /**
     * Products and stock plans share the category tree, fetched once and reused while list is
     * non-empty.
     */
    private void clickProductCategory() {
        switch (type) {
            case PRODUCT_MANAGER:
                if (list != null && list.size() > 0) {
                    showCategory();
                } else {
                    getProductCategoryList();
                }
                break;
            case REQUISITION_APPLY_BILL:
                showRequisitionApplyStatus();
                break;
            case REQUISITION_PURCHASE_BILL:
                showRequisitionPurchaseStatus();
                break;
            case MEMBER_POINT_CHANGE_RECORD:
                //会员积分变动记录
                showMemberPointRecordType();
                break;
            case MEMBER_BALANCE_CHANGE_RECORD:
                //会员金额变动记录
                showMemberBanlanceRecordType();
                break;
            case APPLY_PRODUCT_BILL:
            case REQUISITION_BILL:
                //要货门店
                setRequisitionBillType();
                break;
            case STOCK_PLAN:
                if (list != null && list.size() > 0) {
                    showCategory();
                } else {
                    getProductCategoryList();
                }
                break;
        }

    }

    /**
     * The first row opens a different chooser per type: product type, a store, a supplier, order
     * status or count method.
     */
    private void clickProductType() {
        switch (type) {
            case PRODUCT_MANAGER:
                setProductType();
                break;
            case REQUISITION_APPLY_BILL:
            case MEMBER_POINT_CHANGE_RECORD:
            case MEMBER_BALANCE_CHANGE_RECORD:
                //要货门店
                setWantStore();
                break;
            case REQUISITION_PURCHASE_BILL:
                //供货商
                setPurchaseBill();
                break;
            case APPLY_PRODUCT_BILL:
            case REQUISITION_BILL:
                //发货门店
                setRequisitionBillOutStore();
                break;
            case WHOLE_SALE_ORDER:
                setCheckType2();
                break;
            case PURCHASE_ORDER:
                setPurchaseFinishSchedule();
                break;
            case STOCK_PLAN:
                selectStockMethod();
                break;
        }

    }

    /**
     * The chosen label itself is what setStockPlanFinish returns at entry 2.
     */
    private void selectStockMethod() {

        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部盘点");
        options1Items.add("部分盘点");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            tvItemType.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Used for purchase orders; its labels match getPurchaseStatusId, which converts them at
     * finish.
     */
    private void setPurchaseFinishSchedule() {

        List<String> options1Items = new ArrayList<>();
        options1Items.add("未完成");
        options1Items.add("部分完成");
        options1Items.add("全部");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            tvItemType.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Reached only from clickProductBrand for STOCK_PLAN, so the brand row receives the label; the
     * label itself is returned, not an id.
     */
    private void setCheckType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("待审核");
        options1Items.add("已审核");
        options1Items.add("全部");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            if (type == STOCK_PLAN) {
                tvBrandName.setText(s);
            } else {
                tvItemType.setText(s);
            }
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }


    /**
     * Reached for WHOLE_SALE_ORDER, so the else branch writes the order status into the first row.
     */
    private void setCheckType2() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("未完成");
        options1Items.add("部分完成");
        options1Items.add("全部");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            if (type == STOCK_PLAN) {
                tvBrandName.setText(s);
            } else {
                tvItemType.setText(s);
            }
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * The result comes back to onActivityResult's source-store branch through
     * SELECT_OUT_STORE_REQUEST_CODE.
     */
    private void setRequisitionBillOutStore() {

        RequisitionStoreActivity.startCurrentActivity(this, 1, true, SELECT_OUT_STORE_REQUEST_CODE);
    }

    /**
     * Shares SELECT_GROCERS_REQUEST_CODE with the product supplier row; onActivityResult decides
     * by type which row gets the name.
     */
    private void setPurchaseBill() {
        if (ToolsUtils.isSupflag()) {
            SelectGrocersActivity.startActivityForResult(this, 5, SELECT_GROCERS_REQUEST_CODE);
        }
    }

    /**
     * Used by the apply, member and stock plan types; onActivityResult picks the row for the store
     * name by type.
     */
    private void setWantStore() {

        RequisitionStoreActivity.startCurrentActivity(this, 1, SELECT_WANT_STORE_REQUEST_CODE);
    }

    /**
     * The label is stored; setProductManagerFinish converts it with ToolsUtils.getItemType, and
     * getProductType turns the code back into a label when the screen reopens.
     */
    private void setProductType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("普通商品");
        if (isColorSizeFlag) {
            options1Items.add("组合商品");
        } else {
            options1Items.add("拆分商品");
            options1Items.add("组合商品");
            options1Items.add("自动拆分商品");
            options1Items.add("自动组合商品");
            options1Items.add("包装单位");
        }
        options1Items.add("多规格商品");

        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            tvItemType.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }


    /**
     * list caches the fetched category tree; list1 to list3 are the three picker columns rebuilt
     * from it by showCategory, kept parallel so list2.get(i) and list3.get(i) belong to
     * list1.get(i).
     */
    private List<ProductCategoryRootBean> list;
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;

    /**
     * The untyped response is turned into JSON with Gson and parsed again with fastjson into typed
     * beans; any parse failure lands in the catch and shows the failure toast.
     */
    private void getProductCategoryList() {
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi()
                .getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            // Stock plans get a "全部分类" entry at the front, built here with only a
                            // name; picking it goes through getTypeId, which copies that bean's
                            // typeid.
                            if (type == STOCK_PLAN) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                ProductCategoryRootBean bean = new ProductCategoryRootBean();
                                bean.setName("全部分类");
                                list.add(0, bean);
                            }
                            // An empty result leaves list empty, so the next click fetches again.
                            if (list != null && list.size() > 0) {
                                showCategory();
                            } else {
                                ToastUtils.showMessage("未获取到商品分类信息");
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }


    /**
     * Selection falls back from the deepest level: a third-level item with a non-empty code wins,
     * else the second-level item, else the first-level category found by name via getTypeId. Blank
     * placeholders get no code here, so choosing a blank row selects its parent.
     */
    private void showCategory() {
        //条件选择器
        list1 = new ArrayList<>();//一级菜单
        list2 = new ArrayList<>();//二级菜单
        list3 = new ArrayList<>();//三级菜单

        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            ProductCategoryRootBean.ChildrenBeanX result = list3.get(options1).get(option2).get(options3);
            if (result != null && !TextUtils.isEmpty(result.getCode())) {
                typeId = result.getTypeid();
                tvCategory.setText(result.getName());
            } else {
                ProductCategoryRootBean.ChildrenBeanX result2 = list2.get(options1).get(option2);
                if (result2 != null && !TextUtils.isEmpty(result2.getCode())) {
                    typeId = result2.getTypeid();
                    tvCategory.setText(result2.getName());
                } else {
                    getTypeId(list1.get(options1));
                    tvCategory.setText(typeName);
                }
            }
        }).build();

        // The three columns must be filled before setPicker hands them to the picker.
        getThreeCategoryList();

        pvOptions.setPicker(list1, list2, list3);
        pvOptions.show();
    }

    /**
     * Each second column starts with a blank entry, and each third-level group list gets a
     * blank-only group at position 0 so group j lines up with second-column entry j. Example:
     * children A and B, A having child a1: list2 gets [blank, A, B] and list3 gets [[blank],
     * [blank, a1], [blank]].
     */
    private void getThreeCategoryList() {
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> twoLinkageEmptyList = new ArrayList<>(); //二级数据
            List<List<ProductCategoryRootBean.ChildrenBeanX>> threeList = new ArrayList<>(); //三级的内容

            List<ProductCategoryRootBean.ChildrenBeanX> childrenBeans = list.get(i).getChildren();
            if (childrenBeans != null && childrenBeans.size() > 0) {
                ProductCategoryRootBean.ChildrenBeanX beans = new ProductCategoryRootBean.ChildrenBeanX();
                beans.setName(" ");
                twoLinkageEmptyList.add(beans);
                for (int j = 0; j < childrenBeans.size(); j++) {
                    twoLinkageEmptyList.add(childrenBeans.get(j));
                    List<ProductCategoryRootBean.ChildrenBeanX> threeLinkageEmptyList = new ArrayList<>();//空的三级数据
                    List<ProductCategoryRootBean.ChildrenBeanX> chilrenBean = childrenBeans.get(j).getChildren();
                    if (chilrenBean != null && chilrenBean.size() > 0) {
                        ProductCategoryRootBean.ChildrenBeanX beanX = new ProductCategoryRootBean.ChildrenBeanX();
                        beanX.setName(" ");
                        // The blank is inserted into the child list held by the fetched bean
                        // itself, not into a copy.
                        chilrenBean.add(0, beanX);
                        threeList.add(chilrenBean);
                    } else {
                        ProductCategoryRootBean.ChildrenBeanX beanX = new ProductCategoryRootBean.ChildrenBeanX();
                        beanX.setName(" ");
                        threeLinkageEmptyList.add(beanX);
                        threeList.add(threeLinkageEmptyList);
                    }
                }

            } else {
                // A category without children gets [blank] as its second column, and that same
                // list object is also added as a third-level group.
                ProductCategoryRootBean.ChildrenBeanX beans = new ProductCategoryRootBean.ChildrenBeanX();
                beans.setName(" ");
                twoLinkageEmptyList.add(beans);
                threeList.add(twoLinkageEmptyList);
            }
            list1.add(list.get(i).getName());
            list2.add(twoLinkageEmptyList);
            List<ProductCategoryRootBean.ChildrenBeanX> childrenBeanXES = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX beanX = new ProductCategoryRootBean.ChildrenBeanX();
            beanX.setName(" ");
            childrenBeanXES.add(beanX);
            threeList.add(0, childrenBeanXES);
            list3.add(threeList);
        }

    }


    /**
     * Display name kept with typeId for a first-level category or a member business type; the
     * member result returns it at entry 5.
     */
    private String typeName;

    /**
     * Linear search by name where the first match wins; with no match, typeId and typeName keep
     * their previous values.
     */
    private void getTypeId(String name) {
        for (ProductCategoryRootBean bean : list) {
            if (name.equals(bean.getName())) {
                typeId = bean.getTypeid();
                typeName = bean.getName();
                break;
            }
        }
    }

    /**
     * Supplier id for purchase returns, set from the supplier chooser or restored from entry 2.
     */
    private String supId;
    /**
     * Set by showRequisitionPurchaseStatus or restored from entry 4.
     */
    private String retStatus;//退货状态 "",1,2
    /**
     * Store id as the string form of Store.getId(); which row shows the matching name depends on
     * type.
     */
    private String wantStoreId;

    /**
     * Target-store request code, shared by every type that opens the store chooser for a target
     * store.
     */
    public static final int SELECT_WANT_STORE_REQUEST_CODE = 0x7f;

    /**
     * Source-store request code, used only by setRequisitionBillOutStore.
     */
    public static final int SELECT_OUT_STORE_REQUEST_CODE = 0x80;


    /**
     * Results with null data are ignored. Each branch checks both the request code and the child's
     * result code: SelectGrocersActivity.RESULT_CODE for suppliers, Activity.RESULT_OK for stores.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                //选择供应商
                SelectClientResultBean supplierBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                if (supplierBean != null) {
                    // The supplier fills the supplier row for products and the first row for
                    // purchase returns; other types drop it.
                    if (type == PRODUCT_MANAGER) {
                        tvGrocersName.setText(supplierBean.getName());
                        groceresId = supplierBean.getSupid();
                    } else if (type == REQUISITION_PURCHASE_BILL) {
                        //要货管理采购退货
                        tvItemType.setText(supplierBean.getName());
                        supId = supplierBean.getSupid();
                    }

                }
            } else if (requestCode == SELECT_WANT_STORE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                //选择要货门店
                Store wantStore = (Store) data.getSerializableExtra("select_store_result");

                // The target store's name goes to the category row for apply and transfer bills,
                // the supplier row for stock plans, and the first row for all other types.
                wantStoreId = wantStore.getId() + "";
                if (type == REQUISITION_BILL || type == APPLY_PRODUCT_BILL) {
                    tvCategory.setText(wantStore.getName());
                } else {
                    if (type == STOCK_PLAN) {
                        tvGrocersName.setText(wantStore.getName());
                    } else {
                        tvItemType.setText(wantStore.getName());
                    }

                }

            } else if (requestCode == SELECT_OUT_STORE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                //选择调货的出发门店
                Store outStore = (Store) data.getSerializableExtra("select_store_result");

                // The source store always goes to the first row.
                outStoreId = outStore.getId() + "";
                tvItemType.setText(outStore.getName());

            }
        }
    }

    /**
     * Source store id; compared with wantStoreId at finish for the two bill types and cleared on
     * reset only for a head store.
     */
    private String outStoreId;
    /**
     * 配送状态的值
     */
    private String dhflag;

    /**
     * 品牌信息
     */
    private List<ProductBrandRootBean.ListBean> brandList;

    /**
     * Refills the brandList cache in place, with clear then addAll, so setBrandName finds it on
     * the next click; the picker callback reads the name at the chosen position from the same
     * fetched list.
     */
    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {
        if (response != null && response.getData() != null) {
            List<ProductBrandRootBean.ListBean> list = response.getData().getList();
            if (list != null && list.size() > 0) {

                if (brandList == null) {
                    brandList = new ArrayList<>();
                }
                brandList.clear();
                brandList.addAll(list);

                //条件选择器
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String name = list.get(options1).getName();
                    tvBrandName.setText(name);
                }).build();
                pvOptions.setPicker(list);//一级选择器
                pvOptions.show();
            } else {

                ToastUtils.showMessage("未获取到品牌信息");
            }
        } else {

            ToastUtils.showMessage("未获取到品牌信息");
        }
    }

    /**
     * The source store is cleared only for a head store; target store, status and dates always
     * reset, with the status row showing "全部".
     */
    private void setRequisitionBillReset() {
        if (ToolsUtils.isHeadStore()) {
            outStoreId = "";
            tvItemType.setText("");
        }
        dhflag = "";
        wantStoreId = "";
        tvCategory.setText("");
        tvGrocersName.setText("全部");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));

    }

    /**
     * Same reset as setRequisitionBillReset; tvItemType here is the shipping store row.
     */
    private void setApplyBillReset() {
        if (ToolsUtils.isHeadStore()) {
            outStoreId = "";
            tvItemType.setText("");
        }
        dhflag = "";
        wantStoreId = "";
        tvCategory.setText("");
        tvGrocersName.setText("全部");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Dates are reset but index is not, so the quick-range choice stays highlighted and still
     * decides the returned range.
     */
    private void setMemberRecordReset() {
        typeId = "";
        typeName = "";
        wantStoreId = "";
        tvCategory.setText("全部");//业务类型
        tvItemType.setText("");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Clears supplier and return status and shows "全部" so the row matches the empty retStatus.
     */
    private void setRequisitionPurchaseReset() {
        supId = "";
        retStatus = "";
        tvCategory.setText("全部");
        tvItemType.setText("");
        tvSelectBillOrder.setText("");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Clears the store and status ids together with their labels, so finish returns no stale id.
     */
    private void setRequisitionApplyReset() {
        wantStoreId = "";
        dhflag = "";
        tvCategory.setText("全部");
        tvItemType.setText("");
        tvSelectBillOrder.setText("");
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd));
    }

    /**
     * Only views and ids change; filterList is rebuilt at finish.
     */
    private void setProductManagerReset() {
        typeId = "";
        groceresId = "";
        tvItemType.setText("");
        tvBrandName.setText("");
        tvPriceType.setText("");
        tvCategory.setText("");
        tvGrocersName.setText("");
    }


    /**
     * Besides the date check, a set source store equal to the target store is rejected: if both
     * ids are "12", the toast shows and nothing is returned.
     */
    private void setRequisitionBillFinish() {

        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        if (StringUtils.isNotBlank(outStoreId) && outStoreId.equals(wantStoreId)) {

            ToastUtils.showMessage("调出门店不能与调入门店相同");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(outStoreId);
        // Names are returned next to their ids so the restore can show them without another
        // lookup.
        filterList.add(tvItemType.getText().toString().trim());//发货门店名称
        filterList.add(wantStoreId);
        filterList.add(tvCategory.getText().toString().trim());//要货门店名称
        filterList.add(dhflag);
        filterList.add(tvGrocersName.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Same checks and eight-entry layout as setRequisitionBillFinish, with its own toast text.
     */
    private void setApplyBillFinish() {

        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        if (StringUtils.isNotBlank(outStoreId) && outStoreId.equals(wantStoreId)) {

            ToastUtils.showMessage("要货门店不能与发货门店相同");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(outStoreId);
        filterList.add(tvItemType.getText().toString().trim());//发货门店名称
        filterList.add(wantStoreId);
        filterList.add(tvCategory.getText().toString().trim());
        filterList.add(dhflag);
        filterList.add(tvGrocersName.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * The date check always runs on the date views first; index then decides the range actually
     * returned: TimeUtils supplies it for 1 to 3, the views with day-bound times for 4, which
     * alone must also pass ToolsUtils.checkIsOneYear.
     */
    private void setMemberChangeRecordFinish() {

        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        if (index == 4 && !ToolsUtils.checkIsOneYear(startTime, endTime)) {
            ToastUtils.showMessage("日期范围不能超出一年！");
            return;
        }
        switch (index) {
            case 1:
                startTime = TimeUtils.getCurrentDayStart();
                endTime = TimeUtils.getCurrentDayEnd();
                break;
            case 2:
                startTime = TimeUtils.getFirstWEEK();
                endTime = TimeUtils.getCurrentDayEnd();
                break;
            case 3:
                startTime = TimeUtils.getFirstMonth();
                endTime = TimeUtils.getCurrentDayEnd();
                break;
            case 4:
                startTime = tvSelectDate.getText().toString().trim();
                startTime = startTime + " 00:00:00";
                endTime = tvSelectDateEnd.getText().toString().trim();
                endTime = endTime + " 23:59:59";
                break;
        }
        // Logs the final range before it is packed into the result.
        LogUtils.e("筛选开始时间 = " + startTime);
        LogUtils.e("筛选结束时间 = " + endTime);
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(wantStoreId);
        filterList.add(tvItemType.getText().toString().trim());//门店名称
        filterList.add(typeId);
        filterList.add(typeName);
        // The seventh entry is always an empty string.
        filterList.add("");
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Six entries: start, end, supId, supplier name, retStatus and bill number.
     */
    private void setRequisitionPurchaseFinish() {

        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(supId);
        filterList.add(tvItemType.getText().toString().trim());//供应商名称
        filterList.add(retStatus);
        filterList.add(tvSelectBillOrder.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Six entries: start, end, wantStoreId, store name, dhflag and bill number.
     */
    private void setRequisitionApplyFinish() {
        String startTime = tvSelectDate.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        String endTime = tvSelectDateEnd.getText().toString().trim();
        endTime = endTime + " 23:59:59";
        if (ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") > ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss")) {
            ToastUtils.showMessage("起始时间不能大于结束时间");
            return;
        }
        filterList.clear();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add(wantStoreId);
        filterList.add(tvItemType.getText().toString().trim());//门店名称
        filterList.add(dhflag);
        filterList.add(tvSelectBillOrder.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(FILTER_RESULT, (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * The local named type shadows the type field inside this method. Blank item or price type go
     * in as empty strings, otherwise as their ToolsUtils codes; the result uses the "filterlist"
     * key.
     */
    private void setProductManagerFinish() {

        String grocersName = tvGrocersName.getText().toString().trim();
        String category = tvCategory.getText().toString().trim();
        String priceType = tvPriceType.getText().toString().trim();
        String band = tvBrandName.getText().toString().trim();
        String type = tvItemType.getText().toString().trim();
        if (filterList.size() > 0) {
            filterList.clear();
        }
        if (StringUtils.isNotBlank(type)) {
            filterList.add(ToolsUtils.getItemType(type) + "");//type
        } else {

            filterList.add("");
        }
        filterList.add(typeId);
        filterList.add(groceresId);
        filterList.add(band);

        if (StringUtils.isNotBlank(priceType)) {
            filterList.add(ToolsUtils.getPriceMethod(priceType) + "");//priceType
        } else {
            filterList.add("");
        }
        filterList.add(category);
        filterList.add(grocersName);
        Intent intent = new Intent();
        intent.putExtra("filterlist", (ArrayList<String>) filterList);
        setResult(100, intent);
        finish();
    }

    /**
     * Label to dhflag: "全部" gives "", "未发货" "1", anything else "2"; getStatus reverses this on
     * restore.
     */
    private void showRequisitionApplyStatus() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("未发货");
        options1Items.add("部分发货");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            if ("全部".equals(s)) {
                dhflag = "";
            } else if ("未发货".equals(s)) {
                dhflag = "1";
            } else {
                dhflag = "2";
            }
            tvCategory.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Label to retStatus: "全部" gives "", "未退货" "1", anything else "2"; getRetStatus reverses this
     * on restore.
     */
    private void showRequisitionPurchaseStatus() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("未退货");
        options1Items.add("部分退货");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = options1Items.get(options1);
            if ("全部".equals(s)) {
                retStatus = "";
            } else if ("未退货".equals(s)) {
                retStatus = "1";
            } else {
                retStatus = "2";
            }
            tvCategory.setText(s);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * The position is the id: "充值" sends "1" through "充赠返还" sending "6"; "全部" clears typeId.
     */
    private void showMemberBanlanceRecordType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("充值");
        options1Items.add("积分转储值");
        options1Items.add("消费");
        options1Items.add("挂账");
        options1Items.add("介绍返");
        options1Items.add("充赠返还");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            typeName = options1Items.get(options1);
            if (options1 == 0) {
                typeId = "";
            } else {
                typeId = options1 + "";
            }
            tvCategory.setText(typeName);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Target-store chooser for the apply and transfer bills; the result writes tvCategory.
     */
    private void setRequisitionBillType() {

        RequisitionStoreActivity.startCurrentActivity(this, 1, SELECT_WANT_STORE_REQUEST_CODE);
    }

    /**
     * Positions are sent as they are: "未完成" "1", "部分完成" "2", "已完成" "3"; unlike showInStatus there
     * is no minus one.
     */
    private void showApplyBillType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("未完成");
        options1Items.add("部分完成");
        options1Items.add("已完成");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 == 0) {
                dhflag = "";
            } else {
                dhflag = options1 + "";
            }
            tvGrocersName.setText(options1Items.get(options1));
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * typeName takes the label first; positions 1 to 5 are sent as they are, but the last option
     * at position 6 is bumped to "7", so this picker never produces "6".
     */
    private void showMemberPointRecordType() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("消费");
        options1Items.add("奖励");
        options1Items.add("介绍");
        options1Items.add("兑换");
        options1Items.add("积分转储值");
        options1Items.add("积分抵现");
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            typeName = options1Items.get(options1);
            if (options1 == 6) {
                options1++;
            }
            if (options1 == 0) {
                typeId = "";
            } else {
                typeId = options1 + "";
            }
            tvCategory.setText(typeName);
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }


    /**
     * Codes "1" to "7" map to the price-method labels of the full picker list; a blank or unknown
     * code gives an empty string.
     */
    private String getPriceMethodByType(String type) {
        String s = "";
        if ("1".equals(type)) {
            s = "普通商品";
        } else if ("2".equals(type)) {
            s = "计重";
        } else if ("3".equals(type)) {
            s = "计份";
        } else if ("4".equals(type)) {
            s = "不定量";
        } else if ("5".equals(type)) {
            s = "不定价";
        } else if ("6".equals(type)) {
            s = "不定量+不定价";
        } else if ("7".equals(type)) {
            s = "不定金额(油品)";
        }
        return s;
    }

    /**
     * "1" and any unknown code fall through to the default "普通商品".
     */
    private String getProductType(String type) {
        String itemType = "普通商品";
        switch (type) {
            case "2":
                itemType = "拆分商品";
                break;
            case "3":
                itemType = "组合商品";
                break;
            case "4":
                itemType = "自动拆分商品";
                break;
            case "5":
                itemType = "自动组合商品";
                break;
            case "6":
                itemType = "包装单位";
                break;
            case "7":
                itemType = "多规格商品";
                break;
            default:
                itemType = "普通商品";
                break;
        }
        return itemType;
    }

    /**
     * Inverse of showRequisitionApplyStatus: "1" and "2" give their labels, anything else "全部".
     */
    private String getStatus(String status) {
        String s = "";
        if ("1".equals(status)) {
            s = "未发货";
        } else if ("2".equals(status)) {
            s = "部分发货";
        } else {
            s = "全部";
        }
        return s;
    }

    /**
     * Inverse of showRequisitionPurchaseStatus: "1" and "2" give their labels, anything else "全部".
     */
    private String getRetStatus(String status) {
        String s = "";
        if ("1".equals(status)) {
            s = "未退货";
        } else if ("2".equals(status)) {
            s = "部分退货";
        } else {
            s = "全部";
        }
        return s;
    }

    private String getCheckStatus(String status) {
        String s = "";
        if ("0".equals(status)) {
            s = "待审核";
        } else if ("1".equals(status)) {
            s = "已审核";
        } else {
            s = "全部";
        }
        return s;
    }

    /**
     * Used on restore for wholesale and purchase orders; "1" and "2" map to the two progress
     * labels and anything else to "全部".
     */
    private String getPurchaseStatus(String status) {
        String s = "";
        if ("1".equals(status)) {
            s = "未完成";
        } else if ("2".equals(status)) {
            s = "部分完成";
        } else {
            s = "全部";
        }
        return s;
    }

    private String getCheckStatusId(String status) {
        String s = "";
        if ("待审核".equals(status)) {
            s = "0";
        } else if ("已审核".equals(status)) {
            s = "1";
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Used at finish for wholesale and purchase orders; "全部" and any other text become an empty
     * string.
     */
    private String getPurchaseStatusId(String status) {
        String s = "";
        if ("未完成".equals(status)) {
            s = "1";
        } else if ("部分完成".equals(status)) {
            s = "2";
        } else {
            s = "";
        }
        return s;
    }
}
