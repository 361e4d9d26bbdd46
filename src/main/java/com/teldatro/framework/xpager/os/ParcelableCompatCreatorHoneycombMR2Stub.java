package com.teldatro.framework.xpager.os;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps the callbacks in a Parcelable.ClassLoaderCreator, which passes the class loader through.
 */
class ParcelableCompatCreatorHoneycombMR2Stub {
    static <T> Parcelable.Creator<T> instantiate(final XParcelableCompatCreatorCallbacks<T> callbacks) {
        return new Parcelable.ClassLoaderCreator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return callbacks.createFromParcel(in, null);
            }

            @Override
            public T createFromParcel(Parcel in, ClassLoader loader) {
                return callbacks.createFromParcel(in, loader);
            }

            @Override
            public T[] newArray(int size) {
                return callbacks.newArray(size);
            }
        };
    }
}
