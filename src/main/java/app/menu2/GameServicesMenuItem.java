package app.menu2;

import app.core.Game;
import app.core.ScreenScale;
import app.screen.GameScreen;

import u3.l_2;

public class GameServicesMenuItem extends ExpandableMenuItem {
    public LeaderboardsMenuItem leaderboardsItem;
    public AchievementsMenuItem achievementsItem;
    public boolean menuExpanded = false;
    public l_2 hitPoint = new l_2();

    public GameServicesMenuItem(final Game game, final z3.l_2 menu, final GameScreen gameScreen) {
        super();
        v1(new z3.a_2.b_2());
        // On iOS no sub-items are created, so leaderboardsItem and achievementsItem stay null.
        // expandMenu() and the expanded branch of P() rely on them and are valid only off iOS.
        if (x2.i_2.a.getType() == x2.Application.ApplicationType.iOS) {
            n1().a = menu.v("gamecenter");
            n1().b = menu.v("gamecenterActive");
        } else {
            n1().a = menu.v("gameservices");
            n1().b = menu.v("gameservicesActive");
            leaderboardsItem = new LeaderboardsMenuItem(menu);
            achievementsItem = new AchievementsMenuItem(menu);
            // Each sub-item click collapses the menu before running its action.
            leaderboardsItem.n(new a4.c_2() {
                @Override
                public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                    game.playClick("gameServicesLeaderboard");
                    collapseMenu();
                    game.getCreditsScreen().reportScore(0, game.getGameState().getLevel(), true);
                }
            });
            achievementsItem.n(new a4.c_2() {
                @Override
                public void b(a4.c_2.a_2 event, x3.b_2 actor) {
                    game.playClick("gameServicesAchievements");
                    collapseMenu();
                    game.getCreditsScreen().setSignedIn(true);
                }
            });
            // The sub-items are added to the root group, not to this item, so P() forwards hits to
            // them by hand.
            gameScreen.getRootGroup().w0(leaderboardsItem);
            gameScreen.getRootGroup().w0(achievementsItem);
        }
        r0(n1().a.a());
        g0(n1().a.b());
        collapsedPos.i(ScreenScale.scaledReferenceWidth - J(), 0);
        expandedPos.i(ScreenScale.scaledReferenceWidth - J(), -z());
        // This item starts at its collapsed position.
        j0(collapsedPos.a, collapsedPos.b);
    }

    @Override
    public x3.b_2 P(float x, float y, boolean touchable) {
        // Leaderboards is tried first, then achievements. If neither is hit, this item claims the
        // touch while expanded.
        if (menuExpanded) {
            S(hitPoint.i(x, y));
            // x and y keep the converted point so each child starts from the same value, because
            // hitPoint is shared and reused.
            x = hitPoint.a;
            y = hitPoint.b;
            leaderboardsItem.V(hitPoint.i(x, y));
            x3.b_2 hit = leaderboardsItem.P(hitPoint.a, hitPoint.b, touchable);
            if (hit == null) {
                achievementsItem.V(hitPoint.i(x, y));
                hit = achievementsItem.P(hitPoint.a, hitPoint.b, touchable);
            }
            if (hit == null) {
                return this;
            }
            return hit;
        }
        return super.P(x, y, touchable);
    }

    /**
     * Returns true only when the menu was open and is now collapsed. It always returns false on
     * iOS.
     */
    public boolean collapseMenu() {
        if (x2.i_2.a.getType() == x2.Application.ApplicationType.iOS)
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
