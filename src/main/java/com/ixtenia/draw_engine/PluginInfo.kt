/*
 * Holds the library's version string as a compile-time constant.
 */
package com.ixtenia.draw_engine

object PluginInfo {
    const val VERSION = "1.0.1"
}
