/*
 * Binds a SettingFragment to its inflated layout. The constructor looks up each required child of
 * the source view and casts it into the fragment's matching field. For thirteen clickable children
 * it also installs a debouncing click listener, and every one of those listeners forwards to the
 * fragment's single onViewClicked(View). unbind() undoes this work: it clears the fragment's view
 * fields, detaches each stored listener and drops the stored references. The constructor runs
 * against a fully inflated layout, and unbind() may run only once after it, because a second call
 * finds target already null and throws.
 */
package com.jalrevo.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Implements butterknife's Unbinder so the fragment can release everything bound here through one
 * unbind() call.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; unbind() sets it to null, which is how a repeated
     * unbind() is detected.
     */
    private SettingFragment target;

    /**
     * Each clickable view is kept only so unbind() can later remove its listener; each field is
     * filled by one findRequiredView call in the constructor.
     */
    private View view7f0801e7;
    private View view7f08009c;
    private View view7f08021f;
    private View view7f080050;
    private View view7f080392;
    private View view7f080051;
    private View view7f080056;
    private View view7f080398;
    private View view7f08012d;
    private View view7f080057;
    private View view7f080180;
    private View view7f08025d;
    private View view7f08025f;

    /**
     * findRequiredView, findRequiredViewAsType and castView are butterknife helpers that throw if
     * an id is missing or the view has the wrong type. The description string names the field in
     * that error, so a layout lacking any of these ids fails here instead of leaving a null field
     * for later.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
        // Temporary that holds each clickable view between lookup, cast and listener registration.
        View view;
        // The untyped view is needed for the typed field, for setOnClickListener and for unbind(),
        // so it is fetched once, then cast for the field and also stored.
        view = Utils.findRequiredView(source, R.id.ll_machine, "field 'llMachine' and method 'onViewClicked'");
        target.llMachine = Utils.castView(view, R.id.ll_machine, "field 'llMachine'", LinearLayout.class);
        view7f0801e7 = view;
        // DebouncingOnClickListener suppresses a rapid repeated click, so a quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; because every clickable here shares this one handler,
                // the fragment must tell them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blue_tooth, "field 'llBlueTooth' and method 'onViewClicked'");
        target.llBlueTooth = Utils.castView(view, R.id.ll_blue_tooth, "field 'llBlueTooth'", LinearLayout.class);
        view7f08009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_print_set, "field 'llPrintSet' and method 'onViewClicked'");
        target.llPrintSet = Utils.castView(view, R.id.ll_print_set, "field 'llPrintSet'", LinearLayout.class);
        view7f08021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox is bound without a listener, so changes to it are not forwarded to the
        // fragment from this class.
        target.cbScanContinue = Utils.findRequiredViewAsType(source, R.id.cb_scan_continue, "field 'cbScanContinue'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
        target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
        view7f080050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_data_update, "field 'rlDataUpdate' and method 'onViewClicked'");
        target.rlDataUpdate = Utils.castView(view, R.id.rl_data_update, "field 'rlDataUpdate'", RelativeLayout.class);
        view7f080392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel_account, "field 'btCancelAccount' and method 'onViewClicked'");
        target.btCancelAccount = Utils.castView(view, R.id.bt_cancel_account, "field 'btCancelAccount'", Button.class);
        view7f080051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_exit_app, "field 'btExitApp' and method 'onViewClicked'");
        target.btExitApp = Utils.castView(view, R.id.bt_exit_app, "field 'btExitApp'", Button.class);
        view7f080056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConnectAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_address, "field 'tvConnectAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_upload_log, "field 'rlUploadLog' and method 'onViewClicked'");
        target.rlUploadLog = Utils.castView(view, R.id.rl_upload_log, "field 'rlUploadLog'", RelativeLayout.class);
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload_sale_flow, "field 'llUploadSaleFlow' and method 'onViewClicked'");
        target.llUploadSaleFlow = Utils.castView(view, R.id.ll_upload_sale_flow, "field 'llUploadSaleFlow'", LinearLayout.class);
        view7f08012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update_data, "field 'llUpdateData' and method 'onViewClicked'");
        target.llUpdateData = Utils.castView(view, R.id.ll_update_data, "field 'llUpdateData'", LinearLayout.class);
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUpdateDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_update_data_layout, "field 'llUpdateDataLayout'", LinearLayout.class);
        target.imageView28 = Utils.findRequiredViewAsType(source, R.id.imageView28, "field 'imageView28'", ImageView.class);
        target.tvBasicSet = Utils.findRequiredViewAsType(source, R.id.tv_basic_set, "field 'tvBasicSet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_basic_set, "field 'llBasicSet' and method 'onViewClicked'");
        target.llBasicSet = Utils.castView(view, R.id.ll_basic_set, "field 'llBasicSet'", LinearLayout.class);
        view7f080180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        // This field name uses underscores as it is declared in the fragment; the description
        // string repeats that name so a lookup error points at the right field.
        view = Utils.findRequiredView(source, R.id.ll_change_decimals, "field 'll_change_decimals' and method 'onViewClicked'");
        target.ll_change_decimals = Utils.castView(view, R.id.ll_change_decimals, "field 'll_change_decimals'", LinearLayout.class);
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onViewClicked'");
        target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
        view7f08025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_device_code = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tv_device_code'", TextView.class);
    }

    /**
     * The field is read into a local and nulled first, so any later call hits the
     * IllegalStateException instead of clearing a fragment a second time.
     */
    @Override
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field keeps the fragment from holding on to a destroyed view
        // hierarchy; the fragment must not use these fields until it is bound again.
        target.tvVersionName = null;
        target.tvMachineName = null;
        target.llMachine = null;
        target.llBlueTooth = null;
        target.llPrintSet = null;
        target.cbScanContinue = null;
        target.llChangePassword = null;
        target.tvTitles = null;
        target.tvNum = null;
        target.rlDataUpdate = null;
        target.btCancelAccount = null;
        target.btExitApp = null;
        target.tvConnectAddress = null;
        target.rlUploadLog = null;
        target.llUploadSaleFlow = null;
        target.llUpdateData = null;
        target.llUpdateDataLayout = null;
        target.imageView28 = null;
        target.tvBasicSet = null;
        target.llBasicSet = null;
        target.tvVersionCode = null;
        target.ll_change_decimals = null;
        target.iv_app_icon = null;
        target.rl_more = null;
        target.tv_device_code = null;

        // Each anonymous listener holds a reference to target, so it is removed from its view, and
        // the field is then cleared so this object holds no views either.
        view7f0801e7.setOnClickListener(null);
        view7f0801e7 = null;
        view7f08009c.setOnClickListener(null);
        view7f08009c = null;
        view7f08021f.setOnClickListener(null);
        view7f08021f = null;
        view7f080050.setOnClickListener(null);
        view7f080050 = null;
        view7f080392.setOnClickListener(null);
        view7f080392 = null;
        view7f080051.setOnClickListener(null);
        view7f080051 = null;
        view7f080056.setOnClickListener(null);
        view7f080056 = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
        view7f08012d.setOnClickListener(null);
        view7f08012d = null;
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        view7f080180.setOnClickListener(null);
        view7f080180 = null;
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f08025f.setOnClickListener(null);
        view7f08025f = null;
    }
}
