/*
 * Reuses the parent's list and click handling, changing only the heading and the intent. The
 * intent is ACTION_SENDTO with an smsto: URI, which opens a messaging app addressed to the picked
 * number.
 */
package com.allelia.bemtc.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.allelia.bemtc.util.Interfaces;

import java.util.ArrayList;

/**
 * Lists a person's phone numbers; picking one opens a new SMS to it.
 */
public class DynamicProgressDialog1 extends DynamicProgressDialog {

    public DynamicProgressDialog1(Context context, boolean onTouchOutside, ArrayList<String> items, Interfaces.CustomDialogListener listener) {
        super(context, onTouchOutside, items, listener);
    }

    @Override
    protected String getTitle() {
        return "Send SMS";
    }

    @Override
    protected Intent getIntent(String item) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item));
    }
}
