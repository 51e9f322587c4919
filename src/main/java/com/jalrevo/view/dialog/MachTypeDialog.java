/*
 * Wires two buttons so that each passes the dialog itself and a fixed type string to the
 * presenter's save. No dismiss call appears in this code.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;

import com.jalrevo.R;
import com.jalrevo.contract.MachTypeConstract;

/**
 * Picks the hardware the app runs on and has the presenter save it under MACH_TYPE: the Sunmi
 * P1 with its built-in printer, or a plain phone.
 */
public class MachTypeDialog extends BaseDialog implements MachTypeConstract.MachTypeView {

    private MachTypeConstract.MachTypePresenter presenter;

    public MachTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_views_mach_type);
        setPresenter(new MachTypeConstract.MachTypePresenter());
        initViewSet();
    }

    @Override
    public void setPresenter(MachTypeConstract.MachTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // The strings are passed exactly as written, so anything reading the saved value must
        // compare against the same spelling.
        findViewById(R.id.bt_views_mach_sunmi).setOnClickListener(v -> presenter.save(this, "SUMMI_P1"));
        findViewById(R.id.bt_views_mach_phone).setOnClickListener(v -> presenter.save(this, "NORMAL_PHONE"));
    }
}
