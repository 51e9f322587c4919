/*
 * Holds fixed sample strings for printing, with no methods and nothing computed, so callers read
 * the public static fields directly. Some are character tests framed by start and end markers, so
 * a clipped or dropped run shows at either edge. The two receipt samples lay out 24-column lines,
 * where each Chinese character takes two columns.
 */
package com.jalrevo.ipos.printertestdemo.Utils;

public class PrintContentsExamples {


    /*custom char - set*/
    public static String customCHAR = "--> AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz0123456789\n"
            + "`~!@#$%^&*()_+|{}[]:;',./? "
            + "<--";
    /**
     * Keeps the same symbols, digits and letters as the line above, but with no newline, so the
     * whole run must wrap on the printer's own line width. The letters follow keyboard rows rather
     * than alphabetical order.
     */
    public static String customCHR = "begin->`~!@#$%^&*()_-+=|{}[]/,.<>;:?0123456789*/"
            + ".qwertyuioplkmjnhbgvfcdxszaZAQXSWEDCVFRTGBHYNUJIKMLOP <-end";
    /**
     * Mixes ASCII symbols with Chinese characters inside single lines and adds embedded newlines,
     * including one blank line in the middle and two trailing ones. This shows how mixed
     * single-width and double-width text wraps and how line breaks are kept.
     */
    public static String customCHZ1 = "begin->`~!@#$%^&*()_-+=弄\n"
            + "麦形进戒吞\n"
            + "运域掩捷排掉堆|{}[]/,.<\n\n"
            + ">;:?01234567掌贝智能寿89*/"
            + "qwertyuioplkmjnhbgvfcd掀授教掏掠"
            + "xszaZAQXSWEDCVFRTGBHYNUJIKMLOP <-end推培接控探据掘职基著勒黄萌萝菌菜萄结束\n\n";
    /**
     * Runs a long stretch of Chinese characters with no newline, framed by Chinese start and end
     * words. The third and fourth concatenated segments repeat the first two exactly, so the text
     * is longer than its set of distinct characters.
     */
    public static String Text = "开始寿弄麦形进戒吞远违运坏扰拒找抄坝贡攻赤折还歼步坚盯呈时吴助县里" +
            "呆园旷围呀吨足邮男困吵串员听吩吹呜吧吼别岗帐财针钉告我乱利秃秀私估体何但伸作伯伶佣低你住位伴" +
            "身皂佛近彻役返余希坐谷妥含邻岔肝肚肠龟免狂犹角删条卵岛迎饭饮系言冻状亩况床库疗应冷这序辛弃冶忘闲间闷判灶灿弟" +
            "汪沙汽沃泛沟没沈沉怀忧快完宋宏牢究穷灾良证启评补识诉诊词层尿尾迟局改张忌际陆阿陈阻附妙妖妨努忍劲鸡驱纯纱纳纲驳纵纷纸纹纺驴纽" +
            "球理捧堵描域掩捷排掉堆推掀授教掏掠培接控探据掘职基著勒黄萌萝菌菜萄菊萍菠营械梦梢梅检梳梯桶救副票戚爽聋袭盛雪辅辆虚雀堂常匙晨睁眯眼悬野啦晚啄距跃略蛇累唱患唯崖崭崇圈铜铲银甜梨犁移笨笼笛符第敏做袋悠偿偶偷您售停偏假得衔盘船斜盒鸽悉欲彩领脚脖脸脱象够猜猪猎猫猛馅馆凑减毫麻痒痕廊康庸鹿盗章竟商族旋望率着盖粘粗断剪兽清添淋淹渠渐混渔淘液淡深婆梁渗情惜惭悼惧惕惊惨惯寇寄宿窑密谋谎祸谜逮敢屠弹随蛋隆隐婚婶颈绩骑绳维绵绸绿" +
            "琐麸琉琅措捺捶赦埠捻掐掂掖掺勘聊娶菱菲萎菩萤乾萧萨菇彬梗梧酗厢硅硕奢盔匾颅彪眶晤曼晦冕啡畦趾啃蛆蚯蛉蛀唬啰唾啤啥啸崎逻崔崩婴赊铐铛铝铡铣铭矫秸秽笙笤偎傀躯兜衅徘徙舶舷舵敛翎脯逸凰猖祭烹庶庵痊阎阐眷焊焕鸿涯淑淌淮淆渊淫淳淤淀涮涵惦悴惋寂窒谍谐裆袱祷谒谓谚尉堕隅婉颇绰绷综绽缀巢" +
            "球理捧堵描域掩捷排掉堆推掀授教掏掠培接控探据掘职基著勒黄萌萝菌菜萄菊萍菠营械梦梢梅检梳梯桶救副票戚爽聋袭盛雪辅辆虚雀堂常匙晨睁眯眼悬野啦晚啄距跃略蛇累唱患唯崖崭崇圈铜铲银甜梨犁移笨笼笛符第敏做袋悠偿偶偷您售停偏假得衔盘船斜盒鸽悉欲彩领脚脖脸脱象够猜猪猎猫猛馅馆凑减毫麻痒痕廊康庸鹿盗章竟商族旋望率着盖粘粗断剪兽清添淋淹渠渐混渔淘液淡深婆梁渗情惜惭悼惧惕惊惨惯寇寄宿窑密谋谎祸谜逮敢屠弹随蛋隆隐婚婶颈绩骑绳维绵绸绿" +
            "琐麸琉琅措捺捶赦埠捻掐掂掖掺勘聊娶菱菲萎菩萤乾萧萨菇彬梗梧酗厢硅硕奢盔匾颅彪眶晤曼晦冕啡畦趾啃蛆蚯蛉蛀唬啰唾啤啥啸崎逻崔崩婴赊铐铛铝铡铣铭矫秸秽笙笤偎傀躯兜衅徘徙舶舷舵敛翎脯逸凰猖祭烹庶庵痊阎阐眷焊焕鸿涯淑淌淮淆渊淫淳淤淀涮涵惦悴惋寂窒谍谐裆袱祷谒谓谚尉堕隅婉颇绰绷综绽缀巢" +
            "结束";


    /**
     * Receipt mock where each content line is followed by a blank line and ends with two newlines.
     * Columns are padded with spaces for a 24-column width: an item row is five Chinese characters
     * (10 columns), 8 spaces (18), "X4" (20), 3 spaces (23) and "4" (24).
     */
    public static String Elemo = "****#1饿了么外卖订单****\n" +
            "\n" +
            "        卡萨披萨       \n" +
            "\n" +
            "       --已支付--      \n" +
            "\n" +
            "      预订19:00送达     \n" +
            "\n" +
            "[时间]:2014-12-03 16:21\n" +
            "\n" +
            "  不吃辣 辣一点 多加米\n" +
            "\n" +
            " [发票]这是一个发票抬头\n" +
            "\n" +
            "------------------------\n" +
            "\n" +
            "菜名          数量  小计\n" +
            "\n" +
            "--------1号篮子---------\n" +
            "\n" +
            "测试美食一        X4   4\n" +
            "\n" +
            "测试美食二        X6   6\n" +
            "\n" +
            "测试美食三        X2   2\n" +
            "\n" +
            "--------2号篮子---------\n" +
            "\n" +
            "测试1             X1   1\n" +
            "\n" +
            "测试2             X1   1\n" +
            "\n" +
            "测试3             X1  23\n" +
            "\n" +
            "(+)测试西式甜点   X1   1\n" +
            "\n" +
            "(+)测试酸辣       X1   1\n" +
            "\n" +
            "--------3号篮子---------\n" +
            "\n" +
            "测试菜品名字很长很长很长\n" +
            "\n" +
            "测试              X1   1\n" +
            "\n" +
            "--------其它费用--------\n" +
            "\n" +
            "配送费\n" +
            "\n\n";

    /**
     * Second receipt mock using the same 24-column layout: a row is five Chinese characters (10),
     * 5 spaces (15), "1" (16), 3 spaces (19) and "40.00" (24). Separator rows are 24 asterisks or
     * dashes, and it ends with three newlines.
     */
    public static String Baidu = ""
            + "本店留存"
            + "\n"
            + "************************"
            + "\n"
            + "      百度外卖"
            + "\n"
            + "      [货到付款]"
            + "\n"
            + "************************"
            + "\n"
            + "期望送达时间：立即配送"
            + "\n"
            + "订单备注:送到西门,不要辣"
            + "\n"
            + "发票信息:百度外卖"
            + "\n"
            + "************************"
            + "\n"
            + "下单编号: 14187186911689"
            + "\n"
            + "下单时间: 2014-12-16 16:31"
            + "************************"
            + "\n"
            + "菜品名称     数量  金额"
            + "\n"
            + "------------------------"
            + "\n"
            + "香辣面套餐     1   40.00"
            + "\n"
            + "素食天线汉堡   1   38.00"
            + "\n"
            + "香辣面套餐     1   40.00"
            + "\n"
            + "素食天线汉堡   1   38.00"
            + "\n"
            + "香辣面         1   43.00"
            + "\n"
            + "素食天线       1   34.00"
            + "\n"
            + "------------------------"
            + "\n"
            + "************************"
            + "\n"
            + "姓名:百度测试"
            + "\n"
            + "地址:示例路1号"
            + "\n"
            + "电话:13800000000"
            + "\n"
            + "************************"
            + "\n"
            + "百度测试商户"
            + "\n"
            + "13800000000"
            + "\n"
            + "#15 百度外卖 11月09号 "
            + "\n\n\n";
}
