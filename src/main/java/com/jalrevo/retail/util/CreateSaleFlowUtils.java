/*
 * Builds the three records written for a sale: getSaleMasterBean makes the bill header,
 * getProductDetailBean turns one cart ProductBean into a detail line, and getPayWayBean makes one
 * payment line. Each builder stamps spid and sid from BYCMAppliction. Operator, machine and
 * setting values are read from shared preferences. Sales and returns go through the same builders,
 * with saleFlag or billflag choosing the signs and the return fields. Payment lines share a static
 * list of pay ways that is loaded on first use.
 */
package com.jalrevo.retail.util;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 根据传入的数据生成指定的数据
 */
public class CreateSaleFlowUtils {

    /**
     * Loaded from PayWayDaoHelper only while it is null, and otherwise reused by every later call.
     */
    private static List<PayWayBean> payWayList;

    /**
     * 取支付单对象
     *
     * @param saleid      单号
     * @return
     */
    public static SalePayWayBean getPayWayBean(String saleid, String payid, String payname, double payamt, double daccount, double outamt, double chang, MemberDataBean bean, String
            goodbyeSign,
                                               String wxTrade, String wxRefund, String wxClientId, String payNo, String sn, String third_order_id) {
        // faceamt is given the same value as payamt, and the member fields, including nowmoney as
        // oldAmt, are set only when a member is passed.
        SalePayWayBean salePayWayBean = new SalePayWayBean();

        salePayWayBean.setSpid(BYCMAppliction.spid);
        salePayWayBean.setSid(BYCMAppliction.sid);
        salePayWayBean.setSaleid(saleid);
        salePayWayBean.setPayid(payid);
        salePayWayBean.setPayname(payname);

        salePayWayBean.setPayamt(payamt);
        salePayWayBean.setRate(daccount);
        salePayWayBean.setRramt(outamt);
        salePayWayBean.setChangeamt(chang);
        if (bean != null) {
            salePayWayBean.setVipid(bean.getVipid());
            salePayWayBean.setVipno(bean.getVipno());
            salePayWayBean.setVipname(bean.getVipname());
            salePayWayBean.setOldAmt(bean.getNowmoney());
        }

        salePayWayBean.setVoucher(goodbyeSign);
        salePayWayBean.setFaceamt(payamt);
        salePayWayBean.setWxtrade(wxTrade);
        salePayWayBean.setWxrefund(wxRefund);
        salePayWayBean.setWxclientid(wxClientId);
        salePayWayBean.setPayNo(payNo);
        salePayWayBean.setSn(sn);
        salePayWayBean.setThird_order_id(third_order_id);

        // Copies pointFlag from the pay way with the same name; payname must not be null because
        // equals is called on it.
        setOtherFlag(salePayWayBean, payname);

        return salePayWayBean;

    }

    /**
     * 获取零售单对象
     */
    public static SaleDetailBean getProductDetailBean(ProductBean ap, String saleid, SysUserBean sysBean, double pointCount, boolean saleFlag, String billno, String current_sale_time, MemberDataBean memberBean) {
        SaleDetailBean detailBean = new SaleDetailBean();

        detailBean.setSpid(BYCMAppliction.spid);
        detailBean.setSid(BYCMAppliction.sid);

        detailBean.setSaleid(saleid);
        detailBean.setProductid(ap.getProductid());
        detailBean.setProductcode(ap.getBarcode());
        detailBean.setProductname(ap.getName());
        detailBean.setProductno(ap.getCode());//商品货号
        detailBean.setTypeid(ap.getTypeid());
        detailBean.setTypename(ap.getTypename());
        detailBean.setBrand(ap.getBrandname());//商品品牌
        detailBean.setUnit(ap.getUnit());
        detailBean.setSupid(ap.getVendorid());//供应商
        detailBean.setSupname(ap.getVendorname());
        detailBean.setSpec(ap.getSize());

        // Blank colour and size ids default to "00", and blank names default to an empty string.
        detailBean.setColorid(StringUtils.isBlank(ap.getColorid()) ? "00" : ap.getColorid());
        detailBean.setColorname(StringUtils.isBlank(ap.getColorname()) ? "" : ap.getColorname());
        detailBean.setSizeid(StringUtils.isBlank(ap.getSizeid()) ? "00" : ap.getSizeid());
        detailBean.setSizename(StringUtils.isBlank(ap.getSizename()) ? "" : ap.getSizename());
        detailBean.setCscode(ap.getCscode());

        //退货和正常单据判断
        detailBean.setQty(!saleFlag ? -ap.getQty() : ap.getQty());

        detailBean.setCostprice(ap.getCostprice());
        detailBean.setSellprice(ap.getSellprice());
        //颜色尺寸详情标记
        detailBean.setColorSizeFlag(ap.getColorsizeflag());

        detailBean.setRrprice(ap.getUnitPrice());
        LogUtils.d("setRrprice--->>>"+detailBean.getRrprice());
        detailBean.setRramt(!saleFlag ? -ap.getFinalPrice() : ap.getFinalPrice());
        LogUtils.d("setRramt--->>>"+detailBean.getRramt());

        detailBean.setBatchno(ap.getBatchno());

        detailBean.setBirthdate(ap.getCreatetime());

        detailBean.setMpbillid(ap.getBillid());
        detailBean.setDaylimitnumflag(ap.getLimitCountFlag()?1:0);
        detailBean.setSerialno(ap.getSerialno());
        detailBean.setIntaxrate(ap.getIntaxrate());
        detailBean.setOuttaxrate(ap.getOuttaxrate());

        if (memberBean != null) {//添加会员信息
            detailBean.setMemberName(memberBean.getVipname());
            detailBean.setMemberNum(memberBean.getVipno());
            detailBean.setMemberPhone(memberBean.getMobile());
        }

        detailBean.setSaleTime(current_sale_time);
        detailBean.setBillno(billno);

        // Gifts get presentflag 1 either way; other lines get 0 on a sale and 2 on a return.
        if (saleFlag){
            detailBean.setPresentflag(ap.isPresentation() ? 1 : 0);
        }else {
            detailBean.setPresentflag(ap.isPresentation() ? 1 : 2);
        }


        if (StringUtils.isNotEmpty(ap.getSnflag())&&ap.getSnflag().equals("1")){

            if (SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                detailBean.setSerialno(ap.getSerialno());
            }
        }


        // Salesperson and commission are filled only when a sys user is given; otherwise
        // saleductamt keeps the bean's default.
        if (sysBean != null) {
            detailBean.setSalesid(sysBean.getUserid());
            detailBean.setSalesname(sysBean.getName());
            // Unless the PresentItemInDuct setting is "1", gifts earn no commission. Type 1 pays
            // deductvalue per unit, and type 2 pays a share of the line price (for example, 0.05
            // of 200 gives 10). Any other type gives 0. Both types use ap's unsigned quantity and
            // final price.
            if (!"1".equals(SharedPreferencesUtils.get("PresentItemInDuct", "0")) && ap.isPresentation()){
                detailBean.setSaleductamt(0);
                detailBean.setPresentflag(1);
            }else if (ap.getDeducttype() == 1) {
                detailBean.setSaleductamt(CalcUtils.multiply(ap.getDeductvalue(), ap.getQty()));
            } else if (ap.getDeducttype() == 2) {
                detailBean.setSaleductamt(CalcUtils.multiply(ap.getDeductvalue(), ap.getFinalPrice()));
            } else {
                detailBean.setSaleductamt(0);
            }
        }
        detailBean.setAddpoint(pointCount);
        LogUtils.d("设置的积分为：--->>>"+pointCount);
        // rate is a fraction stored as text and is scaled to a percentage, so "0.85" gives 85; an
        // unparsable rate is printed and leaves discount unset.
        try {
            if (StringUtils.isNotBlank(ap.getRate())){
                detailBean.setDiscount(CalcUtils.multiplyV2(Double.parseDouble(ap.getRate()), 100));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new line starts fully returnable, with canReturnCount at the unsigned quantity and
        // returnCount at 0; return lines also store that quantity in rtnqyt.
        detailBean.setCanReturnCount(ap.getQty());
        detailBean.setReturnCount(0);
        detailBean.setSpecid(ap.getSpecid());
        if (!saleFlag)
            detailBean.setRtnqyt(ap.getQty());

        LogUtils.e("当前的折扣标记----setSpecpriceflag>>>"+ap.getSpecpriceflag());
        detailBean.setSpecpriceflag(ap.getSpecpriceflag());
        LogUtils.e("当前的折扣标记----setBxxpxxflag>>>"+ap.getBxxpxxflag());
        detailBean.setBxxpxxflag(ap.getBxxpxxflag());
        detailBean.setProductflag(0);
        detailBean.setSaleno(0);
        detailBean.setCreatetime(detailBean.getSaleTime());
        // A birthdate without '-' is taken as epoch milliseconds and formatted as yyyy-MM-dd
        // HH:mm:ss; if it does not parse, it is cleared to an empty string.
        if (StringUtils.isNotBlank(detailBean.getBirthdate()) && !detailBean.getBirthdate().contains("-")) {
            try {
                detailBean.setBirthdate(TimeUtils.getTimeByFormat(Long.parseLong(detailBean.getBirthdate()), TimeUtils.yyyy_MM_dd_HH_mm_ss));
            } catch (Exception e) {
                detailBean.setBirthdate("");
            }
        }

        LogUtils.e("birthdate --->>>> "+detailBean.getBirthdate());

        // The checks run in priority order, so a gift that is also in promotion or discounted is
        // still recorded as a gift.
        if(ap.isPresentation()){
            detailBean.setStatusFlag("2");//赠品
        }else if(ap.isInPromotion()){
            detailBean.setStatusFlag("1");//促销
        }else if(ap.isDiscounted()){
            detailBean.setStatusFlag("0");//普通折扣
        }else{
            detailBean.setStatusFlag("-1");//正常商品
        }

        //在交易的时候把 sale表中的 订货数量根据商品批发数量进行计算得到的结果商品 加入订单数
        if(ap.getItemtype() == 7){
            //批发数量不为空是才进行计算
            if(StringUtils.isNotBlank(ap.getStockout()+""))
                detailBean.setOrderqty(CalcUtils.multiply(ap.getQty(),ap.getStockout()));
            else
                detailBean.setOrderqty(0d);
        }
        return detailBean;

    }

    /**
     * billdate keeps milliseconds, while createtime and updatetime have second precision and are
     * read separately, so the values can differ slightly. saletype is set to 3, and the bill
     * starts with status 1 and upflag 0.
     */
    public static SaleMasterBean getSaleMasterBean(String saleid,String billNo, MemberDataBean memberBean, double retailamt, double discountamt, double amt, double payment, double change, double roundamt, String memo, int billflag, String returnbillno) {

        SaleMasterBean masterBean = new SaleMasterBean();

        masterBean.setSpid(BYCMAppliction.spid);
        masterBean.setSid(BYCMAppliction.sid);
        masterBean.setSaleid(saleid);
        masterBean.setMemberBean(memberBean);

        masterBean.setBillno(billNo);
        masterBean.setBilldate(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
        // Cashier id and name come from shared preferences and are empty strings when nothing is
        // stored.
        masterBean.setCashid(SharedPreferencesUtil.getString("USER_ID",""));//操作员
        masterBean.setCashname(SharedPreferencesUtil.getString("USER_NAME",""));

        if (memberBean != null) {
            masterBean.setVipid(memberBean.getVipid());
            masterBean.setVipno(memberBean.getVipno());
            masterBean.setVipname(memberBean.getVipname());
            masterBean.setVipmobile(memberBean.getMobile());

        }

        masterBean.setMachno((String) SharedPreferencesUtils.get("current_mach_code",""));
        masterBean.setRetailamt(retailamt);
        masterBean.setDiscountamt(discountamt);
        //实收金额
        masterBean.setAmt(amt);
        masterBean.setPayment(payment);
        masterBean.setChange(change);
        masterBean.setRoundamt(roundamt);
        masterBean.setSaletype(3);
        masterBean.setMemo(memo);
        masterBean.setMakedataflag(0);
        masterBean.setUpflag(0);

        masterBean.setStatus(1);

        masterBean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
        masterBean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));

        masterBean.setBillflag(billflag);//0正常单，1退货单，
        // The original bill number is kept only for a non-zero billflag, so a normal sale ignores
        // returnbillno.
        if (billflag != 0) {
            masterBean.setReturnbillno(returnbillno);
        }
        masterBean.setPayType(SpHelpUtils.getPayType());
        return masterBean;

    }

    private static void setOtherFlag(SalePayWayBean salePayWayBean, String payname) {
        if (payWayList == null) {
            payWayList = PayWayDaoHelper.queryAll();
        }
        // Stops at the first pay way whose name equals payname; with no match or no pay ways,
        // pointFlag keeps its default.
        if (payWayList != null && payWayList.size() > 0) {
            Iterator<PayWayBean> iterator = payWayList.iterator();
            while (iterator.hasNext()) {
                PayWayBean bean = iterator.next();
                if (payname.equals(bean.getName())) {
                    salePayWayBean.setPointFlag(bean.getPointflag());
                    break;
                }
            }
        }
    }
}
