package com.tuya.smart.api.service;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for MicroServiceManager of the smart-lighting device SDK, which no registry serves.
 * The bundle service registry: it finds the app's own implementation of a bundle service interface
 * (the family service: the intelligent-control project service), made once; no other business bundle
 * of the SDK is installed, so any other interface finds no service (null).
 */
public final class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private static final Map<String, String> SERVICES = Map.of(
            "com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService",
            "com.teldatro.intelligentcontrol.service.BizBundleProjectServiceImpl");
    private final Map<String, Object> made = new HashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized Object findServiceByInterface(String interfaceName) {
        Object service = made.get(interfaceName);
        String name = SERVICES.get(interfaceName);
        if (service == null && name != null) {
            try {
                service = Class.forName(name).getConstructor().newInstance();
                made.put(interfaceName, service);
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }
        return service;
    }
}
