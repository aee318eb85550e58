/*
 * Holds one ring's settings read from an XML element, keeping the field default for any attribute
 * the element omits. Each attribute's parsed value is cast directly to float, boolean, int, String
 * or Vector2, so it must already have that type. roundTimeFor turns the minimum and maximum round
 * times into the round time for a given level.
 */
package app.level;

import xml.XmlElement;
import app.core.ScreenScale;
import u3.Vector2;

// Data object for ring configuration
public class RingConfig {
    public float scale = 1.0f;
    /**
     * Defaults to the horizontal middle of the scaled reference width.
     */
    public float originX = ScreenScale.scaledReferenceWidth * 0.5f;
    public boolean clockwise = true;
    public float minRoundTime = 1;
    public float maxRoundTime = 1;
    public int ringCount = 3;
    public String insideColor = "FFDE00FF";
    public String middleColor = "00E3F7FF";
    public String outsideColor = "FFDE00FF";
    /**
     * Null offsets passed on through RingWheel.configure leave the ring's rails inactive.
     */
    public Vector2 firstOffset = null;
    public Vector2 secondOffset = null;
    public float moveSpeed = 0;

    public RingConfig(XmlElement element) {
        if(element.getAttribute("scale") != null) {
            this.scale = (float)element.getAttribute("scale").getValue();
        }
        if(element.getAttribute("xOrigin") != null) {
            this.originX = (float)element.getAttribute("xOrigin").getValue();
        }
        if(element.getAttribute("spinDirection") != null) {
            this.clockwise = (boolean)element.getAttribute("spinDirection").getValue();
        }
        if(element.getAttribute("roundTimeMax") != null) {
            this.maxRoundTime = (float)element.getAttribute("roundTimeMax").getValue();
        }
        if(element.getAttribute("roundTimeMin") != null) {
            this.minRoundTime = (float)element.getAttribute("roundTimeMin").getValue();
        }
        if(element.getAttribute("numberOfRings") != null) {
            this.ringCount = (int)element.getAttribute("numberOfRings").getValue();
        }
        if(element.getAttribute("colorInside") != null) {
            this.insideColor = (String) element.getAttribute("colorInside").getValue();
        }
        if(element.getAttribute("colorMiddle") != null) {
            this.middleColor = (String) element.getAttribute("colorMiddle").getValue();
        }
        if(element.getAttribute("colorOutside") != null) {
            this.outsideColor = (String) element.getAttribute("colorOutside").getValue();
        }
        if(element.getAttribute("firstOffset") != null) {
            this.firstOffset = (Vector2) element.getAttribute("firstOffset").getValue();
        }
        if(element.getAttribute("secondOffset") != null) {
            this.secondOffset = (Vector2) element.getAttribute("secondOffset").getValue();
        }
        if(element.getAttribute("moveSpeed") != null) {
            this.moveSpeed = (float) element.getAttribute("moveSpeed").getValue();
        }
    }

    public float roundTimeFor(int level) {
        // Steps down from maxRoundTime at level 1 by one eighth of the range per level, with
        // minRoundTime as the floor. With max 3 and min 1, level 1 gives 3, level 5 gives 3 - 0.25
        // * 4 = 2, and level 9 and above give 1. Levels below 1 give more than max.
        return Math.max(minRoundTime, maxRoundTime - ((maxRoundTime - minRoundTime) / 8.0f) * (level-1.0f));
    }
}
