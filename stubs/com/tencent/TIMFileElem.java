// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TIMFileElem extends TIMElem {
    private String path, fileName;

    public TIMFileElem() { super(TIMElemType.File); }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    /** The file's bytes, read from the path the sender gave (messages stay on this device). */
    public void getFile(TIMValueCallBack<byte[]> cb) {
        try {
            Callbacks.ok(cb, Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            Callbacks.fail(cb, "file not available: " + path);
        }
    }
}
