/*
 * Connects PrayerMeeting's annotated fields to the views in its layout and routes clicks on both
 * month buttons to PrayerMeeting.onClick. unbind later clears those fields and removes the
 * listeners. The one-argument constructor looks the views up in the activity's decor view.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.calendar.CompactCalendarView;

public class PrayerMeeting_ViewBinding implements Unbinder {
  private PrayerMeeting target;

  /**
   * Kept so that unbind can remove the listeners set here.
   */
  private View prevButton2View;
  private View nextButton2View;

  public PrayerMeeting_ViewBinding(PrayerMeeting target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerMeeting_ViewBinding(final PrayerMeeting target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw when the id is missing or the view has the wrong
    // type, and they name the field in the message.
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
    target.rviewMeeting = Utils.findRequiredViewAsType(source, R.id.rview_meeting, "field 'rviewMeeting'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.prev_button2, "field 'prevButton2' and method 'onClick'");
    target.prevButton2 = Utils.castView(view, R.id.prev_button2, "field 'prevButton2'", ImageButton.class);
    prevButton2View = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a fast double
    // tap moves the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button2, "field 'nextButton2' and method 'onClick'");
    target.nextButton2 = Utils.castView(view, R.id.next_button2, "field 'nextButton2'", ImageButton.class);
    nextButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrayerMeeting target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthText = null;
    target.root1 = null;
    target.compactcalendarView1 = null;
    target.view = null;
    target.rviewMeeting = null;
    target.mainContent = null;
    target.prevButton2 = null;
    target.nextButton2 = null;

    // Removing the listeners stops the button views from keeping a reference to the activity after
    // unbind.
    prevButton2View.setOnClickListener(null);
    prevButton2View = null;
    nextButton2View.setOnClickListener(null);
    nextButton2View = null;
  }
}
