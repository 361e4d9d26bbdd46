package com.oblaria.cameraview.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listens to the accelerometer from construction until unregisterSensor() and reports each new
 * holding angle (see ScreenUtils.getSensorAngle) to the callback.
 */
class RotateSensorUtil(context: Context, private val callback: RotateCallback?) : SensorEventListener {

    fun interface RotateCallback {
        fun rotate(angle: Int)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    private var lastAngle = -1

    init {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val angle = ScreenUtils.getSensorAngle(event.values[0], event.values[1])
        if (angle != lastAngle) {
            lastAngle = angle
            callback?.rotate(angle)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
    }
}
