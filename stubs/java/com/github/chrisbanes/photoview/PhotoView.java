package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (served only by JitPack): an image view that shows its picture, without
 * the pinch zoom.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Only the layout constructor is here; the library's PhotoView also has PhotoView(Context).
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
