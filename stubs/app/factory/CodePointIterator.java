// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// walks the code points of a text.
package app.factory;

final class CodePointIterator {
    private final String text;
    private int index;

    CodePointIterator(String text) {
        this.text = text;
    }

    boolean hasNext() {
        return index < text.length();
    }

    int nextCodePoint() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
