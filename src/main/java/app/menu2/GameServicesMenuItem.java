/*
 * Builds the game-services button and, on platforms other than iOS, two sub-items for leaderboards
 * and achievements that it opens and closes. The sub-items live in the screen's root group. While
 * the menu is expanded, hit() therefore maps each touch from this item's coordinates to stage
 * coordinates and then into each sub-item. Each sub-item's change listener plays a click,
 * collapses the menu and opens the matching game-services screen.
 */
package app.menu2;

import app.core.Game;
import app.core.ScreenScale;
import app.screen.GameScreen;

import u3.Vector2;

public class GameServicesMenuItem extends ExpandableMenuItem {
    public LeaderboardsMenuItem leaderboardsItem;
    public AchievementsMenuItem achievementsItem;
    public boolean menuExpanded = false;
    /**
     * Scratch vector whose contents every hit() call overwrites.
     */
    public Vector2 hitPoint = new Vector2();

    public GameServicesMenuItem(final Game game, final z3.Skin menu, final GameScreen gameScreen) {
        super();
        setStyle(new z3.Button.ButtonStyle());
        // On iOS no sub-items are created, so leaderboardsItem and achievementsItem stay null.
        // expandMenu() and the expanded branch of hit() rely on them and are valid only off iOS.
        if (x2.Gdx.app.getType() == x2.Application.ApplicationType.iOS) {
            getStyle().up = menu.getDrawable("gamecenter");
            getStyle().down = menu.getDrawable("gamecenterActive");
        } else {
            getStyle().up = menu.getDrawable("gameservices");
            getStyle().down = menu.getDrawable("gameservicesActive");
            leaderboardsItem = new LeaderboardsMenuItem(menu);
            achievementsItem = new AchievementsMenuItem(menu);
            leaderboardsItem.addListener(new a4.ChangeListener() {
                @Override
                public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                    game.playClick("gameServicesLeaderboard");
                    collapseMenu();
                    game.getGameServices().showLeaderboard(0, game.getGameState().getLevel(), true);
                }
            });
            achievementsItem.addListener(new a4.ChangeListener() {
                @Override
                public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                    game.playClick("gameServicesAchievements");
                    collapseMenu();
                    game.getGameServices().showAchievements(true);
                }
            });
            // The sub-items are added to the root group, not to this item, so hit() forwards hits to
            // them by hand.
            gameScreen.getRootGroup().addActor(leaderboardsItem);
            gameScreen.getRootGroup().addActor(achievementsItem);
        }
        setWidth(getStyle().up.getMinWidth());
        setHeight(getStyle().up.getMinHeight());
        // The button sits at the right edge: collapsedPos is at y 0 and expandedPos is one height
        // below the screen bottom, and it starts at collapsedPos.
        collapsedPos.set(ScreenScale.scaledReferenceWidth - getWidth(), 0);
        expandedPos.set(ScreenScale.scaledReferenceWidth - getWidth(), -getHeight());
        setPosition(collapsedPos.x, collapsedPos.y);
    }

    @Override
    public x3.Actor hit(float x, float y, boolean touchable) {
        if (menuExpanded) {
            localToStageCoordinates(hitPoint.set(x, y));
            x = hitPoint.x;
            y = hitPoint.y;
            leaderboardsItem.stageToLocalCoordinates(hitPoint.set(x, y));
            // The leaderboards item is tested before the achievements item, so it wins wherever
            // the two overlap.
            x3.Actor hit = leaderboardsItem.hit(hitPoint.x, hitPoint.y, touchable);
            if (hit == null) {
                achievementsItem.stageToLocalCoordinates(hitPoint.set(x, y));
                hit = achievementsItem.hit(hitPoint.x, hitPoint.y, touchable);
            }
            if (hit == null) {
                // A touch that misses both sub-items still returns this item, so while the menu is
                // open such touches land on this button.
                return this;
            }
            return hit;
        }
        return super.hit(x, y, touchable);
    }

    /**
     * Returns true only when it closes an open menu; on iOS, or when the menu is already closed,
     * it returns false.
     */
    public boolean collapseMenu() {
        if (x2.Gdx.app.getType() == x2.Application.ApplicationType.iOS)
            return false;
        if (menuExpanded) {
            leaderboardsItem.collapse();
            achievementsItem.collapse();
            menuExpanded = false;
            return true;
        }

        return false;
    }

    public void expandMenu() {
        menuExpanded = true;
        leaderboardsItem.expand();
        achievementsItem.expand();
    }
}
