/*
 * Shows the saved keyboard font list and opens the theme editor for the chosen font. onCreateView
 * sets up a vertical RecyclerView. convertText then loads the list stored in TinyDB under
 * kbfont_saved_list into the static EditThemesCustom.customFontModelArrayList, rebuilding it from
 * FontRepository and saving it when the read throws or returns nothing. The adapter gets that same
 * static list. A tap builds preview fonts for the position, stores the position in
 * EditThemesCustom, and hands an EditKeyboardThemesActivity intent to InterstitialAdManager.
 */
package com.calrelia.themesManagmenet.customFonts;

import app.ads.InterstitialAdManager;

import app.bios.FontRepository;

import prefs.SharedPrefsData;

import app.reflect.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

import app.settings.AppConstants;

import java.util.ArrayList;

public class CustomFontFrag extends Fragment {

    public CustomFontAdapter customFontAdapter;
    RecyclerView fontsRV;
    private FontRepository mGenerator;
    ViewPager2 viewpapgerEditThemes;
    SharedPrefsData sharedPrefsData_obj;
    InterstitialAdManager admobInterstitalAd_obj;
  TinyDB tinydb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.edit_cudt_font_list, container, false);
        mGenerator = new FontRepository(requireActivity());
        fontsRV = (RecyclerView) root.findViewById(R.id.fontsrv);


        fontsRV.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // A fixed size tells RecyclerView that item changes don't alter its own size, so it can
        // skip a full relayout.
        fontsRV.setHasFixedSize(true);



        viewpapgerEditThemes = root.findViewById(R.id.viewpagerEditThemes);

        // tinydb must exist before convertText below reads it.
        tinydb = new TinyDB(requireActivity());
        sharedPrefsData_obj = new SharedPrefsData(requireActivity());

        convertText();

        Log.i("iamintr", "CustomFontFrag onCreateView");
        AnalyticsLogger.logEvent(requireActivity(), "FontFrag_onCreate", "iamin");

        // Created after the list is shown; it is only used from a tap, which can't arrive before
        // this method returns on the main thread.
        admobInterstitalAd_obj = new InterstitialAdManager(requireActivity(),sharedPrefsData_obj);
        return root;
    }



    private void convertText() {


        try {
            EditThemesCustom.customFontModelArrayList = tinydb.getListObject("kbfont_saved_list", CustomFontModel.class);
        } catch (Exception e) {
            // The read failed: rebuild from the Fonts folder and save the result so the next start
            // reads it back.
            EditThemesCustom.customFontModelArrayList = new ArrayList<>(mGenerator.toFontModels("Fonts"));
            tinydb.putListObject("kbfont_saved_list", EditThemesCustom.customFontModelArrayList);
        }

        // A successful read can still be empty; that case rebuilds from
        // AppConstants.fontsFolderName and saves.
        if(EditThemesCustom.customFontModelArrayList.isEmpty()){
            EditThemesCustom.customFontModelArrayList = new ArrayList<>(mGenerator.toFontModels(AppConstants.fontsFolderName));
            tinydb.putListObject("kbfont_saved_list", EditThemesCustom.customFontModelArrayList);
        }



        // The adapter keeps this static list object, so changes made through the adapter change
        // EditThemesCustom's list too; taps come back through onConvertTextItemSelected.
        customFontAdapter = new CustomFontAdapter(requireActivity(),requireActivity(), EditThemesCustom.customFontModelArrayList, new CustomFontAdapter.fontInterface() {
            @Override
            public void OnClick(int position) {
                onConvertTextItemSelected(position);
            }
        });
        fontsRV.setAdapter(customFontAdapter);


    }
    /**
     * Static entry point for code that holds only a fragment reference.
     */
    public static void onConvertTextItemClick(CustomFontFrag listener, int assetPosition) {
        listener.onConvertTextItemSelected(assetPosition);
    }
    private void onConvertTextItemSelected(int assetPosition) {
        Log.i("iamintlap", "selected asset cudt path = " + assetPosition);
        AnalyticsLogger.logEvent(requireActivity(), "FontFrag_onListClick", "iamin");

        // A null or empty list makes the tap a no-op; the position is not range-checked, so it
        // must be a valid index into the list.
        if(EditThemesCustom.customFontModelArrayList != null && !EditThemesCustom.customFontModelArrayList.isEmpty()) {

            getKeyboardFont(assetPosition);
        }
    }


    public void getKeyboardFont(int position) {

        // buildPreviewFonts runs first, before any interstitial or navigation.
        mGenerator.buildPreviewFonts(position);
        boolean isFontUnLocked = EditThemesCustom.customFontModelArrayList.get(position).isFontUnLocked();
        afterApplying(position);


    }
    public void afterApplying(int pos) {

        // The intent carries no extras, so the selection travels through these static fields, set
        // before the intent is handed over.
        EditThemesCustom.isThemeSel = false;
        EditThemesCustom.sel_theme = pos;
        Intent intent = new Intent(requireActivity(), EditKeyboardThemesActivity.class);

        // IntersKbFontsList counts as true when the preference has never been written.
        admobInterstitalAd_obj.showInterstitialOrNavigate(intent, false, sharedPrefsData_obj.prefs.getBoolean("IntersKbFontsList",true));
    }

}
