// Stand-in for the UPnP library's entry point (the library is not served): hands out its XML
// parser.
package com.hpplay.cybergarage.upnp;

import com.hpplay.cybergarage.xml.Parser;

public class UPnP {
    private static final Parser PARSER = new Parser();

    public static Parser getXMLParser() {
        return PARSER;
    }
}
