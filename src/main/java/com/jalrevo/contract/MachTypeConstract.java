/*
 * Stores the selected type string under the "MACH_TYPE" preference key and then closes the dialog
 * that supplied it.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.MachTypeDialog;

public class MachTypeConstract {


    public interface MachTypeView extends BaseView<MachTypePresenter> {
    }


    public static class MachTypePresenter implements BasePresenter {


        @Override
        public void Destroy() {

        }

        /**
         * Writes the value before dismissing the dialog.
         */
        public void save(MachTypeDialog machTypeDialog, String mach_type) {
            SharedPreferencesUtil.putString("MACH_TYPE", mach_type);
            machTypeDialog.dismiss();
        }
    }


}
