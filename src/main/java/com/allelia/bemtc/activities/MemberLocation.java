/*
 * onCreate requests fine location if it has not been granted; otherwise it reads the last known
 * fix, stores it as strings and posts it with the user id. The list is then built from the
 * database using the stored coordinates, whether they were just updated or left from an earlier
 * visit. When permission is granted later, the location is updated and the list is rebuilt. The
 * server's reply to the location post is not checked.
 */
package com.allelia.bemtc.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.Member_Location_Adapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.LocationData;
import com.allelia.bemtc.model.MemberLocationModel;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Families nearest first: the device's location is stored and sent to the server, and the heads of
 * family are listed by their distance from it; without a location the stored one is used.
 */
public class MemberLocation extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.member_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Members Nearby");
        recyclerView = findViewById(R.id.rview_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With permission, the location is refreshed before showMembers reads it, so the list uses
        // a new fix when one exists.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            updateLocation();
        } else {
            // The request code 1 is not checked in the result callback; any result whose first
            // entry is granted triggers a refresh.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        // This runs while the permission dialog is still open, using the coordinates stored
        // before.
        showMembers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled, so nothing is refreshed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateLocation();
            showMembers();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lint check is suppressed because both callers reach updateLocation only after the
     * permission is granted.
     */
    @SuppressWarnings("MissingPermission")
    private void updateLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A cached GPS fix is preferred and a network fix is the fallback; no new fix is
        // requested.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            // With no cached fix, nothing is stored or sent, and the list keeps the old location.
            return;
        }
        // String.valueOf keeps full double precision, and these strings are what showMembers
        // parses back.
        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        SharedPrefsUtils.set_latitude(context, lat);
        SharedPrefsUtils.set_longitude(context, lon);
        // The empty onResponse leaves the reply unchecked; the stored location stands either way.
        RestManager.UpdateLocation(context, new LocationData("android", CommonUtil.generateKey(context), lat, lon, SharedPrefsUtils.getUser_id(context))).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * The database scores each head by the cosine of the angle between the two places; the
     * distance is that angle on a 6371 km sphere. A score of "0" as the bound leaves out the heads
     * with no stored location, whose score is 0.
     */
    private void showMembers() {
        // The stored coordinates are converted to radians, and only their cosines and sines are
        // passed, as the terms the database's score needs.
        double lat = Database.deg2rad(Double.parseDouble(SharedPrefsUtils.getStringLatitudePreference(context)));
        double lon = Database.deg2rad(Double.parseDouble(SharedPrefsUtils.getStringLongitudePreference(context)));
        ArrayList<MemberLocationModel> members = new ArrayList<>();
        Database database = new Database(context);
        database.openToRead();
        Cursor cursor = database.dis("0", Math.cos(lat), Math.sin(lat), Math.cos(lon), Math.sin(lon));
        while (cursor.moveToNext()) {
            // Math.min(1, ...) clamps a rounding overshoot, since acos of a value just above 1 is
            // NaN; clamped, the same place gives 0 km. For example, a score of 0.99999 gives acos
            // of about 0.00447 rad, times 6371 is about 28.5 km.
            double km = Math.acos(Math.min(1, cursor.getDouble(cursor.getColumnIndex("distance_acos")))) * 6371;
            // Locale.ENGLISH keeps a dot as the decimal mark, so 28.49 km shows as "28.5"; rows
            // stay in the cursor's order.
            members.add(new MemberLocationModel(cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("id")), String.format(Locale.ENGLISH, "%.1f", km)));
        }
        cursor.close();
        database.close();
        // A new adapter is set on each call, so the rebuild after permission replaces the earlier
        // list.
        recyclerView.setAdapter(new Member_Location_Adapter(this, members));
    }
}
