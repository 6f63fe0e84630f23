/*
 * Binds the Disclaimer screen's content text view from a root view, throwing if it is missing, and
 * clears it again in unbind. unbind nulls the target first, so calling it twice throws.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class Disclaimer_ViewBinding implements Unbinder {
  private Disclaimer target;

  /**
   * Defaults the root to the window's decor view.
   */
  @UiThread
  public Disclaimer_ViewBinding(Disclaimer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Disclaimer_ViewBinding(Disclaimer target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Disclaimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
