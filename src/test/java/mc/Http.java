/*
 * Test client for the app under test. Each call opens one HttpURLConnection to BASE plus the path
 * and signs in with Basic auth whose password equals the user name. It can post form fields, and
 * it captures the status, Location, body and session id in an immutable Http. Redirects are not
 * followed, so tests can assert on Location, and all() pulls values out of the body with a regex.
 * No cookies are kept between calls, so tests pass the session on in the path themselves.
 */
package mc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One answer of the app that the build started, to a user signed in with password = name. */
final class Http {

    /**
     * Can be overridden with -Dmc.url. Paths are appended as given, so each must start with "/".
     */
    private static final String BASE = System.getProperty("mc.url", "http://localhost:8080/mc");

    final int status;
    final String location;
    final String body;
    /** The session id the answer sets, as a browser would keep it; null when it sets none. */
    final String session;

    private Http(int status, String location, String body, String cookie) {
        this.status = status;
        this.location = location;
        this.body = body;
        // Keeps only the word characters after JSESSIONID=, so "JSESSIONID=AB12; Path=/mc" gives
        // AB12. A Set-Cookie without JSESSIONID is returned unchanged, because replaceAll finds no
        // match.
        this.session = cookie == null ? null : cookie.replaceAll("JSESSIONID=(\\w+).*", "$1");
    }

    static Http get(String user, String path) throws IOException {
        return send(user, path, null);
    }

    /** Posts the form fields given as name, value, name, value... */
    static Http post(String user, String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // Needs an even number of arguments; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value. Only values are encoded, so "Carpets & rugs" is sent as
        // Carpets+%26+rugs and a bare & cannot split the form.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return send(user, path, form.toString());
    }

    /** The first group of each match of the pattern in the body, in order. */
    List<String> all(String regex) {
        List<String> found = new ArrayList<String>();
        // The regex must have a group 1, or group(1) throws. Matches are found left to right and
        // never overlap.
        for (Matcher m = Pattern.compile(regex).matcher(body); m.find(); ) {
            found.add(m.group(1));
        }
        return found;
    }

    private static Http send(String user, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        // Without this, a 302 would be followed and its Location header lost.
        connection.setInstanceFollowRedirects(false);
        if (user != null) {
            String credentials = user + ":" + user;
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
        }
        if (form != null) {
            // Asking for output turns the default GET into a POST in HttpURLConnection.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        // getResponseCode sends the request if it has not been sent yet.
        int status = connection.getResponseCode();
        // For 4xx and 5xx answers getInputStream throws, so the error stream is read instead; it
        // can be null when the answer has no body.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
        }
        // The body is decoded as UTF-8 whatever charset the answer declares. If several Set-Cookie
        // headers come, getHeaderField gives only the last one.
        return new Http(status, connection.getHeaderField("Location"), body.toString("UTF-8"),
                connection.getHeaderField("Set-Cookie"));
    }
}
