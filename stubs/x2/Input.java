// Stand-in for the libGDX engine: Input (the backend hands touches and keys to the processor).
package x2;

public class Input {
    private InputProcessor processor;
    private boolean catchBack;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    public boolean isCatchBackKey() {
        return catchBack;
    }
}
