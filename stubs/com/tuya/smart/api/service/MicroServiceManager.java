package com.tuya.smart.api.service;

/*
 * Stand-in for MicroServiceManager of the smart-lighting device SDK, which no registry serves.
 * The bundle service registry; no business bundle of the SDK is installed, so it finds no service (null).
 */
public final class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public Object findServiceByInterface(String interfaceName) {
        return null;
    }
}
