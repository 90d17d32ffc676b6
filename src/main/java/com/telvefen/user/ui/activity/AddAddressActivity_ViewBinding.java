/*
 * Wires AddAddressActivity to its layout. The six MyEditView fields and the switch are looked up
 * and assigned. The province field, the city field and the save button each get a debouncing click
 * listener that forwards the clicked view to onViewClicked, which tells them apart by id. unbind
 * nulls the fields, detaches the three listeners and drops the stored view references.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These view references are kept only so that unbind can remove their listeners.
   */
  private View mevProvinceView;

  private View mevCityView;

  private View saveAddressView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mevName = Utils.findRequiredViewAsType(source, R.id.mevName, "field 'mevName'", MyEditView.class);
    target.mevPhone = Utils.findRequiredViewAsType(source, R.id.mevPhone, "field 'mevPhone'", MyEditView.class);
    // The view is looked up once as a plain View, so the same instance is cast for the field and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.mevProvince, "field 'mevProvince' and method 'onViewClicked'");
    target.mevProvince = Utils.castView(view, R.id.mevProvince, "field 'mevProvince'", MyEditView.class);
    mevProvinceView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevCity, "field 'mevCity' and method 'onViewClicked'");
    target.mevCity = Utils.castView(view, R.id.mevCity, "field 'mevCity'", MyEditView.class);
    mevCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mevAddress = Utils.findRequiredViewAsType(source, R.id.mevAddress, "field 'mevAddress'", MyEditView.class);
    target.mevDefault = Utils.findRequiredViewAsType(source, R.id.mevDefault, "field 'mevDefault'", MyEditView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'mSwitch'", Switch.class);
    // The save button has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A cleared target marks the binding as used up, so a second unbind throws instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevName = null;
    target.mevPhone = null;
    target.mevProvince = null;
    target.mevCity = null;
    target.mevAddress = null;
    target.mevDefault = null;
    target.mSwitch = null;

    // Removing the listeners stops the anonymous classes from holding the activity after unbind.
    mevProvinceView.setOnClickListener(null);
    mevProvinceView = null;
    mevCityView.setOnClickListener(null);
    mevCityView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
