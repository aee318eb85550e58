/*
 * Draws a rail between two points relative to a RingWheel and moves that wheel back and forth
 * along it. setPoints fixes the end points, the rail length and the angle. update places both end
 * caps and the rail at the ring position plus each point. It then sets the ring's offset to a
 * sine-blended point between the two points. The sprites follow the ring's position while the ring
 * itself slides by its separate offset. With either point null, the rail is inactive: it neither
 * draws nor moves the ring.
 */
package app.level;

import app.core.Game;
import g3.Sprite;
import u3.MathUtils;
import u3.Vector2;

public class RailLinks {

    // Initialize the RailLinks class
    public RailLinks(Game game, Level world,RingWheel ring) {
        this.game = game;
        this.ring = ring;

        this.startEndSprite = world.getAtlas().createSprite("movingRailEnd");
        this.endEndSprite = world.getAtlas().createSprite("movingRailEnd");
        this.railSprite = world.getAtlas().createSprite("movingRail");

        // End caps pivot on the middle of their right edge and the rail on the middle of its left
        // edge. Rotating by angle therefore swings the rail out from pointA.
        this.startEndSprite.setOrigin(this.startEndSprite.getWidth(), this.startEndSprite.getHeight() * 0.5f);
        this.endEndSprite.setOrigin(this.endEndSprite.getWidth(), this.endEndSprite.getHeight() * 0.5f);
        this.railSprite.setOrigin(0, this.railSprite.getHeight() * 0.5f);
    }

    // Draw function responsible for rendering the rail links
    public void drawfront() {
        if(active) {
            this.startEndSprite.draw(this.game.getBatch());

            this.railSprite.draw(this.game.getBatch());

            this.endEndSprite.draw(this.game.getBatch());
        }
    }

    // The rail is only shown when both end points are set
    public void setPoints(Vector2 pointA, Vector2 pointB, float speed) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.speed = speed;

        if(pointA == null || pointB == null) {
            active = false;
        } else {
            active = true;

            // Rail width is stretched to the distance between the points. For example, points
            // (0,0) and (300,400) give a 500-wide rail at about 53.13 degrees.
            this.railSprite.setSize(pointA.dst(pointB), this.railSprite.getHeight());

            this.direction.set(pointB);
            this.direction.sub(pointA);

            this.angle = this.direction.angleDeg();
        }
    }

    // Update function responsible for updating the rail links
    public void update(float delta) {
        if(active) {
            this.startEndSprite.setRotation(angle);
            // With the right-edge pivot, the cap at pointA extends behind pointA and the flipped
            // cap extends past pointB.
            this.endEndSprite.setRotation(angle + 180); // Adjusting the angle for the end sprite

            // Set the rail angle
            this.railSprite.setRotation(angle);

            // Subtracting the origin puts each sprite's pivot exactly on the ring position plus
            // its point.
            this.startEndSprite.setPosition(this.ring.getPosition().x + pointA.x - this.startEndSprite.getOriginX(), this.ring.getPosition().y + pointA.y - this.startEndSprite.getOriginY());
            this.endEndSprite.setPosition(this.ring.getPosition().x + pointB.x - this.endEndSprite.getOriginX(), this.ring.getPosition().y + pointB.y - this.endEndSprite.getOriginY());
            this.railSprite.setPosition(this.ring.getPosition().x + pointA.x, this.ring.getPosition().y + pointA.y - this.railSprite.getOriginY());

            elapsed += delta;
            // blend swings between 0 and 1 because sin gives -1 to 1, which is then shifted and
            // halved. With speed 2, one full cycle takes pi (2π / speed).
            blend = (MathUtils.sin(elapsed * speed) + 1.0f) * 0.5f;

            // Linear blend from pointA (blend 0) to pointB (blend 1). setOffset lays the ring
            // sprites out again.
            this.ring.setOffset(pointA.x * (1.0f - blend) + pointB.x * blend, pointA.y * (1.0f - blend) +  pointB.y * blend);
        }
    }

    public Vector2 pointA;
    public Vector2 pointB;
    public float speed;

    public Vector2 direction = new Vector2();
    public float angle;
    public boolean active = false;

    public float elapsed = 0;
    public float blend = 0;

    // Fields for the game, ring, and sprites
    public Game game;
    public RingWheel ring;
    public Sprite startEndSprite;
    public Sprite endEndSprite;
    public Sprite railSprite;
}
