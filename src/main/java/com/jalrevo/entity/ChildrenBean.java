package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 分类树的子节点，由 ChildrenBeanConverter 以 JSON 存于一列
 */
public class ChildrenBean extends BaseBean {
}
