/*
 * Lets the user edit per-document print settings (copy counts, and whether printing asks first,
 * runs automatically or is forbidden) for retail, wholesale, purchase, delivery, stock-count,
 * member card, label and requisition documents, and persists them through SharedPreferencesUtils.
 * onCreate binds the views, applies the launch type, then initViews loads every stored value into
 * the screen and starts a network request for label formats. Picker choices are written to
 * preferences as soon as they are picked, while copy counts live only in the edit boxes until
 * savePrintSetInfo runs on the back arrow or the back key. A shared integer code (0 retail, 1
 * wholesale, 2 purchase, 3 delivery, 4 stock count, 5 card, 6 label, 7 label format, 8
 * requisition) picks the row in the click, count and picker helpers.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.LabelContentBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.widget.LastInputEditText;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller; the fields below are view bindings filled by ButterKnife.bind in onCreate, so
 * none of them may be touched before that call.
 */
public class PrintSetActivity extends YunBaseActivity {
    @BindView(R.id.rootHeadLayout)
    ConstraintLayout rootHeadLayout;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    /**
     * Each document type repeats the same set of views: a clickable row that opens the print-way
     * picker, minus and plus buttons around a count edit box, and a text view showing the chosen
     * print way.
     */
    @BindView(R.id.ll_retail_print)
    LinearLayout llRetailPrint;
    @BindView(R.id.iv_reduce_retail)
    ImageView ivReduceRetail;
    @BindView(R.id.et_num_retail)
    LastInputEditText etNumRetail;
    @BindView(R.id.iv_add_retail)
    ImageView ivAddRetail;
    @BindView(R.id.tv_retail_print)
    TextView tvRetailPrint;
    @BindView(R.id.ll_print_whole)
    LinearLayout llPrintWhole;
    @BindView(R.id.iv_reduce_whole)
    ImageView ivReduceWhole;
    @BindView(R.id.et_num_whole)
    LastInputEditText etNumWhole;
    @BindView(R.id.iv_add_whole)
    ImageView ivAddWhole;
    @BindView(R.id.tv_print_whole)
    TextView tvPrintWhole;
    @BindView(R.id.ll_print_purchase)
    LinearLayout llPrintPurchase;
    @BindView(R.id.iv_reduce_purchase)
    ImageView ivReducePurchase;
    @BindView(R.id.et_num_purchase)
    LastInputEditText etNumPurchase;
    @BindView(R.id.iv_add_purchase)
    ImageView ivAddPurchase;
    @BindView(R.id.tv_print_purchase)
    TextView tvPrintPurchase;
    @BindView(R.id.ll_print_stock)
    LinearLayout llPrintStock;
    @BindView(R.id.iv_reduce_stock)
    ImageView ivReduceStock;
    @BindView(R.id.et_num_stock)
    LastInputEditText etNumStock;
    @BindView(R.id.iv_add_stock)
    ImageView ivAddStock;
    @BindView(R.id.tv_print_stock)
    TextView tvPrintStock;
    @BindView(R.id.ll_print_send)
    LinearLayout llPrintSend;
    @BindView(R.id.iv_reduce_send)
    ImageView ivReduceSend;
    @BindView(R.id.et_num_send)
    LastInputEditText etNumSend;
    @BindView(R.id.iv_add_send)
    ImageView ivAddSend;
    @BindView(R.id.tv_print_send)
    TextView tvPrintSend;
    @BindView(R.id.ll_print_requisition)
    LinearLayout llPrintRequisition;
    @BindView(R.id.iv_reduce_requisition)
    ImageView ivReduceRequisition;
    @BindView(R.id.et_num_requisition)
    LastInputEditText etNumRequisition;
    @BindView(R.id.iv_add_requisition)
    ImageView ivAddRequisition;
    @BindView(R.id.tv_print_requisition)
    TextView tvPrintRequisition;
    @BindView(R.id.ll_print_card)
    LinearLayout llPrintCard;
    @BindView(R.id.iv_reduce_card)
    ImageView ivReduceCard;
    @BindView(R.id.et_num_card)
    LastInputEditText etNumCard;
    @BindView(R.id.iv_add_card)
    ImageView ivAddCard;
    @BindView(R.id.tv_print_card)
    TextView tvPrintCard;
    /**
     * Label section: tv_label_set shows the label print way, and both it and the label count box
     * use code 6.
     */
    @BindView(R.id.tv_label_set)
    TextView tv_label_set;
    @BindView(R.id.iv_reduce_label)
    ImageView ivReduceLabel;
    @BindView(R.id.et_num_label)
    LastInputEditText etNumLabel;
    @BindView(R.id.iv_add_label)
    ImageView ivAddLabel;
    /**
     * Row for the label print format (code 7); it is hidden whenever the label mode is the
     * front-desk option, see clickLabelModel and setPrintTipWay().
     */
    @BindView(R.id.ll_label_format)
    LinearLayout ll_label_format;
    @BindView(R.id.tv_label_format)
    TextView tvLabelFormat;
    /**
     * The section headers and containers below are used only by initIntentData, which hides whole
     * document groups for launch type 1.
     */
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.tv_retail)
    TextView tvRetail;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.ll_retail)
    LinearLayout llRetail;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_requisition)
    TextView tvRequisition;
    @BindView(R.id.ll_requisition)
    LinearLayout llRequisition;

    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_label_model)
    TextView tvLabelModel;

    /**
     * Intent extra key that carries the launch type read by initIntentData.
     */
    public static final String TYPE = "type";

    /**
     * Launch type; 0, which is also the fallback when the extra is absent, keeps the full layout,
     * and 1 hides most sections. The helper methods take their own parameter named type, which
     * shadows this field.
     */
    private int type = 0;

    /**
     * Starts this screen from another activity with the given launch type, e.g.
     * startActivity(this, 1) for the member-card view.
     */
    public static void startActivity(YunBaseActivity activity, int type) {
        Intent intent = new Intent(activity, PrintSetActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_set);
        // Binding must come before initIntentData and initViews because both change bound views;
        // initIntentData runs first so sections are hidden before their values are filled in.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
    }

    /**
     * Reads the launch type. For type 1 it hides the retail, wholesale, purchase, stock-count,
     * label and requisition headers and rows and forces the member-card container visible; any
     * other value leaves the layout as inflated.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, 0);
        }
        if (type == 1) {//类型 1 只显示会员卡打印设置
            tvRetail.setVisibility(View.GONE);
            llRetail.setVisibility(View.GONE);
            tvWhole.setVisibility(View.GONE);
            llWhole.setVisibility(View.GONE);
            tvPurchase.setVisibility(View.GONE);
            llPurchase.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            llStock.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
            llLabel.setVisibility(View.GONE);
            tvRequisition.setVisibility(View.GONE);
            llRequisition.setVisibility(View.GONE);

            llCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single click handler for all rows and buttons; each case turns the view id into the shared
     * document code and hands it to the picker, add or reduce helper. Within this handler only the
     * back-arrow case saves the counts.
     */
    @OnClick({R.id.backImageView, R.id.ll_retail_print, R.id.ll_print_whole, R.id.ll_print_purchase, R.id.ll_print_stock,
            R.id.ll_print_card,
            R.id.iv_reduce_retail, R.id.iv_reduce_whole, R.id.iv_reduce_purchase, R.id.iv_reduce_stock, R.id.iv_reduce_card,
            R.id.iv_add_retail, R.id.iv_add_whole, R.id.iv_add_purchase, R.id.iv_add_stock, R.id.iv_add_card, R.id.iv_add_label,
            R.id.iv_reduce_requisition, R.id.iv_add_requisition, R.id.ll_print_requisition
            , R.id.ll_label_set, R.id.iv_reduce_label, R.id.ll_label_format, R.id.ll_label_model
            , R.id.iv_reduce_send, R.id.iv_add_send, R.id.ll_print_send
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // Counts are saved before finish so the edit-box values reach preferences; leaving
                // by any path that skips savePrintSetInfo keeps the counts stored earlier.
                savePrintSetInfo();
                finish();
                break;
            // Row clicks open the print-way picker; stock count uses code 4 because code 3 belongs
            // to the delivery row, which is handled near the end of the switch.
            case R.id.ll_retail_print://零售打印
                clickPrintTipsWay(0);
                break;
            case R.id.ll_print_whole://批发打印
                clickPrintTipsWay(1);
                break;
            case R.id.ll_print_purchase://采购打印
                clickPrintTipsWay(2);
                break;
            case R.id.ll_print_stock://盘点打印
                clickPrintTipsWay(4);
                break;
            case R.id.ll_print_card://打印会员卡
                clickPrintTipsWay(5);
                break;
            case R.id.ll_print_requisition://打印要货单
                clickPrintTipsWay(8);
                break;
            // The label count and label print way share code 6, while the format picker uses code
            // 7 so that setPrintTipWay writes a separate key.
            case R.id.iv_reduce_label:
                clickReduceCount(6);
                break;
            case R.id.iv_add_label:
                clickAddCount(6);
                break;
            case R.id.ll_label_set:
                clickPrintTipsWay(6);
                break;
            case R.id.ll_label_format:
                clickLabelFormat(7);
                break;
            // Label mode has no numeric code because clickLabelModel writes its own preference key
            // directly.
            case R.id.ll_label_model:
                clickLabelModel();
                break;
            case R.id.iv_reduce_retail://减 零售打印
                clickReduceCount(0);
                break;
            case R.id.iv_reduce_whole://减 批发打印
                clickReduceCount(1);
                break;
            case R.id.iv_reduce_purchase://减 采购打印
                clickReduceCount(2);
                break;
            case R.id.iv_reduce_send://减 配送单打印
                clickReduceCount(3);
                break;
            case R.id.iv_reduce_stock://减 盘点打印
                clickReduceCount(4);
                break;
            case R.id.iv_reduce_card://减 打印会员卡
                clickReduceCount(5);
                break;
            case R.id.iv_reduce_requisition://减 打印要货单
                clickReduceCount(8);
                break;
            case R.id.iv_add_retail://加 零售打印
                clickAddCount(0);
                break;
            case R.id.iv_add_whole://加 批发打印
                clickAddCount(1);
                break;
            case R.id.iv_add_purchase://加 采购打印
                clickAddCount(2);
                break;
            case R.id.iv_add_send://加 配送单打印
                clickAddCount(3);
                break;
            case R.id.iv_add_stock://加 盘点打印
                clickAddCount(4);
                break;
            case R.id.iv_add_card://加 打印会员卡
                clickAddCount(5);
                break;
            case R.id.iv_add_requisition://加 打印要货单
                clickAddCount(8);
                break;
            case R.id.ll_print_send:
                clickPrintTipsWay(3);//配送单打印
                break;
            default:
                break;
        }

    }

    /**
     * Intercepts the hardware back key so that it saves counts the same way the back arrow does;
     * returning true consumes the event so the default back handling does not also run. Other
     * keys, and the key-up phase, go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            savePrintSetInfo();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 保存打印设置
     */
    private void savePrintSetInfo() {
        // Reads every count box, trimmed, including boxes in sections hidden for launch type 1, so
        // their values are written again as well.
        String retail = etNumRetail.getText().toString().trim();
        String whole = etNumWhole.getText().toString().trim();
        String purchase = etNumPurchase.getText().toString().trim();
        String send = etNumSend.getText().toString().trim();
        String stock = etNumStock.getText().toString().trim();
        String card = etNumCard.getText().toString().trim();
        String label = etNumLabel.getText().toString().trim();
        String requisition = etNumRequisition.getText().toString().trim();

        // Every type follows the same rule: an empty box or a value of zero or below is stored as
        // "1", otherwise the trimmed text is stored as typed. For example "0" becomes "1", "3"
        // stays "3" and "05" is kept as "05". Values are stored as strings, which setPrintCount
        // casts back when loading.
        if (!TextUtils.isEmpty(retail)) {
            if (Integer.parseInt(retail) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_retail", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_retail", retail);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_retail", "1");
        }
        if (!TextUtils.isEmpty(whole)) {
            if (Integer.parseInt(whole) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_whole", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_whole", whole);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_whole", "1");
        }
        if (!TextUtils.isEmpty(purchase)) {
            if (Integer.parseInt(purchase) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_purchase", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_purchase", purchase);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_purchase", "1");
        }
        if (!TextUtils.isEmpty(send)) {
            if (Integer.parseInt(send) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_send", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_send", send);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_send", "1");
        }
        if (!TextUtils.isEmpty(stock)) {
            if (Integer.parseInt(stock) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_stock", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_stock", stock);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_stock", "1");
        }
        if (!TextUtils.isEmpty(card)) {
            if (Integer.parseInt(card) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_card", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_card", card);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_card", "1");
        }

        if (!TextUtils.isEmpty(label)) {
            if (Integer.parseInt(label) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_label", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_label", label);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_label", "1");
        }

        if (!TextUtils.isEmpty(requisition)) {
            if (Integer.parseInt(requisition) <= 0) {
                SharedPreferencesUtils.put("PrintPageCount_requisition", "1");
            } else {
                SharedPreferencesUtils.put("PrintPageCount_requisition", requisition);
            }
        } else {
            SharedPreferencesUtils.put("PrintPageCount_requisition", "1");
        }
    }

    /**
     * 点击打印张数增加
     */
    private void clickAddCount(int type) {
        // Increments the count box for the given code: empty text becomes "1", otherwise the
        // parsed number plus one is shown, e.g. "3" becomes "4". Code 7 has no count box and falls
        // to default, which does nothing.
        switch (type) {
            case 0://零售打印
                String retail = etNumRetail.getText().toString().trim();
                if (!TextUtils.isEmpty(retail)) {
                    int count = Integer.parseInt(retail);
                    etNumRetail.setText((count + 1) + "");
                } else {
                    etNumRetail.setText("1");
                }
                break;
            case 1://批发打印
                String whole = etNumWhole.getText().toString().trim();
                if (!TextUtils.isEmpty(whole)) {
                    int count = Integer.parseInt(whole);
                    etNumWhole.setText((count + 1) + "");
                } else {
                    etNumWhole.setText("1");
                }
                break;
            case 2://采购打印
                String purchase = etNumPurchase.getText().toString().trim();
                if (!TextUtils.isEmpty(purchase)) {
                    int count = Integer.parseInt(purchase);
                    etNumPurchase.setText((count + 1) + "");
                } else {
                    etNumPurchase.setText("1");
                }
                break;
            case 3://配送单打印
                String send = etNumSend.getText().toString().trim();
                if (!TextUtils.isEmpty(send)) {
                    int count = Integer.parseInt(send);
                    etNumSend.setText((count + 1) + "");
                } else {
                    etNumSend.setText("1");
                }
                break;
            case 4://盘点打印
                String stock = etNumStock.getText().toString().trim();
                if (!TextUtils.isEmpty(stock)) {
                    int count = Integer.parseInt(stock);
                    etNumStock.setText((count + 1) + "");
                } else {
                    etNumStock.setText("1");
                }
                break;
            case 5://打印会员卡
                String card = etNumCard.getText().toString().trim();
                if (!TextUtils.isEmpty(card)) {
                    int count = Integer.parseInt(card);
                    etNumCard.setText((count + 1) + "");
                } else {
                    etNumCard.setText("1");
                }
                break;
            case 6://打印标签
                String label = etNumLabel.getText().toString().trim();
                if (!TextUtils.isEmpty(label)) {
                    int count = Integer.parseInt(label);
                    etNumLabel.setText((count + 1) + "");
                } else {
                    etNumLabel.setText("1");
                }
                break;
            case 8://打印要货单
                String requisition = etNumRequisition.getText().toString().trim();
                if (!TextUtils.isEmpty(requisition)) {
                    int count = Integer.parseInt(requisition);
                    etNumRequisition.setText((count + 1) + "");
                } else {
                    etNumRequisition.setText("1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击打印张数减少
     */
    private void clickReduceCount(int type) {
        // Decrements the count box for the given code but never below 1: "2" becomes "1", while
        // "1", "0" or an empty box is left unchanged, and savePrintSetInfo later turns zero or
        // empty into 1.
        switch (type) {
            case 0://零售打印
                String retail = etNumRetail.getText().toString().trim();
                if (!TextUtils.isEmpty(retail)) {
                    int count = Integer.parseInt(retail);
                    if (count > 1) {
                        etNumRetail.setText((count - 1) + "");
                    }
                }
                break;
            case 1://批发打印
                String whole = etNumWhole.getText().toString().trim();
                if (!TextUtils.isEmpty(whole)) {
                    int count = Integer.parseInt(whole);
                    if (count > 1) {
                        etNumWhole.setText((count - 1) + "");
                    }
                }
                break;
            case 2://采购打印
                String purchase = etNumPurchase.getText().toString().trim();
                if (!TextUtils.isEmpty(purchase)) {
                    int count = Integer.parseInt(purchase);
                    if (count > 1) {
                        etNumPurchase.setText((count - 1) + "");
                    }
                }
                break;
            case 3://配送单打印
                String send = etNumSend.getText().toString().trim();
                if (!TextUtils.isEmpty(send)) {
                    int count = Integer.parseInt(send);
                    if (count > 1) {
                        etNumSend.setText((count - 1) + "");
                    }
                }
                break;
            case 4://盘点打印
                String stock = etNumStock.getText().toString().trim();
                if (!TextUtils.isEmpty(stock)) {
                    int count = Integer.parseInt(stock);
                    if (count > 1) {
                        etNumStock.setText((count - 1) + "");
                    }
                }
                break;
            case 5://打印会员卡
                String card = etNumCard.getText().toString().trim();
                if (!TextUtils.isEmpty(card)) {
                    int count = Integer.parseInt(card);
                    if (count > 1) {
                        etNumCard.setText((count - 1) + "");
                    }
                }
                break;
            case 6://打印标签
                String label = etNumLabel.getText().toString().trim();
                if (!TextUtils.isEmpty(label)) {
                    int count = Integer.parseInt(label);
                    if (count > 1) {
                        etNumLabel.setText((count - 1) + "");
                    }
                }
                break;
            case 8://打印要货单
                String requisition = etNumRequisition.getText().toString().trim();
                if (!TextUtils.isEmpty(requisition)) {
                    int count = Integer.parseInt(requisition);
                    if (count > 1) {
                        etNumRequisition.setText((count - 1) + "");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击设置打印方式
     */
    private void clickPrintTipsWay(int type) {
        // Builds the three print-way choices in a fixed order (ask first, print automatically,
        // forbid printing). The picker reports the chosen index as options1, and the string
        // itself, not the index, is what gets passed on and stored.
        List<String> printTipsWayList = new ArrayList<>();
        printTipsWayList.add("询问提示");
        printTipsWayList.add("自动打印");
        printTipsWayList.add("禁止打印");

        // The callback captures the code so the chosen text goes to the matching row and
        // preference key through setPrintTipWay(int, String).
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String printTipsWay = printTipsWayList.get(options1);
            setPrintTipWay(type, printTipsWay);

        }).build();
        pvOptions.setPicker(printTipsWayList);
        pvOptions.show();
    }

    /**
     * Offers the two label modes and stores the chosen text under PrintSettingsTipsWay_label.
     * Choosing local printing shows the label format row and the front-desk option hides it, the
     * same rule setPrintTipWay() applies when it hides the row on load.
     */
    private void clickLabelModel() {
        List<String> labelModelList = new ArrayList<>();
        labelModelList.add("前台打印");
        labelModelList.add("本机打印");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String labelModel = labelModelList.get(options1);
            // 前台打印，本机打印
            tvLabelModel.setText(labelModel);
            SharedPreferencesUtils.put("PrintSettingsTipsWay_label", labelModel);

            // The check compares the exact picker string, so the stored value, this literal and
            // the one checked in setPrintTipWay() must stay identical.
            if (labelModel.equals("本机打印")) {
                ll_label_format.setVisibility(View.VISIBLE);
            } else {
                ll_label_format.setVisibility(View.GONE);
            }
        }).build();
        pvOptions.setPicker(labelModelList);
        pvOptions.show();
    }

    /**
     * 点击设置标签打印格式
     */
    private void clickLabelFormat(int type) {
        // Shows the shared label format list: its first entry is the default format added in
        // initViews, followed by any names getLabelInfo has appended so far. If the request has
        // not returned yet, only the default is offered. The chosen name is stored through
        // setPrintTipWay with code 7.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String printTipsWay = list.get(options1);
            setPrintTipWay(type, printTipsWay);

        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Sets the title and hides both header actions, then loads the stored counts and print ways
     * before asking the server for label formats.
     */
    private void initViews() {
        titleTextView.setText("打印设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // Adding the default format here, before the request starts, keeps it at index 0 ahead of
        // any server names.
        list.add("默认格式");

        setPrintCount();
        setPrintTipWay();
        getLabelInfo();
    }

    /**
     * 设置打印提示方式
     */
    private void setPrintTipWay(int type, String printTipsWay) {
        // Shows the chosen print way in the row for the code and writes it at once under
        // PrintSettingsTipsWay_ plus a per-type suffix. Codes 6 and 7 use the label_set and
        // label_format suffixes, while the plain label key belongs to clickLabelModel.
        switch (type) {
            case 0://零售打印
                tvRetailPrint.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_retail", printTipsWay);
                break;
            case 1://批发打印
                tvPrintWhole.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", printTipsWay);
                break;
            case 2://采购打印
                tvPrintPurchase.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", printTipsWay);
                break;
            case 3://配送打印
                tvPrintSend.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_send", printTipsWay);
                break;
            case 4://盘点打印
                tvPrintStock.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_stock", printTipsWay);
                break;
            case 5://打印会员卡
                tvPrintCard.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_card", printTipsWay);
                break;
            case 6://标签打印
                tv_label_set.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_label_set", printTipsWay);
                break;
            case 7://标签打印格式
                tvLabelFormat.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_label_format", printTipsWay);
                break;
            case 8://打印要货单
                tvPrintRequisition.setText(printTipsWay);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition", printTipsWay);
                break;
            default:
                break;
        }
    }

    /**
     * 设置打印提示方式
     */
    private void setPrintTipWay() {
        //零售打印提示
        String retailTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "禁止打印");
        // Loads every stored print way into its row. Document types default to forbid printing
        // when nothing is stored, the label mode defaults to front-desk printing, and the label
        // format defaults to an empty string.
        tvRetailPrint.setText(retailTipsWay);
        //批发打印提示
        String wholeTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "禁止打印");
        tvPrintWhole.setText(wholeTipsWay);
        //采购打印提示
        String purchaseTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "禁止打印");
        tvPrintPurchase.setText(purchaseTipsWay);
        //配送打印提示
        String sendTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_send", "禁止打印");
        tvPrintSend.setText(sendTipsWay);
        //盘点打印提示
        String stockTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock", "禁止打印");
        tvPrintStock.setText(stockTipsWay);
        //打印会员卡
        String cardTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_card", "禁止打印");
        tvPrintCard.setText(cardTipsWay);
        //标签打印提示
        String labelTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_set", "禁止打印");
        tv_label_set.setText(labelTipsWay);
        //标签打印方式
        String labelModel = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label", "前台打印");
        tvLabelModel.setText(labelModel);
        // The row is only hidden for front-desk mode; in local mode it keeps the visibility it was
        // inflated with.
        if (labelModel.equals("前台打印")) {
            ll_label_format.setVisibility(View.GONE);
        }

        //标签打印格式
        String labelFormat = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_format", "");
        // The empty default leaves the format text blank until the user picks a format.
        tvLabelFormat.setText(labelFormat);
        //打印要货单
        String requisitionTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "禁止打印");
        tvPrintRequisition.setText(requisitionTipsWay);
    }

    /**
     * 设置打印份数
     */
    private void setPrintCount() {
        // Fills each count box from preferences with "1" as the default; the cast to String relies
        // on these keys holding strings, as savePrintSetInfo writes them.
        String retail = (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1");
        etNumRetail.setText(retail);
        String whole = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
        etNumWhole.setText(whole);
        String purchase = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");
        etNumPurchase.setText(purchase);
        String send = (String) SharedPreferencesUtils.get("PrintPageCount_send", "1");
        etNumSend.setText(send);
        String stock = (String) SharedPreferencesUtils.get("PrintPageCount_stock", "1");
        etNumStock.setText(stock);
        String card = (String) SharedPreferencesUtils.get("PrintPageCount_card", "1");
        etNumCard.setText(card);
        String label = (String) SharedPreferencesUtils.get("PrintPageCount_label", "1");
        etNumLabel.setText(label);
        String requisition = (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1");
        etNumRequisition.setText(requisition);
    }


    /**
     * Paired with onPause to report this screen's sessions to Umeng analytics through
     * MobclickAgent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Label format names offered by clickLabelFormat; the list is created with the activity,
     * seeded in initViews and extended by getLabelInfo on the main thread.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Fetches label definitions on an IO thread and handles the result on the main thread;
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
     * callback does not run against a destroyed screen.
     */
    private void getLabelInfo() {
        RetrofitApi.getApi().getLabelInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<LabelContentBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<LabelContentBean> data) {
                        if (data != null) {
                            // A retcode of 0 marks success; other codes and a null response are
                            // ignored, and the list is left untouched.
                            if (data.getRetcode() == 0) {
                                List<LabelContentBean> bean = data.getData();
                                Gson gson = new Gson();
                                // The full label list is cached as JSON under labelInfoList
                                // through SharedPreferencesUtil, a different helper from the
                                // SharedPreferencesUtils used for the print settings.
                                SharedPreferencesUtil.putString("labelInfoList", gson.toJson(bean));
                                // Names are appended after the default entry, in server order, so
                                // the picker index lines up with this list.
                                for (LabelContentBean contentBean : bean) {
                                    PrintSetActivity.this.list.add(contentBean.getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only a log line is written, and the format list keeps just
                        // the default entry.
                        LogUtils.e("获取标签信息返回--->>>" + e.toString());
                    }
                });
    }
}
