/*
 * Binds FragmentCommittee's single RecyclerView field to R.id.rview_committee under the source
 * view and clears it on unbind.
 */
package com.allelia.bemtc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class FragmentCommittee_ViewBinding implements Unbinder {
  private FragmentCommittee target;

  @UiThread
  public FragmentCommittee_ViewBinding(FragmentCommittee target, View source) {
    this.target = target;

    target.rviewCommittee = Utils.findRequiredViewAsType(source, R.id.rview_committee, "field 'rviewCommittee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommittee target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewCommittee = null;
  }
}
