// Stand-in for the libGDX engine: XmlReader (the JDK's DOM parser does the parsing).
package b4;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import e3.FileHandle;

public class XmlReader {
    /** The root element of the file. */
    public Element parse(FileHandle file) {
        InputStream in = file.read();
        try {
            return new Element(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (Exception e) {
            // libGDX throws a SerializationException here, not a GdxRuntimeException.
            throw new GdxRuntimeException("Error parsing file: " + file.path(), e);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    public static class Element {
        private final org.w3c.dom.Element node;

        Element(org.w3c.dom.Element node) {
            this.node = node;
        }

        /** The direct children with that name. */
        public Array<Element> getChildrenByName(String name) {
            Array<Element> children = new Array<>();
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof org.w3c.dom.Element && child.getNodeName().equals(name)) {
                    children.add(new Element((org.w3c.dom.Element) child));
                }
            }
            return children;
        }

        /** Fails when the element lacks it. */
        public String getAttribute(String name) {
            if (!node.hasAttribute(name)) {
                throw new GdxRuntimeException("Element " + node.getNodeName() + " doesn't have attribute: " + name);
            }
            return node.getAttribute(name);
        }

        public ObjectMap<String, String> getAttributes() {
            // An element without attributes gives an empty map here; libGDX's gives null.
            ObjectMap<String, String> attributes = new ObjectMap<>();
            NamedNodeMap map = node.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
            }
            return attributes;
        }
    }
}
