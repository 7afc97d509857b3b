/*
 * Defines constant string keys for the token-sent flag and for the registration-complete and
 * registration-error signals.
 */
package com.dormefen.jqydy;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String REGISTRATION_ERROR = "RegistrationError";
}
