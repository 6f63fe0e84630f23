/*
 * Connects FragmentContact to its inflated layout. The constructor looks up each required view by
 * id, casts it to the declared type and writes it into the fragment's fields. It then gives each
 * of nine buttons a debouncing click listener that forwards to onViewClicked. The button views are
 * kept so unbind can detach their listeners. unbind clears the fragment fields and the kept views
 * and works once; a second call throws IllegalStateException.
 */
package com.allelia.bemtc.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

public class FragmentContact_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the binding has already been
     * released.
     */
    private FragmentContact target;

    /**
     * Button views are kept only so unbind can remove the listeners that reference the fragment.
     */
    private View parishPhoneView;
    private View parishLandBtView;
    private View parishWebsiteView;
    private View parishEmailBtView;
    private View parishMapView;
    private View vicarPhoneBtView;
    private View vicarEmailBtView;
    private View asstVicarPhoneBtView;
    private View asstVicarEmailBtView;

    public FragmentContact_ViewBinding(final FragmentContact target, View source) {
        this.target = target;

        // The quoted description names the fragment field in the error reported when the id is
        // missing or the view has another type.
        target.churchAddress = Utils.findRequiredViewAsType(source, R.id.church_address, "field 'churchAddress'", CustomTextView.class);
        target.parishPhoneNo = Utils.findRequiredViewAsType(source, R.id.parish_phone_no, "field 'parishPhoneNo'", CustomTextView.class);
        target.parishLandNo = Utils.findRequiredViewAsType(source, R.id.parish_land_no, "field 'parishLandNo'", CustomTextView.class);
        target.websiteParish = Utils.findRequiredViewAsType(source, R.id.website_parish, "field 'websiteParish'", CustomTextView.class);
        target.parishEmail = Utils.findRequiredViewAsType(source, R.id.parish_email, "field 'parishEmail'", CustomTextView.class);
        target.vicarPhoto = Utils.findRequiredViewAsType(source, R.id.vicar_photo, "field 'vicarPhoto'", AppCompatImageView.class);
        target.vicarName = Utils.findRequiredViewAsType(source, R.id.vicar_name, "field 'vicarName'", CustomTextView.class);
        target.vicarPhone = Utils.findRequiredViewAsType(source, R.id.vicar_phone, "field 'vicarPhone'", CustomTextView.class);
        target.vicarEmail = Utils.findRequiredViewAsType(source, R.id.vicar_email, "field 'vicarEmail'", CustomTextView.class);
        target.asstVicarPhoto = Utils.findRequiredViewAsType(source, R.id.asst_vicar_photo, "field 'asstVicarPhoto'", AppCompatImageView.class);
        target.asstVicarName = Utils.findRequiredViewAsType(source, R.id.asst_vicar_name, "field 'asstVicarName'", CustomTextView.class);
        target.asstVicarPhone = Utils.findRequiredViewAsType(source, R.id.asst_vicar_phone, "field 'asstVicarPhone'", CustomTextView.class);
        target.asstVicarEmail = Utils.findRequiredViewAsType(source, R.id.asst_vicar_email, "field 'asstVicarEmail'", CustomTextView.class);
        // Reused for each button lookup; the kept field copies are what unbind uses.
        View view;
        view = Utils.findRequiredView(source, R.id.parish_phone, "method 'onViewClicked'");
        parishPhoneView = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClicked can choose its branch by getId.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_land_bt, "method 'onViewClicked'");
        parishLandBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_website, "method 'onViewClicked'");
        parishWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.parish_email_bt, "method 'onViewClicked'");
        parishEmailBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Listener order here differs from the order in the annotation, which does not change
        // which branch runs.
        view = Utils.findRequiredView(source, R.id.parish_map, "method 'onViewClicked'");
        parishMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vicar_phone_bt, "method 'onViewClicked'");
        vicarPhoneBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vicar_email_bt, "method 'onViewClicked'");
        vicarEmailBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.asst_vicar_phone_bt, "method 'onViewClicked'");
        asstVicarPhoneBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.asst_vicar_email_bt, "method 'onViewClicked'");
        asstVicarEmailBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentContact target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the teardown so that any later call hits the guard.
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be released while the
        // fragment object lives on.
        target.churchAddress = null;
        target.parishPhoneNo = null;
        target.parishLandNo = null;
        target.websiteParish = null;
        target.parishEmail = null;
        target.vicarPhoto = null;
        target.vicarName = null;
        target.vicarPhone = null;
        target.vicarEmail = null;
        target.asstVicarPhoto = null;
        target.asstVicarName = null;
        target.asstVicarPhone = null;
        target.asstVicarEmail = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener holds the fragment and the view would otherwise keep it alive.
        parishPhoneView.setOnClickListener(null);
        parishPhoneView = null;
        parishLandBtView.setOnClickListener(null);
        parishLandBtView = null;
        parishWebsiteView.setOnClickListener(null);
        parishWebsiteView = null;
        parishEmailBtView.setOnClickListener(null);
        parishEmailBtView = null;
        parishMapView.setOnClickListener(null);
        parishMapView = null;
        vicarPhoneBtView.setOnClickListener(null);
        vicarPhoneBtView = null;
        vicarEmailBtView.setOnClickListener(null);
        vicarEmailBtView = null;
        asstVicarPhoneBtView.setOnClickListener(null);
        asstVicarPhoneBtView = null;
        asstVicarEmailBtView.setOnClickListener(null);
        asstVicarEmailBtView = null;
    }
}
