/*
 * Empty marker class: it holds no data, and receivers can act only on its type.
 */
package com.dallalix.teldatro.event;

public class GroupIsApplyEvent {

}
