/*
 * Binds InvoiceInformationActivity's views by id from a source root and assigns them to the
 * activity's fields. Four of those views also get debounced click listeners that forward to the
 * activity's onViewClicked. It implements Unbinder directly, so there is no parent binding to
 * call. unbind clears every field and listener once; a second call throws.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and used there as the already-cleared
   * flag.
   */
  private InvoiceInformationActivity target;

  /**
   * The clickable views are kept separately from the activity fields, so listeners can still be
   * detached after those fields are nulled.
   */
  private View mevMailingAddressClick;

  private View ctlInformationClick;

  private View tvAddressClick;

  private View btnSaveAddressClick;

  public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target,
      View source) {
    // Assigned before any lookup. The listeners below capture the final constructor parameter, not
    // this field.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the stated class, so a
    // layout mismatch fails here, not later.
    target.radioInvoice = Utils.findRequiredViewAsType(source, R.id.radioInvoice, "field 'radioInvoice'", RadioGroup.class);
    target.btnNormal = Utils.findRequiredViewAsType(source, R.id.btnNormal, "field 'btnNormal'", RadioButton.class);
    target.btnProper = Utils.findRequiredViewAsType(source, R.id.btnProper, "field 'btnProper'", RadioButton.class);
    // Only a plain View is required for this field, so no type check applies.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mevName = Utils.findRequiredViewAsType(source, R.id.mevName, "field 'mevName'", MyEditView.class);
    target.mevDutyParagraph = Utils.findRequiredViewAsType(source, R.id.mevDutyParagraph, "field 'mevDutyParagraph'", MyEditView.class);
    target.mevRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.mevRegisteredAddress, "field 'mevRegisteredAddress'", MyEditView.class);
    target.mevRegisterPhone = Utils.findRequiredViewAsType(source, R.id.mevRegisterPhone, "field 'mevRegisterPhone'", MyEditView.class);
    target.mevDepositBank = Utils.findRequiredViewAsType(source, R.id.mevDepositBank, "field 'mevDepositBank'", MyEditView.class);
    target.mevBankAccount = Utils.findRequiredViewAsType(source, R.id.mevBankAccount, "field 'mevBankAccount'", MyEditView.class);
    // Views that need both a field and a listener are found once, then cast, then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.mevMailingAddress, "field 'mevMailingAddress' and method 'onViewClicked'");
    target.mevMailingAddress = Utils.castView(view, R.id.mevMailingAddress, "field 'mevMailingAddress'", MyEditView.class);
    mevMailingAddressClick = view;
    // DebouncingOnClickListener drops a click arriving while an earlier one is still being
    // handled, which keeps a fast double tap on save from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlInformation, "field 'ctlInformation' and method 'onViewClicked'");
    target.ctlInformation = Utils.castView(view, R.id.ctlInformation, "field 'ctlInformation'", ConstraintLayout.class);
    ctlInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound last; its click runs the activity's validation and submission.
    view = Utils.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btnSaveAddress, "field 'btnSaveAddress'", Button.class);
    btnSaveAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInformationActivity target = this.target;
    // A repeated unbind fails fast instead of calling setOnClickListener on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioInvoice = null;
    target.btnNormal = null;
    target.btnProper = null;
    target.view = null;
    target.mevName = null;
    target.mevDutyParagraph = null;
    target.mevRegisteredAddress = null;
    target.mevRegisterPhone = null;
    target.mevDepositBank = null;
    target.mevBankAccount = null;
    target.mevMailingAddress = null;
    target.ctlInformation = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAddress = null;
    target.btnSaveAddress = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    mevMailingAddressClick.setOnClickListener(null);
    mevMailingAddressClick = null;
    ctlInformationClick.setOnClickListener(null);
    ctlInformationClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    btnSaveAddressClick.setOnClickListener(null);
    btnSaveAddressClick = null;
  }
}
