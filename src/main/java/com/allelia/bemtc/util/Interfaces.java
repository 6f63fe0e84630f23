/*
 * Holds the callback contract through which CustomDialog1 reports its three choices.
 */
package com.allelia.bemtc.util;

public class Interfaces {
    public interface CustomDialogListener {
        void onCameraClick();

        void onGalleryClick();

        void onCancel();
    }
}
