package com.allelia.bemtc.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomEditText;

/**
 * Fills ChangePassword's newpass and confirmpass edit fields and routes clicks on submit_pass to
 * its onViewClicked. unbind reverses both steps and is valid only once.
 */
public class ChangePassword_ViewBinding implements Unbinder {
    private ChangePassword target;

    private View submitPassView;

    public ChangePassword_ViewBinding(ChangePassword changePassword) {
        // The lookup root is the window's decor view, so the layout must already be set.
        this(changePassword, changePassword.getWindow().getDecorView());
    }

    public ChangePassword_ViewBinding(final ChangePassword target, View source) {
        this.target = target;

        View view;
        target.newpass = Utils.findRequiredViewAsType(source, R.id.newpass, "field 'newpass'", CustomEditText.class);
        target.confirmpass = Utils.findRequiredViewAsType(source, R.id.confirmpass, "field 'confirmpass'", CustomEditText.class);
        // Only the submit button is kept in a field, since unbind must remove its listener. The
        // edit fields are reached through target.
        view = Utils.findRequiredView(source, R.id.submit_pass, "method 'onViewClicked'");
        submitPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        ChangePassword target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newpass = null;
        target.confirmpass = null;

        // Removing the listener drops the reference it holds to the activity.
        submitPassView.setOnClickListener(null);
        submitPassView = null;
    }
}
