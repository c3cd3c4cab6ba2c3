package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the Insta bio screen: back and more icons, the bio, and the sticker categories.
 */
public final class InstaBiosActivityBinding {
    public final ConstraintLayout root;
    public final ImageView backIcon;
    public final TextView bioText;
    public final ImageView moreIcon;
    public final RecyclerView recyclerView;

    public InstaBiosActivityBinding(ConstraintLayout root, ImageView backIcon, TextView bioText, ImageView moreIcon, RecyclerView recyclerView) {
        this.root = root;
        this.backIcon = backIcon;
        this.bioText = bioText;
        this.moreIcon = moreIcon;
        this.recyclerView = recyclerView;
    }
}
