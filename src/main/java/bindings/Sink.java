/*
 * Consumer of Bindable values that also reports a string label.
 */
package bindings;

public interface Sink {
  void accept(Bindable bindable);

  String getLabel();
}
