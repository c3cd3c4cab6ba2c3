/*
 * Background task whose job depends on its mode. Mode 0 checks whether an active network is
 * connected and shows the result as a toast on the main thread. Any other mode makes sure the
 * dictionaries folder exists and, if the English word file is missing, hands the copying of all
 * four language files to a separate pool task.
 */
package keyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.dictionary.AssetCopyTask;

import app.settings.AppConstants;

import java.io.File;

public final class ConnectivityTask extends AsyncTask<Object, Object, Object> {
    public static final int MODE_CONNECTIVITY = 0;
    public final Context context;
    public final int mode;

    public ConnectivityTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    /**
     * Returns false when the connectivity service is unavailable, when there is no active network,
     * or when that network is not connected, and true only otherwise.
     */
    public final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        return (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) ? false : true;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                return isNetworkConnected();
            default:
                File dictionaryDir = new File(AppConstants.filesDirPath + "/dictionaries");
                if (!dictionaryDir.exists()) {
                    dictionaryDir.mkdirs();
                }
                File englishFile = new File(dictionaryDir, "English.txt");
                File hindiFile = new File(dictionaryDir, "Hindi.txt");
                File spanishFile = new File(dictionaryDir, "Spanish.txt");
                File arabicFile = new File(dictionaryDir, "Arabic.txt");
                // Only the English file is checked, so the copy is scheduled whenever that file is
                // absent. This task returns at once and does not wait for the copy.
                if (!englishFile.exists()) {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new AssetCopyTask(this, englishFile, hindiFile, spanishFile, arabicFile));
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                Context context = this.context;
                // In mode 0 the result is the Boolean from doInBackground, and a duration of 0
                // gives a short toast.
                Toast.makeText(context, ((Boolean) obj).booleanValue() ? "Internet is available" : "No internet connection", 0).show();
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }
}
