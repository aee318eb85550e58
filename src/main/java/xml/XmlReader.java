/*
 * Parses a file from the engine's internal files, or from any stream, into an XmlElement tree
 * rooted at the DOM Document, and answers name lookups on the document's direct children. Failures
 * while building the parser or parsing are rethrown as a RuntimeException with the cause attached.
 */
package xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import x2.Gdx;

/**
 * Reads a typed config file (see XmlElement) with the JDK's DOM parser. The document's root
 * element is its one top-level element.
 */
public class XmlReader {

  private final XmlElement document;

  public XmlReader( String internalPath ) {
    // The whole file is read into memory first, so the parser is handed a byte stream.
    this( new ByteArrayInputStream( Gdx.files.internal( internalPath ).readBytes() ) );
  }

  public XmlReader( InputStream stream ) {
    try {
      document = new XmlElement( DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( stream ) );
    } catch( Exception e ) {
      throw new RuntimeException( "Cannot parse config file", e );
    }
  }

  public List<XmlElement> getChildrenByName( String name ) {
    // The tree's root is the Document, so only the top-level element can match;
    // getChildrenByName("Level") finds <Level> only when it is the root.
    return document.getChildrenByName( name );
  }

  public List<XmlElement> getElements( String name ) {
    return getChildrenByName( name );
  }
}
