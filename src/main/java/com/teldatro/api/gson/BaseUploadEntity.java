/*
 * Declares an empty type with no fields or methods.
 */
package com.teldatro.api.gson;

public class BaseUploadEntity {
}
