package app.network;

import app.dialogs.PickerDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the sticker fetch: a successful answer goes to the handler's result, an
 * unsuccessful one or a failed call to its error with the message.
 */
public final class ResponseCallback implements Callback {
    public final PickerDialog callback;

    public ResponseCallback(PickerDialog callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            this.callback.onResult(response.body());
        } else {
            this.callback.onError("Response unsuccessful: " + response.code());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.callback.onError(t.getMessage());
    }
}
