/*
 * Profile reply; mBirthDate maps to the JSON key birth_date through ApiClient's naming strategy.
 */
package com.telderix.cobranded.model.profile;

public class Profile {
    public String mName;
    public String mEmail;
    public String mBirthDate;
}
