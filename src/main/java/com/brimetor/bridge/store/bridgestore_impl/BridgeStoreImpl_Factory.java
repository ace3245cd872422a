/*
 * Builds a new BridgeStoreImpl on every get call; only the factory object is shared, held in a
 * lazily loaded holder class.
 */
package com.brimetor.bridge.store.bridgestore_impl;

import dagger.internal.Factory;

public final class BridgeStoreImpl_Factory implements Factory<BridgeStoreImpl> {
  @Override
  public BridgeStoreImpl get() {
    return newInstance();
  }

  public static BridgeStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeStoreImpl newInstance() {
    return new BridgeStoreImpl();
  }

  private static final class InstanceHolder {
    static final BridgeStoreImpl_Factory INSTANCE = new BridgeStoreImpl_Factory();
  }
}
