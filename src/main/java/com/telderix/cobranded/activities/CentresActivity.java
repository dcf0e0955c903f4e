package com.telderix.cobranded.activities;

/**
 * Stand-in for the centre picker of the larger app.
 */
public class CentresActivity extends StandInActivity {
}
