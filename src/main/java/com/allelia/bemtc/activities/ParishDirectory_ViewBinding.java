/*
 * Binds the search box of ParishDirectory to the view with id search_name, found in the decor view
 * or in a given root. Binding throws if that view is missing or is not an EditText. unbind clears
 * the field, and a second unbind throws IllegalStateException.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;

public class ParishDirectory_ViewBinding implements Unbinder {
  private ParishDirectory target;

  @UiThread
  public ParishDirectory_ViewBinding(ParishDirectory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParishDirectory_ViewBinding(ParishDirectory target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
  }

  @Override
  public void unbind() {
    ParishDirectory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
  }
}
