/*
 * Pairs a view interface with a presenter that has no state or behaviour; Destroy does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class PrePayWayChoiceContract {
    public interface PrePayWayChoiceView extends BaseView<PrePayWayChoicePresenter>{
    }

    public static class PrePayWayChoicePresenter implements BasePresenter{

        @Override
        public void Destroy() {

        }
    }
}
