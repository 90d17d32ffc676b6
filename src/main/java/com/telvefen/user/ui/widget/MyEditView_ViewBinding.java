/*
 * ButterKnife binding that finds the three child views of MyEditView by id, assigns them to its
 * fields, and clears them on unbind.
 */
package com.telvefen.user.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class MyEditView_ViewBinding implements Unbinder {
  private MyEditView target;

  public MyEditView_ViewBinding(MyEditView target) {
    // With no separate root, the target view itself is searched for the children.
    this(target, target);
  }

  public MyEditView_ViewBinding(MyEditView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MyEditView target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etContent = null;
    target.viewLine = null;
  }
}
