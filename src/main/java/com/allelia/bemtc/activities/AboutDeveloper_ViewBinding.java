package com.allelia.bemtc.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

/**
 * Wires five views in the AboutDeveloper layout to its single onViewClicked handler, which tells
 * them apart by the clicked view's id. The constructor looks up each view by id and keeps a
 * reference to it, so unbind can later detach the listener. findRequiredView throws if a view is
 * missing from the layout. unbind is valid once per binding.
 */
public class AboutDeveloper_ViewBinding implements Unbinder {
    private AboutDeveloper target;

    private View callView;
    private View emailView;
    private View playstoreView;
    private View appstoreView;
    private View openWebsiteView;

    public AboutDeveloper_ViewBinding(AboutDeveloper aboutDeveloper) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set.
        this(aboutDeveloper, aboutDeveloper.getWindow().getDecorView());
    }

    public AboutDeveloper_ViewBinding(final AboutDeveloper target, View source) {
        this.target = target;

        View view;
        // Each lookup is followed at once by setting the listener, and the reference is stored in
        // a field for unbind.
        view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
        callView = view;
        // Every listener forwards the clicked view unchanged, so the activity decides the action
        // from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.email, "method 'onViewClicked'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.playstore_bt, "method 'onViewClicked'");
        playstoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.appstore_id, "method 'onViewClicked'");
        appstoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_website, "method 'onViewClicked'");
        openWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class that holds the activity, so the views
        // no longer keep it reachable.
        callView.setOnClickListener(null);
        callView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        playstoreView.setOnClickListener(null);
        playstoreView = null;
        appstoreView.setOnClickListener(null);
        appstoreView = null;
        openWebsiteView.setOnClickListener(null);
        openWebsiteView = null;

    }
}
