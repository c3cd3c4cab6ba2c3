package requests;

/**
 * Parameters of a consent-information request, read by ConsentInfoResponse: the under-age tag,
 * a label and the attached consent data.
 */
public final class RequestParamsBuilder {
    public final int kind;
    public boolean tagForUnderAge;
    public Object label;
    public Object data;

    public RequestParamsBuilder(int kind) {
        this.kind = kind;
    }
}
