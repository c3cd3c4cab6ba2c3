/*
 * Keeps one untyped list in two roles. As keyframes, it is filled from a JSON array or from ready
 * pairs and turned into content. As a registry, it is searched by class assignability for
 * transcoders and encoders. Each accessor casts elements to the type it expects (KeyframePair,
 * TranscoderEntry or EncoderEntry), so the list must hold that type for the method called. The
 * lookup methods are synchronized on the instance, and the first match in list order wins.
 */
package app.animation;

import transcode.Transcoder;
import transcode.TranscoderEntry;
import transcode.UnitTranscoder;
import encoder.EncoderEntry;
import content.AnimationContent;
import content.IndexedContent;
import content.MultiContent;
import keyframe.KeyframePair;
import parser.JsonKeyframe;
import resource.Encoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class KeyframesData implements Keyframes {

    public final List list;

    /**
     * A null array gives an empty list, and elements that are not JSON objects are skipped. For
     * example, [{..}, 5, {..}] yields two JsonKeyframe entries.
     */
    public KeyframesData(JSONArray keyframes) {
        ArrayList list = new ArrayList<>();

        if (keyframes != null) {
            for (int i = 0; i < keyframes.length(); i++) {
                JSONObject optString = keyframes.optJSONObject(i);

                if (optString != null) {
                    list.add(new JsonKeyframe(optString));
                }
            }
        }

        this.list = list;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show through here.
     */
    public KeyframesData(ArrayList<KeyframePair> list) { this.list = list; }

    /**
     * The choice rests only on the first keyframe. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public final AnimationContent createContent() {
        List keyframes = list;

        if (((KeyframePair) keyframes.get(0)).isStatic()) {
            return new IndexedContent(keyframes, 1);
        }

        return new MultiContent(keyframes);
    }

    @Override
    public final List getKeyframes() { return list; }

    /**
     * True only for exactly one keyframe that is static itself. An empty list or two static
     * keyframes give false.
     */
    @Override
    public final boolean isStatic() {
        List keyframes = list;
        return keyframes.size() == 1 && ((KeyframePair) keyframes.get(0)).isStatic();
    }

    /**
     * Every index, the listed ones and the default alike, yields a new empty list.
     */
    public KeyframesData(int index) {
        switch (index) {
            case 3:
                list = new ArrayList<KeyframePair>();
                break;

            case 4:
                list = new ArrayList<KeyframePair>();
                break;

            default:
                list = new ArrayList<KeyframePair>();
        }
    }

    /**
     * Returns the identity transcoder when no conversion is needed. Otherwise it returns the first
     * entry whose source accepts fromClass and whose output fits toClass. For example, an
     * Object→String entry matches a request from Integer to CharSequence.
     */
    public final synchronized Transcoder findTranscoder(Class fromClass, Class toClass) {
        // The source type already fits the target type.
        if (toClass.isAssignableFrom(fromClass)) {
            return UnitTranscoder.INSTANCE;
        }

        for (TranscoderEntry entry : (List<TranscoderEntry>) list) {
            if (entry.fromClass.isAssignableFrom(fromClass)
                    && toClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }

        String msg = "No transcoder registered to transcode from " + fromClass + " to " + toClass;
        throw new IllegalArgumentException(msg);
    }

    /**
     * Returns the first entry whose type accepts the class, and null rather than an exception when
     * none does.
     */
    public final synchronized Encoder getEncoder(Class type) {
        int listSize = list.size();

        for (int i = 0; i < listSize; i++) {
            EncoderEntry entry = (EncoderEntry) list.get(i);

            if (entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }

        return null;
    }

    /**
     * Collects the distinct output classes of matching entries in registration order. When
     * fromClass already fits toClass, the result is just [toClass] and the list is not read. No
     * match gives an empty list.
     */
    public final synchronized ArrayList getTranscodeTypes(Class fromClass, Class toClass) {
        ArrayList types = new ArrayList();

        if (toClass.isAssignableFrom(fromClass)) {
            types.add(toClass);
            return types;
        }

        for (TranscoderEntry entry : (List<TranscoderEntry>) list) {
            if (entry.fromClass.isAssignableFrom(fromClass)
                    && toClass.isAssignableFrom(entry.toClass)
                    && !types.contains(entry.toClass)) {
                types.add(entry.toClass);
            }
        }

        return types;
    }
}
