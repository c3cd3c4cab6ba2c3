// Stand-in for the dhaval2404 colour picker (not served by the registries): told the picked colour.
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    void onColorSelected(int color, String colorHex);
}
