/*
 * zzak subclass whose zza creates a new GamesServiceClient bound to the owning GamesClientImpl on
 * every call.
 */
package games.callbacks;

import com.google.android.gms.internal.games_v2.zzaj;
import com.google.android.gms.internal.games_v2.zzak;

public final class TaskClientProvider extends zzak {
  public final GamesClientImpl owner;

  public TaskClientProvider(GamesClientImpl owner) {
    this.owner = owner;
  }

  @Override
  public final zzaj zza() {
    return new GamesServiceClient(this.owner);
  }
}
