// Stand-in for the dhaval2404 colour picker (not served by the registries): the swatch shapes.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    CIRCLE,
    SQAURE
}
