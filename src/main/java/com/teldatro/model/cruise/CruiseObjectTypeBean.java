package com.teldatro.model.cruise;

import java.io.Serializable;

/**
 * One document type of the undone-matters list (CruiseObjectTypeActivity). No caller reads a field
 * of it yet; the list's row adapter (CruiseObjectTypeAdapter) is missing.
 */
public class CruiseObjectTypeBean implements Serializable {
}
