package com.jalrevo.util;

/**
 * The label-scale barcode rules the older screens call; the same class as
 * com.jalrevo.retail.util.BarcodeScaleUtils.
 */
public class BarcodeScaleUtils extends com.jalrevo.retail.util.BarcodeScaleUtils {
}
