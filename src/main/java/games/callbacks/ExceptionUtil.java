package games.callbacks;

import java.lang.reflect.Method;

/**
 * Helper for the close-on-failure blocks, which rethrow the first error.
 */
public final class ExceptionUtil {
  // Attaches the suppressed exception via reflection; any failure to do so is ignored.
  public static void addSuppressedException(Throwable throwable, Throwable suppressed) {
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", new Class[] { Throwable.class });
      method.invoke(throwable, new Object[] { suppressed });
    } catch (Exception exception) {
    }
  }
}
