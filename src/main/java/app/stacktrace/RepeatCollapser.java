/*
 * Shortens stack traces by cutting repeated runs of frames down to maxRepeats copies. collapse
 * returns a new array; filter uses it only when something was removed and otherwise returns the
 * input array itself.
 */
package app.stacktrace;

import java.util.HashMap;

public class RepeatCollapser implements StackFilter {

  private final int maxRepeats;

  public RepeatCollapser( int maxRepeats ) {
    this.maxRepeats = maxRepeats;
  }

  @Override
  public StackTraceElement[] filter( StackTraceElement[] stackTrace ) {
    StackTraceElement[] result = collapse( stackTrace, maxRepeats );
    if( result.length < stackTrace.length ) {
      return result;
    }
    return stackTrace;
  }

  // Keeps at most "limit" consecutive repetitions of a repeated run of frames
  public static StackTraceElement[] collapse( StackTraceElement[] input, int limit ) {
    HashMap<StackTraceElement, Integer> indexes = new HashMap<>();
    StackTraceElement[] output = new StackTraceElement[ input.length ];
    int repeat = 1;
    int nextOutput = 0;
    for( int i = 0; i < input.length; i++ ) {
      StackTraceElement current = input[ i ];
      // indexes holds the latest position of each frame, so a frame seen before marks a candidate
      // run from that position up to i.
      Integer index = indexes.get( current );
      // index of the last element handled in this step
      int last = i;
      if( index != null && isRepeated( input, index, i ) ) {
        int length = i - index;
        // The first copy counts as one: frames A B A B A B with limit 2 give A B A B, and limit 1
        // keeps only A B.
        if( repeat < limit ) {
          System.arraycopy( input, i, output, nextOutput, length );
          nextOutput += length;
          repeat++;
        }
        // Moving to the end of the run lets the loop's i++ start just past it.
        last = i + length - 1;
      } else {
        output[ nextOutput ] = input[ i ];
        nextOutput++;
        repeat = 1;
      }
      indexes.put( current, i );
      i = last;
    }
    StackTraceElement[] result = new StackTraceElement[ nextOutput ];
    System.arraycopy( output, 0, result, 0, result.length );
    return result;
  }

  public static boolean isRepeated( StackTraceElement[] input, int i1, int i2 ) {
    int length = i2 - i1;
    // A run that would extend past the end is not a repeat.
    if( i2 + length > input.length ) {
      return false;
    }
    for( int i = 0; i < length; i++ ) {
      if( !input[ i1 + i ].equals( input[ i2 + i ] ) ) {
        return false;
      }
    }
    return true;
  }
}
