/*
 * Declares the order status codes 0–4 as static ints; NOT_EXAMINE gets its 0 from Java's field
 * default. These start at 0, unlike WholeSaleOrderDetailPresenter's orderType values, which start
 * at 1. The presenter holds no state.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class WholeSaleOrderStatusContract {
    public interface WholeSaleOrderStatusView extends BaseView<WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter>{
    }

    public static class WholeSaleOrderStatusPresenter implements BasePresenter{
        /**
         * 单据状态
         * 0:未审核
         * 1:未结清
         * 2:已结清
         * 3:差退未结清
         * 4:差退已结清
         */
        public static int NOT_EXAMINE;
        public static int NOT_CLEAR = 1;
        public static int ALREADY_CLEAR = 2;
        public static int REFUND_NOT_CLEAR = 3;
        public static int REFUND_CLEAR = 4;

        @Override
        public void Destroy() {

        }

    }
}
