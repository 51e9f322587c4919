/*
 * Presenter and view contract for a cashier screen whose product lines live in a
 * CollectMoneyAdapter, used either to check out a retail sale or to save, audit and return
 * wholesale bills. initSet must run first: it stores the activity, reads the launch Intent (type,
 * customer, existing wholesale order or sale detail) and, for the two wholesale types, hands the
 * bill number to the screen. The action methods jumpToWholeSale, clickSelloutAndRefund and
 * jumpToWholeSaleReturn first check isEdit; in edit mode they only ask to delete the flagged
 * lines, otherwise they read the adapter's current lines. The wholesale actions chain HttpUtil
 * requests through nested Retrofit callbacks, where the update step leads to the audit step only
 * when its reply has retcode 0, and on audit success they open ExamineSelloutActivity and close
 * this screen.
 */
package com.jalrevo.contract;

import android.content.Intent;
import android.widget.Toast;

import com.jalrevo.adapter.CollectMoneyAdapter;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.PFSaleDetailListBean;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.module.WholeSaleNewOrderBean;
import com.jalrevo.module.WholeSaleProductBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.ComputeUtil;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.ExamineSelloutActivity;
import com.jalrevo.view.QueryProductsActivity;
import com.jalrevo.view.SelloutActivity;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only groups the view interface and the presenter; the outer class holds no state and has no
 * members of its own.
 */
public class CollectMoneyMainContract {
    /**
     * Screen-side operations for this contract; the presenter calls setEditView and
     * setWholeSaleData by these names on the CollectMoneyMainActivity it receives in initSet.
     */
    public interface CollectMoneyMainView extends BaseView<CollectMoneyMainPresenter>{

        void jumpToWholeSale();

        /**
         * Receives the edit flag each time editStatus flips it, so the screen can match the
         * adapter's mode.
         */
        void setEditView(boolean isEdit);

        /**
         * Receives the Intent's customer (which may be null) and the bill number picked in
         * checkWholeSaleType, from orderBean when present, else from the sale detail.
         */
        void setWholeSaleData(CustomerInfoBean customerInfoBean,String billNo);

        void checkBottomBarNum(ArrayList<BillOrder> billOrderBeanArrayList);
    }
    /**
     * Holds the screen's state between calls: the adapter whose list is the source of every line
     * sent to the server or to the next screen, the launch type, the edit flag, and the customer,
     * order and sale detail read from the Intent. It has no constructor logic, so the adapter must
     * be set through setCollectMoneyAdapter and initSet must run before any action method, or
     * those methods dereference null fields.
     */
    public static  class CollectMoneyMainPresenter implements BasePresenter{

        /**
         * Only forwarded: clickSelloutAndRefund puts it into the SelloutActivity Intent under
         * memberDataBean; nothing in this class assigns it.
         */
        public MemberDataBean memberDataBean;
        public CollectMoneyAdapter collectMoneyAdapter;
        /**
         * Launch mode from the Intent extra type, falling back to RECEIVE_MONEY when the extra is
         * absent; checkWholeSaleType compares it only with WHOLE_SALE_RECEIVE and
         * WHOLE_SALE_RETURN, and it is also passed on as the type extra to the next screen.
         */
        public int type;
        /**
         * True while lines are being picked for deletion; jumpToWholeSale, clickSelloutAndRefund
         * and jumpToWholeSaleReturn then show a delete confirmation instead of proceeding.
         * saveOrder does not look at it.
         */
        public boolean isEdit;
        /**
         * Assigned only in initSet; the dialogs, Toasts and Intents in this class all go through
         * it, so an action called before initSet has no activity to use.
         */
        private CollectMoneyMainActivity context;
        /**
         * Forwarded as the sysUserBean extra to SelloutActivity and ExamineSelloutActivity; this
         * class never assigns it, so it carries whatever an outside caller set.
         */
        public SysUserBean sysUserBean;


        /**扫码**/
        public static final int REQUEST_CODE = 1;

        /**快速操作**/
        private boolean isFastOperation;
        /**收银**/
        public static final int RECEIVE_MONEY = 1;
        /**选择员工**/
        public static final int SELECT_EMPLOYEE = 2;
        /**选择会员**/
        public static final int SELECT_MEMBER = 3;

        /**零售转批发收银**/
        public static final int WHOLE_SALE_RECEIVE = 3;
        /**零售转批发退货**/
        public static final int WHOLE_SALE_RETURN = 4;
        /**批发退货**/
        public static final int RETURN_ORDER = 2;
        /**选择客户**/
        public static final int SELECT_CUSTOMER = 4;
        /**客户信息**/
        private CustomerInfoBean customerInfoBean;

        /**
         * Existing wholesale bill from the WholeSaleNewOrderBean extra; when it is present,
         * jumpToWholeSale and saveOrder take the bill id, customer fields and bill type from it
         * rather than from data.
         */
        private WholeSaleNewOrderBean orderBean;

        /**
         * Sale detail from the data extra; its info block is the fallback source of bill fields
         * when orderBean is null, and its detail list is what pFSaleDetailBeanToBillOrder turns
         * into tempOrders.
         */
        private PFSaleDetailBean data;
        /**
         * Starts empty and is only ever appended to by pFSaleDetailBeanToBillOrder; it is separate
         * from the adapter's list, so lines added here do not appear in getProductData.
         */
        private ArrayList<BillOrder> tempOrders = new ArrayList<>();

        /**
         * Bill number set in checkWholeSaleType from orderBean or, failing that, from data's info;
         * it stays null for every non-wholesale type.
         */
        public String wholeSaleBillNo;

        public boolean isFastOperation() {
            return isFastOperation;
        }

        public void setFastOperation(boolean fastOperation) {
            isFastOperation = fastOperation;
        }



        //零售收银后台传值。
        public ArrayList<BillOrder> getProductData() {
            // Returns the list exactly as the adapter's getData gives it, with no copy made here;
            // the empty-list checks and every Intent and request below read the lines through this
            // call.
            return collectMoneyAdapter.getData();
        }



        /**
         * Builds the line format sent by the wholesale update calls, one WholeSaleProductBean per
         * adapter line in list order; callers serialize the result with Gson into a JSON array.
         */
        public ArrayList<WholeSaleProductBean> getWholeSaleProductData(){
            ArrayList<WholeSaleProductBean> lists = new ArrayList<>();
            // isort is the 1-based position in the adapter list, so three lines get isort 1, 2 and
            // 3 in the order the screen holds them.
            for (int i = 0; i < collectMoneyAdapter.getData().size(); i++) {
                BillOrder b = collectMoneyAdapter.getData().get(i);
                WholeSaleProductBean w = new WholeSaleProductBean();
                // price carries the line's current price while sellprice carries the product
                // record's sellprice; amt is the line's getRramt value as stored, with nothing
                // recomputed here.
                w.setProductid(b.getProductDataBean().getProductid());   //商品ID
                w.setQty(b.getNum());                         //商品数量
                w.setPrice(b.getCurrentPrice());             //当前售价
                w.setSellprice(b.getProductDataBean().getSellprice());      //原价
                w.setAmt(b.getRramt());                      //销售金额
                w.setIsort(i + 1);                           //序号
                // Ordered quantity is always sent as 0, and remark, batch number, production date
                // and expiry date always as empty strings; only the fields set above come from the
                // line.
                w.setOrderedqty(0);                          //订购数量
                w.setPresentqty(b.getPresentqty());           //赠送商品
                w.setRate(b.getRate());                       //折扣
                w.setRemark("");                              //备注
                w.setBatchno("");                            //批号
                w.setBirthdate("");                                   //生产日期
                w.setValiddate("");                                   //有效截至日期
                lists.add(w);
            }
            return lists;
        }



        /**
         * Must run before the action methods, since it sets context and the Intent-derived fields
         * they read. The order matters: EventBus registration, the optional product query screen,
         * the optional scanner, then reading the extras, and checkWholeSaleType last because it
         * reads customerInfoBean, orderBean and data that are assigned just before it.
         */
        public void initSet(CollectMoneyMainActivity context){
            this.context = context;
            // The activity itself, not the presenter, is registered with EventBus; the
            // isRegistered check keeps a repeated initSet from registering it a second time, which
            // EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this.context)) {
                EventBus.getDefault().register(this.context);
            }
            Intent intent = context.getIntent();
            // With the query extra set, QueryProductsActivity is opened at once on top of this
            // screen, carrying the same CustomerInfoBean extra this screen received.
            if (intent.getBooleanExtra("query", false)) {
                Intent intent1 = new Intent(context, QueryProductsActivity.class);
                intent1.putExtra("CustomerInfoBean",intent.getSerializableExtra("CustomerInfoBean"));
                context.startActivity(intent1);
            }
            // In fast-operation mode the scanner is started for a result under REQUEST_CODE; both
            // branches of the device check build and launch the same Intent.
            setFastOperation(context.getIntent().getBooleanExtra("isFastOperation", false));
            if (isFastOperation()) {
                if (ToolsUtils.isSunMiPhone()) {
                    Intent intent1 = new Intent(context, MipcaActivityCapture.class);
                    context.startActivityForResult(intent1, REQUEST_CODE);
                } else {
                    Intent intent1 = new Intent(context, MipcaActivityCapture.class);
                    context.startActivityForResult(intent1, REQUEST_CODE);
                }
            }


            // When an extra is missing, type falls back to RECEIVE_MONEY and the three objects
            // stay null. CustomerInfoBean is read as Serializable while the order and detail are
            // read as Parcelable, so the sender has to put each extra in the matching form.
            type = intent.getIntExtra("type",RECEIVE_MONEY);
            customerInfoBean = (CustomerInfoBean) intent.getSerializableExtra("CustomerInfoBean");
            orderBean = intent.getParcelableExtra("WholeSaleNewOrderBean");
            data =  intent.getParcelableExtra("data");



            checkWholeSaleType(type,orderBean,data);

        }

        /**
         * Only WHOLE_SALE_RECEIVE maps to flag 1 and WHOLE_SALE_RETURN to flag 2; any other type,
         * including the default RECEIVE_MONEY, leaves flag 0 and the method does nothing.
         * orderBean wins over data for the bill number: with both present, type 3 takes
         * orderBean's billno and converts no detail lines, while type 4 takes orderBean's billno
         * and still converts data's lines through the block below.
         */
        private void checkWholeSaleType(int type, WholeSaleNewOrderBean orderBean, PFSaleDetailBean data) {
            // 1：零售转批发收银，2：零售转批发退货
            int flag = 0;
            if (type == WHOLE_SALE_RECEIVE) {
                flag = 1;
            } else if (type == WHOLE_SALE_RETURN) {
                flag = 2;
            }
            if (flag!=0){
                if (orderBean!=null){
                    wholeSaleBillNo = orderBean.getBillno();
                    context.setWholeSaleData(customerInfoBean,orderBean.getBillno());
                }else if (data!=null){
                    wholeSaleBillNo = data.getInfo().getBillno();
                    context.setWholeSaleData(customerInfoBean,data.getInfo().getBillno());
                    // Here the parameter and this.data are the same object, because initSet passes
                    // the field itself; the converted lines go to tempOrders, not to the adapter.
                    pFSaleDetailBeanToBillOrder(this.data);
                }

                // For a return whose bill number came from orderBean, the detail lines of
                // this.data are converted into tempOrders too. When data is null this adds nothing.
                if (flag == 2 && orderBean != null) {
                    pFSaleDetailBeanToBillOrder(this.data);
                }
            }


        }

        /**
         * Turns each detail line into a BillOrder by loading the local ProductDataBean whose
         * productid matches, through LitePal; a null data adds nothing. It appends without
         * clearing, so calling it twice with the same detail leaves each line in tempOrders twice.
         * Double.parseDouble throws for a quantity that is null or not numeric, and that exception
         * leaves this method and initSet. For example, a detail line with qty "2.5" yields a
         * BillOrder built with 2.5 as its second argument and the line's amt as its third.
         */
        private void pFSaleDetailBeanToBillOrder(PFSaleDetailBean data) {
            if (data != null) {
                for (PFSaleDetailListBean d : data.getDetailList()) {
                    ProductDataBean productDataBean = LitePal
                            .where("productid = ?", d.getProductid())
                            .findFirst(ProductDataBean.class);

                    BillOrder i = new BillOrder(productDataBean, Double.parseDouble(d.getQty()),
                            d.getAmt());
                    tempOrders.add(i);
                }
            }
        }


        /**
         * Flips isEdit and passes the new value to the adapter's edit method and to the activity's
         * setEditView, so all three hold the same mode; the delete dialogs call it after deleting
         * to switch edit mode off.
         */
        public void editStatus(CollectMoneyMainActivity context){
            isEdit = !isEdit;
            collectMoneyAdapter.edit(isEdit);
            context.setEditView(isEdit);
        }

        /**
         * Counts lines whose own isEdit flag is set; the delete confirmation dialogs show this
         * number, e.g. two flagged lines out of five gives [2] in the message.
         */
        public int getDeleteItemSize() {
            int size = 0;
            for (BillOrder productDataBean : collectMoneyAdapter.getData()) {
                if (productDataBean.isEdit()) {
                    size++;
                }
            }
            return size;
        }

        public CollectMoneyAdapter getCollectMoneyAdapter() {
            return collectMoneyAdapter;
        }

        /**
         * No method in this class creates the adapter, so it has to be supplied here before any
         * method that reads the lines.
         */
        public void setCollectMoneyAdapter(CollectMoneyAdapter collectMoneyAdapter) {
            this.collectMoneyAdapter = collectMoneyAdapter;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public CustomerInfoBean getCustomerInfoBean() {
            return customerInfoBean;
        }

        public void setCustomerInfoBean(CustomerInfoBean customerInfoBean) {
            this.customerInfoBean = customerInfoBean;
        }

        public WholeSaleNewOrderBean getOrderBean() {
            return orderBean;
        }

        public void setOrderBean(WholeSaleNewOrderBean orderBean) {
            this.orderBean = orderBean;
        }

        public PFSaleDetailBean getData() {
            return data;
        }

        public void setData(PFSaleDetailBean data) {
            this.data = data;
        }

        public ArrayList<BillOrder> getTempOrders() {
            return tempOrders;
        }

        /**
         * Replaces the list object itself; later calls to pFSaleDetailBeanToBillOrder append to
         * the list set here.
         */
        public void setTempOrders(ArrayList<BillOrder> tempOrders) {
            this.tempOrders = tempOrders;
        }

        /**
         * 保存并跳转到收银页面
         **/
        public void jumpToWholeSale(String remark) {
            // In edit mode the button acts as delete: the dialog's sure removes the flagged lines
            // and leaves edit mode, while cancel keeps both the lines and the mode. Outside edit
            // mode the method saves the bill, then audits it, then opens ExamineSelloutActivity.
            if (isEdit) {
                TipsDialog tipsDialog = new TipsDialog(context, "删除批发商品[" + this.getDeleteItemSize() + "]件，是否确认删除", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void bridge) {
                        // deleteItems runs first while the lines are still flagged, and only then
                        // does editStatus switch edit mode off for the adapter and the screen.
                        collectMoneyAdapter.deleteItems();
                        editStatus(context);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialog.show();
            } else {
                // The progress dialog opens before the checks, so the exits on empty list, missing
                // customer, non-zero retcode, exception and network failure each call
                // dismissCustomDialog.
                context.showCustomDialog("批发结算中...");
                ArrayList<BillOrder> productData = getProductData();
                //列表不能为空
                if (productData != null && productData.size() != 0) {
                    //提交数据到服务器
                    Store store = LitePal.findFirst(Store.class);
                    String id;
                    String billtype;
                    String custid = "";
                    String custname = "";
                    String custtel = "";
                    String custlinkman = "";
                    String custadr = "";
                    // Bill id, customer contact fields and bill type come from orderBean when it
                    // exists, else from data's info block; appending "" turns each value into
                    // text, so a null field is sent as the string "null".
                    if (this.orderBean != null) {
                        id = orderBean.getId() + "";
                        custid = orderBean.getCustid() + "";
                        custname = orderBean.getCustname() + "";
                        custtel = orderBean.getCusttel() + "";
                        custlinkman = orderBean.getCustlinkman() + "";
                        custadr = orderBean.getCustadr() + "";
                        billtype = orderBean.getBilltype() + "";
                    } else {
                        id = data.getInfo().getId() + "";
                        custid = data.getInfo().getCustid() + "";
                        custname = data.getInfo().getCustname() + "";
                        custtel = data.getInfo().getCusttel() + "";
                        custlinkman = data.getInfo().getCustlinkman() + "";
                        custadr = data.getInfo().getCustadr() + "";
                        billtype = data.getInfo().getBilltype() + "";
                    }
                    // The customer check comes after the bill fields are read and only gates the
                    // request: the contact fields sent still come from the bill, while the
                    // operator id and name come from this selected customer.
                    if (getCustomerInfoBean() == null) {
                        context.dismissCustomDialog();
                        Toast.makeText(context, "请先选择客户", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The amount is ComputeUtil.getTotal over the current lines passed through
                    // GetNorNum.getNormalAmount with 2 as its second argument, and the lines go as
                    // the Gson JSON of getWholeSaleProductData.
                    HttpUtil.getInstance().wholeSaleUpdate(id,
                            store.getBsid() + "",
                            custid,
                            custname,
                            custtel,
                            custlinkman,
                            custadr,
                            billtype,
                            getCustomerInfoBean().getOperid() + "",
                            getCustomerInfoBean().getOpername() + "",
                            GetNorNum.getNormalAmount(ComputeUtil.getTotal(getProductData()), 2) + "",
                            new Gson().toJson(getWholeSaleProductData()),
                            remark, new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    try {
                                        // Retrofit gives a null body for a non-2xx reply. The
                                        // exception that follows, like any parse error, lands in
                                        // the catch below, which prints the trace and dismisses the dialog, and the
                                        // flow stops there.
                                        String body = response.body().string();
                                        LogUtils.i("审核保存：" + body);
                                        RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                        // Retcode 0 means the save worked; any other code
                                        // dismisses the dialog, shows the server's retmsg and
                                        // returns before the audit request is made.
                                        if (rootDataBean.getRetcode()==0){
                                            Toast.makeText(context, "保存商品信息成功", Toast.LENGTH_SHORT).show();
                                        }else {
                                            context.dismissCustomDialog();
                                            Toast.makeText(context,rootDataBean.getRetmsg(),Toast.LENGTH_SHORT).show();
                                            return;
                                        }



                                        // The audit reuses the id and billtype captured before the
                                        // save, so it targets the same bill the update just
                                        // changed.
                                        HttpUtil.getInstance().wholeSaleToExamine(id, billtype, new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                try {
                                                    String body = response.body().string();
                                                    LogUtils.i("批发审核：" + body);
                                                    RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);

                                                    if (rootDataBean.getRetcode()==0){
                                                        // The adapter list is read again at reply time
                                                        // rather than reused from before the two requests.
                                                        if (getProductData() != null && getProductData().size() > 0) {
                                                            Intent intent = new Intent(context, ExamineSelloutActivity.class);
                                                            // With a sale detail present, only that detail goes
                                                            // to the next screen as not_examine_data; otherwise
                                                            // the lines, the order, the customer, the user and
                                                            // the type go instead.
                                                            if (data != null) {
                                                                intent.putExtra("not_examine_data",data );
                                                            }else {
                                                                intent.putParcelableArrayListExtra("billOrder", getProductData());
                                                                if(getOrderBean()!=null){
                                                                    intent.putExtra("WholeSaleNewOrderBean", getOrderBean());
                                                                }else{
                                                                    intent.putExtra("not_examine_data", data);
                                                                }
                                                                intent.putExtra("CustomerInfoBean", getCustomerInfoBean());
                                                                intent.putExtra("sysUserBean", sysUserBean);
                                                                intent.putExtra("type", type);
                                                            }
                                                            context.dismissCustomDialog();
                                                            context.startActivity(intent);
                                                            context.finishActivity();
                                                        } else {
                                                            Toast.makeText(context, "无商品，请添加商品", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        context.dismissCustomDialog();
                                                    }
                                                    // This Toast runs after both outcomes, so the
                                                    // server's retmsg is shown on success as well as on
                                                    // a non-zero retcode.
                                                    Toast.makeText(context,rootDataBean.getRetmsg(),Toast.LENGTH_SHORT).show();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    context.dismissCustomDialog();
                                                    Toast.makeText(context, "批发结算失败，请重试", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                context.dismissCustomDialog();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        context.dismissCustomDialog();
                                        Toast.makeText(context, "批发结算失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    context.dismissCustomDialog();
                                }
                            });
                } else {
                    Toast.makeText(context, "商品为空不能进行审核", Toast.LENGTH_SHORT).show();
                    context.dismissCustomDialog();
                }
            }
        }

        /**
         * 跳转到结算界面
         */
        public void clickSelloutAndRefund() {
            // Same edit-mode delete prompt as the wholesale actions. Otherwise it hands the
            // current lines, user, member and type to SelloutActivity; unlike the wholesale flows
            // it makes no request and does not close this screen.
            if (isEdit) {
                TipsDialog tipsDialog = new TipsDialog(context, "删除商品[" + this.getDeleteItemSize() + "]件，是否确认删除", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void bridge) {
                        collectMoneyAdapter.deleteItems();
                        editStatus(context);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialog.show();
            } else {
                LogUtils.d("---------------------------------------------");
                ArrayList<BillOrder> productData = getProductData();
                if (productData != null && productData.size() > 0) {
                    Intent intent = new Intent(context, SelloutActivity.class);
                    intent.putParcelableArrayListExtra("billOrder", productData);
                    intent.putExtra("sysUserBean", sysUserBean);
                    intent.putExtra("memberDataBean", memberDataBean);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "无商品，请添加商品", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void choiceCustomer() {

        }

        /**
         * 零售转批发退货
         **/
        public void jumpToWholeSaleReturn(String remark) {
            // Creates a new return bill with bill type "2" rather than updating an existing one,
            // then runs the save-then-audit chain on the id the server returns. The customer from
            // the Intent supplies the fields when present; otherwise the customer and salesperson
            // fields come from data's info block, or stay empty strings when data is null too.
            if (isEdit) {
                TipsDialog tipsDialog = new TipsDialog(context, "删除退货商品[" + this.getDeleteItemSize() + "]件，是否确认删除", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void bridge) {
                        collectMoneyAdapter.deleteItems();
                        editStatus(context);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialog.show();
            } else {
                if (customerInfoBean != null) {
                    Store store = LitePal.findFirst(Store.class);
                    //开单
                    HttpUtil.getInstance().wholeSaleAdd(store.getBsid() + "",
                            customerInfoBean.getCustid() + "",
                            customerInfoBean.getName() + "",
                            customerInfoBean.getMobile() + "",
                            customerInfoBean.getLinkman() + "",
                            customerInfoBean.getAddress() + "",
                            "2", customerInfoBean.getOperid() + "",
                            customerInfoBean.getOpername() + "", new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                                    try {
                                        Gson gson = new Gson();
                                        String body = response.body().string();
                                        LogUtils.i("开新单:" + body);
                                        // The anonymous TypeToken subclass keeps the generic
                                        // parameter, so Gson builds a WholeSaleNewOrderBean inside
                                        // RootDataBean instead of a generic map.
                                        Type dataType = new TypeToken<RootDataBean<WholeSaleNewOrderBean>>() {
                                        }.getType();
                                        RootDataBean<WholeSaleNewOrderBean> rootDataBean = gson.fromJson(body, dataType);
                                        WholeSaleNewOrderBean newOrderBean = rootDataBean.getData();
                                        // The lines are serialized once, when the add reply
                                        // arrives. On this customer path the amount argument of
                                        // the update is the fixed text "0.0", whereas the
                                        // no-customer path sends the original bill amount.
                                        String json = gson.toJson(getWholeSaleProductData());
                                        //提交数据到服务器
                                        HttpUtil.getInstance().wholeSaleUpdate(newOrderBean.getId() + "",
                                                store.getBsid() + "",
                                                customerInfoBean.getCustid() + "",
                                                customerInfoBean.getName() + "",
                                                customerInfoBean.getMobile() + "",
                                                customerInfoBean.getLinkman() + "",
                                                customerInfoBean.getAddress() + "",
                                                "2",
                                                customerInfoBean.getOperid() + "",
                                                customerInfoBean.getOpername() + "",
                                                "0.0" ,
                                                json,
                                                remark, new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        try {
                                                            String body = response.body().string();
                                                            LogUtils.i("审核保存：" + body);
                                                            RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                                            // On a non-zero retcode this path returns with no
                                                            // message and no audit, and no progress dialog is
                                                            // involved.
                                                            if (rootDataBean.getRetcode()==0){
                                                                Toast.makeText(context, "保存商品信息成功", Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                return;
                                                            }
                                                            HttpUtil.getInstance().wholeSaleToExamine(newOrderBean.getId() + "", "2", new Callback<ResponseBody>() {
                                                                @Override
                                                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                    try {
                                                                        String body = response.body().string();
                                                                        LogUtils.i("批发审核：" + body);
                                                                        RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                                                        if (rootDataBean.getRetcode()==0){
                                                                            // The freshly created newOrderBean, not the Intent's
                                                                            // orderBean, goes to ExamineSelloutActivity, so the
                                                                            // next screen receives the return bill just opened.
                                                                            if (getProductData() != null && getProductData().size() > 0) {
                                                                                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                                                                                intent.putParcelableArrayListExtra("billOrder", getProductData());
                                                                                intent.putExtra("WholeSaleNewOrderBean", newOrderBean);
                                                                                intent.putExtra("sysUserBean", sysUserBean);
                                                                                intent.putExtra("type", type);
                                                                                context.startActivity(intent);
                                                                                context.finishActivity();
                                                                            } else {
                                                                                Toast.makeText(context, "无商品，请添加商品", Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                        Toast.makeText(context,rootDataBean.getRetmsg(),Toast.LENGTH_SHORT).show();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }

                                                                @Override
                                                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                                                }
                                                            });

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                                                    }
                                                });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Only the opening request reports a network failure to the
                                    // user; the save and audit requests below it have empty
                                    // onFailure handlers.
                                    Toast.makeText(context, "创建退货单失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Without a customer the fields fall back to data's info block: the
                    // salesperson id and name fill the operator slots, and billamt becomes the
                    // amount sent with the update; with data null every field stays empty and the
                    // amount goes as "0.0".
                    Store store = LitePal.findFirst(Store.class);
                    String custid = "";
                    String custname = "";
                    String custtel = "";
                    String custlinkman = "";
                    String custadr = "";
                    double lastdebt = 0;
                    String saleid = "";
                    String salename = "";
                    if (this.data != null) {
                        PFSaleDetailBean order = this.data;
                        custid = order.getInfo().getCustid() + "";
                        custname = order.getInfo().getCustname() + "";
                        custtel = order.getInfo().getCusttel() + "";
                        custlinkman = order.getInfo().getCustlinkman() + "";
                        custadr = order.getInfo().getCustadr() + "";
                        lastdebt = order.getInfo().getBillamt();
                        saleid = order.getInfo().getSaleid() + "";
                        salename = order.getInfo().getSalename() + "";
                    }

                    // The variables above are assigned more than once, so Java will not let the
                    // anonymous callbacks capture them; these copies are effectively final and are
                    // what the nested update call reads.
                    String finalCusid = custid;
                    String finalCustname = custname;
                    String finalCusttel = custtel;
                    String finalCustlinkman = custlinkman;
                    String finalCustadr = custadr;
                    String finalSaleid = saleid;
                    String finalSalename = salename;
                    double finalBillamt = lastdebt;
                    //开单
                    HttpUtil.getInstance().wholeSaleAdd(store.getBsid() + "",
                            custid,
                            custname,
                            custtel,
                            custlinkman,
                            custadr,
                            "2",
                            saleid,
                            salename, new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    try {
                                        Gson gson = new Gson();
                                        String body = response.body().string();
                                        LogUtils.i("开新单:" + body);
                                        Type dataType = new TypeToken<RootDataBean<WholeSaleNewOrderBean>>() {
                                        }.getType();
                                        RootDataBean<WholeSaleNewOrderBean> rootDataBean = gson.fromJson(body, dataType);
                                        WholeSaleNewOrderBean newOrderBean = rootDataBean.getData();
                                        // Lines are taken from the adapter when the add reply
                                        // arrives, the same as on the customer path.
                                        String json = gson.toJson(getWholeSaleProductData());
                                        //提交数据到服务器
                                        HttpUtil.getInstance().wholeSaleUpdate(newOrderBean.getId() + "",
                                                store.getBsid() + "",
                                                finalCusid,
                                                finalCustname,
                                                finalCusttel,
                                                finalCustlinkman,
                                                finalCustadr,
                                                "2",
                                                finalSaleid,
                                                finalSalename,
                                                finalBillamt + "",
                                                json,
                                                remark, new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        try {
                                                            String body = response.body().string();
                                                            LogUtils.i("审核保存：" + body);
                                                            RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                                            // Like the customer path, a non-zero retcode ends
                                                            // the chain silently before the audit.
                                                            if (rootDataBean.getRetcode()==0){
                                                                Toast.makeText(context, "保存商品信息成功", Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                return;
                                                            }
                                                            HttpUtil.getInstance().wholeSaleToExamine(newOrderBean.getId() + "", "2", new Callback<ResponseBody>() {
                                                                @Override
                                                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                    try {
                                                                        String body = response.body().string();
                                                                        LogUtils.i("批发审核：" + body);
                                                                        RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                                                        if (rootDataBean.getRetcode()==0){
                                                                            if (getProductData() != null && getProductData().size() > 0) {
                                                                                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                                                                                intent.putParcelableArrayListExtra("billOrder", getProductData());
                                                                                // Again the new return order is forwarded, together
                                                                                // with the current lines, user and type, before this
                                                                                // screen is closed.
                                                                                intent.putExtra("WholeSaleNewOrderBean", newOrderBean);
                                                                                intent.putExtra("sysUserBean", sysUserBean);
                                                                                intent.putExtra("type", type);
                                                                                context.startActivity(intent);
                                                                                context.finishActivity();
                                                                            } else {
                                                                                Toast.makeText(context, "无商品，请添加商品", Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                        Toast.makeText(context,rootDataBean.getRetmsg(),Toast.LENGTH_SHORT).show();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                                                    }
                                                });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    Toast.makeText(context, "创建退货单失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }

        }


        /**
         * Saves the current lines into the existing bill without auditing it, taking the bill
         * fields from orderBean or data in the same way as jumpToWholeSale; on retcode 0 it shows
         * a message and closes the screen. Unlike jumpToWholeSale it shows no progress dialog and
         * ignores isEdit, so flagged lines are saved along with the rest.
         */
        public void saveOrder(String remark) {

            ArrayList<BillOrder> productData = getProductData();
            //列表不能为空
            if (productData == null || productData.size() == 0) {
                Toast.makeText(context, "商品为空不能进行保存", Toast.LENGTH_SHORT).show();
                return;
            }


            //提交数据到服务器
            Store store = LitePal.findFirst(Store.class);
            String id = "";
            String custid = "";
            String custname = "";
            String custtel = "";
            String custlinkman = "";
            String custadr = "";
            String billtype = "";
            // orderBean is preferred; the data branch is used only when no order came with the
            // Intent.
            if (this.orderBean != null) {
                id = orderBean.getId() + "";
                custid = orderBean.getCustid() + "";
                custname = orderBean.getCustname() + "";
                custtel = orderBean.getCusttel() + "";
                custlinkman = orderBean.getCustlinkman() + "";
                custadr = orderBean.getCustadr() + "";
                billtype = orderBean.getBilltype() + "";
            } else {
                id = data.getInfo().getId() + "";
                custid = data.getInfo().getCustid() + "";
                custname = data.getInfo().getCustname() + "";
                custtel = data.getInfo().getCusttel() + "";
                custlinkman = data.getInfo().getCustlinkman() + "";
                custadr = data.getInfo().getCustadr() + "";
                billtype = data.getInfo().getBilltype() + "";
            }

            // The operator id and name are read from the selected customer at call time, while the
            // contact fields come from the bill chosen above.
            HttpUtil.getInstance().wholeSaleUpdate(id,
                    store.getBsid() + "",
                    custid,
                    custname,
                    custtel,
                    custlinkman,
                    custadr,
                    billtype,
                    getCustomerInfoBean().getOperid() + "",
                    getCustomerInfoBean().getOpername() + "",
                    GetNorNum.getNormalAmount(ComputeUtil.getTotal(getProductData()), 2) + "",
                    new Gson().toJson(getWholeSaleProductData()),
                    remark,
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String body = response.body().string();
                                LogUtils.i("审核保存：" + body);
                                RootDataBean rootDataBean = new Gson().fromJson(body,RootDataBean.class);
                                // Only retcode 0 gives feedback and closes the screen; any other
                                // code leaves the screen open with no message.
                                if (rootDataBean.getRetcode()==0){
                                    Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
                                    context.finishActivity();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A network failure gets a retry message, unlike a reply that parses with
                        // a non-zero retcode, which gets none.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(context, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        @Override
        public void Destroy() {

        }
    }
}
