/*
 * Dagger module that binds BridgeStoreImpl as the implementation injected wherever StoreInteractor
 * is requested.
 */
package com.brimetor.bridge.di

import com.brimetor.bridge.store.StoreInteractor
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl

import dagger.Binds
import dagger.Module

@Module
abstract class BridgeBindModule {
    @Binds
    abstract fun bindStore(impl: BridgeStoreImpl): StoreInteractor
}
