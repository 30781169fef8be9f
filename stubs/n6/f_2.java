// Stand-in for Material's clear-text end-icon delegate under its R8 name n6.f_2; R8 merged its click lambda into OptionClickListener's default case, which nothing in the app creates.
package n6;

import android.widget.EditText;

public class f_2 {
    // the field the icon clears
    public EditText i;

    // refreshes the end icon after the text was cleared
    public void q() {
    }
}
