/*
 * Empty Serializable class with no fields or methods.
 */
package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

public class TimeBean implements Serializable {
}
