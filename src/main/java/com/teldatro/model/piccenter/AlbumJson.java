/*
 * Holds two lists of PicAlbumModel, one kept in my_albums and one in sys_albums, each reached
 * through a getter and setter.
 */
package com.teldatro.model.piccenter;

import java.util.List;

public class AlbumJson {
    private List<PicAlbumModel> my_albums;
    private List<PicAlbumModel> sys_albums;

    /**
     * Each list stays null until its setter is called, and it is returned as stored.
     */
    public List<PicAlbumModel> getMy_albums() {
        return my_albums;
    }

    public void setMy_albums(List<PicAlbumModel> my_albums) {
        this.my_albums = my_albums;
    }

    public List<PicAlbumModel> getSys_albums() {
        return sys_albums;
    }

    public void setSys_albums(List<PicAlbumModel> sys_albums) {
        this.sys_albums = sys_albums;
    }
}
