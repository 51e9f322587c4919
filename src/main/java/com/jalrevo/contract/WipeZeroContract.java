/*
 * Pairs a view interface with a presenter whose only state is the public field wipezeroDouble,
 * starting at 0.0; Destroy does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class WipeZeroContract {
    public interface WipeZeroView extends BaseView<WipeZeroPresenter> {

    }

    public static class WipeZeroPresenter implements BasePresenter {

        public double wipezeroDouble;

        @Override
        public void Destroy() {

        }
    }

}
