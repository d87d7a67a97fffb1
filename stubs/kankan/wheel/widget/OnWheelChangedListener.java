// Stand-in for android-wheel's OnWheelChangedListener (the library is not served as a jar).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
