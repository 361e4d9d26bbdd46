/*
 * Declares an empty class with no fields or methods.
 */
package com.teldatro.model.train;

public class RefreshTrainBean { 
}
