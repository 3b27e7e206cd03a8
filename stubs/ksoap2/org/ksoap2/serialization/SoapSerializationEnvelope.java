// A small stand-in for the ksoap2-android class of this name, written from this app's calls: it
// writes the SoapObject request into the Body and gives back the operation's result from the
// answer as text (the app calls toString() on it and parses that text as XML).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * Set to true at every call site (a .NET service). The request is always written in that form:
     * each parameter an unprefixed child element in the operation's namespace.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    protected void writeBody(StringBuilder out) {
        if (bodyOut == null) {
            return;
        }
        if (!(bodyOut instanceof SoapObject)) {
            throw new IllegalStateException("Only a SoapObject can be sent: " + bodyOut.getClass());
        }
        SoapObject request = (SoapObject) bodyOut;
        out.append('<').append(request.name);
        if (request.namespace != null) {
            out.append(" xmlns=\"").append(escape(request.namespace)).append('"');
        }
        out.append('>');
        for (PropertyInfo p : request.properties) {
            Object value = p.getValue();
            if (value == null) {
                out.append('<').append(p.name).append(" i:null=\"true\" />");
            } else {
                out.append('<').append(p.name).append('>')
                   .append(escape(String.valueOf(value)))
                   .append("</").append(p.name).append('>');
            }
        }
        out.append("</").append(request.name).append('>');
    }

    /**
     * The result of the last call: the text of the single child of the first Body element (the
     * OpResponse element), or null when there is no answer, no result element, or a nil result.
     * When the response element has several children, the first one is taken.
     *
     * @throws SoapFault when the answer's Body is a SOAP Fault
     */
    public Object getResponse() throws SoapFault {
        SoapFault fault = getFault();
        if (fault != null) {
            throw fault;
        }
        if (bodyIn == null) {
            return null;
        }
        Element result = firstElement(bodyIn);
        if (result == null || "true".equals(result.getAttributeNS(XSI_NS, "nil"))) {
            return null;
        }
        return result.getTextContent();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
