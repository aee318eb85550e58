/*
 * Computes where a scaled reference area of height 1920 sits inside the screen, and stores its
 * size and centering offsets in static fields shared by all code. The constructor takes the screen
 * size from the graphics module, and setScreenSize recomputes for a given size.
 */
package app.core;

import b4.Scaling;

import u3.Vector2;

import x2.Gdx;

public class ScreenScale {

  public static int viewWidth;
  public static int viewHeight;
  public static float screenWidth;
  public static float screenHeight;
  public static int offsetX;
  public static int offsetY;
  public static float referenceHeight = 1920;
  public static float referenceWidth = 1080;
  public static float scaledReferenceWidth = referenceWidth;
  public static float targetFps = 30;

  public ScreenScale() {

    // Scaling the width by 1920 / height gives the reference area the screen's own aspect, e.g. a
    // 720x1280 screen yields 1080.
    scaledReferenceWidth = Gdx.graphics.getWidth() * ( referenceHeight / Gdx.graphics.getHeight() );
    Vector2 size = Scaling.fit.apply( scaledReferenceWidth,
                         referenceHeight,
                         Gdx.graphics.getWidth(),
                         Gdx.graphics.getHeight() );
    // The offsets are half the space left around size; a 1080 wide screen with size.x 1000 gives
    // offsetX 40.
    offsetX = (int) ( ( Gdx.graphics.getWidth()
                        - size.x )
                      * 0.5f );
    offsetY = (int) ( ( Gdx.graphics.getHeight() - size.y ) * 0.5f );
    viewWidth = (int) size.x;
    viewHeight = (int) size.y;
  }

  public static void setScreenSize( int width, int height ) {


    screenWidth = width;
    screenHeight = height;
    // This uses scaledReferenceWidth as the constructor set it; it is not recomputed for the new
    // size.
    Vector2 size = Scaling.fit.apply( scaledReferenceWidth, referenceHeight, screenWidth, screenHeight );
    offsetX = (int) ( ( screenWidth - size.x ) * .5f );
    offsetY = (int) ( ( screenHeight - size.y ) * .5f );
    // The casts truncate any fractions.
    viewWidth = (int) size.x;
    viewHeight = (int) size.y;
  }
}
