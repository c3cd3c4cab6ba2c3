package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.view.View;

/**
 * The watch-an-ad or go-premium panel over a premium feature's screen; PremiumClickListener hides it.
 */
public final class AdPremiumManage {
    public View relShowAd;
}
