/*
 * Pairs a settings-fragment view with a private presenter, so code outside this class cannot
 * create one; its Destroy does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class SettingFragmentContract {
    public interface SettingFragmentView extends BaseView<SettingFragmentPresenter> {

    }

    private static class SettingFragmentPresenter implements BasePresenter {

        @Override
        public void Destroy() {

        }
    }
}
