/*
 * Holds two shared static instances, created once when the class first loads and never reassigned.
 */
package app.shared;

import app.callback.TaggedCallback;

import dialogs.DialogBuilder;

public abstract class SharedHolders {
    public static final TaggedCallback primaryHolder = new TaggedCallback(17);
    public static final DialogBuilder secondaryHolder = new DialogBuilder(18);
}
