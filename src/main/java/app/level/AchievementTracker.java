/*
 * Unlocks achievements when a level ends by comparing the diamond count and the best combo against
 * targets for each level. The constructor reads the targets for levels 0 to 2 from each level's
 * config file. It then looks up one achievement id per target through the localization, so
 * levelTargets and achievementIds line up by level and by target index. checkAchievements relies
 * on that alignment and on a level index of 0 to 2. The tracker registers itself as a lifecycle
 * listener, but all four lifecycle callbacks are empty.
 */
package app.level;

import xml.XmlElement;
import xml.XmlReader;
import app.core.Game;
import app.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;
import x2.Gdx;
import x2.Preferences;

public class AchievementTracker implements Lifecycle{
    public Game game;
    public List<List<Integer>> levelTargets = new ArrayList<>();
    public List<List<String>> achievementIds = new ArrayList<>();
    public Preferences preferences;
    public final String groupName = "ACHIEVEMENTS";
    public String combo3Id;
    public String combo6Id;
    public String combo10Id;

    public AchievementTracker(Game game) {
        this.game = game;

        preferences =  Gdx.app.getPreferences("ACHIEVEMENTS");

        for(int i = 0; i < 3; i++) {
            loadTargets(i);
            achievementIds.add(new ArrayList<>());
            // Id keys start at suffix j + 2. For level 1, target index 0 reads
            // "achievement_1_2_id" and index 1 reads "achievement_1_3_id".
            for (int j = 0; j < levelTargets.get(i).size(); j++) {
                // Expecting keys like "achievement_0_2_id"
                achievementIds.get(i).add(game.getLocalization().d("achievement_" + i + "_" + (j + 2) + "_id"));
            }
        }

        combo3Id = game.getLocalization().d("achievement_combo3");
        combo6Id = game.getLocalization().d("achievement_combo6");
        combo10Id = game.getLocalization().d("achievement_combo10");

        game.getServices().addListener(this);

    }

    public void checkAchievements(int level, int numberDiamonds, int maxCombo) {
        List<Integer> currentLevelTargets = levelTargets.get(level);
        for (int i = 0; i < currentLevelTargets.size(); i++) {
            // The Integer is unboxed, so this is an exact numeric match. A diamond count above a
            // target does not unlock that target.
            if(currentLevelTargets.get(i) == numberDiamonds) {
                game.getAchievements().unlock(achievementIds.get(level).get(i));
            }
        }
        // Only an exact best combo of 3, 6 or 10 unlocks anything. A maxCombo of 7 unlocks nothing
        // here.
        if(maxCombo == 3){
            game.getAchievements().unlock(combo3Id);
        }
        if(maxCombo == 6){
            game.getAchievements().unlock(combo6Id);
        }
        if(maxCombo == 10){
            game.getAchievements().unlock(combo10Id);
        }
    }
    public final void loadTargets(int level) {
        // Reads "level<n>.conf", takes the first Level element and its Configuration child. The
        // nextLevel value is cast unchecked to a list of Integer.
        XmlReader reader = new XmlReader("level"+level+".conf");
        XmlElement root = reader.getElements("Level").get(0);
        XmlElement configuration = root.getChild("Configuration");

                // levelTargets grows only when nextLevel is present. The constructor reads
                // levelTargets.get(i) right after loading level i.
                if (configuration.getAttribute("nextLevel") != null) {
                    levelTargets.add((List<Integer>) configuration.getAttribute("nextLevel").getValue());
                }

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
