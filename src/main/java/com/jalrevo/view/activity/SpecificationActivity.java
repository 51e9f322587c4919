/*
 * Lets the user fill in or edit one product specification (name, code, selling, member and
 * wholesale prices, stock, pricing type and default flag) and hands it back to the caller as an
 * activity result. onCreate reads the bean, its list position and an add/edit flag from the
 * launching intent, then fills the form from the bean. Tapping save runs save(), which validates
 * the form and writes it into the same bean. Only when that succeeds does finshed() return the
 * bean, position and flag under result code 292. Back and cancel close the screen without setting
 * a result here.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.bean.SpecificationBean;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** 商品规格页面 */
public class SpecificationActivity extends BaseActivity {

  ImageView backImageView;

  TextView titleTextView;

  TextView rightFunction1TextView;

  TextView rightFunction2TextView;

  EditText et_specification_name;

  EditText et_specification_code;

  EditText et_specification_price;

  EditText et_member_price1;

  EditText et_member_price2;

  EditText et_member_price3;

  EditText et_pf_price1;

  EditText et_pf_price2;

  EditText et_pf_price3;

  EditText et_specification_repertory;

  TextView tv_pricing_manner;

  ImageView iv_pricing_manner;

  Switch sw_default_specification;

  /**
   * Passed from the intent to the result unchanged, so the caller knows whether to append or
   * replace.
   */
  private boolean isAdd;

  private boolean canCheck;

  /**
   * Index of the bean in the caller's list, echoed back in the result.
   */
  private int position;

  /**
   * Used as this screen's result code, and the list screen also uses it as the request code when
   * it starts this activity.
   */
  public static int RESULT_CODE = 292;

  private SpecificationBean specificationBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_specification);
    ButterKnife.bind(this);
    // Intent data must be read first, because initView fills the form from the bean that it sets.
    initIntentData();
    initView();
  }

  private void initView(){
    et_specification_name.setFocusable(true);
    if(specificationBean != null){
      et_specification_name.setText(""+specificationBean.getSizename());
      et_specification_code.setText(""+specificationBean.getSizecode());
      et_specification_price.setText(""+specificationBean.getSellprice());
      et_member_price1.setText(""+specificationBean.getMprice1());
      et_member_price2.setText(""+specificationBean.getMprice2());
      et_member_price3.setText(""+specificationBean.getMprice3());
      et_pf_price1.setText(""+specificationBean.getPfprice1());
      et_pf_price2.setText(""+specificationBean.getPfprice2());
      et_pf_price3.setText(""+specificationBean.getPfprice3());
      et_specification_repertory.setText(""+specificationBean.getStockout());
      // A defsizeflag of 1 turns the switch on, and any other value leaves it off.
      sw_default_specification.setChecked(specificationBean.getDefsizeflag() == 1);
      String type = "";
      // Only pricing types 1 and 4 have a label. Any other value shows empty text, and save() then
      // rejects the form until a type is picked.
      if(specificationBean.getPricingtype() == 1){
        type = "普通商品";
      }else if(specificationBean.getPricingtype() == 4){
        type = "不定量";
      }
      tv_pricing_manner.setText(""+type);
    }else {
      // With no bean passed in, a fresh one is created so save() has an object to fill.
      specificationBean = new SpecificationBean();
    }

    titleTextView.setText("商品规格");
    rightFunction2TextView.setVisibility(View.GONE);
    rightFunction1TextView.setVisibility(View.GONE);
  }

  private void initIntentData() {
    if (getIntent() != null) {
      specificationBean = (SpecificationBean) getIntent().getSerializableExtra("specificationBean");
      position =  getIntent().getIntExtra("position",0);
      isAdd = getIntent().getBooleanExtra("isAdd",false);
    }
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImageView:
        finish();
        break;
      case R.id.ll_pricing_manner:
        clickSelectPricingManner();
        break;
      case R.id.bt_save:
        if(save()){
          finshed();
        }
        break;
      case R.id.bt_cancel:
        finish();
        break;
    }
  }

  public void finshed() {
    // The launching intent is reused as the result, so its original extras stay and the three keys
    // below overwrite them.
    Intent intent = getIntent();
    Bundle bundle=new Bundle();
    bundle.putSerializable("specificationBean", specificationBean);
    bundle.putInt("position",position);
    bundle.putBoolean("isAdd", isAdd);
    intent.putExtras(bundle);
    setResult(RESULT_CODE, intent);
    finishActivity();
  }

  private boolean save() {
    String storeId = SharedPreferencesUtil.getString("STOREID", "");
    String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");
    String sizename = et_specification_name.getText().toString().trim();
    String sizecode = et_specification_code.getText().toString().trim();
    String sellprice = et_specification_price.getText().toString().trim();
    String mprice1 = et_member_price1.getText().toString().trim();
    String mprice2 = et_member_price2.getText().toString().trim();
    String mprice3 = et_member_price3.getText().toString().trim();
    String pfprice1 = et_pf_price1.getText().toString().trim();
    String pfprice2 = et_pf_price2.getText().toString().trim();
    String pfprice3 = et_pf_price3.getText().toString().trim();
    String stockout = et_specification_repertory.getText().toString().trim();
    String pricingtype = tv_pricing_manner.getText().toString().trim();
    Boolean flag = sw_default_specification.isChecked();

    // Every trimmed field, including the pricing text, must be non-empty. Otherwise a toast is
    // shown, the bean is left untouched and the screen stays open.
    if (StringUtils.isNotEmpty(sizename) && StringUtils.isNotEmpty(sizecode) && StringUtils.isNotEmpty(sellprice) &&
      StringUtils.isNotEmpty(mprice1) && StringUtils.isNotEmpty(mprice2)
      && StringUtils.isNotEmpty(mprice3) && StringUtils.isNotEmpty(pfprice1) && StringUtils.isNotEmpty(pfprice2)
      && StringUtils.isNotEmpty(pfprice3) && StringUtils.isNotEmpty(stockout) && StringUtils.isNotEmpty(pricingtype)) {

      if(specificationBean == null ){
        specificationBean = new SpecificationBean();
      }
      // The store ids come from shared preferences. An empty or non-numeric stored value makes
      // parseInt throw NumberFormatException, and a non-numeric price does the same for
      // parseDouble below.
      specificationBean.setSpid(Integer.parseInt(parentStoreId));
      specificationBean.setSid(Integer.parseInt(storeId));
      specificationBean.setSizename(sizename);
      specificationBean.setSizecode(sizecode);
      specificationBean.setPackageid(sizecode);

      specificationBean.setSellprice(Double.parseDouble(sellprice));
      specificationBean.setMprice1(Double.parseDouble(mprice1));
      specificationBean.setMprice2(Double.parseDouble(mprice2));
      specificationBean.setMprice3(Double.parseDouble(mprice3));

      specificationBean.setPfprice1(Double.parseDouble(pfprice1));
      specificationBean.setPfprice2(Double.parseDouble(pfprice2));
      specificationBean.setPfprice3(Double.parseDouble(pfprice3));
      specificationBean.setStockout(Double.parseDouble(stockout));
      specificationBean.setPackagerate(0);
      int pricingType = 1;
      // Maps the label back to a type: only the exact text 不定量 gives 4, and any other text,
      // including 普通商品, gives 1.
      if (StringUtils.isEquals("普通商品",pricingtype) || !StringUtils.isEquals("不定量",pricingtype)) {
        pricingType = 1;
      } else {
        pricingType = 4;
      }
      specificationBean.setPricingtype(pricingType);
      // The switch being on stores 1 and off stores 0, the inverse of the mapping in initView.
      specificationBean.setDefsizeflag(flag ? 1 : 0);
      return true;
    } else {
      ToastUtils.showMessage(this, "不能有空值");
      return false;
    }

  }


  private void clickSelectPricingManner() {
    List<String> list = new ArrayList<>();
    list.add("普通商品");
    list.add("不定量");


    // The picker's callback gets the chosen row index. Row 0 writes 普通商品 and row 1 writes 不定量 into
    // the label that save() later reads.
    OptionsPickerView dicTypePickerView = new OptionsPickerBuilder(SpecificationActivity.this,
        (options1, option2, options3, v) -> {
          String val = list.get(options1);
          tv_pricing_manner.setText(val);
        })
        .build();
    dicTypePickerView.setPicker(list);
    dicTypePickerView.show();

  }

}
