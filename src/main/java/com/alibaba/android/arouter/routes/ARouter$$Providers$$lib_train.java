/*
 * Adds no providers: loadInto leaves the given interface-name-to-RouteMeta map unchanged, so this
 * module registers no services with ARouter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$lib_train implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
    }
}
