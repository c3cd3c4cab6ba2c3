/*
 * Exposes a Chip to accessibility services as two virtual views through ExploreByTouchHelper: id 0
 * for the chip body and id 1 for its close icon. The overridden hooks map touch points to ids,
 * list the ids currently present, fill node info for the host and each virtual view, run click
 * actions and record close-icon focus. All of them read or write fields on the chip.
 */
package app.ui.chip;

import com.calrelia.stylishkeyboard.R;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final @NonNull Chip chip;

    public ChipAccessibilityHelper(@NonNull Chip chip, @NonNull Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    /**
     * Returns 1 when chip.d() is true and the rectangle from Chip.a(chip) contains (x, y); any
     * other point maps to the body, 0.
     */
    public int u(float x, float y) {
        return this.chip.d() && Chip.a(this.chip).contains(x, y) ? 1 : 0;
    }

    @Override
    public void l(ArrayList virtualViewIds) {
        // The body is always listed; id 1 is added only when chip.d() is true, the chip state has
        // closeIconVisible set, and chip.h is not null.
        virtualViewIds.add(0);
        if (this.chip.d()) {
            ChipState state = this.chip.e;
            if (state != null && state.closeIconVisible && this.chip.h != null) {
                virtualViewIds.add(1);
            }
        }

    }

    @Override
    public void q(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
        // The close view is labelled with its content description, or else with a formatted string
        // from the chip text (an empty string when there is no text), trimmed.
        if (virtualViewId == 1) {
            CharSequence cd = this.chip.getCloseIconContentDescription();
            if (cd != null) {
                node.l(cd);
            } else {
                CharSequence chipText = this.chip.getText();
                String closeLabel = this.chip.getContext().getString(R.string.settings_share, !TextUtils.isEmpty(chipText) ? chipText : "");
                node.l(closeLabel.trim());
            }

            node.a.setBoundsInParent(Chip.b(this.chip));
            node.b(AccessibilityNodeInfoCompat.AccessibilityActionCompat.g);
            node.a.setEnabled(this.chip.isEnabled());
        } else {
            // Any other id, including 0, gets an empty label and Chip.w as bounds.
            node.l("");
            node.a.setBoundsInParent(Chip.w);
        }

    }

    @Override
    public boolean o(int virtualViewId, int action) {
        // 16 is the click action
        if (action == 16) {
            switch (virtualViewId) {
                case 0:
                    // The body click is delegated to the chip's own performClick.
                    return this.chip.performClick();
                case 1: {
                    // The close view plays a click sound and calls chip.h if set; it returns true
                    // only when that listener ran.
                    boolean handled = false;
                    this.chip.playSoundEffect(0);
                    View.OnClickListener listener = this.chip.h;
                    if (listener != null) {
                        listener.onClick(this.chip);
                        handled = true;
                    }
                    if (this.chip.s) {
                        this.chip.r.t(1, 1);
                    }
                    return handled;
                }
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void p(@NonNull AccessibilityNodeInfoCompat node) {
        // The host node copies the chip's checkable and clickable state; the text goes through p
        // on API 23 and later, and through l before that.
        node.a.setCheckable(this.chip.e());
        node.a.setClickable(this.chip.isClickable());
        node.i(this.chip.getAccessibilityClassName());
        CharSequence chipText = this.chip.getText();
        if (Build.VERSION.SDK_INT >= 23) {
            node.p(chipText);
        } else {
            node.l(chipText);
        }

    }

    @Override
    public void r(int virtualViewId, boolean focused) {
        // Only focus on the close view is stored, in chip.m, followed by a refresh of the drawable
        // state.
        if (virtualViewId == 1) {
            this.chip.m = focused;
            this.chip.refreshDrawableState();
        }

    }
}
