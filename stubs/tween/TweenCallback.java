// Stand-in for the Universal Tween Engine: TweenCallback.
package tween;

/** type is one of the events BEGIN 1, START 2, END 4, COMPLETE 8. */
public interface TweenCallback {
    void onEvent(int type, BaseTween<?> source);
}
