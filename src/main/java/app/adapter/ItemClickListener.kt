/*
 * Handles clicks for three kinds of rows, chosen by the type code each instance is built with:
 * toggling a sticker's selection, picking a language in the language picker, and switching the
 * active language from inside the keyboard. The target and extra fields hold different objects for
 * each type and are cast back on every click, so a mismatched type code fails with a
 * ClassCastException. Both language branches keep shared state in AppConstants and persist it
 * through the adapter's SharedPreferences editor. Language entries take the form of a name, a dot,
 * then a number.
 */
package app.adapter

import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.settings.AppConstants
import app.dictionary.FileSaveCoroutine
import app.dictionary.FileStorage
import app.keyboard.LanguageListAdapter
import app.languagepicker.LanguageAdapter
import app.languagepicker.LanguageItem
import app.reflect.AnalyticsLogger
import app.languagepicker.LocalLanguageHelper
import com.calrelia.instamodule.activities.InstaHighLightCustomActivity
import com.calrelia.instamodule.dataclass.StickerFile
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices
import org.json.JSONArray
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds the row position plus two payload objects whose meaning depends on type. Type 0 takes a
 * RemoteStickerAdapter and a StickerFile, 1 takes a LanguageItem and a LanguageAdapter, and any
 * other value takes a language entry String and a LanguageListAdapter.
 */
class ItemClickListener private constructor(
    val position: Int,
    val target: Any,
    val extra: Any,
    val type: Int // Identifies which type of click this is
): View.OnClickListener {

    /**
     * Stores the adapter in extra. The caller chooses the type code, which must match the target
     * and adapter kinds that the onClick branch casts to.
     */
    constructor(position: Int, target: Any, adapter: RecyclerView.Adapter<*>, type: Int) : this(position, target, adapter as Any, type)

    // Constructor for sticker selection clicks
    constructor(adapter: RemoteStickerAdapter, position: Int, item: StickerFile) : this(position, adapter, item, 0)



    override fun onClick(view: View) {
        when (type) {
            0 -> { // Sticker selection toggle
                val adapter = target as RemoteStickerAdapter
                val item = extra as StickerFile
                // An out-of-range position skips the toggle, but the activity's selected-items
                // list is still refreshed below.
                if (position in adapter.wallpapers.indices) {
                    // Selection is keyed by the wallpapers entry at this position, kept in
                    // selectedItems and mirrored per position in selectedFlags. Both are updated
                    // together so they stay in step.
                    val id = adapter.wallpapers[position]

                    if (adapter.selectedItems.contains(id)) {
                        adapter.selectedItems.remove(id)
                        adapter.selectedFlags[position] = false
                    } else {
                        adapter.selectedItems.add(id)
                        adapter.selectedFlags[position] = true
                    }

                    adapter.notifyItemChanged(position)
                }
                // The sticker adapter must be hosted by InstaHighLightCustomActivity; any other
                // activity makes this cast throw.
                val activity = adapter.activity as InstaHighLightCustomActivity
                activity.selectedItemsAdapter.notifyDataSetChanged()
                Log.d("CustomHighLightAdapter", "Item clicked at position: $position")

            }
            1 -> { // Language selection from the language list
                val item = target as LanguageItem
                val adapter = extra as LanguageAdapter

                LocalLanguageHelper.selLanguageName = item.name

                Log.i("iamimnlng", "Selected Lang  LocalLanguageHelper.selLanguageName = ${LocalLanguageHelper.selLanguageName}.${position}")
                Log.i("iamimnlng", "Selected Lang code = ${item.code}")
                // The key is the language name, a dot and the row position: "English" at position
                // 3 becomes "English.3".
                var mLangName = LocalLanguageHelper.selLanguageName + "." + position

                // A new key is appended. An existing key is moved to the end when more than one
                // language is chosen, and a lone matching entry is left as it is. Either way the
                // clicked language ends up last.
                if (!AppConstants.selectedLanguages.contains(mLangName)) {
                    AppConstants.selectedLanguages
                        .add(LocalLanguageHelper.selLanguageName + '.' + position)
                }else if(AppConstants.selectedLanguages.size > 1){
                    AppConstants.selectedLanguages.remove(mLangName)
                    AppConstants.selectedLanguages.add(LocalLanguageHelper.selLanguageName + '.' + position)
                }

                if(AppConstants.selectedLanguages.size == 1){
                    AppConstants.langChangeFlag=0
                    adapter.editor.putInt("flg_lang_change", AppConstants.langChangeFlag)
                }

                // The current language number is the text after the last dot of the newest entry,
                // so "English.3" yields 3. A non-numeric suffix makes toInt throw
                // NumberFormatException.
                val `lastl` = AppConstants.selectedLanguages
                val stringId: String = `lastl`.last() as String
                val lastIndexOf = `stringId`.lastIndexOf(".")
                val langNumber = `stringId`.substring(lastIndexOf + 1)
                AppConstants.currentLanguage= langNumber.toInt()

                AppConstants.selectLangIndex = AppConstants.selectedLanguages.size -1

                var  langEntry = `stringId`
                // The name is the text before "(" if one is present, otherwise the text before the
                // first dot: "English.3" gives "English".
                if (`langEntry`.contains("(")){

                   val nameEnd =  `langEntry`.indexOf("(")
                    AppConstants.selectedLanguageName  = `langEntry`.substring(0, nameEnd as Int)
                }
                else{
                    val nameEnd =  `langEntry`.indexOf(".")
                    AppConstants.selectedLanguageName  = `langEntry`.substring(0, nameEnd as Int)
                }
                AppConstants.langChangeFlag=0

                Log.i("iamimnlng", "Selected Language JSONArray  = ${AppConstants.selectedLanguages}")
                Log.i("iamimnlng", "KeyBoardConstants.CurrentLang   = ${AppConstants.currentLanguage}")
                Log.i("iamimnlng", "KeyBoardConstants.selectedLang   = ${AppConstants.selectLangIndex}")
                Log.i("iamimnlng", "KeyBoardConstants.selectLangName   = ${AppConstants.selectedLanguageName}")

                // All language state goes through the adapter's editor and is applied together as
                // one batch.
                adapter.editor.putString("SelectedLanguages", JSONArray(AppConstants.selectedLanguages).toString())

                adapter.editor.putInt("CurrLang", langNumber.toInt())

                adapter.editor.putInt("SelectLang", AppConstants.selectLangIndex)

                adapter.editor.putString("SelectLangName", AppConstants.selectedLanguageName)

                adapter.editor.putInt("flg_lang_change", AppConstants.langChangeFlag)

                adapter.editor.apply()

                var applicationContext = adapter.context
                val editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                editor.putString("selLanguageName", LocalLanguageHelper.selLanguageName)
                editor.apply()
                var context = applicationContext
                val cCode = item.code

                adapter.notifyDataSetChanged()

                // The locale is switched with the item's code only after everything is persisted,
                // and the listener is called after that, so it sees the new selection and locale.
                LocalLanguageHelper.setLocale(context, cCode)

                adapter.listener.onLanguageSelected()


                val toast = Toast.makeText(
                    context,
                    "Language Selected",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
            else -> {// type 2: language switch from the keyboard's language list
                val  n = target as String
                var  adapterViewPagerAdapter = extra  as LanguageListAdapter
                // The clicked row's position becomes the selected index directly. n is expected in
                // the same name-dot-number form as the stored entries.
                AppConstants.selectLangIndex = position

                val langNumber = n.substring(n.lastIndexOf(".") + 1)
                AppConstants.currentLanguage = langNumber.toInt()

                adapterViewPagerAdapter.editor.putInt("CurrLang", AppConstants.currentLanguage)

                adapterViewPagerAdapter.editor.putInt("SelectLang", AppConstants.selectLangIndex)
                // The name is the text before "(", otherwise the text before the first dot,
                // otherwise the whole string: "French.2" gives "French" with currentLanguage 2.
                var langFileName :String ?
                if (n.contains("(")){
                    val nameEnd =  n.indexOf("(")
                    langFileName  = n.substring(0, nameEnd as Int)
                    AppConstants.selectedLanguageName = langFileName
                }
                else if (n.contains(".")){
                    val nameEnd =  n.indexOf(".")
                    langFileName  = n.substring(0, nameEnd as Int)
                    AppConstants.selectedLanguageName = langFileName
                }
                else{
                    langFileName = n
                    AppConstants.selectedLanguageName = langFileName
                }
                adapterViewPagerAdapter.editor.putString("SelectLangName", AppConstants.selectedLanguageName)
                adapterViewPagerAdapter.editor.apply()
                // The dictionary is looked up by that name, for example
                // filesDirPath/dictionaries/French.txt. If the file exists, a FileSaveCoroutine
                // for it is launched through AnalyticsLogger on a Dispatchers.IO scope; otherwise
                // this step is skipped.
                var dictFile  = File(AppConstants.filesDirPath + "/dictionaries/" +langFileName +".txt")
                if(dictFile.exists()) {
                    val saveAsyncTask =
                        FileSaveCoroutine(
                            FileStorage(0), dictFile
                        )
                    AnalyticsLogger.launch(AnalyticsLogger.scopeOf(Dispatchers.IO), null, saveAsyncTask as Function2<CoroutineScope, Continuation<Unit>, Any?>,3)
                }

                // The keyboard service must be running. A null instance or one of another type
                // makes this cast throw.
                val inputMethod = KeyboardIMEServices.instance as KeyboardIMEServices
                inputMethod.isGridShowing = false
                inputMethod.keyboardView.updatePaints()
                inputMethod.isShiftLocked = false

                // Email-field mode is turned off for any language other than 0. For language 0 it
                // is turned on only in special input fields and is otherwise left unchanged.
                if(AppConstants.currentLanguage != 0){
                    KeyboardIMEServices.isEmailAddressField =false
                }else if(KeyboardIMEServices.isSpecialInputField){
                    KeyboardIMEServices.isEmailAddressField =true
                }

                inputMethod.languagePanel.visibility =  View.GONE
                inputMethod.keyboardView.visibility =  View.VISIBLE
                inputMethod.gridContainer.removeView(inputMethod.emojiGrid)
                inputMethod.gridPanel.visibility =  View.GONE
                AppConstants.langChangeFlag=0
                inputMethod.handleKeyCode(-2830)

                // isShiftLocked was cleared above, so this block runs unless handleKeyCode(-2830)
                // set it again.
                if (!inputMethod.isShiftLocked) {
                    var nFlag = AppConstants.nFlag
                    inputMethod.isSuggestionsVisible = false
                    KeyboardIMEServices.isCapsOn = false
                    inputMethod.handleKeyCode(
                        -1)
                }

                inputMethod.prefsEditor.putInt("flg_lang_change", AppConstants.langChangeFlag)
                // commit writes the flag synchronously, unlike the apply calls used in the other
                // branch.
                inputMethod.prefsEditor.commit()

                // Any exception while clearing suggestions or swapping the bars is swallowed, so
                // the animation and list refresh below still run.
                try {
                    inputMethod.pendingSuggestions.clear()
                    inputMethod.suggestionBar.visibility = View.GONE
                    inputMethod.defaultBar.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // do nothing
                }


                inputMethod.keyboardView.animation = AnimationUtils.loadAnimation(inputMethod, R.anim.slide_in_bottom)

                adapterViewPagerAdapter.notifyDataSetChanged()

            }
        }
    }
}
