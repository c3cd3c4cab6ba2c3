package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the highlight cover screen: back icon, category title, the category's images,
 * the selected ones, and the done button.
 */
public final class HighlightCustomBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView categoryTitle;
    public final RecyclerView stickerList;
    public final RecyclerView selectedList;
    public final TextView doneButton;

    public HighlightCustomBinding(ConstraintLayout root, ImageView backButton, TextView categoryTitle, RecyclerView stickerList, RecyclerView selectedList, TextView doneButton) {
        this.root = root;
        this.backButton = backButton;
        this.categoryTitle = categoryTitle;
        this.stickerList = stickerList;
        this.selectedList = selectedList;
        this.doneButton = doneButton;
    }
}
