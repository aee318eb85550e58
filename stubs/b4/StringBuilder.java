// Stand-in for the libGDX engine: StringBuilder (text.EmptyContent is an empty subclass).
package b4;

/** An editable CharSequence whose public field length is its length. */
public class StringBuilder implements CharSequence {
    private final java.lang.StringBuilder chars = new java.lang.StringBuilder();
    public int length;

    private StringBuilder changed() {
        length = chars.length();
        return this;
    }

    public void setLength(int length) {
        chars.setLength(length);
        changed();
    }

    public StringBuilder append(long value) {
        chars.append(value);
        return changed();
    }

    /** The value padded with leading zeros to minLength digits. */
    public StringBuilder append(long value, int minLength) {
        // For -5 with minLength 3 this gives 0-5, since the sign counts as a digit; libGDX writes
        // the sign first and pads only the digits, giving -005.
        String digits = Long.toString(value);
        for (int i = digits.length(); i < minLength; i++) {
            chars.append('0');
        }
        chars.append(digits);
        return changed();
    }

    public StringBuilder append(char value) {
        chars.append(value);
        return changed();
    }

    public StringBuilder appendFloat(float value) {
        chars.append(value);
        return changed();
    }

    public StringBuilder appendInt(int value) {
        chars.append(value);
        return changed();
    }

    public StringBuilder appendString(String value) {
        chars.append(value);
        return changed();
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public char charAt(int index) {
        return chars.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return chars.subSequence(start, end);
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
