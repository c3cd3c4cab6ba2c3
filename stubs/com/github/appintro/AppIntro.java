// Stand-in for the AppIntro library's AppIntro activity (com.github.appintro, not served): the
// added slides in a ViewPager2 above a bar with Skip, Next and Done and one dot per slide. Next
// moves on, Done shows on the last slide; each calls the hook of the same name with the slide.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which inflates its own layout and shows Next as an arrow image, this stub
 * builds its layout in code. It has a ViewPager2, plain text Skip, Next and Done buttons, and one
 * text dot per slide. Each page change or setter reruns updateBar to swap Next for Done on the
 * last slide and recolour the dots.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private LinearLayout bar;
    private LinearLayout dots;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private boolean skipEnabled = true;
    private int selectedDotColor = 0xFFFFFFFF;
    private int unselectedDotColor = 0x80FFFFFF;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Fragment old = current < slides.size() ? slides.get(current) : null;
                current = position;
                updateBar();
                onSlideChanged(old, slides.get(position));
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(slides.get(current)));
        dots = new LinearLayout(this);
        dots.setGravity(Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> pager.setCurrentItem(current + 1));
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> onDonePressed(slides.get(current)));
        bar.addView(skipButton);
        bar.addView(dots, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        TextView dot = new TextView(this);
        dot.setText("\u25CF");
        dot.setPadding(6, 0, 6, 0);
        dots.addView(dot);
        pager.getAdapter().notifyItemInserted(slides.size() - 1);
        updateBar();
    }

    private void updateBar() {
        boolean last = current == slides.size() - 1;
        skipButton.setVisibility(skipEnabled && !last ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((TextView) dots.getChildAt(i)).setTextColor(i == current ? selectedDotColor : unselectedDotColor);
        }
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipEnabled = enabled;
        updateBar();
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setColorDoneText(int color) {
        doneButton.setTextColor(color);
    }

    public void setColorSkipButton(int color) {
        skipButton.setTextColor(color);
    }

    /**
     * The library tints the Next arrow image. Here Next is a text button, so only its text colour
     * changes.
     */
    public void setNextArrowColor(int color) {
        nextButton.setTextColor(color);
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        selectedDotColor = selectedColor;
        unselectedDotColor = unselectedColor;
        updateBar();
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
