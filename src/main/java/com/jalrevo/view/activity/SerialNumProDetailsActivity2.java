/*
 * Lets the user build the list of serial numbers for one product line of a bill, then returns that
 * list with the edited prices to the calling screen. Numbers arrive from typing, the camera
 * scanner, a hardware scanner through dispatchKeyEvent and obmhandler, the batch-add or list
 * screens, or a server lookup, and every path ends in addSnitemsList, which skips numbers already
 * in snitemsList. initData picks the mode from type, billtype and qty: add mode enters numbers as
 * they are, while other modes look them up on the server. On confirm, billtype 3 returns at once;
 * otherwise tureSerialNum asks the server for unusable numbers and compares the list with numbers
 * stored locally for the product. Any conflicts go to SerialNumberPop, and PopTure drops them
 * before setResult returns the rest.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.GetSnitemBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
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
 * 选择序列号
 */

public class SerialNumProDetailsActivity2 extends YunBaseActivity implements SerialNumAdapter.ItemOnClick, SerialNumberPop.OnPopTureClick {


    /**
     * Packs every argument under this class's key constants and starts the screen for a result.
     * position must be a valid index into productResultBeanList, because gethaveSnitems and
     * setResult both call get(position) on it. The list is cast to Serializable, so passing a List
     * implementation that is not Serializable throws ClassCastException here.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, String type, int billtype,
                                              int position, int count,
                                              ProductBean productResultBean, List<ProductBean> productResultBeanList, String outtype, int qty) {

        Intent intent = new Intent(activity, SerialNumProDetailsActivity2.class);

        intent.putExtra(SerialNumProDetailsActivity2.TYPE, type);
        intent.putExtra(SerialNumProDetailsActivity2.POSITION, position);
        intent.putExtra(SerialNumProDetailsActivity2.COUNT, count);
        intent.putExtra(SerialNumProDetailsActivity2.BILLTYPE, billtype);
        intent.putExtra(SerialNumProDetailsActivity2.OUTTYPE, outtype);
        intent.putExtra(SerialNumProDetailsActivity2.QTY, qty);
        //传值
        intent.putExtra(SerialNumProDetailsActivity2.PRODUCT_RESULTBEN, productResultBean);
        intent.putExtra(SerialNumProDetailsActivity2.PRODUCT_RESULTBEN_LIST, (Serializable) productResultBeanList);

        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.tv_check_list)
    TextView tv_check_list;
    @BindView(R.id.serialNumRecyclerView)
    RecyclerView serialNumRecyclerView;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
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
    @BindView(R.id.et_new_price)
    EditText et_new_price;
    @BindView(R.id.et_buy_price)
    EditText et_buy_price;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.iv_delete_mobile)
    ImageView iv_delete_mobile;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;//扫描二维码
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_inPrice)
    LinearLayout ll_inPrice;

    /**
     * Product shown in the header. Its getSnitemsList seeds snitemsList, and its product id tags
     * every SnitemsBean created by addSnitemsList and is sent to getSnitem.
     */
    private ProductBean productResultBean;//商品
    /**
     * position selects the entry of productResultBeanList whose prices setResult overwrites and
     * whose product id gethaveSnitems and the list screen use.
     */
    private int position, count;
    private List<ProductBean> productResultBeanList;
    /**
     * Compared with "cg", "pf" and "ls" by calling equals on it, so the TYPE extra must be present
     * or initData throws.
     */
    private String type;
    private String outtype;
    /**
     * Together with type, it chooses add mode in initData and onViewClicked. A value of 3 skips
     * the stock check, and any non-zero value is sent to the server as the price type.
     */
    private int billtype;
    /**
     * Copied into every new SnitemsBean. A value of -1 hides the batch button and, when type is
     * "ls", picks the alternate popup title.
     */
    private int qty;//数量
    private String gunScanType;

    //当前的序列号列表
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    //本地保存的序列号
    private List<SerialNoBean> serialNoBeanList = new ArrayList<>();
    //本地已选择的该商品序列号
    private List<SnitemsBean> selectedsnitems = new ArrayList<>();

    private SerialNumAdapter serialNumAdapter;
    private SerialNumberPop serialNumberPop;
    /**
     * True in add mode. It decides whether a scanned or entered code is added as it is or looked
     * up through getSerialNum.
     */
    private boolean isAdd = false;
    /**
     * Store id read from preferences in initview. It is parsed with Integer.parseInt for every
     * server call and for the list screen, so it must hold digits by then.
     */
    private String sid = "";

    public static final String PRODUCT_RESULTBEN = "productResultBean";//商品详情
    public static final String PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    public static final String POSITION = "position";
    public static final String COUNT = "count";
    public static final String TYPE = "type";
    public static final int REQUEST_SEARCH_CODE = 22;
    public static final String BILLTYPE = "billtype";
    public static final String OUTTYPE = "outtype";
    public static final String QTY = "qty";


    /**
     * Value 1 matches the literal request code in clickScan. onActivityResult accepts the scan
     * result only when the result code is also 3.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    public static final int SERIAL_NUMBER_LIST_REQUEST_CODE = 2;
    public static final int SERIAL_NUMBER_REQUEST_CODE = 3;

    /**
     * Result code the caller receives from setResult. RESULT_POSITION and
     * RESULT_PRODUCT_RESULTBEN_LIST reuse the same key strings as the input extras.
     */
    public static final int RESULT_CODE = 1212;//返回商品列表信息
    public static final String RESULT_LIST = "result_snitemsList";
    public static final String RESULT_POSITION = "position";
    public static final String RESULT_PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    public static final String RESULT_COUNT = "count";

    /**
     * Order matters here. Views must be bound before initview touches them, and setRecycleView
     * must create serialNumAdapter before initData calls notifyDataChange on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serial_num_pro_details_layout);
        ButterKnife.bind(this);

        initview();
        setRecycleView();
        initData();

        getFocus();
    }

    /*激活焦点--用于OBM 和系统获取和僵硬焦点*/
    private void getFocus(){
        et_search.requestFocus();
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
    }

    /**
     * Single click handler for every button bound by ButterKnife. Each button id routes to one
     * action.
     */
    @OnClick({R.id.tv_search, R.id.tv_check_list, R.id.tv_true, R.id.backImageView, R.id.iv_delete_mobile, R.id.tv_add, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_delete_mobile://清空
                et_search.setText("");
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_add:
                // The manual add matches the trimmed text exactly against existing numbers.
                // Substring matches are not treated as duplicates.
                if (et_search.getText().toString().trim().isEmpty()) {
                    ToastUtils.showMessage("序列号不能为空");
                } else {

                    boolean isQuery = false;//拿查询查
                    for (int i = 0; i < snitemsList.size(); i++) {
                        if (snitemsList.get(i).getSerialno().equals(et_search.getText().toString().trim())) {
                            isQuery = true;
                            ToastUtils.showMessage("已存在该序列号");
                            break;
                        }
                    }
                    if (!isQuery) {
                        List<String> addList = new ArrayList<>();
                        addList.add(et_search.getText().toString().trim());
                        addSnitemsList(addList);
                    }
                }
                break;
            case R.id.tv_check_list:

                // These three conditions match the add-mode branches in initData and open
                // AddSerialNumActivity under SERIAL_NUMBER_REQUEST_CODE. Every other mode opens
                // SerialNumActivity with the product id at position, the parsed store id and the
                // current list.
                if (type.equals("cg") && billtype == 1) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity2.this, SERIAL_NUMBER_REQUEST_CODE);
                } else if (type.equals("pf") && billtype == 2) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity2.this, SERIAL_NUMBER_REQUEST_CODE);
                } else if (billtype == 3) {
                    AddSerialNumActivity.startActivityForResult(SerialNumProDetailsActivity2.this, SERIAL_NUMBER_REQUEST_CODE);
                } else {
                    SerialNumActivity.startActivityForResult(SerialNumProDetailsActivity2.this, SERIAL_NUMBER_LIST_REQUEST_CODE, productResultBeanList.get(position).getProductid(), Integer.parseInt(sid), snitemsList);
                }

                break;
            case R.id.tv_search://查询
                searchSnitemsList(et_search.getText().toString().trim());
                break;
            case R.id.tv_true:
                // An empty list is never returned. For billtype 3 the list goes straight back
                // without the stock check in tureSerialNum.
                if (snitemsList.size() <= 0) {
                    ToastUtils.showMessage("请添加序列号");
                    return;
                }

                if (billtype == 3) {
                    setResult();
                    return;//无需查库存
                }


                tureSerialNum();//库存结果


                break;

        }
    }


    /**
     * Reads the launch extras, then sets the add-mode flag, button visibility and button label,
     * checking the same three type and billtype combinations as onViewClicked.
     */
    private void initData() {

        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
            outtype = getIntent().getStringExtra(OUTTYPE);
            productResultBean = (ProductBean) getIntent().getSerializableExtra(PRODUCT_RESULTBEN);
            position = getIntent().getIntExtra(POSITION, 0);
            count = getIntent().getIntExtra(COUNT, 0);
            billtype = getIntent().getIntExtra(BILLTYPE, 0);
            //商品列表
            productResultBeanList = (List<ProductBean>) getIntent().getSerializableExtra(PRODUCT_RESULTBEN_LIST);
            qty = getIntent().getIntExtra(QTY, 0);
            if (type.equals("cg") && billtype == 1) {
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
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
            } else {
                tv_add.setVisibility(View.GONE);
                tv_search.setVisibility(View.VISIBLE);
                tv_check_list.setText("查看列表");
                isAdd = false;
            }

        }

        // Seeds the list from the product's existing serial numbers. For example, a product
        // carrying 3 numbers shows a total of 3 and lists them before any input.
        if (productResultBean != null) {
            if (productResultBean.getSnitemsList().size() > 0) {
                tv_all_num.setText("合计：共有 " + productResultBean.getSnitemsList().size() + " 条");
                snitemsList.addAll(productResultBean.getSnitemsList());
                serialNumAdapter.notifyDataChange(productResultBean.getSnitemsList());
            }
            Glide.with(SerialNumProDetailsActivity2.this)
                    .load("http://images.example/" + productResultBean.getImageurl())
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(shop_img);
            shop_name.setText("品名：" + productResultBean.getName());
            shop_code.setText("条码：" + productResultBean.getBarcode());
            shop_unit.setText("单位：" + productResultBean.getUnit());

            et_new_price.setText(productResultBean.getSellprice() + "");
            et_buy_price.setText(productResultBean.getInprice() + "");
        }

        // qty -1 forces the single-add controls and hides the batch button. Only visibility
        // changes here; isAdd keeps the value chosen above.
        if (qty == -1) {
            tv_check_list.setVisibility(View.GONE);//隐藏批量添加
            tv_add.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.GONE);
        }
        //本地已选择的序列号
        serialNoBeanList = SharedPreferencesUtils.getListBean("SerialNumber", null, SerialNoBean.class);
        gethaveSnitems();

    }

    //拿出之前选择的
    private void gethaveSnitems() {
        if (serialNoBeanList != null && serialNoBeanList.size() > 0) {
            for (SerialNoBean serialNoBean : serialNoBeanList) {
                if (serialNoBean.getProductid().equals(productResultBeanList.get(position).getProductid())) {
                    SnitemsBean snitemsBean = new SnitemsBean(serialNoBean.getSerialno(), "", 0, productResultBeanList.get(position).getProductid());
                    selectedsnitems.add(snitemsBean);
                }
            }
        }

    }

    private void initview() {
        titleTextView.setText("选择序列号");
        et_search.setHint("请输入商品序列号");
        tv_right.setVisibility(View.GONE);
        iv_scan.setVisibility(View.VISIBLE);
        gunScanType = ToolsUtils.getGunScanTypeNew();

        sid = SharedPreferencesUtil.getString("STOREID", "");

        // Swaps the clear icon and the scan icon, so the scan button shows only while the field is
        // empty. Clearing the field in code triggers the swap as well.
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

    /**
     * 初始化序列号列表
     */
    private void setRecycleView() {
        // The adapter starts with no data, and initData or later additions fill it. The activity
        // registers as ItemOnClick so that row actions reach isChoose, giveAway and deleteItem.
        serialNumAdapter = new SerialNumAdapter(this, null, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        serialNumRecyclerView.setLayoutManager(layoutManager);
        serialNumRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        serialNumRecyclerView.setAdapter(serialNumAdapter);

        serialNumAdapter.setItemOnClick(SerialNumProDetailsActivity2.this);
    }

    /**
     * 查询序列号
     *
     * @param serialNumber
     */
    private void searchSnitemsList(String serialNumber) {
        List<SnitemsBean> list = new ArrayList<>();
        if (serialNumber.isEmpty()) {
            ToastUtils.showMessage("请输入商品序列号");
            list.addAll(snitemsList);
        } else {

            for (SnitemsBean snitemsBean : snitemsList) {//遍历序列号列表
                if (snitemsBean.getSerialno().contains(serialNumber)) {//查询关键字
                    list.add(snitemsBean);
                }
            }
        }

        tv_all_num.setText("合计：共有 " + list.size() + " 条");
        serialNumAdapter.notifyDataChange(list);

        if (list.size() <= 0){//查询出没有就调接口
            getSerialNum(serialNumber,true);
        }
    }

    /**
     * 添加序列号--排除重复
     *
     * @param mSnitems
     */
    private void addSnitemsList(List<String> mSnitems) {

        List<SnitemsBean> list = new ArrayList<>();
        list.addAll(snitemsList);
        if (list.size() > 0) {
            for (int i = 0; i < mSnitems.size(); i++) {
                boolean isBean = false;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getSerialno().equals(mSnitems.get(i))) {//查询关键字
                        isBean = true;
                        break;
                    }
                }
                if (!isBean) {
                    SnitemsBean snitemsBean = new SnitemsBean(mSnitems.get(i), "", 0, productResultBean.getProductid());
                    snitemsBean.setQty(qty);
                    snitemsList.add(snitemsBean);
                }
            }

        } else {
            for (int i = 0; i < mSnitems.size(); i++) {
                SnitemsBean snitemsBean = new SnitemsBean(mSnitems.get(i), "", 0, productResultBean.getProductid());
                snitemsBean.setQty(qty);
                snitemsList.add(snitemsBean);
            }
        }
        tv_all_num.setText("合计：共有 " + snitemsList.size() + " 条");
        serialNumAdapter.notifyDataChange(snitemsList);
        et_search.setText("");
    }

    /**
     * 查询是否有库存
     */
    private void tureSerialNum() {

        // outtype is parsed as an int only when present, so a non-numeric value throws here before
        // any request is made. A billtype of 0 is sent as null.
        Integer jxc = null;
        if (outtype != null) {
            jxc = Integer.valueOf(Integer.parseInt(this.outtype));
        }

        Integer currentPriceType = null;
        if (billtype != 0){
            currentPriceType = billtype;
        }

        RetrofitApi.getApi().getTureSerialNum(type, currentPriceType, getSnitems(), jxc, Integer.parseInt(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StockQtyBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {

                    @Override
                    public void onSuccess(StockQtyBean basicResponse) {

                        try {
                            // A non-zero retcode only dismisses the dialog, so the screen stays
                            // open with no message.
                            if (basicResponse.getRetcode() == 0) {
                                //不可用的序列号
                                List<SnitemsBean> notBeanList = new ArrayList<>();
                                if (basicResponse.getData() != null && basicResponse.getData().size() > 0) {
                                    for (StockQtyBean.DataBean dataBean : basicResponse.getData()) {
                                        SnitemsBean snitemsBean = new SnitemsBean(dataBean.getSerialno(), "", 0, "");
                                        notBeanList.add(snitemsBean);
                                    }

                                    // Type "ls" with qty -1 uses the alternate popup title. Both
                                    // the server-conflict popup and the local-conflict popup make
                                    // this choice.
                                    if (type.equals("ls") && qty == -1) {
                                        serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity2.this, notBeanList, getString(R.string.serial_title_lsth));//库存
                                    } else {
                                        serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity2.this, notBeanList, getString(R.string.serial_title));//库存
                                    }
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity2.this);
                                    return;
                                }

                                //已绑定的序列号 ---已存在序列号
                                if (selectedsnitems != null && selectedsnitems.size() > 0) {
                                    // Collects every list entry whose number also appears in
                                    // selectedsnitems. For example, the list [A, B] with the
                                    // stored [B] produces [B] and blocks the return.
                                    for (SnitemsBean snitemsBean : snitemsList) {
                                        boolean isBean = false;
                                        for (SnitemsBean beanselsect : selectedsnitems) {
                                            if (snitemsBean.getSerialno().equals(beanselsect.getSerialno())) {
                                                isBean = true;
                                            }
                                        }
                                        if (isBean) {
                                            SnitemsBean snitems = new SnitemsBean(snitemsBean.getSerialno(), "", 0, "");
                                            notBeanList.add(snitems);
                                        }
                                    }
                                    if (notBeanList.size() > 0) {//有已绑定的序列号
                                        if (type.equals("ls") && qty == -1) {
                                            serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity2.this, notBeanList, getString(R.string.serial_title_lsth));//已绑定
                                        } else {
                                            serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity2.this, notBeanList, getString(R.string.serial_title));
                                        }
                                        serialNumberPop.setAtLocation(ll_content);
                                        serialNumberPop.backgroundAlpha(0.8f);
                                        serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity2.this);
                                        return;

                                    }
                                }
                                setResult();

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

    /**
     * Looks up serial numbers for this product on the server by keyword, passing the parsed store
     * id for both id parameters. Results are merged through addSnitemsList. When isSerial is true
     * (the search path), the list is first replaced, so the results become the whole list; scans
     * pass false and merge. An empty result leaves the list unchanged.
     */
    private void getSerialNum(String serialNumber, boolean isSerial) {
        showCustomDialog();

        RetrofitApi.getApi()
                .getSnitem(productResultBean.getProductid(), serialNumber, Integer.parseInt(sid), Integer.parseInt(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetSnitemBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<GetSnitemBean>() {

                    @Override
                    public void onSuccess(GetSnitemBean basicResponse) {

                        try {
                            if (basicResponse.getRetcode() == 0) {
                                dismissCustomDialog();
                                if (basicResponse.getData() != null && basicResponse.getData().size() > 0) {
                                    if (isSerial) {
                                        snitemsList = new ArrayList<>();
                                    }
                                    List<String> serialNumberList = new ArrayList<>();
                                    for (int i = 0;i<basicResponse.getData().size();i++){
                                        serialNumberList.add(basicResponse.getData().get(i).getSerialno());
                                    }
                                    addSnitemsList(serialNumberList);//添加到列表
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


    /**
     * 选择序列号
     *
     * @param isChoose
     * @param serialNumber
     */
    @Override
    public void isChoose(boolean isChoose, String serialNumber) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialNumber)) {
                snitemsList.get(i).setChoose(isChoose);
            }
        }
    }


    /**
     * 库存返回
     *
     * @param
     */
    @Override
    public void PopTure(List<SnitemsBean> notSnitemsList) {//弹框
        serialNumberPop.backgroundAlpha(1.0f);
        //过滤掉库存信息
        for (int i = 0; i < snitemsList.size(); i++) {
            for (int j = 0; j < notSnitemsList.size(); j++) {
                if (snitemsList.get(i).getSerialno().equals(notSnitemsList.get(j).getSerialno())) {//查询关键字
                    snitemsList.remove(i);
                    i--;
                    break;
                }
            }
        }

        if (snitemsList.size() > 0) {//有符合条件的序列号--剩余的序列号
            //直接返回
            setResult();
        } else {
            serialNumAdapter.notifyDataChange(snitemsList);
            ToastUtils.showMessage("没有可用的序列号");
            tv_all_num.setText("合计：共有 " + 0 + " 条");
        }


    }

    /**
     * The sell price must parse as a double, or the screen stays open with a message and nothing
     * is returned. The buy price is written back as the raw trimmed text. Both prices change the
     * entry at position in the list that goes back to the caller, and RESULT_COUNT equals the list
     * size.
     */
    private void setResult() {
        double newPrice;
        try {
            newPrice = Double.parseDouble(et_new_price.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的售价");
            return;
        }
        //输入的新售价赋值回去到商品列表
        productResultBeanList.get(position).setPrice(et_buy_price.getText().toString().trim());
        productResultBeanList.get(position).setSellprice(newPrice);
        Intent intent = new Intent();
        intent.putExtra(RESULT_LIST, (ArrayList) snitemsList);
        intent.putExtra(RESULT_POSITION, position);
        intent.putExtra(RESULT_COUNT, snitemsList.size());
        intent.putExtra(RESULT_PRODUCT_RESULTBEN_LIST, (Serializable) productResultBeanList);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 列表转JsonString
     */
    private String getSnitems() {
        Gson gson = new Gson();
        String snitemsString = gson.toJson(snitemsList);

        return snitemsString;
    }

    /**
     * 右侧扫描
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent1 = new Intent(SerialNumProDetailsActivity2.this, MipcaActivityCapture.class);
            startActivityForResult(intent1, 1);
        } else {
            Intent intent1 = new Intent(SerialNumProDetailsActivity2.this, MipcaActivityCapture.class);
            startActivityForResult(intent1, 1);
        }
    }

    /**
     * A null intent returns early, so a result with no data changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == SERIAL_NUMBER_REQUEST_CODE && resultCode == AddSerialNumActivity.RESULT_CODE) {//添加序列号
            List<String> stringList = data.getStringArrayListExtra("result_serialNumList");
            addSnitemsList(stringList);
        } else if (requestCode == SERIAL_NUMBER_LIST_REQUEST_CODE && resultCode == SerialNumActivity.RESULT_CODE) {//添加序列号

            // The list screen returns beans, but only their numbers are reused. addSnitemsList
            // rebuilds them with this product's id and qty and drops numbers already present.
            List<SnitemsBean> stringList = (List<SnitemsBean>) data.getSerializableExtra("result_serialNumList");
            List<String> strings = new ArrayList<>();
            for (SnitemsBean snitemsBean : stringList) {
                strings.add(snitemsBean.getSerialno());
            }
            addSnitemsList(strings);

        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {

            //处理扫描结果
            String scanCodeResult = data.getStringExtra("SCAN_RESULT");
            // In add mode the scanned code is added after an exact-match duplicate check. In other
            // modes it goes to getSerialNum with isSerial false, so any results merge into the
            // current list.
            if (isAdd) {//直接比较
                if (scanCodeResult.trim().isEmpty()) {
                    ToastUtils.showMessage("序列号不能为空");
                } else {

                    boolean isQuery = false;//拿查询查
                    for (int i = 0; i < snitemsList.size(); i++) {
                        if (snitemsList.get(i).getSerialno().equals(scanCodeResult)) {
                            isQuery = true;
                            ToastUtils.showMessage("已存在该序列号");
                            break;
                        }
                    }
                    if (!isQuery) {
                        List<String> addList = new ArrayList<>();
                        addList.add(scanCodeResult);
                        addSnitemsList(addList);
                    }
                }
            } else {//调序列号接口
                getSerialNum(scanCodeResult,false);
            }
        }
    }

    /**
     * 查询符合条件的条码
     *
     * @param selfCode
     * @return
     */
    private List<ProductBean> getSelfCodeList(String selfCode, List<ProductBean> syncAllBeanList) {
        //查询自编码结果
        if (syncAllBeanList != null && syncAllBeanList.size() > 0) {
            LogUtils.e("getSelfCodeList()商品长度--->>>" + syncAllBeanList.size());
            List<ProductBean> productBeanList = ProductDaoHelper.queryBySelfCode(selfCode);//商品信息
            if (productBeanList != null && productBeanList.size() > 0) {
                syncAllBeanList.addAll(productBeanList);//合并集合
            }
            return syncAllBeanList;
        } else {
            List<ProductBean> productBeanList = ProductDaoHelper.queryBySelfCode(selfCode);//商品信息
            return productBeanList;
        }

    }

    /**
     * Stores the present flag on every entry with this number. The adapter is not refreshed here.
     */
    @Override
    public void giveAway(int presentflag, String serialnumber) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialnumber)) {
                snitemsList.get(i).setPresentflag(presentflag);
            }

        }
    }

    /**
     * The total shown is read from the adapter's item count rather than from snitemsList.
     */
    @Override
    public void deleteItem(String serialnumber) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialnumber)) {
                snitemsList.remove(i);
            }
        }
        tv_all_num.setText("合计：共有 " + serialNumAdapter.getItemCount() + " 条");
    }

    /**
     * Refocuses the search field on every key event. Enter on key-down is consumed and runs
     * checkSerialNum, so a code typed or wedge-scanned into the field is handled without a button,
     * while Enter on key-up passes on to super. Events accepted by OBMConnect start a scan whose
     * result arrives through obmhandler.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        getFocus();
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                checkSerialNum();
                return true;
            }
        }

        if (OBMConnect.isCanscan(event)){
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Does nothing when ToolsUtils.isFastClick(500) reports a repeat, which guards against one
     * Enter being handled twice. The field is read and cleared first, so the next scan starts
     * empty. In add mode a duplicate only raises a message here, because addSnitemsList drops it
     * anyway.
     */
    private void checkSerialNum() {
        if(!ToolsUtils.isFastClick(500)) {
            String scanCodeResult = et_search.getText().toString().trim();
            et_search.setText("");
            LogUtils.e("result>>>>>>>>>>>>>>" + scanCodeResult);
            getFocus();//重新获取焦点
            if (!TextUtils.isEmpty(scanCodeResult)) {
                if (isAdd) {//直接比较
                    if (scanCodeResult.trim().isEmpty()) {
                        ToastUtils.showMessage("序列号不能为空");
                    } else {

                        for (int i = 0; i < snitemsList.size(); i++) {
                            if (snitemsList.get(i).getSerialno().equals(scanCodeResult)) {
                                ToastUtils.showMessage("已存在该序列号");
                            }
                        }
                        //重复的序列号在添加时会被排除
                        List<String> addList = new ArrayList<>();
                        addList.add(scanCodeResult);
                        addSnitemsList(addList);
                    }
                } else {//调序列号接口
                    getSerialNum(scanCodeResult,false);
                }
            }
        }
    }

    /**
     * Receives the scanned string in msg.obj. A non-blank value plays a sound and is placed in
     * et_search, where checkSerialNum reads it back and clears it. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String mobrecv = (String) msg.obj;
            if(StringUtils.isNotBlank(mobrecv)) {
                OBMConnect.playVioce(SerialNumProDetailsActivity2.this);
                et_search.setText(mobrecv);
                checkSerialNum();
            }
            return false;
        }
    });

}
