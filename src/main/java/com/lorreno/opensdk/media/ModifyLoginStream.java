/*
 * Issues one stream login per address, using the loginStream and createServerParam helpers that
 * RunnableRest provides.
 */
package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;

import java.util.HashSet;
import java.util.Iterator;

public class ModifyLoginStream extends com.lorreno.opensdk.media.rest.RunnableRest {
    private static final String logTag = "ModifyLoginStream";

    public ModifyLoginStream() {
    }

    public void actionLoginStream(HashSet<String> streamAddrs, String serverConfig) {

        LCLogger.d(logTag, "actionLoginStream streamAddrs" +  streamAddrs);
        // A null or empty set does nothing; otherwise addresses are visited in the set's iteration
        // order, which HashSet does not fix.
        if (streamAddrs == null || streamAddrs.size() == 0) {
            return;
        }
        Iterator<String> iter = streamAddrs.iterator();
        while (iter.hasNext()) {
            String streamAddr = iter.next();
            loginStream(createServerParam(streamAddr),serverConfig);
        }
    }

    @Override
    public void run(long delayTime) {

    }
}
