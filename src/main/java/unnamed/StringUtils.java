/*
 * String helpers; isBlank treats null, empty and whitespace-only strings as blank.
 */
package unnamed;

import java.util.regex.Pattern;

public class StringUtils
{

    private static final Pattern VARIABLE_PATTERN = Pattern.compile( "\\$\\{(.*?)\\}" );

    public static boolean isBlank( String value )
    {
    	return value == null || value.trim().isEmpty();
    }

}
