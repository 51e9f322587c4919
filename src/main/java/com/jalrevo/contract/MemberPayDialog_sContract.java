/*
 * Prices a bill for a member and charges the member's stored balance. searchMember queries the
 * server, keeps only records whose member number, mobile or card id equal the query, and stores
 * the first active one in databean; unless hasWipezero is set, it then reprices the bill and can
 * lower rramt. Pricing runs through getShowAllPrice_1: initPromtions rebuilds each line's
 * promotions and four shared count lists, then every unit is counted and priced by getPrice, the
 * best of member price and promotion price. When a time-limited special first reaches its start
 * count, needReprice triggers a second pass over earlier units. payMember confirms, checks the
 * balance against rramt, charges it and reports through payCallBack.
 */
package com.jalrevo.contract;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CheckPromotionUtil;
import com.jalrevo.util.CheckVipDayUtil;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.MemberPay_sDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view contract and the presenter that does the work. The presenter's fields carry state
 * from one call to the next: the member, the lines of the bill, the amount due, the wipe-zero flag
 * and the promotion counters. They are read and written by every pricing method below. billOrders
 * must be assigned before searchMember, getFinalPrice or any getAllPrice variant runs, since each
 * of them iterates it without a null check.
 */
public class MemberPayDialog_sContract {

    /**
     * Contract the dialog view implements; setMemberView takes a member record for the view to
     * display.
     */
    public interface MemberPayView extends BaseView<MemberPayPresenter> {
        void setMemberView(MemberDataBean memberDataBean);
    }

    public static class MemberPayPresenter implements BasePresenter {

        /**
         * Raised by getPrice when a time-limited special's running count lands exactly on its
         * beginnum. Each pricing pass clears it before its first loop, and when it is set after
         * that loop a second loop re-prices the lines' units. Example: with beginnum 3 and one
         * line of quantity 3, unit 3 sees a count of 3, raises the flag, and the second loop then
         * gives units 1 and 2 the special as well.
         */
        private boolean needReprice = false;
        /**
         * Activity used for the progress dialog, alerts, toasts and the promotion status checks.
         * initSet stores it; payMember works with its own context parameter instead of this field.
         */
        public BaseActivity context;
        public List<MemberDataBean> data;
        public int type;

        public String tempbillno;
        /**
         * When true the amount due is left alone: searchMember and getFinalPrice skip repricing,
         * and payMember does not copy each line's showRramt into its rramt after a charge.
         */
        public boolean hasWipezero;
        // 当前单据的商品列表
        public ArrayList<BillOrder_s> billOrders;
        // 会员信息
        public MemberDataBean databean;
        /**
         * getPrice_1 resets this to 0 on each call and sets it to 3 when a time-limited special
         * takes effect; getPrice sets it to 3 only when the count equals beginnum exactly.
         */
        private int specialSaleStatus;

        /**
         * Receives the result of payMember: returnData after a charge answered with retcode 0, or
         * cashPayAsk when the balance is below rramt. It is dereferenced without a null check, so
         * it must be set before the user confirms a payment.
         */
        public MemberPayCallback payCallBack;

        // 该集合 用来存放 会员单品促销
        List<PromotionDetailBean> pdbList_single = new ArrayList<>();
        // 该集合 用来存放 会员类别促销
        List<PromotionDetailBean> pdbList_sort = new ArrayList<>();
        // 该集合 用来存放 会员品牌促销
        List<PromotionDetailBean> pdbList_brand = new ArrayList<>();
        // 该集合 用来存放 会员全部商品促销
        List<PromotionDetailBean> pdbList_all = new ArrayList<>();
        //验证是否登录过会员
        public boolean checkedMemBefore;
        public double totalPrice;
        /**
         * Amount to charge. searchMember and getFinalPrice lower it to the repriced member total
         * when that total is smaller. payMember compares it with the member's nowmoney, sends it
         * to the server as the charge, and passes it to payCallBack on success and on a low
         * balance alike.
         */
        public double rramt;
        // 会员优惠后金额
        private double discountAccountDouble;


        /**
         * 加载基础数据
         */
        public void initSet(BaseActivity context, boolean hasWipezero) {
            // Must run before searchMember, which uses context for its progress dialog and alerts,
            // and before any pricing that ends up in getPrice, which passes context to
            // CheckPromotionUtil.
            this.context = context;
            this.hasWipezero = hasWipezero;
        }

        /**
         * 查询会员
         */
        public void searchMember(final String queryStr, final ReturnDataCallBack<List<MemberDataBean>> returnDataCallBack) {
            // The progress dialog opened here is dismissed on every path below: on a response with
            // data, on a response without body or data, and on failure.
            context.showCustomDialog();
            // The server's answer is filtered again below, so only records that equal the query on
            // one of three fields are kept.
            HttpUtil.getInstance().queryMember(queryStr, new Callback<RootDataListBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                    // A missing body or data list is reported as no match. returnDataCallBack is
                    // not called on this path, nor on the two no-match paths and the inactive-card
                    // path below; it is called only with a usable member or, on failure, with
                    // null.
                    if (null != response.body() && null != response.body().getData()) {
                        context.dismissCustomDialog();

                        List<MemberDataBean> list = response.body().getData();
                        List<MemberDataBean> searchList = new ArrayList<>();
                        if (null != list && list.size() > 0) {
                            for (MemberDataBean bean : list) {
                                LogUtils.e("cond--->>>" + bean.getVipname() + "---" + bean.getMobile());
                                // Exact string equality against vipno, mobile or rfcardid; any
                                // other record in the server's list is dropped. A query equal to
                                // one record's mobile keeps that record alone.
                                if (queryStr.equals(bean.getVipno()) || queryStr.equals(bean.getMobile()) || queryStr.equals(bean.getRfcardid()))
                                    searchList.add(bean);
                            }
                            if (searchList.size() > 0) {
                                // Only the first match is examined. Both cardstatus and status
                                // must be 1; otherwise an alert is shown, databean keeps its
                                // earlier value, rramt is not touched and the callback is not
                                // called.
                                if (searchList.get(0).getCardstatus() != 1 || searchList.get(0).getStatus() != 1) {
                                    showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员非正常状态，不允许操作");
                                    return;
                                }
                                // From here on every pricing method uses this member's type for
                                // the base price, VIP day and birthday discounts.
                                databean = searchList.get(0);
                                // Repricing runs only without wipe-zero. getShowAllPrice_1
                                // rebuilds the promotions and writes each line's showRramt, and
                                // the loop adds those into discountAccountDouble. Lines whose
                                // isPresentation is set keep their old showRramt and still count
                                // here.
                                if (!hasWipezero) {
                                    getShowAllPrice_1();
                                    discountAccountDouble = 0;
                                    for (BillOrder_s order_s : billOrders) {
                                        discountAccountDouble += order_s.getShowRramt();
                                    }
                                    // Keeps the smaller of the current rramt and the member total,
                                    // rounded to two places by GetNorNum. Example: rramt 100 with
                                    // a total of 92.5 gives 92.5, while rramt 80 with the same
                                    // total keeps 80. Equal values take the second branch and keep
                                    // rramt.
                                    rramt = rramt - discountAccountDouble > 0
                                            ? GetNorNum.getNormalAmount(discountAccountDouble, 2)
                                            : GetNorNum.getNormalAmount(rramt, 2);
                                }

                                // The whole filtered list goes back to the caller, although only
                                // its first entry became databean.
                                returnDataCallBack.returnData(searchList);

                            } else {
                                showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                            }
                        } else {
                            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                        }
                    } else {
                        context.dismissCustomDialog();
                        showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                    }

                }

                @Override
                public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                    // On a network failure the callback receives null before the dialog closes, so
                    // the caller can tell a failed request from a usable result.
                    returnDataCallBack.returnData(null);
                    context.dismissCustomDialog();
                    showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                }
            });
        }

        // 未抹零时按会员价重新计算应付金额
        public void getFinalPrice() {
            // Same repricing that searchMember runs after a successful lookup; with hasWipezero
            // true nothing changes. databean is not checked, so with no member getPrice prices
            // each unit at sellprice or at a promotion price.
            if (!hasWipezero) {
                getShowAllPrice_1();
                discountAccountDouble = 0;
                for (BillOrder_s order_s : billOrders) {
                    discountAccountDouble += order_s.getShowRramt();
                }
                LogUtils.e("discountAccountDouble::::::" + discountAccountDouble);
                LogUtils.e("rramt::::::" + rramt);
                // Keeps the smaller amount: rramt 50 with a total of 45.3 becomes 45.3, while
                // rramt 40 stays 40 because 40 − 45.3 is not above 0.
                rramt = rramt - discountAccountDouble > 0
                        ? GetNorNum.getNormalAmount(discountAccountDouble, 2)
                        : GetNorNum.getNormalAmount(rramt, 2);
            }
        }

        /**
         * 图标方式提醒框
         */
        private void showAlertDialog(int resId, String title, String msg) {
            // Every alert in this presenter passes the fixed values 0 and null as the last two
            // arguments to TipsDialogV3.
            new TipsDialogV3(context, resId, title, msg, 0, null).show();
        }

        /**
         * 支付
         */
        public void payMember(final BaseActivity context, final String billno, final MemberPay_sDialog memberPayDialog, final ReturnDataCallBack<RootDataBean<MemberDataBean>> returnDataCallBack) {
            // Nothing is charged without a member: the else branch only shows a toast. With a
            // member, all work waits for the user to confirm in the dialog; cancel does nothing
            // and leaves the bill unchanged.
            if (null != databean) {
                final TipsDialog tipsDialog = new TipsDialog(context, "确认支付吗？", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void data) {
                        // Balance check against rramt: nowmoney 50 with rramt 45.3 sends the
                        // charge, nowmoney 40 goes to cashPayAsk. An equal balance is enough to
                        // charge.
                        if (databean.getNowmoney() >= rramt) {
                            context.showCustomDialog();
                            // The request, progress dialog and toasts all use the context
                            // parameter of payMember, not the presenter's field.
                            HttpUtil.getInstance().payMember(context, databean, billno, rramt, new Callback<RootDataBean<MemberDataBean>>() {
                                @Override
                                public void onResponse(Call<RootDataBean<MemberDataBean>> call, Response<RootDataBean<MemberDataBean>> response) {
                                    // returnDataCallBack gets the body on every response,
                                    // including a null body and a non-zero retcode, before any
                                    // other handling.
                                    returnDataCallBack.returnData(response.body());
                                    if (null != response.body()) {
                                        if (response.body().getRetcode() == 0) {
                                            context.dismissCustomDialog();

                                            // After a charge answered with retcode 0, and only
                                            // without wipe-zero and with checkedMemBefore false,
                                            // each line's rramt is overwritten with its
                                            // member-priced showRramt. With either flag set the
                                            // lines keep the rramt they had.
                                            if (!hasWipezero && !checkedMemBefore) {
                                                for (BillOrder_s order_s : billOrders) {
                                                    order_s.setRramt(order_s.getShowRramt());
                                                }
                                            }
                                            // The bill number, member and charged amount reach
                                            // payCallBack only on retcode 0.
                                            payCallBack.returnData(billno, databean, rramt);
                                        } else {
                                            context.dismissCustomDialog();
                                            // A non-zero retcode shows the server's retmsg and
                                            // leaves the lines and rramt as they were; a null body
                                            // only closes the progress dialog.
                                            Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        context.dismissCustomDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Call<RootDataBean<MemberDataBean>> call, Throwable t) {
                                    context.dismissCustomDialog();
                                    returnDataCallBack.returnData(null);
                                    Toast.makeText(context, "支付失败，请检查余额或会员资料", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // 余额不足，询问是否改用其他方式支付
                            memberPayDialog.dismiss();
                            // The dialog is dismissed first. cashPayAsk receives the full rramt,
                            // not the shortfall, together with the bill number and member.
                            payCallBack.cashPayAsk(billno, databean, rramt);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialog.show();
            } else {
                Toast.makeText(context, "请先查询会员", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 获取单品的会员价与促销价当中的最优价
         */
        public double getPrice_1(BillOrder_s order_s, final double amout) {
            // Prices one unit of a line for the quantity amout. original_price is sellprice, or
            // for a change-price flag of 2 the line's discounted price: sellprice 20 with discount
            // 80 gives 16. The result is the lowest of member price, original_price and any
            // promotion price that applies.
            ProductResultBean productDataBean = order_s.getProductDataBean();
            double original_price = productDataBean.getSellprice();
            if (productDataBean.isChangePrice() == 2) {
                original_price = productDataBean.getSellprice() * order_s.getDiscount() / 100;
            }
            LogUtils.d("productid::::" + productDataBean.getProductid());
            double allprice;

            // The product's promotion details come from four queries: by product id, by category
            // through getPromotionDBofKind, by brand name matched against productname, and rows
            // whose productid is "1".
            List<PromotionDetailBean> ppbList = new ArrayList<>();
            // 单品数据集合
            List<PromotionDetailBean> pdbList
                    = LitePal.where("productid=?", productDataBean.getProductid()).find(PromotionDetailBean.class);
            // 该商品所在类别
            List<PromotionDetailBean> pdbListKind = getPromotionDBofKind(productDataBean);
            // 该商品所属品牌
            List<PromotionDetailBean> pdbListBrand = LitePal.where("productname=?", productDataBean.getBrandname()).find(PromotionDetailBean.class);
            // 该商品所属全部商品
            List<PromotionDetailBean> pdbListAll = LitePal.where("productid=?", "1").find(PromotionDetailBean.class);
            //所有的促销按照优先级高低先后排序,0,单品->1,类别->2,品牌->3,全部
            if (pdbList != null && pdbList.size() > 0) {
                // Each list is checked against its promotion header's itemtype, 0 for single
                // products, then 1 for category, 2 for brand and 3 for all goods; entries found
                // with another itemtype are removed. The lists are appended to ppbList in that
                // order.
                for (int i = 0; i < pdbList.size(); i++) {
                    PromotionBean findFirst = LitePal.where("billid=?", pdbList.get(i).getMbillid()).findFirst(PromotionBean.class);
                    if (findFirst.getItemtype() != 0) pdbList.remove(i);
                }
                ppbList.addAll(pdbList);
            }

            if (pdbListKind != null && pdbListKind.size() > 0) {
                for (int i = 0; i < pdbListKind.size(); i++) {
                    PromotionBean findFirst = LitePal.where("billid=?", pdbListKind.get(i).getMbillid()).findFirst(PromotionBean.class);
                    if (findFirst.getItemtype() != 1) pdbListKind.remove(i);
                }
                ppbList.addAll(pdbListKind);
            }

            if (pdbListBrand != null && pdbListBrand.size() > 0) {
                for (int i = 0; i < pdbListBrand.size(); i++) {
                    PromotionBean findFirst = LitePal.where("billid=?", pdbListBrand.get(i).getMbillid()).findFirst(PromotionBean.class);
                    if (findFirst.getItemtype() != 2) pdbListBrand.remove(i);
                }
                ppbList.addAll(pdbListBrand);
            }

            if (pdbListAll != null && pdbListAll.size() > 0) {
                for (int i = 0; i < pdbListAll.size(); i++) {
                    PromotionBean findFirst = LitePal.where("billid=?", pdbListAll.get(i).getMbillid()).findFirst(PromotionBean.class);
                    if (findFirst.getItemtype() != 3) pdbListAll.remove(i);
                }
                ppbList.addAll(pdbListAll);
            }

            // Without a member the method returns 0 after the queries above have already run.
            if (databean == null)
                return 0;

            // The member type drives the base price. A missing type shows a toast, finishes the
            // activity and returns 0.
            MemberTypeDataBean type = LitePal.where("typeid=?", databean.getTypeid()).findFirst(MemberTypeDataBean.class);
            if (null != type) {
                LogUtils.e("MemberTypeDataBean:::" + new Gson().toJson(type));
                //规则：取会员最优价格与营销价格当中最优价
                switch (type.getPrefetype()) {
                    case 0:// 零售价
                        allprice = productDataBean.getSellprice();
                        break;
                    case 1:// 自定义折扣
                        int dscflag = productDataBean.getDscflag();// 是否参加变价
                        if (dscflag == 1) {
                            allprice = productDataBean.getSellprice() * type.getDiscount() / 100;
                        } else {
                            allprice = 0d;
                        }
                        break;
                    case 2:// 会员价1
                        dscflag = productDataBean.getDscflag();// 是否参加变价
                        if (dscflag == 1) {
                            allprice = getMemberPrice(productDataBean, 1);
                        } else {
                            allprice = 0d;
                        }
                        break;
                    case 3:// 会员价2
                        dscflag = productDataBean.getDscflag();// 是否参加变价
                        if (dscflag == 1) {
                            allprice = getMemberPrice(productDataBean, 2);
                        } else {
                            allprice = 0d;
                        }
                        break;
                    case 4:// 会员价3
                        dscflag = productDataBean.getDscflag();// 是否参加变价
                        if (dscflag == 1) {
                            allprice = getMemberPrice(productDataBean, 3);
                        } else {
                            allprice = 0d;
                        }
                        break;
                    default:
                        allprice = 0d;
                        break;
                }
                // On a VIP day a product with dscflag 1 can drop to sellprice × vipdaydiscount /
                // 100 when that is lower: sellprice 10 and 80 give 8, which replaces a base of
                // 8.5.
                if (CheckVipDayUtil.isVipDay()) {
                    if (productDataBean.getDscflag() == 1) {
                        double vipdayPrice = productDataBean.getSellprice() * type.getVipdaydiscount() / 100;
                        if (vipdayPrice < allprice) {
                            allprice = vipdayPrice;
                        }
                    }
                }
                // Compares characters 5 to 10 of the birthday, the MM-dd part of yyyy-MM-dd, with
                // today's MM-dd, so the year is ignored. On a match a lower birthday price,
                // sellprice × birthdiscount / 100, replaces the current one for products with
                // dscflag 1.
                if (!TextUtils.isEmpty(databean.getBirthday())) {
                    LogUtils.e("会员生日:::::" + databean.getBirthday().substring(0, 10));
                    LogUtils.e("当前日期:::::" + DateUtils.getTimeStamp("yyyy-MM-dd"));
                    if (databean.getBirthday().substring(5, 10).equals(DateUtils.getTimeStamp("MM-dd"))) {
                        if (productDataBean.getDscflag() == 1) {
                            double birthdayPrice = productDataBean.getSellprice() * type.getBirthdiscount() / 100;
                            if (birthdayPrice < allprice) {
                                allprice = birthdayPrice;
                            }
                        }
                    }
                }
                // The member price is kept only when strictly below original_price; otherwise
                // original_price is used. Example: original 16 with a member price of 17 gives 16,
                // and a member price of 15 stays 15.
                if (!(original_price > allprice)) {
                    allprice = original_price;
                }
                // 此处为了防止强制性类型转换精度丢失
                String tempPrice_single = allprice + "";
                // Reset on each call; only a time-limited special that takes effect sets it to 3.
                specialSaleStatus = 0;
                // Each promotion that passes CheckPromotionUtil yields a candidate in
                // tempPrice_single, and a candidate below allprice replaces it. A case that sets
                // nothing reuses the previous candidate, which was already compared and cannot
                // lower the price again.
                if (ppbList.size() > 0) {
                    for (PromotionDetailBean promotionDetailBean : ppbList) {
                        PromotionBean bean = LitePal.where("billid=?", promotionDetailBean.getMbillid()).findFirst(PromotionBean.class);
                        if (!CheckPromotionUtil.checkProductInPromotionStatus(context, ppbList, bean, productDataBean)) {
                            continue;
                        }
                        switch (bean.getBilltype()) {
                            case 1://限量特价
                                // Limited-quantity special: amout up to limitnum inclusive gets
                                // dcprice, or discount% of sellprice when dcprice is empty; above
                                // the limit the candidate is allprice, which changes nothing.
                                // Example: limitnum 5 lets amout 5 qualify but not amout 6.
                                double limitnum = Double.parseDouble(promotionDetailBean.getLimitnum());
                                if (amout <= limitnum) {// 未超过限定数量
                                    tempPrice_single = promotionDetailBean.getDcprice();
                                    if (TextUtils.isEmpty(tempPrice_single)) {
                                        tempPrice_single = promotionDetailBean.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                    }
                                } else {
                                    tempPrice_single = allprice + "";
                                }
                                break;
                            case 2://打折
                                // Plain discount on sellprice: discount 90 on sellprice 10 gives a
                                // candidate of 9.0.
                                tempPrice_single = promotionDetailBean.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                break;
                            case 3: //限时特价
                                // Time-limited special applies only when original_price exceeds
                                // dcprice and amout reaches beginnum. Example: dcprice 7, beginnum
                                // 3 and original 10 give 7 for amout 3 and 10 for amout 2. A null
                                // beginnum leaves the candidate as it was.
                                if (original_price > Double.parseDouble(promotionDetailBean.getDcprice())) {
                                    String beginnum = promotionDetailBean.getBeginnum();
                                    if (null != beginnum) {
                                        double begin = Double.parseDouble(beginnum);
                                        if (amout >= begin) {// 超过开始数量
                                            specialSaleStatus = 3;
                                            tempPrice_single = promotionDetailBean.getDcprice();
                                            if (TextUtils.isEmpty(tempPrice_single)) {
                                                tempPrice_single = promotionDetailBean.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                            }
                                        } else {
                                            tempPrice_single = original_price + "";
                                        }
                                    }
                                }
                                break;
                            case 4://按量折扣
                                if (original_price > Double.parseDouble(promotionDetailBean.getDcprice())) {
                                    // Quantity discount: dcprice applies when amout is a whole
                                    // multiple of beginnum or beginnum reads "0.0000"; beginnum 2
                                    // gives it at amout 2 or 4 but not 3. For "0.0000" the double
                                    // remainder is NaN, so the string test is what lets it
                                    // through.
                                    if (amout % Double.parseDouble(promotionDetailBean.getBeginnum()) == 0 || promotionDetailBean.getBeginnum().equals("0.0000")) {
                                        tempPrice_single = promotionDetailBean.getDcprice();
                                        if (TextUtils.isEmpty(tempPrice_single)) {
                                            tempPrice_single = promotionDetailBean.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                        }
                                    } else {
                                        tempPrice_single = original_price + "";
                                    }
                                }
                                break;
                            case 6://固定价(全场循环共享模式)
                                bean.getFulltype();
                                // Billtypes 6 and 7 take the detail's own sellprice as the
                                // candidate, with no quantity condition.
                                tempPrice_single = promotionDetailBean.getSellprice() + "";
                                break;
                            case 7:// 单次全场
                                tempPrice_single = promotionDetailBean.getSellprice() + "";
                                break;
                        }
                        // The lowest price wins: allprice 8.5 with a candidate of 7 becomes 7,
                        // while a candidate of 9 leaves 8.5.
                        if (Double.parseDouble(tempPrice_single) < allprice) {
                            allprice = Double.parseDouble(tempPrice_single);
                        }
                    }
                }
            } else {
                ToastUtils.showMessage("会员类型未获取到,请重新获取！");
                context.finishActivity();
                return 0;
            }
            return allprice;
        }

        /**
         * Returns the category promotions for a product. A typeid of length 6, 4 or 2 marks a
         * level three, two or one category. For example, typeid "010203" tries "010203", then
         * "0102", then "01". A shorter prefix is tried only when the previous query found no rows.
         * Any other length returns null.
         */
        private List<PromotionDetailBean> getPromotionDBofKind(ProductResultBean productResultBean) {
            List<PromotionDetailBean> pddb;
            if (productResultBean.getTypeid().length() == 6) {//三级类
                pddb = LitePal.where("productcode=?", productResultBean.getTypeid()).find(PromotionDetailBean.class);
                if (null != pddb && pddb.size() > 0) {
                    return pddb;
                }

                pddb = LitePal.where("productcode=?", productResultBean.getTypeid().substring(0, 4)).find(PromotionDetailBean.class);
                if (null != pddb && pddb.size() > 0) {
                    return pddb;
                }

                // The last level is returned without a size check, so callers test for null and
                // emptiness themselves.
                pddb = LitePal.where("productcode=?", productResultBean.getTypeid().substring(0, 2)).find(PromotionDetailBean.class);
                return pddb;

            } else if (productResultBean.getTypeid().length() == 4) {//二级类
                pddb = LitePal.where("productcode=?", productResultBean.getTypeid()).find(PromotionDetailBean.class);
                if (null != pddb && pddb.size() > 0) {
                    return pddb;
                }

                pddb = LitePal.where("productcode=?", productResultBean.getTypeid().substring(0, 2)).find(PromotionDetailBean.class);
                return pddb;
            } else if (productResultBean.getTypeid().length() == 2) {//一级类
                pddb = LitePal.where("productcode=?", productResultBean.getTypeid()).find(PromotionDetailBean.class);
                return pddb;
            }

            return null;
        }

        /**
         * 获取会员价
         *
         * @param flag 1 会员价1； 2 会员价2 ；3 会员价3
         */
        public double getMemberPrice(ProductResultBean productDataBean, int flag) {
            // Example: flag 2 with mprice2 9.9 returns 9.9, and mprice2 0 with sellprice 12
            // returns 12. A flag outside 1 to 3 matches no case and returns 0.
            double price = 0d;
            // 若会员价为零，则使用零售价
            switch (flag) {
                case 1://会员价1
                    if (productDataBean.getMprice1() != 0d) {
                        price = productDataBean.getMprice1();
                    } else {
                        price = productDataBean.getSellprice();
                    }
                    break;
                case 2://会员价2
                    if (productDataBean.getMprice2() != 0d) {
                        price = productDataBean.getMprice2();
                    } else {
                        price = productDataBean.getSellprice();
                    }
                    break;
                case 3://会员价3
                    if (productDataBean.getMprice3() != 0d) {
                        price = productDataBean.getMprice3();
                    } else {
                        price = productDataBean.getSellprice();
                    }
                    break;
            }

            return price;
        }

        // 重新计算总价
        public void getAllPrice() {
            // Writes rramt, the amount stored on each line, whereas the getShowAllPrice methods
            // write showRramt. It relies on the pdbLists and shared lists built by an earlier
            // initPromtions and starts by zeroing the running counts in all four shared lists.
            needReprice = false;
            for (PromotionDetailBean bean : pdbList_single) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_sort) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_brand) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_all) {
                bean.setCurrentnum(0d);
            }
            // First pass: the units of every line are counted against their promotions in bill
            // order, and each unit is priced by getPrice with the counts reached so far.
            for (BillOrder_s order_s : billOrders) {
                // A change-price flag of 1 becomes 2, so the line is then priced through the
                // promotion path and capped at sellprice × discount / 100.
                if (order_s.getProductDataBean().isChangePrice() == 1) {
                    order_s.getProductDataBean().setChangePrice(2);
                }
                if (order_s.getProductDataBean().isChangePrice() == 1) {
                    double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * (order_s.getNum() + 1);
                    order_s.setRramt(price);
                } else {
                    double temp = 0;
                    List<PromotionDetailBean> pdbList = order_s.getPdbList();
                    if (pdbList != null && pdbList.size() > 0) {
                        // j runs 1, 2, … while below num + 1, so a quantity of 3 gives units 1 to
                        // 3. Each unit adds 1 to the shared counter of every promotion the line
                        // belongs to. The line's details and the shared entries can be different
                        // objects, so the counter is found by mbillid in the list for the detail's
                        // flag.
                        for (double j = 1; j < order_s.getNum() + 1; j++) {
                            for (PromotionDetailBean bean : pdbList) {
                                if (bean.getFlag() == 1) {
                                    for (PromotionDetailBean bean1 : pdbList_single) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 2) {
                                    for (PromotionDetailBean bean1 : pdbList_sort) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 3) {
                                    for (PromotionDetailBean bean1 : pdbList_brand) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 4) {
                                    for (PromotionDetailBean bean1 : pdbList_all) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            break;
                                        }
                                    }
                                }
                            }
                            // 计算单品销售相关价格
                            List<PromotionDetailBean> pdbList2 = order_s.getPdbList();
                            // getPrice reads the counts just updated, so with a special starting
                            // at 3 unit 3 gets the special price while units 1 and 2 do not.
                            double singlePrice = getPrice(order_s.getProductDataBean(), pdbList2);
                            // Change-price lines are capped at sellprice × discount / 100: a
                            // getPrice result of 9 with a cap of 8 gives 8.
                            if (order_s.getProductDataBean().isChangePrice() == 2) {
                                double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                                singlePrice = singlePrice > original_price ? original_price : singlePrice;
                            }
                            temp += singlePrice;
                            // Each unit's price is stored in priceMap under j, where the second
                            // pass reads it back.
                            order_s.getPriceMap().put(j, singlePrice);

                        }
                    } else {
                        // 计算单品销售相关价格
                        double singlePrice = getPrice(order_s.getProductDataBean(), null);
                        if (order_s.getProductDataBean().isChangePrice() == 2) {
                            double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                            singlePrice = singlePrice > original_price ? original_price : singlePrice;
                        }
                        // Lines without promotions are priced once and the unit price is
                        // multiplied by the quantity.
                        temp = singlePrice * order_s.getNum();
                    }
                    // rramt is the line total rounded to two places by GetNorNum.
                    order_s.setRramt(GetNorNum.getNormalAmount(temp, 2));
                }

            }
            // Second pass, only when some time-limited special reached its start count exactly.
            // The counters now hold final totals, so the units of a line whose special qualifies
            // get their stored price capped by the special price.
            if (needReprice) {
                for (BillOrder_s order_s : billOrders) {
                    if (order_s.getProductDataBean().isChangePrice() == 1) {
                        double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * (order_s.getNum() + 1);
                        order_s.setRramt(price);
                    } else {
                        List<PromotionDetailBean> pdbList = order_s.getPdbList();
                        if (pdbList != null && pdbList.size() > 0) {
                            PromotionDetailBean bean1 = null;
                            PromotionDetailBean bean2 = null;
                            PromotionDetailBean bean3 = null;
                            PromotionDetailBean bean4 = null;
                            // Keeps, for each flag, the last detail whose promotion billtype is 3,
                            // the time-limited special.
                            for (PromotionDetailBean bean5 : pdbList) {
                                switch (bean5.getFlag()) {
                                    case 1:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean1 = bean5;
                                            LogUtils.e("currentNum:::::...>>>" + bean1.getCurrentnum());
                                        }
                                        break;
                                    case 2:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean2 = bean5;
                                            LogUtils.e("currentNum 2_1:::::...>>>" + bean2.getCurrentnum());
                                        }
                                        break;
                                    case 3:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean3 = bean5;
                                        break;
                                    case 4:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean4 = bean5;
                                        break;
                                }
                            }
                            double temp = 0;
                            // All checks use the same currentNum for every j, so a special applies
                            // to all units of the line or to none. Example: beginnum 3 and two
                            // lines of one category with 2 units each; the second line's first
                            // unit reaches 3 and raises needReprice, and here the final count 4
                            // lets the first line's units qualify too.
                            for (double j = 1; j < order_s.getNum() + 1; j++) {
                                // 单品限时特价
                                if ((bean1 != null) && (null != bean1.getProductid() && order_s.getProductDataBean().getProductid().equals(bean1.getProductid()))) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_single) {
                                        if (detailBean.getMbillid().equals(bean1.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    // Qualifies when the promotion's total count reaches beginnum;
                                    // the unit's priceMap price is capped at dcprice, and rramt is
                                    // rewritten with the running sum.
                                    if (currentNum >= Double.parseDouble(bean1.getBeginnum())) {
                                        bean1.setAmoutPromotion(true);
                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = Double.parseDouble(bean1.getDcprice());
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setRramt(temp);
                                    }

                                }
                                // A category special matches only when its productcode equals the
                                // product's typeid exactly; its price is discount% of sellprice,
                                // so discount 70 on 10 gives 7.
                                if (bean2 != null && bean2.getProductcode().equals(order_s.getProductDataBean().getTypeid())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_sort) {
                                        if (bean2.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean2.getBeginnum())) {
                                        bean2.setAmoutPromotion(true);
                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setRramt(temp);
                                    }

                                }
                                // A brand special matches when its productname equals the
                                // product's brandname.
                                if (bean3 != null && bean3.getProductname().equals(order_s.getProductDataBean().getBrandname())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_brand) {
                                        if (bean3.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean3.getBeginnum())) {
                                        bean3.setAmoutPromotion(true);
                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setRramt(temp);
                                    }
                                }
                                // An all-goods special needs no product match.
                                if (bean4 != null) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_all) {
                                        if (bean4.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean4.getBeginnum())) {
                                        bean4.setAmoutPromotion(true);
                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setRramt(temp);
                                    }
                                }

                            }
                        }
                    }

                }

            }
        }

        /**
         * Full display repricing: the four shared lists are cleared and initPromtions rebuilds
         * them and each line's pdbList from the database before any counting. It writes showRramt,
         * leaving each line's rramt to payMember or getAllPrice, except for lines with
         * isPresentation set.
         */
        public void getShowAllPrice_1() {
            pdbList_single.clear();
            pdbList_sort.clear();
            pdbList_brand.clear();
            pdbList_all.clear();

            initPromtions(billOrders);
            // Cleared before the first pass; getPrice may raise it while the units are priced.
            needReprice = false;
            for (BillOrder_s order_s : billOrders) {
                // Lines with isPresentation set get rramt 0 and are skipped; their showRramt is
                // not touched and they add nothing to the counters.
                if (order_s.isPresentation()) {
                    order_s.setRramt(0);
                    continue;
                }
                // Change-price flag 1 bypasses promotions: sellprice × discount / 100 × num, so
                // sellprice 10, discount 80 and num 2 give 16. This value is not rounded.
                if (order_s.getProductDataBean().isChangePrice() == 1) {
                    double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * order_s.getNum();
                    order_s.setShowRramt(price);
                } else {
                    double temp = 0;
                    List<PromotionDetailBean> pdbList = order_s.getPdbList();
                    if (pdbList != null && pdbList.size() > 0) {
                        // Fractional quantities: for num 2.5, j takes 1, 2 and 3 with remaining
                        // quantity num + 1 − j of 2.5, 1.5 and 0.5. The first two units add 1 to
                        // each counter and the last adds 0.5, so the counts total 2.5. For num 3
                        // the remainders are 3, 2 and 1, and each adds 1.
                        for (double j = 1; j < order_s.getNum() + 1; j++) {
                            for (PromotionDetailBean bean : pdbList) {
                                if (bean.getFlag() == 1) {
                                    for (PromotionDetailBean bean1 : pdbList_single) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            bean1.addProduct(order_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 2) {
                                    for (PromotionDetailBean bean1 : pdbList_sort) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            bean1.addProduct(order_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 3) {
                                    for (PromotionDetailBean bean1 : pdbList_brand) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            bean1.addProduct(order_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 4) {
                                    for (PromotionDetailBean bean1 : pdbList_all) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            bean1.addProduct(order_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                            }
                            // 计算单品销售相关价格
                            List<PromotionDetailBean> pdbList2 = order_s.getPdbList();
                            double singlePrice = getPrice(order_s.getProductDataBean(), pdbList2);
                            // A last part-unit is scaled by the remaining quantity, num + 1 - j.
                            // A weighed quantity of 0.6 runs once with j = 1 and charges 0.6 ×
                            // the unit price. Whole units are not scaled.
                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                singlePrice = CalcUtils.multiply(singlePrice, order_s.getNum() + 1 - j);
                            }
                            // A unit priced under a promotion marks the line inPromotion;
                            // initPromtions cleared the flag for every line first.
                            if (order_s.getProductDataBean().isPromotion()) {
                                order_s.setInPromotion(true);
                            }
                            // The change-price cap is scaled by the same fraction, so a 0.5 tail
                            // compares half the unit price with half the cap.
                            if (order_s.getProductDataBean().isChangePrice() == 2) {
                                double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                                if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                    original_price = CalcUtils.multiply(original_price, order_s.getNum() + 1 - j);
                                singlePrice = singlePrice > original_price ? original_price : singlePrice;
                            }
                            temp += singlePrice;
                            // priceMap holds the already scaled price for a tail unit, which the
                            // second pass compares with a special price scaled the same way.
                            order_s.getPriceMap().put(j, singlePrice);

                        }
                    } else {
                        // 计算单品销售相关价格
                        double singlePrice = getPrice(order_s.getProductDataBean(), null);
                        if (order_s.getProductDataBean().isChangePrice() == 2) {
                            double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                            singlePrice = singlePrice > original_price ? original_price : singlePrice;
                        }
                        // Without promotions the unit price times num covers fractional quantities
                        // directly: 3.2 units at 5 give 16.
                        temp = singlePrice * order_s.getNum();
                    }
                    // showRramt is rounded to two places by GetNorNum after all units are summed.
                    order_s.setShowRramt(GetNorNum.getNormalAmount(temp, 2));
                }

            }
            // Second pass: inPromotion is cleared on every line and set again only where a
            // time-limited special qualifies below.
            if (needReprice) {
                for (BillOrder_s order_s : billOrders) {
                    order_s.setInPromotion(false);
                    // Lines with isPresentation set again get rramt 0 and are skipped.
                    if (order_s.isPresentation()) {
                        order_s.setRramt(0);
                        continue;
                    }
                    // Change-price flag 1 lines are recomputed as in the first pass, with no
                    // promotions.
                    if (order_s.getProductDataBean().isChangePrice() == 1) {
                        double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * order_s.getNum();
                        order_s.setShowRramt(price);
                    } else {
                        List<PromotionDetailBean> pdbList = order_s.getPdbList();
                        if (pdbList != null && pdbList.size() > 0) {
                            PromotionDetailBean bean1 = null;
                            PromotionDetailBean bean2 = null;
                            PromotionDetailBean bean3 = null;
                            PromotionDetailBean bean4 = null;
                            for (PromotionDetailBean bean5 : pdbList) {
                                switch (bean5.getFlag()) {
                                    case 1:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean1 = bean5;
                                            LogUtils.e("currentNum:::::...>>>" + bean1.getCurrentnum());
                                        }
                                        break;
                                    case 2:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean2 = bean5;
                                            LogUtils.e("currentNum 2_1:::::...>>>" + bean2.getCurrentnum());
                                        }
                                        break;
                                    case 3:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean3 = bean5;
                                        break;
                                    case 4:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean4 = bean5;
                                        break;
                                }
                            }
                            double temp = 0;
                            // unitPrice keeps the lowest price across all qualifying specials for
                            // this unit, so overlapping specials count once. Example: priceMap 8,
                            // a single-product dcprice of 7 and a category price of 9 give 7.
                            for (double j = 1; j < order_s.getNum() + 1; j++) {
                                Double unitPrice = null;
                                // 单品限时特价
                                if ((bean1 != null) && (null != bean1.getProductid() && order_s.getProductDataBean().getProductid().equals(bean1.getProductid()))) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_single) {
                                        if (detailBean.getMbillid().equals(bean1.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean1.getBeginnum())) {
                                        bean1.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = Double.parseDouble(bean1.getDcprice());
                                        // For a tail unit the special price is scaled by the
                                        // remaining fraction to match priceMap: dcprice 7 on a 0.5
                                        // tail becomes 3.5.
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);

                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        unitPrice = unitPrice == null || singlePrice < unitPrice ? singlePrice : unitPrice;
                                        order_s.setInPromotion(true);
                                    }

                                }
                                if (bean2 != null && bean2.getProductcode().equals(order_s.getProductDataBean().getTypeid())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_sort) {
                                        if (bean2.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean2.getBeginnum())) {
                                        bean2.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        unitPrice = unitPrice == null || singlePrice < unitPrice ? singlePrice : unitPrice;
                                        order_s.setInPromotion(true);
                                    }

                                }
                                if (bean3 != null && bean3.getProductname().equals(order_s.getProductDataBean().getBrandname())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_brand) {
                                        if (bean3.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean3.getBeginnum())) {
                                        bean3.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        unitPrice = unitPrice == null || singlePrice < unitPrice ? singlePrice : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                                if (bean4 != null) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_all) {
                                        if (bean4.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean4.getBeginnum())) {
                                        bean4.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        unitPrice = unitPrice == null || singlePrice < unitPrice ? singlePrice : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                                // Only units with a qualifying special are added. As the checks do
                                // not depend on j, either every unit is added and showRramt is
                                // rebuilt, or none is and the first-pass value stays. The rebuilt
                                // value is not rounded.
                                if (unitPrice != null) {
                                    temp += unitPrice;
                                    order_s.setShowRramt(temp);
                                }

                            }

                        }

                    }

                }

            }

        }

        /**
         * Rebuilds, for each line, the list of promotion details that cover its product and merges
         * them into the four shared lists that hold the running counts. flag 1 to 4 tags a detail
         * as single-product, category, brand or all-goods, and the pricing loops use it to choose
         * the shared list to count in.
         */
        public void initPromtions(List<BillOrder_s> billOrders) {
            for (BillOrder_s order_s : billOrders) {
                // Cleared here; the pricing loops set it again for units priced under a promotion.
                order_s.setInPromotion(false);
                ProductResultBean productDataBean = order_s.getProductDataBean();

                List<PromotionDetailBean> ppbList = new ArrayList<>();
                // 单品数据集合
                List<PromotionDetailBean> pdbList
                        = LitePal.where("productid=?", productDataBean.getProductid()).find(PromotionDetailBean.class);
                // 该商品所在类别
                List<PromotionDetailBean> pdbListKind = getPromotionDBofKind(productDataBean);
                // 该商品所属品牌
                List<PromotionDetailBean> pdbListBrand = null;
                // The brand query is skipped for a product without a brand name, which leaves
                // pdbListBrand null.
                if (null != productDataBean.getBrandname()) {
                    pdbListBrand = LitePal.where("productname=?", productDataBean.getBrandname()).find(PromotionDetailBean.class);
                }
                // 该商品所属全部商品
                List<PromotionDetailBean> pdbListAll = LitePal.where("productid=?", "1").find(PromotionDetailBean.class);

                //所有的促销按照优先级高低先后排序,0,单品->1,类别->2,品牌->3,全部
                if (pdbList != null && pdbList.size() > 0) {
                    // i-- after remove keeps the following entry from being skipped; the entries
                    // that stay are tagged with flag 1. The same pattern tags category entries 2,
                    // brand entries 3 and all-goods entries 4.
                    for (int i = 0; i < pdbList.size(); i++) {
                        PromotionBean findFirst = LitePal.where("billid=?", pdbList.get(i).getMbillid()).findFirst(PromotionBean.class);
                        if (findFirst.getItemtype() != 0) { pdbList.remove(i--); continue; }
                        pdbList.get(i).setFlag(1);
                    }
                    ppbList.addAll(pdbList);
                }

                if (pdbListKind != null && pdbListKind.size() > 0) {
                    for (int i = 0; i < pdbListKind.size(); i++) {
                        PromotionBean findFirst = LitePal.where("billid=?", pdbListKind.get(i).getMbillid()).findFirst(PromotionBean.class);
                        if (findFirst.getItemtype() != 1) { pdbListKind.remove(i--); continue; }
                        pdbListKind.get(i).setFlag(2);
                    }
                    ppbList.addAll(pdbListKind);
                }
                if (pdbListBrand != null && pdbListBrand.size() > 0) {
                    for (int i = 0; i < pdbListBrand.size(); i++) {
                        PromotionBean findFirst = LitePal.where("billid=?", pdbListBrand.get(i).getMbillid()).findFirst(PromotionBean.class);
                        if (findFirst.getItemtype() != 2) { pdbListBrand.remove(i--); continue; }
                        pdbListBrand.get(i).setFlag(3);
                    }
                    ppbList.addAll(pdbListBrand);
                }

                if (pdbListAll != null && pdbListAll.size() > 0) {
                    for (int i = 0; i < pdbListAll.size(); i++) {
                        PromotionBean findFirst = LitePal.where("billid=?", pdbListAll.get(i).getMbillid()).findFirst(PromotionBean.class);
                        if (findFirst.getItemtype() != 3) { pdbListAll.remove(i--); continue; }
                        pdbListAll.get(i).setFlag(4);
                    }
                }
                // Every promotion with billtype 6 or 7 and itemtype 3 adds a detail of its own
                // with only mbillid and flag 4 set, so such promotions reach every line whether or
                // not it has detail rows. Each line gets new objects for them.
                List<PromotionBean> findAll = LitePal.findAll(PromotionBean.class);
                for (PromotionBean promotionBean : findAll) {
                    if (promotionBean.getBilltype() == 6 || promotionBean.getBilltype() == 7) {
                        if (promotionBean.getItemtype() != 3) {
                            continue;
                        }
                        PromotionDetailBean detailBean = new PromotionDetailBean();
                        detailBean.setMbillid(promotionBean.getBillid());
                        detailBean.setFlag(4);
                        pdbListAll.add(detailBean);
                    }
                }
                // The all-goods details, including those just added, join ppbList last.
                if (pdbListAll.size() > 0) {
                    ppbList.addAll(pdbListAll);

                }
                // An empty result leaves the line's previous pdbList in place.
                if (ppbList.size() > 0) order_s.setPdbList(ppbList);

                // Merges this line's details into the shared lists by mbillid: a detail whose
                // mbillid is already there is skipped, so all lines on one promotion share one
                // counter entry. An empty shared list takes the line's whole list.
                if (pdbList != null && pdbList.size() > 0) {
                    if (pdbList_single.size() > 0) {
                        for (PromotionDetailBean detailBean : pdbList) {
                            boolean flag = true;
                            for (int i = 0; i < pdbList_single.size(); i++) {
                                if (detailBean.getMbillid().equals(pdbList_single.get(i).getMbillid())) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {
                                pdbList_single.add(detailBean);
                            }
                        }
                    } else pdbList_single.addAll(pdbList);
                }
                if (pdbListKind != null && pdbListKind.size() > 0) {
                    if (pdbList_sort.size() > 0) {
                        for (PromotionDetailBean detailBean : pdbListKind) {
                            boolean flag = true;
                            for (int i = 0; i < pdbList_sort.size(); i++) {
                                if (detailBean.getMbillid().equals(pdbList_sort.get(i).getMbillid())) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) pdbList_sort.add(detailBean);
                        }
                    } else pdbList_sort.addAll(pdbListKind);
                }
                if (pdbListBrand != null && pdbListBrand.size() > 0) {
                    if (pdbList_brand.size() > 0) {
                        for (PromotionDetailBean detailBean : pdbListBrand) {
                            boolean flag = true;
                            for (int i = 0; i < pdbList_brand.size(); i++) {
                                if (detailBean.getMbillid().equals(pdbList_brand.get(i).getMbillid())) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) pdbList_brand.add(detailBean);
                        }
                    } else pdbList_brand.addAll(pdbListBrand);

                }

                if (pdbListAll != null && pdbListAll.size() > 0) {
                    if (pdbList_all.size() > 0) {
                        for (PromotionDetailBean detailBean : pdbListAll) {
                            boolean flag = true;
                            for (int i = 0; i < pdbList_all.size(); i++) {
                                if (detailBean.getMbillid().equals(pdbList_all.get(i).getMbillid())) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) pdbList_all.add(detailBean);
                        }
                    } else pdbList_all.addAll(pdbListAll);


                }

            }

        }

        /**
         * Display repricing without rebuilding promotions: it reuses each line's pdbList and the
         * shared lists from the last initPromtions, zeroes their counts and writes showRramt.
         * Lines with isPresentation set are priced like any other line here.
         */
        public void getShowAllPrice() {
            needReprice = false;
            for (PromotionDetailBean bean : pdbList_single) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_sort) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_brand) {
                bean.setCurrentnum(0d);
            }
            for (PromotionDetailBean bean : pdbList_all) {
                bean.setCurrentnum(0d);
            }
            for (BillOrder_s order_s : billOrders) {
                order_s.setInPromotion(false);
                // A change-price flag of 1 becomes 2, as in getAllPrice, so the line is priced
                // through promotions and capped.
                if (order_s.getProductDataBean().isChangePrice() == 1) {
                    order_s.getProductDataBean().setChangePrice(2);
                }
                if (order_s.getProductDataBean().isChangePrice() == 1) {
                    double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * (order_s.getNum() + 1);
                    order_s.setRramt(price);
                } else {
                    double temp = 0;
                    List<PromotionDetailBean> pdbList = order_s.getPdbList();
                    if (pdbList != null && pdbList.size() > 0) {
                        // Counts grow by 1 per unit, or by the remaining fraction on a tail unit,
                        // as in getShowAllPrice_1.
                        for (double j = 1; j < order_s.getNum() + 1; j++) {
                            for (PromotionDetailBean bean : pdbList) {
                                if (bean.getFlag() == 1) {
                                    for (PromotionDetailBean bean1 : pdbList_single) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 2) {
                                    for (PromotionDetailBean bean1 : pdbList_sort) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 3) {
                                    for (PromotionDetailBean bean1 : pdbList_brand) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                if (bean.getFlag() == 4) {
                                    for (PromotionDetailBean bean1 : pdbList_all) {
                                        if (bean1.getMbillid().equals(bean.getMbillid())) {
                                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1) {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + order_s.getNum() + 1 - j);

                                            } else {
                                                bean1.setCurrentnum(bean1.getCurrentnum() + 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // 计算单品销售相关价格
                            List<PromotionDetailBean> pdbList2 = order_s.getPdbList();
                            double singlePrice = getPrice(order_s.getProductDataBean(), pdbList2);
                            if (order_s.getProductDataBean().isPromotion()) {
                                order_s.setInPromotion(true);
                            }
                            if (order_s.getProductDataBean().isChangePrice() == 2) {
                                double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                                singlePrice = singlePrice > original_price ? original_price : singlePrice;
                            }
                            // Here the tail fraction is applied after the change-price cap; since
                            // both sides scale by the same fraction the result is the same: min(9,
                            // 8) × 0.5 = 4.
                            if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                singlePrice = CalcUtils.multiply(singlePrice, order_s.getNum() + 1 - j);

                            temp += singlePrice;
                            order_s.getPriceMap().put(j, singlePrice);

                        }
                    } else {
                        // 计算单品销售相关价格
                        double singlePrice = getPrice(order_s.getProductDataBean(), null);
                        if (order_s.getProductDataBean().isChangePrice() == 2) {
                            double original_price = order_s.getProductDataBean().getSellprice() * order_s.getDiscount() / 100;
                            singlePrice = singlePrice > original_price ? original_price : singlePrice;
                        }
                        temp = singlePrice * order_s.getNum();
                    }
                    order_s.setShowRramt(GetNorNum.getNormalAmount(temp, 2));
                }

            }
            // Second pass: each qualifying special adds its capped unit price to temp and rewrites
            // showRramt with the running sum, and inPromotion is set on the line.
            if (needReprice) {
                for (BillOrder_s order_s : billOrders) {
                    if (order_s.getProductDataBean().isChangePrice() == 1) {
                        double price = order_s.getProductDataBean().getSellprice() * (order_s.getDiscount() / 100.0) * (order_s.getNum() + 1);
                        order_s.setShowRramt(price);
                    } else {
                        List<PromotionDetailBean> pdbList = order_s.getPdbList();
                        if (pdbList != null && pdbList.size() > 0) {
                            PromotionDetailBean bean1 = null;
                            PromotionDetailBean bean2 = null;
                            PromotionDetailBean bean3 = null;
                            PromotionDetailBean bean4 = null;
                            for (PromotionDetailBean bean5 : pdbList) {
                                switch (bean5.getFlag()) {
                                    case 1:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean1 = bean5;
                                            LogUtils.e("currentNum:::::...>>>" + bean1.getCurrentnum());
                                        }
                                        break;
                                    case 2:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3) {
                                            bean2 = bean5;
                                            LogUtils.e("currentNum 2_1:::::...>>>" + bean2.getCurrentnum());
                                        }
                                        break;
                                    case 3:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean3 = bean5;
                                        break;
                                    case 4:
                                        if (LitePal.where("billid=?", bean5.getMbillid()).findFirst(PromotionBean.class).getBilltype() == 3)
                                            bean4 = bean5;
                                        break;
                                }
                            }
                            double temp = 0;
                            for (double j = 1; j < order_s.getNum() + 1; j++) {
                                // 单品限时特价
                                if ((bean1 != null) && (null != bean1.getProductid() && order_s.getProductDataBean().getProductid().equals(bean1.getProductid()))) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_single) {
                                        if (detailBean.getMbillid().equals(bean1.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean1.getBeginnum())) {
                                        bean1.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = Double.parseDouble(bean1.getDcprice());
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setShowRramt(temp);
                                        order_s.setInPromotion(true);
                                    }

                                }
                                if (bean2 != null && bean2.getProductcode().equals(order_s.getProductDataBean().getTypeid())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_sort) {
                                        if (bean2.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean2.getBeginnum())) {
                                        bean2.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setShowRramt(temp);
                                        order_s.setInPromotion(true);
                                    }

                                }
                                if (bean3 != null && bean3.getProductname().equals(order_s.getProductDataBean().getBrandname())) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_brand) {
                                        if (bean3.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean3.getBeginnum())) {
                                        bean3.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setShowRramt(temp);
                                        order_s.setInPromotion(true);
                                    }
                                }
                                if (bean4 != null) {
                                    double currentNum = 0;
                                    for (PromotionDetailBean detailBean : pdbList_all) {
                                        if (bean4.getMbillid().equals(detailBean.getMbillid())) {
                                            currentNum = detailBean.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentNum >= Double.parseDouble(bean4.getBeginnum())) {
                                        bean4.setAmoutPromotion(true);

                                        double singlePrice = order_s.getPriceMap().get(j);
                                        double bGPromotionPrice = bean4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && order_s.getNum() + 1 - j < 1)
                                            bGPromotionPrice = CalcUtils.multiply(bGPromotionPrice, order_s.getNum() + 1 - j);
                                        singlePrice = singlePrice > bGPromotionPrice ? bGPromotionPrice : singlePrice;
                                        temp += singlePrice;
                                        order_s.setShowRramt(temp);
                                        order_s.setInPromotion(true);
                                    }
                                }

                            }

                        }

                    }

                }

            }

        }

        // 即时计算单品价格
        public double getPrice(ProductResultBean productDataBean, List<PromotionDetailBean> pdbList) {
            // Returns one unit's price from the running counts in the shared lists, which the
            // caller must update for this unit first. promotion is cleared on entry and set by any
            // promotion case that applies; promotionProduct is set for any promotion that passes
            // the status check.
            productDataBean.setPromotion(false);
            double allprice;
            // Without a member the base is sellprice and only promotions with salebound 1 are
            // applied.
            if (databean == null) {
                allprice = 0d;
                if (null != pdbList && pdbList.size() > 0) {
                    // 此处为了防止强制性类型转换精度丢失
                    String tempPrice_single = productDataBean.getSellprice() + "";
                    double singlePrice = Double.parseDouble(tempPrice_single);

                    for (PromotionDetailBean pdb : pdbList) {
                        PromotionBean bean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
                        int type = bean.getBilltype();
                        if (!CheckPromotionUtil.checkProductInPromotionStatus(context, pdbList, bean, productDataBean)) {
                            continue;
                        }
                        productDataBean.setPromotionProduct(true);
                        // Promotions whose salebound is not 1 are skipped for non-members, after
                        // the product has already been marked promotionProduct.
                        if (bean.getSalebound() != 1) {
                            continue;
                        }
                        //隶属单品，类别，品牌，全部的深销商品总数
                        double limitnum = 0;
                        // limitnum here holds the running count for this promotion, read from the
                        // shared list for its flag. Single-product entries are found by productid,
                        // the rest by mbillid; a promotion missing from its shared list counts as
                        // 0.
                        if (pdb.getFlag() == 1) {
                            for (PromotionDetailBean singlePDB : pdbList_single) {
                                if (singlePDB.getProductid().equals(pdb.getProductid())) {
                                    limitnum = singlePDB.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 2) {
                            for (PromotionDetailBean sortPDB : pdbList_sort) {
                                if (sortPDB.getMbillid().equals(pdb.getMbillid())) {
                                    limitnum = sortPDB.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 3) {
                            for (PromotionDetailBean brandPDB : pdbList_brand) {
                                if (brandPDB.getMbillid().equals(pdb.getMbillid())) {
                                    limitnum = brandPDB.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 4) {
                            for (PromotionDetailBean allPDB : pdbList_all) {
                                if (allPDB.getMbillid().equals(pdb.getMbillid())) {
                                    limitnum = allPDB.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        switch (type) {
                            case 1:// 限量特价
                                // A limited-quantity special applies while the count is at most
                                // the detail's limitnum: a limit of 5 gives it to units 1 to 5 and
                                // not to unit 6.
                                if (limitnum <= Double.parseDouble(pdb.getLimitnum())) {// 未超过限定数量
                                    tempPrice_single = pdb.getDcprice();
                                    if (TextUtils.isEmpty(tempPrice_single)) {
                                        tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                    }
                                    productDataBean.setPromotion(true);
                                }
                                break;
                            case 2:// 打折
                                tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                productDataBean.setPromotion(true);
                                break;
                            case 3:// 限时特价
                                String beginnum = pdb.getBeginnum();
                                if (null != beginnum) {
                                    double begin = Double.parseDouble(beginnum);
                                    // A time-limited special applies once the running count
                                    // reaches beginnum. When the count equals beginnum exactly,
                                    // needReprice is set so the caller re-prices this line's earlier
                                    // units, which were priced while the count was still below the
                                    // threshold. With beginnum 3 and a quantity of 3, units 1 and
                                    // 2 see counts 1 and 2 and get no special, and only unit 3
                                    // sees 3.
                                    if (limitnum >= begin) {// 超过开始数量
                                        if (limitnum == begin) {
                                            needReprice = true;
                                        }
                                        tempPrice_single = pdb.getDcprice();
                                        if (TextUtils.isEmpty(tempPrice_single)) {
                                            tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                        }
                                        productDataBean.setPromotion(true);
                                    } else {
                                        // Below the start count the candidate is sellprice, the
                                        // base itself, so the price does not change.
                                        tempPrice_single = productDataBean.getSellprice() + "";
                                    }
                                }
                                break;
                            case 4:// 按量折扣
                                // A quantity discount applies to each unit whose count is a
                                // multiple of beginnum: beginnum 2 gives it to units 2 and 4. The
                                // "0.0000" test comes first, so a zero beginnum applies to every
                                // unit.
                                if (pdb.getBeginnum().equals("0.0000") || limitnum % Double.parseDouble(pdb.getBeginnum()) == 0) {
                                    tempPrice_single = pdb.getDcprice();
                                    if (TextUtils.isEmpty(tempPrice_single)) {
                                        tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                    }
                                    productDataBean.setPromotion(true);
                                }
                                break;
                            case 6:
                                bean.getFulltype();
                                break;
                        }
                        // The lowest candidate wins; a case that sets nothing leaves the previous
                        // candidate, already compared.
                        if (Double.parseDouble(tempPrice_single) < singlePrice) {
                            singlePrice = Double.parseDouble(tempPrice_single);
                        }
                    }
                    allprice = singlePrice;
                } else {
                    // With no promotions the unit price is sellprice.
                    allprice = Double.parseDouble(productDataBean.getSellprice() + "");
                }
            } else {

                // With a member, the base follows the member type as in getPrice_1, except that a
                // product with dscflag other than 1 and an unknown prefetype fall back to
                // sellprice. A missing type shows a toast and returns 0 without finishing the
                // activity.
                MemberTypeDataBean type = LitePal.where("typeid=?", databean.getTypeid()).findFirst(MemberTypeDataBean.class);
                if (null != type) {
                    // 啥也不填：与零售价一致
                    // 填：自定义折扣（取填写的折扣 乘以 售价）
                    // 会员价：理论上填了啥会员价 就取啥会员价 ；若是没填啥会员价 那就 会员价=零售价
                    //规则：取会员最优价格与营销价格当中最优价
                    switch (type.getPrefetype()) {
                        case 0:// 零售价
                            allprice = productDataBean.getSellprice();
                            break;
                        case 1:// 自定义折扣
                            int dscflag = productDataBean.getDscflag();// 是否参加变价
                            if (dscflag == 1) {
                                allprice = productDataBean.getSellprice() * type.getDiscount() / 100;
                            } else {
                                allprice = productDataBean.getSellprice();
                            }
                            break;
                        case 2:// 会员价1
                            dscflag = productDataBean.getDscflag();// 是否参加变价
                            if (dscflag == 1) {
                                allprice = getMemberPrice(productDataBean, 1);
                            } else {
                                allprice = productDataBean.getSellprice();
                            }
                            break;
                        case 3:// 会员价2
                            dscflag = productDataBean.getDscflag();// 是否参加变价
                            if (dscflag == 1) {
                                allprice = getMemberPrice(productDataBean, 2);
                            } else {
                                allprice = productDataBean.getSellprice();
                            }
                            break;
                        case 4:// 会员价3
                            dscflag = productDataBean.getDscflag();// 是否参加变价
                            if (dscflag == 1) {
                                allprice = getMemberPrice(productDataBean, 3);
                            } else {
                                allprice = productDataBean.getSellprice();
                            }
                            break;
                        default:
                            allprice = productDataBean.getSellprice();
                            break;
                    }
                    if (CheckVipDayUtil.isVipDay()) {
                        if (productDataBean.getDscflag() == 1) {
                            double vipdayPrice = productDataBean.getSellprice() * type.getVipdaydiscount() / 100;
                            if (vipdayPrice < allprice) {
                                allprice = vipdayPrice;
                            }
                        }
                    }
                    // The month and day of the birthday (yyyy-MM-dd) are compared with today's. A
                    // non-empty birthday shorter than ten characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    if (!TextUtils.isEmpty(databean.getBirthday())) {
                        if (databean.getBirthday().substring(5, 10).equals(DateUtils.getTimeStamp("MM-dd"))) {
                            if (productDataBean.getDscflag() == 1) {
                                double birthdayPrice = productDataBean.getSellprice() * type.getBirthdiscount() / 100;
                                if (birthdayPrice < allprice) {
                                    allprice = birthdayPrice;
                                }
                            }
                        }
                    }

                    // 此处为了防止强制性类型转换精度丢失
                    String tempPrice_single = allprice + "";
                    double singlePrice = Double.parseDouble(tempPrice_single);

                    // Member promotions are applied without the salebound filter. Billtypes other
                    // than 1 to 4 give no candidate here, and below its start count a time-limited
                    // special leaves the previous candidate.
                    if (null != pdbList && pdbList.size() > 0) {
                        for (PromotionDetailBean pdb : pdbList) {
                            PromotionBean bean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);

                            if (!CheckPromotionUtil.checkProductInPromotionStatus(context, pdbList, bean, productDataBean)) {
                                continue;
                            }
                            productDataBean.setPromotionProduct(true);
                            //隶属单品，类别，品牌，全部的深销商品总数
                            double limitnum = 0;
                            if (pdb.getFlag() == 1) {
                                for (PromotionDetailBean singlePDB : pdbList_single) {
                                    if (singlePDB.getProductid().equals(pdb.getProductid())) {
                                        limitnum = singlePDB.getCurrentnum();
                                        break;
                                    }
                                }
                                LogUtils.e(" 是否包含在单品促销集合中：：：》》》》》" + pdbList_single.contains(pdb));
                            }
                            if (pdb.getFlag() == 2) {
                                for (PromotionDetailBean sortPDB : pdbList_sort) {
                                    if (sortPDB.getMbillid().equals(pdb.getMbillid())) {
                                        limitnum = sortPDB.getCurrentnum();
                                        break;
                                    }
                                }
                                LogUtils.e(" 是否包含在类别促销集合中：：：》》》》》" + pdbList_sort.contains(pdb));
                            }
                            if (pdb.getFlag() == 3) {
                                for (PromotionDetailBean brandPDB : pdbList_brand) {
                                    if (brandPDB.getMbillid().equals(pdb.getMbillid())) {
                                        limitnum = brandPDB.getCurrentnum();
                                        break;
                                    }
                                }
                            }
                            if (pdb.getFlag() == 4) {
                                for (PromotionDetailBean allPDB : pdbList_all) {
                                    if (allPDB.getMbillid().equals(pdb.getMbillid())) {
                                        limitnum = allPDB.getCurrentnum();
                                        break;
                                    }
                                }
                            }
                            int type_pdb = bean.getBilltype();
                            switch (type_pdb) {
                                case 1:// 限量特价
                                    if (limitnum <= Double.parseDouble(pdb.getLimitnum())) {// 未超过限定数量
                                        tempPrice_single = pdb.getDcprice();
                                        if (TextUtils.isEmpty(tempPrice_single)) {
                                            tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                        }
                                        productDataBean.setPromotion(true);
                                    }
                                    break;
                                case 2:// 打折
                                    tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                    productDataBean.setPromotion(true);
                                    break;
                                case 3:// 限时特价
                                    String beginnum = pdb.getBeginnum();
                                    if (null != beginnum) {
                                        double begin = Double.parseDouble(beginnum);
                                        // As in the branch without a member, reaching beginnum
                                        // exactly sets needReprice so the earlier units are re-priced in
                                        // the second pass. specialSaleStatus is also set to 3.
                                        if (limitnum >= begin) {// 超过开始数量
                                            if (limitnum == begin) {
                                                needReprice = true;
                                                specialSaleStatus = 3;
                                            }
                                            tempPrice_single = pdb.getDcprice();
                                            if (TextUtils.isEmpty(tempPrice_single)) {
                                                tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                            }
                                            productDataBean.setPromotion(true);
                                        }
                                    }
                                    break;
                                case 4:// 按量折扣
                                    if (pdb.getBeginnum().equals("0.0000") || limitnum % Double.parseDouble(pdb.getBeginnum()) == 0) {
                                        tempPrice_single = pdb.getDcprice();
                                        if (TextUtils.isEmpty(tempPrice_single)) {
                                            tempPrice_single = pdb.getDiscount() / 100.0 * productDataBean.getSellprice() + "";
                                        }
                                        productDataBean.setPromotion(true);
                                    }
                                    break;
                            }

                            if (tempPrice_single != null && Double.parseDouble(tempPrice_single) < singlePrice) {
                                singlePrice = Double.parseDouble(tempPrice_single);
                            }
                        }

                    }
                    // The result is the lowest of the member base and the promotions that apply: a
                    // base of 8.5 with a special of 7 returns 7.
                    allprice = singlePrice;
                } else {
                    ToastUtils.showMessage("会员类型未获取到,请重新获取！");
                    return 0;
                }
            }

            return allprice;
        }
        @Override
        public void Destroy() {

        }
    }
}
