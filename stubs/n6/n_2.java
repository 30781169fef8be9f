// Stand-in for Material's dropdown-menu end-icon delegate under its R8 name n6.n_2; R8 merged its click lambda into ActionButtonClickListener's default case, which nothing in the app creates.
package n6;

public class n_2 {
    // shows the dropdown for the field
    public void w() {
    }
}
