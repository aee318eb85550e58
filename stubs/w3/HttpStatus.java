// Stand-in for the libGDX engine: HttpStatus.
package w3;

/**
 * Drops the code, unlike libGDX, whose getStatusCode returns it.
 */
public class HttpStatus {
    /** Nothing reads the code back. */
    public HttpStatus(int statusCode) {
    }
}
