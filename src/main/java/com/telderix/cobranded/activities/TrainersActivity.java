package com.telderix.cobranded.activities;

/**
 * Stand-in for the trainers screen of the larger app.
 */
public class TrainersActivity extends StandInActivity {
}
