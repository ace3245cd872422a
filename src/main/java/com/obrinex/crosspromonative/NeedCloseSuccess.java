/*
 * Consumer that calls NativePrepare.handleNeedClose for each emitted String. It passes along an
 * options cluster, a name and a parameter map, all captured at creation.
 */
package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativeOptionsCluster;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class NeedCloseSuccess implements Consumer {

  private final NativeOptionsCluster cluster;

  private final String name;

  /**
   * The raw Map is stored by reference as given, so changes the caller later makes to it are what
   * handleNeedClose receives.
   */
  private final Map params;

  private NeedCloseSuccess(NativeOptionsCluster cluster, String name, Map params) {

    super();

    this.cluster = cluster;

    this.name = name;

    this.params = params;
  }

  public static Consumer create(NativeOptionsCluster cluster, String name, Map params) {

    return new NeedCloseSuccess(cluster, name, params);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleNeedClose(cluster, name, params, (String) object);
  }
}
