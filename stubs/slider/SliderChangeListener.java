// Stand-in for Material's Slider.OnChangeListener under the name slider.SliderChangeListener; it is that interface.
package slider;

import com.google.android.material.slider.Slider;

public interface SliderChangeListener extends Slider.OnChangeListener {
}
