/*
 * Empty visit-history model type that declares no fields or methods.
 */
package com.teldatro.librealproperty.model;

public class VisitHistoryModel {
}
