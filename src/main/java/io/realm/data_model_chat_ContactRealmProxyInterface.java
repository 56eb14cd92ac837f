/*
 * Accessor pairs for a contact record: an int id plus strings for full name, image URI, email
 * address and normalized phone number, each with its own getter and setter.
 */
package io.realm;

public interface data_model_chat_ContactRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$imageUri();
    public void realmSet$imageUri(String value);
    public String realmGet$emailAddress();
    public void realmSet$emailAddress(String value);
    public String realmGet$normalizedNumber();
    public void realmSet$normalizedNumber(String value);
}
