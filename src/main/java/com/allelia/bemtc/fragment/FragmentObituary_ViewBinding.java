/*
 * Binds a FragmentObituary's RecyclerView and placeholder frame to its fields by id, and clears
 * both again. unbind releases them once, and a repeated call throws.
 */
package com.allelia.bemtc.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class FragmentObituary_ViewBinding implements Unbinder {
  private FragmentObituary target;

  @UiThread
  public FragmentObituary_ViewBinding(FragmentObituary target, View source) {
    this.target = target;

    target.rviewObituary = Utils.findRequiredViewAsType(source, R.id.rview_obituary, "field 'rviewObituary'", RecyclerView.class);
    target.noObituary = Utils.findRequiredViewAsType(source, R.id.no_obituary, "field 'noObituary'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentObituary target = this.target;
    // target is nulled before the fields, so any later unbind on this binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewObituary = null;
    target.noObituary = null;
  }
}
