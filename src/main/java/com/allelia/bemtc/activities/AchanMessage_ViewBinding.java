package com.allelia.bemtc.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomButton;
import com.allelia.bemtc.custom.CustomTextView;

/**
 * Fills the eight view fields of AchanMessage from its layout by id and expected type, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * Here ButterKnife.bind(this) in AchanMessage.onCreate reaches this constructor, so the fields are
 * usable only after that call.
 */
public class AchanMessage_ViewBinding implements Unbinder {
    private AchanMessage target;

    public AchanMessage_ViewBinding(AchanMessage achanMessage) {
        // The decor view is the root for the id lookups, so setContentView must already have run.
        this(achanMessage, achanMessage.getWindow().getDecorView());
    }

    public AchanMessage_ViewBinding(AchanMessage target, View source) {
        this.target = target;

        // Each string names the field, for use in the error if the lookup fails.
        target.achansPhoto = Utils.findRequiredViewAsType(source, R.id.achans_photo, "field 'achansPhoto'", ImageView.class);
        target.achans_name = Utils.findRequiredViewAsType(source, R.id.achans_name, "field 'achans_name'", CustomTextView.class);
        target.achans_parish = Utils.findRequiredViewAsType(source, R.id.achans_parish, "field 'achans_parish'", CustomTextView.class);
        target.viewMessageBt = Utils.findRequiredViewAsType(source, R.id.view_message_bt, "field 'viewMessageBt'", CustomButton.class);
        target.asstAchansPhoto = Utils.findRequiredViewAsType(source, R.id.asst_achans_photo, "field 'asstAchansPhoto'", ImageView.class);
        target.asstAchansName = Utils.findRequiredViewAsType(source, R.id.asst_achans_name, "field 'asstAchansName'", CustomTextView.class);
        target.asstAchansParish = Utils.findRequiredViewAsType(source, R.id.asst_achans_parish, "field 'asstAchansParish'", CustomTextView.class);
        target.asstViewMessageBt = Utils.findRequiredViewAsType(source, R.id.asst_view_message_bt, "field 'asstViewMessageBt'", CustomButton.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null. A second unbind throws.
        AchanMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in AchanMessage that touches these fields sees null.
        target.achansPhoto = null;
        target.achans_name = null;
        target.achans_parish = null;
        target.viewMessageBt = null;
        target.asstAchansPhoto = null;
        target.asstAchansName = null;
        target.asstAchansParish = null;
        target.asstViewMessageBt = null;
    }
}
