// Stand-in for the Universal Tween Engine: TweenAccessor.
package tween;

public interface TweenAccessor<T> {
    /** getValues: writes the current values to returnValues and returns how many. */
    int a(T target, int tweenType, float[] returnValues);

    void setValues(T target, int tweenType, float[] newValues);
}
