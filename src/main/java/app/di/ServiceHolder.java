/*
 * Immutable holder of four dependencies fixed at construction; ServiceProvider reads its remote
 * config and secondary store to hand them out by index.
 */
package app.di;

import A2.d;

import V1.g_2;

import z2.c_2;

public final class ServiceHolder {
    public final g_2 rootProvider;
    public final d remoteConfig;
    public final c_2 primaryStore;
    public final c_2 secondaryStore;
    public ServiceHolder(g_2 rootProvider, d remoteConfig, c_2 primaryStore, c_2 secondaryStore) {
        this.rootProvider = rootProvider;
        this.remoteConfig = remoteConfig;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}
