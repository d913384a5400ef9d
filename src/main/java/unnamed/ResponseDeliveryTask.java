/*
 * Bundles one response outcome (url, status code, error, body, headers) as a Runnable. An executor
 * can then deliver it to a listener in a single onResponse call.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class ResponseDeliveryTask implements Runnable {
   public final String url;
   public final Map headers;
   public final ResponseListener listener;
   public final int statusCode;
   public final byte[] body;
   public final Throwable error;

   public ResponseDeliveryTask(String url, ResponseListener listener, int statusCode, Throwable error, byte[] body, Map headers) {
      // Only the listener must be non-null. The other references pass through as given.
      Objects.requireNonNull(listener, "null reference");
      this.listener = listener;
      this.statusCode = statusCode;
      this.error = error;
      this.body = body;
      this.url = url;
      this.headers = headers;
   }

   @Override
   public final void run() {
      this.listener.onResponse(this.url, this.statusCode, this.error, this.body, this.headers);
   }
}
