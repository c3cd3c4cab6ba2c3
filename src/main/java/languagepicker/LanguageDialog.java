package languagepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.languagepicker.LanguageListPresenter;
import app.languagepicker.OnItemClickListener;

/**
 * The app-language list in a dialog; a picked language is applied by the list itself, then
 * fragment hears of it.
 */
public final class LanguageDialog extends DialogFragment {
    public OnItemClickListener fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        new LanguageListPresenter().setupList(requireActivity(), list, fragment);
        return list;
    }
}
