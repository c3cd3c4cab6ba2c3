/*
 * A builder for PrefsMessage. Each setter calls i() and then writes into the message held in b
 * through a static PrefsMessage helper, so nothing is stored in the builder itself.
 */
package app.prefs.proto;

import com.google.protobuf.r_2;
import com.google.protobuf.t_2;

public final class PrefsMessageBuilder
extends r_2<PrefsMessage, PrefsMessageBuilder> {
    public PrefsMessageBuilder(t_2 parent) {
        super(parent);
    }

    public final void setName(String value) {
        this.i();
        PrefsMessage.setNameValue((PrefsMessage)this.b, value);
    }

    public final void setVersion(long value) {
        this.i();
        PrefsMessage.setVersionValue((PrefsMessage)this.b, value);
    }

    public final void setCount(long value) {
        this.i();
        PrefsMessage.setCountValue((PrefsMessage)this.b, value);
    }

    public final void putEntry(String key, long value) {
        // key.getClass() throws NullPointerException on a null key before i() runs or the map is
        // touched; value is a primitive long and cannot be null.
        key.getClass();
        this.i();
        PrefsMessage.mutableEntries((PrefsMessage)this.b).put(key, value);
    }

    public final void setNestedValue(PrefsMessage value) {
        this.i();
        PrefsMessage.setNested((PrefsMessage)this.b, value);
    }
}
