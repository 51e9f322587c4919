/*
 * Shows and edits a product's extended attributes: brand, commission, status, point rules, stock
 * limits, tax rates, member and wholesale price rows, and a set of 0/1 flags. It works on one
 * ProductResultBean passed in the arguments together with a mode (ADD or DETAIL). onCreateView
 * runs the setup in a fixed order: read arguments and preferences, start the local store query,
 * set visibility, defaults and listeners, then copy the bean into the widgets. Option pickers
 * change the displayed text, and setBean later turns that text back into bean codes. A
 * ProductInfoChangeEvent from EventBus refills the widgets from the same bean, and registration is
 * tied to the view's lifetime.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ProductInfoChangeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductMoreInfoFragment extends YunBaseFragment {
    /**
     * Values of the TYPE argument. ADD presets the flag checkboxes and the bean flags. DETAIL
     * locks some fields for a store that is not the head store.
     */
    public static final int ADD = 0;
    public static final int DETAIL = 1;
    /**
     * Keys in the argument bundle written by instance() and read by initIntentData().
     */
    public static final String TYPE = "TYPE";
    public static final String BEAN = "BEAN";
    CheckBox cbPromotionProduct;
    CheckBox cbChangePrice;
    CheckBox cbCanDiscount;
    CheckBox cbCanSend;
    CheckBox cbCanSale;
    CheckBox cbManagerRepertory;
    CheckBox cbCanPoint;
    CheckBox cb_can_serialNumber;
    CheckBox cb_can_custorderflag;
    CheckBox cb_custnewflag;
    CheckBox cb_cup_sticker;
    EditText etAddress;
    EditText etBrand;
    EditText etCommissionRate;
    TextView etCommissionMethod;
    EditText etMinPrice;
    EditText etSendPrice;
    EditText etPointValue;
    EditText etPointDump;
    EditText etValidDate;
    EditText etStockUp;
    EditText etStockDown;
    EditText et_custorderqtymin;
    EditText et_custorderqtymax;
    EditText et_isort;
    EditText et_intaxrate;
    EditText et_outtaxrate;
    EditText et_yhsx;
    public EditText etMember1;
    EditText etMember2;
    EditText etMember3;
    public EditText etPf1;
    EditText etPf2;
    EditText etPf3;
    EditText et_comment;
    EditText et_shelf_number;
    TextView etStatus;
    TextView etIntegral;
    ImageView ivStatusArrow;
    ImageView ivIntegralArrow;
    ImageView ivBrandArrow;
    ImageView ivArrow;
    ImageView ivCommissionMethodArrow;
    RelativeLayout ivMorePrice;
    RelativeLayout rlProductStatus;
    RelativeLayout rlIntegral;
    RelativeLayout rlCommissionMethod;
    LinearLayout rlBrand;
    ScrollView scrollMore;
    /**
     * First local store row for the current spid/sid. It is set asynchronously and stays null
     * until the query delivers a non-empty list.
     */
    private StoreBean storeBean;
    View viewRate;
    LinearLayout llRate;
    /**
     * Toggled by clickMorePrice; true while the extra member and wholesale price rows are shown.
     */
    private boolean morePrice = false;
    /**
     * Cached root view. Later onCreateView calls reuse it instead of inflating again, then bind it
     * and run setup once more.
     */
    private View fragment_product_more_info;
    LinearLayout llMemberOne;
    View viewMember1;
    LinearLayout llMember2;
    View viewMember2;
    LinearLayout llMember3;
    View viewMember3;
    View viewPf1;
    LinearLayout llPf1;
    View viewPf2;
    LinearLayout llPf2;
    View viewPf3;
    LinearLayout llPf3;
    private Unbinder unbinder;
    LinearLayout ll_xc;
    TextView tvCommissionMethod;
    TextView tvStatus;
    TextView tvIntegral;
    TextView tvPointType;
    TextView tvRate;
    /**
     * The one bean that setData reads and that setBean, the brand focus listener and the ADD
     * defaults write.
     */
    private ProductResultBean bean;
    private int type;
    /**
     * Brand cache. handlerResponse fills it, and clickBrand opens the picker straight from it when
     * it is non-empty.
     */
    private List<ProductBrandRootBean.ListBean> brandList;
    LinearLayout ll_can_serialNumber;
    private String orderGoodsStuat = "0";
    /**
     * Read from the "snflag" preference; 0 hides the serial-number row.
     */
    private int is_snflag;
    LinearLayout llCanSale;
    LinearLayout llPromotionProduct;
    LinearLayout llChangePrice;
    LinearLayout llCanSend;
    LinearLayout llCanDiscount;
    LinearLayout llManagerRepertory;
    LinearLayout ll_can_custorderflag;
    LinearLayout ll_custnewflag;
    /**
     * Read from the "store_wxcustflag" preference with a default of "0"; "0" hides the
     * customer-order rows.
     */
    private String wxcustflag;
    View view_custnewflag;
    LinearLayout ll_cup_sticker;

    /**
     * Puts the mode and the bean into the argument bundle. Because putSerializable is used,
     * ProductResultBean must be Serializable.
     */
    public static ProductMoreInfoFragment instance(ProductResultBean bean, int type) {
        ProductMoreInfoFragment fragment = new ProductMoreInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built, and none of the setup below runs, including
        // EventBus registration.
        if (container == null) {
            return null;
        }
        if (fragment_product_more_info == null) {
            fragment_product_more_info = inflater.inflate(R.layout.fragment_product_more_info, container, false);
        }
        LogUtils.e("ProductMoreInfoFragment加载了");
        // Binding has to come before the init calls, since all of them read or write widgets.
        unbinder = ButterKnife.bind(this, fragment_product_more_info);
        // initIntentData must run before initViews, which reads type, bean, is_snflag and
        // wxcustflag. initData runs last, so bean values overwrite the defaults. For example, the
        // tax rates first taken from preferences are replaced by bean.getIntaxrate/getOuttaxrate.
        initIntentData();
        getProductTypeList();
        initViews();
        initData();
        // Registered on every onCreateView and unregistered in onDestroyView.
        registerEvent();
        return fragment_product_more_info;
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every BaseEvent on the main thread, since it updates views. Only
     * ProductInfoChangeEvent causes a refill. Priority 100 places it ahead of lower-priority
     * subscribers in EventBus's delivery order.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof ProductInfoChangeEvent) {
            setData();
        }
    }

    /**
     * Copies every displayed bean field into its widget. Numbers are turned into text with "" +
     * value, and each flag checkbox is checked only when its value is 1.
     */
    private void setData() {
        etAddress.setText(ToolsUtils.setTextViewContent(bean.getHome()));
        etBrand.setText(ToolsUtils.setTextViewContent(bean.getBrandname()));
        etCommissionMethod.setText(setCommissionMethod("" + bean.getDeducttype()));
        // Order matters here: the value is blanked when the method text set on the line above is
        // "无". For example, deducttype 1 with value 5.0 gives "无" and a single space, while
        // deducttype 2 gives "按金额" and "5.0".
        etCommissionRate.setText(setCommissionMethodValue("" + bean.getDeductvalue(), etCommissionMethod.getText().toString().trim()));
        etMinPrice.setText("" + UIUtils.getEndPrice(bean.getMinsellprice()));
        etSendPrice.setText("" + UIUtils.getEndPrice(bean.getPsprice()));
        etPointValue.setText("" + bean.getPointbase());
        etPointDump.setText("" + bean.getPoint());
        etValidDate.setText("" + bean.getValidday());
        etStatus.setText(setStatus("" + bean.getItemstatus()));
        cbPromotionProduct.setChecked(bean.getPromotionflag() == 1);
        cbChangePrice.setChecked(bean.getChangepriceflag() == 1);
        cbCanDiscount.setChecked(bean.getDscflag() == 1);
        cbCanSend.setChecked(bean.getPresentflag() == 1);
        cbCanSale.setChecked(bean.getSellflag() == 1);
        cbManagerRepertory.setChecked(bean.getStockflag() == 1);
        cbCanPoint.setChecked(bean.getPointflag() == 1);
        cb_can_serialNumber.setChecked(bean.getSnflag() == 1);
        cb_can_custorderflag.setChecked(bean.getCustorderflag() == 1);
        cb_custnewflag.setChecked(bean.getCustnewflag() == 1);
        // labelflag is compared as a string, so only "1" checks the cup-sticker box.
        cb_cup_sticker.setChecked(StringUtils.isEquals(bean.getLabelflag(), "1"));
        et_shelf_number.setText("" + bean.getShelves());
        etStockUp.setText("" + bean.getMaxstock());
        etStockDown.setText("" + bean.getMinstock());
        et_custorderqtymin.setText("" + bean.getCustorderqtymin());
        et_custorderqtymax.setText("" + bean.getCustorderqtymax());
        et_isort.setText("" + bean.getIsort());
        et_intaxrate.setText("" + bean.getIntaxrate());
        et_outtaxrate.setText("" + bean.getOuttaxrate());
        et_yhsx.setText("" + bean.getShopapplyqtymax());
        // A blank bean comment leaves the field as it was rather than clearing it.
        if (StringUtils.isNotBlank(bean.getComment())) {
            et_comment.setText("" + bean.getComment());
        }
    }

    /**
     * Queries the local store table on the io thread and delivers the result on the main thread.
     * bindUntilEvent(DESTROY) stops delivery once the fragment is destroyed. Only the first row is
     * kept. An empty list leaves storeBean unchanged, and failures are ignored.
     */
    public void getProductTypeList() {
        Observable.create((ObservableEmitter<List<StoreBean>> emitter) -> {
            emitter.onNext(StoreDaoHelper.queryBySpidAndSid(SpHelpUtils.getCurrentStoreSpid(), SpHelpUtils.getCurrentStoreSid()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        if (storeBeans.size() > 0) {
                            storeBean = storeBeans.get(0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Does nothing when there are no arguments. In that case type stays 0, bean stays null and the
     * preference-derived fields stay unset.
     */
    private void initIntentData() {

        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            bean = (ProductResultBean) getArguments().getSerializable(BEAN);
            // The casts assume these preferences were stored as an int and as Strings; a value of
            // another type would throw ClassCastException here.
            is_snflag = (int) SharedPreferencesUtils.get("snflag", 0);
            wxcustflag = SharedPreferencesUtil.getString("store_wxcustflag", "0");
            String intaxrat = (String) SharedPreferencesUtils.get("intaxrate", "0");
            String outtaxrate = (String) SharedPreferencesUtils.get("outtaxrate", "0");
            // Prefills the tax rates from preferences (default "0"). initData may overwrite them
            // later.
            et_intaxrate.setText(intaxrat + "");
            et_outtaxrate.setText(outtaxrate + "");
        }
    }

    private void initViews() {
        // The cup-sticker row is shown only when the stored current_version is exactly "8" or "9".
        String current_version = (String) SharedPreferencesUtils.get("current_version", "");
        if (StringUtils.isEquals(current_version, "8") || StringUtils.isEquals(current_version, "9")) {
            ll_cup_sticker.setVisibility(View.VISIBLE);
        } else {
            ll_cup_sticker.setVisibility(View.GONE);
        }
        // ll_xc is only ever made visible here; otherwise it keeps its layout visibility.
        if (SpHelpUtils.getMiniverflag()) {
            ll_xc.setVisibility(View.VISIBLE);
        }
        ivMorePrice.setVisibility(View.GONE);
        if (is_snflag == 0) {
            ll_can_serialNumber.setVisibility(View.GONE);
        } else {
            ll_can_serialNumber.setVisibility(View.VISIBLE);
        }
        if (wxcustflag.equals("0")) {
            ll_can_custorderflag.setVisibility(View.GONE);
            view_custnewflag.setVisibility(View.GONE);
            ll_custnewflag.setVisibility(View.GONE);
        } else {
            ll_can_custorderflag.setVisibility(View.VISIBLE);
            view_custnewflag.setVisibility(View.VISIBLE);
            ll_custnewflag.setVisibility(View.VISIBLE);
        }
        // In DETAIL mode for a store that is not the head store, address and point fields become
        // uneditable and the brand, integral and status arrows are hidden. onViewClicked blocks
        // the matching pickers under the same condition.
        if (type == DETAIL) {
            if (!ToolsUtils.isHeadStore()) {
                setClickableFalse(etAddress, etPointValue, etPointDump);
                setArrowGone(ivBrandArrow, ivIntegralArrow,
                        ivStatusArrow);
            }
        }
        // The commission-rate row is hidden when there is no bean or when deducttype is 0 or 1. 2
        // labels it as an amount, and any other value (such as 3) labels it as a ratio. This
        // matches setCommissionMethod.
        if (bean == null) {
            hideRate(View.GONE);
        } else {
            if (bean.getDeducttype() == 1 || bean.getDeducttype() == 0) {
                hideRate(View.GONE);
            } else if (bean.getDeducttype() == 2) {
                tvRate.setText("提成金额");
            } else {
                tvRate.setText("提成比例");
            }
            // pointtype 1 shows "by spending amount" with unit 元; any other value shows "by
            // purchase quantity" with unit 个. getIntegral maps the text back to 1 or 2.
            if (bean.getPointtype() == 1) {
                etIntegral.setText("按消费金额");
                tvPointType.setText("元");
            } else {
                etIntegral.setText("按购买数量");
                tvPointType.setText("个");
            }
        }
        // New-product defaults. The checkboxes are turned on, and the same flags are mirrored into
        // the bean with snflag at 0, so setBean and the checkboxes agree before the user touches
        // anything.
        if (type == ADD) {
            etIntegral.setText("按消费金额");
            cbManagerRepertory.setChecked(true);
            cbCanSale.setChecked(true);
            cbCanDiscount.setChecked(true);
            cbCanSend.setChecked(true);
            cbPromotionProduct.setChecked(true);
            cbChangePrice.setChecked(true);
            cbPromotionProduct.setChecked(true);
            cbCanPoint.setChecked(true);
            bean.setPromotionflag(1);
            bean.setDscflag(1);
            bean.setPresentflag(1);
            bean.setSellflag(1);
            bean.setStockflag(1);
            bean.setChangepriceflag(1);
            bean.setPointflag(1);
            bean.setSnflag(0);
        }
        // When the field loses focus, the trimmed brand text is copied into the bean. Blank text
        // is ignored, so clearing the field does not clear the bean until setBean writes the text
        // unconditionally.
        etBrand.setOnFocusChangeListener((v, hasFocus) -> {
            if (false == hasFocus) {
                if (etBrand == null) {
                    return;
                }
                String content = etBrand.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (etBrand == null) {
                    return;
                }
                bean.setBrandname(content);
            }
        });
        // Caps the length at 12 characters without a '.' and 17 with one. Typing "1234567890123"
        // resets the text to "123456789012" with the cursor at the end. The setText call fires
        // this watcher again with text already within the cap, so it stops there.
        etMember1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etMember1.setText(content);
                        etMember1.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etMember1.setText(content);
                        etMember1.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 12/17 length cap as the first member price field.
        etMember2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etMember2.setText(content);
                        etMember2.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etMember2.setText(content);
                        etMember2.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 12/17 length cap as the first member price field.
        etMember3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etMember3.setText(content);
                        etMember3.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etMember3.setText(content);
                        etMember3.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 12/17 length cap for the first wholesale price field.
        etPf1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etPf1.setText(content);
                        etPf1.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etPf1.setText(content);
                        etPf1.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 12/17 length cap for the second wholesale price field.
        etPf2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etPf2.setText(content);
                        etPf2.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etPf2.setText(content);
                        etPf2.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 12/17 length cap for the third wholesale price field.
        etPf3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String content = s.toString().substring(0, 12);
                        etPf3.setText(content);
                        etPf3.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String content = s.toString().substring(0, 17);
                        etPf3.setText(content);
                        etPf3.setSelection(content.length());
                        return;
                    } else {
                        String content = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Despite the name, this takes any visibility constant and applies it to both the rate row and
     * its divider; VISIBLE shows them.
     */
    private void hideRate(int gone) {
        llRate.setVisibility(gone);
        viewRate.setVisibility(gone);
    }

    private void setArrowGone(ImageView... ivs) {
        for (ImageView iv : ivs) {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Turning off click and both focus modes means the field can't take focus, so it can't be
     * typed into.
     */
    private void setClickableFalse(EditText... ets) {
        for (EditText et : ets) {
            et.setClickable(false);
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
    }

    /**
     * Dispatches on the view id. Brand, status and integral pickers return early in DETAIL mode
     * for a store that is not the head store, matching the locks set in initViews. The
     * commission-method picker is always allowed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_price:
                clickMorePrice();
                break;
            case R.id.rl_brand:
                if (type == DETAIL) {
                    if (!ToolsUtils.isHeadStore()) {
                        return;
                    }
                }
                clickBrand();
                break;
            case R.id.rl_commission_method:
                clickCommissionMethod();
                break;
            case R.id.rl_product_status:
                if (type == DETAIL) {
                    if (!ToolsUtils.isHeadStore()) {
                        return;
                    }
                }
                clickProductStatus();
                break;
            case R.id.rl_integral:
                if (type == DETAIL) {
                    if (!ToolsUtils.isHeadStore()) {
                        return;
                    }
                }
                clickIntegral();
                break;
        }
    }

    /**
     * Picker with two entries. Index 0 sets the unit 元 and index 1 sets 个, and the chosen text is
     * what getIntegral later turns into 1 or 2.
     */
    private void clickIntegral() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("按消费金额");
        options1Items.add("按购买数量");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String content = options1Items.get(options1);
            etIntegral.setText(content);
            tvPointType.setText(options1 == 0 ? "元" : "个");

        })
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Uses the cached brand list when it has entries. Otherwise it shows a loading dialog and
     * fetches brands, and handlerResponse fills the cache and opens the picker. The dialog is
     * dismissed on both success and failure.
     */
    private void clickBrand() {
        if (brandList != null && brandList.size() > 0) {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                // The picked index refers to brandList, the same list handed to setPicker below.
                String brand = brandList.get(options1).getName();
                etBrand.setText(brand);
            }).build();
            pvOptions.setPicker(brandList);
            pvOptions.show();
        } else {
            mContext.showCustomDialog("获取品牌中...");
            RetrofitApi.getApi().getProductBrandInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {
                        @Override
                        public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                            handlerResponse(response);
                            mContext.dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("获取品牌失败");
                            mContext.dismissCustomDialog();
                        }
                    });
        }
    }

    /**
     * A null response, null data or an empty list shows a toast and leaves the cache unchanged.
     * Otherwise the cache is cleared and refilled, so the next clickBrand skips the network.
     */
    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {
        if (response == null || response.getData() == null) {
            ToastUtils.showMessage("未获取到品牌信息");
            return;
        }
        List<ProductBrandRootBean.ListBean> list = response.getData().getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("未获取到品牌信息");
            return;
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        brandList.clear();
        brandList.addAll(list);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            String brand = list.get(options1).getName();
            etBrand.setText(brand);
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * "按比例" (by ratio) shows the rate row labelled as a ratio, "按金额" (by amount) labels it as an
     * amount, and "无" (none) hides it. getDeducttype maps these texts to 3, 2 and 1.
     */
    private void clickCommissionMethod() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("无");
        options1Items.add("按金额");
        options1Items.add("按比例");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String content = options1Items.get(options1);
            etCommissionMethod.setText(content);
            if ("按比例".equals(content)) {
                hideRate(View.VISIBLE);
                tvRate.setText("提成比例");
            } else if ("按金额".equals(content)) {
                hideRate(View.VISIBLE);
                tvRate.setText("提成金额");
            } else {
                hideRate(View.GONE);
            }
        })
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Writes one of three status texts; getStatus maps them back to 0, 1 and 2.
     */
    private void clickProductStatus() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("正常");
        options1Items.add("停购");
        options1Items.add("停售");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String content = options1Items.get(options1);
            etStatus.setText(content);

        })
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Flips morePrice and swaps the arrow icon before showing or hiding the extra price rows.
     */
    private void clickMorePrice() {
        morePrice = !morePrice;
        if (morePrice) {
            ivArrow.setImageResource(R.mipmap.icon_up);
            setMorePrice(View.VISIBLE);
        } else {
            ivArrow.setImageResource(R.mipmap.icon_down);
            setMorePrice(View.GONE);
        }
    }

    //根据价格梯度显示价格
    private void setMorePrice(int visible) {
        // Price levels come from preferences with a default of "1". Level "1" shows only the first
        // member and wholesale rows, "2" adds the second rows, and "3" adds the second and third
        // rows. Any other value shows only the first rows.
        String membergx = (String) SharedPreferencesUtils.get("MemberPriceLevel", "1");
        String pfgx = (String) SharedPreferencesUtils.get("PFPriceLevel", "1");
        llMemberOne.setVisibility(visible);
        llPf1.setVisibility(visible);
        viewMember1.setVisibility(visible);
        viewPf1.setVisibility(visible);
        if (visible == View.VISIBLE) {
            switch (membergx) {
                case "1": {
                    break;
                }
                case "2": {
                    //会员价
                    llMember2.setVisibility(visible);
                    viewMember2.setVisibility(visible);
                    break;
                }
                case "3": {
                    //会员价
                    llMember2.setVisibility(visible);
                    viewMember2.setVisibility(visible);
                    llMember3.setVisibility(visible);
                    viewMember3.setVisibility(visible);
                    break;
                }
            }
            switch (pfgx) {
                case "1": {
                    break;
                }
                case "2": {
                    llPf2.setVisibility(visible);
                    viewPf2.setVisibility(visible);
                    break;
                }
                case "3": {
                    llPf2.setVisibility(visible);
                    viewPf2.setVisibility(visible);
                    llPf3.setVisibility(visible);
                    viewPf3.setVisibility(visible);
                    break;
                }
            }
        } else {
            // Hiding always hides the second and third rows whatever the levels are, so a later
            // level change cannot leave rows visible.
            llMember2.setVisibility(visible);
            viewMember2.setVisibility(visible);
            llPf2.setVisibility(visible);
            viewPf2.setVisibility(visible);

            llMember3.setVisibility(visible);
            viewMember3.setVisibility(visible);
            llPf3.setVisibility(visible);
            viewPf3.setVisibility(visible);
        }
    }

    //获取传过来单进行赋值
    private void initData() {
        // Fills the widgets only for a bean with a non-empty product id. A new product keeps the
        // initViews defaults and the tax rates from preferences.
        if (bean == null ||
                TextUtils.isEmpty(bean.getProductid())) {
            return;
        }
        setData();
    }

    /**
     * "2" gives by-amount and "3" gives by-ratio. Every other code, including "0" and "1", gives
     * "无". Callers pass "" + int, so the empty check never applies for them.
     */
    private String setCommissionMethod(String deductType) {
        if (!TextUtils.isEmpty(deductType)) {
            if ("2".equals(deductType)) {
                return "按金额";
            } else if ("3".equals(deductType)) {
                return "按比例";
            }
        }
        return "无";
    }

    /**
     * Returns a single space rather than an empty string when the value is empty or the method is
     * "无".
     */
    private String setCommissionMethodValue(String deductValue, String deductType) {
        if (TextUtils.isEmpty(deductValue)) {
            return " ";
        }
        if ("无".equals(deductType)) {
            return " ";
        }
        return deductValue;
    }

    /**
     * "1" is stop purchase and "2" is stop sale; anything else is normal. This is the inverse of
     * getStatus.
     */
    private String setStatus(String status) {
        if (!TextUtils.isEmpty(status)) {
            if ("1".equals(status)) {
                return "停购";
            } else if ("2".equals(status)) {
                return "停售";
            }
        }
        return "正常";
    }

    /**
     * Any text not among the three options maps to 0 (normal).
     */
    private int getStatus() {
        String status = etStatus.getText().toString().trim();
        if ("正常".equals(status)) {
            return 0;
        } else if ("停购".equals(status)) {
            return 1;
        } else if ("停售".equals(status)) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        // The cached root view is kept, and a later onCreateView binds and registers again.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the widgets back into the bean, creating one if none exists. Blank numeric fields
     * generally become 0. Some fields are left unchanged when blank (valid days, sort, tax rates,
     * the yhsx limit).
     */
    public void setBean() {
        if (bean == null) {
            bean = new ProductResultBean();
        }
        bean.setHome(etAddress.getText().toString().trim());
        String integral = etPointValue.getText().toString().trim();
        if (StringUtils.isNotBlank(integral)) {
            // Integer.parseInt is not wrapped in a try here, so point-base text that is not a
            // whole number, such as "1.5", throws out of setBean.
            bean.setPointbase(Integer.parseInt(integral));
        } else {
            bean.setPointbase(0);
        }
        String deductValue = etPointDump.getText().toString().trim();
        if (StringUtils.isNotBlank(deductValue)) {
            bean.setPoint(Double.parseDouble(deductValue));
        } else {
            bean.setPoint(0.0);
        }

        bean.setBrandname(etBrand.getText().toString().trim());
        bean.setItemstatus(getStatus());
        bean.setDeducttype(getDeducttype());

        // A blank valid-days field keeps the bean's previous value.
        String validDate = etValidDate.getText().toString().trim();
        if (StringUtils.isNotBlank(validDate)) {
            bean.setValidday(Integer.parseInt(validDate));
        }
        // Method "无" (code 1) forces the value to 0.00. For the other methods, empty text or text
        // that fails to parse falls back to 0.0.
        if (getDeducttype() == 1) {
            bean.setDeductvalue(0.00);
        } else {
            try {
                String deduct = etCommissionRate.getText().toString().trim();
                bean.setDeductvalue(TextUtils.isEmpty(deduct) ? 0.00 : Double.parseDouble(deduct));
            } catch (Exception e) {
                e.printStackTrace();
                bean.setDeductvalue(0.0);
            }
        }

        // getIntegral returns 2 only for the purchase-quantity text and 1 for anything else.
        try {
            String content = etIntegral.getText().toString().trim();
            bean.setPointtype(getIntegral(content));
        } catch (Exception e) {
            e.printStackTrace();
            bean.setPointtype(1);
        }

        try {
            String stockUp = etStockUp.getText().toString().trim();
            if (StringUtils.isEmpty(stockUp)) {
                bean.setMaxstock(0.0);
            } else {
                bean.setMaxstock(Double.parseDouble(stockUp));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean.setMaxstock(0.0);
        }

        // An empty field reaches parseDouble, which throws, and the catch sets 0.0. So empty and
        // malformed input both end as 0.0.
        try {
            String stockDown = etStockDown.getText().toString().trim();
            bean.setMinstock(Double.parseDouble(stockDown));
        } catch (Exception e) {
            e.printStackTrace();
            bean.setMinstock(0.0);
        }

        // Blank becomes 0.0. Other text is parsed without a catch, so malformed input throws out
        // of setBean.
        if (StringUtils.isBlank(et_custorderqtymin.getText().toString().trim())) {
            bean.setCustorderqtymin(0.0);
        } else {
            bean.setCustorderqtymin(Double.parseDouble(et_custorderqtymin.getText().toString().trim()));
        }
        if (StringUtils.isBlank(et_custorderqtymax.getText().toString().trim())) {
            bean.setCustorderqtymax(0.0);
        } else {
            bean.setCustorderqtymax(Double.parseDouble(et_custorderqtymax.getText().toString().trim()));
        }
        // For sort order and both tax rates, blank text keeps the previous bean value. Malformed
        // text shows a toast and also keeps it.
        String et_isort_str = et_isort.getText().toString().trim();
        if (StringUtils.isNotBlank(et_isort_str)) {
            try {
                bean.setIsort(Integer.parseInt(et_isort_str));
            } catch (Exception e) {
                ToastUtils.showMessage("排序数据异常，请检查");
            }
        }
        String et_intaxrate_str = et_intaxrate.getText().toString().trim();
        if (StringUtils.isNotBlank(et_intaxrate_str)) {
            try {
                bean.setIntaxrate(Double.parseDouble(et_intaxrate_str));
            } catch (Exception e) {
                ToastUtils.showMessage("进项税率数据异常，请检查");
            }
        }
        String et_outtaxrate_str = et_outtaxrate.getText().toString().trim();
        if (StringUtils.isNotBlank(et_outtaxrate_str)) {
            try {
                bean.setOuttaxrate(Double.parseDouble(et_outtaxrate_str));
            } catch (Exception e) {
                ToastUtils.showMessage("销项税率数据异常，请检查");
            }
        }
        // Comment and shelf number are always written, so blank text clears them.
        bean.setComment(et_comment.getText().toString().trim());
        bean.setShelves(et_shelf_number.getText().toString().trim());
        // Each checkbox is stored as 1 when checked and 0 otherwise.
        bean.setPromotionflag(cbPromotionProduct.isChecked() ? 1 : 0);
        bean.setChangepriceflag(cbChangePrice.isChecked() ? 1 : 0);
        bean.setPresentflag(cbCanSend.isChecked() ? 1 : 0);
        bean.setDscflag(cbCanDiscount.isChecked() ? 1 : 0);
        bean.setSellflag(cbCanSale.isChecked() ? 1 : 0);
        bean.setStockflag(cbManagerRepertory.isChecked() ? 1 : 0);
        bean.setPointflag(cbCanPoint.isChecked() ? 1 : 0);
        bean.setSnflag(cb_can_serialNumber.isChecked() ? 1 : 0);
        bean.setCustorderflag(cb_can_custorderflag.isChecked() ? 1 : 0);
        bean.setCustnewflag(cb_custnewflag.isChecked() ? 1 : 0);
        // '1' + "" is the string "1", so labelflag is stored as "1" or "0", the form setData
        // compares against.
        bean.setLabelflag(cb_cup_sticker.isChecked() ? '1' + "" : '0' + "");
        // Written only when the field has text, and malformed text becomes 0.0.
        if (et_yhsx.getText().toString().trim().length() > 0) {
            try {
                bean.setShopapplyqtymax(Double.parseDouble(et_yhsx.getText().toString().trim()));
            } catch (NumberFormatException e) {
                bean.setShopapplyqtymax(0.0);
            }
        }
    }

    /**
     * Inverse of the pointtype branch in initViews: purchase quantity gives 2, anything else gives
     * 1.
     */
    private int getIntegral(String content) {
        if ("按购买数量".equals(content)) {
            return 2;
        }
        return 1;
    }

    /**
     * 1;// "无"
     * 2;// "按金额";
     * 3;// "按比例";
     */
    private int getDeducttype() {
        // Any text other than the two listed methods, including empty text, gives 1. initViews and
        // setData treat 0 the same way as 1.
        String type = etCommissionMethod.getText().toString().trim();
        if (!TextUtils.isEmpty(type)) {
            if ("按比例".equals(type)) {
                return 3;
            } else if ("按金额".equals(type)) {
                return 2;
            }
        }
        return 1;
    }

}
