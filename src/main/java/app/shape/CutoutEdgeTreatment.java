/*
 * Draws one edge of a shape outline from x 0 to cutoutWidth, cutting a rounded cradle into it
 * around cutoutCenterPosition plus horizontalOffset. interpolation grows the cut from nothing: it
 * scales the corner radius and blends the cradle's vertical offset from a full radius, where the
 * edge stays straight, to cradleVerticalOffset. The cradle is drawn as one arc when cutoutOffset
 * is -1 or close to half of edgeWidth. Otherwise it is two arcs of edgeDepth joined by a straight
 * segment. Corner arcs at both ends join the cradle to the edge.
 */
package app.shape;

import outline.EdgeDrawer;
import outline.OutlinePath;

/** Edge treatment that cuts a cradle into the edge and joins it to the edge with tangent corner arcs */
public class CutoutEdgeTreatment extends EdgeDrawer implements Cloneable {
    public float cutoutRadius; // radius of the corner arcs where the cutout meets the edge
    public float edgeWidth;
    public float edgeDepth;
    public float cutoutOffset;
    public float cradleVerticalOffset;
    public float horizontalOffset;

    @Override
    public void drawEdge(float cutoutWidth, float cutoutCenterPosition, float interpolation, OutlinePath shapePath) {
        // With no edge width there is no cradle, and the edge is one straight line to cutoutWidth.
        if (edgeWidth == 0.0f) {
            shapePath.lineTo(cutoutWidth, 0.0f);
            return;
        }

        // Example: edgeDepth 4 and edgeWidth 10 give a cradle diameter of 18 and a radius of 9.
        float cradleDiameter = (this.edgeDepth * 2.0f) + this.edgeWidth;
        float cradleRadius = cradleDiameter / 2.0f;
        float cornerRadius = interpolation * this.cutoutRadius;
        float cutoutCenter = cutoutCenterPosition + this.horizontalOffset;
        // At interpolation 0 this equals cradleRadius, which gives offsetRatio 1 and the straight
        // edge below; at interpolation 1 it equals cradleVerticalOffset.
        float verticalOffset = ((1.0f - interpolation) * cradleRadius) + (this.cradleVerticalOffset * interpolation);
        float offsetRatio = verticalOffset / cradleRadius;
        // Extra degrees added to arcAngle; they are kept only in the two-arc case.
        float angleAdjust = 1.75f;
        if (offsetRatio >= 1.0f) {
            shapePath.lineTo(cutoutWidth, 0.0f);
            return;
        }
        float offset = this.cutoutOffset;
        float scaledOffset = interpolation * offset;
        // a single arc is drawn when no offset is set or the offset is about half the edge width
        boolean singleArc = offset == -1.0f || Math.abs(offset * 2.0f - this.edgeWidth) < 0.1f;
        if (singleArc) {
            angleAdjust = 0.0f;
        } else {
            // In the two-arc case, the corner arcs are placed as if the cradle had no vertical
            // offset.
            verticalOffset = 0.0f;
        }
        float outerDistance = cradleRadius + cornerRadius;
        float innerDistance = verticalOffset + cornerRadius;
        // Horizontal distance from the cradle centre to the points where the corner arcs meet the
        // cradle. Example: cradleRadius 9, cornerRadius 2 and verticalOffset 3 give outerDistance
        // 11, innerDistance 5 and sqrt 96, about 9.8. degrees is then about 63, and the single-arc
        // arcAngle about 27.
        float sqrt = (float) Math.sqrt((outerDistance * outerDistance) - (innerDistance * innerDistance));
        float startX = cutoutCenter - sqrt;
        float endX = cutoutCenter + sqrt;
        float degrees = (float) Math.toDegrees(Math.atan(sqrt / innerDistance));
        float arcAngle = (90.0f - degrees) + angleAdjust;
        shapePath.lineTo(startX, 0.0f);
        float cornerLeft = startX - cornerRadius;
        float cornerRight = startX + cornerRadius;
        // Left corner arc: starts at 270 degrees and sweeps degrees inside a box twice
        // cornerRadius wide, resting on the edge line.
        shapePath.addArc(cornerLeft, 0.0f, cornerRight, cornerRadius * 2.0f, 270.0f, degrees);
        if (singleArc) {
            float left = cutoutCenter - cradleRadius;
            float right = cutoutCenter + cradleRadius;
            float bottom = cradleRadius - verticalOffset;
            // The sweep 2 * arcAngle - 180 is negative whenever arcAngle is under 90. With
            // arcAngle 27 it is -126, starting from 153 degrees.
            shapePath.addArc(left, -cradleRadius - verticalOffset, right, bottom, 180.0f - arcAngle, (arcAngle * 2.0f) - 180.0f);
        } else {
            float depth = this.edgeDepth;
            float doubleOffset = scaledOffset * 2.0f;
            float left = cutoutCenter - cradleRadius;
            // First of the two arcs, sized by edgeDepth plus the scaled offset and sweeping half
            // the single-arc sweep.
            shapePath.addArc(left, -(scaledOffset + depth), left + (depth + doubleOffset), depth + scaledOffset, 180.0f - arcAngle, ((arcAngle * 2.0f) - 180.0f) / 2.0f);
            float right = cutoutCenter + cradleRadius;
            float currentDepth = this.edgeDepth;
            shapePath.lineTo(right - ((currentDepth / 2.0f) + scaledOffset), currentDepth + scaledOffset);
            // Second arc, placed at the cradle's right side, starts at 90 degrees and sweeps
            // arcAngle minus 90.
            shapePath.addArc(right - (currentDepth + doubleOffset), -(scaledOffset + currentDepth), right, currentDepth + scaledOffset, 90.0f, arcAngle + (-90.0f));
        }
        // Right corner arc, mirroring the left one around the cradle centre.
        shapePath.addArc(endX - cornerRadius, 0.0f, endX + cornerRadius, cornerRadius * 2.0f, 270.0f - degrees, degrees);
        shapePath.lineTo(cutoutWidth, 0.0f);
    }

    public void setCradleVerticalOffset(float offset)
    {
        // Rejects negative offsets with IllegalArgumentException; zero is accepted.
        if(offset < 0.0F)
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        else
            cradleVerticalOffset = offset;
    }

    public float getCradleVerticalOffset()
    {
        return cradleVerticalOffset;
    }

    public float getCutoutOffset()
    {
        return cutoutOffset;
    }

    public float getEdgeDepth()
    {
        return edgeDepth;
    }

    public float getCutoutRadius()
    {
        return cutoutRadius;
    }

    public float getEdgeWidth()
    {
        return edgeWidth;
    }

    public void setCutoutOffset(float offset)
    {
        cutoutOffset = offset;
    }

    public void setEdgeDepth(float depth)
    {
        edgeDepth = depth;
    }

    public void setCutoutRadius(float radius)
    {
        cutoutRadius = radius;
    }

    public void setEdgeWidth(float width)
    {
        edgeWidth = width;
    }

    public void setHorizontalOffset(float offset)
    {
        horizontalOffset = offset;
    }

}
