package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The home page banner section: the ads in display order, with their image urls (photos) and
 * titles kept index-aligned beside them. A HomeBaseModel so it can sit in the home section list;
 * Serializable because a test screen receives it in its intent.
 */
public class BannerDetails implements HomeBaseModel, Serializable {

    private List<String> photos = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Advertisements> advertisementsArrayList = new ArrayList<>();

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<Advertisements> getAdvertisementsArrayList() {
        return advertisementsArrayList;
    }

    public void setAdvertisementsArrayList(List<Advertisements> advertisementsArrayList) {
        this.advertisementsArrayList = advertisementsArrayList;
    }
}
