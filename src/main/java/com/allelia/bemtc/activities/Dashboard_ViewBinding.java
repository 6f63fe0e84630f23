/*
 * Looks up the Dashboard screen's views by id from a root view and stores each one in the matching
 * target field. When unbind runs, it sets each of those fields back to null. Binding and unbinding
 * pair up one to one: every field assigned in the constructor is cleared in unbind. No click
 * listeners are attached, so unbind has no listeners to detach.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.SquareLayout;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  /**
   * Defaults the root to the window's decor view. The activity's layout must already be inflated
   * before this constructor runs, or the required lookups below cannot find their views.
   */
  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes it throw, and the
    // message names the field. Adding a field to Dashboard means adding a line here and a matching
    // null assignment in unbind.
    target.achansMessage = Utils.findRequiredViewAsType(source, R.id.achans_message, "field 'achansMessage'", SquareLayout.class);
    target.parishDirectory = Utils.findRequiredViewAsType(source, R.id.parish_directory, "field 'parishDirectory'", SquareLayout.class);
    target.prayerMeeting = Utils.findRequiredViewAsType(source, R.id.prayer_meeting, "field 'prayerMeeting'", SquareLayout.class);
    target.birthdayAnniversary = Utils.findRequiredViewAsType(source, R.id.birthday_anniversary, "field 'birthdayAnniversary'", SquareLayout.class);
    target.committeeMembers = Utils.findRequiredViewAsType(source, R.id.committee_members, "field 'committeeMembers'", SquareLayout.class);
    target.newsEvents = Utils.findRequiredViewAsType(source, R.id.news_events, "field 'newsEvents'", SquareLayout.class);
    target.lectionary = Utils.findRequiredViewAsType(source, R.id.lectionary, "field 'lectionary'", SquareLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", SquareLayout.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", SquareLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.navViewFooter = Utils.findRequiredViewAsType(source, R.id.nav_view_footer, "field 'navViewFooter'", NavigationView.class);
    target.navViewContainer = Utils.findRequiredViewAsType(source, R.id.nav_view_container, "field 'navViewContainer'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flashNews = Utils.findRequiredViewAsType(source, R.id.flash_news, "field 'flashNews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a second unbind finds null and throws instead of
    // running twice.
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into its view tree.
    target.achansMessage = null;
    target.parishDirectory = null;
    target.prayerMeeting = null;
    target.birthdayAnniversary = null;
    target.committeeMembers = null;
    target.newsEvents = null;
    target.lectionary = null;
    target.location = null;
    target.contactUs = null;
    target.toolbar = null;
    target.navView = null;
    target.navViewFooter = null;
    target.navViewContainer = null;
    target.drawerLayout = null;
    target.flashNews = null;
  }
}
