package app.prefs.proto;

import com.google.protobuf.C0_2;
import com.google.protobuf.L_2;

public abstract class StringDefaultsHolder {
    public static final L_2<String, String> defaultEntry = new L_2<String, String>(C0_2.STRING, C0_2.STRING, "");
}
