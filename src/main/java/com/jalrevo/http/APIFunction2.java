/*
 * Declares the HTTP endpoints this app calls for printing, members and stored-value cards,
 * wholesale, purchasing, transfers, stock adjustments, stock counts and product lookups, as one
 * Retrofit interface that Retrofit turns into requests at runtime. All but three methods are
 * POSTs: most send their parameters as form-encoded body fields, a few send no fields, and two
 * uploads use multipart parts with headers. Each call returns an RxJava Observable, so a request
 * goes out only when a caller subscribes. The reply is converted into the declared bean or handed
 * back raw as a ResponseBody. Many methods share one path and differ only in which fields they
 * send, so the Java parameter order and the field names, not the method names, decide what goes
 * out.
 */
package com.jalrevo.http;

import com.jalrevo.activity.adjustmentprice.bean.MasterInfoBean;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.activity.purchaseorder.bean.NotCheckPurchaseOrderBean;
import com.jalrevo.bean.AddClientBean;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.bean.MemberExtraBean;
import com.jalrevo.bean.MemberIntoRootBean;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.bean.MemberRecordDataBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.PrintStyleBean;
import com.jalrevo.bean.RepertoryLeakProductBean;
import com.jalrevo.bean.SpecidPfBean;
import com.jalrevo.bean.StockAdjustRootBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bean.VipIntoStoreRecordBean;
import com.jalrevo.bean.VipRechargeGiveBean;
import com.jalrevo.bean.VipSaleDetailBean;
import com.jalrevo.bean.YunPictureBean;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.module.AddCodeBean;
import com.jalrevo.module.AddTypeBean;
import com.jalrevo.module.AuthPermissonsBean;
import com.jalrevo.module.BindspBillsBean;
import com.jalrevo.module.BrandBean;
import com.jalrevo.module.CashDetailProductListBean;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.ClerkRootBean;
import com.jalrevo.module.CnProductRepertory;
import com.jalrevo.module.ColorListBean;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.DeleteResultBean;
import com.jalrevo.module.EmployerBean;
import com.jalrevo.module.FindPurchasingOrderDetailBean;
import com.jalrevo.module.FindSalesorderSummaryBean;
import com.jalrevo.module.FirstPageRootBean;
import com.jalrevo.module.GetSnitemBean;
import com.jalrevo.module.KcSellDateBean;
import com.jalrevo.module.LabelContentBean;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.MemberBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCareResultBean2;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.module.NotCheckBillsRootBean2;
import com.jalrevo.module.OemInfoBean;
import com.jalrevo.module.PeopleCategoryRootBean;
import com.jalrevo.module.PrintOrderListBean;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductListBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RepertoryInfoBean;
import com.jalrevo.module.RepertoryRootBean;
import com.jalrevo.module.ResCodeAddType;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.RetailBillsRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataBean_1;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.RootSelectClientBean;
import com.jalrevo.module.RootStringBean;
import com.jalrevo.module.SchemeAllBean;
import com.jalrevo.module.SchemeDetailBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.module.SettlementBillsRootBean;
import com.jalrevo.module.SizeListBean;
import com.jalrevo.module.StatementBillsBean;
import com.jalrevo.module.StatementStatisticsBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.module.StockTalkingBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.module.StoreListRootBean;
import com.jalrevo.module.StoreRootBean;
import com.jalrevo.module.StoreStorageBean;
import com.jalrevo.module.SupInfoBean;
import com.jalrevo.module.UploadPicBean;
import com.jalrevo.module.WantGoodsRootBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.retail.bean.GetColourSizeBean;
import com.jalrevo.retail.bean.ProductQtyBean;
import com.jalrevo.retail.bean.ProductSizeBean;
import com.jalrevo.retail.bean.SaleLimitCheckBean;
import com.jalrevo.retail.bean.SmsVerificationBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIFunction2 {

    /*根据单号匹配打印单号*/
    @POST("prod-api/ZmSvr/ymy/printTest")
    @FormUrlEncoded
    Observable<RootDataBean> PrintTest(@Field("pono") String pono,
                                       @Field("printtype") String printtype,
                                       @Field("code") String code);

    /*伯优打印接口*/
    @POST("prod-api/ZmSvr/ymy/printTaskBoyou")
    @FormUrlEncoded
    Observable<RootDataBean> PrintTaskBoyou(@Field("type") String type,
                                            @Field("pono") String pono,
                                            @Field("billid") String billid,
                                            @Field("code") String code);

    /*绑定打印机*/
    @POST("prod-api/ZmSvr/ymy/bindPrint")
    @FormUrlEncoded
    Observable<RootDataBean> BindPrint(@Field("printtype") String printtype,
                                       @Field("pono") String pono,
                                       @Field("chkno") String chkno, @Field("name") String name);

    /*解绑打印机*/
    @POST("prod-api/ZmSvr/ymy/unBindPrint")
    @FormUrlEncoded
    Observable<RootDataBean> UnBindPrint(@Field("paytype") String paytype,
                                         @Field("pono") String pono,
                                         @Field("code") String code);

    /*会员支付*/
    @POST("prod-api/ZmSvr/zm/vip/pay")
    @FormUrlEncoded
    Observable<RootDataBean<MemberDataBean>> VipPay(@Field("vipid") String vipid, @Field("code") String code,
                                                    @Field("saleid") String saleid, @Field("salename") String salename,
                                                    @Field("memo") String memo, @Field("payamt") String payamt,
                                                    @Field("password") String password);

    /**
     * The path has no leading slash and no "prod-api/ZmSvr" prefix, so Retrofit appends
     * "bi/type/addType" to the base URL's own path, while the leading-slash paths in this
     * interface replace that path and resolve against the host root. spid and sid are ints, so
     * they are written even when zero, for example "spid=0&sid=0". The last Java parameter is
     * named pid, but it goes out under the field name "typeid", because Retrofit takes the key
     * from the annotation and never from the parameter name. The reply is read as ResCodeAddType
     * rather than the shared RootDataBean wrapper.
     */
    @POST("bi/type/addType")
    @FormUrlEncoded
    Observable<ResCodeAddType> addCategoryType(@Field("spid") int spid, @Field("sid") int sid,
                                               @Field("name") String name, @Field("code") String code,
                                               @Field("typeid") String pid);

    /*添加供应商*/
    @POST("/prod-api/ZmSvr/supplier/supinfo/add")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> addGrocers(@Field("code") String code, @Field("name") String name,
                                                                @Field("linkman") String linkman, @Field("mobile") String mobile,
                                                                @Field("address") String address, @Field("remark") String remark,
                                                                @Field("suptype") String suptype, @Field("suptypename") String suptypename,
                                                                @Field("salesmanname") String salesmanname, @Field("salesmanid") String salesmanid,
                                                                @Field("fax") String fax, @Field("initamt") String initamt);

    //    新增方案
    @POST("prod-api/ZmSvr/labelprintscheme/add")
    @FormUrlEncoded
    Observable<RootDataBean<SchemeDetailBean>> addLabelScheme(@Field("groupname") String groupname,
                                                              @Field("remark") String remark,
                                                              @Field("orders") String orders,
                                                              @Field("datatype") String datatype);

    /*新增商品主档*/
    @POST("/prod-api/ZmSvr/mpmaster/addMPMasterInfo")
    @FormUrlEncoded
    Observable<ResponseBody> addMPMasterInfo(@Field("spid") int spid, @Field("sid") int sid, @Field("mdstore") String mdstore,
                                             @Field("mdtype") int mdtype, @Field("memo") String memo, @Field("mdinprice") int mdinprice,
                                             @Field("mdsellprice") int mdsellprice, @Field("mdminsellprice") int mdminsellprice,
                                             @Field("mdvip1") int mdvip1, @Field("mdvip2") int mdvip2, @Field("mdvip3") int mdvip3,
                                             @Field("mdpf1") int mdpf1, @Field("mdpf2") int mdpf2, @Field("mdpf3") int mdpf3,
                                             @Field("mdpsprice") int mdpsprice, @Field("createtime") String createtime,
                                             @Field("createid") String createid, @Field("createname") String createname,
                                             @Field("detaillist") String detailist);

    /*新建批发订单*/
    @POST("prod-api/ZmSvr/pf/sell/add")
    @FormUrlEncoded
    Observable<ResponseBody> addNotCheckBills(@Field("bsid") String bsid, @Field("custid") String custid,
                                              @Field("custname") String custname, @Field("custtel") String custtel,
                                              @Field("custlinkman") String custlinkman, @Field("custadr") String custadr,
                                              @Field("billtype") String billtype, @Field("saleid") String saleid,
                                              @Field("salename") String salename, @Field("billamt") String billamt,
                                              @Field("orders") String orders, @Field("remark") String remark,
                                              @Field("refbillno") String refbillno, @Field("refbillid") String refbillid,
                                              @Field("snitems") String snitems, @Field("billdate") String billdate, @Field("deliverytime") String deliverytime);

    /*
    新建订货订单
     */
    @POST("prod-api/ZmSvr/cust/order/add")
    @FormUrlEncoded
    Observable<ResponseBody> addNotCheckCustBills(@Field("bsid") String bsid, @Field("custid") String custid,
                                                  @Field("custname") String custname, @Field("custtel") String custtel,
                                                  @Field("custlinkman") String custlinkman, @Field("custadr") String custadr,
                                                  @Field("saleid") String saleid, @Field("salename") String salename,
                                                  @Field("billamt") String billamt, @Field("orders") String orders,
                                                  @Field("remark") String remark);

    /*新建退货订单*/
    @POST("prod-api/ZmSvr/pf/sell/add")
    @FormUrlEncoded
    Observable<ResponseBody> addNotCheckReturnBills(@Field("bsid") String bsid, @Field("refbillno") String refbillno,
                                                    @Field("refbillid") String refbillid, @Field("custid") String custid,
                                                    @Field("custname") String custname, @Field("billtype") String billtype,
                                                    @Field("custtel") String custtel, @Field("custlinkman") String custlinkman,
                                                    @Field("custadr") String custadr, @Field("saleid") String saleid,
                                                    @Field("salename") String salename, @Field("billamt") String billamt,
                                                    @Field("orders") String orders, @Field("remark") String remark,
                                                    @Field("snitems") String snitems);

    /*新增采购入库单*/
    @POST("prod-api/ZmSvr/purchase/stockin/add")
    @FormUrlEncoded
    Observable<ResponseBody> addPurchaseNotCheckBills(@Field("bsid") String bsid, @Field("refbillno") String refbillno,
                                                      @Field("refbillid") String refbillid, @Field("supid") String supid,
                                                      @Field("supname") String supname, @Field("billtype") String billtype,
                                                      @Field("buyerid") String buyerid, @Field("buyername") String buyername,
                                                      @Field("billamt") String billamt, @Field("orders") String orders,
                                                      @Field("remark") String remark, @Field("snitems") String snitems);

    /*采购暂存订单和退货订单*/
    @POST("prod-api/ZmSvr/purchase/stockin/add")
    @FormUrlEncoded
    Observable<ResponseBody> addPurchaseNotCheckBills2(@Field("bsid") String bsid, @Field("supid") String supid,
                                                       @Field("supname") String supname, @Field("billtype") String billtype,
                                                       @Field("buyerid") String buyerid, @Field("buyername") String buyername,
                                                       @Field("billamt") String billamt, @Field("orders") String orders,
                                                       @Field("remark") String remark, @Field("refbillno") String refbillno,
                                                       @Field("refbillid") String refbillid,
                                                       @Field("snitems") String snitems,
                                                       @Field("wdtorgcode") String wdtorgcode,
                                                       @Field("wdtdisbillno") String wdtdisbillno,
                                                       @Field("refbilltype") String refbilltype,
                                                       @Field("billdate") String billdate);

    /*
     * 新建采购
     * */
    @POST("prod-api/ZmSvr/sup/order/add")
    @FormUrlEncoded
    Observable<ResponseBody> addPurchaseNotSupBills(@Field("bsid") String bsid, @Field("supid") String supid,
                                                    @Field("supname") String supname, @Field("buyerid") String buyerid,
                                                    @Field("buyername") String buyername, @Field("billamt") String billamt,
                                                    @Field("orders") String orders, @Field("remark") String remark);

    /*新建调拨单*/
    @POST("/prod-api/ZmSvr/chain/allocation/add")
    @FormUrlEncoded
    Observable<ResponseBody> addRequisitionBills(@Field("handlernamein") String handlernamein, @Field("handleridin") String handleridin,
                                                 @Field("remark") String remark, @Field("outsid") String outsid,
                                                 @Field("insid") String insid, @Field("billamt") String billamt,
                                                 @Field("handlerid") String handlerid, @Field("handlername") String handlername,
                                                 @Field("refbillid") String refbillid, @Field("refbillno") String refbillno,
                                                 @Field("refbilltype") String refbilltype,
                                                 @Field("orders") String orders, @Field("snitems") String snitems);

    /*会员管理-快速充值-记储值*/
    @POST("/YzmSvr/vip/smallchange")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> addSmallChange(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                    @Field("amt") double amt, @Field("memo") String memo,
                                                    @Field("billno") String billno);

    /*添加报溢单*/
    @POST("/prod-api/ZmSvr/stockadjust/addStockAdjust")
    @FormUrlEncoded
    Observable<ResponseBody> addStockAdjustBills(@Field("createname") String createname, @Field("createid") String createid,
                                                 @Field("remark") String remark, @Field("bsid") String bsid,
                                                 @Field("billtype") String billtype, @Field("handlerid") String handlerid,
                                                 @Field("handlername") String handlername, @Field("detaillist") String detaillist,
                                                 @Field("outflag") String outflag, @Field("outtype") String outtype,
                                                 @Field("recipientid") String recipientid, @Field("recipientname") String recipientname,
                                                 @Field("snitems") String snitems);

    /*盘点添加*/
    @POST("prod-api/ZmSvr/stockplan/addStockPlanBysid")
    @FormUrlEncoded
    Observable<NotCareResultBean> addStockPlan(@Field("planname") String planname, @Field("checktype") String checktype,
                                               @Field("bsid") String bsid, @Field("typeid") String typeid,
                                               @Field("typename") String typename, @Field("createname") String createname,
                                               @Field("lockflag") String lockflag);

    /*备货订单新增*/
    @POST("prod-api/ZmSvr/appStock/addStockPreorder")
    @FormUrlEncoded
    Observable<ResponseBody> addStockTalkingBills(@Field("billtype") String billtype, @Field("bsid") String bsid,
                                                  @Field("detaillist") String detaillist, @Field("planid") String planid,
                                                  @Field("planname") String planname, @Field("remark") String remark,
                                                  @Field("typeid") String typeid, @Field("snitems") String snitems,
                                                  @Field("countername") String countername);

    /*添加会员*/
    @POST("YzmSvr/vip/addvip")
    @FormUrlEncoded
    Observable<NotCareResultBean> addVip(@Field("data") String data, @Field("saleid") String saleid,
                                         @Field("salename") String salename, @Field("payid") String payid,
                                         @Field("payname") String payname, @Field("amt") String amt,
                                         @Field("payamt") String payamt, @Field("validdate") int validdate,
                                         @Field("password") String password, @Field("jscardid") String jscardid);

    /*应用级打印零售单接口*/
    @POST("prod-api/ZmSvr/pf/sell/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrint(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级单据-调拨-手机版打印*/
    @POST("prod-api/ZmSvr/chain/allocation/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintAllocation(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级单据-调拨申请-手机版打印*/
    @POST("prod-api/ZmSvr/chain/apply/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintApply(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级单据-批发订单-手机版打印*/
    @POST("prod-api/ZmSvr/pf/order/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintOrder(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级单据-采购单-手机版打印*/
    @POST("prod-api/ZmSvr/purchase/stockin/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintPurchase(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级单据-采购订单-手机版打印*/
    @POST("prod-api/ZmSvr/purchase/order/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintPurchaseOrder(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);

    /*应用级打印零售单接口*/
    @POST("prod-api/ZmSvr/ymy/Xprinter")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintRetail(@Field("saleid") String saleid, @Field("pono") String pono,
                                              @Field("paper") String paper, @Field("paper_size") String paper_size,
                                              @Field("printstyle") String printstyle);

    /*应用级单据-备货订单-手机版打印*/
    @POST("prod-api/ZmSvr/stockpreorder/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintStock(@Field("billid") String billid, @Field("type") String type,
                                              @Field("code") String code, @Field("pono") String pono,
                                              @Field("colorsize") String colorsize, @Field("batchflag") String batchflag,
                                              @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag,
                                              @Field("copies") String copies, @Field("ponocode") String ponocode,
                                              @Field("pononame") String pononame);
    /*盘点扫码商品绑定*/
    @POST("prod-api/ZmSvr/yspproduct/bindproduct")
    @FormUrlEncoded
    Observable<RootDataListBean> bindProduct(@Field("supid") String supid, @Field("productid") String productid,
                                             @Field("ypfunitid") String ypfunitid,@Field("ypfunitname") String ypfunitname,
                                             @Field("ypfname") String ypfname, @Field("ypfgroupspecid") String ypfgroupspecid,
                                             @Field("ypfproductid") String ypfproductid, @Field("ypfbarcode") String ypfbarcode,
                                             @Field("ypfspec") String ypfspec);


    /*盘点绑定报溢单*/
    @POST("prod-api/ZmSvr/yspproduct/findKcSellBill")
    @FormUrlEncoded
    Observable<BindspBillsBean> bindSPBills(@Field("supid") String supid, @Field("scanbill") String scanbill);

    /*会员管理-快速充值-会员充次*/
    @POST("YzmSvr/vip/updateCardnum")
    @FormUrlEncoded
    Observable<NotCareResultBean> buyTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("amt") String amt,
                                              @Field("remark") String remark, @Field("payamt") String payamt, @Field("payname") String payname,
                                              @Field("saleid") String saleid, @Field("numid") String numid, @Field("detailList") String detailList,
                                              @Field("billno") String billno, @Field("payid") String payid, @Field("salename") String salename);

    /*普通零售-储值*/
    @POST("YzmSvr/onecard/api/pay")
    @FormUrlEncoded
    Observable<RootDataBean<MemberBean>> ccsMemberPay(@Field("account") String account, @Field("billno") String billno, @Field("ccskey") String ccskey,
                                                      @Field("givemoney") String givemoney, @Field("oldamt") String oldamt,
                                                      @Field("payamt") String payamt, @Field("payid") String payid, @Field("payname") String payname, @Field("qty") String qty,
                                                      @Field("storecode") String storecode, @Field("vipid") String vipid, @Field("vipno") String vipno,
                                                      @Field("saleid") String saleid, @Field("salename") String salename);

    /*批量审核订单*/
    @POST("prod-api/ZmSvr/pf/sell/toExamine")
    @FormUrlEncoded
    Observable<ResponseBody> checkBills(@Field("billid") String billid, @Field("billtype") String billtype, @Field("status") String status);

    /*批量签收供应商订货订单*/
    @POST("prod-api/ZmSvr/cust/order/sign")
    @FormUrlEncoded
    Observable<ResponseBody> checkCustBills(@Field("billid") String billid, @Field("status") String status);

    /*批量审核采购单*/
    @POST("/prod-api/ZmSvr/purchase/stockin/toExamine")
    @FormUrlEncoded
    Observable<ResponseBody> checkPurchaseBills(@Field("billid") String billid, @Field("billtype") String billtype,
                                                @Field("status") String status);

    /*批量签收采购订单(允许多个)*/
    @POST("/prod-api/ZmSvr/sup/order/sign")
    @FormUrlEncoded
    Observable<ResponseBody> checkPurchaseSupBills(@Field("billid") String billid, @Field("status") String status);

    /*
    新增单据前检查库存
    * */
    @POST("/prod-api/ZmSvr/product/jcStock")
    @FormUrlEncoded
    Observable<RootDataBean<CheckRepertoryBean>> checkRepertory(@Field("bsid") String bsid, @Field("orders") String orders);

    //    新增批发单前检查库存
    @POST("/prod-api/ZmSvr/product/jcStock")
    @FormUrlEncoded
    Observable<RootDataBean<CheckRepertoryBean>> checkRepertoryPF(@Field("bsid") String bsid,
                                                                  @Field("orderkcchecktype") String orderkcchecktype, @Field("orders") String orders);

    /*批量审核调拨订单(允许选择多个批量)*/
    @POST("/prod-api/ZmSvr/chain/allocation/sign")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkRequisitionBills(@Field("billid") String billid, @Field("status") String status);

    /**
     * Posts to signStockAdjustByBsid2, a separate path from signStockAdjustByBsid used by
     * newCheckStockAdjustBills, and sends only billid and bsid with no htovercheck field. The
     * reply is read as NotCareResultBean2 rather than NotCareResultBean, so the two approval calls
     * cannot share a response handler without converting. Both values are Strings, so a null bsid
     * is left out of the body rather than sent as an empty value. The leading slash makes the path
     * resolve from the host root, like the other stockadjust calls that list, add, edit and delete
     * these bills.
     */
    @POST("/prod-api/ZmSvr/stockadjust/signStockAdjustByBsid2")
    @FormUrlEncoded
    Observable<NotCareResultBean2> checkStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid);

    /*批量审核备货订单(允许选择多个批量)*/
    @POST("prod-api/ZmSvr/appStock/signStockPreorder")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkStockTalkingBills(@Field("billid") String billid);

    /*批量审核要货申请(允许选择多个批量)*/
    @POST("/prod-api/ZmSvr/chain/apply/toExamine")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkWantProductApply(@Field("billid") String billid, @Field("status") String status);

    /*
    优惠券查询接口
    * */
    @POST("/YzmSvr/favourable/query")
    @FormUrlEncoded
    Observable<ResponseBody> couponQuery(@Field("fno") String fno);

    /*
    优惠券核销接口
    * */
    @POST("/YzmSvr/favourable/verify")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> couponVerify(@Field("data") String data);

    /*库存零售单（生成条码）*/
    @POST("/prod-api/ZmSvr/bi/product/barCodeGeneration")
    @FormUrlEncoded
    Observable<RootDataBean<String>> createBarcode(@Field("typeid") String typeid);

    /*查询/新增零售单/采购单页面，扫码查询，根据条码字段，输入总类型柜台输入类型*/
    @POST("/prod-api/ZmSvr/bi/product/getTypeOrSuppBarcode")
    @FormUrlEncoded
    Observable<RootDataBean<String>> createProductOrderCode(@Field("value") String value, @Field("type") String type);

    /*创建PLU码*/
    @POST("/prod-api/ZmSvr/bi/product/getPlu")
    Observable<RootDataBean<String>> createSpecBarcode();

    /*客户主动订货查询*/
    @POST("/prod-api/ZmSvr/cust/select/findCustOrderDetails")
    @FormUrlEncoded
    Observable<FindPurchasingOrderDetailBean> custfindPurchasingOrderDetails(@Field("is_page") String isPage, @Field("quick") String quick,
                                                                             @Field("cond") String cond, @Field("startdate") String startdate,
                                                                             @Field("enddate") String enddate, @Field("custid") String custid,
                                                                             @Field("saleid") String saleid, @Field("bsid") String bsid);

    /*查询/商品主档删除*/
    @POST("/prod-api/ZmSvr/mpmaster/delMPMasterInfo")
    @FormUrlEncoded
    Observable<DeleteResultBean> delMPMasterInfo(@Field("spid") int spid, @Field("sid") int sid, @Field("billid") String billid);

    /*会员管理-快速充值-延期*/
    @POST("YzmSvr/vip/delaynum")
    @FormUrlEncoded
    Observable<NotCareResultBean> delayTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                @Field("memo") String memo, @Field("data") String data);

    /*删除客户资料*/
    @POST("/prod-api/ZmSvr/customer/cusinfo/del")
    @FormUrlEncoded
    Observable<Object> deleteClient(@Field("ids") String ids);

    /*删除供应商*/
    @POST("/prod-api/ZmSvr/supplier/supinfo/del")
    @FormUrlEncoded
    Observable<Object> deleteGrocers(@Field("ids") String ids);

    /**
     * Sends the product ids as one string under "productids", in the same way that deleteClient
     * and deleteGrocers send theirs under "ids". How several ids are joined inside that string is
     * left to the caller. The return type is Object, so the reply is not bound to any bean: a
     * subscriber receives whatever generic structure the configured converter produces for an
     * untyped target and must inspect it itself. The leading slash resolves the path from the host
     * root, so it does not depend on the base URL's path.
     */
    @POST("/prod-api/ZmSvr/bi/product/delProduct")
    @FormUrlEncoded
    Observable<Object> deleteProduct(@Field("productids") String productids);

    /*删除采购单单据和退货单（允许选择多个批量）*/
    @POST("/prod-api/ZmSvr/purchase/stockin/delete")
    @FormUrlEncoded
    Observable<ResponseBody> deletePurchaseBills(@Field("billid") String billid, @Field("billtype") String billtype);

    /**
     * Deletes supplier orders through sup/order/del with billid as the only field.
     * deletePurchaseBills, by contrast, targets purchase/stockin/delete and also needs billtype.
     * The reply is a raw ResponseBody, so the subscriber has to read and parse the text itself and
     * close the body so that OkHttp can release the connection. A null billid would be omitted,
     * leaving a form body with no fields at all.
     */
    @POST("/prod-api/ZmSvr/sup/order/del")
    @FormUrlEncoded
    Observable<ResponseBody> deletePurchaseSupBills(@Field("billid") String billid);

    /*删除调拨订单*/
    @POST("/prod-api/ZmSvr/chain/allocation/delete")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteRequisitionBills(@Field("billid") String billid);

    /*删除标签打印单据*/
    @POST("prod-api/ZmSvr/labelprintscheme/delete")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> deleteScheme(@Field("groupid") String id);

    /*删除报溢/报损单据*/
    @POST("/prod-api/ZmSvr/stockadjust/delStockAdjust")
    @FormUrlEncoded
    Observable<DeleteResultBean> deleteStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid);

    /*删除盘点单据*/
    @POST("prod-api/ZmSvr/stockplan/delStockPlan")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteStockPlan(@Field("billid") String billid);

    /*删除备货单据*/
    @POST("prod-api/ZmSvr/appStock/delStockPreorder")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteStockTalkingBills(@Field("billid") String billid);

    /*删除要货申请*/
    @POST("/prod-api/ZmSvr/chain/apply/delete")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteWantProductApply(@Field("billid") String billid);

    /*删除批发订货订单*/
    @POST("prod-api/ZmSvr/cust/order/del")
    @FormUrlEncoded
    Observable<ResponseBody> deleteWholeCustBills(@Field("billid") String billid);

    /*删除批发零售单与批发退货单*/
    @POST("prod-api/ZmSvr/pf/sell/delete")
    @FormUrlEncoded
    Observable<ResponseBody> deleteWholeSaleBills(@Field("billid") String billid, @Field("billtype") String billtype);

    /*编辑商品主档*/
    @POST("/prod-api/ZmSvr/mpmaster/editMPMasterInfo")
    @FormUrlEncoded
    Observable<ResponseBody> editMPMasterInfo(@Field("spid") int spid, @Field("sid") int sid, @Field("mdstore") String mdstore,
                                              @Field("mdtype") int mdtype, @Field("memo") String memo, @Field("mdinprice") int mdinprice,
                                              @Field("mdsellprice") int mdsellprice, @Field("mdminsellprice") int mdminsellprice,
                                              @Field("mdvip1") int mdvip1, @Field("mdvip2") int mdvip2, @Field("mdvip3") int mdvip3, @Field("mdpf1") int mdpf1,
                                              @Field("mdpf2") int mdpf2, @Field("mdpf3") int mdpf3, @Field("mdpsprice") int mdpsprice,
                                              @Field("createtime") String createtime, @Field("createid") String createid, @Field("createname") String createname,
                                              @Field("detaillist") String detailist, @Field("billid") String billid);

    /*
    * 订货单汇总表
    * */
    @POST("/prod-api/ZmSvr/sup/select/findPurchasingOrderSummary")
    @FormUrlEncoded
    Observable<FindSalesorderSummaryBean> findPurchasingOrderSummary(@Field("is_page") String isPage, @Field("quick") String quick,
                                                                     @Field("cond") String cond, @Field("startdate") String startdate,
                                                                     @Field("enddate") String enddate, @Field("brandname") String brandname,
                                                                     @Field("typeid") String typeid, @Field("supid") String supid,
                                                                     @Field("bsid") String bsid);

    /*
    * 客户订货单汇总表
    * */
    @POST("/prod-api/ZmSvr/cust/select/findSalesorderSummary")
    @FormUrlEncoded
    Observable<FindSalesorderSummaryBean> findSalesorderSummary(@Field("is_page") String isPage, @Field("quick") String quick,
                                                                @Field("cond") String cond, @Field("startdate") String startdate,
                                                                @Field("enddate") String enddate, @Field("brandname") String brandname,
                                                                @Field("typeid") String typeid, @Field("bsid") String bsid);


    /*生成客户编号*/
    @POST("prod-api/ZmSvr/cust/custinfo/generateCode")
    Observable<RootDataBean<String>> generateCode();

    /*生成供应商编号*/
    @POST("/prod-api/ZmSvr/supplier/supinfo/generateCode")
    Observable<RootDataBean<Integer>> generateGrocersCode();

    //    高码查询
    @POST("/prod-api/ZmSvr/bi/type/code")
    @FormUrlEncoded
    Observable<AddCodeBean> getAddCode(@Field("spid") int spid, @Field("sid") int sid, @Field("typeid") String typeid);

    /*获取alipayUrl*/
    @POST("api/submch/query")
    @FormUrlEncoded
    Observable<Object> getAliPayByLes(@Field("merchantId") String merchantId, @Field("subMchType") int subMchType);

    //    搜索会员
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getAllMemberList(@Field("cond") String cond);

    /**
     * Overloads getAllMemberList on the same YzmSvr/vip/query path. Java picks this version when
     * three arguments are passed, and the one-argument version otherwise. page and pagesize are
     * ints and are therefore always written; a call with ("138", 1, 20), for example, sends
     * cond=138&page=1&pagesize=20. Unlike the one-argument overload, which is typed as
     * RootDataListBean<MemberDataBean>, this one returns the raw ResponseBody. The caller must
     * parse the member list by hand and close the body. queryMember and queryMemberWithRule post
     * to the same path with their own parameter lists.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<ResponseBody> getAllMemberList(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载会员类型
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberTypeBean>> getAllMemberTypeList(@Field("tablename") String tablename,
                                                                      @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载会员卡有效期
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PaidcardValidsetBean>> getAllPaidcardValidsetList(@Field("tablename") String tablename,
                                                                                  @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载支付类型
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PayWayBean>> getAllPayTypeList(@Field("tablename") String tablename,
                                                               @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载商品
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<ProductListBean> getAllProductList(@Field("tablename") String tablename,
                                                  @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载商品促销详情
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionDetailBean>> getAllProductPromotionDetailList(@Field("tablename") String tablename,
                                                                                       @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载商品促销主档
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionBean>> getAllProductPromotionList(@Field("tablename") String tablename,
                                                                           @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载商品类型
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductTypeBean>> getAllProductTypeList(@Field("tablename") String tablename,
                                                                        @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    下载促销门店
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<StoreBean>> getAllPromotionStoreList(@Field("tablename") String tablename,
                                                                     @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    门店列表不分页
    @POST("/prod-api/ZmSvr/sys/store/getStoreListApp")
    @FormUrlEncoded
    Observable<StoreListRootBean> getAllStoreList(@Field("nopage") String nopage);

    //    下载用户
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<SysUserBean>> getAllUserList(@Field("tablename") String tablename, @Field("page") int page, @Field("pagesize") int pagesize);

    /*查询商品批次*/
    @GET("/prod-api/ZmSvr/stockcheck/getBacthListApp")
    Observable<ResponseBody> getBatchList(@Query("productid") String productid);

    /**
     * Reaches the same stockcheck/getBacthListApp path as getBatchList, but as a POST with a form
     * body instead of a GET with a query string, and it adds bsid. With getBatchList("P1"),
     * productid travels in the URL as ?productid=P1. Here it travels in the body, together with
     * bsid when bsid is not null. Both variants return the raw ResponseBody, which the subscriber
     * must parse itself and then close.
     */
    @POST("/prod-api/ZmSvr/stockcheck/getBacthListApp")
    @FormUrlEncoded
    Observable<ResponseBody> getBatchList2(@Field("productid") String productid, @Field("bsid") String bsid);

    /*批发零售单据列表*/
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsList(@Field("quick") String quick, @Field("morecond") String morecond,
                                                   @Field("saleid") String saleid);

    /*批发零售单据列表*/
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsList(@Field("quick") String quick, @Field("morecond") String morecond,
                                                   @Field("billtype") String billtype, @Field("saleid") String saleid);

    /*批发零售单据列表*/
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsListV2(@Field("quick") String quick, @Field("morecond") String morecond,
                                                     @Field("saleid") String saleid, @Field("billtype") String billtype);

    /*单据查询详情*/
    @POST("/prod-api/ZmSvr/cashiersummary/ashierdetails")
    @FormUrlEncoded
    Observable<RootDataBean<CashDetailProductListBean>> getCashCollectionDetail(@Field("limit") String limit, @Field("morecond") String morecond,
                                                                                @Field("quick") String quick, @Field("cond") String cond,
                                                                                @Field("page") String page, @Field("machno") String machno,
                                                                                @Field("saletype") int saletype);

    /*单据查询详情*/
    @POST("/prod-api/ZmSvr/cashiersummary/detailsofmerchandisesales")
    @FormUrlEncoded
    Observable<Object> getCashDetailed(@Field("limit") String limit, @Field("morecond") String morecond,
                                       @Field("quick") String quick, @Field("cond") String cond,
                                       @Field("productid") String productid, @Field("page") String page);


    /*导购收银统计*/
    @POST("/prod-api/ZmSvr/cashiersummary/cashierSalestatistics")
    @FormUrlEncoded
    Observable<CashProductListBean> getCashStistics(@Field("startdate") String startdate,
                                                    @Field("enddate") String enddate, @Field("machno") String machno);

    /*批量结算订货单据信息*/
    @POST("prod-api/ZmSvr/cust/order/findSettlement")
    @FormUrlEncoded
    Observable<SettlementBillsRootBean> getCheckCustSettlementBillsInfo(@Field("billid") String billid);

    /*批量结算零售单结算信息*/
    @POST("prod-api/ZmSvr/pf/sell/findSettlement")
    @FormUrlEncoded
    Observable<SettlementBillsRootBean> getCheckSettlementBillsInfo(@Field("custid") String custid, @Field("billid") String billid, @Field("billtype") String billtype);

    /*查询营业员界面营业员列表*/
    @POST("/prod-api/ZmSvr/sys/user/getbuyer")
    @FormUrlEncoded
    Observable<ClerkRootBean> getClerkList(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize,
                                           @Field("stopflag") String stopflag);

    /*查询客户分类*/
    @POST("/prod-api/ZmSvr/customer/areaSet/findListApp")
    @FormUrlEncoded
    Observable<PeopleCategoryRootBean> getClientCategory(@Field("cont") String cont);

    /*客户详情*/
    @POST("/prod-api/ZmSvr/cust/custinfo/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getClientDetail(@Field("custid") String custid);

    /*查询客户列表*/
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootSelectClientBean> getClientList(@Field("tablename") String tablename,
                                                   @Field("updatetime") String updatetime,
                                                   @Field("page") int page,
                                                   @Field("pagesize") int pagesize, @Field("saleid") String saleid);

    /**
     * Sends the same tabledown request as getClientList minus the saleid field, and reads the
     * reply into the same RootSelectClientBean. Because Retrofit drops null String fields, calling
     * getClientList with a null saleid writes exactly the four fields this method writes. page and
     * pagesize are ints, so they are always present; a first page of 50 rows goes out as
     * page=1&pagesize=50 alongside tablename and updatetime. The tablename value the caller passes
     * decides which table the request names.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootSelectClientBean> getClientListV2(@Field("tablename") String tablename,
                                                     @Field("updatetime") String updatetime,
                                                     @Field("page") int page,
                                                     @Field("pagesize") int pagesize);

    //    搜索客户
    @POST("prod-api/ZmSvr/cust/custinfo/findList")
    @FormUrlEncoded
    Observable<RootDataBean<RootSelectClientBean>> getClientListV3(@Field("bsid") String bsid,
                                                                   @Field("page") int page,
                                                                   @Field("pagesize") int pagesize,
                                                                   @Field("cond") String cond, @Field("stopflag") String stopflag);

    /**
     * The path carries neither a leading slash nor the "prod-api/" prefix, so
     * "ZmSvr/bi/product/getCodeUsed" is appended to the base URL's own path. It therefore lands
     * elsewhere than the "/prod-api/ZmSvr/bi/product/..." calls whenever the base URL has a path
     * of its own. The single code value is posted as a form field. The reply is read as the shared
     * RootDataBean wrapper holding a List<String>, so a subscriber gets the strings already
     * converted and does not need to parse the body itself.
     */
    @POST("ZmSvr/bi/product/getCodeUsed")
    @FormUrlEncoded
    Observable<RootDataBean<List<String>>> getCodeUser(@Field("code") String code);

    /*-条码库-*/
    @POST("/prod-api/ZmSvr/bi/colorset/getColorSetListApp")
    @FormUrlEncoded
    Observable<RootDataBean<RootDataListBean<SelectColorGroupRootBean>>> getColorGroupInfo(@Field("productid") String productid);

    /**
     * The first of several downloads from YzmSvr/update/tabledown that send the same four fields
     * (tablename, updatetime, page, pagesize) and differ only in the element type declared for the
     * RootDataListBean result. The server is asked for the table the caller names, so the name
     * passed must match ColorListBean, or the rows will not map onto its fields. page and pagesize
     * are ints and are written even when zero. updatetime is a String, so a null value drops the
     * field from the request entirely.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ColorListBean>> getColorList(@Field("tablename") String tablename,
                                                             @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Sends the same tabledown request shape as getColorList but declares ColorSizeBean from the
     * entity package as the element type, so the tablename passed in has to name the table whose
     * rows fit that class. With ("some_table", null, 2, 100), for example, the body is
     * tablename=some_table&page=2&pagesize=100, because the null updatetime is omitted while both
     * ints are always written. The paging loop and the choice of table name stay with the caller.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ColorSizeBean>> getColorSizeList(@Field("tablename") String tablename,
                                                                 @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    查询柜台类型
    @POST("prod-api/ZmSvr/bi/counter/getCounterList")
    @FormUrlEncoded
    Observable<CounterListBean> getCounterList(@Field("name") String name,
                                               @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Lists customer orders from cust/order/findList using five filters. status is a primitive int
     * here, so it is always sent and cannot be left out. getPurchaseCustOrderList posts to the
     * same path with an Integer status, which is dropped when null, plus date, bill number, buyer,
     * cond, dhflag and is_page filters. A caller that wants orders of every status therefore has
     * to use the other method and pass null, since any int this method receives, including 0, goes
     * out as a filter value.
     */
    @POST("prod-api/ZmSvr/cust/order/findList")
    @FormUrlEncoded
    Observable<NotCheckPurchaseOrderBean> getCustBillsList(@Field("quick") String quick,
                                                           @Field("field") String field,
                                                           @Field("type") String type,
                                                           @Field("supid") String supid,
                                                           @Field("status") int status);

    //    获取方案详情
    @POST("prod-api/ZmSvr/labelprintscheme/getInfo")
    @FormUrlEncoded
    Observable<RootDataBean<SchemeAllBean>> getDetailScheme(@Field("groupid") String groupid);

    /*
    获取调货单据
    */
    @POST("prod-api/ZmSvr/cust/sell/dhBillList")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean2> getDhBillsList(@Field("quick") String quick,
                                                      @Field("bsid") String bsid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("startdate") String startdate,
                                                      @Field("enddate") String enddate,
                                                      @Field("billno") String billno,
                                                      @Field("dhflag") Integer dhflag,
                                                      @Field("supid") String supid);


    /**
     * Posts three String filters (daytype, machno and saleid) to the storedprocedure getHome
     * endpoint under the host-root path and reads the reply as FirstPageRootBean. Any of the three
     * left null is omitted from the body rather than sent as an empty value, so a caller can
     * narrow or widen the figures only by choosing which values to pass. The meaning of each
     * daytype value is set by the caller and the server, not by this interface.
     */
    @POST("/prod-api/ZmSvr/app/storedprocedure/getHome")
    @FormUrlEncoded
    Observable<FirstPageRootBean> getFirstPageParams(@Field("daytype") String daytype,
                                                     @Field("machno") String machno, @Field("saleid") String saleid);

    /*供应商详情*/
    @POST("/prod-api/ZmSvr/paysum/getSupDetails")
    @FormUrlEncoded
    Observable<ResponseBody> getGrocerDetail(@Field("supid") String supid);

    /*查询供应商分类*/
    @POST("/prod-api/ZmSvr/supplier/areaSet/findListApp")
    @FormUrlEncoded
    Observable<PeopleCategoryRootBean> getGrocersCategory(@Field("cont") String cont);

    /*标签打印获取模板*/
    @POST("prod-api/ZmSvr/printtemplate/getInfoList")
    @FormUrlEncoded
    Observable<RootDataListBean<PrintStyleBean>> getInfoList(@Field("type") String type);

    /*获取标签详情*/
    @POST("prod-api/ZmSvr/app/labelprint/getLabelBillDetail")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getLabelBillDetail(@Field("notype") String notype,
                                                                       @Field("billid") String billid,
                                                                       @Field("datetype") String datetype,
                                                                       @Field("startdate") String startdate,
                                                                       @Field("enddate") String enddate);

    /*手机标签获取界面模板*/
    @POST("prod-api/ZmSvr/app/labelprint/getLabelMobile")
    Observable<RootDataListBean<LabelContentBean>> getLabelInfo();

    /*手机标签订单列表*/
    @POST("prod-api/ZmSvr/app/labelprint/getLabelBill")
    @FormUrlEncoded
    Observable<RootDataBean<PrintOrderListBean>> getLabelMobile(@Field("notype") String notype,
                                                                @Field("billno") String billno,
                                                                @Field("startdate") String startdate,
                                                                @Field("enddate") String enddate,
                                                                @Field("outsid") String outsid,
                                                                @Field("insid") String insid,
                                                                @Field("page") String page,
                                                                @Field("limit") String limit);

    /*标签打印获取方案*/
    @POST("prod-api/ZmSvr/labelprintscheme/findList")
    @FormUrlEncoded
    Observable<RootDataBean<SchemeDetailBean>> getLabelScheme(@Field("is_page") String is_page,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize,
                                                              @Field("groupname") String groupname);

    /*查询限量折扣主档*/
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<LimitSaleBean>> getLimitSaleList(@Field("tablename") String tablename,
                                                                 @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    登录接口
    @POST("YzmSvr/sys/login")
    @FormUrlEncoded
    Observable<LoginBean> getLoginInfo(@Field("clientname") String clientname, @Field("mobile") String mobile,
                                       @Field("code") String code, @Field("pwd") String pwd,
                                       @Field("account") String account);

    //    获取商品主档
    @POST("/prod-api/ZmSvr/mpmaster/getMPMasterInfo")
    @FormUrlEncoded
    Observable<MasterInfoBean> getMPMasterInfo(@Field("billid") String billid, @Field("spid") int spid, @Field("sid") int sid);

    //    获取商品主档列表
    @POST("prod-api/ZmSvr/mpmaster/getMPMasterList")
    @FormUrlEncoded
    Observable<MpMasterListBean> getMPMasterList(@Field("spid") int spid,
                                                 @Field("sid") int sid, @Field("userStoreBsid") int userStoreBsid, @Field("billno") String billno,
                                                 @Field("quick") int quick, @Field("filed") String filed, @Field("type") String type,
                                                 @Field("startdate") String startdate, @Field("enddate") String enddate,
                                                 @Field("singflag") Integer singflag, @Field("mdstore") String mdstore);

    //   获取会员信息  会员限时活动使用
    @POST("YzmSvr/vip/queryOneVip")
    @FormUrlEncoded
    Observable<ResponseBody> getMember(@Field("cond") String cond, @Field("page") int page, @Field("limit") int limit);


    //    获取会员信息 次卡办理使用
    @POST("YzmSvr/vip/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataBean<MemberTimeDataBean>> getMemberForTimeCard(@Field("cond") String cond);

    /*储值卡更多配置*/
    @POST("prod-api/ZmSvr/zm/vip/settings/vipSetInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getMemberMore(@Field("status") String status);

    /*获取会员微信优惠券信息*/
    @POST("YzmSvr/openApi/getUserInfo")
    @FormUrlEncoded
    Observable<MemberIntoRootBean> getMemberNotifyDetail(@Field("vipid") String vipid,
                                                         @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("daytype") String dayType);

    /*获取会员进店数据*/
    @POST("YzmSvr/openApi/getVipDetailList")
    @FormUrlEncoded
    Observable<RootDataListBean<VipIntoStoreRecordBean>> getMemberNotifyIntoData(@Field("vipid") String vipid, @Field("starttime") String starttime,
                                                                                 @Field("endtime") String endtime, @Field("daytype") String dayType, @Field("searchtype") String searchType);


    //    微信会员通知列表
    @POST("YzmSvr/openApi/getUserIntoStoreList")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberNotifyBean>> getMemberNotifyList(@Field("field") String field,
                                                                       @Field("type") String type,
                                                                       @Field("cond") String cond, @Field("starttime") String starttime, @Field("endtime") String endtime,
                                                                       @Field("customertype") String customerType,
                                                                       @Field("typeid") String typeid,
                                                                       @Field("page") int page,
                                                                       @Field("pagesize") int pagesize);

    /*获取会员消费数据*/
    @POST("YzmSvr/openApi/getVipDetailList")
    @FormUrlEncoded
    Observable<RootDataListBean<VipSaleDetailBean>> getMemberNotifySaleData(@Field("vipid") String vipid, @Field("starttime") String starttime,
                                                                            @Field("endtime") String endtime, @Field("daytype") String dayType, @Field("searchtype") String searchType);


    //    获取新全部门店
    @POST("/prod-api/ZmSvr/paramutils/getStoreList")
    @FormUrlEncoded
    Observable<StoreListRootBean> getNewAllStoreList(@Field("is_page") int is_page,
                                                     @Field("field") String field,
                                                     @Field("type") String type);

    /**
     * Posts to the same paramutils/getStoreList path as getNewAllStoreList with the same is_page,
     * field and type, and adds storestockflag. Both read the reply as StoreListRootBean, so their
     * results can go to the same code. is_page is an int, so it is always written; a call with (0,
     * null, null, "1") sends is_page=0&storestockflag=1, because the null field and type are
     * omitted from the body.
     */
    @POST("/prod-api/ZmSvr/paramutils/getStoreList")
    @FormUrlEncoded
    Observable<StoreListRootBean> getNewAllStoreListV2(@Field("is_page") int is_page,
                                                       @Field("field") String field,
                                                       @Field("type") String type,
                                                       @Field("storestockflag") String storestockflag);


    /**
     * Posts to paramutils/getStoreList for a third time, this time with storetype, cond,
     * showusestore, sidall, dbstoreflag, is_page, field and type, and returns the raw ResponseBody
     * rather than StoreListRootBean. Only is_page, an int, is certain to be sent; each null String
     * is dropped. The subscriber must parse and close the body itself. getStoreInList uses similar
     * flag names but reaches sys/store/getStoreListApp with name and nopage instead.
     */
    @POST("/prod-api/ZmSvr/paramutils/getStoreList")
    @FormUrlEncoded
    Observable<ResponseBody> getNewStoreInList(@Field("storetype") String storetype,
                                               @Field("cond") String cond,
                                               @Field("showusestore") String showusestore,
                                               @Field("sidall") String sidall,
                                               @Field("is_page") int is_page,
                                               @Field("field") String field,
                                               @Field("type") String type,
                                               @Field("dbstoreflag") String dbstoreflag
    );


    /**
     * Sends the account and oemurl values as form fields to getOemByAccount. Because the path has
     * no leading slash, it is appended to the base URL's own path rather than to the host root.
     * The reply is read as a RootDataBean wrapping OemInfoBean, so the subscriber receives the
     * converted bean directly. A null oemurl is omitted from the body, leaving account as the only
     * field.
     */
    @POST("prod-api/ZmSvr/getOemByAccount")
    @FormUrlEncoded
    Observable<RootDataBean<OemInfoBean>> getOemByAccount(@Field("account") String account,
                                                          @Field("oemurl") String oemurl);

    //    获取一品多码
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<OneProductMoreCodeBean>> getOneProductMoreCodeList(@Field("tablename") String tablename,
                                                                                   @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Posts procode to customized/getVer and reads the reply as RootStringBean, the string-payload
     * wrapper, not the generic RootDataBean. The path is relative, so it is appended to the base
     * URL's own path. A null procode leaves the form body with no fields. What the returned string
     * means is left to the caller.
     */
    @POST("prod-api/ZmSvr/customized/getVer")
    @FormUrlEncoded
    Observable<RootStringBean> getOpenECard(@Field("procode") String procode);


    /*获取标签打印*/
    @GET("/prod-api/ZmSvr/app/labelprint/getLabelMobile")
    Observable<ResponseBody> getPcPrintStyle();

    /*获取绑定插件内容*/
    @POST("/prod-api/ZmSvr/plugins/get")
    @FormUrlEncoded
    Observable<StoreRootBean> getPlugins(@Field("plugins") String plugin_name);

    /*获取云打印机列表*/
    @POST("prod-api/ZmSvr/ymy/getPrintList")
    @FormUrlEncoded
    Observable<RootDataListBean<YunPrinterBean>> getPrintList(@Field("appprintflag") String appprintflag);

    /*获取云打印机列表*/
    @POST("prod-api/ZmSvr/ymy/getPrintList")
    Observable<RootDataListBean<YunPrinterBean>> getPrintListV1();

    //伯优获取打印模板接口
    @POST("prod-api/ZmSvr/boyouprint/getPrintTemplateByBoyou")
    @FormUrlEncoded
    Observable<RootDataListBean<PrintStyleBean>> getPrintTemplateByBoyou(@Field("type") String type);


    /**
     * Looks up a scanned barcode through pdBarcodeProduct under the host-root path. The result is
     * the shared RootDataBean wrapper parameterized with ResponseBody rather than with a product
     * bean, so a subscriber reads its payload through that type instead of receiving converted
     * product fields. The barcode value is sent unchanged as a single form field.
     */
    @POST("/prod-api/ZmSvr/bi/product/pdBarcodeProduct")
    @FormUrlEncoded
    Observable<RootDataBean<ResponseBody>> getProductBarcode(@Field("barcode") String barcode);


    /*-品牌库-*/
    @POST("/prod-api/ZmSvr/bi/brand/getBrandListApp")
    Observable<RootDataBean<ProductBrandRootBean>> getProductBrandInfo();

    //    下载品牌库
    @POST("/prod-api/ZmSvr/bi/brand/getBrandListApp")
    Observable<RootDataBean<BrandBean>> getProductBrands();


    /**
     * Posts cont and storeid to bi/type/gettypeApp and declares Object as the result, so the
     * category data is not bound to a bean and a subscriber must walk the generic structure the
     * converter produces. A null storeid is omitted from the body, which lets one method serve
     * both a request filtered by store and one without that field. The leading slash resolves the
     * path from the host root.
     */
    @POST("/prod-api/ZmSvr/bi/type/gettypeApp")
    @FormUrlEncoded
    Observable<Object> getProductCategory(@Field("cont") String cont, @Field("storeid") String storeid);

    /*在新建商品中扫码商品条码查询是否存在*/
    @POST("/prod-api/ZmSvr/bi/product/getproductinfo")
    @FormUrlEncoded
    Observable<RootDataBean<ColorSizeRootBean>> getProductDetail(@Field("productid") String productid,
                                                                 @Field("bsid") String bsid, @Field("versionCode") String versionCode,
                                                                 @Field("Androidtype") String androidtype);


    /*-商品库-*/
//    根据cn查询商品信息
    @POST("/prod-api/ZmSvr/product/byGoodsService")
    @FormUrlEncoded
    Observable<CnProductRepertory> getProductInfoByCode(@Field("sdogid") String sdogid,
                                                        @Field("regnum") String regnum,
                                                        @Field("barcode") String barcode,
                                                        @Field("sparm1") String sparm1,
                                                        @Field("sparm2") String sparm2,
                                                        @Field("sparm3") String sparm3,
                                                        @Field("sparm4") String sparm4, @Field("barcodetype") String barcodetype);

    /// 商品库
    @POST("/prod-api/ZmSvr/bi/product/getProductListByLike")
    @FormUrlEncoded
    Observable<ProductListBean> getProductList(@Field("page") int page, @Field("pagesize") int pagesize,
                                               @Field("multicontent") String multicontent, @Field("equipment") String equipment);

    /*查询商品库存*/
    @POST("prod-api/ZmSvr/bi/product/getProductKc")
    @FormUrlEncoded
    Observable<RootDataBean<ProductQtyBean>> getProductQty(@Field("pros") String pros);


    /*RECK详情*/
    @POST("/prod-api/ZmSvr/bi/product/getAllStoreStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<RepertoryInfoBean>> getProductRepertory(@Field("productid") String productid);

    /*通用版查询商品主档查询*/
    @POST("prod-api/ZmSvr/bi/product/getproductinfo")
    @FormUrlEncoded
    Observable<ProductSizeBean> getProductSize(@Field("productid") String productid, @Field("versionCode") String versionCode,
                                               @Field("Androidtype") String androidtype);

    //    下载商品数据
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getProductTable(@Field("tablename") String tablename,
                                                              @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);


    /*查询单位库*/
    @POST("/prod-api/ZmSvr/bi/unit/getUnitListApp")
    Observable<RootDataBean<ProductBrandRootBean>> getProductUnitInfo();


//    查询限量折扣
    @POST("YzmSvr/sale/checkProPtPlan")
    @FormUrlEncoded
    Observable<RootDataListBean<LimitSaleBean>> getPromotionLimitSale(@Field("vipid") String vipid, @Field("data") String cardList);


    /**
     * Another tabledown download with the four shared fields, typed as
     * RootDataListBean<PromotionSendBean>. The tablename the caller passes has to name the table
     * whose rows fit PromotionSendBean, because the declared type alone does not change the
     * request. updatetime is a String and is dropped when null; page and pagesize are ints and are
     * always written.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionSendBean>> getPromotionSendList(@Field("tablename") String tablename,
                                                                         @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Downloads promotion store rows through tabledown, typed as
     * RootDataListBean<PromotionStoreBean>. getAllPromotionStoreList sends the same four fields to
     * the same path but reads StoreBean rows, so the class a caller receives depends on which of
     * the two methods it picks, not on the request. The tablename passed in must match whichever
     * element type is chosen.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionStoreBean>> getPromotionStoreList(@Field("tablename") String tablename,
                                                                           @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //    采购单详情
    @POST("/prod-api/ZmSvr/purchase/stockin/getInfo")
    @FormUrlEncoded
    Observable<ProductRootBean> getPurchaseBillsDetailProductList(@Field("billid") String billid,
                                                                  @Field("sid") String sid, @Field("colorsize") String colorsize);

    /*采购单据列表*/
    @POST("/prod-api/ZmSvr/purchase/stockin/findListApp")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getPurchaseBillsList(@Field("quick") String quick, @Field("morecond") String morecond,
                                                           @Field("billtype") String billtype);

    /*
    供应商获取单据列表
    */
    @POST("prod-api/ZmSvr/purchase/order/getOrderByDhflag")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean2> getPurchaseBillsList(@Field("quick") String quick,
                                                            @Field("cond") String cond,
                                                            @Field("bsid") String bsid,
                                                            @Field("page") int page,
                                                            @Field("pagesize") int pagesize,
                                                            @Field("startdate") String startdate,
                                                            @Field("enddate") String enddate,
                                                            @Field("billno") String billno,
                                                            @Field("dhflag") Integer dhflag,
                                                            @Field("supid") String supid
    );

    /**
     * The third getPurchaseBillsList overload; Java picks it by arity, since the others take three
     * and ten arguments. It reads WholeSaleBillsRootBean from purchase/stockin/findListApp, the
     * same path the three-argument overload reads as NotCheckBillsRootBean. morecond comes first
     * here while quick comes first there. Because every parameter is a String, the compiler cannot
     * catch swapped arguments: passing (quick, morecond) here would send each value under the
     * other's field name.
     */
    @POST("/prod-api/ZmSvr/purchase/stockin/findListApp")
    @FormUrlEncoded
    Observable<WholeSaleBillsRootBean> getPurchaseBillsList(@Field("morecond") String morecond, @Field("quick") String quick,
                                                            @Field("colorsize") String colorsize, @Field("bsid") String bsid,
                                                            @Field("billtype") String billtype, @Field("cond") String cond);

    /**
     * Fetches settlement details for purchase bills from stockin/findSettlement, keyed by supid
     * where getCheckSettlementBillsInfo for wholesale bills uses custid. Both read the same
     * SettlementBillsRootBean, so one display path can serve either side. billid is one String,
     * and how several ids are joined into it is up to the caller. A null billtype is dropped from
     * the body.
     */
    @POST("/prod-api/ZmSvr/purchase/stockin/findSettlement")
    @FormUrlEncoded
    Observable<SettlementBillsRootBean> getPurchaseCheckSettlementBillsInfo(@Field("supid") String supid, @Field("billid") String billid, @Field("billtype") String billtype);

    /*采购订货订单信息*/
    @POST("prod-api/ZmSvr/cust/order/findList")
    @FormUrlEncoded
    Observable<NotCheckPurchaseOrderBean> getPurchaseCustOrderList(@Field("field") String field, @Field("type") String type,
                                                                   @Field("quick") String quick, @Field("bsid") String bsid,
                                                                   @Field("startdate") String startdate, @Field("enddate") String enddate,
                                                                   @Field("billno") String billno, @Field("buyerid") String buyerid,
                                                                   @Field("supid") String supid, @Field("cond") String cond,
                                                                   @Field("status") Integer status, @Field("dhflag") String dhflag,
                                                                   @Field("is_page") Integer page);

    /*订货订单信息*/
    @POST("/prod-api/ZmSvr/sup/order/findList")
    @FormUrlEncoded
    Observable<NotCheckPurchaseOrderBean> getPurchaseOrderBillsList(@Field("quick") String quick,
                                                                    @Field("field") String field,
                                                                    @Field("type") String type,
                                                                    @Field("supid") String supid,
                                                                    @Field("status") int status);

    /*订货订单信息*/
    @POST("/prod-api/ZmSvr/sup/order/findList")
    @FormUrlEncoded
    Observable<NotCheckPurchaseOrderBean> getPurchaseOrderList(@Field("field") String field, @Field("type") String type,
                                                               @Field("quick") String quick, @Field("bsid") String bsid,
                                                               @Field("startdate") String startdate, @Field("enddate") String enddate,
                                                               @Field("billno") String billno, @Field("buyerid") String buyerid,
                                                               @Field("supid") String supid, @Field("cond") String cond,
                                                               @Field("status") Integer status, @Field("dhflag") String dhflag,
                                                               @Field("is_page") Integer page);

    /*查询采购批量查询单据*/
    @POST("/prod-api/ZmSvr/purchase/reportform/findProcurementDetailsApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getPurchaseProductSaleBillsByCond(@Field("quick") String quick,
                                                                                   @Field("cond") String cond);

    /*查询采购更多查询单据*/
    @POST("/prod-api/ZmSvr/purchase/reportform/findProcurementDetailsApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getPurchaseProductSaleBillsByMoreCond(@Field("quick") String quick,
                                                                                       @Field("morecond") String morecond);

    /*采购订单批量/采购订单更多查询单据*/
    @POST("/prod-api/ZmSvr/sup/select/findProcurementDetails")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getPurchaseProductSaleBillsByMoreCondV2(@Field("page") int page, @Field("pagesize") int pagesize,
                                                                                         @Field("quick") String quick,
                                                                                         @Field("cond") String cond,
                                                                                         @Field("startdate") String startdate,
                                                                                         @Field("enddate") String enddate,
                                                                                         @Field("bsid") String bsid,
                                                                                         @Field("supid") String supid,
                                                                                         @Field("billtype") String billtype,
                                                                                         @Field("buyerid") String buyerid
    );

    /*查询采购汇总统计*/
    @POST("/prod-api/ZmSvr/purchase/reportform/findSummaryOfPurchasedGoodsApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getPurchaseProductSaleByCond(@Field("quick") String quick,
                                                                                   @Field("cond") String cond);

    /*查询采购更多汇总统计*/
    @POST("/prod-api/ZmSvr/purchase/reportform/findSummaryOfPurchasedGoodsApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getPurchaseProductSaleByMoreCond(@Field("quick") String quick,
                                                                                       @Field("cond") String cond,
                                                                                       @Field("morecond") String morecond);

    /*采购订单汇总统计*/
    @POST("/prod-api/ZmSvr/sup/select/findSummaryOfPurchasedGoods")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getPurchaseProductSaleByMoreCondV2(@Field("page") int page, @Field("pagesize") int pagesize,
                                                                                         @Field("quick") String quick,
                                                                                         @Field("cond") String cond,
                                                                                         @Field("startdate") String startdate,
                                                                                         @Field("enddate") String enddate,
                                                                                         @Field("bsid") String bsid,
                                                                                         @Field("supid") String supid);

    /*供应商订单信息*/
    @POST("/prod-api/ZmSvr/sup/order/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getPurchaseSupDetail(@Field("billid") String billid);


    /*上传支付小票*/
    @Multipart
    @POST("prod-api/YzmSvr/receipt/uploadAndroid")
    Observable<RootDataBean> getReceiptUpload(@Header("sid") String sid,
                                              @Header("spid") String spid,
                                              @Header("transactionId") String transactionId,
                                              @Header("transactionSubMchId") String transactionSubMchId,
                                              @Header("outTradeNo") String outTradeNo,
                                              @Header("openid") String openid,
                                              @Part MultipartBody.Part fileBody);

    //    查询商品关联商品
    @POST("/prod-api/ZmSvr/product/getPackageProductList")
    @FormUrlEncoded
    Observable<ResponseBody> getRelevancePackageProduct(@Field("productid") String productid);


    /*库存主档列表*/
    @POST("/prod-api/ZmSvr/bi/product/appProductList")
    @FormUrlEncoded
    Observable<ResponseBody> getRepertoryList(@Field("limit") int limit,
                                              @Field("page") int page, @Field("bsid") int bsid,
                                              @Field("typeid") String typeid, @Field("vendorid") String vendorid,
                                              @Field("brandname") String brandname,
                                              @Field("multicontent") String multicontent,
                                              @Field("itemtype") String itemtype);

    /*调拨申请单据*/
    @POST("/prod-api/ZmSvr/chain/apply/getOrderByDhflagApp")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionApplyBills(@Field("quick") String quick, @Field("cond") String cond,
                                                      @Field("morecond") String morecond);

    /*调拨单据详情*/
    @POST("/prod-api/ZmSvr/chain/allocation/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionBillsDetail(@Field("billid") String billid);

    /*调拨采购订单 用于生成调拨单*/
    @POST("/prod-api/ZmSvr/purchase/stockin/getStockinByDhflagApp")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionPurchaseBills(@Field("outsid") String outsid,
                                                         @Field("insid") String insid,
                                                         @Field("colorsize") String colorsize,
                                                         @Field("DeliveryPriceAdopted") String deliveryPriceAdopted,
                                                         @Field("quick") String quick, @Field("cond") String cond,
                                                         @Field("morecond") String morecond);

    /*零售单据查询*/
    @POST("/prod-api/ZmSvr/sale/master/getCashBillApp")
    @FormUrlEncoded
    Observable<RetailBillsRootBean> getRetailBills(@Field("quick") String quick, @Field("morecond") String morecond);

    /*零售单据详情*/
    @POST("/prod-api/ZmSvr/sale/master/getSaleInfo")
    @FormUrlEncoded
    Observable<RetailBillDetailRootBean> getRetailBillsDetail(@Field("saleid") String saleid);

    //    库存表查询商品列表 修改盈亏用
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getRetailProductRepertory(@Field("data") String query);

    //     获取版本功能
    @POST("authAndroid")
    @FormUrlEncoded
    Observable<RootDataBean<AuthPermissonsBean>> getRolePremissions(@Field("menuid") String menuid, @Field("userid") String userid);

    /**
     * Lists bills from yspproduct/findKcSell with cond, dates, supid and paging. page and pagesize
     * are ints and are always sent, for example page=1&pagesize=20. The reply shares
     * NotCheckBillsRootBean2 with getDhBillsList, getWholeBillsList and the ten-argument
     * getPurchaseBillsList, so their list parsing can be shared. bindSPBills and
     * getfindKcSellDetail post to sibling paths under the same yspproduct prefix.
     */
    @POST("prod-api/ZmSvr/yspproduct/findKcSell")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean2> getSPBillsList(@Field("cond") String cond,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("startdate") String startdate,
                                                      @Field("enddate") String enddate,
                                                      @Field("supid") String supid
    );

    /*判断低保、消费、折扣*/
    @POST("YzmSvr/vip/saleLimitCheck")
    @FormUrlEncoded
    Observable<SaleLimitCheckBean> getSaleLimitCheck(@Field("vipid") String vipid,
                                                     @Field("salelimitset") double salelimitset, @Field("salelimittype") int salelimittype, @Field("amt") double amt);

    //    会员促销查询商品
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getSaleProductRepertory(@Field("data") String query);

    //    查询商品列表
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getSaleProductRepertoryV2(@Field("data") String query);


    //    会员知己知彼 获取验证码
    @POST("YzmSvr/send/sms/getVipPaySendMsmCode")
    @FormUrlEncoded
    Observable<SmsVerificationBean> getSendMsmCodet(@Field("mobile") String mobile);


    /*服务推送*/
    @GET("/prod-api/ZmSvr/index/msg/getSysUserNotifcation")
    Observable<ResponseBody> getServerMessage();

    //    -尺码库-
    @POST("/prod-api/ZmSvr/bi/sizeset/getSizeSetListApp")
    @FormUrlEncoded
    Observable<RootDataListBean<SelectColorGroupRootBean>> getSizeGroupInfo(@Field("productid") String productid);


    //    下载尺码库
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<SizeListBean>> getSizeList(@Field("tablename") String tablename,
                                                           @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /*扫描串号*/
    @POST("/prod-api/ZmSvr/snitem/availableSn")
    @FormUrlEncoded
    Observable<GetSnitemBean> getSnitem(@Field("productid") String productid,
                                        @Field("serialno") String serialno,
                                        @Field("bsid") int bsid,
                                        @Field("bisd") int bisd);

    /*批发乱价锁定区间*/
    @POST("/prod-api/ZmSvr/product/getSpecProductList")
    @FormUrlEncoded
    Observable<SpecidPfBean> getSpecProductList(@Field("productid") String productid, @Field("custid") String custid);



    //    盘点单生成单据获取商品信息
    @POST("/prod-api/ZmSvr/stockadjust/getBillnoInfoByBsid")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getStockAdjustBillsDetail(@Field("billid") String billid,
                                                                               @Field("bsid") String bsid);


    //    盘点计划数据
    @POST("prod-api/ZmSvr/stockplan/getBillnoInfo")
    Observable<NotCareResultBean> getStockPlanDetail();

    //    盘点计划列表
    @POST("prod-api/ZmSvr/stockplan/getStockPlanList2")
    @FormUrlEncoded
    Observable<RootInnerDataBean<StockPlanBean.ListBean>> getStockPlanList(@Field("page") int page,
                                                                           @Field("bsid") String bsid,
                                                                           @Field("quick") int quick,
                                                                           @Field("startdate") String startdate,
                                                                           @Field("enddate") String enddate,
                                                                           @Field("billno") String billno,
                                                                           @Field("typeid") String typeid,
                                                                           @Field("limit") int limit,
                                                                           @Field("checktype") String checktype, @Field("status") String status);


    /*备货订单查询*/
    @POST("prod-api/ZmSvr/appStock/getPreorder")
    @FormUrlEncoded
    Observable<RootDataBean<StockTalkingBean>> getStockTalkingBills(@Field("billno") String billno,
                                                                    @Field("edate") String edate,
                                                                    @Field("limit") int limit,
                                                                    @Field("nopage") String nopage,
                                                                    @Field("page") int page,
                                                                    @Field("sdate") String sdate,
                                                                    @Field("status") int status, @Field("storeid") String storeid);

    /*查询备货订单商品*/
    @POST("prod-api/ZmSvr/appStock/getStockPreorderByPlan")
    @FormUrlEncoded
    Observable<RootDataListBean<StockTalkingProductBean>> getStockTalkingBillsList(@Field("billid") String billid,
                                                                                   @Field("planid") String planid);

    //   备货订单列表 查计划
    @POST("prod-api/ZmSvr/appStock/getStockPlan")
    @FormUrlEncoded
    Observable<RootDataBean<StockPlanBean>> getStockTalkingPlans(@Field("billno") String billno,
                                                                 @Field("edate") String edate,
                                                                 @Field("limit") int limit,
                                                                 @Field("nopage") String nopage,
                                                                 @Field("page") int page,
                                                                 @Field("sdate") String sdate, @Field("storeid") String storeid);


    /*查询门店库存*/
    @POST("/prod-api/ZmSvr/sys/store/getStoreListApp")
    @FormUrlEncoded
    Observable<ResponseBody> getStoreInList(@Field("storetype") String storetype,
                                            @Field("name") String name,
                                            @Field("showusestore") String showusestore,
                                            @Field("sidall") String sidall,
                                            @Field("nopage") String nopage
    );

    //    查询商品RECK
    @POST("YzmSvr/saleproduct/getAllStoreStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<StoreStorageBean>> getStoreStorage(@Field("productid") String productid);


    //    门店类别不分页
    @POST("/prod-api/ZmSvr/sys/store/getStoreTypeList")
    @FormUrlEncoded
    Observable<AddTypeBean> getStoreTypeList(@Field("id") String id);

    //    供应商列表 盘点更换
    @POST("prod-api/ZmSvr/sup/supinfo/findListNew")
    @FormUrlEncoded
    Observable<SupInfoBean> getSupInfo(@Field("is_page") String is_page,
                                       @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The relative path "sys/user/getSysUserList" has neither a leading slash nor the
     * "prod-api/ZmSvr" prefix, so it is appended to the base URL's own path. The Java parameter is
     * named cond, but its value goes out under the field name "codenamemobile", the key taken from
     * the annotation. page and pagesize are ints and are always written. The reply is read as
     * EmployerBean.
     */
    @POST("sys/user/getSysUserList")
    @FormUrlEncoded
    Observable<EmployerBean> getSysUserList(@Field("codenamemobile") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    //    获取次卡详情
    @POST("YzmSvr/android/getVipCardDetail")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardBean>> getTimeCardDetail(@Field("vipid") String vipid,
                                                                 @Field("productid") String productid,
                                                                 @Field("opertype") String opertype);

    /*下载次卡项目*/
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardDetailBean>> getTimeCardDetailList(@Field("tablename") String tablename,
                                                                           @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /*下载次卡主档*/
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardMasterBean>> getTimeCardMasterList(@Field("tablename") String tablename,
                                                                           @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /*判断串号数量是否足够*/
    @POST("/prod-api/ZmSvr/snitem/detectionStockQty")
    @FormUrlEncoded
    Observable<StockQtyBean> getTureSerialNum(@Field("billtypename") String billtypename,
                                              @Field("billtype") Integer billtype,
                                              @Field("snitems") String snitems,
                                              @Field("outtype") Integer outtype,
                                              @Field("bsid") Integer bsid
    );

    /*两会一码版本控制*/
    @POST("prod-api/ZmSvr/vas/getVasVersionInfo")
    @FormUrlEncoded
    Observable<RootDataBean> getVasVersionInfo(@Field("verid") String verid);

    //    获取会员详情
    @POST("YzmSvr/vip/queryOne")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberBean>> getVipInfo(@Field("cond") String cond);

    //    获取会员详情
    @POST("YzmSvr/onecard/api/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberBean>> getVipInfo(@Field("account") String account, @Field("ccskey") String ccs_key,
                                                        @Field("cond") String code, @Field("storecode") String storecode);

    /*会员更改获取验证码*/
    @POST("YzmSvr/vip/getvipinfo")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getVipInfoByCode(@Field("searchtype") String searchtype, @Field("seachkey") String seachkey,
                                                                  @Field("rfcardflag") String flag);

    //    获取会员详情
    @POST("YzmSvr/onecard/api/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getVipInfo_pre(@Field("account") String account, @Field("ccskey") String ccs_key,
                                                                @Field("cond") String code, @Field("storecode") String storecode);


    /*根据单据状态获取单据*/
    @POST("prod-api/ZmSvr/pf/order/getOrderByDhflag")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean2> getWholeBillsList(@Field("quick") String quick,
                                                         @Field("cond") String cond,
                                                         @Field("bsid") String bsid,
                                                         @Field("page") int page,
                                                         @Field("pagesize") int pagesize,
                                                         @Field("startdate") String startdate,
                                                         @Field("enddate") String enddate,
                                                         @Field("billno") String billno,
                                                         @Field("dhflag") Integer dhflag,
                                                         @Field("custid") String custid
    );

    /*批发订货订单详情*/
    @POST("prod-api/ZmSvr/cust/order/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getWholeCustDetailProductList(@Field("billid") String billid);

    /*批发批量查询客户零售单据*/
    @POST("/prod-api/ZmSvr/zm/wholesale/reportform/finDetailsOfWholesaleSalesApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getWholeProductSaleBillsByCond(@Field("quick") String quick,
                                                                                @Field("cond") String cond);

    /*批发更多查询客户零售单据*/
    @POST("/prod-api/ZmSvr/zm/wholesale/reportform/finDetailsOfWholesaleSalesApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getWholeProductSaleBillsByMoreCond(@Field("quick") String quick,
                                                                                    @Field("morecond") String morecond);

    /*客户零售单据详情*/
    @POST("/prod-api/ZmSvr/cust/select/findDetailsOfWholesaleSales")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getWholeProductSaleBillsByMoreCondV2(@Field("page") int page, @Field("pagesize") int pagesize,
                                                                                      @Field("quick") String quick,
                                                                                      @Field("cond") String cond,
                                                                                      @Field("brandname") String brandname,
                                                                                      @Field("startdate") String startdate,
                                                                                      @Field("enddate") String enddate,
                                                                                      @Field("bsid") String bsid,
                                                                                      @Field("custid") String custid,
                                                                                      @Field("saleid") String saleid
    );

    /*查询批发汇总统计*/
    @POST("/prod-api/ZmSvr/zm/wholesale/reportform/findMerchandiseSalesSummaryApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getWholeProductSaleByCond(@Field("quick") String quick,
                                                                                @Field("cond") String cond,
                                                                                @Field("saleid") String saleid,
                                                                                @Field("andysorcm") String andysorcm);

    /*查询批发更多汇总统计*/
    @POST("/prod-api/ZmSvr/zm/wholesale/reportform/findMerchandiseSalesSummaryApp")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getWholeProductSaleByMoreCond(@Field("quick") String quick,
                                                                                    @Field("morecond") String morecond,
                                                                                    @Field("saleid") String saleid,
                                                                                    @Field("andysorcm") String andysorcm,
                                                                                    @Field("cond") String cond
    );

    /*客户零售单据汇总*/
    @POST("/prod-api/ZmSvr/cust/select/findMerchandiseSalesSummary")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getWholeProductSaleByMoreCondV2(@Field("page") int page, @Field("pagesize") int pagesize,
                                                                                      @Field("quick") String quick,
                                                                                      @Field("cond") String cond,
                                                                                      @Field("brandname") String brandname,
                                                                                      @Field("startdate") String startdate,
                                                                                      @Field("enddate") String enddate,
                                                                                      @Field("bsid") String bsid,
                                                                                      @Field("custid") String custid,
                                                                                      @Field("saleid") String saleid
    );

    /*批发零售单单据详情*/
    @POST("prod-api/ZmSvr/pf/sell/getInfo")
    @FormUrlEncoded
    Observable<ProductRootBean> getWholeSaleBillsDetailProductList(@Field("billid") String billid,
                                                                   @Field("sid") String sid,
                                                                   @Field("colorsize") String colorsize);

    /*单据列表*/
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    @FormUrlEncoded
    Observable<WholeSaleBillsRootBean> getWholeSaleBillsList(@Field("morecond") String morecond,
                                                             @Field("quick") String quick,
                                                             @Field("colorsize") String colorsize,
                                                             @Field("bsid") String bsid,
                                                             @Field("t_pf_sell_master.billtype") String billtype,
                                                             @Field("cond") String cond,
                                                             @Field("saleid") String saleid);


    /**
     * Queries getYunImg with paging and a search key. page and pagesize are ints and are always
     * sent, so a first page of 30 results goes out as page=1&pagesize=30 plus img_key_search when
     * it is not null. A null key drops that field, and the request then carries only the two
     * paging values. The reply is read as a RootDataBean wrapping YunPictureBean.
     */
    @POST("prod-api/ZmSvr/bi/product/getYunImg")
    @FormUrlEncoded
    Observable<RootDataBean<YunPictureBean>> getYunImg(@Field("page") int page, @Field("pagesize") int pagesize, @Field("img_key_search") String img_key_search);

    //    查询商品库锁定数量
    @POST("prod-api/ZmSvr/yspproduct/findKcSellDetail")
    @FormUrlEncoded
    Observable<KcSellDateBean> getfindKcSellDetail(@Field("supid") String supid, @Field("billid") String billid,
                                                   @Field("bsid") String bsid);


    /*获取商品库存信息*/
    @POST("YzmSvr/android/getProStorage")
    @FormUrlEncoded
    Observable<GetColourSizeBean> getgetProStorage(@Field("proids") String proids);

    /*下载会员卡*/
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberExtraBean>> getvipInfoMore(@Field("tablename") String tablename,
                                                                 @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);


    /*会员积分调整*/
    @POST("YzmSvr/vip/point")
    @FormUrlEncoded
    Observable<ResponseBody> handlePoint(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                         @Field("point") String point, @Field("memo") String memo,
                                         @Field("billno") String billno);


    /*查看调拨申请详情*/
    @POST("/prod-api/ZmSvr/chain/apply/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> lookWantProductApplyDetail(@Field("billid") String billid);

    /*新增客户*/
    @POST("prod-api/ZmSvr/cust/custinfo/add")
    @FormUrlEncoded
    Observable<AddClientBean> newAddClient(@Field("code") String code, @Field("name") String name,
                                           @Field("suptype") String suptype, @Field("suptypename") String suptypename,
                                           @Field("linkman") String linkman, @Field("mobile") String mobile,
                                           @Field("pricetype") Integer pricetype, @Field("discount") double discount,
                                           @Field("salesmanid") String salesmanid, @Field("salesmanname") String salesmanname,
                                           @Field("wxminpayrate") double wxminpayrate, @Field("address") String address,
                                           @Field("remark") String remark, @Field("wxcustorderflag") int wxcustorderflag,
                                           @Field("dhaccount") String dhaccount, @Field("dhcode") String dhcode,
                                           @Field("amountowed") double amountowed, @Field("fax") String fax, @Field("salelist") String saleList);

    /*提交调拨申请*/
    @POST("/prod-api/ZmSvr/chain/apply/add")
    @FormUrlEncoded
    Observable<ResponseBody> newAddWantProductApply(@Field("remark") String remark, @Field("sendsid") String sendsid,
                                                    @Field("applysid") String applysid, @Field("validdate") String validdate,
                                                    @Field("bsid") String bsid, @Field("orders") String orders,
                                                    @Field("billamt") String billamt, @Field("snitems") String snitems);

    /**
     * The path goes under "/prod-api/ZmSvr" like the other stock adjust calls. htovercheck is a
     * boolean and is always sent, as "true" or "false".
     */
    @POST("/prod-api/ZmSvr/stockadjust/signStockAdjustByBsid")
    @FormUrlEncoded
    Observable<NotCareResultBean> newCheckStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid, @Field("htovercheck") boolean htovercheck);

    /*会员消费*/
    @POST("YzmSvr/vip/pay")
    @FormUrlEncoded
    Observable<NotCareResultBean> payMember(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                            @Field("payid") String payid, @Field("payname") String payname,
                                            @Field("payamt") String payamt, @Field("oldamt") String oldamt,
                                            @Field("billno") String billno, @Field("point") String point,
                                            @Field("queryresultid") String queryresultid);

    /*會員次卡消費*/
    @POST("YzmSvr/vip/paynum")
    @FormUrlEncoded
    Observable<RootDataBean_1<MemberBean, TimeCardBean>> payNum(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                                @Field("billno") String billno, @Field("remark") String remark,
                                                                @Field("data") String data);

    /*會員积分兑换活动*/
    @POST("YzmSvr/vip/point2amt")
    @FormUrlEncoded
    Observable<NotCareResultBean> point2Amt(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                            @Field("point") String point, @Field("amt") String amt,
                                            @Field("memo") String memo, @Field("billno") String billno);

    /*會員兌換商品*/
    @POST("YzmSvr/vip/point2product")
    @FormUrlEncoded
    Observable<NotCareResultBean> point2Product(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                @Field("data") String data);


    /*采购单据结算*/
    @POST("/prod-api/ZmSvr/purchase/stockin/setSettlement")
    @FormUrlEncoded
    Observable<ResponseBody> purchaseSettlement(@Field("billid") String billid, @Field("payamt") double payamt,
                                                @Field("freeamt") double freeamt, @Field("prepaidamt") double prepaidamt,
                                                @Field("payway") String payway, @Field("handlerid") String handlerid,
                                                @Field("handlername") String handlername, @Field("remark") String remark,
                                                @Field("bankid") String bankid);

    /*兑换商品查询*/
    @POST("/YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<ResponseBody> queryExchangeProduct(@Field("data") String data);

    /*兑换积分设置查询*/
    @POST("/YzmSvr/sale/queryVipPointSet")
    Observable<ResponseBody> queryExchangeProduct2();


    //    搜索会员
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> queryMember(@Field("cond") String searchText,
                                                             @Field("page") int page, @Field("pagesize") int pagesize);

    /*根据卡号查询会员*/
    @POST("YzmSvr/android/vip/queryone")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberByVipNo(@Field("vipno") String vipno);

    /*储值记录查询*/
    @POST("YzmSvr/android/getList")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberChangeRecord(@Field("vipno") String vipno, @Field("cardstatus") String cardstatus,
                                                     @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Posts one cond value to YzmSvr/android/vip/query_01, a different path from the
     * YzmSvr/vip/query endpoint used by queryMember and the getAllMemberList overloads. The Java
     * parameter searchText goes out under "cond". The reply is a raw ResponseBody that the
     * subscriber parses and then closes. A null searchText leaves the form with no fields.
     */
    @POST("YzmSvr/android/vip/query_01")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberForRecharge(@Field("cond") String searchText);

    //    搜索会员 次卡办理使用
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberTimeDataBean>> queryMemberForTimeCard(@Field("cond") String searchText,
                                                                            @Field("page") int page, @Field("pagesize") int pagesize);

    /*金額变动*/
    @POST("YzmSvr/android/getVipMoneyChange")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberMoneyRecord(@Field("vipno") String vipno, @Field("vipsid") int vipsid,
                                                    @Field("starttime") String stratDate, @Field("endtime") String endDate,
                                                    @Field("opertype") String opertype,
                                                    @Field("page") int page, @Field("pagesize") int pagesize);

    /*積分变动*/
    @POST("YzmSvr/android/getVipPointChange")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberPointRecord(@Field("vipno") String vipno, @Field("vipsid") int vipsid,
                                                    @Field("starttime") String stratDate, @Field("endtime") String endDate,
                                                    @Field("opertype") String opertype,
                                                    @Field("page") int page, @Field("pagesize") int pagesize);

    /*根据卡号查询会员*/
    @POST("YzmSvr/android/vip/queryone")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberRuleByVipNo(@Field("vipno") String vipno, @Field("vipRule") String vipRule, @Field("rfcardid")String rfcardid);

    /*会员进店信息*/
    @POST("YzmSvr/vip/getVipSaleDetail")
    @FormUrlEncoded
    Observable<MemberRecordDataBean> queryMemberSale(@Field("is_page") String isPage,
                                                     @Field("page") int page, @Field("pagesize") int pagesize,
                                                     @Field("type") String type, @Field("starttime") String starttime,
                                                     @Field("endtime") String endtime, @Field("vipid") String vipid
    );

    /*根据手机号查询会员*/
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberWithRule(@Field("cond") String phoneNumber,
                                                 @Field("vipRule") String rule,
                                                 @Field("page") int currentPager,
                                                 @Field("pagesize") int pagesize);

    /*查询调拨单据列表*/
    @POST("/prod-api/ZmSvr/chain/allocation/findListApp")
    @FormUrlEncoded
    Observable<ResponseBody> queryRequisitionList(@Field("quick") String quick, @Field("cond") String cond,
                                                  @Field("morecond") String morecond);

    /*查询报损单据*/
    @POST("/prod-api/ZmSvr/stockadjust/getStockAdjustListApp")
    @FormUrlEncoded
    Observable<StockAdjustRootBean> queryStockAdjustBills(@Field("status") String status, @Field("quick") String quick,
                                                          @Field("billtype") String billtype, @Field("bsid") String bsid);

    /*获取充值赠送规则*/
    @POST("YzmSvr/android/vip/queryVipRule")
    @FormUrlEncoded
    Observable<RootDataBean<VipRechargeGiveBean>> queryVipRule(@Field("typeid") String typeid,
                                                               @Field("sid") String sid,
                                                               @Field("usetype") String cardType,
                                                               @Field("amt") String payAmt,
                                                               @Field("vipid") String vipid
    );

    /**
     * Refunds through vip/refundnum and reads the same two-type RootDataBean_1<MemberBean,
     * TimeCardBean> wrapper as payNum, so a subscriber gets converted member and card data back in
     * one reply. All ten parameters are Strings, including the amount payamt, so the caller
     * formats the numbers itself. The data field is one string whose inner structure is built by
     * the caller. Any null String is omitted from the body.
     */
    @POST("YzmSvr/vip/refundnum")
    @FormUrlEncoded
    Observable<RootDataBean_1<MemberBean, TimeCardBean>> refundNum(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                                   @Field("saleid") String saleid, @Field("salename") String salename,
                                                                   @Field("payname") String payname, @Field("payid") String payid,
                                                                   @Field("billno") String billno, @Field("payamt") String payamt,
                                                                   @Field("remark") String remark, @Field("data") String data);

    //    库存查询
    @POST("prod-api/ZmSvr/stockproduct/getProductStockDetailApp")
    @FormUrlEncoded
    Observable<RepertoryRootBean> repertorySearch(@Field("quick") String quick,
                                                  @Field("bsid") String bsid,
                                                  @Field("cond") String cond,
                                                  @Field("page") int page,
                                                  @Field("limit") int limit
    );

    /**
     * Posts to YzmSvr/vip/add, the same path as vipAdd, with a subset of its fields. Because
     * vipAdd's extra parameters (addtype, memo, saleid, salename and the Integer scopeid) are all
     * dropped when null, vipAdd called with those five as null sends exactly the nine fields this
     * method sends. Only the declared reply type differs: Object here, NotCareResultBean there.
     * Amounts and points travel as Strings formatted by the caller.
     */
    @POST("YzmSvr/vip/add")
    @FormUrlEncoded
    Observable<Object> returnRetailBills(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                         @Field("payid") String payid, @Field("payname") String payname,
                                         @Field("payamt") String payamt, @Field("giveamt") String giveamt,
                                         @Field("oldamt") String oldamt, @Field("billno") String billno,
                                         @Field("point") String point
    );

    /*會員次卡退卡*/
    @POST("YzmSvr/vip/refundcardnum")
    @FormUrlEncoded
    Observable<NotCareResultBean> returnTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                 @Field("remark") String remark, @Field("payamt") String payamt,
                                                 @Field("payname") String payname, @Field("payid") String payid,
                                                 @Field("saleid") String saleid, @Field("salename") String salename,
                                                 @Field("data") String data, @Field("billno") String billno);

    /*會員次卡退卡*/
    @POST("YzmSvr/vip/refundcardnum_220514")
    @FormUrlEncoded
    Observable<NotCareResultBean> returnTimeCardV2(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                                   @Field("remark") String remark, @Field("payamt") String payamt,
                                                   @Field("payname") String payname, @Field("payid") String payid,
                                                   @Field("saleid") String saleid, @Field("salename") String salename,
                                                   @Field("detailList") String detailList, @Field("billno") String billno);

    //    查询商品库
    //bsid为0查所有门店
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProduct(@Field("barcode") String barcode,
                                                    @Field("colorsize") String colorsize,
                                                    @Field("custid") String custid,
                                                    @Field("page") int page,
                                                    @Field("pagesize") int pagesize,
                                                    @Field("barcodelike") String barcodelike,
                                                    @Field("bsid") String bsid,
                                                    @Field("supid") String supid,
                                                    @Field("billpricetype") String billpricetype
    );

    /*通过上下限查询要货订单商品*/
    @POST("/prod-api/ZmSvr/chain/apply/genApply")
    @FormUrlEncoded
    Observable<WantGoodsRootBean> searchProductByUpDownLimit(@Field("spid") String spid, @Field("sid") String sid,
                                                             @Field("opertype") String opertype, @Field("typeid") String typeid,
                                                             @Field("supid") String supid, @Field("datatype") String datatype,
                                                             @Field("dts") String dts, @Field("dte") String dte,
                                                             @Field("cgdays") String cgdays, @Field("datatype2") String datatype2);

    /**
     * Posts to the shared getProductByBarcodeList path with the nine fields searchProduct sends,
     * in the same order, plus cg and itemstatus. With those two added, the request matches
     * searchProductPf plus cg. Many methods here reach this one path and differ only in which
     * fields they send and in their positional order. Since every field besides page and pagesize
     * is a String, a misplaced argument compiles but is sent under the wrong name.
     */
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductCg(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("custid") String custid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("supid") String supid,
                                                      @Field("billpricetype") String billpricetype,
                                                      @Field("cg") String cg,
                                                      @Field("itemstatus") String itemstatus
    );


    /*调拨申请查询商品*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductInWantApply(@Field("bsid") String bsid,
                                                               @Field("barcode") String barcode,
                                                               @Field("page") int page,
                                                               @Field("pagesize") int pagesize,
                                                               @Field("barcodelike") String barcodelike
    );

    /**
     * Sends only bsid and the barcode to getProductByBarcodeList. The Java parameter is named
     * barcode, but it goes out under "productbarcode", the key also used by
     * searchProductRequisition and searchRequisitionProductV3, whereas searchProductInWantApply
     * sends its value as "barcode". No page or pagesize field is written, so the request carries
     * no paging values at all.
     */
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductInWantApplyV2(@Field("bsid") String bsid,
                                                                 @Field("productbarcode") String barcode
    );

    /*查询商品库（批发开单）*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductPf(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("custid") String custid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("supid") String supid,
                                                      @Field("billpricetype") String billpricetype,
                                                      @Field("itemstatus") String itemstatus
    );

    /*NEW 查询商品库（调拨开单）*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductRequisition(@Field("productbarcode") String productbarcode,
                                                               @Field("colorsize") String colorsize,
                                                               @Field("page") int page,
                                                               @Field("pagesize") int pagesize,
                                                               @Field("barcodelike") String barcodelike,
                                                               @Field("bsid") String bsid,
                                                               @Field("DeliveryPriceAdopted") String pricetype,
                                                               @Field("outsid") String outsid,
                                                               @Field("insid") String insid,
                                                               @Field("itemstatus") String itemstatus,
                                                               @Field("storeid") String storeid,
                                                               @Field("pspriceflag") String pspriceflag
    );


    //    查询商品库（零售开单）
    //bsid为0查所有门店
    //itemstatus控制产品显示
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV1(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("custid") String custid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("itemstatus") String itemstatus
    );


    /*搜索零售产品-报损*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV2(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid
    );

    /*搜索零售产品-盘点明细、盤點單據查询商品 */
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV3(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid,
                                                      @Field("vendorid") String vendorid,
                                                      @Field("brandname") String brandname,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus,
                                                      @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("countername") String countername
    );

    /*搜索零售产品*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV4(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus,
                                                      @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("batchkcflag") String batchkcflag,
                                                      @Field("adjustNull") String adjustNull
    );


    /*搜索调价过的零售产品*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV4(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus,
                                                      @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("itemtype") String itemtype,
                                                      @Field("vendorid") String vendorid,
                                                      @Field("brandname") String brandname,
                                                      @Field("pricetype") String pricetype
    );

    /*搜索调价过的零售产品*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV5(@Field("barcode") String barcode,
                                                      @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid,
                                                      @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus,
                                                      @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("outsid") String outsid,
                                                      @Field("insid") String insid,
                                                      @Field("pspriceflag") String pspriceflag,
                                                      @Field("storeid") String storeid
    );

    /*采购开单查询商品库*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV6(@Field("barcode") String barcode, @Field("colorsize") String colorsize,
                                                      @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("pagesize") int pagesize, @Field("barcodelike") String barcodelike,
                                                      @Field("bsid") String bsid, @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus, @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("cg") String cg, @Field("itemstatusAndBilltype") String itemstatusAndBilltype,
                                                      @Field("billpricetype") String billpricetype, @Field("supid") String supid
    );

    //element增加主档启用 查询商品主档
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV7(@Field("spid") int spid, @Field("sid") int sid,
                                                      @Field("page") int page, @Field("pagesize") int pagesize,
                                                      @Field("mpflag") boolean mpflag, @Field("mdtype") int mdtype,
                                                      @Field("itemstatusok") int itemstatusok, @Field("typeid") String typeid,
                                                      @Field("productbarcode") String productbarcode, @Field("promodifyflag") String promodifyflag);

    /**
     * Sends the same fields as the fourteen-argument searchProductV4 except that barcode and
     * barcodelike are replaced by a single cond field. Apart from that, the order is colorsize,
     * typeid, page, pagesize, bsid, custid, itemstatus, packageflagproduct, itemtype, vendorid,
     * brandname and pricetype. page and pagesize are ints and always sent; the rest are dropped
     * when null. The reply shares SearchProductRootBean with the other getProductByBarcodeList
     * callers.
     */
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductVgood(@Field("cond") String cond,
                                                         @Field("colorsize") String colorsize,
                                                         @Field("typeid") String typeid,
                                                         @Field("page") int page,
                                                         @Field("pagesize") int pagesize,
                                                         @Field("bsid") String bsid,
                                                         @Field("custid") String custid,
                                                         @Field("itemstatus") String itemstatus,
                                                         @Field("packageflagproduct") String packageflagproduct,
                                                         @Field("itemtype") String itemtype,
                                                         @Field("vendorid") String vendorid,
                                                         @Field("brandname") String brandname,
                                                         @Field("pricetype") String pricetype
    );

    /*三期新的批次管理接口*/
    @POST("prod-api/ZmSvr/bi/product/getProbatchList")
    @FormUrlEncoded
    Observable<ResponseBody> searchRepertoryDetail(@Field("version") String version, @Field("productid") String productid,
                                                   @Field("bsid") int bsid);


    /**
     * Posts version, querysid and prolist to YzmSvr/saleproduct/proLoseStorage and reads
     * RepertoryLeakProductBean rows wrapped in RootDataListBean. prolist is one String, and the
     * format of the product list inside it is up to the caller. A null value for any of the three
     * is dropped from the form body rather than sent empty.
     */
    @POST("YzmSvr/saleproduct/proLoseStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<RepertoryLeakProductBean>> searchRepertoryLeak(@Field("version") String version,
                                                                               @Field("querysid") String querysid,
                                                                               @Field("prolist") String prolist
    );

    /*搜索零售产品*/
    @POST("prod-api/ZmSvr/product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchRequisitionProductV3(@Field("productbarcode") String productbarcode,
                                                                 @Field("colorsize") String colorsize,
                                                                 @Field("typeid") String typeid,
                                                                 @Field("page") int page,
                                                                 @Field("pagesize") int pagesize,
                                                                 @Field("barcodelike") String barcodelike,
                                                                 @Field("bsid") String bsid,
                                                                 @Field("itemstatus") String itemstatus,
                                                                 @Field("packageflagproduct") String packageflagproduct,
                                                                 @Field("DeliveryPriceAdopted") String pricetype,
                                                                 @Field("outsid") String outsid,
                                                                 @Field("insid") String insid

    );

    /*查询要货申请*/
    @POST("/prod-api/ZmSvr/chain/apply/findListApp")
    @FormUrlEncoded
    Observable<ResponseBody> searchWantProductApply(@Field("quick") String quick, @Field("cond") String cond,
                                                    @Field("morecond") String morecond
    );


    /*批量增加多表客户*/
    @POST("YzmSvr/update/tableupdate")
    @FormUrlEncoded
    Observable<RootDataListBean<SelectClientResultBean>> setAddClient(@Field("tablename") String tablename, @Field("data") String data,
                                                                      @Field("delwhere") String delwhere, @Field("userkey") String userkey);

    /*设置系统参数*/
    @POST("prod-api/ZmSvr/sysparam/setSysParam")
    @FormUrlEncoded
    Observable<RootDataBean> setSysParam(@Field("name") String name, @Field("type") String type,
                                         @Field("memo") String memo, @Field("automaticgetImgflag") String automaticgetImgflag, @Field("checked") String checked
    );

    /*审核商品主档*/
    @POST("/prod-api/ZmSvr/mpmaster/signMPMasterInfo")
    @FormUrlEncoded
    Observable<NotCareResultBean> signMPMasterInfo(@Field("spid") int spid, @Field("sid") int sid,
                                                   @Field("billid") String billid);

    /*供应商订货明细查询*/
    @POST("/prod-api/ZmSvr/sup/select/findPurchasingOrderDetails")
    @FormUrlEncoded
    Observable<FindPurchasingOrderDetailBean> supfindPurchasingOrderDetails(@Field("is_page") String isPage, @Field("quick") String quick,
                                                                            @Field("cond") String cond, @Field("startdate") String startdate,
                                                                            @Field("enddate") String endDate, @Field("supid") String supid,
                                                                            @Field("saleid") String saleid, @Field("bsid") String bsid
    );


    /*供应商订货单-订货订单终止*/
    @POST("prod-api/ZmSvr/sup/order/terminationOrder")
    @FormUrlEncoded
    Observable<ResponseBody> supterminationOrder(@Field("billid") String billid);

    /*终止订单*/
    @POST("prod-api/ZmSvr/cust/order/terminationOrder")
    @FormUrlEncoded
    Observable<ResponseBody> terminationOrder(@Field("billid") String billid);

    /**
     * Updates a customer at cust/custinfo/update and sends both id and custid. Unlike
     * newAddClient, which takes pricetype as Integer and discount and wxminpayrate as doubles,
     * this method takes them as Strings that the caller formats. amountowed stays a double and is
     * always written, so 0 goes out as "0.0". The leading-slash path resolves from the host root,
     * while newAddClient's relative path is appended to the base URL's path.
     */
    @POST("/prod-api/ZmSvr/cust/custinfo/update")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> updateClient(@Field("code") String code, @Field("id") String id,
                                                                  @Field("name") String name, @Field("linkman") String linkman,
                                                                  @Field("mobile") String mobile, @Field("address") String address,
                                                                  @Field("remark") String remark, @Field("suptype") String suptype,
                                                                  @Field("suptypename") String suptypename, @Field("salesmanname") String salesmanname,
                                                                  @Field("salesmanid") String salesmanid, @Field("wxminpayrate") String wxminpayrate,
                                                                  @Field("discount") String discount, @Field("pricetype") String pricetype,
                                                                  @Field("custid") String custid, @Field("dhaccount") String dhaccount,
                                                                  @Field("dhcode") String dhcode, @Field("amountowed") double amountowed,
                                                                  @Field("fax") String fax, @Field("salelist") String saleList);

    /**
     * Updates a supplier at supplier/supinfo/update with the same fields addGrocers sends, plus id
     * and supid. The fields come in a different order from addGrocers, which matters because all
     * fourteen are Strings and the compiler cannot catch swapped positions. initamt is passed as
     * text formatted by the caller. The reply is read as a RootDataBean wrapping
     * SelectClientResultBean, the same type updateClient and addGrocers read.
     */
    @POST("/prod-api/ZmSvr/supplier/supinfo/update")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> updateGrocers(@Field("code") String code, @Field("id") String id,
                                                                   @Field("name") String name, @Field("linkman") String linkman,
                                                                   @Field("mobile") String mobile, @Field("address") String address,
                                                                   @Field("remark") String remark, @Field("suptype") String suptype,
                                                                   @Field("suptypename") String suptypename, @Field("salesmanname") String salesmanname,
                                                                   @Field("salesmanid") String salesmanid, @Field("supid") String supid,
                                                                   @Field("fax") String fax, @Field("initamt") String initamt
    );

    //    更新方案
    @POST("prod-api/ZmSvr/labelprintscheme/update")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> updateLabelScheme(@Field("groupid") String groupid,
                                                       @Field("groupname") String groupname,
                                                       @Field("remark") String remark,
                                                       @Field("orders") String orders,
                                                       @Field("datatype") String datatype
    );

    /**
     * Sends the whole member update as one data string to YzmSvr/vip/modify. The caller builds
     * that string, and its format is outside this interface. The reply is a raw ResponseBody that
     * the subscriber parses and then closes. A null data value leaves the form body with no
     * fields.
     */
    @POST("YzmSvr/vip/modify")
    @FormUrlEncoded
    Observable<ResponseBody> updateMember(@Field("data") String data);

    /**
     * Updates a wholesale bill through pf/sell/update with billid and id first, followed by the
     * seventeen fields addNotCheckBills sends, in the same order from bsid through deliverytime.
     * That shared order lets callers reuse the argument list for the add call when moving to the
     * update. All fields are Strings, so any null is dropped, and the reply is the raw
     * ResponseBody.
     */
    @POST("prod-api/ZmSvr/pf/sell/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateNotCheckBills(@Field("billid") String billid, @Field("id") String id,
                                                 @Field("bsid") String bsid, @Field("custid") String custid,
                                                 @Field("custname") String custname, @Field("custtel") String custtel,
                                                 @Field("custlinkman") String custlinkman, @Field("custadr") String custadr,
                                                 @Field("billtype") String billtype, @Field("saleid") String saleid,
                                                 @Field("salename") String salename, @Field("billamt") String billamt,
                                                 @Field("orders") String orders, @Field("remark") String remark,
                                                 @Field("refbillno") String refbillno, @Field("refbillid") String refbillid,
                                                 @Field("snitems") String snitems, @Field("billdate") String billdate, @Field("deliverytime") String deliverytime);

    /*更新订货订单*/
    @POST("prod-api/ZmSvr/cust/order/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateNotCheckCustBills(@Field("billid") String billid, @Field("id") String id,
                                                     @Field("bsid") String bsid,
                                                     @Field("custid") String custid,
                                                     @Field("custname") String custname, @Field("custtel") String custtel,
                                                     @Field("custlinkman") String custlinkman, @Field("custadr") String custadr,
                                                     @Field("saleid") String saleid, @Field("salename") String salename,
                                                     @Field("billamt") String billamt, @Field("orders") String orders,
                                                     @Field("remark") String remark);

    /*挂单*/
    @POST("YzmSvr/update/tablesupdate")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> updatePendingOrder(@Field("data") String data);

    /*更新采购购单/退货订单*/
    @POST("/prod-api/ZmSvr/purchase/stockin/update")
    @FormUrlEncoded
    Observable<ResponseBody> updatePurchaseNotCheckBills(@Field("id") String id, @Field("billid") String billid,
                                                         @Field("bsid") String bsid, @Field("supid") String supid,
                                                         @Field("supname") String supname, @Field("billtype") String billtype,
                                                         @Field("buyerid") String buyerid, @Field("buyername") String buyername,
                                                         @Field("billamt") String billamt, @Field("orders") String orders,
                                                         @Field("remark") String remark, @Field("refbillno") String refbillno,
                                                         @Field("refbillid") String refbillid, @Field("snitems") String snitems,
                                                         @Field("wdtorgcode") String wdtorgcode,
                                                         @Field("wdtdisbillno") String wdtdisbillno,
                                                         @Field("refbilltype") String refbilltype,
                                                         @Field("billdate") String billdate);

    /**
     * Updates a supplier order at sup/order/update with the eight fields addPurchaseNotSupBills
     * sends plus id, billid and billtype. billtype sits between supname and buyerid in this list,
     * so the positions do not line up with the add call. Every parameter is a String, nulls are
     * dropped, and the reply is the raw ResponseBody.
     */
    @POST("/prod-api/ZmSvr/sup/order/update")
    @FormUrlEncoded
    Observable<ResponseBody> updatePurchaseSupNotCheckBills(@Field("id") String id, @Field("billid") String billid,
                                                            @Field("bsid") String bsid, @Field("supid") String supid,
                                                            @Field("supname") String supname, @Field("billtype") String billtype,
                                                            @Field("buyerid") String buyerid, @Field("buyername") String buyername,
                                                            @Field("billamt") String billamt, @Field("orders") String orders,
                                                            @Field("remark") String remark
    );

    //更新调拨单据
    @POST("/prod-api/ZmSvr/chain/allocation/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateRequisitionBills(@Field("id") String id, @Field("billid") String billid,
                                                    @Field("handlernamein") String handlernamein, @Field("handleridin") String handleridin,
                                                    @Field("remark") String remark, @Field("outsid") String outsid,
                                                    @Field("insid") String insid, @Field("billamt") String billamt,
                                                    @Field("handlerid") String handlerid, @Field("handlername") String handlername,
                                                    @Field("refbillid") String refbillid, @Field("refbillno") String refbillno,
                                                    @Field("refbilltype") String refbilltype, @Field("orders") String orders,
                                                    @Field("snitems") String snitems
    );

    //更新服务推送
    @POST("/prod-api/ZmSvr/index/msg/showSysUserNotifcation")
    @FormUrlEncoded
    Observable<ResponseBody> updateServerMessage(@Field("id") String id, @Field("title") String title);

    /*更新报损/盘点单*/
    @POST("/prod-api/ZmSvr/stockadjust/editStockAdjust")
    @FormUrlEncoded
    Observable<ResponseBody> updateStockAdjustBills(
            @Field("createname") String createname,
            @Field("createid") String createid,
            @Field("remark") String remark,
            @Field("bsid") String bsid,
            @Field("billtype") String billtype,
            @Field("handlerid") String handlerid,
            @Field("handlername") String handlername,
            @Field("detaillist") String detaillist,
            @Field("outflag") String outflag,
            @Field("billno") String billno,
            @Field("billid") String billid,
            @Field("outtype") String outtype,
            @Field("recipientid") String recipientid,
            @Field("recipientname") String recipientname,
            @Field("snitems") String snitems
    );

    /*更新盘点计划*/
    @POST("prod-api/ZmSvr/stockplan/editStockPlanBysid")
    @FormUrlEncoded
    Observable<NotCareResultBean> updateStockPlan(@Field("billid") String billid,
                                                  @Field("planname") String planname,
                                                  @Field("checktype") String checktype,
                                                  @Field("bsid") String bsid,
                                                  @Field("typeid") String typeid,
                                                  @Field("typename") String typename,
                                                  @Field("lockflag") String lockflag
    );

    /**
     * Edits a stock preorder through appStock/editStockPreorder with billid first and then the
     * same nine fields, in the same order, that addStockTalkingBills posts to
     * appStock/addStockPreorder. detaillist and snitems are single strings built by the caller.
     * All fields are Strings and are dropped when null, and the reply is a raw ResponseBody rather
     * than a bean.
     */
    @POST("prod-api/ZmSvr/appStock/editStockPreorder")
    @FormUrlEncoded
    Observable<ResponseBody> updateStockTalkingBills(@Field("billid") String billid,
                                                     @Field("billtype") String billtype,
                                                     @Field("bsid") String bsid,
                                                     @Field("detaillist") String detaillist,
                                                     @Field("planid") String planid,
                                                     @Field("planname") String planname,
                                                     @Field("remark") String remark,
                                                     @Field("typeid") String typeid,
                                                     @Field("snitems") String snitems, @Field("countername") String countername);

    /*更新要货申请*/
    @POST("/prod-api/ZmSvr/chain/apply/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateWantProductApply(@Field("billid") String billid,
                                                    @Field("remark") String remark, @Field("sendsid") String sendsid,
                                                    @Field("applysid") String applysid, @Field("validdate") String validdate,
                                                    @Field("id") String id, @Field("bsid") String bsid,
                                                    @Field("orders") String orders, @Field("billamt") String billamt, @Field("snitems") String snitems);

    /*上传标签打印数据*/
    @POST("prod-api/ZmSvr/app/labelprint/setLabelPrintFlow")
    @FormUrlEncoded
    Observable<NotCareResultBean> uploadLabelPrintProduct(@Field("detail") String detail);

    /*上传图片*/
    @POST("/prod-api/ZmSvr/bi/product/fileUpload")
    @Multipart
    Observable<RootDataBean<UploadPicBean>> uploadPic(@Part MultipartBody.Part file);

    /*上传销售流水单*/
    @POST("YzmSvr/sale/androidSaleFlow")
    @FormUrlEncoded
    Observable<ResponseBody> uploadSaleFlow(@Field("data") String data);

    /*增加打印标识*/
    @POST("prod-api/ZmSvr/printtemplate/addPrintNumber")
    @FormUrlEncoded
    Observable<NotCareResultBean> uploadWholePrintRecord(@Field("table") String tableName,
                                                         @Field("billid") String billid,
                                                         @Field("billidname") String billidname);

    /**
     * Posts to YzmSvr/vip/add with addtype, the payment and balance fields, memo, the seller, and
     * scopeid. scopeid is an Integer, so passing null omits it instead of sending 0. With addtype,
     * memo, saleid, salename and scopeid all null, the body matches returnRetailBills exactly.
     * Amounts and points arrive as Strings the caller has already formatted, and the reply is read
     * as NotCareResultBean.
     */
    @POST("YzmSvr/vip/add")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipAdd(@Field("addtype") String addtype, @Field("vipid") String vipid,
                                         @Field("vipno") String vipno, @Field("payid") String payid,
                                         @Field("payname") String payname, @Field("payamt") String payamt,
                                         @Field("giveamt") String giveamt, @Field("oldamt") String oldamt,
                                         @Field("billno") String billno, @Field("point") String point,
                                         @Field("memo") String memo, @Field("saleid") String saleid,
                                         @Field("salename") String salename, @Field("scopeid") Integer scopeid);

    /**
     * Posts one value to YzmSvr/queryresult. The Java parameter is named queryresultautocode, but
     * it goes out under "queryresultid", the same field name payMember sends. The reply is read as
     * a RootDataBean wrapping Object, so its payload is not bound to a bean. A null argument
     * leaves the form body with no fields.
     */
    @POST("YzmSvr/queryresult")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> vipCardPayVerify(@Field("queryresultid") String queryresultautocode);

    /**
     * Posts to YzmSvr/vip/overmoney with vipid, vipno, payid, payname, payamt, oldamt and billno.
     * These are vipAdd's fields minus giveamt, point, memo, the seller and scopeid. All are
     * Strings, so amounts are formatted by the caller and any null is dropped. The reply is read
     * as NotCareResultBean.
     */
    @POST("YzmSvr/vip/overmoney")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipOverMoney(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                               @Field("payid") String payid, @Field("payname") String payname,
                                               @Field("payamt") String payamt, @Field("oldamt") String oldamt,
                                               @Field("billno") String billno
    );

    // 更新會員積分
    @POST("YzmSvr/vip/vipReducePoint")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipReducePoint(@Field("voucherPoint") String voucherPoint,
                                                 @Field("vipid") String vipid,
                                                 @Field("billno") String billno
    );

    /*批量结算订货订单入口*/
    @POST("prod-api/ZmSvr/cust/order/setSettlement")
    @FormUrlEncoded
    Observable<ResponseBody> wholeCustSettlement(@Field("billid") String billid,
                                                 @Field("payamt") double payamt,
                                                 @Field("payway") String payway,
                                                 @Field("auth_code") String auth_code,
                                                 @Field("bankid") String bankid,
                                                 @Field("pay_way") String pay_way,
                                                 @Field("amount") double amount,
                                                 @Field("remark") String remark);

    /*批量结算零售单入口*/
    @POST("prod-api/ZmSvr/pf/sell/setSettlementApp")
    @FormUrlEncoded
    Observable<ResponseBody> wholeSaleSettlement(@Field("billid") String billid,
                                                 @Field("payamt") double payamt,
                                                 @Field("freeamt") double freeamt,
                                                 @Field("prepaidamt") double prepaidamt,
                                                 @Field("handlerid") String handlerid,
                                                 @Field("handlername") String handlername,
                                                 @Field("remark") String remark,
                                                 @Field("payway") String payway,
                                                 @Field("auth_code") String auth_code,
                                                 @Field("bankid") String bankid,
                                                 @Field("storename") String storename,
                                                 @Field("payname") String payname,
                                                 @Field("bankname") String bankname);

    /**
     * Posts to the same pf/sell/setSettlementApp path as wholeSaleSettlement and adds amount,
     * billno and pay_way, with the parameters in a different order. payamt, amount, freeamt and
     * prepaidamt are doubles, so they are always sent as Java prints them: 12.5 becomes "12.5" and
     * 100 becomes "100.0". Both payway and pay_way are separate fields. All other values are
     * Strings and are dropped when null.
     */
    @POST("prod-api/ZmSvr/pf/sell/setSettlementApp")
    @FormUrlEncoded
    Observable<ResponseBody> wholeSaleSettlementV2(@Field("billid") String billid,
                                                   @Field("payamt") double payamt,
                                                   @Field("amount") double amount,
                                                   @Field("handlerid") String handlerid,
                                                   @Field("handlername") String handlername,
                                                   @Field("remark") String remark,
                                                   @Field("payway") String payway,
                                                   @Field("auth_code") String auth_code,
                                                   @Field("billno") String billno,
                                                   @Field("pay_way") String pay_way,
                                                   @Field("freeamt") double freeamt,
                                                   @Field("prepaidamt") double prepaidamt,
                                                   @Field("bankid") String bankid,
                                                   @Field("storename") String storename,
                                                   @Field("payname") String payname,
                                                   @Field("bankname") String bankname);

}
