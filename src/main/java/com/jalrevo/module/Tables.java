/*
 * Collects table names as public static final String constants so other code can name database
 * tables from one place instead of repeating literals. Each is a compile-time constant, so its
 * value is copied into any class that uses it, and changing a name here takes effect there only
 * after those classes are recompiled.
 */
package com.jalrevo.module;

/**
 * 從網絡拿到的數據
 * 數據庫表
 */

public class Tables {

//-----------網絡拿到的數據bean-----------------------------------------------

    public static final String SYS_USER = "sys_user";//用戶表
    public static final String ALL_STORE = "sys_store";//門店表
    public static final String RETAIL_BILLS = "t_sale_master";//零售單據主表
    public static final String MP_STORE = "t_mp_store";//多門店商品表(商品編碼表)
    public static final String COLOR_TABLE = "t_bi_color";//顏色表
    public static final String SIZE_TABLE = "t_bi_size";//尺碼表
    public static final String COLOR_SIZE_TABLE = "t_bi_product_colorsize_list";//商品顏色尺碼表
    public static final String PAY_WAY = "t_bi_payway";//支付方式表
//------以下是關於促銷的表的信息
    public static final String PT_TABLE = "t_mp_pt_master";//促銷主表
    public static final String PT_DETAIL_TABLE = "t_mp_pt_detail";//促銷詳情表_滿減,折扣
    public static final String PROMOTION_SEND_TABLE = "t_mp_pt_free";//促銷表_滿贈
    /**
     * Holds the same string as MP_STORE, so both constants name one table and reads or writes
     * through either reach the same rows.
     */
    public static final String PROMOTION_STORE_TABLE = "t_mp_store";//促銷商品表，存放具體促銷商品數據
//---------------------------------------------------------------會員類型表
    public static final String VIP_TYPE = "t_vip_type";
//---------------------------------------------------------------會員表
    public static final String VIP_INFO_TABLE = "t_vip_info_more_set";
//--------------------------------------------------------------------商品類;
    public static final String PRODUCTS_TYPE = "t_bi_type";
//--------------------------------------------------------------------商品;
    public static final String PRODUCTS = "t_bi_product";
//-------------------------------------------------------------------- 當前供应商
    public static final String GROCERS_TABLE = "t_supplier_info";
//--------------------------------------------------------------------參數表;
    public static final String PARAMETER = "t_bi_parameter";
    //-----------------------------------------------------------------限時消費特惠設置 ;
    public static final String LIMIT_SALE_TABLE = "t_vip_daysum_limitsale";
//------------------------------------------------------------------时效卡會員
    public static final String TIME_CARD_MASTER_TABLE = "t_vip_cardnum_combo";//会员时效套餐表
    public static final String TIME_CARD_DETAIL_TABLE = "t_vip_cardnum_set";//会员时效套餐详细表

    /**
     * Must be referenced by this exact mixed-case spelling, since Java names are case-sensitive.
     */
    public static final String  PAIDCARD_VALiIDSEt= "t_vip_paidcard_validset";

    public static final String  T_BI_STORE_ITEMTYPE= "t_bi_store_itemtype";//門店商品類型表
//------------------------------------------------------------------客戶資料表
    public static final String  CUSTOMER_INFO= "t_customer_info";

//-----------------------------------------------------------------庫存記錄表
    public static final String  REPERTORY_INFO= "t_kc_product_storage";

    public static final String ONE_PRODUCT_MORE_BARCODE = "t_bi_product_barcode";

    /**
     * Like the others a plain string; nothing here checks that the table exists, so a typo
     * surfaces only where the name is used.
     */
    public static final String  PF_ORDER_MASTER= "t_pf_order_master";

}
