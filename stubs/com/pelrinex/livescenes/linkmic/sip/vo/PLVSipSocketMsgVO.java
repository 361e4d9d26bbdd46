// Stand-in for the live SDK's (PolyV live scenes) PLVSipSocketMsgVO, not served by any registry: the SIP socket message; this project reads none of its fields.
package com.pelrinex.livescenes.linkmic.sip.vo;

public class PLVSipSocketMsgVO {
}
