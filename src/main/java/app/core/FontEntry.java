package app.core;

public class FontEntry {

  public Game game;

  public String key;
  public float scale = 1;
  public f3.b_2 color = new f3.b_2( 1, 1, 1, 1 );

  public boolean enabled = false;

  public FontEntry( Game game ) {
    this.game = game;
  }

  public z3.g_2 createLabel( String text ) {
    return buildFont( text, false, false );
  }

  public NumberLabel buildGroupFont( String text ) {
    // The cast holds because isLevel true always constructs a NumberLabel.
    return (NumberLabel) buildFont( text, false, true );
  }

  /**
   * The style comes from loadStyleAsset, which sets setUseIntegerPositions(true); with visible,
   * setUseIntegerPositions(false) is then applied to the asset fetched by the same key.
   */
  public z3.g_2 buildFont( String text, boolean visible, boolean isLevel ) {
    z3.g_2.a_2 tlStyle = new z3.g_2.a_2( loadStyleAsset(), getColor() );
    if( visible ) {
      game.getAssets().get( getKey(), g3.b_2.class ).setUseIntegerPositions( false );
    }

    z3.g_2 tl = null;

    if( isLevel ) {
      // A null text is replaced by a new b4.o0_2, here and for the plain label below.
      if( text == null ) {
        tl = new NumberLabel( game, new b4.o0_2(), tlStyle );
      } else {
        tl = new NumberLabel( game, text, tlStyle );
      }
    } else {
      if( text == null ) {
        tl = new z3.g_2( new b4.o0_2(), tlStyle );
      } else {
        tl = new z3.g_2( text, tlStyle );
      }
    }

    if( visible ) {
      tl.setFontScale( getScale() );
    } else {
      tl.setFontScale( getScale() );
    }

    return tl;
  }

  public z3.p_2 createButton( String text, a4.f_2 drawable, a4.f_2 position, a4.f_2 content ) {
    z3.p_2.a_2 style = new z3.p_2.a_2( drawable, position, content, loadStyleAsset() );
    style.fontColor = getColor();
    z3.p_2 textBox = new z3.p_2( text, style );
    textBox.getLabel().setFontScale( getScale() );
    return textBox;
  }

  public g3.b_2 loadStyleAsset() {
    // load queues the asset under the same key that is fetched here.
    g3.b_2 hTmp2 = game.getAssets().get( getKey(), g3.b_2.class );
    hTmp2.setUseIntegerPositions( true );
    return hTmp2;
  }

  public f3.b_2 getColor() {
    return color;
  }

  public String getKey() {
    return key;
  }

  public float getScale() {
    return scale;
  }

  public void load( Game game ) {
    game.getAssets().e0( getKey(), g3.b_2.class );
  }

  public void setColor( String color ) {
    this.color = f3.b_2.valueOf( color );
  }

  public void setKey( String key ) {
    this.key = key;
  }

  public void setScale( float scale ) {
    this.scale = scale;
  }

  public void unload( Game game ) {
    // This unloads only when the asset manager reports the key as loaded.
    game.unloadAssetIfLoaded( getKey() );
  }
}
