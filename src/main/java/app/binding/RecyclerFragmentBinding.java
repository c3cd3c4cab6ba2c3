package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding shared by the Insta pages whose layout is one list in a ConstraintLayout; kind
 * names the page (0 bios, 1 hashtags, 2 highlights, 3 story wallpapers).
 */
public final class RecyclerFragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final int kind;

    public RecyclerFragmentBinding(ConstraintLayout root, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
