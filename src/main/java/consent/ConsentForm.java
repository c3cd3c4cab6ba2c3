/*
 * Contract for showing a consent form over an activity, with the outcome reported through a
 * listener.
 */
package consent;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ConsentFormShowListener listener);
}
