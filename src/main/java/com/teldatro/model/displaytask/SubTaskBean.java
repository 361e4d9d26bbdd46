/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.teldatro.model.displaytask;

public class SubTaskBean {
}
