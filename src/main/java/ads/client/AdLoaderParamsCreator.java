/*
 * Rebuilds a t2_2 from a SafeParcelReader-format Parcel that carries one int in field 2. The loop
 * reads field headers up to the end position from the object header, keeps field 2 and skips every
 * other id.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import ads.client.t2_2;

public final class AdLoaderParamsCreator implements Parcelable.Creator {                           
    @Override
    public final Object createFromParcel(Parcel in) {                                   
        // Gives the end position of this object's data, which bounds the loop.
        int i = SafeParcelReader.validateObjectHeader(in);                             
        int value = 0;                                                                                    
        while (in.dataPosition() < i) {                                                               
            int j = in.readInt();                                                   
            // The char cast keeps the low 16 bits of the header. Field 2 sets value, and any other
            // id is skipped, so value stays 0 when field 2 is absent.
            switch ((char)j) {                                                                      
            case 2: value = SafeParcelReader.readInt(in, j); break;
            default: SafeParcelReader.skipUnknownField(in, j);                                     
            }                                                                                       
        }                                                                                           
        // Checks that reading stopped exactly at the end position found above, and throws
        // otherwise.
        SafeParcelReader.ensureAtEnd(in, i);                                                             
        return new t2_2(value);                                                                 
    }                                                                                               

    @Override
    public final Object[] newArray(int size) {                                                                 
        // The array holds nulls of the requested length.
        return new t2_2[size];                                        
}}
