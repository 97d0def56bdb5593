/*
 * Rebuilds zzax instances from a Parcel. It loops over id-tagged fields until the end position
 * from the object header, skips unknown ids, and verifies that the read ended exactly there.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzay implements Parcelable.Creator {
    public zzay() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String value = null;
        int version = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits, kept by the char cast, select the case; the reader helpers
                // still receive the whole header value.
                switch(((char)header)) {
                    case 1: {
                        version = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    case 2: {
                        value = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                }

                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            else {
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // A parcel without field 2 leaves value null, and construction then throws
        // NullPointerException.
        return new zzax(version, value);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzax[size];
    }
}
