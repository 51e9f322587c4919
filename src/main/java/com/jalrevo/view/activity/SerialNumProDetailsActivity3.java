/*
 * Lets a user build the list of serial numbers for one product row of a stock document, then hands
 * that list back to the caller. The caller launches it through the static starter with the row
 * position, the row bean and the full row list. initData then picks a mode. In add mode, typed,
 * scanned or batch-picked serials are appended locally. In search mode, serials are filtered
 * locally and fetched from the server when nothing matches. All edits go through snitemsList,
 * which the adapter shows and the adapter callbacks change. On confirm the list is checked by the
 * server unless billtype is 3; flagged serials are shown in a popup whose confirm strips them, and
 * setResult returns the list with RESULT_CODE.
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
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.module.StockTalkingProductBean;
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
 * 序列号
 */
public class SerialNumProDetailsActivity3 extends YunBaseActivity implements SerialNumAdapter.ItemOnClick, SerialNumberPop.OnPopTureClick {
    /**
     * Extra keys written by the static starter and read back by initData under the same names.
     */
    public static final String TYPE = "type";
    public static final String POSITION = "position";
    public static final String COUNT = "count";
    public static final String PRODUCT_RESULTBEN = "productResultBean";
    public static final String PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    /**
     * RESULT_POSITION, RESULT_COUNT and RESULT_PRODUCT_RESULTBEN_LIST hold the same strings as
     * POSITION, COUNT and PRODUCT_RESULTBEN_LIST, so a caller reading either constant gets the
     * same extra.
     */
    public static final String RESULT_LIST = "result_snitemsList";
    public static final String RESULT_POSITION = "position";
    public static final String RESULT_COUNT = "count";
    public static final String RESULT_PRODUCT_RESULTBEN_LIST = "ProductResultBeanList";
    /**
     * Request codes that onActivityResult uses to tell the scanner, the server-side serial list
     * screen and the batch-add screen apart.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    public static final int SERIAL_NUMBER_LIST_REQUEST_CODE = 2;
    public static final int SERIAL_NUMBER_REQUEST_CODE = 3;
    public static final String BILLTYPE = "billtype";
    /*0 单据，1采购，2批发 3调拨*/
    private int billtype;
    public static final String OUTTYPE = "outtype";
    /**
     * Read from the intent; tureSerialNum parses it with Integer.parseInt and sends it to the
     * server, or sends null when it is absent.
     */
    private String outtype;
    /**
     * Result code passed by setResult; the caller has to match on this value rather than on
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 1212;
    /**
     * Static, so all instances share it; the starter sets it to true, and while it is true
     * tureSerialNum skips its local duplicate check against selectedsnitems.
     */
    private static boolean forward_activity;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.iv_delete_mobile)
    ImageView iv_delete_mobile;
    @BindView(R.id.tv_check_list)
    TextView tv_check_list;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.serialNumRecyclerView)
    RecyclerView serialNumRecyclerView;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_code)
    TextView shop_code;
    @BindView(R.id.shop_unit)
    TextView shop_unit;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_inPrice)
    LinearLayout ll_inPrice;
    @BindView(R.id.et_new_price)
    EditText et_new_price;
    @BindView(R.id.et_buy_price)
    EditText et_buy_price;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    /*列表数据*/
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    /**
     * Serials saved under the SerialNumber preference key; initData replaces this list with that
     * read, which may give null, and gethaveSnitems filters it by product.
     */
    private List<SerialNoBean> serialNoBeanList = new ArrayList<>();
    /**
     * Serials of this product already chosen elsewhere, built by gethaveSnitems; tureSerialNum
     * flags any working serial that also appears here.
     */
    private List<SnitemsBean> selectedsnitems = new ArrayList<>();

    /**
     * Mode string from the caller; setRecycleView, initData, addSnitemsList and onViewClicked call
     * equals on it, so it must be present in the intent.
     */
    private String type;
    /**
     * Index of this row in productResultBeanList; it is returned unchanged so the caller knows
     * which row to update.
     */
    private int position;
    /**
     * Incoming count from the caller; the returned count is recomputed from snitemsList.size()
     * instead.
     */
    private int count;
    private StockTalkingProductBean productResultBean;
    private List<StockTalkingProductBean> productResultBeanList;
    private SerialNumAdapter serialNumAdapter;
    //是否为手动添加
    private boolean isAdd = false;
    /**
     * Warehouse id of the row kept as a string from getBsid(); every use goes through
     * Integer.parseInt, so it must hold a whole number.
     */
    private String sid="";
    /**
     * Popup last shown by tureSerialNum; PopTure reads it to restore the background alpha, so
     * PopTure depends on it having been created.
     */
    private SerialNumberPop serialNumberPop;
    /*仓库定义*/
    private int outsid;
    /**
     * outsid and insid are loaded from preferences in initData and are stamped on new entries only
     * when type is db.
     */
    private int insid;

    /**
     * Packs every argument as an extra; the row list is cast to Serializable, so the list passed
     * in must be serializable. Sets the static forward_activity before launching.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, String type, int billtype,int position, int count, StockTalkingProductBean productResultBean, List<StockTalkingProductBean> ProductResultBeanList,String outtype) {
        forward_activity = true;
        Intent intent = new Intent(activity, SerialNumProDetailsActivity3.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(POSITION, position);
        intent.putExtra(COUNT, count);
        intent.putExtra(BILLTYPE,billtype);
        intent.putExtra(OUTTYPE,outtype);
        intent.putExtra(PRODUCT_RESULTBEN, productResultBean);
        intent.putExtra(PRODUCT_RESULTBEN_LIST, (Serializable) ProductResultBeanList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setRecycleView creates the adapter that initData notifies when it
        // seeds existing serials, and getFocus runs last so the search box takes input at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serial_num_pro_details_layout);
        ButterKnife.bind(this);
        initview();
        setRecycleView();
        initData();
         getFocus();
    }
    /**
     * Called on create, before every key dispatch and after each check, so text from a scanner
     * acting as a keyboard always lands in et_search.
     */
    private void getFocus() {
        //让输入框，一直获取焦点
        et_search.requestFocus();
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
    }
    @OnClick({
            R.id.backImageView, R.id.iv_delete_mobile, R.id.iv_scan, R.id.tv_add, R.id.tv_search, R.id.tv_check_list,R.id.tv_true
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_delete_mobile:
                et_search.setText("");
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_add:
                // Manual add rejects blank input and any serial already in snitemsList (exact
                // match on the trimmed text), then goes through the same add path as scans.
                if (et_search.getText().toString().trim().isEmpty()){
                    ToastUtils.showMessage("序列号不能为空");
                    return;
                }
                for (int i = 0; i < snitemsList.size(); i++) {
                    if (snitemsList.get(i).getSerialno().equals(et_search.getText().toString().trim())){
                        ToastUtils.showMessage("已存在该序列号");
                        return;
                    }
                }
                List<String> searchList=new ArrayList<>();
                searchList.add(et_search.getText().toString().trim());
                addSnitemsList(searchList);
                break;
            case R.id.tv_search:
                searchSnitemsList(et_search.getText().toString().trim());
                break;
            // billtype 3 returns the list directly with no server check; every other billtype goes
            // through tureSerialNum first.
            case R.id.tv_true:
                if (snitemsList.size()<=0){
                    ToastUtils.showMessage("请添加序列号");
                    return;
                }
                if (billtype==3){//调拨
                    setResult();
                    return;
                }
                tureSerialNum();
                break;
            case R.id.tv_check_list:
                // cg with billtype 1, pf with billtype 2 and billtype 3 open the batch-add screen.
                // Every other case, including ypd, opens SerialNumActivity with this row's product
                // id, the parsed sid and the current list.
                if (type.equals("cg") && billtype==1) {//采购单据
                    AddSerialNumActivity.startActivityForResult(this, SERIAL_NUMBER_REQUEST_CODE);
                } else if (type.equals("pf")&& billtype==2) {//批发单据
                    AddSerialNumActivity.startActivityForResult(this, SERIAL_NUMBER_REQUEST_CODE);
                }else if (billtype==3){//调拨
                    AddSerialNumActivity.startActivityForResult(this, SERIAL_NUMBER_REQUEST_CODE);
                }else{
                    SerialNumActivity.startActivityForResult(this, SERIAL_NUMBER_LIST_REQUEST_CODE, productResultBeanList.get(position).getProductid(), Integer.parseInt(sid), snitemsList);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // type was already read by setRecycleView; reading it again here keeps this method
            // self-contained.
            type = getIntent().getStringExtra(TYPE);
            outtype = getIntent().getStringExtra(OUTTYPE);
            productResultBean = (StockTalkingProductBean) getIntent().getSerializableExtra(PRODUCT_RESULTBEN);
            // productResultBean is dereferenced here before the null check further down, so the
            // row bean extra is required.
            sid=productResultBean.getBsid()+"";
            position = getIntent().getIntExtra(POSITION, 0);
            count = getIntent().getIntExtra(COUNT, 0);
            billtype = getIntent().getIntExtra(BILLTYPE,0);
            productResultBeanList = (List<StockTalkingProductBean>) getIntent().getSerializableExtra(PRODUCT_RESULTBEN_LIST);
            // Four cases give add mode: cg with billtype 1, pf with billtype 2, any type with
            // billtype 3, and ypd. Add mode shows the manual add button, hides search and sets
            // isAdd. billtype 3 is tested before ypd, so a ypd row with billtype 3 gets the batch
            // label. Everything else is search mode.
            if (type.equals("cg") && billtype==1) {  //采购单
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
            } else if (type.equals("pf") && billtype==2) {//pf单
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
            }else if (billtype==3){//调拨单
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("批量添加");
                isAdd = true;
            } else if (type.equals("ypd")){
                tv_add.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_check_list.setText("查看列表");
                isAdd = true;
            } else{
                tv_add.setVisibility(View.GONE);
                tv_search.setVisibility(View.VISIBLE);
                tv_check_list.setText("查看列表");
                isAdd = false;
            }
        }
        if (productResultBean != null) {
            // Seeds the working list and the count from the serials already on the row;
            // getSnitemsList() must not return null here.
            if (productResultBean.getSnitemsList().size() > 0) {
                tv_all_num.setText("合计：共有 " + productResultBean.getSnitemsList().size() + " 条");
                snitemsList.addAll(productResultBean.getSnitemsList());
                serialNumAdapter.notifyDataChange(productResultBean.getSnitemsList());
            }
            Glide.with(this)
                    .load("http://pictures.example/" + productResultBean.getImageurl())
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(shop_img);
            shop_name.setText("品名：" + productResultBean.getProductname());
            shop_code.setText("条码：" + productResultBean.getBarcode());
            shop_unit.setText("单位：" + productResultBean.getUnit());
            // The price inputs are hidden in every mode.
            et_new_price.setVisibility(View.GONE);
            et_buy_price.setVisibility(View.GONE);
        }
        // get returns Object, and the cast to int unboxes it, so the stored values must be
        // integers; missing keys give 0.
        outsid= (int) SharedPreferencesUtils.get("outsid",0);
        insid= (int) SharedPreferencesUtils.get("insid",0);
        serialNoBeanList=SharedPreferencesUtils.getListBean("SerialNumber",null,SerialNoBean.class);
        // Must run after serialNoBeanList and position are loaded, since it reads both.
        gethaveSnitems();
    }

    /*获取已经选好商品的序列号*/
    private void gethaveSnitems() {
        // Keeps only saved serials whose productid equals the current row's. For example, saved
        // [(P1,S1),(P2,S2)] with row product P1 gives selectedsnitems [S1]. A null or empty
        // preference list leaves it empty.
        if (serialNoBeanList!=null&&serialNoBeanList.size()>0){
            for (SerialNoBean snItem: serialNoBeanList) {
                if (snItem.getProductid().equals(productResultBeanList.get(position).getProductid())){
                    SnitemsBean snitemsBean=new SnitemsBean(snItem.getSerialno(),
                            "",0,productResultBeanList.get(position).getProductid());
                    selectedsnitems.add(snitemsBean);
                }
            }
        }
    }


    private void initview() {
        // Title and hint are fixed; the right-side text and the scan icon are hidden in every
        // mode.
        titleTextView.setText("选择序列号");
        et_search.setHint("请输入商品序列号");
        tv_right.setVisibility(View.GONE);
        iv_scan.setVisibility(View.GONE);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text, so it disappears after
                // each add clears the input.
                if (StringUtils.isNotEmpty(s.toString())) {
                    iv_delete_mobile.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_mobile.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setRecycleView() {
        // Reads type itself because this runs before initData.
        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
        }
        // kctz, db and ypd use adapter mode 3 and hide tv_zs; all other types use mode 0. The
        // adapter starts with null data until a later notifyDataChange supplies a list.
        if (type.equals("kctz")||type.equals("db")||type.equals("ypd")){
            tv_zs.setVisibility(View.GONE);
            serialNumAdapter = new SerialNumAdapter(this, null, 3);
        }else{
            tv_zs.setVisibility(View.VISIBLE);
            serialNumAdapter = new SerialNumAdapter(this, null, 0);
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        serialNumRecyclerView.setLayoutManager(linearLayoutManager1);
        serialNumRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        serialNumRecyclerView.setAdapter(serialNumAdapter);
        serialNumAdapter.setItemOnClick(this);
    }

    /*搜索列表*/
    private void searchSnitemsList(String searchStr) {
        // Filters by substring: query 12 matches A123 and 912, and an empty query shows
        // everything. Only the adapter view is filtered, so snitemsList is left untouched.
        List<SnitemsBean> list = new ArrayList<>();
        if (searchStr.isEmpty()) {
            list.addAll(snitemsList);
        } else {
            for (SnitemsBean snItem : snitemsList) {
                if (snItem.getSerialno().contains(searchStr)) {
                    list.add(snItem);
                }
            }
        }
        tv_all_num.setText("合计：共有 " + list.size() + " 条");
        serialNumAdapter.notifyDataChange(list);
        // With no local match the server is asked, with isSearch true, which replaces the working
        // list with whatever the server returns.
        if (list.size()<=0){
            getSerialNum(searchStr,true);
        }
    }

    /**
     * Add path shared by manual entry, scans, batch screens and server results. Each new entry
     * gets presentflag 0, an empty second field and the row's productid. It always refreshes the
     * total and the adapter, then clears the input.
     */
    private void addSnitemsList(List<String> search) {
        boolean isHaveSn;
        List<SnitemsBean> list = new ArrayList<>();
        // Duplicates are checked against this snapshot taken on entry. With existing [A] and input
        // [A,B], only B is added.
        list.addAll(snitemsList);
        if (list.size() > 0) {
            for (int i = 0; i < search.size(); i++) {
                isHaveSn = false;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getSerialno().equals(search.get(i))) {
                        isHaveSn = true;
                        break;
                    }
                }
                if (!isHaveSn) {
                    SnitemsBean snitemsBean = new SnitemsBean(search.get(i), "", 0, productResultBean.getProductid());
                    // Only type db entries carry the preference warehouse ids; other types leave
                    // them unset.
                    if (type.equals("db")){
                        snitemsBean.setOutsid(outsid);
                        snitemsBean.setInsid(insid);
                    }
                    snitemsList.add(snitemsBean);
                }
            }
        } else {
            // An empty working list has nothing to compare against, so every input is added as
            // given.
            for (int i = 0; i < search.size(); i++) {
                SnitemsBean snitemsBean = new SnitemsBean(search.get(i), "", 0, productResultBean.getProductid());
                if (type.equals("db")){
                    snitemsBean.setOutsid(outsid);
                    snitemsBean.setInsid(insid);
                }
                snitemsList.add(snitemsBean);
            }
        }
        tv_all_num.setText("合计：共有 " + snitemsList.size() + " 条");
        serialNumAdapter.notifyDataChange(snitemsList);
        et_search.setText("");
    }

    private void tureSerialNum() {
        // This local outsid hides the field of the same name; it is parsed from outtype, or stays
        // null when outtype is absent.
        Integer outsid=null;
        if (outtype!=null){
            outsid = Integer.parseInt(outtype + "");
        }
        // billtype 0 is sent as null, and any other billtype is sent as itself.
        Integer tempoutsid= null;
        if (billtype!=0){
            tempoutsid=billtype;
        }
        // Arguments are type, the billtype or null, the whole list as JSON, the parsed outtype and
        // the parsed sid. The subscription is disposed on DESTROY, so callbacks do not reach a
        // destroyed activity.
        RetrofitApi.getApi().getTureSerialNum(type, tempoutsid, getSnitems(), outsid, Integer.parseInt(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StockQtyBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean response) {
                        try {
                            if (response.getRetcode() == 0) {
                                List<SnitemsBean> popList = new ArrayList<>();
                                // Non-empty data means the server flagged those serials; they are
                                // listed in a popup, and PopTure decides what happens next.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        popList.add(new SnitemsBean(response.getData().get(i).getSerialno(), "", 0, ""));
                                    }
                                    serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity3.this, popList, getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity3.this);
                                    return;
                                }  else {
                                    // With no server flags, serials that are also in
                                    // selectedsnitems are flagged locally, but only while
                                    // forward_activity is false. For example, list [A,B] with
                                    // selected [B] gives popup [B].
                                    if (!forward_activity&&selectedsnitems != null && selectedsnitems.size() > 0) {
                                        for (SnitemsBean snitemsBean : snitemsList) {
                                            boolean isHave = false;
                                            for (SnitemsBean snitems : selectedsnitems) {
                                                if (snitemsBean.getSerialno().equals(snitems.getSerialno())) {
                                                    isHave = true;
                                                    break;
                                                }
                                            }
                                            if (isHave) {
                                                popList.add(new SnitemsBean(snitemsBean.getSerialno(), "", 0, ""));
                                            }
                                        }
                                        //有重复的序列号，提示提示重复的序列号
                                        if (popList.size() > 0) {
                                            serialNumberPop = new SerialNumberPop(SerialNumProDetailsActivity3.this,
                                                    popList, getString(R.string.serial_title));
                                            serialNumberPop.setAtLocation(ll_content);
                                            serialNumberPop.backgroundAlpha(0.8f);
                                            serialNumberPop.setOnPopTureClick(SerialNumProDetailsActivity3.this);
                                            return;
                                        }
                                    }
                                    //选中序列正确
                                    setResult();
                                }
                            }
                            // A non-zero retcode reaches here with no result and no message, so
                            // the user stays on this screen.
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

    /*添加序列号*/
    private void getSerialNum(String search,boolean isSearch) {
        // Shows the progress dialog, then asks the server for serials of this product matching the
        // search text. sid is passed as both warehouse arguments.
        showCustomDialog();
        RetrofitApi.getApi().getSnitem(productResultBean.getProductid(), search, Integer.parseInt(sid),Integer.parseInt(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetSnitemBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<GetSnitemBean>() {
                    @Override
                    public void onSuccess(GetSnitemBean response) {
                        try {
                            if (response.getRetcode() == 0) {
                                dismissCustomDialog();
                                if (response.getData()!=null&&response.getData().size()>0){
                                    // In search mode the working list is swapped for a fresh one,
                                    // so addSnitemsList adds all server serials and earlier
                                    // entries are dropped from snitemsList.
                                    if (isSearch){
                                        snitemsList=new ArrayList<>();
                                    }
                                    List<String> serialList=new ArrayList<>();
                                    for (int i=0;i<response.getData().size();i++){
                                        serialList.add(response.getData().get(i).getSerialno());
                                    }
                                    addSnitemsList(serialList);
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
        // Serialises the whole working list, including choose and present flags, as the JSON body
        // of the server check.
        return new Gson().toJson(snitemsList);
    }

    private void setResult() {
        Intent intent = new Intent();
        // snitemsList is always created as an ArrayList in this class, which is what makes this
        // cast hold. The count sent back is the list size, not the incoming count.
        intent.putExtra(RESULT_LIST, (ArrayList) snitemsList);
        intent.putExtra(RESULT_POSITION, position);
        intent.putExtra(RESULT_COUNT, snitemsList.size());
        intent.putExtra(RESULT_PRODUCT_RESULTBEN_LIST, (Serializable) productResultBeanList);
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void clickScan() {
        // Opens the camera scanner; its text arrives in onActivityResult with
        // SCAN_PRODUCT_REQUEST_CODE and result code 3.
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(SerialNumProDetailsActivity3.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(SerialNumProDetailsActivity3.this,
                    MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without data is ignored for every request code.
        if (intent !=null) {
           // The batch-add screen returns plain strings that go straight into addSnitemsList.
           if (requestCode == SERIAL_NUMBER_REQUEST_CODE && resultCode == AddSerialNumActivity.RESULT_CODE) {//添加商品列表数据
               List<String> serialList=intent.getStringArrayListExtra("result_serialNumList");
               addSnitemsList(serialList);
           }else if (requestCode == SERIAL_NUMBER_LIST_REQUEST_CODE && resultCode == SerialNumActivity.RESULT_CODE) {//查询列表数据添加列表
                // SerialNumActivity returns beans, but only their serials are kept, so entries are
                // rebuilt with this row's productid and defaults.
                List<SnitemsBean> list = (List<SnitemsBean>) intent.getSerializableExtra("result_serialNumList");
                List<String> serialList = new ArrayList<String>();
                for (SnitemsBean snitemsBean: list) {
                    serialList.add(snitemsBean.getSerialno());
                }
                addSnitemsList(serialList);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {//扫码器数据
               String search = intent.getStringExtra("SCAN_RESULT");
               if (isAdd){
                   if (search.trim().isEmpty()){
                       ToastUtils.showMessage("序列号不能为空");
                       return;
                   }
                   for (int i = 0; i < snitemsList.size(); i++) {
                       if (snitemsList.get(i).getSerialno().equals(search)){
                           ToastUtils.showMessage("已存在该序列号");
                           return;
                       }
                   }
                   List<String> searchList=new ArrayList<>();
                   searchList.add(search);
                   addSnitemsList(searchList);
               }else{
                   getSerialNum(search,false);
               }
           }
        }
    }

    @Override
    public void giveAway(int presentflag, String serialno) {
        // Updates every entry with this serial, so all matching entries get the same presentflag.
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)){
                snitemsList.get(i).setPresentflag(presentflag);
            }
        }
    }

    @Override
    public void deleteItem(String serialno) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)){
                snitemsList.remove(i);
            }
        }
        // The total is read from the adapter's item count.
        tv_all_num.setText("合计：共有 " + serialNumAdapter.getItemCount() + " 条");
    }

    @Override
    public void isChoose(boolean ischeck, String serialno) {
        // Sets the choose flag on every entry with this serial; the flag is serialised by
        // getSnitems.
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)){
                snitemsList.get(i).setChoose(ischeck);
            }
        }
    }

    @Override
    public void PopTure(List<SnitemsBean> popList) {
        serialNumberPop.backgroundAlpha(1f);
        /*移除重复*/
        for (int i = 0; i < snitemsList.size(); i++) {
            for (int j=0;j<popList.size();j++){
                if (snitemsList.get(i).getSerialno().equals(popList.get(j).getSerialno())){
                    snitemsList.remove(i);
                    // Stepping i back re-reads the slot the next element slid into. Example:
                    // [A,B,C] with popup [B]: B is removed at index 1, i drops to 0, the loop
                    // moves to 1 and checks C.
                    i--;
                    break;
                }
            }
        }
        if (snitemsList.size()<=0){
            serialNumAdapter.notifyDataChange(snitemsList);
            ToastUtils.showMessage("没有可用的序列号");
            tv_all_num.setText("合计：共有 0 条");
            return;
        }
        setResult();
    }

    /*查询序列号*/
    private void checkSerialNum(){
        // Shared by the Enter key and the scanner handler; returns early while isFastClick(500)
        // reports a repeated call.
        if(ToolsUtils.isFastClick(500)){
            return;
        }
        String result = et_search.getText().toString().trim();
        // The box is cleared and refocused before processing, so the next scan starts with empty
        // input.
        et_search.setText("");
        LogUtils.e("result>>>>>>>>>>>>>>" + result);
        getFocus();
        if (!TextUtils.isEmpty(result)) {
            // Add mode adds the text locally through addSnitemsList; search mode looks it up on
            // the server without replacing the list.
            if (isAdd){
                if (result.trim().isEmpty()){
                    ToastUtils.showMessage("序列号不能为空");
                    return;
                }
                for (int i = 0; i < snitemsList.size(); i++) {
                    if (snitemsList.get(i).getSerialno().equals(result)){
                        ToastUtils.showMessage("已存在该序列号");
                    }
                }
                List<String> searchList=new ArrayList<>();
                searchList.add(result);
                addSnitemsList(searchList);
            }else{
                getSerialNum(result,false);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Focus is reclaimed on every key so scanner keystrokes never go to another view.
        getFocus();
        // Only the down event is handled, so
        // each press runs checkSerialNum once. The event is consumed so the EditText never
        // receives the Enter.
        if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
            checkSerialNum();
            return  true;
        }
        // Any other key that OBMConnect accepts as a scan trigger starts a scan, whose text comes
        // back through obmhandler.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return  super.dispatchKeyEvent(event);
    }
    /**
     * Built during field setup on the thread that creates the activity, so messages run on that
     * thread's looper. Expects msg.obj to be a String; blank text is ignored.
     */
    private Handler obmhandler = new Handler( new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            String strmsg = (String) msg.obj;
            if(StringUtils.isNotBlank(strmsg)) {
                OBMConnect.playVioce(SerialNumProDetailsActivity3.this);
                // Putting the text in the box first lets checkSerialNum read and clear it like
                // typed input.
                et_search.setText(strmsg);
                checkSerialNum();
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
