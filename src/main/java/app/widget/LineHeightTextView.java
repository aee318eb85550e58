/*
 * Applies a line height taken from a text appearance to this text view, both at construction and
 * whenever setTextAppearance() is called, as long as isLineHeightEnabled() is true for the
 * context. At construction, the view's own attributes are checked first through
 * hasFontFamilyAttributes(), and the appearance is read only when they set neither line-height
 * attribute. The first of the two line-height attributes that resolves to a non-negative pixel
 * size is passed to setLineHeight().
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resources.Attrs;
import resources.Styleables;

import styling.ThemeOverlay;

import theme.DimensionResolver;
import theme.ThemeFlags;

// A TextView that applies the line height set in its text appearance.
public class LineHeightTextView extends AppCompatTextView {
    public static boolean isLineHeightEnabled(Context context) {
        // Counts as enabled unless the theme resolves the flag to false, since the default is
        // true.
        return ThemeFlags.resolveBoolean(context, Attrs.lineHeightEnabled, true);
    }

    public static int resolveTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleables.textView,
                defStyleAttr, defStyleRes);
        // -1 means the view has no text appearance set.
        final int appearanceId = ta.getResourceId(Styleables.textViewTextAppearance, -1);
        ta.recycle();
        return appearanceId;
    }

    /**
     * Returns a pixel size: the first attribute, in the order given, whose size is not negative,
     * or -1 when none is. Example: sizes -1 then 24 return 24; if the first size is 0, the second
     * is never read.
     */
    public static int resolveFirstResourceId(Context context, TypedArray ta, int... attrs) {
        int resourceId = -1;

        for (int i = 0; resourceId < 0 && i < attrs.length; i++) {
            resourceId = DimensionResolver.getDimensionPixelSize(context, ta, attrs[i], -1);
        }

        return resourceId;
    }

    /**
     * Returns true when the view's attributes, default style attribute or default style resource
     * give a line height through either attribute, checked in the same order as for the
     * appearance.
     */
    public static boolean hasFontFamilyAttributes(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleables.textView,
                defStyleAttr, defStyleRes);
        final int resourceId = resolveFirstResourceId(context, ta, Styleables.textViewLineHeight,
                Styleables.textViewFallbackLineHeight);
        ta.recycle();
        return resourceId != -1;
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the theme overlay before it reaches the superclass, so
        // getContext() in initLineHeight() returns the wrapped context.
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

        initLineHeight(attrs, defStyleAttr, 0);
    }

    // The text appearance's line height is only used when the view's own attributes set none.
    public final void initLineHeight(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Context context = getContext();

        if(!isLineHeightEnabled(context)) {
            return;
        }

        final Resources.Theme theme = context.getTheme();

        if (hasFontFamilyAttributes(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        final int appearanceId = resolveTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);

        if (appearanceId != -1) {
            applyLineHeightFromStyle(theme, appearanceId);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        // The superclass applies the appearance first, and the line height from the same style is
        // then applied on top of it.
        super.setTextAppearance(context, resid);
        if(isLineHeightEnabled(context)) {
            applyLineHeightFromStyle(context.getTheme(), resid);
        }
    }

    public final void applyLineHeightFromStyle(Resources.Theme theme, int appearanceId) {
        final TypedArray styledAttributes = theme.obtainStyledAttributes(appearanceId, Styleables.textAppearance);
        final int resourceId = resolveFirstResourceId(getContext(), styledAttributes, Styleables.textAppearanceLineHeight,
                Styleables.textAppearanceFallbackLineHeight);
        styledAttributes.recycle();

        // A style with neither line-height attribute leaves the current line height unchanged.
        if (resourceId >= 0){
            setLineHeight(resourceId);
        }
    }
}
