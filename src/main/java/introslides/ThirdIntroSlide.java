/*
 * Shows the widget guide's third slide by inflating one fixed layout, and keeps no state of its
 * own.
 */
package introslides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.R;

/**
 * Slide 3 of the widget guide (MainAppIntroScreen).
 */
public class ThirdIntroSlide extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment system adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.intro_slide_third, container, false);
    }
}
