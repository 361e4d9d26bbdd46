// Stand-in for com.youth.banner (youth5201314 Banner 1.x), not served by any registry: only the members this project calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The image at position was tapped. */
    void OnBannerClick(int position);
}
