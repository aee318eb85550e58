/*
 * Computes the color of a surface raised to an elevation by blending an overlay color over it,
 * plus an optional tint, when the theme enables it. Only colors that match the theme's surface
 * color, ignoring alpha, get the overlay; any other color passes through unchanged. The overlay's
 * strength grows logarithmically with elevation divided by display density and is capped at 1.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Color;

import color.ColorUtils;
import graphics.Colors;
import res.Attributes;
import theme.ThemeAttributes;

public class ElevationOverlay {
    public final int overlayColor;
    public final int tintColor;
    public final int surfaceColor;
    public final float displayDensity;
    public final boolean enabled;
    /**
     * Math.round(5.1) gives 5, which is used as the alpha of the tint color in compositeColor.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public ElevationOverlay(Context context) {
        // Reads the enable flag, the three colors and the display density from the context,
        // passing false and 0 as fallbacks.
        this(ThemeAttributes.getBoolean(context, Attributes.elevationOverlayEnabled, false), ColorUtils.getInt(context, Attributes.elevationOverlayColor, 0), ColorUtils.getInt(context, Attributes.elevationOverlayTint, 0), ColorUtils.getInt(context, Attributes.elevationSurfaceColor, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int tintColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public float calculateOverlayAlpha(float elevation) {
        // A zero or negative density or elevation gives 0. Example: density 2 and elevation 2 give
        // log1p(1) ≈ 0.693; times 4.5 plus 2 is ≈ 5.12, and divided by 100 that is ≈ 0.051.
        return this.displayDensity <= 0.0F || elevation <= 0.0F ? 0.0F : Math.min((4.5F * (float)Math.log1p((double)(elevation / this.displayDensity)) + 2.0F) / 100.0F, 1.0F);
    }

    public int getElevatedSurfaceColor(float elevation) {
        return this.applyOverlay(this.surfaceColor, elevation);
    }

    public int compositeColor(int color, float elevation) {
        float overlayAlpha = this.calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // The color is made opaque for the blend and tint, and its original alpha, saved just
        // above, is restored on return.
        color = Colors.setAlpha(color, 255);
        color = ColorUtils.blend(color, this.overlayColor, overlayAlpha);
        // The tint applies only when some overlay was blended and a non-zero tint color is
        // configured.
        if (overlayAlpha > 0.0F && this.tintColor != 0) {
            color = ColorUtils.tint(color, Colors.setAlpha(this.tintColor, DEFAULT_ELEVATION));
        }

        return Colors.setAlpha(color, alpha);
    }

    public final boolean isSurfaceColor(int color) {
        // Only the input's alpha is forced to 255, so a surfaceColor with alpha below 255 never
        // matches and no color gets the overlay.
        return Colors.setAlpha(color, 255) == this.surfaceColor;
    }

    public int applyOverlay(int color, float elevation) {
        return this.enabled && this.isSurfaceColor(color) ? this.compositeColor(color, elevation) : color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
