package model;

/**
 * One premium feature of the paywall's scrolling header: its icon and its title.
 */
public final class FeatureItem {
    public final int iconRes;
    public final String title;

    public FeatureItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
