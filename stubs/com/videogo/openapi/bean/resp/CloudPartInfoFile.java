// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.openapi.bean.resp;

public class CloudPartInfoFile {
}
