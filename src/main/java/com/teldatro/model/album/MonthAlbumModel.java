/*
 * Groups AlbumModel entries under a year and a month, both held as strings.
 */
package com.teldatro.model.album;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthAlbumModel implements Serializable{
    private String year;
    /**
     * The list starts as an empty ArrayList, so getAlbumModels returns a list callers can add to
     * before any setter runs. setAlbumModels replaces it, and passing null makes it null.
     */
    private List<AlbumModel> albumModels = new ArrayList<>();
    private String month;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<AlbumModel> getAlbumModels() {
        return albumModels;
    }

    public void setAlbumModels(List<AlbumModel> albumModels) {
        this.albumModels = albumModels;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
