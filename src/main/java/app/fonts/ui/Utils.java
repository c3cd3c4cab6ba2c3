/*
 * Stateless static helpers for string and StringBuilder concatenation, integer-code lookups,
 * single-item service iterators, app info and text colours, and one metric step. Most of the
 * lookups accept a small fixed range of codes starting at 1 and end in throw null. Any other code
 * then raises a NullPointerException instead of returning a default.
 */
package app.fonts.ui;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.handlers.ResultHandler;
import app.metrics.MetricBuilder;
import app.metrics.util.MetricLogger;
import app.providers.ServiceHandler;
import app.services.ServiceFactory;
import app.services.defaults.DefaultServiceFactory;
import app.services.defaults.DefaultServiceHandler;
import app.viewutils.ElapsedTimestamp;

import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;

import iconpicker.IconPickerFragment;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class Utils {

    /**
     * Returns normally only for null; any non-null handler makes it throw ClassCastException.
     */
    public static void requireNullHandle(ResultHandler handler){
        if (handler != null) {
            throw new ClassCastException();
        }
    }

    public static String buildString3(String s1, String s2, String s3) {

        // new StringBuilder(s1) throws NullPointerException when s1 is null, while a null s2 or s3
        // is appended as the text null; the other constructor-based builders here follow the same
        // rule.
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    /**
     * Yields exactly one element, a new DefaultServiceFactory. Anything thrown while creating it
     * is rethrown as ServiceConfigurationError, keeping the message and cause.
     */
    public static Iterator loadDefaultServices() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Codes 1 to 10 map to a name; any other code returns the four-letter string null, not a null
     * reference. Example: 4 gives POST.
     */
    public static String httpMethodName(int i) {
        if (i == 1) {
            return "HTTP_METHOD_UNKNOWN";
        }
        if (i == 2) {
            return "GET";
        }
        if (i == 3) {
            return "PUT";
        }
        if (i == 4) {
            return "POST";
        }
        if (i == 5) {
            return "DELETE";
        }
        if (i == 6) {
            return "HEAD";
        }
        if (i == 7) {
            return "PATCH";
        }
        if (i == 8) {
            return "OPTIONS";
        }
        if (i == 9) {
            return "TRACE";
        }
        return i == 10 ? "CONNECT" : "null";
    }

    /**
     * Codes 1, 2 and 3 give false, 4 and 5 give true, and any other code throws
     * NullPointerException through throw null.
     */
    public static boolean isTerminalCode(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i == 4 || i == 5) {
                return true;
            }
            throw null;
        }
        return false;
    }

    /**
     * Maps codes 1 through 6 to fixed suffix strings; any other value throws NullPointerException.
     */
    public static String getStatSuffix(int i) {
        if (i == 1) {
            return "_fstec";
        }
        if (i == 2) {
            return "_fsntc";
        }
        if (i == 3) {
            return "_tsns";
        }
        if (i == 4) {
            return "_fr_tot";
        }
        if (i == 5) {
            return "_fr_slo";
        }
        if (i == 6) {
            return "_fr_fzn";
        }
        throw null;
    }

    /**
     * Same pattern as getStatSuffix, with its own table of six suffixes.
     */
    public static String getAsSuffix(int i) {
        if (i == 1) {
            return "_as";
        }
        if (i == 2) {
            return "_astui";
        }
        if (i == 3) {
            return "_astfd";
        }
        if (i == 4) {
            return "_asti";
        }
        if (i == 5) {
            return "_fs";
        }
        if (i == 6) {
            return "_bs";
        }
        throw null;
    }

    /**
     * Returns a power of 1024: code 1 gives 1024 to the fourth power, 2 the third, 3 the second, 4
     * gives 1024 and 5 gives 1. Other codes throw NullPointerException. Example: 3 gives 1048576.
     */
    public static long getByteUnit(int i) {
        if (i == 1) {
            return 1099511627776L;
        }
        if (i == 2) {
            return 1073741824L;
        }
        if (i == 3) {
            return 1048576L;
        }
        if (i == 4) {
            return 1024L;
        }
        if (i == 5) {
            return 1L;
        }
        throw null;
    }

    /**
     * Only codes 1 and 2 are accepted; everything else throws NullPointerException.
     */
    public static String getTimeBaseName(int i) {
        if (i == 1) {
            return "BASE";
        }
        if (i == 2) {
            return "REALTIME";
        }
        throw null;
    }

    /**
     * Computes (a - b) * x + min, where min is only added and never used as a bound. Example: a =
     * 3, b = 1, x = 0.5, min = 2 gives 3.
     */
    public static float lerp(float a, float b, float x, float min) {
        return ((a - b) * x) + min;
    }

    /**
     * frag must be attached, because requireActivity throws IllegalStateException otherwise. The
     * icon comes from the activity's PackageManager.
     */
    public static Drawable loadAppIcon(IconPickerFragment frag, ApplicationInfo appInfo) {
        return appInfo.loadIcon(frag.requireActivity().getPackageManager());
    }

    /**
     * Same attachment requirement as loadAppIcon; the label is converted to a String.
     */
    public static String loadAppLabel(IconPickerFragment frag, ApplicationInfo appInfo) {
        return appInfo.loadLabel(frag.requireActivity().getPackageManager()).toString();
    }

    public static String concatInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    /**
     * Example: concatIntSuffix("page", 3, "x") gives page3x.
     */
    public static String concatIntSuffix(String s, int i, String s2) {
        return new StringBuilder(s).append(i).append(s2).toString();
    }

    public static String concatLong(String s, long j) {
        return new StringBuilder(s).append(j).toString();
    }

    public static String concat2(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * Gives the same text as s1 + s2 + s3; string + turns any null into the text null.
     */
    public static String concat3(String s1, String s2, String s3) {
        return (s1 + s2) + s3;
    }

    /**
     * Writes into the caller's builder and returns its full text, so the builder keeps the added
     * value and suffix afterwards.
     */
    public static String appendLongAndToString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Unlike the constructor-based builders here, append writes the text null for a null s instead
     * of throwing.
     */
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderIntSuffix(String s, int i, String s2) {
        return new StringBuilder(s).append(i).append(s2);
    }

    /**
     * Example: builderIntPair("size ", 3, "x", 4, "") holds size 3x4.
     */
    public static StringBuilder builderIntPair(String s, int i, String s2, int i2, String s3) {
        return new StringBuilder(s).append(i).append(s2).append(i2).append(s3);
    }

    public static StringBuilder builderLongSuffix(String s, long j, String s2) {
        return new StringBuilder(s).append(j).append(s2);
    }

    public static StringBuilder builderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder builderThree(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    /**
     * Same single-element wrapping as loadDefaultServices, here for a DefaultServiceHandler.
     */
    public static Iterator loadServicesList() {
        try {
            return Arrays.asList(new ServiceHandler[]{new DefaultServiceHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * The elapsed time is set on dispatcher before timeSource is logged. The logged builder shows
     * the new value only when the caller passes the same object for both.
     */
    public static void applyResult(ElapsedTimestamp timestamp, MetricBuilder dispatcher, MetricBuilder timeSource) {
        dispatcher.setElapsed(timestamp.elapsedSinceNow());
        MetricLogger.log(timeSource);
    }

    /**
     * colorId is a colour resource id, resolved through the activity's resources.
     */
    public static void applyAdsTextColor(ActivitySubscriptionRemoveAds activity, int colorId, TextView view) {
        view.setTextColor(activity.getResources().getColor(colorId));
    }

    public static void applyNewYearTextColor(NewYearSubscriptionActivity activity, int colorId, TextView view) {
        view.setTextColor(activity.getResources().getColor(colorId));
    }

    /**
     * Same check as requireNullHandle, for any object.
     */
    public static void requireNullObject(Object obj){

        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * after goes at the builder's end once before has been inserted, so it lands after the whole
     * text. Example: with builder ab, start 1, before [ and after ], the result is a[b]; with
     * start 0 it is [ab].
     */
    public static void insertAround(StringBuilder builder, int start, String before, String after) {
        builder.insert(start, before);
        builder.insert(builder.length(), after);
    }
}
