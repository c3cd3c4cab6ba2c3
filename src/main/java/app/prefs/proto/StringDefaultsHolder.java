/*
 * Holds one shared default entry for a string-to-string protobuf lite map, built from each type's
 * default value.
 */
package app.prefs.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringDefaultsHolder {
    public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
