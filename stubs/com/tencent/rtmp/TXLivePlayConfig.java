// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
