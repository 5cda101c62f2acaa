/*
 * Mutable HTTP response built from a status line, with a header group and an optional entity. The
 * line's version, code and reason are copied into separate fields so that getStatusLine can
 * rebuild a line if statusLine is cleared.
 */
package com.megvii.lv5;

public class HttpResponse {
    public StatusLine statusLine;
    public HeaderGroup headers;
    public ProtocolVersion protocolVersion;
    public int statusCode;
    public String reasonPhrase;
    public StreamSource entity;

    public HttpResponse(StatusLine statusLine) {
        headers = new HeaderGroup();
        this.statusLine = DetectUtils.checkNotNull(statusLine, "Status line");
        // The cast requires the given StatusLine to be a BasicStatusLine; any other implementation
        // throws ClassCastException.
        BasicStatusLine basicStatusLine = (BasicStatusLine) statusLine;
        protocolVersion = basicStatusLine.getProtocolVersion();
        statusCode = basicStatusLine.getStatusCode();
        reasonPhrase = basicStatusLine.getReasonPhrase();
    }

    public Header[] getHeaders() {
        // Copies the header list into a new array, so changing the array does not change the
        // group.
        Header[] result = new Header[headers.headerList.size()];
        headers.headerList.toArray(result);
        return result;
    }

    public StatusLine getStatusLine() {
        // When statusLine is null, a new line is built from the copied fields, with HTTP/1.1 as
        // the default version, and cached.
        if (statusLine == null) {
            ProtocolVersion version = protocolVersion;
            if (version == null) {
                version = Http11Version.HTTP_1_1;
            }
            statusLine = new BasicStatusLine(version, statusCode, reasonPhrase);
        }

        return statusLine;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getStatusLine());
        stringBuilder.append(' ');
        // The output is "status-line headers", with the entity appended after a space only when
        // one is set.
        stringBuilder.append(headers);

        if (entity != null) {
            stringBuilder.append(' ');
            stringBuilder.append(entity);
        }

        return stringBuilder.toString();
    }

}
