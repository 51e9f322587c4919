package com.jalrevo.module;

import com.jalrevo.bean.RequisitionApplyBean;

/**
 * A request-goods bill opened for editing: the bill record of RequisitionApplyBean.
 */
public class WantProductApplyBean extends RequisitionApplyBean {
}
