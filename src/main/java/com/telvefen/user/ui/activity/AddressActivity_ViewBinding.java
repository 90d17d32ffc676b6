/*
 * Extends the base list binding with the add-address button. A debounced click on it calls
 * onViewClicked. unbind detaches that listener before letting the base binding clear its own
 * views.
 */
package com.telvefen.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.base.BaseListActivity_ViewBinding;

/**
 * @describe：地址管理
 */

public class AddressActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AddressActivity target;

  private View btnAddAddressView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAddAddress, "method 'onViewClicked'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This class checks its own target, so a second unbind throws before it reaches the base
    // class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;

    // Runs last, so the button listener is already gone when the base bindings are released.
    super.unbind();
  }
}
