/*
 * Carries a message and a numeric code that either build a Play Billing result or make Gson fail
 * when it asks this object to construct an instance.
 */
package app.reflect;

import com.android.billingclient.api.BillingResult;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class FailureHolder implements ObjectConstructor {
	  public FailureHolder(String message, int code) {
	      this.code = code;
	      this.message = message;
	  }
	  public int code;
	  public BillingResult toBillingResult(){
	    return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
	  }
	  public String message;

  @Override
  public Object construct() {
    // Every code, zero or not, throws a JsonIOException with the message, so construct never
    // returns normally.
    switch (code) {
      case 0:
        throw new JsonIOException(message);
      default:
        throw new JsonIOException(message);
    }
  }

  /**
   * Leaves message null and code 0.
   */
  public FailureHolder() {}
}
