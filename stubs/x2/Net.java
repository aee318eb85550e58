// Stand-in for the libGDX engine: Net (openURI as an Android ACTION_VIEW intent) and its HTTP types.
package x2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.util.Map;

import w3.HttpStatus;

public class Net {
    private final Activity activity;

    public Net(Activity activity) {
        this.activity = activity;
    }

    public boolean openURI(String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        return true;
    }

    public boolean a(String uri) {
        return openURI(uri);
    }

    public interface HttpRequest {
        /** getContent */
        String a();

        /** getContentStream */
        InputStream b();

        /** getFollowRedirects */
        boolean c();

        /** getHeaders */
        Map<String, String> d();

        /** getMethod */
        String e();

        /** getTimeOut */
        int f();

        /** getUrl */
        String g();
    }

    public interface HttpResponseListener {
        /** failed */
        void a(Throwable t);

        /** handleHttpResponse */
        void b(HttpResponse response);
    }

    public interface HttpResponse {
        HttpStatus getStatus();
    }
}
