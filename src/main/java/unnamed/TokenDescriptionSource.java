/*
 * Builds a description from a token set fixed at construction, followed by whatever tokens the
 * registry holds at call time. Each token renders as name/version, with single spaces between
 * tokens.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class TokenDescriptionSource implements DescriptionSource {
   public final TokenRegistry source;
   public final String description;

   public TokenDescriptionSource(Set<Token> originalScopes, TokenRegistry scopes) {
      this.description = joinTokens(originalScopes);
      this.source = scopes;
   }

   /**
    * Order follows the set's iterator. For example, tokens a version 1 and b version 2 give "a/1
    * b/2", and an empty set gives an empty string.
    */
   public static String joinTokens(Set<Token> scopes) {
      StringBuilder builder = new StringBuilder();
      Iterator<Token> iterator = scopes.iterator();

      while(iterator.hasNext()) {
         Token token = iterator.next();
         builder.append(token.getName());
         builder.append('/');
         builder.append(token.getVersion());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   @Override
   public String describe() {
      // Registry tokens are read on every call, so later changes show up. When there are none, the
      // stored text is returned with no trailing space.
      if (this.source.getTokens().isEmpty()) {
         return this.description;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.description);
         builder.append(" ");
         builder.append(joinTokens(this.source.getTokens()));
         return builder.toString();
      }
   }
}
