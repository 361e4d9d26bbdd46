/*
 * Declares an empty class with no fields, methods or state.
 */
package com.teldatro.model.cruise;

public class DetectionResultBean {
}
