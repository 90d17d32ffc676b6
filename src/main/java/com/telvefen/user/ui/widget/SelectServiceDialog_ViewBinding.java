/*
 * Wires a SelectServiceDialog to its layout. The RecyclerView found in the source tree is stored
 * in the dialog's rvServiceType, and ivClose gets a debounced listener that calls onViewClicked.
 * unbind nulls the field, removes the listener and refuses a second call.
 */
package com.telvefen.user.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class SelectServiceDialog_ViewBinding implements Unbinder {
  private SelectServiceDialog target;

  private View ivClose;

  @UiThread
  public SelectServiceDialog_ViewBinding(SelectServiceDialog target) {
    // Takes the window's decor view as the source, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceDialog_ViewBinding(final SelectServiceDialog target, View source) {
    this.target = target;

    // Throws if rvServiceType is missing or is not a RecyclerView.
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rvServiceType, "field 'rvServiceType'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceDialog target = this.target;
    // target is set to null below, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceType = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
