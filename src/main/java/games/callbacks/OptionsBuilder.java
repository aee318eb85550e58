/*
 * Mutable builder for Options; its setters return the builder so calls can be chained. Flags left
 * unset stay false. The static getters are how the Options constructor reads a builder's flags.
 * build can be called more than once, and each call produces a separate Options that captures the
 * flags at that moment.
 */
package games.callbacks;

public final class OptionsBuilder {
  public boolean enableAchievements;

  public boolean enableLeaderboards;

  public boolean enableSnapshots;

  public OptionsBuilder() {
  }

  public static boolean getEnableAchievements(OptionsBuilder builder) {
    return builder.enableAchievements;
  }

  public static boolean getEnableSnapshots(OptionsBuilder builder) {
    return builder.enableSnapshots;
  }

  public static boolean getEnableLeaderboards(OptionsBuilder builder) {
    return builder.enableLeaderboards;
  }

  public final OptionsBuilder setEnableAchievements(boolean enableAchievements) {
    this.enableAchievements = enableAchievements;
    return this;
  }

  public final OptionsBuilder setEnableLeaderboards(boolean enableLeaderboards) {
    this.enableLeaderboards = enableLeaderboards;
    return this;
  }

  public final OptionsBuilder setEnableSnapshots(boolean enableSnapshots) {
    this.enableSnapshots = enableSnapshots;
    return this;
  }

  public final Options build() {
    return new Options(this);
  }
}
