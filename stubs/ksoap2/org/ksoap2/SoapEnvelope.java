// A small stand-in for the ksoap2-android class of this name, written from this app's calls
// (ksoap2-android is not served by the registries this project reaches). It writes and reads the
// SOAP 1.1 envelope; the body content is left to SoapSerializationEnvelope.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version the app uses. */
    public static final int VER11 = 110;

    protected static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    protected static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    protected final int version;
    /** The request object (a SoapObject) set by setOutputSoapObject. */
    protected Object bodyOut;
    /** The first element in the Body of the last answer, or null. */
    protected Element bodyIn;

    protected SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the content of the request's Body. */
    protected abstract void writeBody(StringBuilder out);

    /** The request document, without an XML declaration (sent as UTF-8). */
    public String getRequestXml() {
        StringBuilder out = new StringBuilder();
        out.append("<v:Envelope xmlns:v=\"").append(ENV_NS)
           .append("\" xmlns:i=\"").append(XSI_NS).append("\"><v:Body>");
        writeBody(out);
        out.append("</v:Body></v:Envelope>");
        return out.toString();
    }

    /** Reads an answer envelope and keeps the first element of its Body. */
    public void parseResponse(InputStream in) throws IOException {
        bodyIn = null;
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // a parser without this feature still parses the answer
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler() {
                @Override
                public void fatalError(SAXParseException e) throws SAXException {
                    throw e; // thrown, not printed to stderr
                }
            });
            root = builder.parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable SOAP answer: " + e.getMessage(), e);
        }
        if (!isEnv(root, "Envelope")) {
            throw new IOException("Not a SOAP 1.1 envelope: " + root.getNodeName());
        }
        Element body = null;
        for (Node n = root.getFirstChild(); n != null && body == null; n = n.getNextSibling()) {
            if (isEnv(n, "Body")) {
                body = (Element) n;
            }
        }
        if (body == null) {
            throw new IOException("SOAP answer without a Body");
        }
        bodyIn = firstElement(body);
    }

    /** True when the last answer's Body holds a SOAP Fault. */
    public boolean isFault() {
        return bodyIn != null && isEnv(bodyIn, "Fault");
    }

    /** The Fault of the last answer as an exception, or null when there is none. */
    protected SoapFault getFault() {
        if (!isFault()) {
            return null;
        }
        return new SoapFault(childText(bodyIn, "faultcode"), childText(bodyIn, "faultstring"));
    }

    protected static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static boolean isEnv(Node n, String localName) {
        return n.getNodeType() == Node.ELEMENT_NODE
                && ENV_NS.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName());
    }

    private static String childText(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        return null;
    }
}
