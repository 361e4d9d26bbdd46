// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.model;

import java.io.Serializable;

/** How far an upload or download has got. */
public class Progress implements Serializable {
    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Done part, 0..1. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;
}
