/*
 * Wraps each endpoint of MyApiEndpointInterface in a static method that builds a fresh Retrofit,
 * creates the interface implementation from it and returns the unsent Call. Execution and
 * threading are left to the caller. The two private builders differ only in base address: the
 * lectionary one serves LastModified and Lectionary, and the main one serves every other method.
 * No client, converter or Retrofit instance is kept between calls, so the only shared state is the
 * two public base-address fields, read each time a builder runs.
 */
package com.allelia.bemtc.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.allelia.bemtc.model.ChangePassRequest;
import com.allelia.bemtc.model.ContactRequest;
import com.allelia.bemtc.model.LocationData;
import com.allelia.bemtc.model.OtpVerifyData;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.model.achen_message.AchensMsgResponse;
import com.allelia.bemtc.model.church_history.HistoryData;
import com.allelia.bemtc.model.committee.CommitteeData;
import com.allelia.bemtc.model.directory.DirectoryData;
import com.allelia.bemtc.model.flashnews.FlashNewsResponse;
import com.allelia.bemtc.model.imdoothan.IMDoothanResponse;
import com.allelia.bemtc.model.login.LoginData;
import com.allelia.bemtc.model.login.LoginRequestData;
import com.allelia.bemtc.model.modified.ModifiedData;
import com.allelia.bemtc.model.news_event.NewsEventResponse;
import com.allelia.bemtc.model.obituary.ObituaryResponse;
import com.allelia.bemtc.model.parish.ParishData;
import com.allelia.bemtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.bemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.bemtc.requestModel.InitLoadRequest;
import com.allelia.bemtc.requestModel.ModifiedDateRequest;
import com.allelia.bemtc.requestModel.ObituaryRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

public class RestManager {
    /**
     * This field is public and non-final, and getRetrofit reads it anew on each call, so
     * reassigning it changes where every later main-API call goes. It must end with a slash, or
     * Retrofit's builder rejects it.
     */
    public static String url = "https://app.example/church/api/";//main api
    /**
     * Only getLectionaryRetrofit reads this, for LastModified and Lectionary.
     */
    public static String lectionaryUrl = "http://www.lectionary.example/api/public/";//lectionary api


    /**
     * Lenient Gson accepts slightly malformed JSON replies instead of failing the parse. The
     * 60-second connect and read timeouts bound how long a Call waits before it fails with an
     * exception, passed to the callback or thrown from execute.
     */
    private static Retrofit getRetrofit() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * Same setup as getRetrofit except for the base address; the context argument plays no part in
     * the result.
     */
    private static Retrofit getLectionaryRetrofit(Context context) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(lectionaryUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++REGISTRATION APIs++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Login request
    public static Call<LoginData> Loginrequest(
            Context UIContext,@Body LoginRequestData Data) {
        // Each wrapper follows this pattern: it creates the implementation from a new Retrofit and
        // calls the same-named interface method. The request is only described here and is sent
        // when the caller executes or enqueues the returned Call. A Call can run once, so a retry
        // needs clone() or another wrapper call.
        return getRetrofit().create(MyApiEndpointInterface.class).Loginrequest(Data);
    }

    //Change password request
    public static Call<JsonObject> ChangePass(
            Context UIContext,@Body ChangePassRequest Data) {
        // ChangePass, Disclaimer, otp_verify and Contact return raw JsonObject replies, so callers
        // read the fields by name.
        return getRetrofit().create(MyApiEndpointInterface.class).ChangePass(Data);
    }

    //disclaimer request
    public static Call<JsonObject> Disclaimer(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).Disclaimer(Data);
    }

    //OTP verify request
    public static Call<JsonObject> otp_verify(
            Context UIContext,@Body OtpVerifyData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).otp_verify(Data);
    }

    //Initial load request
    public static Call<DirectoryData> InitLoad(
            Context UIContext,@Body InitLoadRequest Data) {
        // Posts to directory.php on the main address and parses the reply into DirectoryData.
        return getRetrofit().create(MyApiEndpointInterface.class).InitLoad(Data);
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++Dashboard APIs++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


    //Last modified request
    public static Call<JsonObject> LastModified(
            Context UIContext) {
        // Uses the lectionary builder, so this goes to the lectionary address's updateddateall.php
        // path, not the main API.
        return getLectionaryRetrofit(UIContext).create(MyApiEndpointInterface.class).LastModified();
    }

    //Lectionary api
    public static Call<JsonObject> Lectionary(
            Context UIContext) {
        // Also bound to the lectionary address; it sends a POST with an empty body and returns the
        // raw JSON reply.
        return getLectionaryRetrofit(UIContext).create(MyApiEndpointInterface.class).Lectionary();
    }

    //AchensMessage api
    public static Call<AchensMsgResponse> AchansMessage(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).AchansMessage(Data);
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++End Dashboard APIs++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++MEnu List APIs++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    //parish api
    public static Call<ParishData> ParishApi(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).ParishApi(Data);
    }

    //Last modified date request
    public static Call<ModifiedData> ModifiedDate(
            Context UIContext,@Body ModifiedDateRequest Data) {
        // Uses the same request type as checkversion and logout, but the reply is parsed into
        // ModifiedData rather than left as JSON.
        return getRetrofit().create(MyApiEndpointInterface.class).ModifiedDate(Data);
    }

    //Committee members api
    public static Call<CommitteeData> Committee_members(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).Committee_members(Data);
    }

    //Prayer meeting api
    public static Call<PrayerMeetingResponse> PrayerMeeting(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).PrayerMeeting(Data);
    }

    //Church History api
    public static Call<HistoryData> ChurchHistory(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).ChurchHistory(Data);
    }

    //News and events api
    public static Call<NewsEventResponse> NewsEvents(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).NewsEvents(Data);
    }

    //Immanuel doothan api
    public static Call<IMDoothanResponse> IMDoothan(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).IMDoothan(Data);
    }

    //Flash news api
    public static Call<FlashNewsResponse> FlashNews(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).FlashNews(Data);
    }

    //Obituary api
    public static Call<ObituaryResponse> Obituary(
            Context UIContext,@Body ObituaryRequest Data) {
        // Takes ObituaryRequest, unlike the RequestData used by most content wrappers.
        return getRetrofit().create(MyApiEndpointInterface.class).Obituary(Data);
    }

    //Worship time api
    public static Call<WorshipTimeResponse> WorshipTime(
            Context UIContext,@Body RequestData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).WorshipTime(Data);
    }
    //Contact api
    public static Call<JsonObject> Contact(
            Context UIContext,@Body ContactRequest Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).Contact(Data);
    }
    //++++++++++++++++++++++++++++++++++++++++End Menu List APIs++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Version Api

    public static Call<JsonObject> checkversion(Context UIContext, @Body ModifiedDateRequest Data) {
        // Logs the request body as JSON at error level under the version tag each time a
        // version-check Call is built, before any network activity.
        Log.e("version", new Gson().toJson(Data));
        return getRetrofit().create(MyApiEndpointInterface.class).checkversion(Data);
    }

    //Logout request
    public static Call<JsonObject> logout(
            Context UIContext, @Body ModifiedDateRequest Data) {
        // Only builds the logout Call; this method clears no stored data.
        return getRetrofit().create(MyApiEndpointInterface.class).logout(Data);
    }

    /**
     * Posts LocationData to location_update.php on the main address and returns the raw JSON
     * reply.
     */
    public static Call<JsonObject> UpdateLocation(
            Context UIContext, @Body LocationData Data) {
        return getRetrofit().create(MyApiEndpointInterface.class).UpdateLocation(Data);
    }
}
