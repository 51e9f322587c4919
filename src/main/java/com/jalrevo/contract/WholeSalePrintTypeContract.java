/*
 * Holds the view and presenter pair for picking a print type; save stores the chosen value under
 * the MACH_TYPE preference key, then closes the dialog it was given, so the dialog must be
 * non-null.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.MachTypeDialog;

public class WholeSalePrintTypeContract {
    public interface WholeSalePrintTypeView extends BaseView<WholeSalePrintTypePresenter> {

    }

    public static class WholeSalePrintTypePresenter implements BasePresenter {

        public static final int PRINT_DETAIL = 0;
        public static final int PRINT_SUM = 1;

        @Override
        public void Destroy() {
        }

        public void save(MachTypeDialog dialog, String momType) {
            SharedPreferencesUtil.putString("MACH_TYPE", momType);
            dialog.dismiss();
        }
    }
}
