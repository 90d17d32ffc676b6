/*
 * Binds ChooseLawyerActivity's views from a source view (by default the window's decor view) into
 * its fields, failing fast if any id is missing or of the wrong type. The system-match card and
 * the submit button both forward debounced clicks to the activity's onViewClicked. unbind nulls
 * every bound field, detaches both listeners, and throws if the binding was already cleared.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.lihang.ShadowLayout;

public class ChooseLawyerActivity_ViewBinding implements Unbinder {
  private ChooseLawyerActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View clSystemMatchClickView;

  private View btnSubmitClickView;

  public ChooseLawyerActivity_ViewBinding(ChooseLawyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLawyerActivity_ViewBinding(final ChooseLawyerActivity target, View source) {
    this.target = target;

    View view;
    target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tvMatchPrice, "field 'tvMatchPrice'", TextView.class);
    // The selector is bound as a plain View, so no type check is made. The activity only toggles
    // its selected state.
    target.viewMatchSelector = Utils.findRequiredView(source, R.id.viewMatchSelector, "field 'viewMatchSelector'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The lookup also records in its error text that this view backs onViewClicked, and castView
    // requires a ConstraintLayout.
    target.clSystemMatch = Utils.castView(view = Utils.findRequiredView(source, R.id.clSystemMatch, "field 'clSystemMatch' and method 'onViewClicked'"), R.id.clSystemMatch, "field 'clSystemMatch'", ConstraintLayout.class);
    clSystemMatchClickView = view;
    // The debounced listener forwards the tapped view, and onViewClicked tells the card and submit
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slMatch = Utils.findRequiredViewAsType(source, R.id.slMatch, "field 'slMatch'", ShadowLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tvPriceText, "field 'tvPriceText'", TextView.class);
    // castView requires a Button here, and the view then gets the same forwarding listener as the
    // match card.
    target.btnSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'"), R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseLawyerActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchPrice = null;
    target.viewMatchSelector = null;
    target.mRecyclerView = null;
    target.tvConsultPrice = null;
    target.ivImage = null;
    target.tvText = null;
    target.clSystemMatch = null;
    target.slMatch = null;
    target.ivImage1 = null;
    target.tvPriceText = null;
    target.btnSubmit = null;
    target.tvDes = null;
    target.tvType = null;

    // The listeners are removed last, through the kept views rather than the already-nulled
    // fields.
    clSystemMatchClickView.setOnClickListener(null);
    clSystemMatchClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
