/*
 * Shows a list of entries read from the local database, or a placeholder frame when there are
 * none. onCreate binds the views, sets the toolbar and builds the list with getArrayList. It then
 * shows one of two states: an adapter over the rows, or the list hidden with the empty frame shown
 * instead. The data is loaded once per creation and is not refreshed afterwards.
 */
package com.allelia.bemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.IMDoothanAdapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.IMDoothanDataAdapter;
import com.allelia.bemtc.util.BaseActivity;

import java.util.ArrayList;

public class IMDoothan extends BaseActivity {
  @BindView(R.id.rview_doothan)
  RecyclerView rviewDoothan;
  @BindView(R.id.no_imdoothan)
  FrameLayout noImdoothan;
  private ArrayList<IMDoothanDataAdapter> mdataset;
  private RecyclerView.LayoutManager mLayoutManager;
  private IMDoothanAdapter mAdapter;

  @Override
  protected int getLayoutResource() {
    return R.layout.immanuel_doothan;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // rviewDoothan and noImdoothan stay null until this call, so every view use below depends on
    // it running first.
    ButterKnife.bind(this);
    setToolBar("Parish Herald");

    rviewDoothan.setHasFixedSize(true);
    // use a linear layout manager
    mLayoutManager = new LinearLayoutManager(this);
    rviewDoothan.setLayoutManager(mLayoutManager);
    mdataset = getArrayList();
    // An empty result, such as zero rows in the table, takes the else branch. No adapter is
    // attached, and the empty-state frame replaces the list.
    if (mdataset.size() > 0) {
      mAdapter = new IMDoothanAdapter(IMDoothan.this, mdataset);
      rviewDoothan.setAdapter(mAdapter);
    } else {
      rviewDoothan.setVisibility(View.GONE);
      noImdoothan.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Copies every cursor row, in order, into a new list. The database is opened, and both the
   * cursor and the database are closed, within this call, so nothing stays open after it returns.
   */
  private ArrayList<IMDoothanDataAdapter> getArrayList() {
    Database db = new Database(this);
    db.openToRead();
    ArrayList<IMDoothanDataAdapter> arrayList = new ArrayList<>();
    Cursor c1 = db.get_imdoothan();
    // moveToFirst returns false on an empty cursor, which skips the loop and returns an empty
    // list.
    if (c1.moveToFirst()) {
      do {
        // Four string columns are looked up by name on each row and become one entry, in id,
        // title, date, content order.
        arrayList.add(new IMDoothanDataAdapter(c1.getString(c1.getColumnIndex("imdoothan_id")),
            c1.getString(c1.getColumnIndex("imdoothan_title")),
            c1.getString(c1.getColumnIndex("imdoothan_date")),
            c1.getString(c1.getColumnIndex("imdoothan_content"))));
      } while (c1.moveToNext());
    }
    c1.close();
    db.close();
    return arrayList;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow acts like the back button, and the call still falls through to the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
