/*
 * Holds one shared default entry for a string-to-int64 protobuf lite map, built from each type's
 * default value.
 */
package app.prefs.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class Int64DefaultsHolder {
    public static final MapEntryLite<String, Long> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
