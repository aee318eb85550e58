/*
 * Contract for writing a single bare string or boolean value, each add returning a context for
 * chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {

    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;

}
