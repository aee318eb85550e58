// Stand-in for the libGDX engine: HttpStatus.
package w3;

public class HttpStatus {
    private final int statusCode;

    public HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
