/*
 * Binds the four view fields of ObituaryDetail to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * another type throws at bind time. unbind nulls the target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

public class ObituaryDetail_ViewBinding implements Unbinder {
  private ObituaryDetail target;

  @UiThread
  public ObituaryDetail_ViewBinding(ObituaryDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObituaryDetail_ViewBinding(ObituaryDetail target, View source) {
    this.target = target;

    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", CustomTextView.class);
    target.achenMsgDetail = Utils.findRequiredViewAsType(source, R.id.achen_msg_detail, "field 'achenMsgDetail'", RelativeLayout.class);
    target.obituaryImg = Utils.findRequiredViewAsType(source, R.id.obituary_img, "field 'obituaryImg'", AppCompatImageView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    ObituaryDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansMessageContent = null;
    target.achenMsgDetail = null;
    target.obituaryImg = null;
    target.shimmerViewContainer = null;
  }
}
