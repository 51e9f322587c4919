/*
 * Converts between the app's bean types with static methods. Each one creates a target bean,
 * copies fields from a source bean, parses numeric strings where the target keeps numbers, and
 * fills defaults for missing values. Promotion gift rows become sale-line ProductBeans with a
 * computed quantity and total. Bill beans feed client, order, store and requisition beans, and
 * product beans feed stock-take, label-print, shortage, limit-sale and check-repertory rows.
 * Product lists are serialized to JSON with Gson for the MiLe payment call. The class holds no
 * fields, so calls share no state and need no order; the list converters delegate to single-item
 * converters.
 */
package com.jalrevo.util;

import android.text.TextUtils;

import com.jalrevo.activity.purchaseorder.bean.NotCheckOrderBean;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.LabelPrintBean;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.bean.MiLeProductBean;
import com.jalrevo.bean.ProPackageBean;
import com.jalrevo.bean.RepertoryLeakProductBean;
import com.jalrevo.bean.RequisitionApplyBean;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.module.CnProductCodeBean;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.LoginAccountBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.module.StatementStatisticsBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.module.Store;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConversionBeanUtils {
    /**
     * 促销赠送的List按数据类型转换，ProductBean
     */
    public static List<ProductBean> promotionSendListToProductList(List<PromotionSendBean> promotionSendList, ProductBean productBeanBuyPresent) {
        // Null and empty input both return null rather than an empty list, so callers must
        // null-check the result. Every gift is converted with the same buy-present product, so all
        // rows share its privilege, full type and accumulation settings.
        if (promotionSendList != null && promotionSendList.size() > 0) {
            List<ProductBean> productBeanList = new ArrayList<>();
            for (PromotionSendBean promotionSendBean : promotionSendList) {
                productBeanList.add(promotionSendBeanToProductBean(promotionSendBean, productBeanBuyPresent));
            }
            return productBeanList;
        } else {
            return null;
        }
    }
    /**
     * 转换赠送不同的结构体，PromotionSendBean，ProductBean
     */
    public static ProductBean promotionSendBeanToProductBean(PromotionSendBean productBean, ProductBean productBeanBuyPresent) {
        // Builds one gift sale line. The product code is used both as code and as barcode, and the
        // product name both as productname and as name.
        ProductBean product = new ProductBean();
        product.setProductid(productBean.getProductid());
        product.setProductcode(productBean.getProductcode());
        product.setBarcode(productBean.getProductcode());
        product.setProductname(productBean.getProductname());
        product.setName(productBean.getProductname());
        // inprice, presentnum and addmoney go straight to Double.parseDouble, so each must hold a
        // number or the conversion throws (NumberFormatException for bad text,
        // NullPointerException for null). Only sellprice falls back to 0.00 when null or empty.
        product.setInprice(Double.parseDouble(productBean.getInprice()));
        product.setSellprice(TextUtils.isEmpty(productBean.getSellprice()) == true ? 0.00: Double.parseDouble(productBean.getSellprice()));
        product.setTypeid(productBean.getTypeid());
        product.setTypename(productBean.getTypename());
        product.setBrandname(productBean.getBrandname());
        product.setVendorid(productBean.getVendorid());
        product.setVendorname(productBean.getVendorname());
        product.setPromotionSendCount(Double.parseDouble(productBean.getPresentnum()));
        product.setUnitPrice(Double.parseDouble(productBean.getAddmoney()));
        // The add-on price is kept twice: as unitPrice, which feeds finalPrice below, and as
        // promotionAddPrice.
        product.setPromotionAddPrice(product.getUnitPrice());
        product.setPrivilege(productBeanBuyPresent.getPrivilege());
        // Marks the line as a gift. Privilege comes from the buy-present product, not from the
        // gift row.
        product.setPresentation(true);
        // When fullType is 1, the multiple is currentMoney divided by upMoney. For any other
        // fullType it is currentCount, still divided by upMoney.
        if (productBeanBuyPresent.getFullType() == 1){//加价购的时候
            if (productBeanBuyPresent.getBuySendAddCountFlag()){//倍数累加的时候
                // With accumulation on, the gift count is multiplied by how many times the
                // threshold is met, and the (int) cast drops any fraction of what CalcUtils.add3
                // returns. For example, currentMoney 250 over upMoney 100 with presentnum 1 gives
                // 2.5, kept as 2. With presentnum 2 it gives 5. finalPrice is then qty times the
                // unit add-on price.
                product.setQty((int)CalcUtils.add3(0.0, (productBeanBuyPresent.getCurrentMoney() / productBeanBuyPresent.getUpMoney()) * product.getPromotionSendCount()));
                product.setFinalPrice(CalcUtils.multiply(product.getQty(), product.getUnitPrice()));
            }else {
                // Without accumulation the gift quantity is the configured presentnum, however far
                // the threshold is exceeded.
                product.setQty(product.getPromotionSendCount());
                product.setFinalPrice(CalcUtils.multiply(product.getQty(), product.getUnitPrice()));
            }
        }else {
            if (productBeanBuyPresent.getBuySendAddCountFlag()){//倍数累加的时候
                // The same truncation as in the money branch applies. currentCount 7 over upMoney
                // 3 with presentnum 1 gives about 2.33, and the int cast keeps 2.
                product.setQty((int)CalcUtils.add3(0.0, (productBeanBuyPresent.getCurrentCount() / productBeanBuyPresent.getUpMoney()) * product.getPromotionSendCount()));
                product.setFinalPrice(CalcUtils.multiply(product.getQty(), product.getUnitPrice()));
            }else {
                product.setQty(product.getPromotionSendCount());
                product.setFinalPrice(CalcUtils.multiply(product.getQty(), product.getUnitPrice()));
            }
        }
        return product;
    }

    /**
     * NewAddNotCheckBillsBean 转 NotCheckBillsBean
     *
     * @param bean
     * @return
     */
    public static NotCheckBillsBean getNotCheckBillsBean(NewAddNotCheckBillsBean bean) {

        // Each target field that holds a number (billamt, billtype, bsid, retstatus, status) is
        // parsed only when the source string is non-empty. A null or empty source leaves that
        // field unset, while non-numeric text throws NumberFormatException.
        NotCheckBillsBean checkBillsBean = new NotCheckBillsBean();
        checkBillsBean.setSalename(bean.getSalename());
        checkBillsBean.setCustname(bean.getCustname());
        checkBillsBean.setSupname(bean.getSupname());
        checkBillsBean.setSupid(bean.getSupid());
        checkBillsBean.setBuyername(bean.getBuyername());
        checkBillsBean.setBuyerid(bean.getBuyerid());
        if (!TextUtils.isEmpty(bean.getBillamt()))
            checkBillsBean.setBillamt(Double.parseDouble(bean.getBillamt()));
        checkBillsBean.setBillid(bean.getBillid());
        checkBillsBean.setBillno(bean.getBillno());
        if (!TextUtils.isEmpty(bean.getBilltype()))
            checkBillsBean.setBilltype(Integer.parseInt(bean.getBilltype()));
        if (!TextUtils.isEmpty(bean.getBsid()))
            checkBillsBean.setBsid(Integer.parseInt(bean.getBsid()));
        checkBillsBean.setCreateid(bean.getCreateid());
        checkBillsBean.setCreatename(bean.getCreatename());
        checkBillsBean.setCreatetime(bean.getCreatetime());
        checkBillsBean.setCustadr(bean.getCustadr());
        checkBillsBean.setCustid(bean.getCustid());
        checkBillsBean.setCustlinkman(bean.getCustlinkman());
        checkBillsBean.setCusttel(bean.getCusttel());
        checkBillsBean.setId(bean.getId());
        // The source id is stored both as id and as flagBillId.
        checkBillsBean.setFlagBillId(bean.getId());
        checkBillsBean.setRemark(bean.getRemark());
        if (!TextUtils.isEmpty(bean.getRetstatus()))
            checkBillsBean.setRetstatus(Integer.parseInt(bean.getRetstatus()));
        checkBillsBean.setSaleid(bean.getSaleid());
        checkBillsBean.setSid(bean.getSid());
        checkBillsBean.setSpid(bean.getSpid());
        checkBillsBean.setSaleMobile(bean.getSaleMobile());
        if (!TextUtils.isEmpty(bean.getStatus()))
            checkBillsBean.setStatus(Integer.parseInt(bean.getStatus()));
        return checkBillsBean;
    }

    /**
     * NewAddNotCheckBillsBean 转 NotCheckOrderBean  for 采购中的单据
     *
     * @param bean
     * @return
     */
    public static NotCheckOrderBean getNotCheckOrderBean(NewAddNotCheckBillsBean bean) {

        // This purchase-order variant copies only supplier, buyer and bill fields, with no
        // customer or salesperson data. bsid and status stay strings and are copied only when
        // non-empty, so an empty source leaves them unset instead of writing an empty string.
        NotCheckOrderBean checkOrderBean = new NotCheckOrderBean();
        checkOrderBean.setSupname(bean.getSupname());
        checkOrderBean.setSupid(bean.getSupid());
        checkOrderBean.setBuyername(bean.getBuyername());
        checkOrderBean.setBuyerid(bean.getBuyerid());
        if (!TextUtils.isEmpty(bean.getBillamt()))
            checkOrderBean.setBillamt(Double.parseDouble(bean.getBillamt()));
        checkOrderBean.setBillid(bean.getBillid());
        checkOrderBean.setBillno(bean.getBillno());
        if (!TextUtils.isEmpty(bean.getBsid()))
            checkOrderBean.setBsid(bean.getBsid());
        checkOrderBean.setCreateid(bean.getCreateid());
        checkOrderBean.setCreatename(bean.getCreatename());
        checkOrderBean.setCreatetime(bean.getCreatetime());
        checkOrderBean.setId(bean.getId());
        checkOrderBean.setRemark(bean.getRemark());
        checkOrderBean.setSid(bean.getSid());
        checkOrderBean.setSpid(bean.getSpid());
        if (!TextUtils.isEmpty(bean.getStatus()))
            checkOrderBean.setStatus(bean.getStatus());
        return checkOrderBean;
    }

    public static SelectClientResultBean BillsBean2ClientResultBean(NotCheckBillsBean billsBean) {
        // Maps the supplier side of a bill: the supplier name and id become the client, and the
        // buyer becomes the salesman.
        SelectClientResultBean resultBean = new SelectClientResultBean();
        resultBean.setName(billsBean.getSupname());
        resultBean.setSupid(billsBean.getSupid());
        resultBean.setSalesmanname(billsBean.getBuyername());
        resultBean.setSalesmanid(billsBean.getBuyerid());
        return resultBean;
    }

    public static SelectClientResultBean BillsBean2ClientResultBeanV2(NotCheckBillsBean billsBean) {
        // Maps the customer side of a bill, including price type, phone, address, contact person
        // and remark. The salesperson becomes the salesman.
        SelectClientResultBean resultBean = new SelectClientResultBean();
        resultBean.setName(billsBean.getCustname());
        resultBean.setCustid(billsBean.getCustid());
        resultBean.setSalesmanname(billsBean.getSalename());
        resultBean.setSalesmanid(billsBean.getSaleid());
        resultBean.setPricetype(billsBean.getPricetype());
        resultBean.setMobile(billsBean.getCusttel());
        resultBean.setAddress(billsBean.getCustadr());
        resultBean.setLinkman(billsBean.getCustlinkman());
        resultBean.setRemark(billsBean.getRemark());
        // A discount of 0 is replaced with 100.0 and any other value is kept. For example, 0
        // becomes 100.0 and 95 stays 95.
        resultBean.setDiscount(TextUtils.isEmpty(billsBean.getDiscount()+"")||billsBean.getDiscount()==0?100.0:billsBean.getDiscount());
        return resultBean;
    }

    public static SelectClientResultBean InfoBean2ClientResultBean(LoginAccountBean infoBean) {
        // Copies the account's customer fields into a client result. saleid and salename become
        // the salesman, and salemobile becomes saleMobile.
        SelectClientResultBean resultBean = new SelectClientResultBean();
        resultBean.setName(infoBean.getCustname());
        resultBean.setPricetype(infoBean.getPricetype());
        resultBean.setDiscount(infoBean.getDiscount());
        resultBean.setAddress(infoBean.getCustadr());
        resultBean.setCreateid(infoBean.getCreateid());
        resultBean.setCreatename(infoBean.getCreatename());
        resultBean.setCreatetime(infoBean.getCreatetime());
        resultBean.setCustid(infoBean.getCustid());
        // The id is turned into a String by concatenation, so the target keeps it as text.
        resultBean.setId(infoBean.getId()+"");
        resultBean.setLinkman(infoBean.getCustlinkman());
        resultBean.setMobile(infoBean.getCusttel());
        resultBean.setRemark(infoBean.getRemark());
        resultBean.setSalesmanid(infoBean.getSaleid());
        resultBean.setSalesmanname(infoBean.getSalename());
        resultBean.setSid(infoBean.getSid());
        resultBean.setSpid(infoBean.getSpid());
        resultBean.setStatus(infoBean.getStatus());
        resultBean.setSaleMobile(infoBean.getSalemobile());
        resultBean.setSumzqqk(infoBean.getSumzqqk());
        return resultBean;
    }

    public static ProductResultBean ProductBean2ProductResultBean(ProductBean db) {
        // Copies product fields one at a time into a fresh ProductResultBean and leaves the source
        // unchanged. A field added to both beans is only carried over if a line is added here.
        // isUnfold maps to unfold.
        ProductResultBean result = new ProductResultBean();
        result.setProductid(db.getProductid());
        result.setPointtype(db.getPointtype());
        result.setPackageid(db.getPackageid());
        result.setItemstatus(db.getItemstatus());
        result.setJoinrate(db.getJoinrate());
        result.setMinstock(db.getMinstock());
        result.setBrandname(db.getBrandname());
        result.setPstype(db.getPstype());
        result.setDeductvalue(db.getDeductvalue());
        result.setTypeid(db.getTypeid());
        result.setDeductvalue(db.getDeductvalue());
        result.setStockflag(db.getStockflag());
        result.setPresentflag(db.getPresentflag());
        result.setPointbase(db.getPointbase());
        result.setOperid(db.getOperid());
        result.setSize(db.getSize());
        result.setPointflag(db.getPointflag());
        result.setName(db.getName());
        result.setChangepriceflag(db.getChangepriceflag());
        result.setStatus(db.getStatus());
        result.setCode(db.getCode());
        result.setPoint(db.getPoint());
        result.setColorgroupid(db.getColorgroupid());
        result.setSellflag(db.getSellflag());
        result.setHelpcode(db.getHelpcode());
        result.setMaxstock(db.getMaxstock());
        result.setCreatetime(db.getCreatetime());
        result.setVendorid(db.getVendorid());
        result.setDscflag(db.getDscflag());
        result.setPsprice(db.getPsprice());
        result.setSizegroupid(db.getSizegroupid());
        result.setOpername(db.getOpername());
        result.setMinsellprice(db.getMinsellprice());
        result.setSelltype(db.getSelltype());
        result.setUpdatetime(db.getUpdatetime());
        result.setTypename(db.getTypename());
        result.setInprice(db.getInprice());
        result.setAmt(db.getAmt());
        result.setSizep(db.getSizep());
        result.setOrderedqty(db.getOrderedqty());
        result.setCostprice(db.getCostprice());
        result.setSizename(db.getSizename());
        result.setSpid(db.getSpid());
        result.setSid(db.getSid());
        result.setColorsizeflag(db.getColorsizeflag());
        result.setStoreageqty(db.getStoreageqty());
        result.setRate(db.getRate());
        result.setPfprice3(db.getPfprice3());
        result.setPrice(db.getPrice());
        result.setSellprice(db.getSellprice());
        result.setJianshu(db.getJianshu());
        result.setProductname(db.getProductname());
        result.setPricetype(db.getPricetype());
        result.setBarcode(db.getBarcode());
        result.setSizeid(db.getSizeid());
        result.setColorid(db.getColorid());
        result.setPresentqty(db.getPresentqty());
        result.setMprice1(db.getMprice1());
        result.setValidday(db.getValidday());
        result.setPfprice2(db.getPfprice2());
        result.setMprice3(db.getMprice3());
        result.setPfprice1(db.getPfprice1());
        result.setMprice2(db.getMprice2());
        result.setColorname(db.getColorname());
        result.setUnit(db.getUnit());
        result.setMbillid(db.getMbillid());
        result.setItemtype(db.getItemtype());
        result.setQty(db.getQty());
        result.setBatchqty(db.getBatchqty());
        result.setIsort(db.getIsort());
        result.setJiner(db.getJiner());
        result.setPackagenum(db.getPackagenum());
        result.setHome(db.getHome());
        result.setImageurl(db.getImageurl());
        result.setEdit(db.getEdit());
        result.setUnfold(db.getIsUnfold());
        result.setVendorname(db.getVendorname());
        result.setPackageqty(db.getPackageqty());
        result.setOddqty(db.getOddqty());
        result.setAppqty(db.getAppqty());
        result.setApplyamt(db.getApplyamt());
        result.setInamt(db.getInamt());
        result.setRemark(db.getRemark());
        result.setBatchno(db.getBatchno());
        result.setOldprice(db.getOldprice());
        result.setZhprice(db.getZhprice());
        result.setAppqty(db.getAppqty());
        result.setProductcode(db.getProductcode());
        result.setChangePrice(db.getChangePrice());

        result.setCscodeflag(db.getCscodeflag());
        result.setCount(db.getCount());
        result.setCscode(db.getCscode());
        result.setSizecode(db.getSizecode());
        result.setColorcode(db.getColorcode());

        result.setIsOK(db.getIsOK());
        // tempId is cast to int, so any fractional part, or a value beyond int range, is lost on
        // the way.
        result.setTempId((int)db.getTempId());
        result.setInitstorage(db.getInitstorage());
        result.setPromotionflag(db.getPromotionflag());
        return result;
    }

    public static StatementStatisticsBean.DataBean productResultBean2StatementStatisticsBean(ProductResultBean productResultBean) {
        StatementStatisticsBean.DataBean statementStatisticsBean = new StatementStatisticsBean.DataBean();

        return statementStatisticsBean;
    }

    public static SaleMasterBean RetailBillResultBean2SaleMasterBean(SaleMasterBean retailBillResultlBean) {
        // Builds a new SaleMasterBean from an existing one. The bill date becomes createtime and
        // the memo is set to an empty string.
        SaleMasterBean saleMasterBean = new SaleMasterBean();
        saleMasterBean.setBillno(retailBillResultlBean.getBillno());
        saleMasterBean.setMemo("");
        saleMasterBean.setCreatetime(retailBillResultlBean.getBilldate());
        // Null vip name and vip number are replaced with empty strings, so later string use of
        // these fields never sees null.
        saleMasterBean.setVipname(retailBillResultlBean.getVipname()==null?"":retailBillResultlBean.getVipname());
        saleMasterBean.setVipno(retailBillResultlBean.getVipno()==null?"":retailBillResultlBean.getVipno());
        return saleMasterBean;
    }

    public static ProductResultBean codeBean2ProductResultBean(ProductResultBean productResultBean, CnProductCodeBean bean,String productBarcode) {
        // Fills the given bean in place and returns that same instance, so the caller's object is
        // changed. The name goes to both name and productname, and the size to both size and
        // sizep.
        productResultBean.setName(bean.getItem_name());
        productResultBean.setProductname(bean.getItem_name());
        productResultBean.setUnit(bean.getUnit_no());
        productResultBean.setSize(bean.getItem_size());
        productResultBean.setSizep(bean.getItem_size());
        // The barcode comes from the productBarcode argument, not from the code bean.
        productResultBean.setBarcode(productBarcode);
        productResultBean.setSellprice(bean.getSellprice());
        productResultBean.setInprice(bean.getInprice());
        productResultBean.setBirthCom(bean.getBirth_com());
        return productResultBean;
    }

    public static ColorSizeRootBean.ColorsizelistBean zipColorSizeBean(ColorSizeRootBean.SelectedListBean selectedListBean, SelectColorGroupRootBean.DetailListBean detailListBean,String productBarcode) {
        // Combines one size (selectedListBean) with one color (detailListBean) into a color-size
        // row whose quantities start at zero.
        ColorSizeRootBean.ColorsizelistBean bean = new ColorSizeRootBean.ColorsizelistBean();
        bean.setColorcode(detailListBean.getCode());
        bean.setColorname(detailListBean.getName());
        bean.setColorIsort(detailListBean.getIsort());
        bean.setSizecode(selectedListBean.getCode());
        bean.setSizename(selectedListBean.getName());
        bean.setSizeIsort(selectedListBean.getIsort());
        // The color-size code is the barcode, then the color code, then the size code. Barcode
        // "6901", color "01" and size "M" give "690101M".
        bean.setCscode(productBarcode+detailListBean.getCode()+selectedListBean.getCode());
        bean.setQty(0d);
        bean.setBatchqty(0d);
        return bean;
    }
    public static ColorSizeRootBean.ColorsizelistBean zipColorSizeBeanV2(ColorSizeRootBean.SelectedListBean selectedListBean, SelectColorGroupRootBean.DetailListBean detailListBean,String productBarcode) {
        // Works like zipColorSizeBean with the roles swapped: here selectedListBean supplies the
        // color and detailListBean the size. The code keeps the barcode-color-size order, so both
        // methods give the same cscode for the same color and size.
        ColorSizeRootBean.ColorsizelistBean bean = new ColorSizeRootBean.ColorsizelistBean();
        bean.setSizecode(detailListBean.getCode());
        bean.setSizename(detailListBean.getName());
        bean.setSizeIsort(detailListBean.getIsort());
        bean.setColorcode(selectedListBean.getCode());
        bean.setColorname(selectedListBean.getName());
        bean.setColorIsort(selectedListBean.getIsort());
        bean.setCscode(productBarcode+selectedListBean.getCode()+detailListBean.getCode());
        bean.setQty(0d);
        bean.setBatchqty(0d);
        return bean;
    }

    public static StockTalkingProductBean productResultBean2StockProductBean(ProductResultBean productResultBean) {
        // Builds a stock-take row. Null or empty color name, size name and remark become empty
        // strings, and the remark is written to both memo and remark.
        StockTalkingProductBean stockTalkingProductBean = new StockTalkingProductBean();
        stockTalkingProductBean.setBarcode(productResultBean.getBarcode());
        stockTalkingProductBean.setBatchno(productResultBean.getBatchno());
        stockTalkingProductBean.setColorid(productResultBean.getColorid());
        stockTalkingProductBean.setColorname(TextUtils.isEmpty(productResultBean.getColorname())?"":productResultBean.getColorname());
        stockTalkingProductBean.setColorsizeflag(productResultBean.getColorsizeflag());
        stockTalkingProductBean.setCostprice(productResultBean.getCostprice());
        stockTalkingProductBean.setIsort(productResultBean.getIsort());
        stockTalkingProductBean.setMemo(TextUtils.isEmpty(productResultBean.getRemark())?"":productResultBean.getRemark());
        stockTalkingProductBean.setName(productResultBean.getName());
        stockTalkingProductBean.setPackagenum(productResultBean.getPackagenum());
        stockTalkingProductBean.setProductid(productResultBean.getProductid());
        stockTalkingProductBean.setSaleprice(productResultBean.getSellprice());
        stockTalkingProductBean.setRemark(TextUtils.isEmpty(productResultBean.getRemark())?"":productResultBean.getRemark());
        stockTalkingProductBean.setSizeid(productResultBean.getSizeid());
        stockTalkingProductBean.setSizename(TextUtils.isEmpty(productResultBean.getSizename())?"":productResultBean.getSizename());
        // The product's qty is taken as the counted (precheck) quantity. batchqty is taken as
        // stock and stored in both stock_qty and stockqty.
        stockTalkingProductBean.setPrecheckqty(productResultBean.getQty());
        stockTalkingProductBean.setStock_qty(productResultBean.getBatchqty());
        stockTalkingProductBean.setStockqty(productResultBean.getBatchqty());
        // qty is passed through CalcUtils.sub2 with the counted quantity first and stock second.
        // If sub2 subtracts the second from the first, counting 12 against a stock of 10 gives 2,
        // and a shortfall gives a negative value.
        stockTalkingProductBean.setQty(CalcUtils.sub2(stockTalkingProductBean.getPrecheckqty(), stockTalkingProductBean.getStock_qty()));
        stockTalkingProductBean.setTypeid(productResultBean.getTypeid());
        stockTalkingProductBean.setTypename(productResultBean.getTypename());
        stockTalkingProductBean.setUnit(productResultBean.getUnit());
        stockTalkingProductBean.setSize(productResultBean.getSize());
        stockTalkingProductBean.setSnflag(productResultBean.getSnflag());
        stockTalkingProductBean.setSnitemsList(productResultBean.getSnitemsList());
        stockTalkingProductBean.setImageurl(productResultBean.getImageurl());
        stockTalkingProductBean.setProductname(productResultBean.getProductname());
        // Both tax rates are turned into strings by concatenation.
        stockTalkingProductBean.setIntaxrate(""+productResultBean.getIntaxrate());
        stockTalkingProductBean.setOuttaxrate(""+productResultBean.getOuttaxrate());
        // The operation time is the device clock at the moment of conversion, not a time carried
        // by the product.
        stockTalkingProductBean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        return stockTalkingProductBean;
    }

    public static LabelPrintBean productResultBean2LabelPrintBean(ProductResultBean productResultBean) {
        // The color-size setting, read once per call, decides whether color and size data go on
        // the label.
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        LabelPrintBean labelPrintBean = new LabelPrintBean();
        if(isColorSizeVersion){
            // Blank color and size ids fall back to "00", and blank names fall back to empty
            // strings.
            labelPrintBean.setColorid(StringUtils.isNotBlank(productResultBean.getColorid()) ? productResultBean.getColorid() : "00");
            labelPrintBean.setColorname(StringUtils.isNotBlank(productResultBean.getColorname()) ? productResultBean.getColorname() : "");
            labelPrintBean.setSizeid(StringUtils.isNotBlank(productResultBean.getSizeid()) ? productResultBean.getSizeid() : "00");
            labelPrintBean.setSizename(StringUtils.isNotBlank(productResultBean.getSizename()) ? productResultBean.getSizename() : "");
            // The code string appends the color id and the size id to the barcode, each replaced
            // by "00" when null or empty. Barcode "1234" with no color and size "05" gives
            // "12340005". colorcodevalue below is built the same way.
            labelPrintBean.setCscode(productResultBean.getBarcode()
                    + (TextUtils.isEmpty(productResultBean.getColorid()) ? "00" : productResultBean.getColorid())
                    + (TextUtils.isEmpty(productResultBean.getSizeid()) ? "00" : productResultBean.getSizeid()));
            //颜色码值为条码+颜色码值+尺码
            labelPrintBean.setColorcodevalue(productResultBean.getBarcode()
                    + (TextUtils.isEmpty(productResultBean.getColorid()) ? "00" : productResultBean.getColorid())
                    + ((TextUtils.isEmpty(productResultBean.getSizeid()) ? "00" : productResultBean.getSizeid())));
        }else{
            // Without color-size support the four fields are set to null explicitly, and cscode
            // and colorcodevalue are left unset.
            labelPrintBean.setColorid(null);
            labelPrintBean.setColorname(null);
            labelPrintBean.setSizeid(null);
            labelPrintBean.setSizename(null);
        }
        // The barcode serves as the label's product code, and the quantity is turned into text.
        labelPrintBean.setProductcode(productResultBean.getBarcode());
        labelPrintBean.setProductid(productResultBean.getProductid());
        labelPrintBean.setProductname(productResultBean.getName());
        labelPrintBean.setQty(productResultBean.getQty()+"");

        return labelPrintBean;
    }

    public static RepertoryLeakProductBean getRepertoryLeakList(ProductBean productBean) {
        RepertoryLeakProductBean lackGoodsBean = new RepertoryLeakProductBean();
        // For itemtype 6 the package id is reported instead of the product id. The batch number is
        // always empty.
        lackGoodsBean.setProductid(productBean.getItemtype() == 6 ? productBean.getPackageid() : productBean.getProductid());
        lackGoodsBean.setBatchno("");
        lackGoodsBean.setSizeid(productBean.getSizeid());
        lackGoodsBean.setColorid(productBean.getColorid());
        lackGoodsBean.setCscode(productBean.getCscode());
        return lackGoodsBean;
    }

    /**
     *  ProductBean  转 MiLeProductBean
     *
     * @param productBean
     * @return
     */
    private static MiLeProductBean ProductBean2MiLeProductBean(ProductBean productBean){
        // The price passes unitPrice and 100 to CalcUtils.multiplyV2, so a unit price of 12.5 is
        // sent as their product, 1250. Name, barcode and quantity are copied as they are.
        MiLeProductBean milBean = new MiLeProductBean();
        milBean.setBarcode(productBean.getBarcode());
        milBean.setName(productBean.getName());
        milBean.setQty(productBean.getQty());
        milBean.setPrice(CalcUtils.multiplyV2(productBean.getUnitPrice(),100));
        return milBean;
    }

    /**
     *  ProductResultBean  转 MiLeProductBean
     *
     * @param productResultBean
     * @return
     */
    private static MiLeProductBean ProductResultBean2MiLeProductBean(ProductResultBean productResultBean){
        MiLeProductBean milBean = new MiLeProductBean();
        milBean.setBarcode(productResultBean.getBarcode());
        milBean.setName(productResultBean.getName());
        milBean.setQty(productResultBean.getQty());
        // Unlike the ProductBean variant, the price comes from the string price field and is
        // parsed, so a null or non-numeric price throws before any scaling.
        milBean.setPrice(CalcUtils.multiplyV2(Double.parseDouble(productResultBean.getPrice()),100));
        return milBean;
    }

    /**
     *   MiLe  API  ProductResultBean 商品集合  转 Json
     *
     * @param productResultBeanList
     * @return
     */
    public static String getMiLeProductWholeJson(List<ProductResultBean> productResultBeanList){
        // Converts each product and then serializes the list with Gson. An empty list yields "[]",
        // and a null list throws in the loop. The JSON is also written to the error log before it
        // is returned.
        List<MiLeProductBean> milBeanList = new ArrayList<>();
        for (ProductResultBean bean : productResultBeanList){
            milBeanList.add(ProductResultBean2MiLeProductBean(bean));
        }
        Gson gson = new Gson();
        String json = gson.toJson(milBeanList);
        LogUtils.e("支付的商品列表--->>>" + json);
        return json;
    }

    /**
     *   MiLe  API  零售  商品集合  转 Json
     *
     * @param productBeanList
     * @return
     */
    public static String getMiLeProductRetailJson(List<ProductBean> productBeanList){
        // Retail variant of the same serialization. It uses ProductBean's numeric unitPrice
        // instead of a parsed price string.
        List<MiLeProductBean> milBeanList = new ArrayList<>();
        for (ProductBean bean : productBeanList){
            milBeanList.add(ProductBean2MiLeProductBean(bean));
        }
        Gson gson = new Gson();
        String json = gson.toJson(milBeanList);
        LogUtils.e("支付的商品列表--->>>" + json);
        return json;
    }
    /**
     * 把未审核的单据转成 门店或仓库 类型
     */
    public static Store notCheck2StoreBean(NotCheckBillsBean billsBean) {
        // Uses the bill's sending store id and name, not the applying store.
        Store store = new Store();
        store.setId(billsBean.getSendsid());
        store.setName(billsBean.getSendsname());
        return store;
    }
    /**
     * 把未审核的单据转成 申请单
     */
    public static RequisitionApplyBean notCheck2ApplyBean(NotCheckBillsBean billsBean, List<ProductResultBean> productResultBeanList) {
        // Copies the header fields from the unapproved bill and hands the given product list to
        // setDetailList as the detail lines.
        RequisitionApplyBean bean = new RequisitionApplyBean();
        bean.setApplysid(billsBean.getApplysid());
        bean.setApplysname(billsBean.getApplysname());
        bean.setBillamt(billsBean.getBillamt());
        bean.setBillid(billsBean.getBillid());
        bean.setBillno(billsBean.getBillno());
        bean.setId(billsBean.getId());
        bean.setDhflag(billsBean.getDhflag());
        bean.setSigntime(billsBean.getSigntime());
        bean.setCreateid(billsBean.getCreateid());
        bean.setSignname(billsBean.getSignname());
        bean.setValiddate(billsBean.getValiddate());
        bean.setCreatename(billsBean.getCreatename());
        bean.setSendsid(billsBean.getSendsid());
        bean.setCreatetime(billsBean.getCreatetime());

        bean.setDetailList(productResultBeanList);
        return bean;
    }

    /**
     * ProductBean  --> LimitSaleBean
     */
    public static LimitSaleBean getLimitSaleBean(ProductBean productBean) {
        LimitSaleBean limitSaleBean = new LimitSaleBean();//for 限量销售
        // The daily and total limits are both fixed at 1.0. The promotion id becomes the limit id,
        // and the vendor id becomes supid.
        limitSaleBean.setDaylimitednum(1.0);
        limitSaleBean.setAlllimitednum(1.0);
        limitSaleBean.setBillid(productBean.getBillid());
        limitSaleBean.setId(productBean.getPromotionId());
        limitSaleBean.setProductid(productBean.getProductid());
        limitSaleBean.setBrand(productBean.getBrandname());
        limitSaleBean.setTypeid(productBean.getTypeid());
        limitSaleBean.setSupid(productBean.getVendorid());
        // This line changes the argument by copying its type into itemtype, so the caller's
        // ProductBean is altered by the conversion.
        productBean.setItemtype(productBean.getType());
        limitSaleBean.setProductname(productBean.getName());

        return limitSaleBean;
    }


    /**
     * for 套餐
     */
    public static List<ProductResultBean> getProductResultFromProPackageBean(List<ProPackageBean> packageDetailList){
        // Maps each package detail's B-prefixed fields onto a new ProductResultBean. An empty list
        // gives an empty list, and a null list throws in the loop.
        List<ProductResultBean> productResultBeanList = new ArrayList<>();
        for(ProPackageBean detailBean : packageDetailList){
            ProductResultBean bean = new ProductResultBean();
            bean.setProductid(detailBean.getBproductid());
            bean.setBarcode(detailBean.getBbarcode());
            bean.setInprice(detailBean.getBinprice());
            bean.setMprice1(detailBean.getBmprice1());
            bean.setMprice2(detailBean.getBmprice2());
            bean.setMprice3(detailBean.getBmprice3());
            bean.setPfprice1(detailBean.getBpfprice1());
            bean.setPfprice2(detailBean.getBpfprice2());
            bean.setPfprice3(detailBean.getBpfprice3());
            bean.setName(detailBean.getBname());
            // The package count is used as both qty and packagenum.
            bean.setQty(detailBean.getBpackagenum());
            bean.setPackagenum(detailBean.getBpackagenum());//大包装
            bean.setSellprice(detailBean.getBsellprice());
            bean.setPsprice(detailBean.getBpsprice());
            bean.setUnit(detailBean.getBunit());
            bean.setSize(detailBean.getBsize());
            bean.setId(detailBean.getBid());
            // packageflag is stored as text through concatenation.
            bean.setPackageflag(detailBean.getPackageflag()+"");
            bean.setImageurl(detailBean.getImageurl());
            productResultBeanList.add(bean);
        }
        return productResultBeanList;
    }


    /**
     MemberNotifyBean转换为MemberDataBean
     */
    public static MemberDataBean getMemberDataBean(MemberNotifyBean notifyBean) {
        // The member type name comes from the notification's name field.
        MemberDataBean dataBean = new MemberDataBean();
        dataBean.setVipid(notifyBean.getVipid());
        dataBean.setVipname(notifyBean.getVipname());
        dataBean.setVipno(notifyBean.getVipno());
        dataBean.setTypeid(notifyBean.getTypeid());
        dataBean.setTypename(notifyBean.getName());
        dataBean.setNowmoney(notifyBean.getNowmoney());
        dataBean.setNowpoint(notifyBean.getNowpoint());
        return dataBean;
    }

    public static List<CheckRepertoryBean.RetlistBean> product2CheckRepertory(List<ProductResultBean> prList) {
        // Builds check-repertory rows from products, taking qty from the product's qty.
        List<CheckRepertoryBean.RetlistBean> rList = new ArrayList<>();
        for (ProductResultBean pr : prList){
            CheckRepertoryBean.RetlistBean bean = new CheckRepertoryBean.RetlistBean();
            bean.setBatchno(pr.getBatchno());
            bean.setColorid(pr.getColorid());
            bean.setColorname(pr.getColorname());
            // presentqty is parsed only when not blank. A blank or null value leaves it unset,
            // while non-numeric text throws NumberFormatException.
            if(StringUtils.isNotBlank(pr.getPresentqty())){
                bean.setPresentqty(Double.parseDouble(pr.getPresentqty()));
            }
            bean.setProductid(pr.getProductid());
            bean.setQty(pr.getQty());
            bean.setSizeid(pr.getSizeid());
            bean.setSizename(pr.getSizename());
            rList.add(bean);
        }
        return rList;
    }

    public static List<CheckRepertoryBean.RetlistBean> product3CheckRepertory(List<ProductResultBean> prList) {
        // Builds the same rows as product2CheckRepertory except for qty, which comes from the
        // requisition quantity.
        List<CheckRepertoryBean.RetlistBean> rList = new ArrayList<>();
        for (ProductResultBean pr : prList){
            CheckRepertoryBean.RetlistBean bean = new CheckRepertoryBean.RetlistBean();
            bean.setBatchno(pr.getBatchno());
            bean.setColorid(pr.getColorid());
            bean.setColorname(pr.getColorname());
            if(StringUtils.isNotBlank(pr.getPresentqty())){
                bean.setPresentqty(Double.parseDouble(pr.getPresentqty()));
            }
            bean.setProductid(pr.getProductid());
            bean.setQty(pr.getRequisitionQty());//要货数
            bean.setSizeid(pr.getSizeid());
            bean.setSizename(pr.getSizename());
            rList.add(bean);
        }
        return rList;
    }
}
