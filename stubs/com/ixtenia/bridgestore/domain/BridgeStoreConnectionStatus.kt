// Stand-in for the store SDK's connection states (no billing service here).
package com.ixtenia.bridgestore.domain

sealed interface BridgeStoreConnectionStatus {
    data object Connecting : BridgeStoreConnectionStatus
    data object Ready : BridgeStoreConnectionStatus
}
