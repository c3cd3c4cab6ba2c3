// Stand-in for the dhaval2404 colour picker (not served by the registries): a dialog listing a few
// colours; the tapped one goes to the colour listener.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

/**
 * Unlike the library's grid of swatches, this stub shows a plain list of six hex strings. The
 * shape and default colour it is given are ignored.
 */
public final class MaterialColorPickerDialog {
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#4CAF50", "#2196F3", "#9C27B0"};

    private MaterialColorPickerDialog() {
    }

    public static final class Builder {
        private final Context context;
        private String title = "";
        private ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape shape) {
            return this;
        }

        public Builder setDefaultColor(int colorRes) {
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.colorListener = listener;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(this.context).setTitle(this.title).setItems(COLORS, (dialog, which) -> {
                if (this.colorListener != null) {
                    this.colorListener.onColorSelected(Color.parseColor(COLORS[which]), COLORS[which]);
                }
            }).show();
        }
    }
}
