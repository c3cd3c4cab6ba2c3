/*
 * Routes each click from the image editor's controls to one action on InstaEditActivity, chosen by
 * the mode integer fixed when the listener is built. Every branch works through state owned by the
 * activity: its binding's panel visibilities (fontrv, textInput, stickerList, emojiPicker,
 * editorLayout), its sticker view and its textSticker field. The text and sticker branches show
 * panels, and the done and close branches hide them again. Below Android 13, the save and gallery
 * branches return without acting after asking for a missing storage permission.
 */
package app.imagesave

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StickerAdapter
import app.insta.InstaFragment
import stickers.TextSticker
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.calrelia.instamodule.R
import com.calrelia.instamodule.activities.InstaEditActivity

/**
 * The mode is fixed per instance, so each control gets its own listener. A value matching no
 * constant, such as 10, falls to the else branch, which acts on the sticker view's current
 * sticker.
 */
class EditClickListener(private val activity: InstaEditActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = activity
        when (mode) {
            MODE_ADD_TEXT -> {
                // Selection is cleared and editors are closed first, so the new sticker starts
                // with no other sticker selected and no editor open.
                activity.clearSelection()
                activity.closeEditors()
                val binding = activity.binding
                val editText = binding.textInput
                // The sticker's first text is the input's hint, trimmed, not anything the user has
                // typed.
                val text = editText.hint.toString().trim()
                // If loading the bundled font throws, the default typeface is used, so the sticker
                // is still created.
                var font: Typeface? = try {
                    ResourcesCompat.getFont(activity, R.font.medium)
                } catch (e: Exception) {
                    Typeface.DEFAULT
                }
                val textSticker = TextSticker(activity)
                textSticker.text = text
                val paint = textSticker.paint
                // The size is 2 sp converted to pixels: with a scaledDensity of 3 this is 6 px. It
                // is set on the paint and then copied into the sticker's textSize.
                val twoSp = 2f * textSticker.context.resources.displayMetrics.scaledDensity
                paint.textSize = twoSp
                textSticker.textSize = paint.textSize
                paint.color = Color.WHITE
                paint.typeface = font
                // initialize runs only after text, size, colour and typeface are set, so it works
                // from the final paint values.
                textSticker.initialize()
                activity.stickerView.addSticker(textSticker)
                // The new sticker replaces any earlier one held in the activity's textSticker
                // field.
                activity.textSticker = textSticker
                editText.setSelection(editText.text.length)
                activity.showControls()
                binding.editorLayout.visibility = View.VISIBLE
            }

            MODE_STICKERS -> {
                val binding = activity.binding
                binding.stickerList.visibility = View.VISIBLE
                val storiesFromStoryFragment = InstaFragment.stickersList
                Log.d("EditActivity", "Stickers loaded from StoryFragment: " + storiesFromStoryFragment.joinToString())

                val recyclerView = binding.stickerList
                // A new layout manager and adapter are created on every click, replacing any set
                // before.
                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                Log.d("EditActivity", "RecyclerView initialized")

                // The list comes from InstaFragment's companion rather than being loaded here, so
                // it holds whatever the fragment has put there.
                val stickersAdapter = StickerAdapter(activity, storiesFromStoryFragment, InstaEditInvokeFunction(activity, 0))
                recyclerView.adapter = stickersAdapter
                Log.d("EditActivity", "StickersAdapter set to RecyclerView")
            }

            MODE_COLOR -> {
                val binding = activity.binding
                binding.emojiPicker.visibility = View.VISIBLE
            }

            MODE_THEME -> {
                val binding = activity.binding
                // The save button, text input and editor layout are hidden before the dialog
                // opens, and the colour callback does not show them again.
                binding.saveButton.visibility = View.GONE
                binding.textInput.visibility = View.GONE
                binding.editorLayout.visibility = View.GONE
                val builder = MaterialColorPickerDialog.Builder(activity)
                // Only the picked colour is used; it goes to setFinalOverlayBackground, and the
                // callback's second argument is ignored.
                builder.setTitle("Pick Theme").setColorShape(ColorShape.SQAURE).setDefaultColor(R.color.purple_500).setColorListener { color, _ ->
                    activity.setFinalOverlayBackground(color)
                }.show()
            }



            MODE_SAVE -> {
                // Below Android 13 the storage permission is asked first; its grant comes back to
                // the activity's onRequestPermissionsResult (code 112), which saves.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 112)
                    return
                }
                // Reached on Android 13 and later without any check, or on older versions once the
                // permission is already granted.
                activity.saveImage()
            }

            MODE_CLOSE_TEXT_EDITORS -> activity.closeEditors()

            MODE_CLOSE_ALL -> activity.closeAll()

            MODE_DONE -> {
                val binding = activity.binding
                binding.stickerView.setEditing(false)
                // Turns off sticker editing and hides every editing panel except editorLayout,
                // whose visibility is left as it is.
                binding.fontrv.visibility = View.GONE
                binding.textInput.visibility = View.GONE
                binding.stickerList.visibility = View.GONE
                binding.emojiPicker.visibility = View.GONE
            }

            MODE_PICK_GALLERY -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // Only permissions not yet granted are requested, so a partly granted state
                    // asks for just the rest.
                    val permissionsToRequest = permissions.filter {
                        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
                    }.toTypedArray()
                    
                    if (permissionsToRequest.isNotEmpty()) {
                        // Code 100 marks this request. The gallery does not open on a click that
                        // asked for anything. From Android 13 on, no storage permission is checked
                        // and the gallery opens at once.
                        ActivityCompat.requestPermissions(activity, permissionsToRequest, 100)
                        return
                    }
                }
                activity.openGallery()
            }

            MODE_PICK_COMMON -> {
                try {
                    // Any exception while building or starting the pick intent, for example when
                    // no app can handle it, produces a toast instead of a crash.
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    // The picked image comes back to the activity under its pickImageRequestCode.
                    activity.startActivityForResult(intent, activity.pickImageRequestCode)
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        "Sorry your device not supported ",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            MODE_DEFAULT -> {
                // Log when the Add Text Button is clicked
                Log.d("AddTextButton", "Button clicked")

                // Define the root view to calculate screen height
                val rootView: View = activity.window.decorView.findViewById(android.R.id.content)!!
                val screenHeight = rootView.height

                // Calculate keyboard open status
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // The gap between the content view's height and the bottom of the visible frame is
                // taken as the keyboard. With a height of 2000 and a frame bottom of 1200, the gap
                // is 800, which is above 13% of 2000 (260), so the keyboard counts as open.
                val keypadHeight = screenHeight - rect.bottom
                val isKeyboardOpen = keypadHeight > screenHeight * 0.13  // Threshold to detect the keyboard

                if (isKeyboardOpen) {
                    Log.d("AddTextButton", "Keyboard is open, hiding keyboard and layout")

                    // Keyboard is open, so hide the keyboard
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // Use currentFocus if available, or fallback to a new view
                    val currentFocus = activity.currentFocus ?: View(activity)
                    // A View created here is not attached to a window, so its token is null when
                    // nothing has focus.
                    val token = currentFocus.windowToken  // Safely get window token

                    imm.hideSoftInputFromWindow(token, 0)  // Hide the keyboard
                } else {
                    Log.d("AddTextButton", "Keyboard is closed")

                    // Keyboard is closed, so toggle views based on current visibility
                    val binding = activity.binding

                    // Check if the font layout is visible or gone
                    if (binding.fontrv.visibility != View.VISIBLE) {
                        Log.d("AddTextButton", "Font layout is not visible, showing it")
                        // If font layout is gone, make it visible and also show text input
                        binding.fontrv.visibility = View.VISIBLE
                        binding.textInput.visibility = View.VISIBLE

                        // Return from here after showing layouts
                        return
                    } else {
                        // Hiding the panels also refreshes the overlay, while showing them does
                        // not. Both paths return, so the refresh at the end of this branch runs
                        // only after the keyboard is hidden.
                        Log.d("AddTextButton", "Font layout is visible, hiding it")
                        // If font layout is visible, make it gone, same for text input
                        binding.fontrv.visibility = View.GONE
                        binding.textInput.visibility = View.GONE

                        // Call the refresh overlay method
                        activity.refreshOverlay()

                        // Return from here after hiding layouts
                        return
                    }
                }

                // Call the refresh overlay method if keyboard is opened
                activity.refreshOverlay()

            }else->{
                val binding = activity.binding
                val currentSticker = binding.stickerView.currentSticker
                // For a text sticker the font panel is shown only when it is exactly GONE, so an
                // INVISIBLE panel is treated as shown and gets hidden. The default mode tests for
                // VISIBLE instead.
                if (currentSticker is TextSticker) {
                    binding.stickerView.setEditing(false)
                    Log.d("TextSticker","TextSticker clicked")
                    // Toggle font layout visibility when TextSticker is clicked
                    if (binding.fontrv.visibility == View.GONE) {
                        Log.d("TextSticker","Font layout is not visible, showing it")
                        binding.fontrv.visibility = View.VISIBLE
                        binding.textInput.visibility = View.VISIBLE
                        return
                    } else {
                        Log.d("TextSticker","Font layout is visible, hiding it")
                        binding.fontrv.visibility = View.GONE
                    }
                    // Reached only on the hide path, so the text input is hidden together with the
                    // font panel.
                    binding.textInput.visibility = View.GONE

                } else {
                    // If a non-TextSticker is clicked, disable editing and hide the font layout
                    binding.stickerView.setEditing(false)
                    Log.d("TextSticker","Non-TextSticker clicked, disabling editing and hiding font layout")
                    binding.fontrv.visibility = View.GONE
                    binding.textInput.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Mode values passed to the constructor; no constant uses 10.
     */
    companion object {
        const val MODE_ADD_TEXT = 0
        const val MODE_STICKERS = 1
        const val MODE_COLOR = 2
        const val MODE_THEME = 3
        const val MODE_CLOSE_TEXT_EDITORS = 4
        const val MODE_CLOSE_ALL = 5
        const val MODE_DONE = 6
        const val MODE_PICK_GALLERY = 7
        const val MODE_PICK_COMMON = 8

        // Add-text button: hides the keyboard or toggles the font layout
        const val MODE_DEFAULT = 9

        // Save button and header text: the story as a PNG, then the save screen
        const val MODE_SAVE = 11
    }
}
