/*
 * Saves the chosen scan type under the SharedPreferences key "SCAN_TYPE" and then closes the
 * dialog that offered the choice.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.ScanTypeDialog;

public class ScanTypeContract {
    public interface ScanTypeView extends BaseView<ScanTypePresenter> {

    }

    public static class ScanTypePresenter implements BasePresenter {
        /**
         * The value is stored before the dismiss, so it is saved when the dialog closes.
         */
        public void save(ScanTypeDialog scanTypeDialog,String type) {
            SharedPreferencesUtil.putString("SCAN_TYPE",type);
            scanTypeDialog.dismiss();
        }

        @Override
        public void Destroy() {

        }
    }
}
