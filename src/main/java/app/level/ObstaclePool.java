/*
 * Owns a fixed array of 50 background triangle obstacles, all built up front for one Level. It
 * forwards drawing, trail reset and per-frame update to each obstacle in array order. Nothing is
 * allocated after construction, and respawning happens inside each obstacle.
 */
package app.level;

import app.core.Game;

public class ObstaclePool {
    public Game game;
    public final int size = 50;
    public Level world;

    public TriangleObstacle[] obstacles = new TriangleObstacle[size];

    public ObstaclePool(Game game, Level world) {
        super();

        this.game = game;
        this.world = world;

        for(int i = 0; i < size; ++i) {
            obstacles[i] = new TriangleObstacle(this.game, this.world);
        }
    }

    public void drawAll() {
        for(int i = 0; i < size; ++i) {
            obstacles[i].drawfront();
        }
    }

    public void resetAll() {
        for(int i = 0; i < size; ++i) {
            obstacles[i].resetTrail();
        }
    }

    public void updateAll(float delta) {
        for(int i = 0; i < size; ++i) {
            obstacles[i].update(delta);
        }
    }
}
