/*
 * Loads the bundled bios list. readAll reads the whole bios.json asset as UTF-8 text, parses it as
 * a JSON array and returns its entries as strings. Both read failures and parse failures reach the
 * caller as IOException.
 */
package json;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Insta bios the app ships in assets/bios.json (a JSON array of strings).
 */
public final class JsonReader {
    public final Context context;

    public JsonReader(Context context) {
        this.context = context;
    }

    public final List readAll() throws IOException {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the asset stream even when a read fails partway.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.context.getAssets().open("bios.json"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        try {
            JSONArray array = new JSONArray(text.toString());
            List bios = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                bios.add(array.getString(i));
            }
            return bios;
        } catch (JSONException e) {
            // Wrapping the parse error keeps IOException as readAll's one checked exception, so
            // callers handle a malformed file the same way as a missing one.
            throw new IOException(e);
        }
    }
}
