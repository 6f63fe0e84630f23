/*
 * Binds the single WebView field of an IMDoothanDetails activity, from its window or from any
 * given root view, and clears it on unbind. A second unbind throws, because the first one drops
 * the activity reference before nulling the field.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class IMDoothanDetails_ViewBinding implements Unbinder {
  private IMDoothanDetails target;

  @UiThread
  public IMDoothanDetails_ViewBinding(IMDoothanDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMDoothanDetails_ViewBinding(IMDoothanDetails target, View source) {
    this.target = target;

    // Throws an exception naming pdfview if the layout lacks that id or the view there is not a
    // WebView.
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMDoothanDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfview = null;
  }
}
