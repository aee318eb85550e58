/*
 * Parses fonts.conf into FontEntry objects keyed by name and looks them up with a fallback.
 * loadFonts reads the Font children of the first Fonts element; an entry without a key or a file
 * is logged under TAG and skipped. Looking up an unknown key returns the "fallback" entry, or null
 * if the config defined none.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;

import e3.FileHandle;

import xml.XmlElement;
import xml.XmlReader;

import x2.Gdx;

public class FontRegistry {

  public final static String TAG = "kc.e";

  public Game game;

  public HashMap<String, FontEntry> fonts = new HashMap<>();

  public FontRegistry( Game game_ ) {
    game = game_;
  }

  public FontEntry getFont( String key ) {
    if( fonts.containsKey( key ) ) {
      return fonts.get( key );
    }

    return fonts.get( "fallback" );
  }

  public FontEntry get( String key ) {
    return getFont( key );
  }

  public void loadFonts() {
    FileHandle file = Gdx.files.internal( "fonts.conf" );
    ByteArrayInputStream stream = new ByteArrayInputStream( file.readBytes() );
    XmlReader reader = new XmlReader( stream );
    List<XmlElement> fontsList = reader.getChildrenByName( "Fonts" );
    // get(0) throws if the config has no Fonts element.
    List<XmlElement> fontElements = fontsList.get( 0 ).getChildrenByName( "Font" );

    for( int i = 0; i < fontElements.size(); i++ ) {
      FontEntry newFont = new FontEntry( game );
      String key;

      if( fontElements.get( i ).getChild( "key" ) != null ) {
        key = (String) fontElements.get( i ).getChild( "key" ).getValue();
      } else {
        Gdx.app.error( TAG, "no key defined in fonts config file" );
        continue;
      }

      if( fontElements.get( i ).getChild( "file" ) != null ) {
        newFont.setFile( (String) fontElements.get( i ).getChild( "file" ).getValue() );
      } else {
        Gdx.app.error( TAG, "no file defined in fonts config file" );
        continue;
      }

      if( fontElements.get( i ).getChild( "scale" ) != null ) {
        // The configured scale is multiplied by the localization factor, e.g. 0.5 with a factor of
        // 2 gives 1.0; without a scale the factor alone is used.
        newFont.setScale( ( (Float) fontElements.get( i ).getChild( "scale" ).getValue() ) * game.getLocalization().getFontScale() );
      } else {
        newFont.setScale( game.getLocalization().getFontScale() );
      }

      if( fontElements.get( i ).getChild( "color" ) != null ) {
        newFont.setColor( (String) fontElements.get( i ).getChild( "color" ).getValue() );
      } else {
        newFont.setColor( "FFFFFFFF" );
      }

      // A repeated key replaces the earlier entry.
      fonts.put( key, newFont );
    }
  }
}
