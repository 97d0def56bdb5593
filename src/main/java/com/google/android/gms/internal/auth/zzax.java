/*
 * Parcelable holder for one required string and a version, serialised as SafeParcel fields 1 and
 * 2; zzay, wired through CREATOR, does the reverse conversion.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    public final String zzb;
    final int zza;

    public zzax(int version, String zzb) {
        super();
        // the stored version is always 1, whatever is passed in
        this.zza = 1;
        // A null argument throws NullPointerException here, so every instance has a non-null zzb.
        Preconditions.checkNotNull(zzb);
        this.zzb = zzb;
    }

    public zzax(String zzb) {
        this(1, zzb);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        // With the false flag a null string would be left out of the parcel entirely, but the
        // constructor already rules null out.
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
