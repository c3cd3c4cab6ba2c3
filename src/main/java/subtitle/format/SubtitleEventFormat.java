/*
 * Finds where the start, end, style and text fields sit in a subtitle events "Format:" line and
 * keeps those positions with the total field count. parse splits the text after the prefix on
 * commas, trims and lower-cases each name, and records the index of each known name. The result is
 * null unless start, end and text are all found.
 */
package subtitle.format;

import android.text.TextUtils;

import com.bumptech.glide.util.Preconditions;

import common.StringUtil;

public final class SubtitleEventFormat {
    public final int fieldCount;
    public final int startIndex, endIndex, styleIndex, textIndex;

    public SubtitleEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SubtitleEventFormat parse(String line) {
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        boolean z = line.startsWith("Format:");
        String value = null;
        Preconditions.checkArgument(z);
        // substring(7) removes exactly the seven characters of "Format:". For example, "Format:
        // Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4 and a field count
        // of 5.
        String[] split = TextUtils.split(line.substring(7), ",");
        for (int i = 0; i < split.length; i++) {
            // Field names are matched case-insensitively
            switch (StringUtil.toLowerInvariant(split[i].trim())) {
                case "start"  -> startIndex = i;
                case "end"    -> endIndex   = i;
                case "style"  -> styleIndex = i;
                case "text"   -> textIndex  = i;
            }
        }
        // Style is optional and stays -1 when missing. If a name appears twice, the later index
        // wins.
        return startIndex != -1 && endIndex != -1 && textIndex != -1
                ? new SubtitleEventFormat(startIndex, endIndex, styleIndex, textIndex, split.length)
                : null;
    }
}
