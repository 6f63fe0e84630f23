/*
 * Checks the family details screen and the nearest-families screen against synced data. family
 * builds a FamilyDetails screen for a head-of-family id passed as the hof_id extra. started turns
 * the next intent a screen started into its action and data, so dial, map and view intents are
 * compared as one string. Lists are measured and laid out by hand before their children are read.
 * The location test grants the permission and seeds a last known GPS fix before the screen is
 * built, then checks the order by distance, the stored latitude and the location the server
 * received.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.activities.MemberLocation;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Family details and the families nearest the device. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest extends StandInTest {

    @Before
    public void synced() {
        // Synced before each test, because every screen here reads families by id.
        sync();
    }

    private FamilyDetails family(String hofId) {
        return Robolectric.buildActivity(FamilyDetails.class, new Intent().putExtra("hof_id", hofId)).setup().get();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(FamilyDetails screen) {
        // Takes the next started intent from the shadow, so each call sees a newer one. If the
        // screen started nothing, the intent is null and the call throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void headsDetailsAndMembersShow() {
        FamilyDetails screen = family("1");
        View root = screen.getWindow().getDecorView();
        assertEquals("Abraham Thomas", text(root, R.id.head_name));
        assertEquals("Bethel", text(root, R.id.prayer_group));
        // Family 1 is expected to show the map button, and family 9 to hide it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mem_map).getVisibility());
        RecyclerView members = screen.findViewById(R.id.recycler_family);
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals(View.GONE, family("9").findViewById(R.id.mem_map).getVisibility());
    }

    @Test
    public void memberRowOffersItsNumbersToDial() {
        FamilyDetails screen = family("4");
        RecyclerView members = screen.findViewById(R.id.recycler_family);
        // measure(0, 0) passes UNSPECIFIED specs, so the list sizes to its content. It is then
        // laid out at 480 by 800, and its first child can be tapped.
        members.measure(0, 0);
        members.layout(0, 0, 480, 800);
        click(members.getChildAt(0));
        // Tapping a member opens a bottom sheet of that member's numbers, and the latest dialog is
        // that sheet.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.recycler_phone);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 480, 800);
        assertEquals(1, numbers.getAdapter().getItemCount());
        click(numbers.getChildAt(0));
        // Picking the only number starts a dial intent for it and must also close the sheet.
        assertEquals("android.intent.action.DIAL tel:9800000005", started(screen));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void togglesShowBirthdaysAnniversariesAndBloodGroups() {
        FamilyDetails screen = family("4");
        RecyclerView list = screen.findViewById(R.id.rview_family);
        // Each toggle fills the same list. With birthdays, the name field of the first row holds
        // the date text. Anniversaries then give 2 rows, and blood groups give 3.
        click(screen.findViewById(R.id.family_birthday));
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("22nd December", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.family_mem_name));
        click(screen.findViewById(R.id.family_anniversary));
        assertEquals(2, list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.family_blood));
        assertEquals(3, list.getAdapter().getItemCount());
        // A second tap on the toggle already shown hides the list instead of refilling it.
        click(screen.findViewById(R.id.family_blood));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void callMapContactAndShare() {
        FamilyDetails screen = family("1");
        // The two phone buttons dial two different stored numbers. The map button then views a map
        // link built from the head's coordinates and name.
        click(screen.findViewById(R.id.phone_button));
        assertEquals("android.intent.action.DIAL tel:9800000001", started(screen));
        click(screen.findViewById(R.id.phone_button1));
        assertEquals("android.intent.action.DIAL tel:+91-8026541234", started(screen));
        click(screen.findViewById(R.id.mem_map));
        assertEquals("android.intent.action.VIEW http://maps.google.com/maps?q=loc:12.925,77.5938 (Abraham Thomas)", started(screen));

        // The settings item is expected to start a contacts insert that carries the head's mobile
        // number.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent contact = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("9800000001", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // Registers one app for plain-text ACTION_SEND so the share item has a target. The started
        // intent wraps the share intent in EXTRA_INTENT, aimed at that app's component.
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), share.getComponent());
        // The shared text starts with the head's name and mobile number on separate lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Name:Abraham Thomas\nMobile:9800000001"));
    }

    @Test
    public void nearestFamiliesFirstAndTheLocationReachesTheServer() {
        SharedPrefsUtils.setUser_id(RuntimeEnvironment.getApplication(), "1");
        // The granted permission and the seeded GPS fix let the screen read a position without a
        // real provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9700);
        here.setLongitude(77.7490);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MemberLocation screen = Robolectric.buildActivity(MemberLocation.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rview_location);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Four families and the parish house; the family with no stored location is left out.
        assertEquals(5, list.getAdapter().getItemCount());
        // Rows are ordered nearest first, and the first row is 0.1 KM from the seeded point.
        assertEquals("Chacko Varghese", text(list.getChildAt(0), R.id.parish_adapter_txt));
        assertEquals("0.1 KM", text(list.getChildAt(0), R.id.parish_address_adapter_txt));
        assertEquals("Benny Kurian", text(list.getChildAt(1), R.id.parish_adapter_txt));
        // The latitude is stored as the string 12.97, without the trailing zeros of 12.9700.
        assertEquals("12.97", SharedPrefsUtils.getStringLatitudePreference(screen));
        // The fix must also reach the server under user 1. The stored array holds latitude then
        // longitude, so index 1 is the longitude.
        waitFor(() -> server.locations.containsKey("1"));
        assertEquals("77.749", server.locations.get("1")[1]);

        // Tapping the second row opens that family's details with hof_id 4.
        list.getChildAt(1).performClick();
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getStringExtra("hof_id"));
    }
}
