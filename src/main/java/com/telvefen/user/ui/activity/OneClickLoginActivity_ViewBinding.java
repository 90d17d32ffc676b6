/*
 * Binds OneClickLoginActivity's four view fields and routes clicks on the phone text, the
 * agreement text and the login button to onViewClicked through debouncing listeners. The three
 * clickable views are kept so unbind can detach them. unbind clears the fields and the listeners,
 * and throws on a second call.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
    private OneClickLoginActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewPhone;
    private View viewAgreement;
    private View viewLogin;

    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OneClickLoginActivity_ViewBinding(final OneClickLoginActivity target, View source) {
        this.target = target;

        // ivLogin gets a field only, with no click handler.
        target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
        View view;
        // One lookup serves both the tvPhone field and its click binding.
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // radiobtn is bound as a field only, so checking it does not reach onViewClicked.
        target.radiobtn = Utils.findRequiredViewAsType(source, R.id.radiobtn, "field 'radiobtn'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_login has a click handler but no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first, so a second unbind throws, while the
        // activity fields are still reachable for clearing.
        OneClickLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogin = null;
        target.tvPhone = null;
        target.radiobtn = null;
        target.tvAgreement = null;

        // Removing the listeners drops the reference each listener holds to the activity.
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
