package com.teldatro.model.album;

import java.io.Serializable;
import java.util.List;

/**
 * One page of album pictures (content), grouped by month on the album screen.
 */
public class AlbumJsonObject implements Serializable {
    private List<AlbumModel> content;

    public List<AlbumModel> getContent() {
        return content;
    }

    public void setContent(List<AlbumModel> content) {
        this.content = content;
    }
}
