/*
 * Binds tvContent of ActicleDetailActivity from the layout and clears it on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ActicleDetailActivity_ViewBinding implements Unbinder {
  private ActicleDetailActivity target;

  public ActicleDetailActivity_ViewBinding(ActicleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActicleDetailActivity_ViewBinding(ActicleDetailActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActicleDetailActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
