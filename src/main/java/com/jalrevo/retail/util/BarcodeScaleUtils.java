/*
 * Turns price-label barcodes into product lines and builds such barcodes for printing, using scale
 * settings read from SharedPreferences. Those settings are a bar type, three precision values and
 * a two-character prefix that falls back to "16" when blank. A code holds the prefix, a
 * five-character product code, one or two five-digit numeric fields and a last character that
 * decoding never reads. Bar types 0 and 1 carry one field (13 characters); any other type carries
 * two (18 characters). handler and handlerV2 look the product up by code, clone it and fill
 * quantity and prices from the fields. createPackageCode does the reverse, multiplying by the same
 * getValue divisors the decoders divide by and padding each field through getCreateCode.
 */
package com.jalrevo.retail.util;

import android.widget.Toast;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;

import java.util.List;

public class BarcodeScaleUtils {

    /**
     * Returns null when the length or prefix does not match, when no product has the code, or when
     * the product's pricetype is neither 2 nor 3. Only the precision settings of the branch taken
     * are parsed, so those must be set or getValue throws NumberFormatException. A non-numeric
     * field in data throws the same way. When isOpenLocalPrice is true, the clone's sell price is
     * replaced by one read from or computed from the code.
     */
    public static ProductBean handler(String data, boolean isOpenLocalPrice) {
        String barSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
        //金额精度
        String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
        //单价刻度精度
        String pricePrecision = (String) SharedPreferencesUtils.get("DigitalScalePricePrecision", "");
        //重量刻度精度
        String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
        //获取前缀id
        String barCodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
        if (StringUtils.isBlank(barCodeId)) {
            barCodeId = "16";
        }
        // 13 characters for types 0 and 1 (2 prefix + 5 code + 5 field + 1), 18 for every other
        // value including an unset type (2 + 5 + 5 + 5 + 1).
        int codeLength = 18;
        if ("0".equals(barSelType) || "1".equals(barSelType)) {
            codeLength = 13;
        }

        //过滤不符合规则的数据
        if (data.length() == codeLength && barCodeId.equals(data.substring(0, 2))) {
            //获取编码
            List<ProductBean> productBeanList = ProductDaoHelper.queryByCode(data.substring(2, 7));
            // Characters 0–1 must equal the prefix and characters 2–6 form the product code; when
            // several products share the code only the first returned is used.
            if (productBeanList != null && productBeanList.size() > 0) {
                ProductBean productBean = productBeanList.get(0);
                //clone一份，防止修改原商品数据
                productBean = productBean.clone();
                // Products with another pricetype fall through to null even though the code
                // matched. If barSelType matches none of the branches below, the clone is returned
                // with its stored qty and prices.
                if (productBean.getPricetype() == 2 || productBean.getPricetype() == 3) {
                    //称重
                    if ("0".equals(barSelType)) { //0重量2刻度
                        // The weight field is characters 7–11 divided by the weight divisor. For
                        // example, precision "10" gives divisor 1000, so "01250" becomes 1.25, and
                        // the final price is 1.25 times the stored sell price.
                        productBean.setQty(CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision)));
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getQty(), productBean.getSellprice()));
                    } else if ("1".equals(barSelType)) {//1金额5刻度
                        // The amount field is divided by the amount divisor. For example,
                        // precision "100" gives divisor 100, so "01250" is 12.5, and with sell
                        // price 5 the qty becomes 2.5.
                        double finalPrice = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(amountPrecision));

                        // With a zero sell price the amount cannot be split into a quantity, so
                        // qty keeps the stored product's value while the final price is still set
                        // from the code.
                        if (productBean.getSellprice() == 0) {
                            ToastUtils.showMessage("请先设置商品单价！！");
                        } else {
                            productBean.setQty(CalcUtils.divideV3(finalPrice,
                                    productBean.getSellprice()));
                        }
                        productBean.setFinalPrice(finalPrice);
                    } else if ("2".equals(barSelType)) {//二维码-->>3重量5金额
                        // Two fields: weight in characters 7–11, amount in 12–16. The final price
                        // is the scanned amount, not weight times sell price.
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision));
                        double payMoney = CalcUtils.divideV2(Double.parseDouble(data.substring(12, 17)),
                                getValue(amountPrecision));
                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            // The unit price is derived from the code; for example, amount 12.5
                            // over weight 2.5 gives 5.
                            double price = CalcUtils.divide(payMoney, payWeight);
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(payMoney);
                    } else if ("3".equals(barSelType)) {//二维码-->>3计量单位4单价
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision));
                        // Reads the second field with the price precision rather than the amount
                        // precision, because it holds a unit price.
                        double price = CalcUtils.divideV2(Double.parseDouble(data.substring(12, 17)),
                                getValue(pricePrecision));
                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            productBean.setSellprice(price);
                        }
                        // The scanned price is used for the total even when isOpenLocalPrice is
                        // false, so the line total follows the code while the stored sell price
                        // stays as it was.
                        productBean.setFinalPrice(CalcUtils.multiply(price, payWeight));

                    } else if ("4".equals(barSelType)) {//二维码-->>5金额3计量单位
                        // Same fields as type 2 in the reverse order: amount in characters 7–11,
                        // weight in 12–16.
                        double payMoney = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(amountPrecision));
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(12, 17)),
                                getValue(weightPrecision));

                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            double price = CalcUtils.divide(payMoney, payWeight);
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(payMoney);
                    } else if ("5".equals(barSelType)) {//二维码-->>4单价3计量单位
                        // Same fields as type 3 in the reverse order: unit price in characters
                        // 7–11, weight in 12–16.
                        double price = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(pricePrecision));
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(12, 17)),
                                getValue(weightPrecision));

                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(CalcUtils.multiply(price, payWeight));
                    }
                    return productBean;
                }
            }
        }
        return null;
    }


    /**
     * Decodes exactly like handler except for bar type 1. There the quantity is the amount divided
     * by the product's in-price instead of its sell price, and a zero in-price leaves qty
     * unchanged.
     */
    public static ProductBean handlerV2(String data, boolean isOpenLocalPrice) {
        String barSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
        //金额精度
        String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
        //单价刻度精度
        String pricePrecision = (String) SharedPreferencesUtils.get("DigitalScalePricePrecision", "");
        //重量刻度精度
        String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
        //获取前缀id
        String barCodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
        if (StringUtils.isBlank(barCodeId)) {
            barCodeId = "16";
        }
        int codeLength = 18;
        if ("0".equals(barSelType) || "1".equals(barSelType)) {
            codeLength = 13;
        }

        //过滤不符合规则的数据
        if (data.length() == codeLength && barCodeId.equals(data.substring(0, 2))) {
            //获取编码
            List<ProductBean> productBeanList = ProductDaoHelper.queryByCode(data.substring(2, 7));
            if (productBeanList != null && productBeanList.size() > 0) {
                ProductBean productBean = productBeanList.get(0);
                //clone一份，防止修改原商品数据
                productBean = productBean.clone();
                if (productBean.getPricetype() == 2 || productBean.getPricetype() == 3) {
                    //称重
                    if ("0".equals(barSelType)) { //0重量2刻度
                        productBean.setQty(CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision)));
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getQty(), productBean.getSellprice()));
                    } else if ("1".equals(barSelType)) {//1金额5刻度
                        double finalPrice = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(amountPrecision));
                        // The in-price is both the zero check and the divisor here, where handler
                        // uses the sell price.
                        if (productBean.getInprice() == 0) {
                            ToastUtils.showMessage("请先设置商品单价！！");
                        } else {
                            productBean.setQty(CalcUtils.divideV3(finalPrice,
                                    productBean.getInprice()));
                        }
                        productBean.setFinalPrice(finalPrice);
                    } else if ("2".equals(barSelType)) {//二维码-->>3重量5金额
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision));
                        double payMoney = CalcUtils.divideV2(Double.parseDouble(data.substring(12, 17)),
                                getValue(amountPrecision));
                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            double price = CalcUtils.divide(payMoney, payWeight);
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(payMoney);
                    } else if ("3".equals(barSelType)) {//二维码-->>3计量单位4单价
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(7, 12)),
                                getValue(weightPrecision));
                        double price = CalcUtils.divideV2(Double.parseDouble(data.substring(12, 17)),
                                getValue(pricePrecision));
                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(CalcUtils.multiply(price, payWeight));

                    } else if ("4".equals(barSelType)) {//二维码-->>5金额3计量单位
                        double payMoney = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(amountPrecision));
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(12, 17)),
                                getValue(weightPrecision));

                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            double price = CalcUtils.divide(payMoney, payWeight);
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(payMoney);
                    } else if ("5".equals(barSelType)) {//二维码-->>4单价3计量单位
                        double price = CalcUtils.divideV2(Double.parseDouble(data.substring(7, 12)),
                                getValue(pricePrecision));
                        double payWeight = CalcUtils.divideV3(Double.parseDouble(data.substring(12, 17)),
                                getValue(weightPrecision));

                        productBean.setQty(payWeight);
                        if (isOpenLocalPrice) {
                            productBean.setSellprice(price);
                        }
                        productBean.setFinalPrice(CalcUtils.multiply(price, payWeight));
                    }
                    return productBean;
                }
            }
        }
        return null;
    }

    /**
     * 根据选择的打印模式生成打印条码
     *
     * @param qty   重量/数量
     * @param price 金额/单价
     * @param code  商品编码
     * @return 打印条码
     */
    public static String createPackageCode(double qty, double price, String code) {
        // All five settings are read on each call, so a changed scale setting applies to the next
        // generated code.
        String barSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
        //金额精度
        String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
        //单价刻度精度
        String pricePrecision = (String) SharedPreferencesUtils.get("DigitalScalePricePrecision", "");
        //重量刻度精度
        String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
        //获取前缀id
        String barCodeId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
        // The three precisions are required up front because getValue cannot parse a blank one.
        // This path returns an empty string, while an out-of-range field below returns null, so
        // callers meet two different failure results.
        if (StringUtils.isBlank(pricePrecision) || StringUtils.isBlank(amountPrecision) || StringUtils.isBlank
                (weightPrecision)) {
            Toast.makeText(BYCMAppliction.getContext(), "请前往后台设置条码称数据", Toast.LENGTH_LONG).show();
            return "";
        }

        if (StringUtils.isBlank(barCodeId)) {
            barCodeId = "16";
        }
        if ("0".equals(barSelType)) { //0重量2刻度
            // Encoding multiplies by getValue of the precision setting. Example:
            // precision 100 and qty 1.25 give 125.0, written as "00125", so the code is prefix +
            // code + "00125" + "1".
            double weightCode = CalcUtils.multiplyV2(getValue(weightPrecision), qty);
            // 99999 is the largest value that fits a five-digit field; with precision "100" it
            // caps the encodable weight at 999.99.
            if (weightCode > 99999.0) {
                ToastUtils.showMessage("非正常称重条码");
                return null;
            } else {
                return getCode(barCodeId, weightCode + "", code);
            }
        } else if ("1".equals(barSelType)) { //1金额5刻度
            // Type 1 carries the total amount, so price is taken as that amount. For example,
            // precision "100" and 12.5 give 1250.0, written "01250".
            double amountCode = CalcUtils.multiplyV2(getValue(amountPrecision), price);
            if (amountCode > 99999.0) {
                ToastUtils.showMessage("非正常称重条码");
                return null;
            } else {
                return getCode(barCodeId, amountCode + "", code);
            }
        } else if ("2".equals(barSelType)) { // 2二维码-->>3重量5金额
            // Weight first, then amount, in the order handler reads type 2.
            double weightCode = CalcUtils.multiplyV2(getValue(weightPrecision), qty);
            double amountCode = CalcUtils.multiplyV2(getValue(amountPrecision), price);
            if (weightCode > 99999.0 || amountCode > 99999.0) {
                ToastUtils.showMessage("非正常称重条码");
                return null;
            } else {
                return getCode(barCodeId, weightCode + "", amountCode + "", code);
            }
        } else {
            // Reached for types 3, 4 and 5 and for any other barSelType, including an unset one;
            // those other values are built the way type 3 is. For types other than 4, a non-zero
            // qty turns the package amount into a unit price. For example, price 10 and qty 2 give
            // 5, which precision "100" makes 500.0, written "00500".
            double weightCode = CalcUtils.multiplyV2(getValue(weightPrecision), qty);
            // price is the package amount: type 4 carries it, types 3 and 5 carry the unit price.
            double priceCode = "4".equals(barSelType) ? CalcUtils.multiplyV2(getValue(amountPrecision), price)
                    : CalcUtils.multiplyV2(getValue(pricePrecision), qty == 0 ? price : CalcUtils.divide(price, qty));
            // Both fields must fit; one out-of-range value rejects the whole code.
            if (weightCode > 99999.0 || priceCode > 99999.0) {
                ToastUtils.showMessage("非正常称重条码");
                return null;
            } else {
                // Types 4 and 5 put the price field first, matching handler, which reads the
                // amount or unit price from characters 7–11 for those types.
                if ("4".equals(barSelType) || "5".equals(barSelType)) {
                    return getCode(barCodeId, priceCode + "", weightCode + "", code);
                }
                // Type 3 and unrecognized types put weight first and price second.
                return getCode(barCodeId, weightCode + "", priceCode + "", code);
            }
        }
    }

    /**
     * The product code is appended as given, so only a five-character code yields the 18
     * characters that handler requires for two-field types.
     */
    private static String getCode(String barCodeId, String firstCode, String secondCode, String code) {
        StringBuilder barCode = new StringBuilder();
        //id
        barCode.append(barCodeId);
        //编码
        barCode.append(code);
        //（称重码/商品单价/商品数量）个数据
        getCreateCode(firstCode, barCode);
        //（总金额码/总金额码）二个数据
        getCreateCode(secondCode, barCode);

        //校验码补占位
        barCode.append("1");
        LogUtils.e("当前生成的条码--->>>" + barCode);
        return barCode.toString();
    }

    /**
     * One-field form used for types 0 and 1; with a two-character prefix and five-character code
     * the result has 13 characters.
     */
    private static String getCode(String barCodeId, String barCode, String code) {
        StringBuilder barCodeBuilder = new StringBuilder();
        //id
        barCodeBuilder.append(barCodeId);
        //编码
        barCodeBuilder.append(code);
        //（称重码/商品单价/商品数量）个数据
        getCreateCode(barCode, barCodeBuilder);

        //校验码补占位
        barCodeBuilder.append("1");
        LogUtils.e("当前生成的条码--->>>" + barCodeBuilder);
        return barCodeBuilder.toString();
    }

    /**
     * Appends a numeric string as a five-digit field with any fraction dropped.
     */
    private static void getCreateCode(String code, StringBuilder barCodeBuilder) {
        // A whole part that already has five or more digits gets no padding and is appended as it
        // is. The 99999 check in createPackageCode keeps its fields within five digits.
        String finalCode = code;
        // Any fraction is dropped: "12.5" becomes "12", while "125.0" becomes
        // "125".
        if (code.contains(".")) {
            finalCode = code.split("\\.")[0];
        }

        //不足5位前补0
        if (finalCode.length() != 5) {
            // For example, "125" needs 5 − 3 = 2 zeros, giving "00125".
            int codeLength = 5 - finalCode.length();
            for (int i = 0; i < codeLength; i++) {
                barCodeBuilder.append("0");
            }
        }
        barCodeBuilder.append(finalCode);
    }

    //把精度设置换算成条码数值的除数
    public static double getValue(String value) {
        // A blank or non-numeric setting throws NumberFormatException here.
        double pricePrecision = Double.parseDouble(value);
        // Precisions 1, 10 and 100 map to divisors 10000, 1000 and 100. For example, precision
        // "10" turns the field 01250 into 1.25 when decoding and 1.25 into 1250 when encoding.
        if (pricePrecision == 1.0) {
            return 10000.0;
        } else if (pricePrecision == 10) {
            return 1000.0;
        } else if (pricePrecision == 100) {
            return 100.0;
        } else {
            // Any other value, such as 1000 or 0.5, falls back to a divisor of 10.
            return 10.0;
        }
    }

}
