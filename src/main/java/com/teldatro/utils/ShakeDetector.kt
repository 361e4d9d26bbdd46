package com.teldatro.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Listens to the accelerometer while started and tells the registered listeners when the phone is
 * shaken: the acceleration (gravity taken off) passes [SHAKE_THRESHOLD] m/s², at most once every
 * [MIN_INTERVAL_MS]. Without an accelerometer start() does nothing.
 */
class ShakeDetector(context: Context) : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val listeners = mutableListOf<OnShakeListener>()
    private var lastShakeTime = 0L
    private var started = false

    fun registerOnShakeListener(listener: OnShakeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterOnShakeListener(listener: OnShakeListener) {
        listeners.remove(listener)
    }

    fun start() {
        if (started) return
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        if (!started) return
        sensorManager?.unregisterListener(this)
        started = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val acceleration = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
        if (acceleration < SHAKE_THRESHOLD) return
        val now = System.currentTimeMillis()
        if (now - lastShakeTime < MIN_INTERVAL_MS) return
        lastShakeTime = now
        listeners.toList().forEach { it.onShake() }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val SHAKE_THRESHOLD = 12f
        private const val MIN_INTERVAL_MS = 1000L
    }
}
