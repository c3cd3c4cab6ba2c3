// Stands in for the User Messaging Platform's ConsentRequestParameters.Builder (not served), as
// the app's consent package names it: flag is the under-age tag, label the app id, data the debug
// settings.
package common;

public final class DataHolder {
    public final int kind;
    public boolean flag;
    public Object label;
    public Object data;

    public DataHolder(int kind) {
        this.kind = kind;
    }
}
