/*
 * Onboarding screen on the AppIntro base: onCreate adds three slides in order, hides the status
 * bar, enables the skip button, and colours the bar, separator, done text, skip button, next arrow
 * and indicators. Back, skip and done each call the base handler and then finish the activity, so
 * every exit path closes the intro.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Widgets.guide;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.languagepicker.LocalLanguageHelper;
import com.github.appintro.AppIntro;
import com.calrelia.themesManagmenet.R;

import introslides.FirstIntroSlide;
import introslides.SecondIntroSlide;
import introslides.ThirdIntroSlide;

public class MainAppIntroScreen extends AppIntro {

    public int accentColor;

    /**
     * LocalLanguageHelper wraps the context before the base attaches, so the slides' resources are
     * read through the returned context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds a colour resource id, not a colour value; setSeparatorColor below resolves it with
        // ContextCompat.getColor.
        accentColor = R.color.green;

        addSlide(new FirstIntroSlide());
        addSlide(new SecondIntroSlide());
        addSlide(new ThirdIntroSlide());

        showStatusBar(false);
        // Enabling the skip button here is what makes onSkipPressed reachable.
        setSkipButtonEnabled(true);


        setBarColor(ContextCompat.getColor(this, R.color.deep_dark));
        setSeparatorColor(ContextCompat.getColor(this, accentColor));

        setColorDoneText(ContextCompat.getColor(this, R.color.title_text));
        setColorSkipButton(ContextCompat.getColor(this, R.color.startedginew));
        setNextArrowColor(ContextCompat.getColor(this, R.color.green));

        setIndicatorColor(
                ContextCompat.getColor(this, R.color.title_text),
                ContextCompat.getColor(this, R.color.normalgreen)

        );


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();

    }

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }

    @Override
    public final void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }

}
