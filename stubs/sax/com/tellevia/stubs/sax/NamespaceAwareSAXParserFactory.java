// Stands in, on a desktop JVM (Robolectric tests and the start), for Android's platform default
// SAXParserFactory. Android's parser processes namespaces by default, so the app's SAX handlers,
// which test localName, find their elements; the JDK's default factory does not, and every handler
// would find nothing. This factory hands out the JDK's own parser with namespace processing on;
// everything else is delegated unchanged. Registered through
// resources/META-INF/services/javax.xml.parsers.SAXParserFactory; the app's SAX code is unchanged.
package com.tellevia.stubs.sax;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.Schema;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class NamespaceAwareSAXParserFactory extends SAXParserFactory {

    private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

    public NamespaceAwareSAXParserFactory() {
        jdk.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        return jdk.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        jdk.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return jdk.getFeature(name);
    }

    @Override
    public void setNamespaceAware(boolean awareness) {
        jdk.setNamespaceAware(awareness);
    }

    @Override
    public boolean isNamespaceAware() {
        return jdk.isNamespaceAware();
    }

    @Override
    public void setValidating(boolean validating) {
        jdk.setValidating(validating);
    }

    @Override
    public boolean isValidating() {
        return jdk.isValidating();
    }

    @Override
    public void setSchema(Schema schema) {
        jdk.setSchema(schema);
    }

    @Override
    public Schema getSchema() {
        return jdk.getSchema();
    }

    @Override
    public void setXIncludeAware(boolean state) {
        jdk.setXIncludeAware(state);
    }

    @Override
    public boolean isXIncludeAware() {
        return jdk.isXIncludeAware();
    }
}
