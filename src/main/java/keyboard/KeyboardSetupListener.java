/*
 * Callbacks that report whether the keyboard was enabled or not.
 */
package keyboard;

public interface KeyboardSetupListener {
    void onEnabled();

    void onNotEnabled();
}
