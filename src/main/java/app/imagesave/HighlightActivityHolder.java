/*
 * Plain holder for one highlight customisation activity reference, with no behaviour of its own.
 */
package app.imagesave;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;

public final class HighlightActivityHolder {
    public final InstaHighLightCustomActivity activity;

    public HighlightActivityHolder(InstaHighLightCustomActivity activity) {
        this.activity = activity;
    }
}
