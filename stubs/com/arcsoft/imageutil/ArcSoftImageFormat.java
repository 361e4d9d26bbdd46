// Stand-in for com.arcsoft.imageutil (ArcSoft image util), not served by any registry: only the members this project calls.
package com.arcsoft.imageutil;

public enum ArcSoftImageFormat { BGR24, NV21 }
