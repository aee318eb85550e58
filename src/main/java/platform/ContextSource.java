package platform;

/** Holds the Android context. */
public interface ContextSource {
}
