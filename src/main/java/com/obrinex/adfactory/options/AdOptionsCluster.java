package com.obrinex.adfactory.options;

/**
 * All the options of one ad kind, filled by its AdOptionsParser.
 */
public interface AdOptionsCluster {
}
