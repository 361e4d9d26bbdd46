/*
 * Declares callbacks that deliver either a typed result or a Throwable.
 */
package com.teldatro.retrofits;

public interface Response {
    interface Listener<T> {
        public void onResponse(T response);
    }

    interface ErrorListener {
        public void onErrorResponse(Throwable error);
    }
}
