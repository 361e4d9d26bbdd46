package com.teldatro.model.im;

/**
 * The extra of an IM video message, {"pic": cover url, "time": length as shown}.
 */
public class VideoExtra {

    private String pic;
    private String time;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
