/*
 * One method carries every player event; extra is an optional varargs tail for data beyond
 * position and duration.
 */
package unnamed;

/**
 * Player events for tracking: 2 start, 3 completion, 4 skip, 5/6/7 the quartiles, 8 a progress
 * tick with position and duration.
 */
public interface AdEventCallback {

    void onAdEvent(int type, int position, int duration, Object... extra);
}
