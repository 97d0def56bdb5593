package com.google.android.gms.internal.auth;

import parcelreader.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzar implements Parcelable.Creator {
    public zzar() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String value = null;
        int version = 0;
        int end = ParcelReader.readObjectHeader(parcel);
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The cast keeps only the low 16 bits of the header as the field id. Unknown ids
                // are skipped, so extra fields are tolerated.
                switch(((char)header)) {
                    case 1: {
                        version = ParcelReader.readInt(header, parcel);
                        continue;
                    }
                    case 2: {
                        value = ParcelReader.readString(header, parcel);
                        continue;
                    }
                }

                ParcelReader.skipUnknownField(header, parcel);
                continue;
            }
            else {
                break;
            }
        }

        ParcelReader.validateObjectHeader(end, parcel);
        // A missing field 2 leaves value null, and the constructor then throws. The version read
        // here is discarded because the constructor stores 1.
        return new zzaq(version, value);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzaq[size];
    }
}
