/*
 * Shows the church history as formatted text read from Database. onCreateView inflates
 * church_history and binds the annotated views. onViewCreated then opens a connection, moves to
 * the last row returned by get_history, renders its church_hist_content column as HTML, and closes
 * the cursor and connection.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.database.Database;

public class FragmentHistory extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;
    @BindView(R.id.history_content)
    CustomTextView historyContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // extract value from database
        Database history_db= new Database(getContext());
        history_db.openToRead();
        Cursor history_cursor= history_db.get_history();
        // With several rows the last one is shown; with no rows the text view keeps its layout
        // text.
        if(history_cursor.moveToLast())
        {
            // Html.fromHtml turns markup into styled text, e.g. "<b>1900</b>" shows as bold 1900.
            historyContent.setText(Html.fromHtml(history_cursor.getString(history_cursor.getColumnIndex("church_hist_content"))));
        }
        history_cursor.close();
        history_db.close();


    }
    /**
     * Passing the page number through the arguments Bundle keeps it when the fragment is
     * re-created.
     */
    public static FragmentHistory newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentHistory fragmentFirst = new FragmentHistory();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

}
