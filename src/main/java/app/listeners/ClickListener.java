package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bios.BiosFragment;
import app.fonts.ui.NumberStyleFragment;

import androidx.fragment.app.Fragment;

import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

/**
 * One click handler for several screens, chosen by kind: 3 the bios tab's "write your own" (the
 * editor on the custom key), 5 the fonts page's remove-ads button (the remove-ads paywall), 6 the
 * number styles' clear button.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                BiosFragment fragment = (BiosFragment) target;
                BiosNewEditActivity.bioPrefKey = "bio_custom";
                BiosNewEditActivity.customBioSelected = true;
                fragment.startActivity(new Intent(fragment.requireActivity(), BiosNewEditActivity.class));
                break;
            }
            case 5: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent().setClassName(fragment.requireActivity(), "com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds"));
                break;
            }
            case 6: {
                NumberStyleFragment fragment = (NumberStyleFragment) target;
                fragment.inputField.getText().clear();
                break;
            }
        }
    }
}
