package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * The newest app release as the update check returns it: version (the name shown and remembered when
 * ignored), versionCode, forceUpdate (1 the update cannot be skipped), description (the release
 * notes), url (the apk) and md5 (its checksum). Serializable: handed to the update dialog.
 */
public class Version implements Serializable {

    private String version;
    private int versionCode;
    private int forceUpdate;
    private String description;
    private String url;
    private String md5;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
