package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The sticker catalogue's view model, which the Application keeps once it is made.
 */
public class StickerViewModel extends ViewModel {
}
