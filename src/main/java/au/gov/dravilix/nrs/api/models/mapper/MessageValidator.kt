package au.gov.dravilix.nrs.api.models.mapper

/**
 * Holds validation logic for NRS JSON chat messages.
 */
internal object MessageValidator {

    /**
     * Regex consists of the following order:-
     * Line 1: \{(?: Matches the starting '{'
     *
     * Line 2: \"((type)|(text)|(guid))\":\" Matches a "type", "text" or "guid" key
     * followed by the opening quote of its value
     *
     * Line 3: (.*?)(?:\") This matches the actual text of the body up to the closing quote.
     *
     * Line 4: (\,)*\} matches optional commas and the ending '}'
     */
    private val regex = Regex("\\{(?:\"((type)|(text)|(guid))\":\")(.*?)(?:\")(\\,)*\\}")

    /**
     * Uses find, so a single matching fragment anywhere in input passes. For example,
     * {"text":"hi"} embedded in longer text is accepted.
     */
    fun isValidNrsJsonMessage(input: String) = regex.containsMatchIn(input)
}
