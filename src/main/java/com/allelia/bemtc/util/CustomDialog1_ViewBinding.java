/*
 * Connects CustomDialog1 to its inflated views. The constructor looks up the title and the three
 * clickable views, failing if any is absent, and routes their clicks to the dialog's onClick.
 * unbind later detaches everything. The two-argument constructor does the work, and the
 * one-argument form searches the dialog window's decor view.
 */
package com.allelia.bemtc.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

public class CustomDialog1_ViewBinding implements Unbinder {
  private CustomDialog1 target;

  private View cameraLytView;
  private View galleryLytView;
  private View cancelView;

  public CustomDialog1_ViewBinding(CustomDialog1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog1_ViewBinding(final CustomDialog1 target, View source) {
    this.target = target;

    View view;
    // The binding assigns the field directly, which is why Title_tv in the dialog cannot be
    // private. The quoted text only names the member in the error raised when the id is missing.
    target.Title_tv = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title_tv'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.camera_lyt, "method 'onClick'");
    cameraLytView = view;
    // The debouncing listener ignores any further click delivered before it re-enables itself
    // after the handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_lyt, "method 'onClick'");
    galleryLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialog1 target = this.target;
    // A second unbind throws, because target is cleared first. The stored views are kept only so
    // their listeners can be removed here, which drops their references to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title_tv = null;

    cameraLytView.setOnClickListener(null);
    cameraLytView = null;
    galleryLytView.setOnClickListener(null);
    galleryLytView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
