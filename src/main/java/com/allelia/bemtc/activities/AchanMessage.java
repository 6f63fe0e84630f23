package com.allelia.bemtc.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomButton;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.util.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * Shows the vicar's and assistant vicar's names and photos from the local Database, and opens
 * MsgDetail with the chosen message. onCreate first reads the parish row, then each member by the
 * id stored in it, then the message row into vicar_msg and asst_vicar_msg, which onClick later
 * uses. If no parish row exists, nothing is loaded and both messages stay empty.
 */
public class AchanMessage extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.achans_photo)
    ImageView achansPhoto;
    @BindView(R.id.achans_name)
    CustomTextView achans_name;
    @BindView(R.id.achans_parish)
    CustomTextView achans_parish;
    @BindView(R.id.view_message_bt)
    CustomButton viewMessageBt;
    @BindView(R.id.asst_achans_photo)
    ImageView asstAchansPhoto;
    @BindView(R.id.asst_achans_name)
    CustomTextView asstAchansName;
    @BindView(R.id.asst_achans_parish)
    CustomTextView asstAchansParish;
    @BindView(R.id.asst_view_message_bt)
    CustomButton asstViewMessageBt;
    /**
     * These default to "", so both buttons still open MsgDetail when no message row is found.
     */
    private String vicar_msg = "";
    private String asst_vicar_msg = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.achan_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields, which must happen before the listeners below are set on
        // them.
        ButterKnife.bind(this);
        setToolBar("Achen's Message");

        viewMessageBt.setOnClickListener(this);
        asstViewMessageBt.setOnClickListener(this);


        Database db = new Database(this);
        db.openToRead();

        Cursor parishcur = db.get_Parish();

        // Only the first parish row is used.
        if (parishcur.moveToFirst()) {
            // A second Database object serves the member and message queries while the first stays
            // open on the parish cursor. The second is closed inside the block and the first after
            // it.
            Database db2 = new Database(this);
            db2.openToRead();
            // The vicar is looked up by the member id held in parish_vicar_id.
            Cursor membercur = db2.getMember(parishcur.getString(parishcur.getColumnIndex("parish_vicar_id")));
            if (membercur.moveToFirst()) {
                achans_name.setText(membercur.getString(membercur.getColumnIndex("name")));
                // Only a non-empty photo value is handed to Picasso. Otherwise the ImageView keeps
                // whatever the layout gives it.
                if (!membercur.getString(membercur.getColumnIndex("member_photo")).equals("")) {
                    Picasso.get().load(membercur.getString(membercur.getColumnIndex("member_photo"))).fit().centerCrop().placeholder(R.drawable.ic_priest).into(achansPhoto);
                }
            }
            membercur.close();
            // The assistant is looked up the same way, through parish_assist_id.
            Cursor membercur1 = db2.getMember(parishcur.getString(parishcur.getColumnIndex("parish_assist_id")));
            if (membercur1.moveToFirst()) {
                asstAchansName.setText(membercur1.getString(membercur1.getColumnIndex("name")));
                if (!membercur1.getString(membercur1.getColumnIndex("member_photo")).equals("")) {
                    Picasso.get().load(membercur1.getString(membercur1.getColumnIndex("member_photo"))).fit().centerCrop().placeholder(R.drawable.ic_priest).into(asstAchansPhoto);
                }
            }
            membercur1.close();

            Cursor archen_msgcur = db2.getachenMessage();
            if (archen_msgcur.moveToFirst()) {
                // Both texts come from the first row of the message query.
                vicar_msg = archen_msgcur.getString(archen_msgcur.getColumnIndex("vicar_message"));
                asst_vicar_msg = archen_msgcur.getString(archen_msgcur.getColumnIndex("asst_vicar_message"));
            }
            archen_msgcur.close();
            db2.close();
        }
        parishcur.close();
        db.close();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like back, and the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One Intent serves both buttons, which differ only in the msg_content and title extras.
        // Any other id starts nothing.
        Intent i = new Intent(this, MsgDetail.class);
        switch (v.getId()) {
            case R.id.asst_view_message_bt:
                i.putExtra("msg_content", asst_vicar_msg);
                i.putExtra("title", "Asst. Vicar Message");
                startActivity(i);
                break;
            case R.id.view_message_bt:
                i.putExtra("msg_content", vicar_msg);
                i.putExtra("title", "Vicar Message");
                startActivity(i);
                break;
        }
    }

}
