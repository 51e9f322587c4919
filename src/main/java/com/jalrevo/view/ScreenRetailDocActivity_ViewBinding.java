/*
 * Attaches ScreenRetailDocActivity's view fields to views found by id in a root view and sends
 * their clicks to the activity's onViewClicked. The constructor looks up every view it needs and
 * stops with an error if one is missing. For the nine clickable views it also sets a debouncing
 * listener and keeps its own reference so those listeners can be removed later. unbind clears the
 * activity fields and those listeners, and it can succeed only once per binding.
 */
package com.jalrevo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScreenRetailDocActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which is how a second unbind is detected.
     */
    private ScreenRetailDocActivity target;
    private View backImageViewView;
    private View timeStartTextViewView;
    private View timeEndTextViewView;
    private View resetButtonView;
    private View sureButtonView;
    private View llMemberView;
    private View llEmployeeView;
    private View dateStartTextViewView;
    private View dateEndTextViewView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * content.
     */
    public ScreenRetailDocActivity_ViewBinding(ScreenRetailDocActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills fields through the activity's package-visible fields, so this class must stay in the
     * same package as the activity.
     */
    public ScreenRetailDocActivity_ViewBinding(final ScreenRetailDocActivity target, View source) {
        this.target = target;

        View view;
        // Views that are only displayed are found and cast in one step and get no listener.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Views that are both a field and a click target are found first and cast afterwards, so
        // the same View object can be kept for unbind. The description string names the field and
        // method in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The debouncing listener filters rapid repeated clicks and then forwards the clicked
        // view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dateStartTextView, "field 'dateStartTextView' and method 'onViewClicked'");
        target.dateStartTextView = Utils.castView(view, R.id.dateStartTextView, "field 'dateStartTextView'", TextView.class);
        dateStartTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateEndTextView, "field 'dateEndTextView' and method 'onViewClicked'");
        target.dateEndTextView = Utils.castView(view, R.id.dateEndTextView, "field 'dateEndTextView'", TextView.class);
        dateEndTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeStartTextView, "field 'timeStartTextView' and method 'onViewClicked'");
        target.timeStartTextView = Utils.castView(view, R.id.timeStartTextView, "field 'timeStartTextView'", TextView.class);
        timeStartTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeEndTextView, "field 'timeEndTextView' and method 'onViewClicked'");
        target.timeEndTextView = Utils.castView(view, R.id.timeEndTextView, "field 'timeEndTextView'", TextView.class);
        timeEndTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
        target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
        target.billnoEditText = Utils.findRequiredViewAsType(source, R.id.billnoEditText, "field 'billnoEditText'", EditText.class);
        // Reset, sure and the member and employee rows are click targets only, so no activity
        // field is assigned and only the private reference is kept.
        view = Utils.findRequiredView(source, R.id.resetButton, "method 'onViewClicked'");
        resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
        llMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
        llEmployeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything, so a second call
        // throws instead of running again.
        ScreenRetailDocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields, such as initViewSet, would throw a
        // NullPointerException.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.dateStartTextView = null;
        target.dateEndTextView = null;
        target.timeStartTextView = null;
        target.timeEndTextView = null;
        target.memberTextView = null;
        target.employeeTextView = null;
        target.billnoEditText = null;

        // Removing each listener stops the views from holding the listener, which refers back to
        // the activity. Each reference is then dropped.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        dateStartTextViewView.setOnClickListener(null);
        dateStartTextViewView = null;
        dateEndTextViewView.setOnClickListener(null);
        dateEndTextViewView = null;
        timeStartTextViewView.setOnClickListener(null);
        timeStartTextViewView = null;
        timeEndTextViewView.setOnClickListener(null);
        timeEndTextViewView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
        llMemberView.setOnClickListener(null);
        llMemberView = null;
        llEmployeeView.setOnClickListener(null);
        llEmployeeView = null;
    }
}
