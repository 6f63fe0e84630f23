/*
 * Binds a FragmentWorshipTime's RecyclerView to its field by id, and unbind nulls it again. A
 * second unbind throws.
 */
package com.allelia.bemtc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class FragmentWorshipTime_ViewBinding implements Unbinder {
  private FragmentWorshipTime target;

  @UiThread
  public FragmentWorshipTime_ViewBinding(FragmentWorshipTime target, View source) {
    this.target = target;

    target.rviewWorship = Utils.findRequiredViewAsType(source, R.id.rview_worship, "field 'rviewWorship'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorshipTime target = this.target;
    // Nulling target first makes this check fail on any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewWorship = null;
  }
}
