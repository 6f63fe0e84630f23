/*
 * Shows a parish's contact details and those of two members linked to it, and turns taps on its
 * buttons into dial, email, browser and map intents. onCreateView inflates the layout and binds
 * the annotated views. onViewCreated then reads the first parish row from Database, fills the text
 * views, keeps the two member ids in fields, and looks up each member to fill name, phone, email
 * and photo. onViewClicked opens a new Database connection on each tap and re-reads the parish row
 * or a kept member id. It then shows the values in a picker dialog or launches an intent directly.
 */
package com.allelia.bemtc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.database.Database;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Instances come from newInstance, which puts a page number into the arguments Bundle under
 * ARG_PAGE.
 */
public class FragmentContact extends Fragment  {



    /**
     * These fields are assigned by FragmentContact_ViewBinding from the contact_us layout, so each
     * id must exist there with a matching view type or binding fails.
     */
    @BindView(R.id.church_address)
    CustomTextView churchAddress;
    @BindView(R.id.parish_phone_no)
    CustomTextView parishPhoneNo;
    @BindView(R.id.parish_land_no)
    CustomTextView parishLandNo;
    @BindView(R.id.website_parish)
    CustomTextView websiteParish;
    @BindView(R.id.parish_email)
    CustomTextView parishEmail;
    @BindView(R.id.vicar_photo)
    AppCompatImageView vicarPhoto;
    @BindView(R.id.vicar_name)
    CustomTextView vicarName;
    @BindView(R.id.vicar_phone)
    CustomTextView vicarPhone;
    @BindView(R.id.vicar_email)
    CustomTextView vicarEmail;
    @BindView(R.id.asst_vicar_photo)
    AppCompatImageView asstVicarPhoto;
    @BindView(R.id.asst_vicar_name)
    CustomTextView asstVicarName;
    @BindView(R.id.asst_vicar_phone)
    CustomTextView asstVicarPhone;
    @BindView(R.id.asst_vicar_email)
    CustomTextView asstVicarEmail;
    /**
     * Bundle key for the page number written by newInstance.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Member ids copied from the parish row in onViewCreated and passed to getMember by the four
     * member buttons in onViewClicked; they stay null when no parish row was read.
     */
    private String vicar_id,asst_vicar_id;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.contact_us, container, false);
        // Binding must happen here, before onViewCreated, because that method and the click
        // handler use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());


      // Only the first parish row is used; if the query returns no rows, every view keeps its
      // layout text and the member ids stay null.
      Database parish_db= new Database(getContext());
      parish_db.openToRead();
        Cursor get_parish_cursor= parish_db.get_Parish();
        if(get_parish_cursor.moveToFirst())
        {
            // Address, website and email are set even when empty, while the phone and landline
            // views are only written when a value is present.
            churchAddress.setText(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_address")));
            // An empty first phone leaves the view's layout text in place until the second phone
            // is checked.
            if(!get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_phone")).equals(""))
                parishPhoneNo.setText(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_phone")));
            // The second phone is appended after a comma, e.g. "111" and "222" become "111,222";
            // if the first is empty the second stands alone.
            if(!get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_phone1")).equals(""))

                parishPhoneNo.setText((get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_phone")).equals("") ? "" : parishPhoneNo.getText()+",")+get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_phone1")));
            // Landlines follow the same joining rule as the phones, e.g. "1234" and "5678" show as
            // "1234,5678" and a lone second landline shows alone.
            if(!get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_landline1")).equals(""))

                parishLandNo.setText(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_landline1")));
            if(!get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_landline2")).equals(""))

                parishLandNo.setText((get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_landline1")).equals("") ? "" : parishLandNo.getText()+",")+get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_landline2")));
            // The website and email text set here is later read back from the views by the website
            // and parish email buttons, not from the database.
            websiteParish.setText(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_website")));
            parishEmail.setText(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_email")));
            // Kept so onViewClicked can fetch the same members again without re-reading the parish
            // row.
            vicar_id=get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_vicar_id"));
            asst_vicar_id=get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_assist_id"));


            // A second connection is opened for member lookups while the parish cursor stays open,
            // because the assistant's id is still read from that cursor further down.
            Database people_db= new Database(getContext());
            people_db.openToRead();
            // Reads the same column as vicar_id; if no member matches, the vicar views keep their
            // layout text.
            Cursor get_people_cursor= people_db.getMember(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_vicar_id")));
            if(get_people_cursor.moveToFirst())
            {

                // The photo is loaded only when the stored value is non-empty; Picasso fits and
                // centre-crops it into the view and shows ic_priest while loading.
                if(!get_people_cursor.getString(get_people_cursor.getColumnIndex("member_photo")).equals(""))
                    Picasso.get().load(get_people_cursor.getString(get_people_cursor.getColumnIndex("member_photo"))).fit()
                            .centerCrop().placeholder(R.drawable.ic_priest).into(vicarPhoto);

                // The name is written unconditionally, while phone and email are skipped when
                // empty so layout text is kept.
                vicarName.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("name")));
                if(!get_people_cursor.getString(get_people_cursor.getColumnIndex("mobile")).equals(""))
                    vicarPhone.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("mobile")));
                if(!get_people_cursor.getString(get_people_cursor.getColumnIndex("email")).equals(""))
                vicarEmail.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("email")));
            }
           // Closed before the variable is reused for the assistant lookup so the first cursor is
           // released.
           get_people_cursor.close();
            get_people_cursor= people_db.getMember(get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_assist_id")));
            if(get_people_cursor.moveToFirst())
            {
// Any exception raised while starting the assistant's photo load is printed and swallowed, so the
// name, phone and email below are still filled.
try {
    if (!get_people_cursor.getString(get_people_cursor.getColumnIndex("member_photo")).equals(""))
        Picasso.get().load(get_people_cursor.getString(get_people_cursor.getColumnIndex("member_photo"))).fit()
                .centerCrop().placeholder(R.drawable.ic_priest).into(asstVicarPhoto);
}
catch (Exception e)
{
    e.printStackTrace();
}
                asstVicarName.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("name")));
                if(!get_people_cursor.getString(get_people_cursor.getColumnIndex("mobile")).equals(""))
                    asstVicarPhone.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("mobile")));
                if(!get_people_cursor.getString(get_people_cursor.getColumnIndex("email")).equals(""))
                    asstVicarEmail.setText(get_people_cursor.getString(get_people_cursor.getColumnIndex("email")));
            }

            // The member cursor and connection are closed inside the parish branch because they
            // only exist when a parish row was found.
            get_people_cursor.close();
            people_db.close();
        }
        // The parish cursor is closed last because the assistant lookup above reads its id from
        // this cursor.
        get_parish_cursor.close();
        parish_db.close();




    }

    /**
     * Factory that passes the page number through the arguments Bundle, which Android restores
     * when the fragment is re-created.
     */
    public static FragmentContact newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentContact fragmentFirst = new FragmentContact();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Single handler for nine buttons, choosing a branch by the clicked view's id. Phone and
     * member email branches collect non-empty values into a picker dialog, and choosing an entry
     * starts ACTION_DIAL with a tel: URI or ACTION_SENDTO with a mailto: URI. The website, parish
     * email and map branches launch an intent directly.
     */
    @OnClick({R.id.parish_phone, R.id.parish_land_bt, R.id.parish_website, R.id.parish_email_bt, R.id.vicar_phone_bt, R.id.vicar_email_bt, R.id.asst_vicar_phone_bt, R.id.asst_vicar_email_bt,R.id.parish_map})
    public void onViewClicked(View view) {

        // Each branch closes this connection.
        final Database db_contact= new Database(getContext());
        // Opened before the switch so every branch has a connection, including branches that do
        // not query it.
        db_contact.openToRead();
        // Raw list reused by the picker branches; each branch assigns a new one before adding
        // values.
        ArrayList list;
        switch (view.getId()) {
            case R.id.parish_phone:

                list = new ArrayList();
                Cursor parish_cursor= db_contact.get_Parish();
                // Without a parish row no dialog is shown, but the cursor and connection are still
                // closed below.
                if(parish_cursor.moveToFirst()) {
                    if(!parish_cursor.getString(parish_cursor.getColumnIndex("parish_phone")).equals(""))
                    list.add(parish_cursor.getString(parish_cursor.getColumnIndex("parish_phone")));
                    if(!parish_cursor.getString(parish_cursor.getColumnIndex("parish_phone1")).equals(""))
                    list.add(parish_cursor.getString(parish_cursor.getColumnIndex("parish_phone1")));

                    // With both phones empty the array has length 0, so the dialog shows only its
                    // title.
                    final  CharSequence[] items = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                    builder1.setTitle("Select Phone number");
                    builder1.setItems(
                            items,
                            new DialogInterface.OnClickListener() {

                                // which is the tapped row's index into the captured items array.
                                public void onClick(DialogInterface dialog, int which) {
                                    String number = String.valueOf(
                                            items[which]);

                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                                    startActivity(intent);

                                }
                            });
                    builder1.show();
                }
                parish_cursor.close();
                // Closing here is fine even though the dialog is still open, because the dialog
                // holds only the strings copied into the array.
                db_contact.close();

                break;
            case R.id.parish_land_bt:
                list = new ArrayList();
                parish_cursor= db_contact.get_Parish();
                if(parish_cursor.moveToFirst()) {
                    if(!parish_cursor.getString(parish_cursor.getColumnIndex("parish_landline1")).equals(""))
                        list.add("+91-80"+parish_cursor.getString(parish_cursor.getColumnIndex("parish_landline1")));
                    if(!parish_cursor.getString(parish_cursor.getColumnIndex("parish_landline2")).equals(""))
                        list.add("+91-80"+parish_cursor.getString(parish_cursor.getColumnIndex("parish_landline2")));

                    // The list holds zero to two prefixed landlines, and the dialog shows them in
                    // landline1, landline2 order.
                    final  CharSequence[] itemss = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder builder11 = new AlertDialog.Builder(getContext());
                    builder11.setTitle("Select Phone number");

                    builder11.setItems(
                            itemss,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    String number = String.valueOf(
                                            itemss[which]);

                                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                                    startActivity(intent);

                                }
                            });
                    builder11.show();
                }
                parish_cursor.close();
                db_contact.close();


                break;
            case R.id.parish_website:
                // add http if not already added

                String url =websiteParish.getText().toString();
                if(!url.equals("") && !url.toLowerCase().contains("http://") && !url.toLowerCase().contains("https://"))
                     url ="http://"+websiteParish.getText().toString();
                // An empty website launches nothing, and the connection is still closed.
                if(!url.equals(""))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                // This branch never queries the database but still closes the connection opened
                // above.
                db_contact.close();
                break;
            case R.id.parish_email_bt:
                String email =parishEmail.getText().toString();
                if(!email.equals(""))
                {  startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), null)); }
                db_contact.close();
                break;

            case R.id.parish_map:

            Cursor get_parish_cursor = db_contact.get_Parish();
            if (get_parish_cursor.moveToFirst()) {
                // The query combines the coordinates and name, e.g. latitude "12.9", longitude
                // "77.6" and name "St X" give "loc:12.9,77.6 (St X)" after the fixed map address.
                String url1 = "http://maps.google.com/maps?q=loc:" + get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_latitude")) + "," + get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_longitude")) + " (" + get_parish_cursor.getString(get_parish_cursor.getColumnIndex("parish_name")) + ")";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url1));
                startActivity(intent);
            }
                // Closed outside the if so that the cursor is also released when no parish row
                // exists.
                get_parish_cursor.close();
                db_contact.close();
                break;

            case R.id.vicar_phone_bt:
                //first fetch from id by key
                Cursor people_cursor= db_contact.getMember(vicar_id);
                list=new ArrayList();

               // Member branches add at most one value, so the dialog lists a single number or
               // none.
               if(people_cursor.moveToFirst())
               {
                   if(!people_cursor.getString(people_cursor.getColumnIndex("mobile")).equals(""))
                       list.add(people_cursor.getString(people_cursor.getColumnIndex("mobile")));

                   final  CharSequence[] itemsss = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                   AlertDialog.Builder builder111 = new AlertDialog.Builder(getContext());
                   builder111.setTitle("Select Phone number");
                   builder111.setItems(
                           itemsss,
                           new DialogInterface.OnClickListener() {

                               public void onClick(DialogInterface dialog, int which) {
                                   String number = String.valueOf(
                                           itemsss[which]);

                                   Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                                   startActivity(intent);

                               }
                           });
                   builder111.show();
               }
                people_cursor.close();
                db_contact.close();

                break;
            case R.id.vicar_email_bt:
                // Uses the id kept in onViewCreated; only the member's email column is offered.
                people_cursor= db_contact.getMember(vicar_id);
                list=new ArrayList();

                if(people_cursor.moveToFirst())
                {
                    if(!people_cursor.getString(people_cursor.getColumnIndex("email")).equals(""))
                       list.add(people_cursor.getString(people_cursor.getColumnIndex("email")));

                    final  CharSequence[] itemssss = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder builder1111 = new AlertDialog.Builder(getContext());
                    builder1111.setTitle("Select Email");
                    builder1111.setItems(
                            itemssss,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    String email = String.valueOf(
                                            itemssss[which]);

                                    // Unlike the parish email button, this starts ACTION_SENDTO
                                    // directly without a chooser.
                                    Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+email));
                                    startActivity(intent);

                                }
                            });
                    builder1111.show();
                }
                people_cursor.close();
                db_contact.close();
                break;
            case R.id.asst_vicar_phone_bt:
                // Same flow as the vicar phone branch, but looks up asst_vicar_id.
                people_cursor= db_contact.getMember(asst_vicar_id);
                list=new ArrayList();

                if(people_cursor.moveToFirst())
                {
                    if(!people_cursor.getString(people_cursor.getColumnIndex("mobile")).equals(""))
                        list.add(people_cursor.getString(people_cursor.getColumnIndex("mobile")));

                    final  CharSequence[] it = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                    b.setTitle("Select Phone number");
                    b.setItems(
                            it,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    String number = String.valueOf(
                                            it[which]);

                                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                                    startActivity(intent);

                                }
                            });
                    b.show();
                }
                people_cursor.close();
                db_contact.close();

                break;
            case R.id.asst_vicar_email_bt:
                // Same flow as the vicar email branch, but looks up asst_vicar_id.
                people_cursor= db_contact.getMember(asst_vicar_id);
                list=new ArrayList();

                if(people_cursor.moveToFirst())
                {
                    if(!people_cursor.getString(people_cursor.getColumnIndex("email")).equals(""))
                        list.add(people_cursor.getString(people_cursor.getColumnIndex("email")));

                    final  CharSequence[] items1 = (CharSequence[]) list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
                    builder2.setTitle("Select Email");
                    builder2.setItems(
                            items1,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    String email = String.valueOf(
                                            items1[which]);

                                    Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+email));
                                    startActivity(intent);

                                }
                            });
                    builder2.show();
                }
                people_cursor.close();
                db_contact.close();

                break;
        }
    }

}
