// Stand-in for the store SDK's purchase events (no billing service here).
package com.ixtenia.bridgestore.domain

sealed interface BridgeStoreEvent {
    data object PaymentCancel : BridgeStoreEvent
}
