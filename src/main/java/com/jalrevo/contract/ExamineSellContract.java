/*
 * Drives the settlement screen for a wholesale bill, which opens either with an existing detail
 * bean or with a newly built order plus its line items, customer and user. initSet must run first,
 * because it decides which of these sources is filled; settle() and printTicket() then branch on
 * whether data is null. settle() signs the entered amount by bill type, caps any prepayment by the
 * advance balance and posts the settlement. After a zero return code, the user picks a ticket
 * layout, the ticket prints, and the finish screen opens. Type 4 bills have their amounts negated
 * throughout.
 */
package com.jalrevo.contract;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.PFSaleDetailListBean;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.module.WholeSaleNewOrderBean;
import com.jalrevo.module.WholeSettlementBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.SunmiPrintDev;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.ExamineSelloutActivity;
import com.jalrevo.view.WholeSaleFinishActivity;
import com.jalrevo.view.dialog.WholeSalePrintTypeDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamineSellContract {
    public interface ExamineSellView extends BaseView<ExamineSellPresenter> {
        void setData(Response<ResponseBody> orderDetailBean);
    }

    public static class ExamineSellPresenter implements BasePresenter {
        /**
         * The hosting activity. It supplies the launch intent and is used for dialogs, toasts and
         * the Sunmi printer, and it is finished after a successful settlement.
         */
        private ExamineSelloutActivity context;
        //订单详情数据
        private PFSaleDetailBean data;
        //单据类型，4时金额取负
        private int type;
        /**
         * initSet fills these four fields only when no detail bean arrives. For a detail bean,
         * printTicket later fills customerInfoBean and billOrders itself.
         */
        private SysUserBean sysUserBean;
        private CustomerInfoBean customerInfoBean;
        private WholeSaleNewOrderBean wholeSaleNewOrderBean;
        private ArrayList<BillOrder> billOrders;
        /**
         * Public and not loaded here, so it must be set from outside before settle(), which posts
         * nothing while it is null. Its data supplies the advance balance that caps a prepayment
         * and is forwarded to the finish screen.
         */
        public RootDataBean<WholeSettlementBean> rootDataBean;
        /**
         * Unpaid amount, not computed in this class. settle() sends it to the server and passes it
         * to the finish screen unchanged.
         */
        public double nopayMoneyDouble;
        //预收款
        public boolean isPrepay;
        //其他付款
        public int otherPayway;
        //应收款
        private double payMoneyDouble;

        /**
         * Reads the launch extras. A non-null "not_examine_data" marks an existing bill and leaves
         * the order fields unset; otherwise the new-order extras are read. type defaults to 0 when
         * absent, which is handled as a normal, non-negated bill.
         */
        public void initSet(ExamineSelloutActivity context) {
            this.context = context;
            Intent intent = context.getIntent();
            data = intent.getParcelableExtra("not_examine_data");
            type = intent.getIntExtra("type", 0);
            if (data == null) {
                billOrders = intent.getParcelableArrayListExtra("billOrder");
                wholeSaleNewOrderBean = intent.getParcelableExtra("WholeSaleNewOrderBean");
                customerInfoBean = (CustomerInfoBean) intent.getSerializableExtra("CustomerInfoBean");
                // Falls back to the local LitePal customer table by the order's custid. This
                // dereferences wholeSaleNewOrderBean, so that extra is required whenever the
                // customer extra is missing. findFirst can still leave the customer null.
                if (customerInfoBean == null) {
                    customerInfoBean = LitePal.where("custid = ?", wholeSaleNewOrderBean.getCustid()).findFirst(CustomerInfoBean.class);
                }
                sysUserBean = (SysUserBean) intent.getSerializableExtra("sysUserBean");
            }
        }


        public PFSaleDetailBean getData() {
            return data;
        }

        public void setData(PFSaleDetailBean data) {
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public SysUserBean getSysUserBean() {
            return sysUserBean;
        }

        public void setSysUserBean(SysUserBean sysUserBean) {
            this.sysUserBean = sysUserBean;
        }

        public CustomerInfoBean getCustomerInfoBean() {
            return customerInfoBean;
        }

        public void setCustomerInfoBean(CustomerInfoBean customerInfoBean) {
            this.customerInfoBean = customerInfoBean;
        }


        public WholeSaleNewOrderBean getWholeSaleNewOrderBean() {
            return wholeSaleNewOrderBean;
        }

        public void setWholeSaleNewOrderBean(WholeSaleNewOrderBean wholeSaleNewOrderBean) {
            this.wholeSaleNewOrderBean = wholeSaleNewOrderBean;
        }


        public ArrayList<BillOrder> getBillOrders() {
            return billOrders;
        }

        public void setBillOrders(ArrayList<BillOrder> billOrders) {
            this.billOrders = billOrders;
        }

        /**
         * Sums the line amounts in billOrders, negated for type 4. Lines of 10.5 and 4.5 give
         * 15.0, or -15.0 on a type 4 bill. An empty list gives 0, and billOrders must be non-null.
         */
        public double getTotal() {
            double total = 0;
            if (type != 4) {
                for (BillOrder order : billOrders) {
                    total += order.getRramt();
                }
            } else {
                for (BillOrder order : billOrders) {
                    total -= order.getRramt();
                }
            }
            return total;
        }


        @Override
        public void Destroy() {

        }

        /**
         * Double.parseDouble throws on an empty or non-numeric entry, so the caller must pass a
         * number. On a type 4 bill, an entry of 20 becomes -20.
         */
        public void settle(String etPayMoney) {
            if (type != 4) {
                payMoneyDouble = Double.parseDouble(etPayMoney);
            } else {
                payMoneyDouble = -Double.parseDouble(etPayMoney);
            }
            // Nothing is posted until the settlement data has been placed in rootDataBean.
            if (rootDataBean != null) {
                double prepaydouble = 0;

                if (isPrepay) {
                    // Prepayment is the smaller of the amount and the advance balance. An amount
                    // of 80 with an advance of 50 sends 50; an amount of 30 sends 30.
                    prepaydouble = payMoneyDouble > rootDataBean.getData().getAdvance() ? rootDataBean.getData().getAdvance() : payMoneyDouble;
                }
                String billId;
                // An existing bill takes its id from the detail bean, and a new order takes it
                // from the order bean.
                if (data != null) {
                    billId = data.getInfo().getBillid();
                } else {
                    billId = wholeSaleNewOrderBean.getBillid();
                }

                // prepaydouble is assigned twice, so the anonymous callback needs this final copy
                // to read it.
                final double finalPrepaydouble = prepaydouble;
                HttpUtil.getInstance().wholeSaleSettlement(billId, payMoneyDouble, nopayMoneyDouble,
                        prepaydouble, "", "", "", new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {

                                    // A null body makes this throw. The catch below swallows that
                                    // and any parse error, so no toast appears in those cases.
                                    String s = response.body().string();
                                    Log.i("settlement:", s + "");
                                    // The local type and rootDataBean shadow the fields of the
                                    // same names. The response is parsed only for its return code
                                    // and message.
                                    Type type = new TypeToken<RootDataBean>() {
                                    }.getType();
                                    RootDataBean rootDataBean = new Gson().fromJson(s, type);
                                    if (rootDataBean.getRetcode() == 0) {
                                        // Only a zero return code opens the layout dialog. The
                                        // chosen printType is 0 for the detail ticket and any
                                        // other value for the summary ticket.
                                        new WholeSalePrintTypeDialog(context, new ReturnDataCallBack<Integer>() {
                                            @Override
                                            public void returnData(Integer printType) {
                                                printTicket(printType);

                                                Intent intent = new Intent(context, WholeSaleFinishActivity.class);
                                                // This reads the rootDataBean field loaded before
                                                // settling, not the response just parsed.
                                                intent.putExtra("WholeSettlementBean", ExamineSellPresenter.this.rootDataBean.getData());
                                                intent.putExtra("nopayMoneyDouble", nopayMoneyDouble);
                                                intent.putExtra("prepayMoneyDouble", finalPrepaydouble);
                                                intent.putExtra("otherPayway", otherPayway);
                                                intent.putExtra("payMoneyDouble", payMoneyDouble);

                                                context.startActivity(intent);
                                                context.finishActivity();
                                            }
                                        }).show();
                                    }

                                    // The server message is shown for every parsed response,
                                    // whether it succeeded or not.
                                    Toast.makeText(context, rootDataBean.getRetmsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
            }
        }

        /**
         * 打印小票
         */
        private void printTicket(int printType) {
            LogUtils.i("进入打印");
            // For an existing bill, initSet left the customer and line items unset. This branch
            // therefore looks the customer up by custid and converts the detail lines into
            // billOrders, and it dereferences data.
            if (customerInfoBean == null) {
                customerInfoBean = LitePal.where("custid = ?", data.getInfo().getCustid()).findFirst(CustomerInfoBean.class);
                pFSaleDetailBeanToBillOrder(data);
            }
            String billNo;
            // The bill number comes from whichever source initSet kept.
            if (data == null) {
                billNo = wholeSaleNewOrderBean.getBillno();
            } else {
                billNo = data.getInfo().getBillno();
            }

            // Printing is off unless the stored flag is "1", and an unset flag defaults to "0".
            if ("1".equals(SharedPreferencesUtil.getString("PRINT_TICKET_ORNOT", "0"))) {
                // An unset machine type defaults to the Sunmi path.
                if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE", "SUMMI_P1"))) {
                    if (printType == 0) {
                        LogUtils.i("批发详情单");
                        // The last argument is true for normal bills and false for type 4 bills.
                        if (type != 4) {
                            SunmiPrintDev.getInstance(context).pirntWholeSaleTicket(billNo, payMoneyDouble + "", customerInfoBean, billOrders, true);
                        } else {
                            SunmiPrintDev.getInstance(context).pirntWholeSaleTicket(billNo, payMoneyDouble + "", customerInfoBean, billOrders, false);
                        }
                    } else {
                        if (type != 4) {
                            SunmiPrintDev.getInstance(context).pirntWholeSaleSumTicket(billNo, payMoneyDouble + "", customerInfoBean, billOrders, true);
                        } else {
                            SunmiPrintDev.getInstance(context).pirntWholeSaleSumTicket(billNo, payMoneyDouble + "", customerInfoBean, billOrders, false);
                        }
                    }

                } else {
                    // Other machines print only when a Bluetooth address is stored; a blank
                    // address skips printing.
                    String blueToothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
                    if (StringUtils.isNotBlank(blueToothAddress)) {
                        LogUtils.i("蓝牙打印");
                        PrintDataService printDataService = new PrintDataService(context, blueToothAddress);
                        if (printType == 0) {
                            if (type != 4) {

                            } else {

                            }
                        } else {
                            if (type != 4) {

                            } else {

                            }
                        }
                    }
                }
            }
        }


        /**
         * Appends one BillOrder per detail line, creating the list if needed; a null bean adds
         * nothing. Each product is looked up locally by productid, and qty goes through
         * Double.parseDouble, so a non-numeric quantity throws. Lines are appended, not replaced.
         */
        private void pFSaleDetailBeanToBillOrder(PFSaleDetailBean data) {
            if (data != null) {
                if (billOrders == null) {
                    billOrders = new ArrayList<>();
                }
                for (PFSaleDetailListBean bean : data.getDetailList()) {
                    ProductDataBean productDataBean = LitePal.where("productid = ?", bean.getProductid()).findFirst(ProductDataBean.class);
                    BillOrder billOrder = new BillOrder(productDataBean, Double.parseDouble(bean.getQty()), bean.getAmt());
                    billOrders.add(billOrder);
                }
            }
        }
    }
}
