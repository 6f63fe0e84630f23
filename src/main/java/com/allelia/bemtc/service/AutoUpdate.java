/*
 * Keeps the app's local database in step with the server as a background service. A start sends a
 * last-modified request; its reply may trigger a full lectionary reload, and in every case
 * LoadData then asks for per-section modified dates. Each section whose server date differs from
 * the date saved in SharedPrefsUtils gets its own request. That reply rewrites or upserts the
 * section's rows in Database and only then saves the new date, so a failed or rejected reply keeps
 * the old date and the section is asked for again on a later run. All callbacks share the context
 * field set in onStartCommand, and the service stops itself once the section calls are queued.
 */
package com.allelia.bemtc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.model.achen_message.AchensMsgResponse;
import com.allelia.bemtc.model.church_history.HistoryData;
import com.allelia.bemtc.model.committee.Commitee;
import com.allelia.bemtc.model.committee.CommitteeData;
import com.allelia.bemtc.model.committee.CommitteeMember;
import com.allelia.bemtc.model.committee.Position;
import com.allelia.bemtc.model.directory.DirectoryData;
import com.allelia.bemtc.model.directory.Member;
import com.allelia.bemtc.model.imdoothan.IMDoothanResponse;
import com.allelia.bemtc.model.imdoothan.Immanueldoothan;
import com.allelia.bemtc.model.modified.ModifiedData;
import com.allelia.bemtc.model.parish.ParishData;
import com.allelia.bemtc.model.prayer_meeting.Meeting;
import com.allelia.bemtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.bemtc.model.worshiptime.Workshiptime;
import com.allelia.bemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.bemtc.requestModel.InitLoadRequest;
import com.allelia.bemtc.requestModel.ModifiedDateRequest;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A started service with no binding that is also the callback for its own last-modified request,
 * so onResponse and onFailure at class level answer only that first call; every later request uses
 * its own anonymous callback.
 */
public class AutoUpdate extends Service implements Callback<JsonObject> {

    /**
     * Every callback and every Database it creates reads this, so it has to be set before the
     * first request is enqueued, which onStartCommand does as its first step.
     */
    private Context context;

    /*----------------------------------Lectionary Member Variable----------------------------*/
    String Month = "";
    /**
     * These lectionary fields are shared scratch values: each reading in the lectionary loop
     * overwrites them just before its insert, so after the loop they hold only the last reading's
     * values.
     */
    String MDate = "";
    String Title = "";
    String Epistle_gospel1 = "";
    String Epistle_gospel2 = "";
    String Lesson1 = "";
    String Lesson2 = "";
    String Evening_reading1 = "";
    String Evening_reading2 = "";
    /**
     * One entry per letter. calculateIndexesForName returns a list of the same length, so position
     * i of that list is written as the row for Alpha[i].
     */
    String[] Alpha = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before any call is built so no callback can read an unset context.
        context = this;

        try {
            // The sync chain starts with the last-modified call. An exception while building or
            // queueing it is only printed, and then nothing else syncs for this start.
            Call<JsonObject> call = RestManager.LastModified(this);
            call.enqueue(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks Android to recreate the service if its process is killed while
        // started; each new start sends a fresh last-modified request.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is used only by starting it.
        return null;
    }

    // For each letter A-Z, the list position of the first name starting with it;
    // missing letters take the position of the next letter that has names (0 before any)
    private ArrayList<Integer> calculateIndexesForName(ArrayList<String> namesList) {
        // Position into the first-letter group lists, not into namesList. After a match it points
        // one past that letter's group, so letters that follow with no names borrow that next
        // group's start.
        int currentIndex = 0;
        // Stays false until some letter has matched, which is how letters before the first present
        // letter get 0.
        Boolean extra = false;
        ArrayList<Integer> Indexes = new ArrayList<>();
        ArrayList<String> originalCharName = new ArrayList<>();
        ArrayList<Integer> originalIndexes = new ArrayList<>();
        LinkedHashMap<String, Integer> intermediateMap = new LinkedHashMap<>();

        // Groups names by their upper-cased first character in order of first appearance, so later
        // names with a seen letter are skipped. An empty name makes substring(0, 1) throw
        // StringIndexOutOfBoundsException. For example, Apple, ant, Bee, Dog gives groups A at 0,
        // B at 2 and D at 3.
        for (int i = 0; i < namesList.size(); i++) {
            String name = namesList.get(i).substring(0, 1);
            name = name.toUpperCase();
            if (!intermediateMap.containsKey(name)) {
                intermediateMap.put(name, i);
                originalCharName.add(name);
                originalIndexes.add(i);
            }
        }

        // Continuing the example: A adds 0 and moves currentIndex to 1. B adds 2 and moves it to
        // 2. C has no names, so it adds originalIndexes[2], which is 3. D adds 3 and clamps
        // currentIndex to 2, and E through Z each add 3. The loop adds exactly one entry per
        // letter, so the result always has 26 entries.
        for (int i = 0; i < Alpha.length; i++) {
            // currentIndex moves to the matched letter's own group, so groups of names that start
            // with a non A-Z character are skipped.
            if (originalCharName.contains(Alpha[i])) {
                currentIndex = originalCharName.indexOf(Alpha[i]);
                Indexes.add(originalIndexes.get(currentIndex));
                currentIndex++;
                // The clamp keeps currentIndex on a valid group after the last group matches, so
                // later missing letters repeat that group's start instead of reading past the
                // list.
                if (currentIndex >= originalIndexes.size())
                    currentIndex = originalIndexes.size() - 1;
                extra = true;
            } else {
                // With an empty namesList no letter ever matches, so all 26 entries are 0.
                if (!extra) {
                    Indexes.add(0);
                } else {
                    Indexes.add(originalIndexes.get(currentIndex));
                }
            }
        }

        return Indexes;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only a reply whose response field reads allupdateddate leads to the lectionary check.
        // Any other reply skips it, but LoadData below still runs.
        if (response.body() != null && (response.body().get("response").getAsString()).equals("allupdateddate")) {
            // The lectionary is fetched again only when the server's lectionary_date differs from
            // the saved one. The saved value is later set from the lectionary reply's
            // last_updated_date field.
            if (!SharedPrefsUtils.get_lectionary_date(context).equals(response.body().get("lectionary_date").getAsString())) {
                Call<JsonObject> LecData = RestManager.Lectionary(context);
                LecData.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Tables are cleared only after a reply tagged lectionary arrives, so a
                        // null or differently tagged reply keeps the old offline data.
                        if (response.body() != null && response.body().get("response").getAsString().equals("lectionary")) {
                            /*************Offline Insert Block*************************/
                            Database datbase = new Database(context);
                            datbase.openToWrite();

                            //remove lectionary
                            datbase.delete_lectionary();
                            // Both tables are emptied before inserting, so each successful run
                            // rebuilds them fully from this reply.
                            datbase.Delete_SpecialOccasion();

                            /*************Insert Lectionary***********************/
                            JsonArray lectionary = response.body().get("lectionary").getAsJsonArray();
                            for (int i = 0; i < lectionary.size(); i++) {
                                JsonObject e_month = lectionary.get(i).getAsJsonObject();
                                // Each month object supplies the title that is stored with every
                                // one of its readings.
                                Month = e_month.get("title").getAsString();
                                JsonArray e_reading = e_month.get("reading").getAsJsonArray();
                                for (int j = 0; j < e_reading.size(); j++) {
                                    JsonObject e_date = e_reading.get(j).getAsJsonObject();
                                    MDate = e_date.get("date").getAsString();
                                    Title = e_date.get("title").getAsString();
                                    ///Lession///
                                    JsonArray lesson = e_date.get("lesson").getAsJsonArray();
                                    // Reset for each date so a date with fewer entries does not
                                    // keep the previous date's values.
                                    Lesson1 = "";
                                    Lesson2 = "";
                                    Epistle_gospel1 = "";
                                    Epistle_gospel2 = "";
                                    Evening_reading1 = "";
                                    Evening_reading2 = "";
                                    // Only two slots exist: entry 0 fills slot 1 and each later
                                    // entry overwrites slot 2. With three lessons, slot 2 ends up
                                    // holding the third and the second is lost.
                                    for (int k = 0; k < lesson.size(); k++) {
                                        if (k == 0) {
                                            Lesson1 = lesson.get(k).getAsString();
                                        } else {
                                            Lesson2 = lesson.get(k).getAsString();
                                        }
                                    }
                                    /////////Epistle Gospel//////
                                    JsonArray Epistle = e_date.get("epistle_gospel").getAsJsonArray();
                                    // Same two-slot rule: entry 0, then the last of the later
                                    // entries.
                                    for (int k = 0; k < Epistle.size(); k++) {
                                        if (k == 0) {
                                            Epistle_gospel1 = Epistle.get(k).getAsString();
                                        } else {
                                            Epistle_gospel2 = Epistle.get(k).getAsString();
                                        }
                                    }

                                    //////Evening Reading///
                                    JsonArray EveningRead = e_date.get("evening_reading").getAsJsonArray();
                                    for (int k = 0; k < EveningRead.size(); k++) {
                                        if (k == 0) {
                                            Evening_reading1 = EveningRead.get(k).getAsString();
                                        } else {
                                            Evening_reading2 = EveningRead.get(k).getAsString();
                                        }
                                    }
                                    // One row per date, inserted inside the month loop.
                                    datbase.insert_lectionary(Month, MDate, Title, Lesson1, Lesson2, Epistle_gospel1, Epistle_gospel2, Evening_reading1, Evening_reading2);
                                }
                            }
                            /***Insert special lectionary***/
                            JsonArray spciallectionary = response.body().get("special_lectionary").getAsJsonArray();
                            // Each word of a special occasion becomes its own row carrying that
                            // occasion's title. An occasion with three words yields three rows,
                            // and one with none yields no row.
                            for (int i = 0; i < spciallectionary.size(); i++) {
                                JsonObject e_special = spciallectionary.get(i).getAsJsonObject();
                                JsonArray e_specialreading = e_special.get("reading").getAsJsonArray();

                                for (int j = 0; j < e_specialreading.size(); j++) {
                                    JsonObject e_specialwords = e_specialreading.get(j).getAsJsonObject();
                                    String Specialtitle = e_special.get("title").getAsString();
                                    String Words = e_specialwords.get("word").getAsString();
                                    datbase.insert_speciloccasion(Specialtitle, Words);
                                }
                            }

                            datbase.close();
                            // The date is saved last, so it only advances after every insert above
                            // has run.
                            SharedPrefsUtils.set_lectionary_date(context, response.body().get("last_updated_date").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed lectionary call changes no tables and no saved date, so the
                        // next run tries again.
                        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        // Runs right after the lectionary call is queued, not after it returns, so both syncs
        // proceed at the same time.
        LoadData();

    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A failed last-modified check still runs LoadData, so the other sections sync without the
        // lectionary step.
        t.printStackTrace();
        LoadData();
    }

    private void LoadData() {
        // The request carries the platform name, the device id and a generated key; its reply
        // decides which of the section fetches below are sent.
        ModifiedDateRequest ModiRequest = new ModifiedDateRequest("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(this));
        Call<ModifiedData> call = RestManager.ModifiedDate(context, ModiRequest);
        call.enqueue(new Callback<ModifiedData>() {
            @Override
            public void onResponse(Call<ModifiedData> call, final Response<ModifiedData> respon) {
                // An HTTP error brings no body: handled as a failed call.
                if (respon.body() == null) {
                    // onFailure here never reads its throwable, so passing null only leads to the
                    // toast and to stopping the service.
                    onFailure(call, null);
                    return;
                }
                //Store
                SharedPrefsUtils.set_obituary_server(context, respon.body().getModified_date().getObituary());
                SharedPrefsUtils.set_news_event_server(context, respon.body().getModified_date().getNews());
                SharedPrefsUtils.set_flashnews_server(context, respon.body().getModified_date().getFlashnews());
                SharedPrefsUtils.set_worship_server(context, respon.body().getModified_date().getWorshiptime());
                //compare date
                if (!respon.body().getModified_date().getMembers().equals(SharedPrefsUtils.getDirectory(context))) {
                    final InitLoadRequest initRequest = new InitLoadRequest("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.getDirectory(context));
                    Call<DirectoryData> call1 = RestManager.InitLoad(context, initRequest);
                    call1.enqueue(new Callback<DirectoryData>() {
                        @Override
                        public void onResponse(Call<DirectoryData> call, Response<DirectoryData> response) {
                            Database mydb = new Database(context);
                            mydb.openToWrite();
                            //update Directory
                            if (response.body() != null && response.body().getStatus() == 1) {
                                for (int i = 0; i < response.body().getMembers().size(); i++) {
                                    //update members table
                                    if (response.body().getMembers().get(i).getDelStatus().equals("1")) {
                                        mydb.Delete_Members(response.body().getMembers().get(i).getId());
                                    } else {
                                        // When Member_Update reports 0, the same values are passed
                                        // to Member_Insert, so new ids get added and known ids get
                                        // overwritten.
                                        if (mydb.Member_Update(response.body().getMembers().get(i).getId(), response.body().getMembers().get(i).getInternalId(), response.body().getMembers().get(i).getMembershipId(), response.body().getMembers().get(i).getName(), response.body().getMembers().get(i).getHeadid(), response.body().getMembers().get(i).getRelationid(), response.body().getMembers().get(i).getRelationship(), response.body().getMembers().get(i).getRelationSortOrder(), response.body().getMembers().get(i).getPrayerGroupid(), response.body().getMembers().get(i).getPrayerGroup(), response.body().getMembers().get(i).getAddress(), response.body().getMembers().get(i).getMobile(), response.body().getMembers().get(i).getLandphone(), response.body().getMembers().get(i).getEmail(), response.body().getMembers().get(i).getDob(), response.body().getMembers().get(i).getWedding(), response.body().getMembers().get(i).getBloodGroup(), response.body().getMembers().get(i).getHomeParish(), response.body().getMembers().get(i).getHomeParishArea(), response.body().getMembers().get(i).getImage(), response.body().getMembers().get(i).getFamilyPhoto(), response.body().getMembers().get(i).getLatitude(), response.body().getMembers().get(i).getLongitude(), response.body().getMembers().get(i).getLastModified()) == 0) {
                                            mydb.Member_Insert(response.body().getMembers().get(i).getId(), response.body().getMembers().get(i).getInternalId(), response.body().getMembers().get(i).getMembershipId(), response.body().getMembers().get(i).getName(), response.body().getMembers().get(i).getHeadid(), response.body().getMembers().get(i).getRelationid(), response.body().getMembers().get(i).getRelationship(), response.body().getMembers().get(i).getRelationSortOrder(), response.body().getMembers().get(i).getPrayerGroupid(), response.body().getMembers().get(i).getPrayerGroup(), response.body().getMembers().get(i).getAddress(), response.body().getMembers().get(i).getMobile(), response.body().getMembers().get(i).getLandphone(), response.body().getMembers().get(i).getEmail(), response.body().getMembers().get(i).getDob(), response.body().getMembers().get(i).getWedding(), response.body().getMembers().get(i).getBloodGroup(), response.body().getMembers().get(i).getHomeParish(), response.body().getMembers().get(i).getHomeParishArea(), response.body().getMembers().get(i).getImage(), response.body().getMembers().get(i).getFamilyPhoto(), response.body().getMembers().get(i).getLatitude(), response.body().getMembers().get(i).getLongitude(), response.body().getMembers().get(i).getLastModified());
                                        }
                                    }
                                }
                                // The directory date comes from this reply itself.
                                SharedPrefsUtils.setDirectory(context, response.body().getModified_date());
                            }
                            //update Index
                            mydb.Delete_DirectoryIndex();
                            // The computed positions follow the order in which getallMemberName
                            // returns the names.
                            Cursor c = mydb.getallMemberName();
                            ArrayList<String> names = new ArrayList<>();
                            if (c.moveToFirst()) {
                                do {
                                    // Each name goes to calculateIndexesForName, which takes its
                                    // first character, so an empty name stored here would throw
                                    // there.
                                    names.add(c.getString(c.getColumnIndex("name")));
                                } while (c.moveToNext());
                            }
                            c.close();

                            //Call method to get the Indexes
                            ArrayList<Integer> Indexes = calculateIndexesForName(names);

                            //Insert the index of every letter
                            for (int i = 0; i < Indexes.size(); i++)
                                mydb.insert_directory_mapindex(Alpha[i], String.valueOf(Indexes.get(i)));
                            // Indexes has 26 entries, one per Alpha letter, so each letter gets
                            // one row holding its start position as text.
                            mydb.close();
                        }

                        @Override
                        public void onFailure(Call<DirectoryData> call, Throwable t) {
                            // A failed directory call leaves the saved date, the members and the
                            // index untouched.
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // The message section replaces the single stored message as a whole.
                if (!respon.body().getModified_date().getMessage().equals(SharedPrefsUtils.get_AchansMessage_date(context))) {
                    final RequestData msgRequest = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_AchansMessage_date(context));
                    Call<AchensMsgResponse> call1 = RestManager.AchansMessage(context, msgRequest);
                    call1.enqueue(new Callback<AchensMsgResponse>() {
                        @Override
                        public void onResponse(Call<AchensMsgResponse> call, Response<AchensMsgResponse> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete previous message
                                myDB.delete_message();
                                //Insert new message
                                myDB.insert_message(response.body().getMessages().getId(), response.body().getMessages().getVicar(), response.body().getMessages().getAssistant_vicar(), response.body().getMessages().getLast_modified(), response.body().getMessages().getSecretary());
                                // Saves the date from the outer modified-date reply, respon,
                                // rather than from this reply, unlike the directory section.
                                SharedPrefsUtils.set_AchansMessage_date(context, respon.body().getModified_date().getMessage());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<AchensMsgResponse> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                // The parish section replaces the one stored parish row.
                if (!respon.body().getModified_date().getParish().equals(SharedPrefsUtils.getParish_date(context))) {
                    final RequestData Request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.getParish_date(context));
                    Call<ParishData> call1 = RestManager.ParishApi(context, Request);
                    call1.enqueue(new Callback<ParishData>() {
                        @Override
                        public void onResponse(Call<ParishData> call, Response<ParishData> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete previous parish
                                myDB.delete_parish();
                                //Insert new parish
                                myDB.insert_parish(response.body().getParish().getId(), response.body().getParish().getName(), response.body().getParish().getVichar_id(), response.body().getParish().getAssist_vichar_id(), response.body().getParish().getAddress(), response.body().getParish().getParish_pic(), response.body().getParish().getEmail(), response.body().getParish().getWebsite(), response.body().getParish().getPhone1(), response.body().getParish().getPhone2(), response.body().getParish().getLandline1(), response.body().getParish().getLandline2(), response.body().getParish().getLatitude(), response.body().getParish().getLongitude(), response.body().getParish().getLast_modified());
                                // Saved from the outer reply, as in the message section.
                                SharedPrefsUtils.setParish_date(context, respon.body().getModified_date().getParish());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<ParishData> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                if (!respon.body().getModified_date().getCommitee().equals(SharedPrefsUtils.get_Committee_date(context))) {
                    final RequestData Request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_Committee_date(context));
                    // The request sends the saved committee date; the reply nests categories, then
                    // positions, then members.
                    Call<CommitteeData> call1 = RestManager.Committee_members(context, Request);
                    call1.enqueue(new Callback<CommitteeData>() {
                        @Override
                        public void onResponse(Call<CommitteeData> call, Response<CommitteeData> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete previous committee
                                myDB.delete_Committee();
                                //Insert new committee members
                                for (int i = 0; i < response.body().getCommitee().size(); i++) {
                                    // Categories with null positions are skipped. Every member of
                                    // every position becomes its own row carrying the category and
                                    // position ids, names and sort orders, so a member holding two
                                    // positions is inserted twice.
                                    if (response.body().getCommitee().get(i).getPositions() != null) {
                                        for (int j = 0; j < response.body().getCommitee().get(i).getPositions().size(); j++) {
                                            for (int k = 0; k < response.body().getCommitee().get(i).getPositions().get(j).getMember().size(); k++)
                                                myDB.insertCommittee(response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getId(), response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getName(), response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getPhone1(), response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getPhone2(), response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getEmail1(), response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getEmail2(), response.body().getCommitee().get(i).getId(), response.body().getCommitee().get(i).getName(), response.body().getCommitee().get(i).getPositions().get(j).getId(), response.body().getCommitee().get(i).getPositions().get(j).getName(), response.body().getCommitee().get(i).getCat_sort_order(), response.body().getCommitee().get(i).getPositions().get(j).getPos_sort_order());
                                        }
                                    }
                                }
                                // This section takes its date from its own reply.
                                SharedPrefsUtils.set_Committee_date(context, response.body().getModified_date());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<CommitteeData> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                if (!respon.body().getModified_date().getMeeting().equals(SharedPrefsUtils.get_prayer_meeting_date(context))) {
                    // This request sends the ANDROID_ID setting read directly, where the other
                    // sections use CommonUtil.getDeviceId.
                    final RequestData Request = new RequestData("android", android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_prayer_meeting_date(context));
                    Call<PrayerMeetingResponse> call1 = RestManager.PrayerMeeting(context, Request);
                    call1.enqueue(new Callback<PrayerMeetingResponse>() {
                        @Override
                        public void onResponse(Call<PrayerMeetingResponse> call, Response<PrayerMeetingResponse> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete, update or insert each meeting
                                for (int i = 0; i < response.body().getMessages().size(); i++) {
                                    // Meetings flagged del_status "1" are deleted by id; any other
                                    // value goes to update-or-insert.
                                    if (response.body().getMessages().get(i).getDel_status().equals("1")) {
                                        myDB.Delete_Meeting(response.body().getMessages().get(i).getId());
                                    } else {
                                        // meeting_date is cut at fixed character positions: year
                                        // from 6 to 9, month from 3 to 4, day from 0 to 1, hour
                                        // from 11 to 12 and minute from 14 to 15, passed to
                                        // getTimeStamp in that order. A shorter string throws
                                        // StringIndexOutOfBoundsException, and a non-digit field
                                        // throws NumberFormatException.
                                        long nt1 = CommonUtil.getTimeStamp(Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(6, 10)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(3, 5)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(0, 2)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(11, 13)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(14, 16)));
                                        // The computed timestamp is stored beside the raw date
                                        // string. An update result of 0 leads to an insert of the
                                        // same values.
                                        if (myDB.updateMeeting(response.body().getMessages().get(i).getId(), response.body().getMessages().get(i).getUserid(), response.body().getMessages().get(i).getName(), response.body().getMessages().get(i).getGroupname(), response.body().getMessages().get(i).getImage(), response.body().getMessages().get(i).getMeeting_date(), nt1, response.body().getMessages().get(i).getAddress(), response.body().getMessages().get(i).getPhone1(), response.body().getMessages().get(i).getPhone2(), response.body().getMessages().get(i).getLatitude(), response.body().getMessages().get(i).getLongitude(), response.body().getMessages().get(i).getLast_modified()) == 0) {
                                            myDB.insertMeeting(response.body().getMessages().get(i).getId(), response.body().getMessages().get(i).getUserid(), response.body().getMessages().get(i).getName(), response.body().getMessages().get(i).getGroupname(), response.body().getMessages().get(i).getImage(), response.body().getMessages().get(i).getMeeting_date(), nt1, response.body().getMessages().get(i).getAddress(), response.body().getMessages().get(i).getPhone1(), response.body().getMessages().get(i).getPhone2(), response.body().getMessages().get(i).getLatitude(), response.body().getMessages().get(i).getLongitude(), response.body().getMessages().get(i).getLast_modified());
                                        }
                                    }
                                }
                                // Saved only after every meeting row has been handled, so a parse
                                // exception above leaves the old date.
                                SharedPrefsUtils.set_prayer_meeting_date(context, response.body().getModified_date());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<PrayerMeetingResponse> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Issues flagged del_status "1" are deleted; others are updated, or inserted when
                // the update reports 0.
                if (!respon.body().getModified_date().getImmanueldoothan().equals(SharedPrefsUtils.get_imdoothan_date(context))) {
                    final RequestData Request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_imdoothan_date(context));
                    Call<IMDoothanResponse> call1 = RestManager.IMDoothan(context, Request);
                    call1.enqueue(new Callback<IMDoothanResponse>() {
                        @Override
                        public void onResponse(Call<IMDoothanResponse> call, Response<IMDoothanResponse> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete, update or insert each issue
                                for (int i = 0; i < response.body().getImmanueldoothan().size(); i++) {
                                    if (response.body().getImmanueldoothan().get(i).getDel_status().equals("1")) {
                                        myDB.delete_imdoothan(response.body().getImmanueldoothan().get(i).getId());
                                    } else {
                                        // Issue dates use the same day, month and year positions
                                        // but carry no time, so hour 12 and minute 1 are passed.
                                        // The result is stored as a string.
                                        long nt = CommonUtil.getTimeStamp(Integer.parseInt(response.body().getImmanueldoothan().get(i).getDate().substring(6, 10)), Integer.parseInt(response.body().getImmanueldoothan().get(i).getDate().substring(3, 5)), Integer.parseInt(response.body().getImmanueldoothan().get(i).getDate().substring(0, 2)), 12, 1);
                                        if (myDB.update_imdoothan(response.body().getImmanueldoothan().get(i).getId(), response.body().getImmanueldoothan().get(i).getDate(), response.body().getImmanueldoothan().get(i).getTitle(), response.body().getImmanueldoothan().get(i).getPdf(), response.body().getImmanueldoothan().get(i).getLast_modified(), String.valueOf(nt)) == 0) {
                                            myDB.insert_imdoothan(response.body().getImmanueldoothan().get(i).getId(), response.body().getImmanueldoothan().get(i).getDate(), response.body().getImmanueldoothan().get(i).getTitle(), response.body().getImmanueldoothan().get(i).getPdf(), response.body().getImmanueldoothan().get(i).getLast_modified(), String.valueOf(nt));
                                        }
                                    }
                                }
                                SharedPrefsUtils.set_imdoothan_date(context, response.body().getModified_date());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<IMDoothanResponse> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // This worship date is the same value saved above as the worship server date.
                if (!respon.body().getModified_date().getWorshiptime().equals(SharedPrefsUtils.get_worship_date(context))) {
                    final RequestData Request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_worship_date(context));
                    Call<WorshipTimeResponse> call1 = RestManager.WorshipTime(context, Request);
                    call1.enqueue(new Callback<WorshipTimeResponse>() {
                        @Override
                        public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete, update or insert each worship time
                                for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                                    // Worship times flagged del_status "1" are deleted; any other
                                    // value is updated, or inserted when the update reports 0.
                                    if (response.body().getWorkshiptime().get(i).getDel_status().equals("1")) {
                                        myDB.delete_worship(response.body().getWorkshiptime().get(i).getId());
                                    } else {
                                        if (myDB.update_worship(response.body().getWorkshiptime().get(i).getId(), response.body().getWorkshiptime().get(i).getTitle(), response.body().getWorkshiptime().get(i).getDay(), response.body().getWorkshiptime().get(i).getTime(), response.body().getWorkshiptime().get(i).getLast_modified()) == 0) {
                                            myDB.insert_worship(response.body().getWorkshiptime().get(i).getId(), response.body().getWorkshiptime().get(i).getTitle(), response.body().getWorkshiptime().get(i).getDay(), response.body().getWorkshiptime().get(i).getTime(), response.body().getWorkshiptime().get(i).getLast_modified());
                                        }
                                    }
                                }
                                SharedPrefsUtils.set_worship_date(context, response.body().getModified_date());
                            }
                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // The history section replaces the single stored history text.
                if (!respon.body().getModified_date().getHistory().equals(SharedPrefsUtils.get_church_history_date(context))) {
                    final RequestData Request = new RequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), SharedPrefsUtils.get_church_history_date(context));
                    Call<HistoryData> call1 = RestManager.ChurchHistory(context, Request);
                    call1.enqueue(new Callback<HistoryData>() {
                        @Override
                        public void onResponse(Call<HistoryData> call, Response<HistoryData> response) {
                            Database myDB = new Database(context);
                            myDB.openToWrite();
                            if (response.body() != null && response.body().getStatus() == 1) {
                                //Delete previous history
                                myDB.DeleteHistory();
                                //Insert new history
                                myDB.insert_history(response.body().getHistory().getId(), response.body().getHistory().getHistory_text(), response.body().getHistory().getLast_modified());
                                // The reply's modified date goes through BigDecimal so a value
                                // that would print in exponent form is written out in full, and
                                // only the first 10 characters are kept. For example,
                                // 1.234567890123E12 becomes 1234567890123 and then 1234567890. A
                                // plain form shorter than 10 characters makes substring throw.
                                SharedPrefsUtils.set_church_history_date(context, new BigDecimal(response.body().getModified_date()).toPlainString().substring(0, 10));
                            }

                            myDB.close();
                        }

                        @Override
                        public void onFailure(Call<HistoryData> call, Throwable t) {
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Every section's call is on its way; their replies still reach this context.
                stopSelf();
            }

            // A failed modified-date call ends the run without fetching any section; all saved
            // dates stay as they were.
            @Override
            public void onFailure(Call<ModifiedData> call, Throwable t) {
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                stopSelf();
            }
        });

    }
}
