/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.teldatro.model.shortvideo;

public class CommentModel {
}
