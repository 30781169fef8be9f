/*
 * Rebuilds an h0_2 from a SafeParcelReader-format Parcel. It reads field headers up to the end
 * position that the object header gives, stores the two string fields by id, and then calls the
 * constructor. Unknown ids are skipped, so a missing field comes through as null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import ads.client.h0_2;

public final class AdErrorCreator implements Parcelable.Creator {                           
    @Override
    public final Object createFromParcel(Parcel in) {                                   
        // The returned value is the position where this object's data ends, and the loop stops
        // there.
        int i = SafeParcelReader.validateObjectHeader(in);                             
        String second = null;         
        String first = null;                                
        while (in.dataPosition() < i) {                                                               
            // Each header holds the field id in its low 16 bits, and the switch below uses that
            // id.
            int j = in.readInt();                                                   
            switch ((char)j) {                                                                      
            // Field 1 goes to first and field 2 to second, the constructor's order.
            case 1: first=SafeParcelReader.createString(in,j); break;   
            case 2: second=SafeParcelReader.createString(in,j); break;                                                                 
            // Skipping moves past the field's data, so fields added by a newer writer do not break
            // reading.
            default: SafeParcelReader.skipUnknownField(in, j);                                     
            }                                                                                       
        }                                                                                           
        // ensureAtEnd is given the end position once all fields are read.
        SafeParcelReader.ensureAtEnd(in, i);                                                             
        return new h0_2(first,second);                                                                 
    }                                                                                               

    @Override
    public final Object[] newArray(int size) {                                                                 
        // Holds only nulls until the caller fills it.
        return new h0_2[size];                                        
}}
