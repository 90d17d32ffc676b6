/*
 * Connects the document service screen's layout to DocumentServiceActivity. It fills seven view
 * fields and sends taps on the service name, delivery date and submit views to the single
 * onViewClicked handler. The submit button is wired only for clicks and is not stored in a field.
 * Each tappable view is kept so unbind can remove its listener, and unbind nulls every field and
 * listener and throws if called a second time.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;

public class DocumentServiceActivity_ViewBinding implements Unbinder {

  private DocumentServiceActivity target;

  private View mevServiceNameClickView;
  private View mevDeliveryDateClickView;
  private View btnSubmitClickView;

  @UiThread
  public DocumentServiceActivity_ViewBinding(DocumentServiceActivity target) {
    // With no root given, the lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentServiceActivity_ViewBinding(final DocumentServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mevServiceName, "field 'mevServiceName' and method 'onViewClicked'");
    target.mevServiceName = Utils.castView(view, R.id.mevServiceName, "field 'mevServiceName'", MyEditView.class);
    mevServiceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevDeliveryDate, "field 'mevDeliveryDate' and method 'onViewClicked'");
    target.mevDeliveryDate = Utils.castView(view, R.id.mevDeliveryDate, "field 'mevDeliveryDate'", MyEditView.class);
    mevDeliveryDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tvInputNumber, "field 'tvInputNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view with layout id tvText5 is stored in the field named tvDec, so the id and the field
    // name do not match here.
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tvText5, "field 'tvDec'", DrawableTextView.class);
    // The description names only the method, because no field receives the submit button; a
    // missing view still makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    target.tvServiceDesc = null;
    target.mevServiceName = null;
    target.mevDeliveryDate = null;
    target.tvInputNumber = null;
    target.etContent = null;
    target.mRecyclerView = null;
    target.tvDec = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it after unbind.
    mevServiceNameClickView.setOnClickListener(null);
    mevServiceNameClickView = null;
    mevDeliveryDateClickView.setOnClickListener(null);
    mevDeliveryDateClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
