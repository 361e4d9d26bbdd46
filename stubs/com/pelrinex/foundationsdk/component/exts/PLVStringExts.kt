// Stand-in for the live SDK's (PolyV foundation SDK) string extensions, not served by any registry: only the members this project calls.
package com.pelrinex.foundationsdk.component.exts

/** A server switch is on when it is the literal "Y" (as the project's own flags read it). */
fun String?.isLiteralTrue(): Boolean = this == "Y"
