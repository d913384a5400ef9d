/*
 * Parses a number with Australia as the default region and asks libphonenumber whether it is
 * valid; a number that cannot be parsed counts as invalid.
 */
package unnamed

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Checks phone numbers as typed in Australia: national form (0412 345 678) or international (+61 …). */
class PhoneNumberValidator(private val phoneNumberUtil: PhoneNumberUtil) {
    fun isValid(number: String): Boolean = try {
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(number, REGION))
    } catch (e: NumberParseException) {
        false
    }

    private companion object {
        /**
         * Applies only to numbers without a leading +; "+61 …" carries its own country code.
         */
        const val REGION = "AU"
    }
}

/** Whether a typed phone number is valid. */
class ValidatePhoneNumberUseCase(private val validator: PhoneNumberValidator) {
    operator fun invoke(number: String): Boolean = validator.isValid(number)
}
