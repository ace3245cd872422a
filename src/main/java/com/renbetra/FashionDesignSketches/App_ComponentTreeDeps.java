/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.renbetra.FashionDesignSketches;

public final class App_ComponentTreeDeps {
}
