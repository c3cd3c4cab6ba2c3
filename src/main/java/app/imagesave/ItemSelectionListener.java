package app.imagesave;

import android.content.Intent;

import com.calrelia.instamodule.activities.InstaBiosActivity;
import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.Sticker;

/**
 * A sticker category tapped on the bios screen opens the highlight cover screen for it.
 */
public final class ItemSelectionListener {
    public final InstaBiosActivity activity;

    public ItemSelectionListener(InstaBiosActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(Sticker sticker) {
        Intent intent = new Intent(this.activity, InstaHighLightCustomActivity.class);
        intent.putExtra("category_name_extra", sticker.getTitle());
        this.activity.startActivity(intent);
    }
}
