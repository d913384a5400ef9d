/*
 * Reads a JSON object and returns a value object holding the first nextRequestWaitMillis field
 * found, skipping all other fields.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelay {
   public abstract long getNextRequestWaitMillis();

   public static RetryDelay parse(Reader reader) throws IOException {
      JsonReader jsonReader = new JsonReader(reader);

      try {
         jsonReader.beginObject();

         while(jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("nextRequestWaitMillis")) {
               long millis;
               // Accepts the number either as a JSON string, parsed with Long.parseLong, or as a
               // numeric token. A non-numeric string throws NumberFormatException.
               if (jsonReader.peek() == JsonToken.STRING) {
                  millis = Long.parseLong(jsonReader.nextString());
               } else {
                  millis = jsonReader.nextLong();
               }

               return new AutoValue_RetryDelay(millis);
            }

            jsonReader.skipValue();
         }

         // Reached when the object ends without the field, including when the object is empty.
         throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
         // Runs on every path, including the early return, and also closes the underlying Reader.
         jsonReader.close();
      }
   }
}
