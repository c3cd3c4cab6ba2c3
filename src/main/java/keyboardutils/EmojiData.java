package keyboardutils;

import com.calrelia.stylishkeyboard.R;

/**
 * The emoji of the keyboard's five emoji categories, and the letter layouts of email fields by
 * languageIndex (0 to 4). Category 0 is the panel's first tab; emojiCodes labels its cells and
 * firstCategoryEmojis is what a tap commits, so both name the same array (likewise for the other
 * four categories).
 */
public final class EmojiData {
    public static final String[] emojiCodes = build(0x1F600, 80, 0x1F910, 32, 0x1F970, 11, 0x1F9D0, 48, 0x1F440, 18);
    public static final String[] emojiSetOne = build(0x1F400, 64, 0x1F330, 52);
    public static final String[] emojiSetTwo = build(0x1F680, 70, 0x1F300, 45, 0x1F3A0, 81, 0x1F4A0, 33);
    public static final String[] emojiSetThree = build(0x1F4C1, 60, 0x1F500, 38);
    public static final String[] emojiSetFour = build(0x1F452, 78, 0x1F526, 24, 0x1F550, 24, 0x1F364, 48, 0x1F980, 32);

    public static final String[] firstCategoryEmojis = emojiCodes;
    public static final String[] secondCategoryEmojis = emojiSetOne;
    public static final String[] thirdCategoryEmojis = emojiSetTwo;
    public static final String[] fourthCategoryEmojis = emojiSetThree;
    public static final String[] fifthCategoryEmojis = emojiSetFour;

    public static final int[] emailShiftOffLayouts = {R.xml.kb_email_off, R.xml.kb_email_off, R.xml.kb_email_off, R.xml.kb_email_off, R.xml.kb_email_off};
    public static final int[] emailShiftOnLayouts = {R.xml.kb_email_on, R.xml.kb_email_on, R.xml.kb_email_on, R.xml.kb_email_on, R.xml.kb_email_on};
    public static final int[] emailCapsLayouts = {R.xml.kb_email_caps, R.xml.kb_email_caps, R.xml.kb_email_caps, R.xml.kb_email_caps, R.xml.kb_email_caps};

    /**
     * Pairs of first code point and count, in order.
     */
    private static String[] build(int... ranges) {
        int size = 0;
        for (int i = 1; i < ranges.length; i += 2) {
            size += ranges[i];
        }
        String[] emojis = new String[size];
        int n = 0;
        for (int i = 0; i < ranges.length; i += 2) {
            for (int j = 0; j < ranges[i + 1]; j++) {
                emojis[n++] = new String(Character.toChars(ranges[i] + j));
            }
        }
        return emojis;
    }
}
