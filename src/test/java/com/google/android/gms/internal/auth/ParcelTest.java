/*
 * Checks that each parcelable here reads back the fields it wrote, and that reading an object
 * lacking its required string throws.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; rewinding to 0 lets the creator read
        // from the first byte.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void eachTypeReadsBackWhatItWrote() {
        assertEquals("token", roundTrip(new zzaq("token"), zzaq.CREATOR).zzb);
        assertEquals("account", roundTrip(new zzax("account"), zzax.CREATOR).zzb);
        zzav av = roundTrip(new zzav("scope", 7), zzav.CREATOR);
        assertEquals("scope", av.zzb);
        assertEquals(7, av.zzc);
        zzaz az = roundTrip(new zzaz("blob", new byte[]{1, 2, 3}), zzaz.CREATOR);
        assertEquals("blob", az.zzb);
        assertArrayEquals(new byte[]{1, 2, 3}, az.zzc);
    }

    @Test
    public void missingRequiredStringFailsToRead() {
        Parcel parcel = Parcel.obtain();
        // The header holds only field 1 as an int, so the required string field is absent and the
        // reader is expected to throw NullPointerException.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertThrows(NullPointerException.class, () -> zzaq.CREATOR.createFromParcel(parcel));
    }
}
