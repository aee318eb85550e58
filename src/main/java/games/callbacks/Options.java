/*
 * Immutable set of three feature flags, created through OptionsBuilder and compared by value. The
 * constructor copies the flags once, so changing the builder afterwards does not alter an Options
 * already built. DEFAULT comes from an untouched builder, so all three of its flags are false.
 */
package games.callbacks;

public final class Options {
  public static final Options DEFAULT = new OptionsBuilder().build();

  public final boolean enableAchievements;

  public final boolean enableLeaderboards;

  public final boolean enableSnapshots;

  public Options(OptionsBuilder builder) {
    this.enableSnapshots = OptionsBuilder.getEnableSnapshots(builder);
    this.enableLeaderboards = OptionsBuilder.getEnableLeaderboards(builder);
    this.enableAchievements = OptionsBuilder.getEnableAchievements(builder);
  }

  public static OptionsBuilder newBuilder() {
    return new OptionsBuilder();
  }

  public final boolean isAchievementsEnabled() {
    return this.enableAchievements;
  }

  public final boolean isSnapshotsEnabled() {
    return this.enableSnapshots;
  }

  public final boolean isLeaderboardsEnabled() {
    return this.enableLeaderboards;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    Options options = (Options)obj;
    return (this.enableSnapshots == options.enableSnapshots && this.enableLeaderboards == options.enableLeaderboards && this.enableAchievements == options.enableAchievements);
  }

  @Override 
  public final int hashCode() {
    // The hash folds the flags in the order snapshots, leaderboards, achievements with base 31.
    // With all three true: 1, then 1*31+1 = 32, then 32*31+1 = 993.
    int n = (this.enableSnapshots ? 1 : 0);
    n = n * 31 + (this.enableLeaderboards ? 1 : 0);
    return n * 31 + (this.enableAchievements ? 1 : 0);
  }
}
