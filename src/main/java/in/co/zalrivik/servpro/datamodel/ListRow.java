/*
 * Common fields of request and provider rows, parceled as JSON so that screens can pass rows in
 * intents.
 */
package in.co.zalrivik.servpro.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import in.co.zalrivik.servpro.utils.ApiClient;

import java.lang.reflect.Array;

/** A list row; it goes into a Parcel as its JSON. */
public abstract class ListRow implements Parcelable {
    public String id, title, description, location;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GSON serialises subclass fields too, so one string carries the whole row.
        dest.writeString(ApiClient.GSON.toJson(this));
    }

    /**
     * Each subclass exposes this as its CREATOR; reading back uses the same GSON instance as
     * writing.
     */
    static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return ApiClient.GSON.fromJson(source.readString(), type);
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
