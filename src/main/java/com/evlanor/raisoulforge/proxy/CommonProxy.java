/*
 * Lifecycle hooks with empty defaults that side-specific proxies override.
 */
package com.evlanor.raisoulforge.proxy;

public class CommonProxy {

    public void preInit() {}

    public void init() {}

    public void postInit() {}
}
