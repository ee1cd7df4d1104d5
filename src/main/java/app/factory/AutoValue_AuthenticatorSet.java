/*
 * Converts an authenticator set to and from JSON with Gson, as an object with one property that
 * wraps a set of authenticator info entries. The concrete set type only passes its set to
 * SetHolder. The nested adapter writes or reads that set under a property name that is built at
 * runtime by keyed decoding helpers. The adapter fetches a Gson adapter for Set<AuthenticatorInfo>
 * on first use and caches it in a volatile field that write and read share.
 */
package app.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

public final class AutoValue_AuthenticatorSet extends SetHolder {

    public AutoValue_AuthenticatorSet(Set<AuthenticatorInfo> set) {
        super(set);
    }

    /**
     * Gson adapter for AuthenticatorSet; a null value maps to a JSON null in both directions.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AuthenticatorSet> {

        private final Gson gson;
        /**
         * Filled on first use without locking, so two threads may each fetch an adapter, and
         * either one ends up stored.
         */
        private volatile TypeAdapter<Set<AuthenticatorInfo>> setAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, AuthenticatorSet value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.beginObject();
                // The property name is produced at runtime by a decoding helper, with keys derived
                // from ShortKeyProviderC.
                out.name(LookupStringsB.decode("",
                        (short) (ShortKeyProviderC.value() ^ 0xffffbc59), (short) (ShortKeyProviderC.value() ^ 0xffffe5ce)));
                // A null set is written as an explicit JSON null under the property name; the
                // property is not left out.
                if (value.authenticatorInfoSet() == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<Set<AuthenticatorInfo>> adapter = setAdapter;
                    if (adapter == null) {
                        setAdapter = adapter = (TypeAdapter<Set<AuthenticatorInfo>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AuthenticatorInfo.class));
                    }
                    adapter.write(out, value.authenticatorInfoSet());
                }
                out.endObject();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public AuthenticatorSet read(JsonReader in) throws IOException {
            // Stays null when the incoming token is a JSON null.
            AuthenticatorSet result = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                Set<AuthenticatorInfo> authenticatorInfoSet = null;
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // Properties whose value is null are consumed and ignored, which leaves the
                    // set null unless another property supplies it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    // Decode the expected field name
                    short key = (short) (ShortKeyProviderD.value() ^ 0x1cad);
                    // Each code point goes through CharCodec, is shifted down by KEY[index mod
                    // length] XOR (key + index) and is mapped back, so at index 0 the shift is
                    // KEY[0] XOR key; chars holds at most 8 code points.
                    int[] chars = new int[8];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.fromValue(codec.toValue(codePoint)
                                - (KeyTable.KEY[index % KeyTable.KEY.length] ^ key + index));
                        index++;
                    }
                    // Only a property whose name equals the decoded text is read into the set; the
                    // name is rebuilt for every property.
                    if (new String(chars, 0, index).equals(name)) {
                        TypeAdapter<Set<AuthenticatorInfo>> adapter = setAdapter;
                        if (adapter == null) {
                            setAdapter = adapter = (TypeAdapter<Set<AuthenticatorInfo>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AuthenticatorInfo.class));
                        }
                        authenticatorInfoSet = adapter.read(in);
                        continue;
                    }
                    // Properties with other names are skipped, so extra fields do not stop
                    // parsing.
                    in.skipValue();
                }
                in.endObject();
                // Built even when no matching property appeared, in which case the wrapped set is
                // null.
                result = new AutoValue_AuthenticatorSet(authenticatorInfoSet);
            }
            return result;
        }

        /**
         * Joins three pieces: a prefix shifted by three times a ShortKeyProviderA-derived key plus
         * the index, a middle part from LookupStringsA, and a one-code-point suffix keyed from
         * ShortKeyProviderB.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            short key = (short) (ShortKeyProviderA.value() ^ 0x6ce9);
            int[] chars = new int[12];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
                index++;
            }
            builder.append(new String(chars, 0, index))
                    .append(LookupStringsA.decode("",
                    (short) (ShortKeyProviderB.value() ^ 0x4a02)));
            short suffixKey = (short) (ShortKeyProviderB.value() ^ 0x69f7);
            int[] suffixChars = new int[1];
            CodePointIterator suffixIterator = new CodePointIterator("");
            int suffixIndex = 0;
            while (suffixIterator.hasNext()) {
                int codePoint = suffixIterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                suffixChars[suffixIndex] = codec.fromValue(suffixKey + suffixIndex + codec.toValue(codePoint));
                suffixIndex++;
            }
            return builder.append(new String(suffixChars, 0, suffixIndex)).toString();
        }
    }
}
