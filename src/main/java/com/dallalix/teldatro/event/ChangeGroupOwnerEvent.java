/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.dallalix.teldatro.event;

public class ChangeGroupOwnerEvent {
}
