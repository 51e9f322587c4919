/*
 * Static string helpers: null/blank checks, number and date parsing, MD5 hex digests,
 * store-address building and serial-scale weight extraction. getProductIdList and
 * getProductIdListV2 turn product lists into a quoted, comma-separated list that is meant to be
 * passed as productListStr to the two stock-query builders. The query builders splice sid and spid
 * into the SQL text as written. No method keeps any state.
 */
package com.jalrevo.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.Store;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String工具类
 * 
 */
public class StringUtils {

    /**
     * [字符串数组和字符串拼接]<br/>
     */
    public static String join(String[] str, String splite) {
        // A null array gives "". The separator goes only between elements, so {"a","b"} with ","
        // gives "a,b".
        StringBuffer buffer = new StringBuffer();
        if (str != null) {
            for (int i = 0; i < str.length; i++) {
                buffer.append(str[i]);
                if (i + 1 < str.length)
                    buffer.append(splite);
            }
        }
        return buffer.toString();
    }

    /**
     * 判断两个String 的值是否相同
     * 
     * @param 将要比较的字符串1
     * @param 将要比较的字符串2
     * @return 相等返回true
     */
    public static boolean isEquals(String equalsStr1, String equalsStr2) {
        // A blank first argument always gives false, even when both are blank. So isEquals("null",
        // "null") and isEquals("", "") are both false.
        if (isBlank(equalsStr1)) {
            return false;
        } else {
            if (equalsStr1.equals(equalsStr2)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * String 转换成 Int
     * 
     * @param str
     * @return Int 如果报错则默认为0
     */
    public static int getInteger(String str) {
        int number = 0;
        // Null or "" skips parsing and returns 0. Text that cannot be parsed also falls back to 0,
        // including padded " 12" and values outside the int range.
        if (isNotEmpty(str)) {
            try {
                number = Integer.parseInt(str);
            } catch (Exception e) {
                number = 0;
            }
        }
        return number;
    }

    /**
     * 判断字符串不为空
     * 
     * @param str
     * @return true 不为"" /null; false 为 "" / null
     */
    public static boolean isNotEmpty(String str) {
        return str == null || "".equals(str) ? false : true;
    }

    /**
     * 判断字符串为空
     * 
     * @param str
     * @return true 为"" / null; false 不为 "" / null
     */
    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }

    /**
     * 判断字符串不是空白
     * 
     * @param str
     * @return true 不为 null / 空白 / "null"; false 为 null / 空白 / "null"
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 判断字符串是否是空白
     * 
     * @param str
     * @return true 为 null / 空白 / "null"; false 不为 null / 空白 / "null"
     */
    public static boolean isBlank(String str) {
        // isEmpty runs first and short-circuits, so trim() is never called on null.
        // Whitespace-only text and the literal word "null" count as blank, even with spaces around
        // it.
        return isEmpty(str) || "".equals(str.trim()) || "null".equals(str.trim());
    }

    /**
     * 获取非空String, "/null" 都转化为 ""
     * 
     * @param str
     * @return str 为 "/null" 返回"" , 否则返回str
     */
    public static String getStrEmpty(String str) {
        // Only null and "" become "". The text "null" is returned unchanged, because this uses
        // isNotEmpty rather than isBlank.
        return isNotEmpty(str) ? str : "";
    }


    /**
     * 判断日期(yyyy-MM-dd)是否有效
     * 
     * @param str
     * @return
     */
    public static boolean isValidDate(String str) {
        // Parsing and then formatting the date again rejects anything that does not match its own
        // canonical form. Examples are a month written without a leading zero, trailing text after
        // the day, or a month of 13 that the lenient parser would roll over. A null str throws
        // inside the try and yields false.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date dr = format.parse(str);
            String strDate = format.format(dr);
            return str.equals(strDate);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 32位MD5加密
     * 
     * @param string
     * @return
     */
    public static String md5(String string) {
        // Null or "" gives "" without hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII input.
            digest.update(string.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder builder = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff". The loop below pads one-digit values, so 0x0a gives "0a". Sixteen
                // digest bytes therefore always yield 32 hex characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                builder.append(h);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取productid逗号拼接字符串
     * 
     * @return
     */
    public static String getProductIdList(List<ProductResultBean> productBeanList) {
        // Each productid is quoted and commas go only between items. Ids 12 and O'K give
        // '12','O''K'. A null or empty list gives "". The cscode of every item is logged while
        // looping.
        StringBuffer warpProductId = new StringBuffer();
        if (productBeanList != null && productBeanList.size() > 0) {
            for (int i = 0; i < productBeanList.size(); i++) {
                LogUtils.e("cscode -- >>>" + productBeanList.get(i).getCscode());
                if (i != productBeanList.size() - 1) {
                    warpProductId.append(quoteSqlLiteral(productBeanList.get(i).getProductid()));
                    warpProductId.append(",");
                } else {
                    warpProductId.append(quoteSqlLiteral(productBeanList.get(i).getProductid()));
                }
            }
        }
        return warpProductId.toString();
    }

    /**
     * 获取productid逗号拼接字符串
     *
     * @return
     */
    public static String getProductIdListV2(List<ProductBean> productBeanList) {
        // Same output as getProductIdList, built from ProductBean items instead.
        StringBuffer warpProductId = new StringBuffer();
        if (productBeanList != null && productBeanList.size() > 0) {
            for (int i = 0; i < productBeanList.size(); i++) {
                LogUtils.e("cscode -- >>>" + productBeanList.get(i).getCscode());
                if (i != productBeanList.size() - 1) {
                    warpProductId.append(quoteSqlLiteral(productBeanList.get(i).getProductid()));
                    warpProductId.append(",");
                } else {
                    warpProductId.append(quoteSqlLiteral(productBeanList.get(i).getProductid()));
                }
            }
        }
        return warpProductId.toString();
    }

    /**
     * 将值转为SQL字符串常量(单引号包裹, 内部单引号双写)
     */
    private static String quoteSqlLiteral(Object value) {
        // A null value becomes the text 'null' via String.valueOf. Every embedded single quote is
        // doubled, so it stays inside the literal.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * @param productListStr （"xxxx", "xxxx", "xxxx"）拼接后的字符串
     * @return 获取颜色尺码商品库存的查询语句
     */
    public static String getColorSizeSearchRepertorySql(String sid, String spid, String productListStr) {
        // The first UNION ALL branch yields one row per active colour/size entry. The LEFT JOIN
        // supplies 0 when no batch total exists. The second branch yields batch rows with blank
        // colour/size. For itemtype 6, quantity is divided by packagenum and floored, or set to 0
        // when packagenum is 0, so 25 units with packagenum 10 count as 2. The outer GROUP BY sums
        // both branches per key. productListStr is expected to be a non-empty list from
        // getProductIdList.
        String sql = "SELECT spid,sid,productid,colorid,sizeid,cscode,batchno,"
                + " SUM (qty) AS qty FROM ( SELECT a.spid," + sid
                + " AS sid,a.productid,a.colorcode AS colorid,a.sizecode AS sizeid,"
                + "a.cscode,'' AS batchno,(isnull(isnull(b.qty, 0) / 1, 0)) AS qty"
                + " FROM t_bi_product_colorsize_list a WITH (nolock)"
                + " LEFT JOIN t_kc_batch_total b WITH (nolock) ON a.spid = b.spid AND b.sid = " + sid
                + " AND a.productid = b.productid AND b.colorid = a.colorcode AND b.sizeid = a.sizecode"
                + " WHERE a.spid = " + spid + " AND a.status = 1 AND a.productid IN (" + productListStr + ")"
                + "  UNION ALL "
                + " SELECT a.spid,a.sid,p.productid,'' AS colorid,'' AS sizeid,'' AS cscode,a.batchno,"
                + "( CASE "
                + " WHEN p.itemtype = 6 AND p.packagenum > 0 THEN floor(isnull(a.qty, 0) / p.packagenum)"
                + " WHEN p.itemtype = 6 AND p.packagenum = 0 THEN 0"
                + " ELSE isnull(a.qty, 0) END ) AS qty FROM "
                + " t_kc_batch_total a WITH (nolock)"
                + " LEFT JOIN t_bi_product p WITH (nolock) ON (a.productid = p.productid OR a.productid = p.packageid)"
                + " AND a.spid = p.spid WHERE p.spid = " + spid
                + " AND a.sid = " + sid + " AND a.productid IN (" + productListStr + ")"
                + ") t GROUP BY spid,sid,productid,colorid,sizeid,cscode,batchno"
                + " ORDER BY spid,sid,productid,colorid,sizeid,cscode,batchno --[]";
        return sql;
    }

    /**
     * @return 获取商品库存的查询语句
     */
    public static String getSearchRepertorySql(String sid, String spid, String productListStr) {
        // Only the batch branch of getColorSizeSearchRepertorySql, with no GROUP BY. A product can
        // therefore return several rows, one per batch row.
        String sql = "SELECT a.spid,a.sid,p.productid,'' AS colorid,'' AS sizeid,'' AS cscode,a.batchno,"
                + "( CASE "
                + " WHEN p.itemtype = 6 AND p.packagenum > 0 THEN floor(isnull(a.qty, 0) / p.packagenum)"
                + " WHEN p.itemtype = 6 AND p.packagenum = 0 THEN 0"
                + " ELSE isnull(a.qty, 0)"
                + " END ) AS qty FROM"
                + " t_kc_batch_total a WITH (nolock)"
                + " LEFT JOIN t_bi_product p WITH (nolock) ON (a.productid = p.productid OR a.productid = p.packageid)"
                + " AND a.spid = p.spid WHERE p.spid = " + spid
                + " AND a.sid =" + sid
                + " AND a.productid IN (" + productListStr + ")";
        return sql;
    }


    /**
     * 获取商家地址
     * 
     * @param storeBean
     * @return
     */
    public static String getStoreAddress(Store storeBean) {
        // Province, city, county and street are appended with no separator. Any part that isBlank
        // rejects, including the text "null", is skipped.
        StringBuilder address = new StringBuilder();
        if (StringUtils.isNotBlank(storeBean.getDaprovince())) {
            address.append(storeBean.getDaprovince());
        }

        if (StringUtils.isNotBlank(storeBean.getDacity())) {
            address.append(storeBean.getDacity());
        }

        if (StringUtils.isNotBlank(storeBean.getDacounty())) {
            address.append(storeBean.getDacounty());
        }

        if (StringUtils.isNotBlank(storeBean.getLinkaddr())) {
            address.append(storeBean.getLinkaddr());
        }
        return address.toString();
    }

    /**
     * 从串口读取到的读数中取出重量
     * 
     * @param streamResult 串口返回的重量, 取出其中所有数字拼接
     * @return
     */
    public static String getSerialPortWeight(String streamResult) {
        // Every number found is concatenated in order. So "+0012.50kg" gives "0012.50", but "W1
        // 3.5" gives "13.5". Leading minus signs are kept as matched.
        Pattern p = Pattern.compile("-*\\d+(\\.\\d+)?");
        Matcher m = p.matcher(streamResult);
        StringBuilder stringBuilder = new StringBuilder();
        while (m.find()) {
            String group = m.group();
            stringBuilder.append(group);
        }
        return stringBuilder.toString();
    }

    public static String getIntString(String string) {
        if (isBlank(string)) {
            return "";
        }
        // The suffix checks cannot overlap, because ".00" does not end with ".0". "10.0" gives
        // "10" and "10.000" gives "10", while "10.50" is returned unchanged.
        if (string.endsWith(".0")) {
            return string.substring(0, string.length() - 2);
        } else if (string.endsWith(".00")) {
            return string.substring(0, string.length() - 3);
        } else if (string.endsWith(".000")) {
            return string.substring(0, string.length() - 4);
        } else if (string.endsWith(".0000")) {
            return string.substring(0, string.length() - 5);
        }
        return string;
    }

    public static String getRequestRandom() {
        // The value is the milliseconds the current thread has been running, as text.
        return "" + SystemClock.currentThreadTimeMillis();
    }

    /**
     * 得到月日
     *
     * @param date
     * @return
     */
    public static String getDate(String date) {
        String result = "0";
        try {
            // This assumes yyyy-MM-dd input. Characters 5–6 are the month and everything from
            // index 8 is the day. parseInt drops leading zeros, so a month "03" and day "05" give
            // "3-5". Anything after the day, or a short or null string, throws and gives "0".
            String substring = date.substring(5, 7);
            result = Integer.parseInt(substring) + "-";

            String substring1 = date.substring(8);
            result += Integer.parseInt(substring1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 判断两个字符串是否相同,不区分大小写
     */
    public static boolean containsIgnoreCase(String src, String what) {
        // This compares whole strings for equality ignoring case; it is not a substring check.
        // Through isEquals, a blank src gives false, and a null what gives false.
        String srcLower = src.toLowerCase();
        String whatLower = what == null ? null : what.toLowerCase();
        if (isEquals(srcLower, whatLower)) {
            return true;
        }
        return false;
    }
}
