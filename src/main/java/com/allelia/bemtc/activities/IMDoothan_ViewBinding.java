/*
 * Binds the list view and the empty-state frame of an IMDoothan activity and clears both on
 * unbind. unbind drops the activity reference first, so calling it twice throws.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class IMDoothan_ViewBinding implements Unbinder {
  private IMDoothan target;

  @UiThread
  public IMDoothan_ViewBinding(IMDoothan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMDoothan_ViewBinding(IMDoothan target, View source) {
    this.target = target;

    target.rviewDoothan = Utils.findRequiredViewAsType(source, R.id.rview_doothan, "field 'rviewDoothan'", RecyclerView.class);
    // The layout must use a FrameLayout at this id, or binding fails with a message that names the
    // field.
    target.noImdoothan = Utils.findRequiredViewAsType(source, R.id.no_imdoothan, "field 'noImdoothan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMDoothan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops holding the activity.
    this.target = null;

    target.rviewDoothan = null;
    target.noImdoothan = null;
  }
}
