/*
 * A one-argument state-update function that turns the held chat messages into UI item models and
 * returns a copy of the given ChatState carrying them. Each message is converted according to its
 * type. A sent message carries a numeric delivery state and a flag for whether its text contains a
 * URL. A received message carries its id, formatted timestamp and text. A system message also
 * carries the index range of the first run of digits in its text. An unexpected message type or
 * sent state throws NoWhenBranchMatchedException.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.models.chat.ChatMessage;
import au.gov.dravilix.nrs.domain.models.chat.ChatMessageType;
import au.gov.dravilix.nrs.domain.models.chat.SentMessageState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public  final class ChatMessagesToState extends Lambda
   implements Function1 {

  public final ChatViewModel chatStateHolder;

  public final List<ChatMessage> messages;

  public ChatMessagesToState(ChatViewModel chatStateHolder, List<ChatMessage> messages) {
    // Declares an arity of 1 to the Kotlin Lambda base, matching invoke's single ChatState
    // argument.
    super(1);
    this.chatStateHolder = chatStateHolder;
    this.messages = messages;
  }

  @Override
  public Object invoke(Object o) {
    ChatState currentState = (ChatState) o;
    Intrinsics.checkNotNullParameter(currentState, "currentState");
    ChatViewModel viewModel = this.chatStateHolder;
    Iterable<ChatMessage> source = this.messages;
    // Fails with NullPointerException before any mapping if the holder was built with null.
    Objects.requireNonNull(viewModel);
    // Pre-sizes the list to the source's size when it is a Collection, and to 10 otherwise.
    ArrayList<ChatItemModels> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

    for (ChatMessage message : source) {
      ChatMessageType type = message.getType();
      ChatItemModels item;
      switch (type) {
        case SENT: {
          String id = message.getId();
          String timestamp = TextLinks.formatTimestamp(message.getServerTimeStamp());
          String text = message.getMessage();
          SentMessageState sent = message.getSent();
          SentMessageState sentState = message.getSent();
          int state;
          // Delivery states map to 1 for PENDING, 2 for DELIVERED and 3 for ERROR, alongside the
          // raw state passed in `sent`.
          switch (sentState) {
            case PENDING:
              state = 1;
              break;
            case DELIVERED:
              state = 2;
              break;
            case ERROR:
              state = 3;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }

          // True when extractFirstUrl finds a URL in the text, that is, when it returns non-null.
          boolean hasLink = TextLinks.extractFirstUrl(message.getMessage()) != null;

          item = new ChatItemModels.SentMessage(id, timestamp, text, sent, state, hasLink);
          break;
        }
        case RECEIVED: {
          String id = message.getId();
          String timestamp = TextLinks.formatTimestamp(message.getServerTimeStamp());
          String text = message.getMessage();
          item = new ChatItemModels.ReceivedMessage(id, timestamp, text);
          break;
        }
        case SYSTEM: {
          String id = message.getId();
          String timestamp = TextLinks.formatTimestamp(message.getServerTimeStamp());
          String text = message.getMessage();
          String input = message.getMessage();
          // position of the first run of digits in the message
          Pattern pattern = Pattern.compile("[\\d]+");
          Matcher matcher = pattern.matcher(input);
          RegexMatch match;
          // find(0) searches from the start of the text; a message with no digits gets a null
          // range.
          if (!matcher.find(0)) {
            match = null;
          } else {
            match = new RegexMatch(matcher, input);
          }
          kotlin.ranges.IntRange range;
          if (match != null) {
            Matcher found = match.matcher;
            // The range is built from the match's start and end offsets. For "Call 000 now" the
            // digits give start 5 and end 8.
            range = Ranges.until(found.start(), found.end());
          } else {
            range = null;
          }
          item = new ChatItemModels.SystemMessageItem(id, timestamp, text, range, 0, 16);
          break;
        }
        default:
          throw new NoWhenBranchMatchedException();
      }
      items.add(item);
    }
    return ChatState.copy(currentState, null, null, null, null, false, items, 31);
  }
}
