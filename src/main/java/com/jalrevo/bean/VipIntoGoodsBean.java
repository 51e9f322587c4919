/*
 * Adds nothing to BaseBean; instances carry only inherited state.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class VipIntoGoodsBean extends BaseBean {
}
