// Stand-in for the Universal Tween Engine: TweenAccessor.
package tween;

public interface TweenAccessor<T> {
    /** Writes the current values to returnValues and returns how many. */
    int getValues(T target, int tweenType, float[] returnValues);

    void setValues(T target, int tweenType, float[] newValues);
}
