/*
 * Shows a committee category's name in a parent row and turns its expand arrow to match the row's
 * state. setExpanded snaps the arrow to 180 degrees when open and 0 when closed.
 * onExpansionToggled plays a short rotation animation when the row is toggled. Both use View
 * rotation APIs, so below Honeycomb the arrow stays still while expansion itself still works
 * through the base class.
 */
package com.allelia.bemtc.expandrecyclerview;

import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

/**
 * The type Committee category view holder.
 */
public class CommitteeCategoryViewHolder extends ParentViewHolder {

    /**
     * The constant INITIAL_POSITION.
     */
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * The constant ROTATED_POSITION.
     */
    private static final float ROTATED_POSITION = 180f;

    /**
     * Arrow image looked up once in the constructor; both expansion methods turn it.
     */
    private final ImageView mArrowExpandImageView;
    private CustomTextView committee_cat_tv;

    /**
     * Instantiates a new Committee category view holder.
     *
     * @param _itemView the itemView
     */
    public CommitteeCategoryViewHolder(View _itemView) {
        super(_itemView);
        committee_cat_tv = _itemView.findViewById(R.id.committee_cat_name);
        mArrowExpandImageView = _itemView.findViewById(R.id.arrow_expand_bt);
    }

    public void bind(CommitteeCategory committeeCategory) {
        committee_cat_tv.setText(committeeCategory.getName());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        // setRotation exists only from Honeycomb on; older devices skip the turn, but
        // super.setExpanded has already recorded the state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // With expanded true the arrow spins from 180 to 0; otherwise from -180 to 0, so
                // the two cases turn in opposite directions. The 0.5, 0.5 pivot relative to self
                // is the centre of the image.
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            // Runs 200 ms, and fill-after keeps the last frame drawn once the animation ends.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }
}
