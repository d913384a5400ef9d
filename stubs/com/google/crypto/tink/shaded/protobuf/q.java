// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The runtime's charset.
package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;

public final class q {
    public static final Charset a = Internal.UTF_8;
}
