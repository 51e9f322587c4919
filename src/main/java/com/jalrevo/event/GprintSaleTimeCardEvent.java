/*
 * Carries a MemberTimeDataBean, a list of TimeCardBean and saleFlag, all fixed at construction.
 */
package com.jalrevo.event;

import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;

import java.util.List;

public class GprintSaleTimeCardEvent extends BaseEvent {

    private MemberTimeDataBean member;//TPOS小票会员对象
    private List<TimeCardBean> result;
    private boolean saleFlag;

    public GprintSaleTimeCardEvent(MemberTimeDataBean member, List<TimeCardBean> result, boolean saleFlag) {
        this.member = member;
        this.result = result;
        this.saleFlag = saleFlag;
    }

    public MemberTimeDataBean getMember() {
        return member;
    }

    public List<TimeCardBean> getResult() {
        return result;
    }

    /**
     * This boolean getter uses the is prefix, unlike getSale and getSettleFlag in GprintEvent.
     */
    public boolean isSaleFlag() {
        return saleFlag;
    }
}
