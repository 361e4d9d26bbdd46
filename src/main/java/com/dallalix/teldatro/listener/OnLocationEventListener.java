/*
 * Location callback: either a provider error or a resolved DefLocation.
 */
package com.dallalix.teldatro.listener;

import com.teldatro.model.ungroup.DefLocation;

public interface OnLocationEventListener {

    void onLocationProviderError();

    void onGetLocation(DefLocation location);

}
