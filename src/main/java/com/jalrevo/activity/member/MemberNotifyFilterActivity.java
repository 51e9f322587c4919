/*
 * Shows a filter screen for member records and returns the chosen criteria to the caller as a
 * six-entry string list. The caller passes its current list through startCurrentActivity. onCreate
 * reads that list back, sets the date picker bounds, then fills the date range, customer type and
 * member category views from it. Pickers update the labels and the customerType and typeId fields,
 * and reset restores the defaults. Finish validates the dates, rewrites the same list and returns
 * it under FILTER_RESULT.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemberNotifyFilterActivity extends YunBaseActivity {

  @BindView(R.id.iv_repertory_back)
  ImageView ivRepertoryBack;
  @BindView(R.id.tv_repertory_title)
  TextView tvRepertoryTitle;
  @BindView(R.id.cl_repertory_head)
  ConstraintLayout clRepertoryHead;
  @BindView(R.id.tv_item_type_tips)
  TextView tvItemTypeTips;
  @BindView(R.id.tv_item_type)
  TextView tvItemType;
  @BindView(R.id.iv_store_arrow)
  ImageView ivStoreArrow;
  @BindView(R.id.cl_store_name)
  ConstraintLayout clStoreName;
  @BindView(R.id.view_store)
  View viewStore;
  @BindView(R.id.tv_category_tips)
  TextView tvCategoryTips;
  @BindView(R.id.tv_category)
  TextView tvCategory;
  @BindView(R.id.iv_category_arrow)
  ImageView ivCategoryArrow;
  @BindView(R.id.cl_product_category)
  ConstraintLayout clProductCategory;
  @BindView(R.id.view_time)
  View viewTime;
  @BindView(R.id.cl_repertory_content)
  ConstraintLayout clRepertoryContent;
  @BindView(R.id.tv_select_date)
  TextView tvSelectDate;
  @BindView(R.id.tv_line)
  TextView tvLine;
  @BindView(R.id.tv_select_date_end)
  TextView tvSelectDateEnd;
  @BindView(R.id.iv_select_date)
  ImageView ivSelectDate;
  @BindView(R.id.ll_select_date)
  RelativeLayout llSelectDate;
  @BindView(R.id.bt_reset)
  Button btReset;
  @BindView(R.id.bt_finish)
  Button btFinish;
  @BindView(R.id.cl_filter_button)
  ConstraintLayout clFilterButton;

  public static final String FILTER_RESULT = "filter_result";
  //筛选列表条件查询
  private static final String FILTER_LIST = "filter_list";
  /**
   * The layout is shared with the caller: index 0 start time, 1 end time, 2 customer type code, 3
   * its label, 4 member type id, 5 its label. initData reads and clickFinish writes these same
   * positions.
   */
  private List<String> filterList;
  /**
   * An empty string means no customer type filter; choosing in the picker stores the row index as
   * text.
   */
  private String customerType="";
  private String typeId="";
  /**
   * startCalendar and endCalendar bound the date pickers; selectCalendar is the date each picker
   * opens on.
   */
  private Calendar startCalendar;
  private Calendar endCalendar;
  private Calendar selectCalendar;

  /**
   * 打开筛选页面
   */
  public static void startCurrentActivity(YunBaseActivity activity, List<String> filterList,
      int requestCode) {
    Intent intent = new Intent(activity, MemberNotifyFilterActivity.class);
    // Because of the cast, the caller must pass an ArrayList or null, or the cast throws
    // ClassCastException; the list travels as a Serializable extra.
    intent.putExtra(FILTER_LIST, (ArrayList) filterList);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_member_notify_filter);
    ButterKnife.bind(this);

    // Order matters: initData reads filterList, which initIntentData loads, and initTime must run
    // before any picker opens.
    initIntentData();
    initTime();
    initData();
  }

  private void initTime() {
    selectCalendar = Calendar.getInstance();
    endCalendar = Calendar.getInstance();
    startCalendar = Calendar.getInstance();
    // Calendar.set(year, month, day) keeps the current hour, minute and second, so endCalendar
    // stays at now and today is the latest date that can be picked.
    endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
    // Month is zero-based, so 0 is January; this is the earliest date that can be picked.
    startCalendar.set(2000, 0, 1);
  }

  private void initData() {
    // A null or empty list leaves the layout's default texts. A non-empty list is read up to index
    // 5, so it needs all six entries.
    if (filterList != null&&filterList.size()>0) {
      if (StringUtils.isNotBlank(filterList.get(0))) {
        // substring(0,10) keeps the yyyy-MM-dd part of a value stored by clickFinish with its time
        // suffix, and needs at least ten characters.
        tvSelectDate.setText(filterList.get(0).substring(0,10));
      }else{
        tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
      }
      if (StringUtils.isNotBlank(filterList.get(1))) {
        tvSelectDateEnd.setText(filterList.get(1).substring(0,10));
      }else{
        tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
      }
      String customerTypeValue = filterList.get(2);
      // The label at index 3 is shown only when the code at index 2 is set. Copying the code into
      // customerType means finishing without touching the picker keeps it.
      if (StringUtils.isNotBlank(customerTypeValue)) {
        tvItemType.setText(filterList.get(3));
        customerType = customerTypeValue;
      }else{
        tvItemType.setText("所有类型");
      }
      String typeIdValue = filterList.get(4);
      if (StringUtils.isNotBlank(typeIdValue)) {
        tvCategory.setText(filterList.get(5));
        typeId = typeIdValue;
      }else{
        tvCategory.setText("全部会员");
      }
    }

  }

  private void initIntentData() {
    if (getIntent() != null) {
      filterList = (List<String>) getIntent().getSerializableExtra(FILTER_LIST);
    }
  }

  @OnClick({R.id.iv_repertory_back, R.id.cl_store_name, R.id.cl_product_category,
      R.id.tv_select_date, R.id.tv_select_date_end, R.id.bt_reset, R.id.bt_finish})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_repertory_back:
        finish();
        break;
      case R.id.cl_store_name:
        clickCustomerType();
        break;
      case R.id.cl_product_category:
        clickMemberCategory();
        break;
      case R.id.tv_select_date:
        clickSelectDate(false);
        break;
      case R.id.tv_select_date_end:
        clickSelectDate(true);
        break;
      case R.id.bt_reset:
        clickReset();
        break;
      case R.id.bt_finish:
        clickFinish();
        break;
    }
  }

  private void clickMemberCategory() {
    List<MemberTypeBean> memberTypeList = InitNeedDbListUtils.getMemberTypeList();
    if (memberTypeList!=null&&memberTypeList.size()>0){
      List<MemberTypeBean> list = new ArrayList<>();
      MemberTypeBean memberTypeBean = new MemberTypeBean();
      memberTypeBean.setName("全部会员");
      memberTypeBean.setTypeid("");
      list.add(memberTypeBean);
      list.addAll(memberTypeList);
      // Row 0 is the added all-members entry with an empty type id, so options1 indexes the
      // combined list. With three stored types the picker shows four rows, and row 2 maps to the
      // second stored type.
      OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
        typeId = list.get(options1).getTypeid();
        tvCategory.setText(list.get(options1).getName());
      }).build();
      build.setPicker(list);
      build.show();
    }else{
      ToastUtils.showMessage("暂无会员等级数据");
    }

  }

  private void clickCustomerType() {
    List<String> list = new ArrayList<>();
    list.add("所有类型");
    list.add("新用户");
    list.add("老用户");
    OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
      // Stores the picked row index as text: the second row gives "1", the third "2" and the first
      // "0".
      customerType = options1+"";
      tvItemType.setText(list.get(options1));
    }).build();
    build.setPicker(list);
    build.show();
  }

  private void clickFinish() {
    // Adding start-of-day and end-of-day lets a one-day range pass. Equal dates compare 00:00:00
    // against 23:59:59, so the check below fails only when the start date is after the end date.
    String startTime = tvSelectDate.getText().toString().trim()+" 00:00:00";
    String endTime = tvSelectDateEnd.getText().toString().trim()+" 23:59:59";
    long timeStart = ToolsUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss");
    long timeEnd = ToolsUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss");

    if (timeStart > timeEnd) {
      ToastUtils.showMessage("起始时间不能大于结束时间");
      return;
    }


    // Reuses the list received from the caller, so that list must have been supplied; the six
    // values are written in the order initData reads them.
    filterList.clear();
    filterList.add(startTime);
    filterList.add(endTime);
    filterList.add(customerType);
    filterList.add(tvItemType.getText().toString().trim());
    filterList.add(typeId);
    filterList.add(tvCategory.getText().toString().trim());

    Intent intent = new Intent();
    intent.putExtra(FILTER_RESULT, (ArrayList) filterList);
    // The caller receives result code 100 together with the list.
    setResult(100, intent);
    finish();
  }

  private void clickReset() {
    typeId="";
    customerType="";
    tvCategory.setText("全部会员");
    tvItemType.setText("所有类型");
    // Both dates reset to today, which always passes the start-before-end check.
    tvSelectDate.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
    tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd));
  }

  private void clickSelectDate(boolean isEnd) {
    ToolsUtils.hideSoftKeyboard(tvItemType);
    // isCyclic lets the wheels wrap around, while setRangDate limits choices to the startCalendar
    // to endCalendar range. The chosen date is written as yyyy-MM-dd into the start or end label,
    // depending on isEnd; the two labels are compared only when finishing.
    TimePickerView build =
        new TimePickerBuilder(this, (date, v) -> {
          if (isEnd) {
            tvSelectDateEnd.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
          } else {
            tvSelectDate.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
          }
        }).isCyclic(true)
        .setDate(selectCalendar).setRangDate(startCalendar, endCalendar).build();
    build.show();
  }
}
