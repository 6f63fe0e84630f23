/*
 * Binds the two views of a FragmentHistory layout to its fields, and later clears them. The
 * constructor looks up each view by id in the given root and assigns it to the target. unbind
 * nulls those fields, and only the first call succeeds.
 */
package com.allelia.bemtc.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", CustomTextView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistory target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
