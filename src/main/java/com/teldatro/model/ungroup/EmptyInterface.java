/*
 * Declares a single method, emptyImp, that returns a String.
 */
package com.teldatro.model.ungroup;

public interface EmptyInterface {
    String emptyImp();
}
