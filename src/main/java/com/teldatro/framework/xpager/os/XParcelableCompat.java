package com.teldatro.framework.xpager.os;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Helper for accessing features in {@link android.os.Parcelable}.
 */
public class XParcelableCompat {
    /**
     * Retrieve a Creator for instantiating your Parcelable class from data in the Parcel.
     */
    public static <T> Parcelable.Creator<T> newCreator(XParcelableCompatCreatorCallbacks<T> callbacks) {
        // A new CompatCreator is returned on every call, wrapping the callbacks given.
        ParcelableCompatCreatorHoneycombMR2Stub.instantiate(callbacks);
        return new CompatCreator<T>(callbacks);
    }

    /**
     * Adapts the callbacks to the platform Creator interface; newArray is forwarded unchanged.
     */
    static class CompatCreator<T> implements Parcelable.Creator<T> {
        final XParcelableCompatCreatorCallbacks<T> mCallbacks;

        public CompatCreator(XParcelableCompatCreatorCallbacks<T> callbacks) {
            mCallbacks = callbacks;
        }

        @Override
        public T createFromParcel(Parcel source) {
            // The class loader argument given to the callbacks is always null on this path.
            return mCallbacks.createFromParcel(source, null);
        }

        @Override
        public T[] newArray(int size) {
            return mCallbacks.newArray(size);
        }
    }
}
