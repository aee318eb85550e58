/*
 * Adapts a BaseClient.CompletionCallback to ResultHolder. Both setResult and setFailedResult call
 * onComplete with no arguments, so the callback learns only that the call ended, not how it ended.
 */
package games.callbacks;

import com.google.android.gms.common.api.Status;
import common.api.ResultHolder;
import common.internal.BaseClient;

public final class StatusResultAdapter implements ResultHolder {
  public final BaseClient.CompletionCallback callback;

  public StatusResultAdapter(BaseClient.CompletionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void setFailedResult(Status status) {
    callback.onComplete();
  }

  @Override
  public final void setResult(Object result) {
    Status status = (Status)result;
    callback.onComplete();
  }
}
