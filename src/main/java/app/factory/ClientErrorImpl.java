/*
 * Holds an error as a description and an optional exception cause, both required to be non-null at
 * construction. Equality and hashing use both fields. Equality accepts any MobileAuthError and
 * compares through its accessors. The exception messages and the toString text are put together at
 * runtime from keyed decoding loops.
 */
package app.factory;

import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl extends MobileAuthError {

    private final String description;
    private final Optional<Exception> cause;

    /**
     * Rejects a null description or a null Optional with NullPointerException; an empty Optional
     * is accepted.
     */
    ClientErrorImpl(String description, Optional<Exception> cause) {
        if (description == null) {
            short key = (short) (ShortKeyProviderE.value() ^ 0xffffdee1);
            short step = (short) (ShortKeyProviderE.value() ^ 0xffffa813);
            int[] chars = new int[16];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                // Each code point is shifted up by KEY[index mod length] XOR (2*key + index*step).
                chars[index] = codec.fromValue((KeyTable.KEY[index % KeyTable.KEY.length] ^ key + key + index * step) + value);
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        this.description = description;
        if (cause == null) {
            short key = (short) (ShortKeyProviderA.value() ^ 0x7c2f);
            short offset = (short) (ShortKeyProviderA.value() ^ 0x58b4);
            int[] chars = new int[10];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Here the shift is key plus index minus offset.
                chars[index] = codec.fromValue(key + index + codec.toValue(codePoint) - offset);
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        this.cause = cause;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Checks against the base type, not this class, so a different MobileAuthError with equal
        // description and cause is equal.
        if (o instanceof MobileAuthError) {
            MobileAuthError that = (MobileAuthError) o;
            return (this.description.equals(that.description()))
                 && (this.cause.equals(that.cause()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each field in turn; starting from 1, after the first
        // field h is 1000003 XOR description.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.cause.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(LookupStringsC.decode("",
                (short) (ShortKeyProviderA.value() ^ 0x51a), (short) (ShortKeyProviderA.value() ^ 0x21a7)))
                .append(description);
        short key = (short) (ShortKeyProviderD.value() ^ 0x6b5e);
        short offset = (short) (ShortKeyProviderD.value() ^ 0x59bf);
        int[] chars = new int[8];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.fromValue(key + index + codec.toValue(codePoint) + offset);
            index++;
        }
        builder.append(new String(chars, 0, index)).append(cause);
        short suffixKey = (short) (ShortKeyProviderA.value() ^ 0x7fa0);
        short suffixStep = (short) (ShortKeyProviderA.value() ^ 0x751e);
        int[] suffixChars = new int[1];
        CodePointIterator suffixIterator = new CodePointIterator("");
        int suffixIndex = 0;
        while (suffixIterator.hasNext()) {
            int codePoint = suffixIterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The suffix shift is (index*step) XOR key, so for the first code point, at index 0,
            // it is just the key.
            suffixChars[suffixIndex] = codec.fromValue((suffixIndex * suffixStep ^ suffixKey) + codec.toValue(codePoint));
            suffixIndex++;
        }
        return builder.append(new String(suffixChars, 0, suffixIndex)).toString();
    }

}
