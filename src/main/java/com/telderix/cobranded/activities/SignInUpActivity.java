package com.telderix.cobranded.activities;

/**
 * Stand-in for the sign-in / sign-up screen of the larger app; the sign-in service behind it is not rebuilt.
 */
public class SignInUpActivity extends StandInActivity {
}
