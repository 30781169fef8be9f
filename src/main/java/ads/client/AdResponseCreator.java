/*
 * Rebuilds an o1_2 from a SafeParcelReader-format Parcel. It reads field headers up to the end
 * position and keeps five fields by id: a code, two strings, a nested o1_2 and a binder. Unknown
 * ids are skipped, so absent fields stay 0 or null.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import ads.client.o1_2;

public final class AdResponseCreator implements Parcelable.Creator {                           
    @Override
    public final Object createFromParcel(Parcel in) {                                   
        // Gives the position where this object's data ends, and the loop reads fields until it is
        // reached.
        int i = SafeParcelReader.validateObjectHeader(in);                             
        int code = 0;          
        String domain = null;
        IBinder responseInfo=null;
        String message = null;                                          
        o1_2 cause = null;
        while (in.dataPosition() < i) {                                                               
            int j = in.readInt();                                                   
            switch ((char)j) {                                                                      
                case 1: code=SafeParcelReader.readInt(in, j); break;
                case 2: message=SafeParcelReader.createString(in, j); break;
                case 3: domain=SafeParcelReader.createString(in, j); break;
                // A nested o1_2 is read through this same CREATOR, so one response can carry
                // another as its cause.
                case 4: cause=SafeParcelReader.createParcelable(in, j, o1_2.CREATOR); break;
                // The binder is kept as a raw IBinder, with no interface attached here.
                case 5: responseInfo=SafeParcelReader.readIBinder(in, j); break;                                                               
                default: SafeParcelReader.skipUnknownField(in, j);                                     
            }                                                                                       
        }                                                                                           
        SafeParcelReader.ensureAtEnd(in, i);                                                             
        // The constructor takes the fields in id order, the binder from field 5 last.
        return new o1_2(code,message,domain,cause,responseInfo);                                                            
    }                                                                                               

    @Override
    public final Object[] newArray(int size) {                                                                 
        // The array holds nulls of the requested length.
        return new o1_2[size];                                        
}}
