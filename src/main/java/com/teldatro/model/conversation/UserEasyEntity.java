/*
 * Minimal user pair of display name and account id, both passed to the constructor.
 */
package com.teldatro.model.conversation;

public class UserEasyEntity {

    public String name;
    public String accountId;

    public UserEasyEntity( String name, String accountId) {
        this.name = name;
        this.accountId = accountId;
    }
}
