/*
 * Declares the HTTP API as a Retrofit interface, which RestManager turns into a live
 * implementation. Each method becomes a POST to a path resolved against that Retrofit's base
 * address. Its body argument is serialized by the Gson converter, and the reply is parsed into the
 * declared type. Calling a method only builds a Call, and nothing is sent until that Call is
 * executed or enqueued.
 */
package com.allelia.bemtc.util;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths carry no leading slash, so they are appended to the base address's path rather than
 * replacing it.
 */
public interface MyApiEndpointInterface {

    /**
     * Methods returning JsonObject hand back the raw reply tree and leave field lookups to the
     * caller.
     */
    @POST("location_update.php")
    Call<JsonObject> UpdateLocation(@Body LocationData data);

    @POST("login.php")
    Call<LoginData> Loginrequest(@Body LoginRequestData data);

    @POST("change_pass.php")
    Call<JsonObject> ChangePass(@Body ChangePassRequest data);

    @POST("contact.php")
    Call<JsonObject> Contact(@Body ContactRequest data);

    @POST("termcondition.php")
    Call<JsonObject> Disclaimer(@Body RequestData data);

    @POST("otp_verify.php")
    Call<JsonObject> otp_verify(@Body OtpVerifyData data);

    @POST("directory.php")
    Call<DirectoryData> InitLoad(@Body InitLoadRequest data);

    /**
     * LastModified and Lectionary send no body. RestManager builds them against the lectionary
     * base address, while every other method here is used with the main one.
     */
    @POST("updateddateall.php")
    Call<JsonObject> LastModified();

    @POST("lectionary.php")
    Call<JsonObject> Lectionary();

    @POST("achans_message.php")
    Call<AchensMsgResponse> AchansMessage(@Body RequestData data);

    @POST("parish.php")
    Call<ParishData> ParishApi(@Body RequestData data);

    /**
     * Logout and the version check share the ModifiedDateRequest body with ModifiedDate, differing
     * only in path and in returning a raw JSON reply.
     */
    @POST("logout.php")
    Call<JsonObject> logout(@Body ModifiedDateRequest data);

    @POST("version.php")
    Call<JsonObject> checkversion(@Body ModifiedDateRequest data);

    @POST("modified_date.php")
    Call<ModifiedData> ModifiedDate(@Body ModifiedDateRequest data);

    @POST("committee.php")
    Call<CommitteeData> Committee_members(@Body RequestData data);

    @POST("prayer_meetings.php")
    Call<PrayerMeetingResponse> PrayerMeeting(@Body RequestData data);

    @POST("parish_history.php")
    Call<HistoryData> ChurchHistory(@Body RequestData data);

    @POST("announcement.php")
    Call<NewsEventResponse> NewsEvents(@Body RequestData data);

    @POST("immanueldoothan.php")
    Call<IMDoothanResponse> IMDoothan(@Body RequestData data);

    @POST("flashnews.php")
    Call<FlashNewsResponse> FlashNews(@Body RequestData data);

    /**
     * Obituary is the only method taking ObituaryRequest, while the other content endpoints share
     * RequestData.
     */
    @POST("obituary.php")
    Call<ObituaryResponse> Obituary(@Body ObituaryRequest data);

    @POST("worshiptime.php")
    Call<WorshipTimeResponse> WorshipTime(@Body RequestData data);
}
