/*
 * Read-only profile view: identifier, name, avatar as URL or resource, and description.
 */
package com.teldatro.model.conversation;

public interface ProfileSummary {

    String getIdentify();

    String getName();

    String getAvatarUrl();

    int getAvatarRes();

    String getDescription();

}
