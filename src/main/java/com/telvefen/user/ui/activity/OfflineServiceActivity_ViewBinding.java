/*
 * Connects OfflineServiceActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor finds each required view under source, casts it where the
 * target has a typed field, and attaches a debouncing listener that forwards to onViewClicked for
 * the five clickable ids. The clickable views are kept in this object so unbind can detach their
 * listeners. unbind clears the target's fields and these listeners, and throws if called a second
 * time.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;

public class OfflineServiceActivity_ViewBinding implements Unbinder {
    private OfflineServiceActivity target;

    /**
     * Held only so unbind can remove the listeners; clExplain and btnSubmit have no field on the
     * target, so these are their only references.
     */
    private View viewServiceName;
    private View viewAddress;
    private View viewDeliveryDate;
    private View viewSubmit;
    private View viewExplain;

    public OfflineServiceActivity_ViewBinding(OfflineServiceActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OfflineServiceActivity_ViewBinding(final OfflineServiceActivity target, View source) {
        this.target = target;

        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding for this id.
        view = Utils.findRequiredView(source, R.id.mevServiceName, "field 'mevServiceName' and method 'onViewClicked'");
        target.mevServiceName = Utils.castView(view, R.id.mevServiceName, "field 'mevServiceName'", MyEditView.class);
        viewServiceName = view;
        // The debouncing listener collapses rapid repeated clicks into a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mevAddress, "field 'mevAddress' and method 'onViewClicked'");
        target.mevAddress = Utils.castView(view, R.id.mevAddress, "field 'mevAddress'", MyEditView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mevDeliveryDate, "field 'mevDeliveryDate' and method 'onViewClicked'");
        target.mevDeliveryDate = Utils.castView(view, R.id.mevDeliveryDate, "field 'mevDeliveryDate'", MyEditView.class);
        viewDeliveryDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvText6 = Utils.findRequiredViewAsType(source, R.id.tvText6, "field 'tvText6'", TextView.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tvInputNumber, "field 'tvInputNumber'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The view with id tvText5 goes into the field named tvDec.
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tvText5, "field 'tvDec'", DrawableTextView.class);
        // btnSubmit and clExplain get click handlers only, with no field.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clExplain, "method 'onViewClicked'");
        viewExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first, so a second unbind throws, while the
        // fields are still reachable for clearing.
        OfflineServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServiceDesc = null;
        target.mevServiceName = null;
        target.mevAddress = null;
        target.mevDeliveryDate = null;
        target.tvText6 = null;
        target.tvInputNumber = null;
        target.etContent = null;
        target.tvDec = null;

        // Removing the listeners drops the view-to-activity reference held by each listener.
        viewServiceName.setOnClickListener(null);
        viewServiceName = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewDeliveryDate.setOnClickListener(null);
        viewDeliveryDate = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewExplain.setOnClickListener(null);
        viewExplain = null;
    }
}
