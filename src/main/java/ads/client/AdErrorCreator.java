package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.h0_2;

public final class AdErrorCreator implements Parcelable.Creator {                           
    @Override
    public final Object createFromParcel(Parcel in) {                                   
        int i = i4.b_2.o(in);                             
        // Both stay null when their fields are absent.
        String s = null;         
        String t = null;                                
        while (in.dataPosition() < i) {                                                               
            int j = in.readInt();                                                   
            // The char cast keeps the low 16 bits of the header int as the field id.
            switch ((char)j) {                                                                      
            // Field 1 goes to t and field 2 to s. The constructor takes t first, so field order is
            // kept.
            case 1: t=i4.b_2.d(in,j); break;   
            case 2: s=i4.b_2.d(in,j); break;                                                                 
            default: i4.b_2.n(in, j);                                     
            }                                                                                       
        }                                                                                           
        // h is given the end position once all fields are read.
        i4.b_2.h(in, i);                                                             
        return new h0_2(t,s);                                                                 
    }                                                                                               

    @Override
    public final Object[] newArray(int size) {                                                                 
        return new h0_2[size];                                        
}}
