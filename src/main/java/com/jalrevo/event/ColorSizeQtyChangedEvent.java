/*
 * Carries one ColorsizelistBean from ColorSizeRootBean, set at construction with no setter. It
 * keeps the passed reference, not a copy.
 */
package com.jalrevo.event;

import com.jalrevo.module.ColorSizeRootBean;

public class ColorSizeQtyChangedEvent extends BaseEvent {

    private ColorSizeRootBean.ColorsizelistBean bean;

    public ColorSizeQtyChangedEvent(ColorSizeRootBean.ColorsizelistBean bean) {
        this.bean = bean;
    }

    public ColorSizeRootBean.ColorsizelistBean getBean() {
        return bean;
    }
}
