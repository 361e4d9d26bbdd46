// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android), not served by any registry: only the members this project calls; animations are not rendered.
package com.opensource.svgaplayer;

/** A parsed animation file; this stand-in keeps only its name. */
public class SVGAVideoEntity {
    private final String name;
    private boolean cleared;

    SVGAVideoEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Releases the animation's resources. */
    public void clear() {
        cleared = true;
    }
}
