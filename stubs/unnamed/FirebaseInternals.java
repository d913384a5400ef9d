// Stand-ins for Firebase internals (firebase-common's platform info, not served): the user-agent publisher and the
// library versions it joins.
package unnamed;

import java.util.Set;

interface DescriptionSource {
    String describe();
}

/** The library versions registered at run time. */
interface TokenRegistry {
    Set<Token> getTokens();
}

/** A library's name and version. */
interface Token {
    String getName();

    String getVersion();
}
