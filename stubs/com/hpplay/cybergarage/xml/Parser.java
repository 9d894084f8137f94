// Stand-in for the UPnP library's XML parser (the library is not served): parses a device
// description, namespace-aware, into its root Node.
package com.hpplay.cybergarage.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class Parser {
    private static final int TIMEOUT = 5000;

    public Node parse(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        try (InputStream in = connection.getInputStream()) {
            return parse(in);
        } finally {
            connection.disconnect();
        }
    }

    public Node parse(String text) throws Exception {
        return parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    public Node parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return new Node(factory.newDocumentBuilder().parse(in).getDocumentElement());
    }
}
