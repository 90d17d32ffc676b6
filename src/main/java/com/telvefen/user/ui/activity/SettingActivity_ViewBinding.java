/*
 * Connects SettingActivity's views to its fields and its click handler through Butter Knife. The
 * five MyEditView rows are looked up under the root view, cast and stored on the activity. Those
 * rows and the tvLogout view each get a debouncing listener that passes the tapped view to
 * onViewClicked. unbind() undoes this once: it clears the fields, removes every listener it set
 * and drops its own references, and a second call throws IllegalStateException.
 */
package com.telvefen.user.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references let unbind detach the listeners after the activity's fields are nulled;
   * tvLogoutView is the only reference kept to the logout view.
   */
  private View mevReceiveMessageView;
  private View mevVoicePromptView;
  private View mevShakePromptView;
  private View mevAboutPlatformView;
  private View mevCheckVersionView;
  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup says which binding
    // needed the id.
    view = Utils.findRequiredView(source, R.id.mevReceiveMessage, "field 'mevReceiveMessage' and method 'onViewClicked'");
    target.mevReceiveMessage = Utils.castView(view, R.id.mevReceiveMessage, "field 'mevReceiveMessage'", MyEditView.class);
    mevReceiveMessageView = view;
    // The debouncing listener drops further clicks until the main thread has run its queued reset,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevVoicePrompt, "field 'mevVoicePrompt' and method 'onViewClicked'");
    target.mevVoicePrompt = Utils.castView(view, R.id.mevVoicePrompt, "field 'mevVoicePrompt'", MyEditView.class);
    mevVoicePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevShakePrompt, "field 'mevShakePrompt' and method 'onViewClicked'");
    target.mevShakePrompt = Utils.castView(view, R.id.mevShakePrompt, "field 'mevShakePrompt'", MyEditView.class);
    mevShakePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevAboutPlatform, "field 'mevAboutPlatform' and method 'onViewClicked'");
    target.mevAboutPlatform = Utils.castView(view, R.id.mevAboutPlatform, "field 'mevAboutPlatform'", MyEditView.class);
    mevAboutPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevCheckVersion, "field 'mevCheckVersion' and method 'onViewClicked'");
    target.mevCheckVersion = Utils.castView(view, R.id.mevCheckVersion, "field 'mevCheckVersion'", MyEditView.class);
    mevCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is set here: the activity has no field for the logout text, so there is no
    // cast.
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevReceiveMessage = null;
    target.mevVoicePrompt = null;
    target.mevShakePrompt = null;
    target.mevAboutPlatform = null;
    target.mevCheckVersion = null;

    // The listeners capture target, so leaving them attached would keep the unbound activity
    // reachable from these views.
    mevReceiveMessageView.setOnClickListener(null);
    mevReceiveMessageView = null;
    mevVoicePromptView.setOnClickListener(null);
    mevVoicePromptView = null;
    mevShakePromptView.setOnClickListener(null);
    mevShakePromptView = null;
    mevAboutPlatformView.setOnClickListener(null);
    mevAboutPlatformView = null;
    mevCheckVersionView.setOnClickListener(null);
    mevCheckVersionView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
