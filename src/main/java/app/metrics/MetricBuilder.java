package app.metrics;

/**
 * A metric being built: the elapsed time it measured (ms).
 */
public class MetricBuilder {
    public long elapsed;

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }
}
