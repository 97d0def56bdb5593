/*
 * Parcelable value pairing a required string with a required byte array, plus a version,
 * serialised as SafeParcel fields 1, 2 and 3; zzba reads the same ids back through CREATOR.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final byte[] zzc;
    public final String zzb;
    final int zza;

    public zzaz(int version, String zzb, byte[] zzc) {
        super();
        // the stored version is always 1, whatever is passed in
        this.zza = 1;
        // Both null checks run before the constructor returns, so a null in either argument throws
        // NullPointerException and yields no instance.
        Preconditions.checkNotNull(zzb);
        this.zzb = zzb;
        // The array reference is stored as given, so later changes the caller makes to that array
        // show through zzc.
        Preconditions.checkNotNull(zzc);
        this.zzc = zzc;
    }

    public zzaz(String zzb, byte[] zzc) {
        this(1, zzb, zzc);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.zzc, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
