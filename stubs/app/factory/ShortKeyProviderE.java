// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals). The SDK hides its own strings;
// this stand-in decodes nothing:
// the key is 0.
package app.factory;

final class ShortKeyProviderE {
    private ShortKeyProviderE() {
    }

    static short value() {
        return 0;
    }
}
