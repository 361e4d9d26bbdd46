/*
 * Carries no data, so receivers can act only on its type.
 */
package com.teldatro.event.user;

public class UserHasLogoutEvent {

    public UserHasLogoutEvent() {
    }
}
