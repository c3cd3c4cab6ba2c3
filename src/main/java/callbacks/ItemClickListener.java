package callbacks;

/**
 * Hears a tap on the item at a position of a grid.
 */
public interface ItemClickListener {
    void OnClick(int position);
}
