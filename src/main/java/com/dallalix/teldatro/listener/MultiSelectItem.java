/*
 * Contract for items offered in a multi-select: an id plus a name shown to the user.
 */
package com.dallalix.teldatro.listener;

public interface MultiSelectItem {
    String getId();
    String getReadableName();
}
