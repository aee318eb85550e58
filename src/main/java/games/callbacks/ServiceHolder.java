/*
 * ServiceProvider whose getService returns, on every call, the same zzan instance it was given at
 * construction.
 */
package games.callbacks;

import com.google.android.gms.internal.games_v2.zzan;

public final class ServiceHolder extends ServiceProvider {
  public final zzan service;

  public ServiceHolder(zzan service) {
    this.service = service;
  }

  @Override
  public final zzan getService() {
    return this.service;
  }
}
