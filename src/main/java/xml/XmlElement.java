/*
 * Builds a tree from a DOM node. Attributes come first as text-only children, then child elements
 * in document order, while the node's text and CDATA pieces are joined into its own text. Lookups
 * scan the children by name each time, and getValue parses the text again on every call.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * A node of a typed config file (fonts.conf, level<n>.conf): an element, or one of its attributes
 * read as a child node, so <Configuration nextLevel="[5, 10]"/> and
 * <Configuration><nextLevel>[5, 10]</nextLevel></Configuration> read alike through getChild and
 * getAttribute. getValue() types the trimmed text by its form: true or false is a Boolean,
 * [5, 10, 15] a List<Integer>, (x, y) a u3.Vector2, a whole number an Integer, any other
 * number (1.0) a Float, and anything else (a colour FFDE00FF, a key, a file name) a String, so a
 * String value must not take one of the other forms.
 */
public class XmlElement {

  private final String name;
  private String text;
  private final List<XmlElement> children = new ArrayList<>();

  /**
   * Used for attribute children, which have a name and a value but no children.
   */
  XmlElement( String name, String text ) {
    this.name = name;
    this.text = text;
  }

  XmlElement( Node node ) {
    name = node.getNodeName();

    // A DOM Document has null attributes, so the tree built from a parsed file gets only its
    // element children.
    if( node.getAttributes() != null ) {
      // Attributes are added before element children, so getChild finds an attribute ahead of an
      // element with the same name.
      for( int i = 0; i < node.getAttributes().getLength(); i++ ) {
        Node attribute = node.getAttributes().item( i );
        children.add( new XmlElement( attribute.getNodeName(), attribute.getNodeValue() ) );
      }
    }

    StringBuilder content = new StringBuilder();
    // Only direct text and CDATA children add to the text. Comments and processing instructions
    // are skipped, and text inside child elements stays with those children.
    for( Node child = node.getFirstChild(); child != null; child = child.getNextSibling() ) {
      if( child.getNodeType() == Node.ELEMENT_NODE ) {
        children.add( new XmlElement( child ) );
      } else if( child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE ) {
        content.append( child.getNodeValue() );
      }
    }
    // For <a>5<b/>6</a> this gives "56".
    text = content.toString();
  }

  public List<XmlElement> getChildrenByName( String name ) {
    // A new list each call, empty when nothing matches, in the same attributes-then-elements
    // order.
    List<XmlElement> found = new ArrayList<>();
    for( XmlElement child : children ) {
      if( child.name.equals( name ) ) {
        found.add( child );
      }
    }
    return found;
  }

  /**
   * The first child element or attribute with this name, or null.
   */
  public XmlElement getChild( String name ) {
    for( XmlElement child : children ) {
      if( child.name.equals( name ) ) {
        return child;
      }
    }
    return null;
  }

  public XmlElement getAttribute( String name ) {
    return getChild( name );
  }

  public Object getValue() {
    String value = text.trim();

    // The comparison is case-sensitive, so "True" stays a String.
    if( value.equals( "true" ) || value.equals( "false" ) ) {
      return Boolean.valueOf( value );
    }
    if( value.startsWith( "[" ) && value.endsWith( "]" ) ) {
      List<Integer> list = new ArrayList<>();
      // Empty items are skipped, so "[]" gives an empty list and "[1, ,2]" gives [1, 2]; an item
      // such as "1.5" throws NumberFormatException.
      for( String item : value.substring( 1, value.length() - 1 ).split( "," ) ) {
        if( !item.trim().isEmpty() ) {
          list.add( Integer.valueOf( item.trim() ) );
        }
      }
      return list;
    }
    if( value.startsWith( "(" ) && value.endsWith( ")" ) ) {
      // Only the first two parts are read, so "(1, 2, 3)" gives (1, 2) and "(1)" throws
      // ArrayIndexOutOfBoundsException.
      String[] xy = value.substring( 1, value.length() - 1 ).split( "," );
      return new u3.Vector2( Float.parseFloat( xy[ 0 ].trim() ), Float.parseFloat( xy[ 1 ].trim() ) );
    }
    // A whole number outside the int range matches here, and Integer.valueOf then throws.
    if( value.matches( "-?\\d+" ) ) {
      return Integer.valueOf( value );
    }
    // Accepts "1.", ".5" and "-2.25", but not exponent forms such as "1e3", which stay Strings.
    if( value.matches( "-?\\d*\\.\\d+|-?\\d+\\.\\d*" ) ) {
      return Float.valueOf( value );
    }
    return value;
  }
}
