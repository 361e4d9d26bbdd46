// Stand-in for com.lc.btl (the LC device cloud's business library), not served by any registry: only the members this project calls.
package com.lc.btl.lf.bean;

import java.io.Serializable;

/** Base of the request and answer beans sent to and read from the cloud. */
public class DataInfo implements Serializable {
}
