/*
 * Answers a void reply by giving the ResultHolder a status created from code 0.
 */
package games.callbacks;

import common.api.ResultHolder;
import games.GamesStatus;

public final class StatusCallback extends ResultHolderCallback {
  public StatusCallback(ResultHolder callback) {
    super(callback);
  }

  @Override
  public final void onVoidResult() {
    setResultValue(GamesStatus.create(0));
  }
}
