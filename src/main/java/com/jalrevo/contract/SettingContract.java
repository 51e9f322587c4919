/*
 * Pairs a settings view interface with a presenter whose only method, Destroy, does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class SettingContract {
    public interface SettingView extends BaseView<SettingPresenter> {

    }

    public static class SettingPresenter implements BasePresenter {

        @Override
        public void Destroy() {

        }
    }
}
