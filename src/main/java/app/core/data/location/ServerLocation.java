/*
 * Holds a connected server's country and address, fixed once the object is built.
 */
package app.core.data.location;

/** Where the connected server is. */
public class ServerLocation {
    public final String country;
    public final String address;

    public ServerLocation(String country, String address) {
        this.country = country;
        this.address = address;
    }
}
