/*
 * Shows one stored retail sale and drives its refund and ticket printing. initSet must run first:
 * it reads the sale header from the launching intent and loads that sale's item rows and payment
 * rows from the local LitePal database by saleid. returnBill writes a mirror sale with every
 * amount negated under a new saleid, marks the original as refunded, announces the change on
 * EventBus and uploads the new bill as JSON. printTicket looks up the member online, and on
 * success or failure continues to the print-mode choice in canPrint, which may ask the user before
 * printing.
 */
package com.jalrevo.contract;

import android.text.TextUtils;

import com.jalrevo.adapter.RetailDetailAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PayUploadBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.RetailDetailActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailDetailContract {

    /**
     * View side of the detail screen, with no members beyond those of BaseView.
     */
    public interface RetailDetailView extends BaseView<RetailDetailPresenter> {

    }

    /**
     * The header, item list and payment list are filled once by initSet and then read by the
     * adapter, the refund and the print flow.
     */
    public static class RetailDetailPresenter implements BasePresenter {
        private RetailDetailActivity context;
        private SaleMasterBean saleMasterBean;
        private ArrayList<SaleDetailBean> saleDetailBeans;
        private ArrayList<SalePaywayBean> salePaywayBeans;
        private RetailDetailAdapter adapter;

        public RetailDetailPresenter() {

        }

        @Override
        public void Destroy() {

        }


        /**
         * The intent must carry a SaleMasterBean under "saleMasterBean", otherwise the logging
         * line below fails on a null header. Item and payment rows are linked to the header only
         * through the shared saleid string.
         */
        public void initSet(RetailDetailActivity context) {
            this.context = context;
            saleMasterBean = (SaleMasterBean) context.getIntent().getSerializableExtra("saleMasterBean");
            LogUtils.e("tradeno：：："+saleMasterBean.getTradeno());
            LogUtils.e("vipno：：："+saleMasterBean.getVipno());
            saleDetailBeans = new ArrayList<>(LitePal.where("saleid = ?", saleMasterBean.getSaleid())
                    .find(SaleDetailBean.class));
            salePaywayBeans = new ArrayList<>(LitePal.where("saleid = ? ", saleMasterBean.getSaleid())
                    .find(SalePaywayBean.class));

        }

        public SaleMasterBean getSaleMasterBean() {
            return saleMasterBean;
        }

        public void setSaleMasterBean(SaleMasterBean saleMasterBean) {
            this.saleMasterBean = saleMasterBean;
        }

        public List<SaleDetailBean> getSaleDetailBeans() {
            return saleDetailBeans;
        }

        public void setSaleDetailBeans(ArrayList<SaleDetailBean> saleDetailBeans) {
            this.saleDetailBeans = saleDetailBeans;
        }

        /**
         * Each call builds a new adapter over the same item list, so the list must already be
         * loaded by initSet.
         */
        public RetailDetailAdapter getAdapter(RetailDetailActivity retailDetailActivity) {
            adapter = new RetailDetailAdapter(retailDetailActivity, saleDetailBeans);
            return adapter;
        }


        //        退货
        public void returnBill(Callback<RootDataListBean<Object>> callBack, String... trade) {
            EventBus.getDefault().post("CollectMoneyMainActivity");
            // Every row written below shares this fresh saleid, which keeps the refund's items,
            // payments and header linked to each other and apart from the original sale.
            String saleId = GetSaleIdUtil.getSaleId();
            // Payments are read again from the database here instead of reusing the list loaded in
            // initSet.
            List<SalePaywayBean> salePay = new ArrayList<>(LitePal.where("saleid = ? ", saleMasterBean.getSaleid())
                    .find(SalePaywayBean.class));
            ArrayList<SalePaywayBean> salePayways = new ArrayList<>();
            // Each refund payment row copies the payment method and rate and negates the money
            // fields, so a payamt of 50 becomes -50 and a changeamt of 0 stays 0.
            for (SalePaywayBean sp : salePay) {
                SalePaywayBean salePaywayBean = new SalePaywayBean();
                salePaywayBean.setSaleid(saleId);
                salePaywayBean.setPayamt(-sp.getPayamt());
                salePaywayBean.setRramt(-sp.getRramt());
                salePaywayBean.setChangeamt(-sp.getChangeamt());
                salePaywayBean.setFaceamt(-sp.getFaceamt());
                salePaywayBean.setPayid(sp.getPayid());
                salePaywayBean.setPayname(sp.getPayname());
                salePaywayBean.setRate(sp.getRate());
                salePaywayBean.setWxtrade(sp.getWxtrade());
                if (trade != null && trade.length > 0) {
                    salePaywayBean.setWxrefund(trade[0]);
                }
                if(StringUtils.isNotBlank(sp.getVipnowmoney()+"")){
                    salePaywayBean.setVipnowmoney(sp.getVipnowmoney());
                }
                // Rows are saved one at a time as they are built, so a failure partway through
                // leaves the earlier rows already stored.
                salePaywayBean.save();
                salePayways.add(salePaywayBean);
            }
            List<SaleDetailBean> detailBeans = new ArrayList<>(LitePal.where("saleid = ?", saleMasterBean.getSaleid())
                    .find(SaleDetailBean.class));
            ArrayList<SaleDetailBean> saleDetailBeans = new ArrayList<>();
            // Each refund item keeps the product, price and seller data of the original but
            // negates quantity, sell amount, rr amount and points, so qty 2 becomes -2, and
            // presentflag is set to 2.
            for (SaleDetailBean s : detailBeans) {
                SaleDetailBean saleDetailBean = new SaleDetailBean();
                saleDetailBean.setAddpoint(s.getAddpoint() * -1);
                saleDetailBean.setSaleid(saleId);
                saleDetailBean.setPresentflag(2);
                saleDetailBean.setSellamt(-s.getSellamt());
                saleDetailBean.setRramt(-s.getRramt());
                saleDetailBean.setBirthdate(s.getBirthdate());
                saleDetailBean.setBrand(s.getBrand());
                saleDetailBean.setBxxpxxflag(s.getBxxpxxflag());
                saleDetailBean.setCostprice(s.getCostprice());
                saleDetailBean.setCreatetime(s.getCreatetime());
                saleDetailBean.setDiscount(s.getDiscount());
                saleDetailBean.setIsSelected(s.getIsSelected());
                saleDetailBean.setLMWidth(s.getLMWidth());
                saleDetailBean.setName(s.getName());
                saleDetailBean.setPagesize(s.getPagesize());
                saleDetailBean.setPricetype(s.getPricetype());
                saleDetailBean.setProductcode(s.getProductcode());
                saleDetailBean.setSaleno(s.getSaleno());
                saleDetailBean.setProductid(s.getProductid());
                saleDetailBean.setProductfalg(s.getProductfalg());
                saleDetailBean.setQty(-s.getQty());
                saleDetailBean.setRrprice(s.getRrprice());
                saleDetailBean.setSaleductamt(s.getSaleductamt());
                saleDetailBean.setSalesname(s.getSalesname());
                saleDetailBean.setSid(s.getSid());
                saleDetailBean.setSpid(s.getSpid());
                saleDetailBean.setSpecpriceflag(s.getSpecpriceflag());
                saleDetailBean.setProductno(s.getProductno());
                saleDetailBean.setProductname(s.getProductname());
                saleDetailBean.setCostprice(s.getCostprice());
                saleDetailBean.setSupid(s.getSupid());
                saleDetailBean.setSupname(s.getSupname());
                saleDetailBean.setSystemStyle(s.getSystemStyle());
                saleDetailBean.setTbindexnum(s.getTbindexnum());
                saleDetailBean.setTypeid(s.getTypeid());
                saleDetailBean.setUnit(s.getUnit());
                saleDetailBean.setVialddate(s.getVialddate());
                saleDetailBean.setVipcardnum(s.getVipcardnum());
                saleDetailBean.setSizename(s.getSizename());
                saleDetailBean.setColorname(s.getColorname());
                saleDetailBean.setSizeid(s.getSizeid());
                saleDetailBean.setColorid(s.getColorid());
                saleDetailBean.setInPromotion(s.isInPromotion());
                saleDetailBean.setPresentation(s.isPresentation());
                saleDetailBean.save();
                saleDetailBeans.add(saleDetailBean);
            }
            // The original header is marked as refunded and written back, matched by its own id,
            // before the new header is created.
            saleMasterBean.setRefund(true);
            saleMasterBean.saveOrUpdate("id = ? ", saleMasterBean.getId() + "");
            // The refund header starts blank and receives only the fields set below, so fields not
            // copied take their defaults.
            SaleMasterBean masterBean = new SaleMasterBean();
            masterBean.setMemo(saleMasterBean.getMemo());
            masterBean.setPresentflag(saleMasterBean.getPresentflag());
            masterBean.setCashid(saleMasterBean.getCashid());
            masterBean.setCashname(saleMasterBean.getCashname());
            masterBean.setDiscount(saleMasterBean.getDiscount());
            masterBean.setDueinamt(saleMasterBean.getDueinamt());
            masterBean.setIsSelected(saleMasterBean.getIsSelected());
            // Member fields are carried over only when the original sale has a member number,
            // which leaves walk-in refunds without member data.
            if (!StringUtils.isBlank(saleMasterBean.getVipno())) {
                masterBean.setVipno(saleMasterBean.getVipno());
                masterBean.setVipname(saleMasterBean.getVipname());
                masterBean.setVipmobile(saleMasterBean.getVipmobile());
                masterBean.setVipid(saleMasterBean.getVipid());
            }

            masterBean.setPersonnum(saleMasterBean.getPersonnum());
            masterBean.setMachno(saleMasterBean.getMachno());
            masterBean.setMakedataflag(saleMasterBean.getMakedataflag());
            masterBean.setSaletype(saleMasterBean.getSaletype());
            masterBean.setStatus(saleMasterBean.getStatus());
            masterBean.setShowamt(saleMasterBean.getShowamt());
            masterBean.setSysmobile(saleMasterBean.getSysmobile());
            masterBean.setUpflag(saleMasterBean.getUpflag());
            // Bill, create and update times are taken at the moment of the refund, not from the
            // original sale.
            masterBean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
            masterBean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
            masterBean.setBilldate(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
            // billflag 1 marks this header as a return; the document list treats 1 and 2 as
            // returns and 0 as a sale.
            masterBean.setBillflag(1);
            masterBean.setUserid(SharedPreferencesUtil.getString("USERID", ""));
            // returnbillno points back to the sale being refunded, while billno takes the next
            // ticket number from the application.
            masterBean.setReturnbillno(saleMasterBean.getBillno());
            masterBean.setSaleid(saleId);
            masterBean.setSid(saleMasterBean.getSid());
            masterBean.setSpid(saleMasterBean.getSpid());
            // Money totals are negated the same way as the rows, so amt 120 becomes -120.
            masterBean.setDiscountamt(-saleMasterBean.getDiscountamt());
            masterBean.setRemoveZero(-saleMasterBean.getRemoveZero());
            masterBean.setAmt(-saleMasterBean.getAmt());
            masterBean.setPayment(-saleMasterBean.getPayment());
            masterBean.setRetailamt(-saleMasterBean.getRetailamt());
            masterBean.setChange(-saleMasterBean.getChange());
            masterBean.setRoundamt(-saleMasterBean.getRoundamt());
            masterBean.setRemoveZero(-saleMasterBean.getRemoveZero());
            masterBean.setBillno(BYCMAppliction.getInstance().getNextTicket().showTicket);
            masterBean.save();
            // Posted after the original was saved, so subscribers receive the header with its
            // refund flag already set.
            EventBus.getDefault().post(saleMasterBean);
            // The payload is a list holding one PayUploadBean that groups the new header, items
            // and payments; its id is read only after masterBean.save() has run.
            PayUploadBean payUploadBean = new PayUploadBean();
            List<SaleMasterBean> saleMasterBeans = new ArrayList<>();
            saleMasterBeans.add(masterBean);
            payUploadBean.setId(masterBean.getId());
            payUploadBean.setSalePaywayBean(salePayways);
            payUploadBean.setSaleMasterBean(saleMasterBeans);
            payUploadBean.setSaleDetailBean(saleDetailBeans);
            List<PayUploadBean> uploadBeans = new ArrayList<>();
            uploadBeans.add(payUploadBean);
            String infos = new Gson().toJson(uploadBeans);
            LogUtils.e("退货上传数据：：；" + infos);
            // The local rows above are already saved before this call, and the outcome of the
            // upload reaches only the caller's callback.
            HttpUtil.getInstance().uploadSaleData(infos,  callBack);

        }

        /**
         * The one-element array lets the anonymous callback assign the member, since a local
         * variable it captures must be effectively final. Printing continues in both outcomes; a
         * failed call or an empty body gives canPrint a null member.
         */
        public void printTicket() {
            MemberDataBean memberDataBean[]=new MemberDataBean[1];
            HttpUtil.getInstance()
                    .queryMemberV2(saleMasterBean.getVipid(), new Callback<RootMemberDataBean<MemberDataBean>>() {
                        @Override
                        public void onResponse(Call<RootMemberDataBean<MemberDataBean>> call, Response<RootMemberDataBean<MemberDataBean>> response) {
                            if (response.body() != null&&response.body().getData()!=null) {
                                RootMemberDataBean<MemberDataBean> rootMemberDataBean = response.body();
                                memberDataBean[0] =rootMemberDataBean.getData();
                            }
                            canPrint(memberDataBean[0]);
                        }

                        @Override
                        public void onFailure(Call<RootMemberDataBean<MemberDataBean>> call, Throwable t) {
                            canPrint(null);
                        }
                    });

        }

        /**
         * The stored print mode decides the path. When the printer type is the Bluetooth value the
         * missing-setting default is the no-print value and a toast is shown; for other printer
         * types the default is empty, and an empty mode skips printing with no message.
         */
        private void canPrint(MemberDataBean dataBean) {
            String mac = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            String way = "";
            if (SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印").equals("蓝牙打印")) {
                way = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "禁止打印");
            } else {
                way = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
            }
            int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();

            if (!TextUtils.isEmpty(way)) {
                // Only the exact strings saved for automatic printing and for asking first are
                // acted on; any other non-empty value shows the no-print toast.
                if ("自动打印".equals(way)) {
                    toPrintTicket(mac, printTicketWay, dataBean);
                } else if ("询问提示".equals(way)) {
                    askPrint(printTicketWay, mac, dataBean);
                } else {
                    ToastUtils.showMessage("无法打印,已设置禁止打印");
                }
            }
        }

        /**
         * printTicketWay comes from PrintSmallTicketUtils: 2 stops with a prompt to set up a
         * printer, while 1 and 6 need either a stored Bluetooth address or a stored IP address.
         */
        private void toPrintTicket(final String address, final int printTicketWay, final MemberDataBean dataBean) {

            String ticketWay = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
            final String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
            String num = "" + saleMasterBean.getRoundamt();
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
            } else if (printTicketWay == 1 || printTicketWay == 6) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {

                    // The copy count is read from the setting that matches the printer type; a
                    // stored value that is not a whole number makes Integer.parseInt throw.
                    int countTicket = Integer.parseInt(ticketWay.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                            (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Works out retail amount minus payment plus change minus rounding, rounded to
                    // two places: a retail amount of 98.6, payment of 100, change of 1.4 and
                    // rounding of 0 give 0.
                    double result = GetNorNum.getNormalAmount(saleMasterBean.getRetailamt() - saleMasterBean.getPayment() + saleMasterBean.getChange() - Double.parseDouble(num), 2);
                }
            } else {
                int countTicket = Integer.parseInt(ticketWay.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            }

        }

        /**
         * billflag 0 means an ordinary sale, so the prompt offers to reprint the sale ticket; any
         * other value asks to print the return slip. Confirming runs toPrintTicket with the same
         * arguments, and cancelling does nothing.
         */
        private void askPrint(final int printTicketWay, final String address, final MemberDataBean dataBean) {
            String tip = "";
            if (getSaleMasterBean().getBillflag() == 0) {
                tip = "是否重打收银单?";
            } else {
                tip = "是否打印退货结算单?";
            }
            DeleteDialog deleteDialog = new DeleteDialog(context, tip, new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void obj) {
                    toPrintTicket(address, printTicketWay, dataBean);
                }

                @Override
                public void cancel() {

                }
            });
            deleteDialog.show();
        }

    }

}
