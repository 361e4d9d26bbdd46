/*
 * Declares a single no-argument dispose method that implementing classes must provide.
 */
package com.teldatro.edit.view.imagezoom.utils;

public interface IDisposable {

	void dispose();
}
