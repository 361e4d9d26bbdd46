// Stand-in for com.umeng.socialize (Umeng U-Share SDK), not served by any registry: only the members this project calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) { this.url = url; }

    public String toUrl() { return url; }
}
