package stickers;

/**
 * What a sticker icon does, chosen by kind: 0 removes the sticker, 2 scales it by dragging, and
 * the default (no kind) flips it.
 */
public final class IconAction {
    public final int kind;

    public IconAction(int kind) {
        this.kind = kind;
    }

    public IconAction() {
        this(-1);
    }
}
