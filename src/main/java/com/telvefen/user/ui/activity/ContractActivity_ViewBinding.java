/*
 * Binds the contract screen's views to fields on a ContractActivity and sends taps on the sign
 * image and the send button to its onViewClicked method. The constructor finds each required view
 * in the given root, casts it to the expected widget type and stores it on the target. It also
 * keeps the two tappable views so that unbind can later remove their listeners. unbind clears
 * every field and listener, and it can succeed only once.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ContractActivity_ViewBinding implements Unbinder {

  private ContractActivity target;

  private View imgSignClickView;
  private View btSentClickView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // With no root given, the lookups search the activity's whole window decor view, so the
    // content layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSign, "field 'imgSign' and method 'onViewClicked'");
    target.imgSign = Utils.castView(view, R.id.imgSign, "field 'imgSign'", ImageView.class);
    imgSignClickView = view;
    // Both tappable views share one handler, so onViewClicked has to branch on the id of the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.lltop = Utils.findRequiredViewAsType(source, R.id.lltop, "field 'lltop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btSent, "field 'btSent' and method 'onViewClicked'");
    target.btSent = Utils.castView(view, R.id.btSent, "field 'btSent'", Button.class);
    btSentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // Because the target reference is nulled on the first call, a second unbind fails loudly here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgSign = null;
    target.tvSign = null;
    target.lltop = null;
    target.btSent = null;

    imgSignClickView.setOnClickListener(null);
    imgSignClickView = null;
    btSentClickView.setOnClickListener(null);
    btSentClickView = null;
  }
}
