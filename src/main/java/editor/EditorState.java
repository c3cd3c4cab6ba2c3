package editor;

/**
 * The DIY editor's last pick in its secondary (background colour) grid.
 */
public final class EditorState {
    public static int selectedPosition;
}
