/*
 * Carries the member directory response and lets it pass between Android components as a
 * Parcelable. Gson fills the fields from the JSON keys named in @SerializedName. The Parcel
 * constructor and writeToParcel copy the same four fields in one fixed order, and each Member in
 * the list is handled by Member's own CREATOR.
 */
package com.allelia.bemtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryData implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("members")
    @Expose
    private List<Member> members;

    public DirectoryData() {
    }

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<DirectoryData> CREATOR = new Parcelable.Creator<DirectoryData>() {
        @Override
        public DirectoryData createFromParcel(Parcel in) {
            return new DirectoryData(in);
        }

        @Override
        public DirectoryData[] newArray(int i) {
            return new DirectoryData[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow writeToParcel exactly: an int, two strings, then the typed list.
     * Reordering either side shifts every later value into the wrong field.
     */
    protected DirectoryData(Parcel in) {
        status = in.readInt();
        response = in.readString();
        modified_date = in.readString();
        members = in.createTypedArrayList(Member.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(response);
        dest.writeString(modified_date);
        dest.writeTypedList(members);
    }
}
