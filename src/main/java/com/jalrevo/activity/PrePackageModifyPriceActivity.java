/*
 * Looks up a product by a typed, camera-scanned or hardware-scanned code and shows its details.
 * The user can then edit a package count, a package price and a discount percentage, and the
 * screen keeps the three consistent while rebuilding a package barcode from count, price and the
 * product barcode after each edit. Only products whose price type is 2 are accepted. Codes of 13
 * or 18 characters are first parsed as scale barcodes; any other code, or a failed parse, is
 * looked up in the product database. The current product, its barcode and three focus flags are
 * shared by the watchers. Printing posts a PreLabelPrintEvent, and the chosen label size is stored
 * under the "pattern" preference.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.PreLabelPrintEvent;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrePackageModifyPriceActivity extends YunBaseActivity {

    /**
     * onActivityResult checks this request code to recognise results from the capture screen.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_pager)
    TextView tvSelectPager;
    @BindView(R.id.cl_pager_pattern)
    ConstraintLayout clPagerPattern;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_sale)
    TextView tvProductSale;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;
    @BindView(R.id.et_new_price)
    EditText etNewPrice;
    @BindView(R.id.et_package_count)
    EditText etPackageCount;
    @BindView(R.id.et_package_price)
    EditText etPackagePrice;
    @BindView(R.id.et_package_discount)
    EditText etPackageDiscount;
    @BindView(R.id.et_package_code)
    TextView etPackageCode;
    @BindView(R.id.bt_print)
    Button btPrint;
    /**
     * Stays null until a search succeeds. Until then, every focus listener and text watcher
     * returns early, and clickPrint refuses to print.
     */
    private ProductBean productBean;
    /**
     * Copied from the found product in searchResult and passed to
     * BarcodeScaleUtils.createPackageCode on every rebuild.
     */
    private String barcode;
    /**
     * At most one flag is true at a time, set when its field gains focus. A watcher recalculates
     * only when its own field's flag is set, so text written into the other two fields does not
     * trigger a second round of recalculation.
     */
    private boolean discountFocus = false, priceFocus = false, countFocus = false;
    private double prePrice;

    /**
     * Receives hardware scan results that OBMConnect.scan delivers as a String in msg.obj. A
     * non-blank result plays a sound and is searched like typed input. Returning false lets the
     * Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(PrePackageModifyPriceActivity.this);
                clickSearch(result);
            }
            return false;
        }
    });

    public static void startPreActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, PrePackageModifyPriceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_package_price);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initViews() {
        // Values 1 and 2 show the matching label. 0, or any other value, leaves the layout's
        // default text, which corresponds to the first picker entry.
        int pattern = (int) SharedPreferencesUtils.get("pattern", 0);
        switch (pattern) {
            case 1:
                tvSelectPager.setText("系统样式2(50x30)");
                break;
            case 2:
                tvSelectPager.setText("系统样式3(40x30)");
                break;
        }
    }

    private void initListener() {
        // The three focus listeners give edit ownership to whichever package field the user enters
        // last. Losing focus does not clear a flag.
        etPackagePrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (productBean == null) {
                return;
            }
            if (hasFocus) {
                priceFocus = true;
                discountFocus = false;
                countFocus = false;
            }
        });

        etPackageDiscount.setOnFocusChangeListener((v, hasFocus) -> {
            if (productBean == null) {
                return;
            }
            if (hasFocus) {
                discountFocus = true;
                priceFocus = false;
                countFocus = false;
            }
        });

        etPackageCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (productBean == null) {
                return;
            }
            if (hasFocus) {
                countFocus = true;
                priceFocus = false;
                discountFocus = false;
            }
        });

        etPackagePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productBean == null) {
                    return;
                }
                if (!priceFocus) {
                    return;
                }
                if (s != null && StringUtils.isNotBlank(s.toString())) {
                    double afterPrice;
                    try {
                        afterPrice = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    // Discount equals package price divided by (sell price × quantity), times 100.
                    // For example, price 15, sell price 10 and quantity 2 give 15 / 20 × 100 = 75.
                    // If the sell price is 0, nothing is updated and the code is not rebuilt.
                    // Writing the discount field does not recalculate, because discountFocus is
                    // false while this field owns the edit.
                    if (productBean.getSellprice() != 0) {
                        String b = CalcUtils.divideV2(afterPrice, productBean.getSellprice() * productBean.getQty()) * 100 + "";
                        etPackageDiscount.setText(b);
                        productBean.setFinalPrice(afterPrice);
                        productBean.setRate(b);

                        toCreateCode();
                    }
                } else {
                    // Clearing the field shows this toast on every edit that leaves it blank; the
                    // product and code stay as they were.
                    ToastUtils.showMessage(UIUtils.getString(R.string.current_code_is_abnormal));
                }
            }
        });
        etPackageCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productBean == null) {
                    return;
                }
                if (!countFocus) {
                    return;
                }
                if (s != null && StringUtils.isNotBlank(s.toString())) {

                    double count;
                    try {
                        count = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The quantity is stored before the check, so 0 or a negative count is kept on
                    // the product and the code is still rebuilt; only the discount is skipped in
                    // that case.
                    productBean.setQty(count);
                    if (productBean.getSellprice() != 0 && productBean.getQty() > 0) {
                        // The stored final price stays fixed and only the discount follows the
                        // count. For example, final price 15, sell price 10 and count 3 give 15 /
                        // 30 × 100 = 50.
                        String d = CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getSellprice() * productBean.getQty()) * 100 + "";
                        etPackageDiscount.setText(d);
                        productBean.setRate(d);
                    }

                    toCreateCode();
                } else {
                    ToastUtils.showMessage(UIUtils.getString(R.string.current_code_is_abnormal));
                }
            }
        });

        etPackageDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productBean == null) {
                    return;
                }
                if (!discountFocus) {
                    return;
                }
                if (s != null && StringUtils.isNotBlank(s.toString())) {
                    double discount;
                    try {
                        discount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Price equals quantity × discount / 100 × sell price. For example, quantity
                    // 2, discount 75 and sell price 10 give 1.5 × 10 = 15. The price field is
                    // written while priceFocus is false, so its watcher ignores the change.
                    Double price = CalcUtils.multiplyV2(productBean.getQty() * discount / 100, productBean.getSellprice());
                    etPackagePrice.setText("" + price);
                    productBean.setRate("" + discount);
                    productBean.setFinalPrice(price);

                    toCreateCode();
                } else {
                    ToastUtils.showMessage(UIUtils.getString(R.string.current_code_is_abnormal));
                }
            }
        });
    }

    /**
     * Reads count and price back from the fields. If either does not parse as a number, or the
     * result is blank, the previous code is kept.
     */
    private void toCreateCode() {
        // Count and price are read back from the fields rather than from productBean. If either
        // field is blank or not a number, parsing fails and the previous code stays on screen and
        // on the product.
        String packageCode;
        try {
            packageCode = BarcodeScaleUtils.createPackageCode(Double.parseDouble(etPackageCount.getText().toString().trim()),
                    Double.parseDouble(etPackagePrice.getText().toString().trim()),
                    barcode);
        } catch (NumberFormatException e) {
            return;
        }

        // A blank result from createPackageCode leaves the old code in place.
        if (StringUtils.isNotBlank(packageCode)) {
            etPackageCode.setText(packageCode);
            productBean.setCscodeflag(packageCode);
        }
    }

    /**
     * The listed ids must each have a branch below; any other id falls through and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.cl_pager_pattern, R.id.iv_scan, R.id.iv_search, R.id.bt_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_pager_pattern:
                clickPagerPattern();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.iv_search:
                clickSearch(etSearch.getText().toString().trim());
                break;
            case R.id.bt_print:
                clickPrint();
                break;
        }
    }

    /**
     * Either way, the capture screen's result comes back through onActivityResult.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with data is treated as a scan. Any other result, including a cancel
        // without data, is ignored.
        if (data != null && requestCode == SCAN_PRODUCT_REQUEST_CODE) {
            if (resultCode == 3) {
                String scanCode = data.getStringExtra("SCAN_RESULT");
                clickSearch(scanCode);
            }
        }
    }

    private void clickPagerPattern() {
        List<String> pagers = new ArrayList<>();
        pagers.add("系统样式1(60x40)");
        pagers.add("系统样式2(50x30)");
        pagers.add("系统样式3(40x30)");
        // options1 is the index in pagers, so the stored pattern follows the list order 0, 1, 2.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = pagers.get(options1);
            savePagerPattern(options1);
            tvSelectPager.setText(tx);
        }).build();
        pvOptions.setPicker(pagers);
        pvOptions.show();
    }

    private void savePagerPattern(int options1) {
        int pager = 0;
        // Indexes 0 to 2 map to the same value, which initViews reads back on the next start. Any
        // other index saves 0.
        switch (options1) {
            case 0:
                pager = 0;
                break;
            case 1:
                pager = 1;
                break;
            case 2:
                pager = 2;
                break;
        }
        SharedPreferencesUtils.put("pattern", pager);
    }

    private void clickPrint() {
        if (productBean == null) {
            ToastUtils.showMessage("请输入/扫描商品");
            return;
        }
        // Way 2 stops with a message, way 3 hands the product to the label printer through
        // EventBus, and any other value only shows a message.
        int selectPrintWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (selectPrintWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            return;
        }
        if (selectPrintWay == 3) {
            EventBus.getDefault().post(new PreLabelPrintEvent(productBean));
        } else {
            ToastUtils.showMessage("暂只支持佳博打印");
        }
    }

    private void clickSearch(String input) {
        // The keyboard is hidden before validation, so it closes even when the input is blank.
        ToolsUtils.hideSoftKeyboard(etSearch);
        if (StringUtils.isBlank(input)) {
            ToastUtils.showMessage("请输入查询信息");
            return;
        }
        // A 13- or 18-character code is tried as a scale barcode first. If it parses, the product
        // keeps the parsed quantity and price, and the scanned code itself becomes the package
        // code. If parsing returns null, the code falls through to the database lookup.
        if (input.length() == 13 || input.length() == 18) {
            ProductBean productBean = BarcodeScaleUtils.handler(input, false);
            if (productBean != null) {
                if (productBean.getPricetype() == 2) {
                    searchResult(productBean, false, input);
                } else {
                    ToastUtils.showMessage(UIUtils.getString(R.string.current_code_is_abnormal));
                }
                return;
            }
        }
        // Only the first match is used. Quantity is reset to 1 and the final price to the sell
        // price, so a fresh package code is built from those values.
        List<ProductBean> productBeans = ProductDaoHelper.queryByCode(input);
        if (productBeans != null && productBeans.size() > 0) {
            ProductBean productBean = productBeans.get(0);
            if (productBean.getPricetype() == 2) {
                productBean.setQty(1);
                productBean.setFinalPrice(productBean.getSellprice());
                searchResult(productBean, true, input);
            } else {
                ToastUtils.showMessage(UIUtils.getString(R.string.current_code_is_abnormal));
            }
        } else {
            ToastUtils.showMessage("无此商品");
        }

    }

    private void searchResult(ProductBean productBean, boolean createBarcode, String input) {
        // Clearing the search field prepares it for the next scan. Every later write in this
        // method replaces any previous product's values.
        etSearch.setText("");
        this.productBean = productBean;
        prePrice = productBean.getFinalPrice();
        barcode = productBean.getBarcode();

        tvProductCode.setText(productBean.getBarcode());
        tvProductName.setText(productBean.getName());
        tvProductSale.setText(productBean.getSellprice() + "");
        tvProductUnit.setText(productBean.getUnit());
        etNewPrice.setText(productBean.getFinalPrice() + "");

        // Database hits get a newly built code; scale-barcode hits keep the input as their code.
        if (createBarcode) {
            String packageCode = BarcodeScaleUtils.createPackageCode(productBean.getQty(), productBean.getFinalPrice(), productBean.getBarcode());
            this.productBean.setCscodeflag(packageCode);
            etPackageCode.setText(packageCode);
        } else {
            etPackageCode.setText(input);
            this.productBean.setCscodeflag(input);
        }


        // With a zero sell price the discount stays "100". Otherwise it is final price / sell
        // price × 100; for example, final price 15 and sell price 20 give 75.
        String discount = "100";
        if (productBean.getSellprice() != 0) {
            discount = CalcUtils.multiplyV2(productBean.getFinalPrice() / productBean.getSellprice(), 100) + "";
        }

        productBean.setRate(discount);

        // Focus flags persist from earlier edits, so they are suspended during these writes and
        // restored afterwards, keeping the watchers from rebuilding the code from stale fields.
        boolean oldDiscountFocus = discountFocus, oldPriceFocus = priceFocus, oldCountFocus = countFocus;
        discountFocus = priceFocus = countFocus = false;
        etPackageDiscount.setText(discount);
        etPackagePrice.setText(productBean.getFinalPrice() + "");
        etPackageCount.setText(productBean.getQty() + "");
        discountFocus = oldDiscountFocus;
        priceFocus = oldPriceFocus;
        countFocus = oldCountFocus;

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Enter on key-down searches the field's text and consumes the event, so the system's own
        // Enter handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//如果是回车键去掉系统功能
            clickSearch(etSearch.getText().toString().trim());
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            String input = etSearch.getText().toString().trim();
            etSearch.setText("");
            clickSearch(input);
            return true;//这里return true 中断事件
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etSearch.setText("");
            return true;
        }
        // Other keys that OBMConnect accepts start a hardware scan whose result arrives through
        // handler. The key is still passed on to super.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics agent can record time
        // spent on this screen.
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
