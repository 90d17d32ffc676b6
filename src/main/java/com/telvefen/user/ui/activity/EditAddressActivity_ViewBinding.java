/*
 * Wires EditAddressActivity's fields and click handler to the views of its inflated layout. The
 * constructor looks up each bound id under a root view, casts it into the matching activity field,
 * and puts a debouncing click listener on the province, city, delete and save views that forwards
 * to onViewClicked. Those four views are kept so unbind can remove their listeners. unbind nulls
 * every field and may run only once.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind and doubles as the
   * already-unbound marker.
   */
  private EditAddressActivity target;

  private View viewMevProvince;

  private View viewMevCity;

  private View viewTvDelete;

  private View viewBtnSaveAddress;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mevName = Utils.findRequiredViewAsType(source, R.id.mevName, "field 'mevName'", MyEditView.class);
    target.mevPhone = Utils.findRequiredViewAsType(source, R.id.mevPhone, "field 'mevPhone'", MyEditView.class);
    // The same lookup yields both the field and the click target, so the view is stored separately
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.mevProvince, "field 'mevProvince' and method 'onViewClicked'");
    target.mevProvince = Utils.castView(view, R.id.mevProvince, "field 'mevProvince'", MyEditView.class);
    viewMevProvince = view;
    // The debouncing listener drops taps that follow one another too quickly, so a fast double tap
    // does not open the picker or send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevCity, "field 'mevCity' and method 'onViewClicked'");
    target.mevCity = Utils.castView(view, R.id.mevCity, "field 'mevCity'", MyEditView.class);
    viewMevCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mevAddress = Utils.findRequiredViewAsType(source, R.id.mevAddress, "field 'mevAddress'", MyEditView.class);
    target.mevDefault = Utils.findRequiredViewAsType(source, R.id.mevDefault, "field 'mevDefault'", MyEditView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'mSwitch'", Switch.class);
    // The delete and save views have no activity field; they are looked up only to attach click
    // forwarding.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveAddress, "method 'onViewClicked'");
    viewBtnSaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind call fails here instead of hitting null references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevName = null;
    target.mevPhone = null;
    target.mevProvince = null;
    target.mevCity = null;
    target.mevAddress = null;
    target.mevDefault = null;
    target.mSwitch = null;

    // Removing listeners stops the views from calling back into an activity whose fields are
    // already null.
    viewMevProvince.setOnClickListener(null);
    viewMevProvince = null;
    viewMevCity.setOnClickListener(null);
    viewMevCity = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewBtnSaveAddress.setOnClickListener(null);
    viewBtnSaveAddress = null;
  }
}
