package com.teldatro.framework.xpager.os;

import android.os.Parcel;

/**
 * What a Parcelable built with XParcelableCompat.newCreator implements: create an instance from
 * the parcel (with the class loader, when one is given) and make arrays of it.
 */
public interface XParcelableCompatCreatorCallbacks<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
