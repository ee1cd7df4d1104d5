// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals). The SDK hides its own strings;
// this stand-in decodes nothing:
// a code point's value is the code point itself.
package app.factory;

final class CharCodec {
    private static final CharCodec PLAIN = new CharCodec();

    private CharCodec() {
    }

    static CharCodec of(int codePoint) {
        return PLAIN;
    }

    int toValue(int codePoint) {
        return codePoint;
    }

    int fromValue(int value) {
        return value;
    }
}
