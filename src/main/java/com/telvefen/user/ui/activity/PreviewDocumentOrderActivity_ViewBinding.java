/*
 * Connects PreviewDocumentOrderActivity's nine view fields and its two click targets to a layout.
 * The constructor resolves each required id into the activity's fields and attaches debouncing
 * listeners to the working-hours field and the pay button, both calling onViewClicked with the
 * tapped view so the activity can switch on its id. unbind runs once, clearing every field and
 * detaching both listeners.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class PreviewDocumentOrderActivity_ViewBinding implements Unbinder {
  private PreviewDocumentOrderActivity target;

  private View mevWorkingHoursView;

  private View btnPayView;

  @UiThread
  public PreviewDocumentOrderActivity_ViewBinding(PreviewDocumentOrderActivity target) {
    // Searches the ids from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDocumentOrderActivity_ViewBinding(final PreviewDocumentOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mevServiceName = Utils.findRequiredViewAsType(source, R.id.mevServiceName, "field 'mevServiceName'", MyEditView.class);
    target.mevDocumentName = Utils.findRequiredViewAsType(source, R.id.mevDocumentName, "field 'mevDocumentName'", MyEditView.class);
    // The working-hours view is both a field and a click target, so it is found once as a plain
    // view and then cast to MyEditView.
    view = Utils.findRequiredView(source, R.id.mevWorkingHours, "field 'mevWorkingHours' and method 'onViewClicked'");
    // The cast throws if the view is not a MyEditView.
    target.mevWorkingHours = Utils.castView(view, R.id.mevWorkingHours, "field 'mevWorkingHours'", MyEditView.class);
    mevWorkingHoursView = view;
    // Passes the clicked view so onViewClicked can tell the hours field from the pay button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mevDeliveryTime = Utils.findRequiredViewAsType(source, R.id.mevDeliveryTime, "field 'mevDeliveryTime'", MyEditView.class);
    target.mevDocumentPrice = Utils.findRequiredViewAsType(source, R.id.mevDocumentPrice, "field 'mevDocumentPrice'", MyEditView.class);
    target.mevEmail = Utils.findRequiredViewAsType(source, R.id.mevEmail, "field 'mevEmail'", MyEditView.class);
    target.tvDocumentPrice = Utils.findRequiredViewAsType(source, R.id.tvDocumentPrice, "field 'tvDocumentPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id view_bottom is bound to the mConstrainLayout field that the pay-type check
    // shows or hides.
    target.mConstrainLayout = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'mConstrainLayout'", ConstraintLayout.class);
    // The pay button is only a click target, so it is kept in a local field for unbind and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
    btnPayView = view;
    // Same debouncing listener and handler as the hours field; the handler tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDocumentOrderActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevServiceName = null;
    target.mevDocumentName = null;
    target.mevWorkingHours = null;
    target.mevDeliveryTime = null;
    target.mevDocumentPrice = null;
    target.mevEmail = null;
    target.tvDocumentPrice = null;
    target.mRecyclerView = null;
    target.mConstrainLayout = null;

    // Both listeners are removed so the views stop holding the activity.
    mevWorkingHoursView.setOnClickListener(null);
    mevWorkingHoursView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
