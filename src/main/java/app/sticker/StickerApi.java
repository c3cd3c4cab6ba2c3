/*
 * Retrofit interface with a single GET call whose response body is parsed into a StickerModel.
 */
package app.sticker;

import com.calrelia.instamodule.dataclass.StickerModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StickerApi {
    @GET("index.php?r=api/index")
    Call<StickerModel> fetchStickers();
}
