/*
 * Presenter for a checkout screen that turns a cart into a saved, uploaded sale or return. initSet
 * reads the cart lines, salesperson, member and bill type from the launching Intent, then sums the
 * line amounts and, when a member is present, lowers rramt to the member price. pay builds one
 * sale master record, one detail record per cart line and one payway record, all linked by a fresh
 * saleid, with amounts negated for returns. It saves them one after another through LitePal async
 * callbacks and uploads them as JSON only after the last save. Callers set payMoney, changeMoney,
 * wipezero, discount and memo before calling pay, because pay reads them.
 */
package com.jalrevo.contract;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalrevo.adapter.SelloutAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.PayUploadBean;
import com.jalrevo.module.PaywayDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.SelloutActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Groups the checkout screen's view interface and its presenter.
 */
public class SelloutContract {
    /**
     * Adds no methods beyond BaseView.
     */
    public interface SelloutView extends BaseView<SelloutPresenter> {

    }

    public static class SelloutPresenter implements BasePresenter {
        /**
         * Sum of every cart line's rramt, refreshed by getTotalPrice; pay writes it as the bill
         * amount and as the payway rramt.
         */
        public double   totalPrice;     //商品总额/应收行价*数量
        /**
         * Starts equal to totalPrice and may be lowered by getDiscount when a member is set;
         * getTotalPrice, which pay calls first, resets it to totalPrice.
         */
        public double   rramt;          //商品实收案列总额 vip+商品*数量
        /**
         * Empty after initSet; pay sets it to the drawn ticket, and for a return it ends up
         * holding the second ticket drawn.
         */
        public String   billno;         //小票单号
        public String   tempBillno;     //暂存单号
        /**
         * Generated anew on each pay call and written to the master, every detail and the payway
         * record, which is what ties them together.
         */
        private String  saleid;         //流水单号
        public double   changeMoney;    //找零
        public double   payMoney;       //实际付款
        public double   wipezero;       //抹零
        public double   discount;       //得用的优惠
        /**
         * Read by setDetailData to choose the sign of detail amounts; pay's own type parameter
         * shadows it inside pay.
         */
        public int      type;           //单据类型：1、3为销售，其他为退货
        /***微信扫码支付**/
        public static final int WX_SCAN_PAY    = 0;
        /***支付宝扫码支付**/
        public static final int ALI_SCAN_PAY   = 1;

        public int      mobilePaytimes = 0;

        /**
         * Cart lines taken from the "billOrder" extra; the adapter is built over this same list
         * instance.
         */
        public ArrayList<BillOrder> data=new ArrayList<>();  //销售单传过来的数据
        public SelloutAdapter adapter;//销售单适配器
        private SelloutActivity context; //上下文
        private MemberDataBean memberDataBean;  //会员信息数据

        /**
         * Copied unchanged into the sale master's memo.
         */
        public String  memo;           //下单的时候传过来的备注

        /**
         * Must run before pay, because it fills data, sysUserBean, memberDataBean and type, which
         * pay and setDetailData read.
         */
        public void initSet(SelloutActivity context) {
            this.context = context;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            Intent intent=context.getIntent();
            // The "billOrder" extra has to be present, since ArrayList.addAll throws
            // NullPointerException on a null collection.
            data.addAll(intent.<BillOrder>getParcelableArrayListExtra("billOrder"));
            sysUserBean=(SysUserBean)intent.getSerializableExtra("sysUserBean");
            memberDataBean= (MemberDataBean) intent.getParcelableExtra("memberDataBean");
            // Defaults to 1, a sale, when the launching Intent carries no "type" extra.
            type=intent.getIntExtra("type",1);

            adapter=new SelloutAdapter(context,data);
            billno="";
            tempBillno= BYCMAppliction.getInstance().getTempBillno();
            // Totals are computed first because getDiscount reads totalPrice and compares its
            // result against rramt.
            getTotalPrice();
           if(memberDataBean!=null){
               // rramt becomes the smaller of the cart total and the member price; with no member
               // it stays equal to totalPrice.
               rramt=getDiscount(context,memberDataBean);
           }
        }
        /**
         * 合计金额
         */
        public void getTotalPrice(){
            double totalPrice=0;
            for (BillOrder cart : data) {
                totalPrice += cart.getRramt();
            }
            this.totalPrice=totalPrice;
            rramt = totalPrice;
        }
        /**
         * List-price total ignoring discounts: sellprice × num per line, e.g. price 3 × 2 plus
         * price 5 × 1 gives 11; pay stores it as the retail amount.
         */
        public double getRetailamt(){
            double retailamt=0;
            for (BillOrder cart : data) {
                retailamt += cart.getProductDataBean().getSellprice()*  cart.getNum() ;
            }
            return retailamt;
        }


        /**
         * payid is matched against the payway table's name column. The type argument here decides
         * the signs of the payway and master amounts, while detail signs follow the type field.
         */
        public void pay(final SelloutActivity context, String payid, int type,String...parmas){
            getTotalPrice();  //商品总额
            /***小票单号**/
            String showBillno=BYCMAppliction.getInstance().getNextTicket().showTicket;
            billno=showBillno;
            // A new saleid is generated before any record is built, so every record created below
            // carries it.
            saleid= GetSaleIdUtil.getSaleId();  //流水单号

            // Returns after a toast when no login row exists, before anything is built or saved.
            LoginBean loginBean = LitePal.findFirst(LoginBean.class);
            if (loginBean == null) {
                Toast.makeText(context, "登录信息获取失败，请重新登录", Toast.LENGTH_SHORT).show();
                return;
            }

            /***保存支付方式**/
            //销售单
            final SaleMasterBean saleMasterBean=new SaleMasterBean();
            // No payway row with that name means a toast and an early return, with nothing saved.
            final PaywayDataBean paywayDataBean = LitePal.where("name=?", payid).findFirst(PaywayDataBean.class);
            if (paywayDataBean == null) {
                Toast.makeText(context, "支付信息获取失败，请重新登录", Toast.LENGTH_SHORT).show();
                return;
            }
            final SalePaywayBean salePaywayBean = new SalePaywayBean();
            // The payway record takes its id from the looked-up payway row.
            salePaywayBean.setId(paywayDataBean.getId());
            salePaywayBean.setSaleid(saleid);
            salePaywayBean.setPayid(paywayDataBean.getPayid());
            salePaywayBean.setPayname(paywayDataBean.getName());
            salePaywayBean.setRate(paywayDataBean.getRate());

            // Example: payMoney 20, totalPrice 18.5 and changeMoney 1.5 are stored as-is for a
            // sale; for a return they become -20, -18.5 and -1.5.
            if ( type == 1 || type == 3) {    //销售订单
                salePaywayBean.setPayamt(payMoney);
                salePaywayBean.setRramt(totalPrice);
                salePaywayBean.setChangeamt(changeMoney);
                salePaywayBean.setFaceamt(payMoney);
                if(memberDataBean!=null){
                    salePaywayBean.setVipnowmoney(memberDataBean.getNowmoney());
                }

            } else {  //退货订单
                salePaywayBean.setPayamt(-payMoney);
                salePaywayBean.setRramt(-totalPrice);
                salePaywayBean.setChangeamt(-changeMoney);
                salePaywayBean.setFaceamt(-payMoney);
                if(memberDataBean!=null){
                    salePaywayBean.setVipnowmoney(-memberDataBean.getNowmoney());
                }

              }

            //销售单基本信息
            saleMasterBean.setShowamt(totalPrice);
            // Store ids come from preferences as strings; a missing key parses "0", and a
            // non-numeric stored value makes Integer.parseInt throw NumberFormatException.
            saleMasterBean.setSpid(Integer.parseInt(SharedPreferencesUtil.getString("PARENTSTOREID","0")));
            saleMasterBean.setSid(Integer.parseInt(SharedPreferencesUtil.getString("STOREID", "0")));
            saleMasterBean.setSaleid(saleid);
            saleMasterBean.setBillno(showBillno);
            // Dates are written as formatted strings with milliseconds; the creation and update
            // times below use the same pattern.
            saleMasterBean.setBilldate(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));   //设置销售日期
            // The cashier id and name come from the user attached to the login row; the machine
            // code below comes from the same row.
            saleMasterBean.setCashid("" + loginBean.getDataByDatabase().getUserByDataBase().getId());
            saleMasterBean.setCashname(loginBean.getDataByDatabase().getUserByDataBase().getName());   //收银员
            if(memberDataBean!=null){
                saleMasterBean.setVipid(memberDataBean.getVipid());
                saleMasterBean.setVipname(memberDataBean.getVipname());
                saleMasterBean.setVipno(memberDataBean.getVipno());
                saleMasterBean.setVipmobile(memberDataBean.getMobile());

            }
            saleMasterBean.setMachno(loginBean.getDataByDatabase().getMachByDataBase().getCode());

            saleMasterBean.setRetailamt(getRetailamt());  //行价合计  数量*单价

            // In the sale branch every amount is positive, and the due-in amount is fixed at 0.
            if ( type == 1 || type == 3) {
                saleMasterBean.setDiscountamt(discount);

                saleMasterBean.setRemoveZero(wipezero);
                saleMasterBean.setAmt(totalPrice);
                saleMasterBean.setPayment(payMoney);
                saleMasterBean.setChange(changeMoney);
                saleMasterBean.setRoundamt(wipezero);
                saleMasterBean.setRemoveZero(wipezero);
                saleMasterBean.setDueinamt(0);


            } else {   //退货单数据
                // In a return the first ticket is recorded as the return bill number, the bill
                // number is replaced by a newly drawn ticket, and billflag is set to 1.
                saleMasterBean.setReturnbillno(showBillno);    //退货单号
                showBillno=BYCMAppliction.getInstance().getNextTicket().showTicket;
                billno=showBillno;
                saleMasterBean.setBillno(showBillno);
                saleMasterBean.setBillflag(1);
                saleMasterBean.setDiscountamt(-discount);

                saleMasterBean.setRemoveZero(-wipezero);
                saleMasterBean.setAmt(-totalPrice);
                saleMasterBean.setPayment(-payMoney);
                saleMasterBean.setChange(-changeMoney);
                saleMasterBean.setRoundamt(-wipezero);
                saleMasterBean.setRemoveZero(-wipezero);

                saleMasterBean.setDueinamt(0);

            }

            saleMasterBean.setMemo(memo);
            saleMasterBean.setDiscount(discount);

            // These flag values are written the same way for every bill, whatever its type.
            saleMasterBean.setSaletype(3);
            saleMasterBean.setMakedataflag(0);
            saleMasterBean.setUpflag(0);
            saleMasterBean.setStatus(1);
            saleMasterBean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
            saleMasterBean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));   //变更时间默认和创建时间一样

            // Details are built before any save starts; they use the saleid set above and the type
            // field.
            final ArrayList<SaleDetailBean> detailBeans=setDetailData();//结算生成详情数据
           // The saves are chained: master, then details, then payway, each one starting inside
           // the previous save's onFinish, so the upload waits for all three.
           saleMasterBean.saveAsync().listen(new SaveCallback() {
               @Override
               public void onFinish(boolean success) {
                  LitePal.saveAllAsync(detailBeans).listen(new SaveCallback() {
                       @Override
                       public void onFinish(boolean success) {
                          salePaywayBean.saveAsync().listen(new SaveCallback() {
                               @Override
                               public void onFinish(boolean success) {
                                   //保存完调用方法进行上传
                                   ArrayList<PayUploadBean> bean = new ArrayList<>();
                                   PayUploadBean payUploadBean = new PayUploadBean();
                                   // The master's id is read after its save has finished, which is
                                   // why the upload is assembled inside the last callback.
                                   payUploadBean.setId(saleMasterBean.getId());//设置主表的ID
                                   ArrayList<SaleMasterBean> saleMasterBeans = new ArrayList<>();
                                   ArrayList<SalePaywayBean> salePaywayBeans = new ArrayList<>();
                                   //分别把对象添加到集合
                                   saleMasterBeans.add(saleMasterBean);
                                   salePaywayBeans.add(salePaywayBean);
                                   payUploadBean.setSaleMasterBean(saleMasterBeans);
                                   payUploadBean.setSaleDetailBean(detailBeans);
                                   payUploadBean.setSalePaywayBean(salePaywayBeans);
                                   bean.add(payUploadBean);
                                   Gson gson = new Gson();
                                   // The payload is a JSON array holding one upload bean, whose
                                   // master, detail and payway entries are each lists.
                                   String params = gson.toJson(bean);
                                   // Retrofit calls onResponse for any HTTP response, including
                                   // error status codes, and calls onFailure only when the request
                                   // itself fails.
                                   HttpUtil.getInstance().uploadSaleData(params, new Callback<RootDataListBean<Object>>() {
                                       @Override
                                       public void onResponse(Call<RootDataListBean<Object>> call, final Response<RootDataListBean<Object>> response) {
                                           //上传完成之后打印小票
                                            printTicket(salePaywayBeans, detailBeans);
                                           Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                           try {
                                               LogUtils.i("上传结果:"  + response.toString());
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           // After the ticket routine and the success toast, the
                                           // screen is closed, and then the event string is
                                           // posted.
                                           context.finishActivity();

                                           EventBus.getDefault().post("CollectMoneyMainActivity");//关闭收银页面的activity

                                       }
                                       @Override
                                       public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                           // On failure only a toast is shown; the three records
                                           // are already saved locally and the screen stays open.
                                           Toast.makeText(context, "支付失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                       }

                                   });
                               }
                           });
                       }
                   });
               }
           });



        }

        /**
         * 打印小票
         */
        private void printTicket(ArrayList<SalePaywayBean> salePaywayBean, ArrayList<SaleDetailBean> detailBeans) {
            LogUtils.i("进入打印");
            // The copy count comes from preferences, defaults to "1", and throws
            // NumberFormatException if the stored value is not numeric.
            int printTimes = Integer.parseInt(SharedPreferencesUtil.getString(
                    "PRINT_PAPER_SIZE", "1"));//打印份数
            for (int i = 0; i < printTimes; i++) {

                // Every copy repeats the check. Printing happens only when the stored value is
                // "1". A missing machine type defaults to "SUMMI_P1", so it takes the first
                // branch; the Bluetooth branch is checked only for another machine type with a
                // stored address.
                if ("1".equals(SharedPreferencesUtil.getString("PRINT_TICKET_ORNOT", "0"))) {      //判断是否选择了打印小票
                    if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE",
                            "SUMMI_P1"))) {
                        LogUtils.i("商米打印");

                    } else if (StringUtils.isNotBlank(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))) {
                    }
                }
            }

        }

        /**
         * 根据优惠返回最小支付金额
         * @param context 上下文
         * @param userModel 会员信息
         * @return
         */
        public double getDiscount(Context context, MemberDataBean userModel) {
            // The member's typeid selects the member-type row, and its prefetype picks the pricing
            // rule. Example for rule 1: totalPrice 200 with discount 90 gives 180.
            MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", userModel.getTypeid()).findFirst(MemberTypeDataBean.class);
            if (memberTypeDataBean != null) {
                int prefetype = memberTypeDataBean.getPrefetype();
                double price=0;
                // With any prefetype outside 0 to 4, price stays 0, so the method returns the
                // smaller of rramt and 0.
                switch (prefetype){
                    case 0://会员类别
                        price = totalPrice;
                        break;
                    case 1://会员类别里面的折扣
                        price= totalPrice*memberTypeDataBean.getDiscount()/100;
                        break;
                    case 2://会员价格1
                        price=getMemberPrice(data,1);
                        break;
                    case 3://会员价格2
                        price=getMemberPrice(data,2);
                        break;
                    case 4://会员价格3
                        price=getMemberPrice(data,3);
                        break;
                    default:
                        break;
                }
                // Example: rramt 180 and member price 200 return 180; rramt 200 and member price
                // 180 return 180.
                return rramt < price ? rramt : price;
            } else {
                // With no member-type row the method shows a toast and returns the undiscounted
                // total.
                Toast.makeText(context, "无会员类别资料，请重新登录", Toast.LENGTH_SHORT).show();
                return totalPrice;
            }
        }
        /************
         * 根据会员价类型返回会员价合计
         * @param data 销售单商品
         * @param type 会员价类型
         * @return
         */
        private double getMemberPrice(ArrayList<BillOrder> data, int type) {
            // Sums tier price × num over the lines, falling back to sellprice when the tier price
            // is 0. Example: mprice1 0, sellprice 12 and num 2 add 24; mprice1 10 adds 20. A type
            // outside 1 to 3 returns 0.
            double price = 0;
            for (BillOrder cart : data) {
                switch (type) {
                    case 1:
                        price += (cart.getProductDataBean().getMprice1() == 0 ? cart.getProductDataBean().getSellprice() : cart.getProductDataBean().getMprice1()) * cart.getNum();
                        break;
                    case 2:
                        price += (cart.getProductDataBean().getMprice2() == 0 ? cart.getProductDataBean().getSellprice() : cart.getProductDataBean().getMprice2()) * cart.getNum();
                        break;
                    case 3:
                        price += (cart.getProductDataBean().getMprice3() == 0 ? cart.getProductDataBean().getSellprice() : cart.getProductDataBean().getMprice3()) * cart.getNum();
                        break;
                    default:
                        break;
                }
            }
            return price;
        }

        /**
         * 结算生成详情
         */
        private ArrayList<SaleDetailBean> setDetailData() {
            // Builds one detail per cart line. It depends on saleid, so it must run after pay has
            // set saleid.
            ArrayList<SaleDetailBean> product = new ArrayList<>();//列表详情
            LoginBean loginBean = LitePal.findLast(LoginBean.class);
            //各个商品的列表
            for (BillOrder cart : data) {
                SaleDetailBean info = new SaleDetailBean();
                info.setSpid(loginBean.getSpid());//商家ID
                info.setSid(loginBean.getSid());//门店id
                info.setSaleid(saleid);   //流水单号
                // Salesperson fields are set only when a salesperson came with the Intent;
                // otherwise they are left unset.
                if (sysUserBean != null) {
                    info.setSalesid(sysUserBean.getUserid());//营业员ID
                    info.setSalesname(sysUserBean.getName());//营业员名称
                }
                info.setProductid(cart.getProductDataBean().getProductid());//商品ID
                info.setProductcode(cart.getProductDataBean().getBarcode());//商品条码
                info.setProductno(cart.getProductDataBean().getCode());//商品编码
                info.setProductname(cart.getProductDataBean().getName());//商品名称
                info.setTypeid(cart.getProductDataBean().getTypeid());//类别ID
                info.setName(cart.getProductDataBean().getTypename());//类别名称
                info.setBrand(cart.getProductDataBean().getBrandname());//品牌
                info.setUnit(cart.getProductDataBean().getUnit());//单位
                info.setSupid(cart.getProductDataBean().getVendorid());//供应商ID
                info.setSupname(cart.getProductDataBean().getVendorname());//供应商名称
                info.setQty(cart.getNum());//条数
                // Example: rramt 30 over 3 units gives a received unit price of 10 and a sale
                // amount of 30; a return stores -10 and -30, and the sellprice is negated as well.
                if ( type == 1||type == 3) {
                    info.setSellprice(cart.getProductDataBean().getSellprice());//销售价
                    info.setRrprice(cart.getRramt()/cart.getNum());//实收单价
                    info.setSellamt(cart.getRramt());//销售金额
                }else{
                    info.setSellprice(-cart.getProductDataBean().getSellprice());//销售价
                    info.setRrprice(-cart.getRramt()/cart.getNum());//实收单价
                    info.setSellamt(-cart.getRramt());//销售金额
                }
                info.setDiscount(cart.getDiscount());//折扣
                info.setPresentflag(cart.getProductDataBean().getPresentflag());//赠品标志
                // These fields are written as fixed zeros for every line.
                info.setSaleductamt(0);//优惠金额
                info.setAddpoint(0);//可赠积分多少
                info.setSpecpriceflag(0);//变价标记
                info.setBxxpxxflag(0);//该商品的小票是否已经打印
                info.setProductfalg(0);//商品标记
                info.setSaleno(0);//流水号
                info.setPricetype(cart.getProductDataBean().getPricetype());//价格类型
                info.setLMWidth(0);//格子号默认为0
                info.setVipcardnum(0);//扣卡次数
                product.add(info);
            }
            return product;
        }


        public MemberDataBean getMemberDataBean() {
            return memberDataBean;
        }

        /**
         * Replacing the member does not recompute rramt; getDiscount has to be called again for
         * the new member to take effect.
         */
        public void setMemberDataBean(MemberDataBean memberDataBean) {
            this.memberDataBean = memberDataBean;
        }

        public int getType() {
            return type;
        }

        /**
         * Changes the signs that setDetailData applies to detail amounts on the next pay.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Comes from the "sysUserBean" extra and may be null, in which case detail lines carry no
         * salesperson.
         */
        private SysUserBean sysUserBean;  //营业员信息

        public SysUserBean getSysUserBean() {
            return sysUserBean;
        }

        public void setSysUserBean(SysUserBean sysUserBean) {
            this.sysUserBean = sysUserBean;
        }



        @Override
        public void Destroy() {

        }
    }





}
