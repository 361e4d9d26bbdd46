package com.dallalix.teldatro.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import activity.ShopPositionActivity
import com.dallalix.teldatro.listener.OnLocationEventListener
import com.teldatro.model.ungroup.DefLocation
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the map place picker (ShopPositionActivity) with the caller's extras ("type" 1001 for an
 * address, 1002 for a store location, "map_name", "data") and reports the picked place to the
 * listener as a DefLocation. A cancelled pick reports nothing; a caller that cannot receive
 * results gets onLocationProviderError.
 */
object PositionMapUtils {

    private val requestSeq = AtomicInteger()

    @JvmStatic
    fun requestPlace(activity: Activity, bundle: Bundle, listener: OnLocationEventListener) {
        val owner = activity as? ComponentActivity
        if (owner == null) {
            listener.onLocationProviderError()
            return
        }
        val intent = Intent(activity, ShopPositionActivity::class.java)
        intent.putExtras(bundle)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = owner.activityResultRegistry.register(
            "position_map_" + requestSeq.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val location = DefLocation()
                location.address = data.getStringExtra("result")
                location.latitude = data.getStringExtra("latitude")?.toDoubleOrNull() ?: 0.0
                location.longitude = data.getStringExtra("longitude")?.toDoubleOrNull() ?: 0.0
                location.adCode = data.getStringExtra("locationCode") ?: data.getStringExtra("location")
                location.district = data.getStringExtra("locationName")
                listener.onGetLocation(location)
            }
        }
        launcher.launch(intent)
    }
}
