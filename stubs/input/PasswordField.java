// Stand-in for Material's password-toggle end-icon delegate under the name input.PasswordField; R8 merged its click lambda into ClickListener's default case, which nothing in the app creates.
package input;

import android.widget.EditText;

public class PasswordField {
    // the password field the icon toggles
    public EditText editText;

    // refreshes the end icon after the toggle
    public void updateState() {
    }
}
