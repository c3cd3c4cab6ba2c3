/*
 * Doubles as a loader factory, where the two-argument constructor's context and model class feed
 * f, and as a callback holder, where the no-argument constructor stores a b_2 wrapping itself.
 */
package android.support.v4.media;

import fileuri.FileUriLoader;

import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class c_2 implements LoaderFactory {
    public final Object a;
    public Object b;

    public c_2() {
        this.a = new b_2(this);
    }

    /**
     * Works only when a holds a Context; both registry lookups ask for b as the result class.
     */
    @Override
    public final Loader f(LoaderRegistry registry) {
        Context context = (Context) this.a;
        return new FileUriLoader(
                context,
                registry.build(File.class, (Class) this.b),
                registry.build(Uri.class, (Class) this.b),
                (Class) this.b);
    }

    public abstract void a();
    public abstract void b();
    public abstract void c();

    public c_2(Context context, Class modelClass) {
        this.a = context;
        this.b = modelClass;
    }
}
