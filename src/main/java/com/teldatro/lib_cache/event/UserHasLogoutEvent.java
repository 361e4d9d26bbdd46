/*
 * An empty class whose only content is its type name; it carries no data.
 */
package com.teldatro.lib_cache.event;

public class UserHasLogoutEvent {
}
