/*
 * Callbacks that mirror a fragment's start, stop, view destruction and destruction.
 */
package com.teldatro.widget.guide.lifecycle;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
