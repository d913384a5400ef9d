/*
 * Maps the four call type codes 1 to 4 to their stored names and back, and offers a lenient parse
 * that turns unknown names into 0. It also holds small string and message helpers and a component
 * factory method reached through the shared INSTANCE.
 */
package unnamed;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.Objects;

public final class CallTypeUtil
    implements RemoteConfigHandler
{

    public static int[] callTypeValues()
    {
        return EnumSupport.values(4);
    }

    /**
     * Starts a builder from a copy of message's fields and merges other into it; neither argument
     * is changed.
     */
    public static ProtoMessage merge(ProtoMessage message, ProtoMessage other)
    {
        ProtoMessage.Builder builder = ProtoMessage.newBuilder(message);
        builder.mergeFrom(other);
        return builder.build();
    }

    public static String withClass(String prefix, Class type)
    {
        return prefix + type;
    }

    public static void appendJoined(StringBuilder builder, String first, char separator, String second)
    {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Codes run 1 to 4, the inverse of valueOf; any other code, 0 included, ends in a
     * NullPointerException from throw null.
     */
    public static String nameOf(int callType)
    {
        if(callType == 1)
        {
            return "INTERNET_RELAY";
        }
        if(callType == 2)
        {
            return "NRS_CAPTIONS";
        }
        if(callType == 3)
        {
            return "SPEAK_AND_LISTEN";
        }
        if(callType != 4)
        {
            throw null;
        }
        return "VIDEO_RELAY";
    }

    public static int valueOf(String name)
    {
        // A null name fails here with a NullPointerException, before any comparison.
        Objects.requireNonNull(name, "Name is null");
        if(name.equals("INTERNET_RELAY"))
        {
            return 1;
        }
        if(name.equals("NRS_CAPTIONS"))
        {
            return 2;
        }
        if(name.equals("SPEAK_AND_LISTEN"))
        {
            return 3;
        }
        if(!name.equals("VIDEO_RELAY"))
        {
            throw new IllegalArgumentException("No enum constant au.gov.dravilix.nrs.domain.storage.DefaultCallType."
                    .concat(name));
        }
        return 4;
    }

    /**
     * The code of a stored call type name, or 0 when the name is none of the four.
     */
    public static int parseCallType(String name)
    {
        // For example, "NRS_CAPTIONS" gives 2 and "FOO" gives 0; a null name still throws, because
        // only IllegalArgumentException is caught.
        try
        {
            return valueOf(name);
        }
        catch(IllegalArgumentException unknown)
        {
            return 0;
        }
    }

    @Override
    public Object create(ComponentLookup container)
    {
        return RemoteConfigRegistrar.a(container);
    }

    public static final CallTypeUtil INSTANCE = new CallTypeUtil();

}
