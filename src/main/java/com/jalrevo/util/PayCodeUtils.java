package com.jalrevo.util;

import com.jalrevo.retail.util.RetailPayUtils;

/**
 * Pay and member code checks; the same rules as RetailPayUtils (isWxMemberCode).
 */
public class PayCodeUtils extends RetailPayUtils {
}
