package app.core;

public class FontEntry {

  public Game game;

  public String file;
  public float scale = 1;
  public f3.Color color = new f3.Color( 1, 1, 1, 1 );

  public boolean enabled = false;

  public FontEntry( Game game ) {
    this.game = game;
  }

  public z3.Label createLabel( String text ) {
    return createLabel( text, false, false );
  }

  public NumberLabel createNumberLabel( String text ) {
    // The cast holds because isNumber true always constructs a NumberLabel.
    return (NumberLabel) createLabel( text, false, true );
  }

  /**
   * The style comes from getFont, which sets setUseIntegerPositions(true); with nonIntegerPositions,
   * setUseIntegerPositions(false) is then applied to the asset fetched by the same file.
   */
  public z3.Label createLabel( String text, boolean nonIntegerPositions, boolean isNumber ) {
    z3.Label.LabelStyle style = new z3.Label.LabelStyle( getFont(), getColor() );
    if( nonIntegerPositions ) {
      game.getAssets().get( getFile(), g3.BitmapFont.class ).setUseIntegerPositions( false );
    }

    z3.Label label = null;

    if( isNumber ) {
      // A null text is replaced by a new b4.StringBuilder, here and for the plain label below.
      if( text == null ) {
        label = new NumberLabel( game, new b4.StringBuilder(), style );
      } else {
        label = new NumberLabel( game, text, style );
      }
    } else {
      if( text == null ) {
        label = new z3.Label( new b4.StringBuilder(), style );
      } else {
        label = new z3.Label( text, style );
      }
    }

    if( nonIntegerPositions ) {
      label.setFontScale( getScale() );
    } else {
      label.setFontScale( getScale() );
    }

    return label;
  }

  public z3.TextButton createButton( String text, a4.Drawable up, a4.Drawable down, a4.Drawable checked ) {
    z3.TextButton.TextButtonStyle style = new z3.TextButton.TextButtonStyle( up, down, checked, getFont() );
    style.fontColor = getColor();
    z3.TextButton button = new z3.TextButton( text, style );
    button.getLabel().setFontScale( getScale() );
    return button;
  }

  public g3.BitmapFont getFont() {
    // load queues the asset under the same file that is fetched here.
    g3.BitmapFont font = game.getAssets().get( getFile(), g3.BitmapFont.class );
    font.setUseIntegerPositions( true );
    return font;
  }

  public f3.Color getColor() {
    return color;
  }

  public String getFile() {
    return file;
  }

  public float getScale() {
    return scale;
  }

  public void load( Game game ) {
    game.getAssets().e0( getFile(), g3.BitmapFont.class );
  }

  public void setColor( String color ) {
    this.color = f3.Color.valueOf( color );
  }

  public void setFile( String file ) {
    this.file = file;
  }

  public void setScale( float scale ) {
    this.scale = scale;
  }

  public void unload( Game game ) {
    // This unloads only when the asset manager reports the file as loaded.
    game.unloadAssetIfLoaded( getFile() );
  }
}
