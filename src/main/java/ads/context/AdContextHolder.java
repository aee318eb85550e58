/*
 * Bundles an Android Context with an AdConfig into one immutable AdContext value, both fixed in
 * the constructor.
 */
package ads.context;

import android.content.Context;

import common.AdContext;

public final class AdContextHolder implements AdContext {

  public final Context context;
  public final AdConfig adConfig;

  public AdContextHolder(Context context, AdConfig adConfig) {

    this.context = context;
    this.adConfig = adConfig;
  }
}
