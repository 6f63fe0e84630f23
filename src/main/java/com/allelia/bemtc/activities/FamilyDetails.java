/*
 * Shows one family's details from the local database. The head's row fills the text fields and
 * starts a member list, and the other members are appended from a second query keyed by the head's
 * internal id. Three buttons toggle a shared secondary list that shows the same dataset as
 * birthdays, anniversaries or blood groups. EventBus events received between onResume and onStop
 * open a bottom sheet of phone numbers and dial the one chosen. The options menu adds the head as
 * a contact or shares the name and numbers through a fixed set of messaging apps.
 */
package com.allelia.bemtc.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.FamilyAnniversaryAdapter;
import com.allelia.bemtc.adapter.FamilyBirthdayAdapter;
import com.allelia.bemtc.adapter.FamilyBloodAdapter;
import com.allelia.bemtc.adapter.FamilyMemberAdapter;
import com.allelia.bemtc.adapter.PhoneAdapter;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.FamilyViewData;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDetails extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;
    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    @BindView(R.id.family_birthday)
    ImageButton familyBirthday;
    @BindView(R.id.family_anniversary)
    ImageButton familyAnniversary;
    @BindView(R.id.family_blood)
    ImageButton familyBlood;
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.rview_family)
    RecyclerView rviewFamily;
    @BindView(R.id.mem_map)
    ImageView memMap;

    @BindView(R.id.head_name)
    CustomTextView headName;
    @BindView(R.id.internal_id)
    CustomTextView internalId;
    @BindView(R.id.membership_id)
    CustomTextView membershipId;
    @BindView(R.id.address)
    CustomTextView address;
    @BindView(R.id.famity_photo)
    PhotoView famityPhoto;
    @BindView(R.id.family_phone)
    CustomTextView familyPhone;
    @BindView(R.id.family_email)
    CustomTextView familyEmail;
    @BindView(R.id.family_landline)
    CustomTextView familyLandline;
    @BindView(R.id.prayer_group)
    CustomTextView prayerGroup;
    @BindView(R.id.home_parish)
    CustomTextView homeParish;
    @BindView(R.id.phone_button)
    ImageView phoneButton;
    @BindView(R.id.phone_button1)
    ImageView phoneButton1;
    @BindView(R.id.home_parish_area)
    CustomTextView homeParishArea;

    /**
     * The one flag set records which list currently fills rviewFamily; the three buttons share
     * that one view.
     */
    private boolean flag_birthday = false;
    private boolean flag_blood = false;
    private boolean flag_anniversary = false;
    /**
     * Reassigned by each list toggle, so it holds whichever adapter was installed last.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the head first, then each other member in cursor order. Every list adapter on this
     * screen reads this same list.
     */
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Non-null only while a phone sheet is showing: the dismiss listener resets it, and onReceived
     * dials only when it is set.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Coordinates from the head's row. They stay empty when no row is found, and the map URL is
     * built from them.
     */
    private String lat = "", lon = "";
    private String hof_id;
    private Intent intent;
    /**
     * Set only when the head's row is found; otherwise it stays null and is still used as the
     * contact name and in the share text.
     */
    private String hof_name;

    @Override
    protected int getLayoutResource() {
        return R.layout.family_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("");
        init();
        intent = getIntent();
        // The family head is chosen by the "hof_id" extra; if it is absent the lookup finds no row,
        // a message says so and only the empty list shows.
        hof_id = intent.getStringExtra("hof_id");
        mDataset = new ArrayList<>();
        Database mDb = new Database(context);
        // Declared outside the try so the catch block can close it.
        Cursor mCursor = null;
        try {

            mDb.openToRead();
            mCursor = mDb.getMember(hof_id);
            // When no row matches, the cursor is not positioned on a row. Reading internal_id from
            // it for the family query below then throws, and that is how the catch's message is
            // reached; the family query never runs.
            if (mCursor.moveToFirst()) {
                hof_name = mCursor.getString(mCursor.getColumnIndex("name"));
                headName.setText(hof_name);
                internalId.setText(mCursor.getString(mCursor.getColumnIndex("internal_id")));
                membershipId.setText(mCursor.getString(mCursor.getColumnIndex("membership_id")));
                address.setText(mCursor.getString(mCursor.getColumnIndex("address")));

                familyPhone.setText(mCursor.getString(mCursor.getColumnIndex("mobile")));
                familyLandline.setText(mCursor.getString(mCursor.getColumnIndex("landphone")));
                familyEmail.setText(mCursor.getString(mCursor.getColumnIndex("email")));
                prayerGroup.setText(mCursor.getString(mCursor.getColumnIndex("prayer_group")));
                homeParish.setText(mCursor.getString(mCursor.getColumnIndex("home_parish")));
                homeParishArea.setText(mCursor.getString(mCursor.getColumnIndex("home_parish_area")));
                lat = mCursor.getString(mCursor.getColumnIndex("lat"));
                lon = mCursor.getString(mCursor.getColumnIndex("lon"));


                // An empty photo column skips loading and leaves the view as laid out. Otherwise
                // Picasso shows the family drawable until the image arrives.
                if (!mCursor.getString(mCursor.getColumnIndex("member_family_photo")).equals("")) {
                    Picasso.get().load(mCursor.getString(mCursor.getColumnIndex("member_family_photo"))).placeholder(R.drawable.family).into(famityPhoto);
                }

                // An empty latitude hides the map button, so the map intent can only be started
                // when a latitude is present.
                if (mCursor.getString(mCursor.getColumnIndex("lat")).equals("")) {
                    memMap.setVisibility(View.GONE);
                } else {
                    memMap.setVisibility(View.VISIBLE);
                }
                // The head enters the list under a fixed relation label. The birthday, anniversary
                // and blood lists are all built from these same rows.
                mDataset.add(new FamilyViewData("Head of Family", mCursor.getString(mCursor.getColumnIndex("name")), mCursor.getString(mCursor.getColumnIndex("dob")), mCursor.getString(mCursor.getColumnIndex("blood_group")), mCursor.getString(mCursor.getColumnIndex("wedding")), mCursor.getString(mCursor.getColumnIndex("mobile")),mCursor.getString(mCursor.getColumnIndex("landphone"))));


            }

            // Other members are looked up by the head's internal_id rather than by hof_id. The
            // head cursor is closed only after this last read from it.
            Cursor mfamilyCursor = mDb.get_allFamily(mCursor.getString(mCursor.getColumnIndex("internal_id")));
            mCursor.close();
            if (mfamilyCursor.moveToFirst()) {

                // do-while, because moveToFirst has already placed the cursor on the first member
                // row.
                do {
                    mDataset.add(new FamilyViewData(mfamilyCursor.getString(mfamilyCursor.getColumnIndex("relationship")), mfamilyCursor.getString(mfamilyCursor.getColumnIndex("name")), mfamilyCursor.getString(mfamilyCursor.getColumnIndex("dob")), mfamilyCursor.getString(mfamilyCursor.getColumnIndex("blood_group")), mfamilyCursor.getString(mfamilyCursor.getColumnIndex("wedding")), mfamilyCursor.getString(mfamilyCursor.getColumnIndex("mobile")),mfamilyCursor.getString(mfamilyCursor.getColumnIndex("landphone"))));

                } while (mfamilyCursor.moveToNext());
            }

            mfamilyCursor.close();
            mDb.close();

        } catch (Exception e) {

            // Any failure during the reads ends here. Rows already added stay in mDataset, so the
            // list shows whatever was read before the error.
            e.printStackTrace();
            if (mCursor != null) {
                mCursor.close();
            }
            mDb.close();
            Toast.makeText(context, "No data found in database", Toast.LENGTH_SHORT).show();
        }


        // The main list is set up even after a failure, so it shows whatever mDataset holds, which
        // may be nothing.
        recyclerFamily.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(linearLayoutManager);
        mAdapter = new FamilyMemberAdapter(this, mDataset);
        recyclerFamily.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus rejects registering the same subscriber twice, so this check guards repeated
        // resume calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onReceived(String number) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
        }
    }

    @Subscribe
    public void onReceivedPhone(ArrayList<String> list) {
        if (list.size() > 0) {
            showBottomSheetDialog(list);
        } else {
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so events arrive only between onResume and
        // onStop.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes each clickable view to onClick, which switches on the view id. It must run after
     * ButterKnife.bind, since the fields are null until then.
     */
    private void init() {
        familyBirthday.setOnClickListener(this);
        familyAnniversary.setOnClickListener(this);
        familyBlood.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        phoneButton1.setOnClickListener(this);
        memMap.setOnClickListener(this);
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Each call creates a new sheet listing the numbers through PhoneAdapter and stores it in
     * mBottomSheetDialog. Its dismiss listener clears that field, so onReceived stops dialing once
     * the sheet is gone.
     */
    private void showBottomSheetDialog(ArrayList<String> list) {
        if (list.size() > 0) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = getLayoutInflater().inflate(R.layout.phone_layout, null);
            RecyclerView mRecycler;
            mRecycler = sheetView.findViewById(R.id.recycler_phone);
            mRecycler.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecycler.setLayoutManager(manager);
            PhoneAdapter mAdapter = new PhoneAdapter(context, list);
            mRecycler.setAdapter(mAdapter);

            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBottomSheetDialog = null;
                }
            });
        } else {
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Brings the page back to its top after each list toggle, so the list area is seen from the
     * start.
     */
    private void scrollToTop() {
        familyScroll.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.family_birthday:

                // A second tap on the same button hides the list. Tapping another button keeps it
                // visible, swaps the adapter and sets that button's flag alone.
                if (rviewFamily.getVisibility() != View.GONE && flag_birthday) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_birthday = false;

                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(linearLayoutManager);
                    mAdapter = new FamilyBirthdayAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_birthday = true;
                    flag_anniversary = flag_blood = false;

                }
                scrollToTop();
                break;


            case R.id.family_anniversary:

                // Example: the birthday list is showing and anniversary is tapped.
                // flag_anniversary is false, so the else branch keeps the view visible, installs
                // the anniversary adapter and clears flag_birthday. A second anniversary tap then
                // hides the view.
                if (rviewFamily.getVisibility() != View.GONE && flag_anniversary) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_anniversary = false;

                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(linearLayoutManager);
                    mAdapter = new FamilyAnniversaryAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_anniversary = true;
                    flag_birthday = flag_blood = false;

                }
                scrollToTop();
                break;

            case R.id.family_blood:

                if (rviewFamily.getVisibility() != View.GONE && flag_blood) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_blood = false;

                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(linearLayoutManager);
                    mAdapter = new FamilyBloodAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_blood = true;
                    flag_birthday = flag_anniversary = false;

                }
                scrollToTop();
                break;

            case R.id.phone_button:
                // Calls the mobile number exactly as it appears in the field.
                Util.call(context, familyPhone.getText().toString());
                break;

            case R.id.phone_button1:
                // landline numbers are stored without country and area code
                Util.call(context, "+91-80" + familyLandline.getText().toString());
                break;

            case R.id.mem_map:
                // Builds a maps query with the coordinates and the head's name in parentheses as
                // the label; for example, lat 12.9 and lon 77.6 give q=loc:12.9,77.6 followed by
                // the name.
                String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lon + " (" + headName.getText().toString() + ")";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Tints the icons of the first two menu items with the accent colour. mutate keeps the
        // tint from reaching other users of the same drawable. The menu must hold at least two
        // items with icons, or these calls fail.
        Drawable mDrawable = menu.getItem(0).getIcon();
        mDrawable.mutate();
        mDrawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        Drawable mDrawable1 = menu.getItem(1).getIcon();
        mDrawable1.mutate();
        mDrawable1.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);


        return true;
    }

    public void Add_Contact() {


        // It refuses only when both numbers are empty. Otherwise it opens the system
        // insert-contact screen, filled in with the head's name, both numbers and the email.
        if (familyPhone.getText().toString().equals("") && familyLandline.getText().toString().equals("")) {
            Toast.makeText(context, "No phone number", Toast.LENGTH_SHORT).show();

        } else {
            Intent intent = new Intent(
                    ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, hof_name);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, familyPhone.getText().toString());
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, familyLandline.getText().toString());
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, familyEmail.getText().toString());
            startActivity(intent);
        }
    }


    public void onShareClick() {

        // Builds one plain-text ACTION_SEND intent for each installed share target whose package
        // matches one of the listed apps. These are then offered in a chooser: the first becomes
        // the chooser's main target, and the rest are passed as initial intents.
        final List<Intent> targetShareIntents = new ArrayList<Intent>();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(
                shareIntent, 0);
        if (!resInfos.isEmpty()) {

            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;

                Log.i("Package Name", packageName);

                // Uses contains rather than equals, so any package whose name includes one of
                // these strings also matches.
                if (packageName.contains("com.twitter.android")
                        || packageName.contains("com.facebook.katana")
                        || packageName.contains("com.whatsapp") || packageName.contains("com.facebook.orca") || packageName.contains("com.viber.voip")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName,
                            resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "Name:" + hof_name + "\nMobile:" + familyPhone.getText().toString() + "\nLandline:" + familyLandline.getText().toString());
                    intent.putExtra(Intent.EXTRA_SUBJECT,"Example Parish Church,Example Town");
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }

            }
            // When none of the listed apps is installed, nothing is shown to the user; only a
            // console line is printed.
            if (!targetShareIntents.isEmpty()) {
                System.out.println("Have Intent");

                // remove(0) takes the first match out of the list, so it is not offered a second
                // time among the initial intents.
                Intent chooserIntent = Intent.createChooser(
                        targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetShareIntents.toArray(new Parcelable[]{}));
                intent.putExtra(Intent.EXTRA_TEXT, "Name:" + hof_name + "\nMobile:" + familyPhone.getText().toString() + "\nLandline:" + familyLandline.getText().toString());
                intent.putExtra(Intent.EXTRA_SUBJECT,"Example Parish Church,Example Town");
                startActivity(chooserIntent);
            } else {
                System.out.println("Do not Have Intent");

            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings adds the contact and action_share shares the details, and both consume
        // the event; any other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Add_Contact();
            return true;
        }
        if (id == R.id.action_share) {
            onShareClick();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
