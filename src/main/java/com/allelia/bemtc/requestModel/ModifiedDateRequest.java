package com.allelia.bemtc.requestModel;

/**
 * Request body of the version, modified-date and logout calls; serialized by field name, and a
 * null userid is left out.
 */
public class ModifiedDateRequest {
    /**
     * Renaming any of these fields renames the JSON key sent.
     */
    private String os, android_id, key, userid;

    /**
     * The three-argument form leaves userid null, so that key is not sent.
     */
    public ModifiedDateRequest(String os, String android_id, String key) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
    }

    public ModifiedDateRequest(String os, String android_id, String key, String userid) {
        this(os, android_id, key);
        this.userid = userid;
    }
}
