/*
 * Class booking reply carrying the message shown to the user.
 */
package com.telderix.cobranded.model.upcomingclasses;

public class BookingResponse {
    public String mMessage;
}
