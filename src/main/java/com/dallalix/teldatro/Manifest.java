/*
 * Holds the app's custom permission names as string constants inside the nested permission class,
 * so code can refer to each permission without repeating its full literal string.
 */
package com.dallalix.teldatro;

public final class Manifest {
    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.dallalix.teldatro.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.dallalix.teldatro.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.dallalix.teldatro.permission.PUSH_WRITE_PROVIDER";
        public static final String JPUSH_MESSAGE = "com.dallalix.teldatro.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.dallalix.teldatro.permission.MIPUSH_RECEIVE";
    }
}
