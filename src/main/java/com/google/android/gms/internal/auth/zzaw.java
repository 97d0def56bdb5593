package com.google.android.gms.internal.auth;

import parcelreader.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaw implements Parcelable.Creator {
    public zzaw() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = ParcelReader.readObjectHeader(parcel);
        int number = 0;
        int version = 0;
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits select the field. Ids other than 1, 2 and 3 are skipped
                // instead of failing.
                switch(((char)header)) {
                    case 1: {
                        version = ParcelReader.readInt(header, parcel);
                        continue;
                    }
                    case 2: {
                        text = ParcelReader.readString(header, parcel);
                        continue;
                    }
                    case 3: {
                        number = ParcelReader.readInt(header, parcel);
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
        // An absent field 3 leaves number at 0 without error. An absent field 2 fails the null
        // check in zzav.
        return new zzav(version, text, number);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzav[size];
    }
}
