/*
 * Reads every announcement row from the local database into NewsDataAdapter objects and shows them
 * in a vertical RecyclerView. When there are no rows, the list is hidden and the empty-state view
 * is shown instead.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.NewsAdapter;
import com.allelia.bemtc.adapter.NewsDataAdapter;
import com.allelia.bemtc.database.Database;

import java.util.ArrayList;

/**
 * Lists the announcements stored in the local database, as FragmentObituary lists obituaries, with
 * the empty-state frame when there are none.
 */
public class FragmentAnnouncement extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    public static FragmentAnnouncement newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnnouncement fragment = new FragmentAnnouncement();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the obituary layout, so its rview_obituary and no_obituary views serve here for
        // announcements.
        return inflater.inflate(R.layout.obituary_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rviewNews = view.findViewById(R.id.rview_obituary);
        rviewNews.setHasFixedSize(true);
        rviewNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<NewsDataAdapter> news = getNewsList();
        // The choice between list and empty state is made once, when the view is created.
        if (news.size() > 0) {
            rviewNews.setAdapter(new NewsAdapter(getContext(), news));
        } else {
            // GONE frees the list's space so that the empty-state view can take it.
            rviewNews.setVisibility(View.GONE);
            view.findViewById(R.id.no_obituary).setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<NewsDataAdapter> getNewsList() {
        ArrayList<NewsDataAdapter> news = new ArrayList<>();
        // A new database helper is created for each call. The cursor and the database are both
        // closed before returning, whether or not any rows were found.
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.get_news();
        while (cursor.moveToNext()) {
            // Each row supplies id, title, date, year and content, read by column name and passed
            // in the constructor's order.
            news.add(new NewsDataAdapter(cursor.getString(cursor.getColumnIndex("news_id")), cursor.getString(cursor.getColumnIndex("news_title")), cursor.getString(cursor.getColumnIndex("news_date")), cursor.getString(cursor.getColumnIndex("news_year")), cursor.getString(cursor.getColumnIndex("news_content"))));
        }
        cursor.close();
        db.close();
        return news;
    }
}
