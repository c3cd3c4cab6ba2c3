/*
 * Supplies one dependency through get(), the branch being chosen by the index fixed at
 * construction. Indexes 1 and above read fields of the shared ServiceHolder, while 0 and 2 call
 * static accessors again on every get; case 2 returns the Firebase performance RemoteConfigManager
 * singleton.
 */
package app.di;

import A2.d;

import com.google.firebase.perf.config.RemoteConfigManager;

import app.reflect.v_2;

import z2.c_2;

public final class ServiceProvider implements s4.a_2 {
    public final int index;
    public final ServiceHolder holder;
    public ServiceProvider(ServiceHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        // Each index supplies one dependency, checked for null before it is handed out.
        switch (index) {
            case 0: {
                J2.a_2 sharedInstance = J2.a_2.e();
                v_2.j(sharedInstance);
                return sharedInstance;
            }
            case 1: {
                d remoteConfig = holder.remoteConfig;
                v_2.j(remoteConfig);
                return remoteConfig;
            }
            case 2: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                v_2.j(instance);
                return instance;
            }
            // Any index other than 0, 1 or 2, negatives included, falls through to the holder's
            // secondary store.
            default: {
                c_2 secondaryStore = holder.secondaryStore;
                v_2.j(secondaryStore);
                return secondaryStore;
            }
        }
    }
}
