// Stand-in for the state ViewBinder.Callback receives; type only.
package views;

public class ViewState {
}
