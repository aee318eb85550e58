/*
 * Base for callbacks that report into a ResultHolder instead of a task. The constructor rejects a
 * null holder, and setResultValue forwards values to it.
 */
package games.callbacks;

import common.api.ResultHolder;
import common.internal.Checks;

public class ResultHolderCallback extends EmptyResultCallback {
  public final ResultHolder callback;

  public ResultHolderCallback(ResultHolder callback) {
    this.callback = Checks.checkNotNull(callback, "Holder must not be null");
  }

  public final void setResultValue(Object resultValue) {
    this.callback.setResult(resultValue);
  }
}
