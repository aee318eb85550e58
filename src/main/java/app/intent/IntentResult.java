/*
 * An immutable pairing of an Intent with a finished flag; of builds an unfinished result and
 * ofFinished a finished one.
 */
package app.intent;

import android.content.Intent;

public final class IntentResult {

  public final boolean finished;
  /**
   * Stored as given, so it may be null.
   */
  public final Intent intent;

  public IntentResult( boolean finished, Intent intent ) {
    this.finished = finished;
    this.intent = intent;
  }

  public static IntentResult of( Intent intent ) {
    return new IntentResult( false, intent );
  }

  public static IntentResult ofFinished( Intent intent ) {
    return new IntentResult( true, intent );
  }

  public final Intent getIntent() {
    return intent;
  }

  public final boolean isFinished() {
    return finished;
  }
}
