/*
 * Maps one stack trace array to another; the implementor decides which frames the result holds.
 */
package app.stacktrace;

public interface StackFilter {

  StackTraceElement[] filter( StackTraceElement[] stackTrace );
}
