/*
 * Binds AgentActivity's views by id from a root view and wires the send button's click to the
 * activity's onViewClicked(). The constructor fills the activity's fields, and unbind() clears
 * them again. The binding keeps the activity and the button so that unbind() can run once and then
 * detach the click listener.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class AgentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(). It is set to null on the first unbind(), which
     * is how a second unbind() is detected.
     */
    private AgentActivity target;

    /**
     * Kept separately from target.btSent so unbind() can still reach the button and remove its
     * listener after the activity fields are cleared.
     */
    private View viewBtSent;

    @UiThread
    public AgentActivity_ViewBinding(AgentActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentActivity_ViewBinding(final AgentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The quoted text only names the field in that error message.
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        target.tvTwoAgent = Utils.findRequiredViewAsType(source, R.id.tvTwoAgent, "field 'tvTwoAgent'", EditText.class);
        target.llTwoAgent = Utils.findRequiredViewAsType(source, R.id.llTwoAgent, "field 'llTwoAgent'", LinearLayout.class);
        // line and line2 are bound as plain View with no cast, while line1 and tvLine are cast to
        // TextView.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
        target.tvThreeAgent = Utils.findRequiredViewAsType(source, R.id.tvThreeAgent, "field 'tvThreeAgent'", EditText.class);
        target.llThreeAgent = Utils.findRequiredViewAsType(source, R.id.llThreeAgent, "field 'llThreeAgent'", LinearLayout.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.tvSetPrice = Utils.findRequiredViewAsType(source, R.id.tvSetPrice, "field 'tvSetPrice'", TextView.class);
        target.tvTwoPrice = Utils.findRequiredViewAsType(source, R.id.tvTwoPrice, "field 'tvTwoPrice'", TextView.class);
        target.tvTwoAgentPrice = Utils.findRequiredViewAsType(source, R.id.tvTwoAgentPrice, "field 'tvTwoAgentPrice'", EditText.class);
        target.llTwoAgentPrice = Utils.findRequiredViewAsType(source, R.id.llTwoAgentPrice, "field 'llTwoAgentPrice'", LinearLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvThreePrice = Utils.findRequiredViewAsType(source, R.id.tvThreePrice, "field 'tvThreePrice'", TextView.class);
        target.tvThreeAgentPrice = Utils.findRequiredViewAsType(source, R.id.tvThreeAgentPrice, "field 'tvThreeAgentPrice'", EditText.class);
        target.llThreeAgentPrice = Utils.findRequiredViewAsType(source, R.id.llThreeAgentPrice, "field 'llThreeAgentPrice'", LinearLayout.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
        target.lltop = Utils.findRequiredViewAsType(source, R.id.lltop, "field 'lltop'", RelativeLayout.class);
        // The button is looked up once and reused both for the typed field and as the view that
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.btSent, "field 'btSent' and method 'onViewClicked'");
        target.btSent = Utils.castView(view, R.id.btSent, "field 'btSent'", Button.class);
        viewBtSent = view;
        // Butter Knife's debouncing listener drops rapid repeat taps, so one burst of taps
        // triggers onViewClicked() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgentActivity target = this.target;
        // Guarding before clearing makes unbind() one-shot; calling it twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSet = null;
        target.tvTwo = null;
        target.tvTwoAgent = null;
        target.llTwoAgent = null;
        target.line = null;
        target.tvThree = null;
        target.tvThreeAgent = null;
        target.llThreeAgent = null;
        target.line1 = null;
        target.tvSetPrice = null;
        target.tvTwoPrice = null;
        target.tvTwoAgentPrice = null;
        target.llTwoAgentPrice = null;
        target.line2 = null;
        target.tvThreePrice = null;
        target.tvThreeAgentPrice = null;
        target.llThreeAgentPrice = null;
        target.tvLine = null;
        target.lltop = null;
        target.btSent = null;

        // The anonymous listener captures target, so removing it keeps the button from holding a
        // reference to the activity after unbinding.
        viewBtSent.setOnClickListener(null);
        viewBtSent = null;
    }
}
