/*
 * Holds the base server addresses and the relative endpoint paths used by the HTTP layer, as
 * public static final strings with no methods and no state. URL, URL1, DEV_URL and PIC_URL end in
 * a slash, and API_DOMAIN and MI_API_DOMAIN do not. Every endpoint path is relative: some start
 * with a slash and some do not, and many begin with the YzmSvr segment, so how a path joins a base
 * depends on the caller. Several names hold exactly the same path text. NetInterceptor sends
 * requests whose URL contains the host name from API_DOMAIN down a separate payment branch.
 */
package com.jalrevo.http;

/**
 * Every field is a compile-time constant, which the Java language copies into each class that
 * reads it, so after changing a value rebuild the classes that use it.
 */
public class Net {

    /**
     * This is one of four slash-terminated bases, with URL1, DEV_URL and PIC_URL, so a path with
     * no leading slash appends to it as a new segment.
     */
    public static final String URL = "http://yun.example/";
    /**
     * This second base is given by a private-network IP address and an explicit port rather than a
     * host name.
     */
    public static final String URL1 = "http://192.168.8.51:8080/";
    //签名密钥
    public static final String key = "YOUR_SIGN_KEY";

    //收钱吧
    public static final String API_DOMAIN = "https://api.shouqianba.com";
    /**
     * Like API_DOMAIN above, this has no trailing slash, so a path appended to either needs its
     * own leading slash to start a new segment; unlike API_DOMAIN, it names an explicit port.
     */
    public static final String MI_API_DOMAIN = "https://open.example:45600";

    //测试地址
    public static final String DEV_URL = "http://dev.example/";
    /**
     * This base for picture addresses is kept apart from the API bases.
     */
    public static final String PIC_URL="http://pic.example/";
    //获取版本
    public static final String GETVERSION = "YzmSvr/version/getversion";
    //根据表名获取表数据
    public static final String TABLEDOWN = "YzmSvr/update/tabledown";
    //某一表数据有变化，获取下载
    public static final String TABLEUPDATE = "YzmSvr/update/tableupdate";
    //根据时间获取改变过的数据
    public static final String TABLESUPDATE = "YzmSvr/update/tablesupdate";
    //登陆
    public static final String LOGIN = "YzmSvr/sys/login";
    //修改密码
    public static final String SYS_CHANGEPWD = "YzmSvr/sys/changepwd";
    //生成单号
    public static final String GENERATECODE = "customer/cusinfo/generateCode";
    //获取会员列表
    public static final String GETCUSOMER = "/customer/cusinfo/findList";
    //查询订单
    public static final String QUERY = "YzmSvr/sale/query";
    //查询仓库库存
    public static final String PRODUCT_REPERTORY = "YzmSvr/sale/query";
    //门店库存查询
    public static final String STORE_STORAGE = "YzmSvr/saleproduct/getAllStoreStorage";
    //	商品搜索限量
    public static final String SEARCH_REPERTORY = "YzmSvr/saleproduct/proLoseStorage";
    //零售订单提交
    public static final String SALEFLOW = "YzmSvr/sale/androidSaleFlow";
    /**
     * It holds exactly the same path as SALEFLOW, so switching between the two names changes
     * nothing in the request.
     */
    public static final String SALEFLOWV1 = "YzmSvr/sale/androidSaleFlow";
    //	我的优惠券
    public static final String COUPON_QUERY = "/YzmSvr/favourable/query";
    //优惠券验证是否可用
    public static final String COUPON_VERIFY = "/YzmSvr/favourable/verify";
    //商品一对多
    public static final String GIFT_QUERY = "/YzmSvr/sale/query";
    //获取商品销售明细
    public static final String GET_CASH_DETAILED = "/cashiersummary/detailsofmerchandisesales";
    //获取收银详情【列表】
    public static final String GET_CASH_STATISTICS = "/cashiersummary/cashierSalestatistics";
    //获取收银详情【详情】
    public static final String GET_CASH_COLLECTION_DETAIL = "/cashiersummary/ashierdetails";
    //商品销售汇总
    public static final String GET_PRODUCT_SALE_SUMMARY = "/cashiersummary/merchandiseSalesSummaryApp";
    //获取会员详情
    public static final String GET_CLIENT_DETAIL = "/paysum/getCustDetails";
    //修改会员详情
    public static final String UPDATE_CLIENT = "/customer/cusinfo/update";
    //删除会员详情
    public static final String DELETE_CLIENT = "/customer/cusinfo/del";
    //获取会员分类
    public static final String GET_CLIENT_CATEGORY = "/customer/areaSet/findList";
    //获取供应商分类
    public static final String GET_GROCERS_CATEGORY = "/supplier/areaSet/findList";
    //添加供应商
    public static final String ADD_GROCERS = "/supplier/supinfo/add";
    //获取供应商列表
    public static final String GET_GROCERS_LIST = "/purchase/stockin/findList";
    //获取供应商详情
    public static final String GET_GROCER_DETAIL = "/paysum/getSupDetails";
    //删除供应商
    public static final String DELETE_GROCERS = "/supplier/supinfo/del";
    //更新供应商
    public static final String UPDATE_GROCERS = "/supplier/supinfo/update";
    //	商品总表
    public static final String PRODUCT_INFO_BY_CODE = "/product/byGoodsService";

    //获取商品款号列表 【品牌 季节 年份】
    public static final String PRODUCT_SIZE = "bi/product/getproductinfo";

    //获取商品款号列表
    public static final String PRODUCT_DETAIL = "/bi/product/getproductinfo";
    //	商品时段打折
    public static final String PROMOTION_LIMIT_SALE = "YzmSvr/sale/checkProPtPlan";
    //仓库零售开单
    //仓库记账
    public static final String RETAIL_BILL = "/sale/master/getCashBill";

    /**
     * It shares the /sale/master prefix with RETAIL_BILL just above; only the final action segment
     * differs.
     */
    public static final String RETAIL_BILL_DETAIL = "/sale/master/getSaleInfo";
    //套餐内容查询
    public static final String GET_RELEVANCE_PACKAGE_PRODUCT = "/product/getPackageProductList";

    //按分类或供应商生成条码
    public static final String CREATE_PRODUCT_ORDER_CODE = "/bi/product/getTypeOrSuppBarcode";
    //商品编辑页面
    public static final String EDIT_PRODUCT = "/ZmSvr/bi/product/addProduct";
    /**
     * This is the only constant under the ymy segment, and like most YzmSvr paths it has no
     * leading slash.
     */
    public static final String GET_PRINT_LIST = "ymy/getPrintList";

    //会员
    public static final String PAY = "YzmSvr/vip/pay";
    /**
     * From PAY downward most member paths share the YzmSvr/vip prefix, and the last segment alone
     * selects the action.
     */
    public static final String REFUND = "YzmSvr/vip/refund";
    /**
     * Similar names point at different paths: this one ends in queryOneVip, VIP_QUERY_1 ends in
     * queryOne, and QUERY_MEMBER_BY_VIP_NO sits under YzmSvr/android/vip with a lowercase
     * queryone.
     */
    public static final String QUERY_INFO = "YzmSvr/vip/queryOneVip";
    /**
     * This one and the two record paths below it use YzmSvr/android instead of YzmSvr/vip.
     */
    public static final String QUERY_HISTORY_RECORD = "YzmSvr/android/getList";
    public static final String QUERY_POINT_RECORD = "YzmSvr/android/getVipPointChange";
    public static final String QUERY_MONEY_RECORD = "YzmSvr/android/getVipMoneyChange";
    public static final String QUERY_MEMBER_BY_VIP_NO = "YzmSvr/android/vip/queryone";
    //充值时查询会员
    public static final String SEARCH_VIP_FOR_RECHARGE = "YzmSvr/android/vip/query_01";
    /**
     * QUERYVIPID, QUERYADD, ADDVIP and ADD are four separate paths; ADD and ADDVIP differ only by
     * the vip suffix on the last segment.
     */
    public static final String QUERYVIPID = "YzmSvr/vip/queryvipid";
    public static final String QUERYADD = "YzmSvr/vip/queryadd";
    public static final String ADDVIP = "YzmSvr/vip/addvip";
    public static final String ADD = "YzmSvr/vip/add";
    /**
     * This path ends in a plain query under YzmSvr/vip and is distinct from YzmSvr/sale/query,
     * which QUERY holds.
     */
    public static final String VIP_QUERY = "YzmSvr/vip/query";
    public static final String ADDNUM = "YzmSvr/vip/addnum";
    /**
     * The field name and the path's last segment differ (updateCardnum); the server sees only the
     * path.
     */
    public static final String BUY_TIME_CARD = "YzmSvr/vip/updateCardnum";
    public static final String VIP_QUERY_1 = "YzmSvr/vip/queryOne";
    public static final String INVALID = "YzmSvr/vip/invalid";
    /**
     * POINT, POINT2AMT and QUERYPOINT2AMT are three separate paths; the last adds a query prefix
     * to POINT2AMT's action segment.
     */
    public static final String POINT = "YzmSvr/vip/point";
    public static final String POINT2AMT = "YzmSvr/vip/point2amt";
    public static final String UNLOST = "YzmSvr/vip/unlost";
    public static final String QUERYPOINT2AMT = "YzmSvr/vip/querypoint2amt";
    /**
     * This member path shares its final segment with SYS_CHANGEPWD, but that one sits under
     * YzmSvr/sys, so they are different endpoints.
     */
    public static final String CHANGEPWD = "YzmSvr/vip/changepwd";
    public  static final String REFUNDNUM = "YzmSvr/vip/refundnum";

    public static final String VIP_OVERMONEY = "YzmSvr/vip/overmoney";
    //退卡
    public static final String RETURN_TIME_CARD = "YzmSvr/vip/refundcardnum";

    /**
     * PAYNUM, ADDNUM and REFUNDNUM share the num suffix on their last segment, next to the plain
     * PAY and REFUND paths.
     */
    public static final String PAYNUM = "YzmSvr/vip/paynum";
    public static final String MODIFY_MEMBER = "YzmSvr/vip/modify";
    //获取会员配置
    public static final String GET_MEMBER_MORE = "vip/settings/vipSetInfo";

    //获取会员详细信息
    public static final String QUERYINFO = "vip/vipinfo/getvipinfotow";

    public static final String POINT2PRODUCT = "YzmSvr/vip/point2product";
    public static final String LOST = "YzmSvr/vip/lost";
    public static final String LEAVEGET = "YzmSvr/vip/leaveget";
    /**
     * YzmSvr/android/vip is used only here and by QUERY_MEMBER_BY_VIP_NO and
     * SEARCH_VIP_FOR_RECHARGE.
     */
    public static final String QUERYVIPRULE_1 = "YzmSvr/android/vip/queryVipRule";
    public static final String LEAVESAVE = "YzmSvr/vip/leavesave";
    public static final String VIP_QUERY_BY_CODE = "YzmSvr/vip/getvipinfo";

    //计次
    public static final String DELAY_TIME_CARD = "YzmSvr/vip/delaynum";
    /**
     * This detail lookup sits under YzmSvr/android, unlike DELAY_TIME_CARD just above, which sits
     * under YzmSvr/vip.
     */
    public static final String TIME_CARD_DETAIL = "YzmSvr/android/getVipCardDetail";

    public static final String VIP_REDUCEPOINT = "YzmSvr/vip/vipReducePoint";

    //会员通知
    public static final String MEMBER_NOTIFY_SEARCH = "YzmSvr/openApi/getUserIntoStoreList";
    /**
     * Like MEMBER_NOTIFY_SEARCH above, it sits under YzmSvr/openApi; the three notify paths are
     * the only constants using that segment.
     */
    public static final String MEMBER_NOTIFY_SEARCH_BY_TIME = "YzmSvr/openApi/getVipDetailList";
    public static final String MEMBER_NOTIFY_SEARCH_DETAIL = "YzmSvr/openApi/getUserInfo";

    //获取打印尺寸
    public static final String GET_PC_PRINT_STYLE = "/app/labelprint/getLabelMobile";

    //上传商品图片
    public static final String UPLOAD_PRODUCT_PIC = "/bi/product/fileUpload";

    /**
     * This is a bare single segment with no slash at all, so it resolves directly under whatever
     * base it is appended to.
     */
    public static final String ROLE_PREMISSIONS = "authAndroid";

    //首页
    public static final String GET_FIRST_PAGE_DATA = "/app/storedprocedure/getHome";
    public static final String GET_INFO_LIST = "printtemplate/getInfoList";

    public static final String GET_SYSUSER_LIST = "sys/user/getSysUserList";
    //获取业务员列表
    public static final String GET_CLERK_LIST = "/sys/user/getbuyer";
    public static final String GET_STORE_LIST = "/sys/store/getStoreList";
    /**
     * GET_SERVER_MESSAGE and UPDATE_SERVER_MESSAGE share the /sys/msg prefix and differ only in
     * the final action segment.
     */
    public static final String GET_SERVER_MESSAGE = "/sys/msg/getSysUserNotifcation";
    public static final String UPDATE_SERVER_MESSAGE = "/sys/msg/showSysUserNotifcation";

    /**
     * The two e-card paths share the YzmSvr/onecard/api prefix; E_CARD_OPEN below is outside it.
     */
    public static final String E_CARD_PAY = "YzmSvr/onecard/api/pay";
    public static final String E_CARD_VIP = "YzmSvr/onecard/api/queryOneVip";
    /**
     * Its text is the same as GET_PC_PRINT_STYLE except that the other starts with a slash.
     */
    public static final String GET_LABELMOBILE = "app/labelprint/getLabelMobile";
    public static final String E_CARD_OPEN = "customized/getVer";
    //心跳
    public static final String HEART_BEAT = "/YzmSvr/msg/sendMsg";

    //地址
    public static final String GET_STORE = "/plugins/get";

    //品牌信息
    public static final String PRODUCT_BRANDS = "/bi/brand/getBrandList";

    public static final String WHOLE_BILL_PRINT_RECORD = "printtemplate/addPrintNumber";

    //盘点 批次
    public static final String GET_BATCH_LIST = "/stockcheck/getBacthList";

    /**
     * Most wholesale paths in this block sit under pf/sell with no leading slash; the two report
     * paths use /wholesale/reportform with one.
     */
    public static final String WHOLE_SALE_FINDLIST = "pf/sell/findList";
    public static final String WHOLE_SALE_GETINFO = "pf/sell/getInfo";
    public static final String WHOLE_SALE_ADD = "pf/sell/add";
    public static final String WHOLE_SALE_PRODUCT_BILLS_DETAIL = "/wholesale/reportform/finDetailsOfWholesaleSales";
    /**
     * This is the only endpoint path in the class that ends with a trailing slash, so anything
     * appended after it starts a new segment.
     */
    public static final String WHOLE_SALE_PRODUCT_DETAIL = "/wholesale/reportform/findMerchandiseSalesSummary/";
    public static final String WHOLE_SALE_UPDATE = "pf/sell/update";
    public static final String WHOLE_SALE_DELETE = "pf/sell/delete";
    public static final String WHOLE_SALE_FINDSETTLEMENT = "pf/sell/findSettlement";

    /**
     * The toExamine action also ends PURCHASE_CHECK, CHECK_REQUISITION_BILLS,
     * WANT_PRODUCT_APPLY_CHECK and CONFIRM_RECEIPT; only the prefix tells them apart.
     */
    public static final String WHOLE_SALE_TOEXAMINE = "pf/sell/toExamine";
    /**
     * The getOrderByDhflag action is shared with QUERY_PURCHASE_BILLS and REQUISITION_APPLY_BILLS,
     * here under pf/order.
     */
    public static final String QUERY_WHOLE_SALE_BILLS = "/pf/order/getOrderByDhflag";

    /**
     * The purchase block uses /purchase/stockin for bills and /purchase/reportform for reports;
     * this add path is the only one in the block without a leading slash.
     */
    public static final String PURCHASE_NEW_ADD = "purchase/stockin/add";
    public static final String PURCHASE_UPDATE = "/purchase/stockin/update";
    /**
     * Its path text is identical to GET_GROCERS_LIST in the supplier group.
     */
    public static final String PURCHASE_PUT_REPERTORY_LIST = "/purchase/stockin/findList";
    public static final String PURCHASE_PRODUCT_BILLS_DETAIL = "/purchase/reportform/findProcurementDetails";
    public static final String PURCHASE_PRODUCT_DETAIL = "/purchase/reportform/findSummaryOfPurchasedGoods";
    public static final String PURCHASE_DELETE = "/purchase/stockin/delete";
    public static final String PURCHASE_GET_INFO = "/purchase/stockin/getInfo";
    public static final String PURCHASE_CHECK = "/purchase/stockin/toExamine";
    /**
     * setSettlement and findSettlement here mirror SETSETTLEMENT (setSettlementApp) and
     * WHOLE_SALE_FINDSETTLEMENT under pf/sell.
     */
    public static final String PURCHASE_SETTLEMENT = "/purchase/stockin/setSettlement";
    public static final String PURCHASE_SETTLEMENT_INFO = "/purchase/stockin/findSettlement";
    public static final String QUERY_PURCHASE_BILLS = "/purchase/order/getOrderByDhflag";

    //打印
    public static final String APP_PRINT = "pf/sell/appPrint";
    /**
     * Each print path ends in appPrint, and its leading segments pick the area: pf/sell,
     * chain/allocation, chain/apply, purchase/stockin or stockpreorder.
     */
    public static final String APP_PRINT_ALLOCATION = "chain/allocation/appPrint";
    public static final String APP_PRINT_APPLY = "chain/apply/appPrint";
    public static final String APP_PRINT_PURCHASE = "purchase/stockin/appPrint";
    public static final String APP_PRINT_STOCK = "stockpreorder/appPrint";

    //请货清单
    public static final String GET_REQUISITION_BILLS = "/chain/allocation/findList";
    /**
     * Its path text is identical to GET_REQUISITION_BILLS just above.
     */
    public static final String FIND_LIST = "/chain/allocation/findList";
    public static final String REQUISITION_APPLY_BILLS = "/chain/apply/getOrderByDhflag";
    /**
     * This one ends in getStockinByDhflag under /purchase/stockin, not the getOrderByDhflag used
     * by its neighbours.
     */
    public static final String REQUISITION_PURCHASE_BILLS = "/purchase/stockin/getStockinByDhflag";

    /**
     * The /chain/allocation block covers add, delete, update, toExamine and getInfo on one prefix;
     * CONFIRM_RECEIPT reuses toExamine behind a YzmSvr prefix.
     */
    public static final String ADD_REQUISITION_BILLS = "/chain/allocation/add";
    public static final String DELETE_REQUISITION_BILLS = "/chain/allocation/delete";
    public static final String UPDATE_REQUISITION_BILLS = "/chain/allocation/update";
    public static final String CHECK_REQUISITION_BILLS = "/chain/allocation/toExamine";
    public static final String REQUISITION_BILLS_PRODUCT = "/chain/allocation/getInfo";
    //确认收货
    public static final String CONFIRM_RECEIPT = "YzmSvr/chain/allocation/toExamine";

    public static final String GET_PRODUCT_LIST = "/bi/product/getProductListByLike";
    public static final String GET_WHOLESALE_BILLNO = "pf/sell/getBillno";
    public static final String SETSETTLEMENT = "pf/sell/setSettlementApp";
    public static final String REPERTORY_QUERY = "/bi/product/appProductList";
    /**
     * barCodeGeneration here and getTypeOrSuppBarcode in CREATE_PRODUCT_ORDER_CODE are separate
     * paths under /bi/product.
     */
    public static final String CREATE_PRODUCT_CODE = "/bi/product/barCodeGeneration";
    /**
     * It ends in getAllStoreStorage like STORE_STORAGE, but sits under /bi/product instead of
     * YzmSvr/saleproduct.
     */
    public static final String GET_PRODUCT_REPERTORY = "/bi/product/getAllStoreStorage";
    public static final String DELETE_PRODUCT = "/bi/product/delProduct";
    /**
     * It uses the same generateCode action as GENERATECODE, but under /supplier/supinfo instead of
     * customer/cusinfo.
     */
    public static final String CREATE_GROCERS_CODE = "/supplier/supinfo/generateCode";
    public static final String CREATE_SPE_CODE = "/bi/product/getPlu";

    //库存查询
    public static final String FIND_REPERTORY = "stockproduct/getProductStockDetail";
    /**
     * The /chain/apply block lists, deletes, examines, adds, updates, reads and generates on one
     * shared prefix.
     */
    public static final String FIND_WANT_PRODUCT_APPLY = "/chain/apply/findList";
    public static final String WANT_PRODUCT_APPLY_DELETE = "/chain/apply/delete";
    public static final String WANT_PRODUCT_APPLY_CHECK = "/chain/apply/toExamine";
    public static final String WANT_PRODUCT_APPLY_NEW_ADD = "/chain/apply/add";
    public static final String WANT_PRODUCT_APPLY_UPDATE = "/chain/apply/update";
    public static final String WANT_PRODUCT_APPLY_LOOK_DETAIL = "/chain/apply/getInfo";
    public static final String WANT_APPLY_ADD_PRODUCT = "/chain/apply/genApply";
    //产品简化版
    public static final String GET_PRODUCT_QTY = "bi/product/getProductKc";
    public static final String GET_REPERTORY_DETAIL = "bi/product/getProbatchList";



    //	寻货
    public static final String WANT_APPLY_SEARCH_PRODUCT = "product/getProductByBarcodeList";
    //条码打印
    public static final String LABEL_PRINT = "app/labelprint/setLabelPrintFlow";
    /**
     * GET_LABELMOBILE and GET_PC_PRINT_STYLE point at getLabelMobile; despite its name, this one
     * ends in getLabelBill.
     */
    public static final String GET_LABEL_MOBILE = "app/labelprint/getLabelBill";
    public static final String GET_LABEL_BILL_DETAIL = "app/labelprint/getLabelBillDetail";

    //商品分类
    public static final String WANT_APPLY_CATEGORY = "/bi/type/gettype";


    //查询可用串码
    public static final String SNITEM_AVAILABLESN = "/snitem/availableSn";

    //检测库存数量

    public static final String DETECTION_STOCKQTY = "/snitem/detectionStockQty";

    //库存调整
    //搜索库存调整单
    public static final String STOCK_ADJUST_SEARCH_LIST = "/stockadjust/getStockAdjustList";
    //获取库存调整单详情
    public static final String STOCK_ADJUST_DETAIL = "/stockadjust/getBillnoInfoByBsid";

    /**
     * It ends in signStockAdjustByBsid2, while NEW_STOCK_ADJUST_CHECK below ends in
     * signStockAdjustByBsid; the trailing 2 is the only difference.
     */
    public static final String STOCK_ADJUST_CHECK = "/stockadjust/signStockAdjustByBsid2";
    //违约盘点
    public static final String NEW_STOCK_ADJUST_CHECK = "/stockadjust/signStockAdjustByBsid";
    //新增库存调整单
    public static final String STOCK_ADJUST_ADD = "/stockadjust/addStockAdjust";

    //更新库存调整单商品
    public static final String STOCK_ADJUST_UPDATE = "/stockadjust/editStockAdjust";

    //删除库存调整单
    public static final String STOCK_ADJUST_DELETE = "/stockadjust/delStockAdjust";



    //进货计划
    //形成进货单
    public static final String ADD_STOCK_BILL = "appStock/addStockPreorder";
    //获取进货单列表
    public static final String GET_STOCK_BILL = "appStock/getPreorder";
    //获取进货单详情
    public static final String GET_STOCK_BILL_DETAIL = "appStock/getStockPreorderByPlan";
    //获取进货计划
    public static final String GET_STOCK_PLAN = "appStock/getStockPlan";
    //提交进货单商品
    public static final String UPDATE_STOCK_BILL = "appStock/editStockPreorder";
    //删除进货单商品
    public static final String DELETE_STOCK_BILL = "appStock/delStockPreorder";
    //审核进货单
    public static final String CHECK_STOCK_BILL = "appStock/signStockPreorder";

    //进货计划
    public static final String PLAN_SEARCH = "stockplan/getStockPlanList2";
    /**
     * PLAN_SEARCH ends in getStockPlanList2, while the rest of the stockplan block carries no
     * numeric suffix.
     */
    public static final String PLAN_DETAIL = "stockplan/getBillnoInfo";
    public static final String PLAN_ADD = "stockplan/addStockPlanBysid";
    public static final String PLAN_UPDATE = "stockplan/editStockPlanBysid";
    public static final String PLAN_DELETE = "stockplan/delStockPlan";

    //聚合支付
    public static final String ALIPAY_ID = "api/submch/query";

    //获取品牌列表
    public static final String BRAND_INFO = "/bi/brand/getBrandList";
    //获取单位列表
    public static final String UNIT_INFO = "/bi/unit/getUnitList";
    //获取颜色组列表
    public static final String COLOR_GROUP_INFO = "/bi/colorset/getColorSetList";
    //获取尺码组列表
    public static final String SIZE_GROUP_INFO = "/bi/sizeset/getSizeSetList";

}
