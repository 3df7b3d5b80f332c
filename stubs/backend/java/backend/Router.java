// Stand-in for the app's HTTP backend: routes by method and path ({} matches one segment); the
// host of the app's URL plays no part.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Router {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: a web page or a picture. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] body;

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static final String API = "/transaction_app/";

    private final List<Object[]> routes = new ArrayList<Object[]>();

    /** path is relative to /transaction_app/ unless it starts with "/". */
    void on(String method, String path, Handler h) {
        String full = path.startsWith("/") ? path : API + path;
        routes.add(new Object[]{method, full.substring(1).split("/"), h});
    }

    void get(String path, Handler h) {
        on("GET", path, h);
    }

    void post(String path, Handler h) {
        on("POST", path, h);
    }

    void put(String path, Handler h) {
        on("PUT", path, h);
    }

    void delete(String path, Handler h) {
        on("DELETE", path, h);
    }

    /** The matching route with the fewest {} segments, so answers/new wins over answers/{}. */
    Handler find(Req r) {
        String[] segs = r.path.substring(1).split("/");
        Handler best = null;
        List<String> bestArgs = null;
        for (Object[] route : routes) {
            String[] pat = (String[]) route[1];
            if (!route[0].equals(r.method) || pat.length != segs.length) {
                continue;
            }
            List<String> args = new ArrayList<String>();
            boolean match = true;
            for (int i = 0; i < pat.length && match; i++) {
                if (pat[i].equals("{}")) {
                    args.add(Req.decode(segs[i]));
                } else {
                    match = pat[i].equals(segs[i]);
                }
            }
            if (match && (best == null || args.size() < bestArgs.size())) {
                best = (Handler) route[2];
                bestArgs = args;
            }
        }
        r.args = best == null ? Arrays.<String>asList() : bestArgs;
        return best;
    }
}
