/*
 * Binds the conversation layout field of a SessionFragment from its inflated view and clears it
 * again on unbind, so the constructor must run before unbind, and unbind can succeed only once.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyConversationLayout;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.mConversationLayout, "field 'mConversationLayout'", MyConversationLayout.class);
  }

  @Override
  public void unbind() {
    SessionFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
