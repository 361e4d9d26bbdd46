/*
 * Declares an empty class; instances carry no fields or data.
 */
package com.teldatro.model.train;

public class CurrentPagerBean { 
}
