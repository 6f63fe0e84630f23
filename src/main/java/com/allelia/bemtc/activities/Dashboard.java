/*
 * onCreate binds the views, hooks the drawer toggle to the toolbar, and routes every tile tap to
 * onClick and every drawer item to onNavigationItemSelected; these only start other screens,
 * except logout. Each onResume fills the news line from the local database first, then asks the
 * server only when the date AutoUpdate stored differs from the last applied one. A successful sync
 * writes the rows, stores the new date and fills the line again. Logout clears stored preferences
 * only after the server confirms it.
 */
package com.allelia.bemtc.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.SquareLayout;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.model.flashnews.FlashNewsResponse;
import com.allelia.bemtc.requestModel.ModifiedDateRequest;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: nine tiles, the drawer with the remaining screens and logout, and the flash
 * news line.
 */
public class Dashboard extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    SquareLayout achansMessage;
    SquareLayout parishDirectory;
    SquareLayout prayerMeeting;
    SquareLayout birthdayAnniversary;
    SquareLayout committeeMembers;
    SquareLayout newsEvents;
    SquareLayout lectionary;
    SquareLayout location;
    SquareLayout contactUs;
    Toolbar toolbar;
    NavigationView navView;
    NavigationView navViewFooter;
    NavigationView navViewContainer;
    DrawerLayout drawerLayout;
    TextView flashNews;

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The bound toolbar becomes the action bar, so the drawer toggle below can show its menu
        // icon on it.
        setSupportActionBar(toolbar);
        // The app name is used as both the open and close description for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // syncState draws the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        // The main menu and the footer menu report to the same handler, so their item ids must
        // stay distinct.
        navViewFooter.setNavigationItemSelectedListener(this);
        // All nine tiles share one listener; onClick tells them apart by view id, so a tile whose
        // id is not in the switch does nothing.
        for (View tile : new View[]{achansMessage, parishDirectory, prayerMeeting, birthdayAnniversary, committeeMembers, newsEvents, lectionary, location, contactUs}) {
            tile.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored news is shown before any network reply, so the line is filled even offline.
        showFlashNews();
        fetchFlashNews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.achans_message:
                startActivity(new Intent(context, AchanMessage.class));
                break;
            case R.id.parish_directory:
                startActivity(new Intent(context, ParishDirectory.class));
                break;
            case R.id.prayer_meeting:
                startActivity(new Intent(context, PrayerMeeting.class));
                break;
            case R.id.birthday_anniversary:
                startActivity(new Intent(context, BirthdayAnniversary.class));
                break;
            case R.id.committee_members:
                // The committee members tile opens the tabbed AboutChurch screen.
                startActivity(new Intent(context, AboutChurch.class));
                break;
            case R.id.news_events:
                // The news and events tile opens ObituaryViewPager.
                startActivity(new Intent(context, ObituaryViewPager.class));
                break;
            case R.id.lectionary:
                startActivity(new Intent(context, Lectionary.class));
                break;
            case R.id.location:
                startActivity(new Intent(context, MemberLocation.class));
                break;
            case R.id.contact_us:
                startActivity(new Intent(context, ContactUs.class));
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes first for every item, logout included.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_imdoothan:
                startActivity(new Intent(context, IMDoothan.class));
                break;
            case R.id.nav_disclaimer:
                startActivity(new Intent(context, Disclaimer.class));
                break;
            case R.id.nav_change_password:
                startActivity(new Intent(context, ChangePassword.class));
                break;
            case R.id.nav_about_developer:
                startActivity(new Intent(context, AboutDeveloper.class));
                break;
            case R.id.nav_logout:
                logout();
                break;
        }
        // Returning true marks the item as handled, so the menu shows it selected.
        return true;
    }

    /**
     * Tells the server, then clears every stored preference, login and sync dates alike, and goes
     * back to Login.
     */
    private void logout() {
        ShowDialog(true);
        RestManager.logout(context, new ModifiedDateRequest("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.getUser_id(context))).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ShowDialog(false);
                // Only status "1" clears local data; a refused or failed logout leaves the user
                // signed in on this device.
                if (response.body() != null && response.body().get("status").getAsString().equals("1")) {
                    // Preferences are cleared before Login starts, so Login finds no stored user.
                    SharedPrefsUtils.removePreference(context);
                    startActivity(new Intent(context, Login.class));
                    // finish removes the Dashboard, so Back from Login does not return to it.
                    finish();
                } else {
                    Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ShowDialog(false);
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the flash news changed since the stored date when the server's date, stored by
     * AutoUpdate, differs from it.
     */
    private void fetchFlashNews() {
        // The two dates are compared as strings; when they are equal nothing has changed on the
        // server, so no request is sent.
        if (SharedPrefsUtils.get_flashnews_server(context).equals(SharedPrefsUtils.get_flashnews_date(context))) {
            return;
        }
        // The request carries the last applied date, so the server returns only the news changed
        // after it.
        RequestData request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_flashnews_date(context));
        RestManager.FlashNews(context, request).enqueue(new Callback<FlashNewsResponse>() {
            @Override
            public void onResponse(Call<FlashNewsResponse> call, Response<FlashNewsResponse> response) {
                // The status is compared as an int here, unlike the string "1" checked in the
                // other replies.
                if (response.body() != null && response.body().getStatus() == 1) {
                    Database database = new Database(context);
                    database.openToWrite();
                    for (int i = 0; i < response.body().getFlashnews().size(); i++) {
                        // Rows are applied in turn: del_status "1" deletes by id; otherwise the
                        // row is updated, and inserted only when the update touched no row. For
                        // example, a new id updates 0 rows and is inserted, while a known id
                        // updates 1 row and is not inserted twice.
                        if (response.body().getFlashnews().get(i).getDel_status().equals("1")) {
                            database.delete_flashnews(response.body().getFlashnews().get(i).getId());
                        } else if (database.update_flashnews(response.body().getFlashnews().get(i).getId(), response.body().getFlashnews().get(i).getNews(), response.body().getFlashnews().get(i).getDisplay_status(), response.body().getFlashnews().get(i).getLast_modified()) == 0) {
                            database.insert_flashnews(response.body().getFlashnews().get(i).getId(), response.body().getFlashnews().get(i).getNews(), response.body().getFlashnews().get(i).getDisplay_status(), response.body().getFlashnews().get(i).getLast_modified());
                        }
                    }
                    database.close();
                    // The new date is stored only after every row is written, so the next onResume
                    // skips the request until the server's date moves again.
                    SharedPrefsUtils.set_flashnews_date(context, response.body().getModified_date());
                    // The line is redrawn from the database, so new rows appear without leaving
                    // the screen.
                    showFlashNews();
                }
            }

            @Override
            public void onFailure(Call<FlashNewsResponse> call, Throwable t) {
                // A failure is only logged; the stored news stays shown, and since the stored date
                // is unchanged the next onResume asks again.
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the stored flash news that are to be displayed, one after another on the scrolling line.
     */
    private void showFlashNews() {
        Database database = new Database(context);
        database.openToRead();
        Cursor cursor = database.get_flashnews();
        StringBuilder news = new StringBuilder();
        while (cursor.moveToNext()) {
            // Five spaces go between items and none before the first, so one item shows with no
            // padding.
            if (news.length() > 0) {
                news.append("     ");
            }
            // Only the flash_content column is shown; the cursor's order sets the order on the
            // line.
            news.append(cursor.getString(cursor.getColumnIndex("flash_content")));
        }
        cursor.close();
        database.close();
        flashNews.setText(news);
        // A marquee TextView scrolls only while it is selected.
        flashNews.setSelected(true);
    }
}
