// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private String uuid = UUID.randomUUID().toString();

    public TIMImageElem() { super(TIMElemType.Image); }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public void setLevel(int level) { this.level = level; }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> list = new ArrayList<>();
        if (path == null) return list;
        for (TIMImageType type : TIMImageType.values()) list.add(new TIMImage(type, path, type.name() + "_" + uuid));
        return list;
    }
}
