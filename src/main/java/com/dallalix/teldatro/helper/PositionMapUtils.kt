package com.dallalix.teldatro.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.dallalix.teldatro.listener.OnLocationEventListener
import com.teldatro.model.ungroup.DefLocation
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the shop position map (`/app/ShopPositionActivity`) with the given extras and hands the
 * place picked there back to the listener as a [DefLocation]. Leaving the map without a pick, or a
 * caller that cannot receive results, reports onLocationProviderError.
 */
object PositionMapUtils {

    private const val POSITION_ACTIVITY = "activity.ShopPositionActivity"
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun requestPlace(activity: Activity, bundle: Bundle?, listener: OnLocationEventListener?) {
        val intent = Intent().setClassName(activity, POSITION_ACTIVITY)
        bundle?.let { intent.putExtras(it) }
        val host = activity as? ComponentActivity
        if (host == null) {
            listener?.onLocationProviderError()
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register(
            "position_map_" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data?.extras
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                listener?.onLocationProviderError()
                return@register
            }
            val location = DefLocation()
            location.address = data.getString("result")
            location.adCode = data.getString("location") ?: data.getString("locationCode")
            data.getString("latitude")?.toDoubleOrNull()?.let { location.latitude = it }
            data.getString("longitude")?.toDoubleOrNull()?.let { location.longitude = it }
            listener?.onGetLocation(location)
        }
        launcher.launch(intent)
    }
}
