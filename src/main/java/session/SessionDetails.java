/*
 * Parcelable session record that holds an id, a sampled flag and a timestamp created with it.
 * create strips hyphens from an id and decides sampling by comparing a random number with a rate
 * taken from the device cache, remote config, a fallback source or a built-in default. toProto
 * turns a record into a message and adds the sampled marker only when the session is sampled.
 * toProtoArray converts a list and moves a sampled session to the front.
 */
package session;

import config.SamplingConfig;
import config.SessionSamplingRate;

import parcel.ParcelableCreator;

import app.viewutils.OptionalValue;
import app.viewutils.ElapsedTimestamp;

import proto.SessionProto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.r_2;

import java.util.List;

import time.ClockProvider;

public final class SessionDetails implements Parcelable {
    public static final Parcelable.Creator<SessionDetails> CREATOR = new ParcelableCreator(20);
    public final ElapsedTimestamp applicationInfo;
    public final String sessionId;
    public boolean sampled = false;

    /**
     * Reads fields in the same order writeToParcel writes them: the id, one byte for sampled, then
     * the timestamp.
     */
    public SessionDetails(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.applicationInfo = (ElapsedTimestamp) parcel.readParcelable(ElapsedTimestamp.class.getClassLoader());
    }

    /**
     * An empty list returns null. The first sampled entry after index 0 swaps places with entry 0,
     * and later entries keep their slots; for example, [A, B*, C*] becomes [B, A, C]. With no such
     * entry, the order is unchanged.
     */
    public static SessionProto[] toProtoArray(List<SessionDetails> list) {
        if (list.isEmpty()) {
            return null;
        }
        SessionProto[] protos = new SessionProto[list.size()];
        SessionProto firstProto = list.get(0).toProto();
        boolean swapped = false;
        for (int i = 1; i < list.size(); i++) {
            SessionProto proto = list.get(i).toProto();
            if (swapped || !list.get(i).sampled) {
                protos[i] = proto;
            } else {
                // the first sampled session is moved to the front
                protos[0] = proto;
                protos[i] = firstProto;
                swapped = true;
            }
        }
        if (!swapped) {
            protos[0] = firstProto;
        }
        return protos;
    }

    public static SessionDetails create(String str) {
        // For example, "ab-cd" becomes "abcd".
        String sessionId = str.replace("-", "");
        SessionDetails sessionDetails = new SessionDetails(sessionId, new ClockProvider(24));
        SamplingConfig samplingConfig = SamplingConfig.getInstance();
        boolean sampled;
        if (samplingConfig.isEnabled()) {
            double random = Math.random();
            SessionSamplingRate rateKey;
            // The rate key singleton is created lazily under a class lock, so concurrent callers
            // share one instance.
            synchronized (SessionSamplingRate.class) {
                if (SessionSamplingRate.instance == null) {
                    SessionSamplingRate.instance = new SessionSamplingRate();
                }
                rateKey = SessionSamplingRate.instance;
            }
            OptionalValue cachedRate = samplingConfig.getDeviceCacheDouble(rateKey);
            double rate;
            // The cached value is read as a percentage and divided by 100, so 5.0 gives 0.05. If
            // it is missing or invalid, the remote value is used as it is and also written to the
            // device cache.
            if (!cachedRate.isAvailable()
                    || !SamplingConfig.isSamplingRateValid(rate = (Double) cachedRate.get() / 100.0)) {
                OptionalValue fallbackRate = samplingConfig.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                if (fallbackRate.isAvailable() && SamplingConfig.isSamplingRateValid((Double) fallbackRate.get())) {
                    samplingConfig.deviceCache.setValue("com.google.firebase.perf.SessionSamplingRate",
                            (Double) fallbackRate.get());
                    rate = (Double) fallbackRate.get();
                } else {
                    fallbackRate = samplingConfig.getFallbackDouble(rateKey);
                    if (!fallbackRate.isAvailable() || !SamplingConfig.isSamplingRateValid((Double) fallbackRate.get())) {
                        // With no valid fallback, the default rate is 0.00001 when the last remote
                        // fetch failed and 0.01 otherwise.
                        if (samplingConfig.remoteConfig.isLastFetchFailed()) {
                            rate = 1e-05;
                        } else {
                            rate = 0.01;
                        }
                    } else {
                        rate = (Double) fallbackRate.get();
                    }
                }
            }
            // Math.random lies in [0, 1), so a rate of 0.01 samples about one session in a
            // hundred; with sampling disabled, no session is sampled.
            sampled = random < rate;
        } else {
            sampled = false;
        }
        sessionDetails.sampled = sampled;
        return sessionDetails;
    }

    public final SessionProto toProto() {
        r_2 builder = SessionProto.newBuilder();
        builder.i();
        SessionProto.setSessionId((SessionProto) builder.b, this.sessionId);
        if (this.sampled) {
            builder.i();
            SessionProto.markSampled((SessionProto) builder.b);
        }
        return (SessionProto) builder.g();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.sessionId);
        parcel.writeByte(this.sampled ? (byte) 1 : 0);
        parcel.writeParcelable(this.applicationInfo, 0);
    }

    /**
     * Sets only the id and a new timestamp; sampled stays false until create assigns it.
     */
    public SessionDetails(String str, ClockProvider clock) {
        this.sessionId = str;
        this.applicationInfo = new ElapsedTimestamp();
    }
}
