// Stand-in for the store SDK's product (no billing service here): its request id and its type.
package com.ixtenia.bridgestore.domain.products

data class BridgeStoreProduct(val request: Request, val type: BridgeStoreProductType) {
    data class Request(val id: String)
}
