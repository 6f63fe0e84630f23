/*
 * Packs four strings given to the constructor, and no getters exist; assigning key first does not
 * change the result.
 */
package com.allelia.bemtc.model;

public class ContactRequest {
    private String sender,receiver,message,key;

    public ContactRequest(String sender, String receiver, String message,String key) {
        this.key = key;
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
    }
}
