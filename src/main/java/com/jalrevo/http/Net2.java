/*
 * Holds the string constants that the app's network calls are built from. There are a few absolute
 * roots: two for the backend, one for images and two further API domains. Alongside them is one
 * relative path per backend operation. Every member is a public static final literal, so the class
 * keeps no state, has no methods and needs no call order; a caller picks a root and a path and
 * joins them. The paths fall into families by prefix ("YzmSvr/", "prod-api/ZmSvr/",
 * "prod-api/YzmSvr/" and a bare "ZmSvr/"). Some start with a slash and others do not, so how the
 * two parts are joined is up to the caller.
 */
package com.jalrevo.http;

/**
 * Each member is a compile-time constant String, and Java copies such values into every class that
 * reads them. Changing a value here therefore reaches other classes only once they are rebuilt as
 * well.
 */
public class Net2 {

    /**
     * 正式接口根路径
     */
    public static final String URL1 = "http://192.168.8.62:8083/";
    /**
     * URL and URL1 both end in a slash. A path with no leading slash, such as LOGIN, appended to
     * either root gives exactly one separator. A path that starts with "/", such as HEART_BEAT,
     * gives two.
     */
    public static final String URL = "http://cloud.pos-service.example/";

    /**
     * Unlike URL and PIC_URL, this root has no trailing slash, so a path joined to it needs its
     * own leading slash to form a single separator.
     */
    public static final String API_DOMAIN = "https://api.shouqianba.com";//收钱吧接口根路径
    /**
     * The authority here carries an explicit port, and like API_DOMAIN it has no trailing slash.
     */
    public static final String MI_API_DOMAIN = "https://open.ipabc.net:45600";//米面汇接口根路径

    /**
     * This image root ends in a slash, so picture names appended to it should not start with one.
     */
    public static final String PIC_URL = "http://pics.cloud-pos.example/";

    /**
     * This is the only lower-case member and the only one that is neither a root nor a path.
     * Readers refer to it as Net2.key.
     */
    public static final String key = "YOUR_SIGN_KEY";

    /**
     * This is a bare word with no service prefix and no slash, so it is not shaped like the
     * endpoint paths around it.
     */
    public static final String ROLE_PREMISSIONS = "authAndroid";
    /**
     * This starts the YzmSvr family, whose paths have no leading slash and no "prod-api/" segment.
     */
    public static final String GETVERSION = "YzmSvr/version/getversion";
    public static final String TABLEUPDATE = "YzmSvr/update/tableupdate";
    /**
     * TABLESUPDATE differs from TABLEUPDATE by one letter and names a separate endpoint, so take
     * care when choosing between them.
     */
    public static final String TABLESUPDATE = "YzmSvr/update/tablesupdate";
    public static final String TABLEDOWN = "YzmSvr/update/tabledown";
    /**
     * 登录系统验证
     */
    public static final String LOGIN = "YzmSvr/sys/login";
    /**
     * 零售vip领卡接口
     */
    public static final String LEAVEGET = "YzmSvr/vip/leaveget";
    /**
     * 零售vip同步领卡
     */
    public static final String LEAVESAVE = "YzmSvr/vip/leavesave";
    /**
     * 零售vip新增
     */
    public static final String ADDVIP = "YzmSvr/vip/addvip";
    /**
     * This path starts with a slash, unlike the YzmSvr paths around it. Its joined form therefore
     * depends on whether the root already ends in "/".
     */
    public static final String HEART_BEAT = "/YzmSvr/msg/sendMsg";
    /**
     * 零售vip判断是否新增过
     */
    public static final String QUERYVIPID = "YzmSvr/vip/queryvipid";
    /**
     * This holds the same text as PRODUCT_REPERTORY. GIFT_QUERY is the same path with a leading
     * slash added. The three are separate constants, so editing one leaves the others unchanged.
     */
    public static final String QUERY = "YzmSvr/sale/query";
    /**
     * 零售vip查询是否存在
     */
    public static final String VIP_QUERY = "YzmSvr/vip/query";
    /**
     * VIP_QUERY_1 and QUERY_MEMBER_BY_VIP_NO end in "queryOne" and "queryone" and differ by an
     * extra "android" segment, so they are distinct paths.
     */
    public static final String VIP_QUERY_1 = "YzmSvr/vip/queryOne";
    public static final String QUERY_MEMBER_BY_VIP_NO = "YzmSvr/android/vip/queryone";
    /**
     * 零售vip挂失
     */
    public static final String LOST = "YzmSvr/vip/lost";
    /**
     * UNLOST is the counterpart of LOST and shares its "YzmSvr/vip/" prefix. It has no comment of
     * its own.
     */
    public static final String UNLOST = "YzmSvr/vip/unlost";
    /**
     * 零售vip修改密码
     */
    public static final String CHANGEPWD = "YzmSvr/vip/changepwd";
    /**
     * 零售vip支付
     */
    public static final String PAY = "YzmSvr/vip/pay";
    /**
     * 收银员修改密码
     */
    public static final String SYS_CHANGEPWD = "YzmSvr/sys/changepwd";
    /**
     * 零售vip新增
     */
    public static final String ADD = "YzmSvr/vip/add";
    /**
     * 零售vip查询是否可以充值>0
     */
    public static final String QUERYADD = "YzmSvr/vip/queryadd";

    /**
     * 零售vip新增次数卡
     */
    public static final String ADDNUM = "YzmSvr/vip/addnum";
    /**
     * 零售vip充值次数卡
     */
    public static final String PAYNUM = "YzmSvr/vip/paynum";
    /**
     * 零售vip退卡
     */
    public static final String REFUND = "YzmSvr/vip/refund";
    /**
     * 查询折扣
     */
    public static final String QUERYVIPRULE_1 = "YzmSvr/android/vip/queryVipRule";

    /**
     * This is the first path of the "/prod-api/ZmSvr/" family, which carries both a leading slash
     * and the "prod-api" segment.
     */
    public static final String CHECK_REPERTORY = "/prod-api/ZmSvr/product/jcStock";
    /**
     * This sits under "YzmSvr/android/", the sub-family also used by QUERYVIPRULE_1 and
     * SEARCH_VIP_FOR_RECHARGE.
     */
    public static final String PRODUCT_GETProStorage = "YzmSvr/android/getProStorage";

    public static final String Send_MsmCode = "YzmSvr/send/sms/getVipPaySendMsmCode";//获取验证码接口

    /**
     * REFUNDNUM ("refundnum") and RETURN_TIME_CARD ("refundcardnum") are different paths, even
     * though both come after the time-card paths.
     */
    public static final String REFUNDNUM = "YzmSvr/vip/refundnum";

    /**
     * The query form "querypoint2amt" is separate from POINT2AMT ("point2amt"), which comes
     * further down.
     */
    public static final String QUERYPOINT2AMT = "YzmSvr/vip/querypoint2amt";
    /**
     * The name starts with E_CARD, but the path sits under "prod-api/ZmSvr/customized/", not under
     * the "YzmSvr/onecard/api/" prefix used by E_CARD_VIP and E_CARD_PAY.
     */
    public static final String E_CARD_OPEN = "prod-api/ZmSvr/customized/getVer";

    public static final String NEW_GETRE_LISTNES = "/prod-api/ZmSvr/paramutils/getStoreList";
    /**
     * 开卡信息读取
     */
    public static final String E_CARD_VIP = "YzmSvr/onecard/api/queryOneVip";
    /**
     * E-CARD付款
     */
    public static final String E_CARD_PAY = "YzmSvr/onecard/api/pay";
    /**
     * 扣除积分
     */
    public static final String VIP_REDUCEPOINT = "YzmSvr/vip/vipReducePoint";
    /**
     * 积分兑换
     */
    public static final String POINT2PRODUCT = "YzmSvr/vip/point2product";
    public static final String POINT2AMT = "YzmSvr/vip/point2amt";
    /**
     * This is a "prod-api/ZmSvr" path without a leading slash, set among YzmSvr vip paths.
     */
    public static final String QUERY_DH_BILLS = "prod-api/ZmSvr/cust/sell/dhBillList";
    public static final String POINT = "YzmSvr/vip/point";
    public static final String VIP_OVERMONEY = "YzmSvr/vip/overmoney";
    public static final String VIP_SALE = "YzmSvr/vip/getVipSaleDetail";
    /**
     * This sits with the other "YzmSvr/vip/" paths. Its segment is "saleLimitCheck".
     */
    public static final String VIP_SALELIMITCHECK = "YzmSvr/vip/saleLimitCheck";
    /**
     * 卡金小额找零
     */
    public static final String ADD_SMALL_CHANGE = "/YzmSvr/vip/smallchange";
    /**
     * Both coupon paths start with "/YzmSvr/", a leading-slash variant of the YzmSvr family.
     */
    public static final String COUPON_VERIFY = "/YzmSvr/favourable/verify";
    public static final String COUPON_QUERY = "/YzmSvr/favourable/query";
    public static final String CONFIRM_RECEIPT = "YzmSvr/chain/allocation/toExamine";
    /**
     * SALEFLOW and SALEFLOWV1 hold identical text. A caller using either reaches the same path
     * until one of the two literals is edited.
     */
    public static final String SALEFLOW = "YzmSvr/sale/androidSaleFlow";
    public static final String SALEFLOWV1 = "YzmSvr/sale/androidSaleFlow";
    public static final String RETURN_TIME_CARD = "YzmSvr/vip/refundcardnum";
    /**
     * The "_220514" suffix is part of the path literal itself, so RETURN_TIME_CARDV2 and
     * RETURN_TIME_CARD address different endpoints.
     */
    public static final String RETURN_TIME_CARDV2 = "YzmSvr/vip/refundcardnum_220514";
    public static final String GIFT_QUERY = "/YzmSvr/sale/query";
    /**
     * This shares the "/YzmSvr/sale/" prefix with GIFT_QUERY but ends in "queryVipPointSet".
     */
    public static final String GIFT_QUERY2 = "/YzmSvr/sale/queryVipPointSet";
    public static final String PROMOTION_LIMIT_SALE = "YzmSvr/sale/checkProPtPlan";
    public static final String SEARCH_REPERTORY = "YzmSvr/saleproduct/proLoseStorage";
    public static final String WANT_APPLY_CATEGORY = "/prod-api/ZmSvr/bi/type/gettypeApp";
    /**
     * This path has neither the YzmSvr prefix nor the prod-api/ZmSvr prefix. Whatever is placed
     * before it decides which service it reaches.
     */
    public static final String ADD_CATEGORY_TYPE = "bi/type/addType";
    public static final String BRAND_INFO = "/prod-api/ZmSvr/bi/brand/getBrandListApp";
    /**
     * PRODUCT_BRANDS holds exactly the same path as BRAND_INFO.
     */
    public static final String PRODUCT_BRANDS = "/prod-api/ZmSvr/bi/brand/getBrandListApp";
    public static final String COLOR_GROUP_INFO = "/prod-api/ZmSvr/bi/colorset/getColorSetListApp";
    public static final String SIZE_GROUP_INFO = "/prod-api/ZmSvr/bi/sizeset/getSizeSetListApp";
    public static final String UNIT_INFO = "/prod-api/ZmSvr/bi/unit/getUnitListApp";
    public static final String GET_BATCH_LIST = "/prod-api/ZmSvr/stockcheck/getBacthListApp";
    /**
     * 商品查询信息列表
     **/
    public static final String PRODUCT_SIZE = "prod-api/ZmSvr/bi/product/getproductinfo";

    /**
     * SNITEM_AVAILABLESN and DETECTION_STOCKQTY both sit under "/prod-api/ZmSvr/snitem/".
     */
    public static final String SNITEM_AVAILABLESN = "/prod-api/ZmSvr/snitem/availableSn";
    /**
     * 库存查询列表
     **/
    public static final String STORE_STORAGE = "YzmSvr/saleproduct/getAllStoreStorage";

    /**
     * 子商品查询接口
     **/
    public static final String PRODUCT_REPERTORY = "YzmSvr/sale/query";

    /**
     * 品牌折扣-付款按钮
     **/
    public static final String VIP_PAY = "prod-api/ZmSvr/zm/vip/pay";
    /**
     * This path has no "vip" segment, although its name pairs it with VIP_PAY, which sits under
     * "prod-api/ZmSvr/zm/vip/".
     */
    public static final String VIP_PAY_QUERYRESULT = "YzmSvr/queryresult";

    /**
     * This shares the "cust/custinfo" family with CustiInfo_LIST and the *_CLIENT2 paths, but it
     * has no leading slash.
     */
    public static final String CUSTINFOADD = "prod-api/ZmSvr/cust/custinfo/add";
    public static final String DETECTION_STOCKQTY = "/prod-api/ZmSvr/snitem/detectionStockQty";

    public static final String QUERYINFO = "prod-api/ZmSvr/zmVip/getvipinfotow";
    /**
     * 加入黑名单
     **/
    public static final String INVALID = "YzmSvr/vip/invalid";

    /**
     * 修改
     **/
    public static final String MODIFY_MEMBER = "YzmSvr/vip/modify";

    /**
     * 会员到店通知查询
     **/
    public static final String MEMBER_NOTIFY_SEARCH = "YzmSvr/openApi/getUserIntoStoreList";
    /**
     * The two lookups below and MEMBER_NOTIFY_SEARCH all sit under "YzmSvr/openApi/".
     */
    public static final String MEMBER_NOTIFY_SEARCH_BY_TIME = "YzmSvr/openApi/getVipDetailList";
    public static final String MEMBER_NOTIFY_SEARCH_DETAIL = "YzmSvr/openApi/getUserInfo";

    /**
     * 客户列表
     **/
    public static final String GETCUSOMER = "/prod-api/ZmSvr/customer/cusinfo/findListApp";
    /**
     * There are two customer families. One is "customer/cusinfo", used by GETCUSOMER,
     * GENERATECODE, UPDATE_CLIENT and DELETE_CLIENT. The other is "cust/custinfo", used here and
     * by GENERATECODE2, UPDATE_CLIENT2, DELETE_CLIENT2 and GET_CLIENT_DETAIL. Pick the family
     * before picking the operation.
     */
    public static final String CustiInfo_LIST = "prod-api/ZmSvr/cust/custinfo/findList";
    //配送单据
    public static final String GET_REQUISITION_BILLS = "/prod-api/ZmSvr/chain/allocation/findListApp";
    public static final String ADD_REQUISITION_BILLS = "/prod-api/ZmSvr/chain/allocation/add";
    public static final String DELETE_REQUISITION_BILLS = "/prod-api/ZmSvr/chain/allocation/delete";
    public static final String UPDATE_REQUISITION_BILLS = "/prod-api/ZmSvr/chain/allocation/update";
    public static final String CHECK_REQUISITION_BILLS = "/prod-api/ZmSvr/chain/allocation/sign";
    /**
     * FIND_LIST holds the same text as GET_REQUISITION_BILLS.
     */
    public static final String FIND_LIST = "/prod-api/ZmSvr/chain/allocation/findListApp";
    public static final String REQUISITION_BILLS_PRODUCT = "/prod-api/ZmSvr/chain/allocation/getInfo";
    //配货申请
    public static final String FIND_WANT_PRODUCT_APPLY = "/prod-api/ZmSvr/chain/apply/findListApp";
    public static final String WANT_PRODUCT_APPLY_NEW_ADD = "/prod-api/ZmSvr/chain/apply/add";
    public static final String WANT_PRODUCT_APPLY_LOOK_DETAIL = "/prod-api/ZmSvr/chain/apply/getInfo";
    public static final String WANT_PRODUCT_APPLY_DELETE = "/prod-api/ZmSvr/chain/apply/delete";
    public static final String WANT_PRODUCT_APPLY_UPDATE = "/prod-api/ZmSvr/chain/apply/update";
    /**
     * The approve step for "chain/apply" is "toExamine", while CHECK_REQUISITION_BILLS uses "sign"
     * for "chain/allocation".
     */
    public static final String WANT_PRODUCT_APPLY_CHECK = "/prod-api/ZmSvr/chain/apply/toExamine";
    public static final String WANT_APPLY_ADD_PRODUCT = "/prod-api/ZmSvr/chain/apply/genApply";
    /**
     * This has no leading slash, unlike its "/prod-api/ZmSvr/chain/apply" neighbours. Its value is
     * identical to WANT_ADJUST_PRICE_PRODUCT.
     */
    public static final String WANT_APPLY_SEARCH_PRODUCT = "prod-api/ZmSvr/product/getProductByBarcodeList";
    public static final String REQUISITION_APPLY_BILLS = "/prod-api/ZmSvr/chain/apply/getOrderByDhflagApp";
    //创建供应商分类
    public static final String GET_GROCERS_CATEGORY = "/prod-api/ZmSvr/supplier/areaSet/findListApp";
    public static final String CREATE_GROCERS_CODE = "/prod-api/ZmSvr/supplier/supinfo/generateCode";
    public static final String ADD_GROCERS = "/prod-api/ZmSvr/supplier/supinfo/add";
    public static final String UPDATE_GROCERS = "/prod-api/ZmSvr/supplier/supinfo/update";
    public static final String DELETE_GROCERS = "/prod-api/ZmSvr/supplier/supinfo/del";
    /**
     * Despite the GROCERS name, this path lists "purchase/stockin" bills, the same path as
     * PURCHASE_PUT_REPERTORY_LIST.
     */
    public static final String GET_GROCERS_LIST = "/prod-api/ZmSvr/purchase/stockin/findListApp";
    public static final String GET_GROCER_DETAIL = "/prod-api/ZmSvr/paysum/getSupDetails";
    /**
     * This is the only supplier-list path here under "sup/supinfo"; the add, update, delete and
     * code paths above use "supplier/supinfo".
     */
    public static final String SupInfo = "prod-api/ZmSvr/sup/supinfo/findListNew";
    //获取采购单据详细信息
    public static final String PURCHASE_GET_INFO = "/prod-api/ZmSvr/purchase/stockin/getInfo";
    //商品信息
    public static final String PRODUCT_DETAIL = "/prod-api/ZmSvr/bi/product/getproductinfo";
    //销售获取等级状态
    public static final String VIP_QUERY_BY_CODE = "YzmSvr/vip/getvipinfo";
    /**
     * The "appStock" stock-preorder paths have no leading slash. This one approves with
     * "signStockPreorder".
     */
    public static final String CHECK_STOCK_BILL = "prod-api/ZmSvr/appStock/signStockPreorder";
    public static final String UPDATE_CLIENT2 = "/prod-api/ZmSvr/cust/custinfo/update";
    public static final String DELETE_CLIENT2 = "/prod-api/ZmSvr/cust/custinfo/del";
    public static final String GENERATECODE = "prod-api/ZmSvr/customer/cusinfo/generateCode";
    /**
     * GENERATECODE and GENERATECODE2 differ only in the customer family they target.
     */
    public static final String GENERATECODE2 = "prod-api/ZmSvr/cust/custinfo/generateCode";
    public static final String GET_STOCK_BILL = "prod-api/ZmSvr/appStock/getPreorder";
    public static final String DELETE_STOCK_BILL = "prod-api/ZmSvr/appStock/delStockPreorder";
    public static final String ADD_STOCK_BILL = "prod-api/ZmSvr/appStock/addStockPreorder";
    public static final String UPDATE_STOCK_BILL = "prod-api/ZmSvr/appStock/editStockPreorder";
    //调整规划
    public static final String PLAN_ADD = "prod-api/ZmSvr/stockplan/addStockPlanBysid";
    /**
     * The search path ends in "getStockPlanList2", with the digit as part of the literal.
     */
    public static final String PLAN_DELETE = "prod-api/ZmSvr/stockplan/delStockPlan";
    public static final String PLAN_DETAIL = "prod-api/ZmSvr/stockplan/getBillnoInfo";
    public static final String PLAN_SEARCH = "prod-api/ZmSvr/stockplan/getStockPlanList2";
    public static final String PLAN_UPDATE = "prod-api/ZmSvr/stockplan/editStockPlanBysid";
    //批发
    public static final String WHOLE_SALE_FINDLIST = "prod-api/ZmSvr/pf/sell/findListApp";
    /**
     * This print-count path sits under "printtemplate", not under "pf/sell" like the wholesale
     * paths around it.
     */
    public static final String WHOLE_BILL_PRINT_RECORD = "prod-api/ZmSvr/printtemplate/addPrintNumber";
    public static final String WHOLE_SALE_ADD = "prod-api/ZmSvr/pf/sell/add";
    public static final String WHOLE_SALE_DELETE = "prod-api/ZmSvr/pf/sell/delete";
    public static final String WHOLE_SALE_TOEXAMINE = "prod-api/ZmSvr/pf/sell/toExamine";
    public static final String WHOLE_SALE_GETINFO = "prod-api/ZmSvr/pf/sell/getInfo";
    public static final String WHOLE_SALE_FINDSETTLEMENT = "prod-api/ZmSvr/pf/sell/findSettlement";
    public static final String WHOLE_SALE_UPDATE = "prod-api/ZmSvr/pf/sell/update";

    /**
     * This shares the "prod-api/ZmSvr/pf/sell/" prefix with the wholesale bill paths, ending in
     * "getBillno".
     */
    public static final String GET_WHOLESALE_BILLNO = "prod-api/ZmSvr/pf/sell/getBillno";
    //批发订单
    public static final String WHOLE_CUST_ADD = "prod-api/ZmSvr/cust/order/add";
    public static final String WHOLE_CUST_DELETE = "prod-api/ZmSvr/cust/order/del";
    public static final String WHOLE_CUST_FINDLIST = "prod-api/ZmSvr/cust/order/findList";
    public static final String WHOLE_CUST_FINDSETTLEMENT = "prod-api/ZmSvr/cust/order/findSettlement";
    public static final String WHOLE_CUST_GETINFO = "prod-api/ZmSvr/cust/order/getInfo";
    public static final String WHOLE_CUST_SETSETTLEMENT = "prod-api/ZmSvr/cust/order/setSettlement";
    public static final String WHOLE_CUST_TERMINATIONORDER = "prod-api/ZmSvr/cust/order/terminationOrder";
    /**
     * Wholesale orders approve through "sign", while WHOLE_SALE_TOEXAMINE uses "toExamine" for
     * "pf/sell".
     */
    public static final String WHOLE_CUST_TOEXAMINE = "prod-api/ZmSvr/cust/order/sign";
    public static final String WHOLE_CUST_UPDATE = "prod-api/ZmSvr/cust/order/update";
    //商品获取
    public static final String GET_PRODUCT_LIST = "/prod-api/ZmSvr/bi/product/getProductListByLike";
    /**
     * This path starts at "ZmSvr/" with neither "prod-api/" nor a leading slash, unlike
     * GET_PRODUCT_LIST just above it.
     */
    public static final String GET_CODE_USED = "ZmSvr/bi/product/getCodeUsed";
    //入库制单
    public static final String PURCHASE_NEW_ADD = "prod-api/ZmSvr/purchase/stockin/add";
    /**
     * PURCHASE_NEW_ADD has no leading slash, but the rest of the "purchase/stockin" group does.
     */
    public static final String PURCHASE_UPDATE = "/prod-api/ZmSvr/purchase/stockin/update";
    public static final String PURCHASE_DELETE = "/prod-api/ZmSvr/purchase/stockin/delete";
    public static final String PURCHASE_PUT_REPERTORY_LIST = "/prod-api/ZmSvr/purchase/stockin/findListApp";
    public static final String PURCHASE_CHECK = "/prod-api/ZmSvr/purchase/stockin/toExamine";
    public static final String PURCHASE_SETTLEMENT = "/prod-api/ZmSvr/purchase/stockin/setSettlement";
    public static final String PURCHASE_SETTLEMENT_INFO = "/prod-api/ZmSvr/purchase/stockin/findSettlement";
    public static final String REQUISITION_PURCHASE_BILLS = "/prod-api/ZmSvr/purchase/stockin/getStockinByDhflagApp";
    //采购订单
    public static final String PURCHASE_SUP_ADD = "prod-api/ZmSvr/sup/order/add";
    public static final String PURCHASE_SUP_CHECK = "/prod-api/ZmSvr/sup/order/sign";
    public static final String PURCHASE_SUP_INFO = "/prod-api/ZmSvr/sup/order/getInfo";
    public static final String PURCHASE_SUP_UPDATE = "/prod-api/ZmSvr/sup/order/update";
    /**
     * Despite the WHOLE prefix, this path sits under "sup/order", the purchase-order family.
     */
    public static final String WHOLE_SUP_TERMINATIONORDER = "prod-api/ZmSvr/sup/order/terminationOrder";

    public static final String QUERY_SP_BILLS = "prod-api/ZmSvr/yspproduct/findKcSell";
    public static final String BIND_SP_BILLS = "prod-api/ZmSvr/yspproduct/findKcSellBill";
    /**
     * This uses "purchase/order", which differs from the "sup/order" paths just above.
     */
    public static final String QUERY_PURCHASE_BILLS = "prod-api/ZmSvr/purchase/order/getOrderByDhflag";
    //入库-采购商品-汇总
    public static final String PURCHASE_PRODUCT_DETAIL = "/prod-api/ZmSvr/purchase/reportform/findSummaryOfPurchasedGoodsApp";
    //入库-采购商品-单据
    public static final String PURCHASE_PRODUCT_BILLS_DETAIL = "/prod-api/ZmSvr/purchase/reportform/findProcurementDetailsApp";
    //批发-销售商品-汇总
    public static final String WHOLE_SALE_PRODUCT_DETAIL = "/prod-api/ZmSvr/zm/wholesale/reportform/findMerchandiseSalesSummaryApp";
    //批发-销售商品-单据
    public static final String WHOLE_SALE_PRODUCT_BILLS_DETAIL = "/prod-api/ZmSvr/zm/wholesale/reportform/finDetailsOfWholesaleSalesApp";
    //入库-采购单-采购汇总
    public static final String PURCHASE_PRODUCT_ORDER_SUM = "/prod-api/ZmSvr/sup/select/findPurchasingOrderSummary";
    //入库-采购单-采购商品
    public static final String PURCHASE_PRODUCT_ORDER_DETAIL = "/prod-api/ZmSvr/sup/select/findPurchasingOrderDetails";
    //批发-销售汇总
    public static final String WHOLE_ORDER_SUM = "/prod-api/ZmSvr/cust/select/findSalesorderSummary";
    //批发-销售单
    public static final String WHOLE_ORDER_DETAILS = "/prod-api/ZmSvr/cust/select/findCustOrderDetails";

    //新采购单-采购商品-汇总
    public static final String PURCHASE_PRODUCT_DETAILV2 = "/prod-api/ZmSvr/sup/select/findSummaryOfPurchasedGoods";
    //新采购单-采购商品-单据列表
    public static final String PURCHASE_PRODUCT_BILLS_DETAILV2 = "/prod-api/ZmSvr/sup/select/findProcurementDetails";
    //新批发-销售商品-汇总
    public static final String WHOLE_SALE_PRODUCT_DETAILV2 = "/prod-api/ZmSvr/cust/select/findMerchandiseSalesSummary";
    //新批发-销售商品-单据
    public static final String WHOLE_SALE_PRODUCT_BILLS_DETAILV2 = "/prod-api/ZmSvr/cust/select/findDetailsOfWholesaleSales";

    public static final String PURCHASE_ORDER_DELETE = "/prod-api/ZmSvr/sup/order/del";
    /**
     * PURCHASE_ORDER_DELETE and GET_ORDER_FINDLIST complete the "sup/order" family with "del" and
     * "findList".
     */
    public static final String GET_ORDER_FINDLIST = "/prod-api/ZmSvr/sup/order/findList";

    //库存调整
    public static final String STOCK_ADJUST_ADD = "/prod-api/ZmSvr/stockadjust/addStockAdjust";
    public static final String STOCK_ADJUST_DELETE = "/prod-api/ZmSvr/stockadjust/delStockAdjust";
    /**
     * The approve path ends in "signStockAdjustByBsid2", with the digit as part of the literal.
     */
    public static final String STOCK_ADJUST_CHECK = "/prod-api/ZmSvr/stockadjust/signStockAdjustByBsid2";
    public static final String STOCK_ADJUST_DETAIL = "/prod-api/ZmSvr/stockadjust/getBillnoInfoByBsid";
    public static final String STOCK_ADJUST_SEARCH_LIST = "/prod-api/ZmSvr/stockadjust/getStockAdjustListApp";
    public static final String STOCK_ADJUST_UPDATE = "/prod-api/ZmSvr/stockadjust/editStockAdjust";

    //门店读取
    public static final String GetStoreTypeList = "/prod-api/ZmSvr/sys/store/getStoreTypeList";
    public static final String GET_CASH_STATISTICS = "/prod-api/ZmSvr/cashiersummary/cashierSalestatistics";
    public static final String GET_CASH_COLLECTION_DETAIL = "/prod-api/ZmSvr/cashiersummary/ashierdetails";
    public static final String GET_CASH_DETAILED = "/prod-api/ZmSvr/cashiersummary/detailsofmerchandisesales";
    public static final String GET_CLIENT_CATEGORY = "/prod-api/ZmSvr/customer/areaSet/findListApp";
    public static final String DELETE_CLIENT = "/prod-api/ZmSvr/customer/cusinfo/del";
    public static final String UPDATE_CLIENT = "/prod-api/ZmSvr/customer/cusinfo/update";
    public static final String GET_STORE = "/prod-api/ZmSvr/plugins/get";
    /**
     * The appPrint paths share one segment name across families: "pf/sell", "chain/allocation",
     * "chain/apply", "stockpreorder", "purchase/stockin", "purchase/order" and "pf/order". Retail
     * printing, by contrast, uses "ymy/Xprinter".
     */
    public static final String APP_PRINT = "prod-api/ZmSvr/pf/sell/appPrint";
    public static final String APP_PRINT_ALLOCATION = "prod-api/ZmSvr/chain/allocation/appPrint";
    public static final String APP_PRINT_APPLY = "prod-api/ZmSvr/chain/apply/appPrint";
    public static final String APP_PRINT_RETAIL = "prod-api/ZmSvr/ymy/Xprinter";
    public static final String APP_PRINT_STOCK = "prod-api/ZmSvr/stockpreorder/appPrint";
    public static final String APP_PRINT_PURCHASE = "prod-api/ZmSvr/purchase/stockin/appPrint";
    public static final String APP_PRINT_PURCHASE_ORDER = "prod-api/ZmSvr/purchase/order/appPrint";
    public static final String ORDER_APP_PRINT = "prod-api/ZmSvr/pf/order/appPrint";
    public static final String GET_VAS_VERSION_INFO = "prod-api/ZmSvr/vas/getVasVersionInfo";
    /**
     *蓝牙打印相关
     */
    public static final String GET_PRINT_LIST = "prod-api/ZmSvr/ymy/getPrintList";
    public static final String GET_LABEL_SCHEME = "prod-api/ZmSvr/labelprintscheme/findList";
    public static final String GET_ADD_CODE = "/prod-api/ZmSvr/bi/type/code";
    public static final String GET_PRODUCT_QTY = "prod-api/ZmSvr/bi/product/getProductKc";
    public static final String GET_YUN_IMG = "prod-api/ZmSvr/bi/product/getYunImg";
    public static final String ADD_LABEL_SCHEME = "prod-api/ZmSvr/labelprintscheme/add";
    public static final String UPDATE_LABEL_SCHEME = "prod-api/ZmSvr/labelprintscheme/update";
    public static final String DELETE_LABEL_SCHEME = "prod-api/ZmSvr/labelprintscheme/delete";
    public static final String GET_DETAIL_SCHEME = "prod-api/ZmSvr/labelprintscheme/getInfo";
    public static final String GET_INFO_LIST = "prod-api/ZmSvr/printtemplate/getInfoList";
    /**
     * The "getAllStoreStorage" segment here is under "/prod-api/ZmSvr/bi/product", while
     * STORE_STORAGE uses the same segment under "YzmSvr/saleproduct".
     */
    public static final String GET_PRODUCT_REPERTORY = "/prod-api/ZmSvr/bi/product/getAllStoreStorage";
    public static final String FIND_REPERTORY = "prod-api/ZmSvr/stockproduct/getProductStockDetailApp";
    public static final String BUY_TIME_CARD = "YzmSvr/vip/updateCardnum";
    public static final String SEARCH_VIP_FOR_RECHARGE = "YzmSvr/android/vip/query_01";
    public static final String DELAY_TIME_CARD = "YzmSvr/vip/delaynum";
    public static final String QUERY_WHOLE_SALE_BILLS = "prod-api/ZmSvr/pf/order/getOrderByDhflag";
    /**
     * This path has no service prefix, and its first segment is "api" rather than YzmSvr or
     * prod-api.
     */
    public static final String ALIPAY_ID = "api/submch/query";
    public static final String UPDATE_SERVER_MESSAGE = "/prod-api/ZmSvr/index/msg/showSysUserNotifcation";
    /**
     * QUERY_INFO and E_CARD_VIP both end in "queryOneVip", but this one is under "YzmSvr/vip/" and
     * that one under "YzmSvr/onecard/api/".
     */
    public static final String QUERY_INFO = "YzmSvr/vip/queryOneVip";
    public static final String GET_SERVER_MESSAGE = "/prod-api/ZmSvr/index/msg/getSysUserNotifcation";


    public static final String GET_CLIENT_DETAIL = "/prod-api/ZmSvr/cust/custinfo/getInfo";
    //获取员工
    public static final String GET_CLERK_LIST = "/prod-api/ZmSvr/sys/user/getbuyer";
    //获取柜组
    public static final String GET_COUNTER_LIST = "prod-api/ZmSvr/bi/counter/getCounterList";
    //获取门店
    public static final String GET_STORE_LIST= "/prod-api/ZmSvr/sys/store/getStoreListApp";

    //获取标签信息
    public static final String GET_LABEL_MOBILE = "prod-api/ZmSvr/app/labelprint/getLabelBill";

    /**
     * GET_LABELMOBILE and GET_PC_PRINT_STYLE name the same endpoint and differ only by the leading
     * slash.
     */
    public static final String GET_LABELMOBILE = "prod-api/ZmSvr/app/labelprint/getLabelMobile";

    public static final String GET_LABEL_BILL_DETAIL = "prod-api/ZmSvr/app/labelprint/getLabelBillDetail";

    public static final String LABEL_PRINT = "prod-api/ZmSvr/app/labelprint/setLabelPrintFlow";

    //首页新增统计
    public static final String GET_FIRST_PAGE_DATA ="/prod-api/ZmSvr/app/storedprocedure/getHome";

    //零售获取明细
    public static final String RETAIL_BILL = "/prod-api/ZmSvr/sale/master/getCashBillApp";
    //零售获取明细详情
    public static final String RETAIL_BILL_DETAIL = "/prod-api/ZmSvr/sale/master/getSaleInfo";

    //零售商品汇总
    public static final String GET_PRODUCT_SALE_SUMMARY = "/prod-api/ZmSvr/cashiersummary/merchandiseSalesSummaryApp";

    //根据商品id获取商品信息
    public static final String PRODUCT_INFO_BY_CODE = "/prod-api/ZmSvr/product/byGoodsService";

    //获取配货相关商品
    public static final String GET_RELEVANCE_PACKAGE_PRODUCT = "/prod-api/ZmSvr/product/getPackageProductList";

    //获取配货相关管径类型
    public static final String GET_RELEVANCE_GetSpecProductList = "/prod-api/ZmSvr/product/getSpecProductList";

    /**
     * GET_BYPRINT_LIST uses "boyouprint", while the bind, unbind, test and task paths below use
     * "ymy".
     */
    public static final String GET_BYPRINT_LIST = "prod-api/ZmSvr/boyouprint/getPrintTemplateByBoyou";

    public static final String PrintTest = "prod-api/ZmSvr/ymy/printTest";

    public static final String BindPrint = "prod-api/ZmSvr/ymy/bindPrint";

    public static final String UnBindPrint = "prod-api/ZmSvr/ymy/unBindPrint";

    public static final String PrintTaskBoyou = "prod-api/ZmSvr/ymy/printTaskBoyou";

    public static final String Bind_Product = "prod-api/ZmSvr/yspproduct/bindproduct";

    /**
     * The stock plan and its preorder details share the "prod-api/ZmSvr/appStock/" prefix with the
     * stock-bill paths above.
     */
    public static final String GET_STOCK_PLAN = "prod-api/ZmSvr/appStock/getStockPlan";

    public static final String GET_STOCK_BILL_DETAIL = "prod-api/ZmSvr/appStock/getStockPreorderByPlan";

    public static final String GET_MEMBER_MORE = "prod-api/ZmSvr/zm/vip/settings/vipSetInfo";

    /**
     * The member history, time-card, money and point records all sit under "YzmSvr/android/".
     */
    public static final String QUERY_HISTORY_RECORD ="YzmSvr/android/getList";

    public static final String TIME_CARD_DETAIL ="YzmSvr/android/getVipCardDetail";

    public static final String QUERY_MONEY_RECORD ="YzmSvr/android/getVipMoneyChange";

    public static final String QUERY_POINT_RECORD ="YzmSvr/android/getVipPointChange";

    //打印小票记录
    public static final String RECEIPT_UPLOAD = "prod-api/YzmSvr/receipt/uploadAndroid";

    /**
     * This settles "pf/sell" bills through "setSettlementApp", separate from
     * WHOLE_CUST_SETSETTLEMENT on "cust/order".
     */
    public static final String SETSETTLEMENT = "prod-api/ZmSvr/pf/sell/setSettlementApp";

    public static final String SET_SYS_PARAM = "prod-api/ZmSvr/sysparam/setSysParam";

    /**
     * The list path has no leading slash, but the get, edit, sign, add and delete paths for
     * "mpmaster" below all start with "/".
     */
    public static final String ADJUST_PRICE_MASTER_LIST = "prod-api/ZmSvr/mpmaster/getMPMasterList";

    public static final String WANT_ADJUST_PRICE_PRODUCT = "prod-api/ZmSvr/product/getProductByBarcodeList";

    public static final String ADJUST_PRICE_GET = "/prod-api/ZmSvr/mpmaster/getMPMasterInfo";

    public static final String ADJUST_PRICE_EDIT = "/prod-api/ZmSvr/mpmaster/editMPMasterInfo";

    public static final String ADJUST_PRICE_SIGN = "/prod-api/ZmSvr/mpmaster/signMPMasterInfo";

    public static final String ADJUST_PRICE_ADD = "/prod-api/ZmSvr/mpmaster/addMPMasterInfo";

    public static final String DEL_ADJUST_PRICE_DELETE = "/prod-api/ZmSvr/mpmaster/delMPMasterInfo";

    public static final String GET_OEM_BY_ACCOUNT = "prod-api/ZmSvr/getOemByAccount";

    public static final String UPLOAD_PRODUCT_PIC = "/prod-api/ZmSvr/bi/product/fileUpload";

    /**
     * EDIT_PRODUCT points at "addProduct", so adding and editing a product go to the same path.
     */
    public static final String EDIT_PRODUCT = "prod-api/ZmSvr/bi/product/addProduct";

    public static final String DELETE_PRODUCT = "/prod-api/ZmSvr/bi/product/delProduct";

    public static final String PRODUCT_BARCODE = "/prod-api/ZmSvr/bi/product/pdBarcodeProduct";

    public static final String CREATE_PRODUCT_CODE = "/prod-api/ZmSvr/bi/product/barCodeGeneration";

    /**
     * The three code-creation paths below all sit under "/prod-api/ZmSvr/bi/product/".
     */
    public static final String CREATE_SPE_CODE = "/prod-api/ZmSvr/bi/product/getPlu";

    public static final String CREATE_PRODUCT_ORDER_CODE = "/prod-api/ZmSvr/bi/product/getTypeOrSuppBarcode";

    public static final String findKcSell_Detail = "prod-api/ZmSvr/yspproduct/findKcSellDetail";

    public static final String GET_PC_PRINT_STYLE = "/prod-api/ZmSvr/app/labelprint/getLabelMobile";

    /**
     * This batch list sits under "bi/product", separate from GET_BATCH_LIST under "stockcheck".
     */
    public static final String GET_REPERTORY_DETAIL = "prod-api/ZmSvr/bi/product/getProbatchList";

    public static final String REPERTORY_QUERY = "/prod-api/ZmSvr/bi/product/appProductList";
}
