// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** One size of a sent image; its url is the local file it was sent from. */
public class TIMImage {
    private final TIMImageType type;
    private final String path;
    private final String uuid;

    TIMImage(TIMImageType type, String path, String uuid) {
        this.type = type;
        this.path = path;
        this.uuid = uuid;
    }

    public TIMImageType getType() { return type; }
    public String getUrl() { return path == null ? null : new File(path).toURI().toString(); }
    public String getUuid() { return uuid; }

    public void getImage(TIMValueCallBack<byte[]> cb) {
        try {
            Callbacks.ok(cb, Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            Callbacks.fail(cb, "image not available: " + path);
        }
    }

    /** Copies the image to the given file. */
    public void getImage(String destPath, TIMCallBack cb) {
        try {
            Files.copy(new File(path).toPath(), new File(destPath).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            Callbacks.ok(cb);
        } catch (IOException | RuntimeException e) {
            Callbacks.fail(cb, "image not available: " + path);
        }
    }
}
