/*
 * A Material bottom sheet dialog fragment whose content is the bottom_sheet_view layout.
 */
package com.calrelia.themesManagmenet.customFonts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrelia.themesManagmenet.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Only inflates bottom_sheet_view; everything else is left to BottomSheetDialogFragment.
 */
public class RoundedBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the sheet
        // itself.
        return inflater.inflate(R.layout.bottom_sheet_view, container, false);
    }
}
