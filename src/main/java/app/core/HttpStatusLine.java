package app.core;

public final class HttpStatusLine {
    public final HttpProtocol protocol;
    public final int code;
    public final String reason;

    public HttpStatusLine(HttpProtocol protocol, int code, String reason) {
        this.protocol = protocol;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String result = builder.append(this.protocol == HttpProtocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1").append(' ').append(this.code).append(' ').append(this.reason).toString();
        AacConfigParser.checkNotNull(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }


}
