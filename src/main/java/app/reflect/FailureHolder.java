package app.reflect;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class FailureHolder implements ObjectConstructor {
	  public FailureHolder(String message, int code) {
	      this.code = code;
	      this.message = message;
	  }
	  public int code;
	  public t.BillingResult toBillingResult(){
	    t.BillingResult br = new t.BillingResult();
	    br.responseCode = code;
	    br.debugMessage = message;
	    return br;
	  }
	  public String message;

  @Override
  public Object construct() {
    // Both branches throw the same exception with the stored message, so construct never returns.
    switch (code) {
      case 0:
        throw new JsonIOException(message);
      default:
        throw new JsonIOException(message);
    }
  }

  public FailureHolder() {}
}
