// A small stand-in for the ksoap2-android class of this name, written from this app's calls: it
// POSTs the envelope to the service URL with java.net.HttpURLConnection (so the JVM's standard
// http.proxyHost / http.proxyPort settings apply) and hands the answer back to the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {

    private static final int TIMEOUT_MS = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Sends the request and reads the answer into the envelope. An HTTP error status throws
     * IOException, except a 500 that carries a SOAP Fault, which getResponse() then throws.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.getRequestXml().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction == null ? "" : soapAction);
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(request);
            } finally {
                out.close();
            }

            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                InputStream in = connection.getInputStream();
                try {
                    envelope.parseResponse(in);
                } finally {
                    in.close();
                }
                return;
            }
            InputStream err = connection.getErrorStream();
            if (status == 500 && err != null) {
                try {
                    envelope.parseResponse(err);
                    if (envelope.isFault()) {
                        return;
                    }
                } catch (IOException notAFault) {
                    // reported below as the HTTP error it is
                } finally {
                    err.close();
                }
            }
            throw new IOException("HTTP request failed, HTTP status: " + status + " (" + url + ")");
        } finally {
            connection.disconnect();
        }
    }
}
