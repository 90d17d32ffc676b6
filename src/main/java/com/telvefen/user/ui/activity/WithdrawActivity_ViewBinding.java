/*
 * Assigns the activity's view fields by id and wires its click handlers; unbind undoes both.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View tvExtractAllView;

  private View btnSubmitView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent, and the description string names the field or
    // method in that failure.
    target.mevAliAccount = Utils.findRequiredViewAsType(source, R.id.mevAliAccount, "field 'mevAliAccount'", MyEditView.class);
    target.mevUserName = Utils.findRequiredViewAsType(source, R.id.mevUserName, "field 'mevUserName'", MyEditView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExtractAll, "field 'tvExtractAll' and method 'onViewClicked'");
    target.tvExtractAll = Utils.castView(view, R.id.tvExtractAll, "field 'tvExtractAll'", TextView.class);
    // Kept so unbind can detach this view's listener.
    tvExtractAllView = view;
    // The debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvExpectAmount = Utils.findRequiredViewAsType(source, R.id.tvExpectAmount, "field 'tvExpectAmount'", TextView.class);
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tvMaxAmount, "field 'tvMaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked' and method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Submit is bound to both onViewClicked overloads: the no-argument one runs first, then
        // the View one, which does the validation.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevAliAccount = null;
    target.mevUserName = null;
    target.viewLine = null;
    target.tvText = null;
    target.etAmount = null;
    target.tvText1 = null;
    target.tvExtractAll = null;
    target.tvText2 = null;
    target.tvRemark = null;
    target.tvExpectAmount = null;
    target.tvMaxAmount = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    tvExtractAllView.setOnClickListener(null);
    tvExtractAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
