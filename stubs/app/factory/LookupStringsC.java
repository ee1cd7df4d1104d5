// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals). The SDK hides its own strings;
// this stand-in decodes nothing:
// decode returns the text as given.
package app.factory;

final class LookupStringsC {
    private LookupStringsC() {
    }

    static String decode(String text, short... keys) {
        return text;
    }
}
