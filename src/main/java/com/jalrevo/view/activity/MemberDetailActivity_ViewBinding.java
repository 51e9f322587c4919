/*
 * Finds every view the member-detail activity's layout must contain by resource id, casts it to
 * the expected widget type and stores it in a field of that activity. On twenty-one of them it
 * attaches a debounced click listener, and each of those listeners forwards the clicked view to
 * the activity's single onViewClicked method. The constructor does all lookups eagerly, so it must
 * run after the activity has its content view. unbind reverses the work exactly once: it clears
 * the activity's fields, then uses this object's own copies of the clickable views to detach their
 * listeners.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Implements Unbinder so the owner can hold this object and release every binding in one call when
 * the views should no longer be reachable.
 */
public class MemberDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null on the first unbind, and that null
     * is how a second unbind call is detected and rejected.
     */
    private MemberDetailActivity target;

    /**
     * These twenty-one fields keep the binding's own references to the views that received click
     * listeners. unbind nulls the activity's fields before it removes the listeners, so the views
     * must be held here to reach them afterwards.
     */
    private View backImageViewView;
    private View btBasicView;
    private View btMoreView;
    private View etCategoryView;
    private View rlCategoryView;
    private View etBirthdayView;
    private View tvSexView;
    private View rlArrearsView;
    private View btSaveView;
    private View etExtraSevenView;
    private View rlExtraSevenView;
    private View etExtraEightView;
    private View rlExtraEightView;
    private View etExtraNineView;
    private View rlExtraNineView;
    private View etExtraTenView;
    private View rlExtraTenView;
    private View llHairpinStoreView;
    private View btTimeCardView;
    private View tvTypeBirthdayView;
    private View llXfRecordView;

    /**
     * Convenience form that searches the activity's whole window.
     */
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        // Uses the window's decor view as the search root, so an id placed anywhere in the
        // window's hierarchy is found. If the content view has not been set yet, the first
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds all fields and listeners of target from views found under source. Each required lookup
     * throws IllegalStateException naming the field if the id is absent or the view has the wrong
     * type. That leaves the fields and listeners bound so far in place, and this binding is never
     * returned to unbind them.
     */
    public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
        // Stored first so that unbind can later tell whether this binding is still live.
        this.target = target;

        // Reused scratch reference for each clickable view, which is needed both for the cast into
        // the activity field and for attaching the listener.
        View view;
        // Lookup plus cast in one step. The quoted description is only used in the failure
        // message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Clickable views are fetched as plain View first, and the description names both the
        // field and the method so a missing id is reported against both.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        // The cast checks the view is an ImageView. A mismatch throws instead of storing a wrong
        // type.
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        // Keeps the reference that unbind will later use to detach this listener after the
        // activity's field is already null.
        backImageViewView = view;
        // The debouncing listener drops a click that arrives before an earlier accepted click has
        // re-enabled clicking, which lets rapid double taps reach the handler only once. That gate
        // is shared by all such listeners, so a tap on one bound view also briefly blocks the
        // others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so one handler serves all twenty-one clickable views
                // and must tell them apart itself. The anonymous class captures target, which is
                // why unbind has to remove the listener.
                target.onViewClicked(p0);
            }
        });
        // The two right-side title views are bound only as fields and get no click listener here.
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // bt_basic and bt_more are bound as TextView, not Button, so any TextView subclass in the
        // layout satisfies the cast.
        view = Utils.findRequiredView(source, R.id.bt_basic, "field 'btBasic' and method 'onViewClicked'");
        target.btBasic = Utils.castView(view, R.id.bt_basic, "field 'btBasic'", TextView.class);
        btBasicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onViewClicked'");
        target.btMore = Utils.castView(view, R.id.bt_more, "field 'btMore'", TextView.class);
        btMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Member number and name are plain text inputs with no click handling in this binding.
        target.etMemberNum = Utils.findRequiredViewAsType(source, R.id.et_member_num, "field 'etMemberNum'", EditText.class);
        target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
        // The category input gets its own click listener, and so does the row that contains it, so
        // a tap on the field itself and a tap elsewhere in the row both reach onViewClicked, each
        // with its own view.
        view = Utils.findRequiredView(source, R.id.et_category, "field 'etCategory' and method 'onViewClicked'");
        target.etCategory = Utils.castView(view, R.id.et_category, "field 'etCategory'", EditText.class);
        etCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The category row must be a LinearLayout or the cast throws.
        view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
        target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", LinearLayout.class);
        rlCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The birthday input is clickable, so a tap reaches onViewClicked with this view as the
        // argument.
        view = Utils.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onViewClicked'");
        target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", EditText.class);
        etBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sex value is a TextView with a click listener rather than an input.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the arrears row, balance, integral, total, status and intro-number views
        // are bound only as fields, with no listeners.
        target.etSaveBalance = Utils.findRequiredViewAsType(source, R.id.et_save_balance, "field 'etSaveBalance'", EditText.class);
        target.etChange = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
        target.etTotalTake = Utils.findRequiredViewAsType(source, R.id.et_total_take, "field 'etTotalTake'", EditText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", LinearLayout.class);
        // Holds the first of the two scroll containers bound here. scroll_more follows later.
        target.scrollBasic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scrollBasic'", ScrollView.class);
        target.etIntroduceNum = Utils.findRequiredViewAsType(source, R.id.et_introduce_num, "field 'etIntroduceNum'", EditText.class);
        target.tvArrears = Utils.findRequiredViewAsType(source, R.id.tv_arrears, "field 'tvArrears'", TextView.class);
        // Only the arrears row is clickable. tvArrears above is bound without a listener.
        view = Utils.findRequiredView(source, R.id.rl_arrears, "field 'rlArrears' and method 'onViewClicked'");
        target.rlArrears = Utils.castView(view, R.id.rl_arrears, "field 'rlArrears'", LinearLayout.class);
        rlArrearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSendCardStore = Utils.findRequiredViewAsType(source, R.id.et_send_card_store, "field 'etSendCardStore'", EditText.class);
        target.etSendCardDate = Utils.findRequiredViewAsType(source, R.id.et_send_card_date, "field 'etSendCardDate'", EditText.class);
        target.etNoConsume = Utils.findRequiredViewAsType(source, R.id.et_no_consume, "field 'etNoConsume'", EditText.class);
        target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
        target.etUsefulLife = Utils.findRequiredViewAsType(source, R.id.et_useful_life, "field 'etUsefulLife'", EditText.class);
        target.rlUsefulLife = Utils.findRequiredViewAsType(source, R.id.rl_useful_life, "field 'rlUsefulLife'", LinearLayout.class);
        // The save control is the only binding in this class cast to Button.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Despite its et prefix, this field is cast to TextView, so the layout may hold any
        // TextView there.
        target.etArrears = Utils.findRequiredViewAsType(source, R.id.et_arrears, "field 'etArrears'", TextView.class);
        // Second scroll container, paired with scrollBasic above.
        target.scrollMore = Utils.findRequiredViewAsType(source, R.id.scroll_more, "field 'scrollMore'", ScrollView.class);
        target.etArrearsValue = Utils.findRequiredViewAsType(source, R.id.et_arrears_value, "field 'etArrearsValue'", EditText.class);
        target.llArrearsValue = Utils.findRequiredViewAsType(source, R.id.ll_arrears_value, "field 'llArrearsValue'", LinearLayout.class);
        // Bound with no cast at all, so any View type satisfies it. The same applies to each
        // view_extra_* lookup below.
        target.viewArrearsValue = Utils.findRequiredView(source, R.id.view_arrears_value, "field 'viewArrearsValue'");
        // Extra slots one to six each bind four views (label, input, row, plain View) and none of
        // them gets a click listener.
        target.tvExtraOne = Utils.findRequiredViewAsType(source, R.id.tv_extra_one, "field 'tvExtraOne'", TextView.class);
        target.etExtraOne = Utils.findRequiredViewAsType(source, R.id.et_extra_one, "field 'etExtraOne'", EditText.class);
        target.rlExtraOne = Utils.findRequiredViewAsType(source, R.id.rl_extra_one, "field 'rlExtraOne'", LinearLayout.class);
        target.viewExtraOne = Utils.findRequiredView(source, R.id.view_extra_one, "field 'viewExtraOne'");
        target.tvExtraTwo = Utils.findRequiredViewAsType(source, R.id.tv_extra_two, "field 'tvExtraTwo'", TextView.class);
        target.etExtraTwo = Utils.findRequiredViewAsType(source, R.id.et_extra_two, "field 'etExtraTwo'", EditText.class);
        target.rlExtraTwo = Utils.findRequiredViewAsType(source, R.id.rl_extra_two, "field 'rlExtraTwo'", LinearLayout.class);
        target.viewExtraTwo = Utils.findRequiredView(source, R.id.view_extra_two, "field 'viewExtraTwo'");
        target.tvExtraThree = Utils.findRequiredViewAsType(source, R.id.tv_extra_three, "field 'tvExtraThree'", TextView.class);
        target.etExtraThree = Utils.findRequiredViewAsType(source, R.id.et_extra_three, "field 'etExtraThree'", EditText.class);
        target.rlExtraThree = Utils.findRequiredViewAsType(source, R.id.rl_extra_three, "field 'rlExtraThree'", LinearLayout.class);
        target.viewExtraThree = Utils.findRequiredView(source, R.id.view_extra_three, "field 'viewExtraThree'");
        target.tvExtraFour = Utils.findRequiredViewAsType(source, R.id.tv_extra_four, "field 'tvExtraFour'", TextView.class);
        target.etExtraFour = Utils.findRequiredViewAsType(source, R.id.et_extra_four, "field 'etExtraFour'", EditText.class);
        target.rlExtraFour = Utils.findRequiredViewAsType(source, R.id.rl_extra_four, "field 'rlExtraFour'", LinearLayout.class);
        target.viewExtraFour = Utils.findRequiredView(source, R.id.view_extra_four, "field 'viewExtraFour'");
        target.tvExtraFive = Utils.findRequiredViewAsType(source, R.id.tv_extra_five, "field 'tvExtraFive'", TextView.class);
        target.etExtraFive = Utils.findRequiredViewAsType(source, R.id.et_extra_five, "field 'etExtraFive'", EditText.class);
        target.rlExtraFive = Utils.findRequiredViewAsType(source, R.id.rl_extra_five, "field 'rlExtraFive'", LinearLayout.class);
        target.viewExtraFive = Utils.findRequiredView(source, R.id.view_extra_five, "field 'viewExtraFive'");
        target.tvExtraSix = Utils.findRequiredViewAsType(source, R.id.tv_extra_six, "field 'tvExtraSix'", TextView.class);
        target.etExtraSix = Utils.findRequiredViewAsType(source, R.id.et_extra_six, "field 'etExtraSix'", EditText.class);
        target.rlExtraSix = Utils.findRequiredViewAsType(source, R.id.rl_extra_six, "field 'rlExtraSix'", LinearLayout.class);
        target.viewExtraSix = Utils.findRequiredView(source, R.id.view_extra_six, "field 'viewExtraSix'");
        // Slots seven to ten keep the same four-view pattern but also attach listeners to both the
        // input and its row, giving two click targets per slot.
        target.tvExtraSeven = Utils.findRequiredViewAsType(source, R.id.tv_extra_seven, "field 'tvExtraSeven'", TextView.class);
        // A click on this input goes through onViewClicked, like the other listened views.
        view = Utils.findRequiredView(source, R.id.et_extra_seven, "field 'etExtraSeven' and method 'onViewClicked'");
        target.etExtraSeven = Utils.castView(view, R.id.et_extra_seven, "field 'etExtraSeven'", EditText.class);
        etExtraSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row gets its own listener, so onViewClicked receives the row view when the tap is
        // not on the input itself.
        view = Utils.findRequiredView(source, R.id.rl_extra_seven, "field 'rlExtraSeven' and method 'onViewClicked'");
        target.rlExtraSeven = Utils.castView(view, R.id.rl_extra_seven, "field 'rlExtraSeven'", LinearLayout.class);
        rlExtraSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plain view of slot seven is not clickable.
        target.viewExtraSeven = Utils.findRequiredView(source, R.id.view_extra_seven, "field 'viewExtraSeven'");
        target.tvExtraEight = Utils.findRequiredViewAsType(source, R.id.tv_extra_eight, "field 'tvExtraEight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_extra_eight, "field 'etExtraEight' and method 'onViewClicked'");
        target.etExtraEight = Utils.castView(view, R.id.et_extra_eight, "field 'etExtraEight'", EditText.class);
        etExtraEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_extra_eight, "field 'rlExtraEight' and method 'onViewClicked'");
        target.rlExtraEight = Utils.castView(view, R.id.rl_extra_eight, "field 'rlExtraEight'", LinearLayout.class);
        rlExtraEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewExtraEight = Utils.findRequiredView(source, R.id.view_extra_eight, "field 'viewExtraEight'");
        // Slot nine follows the same pattern as slots seven and eight.
        target.tvExtraNine = Utils.findRequiredViewAsType(source, R.id.tv_extra_nine, "field 'tvExtraNine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_extra_nine, "field 'etExtraNine' and method 'onViewClicked'");
        target.etExtraNine = Utils.castView(view, R.id.et_extra_nine, "field 'etExtraNine'", EditText.class);
        etExtraNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_extra_nine, "field 'rlExtraNine' and method 'onViewClicked'");
        target.rlExtraNine = Utils.castView(view, R.id.rl_extra_nine, "field 'rlExtraNine'", LinearLayout.class);
        rlExtraNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewExtraNine = Utils.findRequiredView(source, R.id.view_extra_nine, "field 'viewExtraNine'");
        // Slot ten is the last extra slot and follows the same pattern.
        target.tvExtraTen = Utils.findRequiredViewAsType(source, R.id.tv_extra_ten, "field 'tvExtraTen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_extra_ten, "field 'etExtraTen' and method 'onViewClicked'");
        target.etExtraTen = Utils.castView(view, R.id.et_extra_ten, "field 'etExtraTen'", EditText.class);
        etExtraTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_extra_ten, "field 'rlExtraTen' and method 'onViewClicked'");
        target.rlExtraTen = Utils.castView(view, R.id.rl_extra_ten, "field 'rlExtraTen'", LinearLayout.class);
        rlExtraTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the ten plain extra views, found without a type check.
        target.viewExtraTen = Utils.findRequiredView(source, R.id.view_extra_ten, "field 'viewExtraTen'");
        // The store row is clickable and must be a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_hairpin_store, "field 'llHairpinStore' and method 'onViewClicked'");
        target.llHairpinStore = Utils.castView(view, R.id.ll_hairpin_store, "field 'llHairpinStore'", LinearLayout.class);
        llHairpinStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_time_card is cast to TextView and gets a click listener.
        view = Utils.findRequiredView(source, R.id.bt_time_card, "field 'btTimeCard' and method 'onViewClicked'");
        target.btTimeCard = Utils.castView(view, R.id.bt_time_card, "field 'btTimeCard'", TextView.class);
        btTimeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, empty-state text and its ConstraintLayout root are bound as fields only.
        // Filling and toggling them is left to the activity.
        target.rvTimeCard = Utils.findRequiredViewAsType(source, R.id.rv_time_card, "field 'rvTimeCard'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rootTimeCard = Utils.findRequiredViewAsType(source, R.id.root_time_card, "field 'rootTimeCard'", ConstraintLayout.class);
        // The birthday label is a field only. The clickable one is tv_type_birthday next.
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // This view's clicks go to the same onViewClicked handler as the birthday input above.
        view = Utils.findRequiredView(source, R.id.tv_type_birthday, "field 'tvTypeBirthday' and method 'onViewClicked'");
        target.tvTypeBirthday = Utils.castView(view, R.id.tv_type_birthday, "field 'tvTypeBirthday'", TextView.class);
        tvTypeBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Address, bind status, label and count views are fields only.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
        target.tvMemberLabel = Utils.findRequiredViewAsType(source, R.id.tv_member_label, "field 'tvMemberLabel'", TextView.class);
        // The id itself is tvxfNum, so the resource and the field share that exact name.
        target.tvxfNum = Utils.findRequiredViewAsType(source, R.id.tvxfNum, "field 'tvxfNum'", TextView.class);
        // The record row is the last view that receives a click listener.
        view = Utils.findRequiredView(source, R.id.llXfRecord, "field 'llXfRecord' and method 'onViewClicked'");
        target.llXfRecord = Utils.castView(view, R.id.llXfRecord, "field 'llXfRecord'", LinearLayout.class);
        llXfRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These ids start with a capital letter and match their field names exactly. All five are
        // plain TextView fields.
        target.Tvaddress = Utils.findRequiredViewAsType(source, R.id.Tvaddress, "field 'Tvaddress'", TextView.class);
        target.Tvbirthday = Utils.findRequiredViewAsType(source, R.id.Tvbirthday, "field 'Tvbirthday'", TextView.class);
        target.Tvmember = Utils.findRequiredViewAsType(source, R.id.Tvmember, "field 'Tvmember'", TextView.class);
        target.TvmemberName = Utils.findRequiredViewAsType(source, R.id.TvmemberName, "field 'TvmemberName'", TextView.class);
        target.Tvphone = Utils.findRequiredViewAsType(source, R.id.Tvphone, "field 'Tvphone'", TextView.class);
        // The ten tvDian_* views are bound in order one to ten as plain TextViews with no
        // listeners.
        target.tvDian_one = Utils.findRequiredViewAsType(source, R.id.tvDian_one, "field 'tvDian_one'", TextView.class);
        target.tvDian_two = Utils.findRequiredViewAsType(source, R.id.tvDian_two, "field 'tvDian_two'", TextView.class);
        target.tvDian_three = Utils.findRequiredViewAsType(source, R.id.tvDian_three, "field 'tvDian_three'", TextView.class);
        target.tvDian_four = Utils.findRequiredViewAsType(source, R.id.tvDian_four, "field 'tvDian_four'", TextView.class);
        target.tvDian_five = Utils.findRequiredViewAsType(source, R.id.tvDian_five, "field 'tvDian_five'", TextView.class);
        target.tvDian_six = Utils.findRequiredViewAsType(source, R.id.tvDian_six, "field 'tvDian_six'", TextView.class);
        target.tvDian_seven = Utils.findRequiredViewAsType(source, R.id.tvDian_seven, "field 'tvDian_seven'", TextView.class);
        target.tvDian_eight = Utils.findRequiredViewAsType(source, R.id.tvDian_eight, "field 'tvDian_eight'", TextView.class);
        target.tvDian_nine = Utils.findRequiredViewAsType(source, R.id.tvDian_nine, "field 'tvDian_nine'", TextView.class);
        // If all lookups succeed, the activity's fields are non-null from this point until unbind.
        target.tvDian_ten = Utils.findRequiredViewAsType(source, R.id.tvDian_ten, "field 'tvDian_ten'", TextView.class);
    }

    /**
     * Releases every reference this binding created. It must be called at most once, and after
     * that the activity's bound fields read null.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so that the field can be cleared before the fields are
        // reset through the local copy.
        MemberDetailActivity target = this.target;
        // A second call sees the null left by the first and throws, instead of silently running
        // twice or failing on the View fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, the binding already
        // counts as released.
        this.target = null;

        // Nulls every field the constructor assigned, including those without listeners, so the
        // activity holds no view after this point.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.btBasic = null;
        target.btMore = null;
        target.etMemberNum = null;
        target.etMemberName = null;
        target.etCategory = null;
        target.rlCategory = null;
        target.etPhone = null;
        target.etBirthday = null;
        target.tvSex = null;
        target.etSaveBalance = null;
        target.etChange = null;
        target.etIntegral = null;
        target.etTotalTake = null;
        target.tvStatus = null;
        target.etStatus = null;
        target.rlStatus = null;
        target.scrollBasic = null;
        target.etIntroduceNum = null;
        target.tvArrears = null;
        target.rlArrears = null;
        target.etSendCardStore = null;
        target.etSendCardDate = null;
        target.etNoConsume = null;
        target.tvUsefulLife = null;
        target.etUsefulLife = null;
        target.rlUsefulLife = null;
        target.btSave = null;
        target.etArrears = null;
        target.scrollMore = null;
        target.etArrearsValue = null;
        target.llArrearsValue = null;
        target.viewArrearsValue = null;
        target.tvExtraOne = null;
        target.etExtraOne = null;
        target.rlExtraOne = null;
        target.viewExtraOne = null;
        target.tvExtraTwo = null;
        target.etExtraTwo = null;
        target.rlExtraTwo = null;
        target.viewExtraTwo = null;
        target.tvExtraThree = null;
        target.etExtraThree = null;
        target.rlExtraThree = null;
        target.viewExtraThree = null;
        target.tvExtraFour = null;
        target.etExtraFour = null;
        target.rlExtraFour = null;
        target.viewExtraFour = null;
        target.tvExtraFive = null;
        target.etExtraFive = null;
        target.rlExtraFive = null;
        target.viewExtraFive = null;
        target.tvExtraSix = null;
        target.etExtraSix = null;
        target.rlExtraSix = null;
        target.viewExtraSix = null;
        target.tvExtraSeven = null;
        target.etExtraSeven = null;
        target.rlExtraSeven = null;
        target.viewExtraSeven = null;
        target.tvExtraEight = null;
        target.etExtraEight = null;
        target.rlExtraEight = null;
        target.viewExtraEight = null;
        target.tvExtraNine = null;
        target.etExtraNine = null;
        target.rlExtraNine = null;
        target.viewExtraNine = null;
        target.tvExtraTen = null;
        target.etExtraTen = null;
        target.rlExtraTen = null;
        target.viewExtraTen = null;
        target.llHairpinStore = null;
        target.btTimeCard = null;
        target.rvTimeCard = null;
        target.tvNoData = null;
        target.rootTimeCard = null;
        target.tvBirthday = null;
        target.tvTypeBirthday = null;
        target.etAddress = null;
        target.tvWxBind = null;
        target.tvMemberLabel = null;
        target.tvxfNum = null;
        target.llXfRecord = null;
        target.Tvaddress = null;
        target.Tvbirthday = null;
        target.Tvmember = null;
        target.TvmemberName = null;
        target.Tvphone = null;
        target.tvDian_one = null;
        target.tvDian_two = null;
        target.tvDian_three = null;
        target.tvDian_four = null;
        target.tvDian_five = null;
        target.tvDian_six = null;
        target.tvDian_seven = null;
        target.tvDian_eight = null;
        target.tvDian_nine = null;
        target.tvDian_ten = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer keep the activity reachable. This must use the binding's own fields
        // because the activity's matching fields are already null.
        backImageViewView.setOnClickListener(null);
        // Each reference is nulled right after its listener is removed, so this binding holds no
        // view either.
        backImageViewView = null;
        btBasicView.setOnClickListener(null);
        btBasicView = null;
        btMoreView.setOnClickListener(null);
        btMoreView = null;
        etCategoryView.setOnClickListener(null);
        etCategoryView = null;
        rlCategoryView.setOnClickListener(null);
        rlCategoryView = null;
        etBirthdayView.setOnClickListener(null);
        etBirthdayView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        rlArrearsView.setOnClickListener(null);
        rlArrearsView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
        etExtraSevenView.setOnClickListener(null);
        etExtraSevenView = null;
        rlExtraSevenView.setOnClickListener(null);
        rlExtraSevenView = null;
        etExtraEightView.setOnClickListener(null);
        etExtraEightView = null;
        rlExtraEightView.setOnClickListener(null);
        rlExtraEightView = null;
        etExtraNineView.setOnClickListener(null);
        etExtraNineView = null;
        rlExtraNineView.setOnClickListener(null);
        rlExtraNineView = null;
        etExtraTenView.setOnClickListener(null);
        etExtraTenView = null;
        rlExtraTenView.setOnClickListener(null);
        rlExtraTenView = null;
        llHairpinStoreView.setOnClickListener(null);
        llHairpinStoreView = null;
        btTimeCardView.setOnClickListener(null);
        btTimeCardView = null;
        tvTypeBirthdayView.setOnClickListener(null);
        tvTypeBirthdayView = null;
        // The last of the twenty-one clickable views, matching the last listener attached in the
        // constructor.
        llXfRecordView.setOnClickListener(null);
        llXfRecordView = null;
    }
}
