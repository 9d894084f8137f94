// Stand-in for the UPnP library's XML node (the library is not served): an element of a parsed
// device description, with its child elements looked up by name.
package com.hpplay.cybergarage.xml;

import org.w3c.dom.Element;

public class Node {
    private final Element element;

    public Node(Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    }

    public String getValue() {
        return element.getTextContent() == null ? "" : element.getTextContent().trim();
    }

    /**
     * The first child element of that name, or null.
     */
    public Node getNode(String name) {
        for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(new Node((Element) child).getName())) {
                return new Node((Element) child);
            }
        }
        return null;
    }

    /**
     * The text of the first child element of that name, or "".
     */
    public String getNodeValue(String name) {
        Node node = getNode(name);
        return node == null ? "" : node.getValue();
    }

    /**
     * The child elements in order.
     */
    public java.util.List<Node> getNodes() {
        java.util.List<Node> nodes = new java.util.ArrayList<>();
        for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                nodes.add(new Node((Element) child));
            }
        }
        return nodes;
    }
}
