/*
 * Wires FragmentBirthday's annotated fields, and the click handler for its two arrow buttons, to
 * views in the inflated layout, and clears them again on unbind. The constructor looks up each id
 * under the source view and fails if a view is absent or of the wrong type. unbind nulls the
 * fields and removes the listeners, and it may be called only once.
 */
package com.allelia.bemtc.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.calendar.CompactCalendarView;

public class FragmentBirthday_ViewBinding implements Unbinder {
  private FragmentBirthday target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View prevButtonView;

  private View nextButtonView;

  @UiThread
  public FragmentBirthday_ViewBinding(final FragmentBirthday target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.prev_button, "field 'prevButton' and method 'onClick'");
    target.prevButton = Utils.castView(view, R.id.prev_button, "field 'prevButton'", ImageButton.class);
    prevButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its reset after the
    // previous click has run, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Only compactcalendarView is bound here; the separate compactCalendarView field is set in
    // FragmentBirthday.Ini.
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendarView'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBirthday target = this.target;
    // Clearing target first makes a second call fail here rather than touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevButton = null;
    target.dobText = null;
    target.nextButton = null;
    target.root = null;
    target.compactcalendarView = null;
    target.view = null;
    target.myRecyclerView = null;
    target.mainContent = null;

    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
