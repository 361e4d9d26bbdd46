// Stand-in for com.brandongogetap.stickyheaders (StickyHeaders), not served by any registry: only the members this project calls.
package com.brandongogetap.stickyheaders.exposed;

/** Marks a list item that is a section header. */
public interface StickyHeader {
}
