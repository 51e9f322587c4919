/*
 * Shows a product's specifications in a list, lets the user add, edit or delete entries, and
 * returns the whole list as JSON to the caller. The list arrives as a JSON array in the launching
 * intent and lives in specificationBeanList. The adapter callbacks and onActivityResult change
 * that list in place, then tell the adapter. Add and edit open SpecificationActivity for a result,
 * and the returned bean is appended or replaces the entry at the echoed position, keeping a single
 * default. The insert button serializes the list into the result.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalrevo.R;
import com.jalrevo.adapter.SpecificationAdapter;
import com.jalrevo.bean.SpecificationBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** 商品规格页面 */
public class SpecificationListShowActivity extends BaseActivity {

  ImageView backImageView;

  TextView titleTextView;

  TextView rightFunction1TextView;

  TextView rightFunction2TextView;

  RecyclerView ry_list_show;

  /**
   * Result code the caller receives from finshed(), distinct from SpecificationActivity's 292.
   */
  public static int RESULT_CODE = 308;
  private SpecificationAdapter specificationAdapter;
  public List<SpecificationBean> specificationBeanList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_specification_list);
    ButterKnife.bind(this);
    initView();
    initIntentData();
    // initDate needs the list parsed by initIntentData, because the adapter is built from a copy
    // of it.
    initDate();
  }

  private void initView() {
    titleTextView.setText("新增规格");
    rightFunction2TextView.setVisibility(View.GONE);
    rightFunction1TextView.setVisibility(View.GONE);
  }

  private void initIntentData() {
    if (getIntent() != null) {
      String sizeData = getIntent().getStringExtra("sizeData");
      if (StringUtils.isNotEmpty(sizeData)) {
        // Missing or empty sizeData leaves the list empty.
        specificationBeanList = JSONArray.parseArray(sizeData, SpecificationBean.class);
      }
    }
  }

  private void initDate() {
    ry_list_show.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets its own copy of the list, so every change to specificationBeanList must be
    // pushed to it with notifyDataChange or addNotifyDataChange.
    specificationAdapter = new SpecificationAdapter(this,new ArrayList<>(specificationBeanList),new SpecificationAdapter.OnClickItemListener() {
      @Override
      public void onDeletClick(int positoin) {
        // Positions past the end are ignored. On an empty list size()-1 is -1, so no position
        // passes.
        if (positoin <= (specificationBeanList.size()-1)) {
          specificationBeanList.remove(positoin);
          specificationAdapter.notifyDataChange(specificationBeanList);
        }
      }

      @Override
      public void onEditClick(int positoin) {
        if (positoin <= (specificationBeanList.size()-1)) {
          boolean flag = false;
          for (SpecificationBean specificationBean : specificationBeanList) {
            if (specificationBean.getDefsizeflag() == 1) {
              flag = true;
              break;
            }
          }
          Intent intent = new Intent(SpecificationListShowActivity.this, SpecificationActivity.class);
          Bundle bundle=new Bundle();
          // The bean, its index and isAdd=false are sent so the edited result can replace the
          // entry at that index.
          bundle.putSerializable("specificationBean", specificationBeanList.get(positoin));
          bundle.putInt("position",positoin);
          bundle.putBoolean("isAdd",false);
          intent.putExtras(bundle);
          startActivityForResult(intent, SpecificationActivity.RESULT_CODE);
        }
      }

      @Override
      public void onDefsizeClick(int positoin) {
        specificationBeanList.size();
      }
    });

    ry_list_show.setAdapter(specificationAdapter);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImageView:
        this.finish();
        break;
        case R.id.bt_save:
          SpecificationBean specificationBean = new SpecificationBean("", 0.0, 0, 0.0, 0.0, 0.0,
            "", 1, 0.0, 0.0, 0.0, 0.0);
          Intent intent = new Intent(SpecificationListShowActivity.this, SpecificationActivity.class);
          Bundle bundle=new Bundle();
          bundle.putSerializable("specificationBean", specificationBean);
          // A new entry's position is the current size, the index it would take when appended, and
          // isAdd=true makes the result path append it.
          bundle.putInt("position",specificationBeanList.size());
          bundle.putBoolean("isAdd",true);
          intent.putExtras(bundle);
          startActivityForResult(intent, SpecificationActivity.RESULT_CODE);
        break;
        case R.id.bt_insert:
          finshed();
          break;
    }
  }



  public void finshed() {
    Intent intent = getIntent();
    Bundle bundle = new Bundle();
    // The whole list, edits included, goes back as one JSON string.
    bundle.putString("sizedata", JSON.toJSONString(specificationBeanList));
    intent.putExtras(bundle);
    setResult(RESULT_CODE, intent);
    finishActivity();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data != null) {
      // 292 is SpecificationActivity.RESULT_CODE, used both as the request code here and as that
      // activity's result code.
      if (requestCode == 292 &&
        resultCode == SpecificationActivity.RESULT_CODE) {

        Bundle bundle = data.getExtras();
        SpecificationBean specificationBean = (SpecificationBean) bundle.getSerializable("specificationBean");
        if (bundle.getBoolean("isAdd")) {
          // A new default clears the flag on every existing entry, so exactly one entry is marked
          // default after the add.
          if (specificationBean.getDefsizeflag() == 1) {
            for (int i = 0; i < specificationBeanList.size(); i++) {
              specificationBeanList.get(i).setDefsizeflag(0);
            }
            specificationBean.setDefsizeflag(1);
          }
          specificationBeanList.add(specificationBean);
          specificationAdapter.addNotifyDataChange(specificationBean);
        } else {
          int position = bundle.getInt("position");
          if (position <= (specificationBeanList.size()-1)) {
            // Example: with list [A default, B] and B edited to be default, the loop clears A and
            // the old B. Then B' is set at index 1 with flag 1, leaving only B' as default.
            if (specificationBean.getDefsizeflag() == 1) {
              for (int i = 0; i < specificationBeanList.size(); i++) {
                specificationBeanList.get(i).setDefsizeflag(0);
              }
              specificationBean.setDefsizeflag(1);
            }
            specificationBeanList.set(position,specificationBean);
            specificationAdapter.notifyDataChange(specificationBeanList);
          }
        }

      }
    }
  }
}
