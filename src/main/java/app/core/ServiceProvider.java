/*
 * Supplies one of three services when get() is called: type 1 gives the holder's rootProvider,
 * type 2 its primaryStore, and any other value the process-wide SessionManager singleton.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.base.RootProvider;
import app.di.ServiceHolder;
import app.inject.Provider;
import app.store.PrimaryStore;

import com.google.firebase.perf.session.SessionManager;

/**
 * Hands out one dependency of the {@link ServiceHolder}; {@code type} selects which one.
 */
public final class ServiceProvider implements Provider {
    public final int type;
    public final ServiceHolder source;

    public ServiceProvider(ServiceHolder source, int type0) {
        this.type = type0;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 1: {
                // Intrinsics.checkNotNull throws NullPointerException if the holder's field is
                // still null, so get() for types 1 and 2 must not run before the holder is
                // populated.
                RootProvider s = this.source.rootProvider;
                Intrinsics.checkNotNull(s);
                return s;
            }
            case 2: {
                PrimaryStore primaryStore0 = this.source.primaryStore;
                Intrinsics.checkNotNull(primaryStore0);
                return primaryStore0;
            }
            default: {
                this.source.getClass();
                SessionManager sessionManager0 = SessionManager.getInstance();
                Intrinsics.checkNotNull(sessionManager0);
                return sessionManager0;
            }
        }
    }
}
