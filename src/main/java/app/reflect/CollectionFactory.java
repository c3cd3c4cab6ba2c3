/*
 * Supplies empty containers to Gson through construct(), choosing the container by the kind fixed
 * at construction, and separately turns a plain string into letters of the selected keyboard font
 * and commits them to an input connection. The two parts share no state; commitSpelledText is
 * static and builds a fresh buffer on each call.
 */
package app.reflect;

import android.util.Log;
import android.view.inputmethod.InputConnection;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import fontconfig.FontRegistry;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectionFactory implements ObjectConstructor {
	public final int kind;

	public CollectionFactory(int kind) {
		this.kind = kind;
	}

	@Override public final Object construct() 
	{
        // Kind 0 gives an ArrayDeque, 1 a ConcurrentHashMap, and any other value, negatives
        // included, an access-ordered-off LinkedTreeMap created with true.
        switch (kind) {
            case 0:
                return new ArrayDeque();
            case 1:
                return new ConcurrentHashMap();
            default:
                return new LinkedTreeMap(true);
        }
    }

	final static public void commitSpelledText(String StringBuilder, InputConnection inputConnection, boolean nextWord) {
        StringBuilder mComposing = new StringBuilder();

		// The lookahead (?!^) splits between every character without producing an empty first
		// element, so " ab" yields " ", "a" and "b".
		String[] strArray = StringBuilder.split("(?!^)");  // for spliting word in character

				Log.i("iaminsgp", "pickSuggestionManually strArray = " + strArray.length);

		for (String str : strArray)
					 {

			String[] letters = {"a" ,"b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
			// Each character is compared case-insensitively with a to z, and its index plus 97
			// gives the lowercase ASCII code, so "B" maps to 98; digits, spaces and symbols match
			// nothing and add nothing.
			for (int i = 0 ; i < letters.length ; i++){
				String charactName =  str.toString();
				String t = letters[i].toString();
				if(t.equalsIgnoreCase(charactName)){
					int keyCode = i + 97;
					// The selected index is clamped to the range 0 to 1, so only the first two
					// font entries are ever used.
					CharSequence letter = FontRegistry.fonts[Math.max(Math.min(FontRegistry.selectedIndex, 1), 0)].getLetter(keyCode, false); // styled character of the current keyboard
					// Only before the first styled letter, and only when not continuing into a
					// next word, a leading space of the input is kept.
					if (mComposing.length() == 0 && !nextWord) {
						if (StringBuilder.startsWith(" ")) {    // keep the leading space of the original text
							mComposing.append(" ");
						}
					}
					mComposing.append(letter);
					Log.i("iaminsgp", "pickSuggestionManually mcomposing.length() = " + mComposing.length());
				}
			}
		}

                // The unstyled fallback also gets a space in front of the raw text.
                if (mComposing.length() == 0)   // nothing matched a letter, e.g. symbols: commit the text as it is
                {
                    mComposing.append(" ");
                    mComposing.append(StringBuilder);
                }

				// A trailing space is added in every case, and newCursorPosition 1 puts the cursor
				// after the committed text.
				mComposing.append(" ");
				Log.i("iaminsgp", "pickSuggestionManually mComposingFont length = " + mComposing.length());
                inputConnection.commitText(mComposing, 1);
                mComposing.setLength(0);
	}
}
