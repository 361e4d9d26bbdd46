/*
 * Holds shared constants for sample rates, buffer sizes, queue capacities, intervals and timeouts.
 */
package com.oblaria.audiolib.intercom.core.model

object AudioConfig {
    
    /**
     * 8000 equals the default sampleRate in VoiceIntercomConfig.
     */
    const val SAMPLE_RATE_8K = 8000
    const val SAMPLE_RATE_16K = 16000
    
    const val BUFFER_SIZE_STANDARD = 514
    const val BUFFER_SIZE_YUSHI = 640
    
    const val PCM_QUEUE_CAPACITY = 20
    const val ENCODED_QUEUE_CAPACITY = 20
    
    const val VOLUME_UPDATE_INTERVAL_MS = 300L
    const val VOLUME_CHANGE_THRESHOLD = 5
    const val QUEUE_POLL_TIMEOUT_MS = 100L
    
    /**
     * The _MS values are Long milliseconds; the 20000 ms start timeout is twice the 10000 ms
     * default connection timeout.
     */
    const val THREAD_JOIN_TIMEOUT_MS = 1000L
    const val TOTAL_START_TIMEOUT_MS = 20000L
    const val DEFAULT_CONNECTION_TIMEOUT_MS = 10000L
    const val HANDSHAKE_TIMEOUT_MS = 15000L
    
    const val ENABLE_PERFORMANCE_MONITOR = true
    const val PERFORMANCE_LOG_INTERVAL_MS = 5000L
    
    const val BUFFER_POOL_SIZE = 10
}
