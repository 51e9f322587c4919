/*
 * Maps the app's server calls onto Retrofit. Each abstract method names one HTTP path, and its
 * annotations say how the arguments become form fields or query parameters and how the reply is
 * parsed. Nothing runs in this interface: a Retrofit instance builds the implementation, and its
 * base URL decides where relative paths resolve, while paths starting with a slash resolve from
 * the host root. Most methods return an RxJava 2 Observable, which only sends its request when
 * subscribed and sends it again on every new subscription. Several methods share one path and
 * differ only in which fields they send or which bean the reply is parsed into, so picking a
 * method or overload picks the request shape.
 */
package com.jalrevo.http;

import com.jalrevo.bean.MemberIntoRootBean;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.PrintStyleBean;
import com.jalrevo.bean.RepertoryLeakProductBean;
import com.jalrevo.bean.StockAdjustRootBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bean.VipIntoStoreRecordBean;
import com.jalrevo.bean.VipSaleDetailBean;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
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
import com.jalrevo.module.AuthPermissonsBean;
import com.jalrevo.module.BrandBean;
import com.jalrevo.module.CashDetailProductListBean;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.ClerkRootBean;
import com.jalrevo.module.CnProductRepertory;
import com.jalrevo.module.ColorListBean;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.DeleteResultBean;
import com.jalrevo.module.EmployerBean;
import com.jalrevo.module.FirstPageRootBean;
import com.jalrevo.module.GetSnitemBean;
import com.jalrevo.module.LabelContentBean;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.MemberBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCareResultBean2;
import com.jalrevo.module.NotCheckBillsRootBean;
import com.jalrevo.module.OemInfoBean;
import com.jalrevo.module.PeopleCategoryRootBean;
import com.jalrevo.module.PrintOrderListBean;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductListBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RepertoryInfoBean;
import com.jalrevo.module.RepertoryRootBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.RetailBillsRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataBean_1;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.RootSelectClientBean;
import com.jalrevo.module.RootStringBean;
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
import com.jalrevo.module.UploadPicBean;
import com.jalrevo.module.WantGoodsRootBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.retail.bean.ProductQtyBean;
import com.jalrevo.retail.bean.ProductSizeBean;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIFunction {


    /**
     * The only field is procode. If it is null, Retrofit leaves it out and the POST goes with an
     * empty form. The reply is parsed into RootStringBean.
     */
    @POST("customized/getVer")
    @FormUrlEncoded
    Observable<RootStringBean> getOpenECard(@Field("procode") String procode);


    /**
     * All five credentials share one form. Any argument passed as null is dropped rather than sent
     * empty, so a caller using only some of clientname, mobile, code, pwd and account gets a body
     * holding just the non-null ones.
     */
    @POST("YzmSvr/sys/login")
    @FormUrlEncoded
    Observable<LoginBean> getLoginInfo(@Field("clientname") String clientname, @Field("mobile") String mobile, @Field("code") String code, @Field("pwd") String pwd,
                                       @Field("account") String account);

    /**
     * The path has no leading slash, so it resolves below the base URL's own path. menuid and
     * userid are both sent, and the reply is read as a RootDataBean wrapping AuthPermissonsBean.
     */
    @POST("authAndroid")
    @FormUrlEncoded
    Observable<RootDataBean<AuthPermissonsBean>> getRolePremissions(@Field("menuid") String menuid, @Field("userid") String userid);


    /**
     * This path serves many tables. The tablename field picks the table on the server, and the
     * Java return type only tells the converter which bean to build. Pairing a tablename with the
     * wrong method here parses one table's rows into another table's bean. page and pagesize are
     * ints, so they are never dropped: page 2 with pagesize 500 goes out as page=2 and
     * pagesize=500.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<ProductListBean> getAllProductList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Sends the same four fields as the paged tabledown calls and parses RootSelectClientBean, the
     * same bean as getClientList below. The only difference between the two is whether saleid is
     * sent.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootSelectClientBean> getClientListV2(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Adds saleid to the tabledown request. Passing a null saleid produces exactly the request
     * getClientListV2 sends, because the null field is omitted.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootSelectClientBean> getClientList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize, @Field("saleid") String saleid);

    /**
     * Paged tabledown read whose rows are parsed as PromotionBean inside a RootDataListBean. The
     * table actually returned still depends on the tablename the caller supplies.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionBean>> getAllProductPromotionList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Same request shape as the promotion call above, but the reply binds to PromotionDetailBean.
     * The two are separate requests, and nothing here links a detail page to its master page.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionDetailBean>> getAllProductPromotionDetailList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);


    /**
     * Reads combined color and size rows as ColorSizeBean. The color-only and size-only tables
     * follow in the two methods below, each with its own bean.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ColorSizeBean>> getColorSizeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Color rows, parsed as ColorListBean; same four fields as every paged tabledown call.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ColorListBean>> getColorList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Size rows, parsed as SizeListBean; the tablename argument must match this bean for the parse
     * to fit.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<SizeListBean>> getSizeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    //商品类别
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductTypeBean>> getAllProductTypeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Payment-type rows, bound to PayWayBean; page and pagesize are always present since they are
     * primitives.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PayWayBean>> getAllPayTypeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Member-type rows, bound to MemberTypeBean.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberTypeBean>> getAllMemberTypeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);


    /**
     * Sends tablename alone, with no updatetime or paging fields, so the body carries a single
     * pair. The whole reply is read into one RootDataListBean of SysUserBean.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<SysUserBean>> getAllUserList(@Field("tablename") String tablename);


    /**
     * Despite the promotion wording in the name, the reply binds to StoreBean. The similarly named
     * getPromotionStoreList below binds PromotionStoreBean, so the two are not interchangeable.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<StoreBean>> getAllPromotionStoreList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Same path and fields as getAllProductList at the top, but the reply is read as
     * RootDataListBean of ProductBean rather than ProductListBean, so the two return differently
     * shaped objects for the same request.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getProductTable(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Rows parsed as OneProductMoreCodeBean; paging works as in the other tabledown calls.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<OneProductMoreCodeBean>> getOneProductMoreCodeList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Rows parsed as PromotionSendBean.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionSendBean>> getPromotionSendList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Rows parsed as PromotionStoreBean, unlike getAllPromotionStoreList above, which reads
     * StoreBean.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<PromotionStoreBean>> getPromotionStoreList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Rows parsed as LimitSaleBean. getPromotionLimitSale further down returns the same bean type
     * from a different path.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<LimitSaleBean>> getLimitSaleList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Time-card detail rows, bound to TimeCardDetailBean; the matching master rows come from the
     * next method.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardDetailBean>> getTimeCardDetailList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Time-card master rows, bound to TimeCardMasterBean. The detail rows come from the method
     * above and are not requested here.
     */
    @POST("YzmSvr/update/tabledown")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardMasterBean>> getTimeCardMasterList(@Field("tablename") String tablename, @Field("updatetime") String updatetime, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Three overloads share this name, and the argument count alone picks both the endpoint and
     * the reply type. The four-argument form posts to the order path here. The six-argument form
     * posts to stockin/findList and reads WholeSaleBillsRootBean. The three-argument form also
     * posts to stockin/findList but reads NotCheckBillsRootBean.
     */
    @POST("/purchase/order/getOrderByDhflag")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getPurchaseBillsList(@Field("quick") String quick, @Field("morecond") String morecond, @Field("cond") String cond, @Field("bsid") String bsid);

    /**
     * The form is built in parameter order, while the server reads by key. Here morecond comes
     * before quick, whereas the sibling overloads put quick first, so positional arguments must
     * follow this exact signature.
     */
    @POST("/purchase/stockin/findList")
    @FormUrlEncoded
    Observable<WholeSaleBillsRootBean> getPurchaseBillsList(@Field("morecond") String morecond, @Field("quick") String quick, @Field("colorsize") String colorsize, @Field("bsid") String bsid, @Field("billtype") String billtype, @Field("cond") String cond);

    /**
     * The reply comes back as a raw ResponseBody. The caller parses it itself and must read or
     * close it so OkHttp can release the connection. The key DeliveryPriceAdopted keeps its mixed
     * case exactly as written.
     */
    @POST("/purchase/stockin/getStockinByDhflag")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionPurchaseBills(@Field("outsid") String outsid, @Field("insid") String insid, @Field("colorsize") String colorsize, @Field("DeliveryPriceAdopted") String DeliveryPriceAdopted, @Field("quick") String quick, @Field("cond") String cond, @Field("morecond") String morecond);

    /**
     * The reply binds to ProductRootBean, the same bean as the wholesale detail call further down,
     * so one reader handles both bill kinds.
     */
    @POST("/purchase/stockin/getInfo")
    @FormUrlEncoded
    Observable<ProductRootBean> getPurchaseBillsDetailProductList(@Field("billid") String billid, @Field("sid") String sid, @Field("colorsize") String colorsize); //获取采购单详情

    /**
     * The three-argument overload: billtype takes the place of the cond, bsid and colorsize fields
     * its six-argument sibling sends to the same path.
     */
    @POST("/purchase/stockin/findList")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getPurchaseBillsList(@Field("quick") String quick, @Field("morecond") String morecond, @Field("billtype") String billtype);

    /**
     * billid and billtype both go into the form. The raw ResponseBody means the caller has to read
     * success or failure from the body text.
     */
    @POST("/purchase/stockin/delete")
    @FormUrlEncoded
    Observable<ResponseBody> deletePurchaseBills(@Field("billid") String billid, @Field("billtype") String billtype); //删除采购单

    /**
     * Both getBillsList overloads and getBillsListV2 post to pf/sell/findList and parse
     * NotCheckBillsRootBean. This three-argument form sends no billtype at all.
     */
    @POST("pf/sell/findList")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsList(@Field("quick") String quick, @Field("morecond") String morecond, @Field("saleid") String saleid);


    /**
     * Positional rule: the third argument here is billtype, while in getBillsListV2 the third is
     * saleid. Swapping call sites sends each value under the other key.
     */
    @POST("pf/sell/findList")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsList(@Field("quick") String quick, @Field("morecond") String morecond, @Field("billtype") String billtype, @Field("saleid") String saleid);

    /**
     * Sends the same four keys as the four-argument getBillsList, with saleid and billtype in
     * swapped positions. The server tells them apart by key, not by order.
     */
    @POST("pf/sell/findList")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getBillsListV2(@Field("quick") String quick, @Field("morecond") String morecond, @Field("saleid") String saleid, @Field("billtype") String billtype);

    /**
     * billtype goes out under the literal key t_pf_sell_master.billtype, dot included, rather than
     * plain billtype. Any server filter on it depends on that exact key. The reply bean is shared
     * with the six-argument purchase list overload.
     */
    @POST("pf/sell/findList")
    @FormUrlEncoded
    Observable<WholeSaleBillsRootBean> getWholeSaleBillsList(@Field("morecond") String morecond, @Field("quick") String quick, @Field("colorsize") String colorsize, @Field("bsid") String bsid, @Field("t_pf_sell_master.billtype") String billtype, @Field("cond") String cond, @Field("saleid") String saleid);

    /**
     * Same three fields and the same reply bean as the purchase detail call. The relative pf/sell
     * path resolves under the base URL's path.
     */
    @POST("pf/sell/getInfo")
    @FormUrlEncoded
    Observable<ProductRootBean> getWholeSaleBillsDetailProductList(@Field("billid") String billid, @Field("sid") String sid, @Field("colorsize") String colorsize); //获取批发单详情

    /**
     * Wholesale twin of deletePurchaseBills: same two fields, raw body back. The path is relative,
     * while the purchase delete starts with a slash.
     */
    @POST("pf/sell/delete")
    @FormUrlEncoded
    Observable<ResponseBody> deleteWholeSaleBills(@Field("billid") String billid, @Field("billtype") String billtype); //删除批发单

    /**
     * Reads the settlement view for one bill. The counterparty goes out as custid here; the
     * purchase version further down sends supid instead.
     */
    @POST("pf/sell/findSettlement")
    @FormUrlEncoded
    Observable<SettlementBillsRootBean> getCheckSettlementBillsInfo(@Field("custid") String custid, @Field("billid") String billid, @Field("billtype") String billtype); //获取批发单结算信息

    /**
     * The bill is keyed by id here, not by billid as in the delete and settlement calls, so the
     * caller must put the same identifier under this key. status is a String and is sent exactly
     * as the caller formats it.
     */
    @POST("pf/sell/toExamine")
    @FormUrlEncoded
    Observable<ResponseBody> checkBills(@Field("id") String id, @Field("billtype") String billtype, @Field("status") String status);

    /**
     * Creates a bill from fifteen form fields. orders and snitems are prebuilt strings; the form
     * body only percent-escapes them, so their inner format is set entirely by the caller. billamt
     * is a String too, so text such as 12.50 reaches the server exactly as written.
     */
    @POST("pf/sell/add")
    @FormUrlEncoded
    Observable<ResponseBody> addNotCheckBills(@Field("bsid") String bsid, @Field("custid") String custid, @Field("custname") String custname, @Field("custtel") String custtel, @Field("custlinkman") String custlinkman, @Field("custadr") String custadr, @Field("billtype") String billtype, @Field("saleid") String saleid, @Field("salename") String salename, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("snitems") String snitems);

    /**
     * Posts the same fifteen keys to the same path as addNotCheckBills, only in a different
     * parameter order: refbillno and refbillid come second and third, billtype sixth. The two
     * requests differ only in the values supplied.
     */
    @POST("pf/sell/add")
    @FormUrlEncoded
    Observable<ResponseBody> addNotCheckReturnBills(@Field("bsid") String bsid, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("custid") String custid, @Field("custname") String custname, @Field("billtype") String billtype, @Field("custtel") String custtel, @Field("custlinkman") String custlinkman, @Field("custadr") String custadr, @Field("saleid") String saleid, @Field("salename") String salename, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("snitems") String snitems);

    /**
     * Same keys as addNotCheckBills, preceded by id, which names the bill to change. Null strings
     * are dropped as usual, so leaving a field null omits it rather than clearing it.
     */
    @POST("pf/sell/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateNotCheckBills(@Field("id") String id, @Field("bsid") String bsid, @Field("custid") String custid, @Field("custname") String custname, @Field("custtel") String custtel, @Field("custlinkman") String custlinkman, @Field("custadr") String custadr, @Field("billtype") String billtype, @Field("saleid") String saleid, @Field("salename") String salename, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("snitems") String snitems);

    /**
     * payamt, freeamt and prepaidamt are doubles. With Retrofit's built-in string conversion they
     * go out as Double.toString text, so 12.5 is sent as 12.5 but 10000000.0 is sent as 1.0E7. The
     * value passed as storeid is sent under the key storename, and authCode under auth_code.
     */
    @POST("pf/sell/setSettlementApp")
    @FormUrlEncoded
    Observable<ResponseBody> wholeSaleSettlement(@Field("billid") String billid, @Field("payamt") double payamt, @Field("freeamt") double freeamt, @Field("prepaidamt") double prepaidamt, @Field("handlerid") String handlerid, @Field("handlername") String handlername, @Field("remark") String remark, @Field("payway") String payway, @Field("auth_code") String authCode, @Field("bankid") String bankid, @Field("storename") String storeid, @Field("payname") String payname, @Field("bankname") String bankname);

    /**
     * Same path as wholeSaleSettlement with extra amount, billno and pay_way fields. Both payway
     * and pay_way are sent, each from its own argument. storeid again travels as storename, and
     * all four doubles follow the same toString conversion.
     */
    @POST("pf/sell/setSettlementApp")
    @FormUrlEncoded
    Observable<ResponseBody> wholeSaleSettlementV2(@Field("billid") String billid, @Field("payamt") double payamt, @Field("amount") double amount, @Field("handlerid") String handlerid, @Field("handlername") String handlername, @Field("remark") String remark, @Field("payway") String payway, @Field("auth_code") String authCode, @Field("billno") String billno, @Field("pay_way") String pay_way, @Field("freeamt") double freeamt, @Field("prepaidamt") double prepaidamt, @Field("bankid") String bankid, @Field("storename") String storeid, @Field("payname") String payname, @Field("bankname") String bankname);

    /**
     * The leading slash resolves this against the host root, unlike the relative pf/sell/toExamine
     * used for wholesale bills. The two land in the same tree only when the base URL has no path
     * of its own.
     */
    @POST("/purchase/stockin/toExamine")
    @FormUrlEncoded
    Observable<ResponseBody> checkPurchaseBills(@Field("id") String id, @Field("billtype") String billtype, @Field("status") String status);

    /**
     * This add path has no leading slash, while the purchase update below has one. They reach
     * sibling server paths only when the base URL carries no path segment.
     */
    @POST("purchase/stockin/add")
    @FormUrlEncoded
    Observable<ResponseBody> addPurchaseNotCheckBills(@Field("bsid") String bsid, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("supid") String supid, @Field("supname") String supname, @Field("billtype") String billtype, @Field("buyerid") String buyerid, @Field("buyername") String buyername, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("snitems") String snitems);

    /**
     * Same path and same twelve keys as addPurchaseNotCheckBills, with refbillno and refbillid
     * moved after remark. Only the positional order differs, so each caller must match the variant
     * it calls.
     */
    @POST("purchase/stockin/add")
    @FormUrlEncoded
    Observable<ResponseBody> addPurchaseNotCheckBills2(@Field("bsid") String bsid, @Field("supid") String supid, @Field("supname") String supname, @Field("billtype") String billtype, @Field("buyerid") String buyerid, @Field("buyername") String buyername, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("snitems") String snitems);

    /**
     * Takes the same twelve keys in the order of the second add variant, preceded by id, which
     * selects the bill to change.
     */
    @POST("/purchase/stockin/update")
    @FormUrlEncoded
    Observable<ResponseBody> updatePurchaseNotCheckBills(@Field("id") String id, @Field("bsid") String bsid, @Field("supid") String supid, @Field("supname") String supname, @Field("billtype") String billtype, @Field("buyerid") String buyerid, @Field("buyername") String buyername, @Field("billamt") String billamt, @Field("orders") String orders, @Field("remark") String remark, @Field("refbillno") String refbillno, @Field("refbillid") String refbillid, @Field("snitems") String snitems);

    /**
     * Unlike the wholesale settlement, this sends no prepaidamt, auth_code or store fields. payamt
     * and freeamt are doubles and go out as their toString text.
     */
    @POST("/purchase/stockin/setSettlement")
    @FormUrlEncoded
    Observable<ResponseBody> purchaseSettlement(@Field("billid") String billid, @Field("payamt") double payamt, @Field("freeamt") double freeamt, @Field("payway") String payway, @Field("handlerid") String handlerid, @Field("handlername") String handlername, @Field("remark") String remark, @Field("bankid") String bankid);

    /**
     * Supplier-side twin of getCheckSettlementBillsInfo: same reply bean, with supid in place of
     * custid.
     */
    @POST("/purchase/stockin/findSettlement")
    @FormUrlEncoded
    Observable<SettlementBillsRootBean> getPurchaseCheckSettlementBillsInfo(@Field("supid") String supid, @Field("billid") String billid, @Field("billtype") String billtype);

    //查看货通单界面信息
    @POST("appStock/getPreorder")
    @FormUrlEncoded
    Observable<RootDataBean<StockTalkingBean>> getStockTalkingBills(@Field("billno") String billno, @Field("edate") String edate, @Field("limit") int limit, @Field("nopage") String nopage, @Field("page") int page, @Field("sdate") String sdate, @Field("status") int status, @Field("storeid") String storeid);

    /**
     * billid and planid are sent together as filters, and the reply is a list wrapper of
     * StockTalkingProductBean.
     */
    @POST("appStock/getStockPreorderByPlan")
    @FormUrlEncoded
    Observable<RootDataListBean<StockTalkingProductBean>> getStockTalkingBillsList(@Field("billid") String billid, @Field("planid") String planid);

    /**
     * Paged like getStockTalkingBills above but without status. limit and page are ints and always
     * sent, while nopage is a string passed through as given and dropped when null.
     */
    @POST("appStock/getStockPlan")
    @FormUrlEncoded
    Observable<RootDataBean<StockPlanBean>> getStockTalkingPlans(@Field("billno") String billno, @Field("edate") String edate, @Field("limit") int limit, @Field("nopage") String nopage, @Field("page") int page, @Field("sdate") String sdate, @Field("storeid") String storeid);

    /**
     * Only billid is sent. The reply is read as NotCareResultBean, the same bean the sign call
     * below uses.
     */
    @POST("appStock/delStockPreorder")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteStockTalkingBills(@Field("billid") String billid);

    /**
     * detaillist and snitems are prebuilt strings. Returning a raw ResponseBody leaves the caller
     * to read and close the reply.
     */
    @POST("appStock/addStockPreorder")
    @FormUrlEncoded
    Observable<ResponseBody> addStockTalkingBills(@Field("billtype") String billtype, @Field("bsid") String bsid, @Field("detaillist") String detaillist, @Field("planid") String planid, @Field("planname") String planname, @Field("remark") String remark, @Field("typeid") String typeid, @Field("snitems") String snitems);

    /**
     * Same eight keys as addStockTalkingBills, with billid first to name the bill being edited.
     */
    @POST("appStock/editStockPreorder")
    @FormUrlEncoded
    Observable<ResponseBody> updateStockTalkingBills(@Field("billid") String billid, @Field("billtype") String billtype, @Field("bsid") String bsid, @Field("detaillist") String detaillist, @Field("planid") String planid, @Field("planname") String planname, @Field("remark") String remark, @Field("typeid") String typeid, @Field("snitems") String snitems);

    /**
     * Signs a bill by billid alone; the reply shape matches the delete call.
     */
    @POST("appStock/signStockPreorder")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkStockTalkingBills(@Field("billid") String billid);

    //区域
    @POST("/customer/areaSet/findList")
    @FormUrlEncoded
    Observable<PeopleCategoryRootBean> getClientCategory(@Field("cont") String cont);

    //区域
    @POST("/supplier/areaSet/findList")
    @FormUrlEncoded
    Observable<PeopleCategoryRootBean> getGrocersCategory(@Field("cont") String cont);

    //新建供应商
    @POST("/supplier/supinfo/add")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> addGrocers(@Field("code") String code, @Field("name") String name, @Field("linkman") String linkman, @Field("mobile") String mobile, @Field("address") String address,
                                                                @Field("remark") String remark, @Field("suptype") String suptype,
                                                                @Field("suptypename") String suptypename, @Field("salesmanname") String salesmanname, @Field("salesmanid") String salesmanid);

    //修改客户
    @POST("/customer/cusinfo/update")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> updateClient(@Field("code") String code, @Field("id") String id, @Field("name") String name, @Field("linkman") String linkman, @Field("mobile") String mobile, @Field("address") String address,
                                                                  @Field("remark") String remark, @Field("suptype") String suptype,
                                                                  @Field("suptypename") String suptypename, @Field("salesmanname") String salesmanname, @Field("salesmanid") String salesmanid, @Field("wxminpayrate") String wxminpayrate, @Field("discount") String discount, @Field("pricetype") String pricetype);

    //修改供应商
    @POST("/supplier/supinfo/update")
    @FormUrlEncoded
    Observable<RootDataBean<SelectClientResultBean>> updateGrocers(@Field("code") String code, @Field("id") String id, @Field("name") String name, @Field("linkman") String linkman, @Field("mobile") String mobile, @Field("address") String address,
                                                                   @Field("remark") String remark, @Field("suptype") String suptype,
                                                                   @Field("suptypename") String suptypename, @Field("salesmanname") String salesmanname, @Field("salesmanid") String salesmanid);

    /**
     * All ids travel in the one ids field, so a list must already be joined into a single string
     * by the caller. Observable of Object leaves the runtime type of the reply to whatever
     * converter the Retrofit instance uses.
     */
    @POST("/supplier/supinfo/del")
    @FormUrlEncoded
    Observable<Object> deleteGrocers(@Field("ids") String ids);

    /**
     * Customer-side counterpart of deleteGrocers: same single ids field, same untyped reply.
     */
    @POST("/customer/cusinfo/del")
    @FormUrlEncoded
    Observable<Object> deleteClient(@Field("ids") String ids);

    /**
     * Sends vipid, productid and opertype and reads a list of TimeCardBean; the path is relative.
     */
    @POST("YzmSvr/android/getVipCardDetail")
    @FormUrlEncoded
    Observable<RootDataListBean<TimeCardBean>> getTimeCardDetail(@Field("vipid") String vipid, @Field("productid") String productid, @Field("opertype") String opertype);

    //条码生成
    @POST("/bi/product/barCodeGeneration")
    @FormUrlEncoded
    Observable<RootDataBean<String>> createBarcode(@Field("typeid") String typeid);

    //按类别或供应商生成条码
    @POST("/bi/product/getTypeOrSuppBarcode")
    @FormUrlEncoded
    Observable<RootDataBean<String>> createProductOrderCode(@Field("value") String value, @Field("type") String type);

    //客户号生成
    @POST("customer/cusinfo/generateCode")
    Observable<RootDataBean<Integer>> generateCode();

    //供应商号生成
    @POST("/supplier/supinfo/generateCode")
    Observable<RootDataBean<Integer>> generateGrocersCode();

    //客户详情
    @POST("/paysum/getCustDetails")
    @FormUrlEncoded
    Observable<ResponseBody> getClientDetail(@Field("custid") String custid);

    //删除商品
    @POST("/bi/product/delProduct")
    @FormUrlEncoded
    Observable<Object> deleteProduct(@Field("productids") String productids);

    //生成货号
    @POST("/bi/product/getPlu")
    Observable<RootDataBean<String>> createSpecBarcode();

    //供应商详情
    @POST("/paysum/getSupDetails")
    @FormUrlEncoded
    Observable<ResponseBody> getGrocerDetail(@Field("supid") String supid);

    //获取批次列表
    @GET("/stockcheck/getBacthList")
    Observable<ResponseBody> getBatchList(@Query("productid") String productid);


    /**
     * A GET with no parameters at the host root. getLabelInfo further down posts to the relative
     * app/labelprint/getLabelMobile, so the two reach the same server path only when the base URL
     * has no path.
     */
    @GET("/app/labelprint/getLabelMobile")
    Observable<ResponseBody> getPcPrintStyle();

    /*通过接口获取oem信息*/
    @POST("prod-api/ZmSvr/getOemByAccount")
    @FormUrlEncoded
    Observable<RootDataBean<OemInfoBean>> getOemByAccount(@Field("account") String account, @Field("oemurl") String oemurl);

    /**
     * Three methods post the single data field to YzmSvr/sale/query. They differ only in the bean
     * the reply is parsed into: ProductBean here and in the V2 variant, ProductResultBean in
     * getSaleProductRepertory.
     */
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getRetailProductRepertory(@Field("data") String data);

    /**
     * Identical request and reply type to getRetailProductRepertory. Either method yields the same
     * parsed result for the same data string.
     */
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductBean>> getSaleProductRepertoryV2(@Field("data") String data);

    /**
     * Same request as the two above, but rows bind to ProductResultBean, so fields present only in
     * one bean are lost in the other.
     */
    @POST("YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getSaleProductRepertory(@Field("data") String data);

    /**
     * Sends vipid with a data string and reads LimitSaleBean rows, the same bean the LimitSale
     * tabledown call returns.
     */
    @POST("YzmSvr/sale/checkProPtPlan")
    @FormUrlEncoded
    Observable<RootDataListBean<LimitSaleBean>> getPromotionLimitSale(@Field("vipid") String vipid, @Field("data") String data);

    /**
     * quick and morecond are the only filters; the reply binds to RetailBillsRootBean.
     */
    @POST("/sale/master/getCashBill")
    @FormUrlEncoded
    Observable<RetailBillsRootBean> getRetailBills(@Field("quick") String quick, @Field("morecond") String morecond);

    /**
     * Fetches one sale's detail by saleid into RetailBillDetailRootBean.
     */
    @POST("/sale/master/getSaleInfo")
    @FormUrlEncoded
    Observable<RetailBillDetailRootBean> getRetailBillsDetail(@Field("saleid") String saleid);


    /**
     * cond is the only field, and the reply is left raw for the caller to parse and close.
     */
    @POST("YzmSvr/android/vip/query_01")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberForRecharge(@Field("cond") String cond);

    /**
     * Same path as queryMember and getAllMemberList, adding vipRule. The raw ResponseBody leaves
     * parsing to the caller, while queryMember binds MemberDataBean.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberWithRule(@Field("cond") String cond, @Field("vipRule") String vipRule, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * typeid, sid and usetype are sent as given; a null one is simply absent from the form.
     */
    @POST("YzmSvr/android/vip/queryVipRule")
    @FormUrlEncoded
    Observable<ResponseBody> queryVipRule(@Field("typeid") String typeid, @Field("sid") String sid, @Field("usetype") String usetype);

    /**
     * The leading slash makes this the host-root /YzmSvr/sale/query. It matches the relative
     * YzmSvr/sale/query calls above only when the base URL has no path, and the reply comes back
     * raw.
     */
    @POST("/YzmSvr/sale/query")
    @FormUrlEncoded
    Observable<ResponseBody> queryExchangeProduct(@Field("data") String data);

    /**
     * Same path as queryMemberByVipNo further down, with vipRule and rfcardid added. Passing both
     * as null sends the same body as that method.
     */
    @POST("YzmSvr/android/vip/queryone")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberRuleByVipNo(@Field("vipno") String vipno, @Field("vipRule") String vipRule, @Field("rfcardid") String rfcardid);

    /**
     * The entire sale flow travels in the one data string, so its structure is whatever the caller
     * serialises.
     */
    @POST("YzmSvr/sale/androidSaleFlow")
    @FormUrlEncoded
    Observable<ResponseBody> uploadSaleFlow(@Field("data") String data);

    /**
     * type selects which templates come back as PrintStyleBean rows.
     */
    @FormUrlEncoded
    @POST("printtemplate/getInfoList")
    Observable<RootDataListBean<PrintStyleBean>> getInfoList(@Field("type") String type);

    /**
     * table, billid and billidname are sent as given; the result bean is one the app does not read
     * fields from by type.
     */
    @FormUrlEncoded
    @POST("printtemplate/addPrintNumber")
    Observable<NotCareResultBean> uploadWholePrintRecord(@Field("table") String table, @Field("billid") String billid, @Field("billidname") String billidname);

    @POST("ymy/getPrintList")
    Observable<RootDataListBean<YunPrinterBean>> getPrintList();

    /**
     * Every amount, including payamt, oldamt and point, is a String, so formatting and rounding
     * are fixed by the caller before the call.
     */
    @FormUrlEncoded
    @POST("YzmSvr/vip/pay")
    Observable<NotCareResultBean> payMember(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid, @Field("payname") String payname, @Field("payamt") String payamt, @Field("oldamt") String oldamt, @Field("billno") String billno, @Field("point") String point);

    /**
     * The reply wrapper takes two type arguments, MemberBean and TimeCardBean, so the converter
     * fills both parts from one response.
     */
    @FormUrlEncoded
    @POST("YzmSvr/vip/paynum")
    Observable<RootDataBean_1<MemberBean, TimeCardBean>> payNum(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("billno") String billno, @Field("remark") String remark, @Field("data") String data);

    /**
     * Fourteen fields go into one form, account and ccskey among them, and qty is a String like
     * the amounts. The reply is read as RootDataBean of MemberBean.
     */
    @FormUrlEncoded
    @POST("YzmSvr/onecard/api/pay")
    Observable<RootDataBean<MemberBean>> ccsMemberPay(@Field("account") String account, @Field("billno") String billno, @Field("ccskey") String ccskey, @Field("givemoney") String givemoney, @Field("oldamt") String oldamt,
                                                      @Field("payamt") String payamt, @Field("payid") String payid, @Field("payname") String payname, @Field("qty") String qty, @Field("storecode") String storecode, @Field("vipid") String vipid,
                                                      @Field("vipno") String vipno, @Field("saleid") String saleid, @Field("salename") String salename);


    /**
     * Seven string fields, the same set as payMember minus point.
     */
    @POST("YzmSvr/vip/overmoney")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipOverMoney(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid, @Field("payname") String payname, @Field("payamt") String payamt, @Field("oldamt") String oldamt, @Field("billno") String billno);

    /**
     * point and amt are separate strings, so the caller supplies both sides of the conversion;
     * memo and billno are passed through.
     */
    @POST("YzmSvr/vip/point2amt")
    @FormUrlEncoded
    Observable<NotCareResultBean> point2Amt(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("point") String point, @Field("amt") String amt, @Field("memo") String memo, @Field("billno") String billno);

    /**
     * The goods to exchange are carried inside the data string next to the member's vipid and
     * vipno.
     */
    @POST("YzmSvr/vip/point2product")
    @FormUrlEncoded
    Observable<NotCareResultBean> point2Product(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("data") String data);

    /**
     * voucherPoint comes first in the signature and is sent under that camel-case key.
     */
    @POST("YzmSvr/vip/vipReducePoint")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipReducePoint(@Field("voucherPoint") String voucherPoint, @Field("vipid") String vipid, @Field("billno") String billno);

    /**
     * Same point fields as point2Amt minus amt, with the reply left as a raw body.
     */
    @POST("YzmSvr/vip/point")
    @FormUrlEncoded
    Observable<ResponseBody> handlePoint(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("point") String point, @Field("memo") String memo, @Field("billno") String billno);

    /**
     * scopeid is the only int here and is always sent, since a primitive cannot be null. Every
     * String argument set to null is dropped instead.
     */
    @POST("YzmSvr/vip/add")
    @FormUrlEncoded
    Observable<NotCareResultBean> vipAdd(@Field("addtype") String addtype, @Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid, @Field("payname") String payname, @Field("payamt") String payamt, @Field("giveamt") String giveamt, @Field("oldamt") String oldamt, @Field("billno") String billno, @Field("point") String point, @Field("memo") String memo, @Field("saleid") String saleid, @Field("salename") String salename, @Field("scopeid") int scopeid);

    /**
     * Same path as vipAdd but without addtype, memo, saleid, salename and scopeid. The server gets
     * only the nine fields sent here, and the reply type is left to the converter as Object.
     */
    @POST("YzmSvr/vip/add")
    @FormUrlEncoded
    Observable<Object> returnRetailBills(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid, @Field("payname") String payname, @Field("payamt") String payamt, @Field("giveamt") String giveamt, @Field("oldamt") String oldamt, @Field("billno") String billno, @Field("point") String point);


    /**
     * Returns the same two-part wrapper as payNum, with saleid, salename, payment and remark
     * fields added to the refund.
     */
    @POST("YzmSvr/vip/refundnum")
    @FormUrlEncoded
    Observable<RootDataBean_1<MemberBean, TimeCardBean>> refundNum(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("saleid") String saleid, @Field("salename") String salename, @Field("payname") String payname, @Field("payid") String payid, @Field("billno") String billno, @Field("payamt") String payamt, @Field("remark") String remark, @Field("data") String data);

    /**
     * Nine string fields. The lines being refunded travel in data, and billno comes last.
     */
    @POST("YzmSvr/vip/refundcardnum")
    @FormUrlEncoded
    Observable<NotCareResultBean> returnTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payamt") String payamt, @Field("payname") String payname, @Field("payid") String payid, @Field("saleid") String saleid, @Field("salename") String salename, @Field("data") String data, @Field("billno") String billno);

    /**
     * The whole change set goes in data; the raw reply is the caller's to read and close.
     */
    @POST("YzmSvr/vip/modify")
    @FormUrlEncoded
    Observable<ResponseBody> updateMember(@Field("data") String data);

    /**
     * The search text is sent under the key seachkey, spelled exactly as written, next to
     * searchtype and rfcardflag.
     */
    @POST("YzmSvr/vip/getvipinfo")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getVipInfoByCode(@Field("searchtype") String searchtype, @Field("seachkey") String seachkey, @Field("rfcardflag") String rfcardflag);

    /**
     * Paged member query whose rows bind to MemberDataBean; page and pagesize are always sent.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> queryMember(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Sends vipno alone to the queryone path that queryMemberRuleByVipNo also uses.
     */
    @POST("YzmSvr/android/vip/queryone")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberByVipNo(@Field("vipno") String vipno);

    /**
     * The segment queryOne differs in case from the android/vip/queryone calls, and OkHttp keeps
     * path case as written. This overload is picked over the four-argument getVipInfo purely by
     * argument count.
     */
    @POST("YzmSvr/vip/queryOne")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberBean>> getVipInfo(@Field("cond") String cond);

    /**
     * Posts the same four fields to the same path as the four-argument getVipInfo below, but binds
     * MemberDataBean rather than MemberBean.
     */
    @POST("YzmSvr/onecard/api/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getVipInfo_pre(@Field("account") String account, @Field("ccskey") String ccskey, @Field("cond") String cond, @Field("storecode") String storecode);

    /**
     * Same request as getVipInfo_pre; only the parsed bean differs.
     */
    @POST("YzmSvr/onecard/api/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberBean>> getVipInfo(@Field("account") String account, @Field("ccskey") String ccskey, @Field("cond") String cond, @Field("storecode") String storecode);

    /*查询优惠券*/
    @POST("/YzmSvr/favourable/query")
    @FormUrlEncoded
    Observable<ResponseBody> couponQuery(@Field("fno") String fno);

    /*验券*/
    @POST("/YzmSvr/favourable/verify")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> couponVerify(@Field("data") String data);

    /**
     * Pages with limit rather than pagesize, unlike the other member queries on YzmSvr/vip/query.
     */
    @POST("YzmSvr/vip/queryOneVip")
    @FormUrlEncoded
    Observable<ResponseBody> getMember(@Field("cond") String cond, @Field("page") int page, @Field("limit") int limit);

    /**
     * amt and payamt are separate string fields, and the member record itself rides inside data.
     */
    @POST("YzmSvr/vip/addvip")
    @FormUrlEncoded
    Observable<NotCareResultBean> addVip(@Field("data") String data, @Field("saleid") String saleid, @Field("salename") String salename, @Field("payid") String payid, @Field("payname") String payname, @Field("amt") String amt, @Field("payamt") String payamt);

    /**
     * The detail lines go under the key detailList, in camel case. numid and payid are plain
     * strings, dropped if null.
     */
    @POST("YzmSvr/vip/updateCardnum")
    @FormUrlEncoded
    Observable<NotCareResultBean> buyTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("amt") String amt, @Field("remark") String remark, @Field("payamt") String payamt, @Field("payname") String payname, @Field("saleid") String saleid, @Field("numid") String numid, @Field("detailList") String detailList, @Field("billno") String billno, @Field("payid") String payid);

    /**
     * Extension details go inside data; memo is sent as given.
     */
    @POST("YzmSvr/vip/delaynum")
    @FormUrlEncoded
    Observable<NotCareResultBean> delayTimeCard(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("memo") String memo, @Field("data") String data);

    /**
     * cardstatus filters the records, and paging uses page and pagesize.
     */
    @POST("YzmSvr/android/getList")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberChangeRecord(@Field("vipno") String vipno, @Field("cardstatus") String cardstatus, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * vipsid is an int and therefore always sent, while the date bounds and opertype are strings
     * dropped when null.
     */
    @POST("YzmSvr/android/getVipMoneyChange")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberMoneyRecord(@Field("vipno") String vipno, @Field("vipsid") int vipsid, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("opertype") String opertype, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Same field shape as the money record query above, posted to the point-change path.
     */
    @POST("YzmSvr/android/getVipPointChange")
    @FormUrlEncoded
    Observable<ResponseBody> queryMemberPointRecord(@Field("vipno") String vipno, @Field("vipsid") int vipsid, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("opertype") String opertype, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The one-argument overload binds MemberDataBean rows. The three-argument overload below posts
     * to the same path with paging and returns a raw body, so the argument count changes the
     * return type.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberDataBean>> getAllMemberList(@Field("cond") String cond);

    /**
     * Paged overload of getAllMemberList. Its raw ResponseBody must be read or closed by the
     * caller.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<ResponseBody> getAllMemberList(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Same paged query as queryMember, with rows bound to MemberTimeDataBean.
     */
    @POST("YzmSvr/vip/query")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberTimeDataBean>> queryMemberForTimeCard(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Uses the singular RootDataBean wrapper rather than a list, so the reply is read as one
     * MemberTimeDataBean.
     */
    @POST("YzmSvr/vip/queryOneVip")
    @FormUrlEncoded
    Observable<RootDataBean<MemberTimeDataBean>> getMemberForTimeCard(@Field("cond") String cond);

    /**
     * Only status is sent; the reply is left raw.
     */
    @POST("vip/settings/vipSetInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getMemberMore(@Field("status") String status);

    /**
     * vipid, the date range and daytype are sent as given, and the result binds to
     * MemberIntoRootBean.
     */
    @POST("YzmSvr/openApi/getUserInfo")
    @FormUrlEncoded
    Observable<MemberIntoRootBean> getMemberNotifyDetail(@Field("vipid") String vipid, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("daytype") String daytype);

    /**
     * Nine fields; page and pagesize are ints and always present, and the other seven are dropped
     * when null.
     */
    @POST("YzmSvr/openApi/getUserIntoStoreList")
    @FormUrlEncoded
    Observable<RootDataListBean<MemberNotifyBean>> getMemberNotifyList(@Field("field") String field, @Field("type") String type, @Field("cond") String cond, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("customertype") String customertype, @Field("typeid") String typeid, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Same path and fields as getMemberNotifySaleData. The searchtype value chosen by the caller
     * decides what the server returns, while this method always parses the rows as
     * VipIntoStoreRecordBean.
     */
    @POST("YzmSvr/openApi/getVipDetailList")
    @FormUrlEncoded
    Observable<RootDataListBean<VipIntoStoreRecordBean>> getMemberNotifyIntoData(@Field("vipid") String vipid, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("daytype") String daytype, @Field("searchtype") String searchtype);

    /**
     * Same request as the method above with rows read as VipSaleDetailBean, so the caller's
     * searchtype must match this bean.
     */
    @POST("YzmSvr/openApi/getVipDetailList")
    @FormUrlEncoded
    Observable<RootDataListBean<VipSaleDetailBean>> getMemberNotifySaleData(@Field("vipid") String vipid, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("daytype") String daytype, @Field("searchtype") String searchtype);

    /**
     * daytype, machno and saleid are sent, and the reply binds to FirstPageRootBean.
     */
    @POST("/app/storedprocedure/getHome")
    @FormUrlEncoded
    Observable<FirstPageRootBean> getFirstPageParams(@Field("daytype") String daytype, @Field("machno") String machno, @Field("saleid") String saleid);


    /**
     * The single plugins value is sent, and the reply is read as StoreRootBean.
     */
    @POST("/plugins/get")
    @FormUrlEncoded
    Observable<StoreRootBean> getPlugins(@Field("plugins") String plugins);


    /**
     * Java names and wire keys differ here. pcode goes out as spid, suppbarcode as supid, and cond
     * as datatype, next to a separate datatype2. Callers must pass values by position to land
     * under the intended key.
     */
    @POST("/chain/apply/genApply")
    @FormUrlEncoded
    Observable<WantGoodsRootBean> searchProductByUpDownLimit(@Field("spid") String pcode, @Field("sid") String sid, @Field("opertype") String opertype, @Field("typeid") String typeid,
                                                             @Field("supid") String suppbarcode, @Field("datatype") String cond, @Field("dts") String dts, @Field("dte") String dte, @Field("cgdays") String cgdays, @Field("datatype2") String datatype2);

    /**
     * quick, cond and morecond are the filters; the reply is raw.
     */
    @POST("/chain/apply/findList")
    @FormUrlEncoded
    Observable<ResponseBody> searchWantProductApply(@Field("quick") String quick, @Field("cond") String cond, @Field("morecond") String morecond);

    /**
     * Same three filters as searchWantProductApply, on the Dhflag path.
     */
    @POST("/chain/apply/getOrderByDhflag")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionApplyBills(@Field("quick") String quick, @Field("cond") String cond, @Field("morecond") String morecond);

    /**
     * Fetches one application by billid and returns the raw body.
     */
    @POST("/chain/apply/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> lookWantProductApplyDetail(@Field("billid") String billid);

    /**
     * Uses id and status, while the delete for the same kind of bill below keys by billid.
     */
    @POST("/chain/apply/toExamine")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkWantProductApply(@Field("id") String id, @Field("status") String status);

    /**
     * Same three filters as the application list, on the allocation path.
     */
    @POST("/chain/allocation/findList")
    @FormUrlEncoded
    Observable<ResponseBody> queryRequisitionList(@Field("quick") String quick, @Field("cond") String cond, @Field("morecond") String morecond);

    /**
     * One allocation bill by billid, returned raw.
     */
    @POST("/chain/allocation/getInfo")
    @FormUrlEncoded
    Observable<ResponseBody> getRequisitionBillsDetail(@Field("billid") String billid);

    /**
     * Keyed by id with a status string, as for applications.
     */
    @POST("/chain/allocation/toExamine")
    @FormUrlEncoded
    Observable<NotCareResultBean> checkRequisitionBills(@Field("id") String id, @Field("status") String status);


    /**
     * Keyed by billid, unlike checkRequisitionBills, which sends id.
     */
    @POST("/chain/allocation/delete")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteRequisitionBills(@Field("billid") String billid);

    /**
     * Deletes by billid; the reply bean matches the other chain deletes.
     */
    @POST("/chain/apply/delete")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteWantProductApply(@Field("billid") String billid);

    /**
     * Here id sits in the middle of the signature, after validdate, not first as in other update
     * calls, so argument positions must follow this order.
     */
    @POST("/chain/apply/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateWantProductApply(@Field("remark") String remark, @Field("sendsid") String sendsid, @Field("applysid") String applysid, @Field("validdate") String validdate, @Field("id") String id, @Field("bsid") String bsid, @Field("orders") String orders, @Field("billamt") String billamt, @Field("snitems") String snitems);

    /**
     * Same fields as updateWantProductApply without id, in a different order: bsid comes before
     * orders here.
     */
    @POST("/chain/apply/add")
    @FormUrlEncoded
    Observable<ResponseBody> newAddWantProductApply(@Field("remark") String remark,
                                                    @Field("sendsid") String sendsid, @Field("applysid") String applysid, @Field("validdate") String validdate,
                                                    @Field("bsid") String bsid, @Field("orders") String orders, @Field("billamt") String billamt, @Field("snitems") String snitems);

    /**
     * Thirteen fields. The inbound handler is sent under handlernamein and handleridin, separately
     * from handlerid and handlername, and refbilltype goes with refbillid and refbillno.
     */
    @POST("/chain/allocation/add")
    @FormUrlEncoded
    Observable<ResponseBody> addRequisitionBills(@Field("handlernamein") String handlernamein,
                                                 @Field("handleridin") String handleridin, @Field("remark") String remark, @Field("outsid") String outsid,
                                                 @Field("insid") String insid, @Field("billamt") String billamt, @Field("handlerid") String handlerid,
                                                 @Field("handlername") String handlername, @Field("refbillid") String refbillid,
                                                 @Field("refbillno") String refbillno, @Field("refbilltype") String refbilltype,
                                                 @Field("orders") String orders, @Field("snitems") String snitems);

    /**
     * Same keys as addRequisitionBills, preceded by id.
     */
    @POST("/chain/allocation/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateRequisitionBills(@Field("id") String id, @Field("handlernamein") String handlernamein,
                                                    @Field("handleridin") String handleridin, @Field("remark") String remark, @Field("outsid") String outsid,
                                                    @Field("insid") String insid, @Field("billamt") String billamt, @Field("handlerid") String handlerid,
                                                    @Field("handlername") String handlername, @Field("refbillid") String refbillid,
                                                    @Field("refbillno") String refbillno, @Field("refbilltype") String refbilltype,
                                                    @Field("orders") String orders, @Field("snitems") String snitems);

    /**
     * page and limit are always sent. barcodelike travels alongside barcode as a separate string.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductInWantApply(@Field("bsid") String bsid, @Field("barcode") String barcode, @Field("page") int page, @Field("limit") int limit, @Field("barcodelike") String barcodelike);

    /**
     * Sends productbarcode instead of barcode. The server therefore sees a different key from the
     * other product searches on this path.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductInWantApplyV2(@Field("bsid") String bsid, @Field("productbarcode") String productbarcode);

    /**
     * Many search variants post to this one path. Each differs only in the optional keys it can
     * send, and every null String drops its key, so a variant with extra parameters set to null
     * sends the same body as a smaller one.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV1(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("custid") String custid, @Field("page") int page, @Field("limit") int limit,
                                                      @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("itemstatus") String itemstatus);

    /**
     * Adds typeid and drops custid and itemstatus compared with searchProductV1.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV2(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid);

    /**
     * Extends V2 with custid, itemstatus and packageflagproduct.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV3(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus, @Field("packageflagproduct") String packageflagproduct);

    /**
     * This V4 overload takes twelve arguments and sends batchkcflag and adjustNull. The
     * fourteen-argument overload below sends itemtype, vendorid, brandname and pricetype instead,
     * so the argument count picks which extra keys go out.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV4(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus, @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("batchkcflag") String batchkcflag,
                                                      @Field("adjustNull") String adjustNull);

    /**
     * The fourteen-argument V4 overload. Its first ten parameters match the twelve-argument one,
     * so only the trailing four decide what differs.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV4(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus, @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("itemtype") String itemtype,
                                                      @Field("vendorid") String vendorid,
                                                      @Field("brandname") String brandname,
                                                      @Field("pricetype") String pricetype);

    /**
     * Adds outsid, insid, pspriceflag and storeid to the ten shared search fields.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductV5(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                      @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("custid") String custid,
                                                      @Field("itemstatus") String itemstatus, @Field("packageflagproduct") String packageflagproduct,
                                                      @Field("outsid") String outsid,
                                                      @Field("insid") String insid,
                                                      @Field("pspriceflag") String pspriceflag,
                                                      @Field("storeid") String storeid);

    /**
     * The first argument is sent as productbarcode, not barcode, even though the Java parameter is
     * named barcode.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchRequisitionProductV3(@Field("productbarcode") String barcode, @Field("colorsize") String colorsize, @Field("typeid") String typeid, @Field("page") int page,
                                                                 @Field("limit") int limit, @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("itemstatus") String itemstatus,
                                                                 @Field("packageflagproduct") String packageflagproduct, @Field("DeliveryPriceAdopted") String DeliveryPriceAdopted, @Field("outsid") String outsid, @Field("insid") String insid);

    /**
     * The smallest variant: seven fields with custid, and no typeid or itemstatus.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProduct(@Field("barcode") String barcode, @Field("colorsize") String colorsize, @Field("custid") String custid, @Field("page") int page, @Field("limit") int limit,
                                                    @Field("barcodelike") String barcodelike, @Field("bsid") String bsid);


    /**
     * Also sends the barcode under productbarcode, with store, delivery-price and pspriceflag
     * keys. The trailing storeid and pspriceflag follow itemstatus in position.
     */
    @POST("product/getProductByBarcodeList")
    @FormUrlEncoded
    Observable<SearchProductRootBean> searchProductRequisition(@Field("productbarcode") String barcode, @Field("colorsize") String colorsize, @Field("page") int page, @Field("limit") int limit,
                                                               @Field("barcodelike") String barcodelike, @Field("bsid") String bsid, @Field("DeliveryPriceAdopted") String DeliveryPriceAdopted, @Field("outsid") String outsid, @Field("insid") String insid, @Field("itemstatus") String itemstatus
            , @Field("storeid") String storeid
            , @Field("pspriceflag") String pspriceflag);

    /**
     * Same four filters as the four-argument getPurchaseBillsList, on the wholesale order path.
     */
    @POST("/pf/order/getOrderByDhflag")
    @FormUrlEncoded
    Observable<NotCheckBillsRootBean> getWholeBillsList(@Field("quick") String quick, @Field("morecond") String morecond, @Field("cond") String cond, @Field("bsid") String bsid);

    /**
     * This report path has two callers. This one sends cond, the next sends morecond, and both
     * read StatementBillsBean.
     */
    @POST("/wholesale/reportform/finDetailsOfWholesaleSales")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getWholeProductSaleBillsByCond(@Field("quick") String quick, @Field("cond") String cond);

    /**
     * Same path as the method above with morecond in place of cond. A caller using both filters
     * would need both keys, which neither method sends together.
     */
    @POST("/wholesale/reportform/finDetailsOfWholesaleSales")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getWholeProductSaleBillsByMoreCond(@Field("quick") String quick, @Field("morecond") String morecond);

    /**
     * Purchase-side counterpart with cond; same reply bean as the wholesale reports.
     */
    @POST("/purchase/reportform/findProcurementDetails")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getPurchaseProductSaleBillsByCond(@Field("quick") String quick, @Field("cond") String cond);

    /**
     * Purchase report with morecond instead of cond.
     */
    @POST("/purchase/reportform/findProcurementDetails")
    @FormUrlEncoded
    Observable<RootDataBean<StatementBillsBean>> getPurchaseProductSaleBillsByMoreCond(@Field("quick") String quick, @Field("morecond") String morecond);

    /*销售统计*/

    @POST("/wholesale/reportform/findMerchandiseSalesSummary/")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getWholeProductSaleByCond(@Field("quick") String quick, @Field("cond") String cond, @Field("saleid") String saleid, @Field("andysorcm") String andysorcm);

    /**
     * The trailing slash in the path is kept as written. This variant sends morecond where the
     * cond variant above sends cond, and saleid and andysorcm go with both.
     */
    @POST("/wholesale/reportform/findMerchandiseSalesSummary/")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getWholeProductSaleByMoreCond(@Field("quick") String quick, @Field("morecond") String morecond, @Field("saleid") String saleid, @Field("andysorcm") String andysorcm);

    /**
     * Purchase summary by cond, without the saleid and andysorcm keys the wholesale summary sends.
     */
    @POST("/purchase/reportform/findSummaryOfPurchasedGoods")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getPurchaseProductSaleByCond(@Field("quick") String quick, @Field("cond") String cond);

    /**
     * Purchase summary by morecond.
     */
    @POST("/purchase/reportform/findSummaryOfPurchasedGoods")
    @FormUrlEncoded
    Observable<RootDataBean<StatementStatisticsBean>> getPurchaseProductSaleByMoreCond(@Field("quick") String quick, @Field("morecond") String morecond);


    /*现金汇总统计*/

    @POST("/cashiersummary/cashierSalestatistics")
    @FormUrlEncoded
    Observable<CashProductListBean> getCashStistics(@Field("startdate") String stardate, @Field("enddate") String enddate, @Field("machno") String machno);

    /**
     * limit and page are Strings here, not ints, so a null drops them from the body rather than
     * sending a number.
     */
    @POST("/cashiersummary/ashierdetails")
    @FormUrlEncoded
    Observable<RootDataBean<CashDetailProductListBean>> getCashCollectionDetail(@Field("limit") String limit, @Field("morecond") String morecond, @Field("quick") String quick, @Field("cond") String cond, @Field("page") String page, @Field("machno") String machno);

    /**
     * Sends productid next to the usual filters and leaves the reply's runtime type to the
     * converter.
     */
    @POST("/cashiersummary/detailsofmerchandisesales")
    @FormUrlEncoded
    Observable<Object> getCashDetailed(@Field("limit") String limit, @Field("morecond") String morecond, @Field("quick") String quick, @Field("cond") String cond, @Field("productid") String productid, @Field("page") String page);


    /**
     * Relative twin of getPcPrintStyle's path, with a typed list of LabelContentBean as the reply.
     */
    @POST("app/labelprint/getLabelMobile")
    Observable<RootDataListBean<LabelContentBean>> getLabelInfo();

    /**
     * The printed items go as one detail string.
     */
    @POST("app/labelprint/setLabelPrintFlow")
    @FormUrlEncoded
    Observable<NotCareResultBean> uploadLabelPrintProduct(@Field("detail") String detail);

    /**
     * Rows bind to ProductResultBean, the same bean as getSaleProductRepertory and the
     * stock-adjust detail call.
     */
    @POST("app/labelprint/getLabelBillDetail")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getLabelBillDetail(@Field("notype") String notype, @Field("billid") String billid, @Field("datetype") String datetype, @Field("startdate") String startdate, @Field("enddate") String enddate);

    /**
     * page and limit are Strings, unlike most paged calls in this interface.
     */
    @POST("app/labelprint/getLabelBill")
    @FormUrlEncoded
    Observable<RootDataBean<PrintOrderListBean>> getLabelMobile(@Field("notype") String notype, @Field("billno") String billno, @Field("startdate") String startdate, @Field("enddate") String enddate, @Field("outsid") String outsid, @Field("insid") String insid, @Field("page") String page, @Field("limit") String limit);

    /**
     * bsid is an int and always sent. productId is sent under productid.
     */
    @POST("bi/product/getProbatchList")
    @FormUrlEncoded
    Observable<ResponseBody> searchRepertoryDetail(@Field("version") String version, @Field("productid") String productId, @Field("bsid") int bsid);

    /**
     * The productIdList argument is sent under the key prolist, next to version and querysid.
     */
    @POST("YzmSvr/saleproduct/proLoseStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<RepertoryLeakProductBean>> searchRepertoryLeak(@Field("version") String version, @Field("querysid") String querysid,
                                                                               @Field("prolist") String productIdList);


    /**
     * Unlike the rest, this returns a Retrofit Call. Nothing is sent until execute or enqueue, and
     * a Call runs only once, so a retry needs clone(). The BigDecimal prices go out as their
     * toString text: new BigDecimal("100.00") keeps its trailing zeros, and new BigDecimal("1E+2")
     * is sent as 1E+2. The double fields use Double.toString. Every int flag is always sent, while
     * null Strings are dropped from the form.
     */
    @POST("/ZmSvr/bi/product/addProduct")
    @FormUrlEncoded
    Call<ResponseBody> editProduct2(@Field("productid") String productid,
                                    @Field("home") String home,   //是否首页显示
                                    @Field("barcode") String barcode,   //商品条码
                                    @Field("brandname") String brandname,   //商品品牌
                                    @Field("typename") String typename,   //商品类别name
                                    @Field("selltype") int selltype,
                                    @Field("deducttype") int deducttype,
                                    @Field("deductvalue") String deductvalue,
                                    @Field("vendorname") String vendorname,   //供应商name
                                    @Field("inprice") BigDecimal inprice,   //进价
                                    @Field("mprice1") BigDecimal mprice1,
                                    @Field("mprice2") BigDecimal mprice2,
                                    @Field("mprice3") BigDecimal mprice3,
                                    @Field("minsellprice") double minsellprice,   //最低限价
                                    @Field("batchqty") double batchqty,   //批发起批量
                                    @Field("pfprice1") BigDecimal pfprice1,   //批发1
                                    @Field("pfprice2") BigDecimal pfprice2,   //批发2
                                    @Field("pfprice3") BigDecimal pfprice3,   //批发3
                                    @Field("pricetype") int pricetype,
                                    @Field("name") String name,   //商品名称
                                    @Field("qty") double qty,
                                    @Field("sellprice") BigDecimal sellprice,   //零售价
                                    @Field("code") String code,
                                    @Field("psprice") double psprice,   //配送价
                                    @Field("unit") String unit,
                                    @Field("size") String size,
                                    @Field("changepriceflag") int changepriceflag,   //是否允许改价
                                    @Field("dscflag") int dscflag,   //是否允许打折
                                    @Field("presentflag") int presentflag,   //是否赠品
                                    @Field("sellflag") int sellflag,   //是否允许销售
                                    @Field("stockflag") int stockflag,   //是否进销存商品
                                    @Field("promotionflag") int promotionflag,   //是否允许参与促销
                                    @Field("typeid") String typeid,
                                    @Field("id") String id,   //商品id
                                    @Field("colorsizelist") String colorsizelist,
                                    @Field("colorlist") String colorlist,
                                    @Field("sizelist") String sizelist,
                                    @Field("itemtype") int itemtype,
                                    @Field("vendorid") String vendorid,   //供应商
                                    @Field("colorsizeflag") int colorsizeflag,   //颜色尺码
                                    @Field("itemstatus") int itemstatus,   //商品状态
                                    @Field("colorgroupid") String colorgroupid,   //颜色集合id
                                    @Field("sizegroupid") String sizegroupid,   //尺码集合id
                                    @Field("initstorage") double initstorage,   //初始库存
                                    @Field("vensionflag") String vensionflag,
                                    @Field("imageurl") String imageurl,   //图片url
                                    @Field("packpage") String packpage,   //包装单位
                                    @Field("packageid") String packageid,
                                    @Field("packagenum") String packagenum,
                                    @Field("pointflag") String pointflag,
                                    @Field("pointbase") String pointbase,
                                    @Field("pointtype") String pointtype,
                                    @Field("validday") String validday,
                                    @Field("point") String point,
                                    @Field("joinrate") String joinrate,
                                    @Field("shelves") String shelves,
                                    @Field("fabric") String fabric,   //面料
                                    @Field("lining") String lining,   //里料
                                    @Field("component") String component,
                                    @Field("seasons") String seasons,
                                    @Field("years") String years,
                                    @Field("maxstock") double maxstock,   //最大库存
                                    @Field("minstock") double minstock,   //最小库存
                                    @Field("snflag") int snflag,

                                    @Field("sizedata") String sizedata
    );

    /**
     * Brands and units both parse into RootDataBean of ProductBrandRootBean. getProductBrands
     * posts to this same brand path but reads BrandBean.
     */
    @POST("/bi/brand/getBrandList")
    Observable<RootDataBean<ProductBrandRootBean>> getProductBrandInfo();

    /**
     * Same reply type as getProductBrandInfo, so callers tell brand and unit results apart only by
     * which method they called.
     */
    @POST("/bi/unit/getUnitList")
    Observable<RootDataBean<ProductBrandRootBean>> getProductUnitInfo();

    /*获取品牌列表*/
    @POST("/bi/brand/getBrandList")
    Observable<RootDataBean<BrandBean>> getProductBrands();

    /**
     * A bare MultipartBody.Part parameter has no name in the annotation. The part itself must
     * carry its form-data name and content, for example one built with
     * MultipartBody.Part.createFormData.
     */
    @POST("/bi/product/fileUpload")
    @Multipart
    Observable<RootDataBean<UploadPicBean>> uploadPic(@Part MultipartBody.Part file);

    /**
     * Size groups come back as RootDataListBean directly, while color groups below are wrapped one
     * level deeper.
     */
    @POST("/bi/sizeset/getSizeSetList")
    @FormUrlEncoded
    Observable<RootDataListBean<SelectColorGroupRootBean>> getSizeGroupInfo(@Field("productid") String productid);

    /**
     * Sends cont and storeid and leaves the reply untyped as Object.
     */
    @POST("/bi/type/gettype")
    @FormUrlEncoded
    Observable<Object> getProductCategory(@Field("cont") String cont, @Field("storeid") String storeid);


    /**
     * The list wrapper sits inside a RootDataBean, one level deeper than getSizeGroupInfo, so
     * readers must unwrap twice.
     */
    @POST("/bi/colorset/getColorSetList")
    @FormUrlEncoded
    Observable<RootDataBean<RootDataListBean<SelectColorGroupRootBean>>> getColorGroupInfo(@Field("productid") String productid);

    /**
     * Leading slash and ColorSizeRootBean. The relative getProductSize below hits
     * bi/product/getproductinfo with only productid and parses ProductSizeBean.
     */
    @POST("/bi/product/getproductinfo")
    @FormUrlEncoded
    Observable<RootDataBean<ColorSizeRootBean>> getProductDetail(@Field("productid") String productid, @Field("bsid") String bsid);

    /**
     * Sends productid without bsid and reads ProductSizeBean.
     */
    @POST("bi/product/getproductinfo")
    @FormUrlEncoded
    Observable<ProductSizeBean> getProductSize(@Field("productid") String productid);

    /**
     * All products travel in the single pros string.
     */
    @POST("bi/product/getProductKc")
    @FormUrlEncoded
    Observable<RootDataBean<ProductQtyBean>> getProductQty(@Field("pros") String pros);

    /**
     * Host-root path whose rows bind to RepertoryInfoBean. getStoreStorage further down hits a
     * YzmSvr path with the same final segment and a different bean.
     */
    @POST("/bi/product/getAllStoreStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<RepertoryInfoBean>> getProductRepertory(@Field("productid") String productid);

    /**
     * productid only; the reply is raw.
     */
    @POST("/product/getPackageProductList")
    @FormUrlEncoded
    Observable<ResponseBody> getRelevancePackageProduct(@Field("productid") String productid);

    /**
     * The sdigid argument is sent under the key sdogid, and the four sparm values go out in order
     * as sparm1 to sparm4.
     */
    @POST("/product/byGoodsService")
    @FormUrlEncoded
    Observable<CnProductRepertory> getProductInfoByCode(@Field("sdogid") String sdigid, @Field("regnum") String regnum, @Field("barcode") String barcode, @Field("sparm1") String sparm1, @Field("sparm2") String sparm2, @Field("sparm3") String sparm3, @Field("sparm4") String sparm4, @Field("barcodetype") String barcodetype);

    /**
     * page and pagesize are ints; multicontent and equipment are dropped when null.
     */
    @POST("/bi/product/getProductListByLike")
    @FormUrlEncoded
    Observable<ProductListBean> getProductList(@Field("page") int page, @Field("pagesize") int pagesize, @Field("multicontent") String multicontent, @Field("equipment") String equipment);

    /**
     * bsid is an int and always sent, and the name argument travels as multicontent.
     */
    @POST("/bi/product/appProductList")
    @FormUrlEncoded
    Observable<ResponseBody> getRepertoryList(@Field("limit") int limit, @Field("page") int page, @Field("bsid") int bsid, @Field("typeid") String typeid, @Field("vendorid") String vendorid, @Field("brandname") String brandname, @Field("multicontent") String name, @Field("itemtype") String itemtype);

    /**
     * quick, bsid and cond are strings, while page and limit are ints.
     */
    @POST("stockproduct/getProductStockDetail")
    @FormUrlEncoded
    Observable<RepertoryRootBean> repertorySearch(@Field("quick") String quick, @Field("bsid") String bsid, @Field("cond") String cond, @Field("page") int page, @Field("limit") int limit);

    /**
     * status and billtype are strings passed as given.
     */
    @POST("/stockadjust/getStockAdjustList")
    @FormUrlEncoded
    Observable<StockAdjustRootBean> queryStockAdjustBills(@Field("status") String status, @Field("quick") String quick, @Field("billtype") String billtype, @Field("bsid") String bsid);

    /**
     * Thirteen fields. detaillist and snitems are prebuilt strings, and outflag, outtype and
     * recipient fields ride along with the creator and handler.
     */
    @POST("/stockadjust/addStockAdjust")
    @FormUrlEncoded
    Observable<ResponseBody> addStockAdjustBills(@Field("createname") String createname, @Field("createid") String createid, @Field("remark") String remark, @Field("bsid") String bsid, @Field("billtype") String billtype, @Field("handlerid") String handlerid, @Field("handlername") String handlername, @Field("detaillist") String detaillist, @Field("outflag") String outflag, @Field("outtype") String outtype, @Field("recipientid") String recipientid, @Field("recipientname") String recipientname, @Field("snitems") String snitems);

    /**
     * Same keys as the add plus billno and billid, which identify the bill to edit.
     */
    @POST("/stockadjust/editStockAdjust")
    @FormUrlEncoded
    Observable<ResponseBody> updateStockAdjustBills(@Field("createname") String createname, @Field("createid") String createid, @Field("remark") String remark, @Field("bsid") String bsid, @Field("billtype") String billtype, @Field("handlerid") String handlerid, @Field("handlername") String handlername, @Field("detaillist") String detaillist, @Field("outflag") String outflag, @Field("billno") String billno, @Field("billid") String billid, @Field("outtype") String outtype, @Field("recipientid") String recipientid, @Field("recipientname") String recipientname, @Field("snitems") String snitems);

    /**
     * Posts to signStockAdjustByBsid2 and reads NotCareResultBean2, a different bean from the next
     * method, which signs through signStockAdjustByBsid.
     */
    @POST("/stockadjust/signStockAdjustByBsid2")
    @FormUrlEncoded
    Observable<NotCareResultBean2> checkStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid);

    /**
     * htovercheck is a primitive boolean, always sent as the text true or false.
     */
    @POST("/stockadjust/signStockAdjustByBsid")
    @FormUrlEncoded
    Observable<NotCareResultBean> newCheckStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid, @Field("htovercheck") boolean htovercheck);

    /**
     * Rows bind to ProductResultBean; billid and bsid together select the bill.
     */
    @POST("/stockadjust/getBillnoInfoByBsid")
    @FormUrlEncoded
    Observable<RootDataListBean<ProductResultBean>> getStockAdjustBillsDetail(@Field("billid") String billid, @Field("bsid") String bsid);

    /**
     * The reply is read as DeleteResultBean, unlike the other deletes here.
     */
    @POST("/stockadjust/delStockAdjust")
    @FormUrlEncoded
    Observable<DeleteResultBean> deleteStockAdjustBills(@Field("billid") String billid, @Field("bsid") String bsid);


    /**
     * Only nopage is sent; the reply binds to StoreListRootBean.
     */
    @POST("/sys/store/getStoreList")
    @FormUrlEncoded
    Observable<StoreListRootBean> getAllStoreList(@Field("nopage") String nopage);


    /**
     * Same path as getAllStoreList with four more filters, returned raw instead of typed.
     */
    @POST("/sys/store/getStoreList")
    @FormUrlEncoded
    Observable<ResponseBody> getStoreInList(@Field("storetype") String storetype, @Field("name") String name, @Field("showusestore") String showusestore, @Field("sidall") String sidall, @Field("nopage") String nopage);

    /**
     * The search text goes under codenamemobile.
     */
    @POST("sys/user/getSysUserList")
    @FormUrlEncoded
    Observable<EmployerBean> getSysUserList(@Field("codenamemobile") String codenamemobile, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Sends cond with page and pagesize, and the result binds to ClerkRootBean.
     */
    @POST("/sys/user/getbuyer")
    @FormUrlEncoded
    Observable<ClerkRootBean> getClerkList(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * A GET with no parameters, returned raw.
     */
    @GET("/sys/msg/getSysUserNotifcation")
    Observable<ResponseBody> getServerMessage();

    //消息中心
    @POST("/sys/msg/showSysUserNotifcation")
    @FormUrlEncoded
    Observable<ResponseBody> updateServerMessage(@Field("id") String id, @Field("title") String title);


    /**
     * Five print calls send the same eleven keys, one each for wholesale, purchase, application,
     * allocation and stock bills; only the path differs. copies is a String, passed as given.
     */
    @POST("pf/sell/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrint(@Field("billid") String billid, @Field("type") String type, @Field("code") String code, @Field("pono") String pono, @Field("colorsize") String colorsize, @Field("batchflag") String batchflag, @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag, @Field("copies") String copies, @Field("ponocode") String ponocode, @Field("pononame") String pononame);

    /**
     * Same eleven fields as appPrint, on the purchase path.
     */
    @POST("purchase/stockin/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintPurchase(@Field("billid") String billid, @Field("type") String type, @Field("code") String code, @Field("pono") String pono, @Field("colorsize") String colorsize, @Field("batchflag") String batchflag, @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag, @Field("copies") String copies, @Field("ponocode") String ponocode, @Field("pononame") String pononame);

    /**
     * Same fields, on the application path.
     */
    @POST("chain/apply/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintApply(@Field("billid") String billid, @Field("type") String type, @Field("code") String code, @Field("pono") String pono, @Field("colorsize") String colorsize, @Field("batchflag") String batchflag, @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag, @Field("copies") String copies, @Field("ponocode") String ponocode, @Field("pononame") String pononame);

    /**
     * Same fields, on the allocation path.
     */
    @POST("chain/allocation/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintAllocation(@Field("billid") String billid, @Field("type") String type, @Field("code") String code, @Field("pono") String pono, @Field("colorsize") String colorsize, @Field("batchflag") String batchflag, @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag, @Field("copies") String copies, @Field("ponocode") String ponocode, @Field("pononame") String pononame);

    /**
     * Same fields, on the stockpreorder path.
     */
    @POST("stockpreorder/appPrint")
    @FormUrlEncoded
    Observable<RootDataBean<Object>> appPrintStock(@Field("billid") String billid, @Field("type") String type, @Field("code") String code, @Field("pono") String pono, @Field("colorsize") String colorsize, @Field("batchflag") String batchflag, @Field("inpriceflag") String inpriceflag, @Field("newinpriceflag") String newinpriceflag, @Field("copies") String copies, @Field("ponocode") String ponocode, @Field("pononame") String pononame);


    /**
     * quick and limit are ints here, while checktype and status are strings. The reply wrapper
     * holds StockPlanBean.ListBean items.
     */
    @POST("stockplan/getStockPlanList2")
    @FormUrlEncoded
    Observable<RootInnerDataBean<StockPlanBean.ListBean>> getStockPlanList(@Field("page") int page, @Field("bsid") String bsid, @Field("quick") int quick, @Field("startdate") String startdate, @Field("enddate") String enddate, @Field("billno") String billno, @Field("typeid") String typeid, @Field("limit") int limit, @Field("checktype") String checktype, @Field("status") String status);

    /**
     * The name argument is sent as planname. createname is sent only on add; the update below has
     * no such key.
     */
    @POST("stockplan/addStockPlanBysid")
    @FormUrlEncoded
    Observable<NotCareResultBean> addStockPlan(@Field("planname") String name, @Field("checktype") String checktype, @Field("bsid") String bsid, @Field("typeid") String typeid, @Field("typename") String typename, @Field("createname") String createname, @Field("lockflag") String lockflag);

    /**
     * billid comes first and names the plan, and name again travels as planname.
     */
    @POST("stockplan/editStockPlanBysid")
    @FormUrlEncoded
    Observable<NotCareResultBean> updateStockPlan(@Field("billid") String billid, @Field("planname") String name, @Field("checktype") String checktype, @Field("bsid") String bsid, @Field("typeid") String typeid, @Field("typename") String typename, @Field("lockflag") String lockflag);

    /**
     * Deletes the plan named by billid.
     */
    @POST("stockplan/delStockPlan")
    @FormUrlEncoded
    Observable<NotCareResultBean> deleteStockPlan(@Field("billid") String billid);

    /**
     * No fields, so Retrofit posts an empty body and the server receives no plan identifier from
     * this call.
     */
    @POST("stockplan/getBillnoInfo")
    Observable<NotCareResultBean> getStockPlanDetail();

    /**
     * Rows bind to StoreStorageBean, distinct from getProductRepertory's RepertoryInfoBean on a
     * different path.
     */
    @POST("YzmSvr/saleproduct/getAllStoreStorage")
    @FormUrlEncoded
    Observable<RootDataListBean<StoreStorageBean>> getStoreStorage(@Field("productid") String productid);

    /**
     * bsid is an int and always sent; productid and serialno are dropped when null.
     */
    @POST("/snitem/availableSn")
    @FormUrlEncoded
    Observable<GetSnitemBean> getSnitem(@Field("productid") String productid, @Field("serialno") String serialno, @Field("bsid") int bsid);

    /**
     * billType, outType and bsid are boxed Integers, so a null value drops its field instead of
     * failing. billType and outType go out under the lower-case keys billtype and outtype.
     */
    @POST("/snitem/detectionStockQty")
    @FormUrlEncoded
    Observable<StockQtyBean> getTureSerialNum(@Field("billtypename") String billtypename, @Field("billtype") Integer billType, @Field("snitems") String snitems, @Field("outtype") Integer outType, @Field("bsid") Integer bsid);

    /**
     * tablename, data, delwhere and userkey are sent together, and the reply is read as
     * SelectClientResultBean rows.
     */
    @FormUrlEncoded
    @POST("YzmSvr/update/tableupdate")
    Observable<RootDataListBean<SelectClientResultBean>> setAddClient(@Field("tablename") String tablename, @Field("data") String data, @Field("delwhere") String delwhere, @Field("userkey") String userkey);

    /**
     * The signNo argument is sent under merchantId. subMchType is an int and always present, and
     * the reply's runtime type is left to the converter.
     */
    @FormUrlEncoded
    @POST("api/submch/query")
    Observable<Object> getAliPayByLes(@Field("merchantId") String signNo, @Field("subMchType") int subMchType);

}
