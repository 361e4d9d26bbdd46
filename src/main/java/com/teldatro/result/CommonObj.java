package com.teldatro.result;

/**
 * A generic reply object of the sign-in and cruise subscribe APIs: the created record's id (as
 * text, e.g. the sign-in id), an errorCode (160040 has its own handling in the callers) and, for
 * snapshot uploads, the stored picture (pic.id).
 */
public class CommonObj {

    private String id;
    private int errorCode;
    private Pic pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Pic getPic() {
        return pic;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    /** A stored picture. */
    public static class Pic {

        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
