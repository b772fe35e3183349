package sk.zalranix.appenlogger.service

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [
    CONNECTION_INITIATED,
    CONNECTION_RESULT,
    DISCONNECTED,
    PL_RECEIVED,
    PL_TRANSFER_UPDATE,
    PAYLOAD_DELIVERED,
    PAYLOAD_DELIVERY_FAILED,
    ADVERTISING_STARTED,
    ADVERTISING_STARTED_FAILED
])
annotation class NearbyAction
