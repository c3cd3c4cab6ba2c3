package app.prefs.proto;

import com.google.protobuf.C0_2;
import com.google.protobuf.L_2;

public abstract class Int64DefaultsHolder {
    public static final L_2<String, Long> defaultEntry = new L_2<String, Long>(C0_2.STRING, C0_2.INT64, 0L);
}
