/*
 * Binds a SelectPaperSDialog to its layout. The constructor assigns the required RecyclerView to
 * the dialog's rvServiceType and attaches a close handler that calls onViewClicked. unbind clears
 * the field and the listener once, so the views stop referring to the dialog.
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

public class SelectPaperSDialog_ViewBinding implements Unbinder {
  private SelectPaperSDialog target;

  private View ivClose;

  @UiThread
  public SelectPaperSDialog_ViewBinding(SelectPaperSDialog target) {
    // The decor view is the root searched, and it must hold both rvServiceType and ivClose.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaperSDialog_ViewBinding(final SelectPaperSDialog target, View source) {
    this.target = target;

    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rvServiceType, "field 'rvServiceType'", RecyclerView.class);
    View view;
    // A layout without ivClose makes this throw, with the handler name in the message.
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
    SelectPaperSDialog target = this.target;
    // Repeated unbind calls are rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceType = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
