/*
 * Carries the City given to the constructor; with no setter, getCity always returns that same
 * reference.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.City;

public class CityChangedEvent {
    private City city;

    public CityChangedEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
