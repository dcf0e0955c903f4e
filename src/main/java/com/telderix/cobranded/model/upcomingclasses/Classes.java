/*
 * Sent as the booking request body, with fields serialised as class_id and class_name.
 */
package com.telderix.cobranded.model.upcomingclasses;

public class Classes {
    public String mClassId;
    public String mClassName;
}
