/*
 * Each test builds one screen and checks what it shows, sends or starts. The terms test reads the
 * text in the content view. The contact test checks the message and sender as the server receives
 * them. Other tests check the intent each developer button starts and the listener call each
 * dialog row makes. Intents are read back from the screen's shadow one at a time, so their order
 * matches the order of the clicks.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.bemtc.activities.AboutDeveloper;
import com.allelia.bemtc.activities.ContactUs;
import com.allelia.bemtc.activities.Disclaimer;
import com.allelia.bemtc.util.CustomDialog1;
import com.allelia.bemtc.util.Interfaces;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Terms, contact, about the developer and the camera / gallery dialog. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends StandInTest {

    @Test
    public void termsFromTheServerShow() {
        Disclaimer screen = Robolectric.buildActivity(Disclaimer.class).setup().get();
        TextView content = screen.findViewById(R.id.content);
        // The condition given to waitFor is that content holds any text; only then is the text
        // searched.
        waitFor(() -> content.length() > 0);
        assertTrue(content.getText().toString().contains("for the members of the parish only"));
    }

    @Test
    public void contactMessageReachesTheServerAndEmptyIsRefused() {
        // The stored username is expected to reach the server as the message's sender.
        SharedPrefsUtils.setUsername(RuntimeEnvironment.getApplication(), "Abraham Thomas");
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        // Submitting with the message empty must show the prompt and send nothing.
        click(screen.findViewById(R.id.submit_bt));
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertTrue(server.contactMessages.isEmpty());

        ((EditText) screen.findViewById(R.id.message)).setText("Please add my new number");
        click(screen.findViewById(R.id.submit_bt));
        // After a good send, the screen finishes. The server then holds the message as its first
        // entry, with message and sender fields.
        waitFor(screen::isFinishing);
        assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Please add my new number", server.contactMessages.get(0).get("message").getAsString());
        assertEquals("Abraham Thomas", server.contactMessages.get(0).get("sender").getAsString());
    }

    @Test
    public void developerButtonsStartTheirIntents() {
        AboutDeveloper screen = Robolectric.buildActivity(AboutDeveloper.class).setup().get();
        List<String> started = new ArrayList<>();
        // Each button is clicked in turn, and the intent it started is recorded as action plus
        // data. The joined list is compared once, so a wrong order also fails.
        for (int button : new int[]{R.id.call, R.id.email, R.id.playstore_bt, R.id.appstore_id, R.id.open_website}) {
            click(screen.findViewById(button));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            started.add(intent.getAction() + " " + intent.getData());
        }
        assertEquals("[android.intent.action.DIAL tel:+918040000000, android.intent.action.SENDTO mailto:developer@example.com, "
                + "android.intent.action.VIEW market://details?id=com.allelia.bemtc, android.intent.action.VIEW https://apps.apple.com/app/id0000000000, "
                + "android.intent.action.VIEW https://developer.example]", started.toString());
    }

    @Test
    public void eachDialogChoiceReachesTheListener() {
        List<String> choices = new ArrayList<>();
        // The listener records only which method ran, so the list gives the order of the calls.
        Interfaces.CustomDialogListener listener = new Interfaces.CustomDialogListener() {
            public void onCameraClick() {
                choices.add("camera");
            }

            public void onGalleryClick() {
                choices.add("gallery");
            }

            public void onCancel() {
                choices.add("cancel");
            }
        };
        for (int choice : new int[]{R.id.camera_lyt, R.id.gallery_lyt, R.id.cancel}) {
            // A new dialog on a new host screen for each choice, because each tap is expected to
            // close its dialog.
            CustomDialog1 dialog = new CustomDialog1(Robolectric.buildActivity(Disclaimer.class).setup().get(), false, "Photo", listener);
            dialog.show();
            assertEquals("Photo", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            dialog.findViewById(choice).performClick();
            // Every choice must dismiss the dialog as well as call its listener method.
            assertTrue(!dialog.isShowing());
        }
        // One call per row, in the order the rows were tapped.
        assertEquals("[camera, gallery, cancel]", choices.toString());
    }
}
