/*
 * Binds the ContactUs screen's message field and submit button from a root view, and undoes that
 * binding in unbind. Each lookup is required, and submit clicks reach onViewClicked through a
 * debouncing listener. unbind clears the target before anything else, so a second call throws.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view7f090283;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}
