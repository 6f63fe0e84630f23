/*
 * Shows a title-less dialog offering camera, gallery and cancel choices. The constructor stores
 * the options and onCreate inflates the layout, binds the views through the generated binding
 * class and applies the options. onClick then reports the tapped choice to the listener and closes
 * the dialog. The flags and title are read only in onCreate, so they must be set before the dialog
 * is first shown.
 */
package com.allelia.bemtc.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;

public class CustomDialog1 extends Dialog {
    @BindView(R.id.title)
    CustomTextView Title_tv;

    private Interfaces.CustomDialogListener mListener;
    private boolean mOnTouchOutside;
    private boolean mOnCancelable;
    /**
     * The constructor always overwrites this before onCreate reads it.
     */
    private String Title="fdjn";


    public CustomDialog1(Context context,  boolean onTouchOutside,String title,
                         Interfaces.CustomDialogListener listener) {
        super(context);

        // Both cancel flags take the same argument. False turns off outside-touch and back-key
        // cancelling in onCreate, while true leaves the Dialog defaults untouched.
        this.mOnCancelable = onTouchOutside;
        this.mOnTouchOutside = onTouchOutside;
        this.Title =title;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, which fixes the window features. Binding must
        // follow setContentView so the views exist before Title_tv is used.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customdialog1);
        ButterKnife.bind(this);

        if (!mOnTouchOutside) {
            setCanceledOnTouchOutside(false);
        }

        if (!mOnCancelable) {
            setCancelable(false);
        }
        Title_tv.setText(Title);

    }

    @OnClick({R.id.camera_lyt, R.id.cancel, R.id.gallery_lyt})
    public void onClick(View view) {
        // Each branch calls the listener first and dismisses afterwards, and a null listener still
        // dismisses. Back-key or outside-touch cancels never reach this method, so onCancel fires
        // only for the cancel view.
        switch (view.getId()) {
            case R.id.camera_lyt:
                if (mListener != null) {
                    mListener.onCameraClick();
                }
                this.dismiss();
                break;
            case R.id.gallery_lyt:
                if (mListener != null) {
                    mListener.onGalleryClick();
                }
                this.dismiss();
                break;
            case R.id.cancel:
                if (mListener != null) {
                    mListener.onCancel();
                }
                this.dismiss();
                break;
        }
    }
}
