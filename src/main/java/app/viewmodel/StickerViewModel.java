package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrelia.instamodule.dataclass.StickerModel;

/**
 * The sticker catalogue's view model, which the Application keeps once it is made: the model the
 * sticker API answered with, or the message of a failed fetch.
 */
public class StickerViewModel extends ViewModel {
    public final MutableLiveData<StickerModel> stickerModel = new MutableLiveData<>();
    public final MutableLiveData<String> fetchError = new MutableLiveData<>();
}
