/*
 * Shows one stored retail sale, lets the cashier turn it into a return bill, and prints its
 * ticket. RetailDetailPresenter.initSet reads the PayFlowBean passed in the activity's intent and
 * parses its JSON data into master, detail and pay-way lists. Every later call works on those
 * fields, so initSet must run first. returnBill builds a negated copy of the sale once, stores it
 * locally, marks the original as returned and uploads it, and later calls resend the stored copy.
 * printTicket reads print settings from preferences and routes the ticket to a printer back end
 * chosen by a print-way code, either at once or after a confirm dialog; RetailDetailView is the
 * matching view contract.
 */
package com.jalrevo.contract;

import android.text.TextUtils;

import com.jalrevo.bluetoothservice.NewPrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleFlowBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.retail.acivity.NewRetailDetailActivity;
import com.jalrevo.retail.adapter.NewRetailDetailAdapter;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NewSunmiPrintDev;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

/**
 * Groups the presenter and the view interface of the retail detail screen and holds no state of
 * its own.
 */
public class NewRetailDetailContract {

    //P层，实现逻辑
    public static class RetailDetailPresenter implements BasePresenter{
        /**
         * Original sale record taken from the intent. Its data string is the JSON that several
         * print paths re-parse, and returnBill marks this record as returned.
         */
        private PayFlowBean payFlowBean;
        /**
         * First master entry of the parsed sale. The print code sends any nonzero billflag here to
         * the return layout and billflag 0 to the sale or no-receipt-return layout.
         */
        private SaleMasterBean saleMasterBean;
        /**
         * Detail lines of the sale. returnBill copies them with signs flipped, and several print
         * back ends receive the list directly.
         */
        private ArrayList<SaleDetailBean> saleDetailBeans;
        /**
         * Pay lines of the sale. They are mirrored with negated amounts in returnBill and passed
         * to the ZQPrintDev and NewSunmiPrintDev printers.
         */
        private ArrayList<SalePayWayBean> salePaywayBeans;
        private SaleLocalBean payUploadBean;
        /**
         * Activity set by initSet and used as the context for printer singletons, the cloud print
         * call and the confirm dialog.
         */
        private NewRetailDetailActivity mContext;
        private NewRetailDetailAdapter adapter;
        /**
         * Payload of the most recent returnBill upload: a JSON array holding one SaleLocalBean.
         */
        public String jsonStr;
        /**
         * Return record built by the first returnBill call. While it is non-null, later calls skip
         * the build and resend its stored data, so a retry neither takes a second bill number nor
         * inserts a second database row.
         */
        public PayFlowBean payFlowBean_1;

        /**
         * Must be called before any other method, because every getter, returnBill and printing
         * read the fields filled here. If the intent lacks the "payFlowBean" extra, or the parsed
         * master list is empty, this throws.
         */
        public void initSet(NewRetailDetailActivity activity){
            this.mContext=activity;
            payFlowBean = (PayFlowBean) activity.getIntent().getSerializableExtra("payFlowBean");
            String data=payFlowBean.getData();

            payUploadBean=new Gson().fromJson(data,SaleLocalBean.class);
            // Only the first master entry is kept, and any further entries are ignored.
            saleMasterBean =payUploadBean.getMasterList().get(0);
            // Gson fills List fields with ArrayList by default, and these casts rely on that.
            saleDetailBeans = (ArrayList<SaleDetailBean>) payUploadBean.getDetailList();
            salePaywayBeans = (ArrayList<SalePayWayBean>) payUploadBean.getPayWayList();
        }

        public PayFlowBean getPayFlowBean() {
            return payFlowBean;
        }

        public SaleMasterBean getSaleMasterBean() {
            return saleMasterBean;
        }

        public List<SalePayWayBean> getSalePayWayBeans() {
            return salePaywayBeans;
        }

        /**
         * Replaces the master whose billflag the print paths test. Most printed amounts still come
         * from re-parsing payFlowBean's data, so they do not follow this setter.
         */
        public void setSaleMasterBean(SaleMasterBean saleMasterBean) {
            this.saleMasterBean = saleMasterBean;
        }

        public List<SaleDetailBean> getSaleDetailBeans() {
            return saleDetailBeans;
        }

        /**
         * The new list feeds the quantity sum, returnBill and printing. An adapter created earlier
         * keeps the list reference it was built with.
         */
        public void setSaleDetailBeans(ArrayList<SaleDetailBean> saleDetailBeans) {
            this.saleDetailBeans = saleDetailBeans;
        }


        /**
         * Adds up qty over every detail line with CalcUtils.add. For example, quantities 2 and 1.5
         * give 3.5, and an empty list gives 0.
         */
        public double getSaleDetailBeasQty() {
            Double totalAmt = 0D;
            for (SaleDetailBean detailBean:saleDetailBeans) {
                totalAmt = CalcUtils.add(totalAmt,detailBean.getQty());
            }
            return totalAmt;
        }

        /**
         * Builds a new adapter over the current detail list on every call and keeps it in the
         * adapter field. The parameter shadows the mContext field.
         */
        public NewRetailDetailAdapter getAdapter(NewRetailDetailActivity mContext){
                adapter = new NewRetailDetailAdapter(mContext, saleDetailBeans);
                return adapter;
        }


        /**
         * Builds the return bill, or reuses the one already built, then uploads it through
         * uploadSaleDataV1, which reports to callback. When given, strings[0] becomes the refund
         * id on WeChat and Alipay pay lines. It is read only on the first call, because retries
         * resend the stored record unchanged.
         */
        public void returnBill(Callback<RootDataListBean<SaleFlowBean>> callback, String... strings) {
            if (payFlowBean_1==null){//尚未生成退货单时构造退货单
                //构造退货上传结构
                String dateTime=DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss");
                // A fresh sale id ties together the master, detail and pay-way rows of the return.
                String saleId = GetSaleIdUtil.getSaleId();

                ArrayList<SalePayWayBean> salePayWays=new ArrayList<>();
                // Each pay line is mirrored with its money fields negated, so payamt 50 becomes
                // -50 and changeamt 0 stays 0. Pay id, name, rate, trade number and points are
                // copied unchanged.
                for (SalePayWayBean salePayWay:salePaywayBeans) {
                    SalePayWayBean saleReturnPayWay=new SalePayWayBean();
                    saleReturnPayWay.setSaleid(saleId);
                    saleReturnPayWay.setPayamt(-salePayWay.getPayamt());
                    saleReturnPayWay.setRramt(-salePayWay.getRramt());
                    saleReturnPayWay.setChangeamt(-salePayWay.getChangeamt());
                    saleReturnPayWay.setFaceamt(-salePayWay.getFaceamt());

                    saleReturnPayWay.setPayid(salePayWay.getPayid());
                    saleReturnPayWay.setPayname(salePayWay.getPayname());
                    saleReturnPayWay.setRate(salePayWay.getRate());
                    saleReturnPayWay.setWxtrade(salePayWay.getWxtrade());
                    saleReturnPayWay.setPoint(salePayWay.getPoint());
                    // Only pay lines named 微信 (WeChat) or 支付宝 (Alipay) receive the refund id.
                    // Other pay methods leave it unset.
                    if((salePayWay.getPayname().equals("微信")
                            ||salePayWay.getPayname().equals("支付宝"))){
                        if (strings!=null&&strings.length>0){
                            saleReturnPayWay.setWxrefund(strings[0]);
                        }
                    }
                    if (StringUtils.isNotBlank(""+payFlowBean.getAmt())){
                        // oldAmt is copied without flipping its sign, unlike the amount fields
                        // above.
                        saleReturnPayWay.setOldAmt(salePayWay.getOldAmt());
                    }
                    salePayWays.add(saleReturnPayWay);
                }

                ArrayList<SaleDetailBean> saleReturns=new ArrayList<>();
                // Each sale line becomes a return line. qty, rramt and addpoint are negated, so
                // qty 2 becomes -2. presentflag is forced to 2, and the remaining fields are
                // copied.
                for (SaleDetailBean saleDetail:saleDetailBeans) {
                    SaleDetailBean saleSubReturn=new SaleDetailBean();
                    saleSubReturn.setAddpoint(saleDetail.getAddpoint()*-1);
                    saleSubReturn.setSaleid(saleId);

                    saleSubReturn.setPresentflag(2);
                        saleSubReturn.setRramt(-saleDetail.getRramt());

                    saleSubReturn.setSellprice(saleDetail.getSellprice());
                    saleSubReturn.setBirthdate(saleDetail.getBirthdate());
                    saleSubReturn.setBrand(saleDetail.getBrand());
                    saleSubReturn.setBxxpxxflag(saleDetail.getBxxpxxflag());
                    saleSubReturn.setCostprice(saleDetail.getCostprice());
                    saleSubReturn.setCreatetime(saleDetail.getCreatetime());
                    saleSubReturn.setDiscount(saleDetail.getDiscount());
                    saleSubReturn.setSpecid(saleDetail.getSpecid());
                    saleSubReturn.setProductcode(saleDetail.getProductcode());
                    saleSubReturn.setSaleno(saleDetail.getSaleno());
                    saleSubReturn.setProductid(saleDetail.getProductid());
                    saleSubReturn.setSpec(saleDetail.getSpec());
                    saleSubReturn.setQty(-saleDetail.getQty());

                    saleSubReturn.setRrprice(saleDetail.getRrprice());
                    saleSubReturn.setSaleductamt(saleDetail.getSaleductamt());
                    saleSubReturn.setSalesname(saleDetail.getSalesname());
                    saleSubReturn.setSalesid(saleDetail.getSalesid());
                    saleSubReturn.setSid(saleDetail.getSid());
                    saleSubReturn.setSpid(saleDetail.getSpid());
                    saleSubReturn.setSpecpriceflag(saleDetail.getSpecpriceflag());
                    saleSubReturn.setProductno(saleDetail.getProductno());
                    saleSubReturn.setProductname(saleDetail.getProductname());

                    saleSubReturn.setCostprice(saleDetail.getCostprice());
                    saleSubReturn.setSupid(saleDetail.getSupid());
                    saleSubReturn.setSupname(saleDetail.getSupname());
                    saleSubReturn.setTypeid(saleDetail.getTypeid());                           saleSubReturn.setUnit(saleDetail.getUnit());
                    saleSubReturn.setVialddate(saleDetail.getVialddate());
                    saleSubReturn.setVipid(saleDetail.getVipid());
                    saleSubReturn.setVipno(saleDetail.getVipno());
                    saleSubReturn.setVipmobile(saleDetail.getVipmobile());
                    saleSubReturn.setVipname(saleDetail.getVipname());

                    saleSubReturn.setSizename(saleDetail.getSizename());
                    saleSubReturn.setColorname(saleDetail.getColorname());
                    saleSubReturn.setSizeid(saleDetail.getSizeid());
                    saleSubReturn.setColorid(saleDetail.getColorid());

                    saleSubReturn.setMpbillid(saleDetail.getMpbillid());
                    saleSubReturn.setDaylimitnumflag(saleDetail.getDaylimitnumflag());

                    saleSubReturn.setBillno(saleDetail.getBillno());

                    // Overwrites the createtime copied earlier, so return lines show the time of
                    // the return rather than the time of the sale.
                    saleSubReturn.setCreatetime(dateTime);

                    saleSubReturn.setBatchno(saleDetail.getBatchno());
                    saleSubReturn.setSerialno(saleDetail.getSerialno());
                    saleReturns.add(saleSubReturn);
                }

                // The master is built with billflag 1. The print paths test billflag != 0, so a
                // reprint of this record takes the return layout.
                SaleMasterBean saleMasterReturn=new SaleMasterBean();
                saleMasterReturn.setMemo(saleMasterBean.getMemo());
                saleMasterReturn.setCashid(saleMasterBean.getCashid());
                saleMasterReturn.setCashname(saleMasterBean.getCashname());
                saleMasterReturn.setDiscountamt(saleMasterBean.getDiscountamt());
                saleMasterReturn.setBillflag(1);

                // Member fields, including the member bean, are copied only when the sale had a
                // non-blank member number. Otherwise they stay unset.
                if (!StringUtils.isBlank(saleMasterBean.getVipno())){
                    saleMasterReturn.setVipno(saleMasterBean.getVipno());
                    saleMasterReturn.setVipname(saleMasterBean.getVipname());
                    saleMasterReturn.setVipmobile(saleMasterBean.getVipmobile());
                    saleMasterReturn.setVipid(saleMasterBean.getVipid());
                    saleMasterReturn.setMemberBean(saleMasterBean.getMemberBean());
                }
                saleMasterReturn.setPersonnum(saleMasterBean.getPersonnum());
                saleMasterReturn.setMachno(saleMasterBean.getMachno());
                saleMasterReturn.setMakedataflag(saleMasterBean.getMakedataflag());
                saleMasterReturn.setSaletype(saleMasterBean.getSaletype());
                saleMasterReturn.setStatus(saleMasterBean.getStatus());
                saleMasterReturn.setUpflag(saleMasterBean.getUpflag());
                saleMasterReturn.setUpdatetime(dateTime);
                saleMasterReturn.setCreatetime(dateTime);
                saleMasterReturn.setBilldate(dateTime);//退货时间

                // The cashier becomes the logged-in user from preferences, replacing the cashid
                // and cashname copied from the sale above.
                saleMasterReturn.setCashid(SharedPreferencesUtil.getString("USER_ID", ""));
                saleMasterReturn.setCashname(SharedPreferencesUtil.getString("USER_NAME", ""));
                // Links the return to the sale it reverses through the original bill number.
                saleMasterReturn.setReturnbillno(saleMasterBean.getBillno());
                saleMasterReturn.setSaleid(saleId);
                saleMasterReturn.setSid(saleMasterBean.getSid());
                saleMasterReturn.setSpid(saleMasterBean.getSpid());

                // Overwrites the unnegated discount set above. All amounts in this group flip
                // sign; for example, amt 120 becomes -120.
                saleMasterReturn.setDiscountamt(-(saleMasterBean.getDiscountamt()));//返回需要取反的字段
                saleMasterReturn.setAmt(-saleMasterBean.getAmt());
                saleMasterReturn.setPayment(-saleMasterBean.getPayment());
                saleMasterReturn.setRetailamt(-saleMasterBean.getRetailamt());
                saleMasterReturn.setChange(-saleMasterBean.getChange());
                saleMasterReturn.setRoundamt(-saleMasterBean.getRoundamt());
                // New bill number for the return. The same value becomes the stored record's
                // saleId and the BILLNOMAX preference below.
                saleMasterReturn.setBillno(BillUtils.getNextBillNo());

                List<SaleMasterBean> saleReturnMasters=new ArrayList<>();
                saleReturnMasters.add(saleMasterReturn);
                SaleLocalBean saleReturnLocalBean=new SaleLocalBean(saleReturnMasters,saleReturns,salePayWays,saleMasterReturn.getBillno());
                saleReturnLocalBean.setId(saleMasterReturn.getId());
                // The upload takes an array, so the single bill is wrapped in a list.
                ArrayList<SaleLocalBean> returnUploadBean = new ArrayList<>();
                returnUploadBean.add(saleReturnLocalBean);

                //存退货信息
                this.payFlowBean_1=new PayFlowBean();
                // Stores the bill itself, not the list. The retry branch wraps it again before
                // sending.
                this.payFlowBean_1.setData(new Gson().toJson(saleReturnLocalBean));
                long currentTimeMillis = System.currentTimeMillis();
                // createTime holds epoch milliseconds, while createTimeStr keeps the formatted
                // return time used on the master.
                this.payFlowBean_1.setCreateTime(currentTimeMillis);
                this.payFlowBean_1.setCreateTimeStr(saleMasterReturn.getCreatetime());
                this.payFlowBean_1.setCashMan(SpHelpUtils.getUserName());
                this.payFlowBean_1.setCashId(SpHelpUtils.getUserId());
                this.payFlowBean_1.setSaleId(saleMasterReturn.getBillno());
                this.payFlowBean_1.setSaleFlag("2");
                this.payFlowBean_1.setAmt(saleMasterReturn.getAmt());
                this.payFlowBean_1.setClerkName(payFlowBean.getClerkName());
                this.payFlowBean_1.setClerkId(payFlowBean.getClerkId());
                this.payFlowBean_1.setMemberName(payFlowBean.getMemberName());
                this.payFlowBean_1.setMemberCardNum(payFlowBean.getMemberCardNum());
                this.payFlowBean_1.setMemberId(payFlowBean.getMemberId());
                this.payFlowBean_1.setPhone(payFlowBean.getPhone());
                this.payFlowBean_1.setCanReturnFlag("2");
                this.payFlowBean_1.setHasUploadFlag("0");
                this.payFlowBean_1.setPayName(payFlowBean.getPayName());
                // The local insert and the update of the original happen before the upload starts,
                // so both remain even if the request fails. The now non-null payFlowBean_1 then
                // makes a retry resend this same bill.
                PayFlowDaoHelper.insertOne(payFlowBean_1);
                // Records the return's bill number as the latest one under BILLNOMAX.
                SharedPreferencesUtil.putString("BILLNOMAX",payFlowBean_1.getSaleId());
                this.payFlowBean.setCanReturnFlag("2");
                PayFlowDaoHelper.updateOne(this.payFlowBean);
                // Posts the original sale's master, not the return master, to EventBus
                // subscribers.
                EventBus.getDefault().post(saleMasterBean);
                jsonStr = new Gson().toJson(returnUploadBean);
            }else {
                // Retry path: parses the stored JSON and wraps it in a one-element list, giving
                // the same payload shape as the first call.
                ArrayList<SaleLocalBean> arrayList = new ArrayList<>();
                String data = payFlowBean_1.getData();
                SaleLocalBean saleReturnLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
                arrayList.add(saleReturnLocalBean);
                jsonStr= new Gson().toJson(arrayList);
            }
            LogUtils.e("退货上传数据：：；"+jsonStr);
            // The upload runs for both branches. Its outcome reaches only the caller's callback,
            // and this method does not change payFlowBean_1 afterwards.
            HttpUtil.getInstance().uploadSaleDataV1(jsonStr, callback);
        }

        /**
         * 打印小票
         * @param isReturn
         */
        public void printTicket(boolean isReturn) {
              // Passes no member. The branches below that print member data read it from the sale
              // JSON stored in payFlowBean.
              canPrint(null, isReturn);
        }

        //判断设置中是否允许打印
        private void canPrint( MemberDataBean memberBean, boolean isReturn) {
            // The Bluetooth address is only used in the connection checks of print-way codes 1, 3,
            // 4, 6 and 7.
            String bluetoothAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            //打印方式
            String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");

            WriteErrorLogUtils.writeErrorLog(null,"","", TimeUtils.getCurrentDay()+"canPrint()+"+printerType);

            // Bluetooth and interface printing fall back to 禁止打印 (forbid printing) when the
            // setting is unset, which ends in the forbidden toast. Network and cloud printing fall
            // back to an empty string, which skips printing without any message.
            String printFlag;
            if (printerType.equals("蓝牙打印")||printerType.equals("接口打印")) {
                printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "禁止打印");
            } else if (printerType.equals("网口打印")) {
                printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
            } else {
                //云打印
                printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail_remote", "");
            }
            // This print-way code picks the back end in toPrintTicket, separately from the
            // printer-type string read above.
            int printFlag1 = PrintSmallTicketUtils.getPrintTicketWay();

            WriteErrorLogUtils.writeErrorLog(null,"","", TimeUtils.getCurrentDay()+"printFlag==+2"+printFlag+"printTicketWay=="+printFlag1);

            // 自动打印 prints at once and 询问提示 asks first. Any other non-empty value shows the
            // forbidden toast, and an empty value does nothing.
            if (!TextUtils.isEmpty(printFlag)) {
                if ("自动打印".equals(printFlag)) {
                    toPrintTicket(bluetoothAddr, printFlag1, memberBean, isReturn);
                } else if ("询问提示".equals(printFlag)) {
                    askPrint(printFlag1, bluetoothAddr, memberBean, isReturn);
                } else {
                    ToastUtils.showMessage("无法打印,已设置禁止打印");
                }
            }
        }

        /**
         * Dispatches on printFlag1. Each branch prints directly, posts an event carrying page
         * bytes and a copy count for a subscriber, or shows a toast. Wherever a layout is chosen,
         * print_paper_type "1" selects 58mm and any other value 80mm. Nonzero billflag selects the
         * return page with type 2; otherwise isReturn selects the return page with type 1;
         * otherwise the sale page is used.
         */
        private void toPrintTicket(String bluetoothAddr, int printFlag1, MemberDataBean memberBean, boolean isReturn) {
            // The rounding amount comes from the saleMasterBean field, while the other printed
            // master amounts in the ZQPrintDev and NewSunmiPrintDev paths come from re-parsed
            // JSON.
            String roundAmt = ""+saleMasterBean.getRoundamt();
            String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
            // The connection checks below pass when either the Bluetooth address or this IP
            // address is non-empty.
            String addressip = SharedPreferencesUtil.getString("IP_ADDRESS", "");//网口打印

            WriteErrorLogUtils.writeErrorLog(null,"","", TimeUtils.getCurrentDay()+"toPrintTicket()+"+printerType);

            // Cloud printing sends the sale id to the remote service but does not return, so the
            // printFlag1 dispatch below still runs afterwards.
            if (printerType.equals("云打印")) {
                SaleMasterBean cloudMasterBean = new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class).getMasterList().get(0);
                YingMeiYunHttp.appPrintRetail(cloudMasterBean.getSaleid(), mContext);
            }
            // Code 2 stops with a printer-setup toast before any local printing.
            if (printFlag1 == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;

            }else{
                WriteErrorLogUtils.writeErrorLog(null,"","", TimeUtils.getCurrentDay()+"toPrintTicket()+"+printerType);
            }
            // Code 8 calls ZQPrintDev once per copy. Bill number and amounts come from the master
            // re-parsed from payFlowBean's data and are turned into strings by concatenation.
            if(printFlag1 == 8){//接口打印
                WriteErrorLogUtils.writeErrorLog(null,"","", TimeUtils.getCurrentDay()+"接口打印");
                SaleLocalBean payUploadBean = new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class);
                MemberDataBean memberBean2 = (payUploadBean.getMasterList().get(0)).getMemberBean();
                // The stored copy count must parse as an int; otherwise parseInt throws
                // NumberFormatException.
                int printPageCount=Integer.parseInt((String)SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                for (int i = 0; i < printPageCount; i++) {
                    ZQPrintDev.getInstance(mContext).pirntReturnTicket(
                            isReturn,
                            getSaleMasterBean().getBillflag(),
                            payUploadBean.getMasterList().get(0).getBillno(),
                            payUploadBean.getMasterList().get(0).getRetailamt()+"",
                            payUploadBean.getMasterList().get(0).getAmt()+"",
                            payUploadBean.getMasterList().get(0).getPayment()+"",
                            payUploadBean.getMasterList().get(0).getChange()+"",
                            roundAmt,memberBean2,
                            saleDetailBeans, salePaywayBeans
                    );
                }
                return;
            }else if (printFlag1 == 11){
                (new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class).getMasterList().get(0)).getMemberBean();
                // Code 11 prints through OBMConnect once per copy, passing false as the last page
                // argument.
                int printPageCount=Integer.parseInt((String)SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                for (int i = 0; i < printPageCount; i++) {
                    if(this.getSaleMasterBean().getBillflag()!=0){//退货
                        OBMConnect.printSpecFormatText(NewPrintDataService.getReturnPrintPage58(2, payFlowBean, false));
                    }else if(isReturn){//无单退货
                        OBMConnect.printSpecFormatText(NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false));
                    }else {//销售
                        OBMConnect.printSpecFormatText(NewPrintDataService.getPrintPage58(2, payFlowBean, false));
                    }
                }
                return;
            }

            // Codes 1, 6 and 7 need a Bluetooth address or IP. They build the pages once and post
            // a PrintBillEvent with the copy count, so repeating is left to the subscriber. Only
            // code 7 sets the last page flag.
            if (printFlag1 == 1 || printFlag1 == 6 || printFlag1 == 7) {
                if (TextUtils.isEmpty(bluetoothAddr)&&TextUtils.isEmpty(addressip)){
                    ToastUtils.showMessage("请先连接打印机");
                }else {
                    // The copy count key depends on printer type: PrintPageCount_retail for
                    // Bluetooth printing and PrintPageCount_retail_remote for every other type.
                    int printPageCount=Integer.parseInt(printerType.equals("蓝牙打印")?(String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"):(String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                    String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    boolean isWay7 = printFlag1 == 7;
                    List<byte[]> dataList;
                    if(paper_type.equals("1")){//58mm纸小票
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            dataList =  NewPrintDataService.getReturnPrintPage58(2, payFlowBean,isWay7);
                        }else {
                            if(isReturn){//无单退货
                                dataList = NewPrintDataService.getReturnPrintPage58(1, payFlowBean,isWay7);
                            }else {//销售
                                dataList = NewPrintDataService.getPrintPage58(2, payFlowBean,isWay7);
                            }
                        }
                    }else {//80mm打印纸
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            dataList =  NewPrintDataService.getReturnPrintPage80(2, payFlowBean,isWay7);
                        }else {
                            if(isReturn){//无单退货
                                dataList = NewPrintDataService.getReturnPrintPage80(1, payFlowBean,isWay7);
                            }else {//销售
                                dataList = NewPrintDataService.getPrintPage80(2, payFlowBean,isWay7);
                            }
                        }
                    }
                    EventBus.getDefault().post(new PrintBillEvent(dataList,printPageCount));
                }
                return;
            }

            // Code 9 calls SrH6PrintDev once per copy, running getInstance(mContext) before each
            // static page call. Inside this branch the printFlag1 == 7 argument is always false.
            if (printFlag1 == 9) {
                int printPageCount=Integer.parseInt(printerType.equals("蓝牙打印")?(String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"):(String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printPageCount; i++) {
                    if(paper_type.equals("1")){//58mm纸小票
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getReturnPrintPage58(2, payFlowBean, printFlag1 == 7);
                        }else if(isReturn){//无单退货
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getReturnPrintPage58(1, payFlowBean, printFlag1 == 7);
                        }else {//销售
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getPrintPage58(2, payFlowBean, printFlag1 == 7);
                        }
                    }else {//80mm打印纸
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getReturnPrintPage80(2, payFlowBean, printFlag1 == 7);
                        }else if(isReturn){//无单退货
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getReturnPrintPage80(1, payFlowBean, printFlag1 == 7);
                        }else {//销售
                            SrH6PrintDev.getInstance(mContext);
                            SrH6PrintDev.getPrintPage80(2, payFlowBean, printFlag1 == 7);
                        }
                    }
                }
                return;
            }

            // Reached for every printFlag1 except 1, 2, 6, 7, 8, 9 and 11. The final else runs
            // for every value that is not 4, 10 or 3.
            if (printFlag1 == 4){
                // Code 4 checks the connection, then posts an XyprintEvent with pages built with
                // false as the last flag.
                if (TextUtils.isEmpty(bluetoothAddr)&&TextUtils.isEmpty(addressip)){
                    ToastUtils.showMessage("请先连接打印机");
                }else {
                    int printPageCount=Integer.parseInt(printerType.equals("蓝牙打印")?(String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"):(String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                    String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> dataList = null;
                    if(paper_type.equals("1")){//58mm纸小票
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            dataList =  NewPrintDataService.getReturnPrintPage58(2, payFlowBean,false);
                        }else {
                            if(isReturn){//无单退货
                                dataList = NewPrintDataService.getReturnPrintPage58(1, payFlowBean,false);
                            }else {//销售
                                dataList = NewPrintDataService.getPrintPage58(2, payFlowBean,false);
                            }
                        }

                    }else {//80mm打印纸
                        if(this.getSaleMasterBean().getBillflag()!=0){//退货
                            dataList =  NewPrintDataService.getReturnPrintPage80(2, payFlowBean,false);
                        }else {
                            if(isReturn){//无单退货
                                dataList = NewPrintDataService.getReturnPrintPage80(1, payFlowBean,false);
                            }else {//销售
                                dataList = NewPrintDataService.getPrintPage80(2, payFlowBean,false);
                            }
                        }

                    }

                    EventBus.getDefault().post(new XyprintEvent<>(dataList,printPageCount));
                }

            } else if (printFlag1 == 10) {//美团打印
                // Code 10 posts an MTuanPrintEvent without checking for an address or IP, unlike
                // codes 1, 3, 4, 6 and 7.
                int printPageCount=Integer.parseInt(printerType.equals("蓝牙打印")?(String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"):(String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> datas;
                if(paper_type.equals("1")){//58mm纸小票
                    if(this.getSaleMasterBean().getBillflag()!=0){//退货
                        datas =  NewPrintDataService.getReturnPrintPage58(2, payFlowBean,false);
                    }else {
                        if(isReturn){//无单退货
                            datas = NewPrintDataService.getReturnPrintPage58(1, payFlowBean,false);
                        }else {//销售
                            datas = NewPrintDataService.getPrintPage58(2, payFlowBean,false);
                        }
                    }
                }else {//80mm打印纸
                    if(this.getSaleMasterBean().getBillflag()!=0){//退货
                        datas =  NewPrintDataService.getReturnPrintPage80(2, payFlowBean,false);
                    }else {
                        if(isReturn){//无单退货
                            datas = NewPrintDataService.getReturnPrintPage80(1, payFlowBean,false);
                        }else {//销售
                            datas = NewPrintDataService.getPrintPage80(2, payFlowBean,false);
                        }
                    }

                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(datas,printPageCount));
            } else if (printFlag1 == 3) {//g打印
                // Code 3 checks the connection, then posts a GprintEvent that carries payFlowBean
                // itself instead of prebuilt page bytes.
                if (TextUtils.isEmpty(bluetoothAddr)&&TextUtils.isEmpty(addressip)) {
                    //未连接
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印")?(String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"):(String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

                // True only when billflag is 0 and isReturn is false. A stored return record or a
                // no-receipt return gives false.
                boolean billFlag = this.getSaleMasterBean().getBillflag()==0 && !isReturn;//是否是零售单

                GprintEvent gprintEvent = new GprintEvent<>(
                        null,
                        "",
                        null,
                        billFlag,
                        printPageCount, 1,
                        null, "", null, false,
                        payFlowBean,
                        "",
                        "",
                        "");
                // from is 1 whenever isReturn is set and 2 otherwise, so a stored return record
                // printed with isReturn false gets 2.
                if (isReturn) {//有单退货无单退货
                    gprintEvent.setFrom(1);
                } else {
                    gprintEvent.setFrom(2);
                }
                EventBus.getDefault().post(gprintEvent);
            } else {
                // Every remaining code prints through NewSunmiPrintDev once per copy, using the
                // master re-parsed from stored JSON. The copy count always uses
                // PrintPageCount_retail, whatever the printer type.
                SaleMasterBean payUploadBean = (new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class)).getMasterList().get(0);
                MemberDataBean memberBean2 = payUploadBean.getMemberBean();
                int printPageCount=Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                WriteErrorLogUtils.writeErrorLog(null,null,"商米蓝牙-机型", "num:"+printPageCount+"ppt:"+paper_type);
                for (int i=0;i<printPageCount;i++){
                    if (paper_type.equals("1")) {//58mm打印纸
                        NewSunmiPrintDev.getInstance(mContext).pirntReturn58Ticket(
                                isReturn,
                                getSaleMasterBean().getBillflag(),
                                payUploadBean.getBillno(),
                                payUploadBean.getRetailamt()+"",
                                payUploadBean.getAmt()+"",
                                payUploadBean.getPayment()+"",
                                payUploadBean.getChange()+"",
                                roundAmt,memberBean2,
                                saleDetailBeans, salePaywayBeans
                        );
                    } else {//80mm打印纸
                        NewSunmiPrintDev.getInstance(mContext).pirntReturn80Ticket(
                                isReturn,
                                getSaleMasterBean().getBillflag(),
                                payUploadBean.getBillno(),
                                payUploadBean.getRetailamt()+"",
                                payUploadBean.getAmt()+"",
                                payUploadBean.getPayment()+"",
                                payUploadBean.getChange()+"",
                                roundAmt,memberBean2,
                                saleDetailBeans, salePaywayBeans
                        );
                    }
                }



            }


        }

        //询问是否打印
        private void askPrint(int printFlag1, final String bluetoothAddr, final MemberDataBean memberBean, final boolean isReturn) {
            // Confirming the dialog calls toPrintTicket with the same arguments, and cancelling
            // does nothing, so the routing rules are the same as for automatic printing.
            String message = "";
            // With billflag 0, isReturn chooses between asking to print the return settlement slip
            // and asking to reprint the cash slip. Any nonzero billflag asks to reprint the return
            // settlement slip.
            if (getSaleMasterBean().getBillflag() == 0) {
                message = isReturn ? "是否打印退货结算单?" : "是否重打收银单?";
            } else {
                message = "是否重打退货结算单?";
            }
            // DeleteDialog is used here as a general yes/no dialog carrying the message built
            // above.
            new DeleteDialog(mContext, message, new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void data) {
                    toPrintTicket(bluetoothAddr, printFlag1, memberBean, isReturn);
                }

                @Override
                public void cancel() {

                }
            }).show();
        }


        /**
         * Releases nothing. mContext and adapter stay referenced for as long as the presenter
         * itself is held.
         */
        @Override
        public void Destroy() {


        }

    }
    //V层，展示
    public interface RetailDetailView extends BaseView<RetailDetailPresenter>{


    }
}
