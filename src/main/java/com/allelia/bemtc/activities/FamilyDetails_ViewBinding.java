/*
 * Wires the views of a FamilyDetails activity's layout into that activity's fields and later
 * clears them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor takes any root view, looks up each id, casts the view to its field's
 * type and assigns it. unbind must be called once afterwards. It drops the activity reference
 * first, so a second call throws, and then nulls every field the constructor set.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

/**
 * The activity holds this object as an Unbinder. Its only state is the target reference, which
 * also serves as the already-unbound flag.
 */
public class FamilyDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private FamilyDetails target;

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, through the description string, if the id
    // is missing or the view has another class. So for every entry below, the layout's view types
    // must match the field types.
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", PhotoView.class);
    target.rviewFamily = Utils.findRequiredViewAsType(source, R.id.rview_family, "field 'rviewFamily'", RecyclerView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", CustomTextView.class);
    target.familyPhone = Utils.findRequiredViewAsType(source, R.id.family_phone, "field 'familyPhone'", CustomTextView.class);
    target.familyEmail = Utils.findRequiredViewAsType(source, R.id.family_email, "field 'familyEmail'", CustomTextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    // These three are bound as ImageButton, so the layout must use that class or a subclass at
    // these ids.
    target.familyBirthday = Utils.findRequiredViewAsType(source, R.id.family_birthday, "field 'familyBirthday'", ImageButton.class);
    target.familyAnniversary = Utils.findRequiredViewAsType(source, R.id.family_anniversary, "field 'familyAnniversary'", ImageButton.class);
    target.familyBlood = Utils.findRequiredViewAsType(source, R.id.family_blood, "field 'familyBlood'", ImageButton.class);
    target.familyLandline = Utils.findRequiredViewAsType(source, R.id.family_landline, "field 'familyLandline'", CustomTextView.class);
    target.phoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'phoneButton'", ImageView.class);
    target.phoneButton1 = Utils.findRequiredViewAsType(source, R.id.phone_button1, "field 'phoneButton1'", ImageView.class);
    target.memMap = Utils.findRequiredViewAsType(source, R.id.mem_map, "field 'memMap'", ImageView.class);
    target.internalId = Utils.findRequiredViewAsType(source, R.id.internal_id, "field 'internalId'", CustomTextView.class);
    target.membershipId = Utils.findRequiredViewAsType(source, R.id.membership_id, "field 'membershipId'", CustomTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CustomTextView.class);
    target.prayerGroup = Utils.findRequiredViewAsType(source, R.id.prayer_group, "field 'prayerGroup'", CustomTextView.class);
    target.homeParish = Utils.findRequiredViewAsType(source, R.id.home_parish, "field 'homeParish'", CustomTextView.class);
    target.homeParishArea = Utils.findRequiredViewAsType(source, R.id.home_parish_area, "field 'homeParishArea'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDetails target = this.target;
    // Guards against unbinding twice: the first call sets this.target to null, so any later call
    // ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling every view field lets the view hierarchy be released while the activity object stays
    // alive. Any code that reads these fields after unbind gets null.
    target.famityPhoto = null;
    target.rviewFamily = null;
    target.headName = null;
    target.familyPhone = null;
    target.familyEmail = null;
    target.recyclerFamily = null;
    target.familyScroll = null;
    target.familyDetails = null;
    target.familyBirthday = null;
    target.familyAnniversary = null;
    target.familyBlood = null;
    target.familyLandline = null;
    target.phoneButton = null;
    target.phoneButton1 = null;
    target.memMap = null;
    target.internalId = null;
    target.membershipId = null;
    target.address = null;
    target.prayerGroup = null;
    target.homeParish = null;
    target.homeParishArea = null;
  }
}
