// Stands in for a task of Firebase Remote Config (not served), chosen by kind: 3 applies config
// settings to a remote-config client.
package workers;

import java.util.concurrent.Callable;

import config.RemoteConfigClient;
import settings.ConfigSettings;

public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FetchTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 3:
                ((RemoteConfigClient) target).configSettings = (ConfigSettings) extra;
                return null;
            default:
                return null;
        }
    }
}
