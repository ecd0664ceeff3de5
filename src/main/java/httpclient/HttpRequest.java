package httpclient;

import okhttp3.Request;

/** An HTTP request being built: OkHttp's request builder. */
public class HttpRequest extends Request.Builder {
}
