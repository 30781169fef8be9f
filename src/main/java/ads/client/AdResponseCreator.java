package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.client.o1_2;

public final class AdResponseCreator implements Parcelable.Creator {                           
    @Override
    public final Object createFromParcel(Parcel in) {                                   
        // i is the end of this object's data; fields are read while dataPosition is below it.
        int i = i4.b_2.o(in);                             
        // Missing fields keep these defaults: 0 for field 1 and null for the rest.
        int i2 = 0;          
        String h = null;
        IBinder is=null;
        String t = null;                                          
        o1_2 v = null;
        while (in.dataPosition() < i) {                                                               
            int j2 = in.readInt();                                                   
            switch ((char)j2) {                                                                      
                case 1: i2=i4.b_2.k(in, j2); break;
                case 2: t=i4.b_2.d(in, j2); break;
                case 3: h=i4.b_2.d(in, j2); break;
                // Field 4 is a nested o1_2, read through o1_2.CREATOR.
                case 4: v=i4.b_2.c(in, j2, o1_2.CREATOR); break;
                case 5: is=i4.b_2.j(in, j2); break;                                                               
                default: i4.b_2.n(in, j2);                                     
            }                                                                                       
        }                                                                                           
        i4.b_2.h(in, i);                                                             
        // The constructor order differs from the field ids: field 2 (t) comes before field 3 (h),
        // and the binder from field 5 comes last.
        return new o1_2(i2,t,h,v,is);                                                            
    }                                                                                               

    @Override
    public final Object[] newArray(int size) {                                                                 
        return new o1_2[size];                                        
}}
