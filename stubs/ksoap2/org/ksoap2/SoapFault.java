// A small stand-in for the ksoap2-android class of this name, written from this app's calls:
// SoapSerializationEnvelope.getResponse() throws it when the answer's Body is a SOAP Fault. The app
// only catches it as Exception.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    private final String faultCode;

    public SoapFault(String faultCode, String faultString) {
        super("SOAP Fault " + faultCode + ": " + faultString);
        this.faultCode = faultCode;
    }

    public String getFaultCode() {
        return faultCode;
    }
}
