/*
 * Pairs a view with a stateless presenter for choosing another payment method; it defines
 * constants for cash (0) and bank card (1), and Destroy does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class OtherPaywayChoiceContract {

    public static class OtherPaywayChoicePresenter implements BasePresenter{

        public static final int CASH = 0;//现金
        public static final int BANK_CARD = 1;//银行卡

        @Override
        public void Destroy() {

        }
    }

    public interface OtherPaywayChoiceView extends BaseView<OtherPaywayChoicePresenter> {

    }
}
