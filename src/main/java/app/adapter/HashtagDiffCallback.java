/*
 * Tells DiffUtil how to compare list items. Two HashtagCategory items are the same item when their
 * names are equal, and have the same contents when equals holds for the whole objects.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.calrelia.instamodule.dataclass.HashtagCategory;

public final class HashtagDiffCallback extends DiffUtil.ItemCallback {
    // Categories are matched by name only
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Anything other than two categories falls back to equality of the objects themselves;
        // null equals only null.
        if ((obj instanceof HashtagCategory) && (obj2 instanceof HashtagCategory)) {
            obj = ((HashtagCategory) obj).getName();
            obj2 = ((HashtagCategory) obj2).getName();
        }
        return Intrinsics.areEqual(obj, obj2);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
