/*
 * Base class for the callbacks that complete tasks. It overrides every hook shown with an empty
 * body, so a subclass overrides only the reply it expects and any other reply is dropped. None of
 * these empty bodies closes the DataHolder or Contents it receives. A subclass that takes a holder
 * is therefore responsible for closing it or handing it to a buffer.
 */
package games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

public class EmptyResultCallback extends GamesCallbacksStub {
  @Override
  public void onPlayerBufferLoaded(DataHolder playerHolder) {
  }

  @Override
  public void onPlayersLoaded(DataHolder playerHolder) {
  }

  @Override
  public void onSnapshotsLoaded(DataHolder dataHolder) {
  }

  @Override
  public void onAchievementsLoaded(DataHolder dataHolder) {
  }

  /**
   * A conflict arrives as the metadata holder plus local, remote and resolved Contents.
   * SnapshotCallback is the subclass that assembles a conflict result from these.
   */
  @Override
  public void onSnapshotConflict(DataHolder snapshotHolder, String conflictId, Contents localContents, Contents remoteContents, Contents resolvedContents) {
  }

  @Override
  public void onSnapshotMetadataLoaded(DataHolder metadataHolder) {
  }

  @Override
  public void onScoreSubmitted(DataHolder metadataHolder) {
  }

  @Override
  public void onSnapshotOpened(DataHolder statusHolder, Contents contents) {
  }

  @Override
  public void onStatusMessage(Status status, String s) {
  }

  @Override
  public void onStringResult(int statusCode, String resultValue) {
  }

  @Override
  public void onVoidResult() {
  }

  @Override
  public void onStatusWithId(int statusCode, String id) {
  }

  @Override
  public void onLeaderboardsLoaded(DataHolder dataHolder) {
  }

  @Override
  public void onPlayerStatsLoaded(DataHolder playerStatsHolder) {
  }

  @Override
  public void onModuleAvailabilityLoaded(DataHolder moduleAvailableResponse) {
  }

  @Override
  public void onCapabilityInfoLoaded(DataHolder capabilityInfo) {
  }

  /**
   * LoadSnapshotCallback reads the first holder as leaderboard rows and takes the status and score
   * rows from the second.
   */
  @Override
  public void onLeaderboardScoresLoaded(DataHolder playerEntity, DataHolder metadataHolder) {
  }
}
