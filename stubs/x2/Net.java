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
        // This always returns true. libGDX's Android backend returns false when no activity can
        // open the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        return true;
    }

    public interface HttpRequest {
        String getContent();

        InputStream getContentStream();

        boolean getFollowRedirects();

        Map<String, String> getHeaders();

        String getMethod();

        int getTimeOut();

        String getUrl();
    }

    public interface HttpResponseListener {
        void failed(Throwable t);

        void handleHttpResponse(HttpResponse response);
    }

    public interface HttpResponse {
        HttpStatus getStatus();
    }
}
