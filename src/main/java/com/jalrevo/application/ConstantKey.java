/*
 * Holds the string keys under which settings, store and device identifiers are saved in
 * SharedPreferences, plus LAST_LOCALBILLNO, used as a keyid in the LitePal SysParamsBean table,
 * and the int SALE_TYPE. The values, not the constant names, are what get persisted, so changing a
 * value leaves previously saved data unreachable under the new key. Most values equal their names;
 * a few are lowercase or otherwise differ.
 */
package com.jalrevo.application;

/**
 * 用来存储 SharedPreferences 中的 key 值
 */
 public class  ConstantKey {
    /**
     * Only the last four characters of the stored value are kept, as the server-side sequence that
     * getNextTicket compares with the local one.
     */
    public static final String BILLNOMAX =  "BILLNOMAX";//小票打印下单收银机生成订单号---微商城订单---也就是桌台生成订单号
    /**
     * getStoreId() reads this; the result is part of temporary bill numbers and selects the
     * LitePal row that holds the last local bill number.
     */
    public static final String STOREID =  "STOREID";//门店ID
    public static final String STORENAME =  "STORENAME";//门店名称
    /**
     * Prefixes every generated bill number, and getNextTicket uses its length to locate the date
     * and sequence inside a saved number.
     */
    public static final String STORECODE =  "STORECODE";//集团编码（店铺编码）
    public static final String MACHID =  "MACHID";//机器ID
    /**
     * Inserted after the store code in bill numbers; the parsing in getNextTicket expects it to
     * take exactly three characters.
     */
    public static final String MACHNO =  "MACHNO";//机号
    public static final String MACHSTATUS =  "MACHSTATUS";
    public static final String MACHSERIAL =  "MACHSERIAL";//机器序列号
    public static final String TERMINALSN =  "TERMINALSN";//沃悠然--终端SN号
    public static final String TERMINALKEY =  "TERMINALKEY";//沃悠然--终端秘钥
    public static final String USERID =  "USERID";//用户ID
    /**
     * Returned by getCashier().
     */
    public static final String USERCODE =  "USERCODE";//用户CODE(工号)
    public static final String OPERID =  "OPERID";//操作员ID(工号)
    public static final String USERSTATUS =  "USERSTATUS";//用户状态
    public static final String DIFF =  "DIFF";//用户名字
    public static final String MOBILE =  "MOBILE";//用户手机
    public static final String VALIDTIME =  "VALIDTIME";//刷新数据校验码（判断是否修改其他员工信息）
    public static final String SNGFLAG =  "SNGFLAG";//单品折扣
    public static final String CASHFLAG =  "CASHFLAG";//优惠卷支付
    public static final String ISADMINFLAG =  "ISADMINFLAG";//高级权限
    public static final String ACCOUNT =  "ACCOUNT";//服务器请求地址
    public static final String PASSWORD =  "PASSWORD";
    public static final String RABBITMQ =  "RABBITMQ";//服务器消息推送地址
    public static final String IP_ADDRESS =  "IP_ADDRESS";//数据库IP地址
    public static final String PORT_ADDRESS =  "PORT_ADDRESS";//数据库端口地址
    public static final String DEVICEIDSTR =  "DEVICEIDSTR";//订单二维码生成使用的设备ID（加密用）--IPOS mac,手机SN
    public static final String CARDBILLNOMAX =  "CARDBILLNOMAX";//会员交易未传单--服务器订单最大单号
    public static final String RECHARGEFLAG =  "RECHARGEFLAG";//会员充值标志
    public static final String PARENTSTOREID =  "PARENTSTOREID";//父门店ID
    public static final String UPDBFLAG =  "UPDBFLAG";//数据库标志
    public static final String LESHUAACCOUNT =  "LESHUAACCOUNT";//银联扫码设备AID
    public static final String PRINT_TICKET_ORNOT =  "PRINT_TICKET_ORNOT";//打印小票开关
    public static final String PRITER_TYPE =  "PRITER_TYPE";//蓝牙打印机类型（58:58即2A机；80:80即K1）
    public static final String PRITER_SIZE =  "PRITER_SIZE";//设置K1-58还是80打印机纸张
    public static final String SCAN_TYPE =  "SCAN_TYPE";//扫码支付方式开关ORNOT
    public static final String SCAN_PASSIVE =  "SCAN_PASSIVE";//IPOSSTY100扫码--1表示主动扫码，0表示被动扫码
    public static final String SCAN_CONTINUOUSLY_ORNOT =  "SCAN_CONTINUOUSLY_ORNOT";//开启时收银可以连续扫码
    public static final String SCAN_ACTIVE =  "SCAN_ACTIVE";//主动扫码
    /**
     * Stored under the lowercase key "paytype", which differs from the constant's name.
     */
    public static final String PAY_TYPE =  "paytype";
    public static final String LAST_CRASH_TIME =  "LAST_CRASH_TIME";//上次app崩溃时间
    public static final String NORMAL_PHONE =  "NORMAL_PHONE";//普通手机型号(型号包括：NORMAL-LZ,WOYOURAN-WY,BY02-N58,BY02-K1,OTHER)
    public static final String PHONE_MACH_TYPE =  "PHONE_MACH_TYPE";//手机机型标识，用于登陆接口1是手机改版机型,0原始机型
    public static final String MACH_TYPE =  "MACH_TYPE";//机型硬件标识，0手机，1：LZ,2：WOYOURAN，3：BY02,4：VFONE流星圈,5：VFONE接词王 6:IPOSWISE-MP60
    public static final String CustUpdateFlag =  "CustUpdateFlag";
    public static final String VENDOR_CODE =  "vendorcode";//微信扫码付二维码标识（暂时不用）
    public static final String G_P =  "G_P";
    public static final String Z_Q =  "Z_Q";
    public static final String Y_M_Y =  "Y_M_Y";
    public static final String S_X =  "S_X";
    public static final String S_R =  "S_R";//电子发票--显示nextcore还是航信,3：航信默认是2，1：firt
    public static final String M_H_T =  "M_H_T";//会员名是否可以修改---默认取值0可以改；1不可以改
    public static final String M_T =  "M_T";
    public static final String TRADE =  "TRADE";//是否启用老的交易模式0，启用新的，1启用老的---当前默认用的是老的
    public static final String S_R_H6 =  "S_R_H6";//电子发票的显示字段
    public static final String O_B_M =  "O_B_M";
    public static final String PRINTNUMBER =  "PRINTNUMBER";//微信小票打印张数next
    public static final String VIP_CHARGE =  "vip_charge";
    public static final String VIP_MONEY =  "vip_money";

    /**
     * The value is just "code", distinct from STORECODE's value, so the two settings do not
     * overwrite each other.
     */
    public static final String store_code = "code";//店铺的code，主要用于保存店铺名字，在多个门店中切换显示名字
    public static final String X_Y = "X_Y";//999时，收银页面支持拿铁多规格may【现mark记忆】



    public static final String SUMMI_P1 = "SUMMI_P1";
    public static final String Paper_Feed = "Paper_Feed";//是否打印轮询人翻译(T默认;='F')
    public static final String PRINT_PAPER_SIZE = "PRINT_PAPER_SIZE";//小票纸张大小80MM和58MM,默认80MM

    /**蓝牙搜索*/
    public static final String BLUETOOTH_EQUIPMENT_ADDR =  "BLUETOOTH_EQUIPMENT_ADDR";//打印机mac地址（最近一次连接上的mac地址，方便重启后直接连接上打印机）
    public static final String BLUETOOTH_EQUIPMENT_NAME =  "BLUETOOTH_EQUIPMENT_NAME";//打印机名字（最近一次连接上的打印机名字，方便重启后直接连接上打印机）
    public static final String BLUETOOTH_OPEN_ORNOT =  "BLUETOOTH_OPEN_ORNOT";////显示已断开标识---用于蓝牙被动断开，重连不了场景，手动关闭不要弹出提示框

    /**远程打印机配置*/
    public static final String REMOTE_PRINTER_EQUIPMENT_ADDR =  "REMOTE_PRINTER_EQUIPMENT_ADDR";//远程打印机-第一台---打印地址
    public static final String REMOTE_PRINTER_EQUIPMENT_CODE =  "REMOTE_PRINTER_EQUIPMENT_CODE";//远程打印机-第一台---设备编号
    /**
     * The value starts with a space, so this entry is saved and read under a key that differs from
     * the constant's name; the same holds for the second printer's name key.
     */
    public static final String REMOTE_PRINTER_EQUIPMENT_NAME =  " REMOTE_PRINTER_EQUIPMENT_NAME";//远程打印机-第一台---设备名称
    public static final String REMOTE_PRINTER_EQUIPMENT_STATE =  "REMOTE_PRINTER_EQUIPMENT_STATE";//远程打印机-第一台---连接状态
    public static final String REMOTE_PRINTER_EQUIPMENT_PRINTTYPE =  "REMOTE_PRINTER_EQUIPMENT_PRINTTYPE";//远程打印机-第一台---打印类型1表示厨房打印，2表示小票打印
    public static final String REMOTE_PRINTER_EQUIPMENT_ADDR_V2 =  "REMOTE_PRINTER_EQUIPMENT_ADDR_V2";//远程打印机-第2台---打印地址
    public static final String REMOTE_PRINTER_EQUIPMENT_CODE_V2 =  "REMOTE_PRINTER_EQUIPMENT_CODE_V2";//远程打印机-第2台---设备编号
    public static final String REMOTE_PRINTER_EQUIPMENT_NAME_V2 =  " REMOTE_PRINTER_EQUIPMENT_NAME_V2";//远程打印机-第2台---设备名称
    public static final String REMOTE_PRINTER_EQUIPMENT_STATE_V2 =  "REMOTE_PRINTER_EQUIPMENT_STATE_V2";//远程打印机-第2台---连接状态
    public static final String REMOTE_PRINTER_EQUIPMENT_PRINTTYPE_V2 =  "REMOTE_PRINTER_EQUIPMENT_PRINTTYPE_V2";//远程打印机-第2台---打印类型1表示厨房打印，2表示小票打印

    public static final String BATCH_FLAG =  "batch_flag";
    public static final String SHOPPAYTYPE =  "shoppaytype";
    public static final String ITEMTYPEPRV =  "itemtypeprv";

    /**
     * Not a SharedPreferences key: it is the keyid of the SysParamsBean row that getLastBillNo
     * reads and updateLastBillNo writes.
     */
    public static final String LAST_LOCALBILLNO = "LAST_LOCALBILLNO";//最近一次产生的小票单号
    public static final String STORE_BISD = "store_bisd";//是否显示库存
    public static final String STORE_WXCUSTFLAG = "store_wxcustflag";//是否使用自建微信会员，1：不是，2：是
    public static final String USERSTOPFLAG = "USERSTOPFLAG";//员工停用标识1，2：停用，其他表示未停
    public static final String APPLYNEWPROFLAG = "applynewproflag";//是否新的版本业务流程
    /**
     * The only int constant here; it is a value, not a storage key.
     */
    public static final int SALE_TYPE=3;  //下单
    public static final String vipPayAuthFlag = "vipPayAuthFlag";//普通手机会员卡免密支付标志
}
