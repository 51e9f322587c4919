/*
 * Declares the Retrofit service for the app's server calls. Each method maps to one POST, and
 * form-encoded methods send every @Field parameter as one form field. Retrofit leaves out fields
 * whose value is null, so primitive parameters are always sent while null Strings or Integers are
 * not. Relative paths resolve against the Retrofit base URL; paths with a leading slash resolve
 * from the host root, dropping any base path. Absolute URLs go to an external payment host and
 * carry their own Authorization header per call. Nothing is sent until the returned Call is
 * executed or enqueued.
 */
package com.jalrevo.http;

import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.module.SaleFlowBean;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Several methods share one endpoint with different field sets or response types. For example,
 * androidSaleFlow returns raw bodies, Object lists or SaleFlowBean lists, and the
 * wholeSaleFindList overloads send different filters to the same list path. Callers pick the
 * variant that matches what they need parsed. Non-String parameters go out in their string form,
 * so a double 12.5 is sent as "12.5" and a BigDecimal keeps its scale, with 12.50 sent as "12.50".
 * In the two product edit methods, the one taking BigDecimal prices carries the extra stock, tax
 * and ordering fields.
 */
public interface HttpApi {
    //一：登录
    @FormUrlEncoded
    @POST("YzmSvr/sys/login")
    Call<ResponseBody> getLoginInfo(@Field("clientname") String clientname,
                                    @Field("mobile") String mobile, @Field("code") String code,
                                    @Field("pwd") String pwd, @Field("account") String account);


    //二：检测升级
    @FormUrlEncoded
    @POST("YzmSvr/version/getversion")
    Call<ResponseBody> getGetVersion(@Field("vcode") String vcode,
                                     @Field("appid") String appid, @Field("clienttype") String clienttype,
                                     @Field("isdebug") String isdebug);

    //三：下载表数据
    @FormUrlEncoded
    @POST("YzmSvr/update/tabledown")
    Call<ResponseBody> getTable(@Field("tablename") String tablename,
                                @Field("updatetime") String updatetime,
                                @Field("page") int page, @Field("pagesize") int pagesize);

    //四：上传表数据
    @FormUrlEncoded
    @POST("YzmSvr/update/tableupdate")
    Call<ResponseBody> setTable(@Field("tablename") String tablename,
                                @Field("data") String data, @Field("delwhere") String delwhere,
                                @Field("userkey") String userkey);

    //上传销售
    @FormUrlEncoded
    @POST("YzmSvr/sale/androidSaleFlow")
    Call<ResponseBody> uploadSaleFlow_1(@Field("data") String data);

    //五：修改密码
    @FormUrlEncoded
    @POST("YzmSvr/sys/changepwd")
    Call<ResponseBody> changePwd(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd);
    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * path. The identity fields sid, spid, operid, machserial and client are passed explicitly as
     * form fields under the same names that EncryptKey fills, and page is sent as a String.
     */
    @FormUrlEncoded
    @POST("/prod-api/ZmSvr/cashiersummary/detailsofmerchandisesales")
    Call<ResponseBody> getCashDetailed(@Field("client") String client,@Field("limit") String limit,@Field("machserial") String machserial,@Field("morecond") String morecond,@Field("operid") String operid,@Field("quick") String quick,@Field("sid") String sid,@Field("spid") String spid,@Field("cond") String cond,@Field("productid") String productid,@Field("page") String page);

    /**
     * 按售卖动销排行
     */
    @FormUrlEncoded
    @POST("/prod-api/ZmSvr/cashiersummary/merchandiseSalesSummaryApp")
    Call<ResponseBody> getProductSaleSummary(@Field("client") String client, @Field("limit") String limit, @Field("machserial") String machserial,
                                             @Field("morecond") String morecond, @Field("operid") String operid, @Field("quick") String quick,
                                             @Field("sid") String sid, @Field("spid") String spid, @Field("cond") String cond, @Field("page") String page, @Field("machno") String machno);

    //编辑商品
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/bi/product/addProduct")
    Call<ResponseBody> editProduct2(@Field("productid") String productid, @Field("home") String home,
                                    @Field("barcode") String barcode, @Field("brandname") String brandname,
                                    @Field("typename") String typename, @Field("selltype") int selltype,
                                    @Field("deducttype") int deducttype, @Field("deductvalue") String deductvalue,
                                    @Field("vendorname") String vendorname, @Field("inprice") BigDecimal inprice,
                                    @Field("mprice1") BigDecimal mprice1, @Field("mprice2") BigDecimal mprice2,
                                    @Field("mprice3") BigDecimal mprice3, @Field("minsellprice") double minsellprice,
                                    @Field("batchqty") double batchqty, @Field("pfprice1") BigDecimal pfprice1,
                                    @Field("pfprice2") BigDecimal pfprice2, @Field("pfprice3") BigDecimal pfprice3,
                                    @Field("pricetype") int pricetype, @Field("name") String name,
                                    @Field("qty") double qty, @Field("sellprice") BigDecimal sellprice,
                                    @Field("code") String code, @Field("psprice") double psprice,
                                    @Field("unit") String unit, @Field("size") String size,
                                    @Field("changepriceflag") int changepriceflag, @Field("dscflag") int dscflag,
                                    @Field("presentflag") int presentflag, @Field("sellflag") int sellflag,
                                    @Field("stockflag") int stockflag, @Field("promotionflag") int promotionflag,
                                    @Field("typeid") String typeid, @Field("id") String id,
                                    @Field("colorsizelist") String colorsizelist, @Field("colorlist") String colorlist,
                                    @Field("sizelist") String sizelist, @Field("itemtype") int itemtype,
                                    @Field("vendorid") String vendorid, @Field("colorsizeflag") int colorsizeflag,
                                    @Field("itemstatus") int itemstatus, @Field("colorgroupid") String colorgroupid,
                                    @Field("sizegroupid") String sizegroupid, @Field("initstorage") double initstorage,
                                    @Field("vensionflag") String vensionflag, @Field("imageurl") String imageurl,
                                    @Field("packpage") String packpage, @Field("packageid") String packageid,
                                    @Field("packagenum") String packagenum, @Field("pointflag") String pointflag,
                                    @Field("pointbase") String pointbase, @Field("pointtype") String pointtype,
                                    @Field("validday") String validday, @Field("point") String point,
                                    @Field("joinrate") String joinrate, @Field("shelves") String shelves,
                                    @Field("fabric") String fabric, @Field("lining") String lining,
                                    @Field("component") String component, @Field("seasons") String seasons,
                                    @Field("years") String years, @Field("maxstock") double maxstock,
                                    @Field("minstock") double minstock, @Field("snflag") int snflag,
                                    @Field("sizedata") String sizedata, @Field("codes") String codes,
                                    @Field("versionCode") String versionCode,
                                    @Field("Androidtype") String androidType,
                                    @Field("custorderqtymin") String custorderqtymin,//客单最小定货量
                                    @Field("isort") Integer isort,
                                    @Field("comment") String comment,
                                    @Field("custorderflag") Integer custorderflag,
                                    @Field("labelflag") String labelflag,  //喷码唯一
                                    @Field("custorderqtymax") String custorderqtymax,  //客单最大定货量
                                    @Field("custnewflag") String custnewflag, //能否客订特殊商品
                                    @Field("intaxrate") double intaxrate,//进项税率
                                    @Field("outtaxrate") double outtaxrate,//销项税率
                                    @Field("shopapplyqtymax") String shopapplyqtymax//单笔调拨生成的请货单上限
    );

    //编辑商品
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/bi/product/addProduct")
    Call<ResponseBody> editProduct(@Field("productid") String productid, @Field("home") String home,
                                   @Field("barcode") String barcode, @Field("brandname") String brandname,
                                   @Field("typename") String typename, @Field("selltype") int selltype,
                                   @Field("deducttype") int deducttype, @Field("deductvalue") String deductvalue,
                                   @Field("vendorname") String vendorname, @Field("inprice") double inprice,
                                   @Field("mprice1") double mprice1, @Field("mprice2") double mprice2,
                                   @Field("mprice3") double mprice3, @Field("minsellprice") double minsellprice,
                                   @Field("batchqty") double batchqty, @Field("pfprice1") double pfprice1,
                                   @Field("pfprice2") double pfprice2, @Field("pfprice3") double pfprice3,
                                   @Field("pricetype") int pricetype, @Field("name") String name,
                                   @Field("qty") double qty, @Field("sellprice") double sellprice,
                                   @Field("code") String code, @Field("psprice") double psprice,
                                   @Field("unit") String unit, @Field("size") String size,
                                   @Field("changepriceflag") int changepriceflag, @Field("dscflag") int dscflag,
                                   @Field("presentflag") int presentflag, @Field("sellflag") int sellflag,
                                   @Field("stockflag") int stockflag, @Field("promotionflag") int promotionflag,
                                   @Field("typeid") String typeid, @Field("id") String id,
                                   @Field("colorsizelist") String colorsizelist, @Field("colorlist") String colorlist,
                                   @Field("sizelist") String sizelist, @Field("itemtype") int itemtype,
                                   @Field("vendorid") String vendorid, @Field("colorsizeflag") int colorsizeflag,
                                   @Field("itemstatus") int itemstatus, @Field("colorgroupid") String colorgroupid,
                                   @Field("sizegroupid") String sizegroupid, @Field("initstorage") double initstorage,
                                   @Field("vensionflag") String vensionflag, @Field("imageurl") String imageurl,
                                   @Field("packpage") String packpage, @Field("packageid") String packageid,
                                   @Field("packagenum") String packagenum, @Field("pointflag") String pointflag,
                                   @Field("pointbase") String pointbase, @Field("pointtype") String pointtype,
                                   @Field("validday") String validday, @Field("point") String point,
                                   @Field("joinrate") String joinrate, @Field("shelves") String shelves,
                                   @Field("fabric") String fabric, @Field("lining") String lining,
                                   @Field("component") String component, @Field("seasons") String seasons,
                                   @Field("years") String years

    );

    /**
     * Lists allocation bills from the host root path with identity fields passed in by the caller.
     * The matching review call below uses a path relative to the base URL, so the two can reach
     * different base paths.
     */
    @FormUrlEncoded
    @POST("/prod-api/ZmSvr/chain/allocation/findListApp")
    Call<ResponseBody> findList(@Field("client") String client, @Field("isconfig") String isconfig, @Field("machserial") String machserial,
                                @Field("morecond") String morecond, @Field("operid") String operid, @Field("quick") String quick,
                                @Field("sid") String sid, @Field("spid") String spid, @Field("status") String status, @Field("allflag") String allflag
    );

    //调拨单审核
    @FormUrlEncoded
    @POST("YzmSvr/chain/allocation/toExamine")
    Call<ResponseBody> toExamine(@Field("client") String client, @Field("id") String id, @Field("isconfig") String isconfig,
                                 @Field("machserial") String machserial, @Field("operid") String operid, @Field("sid") String sid,
                                 @Field("spid") String spid, @Field("status") String status, @Field("billtype") String billtype);

    //---------------以下是同步部分数据的上传方法-----------------
    //上传销售
    @FormUrlEncoded
    @POST("YzmSvr/sale/androidSaleFlow")
    Call<RootDataListBean<Object>> uploadSaleFlow(@Field("data") String data);

    //查询会员--v1版本，同步会员部分数据
    @FormUrlEncoded
    @POST("YzmSvr/vip/query")
    Call<RootDataListBean<MemberDataBean>> queryMemberV1(@Field("cond") String cond,
                                                         @Field("cardstatus") String cardstatus,
                                                         @Field("page") int page, @Field("pagesize") int pagesize);

    //查询会员--v3版本，查询会员部分数据
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/zmVip/getvipinfotow")
    Call<RootMemberDataBean<MemberDataBean>> queryMemberV3(@Field("searchtype") String searchtype,
                                                           @Field("seachkey") String seachkey,
                                                           @Field("rfcardflag") String rfcardflag,
                                                           @Field("page") int page, @Field("pagesize") int pagesize);

    //查询会员--v2版本，查询会员部分数据
    @FormUrlEncoded
    @POST("YzmSvr/vip/queryvipid")
    Call<RootMemberDataBean<MemberDataBean>> queryMemberV2(@Field("vipid") String vipid,
                                                           @Field("page") int page, @Field("pagesize") int pagesize);

    //上传销售
    @FormUrlEncoded
    @POST("YzmSvr/sale/androidSaleFlow")
    Call<RootDataListBean<SaleFlowBean>> uploadSaleFlowV1(@Field("data") String data);

    //查询会员
    @FormUrlEncoded
    @POST("YzmSvr/vip/query")
    Call<RootDataListBean<MemberDataBean>> queryMember(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    //使用计次查询
    @FormUrlEncoded
    @POST("YzmSvr/vip/query")
    Call<RootDataListBean<MemberTimeDataBean>> queryMemberForTimeCard(@Field("cond") String cond, @Field("page") int page, @Field("pagesize") int pagesize);

    //会员充值
    @FormUrlEncoded
    @POST("YzmSvr/vip/pay")
    Call<RootDataBean<MemberDataBean>> payMember(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid,
                                                 @Field("payname") String payname, @Field("payamt") String payamt,
                                                 @Field("oldamt") String oldamt, @Field("billno") String billno, @Field("point") String point);

    //会员 - 新增会员
    @FormUrlEncoded
    @POST("YzmSvr/vip/add")
    Call<ResponseBody> addMember(@Field("vipid") String vipid, @Field("vipno") String vipno, @Field("payid") String payid,
                                 @Field("payname") String payname, @Field("payamt") String payamt,
                                 @Field("giveamt") String giveamt, @Field("oldamt") String oldamt,
                                 @Field("billno") String billno, @Field("point") String point);

    //会员 - 处理积分
    @FormUrlEncoded
    @POST("YzmSvr/vip/point")
    Call<ResponseBody> handlePoint(@Field("vipid") String vipid, @Field("vipno") String vipno,
                                   @Field("point") String point, @Field("memo") String memo,
                                   @Field("billno") String billno);

    /**
     * 刷卡相关
     */
    //刷卡 - 支付
    @FormUrlEncoded
    @POST("https://api.shouqianba.com/upay/v2/pay")
    Call<ResponseBody> payShouQianBa(@Field("terminal_sn") String payparameter_sn, @Field("client_sn") String payparameter_client_sn,
                                     @Field("total_amount") String payparameter_total_amount, @Field("payway") String payway,
                                     @Field("dynamic_id") String payparameter_dynamic_id, @Field("subject") String payparameter_subject,
                                     @Field("operator") String payparameter_operator, @Header("Authorization") String authorization);

    //刷卡 - 查询
    @FormUrlEncoded
    @POST("https://api.shouqianba.com/upay/v2/query")
    Call<ResponseBody> queryShouQianBa(@Field("terminal_sn") String terminal_sn, @Field("sn") String sn,
                                       @Field("client_sn") String client_sn, @Header("Authorization") String authorization);

    //刷卡 - 退款
    @FormUrlEncoded
    @POST("https://api.shouqianba.com/upay/v2/refund")
    Call<ResponseBody> refundShouQianBa(@Field("terminal_sn") String refund_terminal_sn, @Field("sn") String refund_sn,
                                        @Field("client_sn") String refund_client_sn, @Field("refund_amount") String refund_amount,
                                        @Field("refund_request_no") String refund_refund_request_no, @Field("operator") String refund_operator,
                                        @Header("Authorization") String authorization);

    //刷卡 - 预下单
    @Headers("Content-Type: application/json;chartset=uft-8")
    @POST("https://api.shouqianba.com/upay/v2/precreate")
    Call<ResponseBody> precreateShouQianBa(@Body String s, @Header("Authorization") String authorization);

    //批发开单 - 新增
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/add")
    Call<ResponseBody> wholeSaleAdd(@Field("bsid") String bsid, @Field("custid") String custid, @Field("custname") String custname,
                                    @Field("custtel") String custtel, @Field("custlinkman") String custlinkman,
                                    @Field("custadr") String custadr, @Field("billtype") String billtype, @Field("saleid") String saleid,
                                    @Field("salename") String salename);

    //批发开单 - 删除
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/delete")
    Call<ResponseBody> wholeSaleDelete(@Field("billid") String billid, @Field("billtype") String billtype);

    //批发开单 - 查询列表
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    Call<ResponseBody> wholeSaleFindList(@Field("status") String status, @Field("billtype") String billtype);

    //批发开单 - 按客户查询列表
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    Call<ResponseBody> wholeSaleFindList(@Field("custid") String custid, @Field("status") String status,
                                         @Field("billtype") String billtype);

    //批发开单 - 条件查询列表
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/findListApp")
    Call<ResponseBody> wholeSaleFindList(@Field("morecond") String morecond, @Field("status") String status,
                                         @Field("billtype") String billtype, @Field("bsid") String bsid, @Field("quick") String quick,
                                         @Field("cond") String cond);

    //批发开单 - 查询结算
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/findSettlement")
    Call<ResponseBody> wholeSaleFindSettlement(@Field("custid") String custid, @Field("billid") String billid,
                                               @Field("billtype") String billtype);

    //批发开单 - 单据详情
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/getInfo")
    Call<ResponseBody> wholeSaleGetInfo(@Field("billid") String billid, @Field("sid") String sid, @Field("colorsize") String colorsize);

    //批发开单 - 单据详情
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/getInfo")
    Call<ResponseBody> wholeSaleGetInfo(@Field("billid") String billid);

    //批发开单 - 结算
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/setSettlementApp")
    Call<ResponseBody> wholeSaleSettlement(@Field("billid") String billid, @Field("payamt") double payamt,
                                           @Field("freeamt") double freeamt, @Field("prepaidamt") double prepaidamt,
                                           @Field("handlerid") String handlerid, @Field("handlername") String handlername,
                                           @Field("remark") String remark);

    //批发开单 - 审核
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/toExamine")
    Call<ResponseBody> wholeSaleToExamine(@Field("id") String id, @Field("billtype") String billtype, @Field("status") String status);

    //批发开单 - 修改
    @FormUrlEncoded
    @POST("prod-api/ZmSvr/pf/sell/update")
    Call<ResponseBody> wholeSaleUpdate(@Field("id") String id, @Field("bsid") String bsid, @Field("custid") String custid,
                                       @Field("custname") String custname, @Field("custtel") String custtel,
                                       @Field("custlinkman") String custlinkman, @Field("custadr") String custadr,
                                       @Field("billtype") String billtype, @Field("saleid") String saleid,
                                       @Field("salename") String salename, @Field("billamt") String billamt,
                                       @Field("orders") String orders, @Field("remark") String remark);

    /**
     * 客户信息
     */

    //获取客户信息列表
    @FormUrlEncoded
    @POST("/prod-api/ZmSvr/customer/cusinfo/findListApp")
    Call<ResponseBody> getCostomer(@Field("page") String page, @Field("pagesize") String pagesize);

    //自动生成客户编码
    @POST("prod-api/ZmSvr/customer/cusinfo/generateCode")
    Call<ResponseBody> generateCode();

}
