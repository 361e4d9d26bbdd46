/*
 * Empty class that declares no fields or methods.
 */
package com.teldatro.model.realproperty;

public class VisitHistoryModel {
}
