// Stand-in for com.brandongogetap.stickyheaders (StickyHeaders), not served by any registry: only the members this project calls.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/** Gives the layout manager the adapter's items, to find the StickyHeader ones. */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
