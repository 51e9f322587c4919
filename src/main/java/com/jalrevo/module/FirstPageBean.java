/*
 * Adds no fields or methods of its own to BaseBean.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

public class FirstPageBean extends BaseBean {
}
