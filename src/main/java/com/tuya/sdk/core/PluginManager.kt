package com.tuya.sdk.core

import android.app.Application

/**
 * The IoT SDK's plugin registry; started with the application at SDK set-up.
 */
object PluginManager {

    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /**
     * The components (classes marked @TuyaComponentsService) by the plugin interface they serve, as
     * the SDK's build step would list them; this build has no such step, so they are named here.
     * Only components whose classes are in the build load; the others leave their plugin absent.
     */
    private val COMPONENTS = mapOf(
        "com.tuya.smart.interior.api.ITuyaLightingUserPlugin" to "com.tuya.smart.lighting.user.TuyaLightingUserPlugin",
        "com.tuya.smart.interior.api.ITuyaDeviceActivatorPlugin" to "com.tuya.smart.home.sdk.TuyaDeviceActivatorPlugin",
        "com.tuya.smart.interior.api.ITuyaLightingProjectPlugin" to "com.tuya.smart.lighting.sdk.project.LightingProjectPlugin",
        "com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin" to "com.tuya.smart.lighting.sdk.area.TuyaLightingAreaPlugin",
        "com.tuya.smart.interior.api.ITuyaLightingDevicePlugin" to "com.tuya.smart.lighting.sdk.TuyaLightingDevicePlugin",
        "com.tuya.smart.interior.api.ITuyaDevicePlugin" to "com.tuya.sdk.device.TuyaDevicePlugin"
    )

    private val services = HashMap<Class<*>, Any>()

    /** The component serving [service], made once; null when none is in the build (callers check). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> service(service: Class<T>): T? = synchronized(services) {
        services[service]?.let { return it as T }
        val name = COMPONENTS[service.name] ?: return null
        val component = try {
            Class.forName(name).getConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            return null
        } catch (e: LinkageError) {
            return null
        }
        (component as? AbstractComponentService)?.let { c ->
            c.dependencies()
            application?.let { c.init(it) }
        }
        services[service] = component
        component as T
    }
}
