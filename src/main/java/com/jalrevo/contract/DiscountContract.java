/*
 * Holds discount state only: a discount amount and an after-discount total, both starting at 0,
 * and a flag starting true; nothing here computes them.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class DiscountContract {
    public interface DiscountView extends BaseView<DiscountPresenter> {

    }

    public static class DiscountPresenter implements BasePresenter {

        //计算折扣
        public double discountDouble=0;//折扣金额
        public double afterDiscountTotal=0;//折扣后的数
        public boolean flag = true;

        @Override
        public void Destroy() {

        }
    }
}
