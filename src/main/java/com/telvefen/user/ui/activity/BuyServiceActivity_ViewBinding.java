/*
 * Extends the list base binding with the lawyer header views and the pay button of
 * BuyServiceActivity. The super constructor binds the shared list views first. Then the three
 * header fields are found by id, and the pay button gets a debouncing listener that calls
 * onViewClicked. unbind clears this class's fields and listener before handing over to the base
 * unbind, and it throws if called twice.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.base.BaseListActivity_ViewBinding;

public class BuyServiceActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private BuyServiceActivity target;

  private View btnPayClickView;

  public BuyServiceActivity_ViewBinding(BuyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tvLawyerName, "field 'tvLawyerName'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    View view;
    // Only a listener is attached; the button is not stored on the activity, so the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvLawyerName = null;
    target.tvConsultPrice = null;

    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;

    super.unbind();
  }
}
