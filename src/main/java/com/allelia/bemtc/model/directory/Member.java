/*
 * Represents one directory person parsed from JSON and made Parcelable so it can travel inside
 * DirectoryData. Through @SerializedName, Gson maps each snake_case JSON key to a camelCase field.
 * Every one of the 25 fields is a String, including coordinates, dates and sort orders.
 * writeToParcel and the Parcel constructor move all 25 values as strings in the same order.
 */
package com.allelia.bemtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("internal_id")
    @Expose
    private String internalId;
    @SerializedName("membership_id")
    @Expose
    private String membershipId;
    @SerializedName("headid")
    @Expose
    private String headid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("relationid")
    @Expose
    private String relationid;
    /**
     * Stored as text, so comparing "10" with "2" as strings puts "10" first; parse to an integer
     * before sorting by it.
     */
    @SerializedName("relation_sort_order")
    @Expose
    private String relationSortOrder;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("landphone")
    @Expose
    private String landphone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("prayer_groupid")
    @Expose
    private String prayerGroupid;
    @SerializedName("prayer_group")
    @Expose
    private String prayerGroup;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    /**
     * Dates are kept unparsed and this class applies no format, so any parsing depends on exactly
     * what the server sends.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("wedding")
    @Expose
    private String wedding;
    @SerializedName("home_parish")
    @Expose
    private String homeParish;
    @SerializedName("home_parish_area")
    @Expose
    private String homeParishArea;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("family_photo")
    @Expose
    private String familyPhoto;
    /**
     * Latitude and longitude are strings and stay null when their keys are absent.
     * Double.parseDouble throws on null or empty text, so check before converting.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    /**
     * Kept as raw text; this class does not filter members on it.
     */
    @SerializedName("del_status")
    @Expose
    private String delStatus;

    /**
     * Gson uses this no-argument constructor to create instances, then writes the private fields
     * by reflection, since no setters exist.
     */
    public Member() {
    }

    public String getId() {
        return id;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getHeadid() {
        return headid;
    }

    public String getName() {
        return name;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getRelationSortOrder() {
        return relationSortOrder;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLandphone() {
        return landphone;
    }

    public String getEmail() {
        return email;
    }

    public String getPrayerGroupid() {
        return prayerGroupid;
    }

    public String getPrayerGroup() {
        return prayerGroup;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getDob() {
        return dob;
    }

    public String getWedding() {
        return wedding;
    }

    public String getHomeParish() {
        return homeParish;
    }

    public String getHomeParishArea() {
        return homeParishArea;
    }

    public String getImage() {
        return image;
    }

    public String getFamilyPhoto() {
        return familyPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getDelStatus() {
        return delStatus;
    }

    /**
     * Android calls createFromParcel to rebuild a Member, and DirectoryData's createTypedArrayList
     * relies on it for each list element.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int i) {
            return new Member[i];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the 25 strings in exactly the order writeToParcel writes them. readString returns null
     * where null was written, so missing JSON values survive the round trip.
     */
    protected Member(Parcel in) {
        id = in.readString();
        internalId = in.readString();
        membershipId = in.readString();
        headid = in.readString();
        name = in.readString();
        relationid = in.readString();
        relationSortOrder = in.readString();
        relationship = in.readString();
        address = in.readString();
        mobile = in.readString();
        landphone = in.readString();
        email = in.readString();
        prayerGroupid = in.readString();
        prayerGroup = in.readString();
        bloodGroup = in.readString();
        dob = in.readString();
        wedding = in.readString();
        homeParish = in.readString();
        homeParishArea = in.readString();
        image = in.readString();
        familyPhoto = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        lastModified = in.readString();
        delStatus = in.readString();
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor; a mismatch
     * shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(internalId);
        dest.writeString(membershipId);
        dest.writeString(headid);
        dest.writeString(name);
        dest.writeString(relationid);
        dest.writeString(relationSortOrder);
        dest.writeString(relationship);
        dest.writeString(address);
        dest.writeString(mobile);
        dest.writeString(landphone);
        dest.writeString(email);
        dest.writeString(prayerGroupid);
        dest.writeString(prayerGroup);
        dest.writeString(bloodGroup);
        dest.writeString(dob);
        dest.writeString(wedding);
        dest.writeString(homeParish);
        dest.writeString(homeParishArea);
        dest.writeString(image);
        dest.writeString(familyPhoto);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(lastModified);
        dest.writeString(delStatus);
    }
}
