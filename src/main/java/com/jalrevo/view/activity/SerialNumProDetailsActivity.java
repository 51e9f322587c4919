/*
 * Lets the user build the list of serial numbers for one product row of a bill, by typing, camera
 * scan, hardware scanner or a separate picker screen, and returns that list to the calling screen.
 * The static starter packs the bill context into the Intent. onCreate binds the views, builds the
 * adapter for the bill type, reads the extras and preloads serials already attached to the
 * product. Every addition goes through addSnitemsList into snitemsList, which the adapter shows
 * and the item callbacks change. On confirm, tureSerialNum sends the list to the server; if it
 * reports serials, SerialNumberPop lets PopTure drop them before setResult writes the prices back
 * and finishes with RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.adapter.SerialNumAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.GetSnitemBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.pop.SerialNumberPop;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function:序列号搜索页面
 */
public class SerialNumProDetailsActivity extends YunBaseActivity implements SerialNumAdapter.ItemOnClick, SerialNumberPop.OnPopTureClick {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until then, so
     * every method that touches them must run after that call.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_code)
    TextView shop_code;
    @BindView(R.id.shop_unit)
    TextView shop_unit;
    @BindView(R.id.serialNumRecyclerView)
    RecyclerView serialNumRecyclerView;

    @BindView(R.id.tv_check_list)
    TextView tv_check_list;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.ll_inPrice)
    LinearLayout ll_inPrice;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.et_new_price)
    EditText et_new_price;
    @BindView(R.id.et_buy_price)
    EditText et_buy_price;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_delete_mobile)
    ImageView iv_delete_mobile;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;


    /**
     * Created only when the serial check in tureSerialNum has serials to report; PopTure then uses
     * the same instance to restore the background alpha.
     */
    private SerialNumberPop serialNumberPop;
    /**
     * Extra keys that the static starter writes and initData reads back; the type, billtype and
     * outtype values together choose the page mode.
     */
    public static final String TYPE = "type";
    public static final String STOREID = "store_id";
    public static final String PRODUCT_RESULTBEN = "productResultBean";
    public static final String PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    public static final String POSITION = "position";
    public static final String COUNT = "count";
    public static final String BILLTYPE = "billtype";
    public static final String OUTTYPE = "outtype";

    public static final int REQUEST_SEARCH_CODE = 22;
    /**
     * Kept in a static field rather than in the Intent, so it holds the value from the most recent
     * starter call for every instance; when false, tureSerialNum skips the comparison against
     * selectedsnitems.
     */
    private static boolean forward_activity = true;
    /**
     * Request codes that onActivityResult uses to tell the results apart: 2 for the
     * SerialNumActivity list, 1 for the camera scan, 3 for AddSerialNumActivity batch entry.
     */
    public static final int SERIAL_NUMBER_LIST_REQUEST_CODE = 2;
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    public static final int SERIAL_NUMBER_REQUEST_CODE = 3;
    /**
     * productResultBean supplies the display fields and the productid of new entries, while
     * productResultBeanList.get(position) is the row that setResult changes and returns.
     */
    private ProductResultBean productResultBean;
    private List<ProductResultBean> productResultBeanList;
    private int position;
    private int count;
    private int billtype;
    private String type;
    private String gunScanType;//扫描类型
    private String outtype;//出库类型
    /**
     * Read from SharedPreferences in initData; in the default mode the value "0" also shows the
     * manual add button next to search.
     */
    private String ygsnflag = "";

    private SerialNumAdapter serialNumAdapter;
    /**
     * Working list of serials: filled by addSnitemsList, changed by the adapter callbacks,
     * serialized for the server check and returned in the result Intent.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    private List<SerialNoBean> serialNoBeanList = new ArrayList<>();
    /**
     * Serials of this product that are already stored under the "SerialNumber" preference, built
     * by gethaveSnitems and compared in tureSerialNum.
     */
    private List<SnitemsBean> selectedsnitems = new ArrayList<>();
    /**
     * Result code and keys of the Intent that setResult returns; callers must match 1212, not
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 1212;
    public static final String RESULT_LIST = "result_snitemsList";
    public static final String RESULT_POSITION = "position";
    public static final String RESULT_COUNT = "count";
    public static final String RESULT_PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    /**
     * True when a scanned or typed serial is added locally as it is, false when it is looked up on
     * the server through getSerialNum.
     */
    private boolean isAdd = false;
    /**
     * Kept as a string and parsed with Integer.parseInt for every API call and for
     * SerialNumActivity, so it must hold a decimal integer.
     */
    private String storeID = "0";
    /**
     * Store ids read from preferences and stamped onto each new entry only when type is "db".
     */
    private int outsid;
    private int insid;

    /**
     * The list is cast to Serializable for the Intent, so callers must pass a Serializable List
     * implementation such as ArrayList; forward_activity goes to the static field, not the Intent.
     */
    public static void startActivityForResult(YunBaseActivity context, int requestCode, String type, int billtype,
                                              int position, int count, ProductResultBean productResultBean, List<ProductResultBean> productResultBeanList,
                                              String outtype, boolean forward_activity, String storeID) {
        SerialNumProDetailsActivity.forward_activity = forward_activity;
        Intent intent = new Intent(context, SerialNumProDetailsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(POSITION, position);
        intent.putExtra(COUNT, count);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(OUTTYPE, outtype);
        intent.putExtra(STOREID, storeID);
        intent.putExtra(PRODUCT_RESULTBEN, productResultBean);
        intent.putExtra(PRODUCT_RESULTBEN_LIST, (Serializable) productResultBeanList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, the adapter is built before initData because
        // initData refreshes it, and focus is set last so scanner input lands in et_search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serial_num_pro_details_layout);
        ButterKnife.bind(this);
        initview();
        setRecycleView();
        initData();
        getFocus();
    }

    /**
     * Called before each key dispatch and after each scan so that keyboard-style scanner input
     * keeps going into the search field.
     */
    private void getFocus() {
        et_search.requestFocus();
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
    }

    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.tv_check_list, R.id.tv_true, R.id.tv_add, R.id.tv_search, R.id.iv_delete_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:   //返回
                finish();
                break;
            case R.id.iv_delete_mobile:
                // 清除
                et_search.setText("");
                break;
            case R.id.iv_scan:
                // 开始识别
                clickScan();
                break;
            case R.id.tv_check_list:
                // The three add modes (cg with billtype 1, pf with billtype 2, any bill with
                // billtype 3) open AddSerialNumActivity for batch entry; all others open
                // SerialNumActivity with the product id, store and current list.
                if (type.equals("cg") && billtype == 1) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity.this, SERIAL_NUMBER_REQUEST_CODE);
                } else if (type.equals("pf") && billtype == 2) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity.this, SERIAL_NUMBER_REQUEST_CODE);
                } else if (billtype == 3) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity.this, SERIAL_NUMBER_REQUEST_CODE);
                } else {
                    SerialNumActivity.startActivityForResult(SerialNumProDetailsActivity.this, SERIAL_NUMBER_LIST_REQUEST_CODE, productResultBeanList.get(position).getProductid(), Integer.parseInt(storeID), snitemsList);
                }
                break;
            case R.id.tv_add:
                // 添加列表数据
                if (et_search.getText().toString().trim().isEmpty()) {
                    ToastUtils.showMessage("序列号不能为空");
                    return;
                }
                for (int i = 0; i < snitemsList.size(); i++) {
                    if (snitemsList.get(i).getSerialno().equals(et_search.getText().toString().trim())) {
                        ToastUtils.showMessage("已存在该序列号");
                        return;
                    }
                }
                List<String> addList = new ArrayList<>();
                addList.add(et_search.getText().toString().trim());
                addSnitemsList(addList);
                break;
            case R.id.tv_true:
                // 确定
                if (snitemsList.size() <= 0) {
                    ToastUtils.showMessage("请添加序列号");
                    return;
                }
                if (billtype == 3 || type.equals("ypd")) {
                    //不检查序列号，直接返回结果
                    setResult();
                } else {
                    tureSerialNum();
                }
                break;
            case R.id.tv_search:
                // 搜索
                searchSnitemsList(et_search.getText().toString().trim());
                break;
        }
    }

    private void initData() {
        // Reads the bill context; if the store extra is blank, the store falls back to the spid of
        // the row at position, so productResultBeanList must hold that index.
        Intent intent = getIntent();
        if (intent != null) {
            type = getIntent().getStringExtra(TYPE);
            outtype = getIntent().getStringExtra(OUTTYPE);
            productResultBean = (ProductResultBean) getIntent().getSerializableExtra(PRODUCT_RESULTBEN);
            productResultBean = (ProductResultBean) getIntent().getSerializableExtra(PRODUCT_RESULTBEN);
            position = getIntent().getIntExtra(POSITION, 0);
            count = getIntent().getIntExtra(COUNT, 0);
            billtype = getIntent().getIntExtra(BILLTYPE, 0);
            productResultBeanList = (List<ProductResultBean>) getIntent().getSerializableExtra(PRODUCT_RESULTBEN_LIST);
            storeID = getIntent().getStringExtra(STOREID);
            if (StringUtils.isBlank(storeID)) {
                storeID = "" + productResultBeanList.get(position).getSpid();
            }
            ygsnflag = (String) SharedPreferencesUtils.get("ygsnflag", "");
            // Mode chain in priority order; the "kctz" check with outtype "2" must stay ahead of
            // the general "ypd"/"kctz" branch, or that case would keep the price block and list
            // button visible.
            if (type.equals("cg") && billtype == 1) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                isAdd = true;
                tv_check_list.setText("批量添加");
            } else if (type.equals("pf") && billtype == 2) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
            } else if (billtype == 3) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
            } else if (StringUtils.isNotEmpty(outtype) && type.equals("kctz") && outtype.equals("2")) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                ll_inPrice.setVisibility(View.GONE);
                tv_check_list.setVisibility(View.GONE);
                isAdd = true;
            } else if (type.equals("ypd") || type.equals("kctz")) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                ll_inPrice.setVisibility(View.GONE);
                tv_check_list.setText("查看列表");
                isAdd = true;
            } else {
                // Default lookup mode: isAdd is false, so scans and searches query the server, and
                // manual add appears only when ygsnflag is "0".
                if (ygsnflag.equals("0")) {
                    tv_add.setVisibility(View.VISIBLE);
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_add.setVisibility(View.GONE);
                    tv_search.setVisibility(View.VISIBLE);
                }
                tv_check_list.setText("查看列表");
                isAdd = false;
            }
        }

        if (productResultBean != null) {
            // Serials already on the product are copied into the working list so that a reopened
            // page resumes where it left off; the total label is set only when there are some.
            if (productResultBean.getSnitemsList().size() > 0) {
                tv_all_num.setText("合计：共有 " + productResultBean.getSnitemsList().size() + " 条");
                snitemsList.addAll(productResultBean.getSnitemsList());
                serialNumAdapter.notifyDataChange(productResultBean.getSnitemsList());
            }
            Glide.with(SerialNumProDetailsActivity.this).load("http://pics.example/" + productResultBean.getImageurl()).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(shop_img);
            shop_name.setText("品名：" + productResultBean.getProductname());
            shop_code.setText("条码：" + productResultBean.getBarcode());
            shop_unit.setText("单位：" + productResultBean.getUnit());
            // Prices are prefilled here and read back by setResult, so whatever the user edits
            // becomes the row's new price and sell price.
            et_new_price.setText(productResultBean.getSellprice() + "");
            et_buy_price.setText(productResultBean.getInprice() + "");

        }
        // Store ids and the saved serial list come from preferences; gethaveSnitems then keeps
        // only this product's part of that list.
        outsid = (int) SharedPreferencesUtils.get("outsid", 0);
        insid = (int) SharedPreferencesUtils.get("insid", 0);
        serialNoBeanList = SharedPreferencesUtils.getListBean("SerialNumber", null, SerialNoBean.class);
        gethaveSnitems();
    }

    /**
     * 添加已选择的序列号
     */
    private void gethaveSnitems() {
        // Keeps only saved serials whose productid equals the row at position, wrapping each in a
        // SnitemsBean with an empty second field and flag 0, as addSnitemsList does.
        if (serialNoBeanList != null && serialNoBeanList.size() > 0) {
            for (SerialNoBean bean : serialNoBeanList) {
                if (bean.getProductid().equals(productResultBeanList.get(position).getProductid())) {
                    SnitemsBean snitemsBean = new SnitemsBean(bean.getSerialno(), "", 0, productResultBeanList.get(position).getProductid());
                    selectedsnitems.add(snitemsBean);
                }
            }
        }
    }

    private void initview() {
        // The text watcher swaps icons: any text shows the clear icon and hides scan; empty text
        // shows the scan icon again.
        titleTextView.setText("选择序列号");
        et_search.setHint("请输入商品序列号");
        tv_right.setVisibility(View.GONE);
        iv_scan.setVisibility(View.VISIBLE);
        //初始化工具类获取扫描枪类型
        gunScanType = ToolsUtils.getGunScanTypeNew();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s.toString())) {
                    iv_delete_mobile.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.GONE);
                } else {
                    iv_delete_mobile.setVisibility(View.GONE);
                    iv_scan.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void setRecycleView() {
        // Reads type on its own because it runs before initData; "kctz", "db" and "ypd" use
        // adapter mode 3 and hide tv_zs, other types use mode 0, and the adapter starts with no
        // data.
        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
        }
        if (type.equals("kctz") || type.equals("db") || type.equals("ypd")) {
            tv_zs.setVisibility(View.GONE);
            serialNumAdapter = new SerialNumAdapter(this, null, 3);
        } else {
            tv_zs.setVisibility(View.VISIBLE);
            serialNumAdapter = new SerialNumAdapter(this, null, 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        serialNumRecyclerView.setLayoutManager(layoutManager);
        serialNumRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        serialNumRecyclerView.setAdapter(serialNumAdapter);
        serialNumAdapter.setItemOnClick(this);
    }

    //搜索数据
    private void searchSnitemsList(String str) {
        // Substring match on the serial; an empty query shows the whole list. For example, with
        // "A100" and "A200", the query "A1" shows one row, while "B" shows none and starts a
        // server lookup that replaces the list.
        List<SnitemsBean> tempList = new ArrayList<>();
        if (str.isEmpty()) {
            tempList.addAll(snitemsList);
        } else {
            for (SnitemsBean bean : snitemsList) {
                if (bean.getSerialno().contains(str)) {
                    tempList.add(bean);
                }
            }
        }
        tv_all_num.setText("合计：共有 " + tempList.size() + " 条");
        serialNumAdapter.notifyDataChange(tempList);
        if (tempList.size() <= 0) {
            getSerialNum(str, true);
        }
    }

    //添加数据 异常情况：扫码器添加的时候不能重复的添加同一条序列号
    private void addSnitemsList(List<String> serialNumList) {
        // Each incoming serial is compared with a snapshot of the list taken before this call; new
        // ones get the product's id and flag 0. For example, list [S1] plus input [S1, S2] gives
        // [S1, S2] and a total of 2.
        List<SnitemsBean> tempList = new ArrayList<>();
        tempList.addAll(snitemsList);
        if (tempList.size() > 0) {
            for (int i = 0; i < serialNumList.size(); i++) {
                boolean isExit = false;
                for (int j = 0; j < tempList.size(); j++) {
                    String serialNum = tempList.get(j).getSerialno();
                    if (serialNum.equals(serialNumList.get(i))) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    SnitemsBean snitemsBean = new SnitemsBean(serialNumList.get(i), "", 0, productResultBean.getProductid());
                    if (type.equals("db")) {
                        snitemsBean.setOutsid(outsid);
                        snitemsBean.setInsid(insid);
                    }
                    snitemsList.add(snitemsBean);
                }
            }
        } else {
            // With an empty starting list, nothing can clash, so every incoming serial is added
            // without comparison.
            for (int i = 0; i < serialNumList.size(); i++) {
                SnitemsBean snitemsBean = new SnitemsBean(serialNumList.get(i), "", 0, productResultBean.getProductid());
                if (type.equals("db")) {
                    snitemsBean.setOutsid(outsid);
                    snitemsBean.setInsid(insid);
                }
                snitemsList.add(snitemsBean);
            }
        }
        // The total, the adapter and the cleared input field are refreshed on every path,
        // including when every incoming serial was already present.
        tv_all_num.setText("合计：共有 " + snitemsList.size() + " 条");
        serialNumAdapter.notifyDataChange(snitemsList);
        et_search.setText("");
    }

    private void tureSerialNum() {
        // A null outtype is sent as null rather than parsed, and a billtype of 0 is sent as null.
        Integer outType = outtype == null ? null : Integer.parseInt(outtype);
        Integer bType = billtype != 0 ? billtype : null;
        RetrofitApi.getApi()
                .getTureSerialNum(type, bType, getSnitems(), outType, Integer.parseInt(storeID))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())   //回到主线程去处理请求结果
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean stockQtyBean) {
                        try {
                            if (stockQtyBean.getRetcode() == 0) {
                                List<SnitemsBean> list = new ArrayList<SnitemsBean>();
                                // Serials in a successful response are shown in SerialNumberPop;
                                // the method then returns without dismissing the dialog, and the
                                // user's choice continues in PopTure.
                                if (stockQtyBean.getData() != null && stockQtyBean.getData().size() > 0) {
                                    for (int i = 0; i < stockQtyBean.getData().size(); i++) {
                                        SnitemsBean bean = new SnitemsBean(stockQtyBean.getData().get(i).getSerialno(), "", 0, "");
                                        list.add(bean);
                                    }
                                    serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity.this, list, getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity.this);
                                    return;
                                } else {
                                    // With no server-reported serials, the list is still compared
                                    // with serials already saved for this product, unless
                                    // forward_activity is false or nothing was saved. For example,
                                    // list [S1, S2] with saved [S2] shows a popup for S2.
                                    if (!forward_activity || selectedsnitems == null || selectedsnitems.size() <= 0) {
                                        setResult();
                                    } else {
                                        for (SnitemsBean bean : snitemsList) {
                                            boolean isSelect = false;
                                            for (SnitemsBean bean1 : selectedsnitems) {
                                                if (bean.getSerialno().equals(bean1.getSerialno())) {
                                                    isSelect = true;
                                                    break;
                                                }
                                            }
                                            if (isSelect) {
                                                SnitemsBean bean2 = new SnitemsBean(bean.getSerialno(), "", 0, "");
                                                list.add(bean2);
                                            }
                                        }
                                        if (list.size() > 0) {
                                            serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity.this, list, getString(R.string.serial_title));
                                            serialNumberPop.setAtLocation(ll_content);
                                            serialNumberPop.backgroundAlpha(0.8f);
                                            serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity.this);
                                            return;
                                        } else {
                                            setResult();
                                        }
                                    }
                                }
                            }
                            // Reached when retcode is not 0 or after setResult; in both cases the
                            // page stays as it was, apart from the dialog.
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("序列号检查失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("序列号检查失败");
                    }
                });
    }

    /**
     * Asks the server for serials of this product matching serialNum, passing the store id for
     * both store arguments. searchNum true replaces snitemsList with the results, while false
     * merges them into the existing list.
     */
    private void getSerialNum(String serialNum, boolean searchNum) {
        showCustomDialog();
        RetrofitApi.getApi()
                .getSnitem(productResultBean.getProductid(), serialNum, Integer.parseInt(storeID), Integer.parseInt(storeID))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())   //回到主线程去处理请求结果
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<GetSnitemBean>() {
                    @Override
                    public void onSuccess(GetSnitemBean getSnitemBean) {
                        try {
                            // The dialog is dismissed both here and after the branch, so it also
                            // closes when retcode is not 0.
                            if (getSnitemBean.getRetcode() == 0) {
                                dismissCustomDialog();
                                if (getSnitemBean.getData() != null) {
                                    if (getSnitemBean.getData().size() > 0) {
                                        if (searchNum) {
                                            snitemsList = new ArrayList<>();
                                        }
                                        List<String> snitemsStrList = new ArrayList<>();
                                        for (int i = 0; i < getSnitemBean.getData().size(); i++) {
                                            snitemsStrList.add(getSnitemBean.getData().get(i).getSerialno());
                                        }
                                        addSnitemsList(snitemsStrList);
                                    } else {
                                        ToastUtils.showMessage("暂无可使用的序列号");
                                    }
                                }
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("序列号检查失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("序列号检查失败");
                    }
                });
    }

    private String getSnitems() {
        // Sends the whole list as JSON, including flags set through the adapter callbacks, so the
        // server sees the current state of every entry.
        Gson gson = new Gson();
        return gson.toJson(snitemsList);
    }

    private void setResult() {
        // The sell price must parse as a double. Empty or non-numeric text shows a message and
        // keeps the page open. The buy price is stored as the raw trimmed string.
        double sellPrice;
        try {
            // The sell price is parsed before any row is changed, so a bad value leaves
            // productResultBeanList untouched.
            sellPrice = Double.parseDouble(et_new_price.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的售价");
            return;
        }
        productResultBeanList.get(position).setPrice(et_buy_price.getText().toString().trim());
        productResultBeanList.get(position).setSellprice(sellPrice);
        Intent intent = new Intent();
        // The ArrayList cast holds because every list assigned to snitemsList in this class is
        // created as an ArrayList; the count extra is always the list's size.
        intent.putExtra(RESULT_LIST, (ArrayList) snitemsList);
        intent.putExtra(RESULT_POSITION, position);
        intent.putExtra(RESULT_COUNT, snitemsList.size());
        intent.putExtra(RESULT_PRODUCT_RESULTBEN_LIST, (Serializable) productResultBeanList);
        setResult(RESULT_CODE, intent);
        finish();
    }

    //------------------------------------------------------------条码扫描---------------------------------------------------
    /**
     * 开始识别
     */
    private void clickScan() {

        // Both branches open the camera capture screen, whose result comes back in
        // onActivityResult under SCAN_PRODUCT_REQUEST_CODE with result code 3.
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(SerialNumProDetailsActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(SerialNumProDetailsActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, for example when a child screen is closed with back, is ignored.
        if (data != null) {
            // Batch entry returns plain strings, which are merged through addSnitemsList so
            // duplicates are skipped.
            if (requestCode == SERIAL_NUMBER_REQUEST_CODE && resultCode == AddSerialNumActivity.RESULT_CODE) {    //添加序列号成功
                ArrayList<String> result = data.getStringArrayListExtra("result_serialNumList");
                addSnitemsList(result);
            } else if (requestCode == SERIAL_NUMBER_LIST_REQUEST_CODE && resultCode == SerialNumActivity.RESULT_CODE) {    //查看具体列表成功
                // Only the serial strings of the picked entries are kept, so new SnitemsBean
                // objects with flag 0 are built for them instead of reusing the returned ones.
                List<SnitemsBean> result = (List<SnitemsBean>) data.getSerializableExtra("result_serialNumList");
                List<String> resultStr = new ArrayList<>();
                for (SnitemsBean snitemsBean : result) {
                    resultStr.add(snitemsBean.getSerialno());
                }
                addSnitemsList(resultStr);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (isAdd) {
                    if (result.trim().isEmpty()) {
                        ToastUtils.showMessage("序列号不能为空");
                        return;
                    }
                    for (int i = 0; i < snitemsList.size(); i++) {
                        if (snitemsList.get(i).getSerialno().equals(result)) {
                            ToastUtils.showMessage("已存在该序列号");
                            return;
                        }
                    }
                    List<String> addList = new ArrayList<>();
                    addList.add(result);
                    addSnitemsList(addList);
                } else {
                    getSerialNum(result, false);
                }
            }
        }
    }

    //赠送标记变更事件
    @Override
    public void giveAway(int giveaway, String serialno) {
        // Sets the flag on every entry with this serial; tureSerialNum sends the flag through
        // getSnitems, and setResult returns it.
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.get(i).setPresentflag(giveaway);
            }
        }
    }

    //删除按钮点击事件
    @Override
    public void deleteItem(String serialno) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.remove(i);
            }
        }
        // The total is read from the adapter's item count, not from snitemsList.
        tv_all_num.setText("合计：共有 " + serialNumAdapter.getItemCount() + " 条");
    }

    //checkbox选中事件
    @Override
    public void isChoose(boolean isChoose, String serialno) {
        // Stores the checkbox state on the matching entries so that it travels with the list to
        // the server and back to the caller.
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.get(i).setChoose(isChoose);
            }
        }
    }

    @Override
    public void PopTure(List<SnitemsBean> snitemsBeanList) {
        // Removes each entry whose serial appears in the popup's list; i-- re-checks the index
        // that a removal shifts. For example, [S1, S2, S3] with [S2] becomes [S1, S3] and is
        // returned through setResult.
        serialNumberPop.backgroundAlpha(1);
        for (int i = 0; i < snitemsList.size(); i++) {
            for (int k = 0; k < snitemsBeanList.size(); k++) {
                if (snitemsList.get(i).getSerialno().equals(snitemsBeanList.get(k).getSerialno())) {
                    snitemsList.remove(i);
                    i--;
                    break;
                }
            }
        }
        // If every entry was removed, the page stays open with an empty list and a zero total
        // instead of returning.
        if (snitemsList.size() <= 0) {
            serialNumAdapter.notifyDataChange(snitemsList);
            ToastUtils.showMessage("没有可用的序列号");
            tv_all_num.setText("合计：共有 0 条");
            return;
        }
        setResult();
    }


    //==========================================================================================实体机扫码start=============================================================================================================================================

    /**
     * - 检查序列号
     */
    private void checkSerialNum() {
        // Handles input from a hardware scanner or keyboard; isFastClick(500) drops a second
        // trigger within 500 ms, and the field is cleared before processing so that the next scan
        // starts empty.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        String result = et_search.getText().toString().trim();
        et_search.setText("");
        LogUtils.e("result>>>>>>>>>>>>>>" + result);
        getFocus();
        if (!TextUtils.isEmpty(result)) {
            // In add mode the serial is added through addSnitemsList; otherwise it is looked up on
            // the server and the results are merged with searchNum false.
            if (isAdd) {
                if (result.trim().isEmpty()) {
                    ToastUtils.showMessage("序列号不能为空");
                } else {
                    for (int i = 0; i < snitemsList.size(); i++) {
                        if (snitemsList.get(i).getSerialno().equals(result)) {
                            ToastUtils.showMessage("已存在该序列号");
                        }
                    }
                    List<String> addList = new ArrayList<>();
                    addList.add(result);
                    addSnitemsList(addList);
                }
            } else {
                getSerialNum(result, false);
            }
        }
    }

    /**
     * Receives a scanned string in msg.obj after OBMConnect.scan; it plays a sound, puts the text
     * in the field and runs the same check as the Enter key. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(SerialNumProDetailsActivity.this);
                et_search.setText(result);
                checkSerialNum();
            }
            return false;
        }

    });

    /**
     * - 按键事件：实体机键盘输入以回车或F2结尾时检查序列号
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter or F2 key-down runs the serial check and is consumed, so the field gets no
        // newline; F2 key-up is also consumed. Other keys may start an OBM scan and then go
        // through normal dispatch.
        getFocus();
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            checkSerialNum();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            checkSerialNum();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            getFocus();
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }

    //==========================================================================================实体机扫码end=============================================================================================================================================
}
