/*
 * Shows a dialog with no title bar, containing a heading and a list of strings. Tapping an entry
 * starts the intent built from that string and dismisses the dialog. Subclasses change only
 * getTitle and getIntent, which onCreate and onItemClick call, so the layout and click flow are
 * shared.
 */
package com.allelia.bemtc.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.util.Interfaces;

import java.util.ArrayList;

/**
 * Lists a person's phone numbers; picking one opens the dialer with it and closes the list.
 * DynamicProgressDialog1 and DynamicProgressDialog2 send an SMS and a mail the same way.
 */
public class DynamicProgressDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final ArrayList<String> items;

    public DynamicProgressDialog(Context context, boolean onTouchOutside, ArrayList<String> items,
                                 Interfaces.CustomDialogListener listener) {
        super(context);
        this.items = items;
        setCanceledOnTouchOutside(onTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; once content is set the window can
        // no longer change its features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dynamic_dialog);
        ((TextView) findViewById(R.id.title)).setText(getTitle());
        ListView list = findViewById(R.id.dialog_list);
        // Each string is shown as-is, one per row, so a row's position is its index in items.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(this);
    }

    protected String getTitle() {
        return "Call";
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    protected Intent getIntent(String item) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getContext().startActivity(getIntent(items.get(position)));
        // The dialog closes right after the activity has been started.
        dismiss();
    }
}
